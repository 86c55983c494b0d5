/*
 * Starts once per process: it keeps the application context for getAppContext, then initialises
 * the networking client, the default CleverTap instance, the Facebook SDK and Calligraphy's
 * default font. The public statics are process-wide state that any screen may read or overwrite.
 */
package fight.fan.com.fanfight.application;

import android.app.Application;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.FacebookSdk;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: holds the statics the screens share and starts the SDKs the code expects started.
 */
public class MyApplication extends Application {

    /**
     * Filled in onCreate, so getAppContext returns null if it is called before the application has
     * been created.
     */
    private static Context appContext;

    public static boolean isInternetAvilable = true;
    public static boolean showUpgrader = false;
    public static boolean showMessage = false;
    public static boolean showWaletmessage = false;
    public static boolean isRedirectingFromPayment = false;
    public static String appVersion = "";
    public static Context CurrentContext;
    public static CleverTapAPI clevertapDefaultInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        AndroidNetworking.initialize(appContext);
        clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(appContext);
        FacebookSdk.sdkInitialize(appContext);
        // A view whose fontPath attribute names another file overrides this default face.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/open-sans.light.ttf")
                .setFontAttrId(uk.co.chrisjenx.calligraphy.R.attr.fontPath)
                .build());
    }

    public static Context getAppContext() {
        return appContext;
    }
}
