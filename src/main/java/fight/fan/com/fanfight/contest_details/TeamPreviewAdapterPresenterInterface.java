/*
 * Lists the requests a team preview presenter takes, each given one JSON body and returning
 * nothing, so callers receive results only through the listener the implementation holds.
 */
package fight.fan.com.fanfight.contest_details;

import org.json.JSONObject;

public interface TeamPreviewAdapterPresenterInterface {

    void checkBalanceDeduction(JSONObject jsonObject);


    void joinCricPool(JSONObject jsonObject);

    void checkBalanceDeductionFootball(JSONObject jsonObject);

    void joinFootballPool(JSONObject jsonObject);

    void cloneUserTeam(JSONObject jsonObject);

    void JoinFootballSingleTeamContest(JSONObject jsonObject);

    void JoinFootballDoubleORNothingContest(JSONObject jsonObject);

    void JoinFootballmultiTeamContest(JSONObject jsonObject);

    void FootballGetPoolDetailsForID(JSONObject jsonObject);





}
