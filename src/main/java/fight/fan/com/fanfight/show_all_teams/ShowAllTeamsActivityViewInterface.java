/*
 * Callbacks through which the presenter and network helpers push results to the team screen: raw
 * JSON replies for pool and own-team lists, four role lists, and a team's players to show. The
 * role setters are named after cricket roles, but for football the presenter sends defenders,
 * forwards, midfielders and keepers through them.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.view.View;

import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.List;

import org.json.JSONObject;

public interface ShowAllTeamsActivityViewInterface {
    /**
     * The role may be null, as the lookup by team id passes null.
     */
    void showTeam(List<PoolTeamAllPlayer> poolTeamAllPlayers,String role);

    void getAllTeamsInPoolResponce(JSONObject jsonObject);

    void setBatsMan(List<PoolTeamAllPlayer> players);

    void setBowler(List<PoolTeamAllPlayer> players);

    void setAllRounder(List<PoolTeamAllPlayer> players);

    void setWicketKeeper(List<PoolTeamAllPlayer> players);

    void hideteamPreview(View view);

    void getOwnTeamsInPoolResponce(JSONObject jsonObject);

    void getPLayerById(String players);

    void showCricketField(MeTeamsForPool meTeamsForPool);

    void getFootballGetAllTeamsInPoolResponce(JSONObject jsonObject);

    void setTeam(String role);

    void setUpCricketField();
}
