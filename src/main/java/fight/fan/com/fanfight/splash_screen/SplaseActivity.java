/*
 * Acts as the launch screen. onCreate sets up a fullscreen layout, starts the push and attribution
 * SDKs, stores defaults and one-time install tracking in preferences, then calls startSplace.
 * startSplace runs a background thread that sleeps two seconds. It then sends a user with a saved
 * token to NotificationActivity or MainActivity; anyone else sees the bottom view with an
 * onboarding pager and join and login buttons. onPause interrupts that thread, and an interrupt
 * during the sleep makes onResume start the wait over.
 */
package fight.fan.com.fanfight.splash_screen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.appolica.flubber.Flubber;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.notifications.NotificationActivity;
import fight.fan.com.fanfight.notifications.NotificationOpenedHandler;
import fight.fan.com.fanfight.register.RegisterActivity;
import fight.fan.com.fanfight.utills.OneSignalHelper;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.model.AppFlyerHelper;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplaseActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OSSubscriptionObserver,
        BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    private TextView appflyerObject;
    /**
     * These start as empty strings; onCreate and the conversion listener overwrite them with
     * stored or received values, which may be null.
     */
    String first_open = "", advertising_id = "", af_status = "", appflyer_push = "", campaning_name = "", time = "";
    /**
     * Static, so it applies to every instance: when true, onCreate finishes the new instance
     * before doing any setup.
     */
    public static boolean checkNotificationClick = false;
    /**
     * Background thread that runs the two-second wait; each startSplace call replaces it, and
     * onPause interrupts it.
     */
    Thread Splash;
    private Button btnjoin;
    private ImageView image;
    private SliderLayout mDemoSlider;

    AlertDialog alertDialog;
    SharedPreferences prefs;
    String sport_type;
    String userToken;
    int success_code;
    TextView application_version;
    private GoogleApiClient googleApiClient;
    private Location mylocation;
    String noti_text;
    ServerURL serverURL;
    /**
     * Cleared only when the splash thread is interrupted during its sleep; onResume then sets it
     * back and restarts the wait.
     */
    boolean backgroundFlag=true;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the layout's custom fonts apply; this has to
        // happen before any view is inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splase_layout);
        OneSignalHelper.initalizeOneSignal(this);
        // The bottom view starts hidden; onBottomViewOpen reveals it only for users without a
        // token.
        findViewById(R.id.bottomView).setVisibility(View.GONE);
        CleverTapEvents.appOpen(getApplicationContext());
        btnjoin = findViewById(R.id.btnjoin);
        image = findViewById(R.id.image);

        // Set before the early-finish checks, so even an instance that closes at once becomes the
        // current context.
        MyApplication.CurrentContext = this;
        /**
         * Close a second launcher instance when the task is already running
         **/
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            finish();
            return;
        }
        else if (checkNotificationClick) {
            finish();
            return;
        }
        /**
         * Appflyer methods
         **/
        appflyerObject = (TextView) findViewById(R.id.appflyerObject);
        // The conversion listener saves its data to preferences whenever its callback fires;
        // onCreate reads that data only from what is already stored.
        appFlyerInitilize();
        setAppVersion();
        // startSplace only checks this for null: a stored notification id sends a logged-in user
        // to NotificationActivity.
        noti_text = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getIdnotification(), null);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);

        // Null, empty and the literal text "null" all count as unset. Cricket is then written both
        // to the SPORT_TYPE preferences file and through PreferenceManager, so the two stores
        // agree.
        if (sport_type == null || sport_type.isEmpty() || sport_type.equalsIgnoreCase("null")) {

            prefs = getApplicationContext().getSharedPreferences(
                    "SPORT_TYPE", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("sport_type", "Cricket");
            editor.commit();

            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "Cricket").save();
        }

        // Notifications that arrive while the app is in front are shown as system notifications,
        // and this activity is passed to NotificationOpenedHandler as both arguments.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new NotificationOpenedHandler(this, this))
                .init();
        OneSignal.addSubscriptionObserver(this); //for check subscription
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        // Saved on every launch, overwriting any earlier id with the current subscription user id.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getOnesignalid(), (status.getSubscriptionStatus().getUserId())).save();

        /*Hitting appflyer data*/
        AppFlyerHelper appFlyerHelper = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAppflyerdata(), AppFlyerHelper.class);

        // With nothing stored, the three fields keep their empty-string defaults.
        if (appFlyerHelper != null) {

            campaning_name = appFlyerHelper.getCampaning_name();
            advertising_id = appFlyerHelper.getAdvertising_id();
            appflyer_push = appFlyerHelper.getAppflyer_push();
        }

        // appflyer_push is set to "Done" below, so this block runs once per install. For example,
        // a first launch with no stored helper sends both install events, and later launches skip
        // them. Null, empty or the literal "null" all mean the events were not sent yet.
        if (appflyer_push == null || appflyer_push.isEmpty() || appflyer_push.equals("null")) {

            trackApkInstall();

            // Sent as the AppsFlyer event "install_source", alongside the server-side
            // trackApkInstall request made just above.
            Map<String, Object> appsFlyerData2 = new HashMap<String, Object>();
            appsFlyerData2.put("campaning_name", campaning_name);
            appsFlyerData2.put("advertising_id", advertising_id);
            appsFlyerData2.put("appflyer_push", appflyer_push);

            appsFlyerData2.put("device_id", Others.getDeviceId(this));
            appsFlyerData2.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
            AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "install_source", appsFlyerData2);

            // Reusing the stored helper keeps its campaign fields; otherwise a fresh helper is
            // saved that holds only the flag.
            if (appFlyerHelper != null) {

                appFlyerHelper.setAppflyer_push("Done");
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAppflyerdata(), appFlyerHelper).save();

            } else {

                AppFlyerHelper appFlyerHelper1 = new AppFlyerHelper();
                appFlyerHelper1.setAppflyer_push("Done");
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAppflyerdata(), appFlyerHelper1).save();
            }
        }

        // The app_open event is sent only for logged-in users, using the same token test as
        // startSplace.
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {

            Map<String, Object> appsFlyerData = new HashMap<String, Object>();
            appsFlyerData.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
            appsFlyerData.put("device_id", Others.getDeviceId(this));
            appsFlyerData.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            appsFlyerData.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            // Reads back the OneSignal id saved above, with the live subscription id as the
            // default.
            appsFlyerData.put("onesignal_id", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getOnesignalid(), (status.getSubscriptionStatus().getUserId())));
            // track Event:
            AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "app_open", appsFlyerData);

        }

        // Called last, after userToken and noti_text are loaded, because the thread reads both
        // when its wait ends.
        startSplace();
    }

    /**
     * Posts a GraphQL trackAppInstall mutation to ServerURL.URL_User, carrying the advertising id,
     * campaign, device id and platform. The response is ignored and errors are only logged, so the
     * outcome never affects navigation.
     */
    private void trackApkInstall() {

        JSONObject jsonObject = new JSONObject();
        // A JSONException here is only printed; the request below is still sent with whatever
        // variables were added.
        try {
            jsonObject.put("vendorID", advertising_id);
            jsonObject.put("campaign", campaning_name);
            jsonObject.put("deviceID", Others.getDeviceId(this));
            jsonObject.put("platform", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject loginRequest = new JSONObject();
        try {
            loginRequest.put("query", "mutation q($vendorID: String, $campaign: String,$deviceID: String, $platform: String) {\n" +
                    "    trackAppInstall(vendorID:$vendorID, campaign: $campaign, deviceID: $deviceID, platform: $platform) {\n" +
                    "    vendorID\n" +
                    "    deviceID\n" +
                    "    platform\n" +
                    "    campaign" +
                    "    }\n" +
                    "  }");
            // The variables are bound by name to the mutation's $vendorID, $campaign, $deviceID
            // and $platform parameters.
            loginRequest.put("variables", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs asynchronously with IMMEDIATE priority under the tag "test"; the listener's
        // callbacks arrive later, independent of the splash wait.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(loginRequest)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                                     @Override
                                     public void onError(ANError anError) {
                                         Log.d("Responce", anError.toString());

                                     }

                                     @Override
                                     public void onResponse(JSONObject response) {

                                     }
                                 }
                );

    }

    /**
     * Starts a new thread on each call. After a two-second sleep it checks the token: a token plus
     * a stored notification id clears the notification prefs and opens NotificationActivity. A
     * token without a notification id opens MainActivity on the UI thread and finishes 500 ms
     * later. No token calls onBottomViewOpen. Only an interrupt that lands during the sleep sets
     * backgroundFlag to false.
     */
    public void startSplace() {
        Splash = new Thread() {
            public void run() {
                try {
                    // Thread will sleep for 2 seconds
                    sleep(2000);
                    // After 2 seconds redirect to another intent
                    if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
                        // Need to check here is app is open from notification or not
                        if (noti_text != null) {
                            // Both notification stores are cleared before opening the screen, so
                            // the next launch does not route to notifications again.
                            SharedPreferences pref = getSharedPreferences("ID_NOTIFI", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.clear();
                            editor.commit();
                            PreferenceManager.getFanFightManager().remove(PreferenceKeys.getIdnotification()).save();
                            // Started directly from the background thread, unlike the MainActivity
                            // branch, which switches to the UI thread first.
                            Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // navigateToActivity finishes at once only below Lollipop; the
                                    // delayed finish below runs on every version, so this activity
                                    // closes either way.
                                    Intent join_intent = new Intent(getApplicationContext(), MainActivity.class);
                                    navigateToActivity( join_intent);
                                    // This runs on the UI thread, so the Handler binds to the main
                                    // looper; the 500 ms delay lets the transition begin before
                                    // the finish.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            finish();
                                        }
                                    }, 500);
                                }
                            });

                        }
                    } else {
                        // onBottomViewOpen posts its view work to the UI thread itself, so calling
                        // it from this thread is allowed.
                        onBottomViewOpen();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Marks the wait as cut short so that onResume restarts it. For example,
                    // leaving the app one second into the wait gives a fresh two-second wait on
                    // return.
                    backgroundFlag = false;
                }
            }
        };
        Splash.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // An interrupt during the sleep cancels routing; once the sleep has ended, the interrupt
        // no longer changes where the thread goes.
        Splash.interrupt();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after an interrupted wait; the first onResume after onCreate sees the flag
        // true and does nothing.
        if(!backgroundFlag) {
            backgroundFlag = true;
            startSplace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Builds a conversion listener, registers it, then starts AppsFlyer tracking with AF_DEV_KEY.
     * Registration comes first so the listener is in place when tracking begins.
     */
    public void appFlyerInitilize() {
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                Context context = getApplicationContext();
                String logString = "";
                for (String key : conversionData.keySet()) {
                    logString += "attribute: " + key + " = " + conversionData.get(key);
                    logString += "    ";
                }
                // The full attribution map is kept as text in first_open for storage.
                first_open = conversionData.toString();

                af_status = conversionData.get("af_status");

                // Only non-organic installs are saved: status, campaign, advertising id and the
                // raw map go into a new AppFlyerHelper that replaces any stored one. The new
                // helper has no appflyer_push value, so the next onCreate treats install tracking
                // as not sent.
                if (!af_status.equals("Organic")) {
                    campaning_name = conversionData.get("campaign");
                    advertising_id = conversionData.get("advertising_id");
                    time = conversionData.get("install_time");

                    AppFlyerHelper appFlyerHelper = new AppFlyerHelper();
                    appFlyerHelper.setFirst_open_responce(first_open);
                    appFlyerHelper.setAf_status(af_status);
                    appFlyerHelper.setCampaning_name(campaning_name);
                    appFlyerHelper.setAdvertising_id(advertising_id);
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAppflyerdata(), appFlyerHelper).save();
                }
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
                Context context = getApplicationContext();
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                Context context = getApplicationContext();
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Context context = getApplicationContext();
            }
        };

        AppsFlyerLib.getInstance().enableUninstallTracking("YOUR_GCM_SENDER_ID");
        AppsFlyerLib.getInstance().registerConversionListener(this, conversionListener);
        AppsFlyerLib.getInstance().startTracking(this.getApplication(), AF_DEV_KEY);
    }

    /**
     * Shows "v " followed by versionName; for example, versionName 2.1 displays "v 2.1". If the
     * package is not found, the label keeps its text from the layout.
     */
    public void setAppVersion() {
        application_version = (TextView) findViewById(R.id.application_version);
        String versionName = "";
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            application_version.setText("v " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {

    }

    /*
     *  On Bottom view Open
     * */
    public void onBottomViewOpen() {
        // The caller is the splash thread, and views may only be changed on the main thread, so
        // all the work is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUpViewPager();

                (findViewById(R.id.bottomView)).setVisibility(View.GONE);
                Flubber.with()
                        .animation(Flubber.AnimationPreset.SLIDE_UP) // Slide up animation
                        .velocity(0.1f)
                        .duration(600)
                        .createFor((findViewById(R.id.bottomView))) // Apply animation to bottom view
                        .start(); // Start Animation
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        (findViewById(R.id.bottomView)).setVisibility(View.VISIBLE);
                    }
                }, 100);


                ImageView imageView = findViewById(R.id.imageView);
            }
        });

    }

    int[] iDS = {
            R.drawable.first_step,
            R.drawable.second_step,
            R.drawable.third_step,
            R.drawable.forth_step
    };

    void setUpViewPager() {
        // A new adapter is built on each call, so the pager always starts again at the first of
        // its four pages.
        CustomPagerAdapter mCustomPagerAdapter = new CustomPagerAdapter(this);
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // The pager fades in over 1000 ms while the bottom view slides up.
        Flubber.with()
                .animation(Flubber.AnimationPreset.FADE_IN) // Fade in animation
                .velocity(0.1f)
                .duration(1000)
                .createFor((mViewPager)) // Apply animation to view pager
                .start(); // Start Animation
        mViewPager.setAdapter(mCustomPagerAdapter);
        // The indicator is bound last, once the pager already has its adapter.
        indicator.setViewPager(mViewPager);
    }

    /*Join Button Click*/
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onJoinClick(View view) {
        // Opens RegisterActivity only when a connection is available; otherwise it shows an error
        // and stays here. This activity is not finished, so Back returns to it.
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) // Internet Available
        {
            CleverTapEvents.spalshScreenJoin();
            startActivity(new Intent(getApplicationContext(), RegisterActivity.class));


        } else { // Internet not available
            ShowMessages.showErrorMessage("No internet connection detected.", SplaseActivity.this);
        }
    }

    /*Login Button Click*/
    public void onLoginClick(View view) {

        // Uses the same connection check as onJoinClick, opening LoginActivity and leaving this
        // activity on the stack.
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) // Internet Available
        {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));

        } else { // Internet not available
            ShowMessages.showErrorMessage("No internet connection detected.", SplaseActivity.this);
        }
    }

    /**
     * On Lollipop and later this only starts the target and leaves finishing to the caller; on
     * earlier versions it also finishes this activity at once.
     */
    public void navigateToActivity(Intent targetIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(targetIntent);
        } else {
            startActivity(targetIntent);
            finish();
        }
    }
}
