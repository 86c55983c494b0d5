package fight.fan.com.fanfight.application;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the statics the screens share and starts the SDKs the code expects started.
 */
public class MyApplication extends Application {

    private static Context appContext;

    public static boolean isInternetAvilable = true;
    public static boolean showUpgrader = false;
    public static boolean showMessage = false;
    public static boolean showWaletmessage = false;
    public static boolean isRedirectingFromPayment = false;
    public static String appVersion = "";
    public static Context CurrentContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
