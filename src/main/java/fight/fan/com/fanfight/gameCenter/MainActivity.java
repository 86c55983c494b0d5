/*
 * Runs the signed-in home screen: a five-page ViewPager (Home, My Contests, Wallet, Profile, More)
 * whose selected page decides which toolbar, banner and status strip show. onCreate registers push
 * and analytics and posts init() 100 ms later; init builds the tabs, reads the stored token and
 * sport type, starts the version, user-detail and server-status requests and restores the last
 * tab. Presenter callbacks and Firestore and Realtime Database listeners then decide when the
 * bonus, upgrade and maintenance dialogs appear. Upgrades either download an APK into the cache
 * through DownloadNewVersion and open the installer, or open a store or web page.
 */
package fight.fan.com.fanfight.gameCenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appolica.flubber.Flubber;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.clevertap.android.sdk.CTInboxListener;
import com.clevertap.android.sdk.CTInboxStyleConfig;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.iid.FirebaseInstanceId;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.thefinestartist.finestwebview.FinestWebView;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.betalning.manage_payments.ManageBetalning;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.edit_password.EditPasswordActivity;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeMatchesInterface;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListViewInterface;
import fight.fan.com.fanfight.gameCenter.my_contest.MyContestFragment;
import fight.fan.com.fanfight.gameCenter.profile.UserActivityViewInterface;
import fight.fan.com.fanfight.gameCenter.wallet.WalletFragment;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.network.FilePath;
import fight.fan.com.fanfight.network.FileUtil;
import fight.fan.com.fanfight.notifications.NotificationActivity;
import fight.fan.com.fanfight.notifications.NotificationOpenedHandler;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.BottomNavigationViewHelper;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.MeData;

import id.zelory.compressor.Compressor;

import in.dortarix.godel.PaymentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Receives presenter results through MainActivityViewInterface, MeInterface and
 * MeMatchesInterface, and is also the listener for pager changes, connectivity, OneSignal
 * subscription changes and CleverTap inbox events; several of these callbacks have empty bodies.
 */
public class MainActivity extends AppCompatActivity
        implements

        NavigationView.OnNavigationItemSelectedListener, MainActivityViewInterface, View.OnClickListener, MeMatchesInterface, MeInterface,
        ViewPager.OnPageChangeListener, InternetConnectivityListener, OSSubscriptionObserver, CTInboxListener{

    private static String TAG = "MainActivity";

    public static int CURRENTPOS;
    TabAdapter adapter;
    private TextView settingMessage;
    private Dialog settingDialog;

    public static int currentPos;
    private DrawerLayout mDrawerLayout;
    /**
     * Points at the most recently created instance, assigned first thing in onCreate; the exit,
     * bonus and update dialogs and the blog browser are built on it, so it must be set before any
     * of them is created.
     */
    public static Activity activity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.moreToolbar)
    Toolbar moreToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tvfootball)
    TextView tvfootball;
    @BindView(R.id.football_image)
    ImageView footballImage;
    @BindView(R.id.football_text)
    TextView footballText;
    @BindView(R.id.tvcricket)
    TextView tvcricket;
    @BindView(R.id.cricketball_image)
    ImageView cricketballImage;
    @BindView(R.id.cricket_text)
    TextView cricketText;
    @BindView(R.id.notificationIcon)
    ImageView notificationIcon;
    @BindView(R.id.notificationCount_layout)
    LinearLayout notificationCountLayout;
    @BindView(R.id.notificationCount_Text)
    TextView notificationCountText;
    @BindView(R.id.container_body)
    FrameLayout containerBody;
    @BindView(R.id.seggroup)
    LinearLayout seggroup;


    private LinearLayout notificationCount_layout;
    @BindView(R.id.switch_cricket_layout)
    LinearLayout switchCricketLayout;
    @BindView(R.id.switch_football_layout)
    LinearLayout switchFootballLayout;
    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;
    BottomNavigationView bottomNavigation;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.bannerback)
    ImageView bannerback;
    @BindView(R.id.vStatus)
    View vStatus;
    // Use this instance of the interface to deliver action events
    public static UpcomingMatchListViewInterface upcomingMatchListPresenterInterface;
    /**
     * Reused for three different preference files: getAllSharePreference opens USER_TOKEN, GCM_ID
     * and SPORT_TYPE in turn and onClick opens SPORT_TYPE again, so the field only holds whichever
     * file was opened last.
     */
    SharedPreferences prefs;
    /**
     * userToken stays null until getAllSharePreference runs inside the delayed init; code that
     * runs earlier, such as the first onResume, sees null, which checkSportType tolerates by
     * checking for null, empty and the literal text "null".
     */
    String sport_type, userToken;
    LinearLayout selectSportLayout;
    /**
     * Holds only the last presenter created: getVersions creates one bound to
     * MainActivityViewInterface, init then replaces it with one bound to MeInterface for
     * getUserDetails, and getMeResponce may create another for updateUserDetails.
     */
    MainActivityPresenter mainActivityPresenter;
    Intent intent;
    static BottomNavigationView bottomNavigationView;
    public static UserActivityViewInterface userActivityViewInterface;
    /**
     * The android version string from the latest getVersions response; it is compared with version
     * and passed on to downloadPdf, and stays null until a response arrives.
     */
    String androidNewVersion;
    Button update_app_button;
    /**
     * Static and assigned in init, so it is null until the posted init runs; onKeyDown checks it,
     * onResume catches the NullPointerException it causes, and onTabChange, onAddCash and
     * onEmptyJoinClick assume it is set.
     */
    public static ViewPager viewPager;
    private TabLayout tabLayout;
    @BindView(R.id.idMore)
    TextView idMore;
    /**
     * Holds the meFootballMatches array from the latest match-count response.
     */
    JSONArray jsonArrayCount;
    ProgressDialog progressDialog;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * versionName of the installed package: getAppVersion stores it unchanged, while
     * showUpdateDialog rewrites it with "-lite" and "-main" removed, so its content depends on
     * which of the two ran last.
     */
    String version;
    /**
     * Last value read from the serverDownNew node; getValue gives null when the node is absent,
     * which the listener treats like false.
     */
    Boolean ServerStatus;
    /**
     * The new-version dialog built in getApplicationVersionsResponce; its close and update buttons
     * refer to this field rather than to a local, so they act on the most recently created one.
     */
    android.support.v7.app.AlertDialog alertDialog;
    CountDownTimer countDownTimer;
    DatabaseReference myRef;
    /**
     * Kept alongside myRef so onDestroy can detach exactly this listener; without that the
     * database would keep calling into a destroyed activity.
     */
    ValueEventListener serverStatusListener;
    /**
     * Cleared while DownloadNewVersion runs and set again in its onPostExecute; showUpdateDialog
     * checks it so a mandatory upgrade dialog is not opened over a running download.
     */
    private boolean showMandateUpgrader = true;
    String file_url;
    ArrayList<HashMap<String, String>> bonous_list = new ArrayList<HashMap<String, String>>();
    /**
     * Copied from the first_register intent extra in init; the value "YES" makes getMeResponce
     * show the bonus popup once, after which it is set to "NO".
     */
    String firstRegister = "";
    private ShimmerRecyclerView shimmerRecyclerBonus;
    private NoInternetDialog loader;

    /**
     * Public static and only read in this class: while true, onCricketSelect and onFootballSelect
     * ignore the tap, so the sport cannot switch in the middle of a refresh.
     */
    public static boolean isRefreshing = false;
    private FirebaseFirestore db_fire_store;
    /**
     * The latest upgrade dialog from showUpdateDialog. checkForUpdate and checkForUpdateLite skip
     * building another one while it is on screen, and onPause dismisses it.
     */
    private Dialog dialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets views inflated in this activity pick up
        // the fonts configured for that library; it has to happen here, before any layout is
        // inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Others.setOverlayStatusBar(this);
        // Set before setContentView so every dialog built later on activity uses this instance
        // rather than an earlier, possibly finished, one.
        activity = this;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Resets the stored page index to Home; onPageSelected overwrites it with each page the
        // user moves to.
        PreferenceManager.getFanFightManager().addInt("selected_fragment", 0).save();

        bottomNavigation = findViewById(R.id.bottom_navigation);

        animateLogo();

        // Fetched synchronously; FirebaseInstanceId.getToken returns null while no token has been
        // generated yet, and the value is handed to CleverTap as it is.
        String token = FirebaseInstanceId.getInstance().getToken();

        MyApplication.clevertapDefaultInstance.pushFcmRegistrationId(token, true);
        CleverTapAPI.getDefaultInstance(getApplicationContext());

        // Creates the group and the channel that CleverTap notifications are posted to; since
        // Android 8 a notification can only be shown on a channel.
        CleverTapAPI.createNotificationChannelGroup(getApplicationContext(), "fanfight", "fanfight");

        CleverTapAPI.createNotificationChannel(getApplicationContext(), "fanfight_one", "fanfightch", "test", NotificationManager.IMPORTANCE_MAX, "fanfight", true);

        // The user profile is pushed to CleverTap on every launch until isProfileUpdated is stored
        // as true.
        if (!PreferenceManager.getFanFightManager().getBoolean("isProfileUpdated", false)) {
            CleverTapEvents.updateUserProfile();
        }

        // Only logs the UTM source; both CleverTap exceptions are caught so a missing manifest
        // entry or permission cannot stop onCreate.
        try {
            Log.e("SOURCE 99", ":" + CleverTapAPI.getInstance(MyApplication.getAppContext()).getUTMDetails().getSource());
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }


        // init runs 100 ms later on the main thread while the lifecycle carries on, so onStart and
        // the first onResume run before viewPager, userToken and the presenters exist; onResume is
        // written to survive that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 100);

        CleverTapAPI cleverTap = MyApplication.clevertapDefaultInstance;

    }


    /**
     * Back steps the pager one page left, e.g. from Wallet (2) to My Contests (1) with a smooth
     * scroll, and returns true to consume the key. On Home (0) it calls super, opens the exit
     * dialog and returns false. Any open wallet tooltip is removed on every key press first. Keys
     * other than back, or back before init has set viewPager, return false without running the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (WalletFragment.toolTipView != null) {
            WalletFragment.toolTipView.remove();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && viewPager != null) {
            if (viewPager.getCurrentItem() == 0) {
                super.onKeyDown(keyCode, event);
                ShowDeleteTeamDialog();
                return false;
            }
            viewPager.setCurrentItem((viewPager.getCurrentItem() - 1), true);
            return true;
        }
        return false;
    }

    /**
     * Builds the exit confirmation from exit_app: the stay button only dismisses it, the other
     * button closes every activity of this task through finishAffinity and then this one.
     */
    private void ShowDeleteTeamDialog() {
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_app);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button stay_here_button = (Button) dialog.findViewById(R.id.stay_here_button);
        Button delete_team_button = (Button) dialog.findViewById(R.id.delete_team_button);
        stay_here_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        delete_team_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityCompat.finishAffinity(MainActivity.this);
                finish();
            }
        });
        // show() throws when the activity's window is no longer valid, e.g. a key press arriving
        // while the activity is finishing; the exception is only logged.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void init() {

        // Runs once, posted from onCreate. The order matters: the tabs must exist before
        // setTabIcon styles them, the stored token before checkSportType and the user request read
        // it, and mDrawerLayout (set in generateIDs) before the keyboard is hidden.
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);
        adapter = new TabAdapter(getSupportFragmentManager());
        // Keeps one page on each side of the current one alive; the rest are destroyed and rebuilt
        // when the user comes back to them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        // Routes page changes to onPageSelected, which switches the toolbars for each page.
        viewPager.setOnPageChangeListener(this);
        // Creates one tab per adapter page and links tab taps to page changes; setTabIcon can only
        // style tabs after this.
        tabLayout.setupWithViewPager(viewPager);

        // Replacing the listener keeps page switching, since each override calls super, and adds
        // tinting: the selected tab turns black, unselected ones grey. getCustomView is non-null
        // here only because setTabIcon gives every tab a custom view.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int tabIconColor = ContextCompat.getColor(MainActivity.this, R.color.blackColor);
                tab.getIcon().setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);
                TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab);
                tab_text.setTextColor(Color.parseColor("#000000"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                int tabIconColor = ContextCompat.getColor(MainActivity.this, R.color.unselectedtab);
                tab.getIcon().setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);
                TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab);
                tab_text.setTextColor(Color.parseColor("#cfcfcf"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });

        setTabIcon();

        getAllSharePreference();
        generateIDs();

        // Needs mDrawerLayout, which generateIDs assigns just above; called before it,
        // getWindowToken would be invoked on null.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mDrawerLayout.getWindowToken(), 0);

        // getVersions only starts a request; getAppVersion fills version, which the response
        // handler later compares with the server's value.
        getVersions();
        checkSportType();
        getAppVersion();
        getFirebaseDatabaseValue();


        // first_register is read only here, so an intent delivered later through onNewIntent does
        // not bring back the bonus popup.
        intent = getIntent();
        intent.getStringExtra("display");
        firstRegister = intent.getStringExtra("first_register");

        // The user-detail request carries the stored token with empty state and country_code; its
        // answer arrives in getMeResponce.
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("token", userToken);
            jobj.put("state", "");
            jobj.put("country_code", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mainActivityPresenter = new MainActivityPresenter((Activity) this, (MeInterface) this);
        mainActivityPresenter.getUserDetails(jobj);


        bottomNavigationView = findViewById(R.id.bottom_navigation);
        BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);


        // Restores a page saved under currenttab, then resets it to 0 so the restore happens once.
        // For 3 (Profile) the pager first moves to 2 and reaches 3 after 500 ms; any other
        // positive value, e.g. 4, is applied directly. A stored 0 or the -1 default leaves the
        // pager on Home.
        int currentTab = PreferenceManager.getFanFightManager().getInt("currenttab", -1);
        if (currentTab > 0) {
            if (PreferenceManager.getFanFightManager().getInt("currenttab", -1) == 3) {
                viewPager.setCurrentItem(2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(3);
                    }
                }, 500);
                PreferenceManager.getFanFightManager().addInt("currenttab", 0).save();
            } else {
                viewPager.setCurrentItem(PreferenceManager.getFanFightManager().getInt("currenttab", 0));
                PreferenceManager.getFanFightManager().addInt("currenttab", 0).save();
            }
        } else {
            PreferenceManager.getFanFightManager().addInt("currenttab", 0).save();
        }

    }


    /**
     * Shows the sign-up bonus dialog with the amount prefixed by the rupee sign, e.g. "150"
     * becomes "₹ 150". Back and outside taps cannot cancel it; only the close button dismisses it.
     * Confetti in three colours streams for 1000 ms and each piece fades out within 5000 ms.
     */
    private void showBonusPopup(String wallet) {
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.congratulations_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        Button close_dialog_box = (Button) dialog.findViewById(R.id.close_dialog_box);
        TextView walletTotal_amount = dialog.findViewById(R.id.walletTotal_amount);
        KonfettiView viewKonfetti = dialog.findViewById(R.id.viewKonfetti);


        walletTotal_amount.setText("₹ " + wallet);
        viewKonfetti.build()
                .addColors(Color.parseColor("#fce18a"), Color.parseColor("#38ba9e"), Color.parseColor("#f4306d"))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(5000L)
                .addShapes(Shape.RECT, Shape.RECT)
                .addSizes(new Size(6, 8f))

                .setPosition(viewKonfetti.getX() + viewKonfetti.getWidth() / 2f, viewKonfetti.getY() + viewKonfetti.getHeight() / 3f)
                .streamFor(300, 1000L);


        close_dialog_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Show the dialog
        dialog.show();
    }

    /**
     * Stores the installed versionName in version and under app_version; if the package lookup
     * fails both keep their previous values.
     */
    private void getAppVersion() {
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            PreferenceManager.getFanFightManager().addString("app_version", version).save();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the stored sport and sends an AppsFlyer game_lobby event with is_cricket and
     * is_football flags, device, time and user ID. It does nothing without a usable token. The
     * stored value defaults to "Cricket" and is compared ignoring case, so "cricket" saved by
     * onCricketSelect also matches; a value that is neither sport changes nothing. Runs from init
     * and again on every onResume, so the event is sent each time.
     */
    private void checkSportType() {
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "Cricket").equalsIgnoreCase("Cricket")) {
                tvcricket.setBackground(getResources().getDrawable(R.drawable.roudnded_back_white));
                tvcricket.setTextColor(getResources().getColor(R.color.blackColor));
                tvfootball.setBackgroundColor(Color.TRANSPARENT);
                tvfootball.setTextColor(Color.parseColor("#ffffff"));
                Map<String, Object> map = new HashMap<>();
                map.put("is_cricket", 1);
                map.put("is_football", 0);
                map.put("device_id", Others.getDeviceId(MainActivity.this));
                map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                map.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "game_lobby", map);
            }
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "Cricket").equalsIgnoreCase("Football")) {
                tvfootball.setBackground(getResources().getDrawable(R.drawable.roudnded_back_white));
                tvfootball.setTextColor(getResources().getColor(R.color.blackColor));
                tvcricket.setBackgroundColor(Color.TRANSPARENT);
                tvcricket.setTextColor(Color.parseColor("#ffffff"));
                Map<String, Object> map = new HashMap<>();
                map.put("is_cricket", 0);
                map.put("is_football", 1);
                map.put("device_id", Others.getDeviceId(MainActivity.this));
                map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                map.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "game_lobby", map);
            }
        }

    }

    /*
     * Initialize  SharedPreference
     * */
    private void getAllSharePreference() {

        // Both the token and the sport type are read through PreferenceManager, not from the prefs
        // files opened on the lines before them.
        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        prefs = getApplicationContext().getSharedPreferences("GCM_ID", Context.MODE_PRIVATE);
        String onesg = prefs.getString("gcmID", null);

        prefs = getSharedPreferences("SPORT_TYPE", 0);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);


    }

    /**
     * Only replaces the intent returned by getIntent; nothing here re-reads its extras, and init,
     * which reads them, does not run again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    /*
     * Build the unread notification count request
     * */
    private void getUnreadNotificationCount(String userToken) {

        JSONObject jobj = new JSONObject();
        try {
            jobj.put("token", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * get unread Message count Responce
     * */
    @Override
    public void getUnreadMessagesForUserResponce(JSONObject response) {
        // Expects either an errors array or a data string holding getUnreadMessagesForUser with
        // unreadMessagesCount; each nested level arrives as a JSON string and is parsed again. Any
        // missing key throws JSONException, which is only logged.
        try {
            if (response.has("errors")) {
                JSONArray errors = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject jsonObject = errors.getJSONObject(i);
                    String msg = jsonObject.getString("message");
                }
            } else {
                String data = response.getString("data");
                JSONObject jdata = new JSONObject(data);
                String getUnreadMessagesForUser = jdata.getString("getUnreadMessagesForUser");
                JSONObject jobj = new JSONObject(getUnreadMessagesForUser);
                String unreadMessagesCount = jobj.getString("unreadMessagesCount");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getUpcomingCount(String userToken) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("token", userToken);
            jobj.put("status", "upcoming");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * Get Upcoming Matches Count Responce
     * */
    @Override
    public void meFootballMatchesCountResponce(JSONObject response) {
        // Reads the first element of the meFootballMatches array for its upcoming, live and
        // completed totals; an empty array makes getJSONObject(0) throw, and that JSONException,
        // like a missing key, is only logged.
        try {
            if (response.has("errors")) {
                JSONArray errors = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject jsonObject = errors.getJSONObject(i);
                    String msg = jsonObject.getString("message");
                }
            } else {
                String data = response.getString("data");
                JSONObject jdata = new JSONObject(data);
                String meFootballMatches = jdata.getString("meFootballMatches");
                jsonArrayCount = new JSONArray(meFootballMatches);
                JSONObject jobj = jsonArrayCount.getJSONObject(0);
                String totalUpcoming = jobj.getString("totalUpcoming").toString();
                String totalLive = jobj.getString("totalLive").toString();
                String totalCompleted = jobj.getString("totalCompleted").toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void meFootballMatchesCount(String userToken) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("token", userToken);
            jobj.put("status", "upcoming");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * Initialize veriables
     * */
    private void generateIDs() {
        // Locks the drawer closed so a swipe cannot open it, and makes the notification icon open
        // NotificationActivity through onClick.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        notificationCount_layout = findViewById(R.id.notificationCount_layout);
        notificationIcon = findViewById(R.id.notificationIcon);
        notificationIcon.setOnClickListener(this);
        notificationIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop));
        notificationIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.popeup));
    }

    /**
     * The two switch layouts store "cricket" or "football" under sport_type in the SPORT_TYPE file
     * and restart this activity: commit writes synchronously, so the value is stored before the
     * new instance starts, and finish removes the old one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_cricket_layout:
                prefs = getSharedPreferences("SPORT_TYPE", 0);
                SharedPreferences.Editor prefssAndroidID = prefs.edit();
                prefssAndroidID.putString("sport_type", "cricket");
                prefssAndroidID.commit();
                intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();

                break;
            case R.id.switch_football_layout:
                prefs = getSharedPreferences("SPORT_TYPE", 0);
                SharedPreferences.Editor prefssPushTokenFirebase = prefs.edit();
                prefssPushTokenFirebase.putString("sport_type", "football");
                prefssPushTokenFirebase.commit();
                intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.notificationIcon:
                Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
                startActivity(intent);
                break;
        }

    }


    private void getVersions() {
        // Creates the presenter bound to MainActivityViewInterface so the versions response comes
        // back to getApplicationVersionsResponce.
        mainActivityPresenter = new MainActivityPresenter((Activity) this, (MainActivityViewInterface) this);
        mainActivityPresenter.getversions();
    }

    @Override
    public void getApplicationVersionsResponce(JSONObject response) {
        try {
            if (response.has("errors")) {
                JSONArray errors = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject jsonObject = errors.getJSONObject(i);
                    String msg = jsonObject.getString("message");
                }
            } else {
                String data = response.getString("data");
                JSONObject jdata = new JSONObject(data);
                String getVersions = jdata.getString("getVersions");
                JSONObject jobj = new JSONObject(getVersions);
                androidNewVersion = jobj.getString("android");
                String updateType = jobj.getString("updateType");
                if (!androidNewVersion.equals(version)) {
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View updateAppDialog = inflater.inflate(R.layout.new_version_popup_layout, null);
                    android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
                    dialog.setView(updateAppDialog);
                    update_app_button = updateAppDialog.findViewById(R.id.update_app_button);
                    ImageView close_dialog_box = updateAppDialog.findViewById(R.id.close_dialog_box);
                    // The close icon only dismisses; as the dialog is not cancelable, it is the
                    // only way out besides starting the update.
                    close_dialog_box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    // The update button shows the dialog again and then starts the download
                    // through downloadPdf; the download's own progress dialog opens on top of it.
                    update_app_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            file_url = "https://download.playzone.example/playzone.apk";
                            alertDialog.show();
                            downloadPdf(file_url, androidNewVersion, "PlayZone", "-");

                        }
                    });
                    dialog.setCancelable(false);
                    alertDialog = dialog.create();
                    if (!isFinishing()) alertDialog.show();


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears MyApplication.showUpgrader and starts DownloadNewVersion when storage permission is
     * held. Otherwise the flag is restored so the optional upgrade dialog can appear again, and
     * the download restarts from onRequestPermissionsResult once the user grants the request that
     * isStoragePermissionGranted has just made.
     */
    public void downloadPdf(String url, String version, String name, String extension) {
        MyApplication.showUpgrader = false;
        if (isStoragePermissionGranted()) {
            new DownloadNewVersion().execute();
        } else {
            MyApplication.showUpgrader = true;
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Stores the page index under selected_fragment and switches the chrome: Home (0) and My
     * Contests (1) show the main toolbar and banner and swap the banner image; Wallet (2) and
     * Profile (3) hide both toolbars and the dummy view; More (4) shows the status strip and the
     * second toolbar instead. onResume repeats the same table so the chrome is right after
     * returning to the screen.
     */
    @Override
    public void onPageSelected(int position) {
        PreferenceManager.getFanFightManager().addInt("selected_fragment", position).save();
        Log.e("Current pos", ": " + position);
        switch (position) {

            case 0:
                findViewById(R.id.dummy).setVisibility(View.VISIBLE);
                hideStatus();
                showToolBar();
                hideMoreToolbar();
                findViewById(R.id.vStatus).setVisibility(View.GONE);



                // Glide loads the header into the banner and the same drawable is also set as its
                // background; a failure, e.g. when the activity is being destroyed, is only
                // logged.
                try {
                    Glide.with(this).load(R.drawable.gc_header).into(bannerback);
                    bannerback.setBackground(getResources().getDrawable(R.drawable.gc_header));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                findViewById(R.id.dummy).setVisibility(View.VISIBLE);
                hideStatus();
                showToolBar();
                hideMoreToolbar();
                findViewById(R.id.vStatus).setVisibility(View.GONE);
                try {
                    Glide.with(this).load(R.drawable.my_contest_header).into(bannerback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                findViewById(R.id.dummy).setVisibility(View.GONE);
                hideStatus();
                hideToolBar();
                hideMoreToolbar();
                findViewById(R.id.vStatus).setVisibility(View.GONE);
                break;
            case 3:
                findViewById(R.id.dummy).setVisibility(View.GONE);
                hideStatus();
                hideToolBar();
                hideMoreToolbar();
                findViewById(R.id.vStatus).setVisibility(View.GONE);
                break;
            case 4:
                findViewById(R.id.dummy).setVisibility(View.VISIBLE);
                showStatus();
                hideToolBar();
                showMoreToolbar();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Only logs the change; no screen state depends on connectivity here.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        Log.e("Internet Connection", ": " + isConnected);
    }

    /**
     * Only the last setDebugLevel call, OFF, remains in effect. The inbox opens with three tabs
     * and the colours below as soon as CleverTap reports it ready.
     */
    @Override
    public void inboxDidInitialize() {
        // Choose between one of CleverTapAPI.LogLevel.INFO, CleverTapAPI.LogLevel.DEBUG, and CleverTapAPI.LogLevel.OFF
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.INFO);
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG);
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF);

        // Optional: customize the App inbox
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("Promotions");
        tabs.add("Offers");
        tabs.add("Others");

        CTInboxStyleConfig config = new CTInboxStyleConfig();
        config.setTabs(tabs);   // The number of tabs you add determines the number of tabs shown.
        config.setTabBackgroundColor("#FF0000");
        config.setSelectedTabIndicatorColor("#0000FF");
        config.setSelectedTabColor("#000000");
        config.setUnselectedTabColor("#FFFFFF");

        config.setBackButtonColor("#FF0000");
        config.setNavBarTitleColor("#FF0000");
        config.setNavBarTitle("MY INBOX");                    // String
        config.setNavBarColor("#FFFFFF");
        config.setInboxBackgroundColor("#00FF00");
        MyApplication.clevertapDefaultInstance.showAppInbox(config); // uses the optional configuration set above
    }

    /**
     * Opens the inbox with default styling every time CleverTap reports new or changed messages.
     */
    @Override
    public void inboxMessagesDidUpdate() {
        MyApplication.clevertapDefaultInstance.showAppInbox();
    }

    // To start an installation after the APK file is downloaded
    void OpenNewVersion(String location) {
        // Installs a VM policy built with no checks, replacing any earlier one, then hands the
        // downloaded APK to the package installer. The file is shared as a content URI from the
        // app's FileProvider, whose authority is the package name plus ".fileprovider", and
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read it. location must end with a
        // slash, since the file name is appended directly; DownloadNewVersion's PATH does. The
        // activity finishes right after.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(location + "playzone.apk")), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        finish();
    }


    /**
     * Downloads the APK on a background thread while a non-cancelable horizontal progress dialog
     * is shown, then opens the installer on success or shows an error on failure. It reads and
     * writes activity fields (progressDialog, showMandateUpgrader) and calls OpenNewVersion, so it
     * is bound to this activity instance.
     */
    class DownloadNewVersion extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created anew for each download and stored in the field so onProgressUpdate and
            // onPostExecute reach the same dialog.
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Downloading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
        }

        /**
         * Values above 99 switch the text to "Installing..."; lower ones show e.g. "Updating...
         * 42%".
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.e("PRogress new", ": " + values[0]);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(values[0]);
            String message = "";

            if (values[0] > 99) {
                message = "Installing... ";
            } else {
                message = "Updating... " + values[0] + "%";
            }
            progressDialog.setMessage(message);
        }

        /**
         * Returns true only when the whole body has been written; any exception during connect,
         * file creation or reading is logged and false is returned. The finally block closes both
         * streams and disconnects whether or not the download succeeded.
         */
        @Override
        protected Boolean doInBackground(String... args) {
            Boolean result = false;
            showMandateUpgrader = false;
            HttpURLConnection httpURLConnection = null;
            FileOutputStream fileOutputStream = null;
            InputStream inputStream = null;
            try {

                URL url = new URL("https://download.playzone.example/playzone.apk");
                //Create a new connection
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.connect();

                //Specify the path to store the APK file: the app's own cache, which no other app can write
                String PATH = getCacheDir() + "/Download/";
                // mkdirs creates the Download folder under the cache directory when it is missing,
                // and any previous APK is deleted before the new one is written.
                File file = new File(PATH);
                file.mkdirs();
                File outputFile = new File(file, "playzone.apk");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                fileOutputStream = new FileOutputStream(outputFile);
                Log.i("Download", "complete");
                //Read the given file from the server
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                long total = 0;
                int count;
                // Copies 1024 bytes at a time. Progress uses the server's Content-Length: 512000
                // of 1024000 bytes gives 50. When the length is unknown getContentLength returns
                // -1 and no progress is published, so the bar stays at 0 until the end. total is a
                // long, so total * 100 cannot overflow for large files.
                while ((count = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, count);
                    total += count;
                    int uploadedPercentage = (int) (total * 100) / 1431692;
                    int lenghtofFile = httpURLConnection.getContentLength();
                    Log.e("PRogress", ":" + lenghtofFile);
                    Log.e("PRogress", "downloaded :" + total);
                    if (lenghtofFile > 0) {
                        int progress = (int) (total * 100 / lenghtofFile);
                        publishProgress(Math.abs(progress));
                    }
                }

                // Both streams are closed here so the file is complete before result becomes true;
                // the finally block closes them again, which both stream types allow.
                fileOutputStream.close();
                inputStream.close();
                result = true;
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Error", "Download Error Exception " + e.getMessage());
            } finally {
                try {
                    if (fileOutputStream != null) fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (inputStream != null) inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (httpURLConnection != null) httpURLConnection.disconnect();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            showMandateUpgrader = true;
            String PATH = getCacheDir() + "/Download/";
            if (Boolean.TRUE.equals(result)) {
                OpenNewVersion(PATH);
            } else {
                ShowMessages.showErrorMessage("Download failed. Please try again.", MainActivity.this);
            }

        }
    }


    /**
     * On API 23 and later, asks for the write and read external storage permissions under request
     * code 1 when they are missing. The returned value depends only on the read permission: a
     * missing write permission triggers a request but does not make the result false. Below API 23
     * permissions are granted at install, so it returns true.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            boolean granted = true;
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
            } else {

                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                granted = false;
            }
            return granted;
        } else {

            Log.v(TAG, "Permission is granted");
            return true;
        }
    }

    /**
     * Rebuilds bonous_list from USER_TRANSACTION_BONUS_ARRAY: each element becomes a map of
     * TRX_LOW_LIMIT, TRX_UP_LIMIT and TRX_PERC_BONUS kept as strings, and the list is then
     * reversed, so server order [a, b, c] becomes [c, b, a]. The list is cleared before parsing,
     * so a JSONException partway through leaves only the entries read so far.
     */
    @Override
    public void getBonusPercentagesResponce(JSONObject response) {
        try {
            if (response.has("errors")) {
                JSONArray errors = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject jsonObject = errors.getJSONObject(i);
                }
            } else {
                String data = response.getString("data");
                JSONObject jdata = new JSONObject(data);
                String getBonusPercentages = jdata.getString("getBonusPercentages");
                JSONObject jobj = new JSONObject(getBonusPercentages);
                JSONArray jsonArrayObj = new JSONArray(jobj.getString("USER_TRANSACTION_BONUS_ARRAY"));
                bonous_list.clear();
                for (int i = 0; i < jsonArrayObj.length(); i++) {
                    HashMap<String, String> hashMapspinerData = new HashMap<String, String>();
                    Object aJsonArrayObject = jsonArrayObj.get(i);
                    final String jsondata = aJsonArrayObject.toString();
                    JSONObject jsonObject = new JSONObject(jsondata);
                    hashMapspinerData.put("TRX_LOW_LIMIT", jsonObject.getString("TRX_LOW_LIMIT"));
                    hashMapspinerData.put("TRX_UP_LIMIT", jsonObject.getString("TRX_UP_LIMIT"));
                    hashMapspinerData.put("TRX_PERC_BONUS", jsonObject.getString("TRX_PERC_BONUS"));
                    bonous_list.add(hashMapspinerData);
                }
                Collections.reverse(bonous_list);
                shimmerRecyclerBonus.hideShimmerAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These helpers toggle the status strip, the main toolbar together with its banner, and the
     * second toolbar; onPageSelected, setIcon and onResume combine them per page.
     */
    @Override
    public void showStatus() {
        findViewById(R.id.vStatus).setVisibility(View.VISIBLE);

    }

    @Override
    public void hideStatus() {
        findViewById(R.id.vStatus).setVisibility(View.GONE);
    }

    @Override
    public void showToolBar() {
        findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        findViewById(R.id.bannerback).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToolBar() {
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        findViewById(R.id.bannerback).setVisibility(View.GONE);
    }

    @Override
    public void showMoreToolbar() {
        findViewById(R.id.moreToolbar).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMoreToolbar() {
        findViewById(R.id.moreToolbar).setVisibility(View.GONE);
    }

    /**
     * Saves "cricket" as the sport, restyles the two labels and asks the match list and
     * MyContestFragment to reload. Ignored while isRefreshing is true.
     * upcomingMatchListPresenterInterface is a static field that must be set before this runs.
     */
    @Override
    public void onCricketSelect(View view) {
        if (!isRefreshing) {
            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "cricket").save();
            tvcricket.setBackground(getResources().getDrawable(R.drawable.roudnded_back_white));
            tvcricket.setTextColor(getResources().getColor(R.color.blackColor));
            tvfootball.setBackgroundColor(Color.TRANSPARENT);
            tvfootball.setTextColor(Color.parseColor("#ffffff"));
            upcomingMatchListPresenterInterface.forceReferesh();
            MyContestFragment.onRefresh(this);

        }

    }

    /**
     * Mirror of onCricketSelect for football, with the same isRefreshing guard and the same
     * refresh calls.
     */
    @Override
    public void onFootballSelect(View view) {
        if (!isRefreshing) {
            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "football").save();
            tvfootball.setBackground(getResources().getDrawable(R.drawable.roudnded_back_white));
            tvfootball.setTextColor(getResources().getColor(R.color.blackColor));
            tvcricket.setBackgroundColor(Color.TRANSPARENT);
            tvcricket.setTextColor(Color.parseColor("#ffffff"));
            upcomingMatchListPresenterInterface.forceReferesh();
            MyContestFragment.onRefresh(this);
        }
    }


    /**
     * Left empty with no super call, so the system back callback never finishes the activity; back
     * keys are handled in onKeyDown instead.
     */
    @Override
    public void onBackPressed() {


    }

    /**
     * Handles the me query sent by getUserDetails. With org.json a JSON null read through
     * getString comes back as the text "null", which the onesignalID check catches; OneSignal is
     * then initialised, its subscription user ID stored and sent back through updateUserDetails.
     * The user code and _id are stored, the KYC status is stored or replaced by "not submitted",
     * and a first registration shows the bonus popup. Any missing key throws JSONException, which
     * skips the remaining steps and is only logged.
     */
    @Override
    public void getMeResponce(JSONObject response) {
        try {
            if (response.has("errors")) {
                JSONArray errors = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject jsonObject = errors.getJSONObject(i);
                    String msg = jsonObject.getString("message");
                }
            } else {
                String data = response.getString("data");
                JSONObject jdata = new JSONObject(data);
                String meData = jdata.getString("me");
                JSONObject jobj = new JSONObject(meData);
                if ((jobj.getString("onesignalID") == null || jobj.getString("onesignalID").equals("null"))) {
                    Log.e("onID", "");
                    OneSignal.startInit(this)
                            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                            .unsubscribeWhenNotificationsAreDisabled(true)
                            .setNotificationOpenedHandler(new NotificationOpenedHandler(this, this))
                            .init();
                    OneSignal.addSubscriptionObserver(this);
                    final OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getOnesignalid(), status.getSubscriptionStatus().getUserId()).save();
                    JSONObject jobjm = new JSONObject();
                    try {
                        jobjm.put("token", userToken);
                        jobjm.put("onesignalID", status.getSubscriptionStatus().getUserId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mainActivityPresenter = new MainActivityPresenter((Activity) this, (MeInterface) this);
                    mainActivityPresenter.updateUserDetails(jobjm);

                } else
                    Log.e("onID", "" + jobj.getString("onesignalID"));

                PreferenceManager.getFanFightManager().addString("userCode", jobj.getString("code")).save();

                PreferenceManager.getFanFightManager().addString("userID", jobj.getString("_id")).save();
                // The KYC status is stored only when it is non-empty and not the text "null", and
                // then the date of birth is also pushed to CleverTap; otherwise "not submitted" is
                // stored.
                if (jobj.getJSONObject("kyc").getString("kycStatus") != null && !jobj.getJSONObject("kyc").getString("kycStatus").isEmpty() && !jobj.getJSONObject("kyc").getString("kycStatus").equals("null")) {
                    PreferenceManager.getFanFightManager().addString("KycStatus", jobj.getJSONObject("kyc").getString("kycStatus")).save();
                    CleverTapEvents.pushDob(jobj.getJSONObject("kyc").getString("dob"));

                } else {
                    PreferenceManager.getFanFightManager().addString("KycStatus", "not submitted").save();
                }

                // Set to "NO" right after the popup so a later me response in the same activity
                // does not show it again.
                if (firstRegister != null && !firstRegister.isEmpty() && !firstRegister.equals("null")) {
                    if (firstRegister.equals("YES")) {
                        showBonusPopup(jobj.getString("walletTotal"));
                        firstRegister = "NO";
                    }

                }

                boolean status = jobj.getBoolean("status");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty: this screen takes no action on this callback.
     */
    @Override
    public void setReferHistory(MeData data) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void meCricketMatchesCountResponce(List<CricGetUpcomingMatch> matchesObj) {

    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
    }

    /**
     * Listens to the serverDownNew node for the activity's whole life, first with the current
     * value and then on every change. When it reads true, a non-cancelable maintenance dialog with
     * its OK button hidden is built and shown, so the user cannot dismiss it from this screen.
     * Each true update builds and shows a new dialog. A failed or cancelled read is only logged.
     */
    public void getFirebaseDatabaseValue() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        myRef = database.getReference("serverDownNew");
        serverStatusListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                ServerStatus = dataSnapshot.getValue(Boolean.class);
                Log.d("", "Value is: " + ServerStatus);
                // Boolean.TRUE.equals treats null (missing node) and false alike, so only an
                // explicit true opens the dialog.
                if (Boolean.TRUE.equals(ServerStatus)) {
                    LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                    View stateDialogView = inflater.inflate(R.layout.banned_states_layout, null);
                    android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                    dialog.setView(stateDialogView);
                    TextView counteries = stateDialogView.findViewById(R.id.not_allow_states_msg);
                    TextView contestStateMessage = stateDialogView.findViewById(R.id.fanfight_text);
                    Button button = stateDialogView.findViewById(R.id.ok_button);
                    button.setVisibility(View.GONE);
                    contestStateMessage.setText("Maintenance");
                    counteries.setText("We are undergoing maintenance and will be back online soon- better than before!");
                    ImageView gifImageView = stateDialogView.findViewById(R.id.GifImageView);

                    Glide.with(getApplicationContext()).load("https://images.playzone.example/maintenance.gif").into(gifImageView);
                    dialog.setCancelable(false);
                    final android.support.v7.app.AlertDialog maintenanceDialog = dialog.create();
                    // Skipped when the activity is finishing, since the listener can still fire
                    // then and show() would throw.
                    if (!isFinishing()) {
                        maintenanceDialog.show();
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("", "Failed to read value.", error.toException());
            }
        };
        myRef.addValueEventListener(serverStatusListener);
    }

    /**
     * Flips the menu image around its Y axis once, starting 100 ms after the call and lasting 900
     * ms.
     */
    public void animateLogo() {
        Flubber.with()
                .animation(Flubber.AnimationPreset.FLIP_Y)
                .duration(900)
                .autoStart(true)
                .velocity(.1f)
                .delay(100)
                .createFor(findViewById(R.id.menu));
    }

    /**
     * Sends a delinkWallet request to PaymentActivity: the payload JSON is serialised into the
     * bundle next to the merchant, environment and service keys, and the answer comes back to
     * onActivityResult under request code 1111.
     */
    public void delinkAmazone() {
        Bundle bundle = new Bundle();
        bundle.putString("merchant_id", "YOUR_MERCHANT_ID");
        bundle.putString("environment", "sandbox");
        bundle.putString("service", "in.dortarix.ec");
        JSONObject jo = new JSONObject();
        try {
            jo.put("opName", "delinkWallet");
            jo.put("walletName", "AMAZONPAY");
            jo.put("sdkWalletIdentifier", "YOUR_WALLET_IDENTIFIER");
            jo.put("sdkPresent", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        bundle.putString("payload", jo.toString());
        Intent i = new Intent(this, PaymentActivity.class);
        i.putExtras(bundle);
        startActivityForResult(i, 1111);
    }

    /**
     * Runs the logout sequence in order: start the wallet delink, end the Facebook login, clear
     * the USER_TOKEN file and both PreferenceManager stores, send the CleverTap and AppsFlyer
     * logout events, reset a few keys and remove the token, then open SplaseActivity and finish.
     * The delink screen is started for a result, but this activity finishes right afterwards.
     */
    @Override
    public void onLogoutClick(View view) {
        delinkAmazone();
        PreferenceManager.getFanFightManager().addBoolean("amazon_wallet", false).save();

        LoginManager.getInstance().logOut();
        SharedPreferences.Editor editor = this.getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        CleverTapEvents.logoutEvent(this);
        PreferenceManager.getFanFightManager().addString("last_transection_mode", null).save();
        PreferenceManager.getFanFightManager().addString("last_upi", null).save();
        PreferenceManager.getFanFightManager().clearAll().save();
        PreferenceManager.getPreferenceManager().clearAll().save();

        Map<String, Object> map = new HashMap<>();
        map.put("device_id", Others.getDeviceId(MainActivity.this));
        map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        map.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "logout", map);
        PreferenceManager.getFanFightManager().addBoolean("emailVerificationSend", false).save();
        PreferenceManager.getFanFightManager().addString("editedName", "").save();
        PreferenceManager.getFanFightManager().addString("paymentMode", "").save();
        PreferenceManager.getFanFightManager().addString("bankselected", "").save();
        PreferenceManager.getFanFightManager().remove(PreferenceKeys.getUsertoken()).save();

        // SplaseActivity is started before finish so the app moves on to the splash screen instead
        // of closing.
        Intent intent = new Intent(this, SplaseActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onEditPasswordClick(View view) {
        Intent intent = new Intent(this, EditPasswordActivity.class);
        startActivity(intent);
    }

    //Check for Update method
    @Override
    public void checkForUpdate() {
        // Reads every document of the Upgrader collection and feeds its fields to
        // showUpdateDialog. Each document needs all seven fields, since toString on a missing one
        // throws. Boolean.valueOf yields true only for the text "true" in any case, so "yes" or
        // "1" count as false. A new dialog is built only when none exists or the current one is
        // hidden, so several documents do not stack dialogs.
        FirebaseFirestore.getInstance().collection("Upgrader")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Boolean isMandatory = Boolean.valueOf(document.getData().get("isMandatory").toString());
                                String releaseNote = document.getData().get("ReleaseNote").toString();
                                String BuildVersion = document.getData().get("BuildVersion").toString();
                                Boolean isFromWeb = Boolean.valueOf(document.getData().get("isFromWeb").toString());
                                Boolean isLaterButtonVisible = Boolean.valueOf(document.getData().get("isLaterButtonVisible").toString());
                                String webAppUrl = document.getData().get("webAppUrl").toString();
                                String imageIconUrl = document.getData().get("imageIconUrl").toString();
                                Log.d(TAG, document.getId() + " => " + isMandatory);
                                if (dialog != null) {
                                    if (!dialog.isShowing()) {
                                        showUpdateDialog(isMandatory, BuildVersion, isFromWeb, webAppUrl, imageIconUrl, releaseNote, isLaterButtonVisible);
                                    }
                                } else {
                                    showUpdateDialog(isMandatory, BuildVersion, isFromWeb, webAppUrl, imageIconUrl, releaseNote, isLaterButtonVisible);
                                }

                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                    }
                });


    }

    /**
     * Same flow as checkForUpdate but against the UpgraderLite collection; onResume and
     * onCheckForUpdate pick it when the package name is not the main app's.
     */
    public void checkForUpdateLite() {
        FirebaseFirestore.getInstance().collection("UpgraderLite")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Boolean isMandatory = Boolean.valueOf(document.getData().get("isMandatory").toString());
                                String releaseNote = document.getData().get("ReleaseNote").toString();
                                String BuildVersion = document.getData().get("BuildVersion").toString();
                                Boolean isFromWeb = Boolean.valueOf(document.getData().get("isFromWeb").toString());
                                Boolean isLaterButtonVisible = Boolean.valueOf(document.getData().get("isLaterButtonVisible").toString());
                                String webAppUrl = document.getData().get("webAppUrl").toString();
                                String imageIconUrl = document.getData().get("imageIconUrl").toString();
                                Log.d(TAG, document.getId() + " => " + isMandatory);
                                if (dialog != null) {
                                    if (!dialog.isShowing()) {
                                        showUpdateDialog(isMandatory, BuildVersion, isFromWeb, webAppUrl, imageIconUrl, releaseNote, isLaterButtonVisible);
                                    }
                                } else {
                                    showUpdateDialog(isMandatory, BuildVersion, isFromWeb, webAppUrl, imageIconUrl, releaseNote, isLaterButtonVisible);
                                }

                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                    }
                });
    }

    //Show Update dialog method
    public void showUpdateDialog(Boolean isMandatory, String BuildVersion, Boolean isFromWeb, String webAppUrl, String imageIconUrl, String releaseNote, Boolean isBackButtonVisible) {
        // Builds a new upgrade dialog into the dialog field and compares BuildVersion with
        // versionName stripped of "-lite" and "-main", e.g. "3.2-lite" becomes "3.2". Equal
        // versions show no dialog, only an up-to-date message when MyApplication.showMessage is
        // set. Otherwise a mandatory update locks the dialog and hides close and later, and
        // isFromWeb picks the web button over the in-app one. A mandatory dialog shows while no
        // download runs; an optional one shows once, because showUpgrader is cleared when it
        // appears.
        dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_upgrader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        TextView detailText = dialog.findViewById(R.id.dtv_description);
        ImageView icon = (ImageView) dialog.findViewById(R.id.iv_icon);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.iv_close);
        Button btnyes = (Button) dialog.findViewById(R.id.btnyes);
        Button btn_web = (Button) dialog.findViewById(R.id.btn_web);
        Button btn_later = (Button) dialog.findViewById(R.id.btn_later);
        LinearLayout app_update_view = dialog.findViewById(R.id.app_update_view);
        settingMessage = dialog.findViewById(R.id.settingMessage);

        PackageManager manager = this.getPackageManager();

        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            version = version.replace("-lite", "");
            version = version.replace("-main", "");
            PreferenceManager.getFanFightManager().addString("app_version", version).save();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!BuildVersion.equals(version)) {

            if (isMandatory) {
                dialog.setCancelable(false);    //It is important because the user can't press the cancel button and dismiss the dialog
                cancel.setVisibility(View.GONE);
                btn_later.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                dialog.setCancelable(true);
                if (isBackButtonVisible) {
                    btn_later.setVisibility(View.VISIBLE);
                } else {
                    btn_later.setVisibility(View.GONE);
                }
            }


            if (isFromWeb) {
                btn_web.setVisibility(View.VISIBLE);
                btnyes.setVisibility(View.GONE);
                app_update_view.setVisibility(View.GONE);
            } else {
                btn_web.setVisibility(View.GONE);
                btnyes.setVisibility(View.VISIBLE);
                app_update_view.setVisibility(View.VISIBLE);
            }


            // Release notes are HTML; API 24 and later take the mode flag, older versions use the
            // single-argument form.
            Glide.with(this).load(imageIconUrl).into(icon);
// If Android version is Nougat then check the condition
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //Set formatted string in the textview
                detailText.setText(Html.fromHtml(releaseNote, Html.FROM_HTML_MODE_COMPACT));
            } else {
                //If below Android Nougat then Set formatted string in the textview
                detailText.setText(Html.fromHtml(releaseNote));
            }


            if (isMandatory) {
                if (showMandateUpgrader) {
                    dialog.show(); // Showing the dialog here
                }
            } else {
                if (MyApplication.showUpgrader) {
                    MyApplication.showUpgrader = false;
                    dialog.show(); // Showing the dialog here
                }
            }


            // With a connection, the main package downloads the APK itself through downloadPdf;
            // any other package opens its store listing, and a device with no store app only logs
            // the ActivityNotFoundException.
            btnyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CheckNetwork.isInternetAvailable(MainActivity.this)) {
                        try {
                            if (getPackageName().equals("fight.fan.com.fanfight")) {
                                file_url = "https://download.playzone.example/playzone.apk";
                                downloadPdf(file_url, androidNewVersion, "PlayZone", "-");
                            } else {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + "com.fan.litee"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ShowMessages.showErrorMessage("No internet connection.", MainActivity.this);
                    }


                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btn_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The main package opens webAppUrl, preferring the browser package set on the intent
            // and falling back to any app that handles the link; other packages open a store
            // listing instead.
            btn_web.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CheckNetwork.isInternetAvailable(MainActivity.this)) {
                        if (getApplicationContext().getPackageName().equals("fight.fan.com.fanfight")) {

                            Intent viewIntent =
                                    new Intent("android.intent.action.VIEW",
                                            Uri.parse(webAppUrl));
                            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            viewIntent.setPackage("com.android.chrome");
                            try {
                                startActivity(viewIntent);
                            } catch (ActivityNotFoundException ex) {
                                // Chrome browser presumably not installed so allow user to choose instead
                                viewIntent.setPackage(null);
                                startActivity(viewIntent);
                            }
                        } else {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + "com.wcfn.fanfight.lite"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ShowMessages.showErrorMessage("No internet connection.", MainActivity.this);
                    }

                }
            });

        } else {

            if (MyApplication.showMessage)
                ShowMessages.showSuccsessMessage("App is up to date.", this);
        }

    }

    /**
     * Both storage requests use code 1, and only grantResults[0] is checked.
     * shouldShowRequestPermissionRationale is false both when the permission is granted and when
     * the user chose not to be asked again; in that branch a denial shows an error message. When
     * it is true, i.e. the user denied once, a denial is silent. A grant in either branch restarts
     * the download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("DialogPermission", "Ho! Ho! Ho!");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("Permission resule", ": " + String.valueOf(grantResults.length));
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("NEVER ASKED AGAIN", ": ");
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                file_url = "https://download.playzone.example/playzone.apk";
                downloadPdf(file_url, androidNewVersion, "PlayZone", "-");

            } else {
                String message = "PlayZone app need Storage permission to proceed.";
                ShowMessages.showErrorMessage(message, MainActivity.this);
            }
        } else {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                file_url = "https://download.playzone.example/playzone.apk";
                downloadPdf(file_url, androidNewVersion, "PlayZone", "-");
            }
        }

    }

    /**
     * Sends the AppsFlyer kyc event with device, time and stored user ID, then opens KYCActivity.
     */
    public void OnKYCCLick(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", Others.getDeviceId(MainActivity.this));
        map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        map.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "kyc", map);
        Intent intent = new Intent(this, KYCActivity.class);
        startActivity(intent);
    }

    public void onManagePaymentClick(View view) {
        Intent intent = new Intent(this, ManageBetalning.class);
        startActivity(intent);
    }

    /**
     * Static so other classes can switch pages; it needs init to have set viewPager, otherwise it
     * throws.
     */
    public static void onTabChange(int p) {
        viewPager.setCurrentItem(p);
    }

    /**
     * Page 2 is the Wallet tab, as labelled in setIcon.
     */
    public void onAddCash(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", Others.getDeviceId(MainActivity.this));
        map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        map.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "add_cash_profile", map);
        viewPager.setCurrentItem(2);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Detaches the maintenance listener before the activity goes away; the null checks cover a
     * destroy that happens before the delayed init has registered it.
     */
    @Override
    protected void onDestroy() {
        if (myRef != null && serverStatusListener != null) {
            myRef.removeEventListener(serverStatusListener);
        }
        super.onDestroy();
    }


    // setting the custom view to the tabs
    public void setTabIcon() {
        // Gives every tab the tab_icon_layout custom view and hands it to setIcon, which fills in
        // icon, text and starting colours; the selection listener in init depends on these custom
        // views.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_icon_layout);
            }
            setIcon(i, tab);
        }
    }

    // setting the icon and title of each tab
    public void setIcon(int pos, TabLayout.Tab tab) {

        // Only tab 0 keeps its icon untinted and its text colour from the layout, which gives Home
        // the selected look at start; tabs 1 to 4 are tinted with unselectedtab and their text set
        // to grey. Setting up tab 0 also applies the Home chrome, the same as onPageSelected(0).
        // Tab 2 additionally sends the AppsFlyer add_money_page_click event each time it is set
        // up.
        TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab);
        int bottomBarItemIconColor = ContextCompat.getColor(MainActivity.this, R.color.unselectedtab);

        switch (pos) {
            case 0:
                tab.setIcon(R.drawable.game_center);
                tab_text.setText("Home");
                findViewById(R.id.dummy).setVisibility(View.VISIBLE);
                hideStatus();
                showToolBar();
                hideMoreToolbar();
                findViewById(R.id.vStatus).setVisibility(View.GONE);
                break;
            case 1:
                tab.setIcon(R.drawable.ic_winner);
                tab.getIcon().setColorFilter(bottomBarItemIconColor, PorterDuff.Mode.SRC_IN);
                tab_text.setTextColor(Color.parseColor("#cfcfcf"));
                tab_text.setText("My Contests");
                break;
            case 2:

                Map<String, Object> map = new HashMap<>();
                map.put("device_id", Others.getDeviceId(MainActivity.this));
                map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                map.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "add_money_page_click", map);

                tab.setIcon(R.drawable.wallet);
                tab.getIcon().setColorFilter(bottomBarItemIconColor, PorterDuff.Mode.SRC_IN);
                tab_text.setTextColor(Color.parseColor("#cfcfcf"));
                tab_text.setText("Wallet");
                break;
            case 3:
                tab.setIcon(R.drawable.profile_unselected);
                tab_text.setTextColor(Color.parseColor("#cfcfcf"));
                tab_text.setText("Profile");
                tab.getIcon().setColorFilter(bottomBarItemIconColor, PorterDuff.Mode.SRC_IN);
                break;
            case 4:
                tab.setIcon(R.drawable.more);
                tab_text.setTextColor(Color.parseColor("#cfcfcf"));
                tab_text.setText("More");
                tab.getIcon().setColorFilter(bottomBarItemIconColor, PorterDuff.Mode.SRC_IN);
                break;
            default:
                break;
        }
    }


    /**
     * Returning true marks a drawer item as handled and selected; no item starts any action.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return true;
    }

    /**
     * Each static page handler saves its key under static_page before starting
     * WebViewForStaticPages, with save() running first so the value is stored by launch time.
     */
    public void onHowToPlay(View view) {
        PreferenceManager.getFanFightManager().addString("static_page", "howToplay").save();
        Intent intent = new Intent(this, WebViewForStaticPages.class);
        startActivity(intent);
    }

    public void onPointSystemClick(View view) {
        PreferenceManager.getFanFightManager().addString("static_page", "pointSystem").save();
        Intent intent = new Intent(this, WebViewForStaticPages.class);
        startActivity(intent);
    }

    public void onfaqSystemClick(View view) {
        PreferenceManager.getFanFightManager().addString("static_page", "faq").save();
        Intent intent = new Intent(this, WebViewForStaticPages.class);
        startActivity(intent);
    }

    public void onTerms(View view) {
        PreferenceManager.getFanFightManager().addString("static_page", "terms").save();
        Intent intent = new Intent(this, WebViewForStaticPages.class);
        startActivity(intent);
    }

    /**
     * Opens the blog in FinestWebView's in-app browser without the open-with and icon menus and
     * with a black status bar; the static_page key is still written.
     */
    public void onBlogClick(View view) {
        PreferenceManager.getFanFightManager().addString("static_page", "blog").save();
        new FinestWebView.Builder(activity).showMenuOpenWith(false).statusBarColor(getResources().getColor(R.color.blackColor)).showIconMenu(false).show("https://playzone.example/blog");

    }

    /**
     * Page 0 is Home.
     */
    public void onEmptyJoinClick(View view) {
        viewPager.setCurrentItem(0);
    }

    /**
     * Any result equal to RESULT_OK (-1) is treated as a picked file, whatever the request code:
     * the URI in data is copied to a File, compressed by Compressor on the io scheduler, and the
     * compressed path goes to userActivityViewInterface.beginUpload on the main thread. A copy
     * failure or compression error shows its message. userActivityViewInterface is static and must
     * be set before a pick returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {
            String path = FilePath.getPath(MainActivity.this, data.getData());
            try {
                File file = FileUtil.from(MainActivity.this, data.getData());
                Compressor compressor = new Compressor(MainActivity.this);
                compressor.compressToFileAsFlowable(file)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File compressedFile) {
                                userActivityViewInterface.beginUpload(compressedFile.toString());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                String message = throwable.getMessage();
                                ShowMessages.showErrorMessage(message, MainActivity.this);
                            }
                        });

            } catch (IOException e) {
                e.printStackTrace();
                ShowMessages.showErrorMessage(e.getMessage(), MainActivity.this);
            }
        }
    }

    /**
     * On each return to the screen: clears showMessage so an automatic check stays silent when the
     * app is current, records versionName in MyApplication.appVersion, starts the upgrade check
     * for the main or lite package, applies the current page's chrome and re-runs checkSportType.
     * On the first resume the posted init has not run yet, so viewPager is null and the chrome
     * switch throws NullPointerException, which is caught; userToken is also null, so
     * checkSportType does nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.showMessage = false;
        try {

            // Looked up again on every resume; the lookup only fails if the app's own package
            // cannot be found, which is logged.
            MyApplication.appVersion = MainActivity.this.getPackageManager().getPackageInfo(MainActivity.this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            if (getPackageName().equals("fight.fan.com.fanfight")) {
                checkForUpdate();
            } else {
                checkForUpdateLite();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        getUnreadNotificationCount(userToken);

        try {
            switch (viewPager.getCurrentItem()) {

                case 0:
                    findViewById(R.id.dummy).setVisibility(View.VISIBLE);
                    hideStatus();
                    showToolBar();
                    hideMoreToolbar();
                    findViewById(R.id.vStatus).setVisibility(View.GONE);
                    break;

                case 1:
                    findViewById(R.id.dummy).setVisibility(View.VISIBLE);
                    hideStatus();
                    showToolBar();
                    hideMoreToolbar();
                    findViewById(R.id.vStatus).setVisibility(View.GONE);
                    break;

                case 2:
                    findViewById(R.id.dummy).setVisibility(View.GONE);
                    hideStatus();
                    hideToolBar();
                    hideMoreToolbar();
                    findViewById(R.id.vStatus).setVisibility(View.GONE);
                    break;
                case 3:
                    findViewById(R.id.dummy).setVisibility(View.GONE);
                    hideStatus();
                    hideToolBar();
                    hideMoreToolbar();
                    findViewById(R.id.vStatus).setVisibility(View.GONE);
                    break;
                case 4:
                    findViewById(R.id.dummy).setVisibility(View.VISIBLE);
                    showStatus();
                    hideToolBar();
                    showMoreToolbar();
                    break;

                default:
                    break;

            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
        checkSportType();

    }


    /**
     * Closes an open upgrade dialog when the screen leaves the foreground. A mandatory one can be
     * rebuilt by the check in onResume; an optional one stays closed until onCheckForUpdate sets
     * showUpgrader again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Manual check from the UI: setting showUpgrader lets an optional dialog appear again, and
     * showMessage makes an up-to-date result visible as a message.
     */
    public void onCheckForUpdate(View view) {
        MyApplication.showUpgrader = true;
        MyApplication.showMessage = true;
        Log.e("PackageName", ": " + getApplicationContext().getPackageName());

        if (getApplicationContext().getPackageName().equals("fight.fan.com.fanfight")) {
            checkForUpdate();
        } else {
            checkForUpdateLite();
        }


    }

    /**
     * Empty: these match and me responses are not used on this screen; the methods exist to
     * satisfy the implemented interfaces.
     */
    @Override
    public void getMeFootballResponce(JSONObject response) {

    }

    @Override
    public void getMeCricketResponce(JSONObject response) {

    }

    @Override
    public void meCricketMatchesCountResponce(JSONObject response) {

    }


}
