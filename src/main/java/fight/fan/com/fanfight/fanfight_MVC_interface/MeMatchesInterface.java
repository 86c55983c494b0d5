/*
 * Callbacks for a user's match counts: cricket results arrive as a parsed list, football results
 * as raw JSON, plus a separate hideProgress signal.
 */
package fight.fan.com.fanfight.fanfight_MVC_interface;

import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.List;

import org.json.JSONObject;

public interface MeMatchesInterface {
    void hideProgress();
    void meCricketMatchesCountResponce(List<CricGetUpcomingMatch> cricGetUpcomingMatches);
    void meFootballMatchesCountResponce(JSONObject jsonObject);

}
