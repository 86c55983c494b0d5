/*
 * Lists the callbacks a create-team screen must offer its presenter and the player-details
 * helpers: raw player-details JSON, per-role lists for picking players, per-role lists for the
 * team preview, wallet details, and handlers for closing role panels and joining with a new team.
 */
package fight.fan.com.fanfight.create_team;

import android.view.View;

import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.PlayersArray;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.List;

import org.json.JSONObject;

public interface CreateTeamActivityViewInterface {

    void getCricGetPlayersDetailsResponce(JSONObject jsonObject);

    void getFootballGetPlayersDetailsResponce(JSONObject jsonObject);

    void setUpPreview();

    void hideteamPreview(View view);

    /**
     * The four PlayersArray setters take stored squad rows for picking players. The
     * PoolTeamAllPlayer setters further down take the already-selected players grouped for the
     * preview, named after cricket roles even for football.
     */
    void setKeepers(List<PlayersArray> keeper);

    void setBatsman(List<PlayersArray> batsmans);

    void setBowlers(List<PlayersArray> bowlers);

    void setAllrounder(List<PlayersArray> allrounders);

    void closeWiketKeeper(View view);

    void closeBatsman(View view);

    void closeBowler(View view);

    void closeAllrounder(View view);

    void onJoinWithNewTeamClick(View view);

    void setData();

    void setDataFootball();

    void setWalletDetails(Me me);

    void setWicketKeeper(List<PoolTeamAllPlayer> poolTeamAllPlayer);

    void setBowler(List<PoolTeamAllPlayer> poolTeamAllPlayer1);

    void setAllRounder(List<PoolTeamAllPlayer> poolTeamAllPlayer2);

    void setBatsMan(List<PoolTeamAllPlayer> poolTeamAllPlayer3);

    void showCricketField(MeTeamsForPool poolTeamsData);
}
