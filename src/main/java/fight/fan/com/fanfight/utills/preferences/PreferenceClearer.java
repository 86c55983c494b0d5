/*
 * Logging out removes only the user-token entry from the named fanfight preference store, then
 * saves the change.
 */
package fight.fan.com.fanfight.utills.preferences;

public class PreferenceClearer {
    public static void logout() {
        PreferenceManager.getFanFightManager()
                .remove(PreferenceKeys.getUsertoken())
                .save();
    }
    public static void clearFriendId(){

    }
    public static void clearFanFightPreferences(){

    }
}
