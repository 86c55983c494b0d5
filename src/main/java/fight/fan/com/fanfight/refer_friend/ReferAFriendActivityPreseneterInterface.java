/*
 * Presenter contract for loading the refer screen's user data and bonus details.
 */
package fight.fan.com.fanfight.refer_friend;

import org.json.JSONObject;

public interface ReferAFriendActivityPreseneterInterface {

    void getUserData(JSONObject object);

    void getBonusDetails();
}
