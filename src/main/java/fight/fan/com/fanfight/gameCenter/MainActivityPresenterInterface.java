/*
 * Lists the requests a main-screen presenter can start, with JSONObject arguments carrying each
 * request's parameters.
 */
package fight.fan.com.fanfight.gameCenter;

import org.json.JSONObject;

public interface MainActivityPresenterInterface {
    void getversions();
    void getBonusPercentages();
    void getUserDetails(JSONObject parms);
    void updateUserDetails(JSONObject parms);
    void getUnreadNotificationCount(JSONObject parms);
    void getUpcomingCricketCount(JSONObject paerams);
    void getUpcomingFootballCount(JSONObject paerams);
}
