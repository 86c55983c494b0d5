/*
 * Operations the joined upcoming-match list presenter exposes: a fetch per sport plus a shared
 * error display.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import org.json.JSONObject;

public interface MyUpcomingMatchListPresenterInterface {

    void onException(String exp);

    void getMeFootballMatches(JSONObject jsonObject);

    void getMeFootballMatches();

    void getMeCricketMatches();

}
