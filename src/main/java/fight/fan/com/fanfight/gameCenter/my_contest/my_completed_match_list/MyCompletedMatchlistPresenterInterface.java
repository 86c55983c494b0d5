/*
 * Presenter contract for completed matches: one fetch call and one raw-JSON response handler for
 * each sport.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

import org.json.JSONObject;

public interface MyCompletedMatchlistPresenterInterface {
    void onCricketMatchesCountResponce(JSONObject stringRespoce);

    void getMyCompletedCricketMatches( String userToken, String status);

    void getMyCompletedFootballMatches( String userToken, String status);

    void onFootballMatchesCountResponce(JSONObject stringRespoce);
}
