/*
 * Declares what the upcoming-matches presenter offers: request methods that start server calls for
 * matches, banners and single-match details, and handlers that take raw JSON responses for
 * cricket, football and banners.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import org.json.JSONObject;

public interface UpcomingMatchListPresenterInterface {
    void getUpcomingMatches(String gameType);

    void getBanner(String token);

    void onCricGetUpcomingMatchesResponse(JSONObject upcomingMatchList);

    void onFootballGetUpcomingMatchesResponse(JSONObject upcomingMatchList);

    void getFootballForID(JSONObject userProof);

    void onBannerResponse(JSONObject getBannerList);

    void getCricketForID(String feedID, String sportType);

    void getPoolDeatailsForID(String matchFeedID, String poolID);

    void getMatchDetailsForID(String matchFeedID, String sportType, String poolID);

}
