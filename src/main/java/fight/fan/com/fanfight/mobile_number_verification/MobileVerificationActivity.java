/*
 * Collects a phone number from a user who arrived through Google or Facebook sign-in. It sends
 * that number once with an empty otp, then again with the code the user types, to finish
 * registration. On create it reads the social profile from intent extras and loads device, push
 * and attribution values from preferences. It also opens the platform phone-number hint picker,
 * whose pick fills the number field. The verify button acts as a two-step control: its label
 * becomes "Verify OTP" after a successful first reply, and mobileVerify reads that label to choose
 * which JSON body to build. Each body goes to a fresh MobileVerificationActivityPresenter, and the
 * reply callbacks show server errors, switch to OTP entry with a 30-second resend countdown, or
 * store the token and open MainActivity.
 */
package fight.fan.com.fanfight.mobile_number_verification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.chaos.view.PinView;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.register.model.RegistrationResponse;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.model.AppFlyerHelper;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves three roles: the view passed to the presenter, the click listener for the verify button
 * and the resend text, and the failure listener that the auto-managed Google clients require.
 */
public class MobileVerificationActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, MobileVerificationActivityViewInterface, View.OnClickListener {

    /**
     * Social profile values copied from intent extras in init; only the loginBy values "google"
     * and "facebook" lead to a request.
     */
    String googleid, facebook_id, name, email, avatar, onesignalID, loginBy;
    JSONArray stateArray;
    MobileVerificationActivityPresenter mobileVerificationActivityPresenter;
    /**
     * Reassigned several times: init points it at USER_TOKEN, getAllSharePreference leaves it on
     * REFER_USER_TOKEN, and the success handlers point it at the file they write.
     */
    SharedPreferences prefs;
    private EditText user_mobile, user_referral;
    private PinView user_otp;
    private FrameLayout second_veri_page_layout;
    private LinearLayout llotp;
    private TextView send_otp_text, resend_otp_layout;
    GoogleSignInOptions gso;
    private GoogleApiClient mGoogleApiClient;
    private CallbackManager callbackManager;
    /**
     * Only stateID gets an initial empty string; gcm and state start null, and nothing in this
     * class assigns state.
     */
    String gcm, state, stateID = "";
    private BroadcastReceiver receiver;
    /**
     * In a multi-variable declaration the initializer binds only to the last name, so
     * referUserToken starts as "" and the others start null. lng, lat, country_code and city are
     * never assigned in this class, and JSONObject.put removes a key whose value is null, so these
     * keys stay out of the request bodies.
     */
    String lng, lat, device_id, platform, osVersion, country_code, city, vendorName, vendorID, campaign, userToken, referUserToken = "";
    String matchFeedID, poolID, teamName, teamID;
    private Button user_mobile_verify_button;
    DatabaseHelper db;
    ServerURL serverURL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_verification_layout);
        // Created before init because onActivityResult forwards every result to this Facebook
        // callback manager.
        callbackManager = CallbackManager.Factory.create();
        init();
    }


    /**
     * Reads the token and extras, binds views, loads stored values, then starts the hint flow.
     * gnerateID must run before the hint result can arrive, because onActivityResult writes into
     * user_mobile. setUpGoogleClient must run before requestHint, because requestHint tears that
     * client down.
     */
    private void init() {

        // Overwritten in getAllSharePreference before any read, so this USER_TOKEN handle is never
        // read during init.
        prefs = getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        // Null when no token has been stored under the user-token key.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        Intent intent = getIntent();
        matchFeedID = intent.getStringExtra("matchFeedID");
        poolID = intent.getStringExtra("poolID");
        teamName = intent.getStringExtra("teamName");
        teamID = intent.getStringExtra("teamID");
        llotp = (LinearLayout) findViewById(R.id.llotp);
        facebook_id = getIntent().getStringExtra("facebook_id");
        name = getIntent().getStringExtra("name");
        email = getIntent().getStringExtra("email");
        avatar = getIntent().getStringExtra("avatar");
        googleid = getIntent().getStringExtra("googleid");
        loginBy = getIntent().getStringExtra("loginBy");

        db = new DatabaseHelper(getApplicationContext());
        gnerateID();
        getAllSharePreference();
        setUpGoogleClient();
        // A failure to launch the picker is only logged; the screen stays usable and the number
        // can be typed by hand.
        try {
            requestHint();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds a sign-in client that requests email; enableAutoManage ties its connection to this
     * activity's lifecycle and reports failures to onConnectionFailed.
     */
    public void setUpGoogleClient() {
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

    }

    /**
     * Launches the phone-number hint picker; the chosen number comes back to onActivityResult
     * under request code 1001.
     */
    private void requestHint() throws IntentSender.SendIntentException {
        // An activity can auto-manage only one client per id, and both builders use the default
        // id, so the sign-in client is released here before the credentials client below
        // registers.
        mGoogleApiClient.stopAutoManage(MobileVerificationActivity.this);
        mGoogleApiClient.disconnect();
        // Kept only in this local variable; auto-manage handles its connection for the activity's
        // lifetime.
        GoogleApiClient apiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        // Asks for phone-number identifiers, so the picker offers phone numbers to choose from.
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                apiClient, hintRequest);
        // Request code 1001 must match the check in onActivityResult; the trailing zeros pass no
        // fill-in flags and no extra flags.
        startIntentSenderForResult(
                intent.getIntentSender(),
                1001, null, 0, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no connection, every result, including the hint pick, is dropped and only the error
        // message is shown.
        if (CheckNetwork.isInternetAvailable(MobileVerificationActivity.this)) {
            // Forwarded first so the Facebook SDK can consume results meant for it; the hint check
            // below still runs for every request code.
            callbackManager.onActivityResult(
                    requestCode, resultCode, data);
            // RESULT_OK excludes a dismissed picker, where data carries no credential.
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                // The credential id holds the chosen number; it is cut to local digits because
                // every request adds +91 itself.
                user_mobile.setText(phoeNumberWithOutCountryCode(credential.getId()));
            }
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", MobileVerificationActivity.this);
        }
    }

    /**
     * Removes a leading country code from numbers longer than 10 characters: all plus signs are
     * stripped, then the first two characters are dropped whatever they are. Example:
     * "+911234567890" (13 chars) becomes "911234567890" and then "1234567890". A 10-character
     * input is returned unchanged. The cut assumes a two-digit code.
     */
    public String phoeNumberWithOutCountryCode(String phoneNumber) {
        String number = phoneNumber;
        if (number.length() > 10) {
            number = number.replaceAll("\\+", "");
            number = number.substring(2);
        }
        return number;
    }

    /**
     * Loads the values later copied into every request body: push id, referral token, device id,
     * attribution fields, platform text, OS version and the OneSignal id.
     */
    private void getAllSharePreference() {
        prefs = getApplicationContext().getSharedPreferences("GCM_ID", Context.MODE_PRIVATE);
        // Null when nothing is stored under gcmID; a null here leaves the gcm key out of the
        // request JSON.
        gcm = prefs.getString("gcmID", null);

        prefs = getApplicationContext().getSharedPreferences("REFER_USER_TOKEN", Context.MODE_PRIVATE);
        referUserToken = prefs.getString("referUserToken", null);
        // ANDROID_ID is read directly from system settings for the request bodies, while the
        // analytics maps use Others.getDeviceId.
        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // get appflyer deatils
        AppFlyerHelper appflyerdata = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAppflyerdata(), AppFlyerHelper.class);
        // Without stored attribution data, campaign, vendorName and vendorID stay null and are
        // omitted from the requests.
        if (appflyerdata != null) {
            campaign = appflyerdata.getAf_status();
            vendorName = appflyerdata.getCampaning_name();
            vendorID = appflyerdata.getAdvertising_id();
        }
        // Example: a device with maker "M" and model "X1" gives "android M X1".
        platform = "android " + Build.MANUFACTURER + " " + Build.MODEL;
        // Appends to the release string the name of the VERSION_CODES field whose value equals
        // SDK_INT, or nothing when no field matches.
        osVersion = Build.VERSION.RELEASE + sdkCodeName();
        onesignalID = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getOnesignalid(), null);

    }

    /**
     * Scans the public constants of Build.VERSION_CODES by reflection and returns the name of the
     * first one equal to SDK_INT. getFields has no defined order, so if two constants shared that
     * value, the name returned would depend on that order.
     */
    private String sdkCodeName() {
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                // getInt(null) reads a static value; a field that cannot be read as an int throws,
                // the catch logs it, and the scan moves on to the next field.
                if (field.getInt(null) == Build.VERSION.SDK_INT) {
                    return field.getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Binds the views, underlines the resend label, and routes the verify button and resend text
     * through onClick. It must run before any handler that touches these fields.
     */
    private void gnerateID() {
        send_otp_text = (TextView) findViewById(R.id.send_otp_text);
        SpannableString content = new SpannableString("Resend OTP");
        // The span runs from 0 to the full length, so the whole label is underlined; no span flags
        // are set.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        send_otp_text.setText(content);
        user_mobile = (EditText) findViewById(R.id.user_mobile);
        user_otp = (PinView) findViewById(R.id.user_otp);
        user_referral = (EditText) findViewById(R.id.user_referral);
        second_veri_page_layout = (FrameLayout) findViewById(R.id.second_veri_page_layout);
        user_mobile_verify_button = (Button) findViewById(R.id.user_mobile_verify_button);
        user_mobile_verify_button.setOnClickListener(this);
        resend_otp_layout = (TextView) findViewById(R.id.resend_otp_layout);
        resend_otp_layout.setOnClickListener(this);
        user_mobile.setTextColor(Color.parseColor("#3C3C3C"));
        user_otp.setTextColor(Color.parseColor("#3C3C3C"));
        user_referral.setTextColor(Color.parseColor("#3C3C3C"));

    }

    /**
     * Reveals the referral field once and hides its prompt row; when the field is already visible
     * it does nothing, so the prompt never comes back.
     */
    public void onRefferalClick(View view) {
        if (user_referral.getVisibility() == View.GONE) {
            user_referral.setVisibility(View.VISIBLE);
            View ll_refferal = findViewById(R.id.ll_refferal);
            ll_refferal.setVisibility(View.GONE);
        }
    }

    /**
     * Opens LoginActivity with a shared-element transition on tvlogin, using that view's
     * transition name; this activity is not finished and stays on the back stack.
     */
    public void onLoginClick(View view) {
        Intent intent = new Intent(MobileVerificationActivity.this, LoginActivity.class);
        View transitionView = findViewById(R.id.tvlogin);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MobileVerificationActivity.this,
                transitionView, ViewCompat.getTransitionName(transitionView));
        startActivity(intent, options.toBundle());
    }

    /**
     * Dispatches by view id. The resend case applies only until a first-step reply replaces that
     * view's listener with its own.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resend_otp_layout:
                if (CheckNetwork.isInternetAvailable(MobileVerificationActivity.this)) {
                    // Only emptiness is checked here; the length rule is applied in mobileVerify.
                    if (!user_mobile.getText().toString().equals("")) {

                        // Two separate ifs rather than else-if; a loginBy other than google or
                        // facebook sends nothing.
                        if (loginBy.equals("google")) {
                            LoginbyGoogleWithoutOTP();
                        }
                        if (loginBy.equals("facebook")) {
                            LoginbyFacebookWithoutOTP();
                        }


                    } else {
                        ShowMessages.showErrorMessage("Enter Mobile Number", MobileVerificationActivity.this);
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", MobileVerificationActivity.this);
                }
                break;

            case R.id.user_mobile_verify_button:
                mobileVerify();
                break;
        }
    }

    /**
     * Validates the number and picks the request. Before the label reads "Verify OTP", a tap sends
     * the first step with an empty otp. After a successful first-step reply relabels the button, a
     * tap sends the typed OTP, which must not be empty.
     */
    private void mobileVerify() {
        if (!user_mobile.getText().toString().equals("")) {
            // Only lengths above 10 are rejected; a shorter entry, for example 9 digits, passes on
            // to the request.
            if (user_mobile.getText().toString().length() > 10) {
                ShowMessages.showErrorMessage("Mobile No. must be 10 digits", MobileVerificationActivity.this);
            } else if (loginBy != null && !loginBy.isEmpty() && !loginBy.equals("null")) {
                if (CheckNetwork.isInternetAvailable(MobileVerificationActivity.this)) {
                    if (loginBy.equals("google")) {
                        // Compares the label text with this exact string, so changing the label in
                        // code or layout changes which step runs.
                        if (user_mobile_verify_button.getText().equals("Verify OTP")) {
                            if (!user_otp.getText().toString().equals("")) {
                                LoginbyGoogleWithOTP();
                            } else {
                                ShowMessages.showErrorMessage("Enter OTP", MobileVerificationActivity.this);
                            }
                        } else {
                            LoginbyGoogleWithoutOTP();
                        }
                    }
                    if (loginBy.equals("facebook")) {
                        if (user_mobile_verify_button.getText().equals("Verify OTP")) {
                            if (!user_otp.getText().toString().equals("")) {
                                LoginbyFacebookWithOTP();
                            } else {
                                ShowMessages.showErrorMessage("Enter OTP", MobileVerificationActivity.this);
                            }
                        } else {
                            LoginbyFacebookWithoutOTP();
                        }
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", MobileVerificationActivity.this);
                }
            }
        } else {
            ShowMessages.showErrorMessage("Enter Mobile Number", MobileVerificationActivity.this);
        }
    }

    /**
     * Builds the first-step Google body with an empty otp and the number prefixed with +91, so
     * "1234567890" becomes "+911234567890", and hands it to a new presenter.
     */
    private void LoginbyGoogleWithoutOTP() {
        JSONObject object = new JSONObject();
        try {
            object.put("otp", "");
            object.put("googleId", googleid);
            object.put("name", name);
            object.put("email", email);
            object.put("avatar", avatar);
            object.put("mobile", "+91" + user_mobile.getText().toString());
            object.put("gcm", gcm);
            // Sent as typed, possibly empty; referUserToken from preferences is not part of this
            // body.
            object.put("referBy", user_referral.getText().toString());
            object.put("device_id", device_id);
            object.put("state", state);
            object.put("country_code", country_code);
            object.put("vendorName", vendorName);
            object.put("vendorID", vendorID);
            object.put("campaign", campaign);
            object.put("lat", lat);
            object.put("lng", lng);
            object.put("platform", platform);
            object.put("osVersion", osVersion);
            object.put("city", city);
            object.put("onesignalID", onesignalID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new presenter is built for each request and receives this activity as both the context
        // and the view argument.
        mobileVerificationActivityPresenter = new MobileVerificationActivityPresenter(MobileVerificationActivity.this, this);
        mobileVerificationActivityPresenter.LoginbyGoogleWithoutOTP(object);

    }

    /**
     * Second-step Google body: the same fields as the first step, but otp carries the code the
     * user typed.
     */
    private void LoginbyGoogleWithOTP() {
        JSONObject object = new JSONObject();
        try {
            object.put("googleId", googleid);
            object.put("name", name);
            object.put("email", email);
            object.put("avatar", avatar);
            object.put("otp", user_otp.getText().toString());
            object.put("mobile", "+91" + user_mobile.getText().toString());
            object.put("gcm", gcm);
            object.put("referBy", user_referral.getText().toString());
            object.put("device_id", device_id);
            object.put("state", state);
            object.put("country_code", country_code);
            object.put("vendorName", vendorName);
            object.put("vendorID", vendorID);
            object.put("campaign", campaign);
            object.put("lat", lat);
            object.put("lng", lng);
            object.put("platform", platform);
            object.put("osVersion", osVersion);
            object.put("city", city);
            object.put("onesignalID", onesignalID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mobileVerificationActivityPresenter = new MobileVerificationActivityPresenter(MobileVerificationActivity.this, this);
        mobileVerificationActivityPresenter.LoginbyGoogleWithOTP(object);

    }

    /**
     * First-step Facebook body; keyed by facebookId instead of googleId, otherwise the same fields
     * as the Google first step.
     */
    private void LoginbyFacebookWithoutOTP() {
        JSONObject object = new JSONObject();
        try {
            object.put("otp", "");
            object.put("facebookId", facebook_id);
            object.put("name", name);
            object.put("email", email);
            object.put("avatar", avatar);
            // put replaces an existing key, so this empty mobile is overwritten by the next line
            // and only the +91 number is sent.
            object.put("mobile", "");
            object.put("mobile", "+91" + user_mobile.getText().toString());
            object.put("gcm", gcm);
            object.put("referBy", user_referral.getText().toString());
            object.put("device_id", device_id);
            object.put("state", state);
            object.put("country_code", country_code);
            object.put("vendorName", vendorName);
            object.put("vendorID", vendorID);
            object.put("campaign", campaign);
            object.put("lat", lat);
            object.put("lng", lng);
            object.put("platform", platform);
            object.put("osVersion", osVersion);
            object.put("city", city);
            object.put("onesignalID", onesignalID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mobileVerificationActivityPresenter = new MobileVerificationActivityPresenter(MobileVerificationActivity.this, this);
        mobileVerificationActivityPresenter.LoginbyFacebookWithoutOTP(object);

    }

    /**
     * Second-step Facebook body carrying the typed OTP under otp.
     */
    private void LoginbyFacebookWithOTP() {
        JSONObject object = new JSONObject();
        try {
            object.put("facebookId", facebook_id);
            object.put("name", name);
            object.put("email", email);
            object.put("avatar", avatar);
            object.put("otp", user_otp.getText().toString());
            object.put("mobile", "+91" + user_mobile.getText().toString());
            object.put("gcm", gcm);
            object.put("referBy", user_referral.getText().toString());
            object.put("device_id", device_id);
            object.put("state", state);
            object.put("country_code", country_code);
            object.put("vendorName", vendorName);
            object.put("vendorID", vendorID);
            object.put("campaign", campaign);
            object.put("lat", lat);
            object.put("lng", lng);
            object.put("platform", platform);
            object.put("osVersion", osVersion);
            object.put("city", city);
            object.put("onesignalID", onesignalID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mobileVerificationActivityPresenter = new MobileVerificationActivityPresenter(MobileVerificationActivity.this, this);
        mobileVerificationActivityPresenter.LoginbyFacebookWithOTP(object);

    }

    /**
     * Handles the first-step Facebook reply. If there is an errors array, it shows each message.
     * Otherwise it switches the screen to OTP entry, starts a 30-second resend countdown and shows
     * the server's message.
     */
    @Override
    public void onFacebookLoginWithoutOTPResponse(JSONObject responce) {
        try {
            if (responce.has("errors")) {
                // errors is read as a string and re-parsed into an array; an entry without message
                // throws, and the catch ends the loop.
                JSONArray jsonarray = new JSONArray(responce.getString("errors"));
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    String code = jsonobject.getString("message");
                    ShowMessages.showErrorMessage(code, MobileVerificationActivity.this);
                }
            } else {
                // data is parsed, serialised and parsed again before loginRegisterWithFB is read.
                // json4 is not used later, but getString("user") throws when user is absent, which
                // skips the switch to OTP entry.
                String str = new JSONObject(responce.getString("data")).toString();
                String str2 = new JSONObject(str).getString("loginRegisterWithFB");
                JSONObject json3 = new JSONObject(str2);
                JSONObject json4 = new JSONObject(json3.getString("user"));
                user_otp.setVisibility(View.VISIBLE);
                resend_otp_layout.setVisibility(View.VISIBLE);
                // mobileVerify reads this label as the flag to send the OTP step next.
                user_mobile_verify_button.setText("Verify OTP");
                // 30000 ms in total with 1000 ms ticks; a tick at l = 29998 shows "RESEND IN 29
                // SECS" because l / 1000 truncates.
                final CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Hides llotp on every tick; the Google version of this timer leaves it
                        // alone.
                        llotp.setVisibility(View.GONE);
                        long second = l / 1000;
                        resend_otp_layout.setText("RESEND IN " + second + " SECS");
                        // Disabled for the whole countdown, so the restart in the listener below
                        // can only be reached after onFinish re-enables the view.
                        resend_otp_layout.setEnabled(false);
                        resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.resend_otp_white_button));
                        resend_otp_layout.setTextColor(Color.parseColor("#bebebe"));
                    }

                    @Override
                    public void onFinish() {
                        resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.green_strock_without_corner));
                        resend_otp_layout.setTextColor(Color.parseColor("#3aa829"));
                        resend_otp_layout.setText("RESEND OTP");
                        resend_otp_layout.setEnabled(true);
                    }
                };
                countDownTimer.start();
                // Replaces the activity-level onClick routing for this view, so a resend now goes
                // straight to the Facebook first step.
                resend_otp_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                            LoginbyFacebookWithoutOTP();
                            resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.resend_otp_white_button));
                            resend_otp_layout.setTextColor(Color.parseColor("#bebebe"));
                            // Restarts the same timer, which disables the view again on its first
                            // tick.
                            countDownTimer.start();

                        } else {
                            ShowMessages.showErrorMessage("No internet connection detected.", MobileVerificationActivity.this);

                        }

                    }
                });

                // The message is read from inside loginRegisterWithFB, alongside token and user.
                ShowMessages.showSuccsessMessage(json3.getString("message"), MobileVerificationActivity.this);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Handles the second-step Google reply. On errors it shows each message and sends one
     * registration_failed AppsFlyer event per error. On success it stores the token and user, logs
     * the sign-up to CleverTap and AppsFlyer, and replaces this screen with MainActivity.
     */
    @Override
    public void onGoogleLoginResponse(JSONObject responce) {
        try {
            if (responce.has("errors")) {
                JSONArray jsonarray = new JSONArray(responce.getString("errors"));
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    String code = jsonobject.getString("message");
                    ShowMessages.showErrorMessage(code, MobileVerificationActivity.this);
                    Map<String, Object> map = new HashMap<>();
                    map.put("is_facebook", 0);
                    map.put("is_google", 1);
                    map.put("is_email", 0);
                    // The trimmed length decides is_referred, while referred_by keeps the
                    // untrimmed text.
                    if (user_referral.getText().toString().trim().length() > 0) {
                        map.put("is_referred", 1);
                        map.put("referred_by", user_referral.getText().toString());
                    } else {
                        map.put("is_referred", 0);
                    }

                    map.put("google_id", googleid);
                    map.put("device_id", Others.getDeviceId(MobileVerificationActivity.this));
                    map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    // Empty string when no userID is stored.
                    map.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "registration_failed", map);
                }
            } else {
                // Gson maps the same data into the typed model whose user is stored as user
                // details; the JSONObject path below supplies token, name and _id.
                RegistrationResponse registrationResponse = new Gson().fromJson(responce.getString("data"), RegistrationResponse.class);
                String str = new JSONObject(responce.getString("data")).toString();
                String str2 = new JSONObject(str).getString("loginRegisterWithGoogle");

                JSONObject json3 = new JSONObject(str2);
                JSONObject json4 = new JSONObject(json3.getString("user"));

                //Save user data
                prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("TOKEN", json3.getString("token"));
                editor.putString("NAME", json4.getString("name"));
                // commit writes synchronously, so the token and name are on disk before
                // MainActivity starts.
                editor.commit();
                // The token is stored twice: in the USER_TOKEN file above and through
                // PreferenceManager, the store init reads it from.
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), json3.getString("token")).save();
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), registrationResponse.getLoginRegisterWithGoogle().getUser()).save();

                Map<String, Object> map = new HashMap<>();
                map.put("userID", json4.getString("_id"));
                map.put("is_facebook", 0);
                map.put("is_google", 1);
                map.put("is_email", 0);
                if (user_referral.getText().toString().trim().length() > 0) {
                    map.put("is_referred", 1);
                    map.put("referred_by", user_referral.getText().toString());
                } else {
                    map.put("is_referred", 0);
                }

                map.put("google_id", googleid);
                map.put("device_id", Others.getDeviceId(MobileVerificationActivity.this));
                map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                // The three empty strings and "yes" are passed as given; "google" marks the
                // sign-up source.
                CleverTapEvents.singnUpSuccess(email, user_mobile.getText().toString(), user_referral.getText().toString(), "", "", "", "google", "yes", MobileVerificationActivity.this);
                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "registration_successful", map);

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // first_register=YES tells MainActivity the user has just registered.
                intent.putExtra("first_register", "YES");
                startActivity(intent);
                // finish removes this screen, so Back from MainActivity does not return to
                // verification.
                finish();


            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Handles the first-step Google reply. On errors it shows each message. On success it reveals
     * the OTP field, relabels the button and runs the same 30-second resend countdown as the
     * Facebook version, without showing a success message.
     */
    @Override
    public void onGoogleLoginWithoutOTPResponse(JSONObject responce) {
        try {
            if (responce.has("errors")) {
                JSONArray jsonarray = new JSONArray(responce.getString("errors"));
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    ShowMessages.showErrorMessage(jsonobject.getString("message"), MobileVerificationActivity.this);
                }
            } else {
                String str = new JSONObject(responce.getString("data")).toString();
                String str2 = new JSONObject(str).getString("loginRegisterWithGoogle");
                JSONObject json3 = new JSONObject(str2);
                // Not used afterwards, but a missing user throws here and skips the switch to OTP
                // entry.
                JSONObject json4 = new JSONObject(json3.getString("user"));
                user_otp.setVisibility(View.VISIBLE);
                resend_otp_layout.setVisibility(View.VISIBLE);
                user_mobile_verify_button.setText("Verify OTP");
                final CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long l) {
                        long second = l / 1000;
                        resend_otp_layout.setText("RESEND IN " + second + " SECS");
                        resend_otp_layout.setEnabled(false);
                        resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.resend_otp_white_button));
                        resend_otp_layout.setTextColor(Color.parseColor("#bebebe"));
                    }

                    @Override
                    public void onFinish() {
                        resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.green_strock_without_corner));
                        resend_otp_layout.setTextColor(Color.parseColor("#3aa829"));
                        resend_otp_layout.setText("RESEND OTP");
                        resend_otp_layout.setEnabled(true);
                    }
                };

                countDownTimer.start();
                // From here on, a resend goes straight to the Google first step and no longer
                // passes through onClick.
                resend_otp_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                            LoginbyGoogleWithoutOTP();
                            countDownTimer.start();
                            resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.resend_otp_white_button));
                            resend_otp_layout.setTextColor(Color.parseColor("#bebebe"));
                        } else {
                            ShowMessages.showErrorMessage("No internet connection detected.", MobileVerificationActivity.this);

                        }

                    }
                });
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Required by enableAutoManage; connection failures of both Google clients are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Handles the second-step Facebook reply; it follows onGoogleLoginResponse, but each failure
     * event also carries error_message and no user_id.
     */
    @Override
    public void onFacebookLoginResponse(JSONObject responce) {

        try {
            if (responce.has("errors")) {
                JSONArray jsonarray = new JSONArray(responce.getString("errors"));
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    String code = jsonobject.getString("message");
                    ShowMessages.showErrorMessage(code, MobileVerificationActivity.this);
                    Map<String, Object> map = new HashMap<>();
                    map.put("is_facebook", 1);
                    map.put("is_google", 0);
                    map.put("is_email", 0);
                    map.put("error_message", code);
                    if (user_referral.getText().toString().trim().length() > 0) {
                        map.put("is_referred", 1);
                        map.put("referred_by", user_referral.getText().toString());
                    } else {
                        map.put("is_referred", 0);
                    }

                    map.put("facebook_id", facebook_id);
                    map.put("device_id", Others.getDeviceId(MobileVerificationActivity.this));
                    map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "registration_failed", map);

                }
            } else {
                String str = new JSONObject(responce.getString("data")).toString();
                String str2 = new JSONObject(str).getString("loginRegisterWithFB");
                JSONObject json3 = new JSONObject(str2);
                JSONObject json4 = new JSONObject(json3.getString("user"));
                //Save user data
                prefs = getApplicationContext().getSharedPreferences(".USER_TOKEN", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("TOKEN", json3.getString("token"));
                editor.putString("NAME", json4.getString("name"));
                editor.commit();
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), json3.getString("token")).save();
                // Parsed after the token is saved. Gson signals malformed data with a runtime
                // exception, not a JSONException, so this catch does not handle it.
                RegistrationResponse registrationResponse = new Gson().fromJson(responce.getString("data"), RegistrationResponse.class);
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), registrationResponse.getLoginRegisterWithFB().getUser()).save();
                CleverTapEvents.updateUserProfile();

                Map<String, Object> map = new HashMap<>();
                map.put("userID", json4.getString("_id"));
                map.put("is_facebook", 1);
                map.put("is_google", 0);
                map.put("is_email", 0);
                if (user_referral.getText().toString().trim().length() > 0) {
                    map.put("is_referred", 1);
                    map.put("referred_by", user_referral.getText().toString());
                } else {
                    map.put("is_referred", 0);
                }

                map.put("facebook_id", facebook_id);
                map.put("device_id", Others.getDeviceId(MobileVerificationActivity.this));
                map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                // Same sign-up call as the Google path, with "fb" as the source.
                CleverTapEvents.singnUpSuccess(email, user_mobile.getText().toString(), user_referral.getText().toString(), "", "", "", "fb", "yes", MobileVerificationActivity.this);
                CleverTapEvents.updateUserProfile();
                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "registration_successful", map);

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // The same first-registration flag the Google path passes to MainActivity.
                intent.putExtra("first_register", "YES");
                startActivity(intent);
                finish();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
