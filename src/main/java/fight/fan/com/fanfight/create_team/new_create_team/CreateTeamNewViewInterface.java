/*
 * Callbacks a team-building screen offers its presenter: player groups, wallet details, field
 * display, data setup and click handlers.
 */
package fight.fan.com.fanfight.create_team.new_create_team;

import android.view.View;

import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.List;

import org.json.JSONObject;

public interface CreateTeamNewViewInterface {
    void getFootballGetPlayersDetailsResponce(JSONObject myMatchesJson);

    void getCricGetPlayersDetailsResponce(JSONObject myMatchesJson);

    /**
     * Receives the keeper found by setUpPreview, or null when none has been seen yet; football
     * keepers also arrive here.
     */
    void setWicketKeeper(PoolTeamAllPlayer newWK);

    /**
     * Football defenders also arrive through this cricket-named setter.
     */
    void setBatsMan(List<PoolTeamAllPlayer> newBatsman);

    void setBowler(List<PoolTeamAllPlayer> newBowler);

    void setAllRounder(List<PoolTeamAllPlayer> newAllrounder);

    public void showCricketField(MeTeamsForPool teamsForPool);

    void setWalletDetails(Me me);
    public void setData();
    public void setDataFootball();
    void setUpPreview();
    /**
     * Methods taking a View have the shape Android uses for click handlers declared in layout XML.
     */
    public void onJoinWithNewTeamClick(View view);
    public void hideteamPreview(View view);
    public void closeWiketKeeper(View view);
    public void closeBatsman(View view);
    public void closeBowler(View view);
    public void closeAllrounder(View view);
}
