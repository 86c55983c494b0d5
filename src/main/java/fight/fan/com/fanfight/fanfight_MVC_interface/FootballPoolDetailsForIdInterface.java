/*
 * Single callback that receives the raw JSON reply of a football pool-details request.
 */
package fight.fan.com.fanfight.fanfight_MVC_interface;

import org.json.JSONObject;

public interface FootballPoolDetailsForIdInterface {
    void getFootballGetPoolDetailsForIDResponce(JSONObject jsonObject);
}
