/*
 * Receives the JSON response of the player stats comparison request.
 */
package fight.fan.com.fanfight.profileother;

import org.json.JSONObject;

public interface OtherUserActivityInterface {

    public void getplayerstatsResponce(JSONObject getplayerstatsResponce);
}
