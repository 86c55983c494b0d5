/*
 * Contract the team screen uses to ask for pool teams, its own teams, football pool teams and one
 * team's players, and to have a player list sorted into field roles. Every method returns void, so
 * results reach the screen through ShowAllTeamsActivityViewInterface.
 */
package fight.fan.com.fanfight.show_all_teams;

import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.List;

import org.json.JSONObject;

public interface ShowAllTeamsActivityPresenterInterface {
    void getAllTeamsInPool(JSONObject jsonObject);

    void setFieldData(List<PoolTeamAllPlayer> poolTeamAllPlayers);

    void GetOwnTeamsInPool(JSONObject jsonObject);

    void getPlayersById(String myTeamID);

    void getAllFootballTeamsInPool(JSONObject jsonObject);
}
