/*
 * Presenter contract for looking up a private cricket or football pool by a code passed as JSON.
 */
package fight.fan.com.fanfight.contest_list;

import org.json.JSONObject;

public interface ContestActivityPresenterInterface {
   void getCricketPoolForCode(JSONObject param);
   void getFootballPoolForCode(JSONObject param);
}
