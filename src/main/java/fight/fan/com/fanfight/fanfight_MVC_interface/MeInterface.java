/*
 * Callbacks for user profile data: three receive raw server JSON, while setReferHistory takes an
 * already parsed MeData object.
 */
package fight.fan.com.fanfight.fanfight_MVC_interface;

import fight.fan.com.fanfight.web_services.model.MeData;

import org.json.JSONObject;

public interface MeInterface {
void getMeResponce(JSONObject jsonObject);
   void getMeFootballResponce(JSONObject jsonObject);
   void getMeCricketResponce(JSONObject jsonObject);
   void setReferHistory(MeData meData);
}
