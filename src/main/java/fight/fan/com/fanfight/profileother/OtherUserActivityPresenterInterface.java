/*
 * Entry point the screen calls to request another user's stats.
 */
package fight.fan.com.fanfight.profileother;

import org.json.JSONObject;

public interface OtherUserActivityPresenterInterface {

    public void getOtherUserData(JSONObject jsonObjectMain);
}
