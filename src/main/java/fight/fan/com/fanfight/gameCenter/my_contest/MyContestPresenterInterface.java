/*
 * The get methods start a count request for a user token, and the on methods take the JSON reply.
 */
package fight.fan.com.fanfight.gameCenter.my_contest;

import org.json.JSONObject;

public interface MyContestPresenterInterface {
    void getUpcomingCricketCount(String userToken);

    void onUpcomingCricketCount(JSONObject jsonObject);

    void getUpcomingFootballCount(String userToken);

    void onUpcomingFootballCount(JSONObject jsonObject);

}
