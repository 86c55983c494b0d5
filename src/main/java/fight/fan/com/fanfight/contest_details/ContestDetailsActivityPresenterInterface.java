/*
 * Declares the presenter calls the contest details screen uses: starting the team request,
 * handling its reply and errors, preparing one team's role lists, and loading pool details.
 */
package fight.fan.com.fanfight.contest_details;

import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;

import org.json.JSONObject;

public interface ContestDetailsActivityPresenterInterface {
    void getOldTeams(String token, String poolID, String matchFeedID, String gameType);

    void onOldTeamsResponse(JSONObject jsonObject);

    void onException(String msg);

    void setFieldData(MyTeamsForMatchPool myTeamsForMatchPool);

    void getPoolDeatailsForId(String poolID, String matchId);

}
