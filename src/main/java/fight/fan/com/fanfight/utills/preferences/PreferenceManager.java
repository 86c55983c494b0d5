/*
 * Builds EasyPreference accessors from the application context: one on the default preference
 * store and one on the separate store named fanfight. A new builder is made on every call, so this
 * class holds no state.
 */
package fight.fan.com.fanfight.utills.preferences;

import com.iamhabib.easy_preference.EasyPreference;

import fight.fan.com.fanfight.application.MyApplication;

public class PreferenceManager {
    private static final String FANFIGHT_PREFERNCE="fanfight";
    public static  EasyPreference.Builder getPreferenceManager(){
        return EasyPreference.with(MyApplication.getAppContext());
    }
    public static  EasyPreference.Builder getFanFightManager(){
        return EasyPreference.with(MyApplication.getAppContext(),FANFIGHT_PREFERNCE);
    }
}
