/*
 * Declares what a live-match list presenter offers: an error hook plus football and cricket match
 * fetches.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import org.json.JSONObject;

public interface MyLiveMatchListPresenterInterface {
    public void onException(String errorMessage);

    void getMeFootballMatches(JSONObject jsObject);

    void getMeFootballMatches();

    void getMeCricketMatches();
}
