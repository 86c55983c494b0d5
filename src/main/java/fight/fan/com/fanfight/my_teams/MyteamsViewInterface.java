/*
 * Lists the callbacks the presenter uses to update the team list screen. They cover the team list,
 * the wallet figures, four role-specific player lists for the field preview, showing or hiding
 * that preview, and the clone request and its response.
 */
package fight.fan.com.fanfight.my_teams;

import android.view.View;

import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.List;

import org.json.JSONObject;

public interface MyteamsViewInterface {
    void setTeamsList(List<UserTeamsForMatch> myTeamsList);

    void setWalletDetails(Me me);

    void hideteamPreview(View view);

    /**
     * The four role setters each take a list of PoolTeamDetail for one role group in the preview.
     */
    void setWicketKeeperr(List<PoolTeamDetail> player);

    void setBatsMann(List<PoolTeamDetail> player);

    void setAllRounderr(List<PoolTeamDetail> player);

    void setBowlerr(List<PoolTeamDetail> player);

    void showCricketField(UserTeamsForMatch userTeamProcess);

    void setUpCricketField();

    void cloneTeamRequest(JSONObject jsonObject);

    void onCloneResponse();
}
