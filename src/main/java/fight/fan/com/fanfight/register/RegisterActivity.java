/*
 * Registration screen that signs a user up by email and password with a mobile OTP step, or
 * through Google or Facebook sign-in. Each path fills the one shared userDetails object and hands
 * it to RegisterActivityPresenter. On creation it wires the views and starts Google hint pickers
 * that prefill the email and then the mobile number. It also reads stored tokens and device data,
 * and watches a Firebase flag that shows a blocking maintenance dialog. Email registration
 * validates the form and Register sends the details; when onOtpResponse arrives, the full-screen
 * OTP dialog opens, and a four-digit entry reuses the same userDetails with the code added for
 * verifyOTP.
 */
package fight.fan.com.fanfight.register;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appolica.flubber.Flubber;
import com.bumptech.glide.Glide;
import com.chaos.view.PinView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.CustomLoader;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.model.AppFlyerHelper;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity that is also the presenter's view, the click listener for the register, Google,
 * Facebook and show-password controls, and the receiver of connection failures for its
 * auto-managed Google API clients.
 */
public class RegisterActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
        RegisterActivityViewInterface, View.OnClickListener {

    @BindView(R.id.FrameLayout1)
    RelativeLayout FrameLayout1;
    @BindView(R.id.fb)
    Button fb;
    @BindView(R.id.tnc)
    LinearLayout tnc;
    @BindView(R.id.register_page_layout)
    FrameLayout register_page_layout;
    @BindView(R.id.fb_login_button)
    LoginButton fb_loginButton;
    @BindView(R.id.register_button)
    Button register_button;
    @BindView(R.id.showPasswordText)
    ImageView showPasswordText;
    @BindView(R.id.btn_google_sign_in)
    Button btn_google_sign_in;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.user_email)
    EditText user_email;
    @BindView(R.id.user_password)
    EditText user_password;
    @BindView(R.id.user_referral)
    EditText user_referral;
    @BindView(R.id.user_mobile)
    EditText user_mobile;

    /**
     * Request code sent with the Google sign-in intent and matched in onActivityResult; the hint
     * pickers use 1001 for the phone number and 1002 for the email instead.
     */
    private static final int RC_SIGN_IN = 100;
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1;
    /**
     * The Firebase reference and its listener are kept as fields so onDestroy can detach the
     * listener from the same reference.
     */
    DatabaseReference myRef;
    ValueEventListener serverStatusListener;
    /**
     * Single request object reused by every registration path. Register fills it, and
     * RegisterWithOTP later only adds the code, so the OTP step relies on the fields left by the
     * preceding Register call.
     */
    private UserDetails userDetails;
    Boolean ServerStatus;
    private CallbackManager callbackManager;
    String referUserToken = "";
    TextView error_text;
    PinView pinView;
    RegisterActivityPresenter registerActivityPresenter;
    private GoogleApiClient mGoogleApiClient, mCredentialsApiClient;
    GoogleSignInOptions gso;
    String useremail, displayName, avatar, googleId, device_id, platform, country_code,
            state, vendorName, lat, lng, email, name, password, osVersion, vendorID, campaign, onesignalID, gcm, city;
    AlertDialog alertDialog;
    SharedPreferences prefs;
    /**
     * handleSignInResult sets this to true just before testing it, which sends each successful
     * Google sign-in straight to LoginbyGoogle.
     */
    private boolean isOnStart = false;
    SpannableString content;
    CustomLoader loader;
    NoInternetDialog loaderr;
    private Button verify;
    /**
     * Last OTP dialog shown, checked in onOtpResponse so that a second response does not stack
     * another dialog over one that is still open.
     */
    Dialog verifyDialog;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback manager must exist before init, because initializeFacebook registers the
        // login button with it and onActivityResult forwards results to it.
        callbackManager = CallbackManager.Factory.create();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.register_layout);
        // Binding must follow setContentView and come before init, since generateID and
        // initializeFacebook use the bound views.
        ButterKnife.bind(this);

        init();
        loaderr = new NoInternetDialog(this, "Please wait...");
    }

    private void init() {
        // The Google client is built first because requestHintEmail stops and disconnects it;
        // reversing these calls would dereference a null client.
        setUpGoogleClient();
        getPermisstion();
        final TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Launching the email hint picker here starts a chain in which onActivityResult later
            // opens the phone hint picker. A failed launch is only logged, and the form stays
            // empty.
            requestHintEmail();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
        userDetails = new UserDetails();
        loader = new CustomLoader(this, "Please wait...");
        // The presenter is created before initializeFacebook, whose success callback calls it.
        registerActivityPresenter = new RegisterActivityPresenter(this, this);
        initializeFacebook();
        generateID();
        getAllSharePreference();
        // The maintenance watcher starts last, after the views, loader and presenter exist.
        getFirebaseDatabaseValue();
    }

    /**
     * Strips a country code from a hint-picker number. A value longer than ten characters loses
     * its plus signs and then its first two characters, so "+919876543210" becomes "919876543210"
     * and then "9876543210". Ten characters or fewer are returned unchanged.
     */
    public String phoeNumberWithOutCountryCode(String mPhoneNumber) {
        if (mPhoneNumber.length() > 10)
            return mPhoneNumber.replaceAll("\\+", "").substring(2);
        else
            return mPhoneNumber;
    }

    /**
     * Returns the last standalone four-digit group in the text, or an empty string when there is
     * none. For "code 1234 ref 5678" the loop ends holding "5678", while "12345" matches nothing
     * because of the word boundaries.
     */
    private String parseCode(String message) {
        Pattern p = Pattern.compile("\\b\\d{4}\\b");
        Matcher m = p.matcher(message);
        String code = "";
        while (m.find()) {
            code = m.group(0);
        }
        return code;
    }

    /**
     * The single prefs field is reused: it first reads the GCM id from the "GCM_ID" file, then
     * points at "REFER_USER_TOKEN" for the referral token, and keeps that second file. Missing
     * keys leave gcm and referUserToken null.
     */
    private void getAllSharePreference() {
        prefs = getApplicationContext().getSharedPreferences("GCM_ID", 0);
        gcm = prefs.getString("gcmID", null);
        prefs = getApplicationContext().getSharedPreferences("REFER_USER_TOKEN", 0);
        referUserToken = prefs.getString("referUserToken", null);
        device_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        platform = "android " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        osVersion = Others.getOS();
        // When no AppFlyerHelper object is stored, campaign, vendor name and vendor id keep their
        // previous values, which are null on first run.
        AppFlyerHelper appFlyerHelper = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAppflyerdata(), AppFlyerHelper.class);
        if (appFlyerHelper != null) {
            campaign = appFlyerHelper.getAf_status();
            vendorName = appFlyerHelper.getCampaning_name();
            vendorID = appFlyerHelper.getAdvertising_id();
        }
        onesignalID = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getOnesignalid(), null);
    }

    private void generateID() {
        // Looks up the terms layout again even though ButterKnife already bound it; the same view
        // comes back.
        tnc = (LinearLayout) findViewById(R.id.tnc);

        user_email.setTextColor(Color.parseColor("#3C3C3C"));
        user_referral.setTextColor(Color.parseColor("#3C3C3C"));
        user_password.setTextColor(Color.parseColor("#3C3C3C"));
        user_mobile.setTextColor(Color.parseColor("#3C3C3C"));

        // Register, Google and show-password clicks all go to this activity's onClick, which
        // dispatches on the view id.
        register_button.setOnClickListener(this);
        btn_google_sign_in.setOnClickListener(this);
        showPasswordText.setOnClickListener(this);
        fb_loginButton.setOnClickListener(this);
        // The Facebook LoginButton is stripped of its text and icon; the visible fb button
        // triggers it through performClick in onClick.
        fb_loginButton.setText("");
        fb_loginButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        fb_loginButton.setReadPermissions(Arrays.asList("public_profile"));
        fb_loginButton.setReadPermissions(Arrays.asList("email"));
        fb.setOnClickListener(this);
        loadAnimation();

        tnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page key is saved to preferences before the static page activity starts.
                PreferenceManager.getFanFightManager().addString("static_page", "terms").save();
                startActivity(new Intent(RegisterActivity.this, WebViewForStaticPages.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The Google and Facebook paths check connectivity here before launching their flows; the
        // register path makes its own network check after validating the form.
        switch (v.getId()) {
            case R.id.register_button:
                register_buttonOnClick(v);
                break;

            case R.id.btn_google_sign_in:
                if (CheckNetwork.isInternetAvailable(getApplicationContext()))
                    btn_google_sign_in_OnClick(v);
                else
                    ShowMessages.showErrorMessage("No internet connection detected.", this);
                break;

            case R.id.fb:
                if (CheckNetwork.isInternetAvailable(getApplicationContext()))
                    fb_loginButton.performClick();
                else
                    ShowMessages.showErrorMessage("No internet connection detected.", this);
                break;

            case R.id.showPasswordText:
                // Toggles the mask. An input type equal to 129 switches to visible-password text
                // with the hide icon; any other type switches back to the masked password type
                // with the eye icon.
                if (user_password.getInputType() == 129) {
                    user_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showPasswordText.setImageDrawable(getResources().getDrawable(R.drawable.eye_hide));
                } else {
                    user_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showPasswordText.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                }
                break;
        }
    }

    /**
     * Resends the OTP by repeating the form checks and, if they pass, running Register again with
     * the current field values. The order is: empty fields first, then a password shorter than 6,
     * then a mobile length other than 10, then connectivity.
     */
    private void resend_otp_layout_buttonOnClick(View v) {
        password = user_password.getText().toString();
        email = user_email.getText().toString().trim();
        if (!password.trim().equals("") && !email.trim().equals("") && !user_mobile.getText().toString().trim().equals("")) {
            if (password.trim().length() < 6) {
                ShowMessages.showErrorMessage("Password should contain 6 or more characters.", this);
            } else if (user_mobile.getText().toString().length() != 10) {
                ShowMessages.showErrorMessage("Enter a valid mobile number.", this);
            } else if (CheckNetwork.isInternetAvailable(this)) {
                Toast.makeText(this, "Otp Resend", Toast.LENGTH_LONG).show();
                checkValid_for_otp_resend();
            } else
                ShowMessages.showErrorMessage("No internet connection detected.", this);
        } else
            ShowMessages.showErrorMessage("Please Enter All Details.", this);
    }

    private void checkValid_for_otp_resend() {
        if (Others.isValidEmail(email.toLowerCase()))
            Register(name, email.toLowerCase(), password);
        else
            ShowMessages.showErrorMessage("Email Should contain @ and '.' & no CAPITAL LETTER's and no SPACE", this);
    }

    private void btn_google_sign_in_OnClick(View view) {
        // The sign-in result comes back to onActivityResult under RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no connection every result is dropped, Facebook's included, because the callback
        // manager is only reached inside this branch.
        if (CheckNetwork.isInternetAvailable(this)) {
            // Every result is offered to the Facebook callback manager before the request-code
            // checks below.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            } else if (requestCode == 1001) {
                if (resultCode == RESULT_OK) {
                    // A phone hint was picked; the credential id is the number, trimmed to ten
                    // digits by phoeNumberWithOutCountryCode.
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    user_mobile.setText(phoeNumberWithOutCountryCode(credential.getId()));
                }
            } else if (requestCode == 1002) {  // email hint picked; ask for the phone number next
                if (resultCode == RESULT_OK) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    user_email.setText(credential.getId());
                    try {
                        // The phone picker opens only after an email was chosen, so cancelling the
                        // email picker also skips the phone hint.
                        requestHint();
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else
            ShowMessages.showErrorMessage("No internet connection detected.", this);
    }

    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            useremail = acct.getEmail();
            displayName = acct.getDisplayName();
            isOnStart = true;
            // A missing photo URL becomes an empty avatar string instead of being converted with
            // toString.
            if (acct.getPhotoUrl() == null || acct.getPhotoUrl().equals("null"))
                avatar = "";
            else
                avatar = acct.getPhotoUrl().toString();

            googleId = acct.getId();
            // Because isOnStart was set just above, every successful sign-in takes this branch; a
            // failed result does nothing at all.
            if (isOnStart)
                LoginbyGoogle(acct);
            else {
                user_email.setText(useremail);
                isOnStart = true;
            }
        }
    }

    //for google registration
    private void LoginbyGoogle(GoogleSignInAccount signinAcct) {
        // Fills the shared userDetails from the Google account, with an empty mobile and fixed
        // "0.0" coordinates, then sends it through registerThroughGoogle.
        userDetails.setName(signinAcct.getDisplayName());
        userDetails.setGoogleId(signinAcct.getId());
        userDetails.setEmail(signinAcct.getEmail());
        if (signinAcct.getPhotoUrl() == null)
            userDetails.setAvatar("");
        else
            userDetails.setAvatar(signinAcct.getPhotoUrl().toString());
        userDetails.setDevice_id(Others.getDeviceId(RegisterActivity.this));
        userDetails.setMobile("");
        userDetails.setGcm(gcm);
        userDetails.setReferBy(user_referral.getText().toString());
        userDetails.setState(state);
        userDetails.setCountry_code(country_code);
        userDetails.setVendorName(vendorName);
        userDetails.setVendorID(vendorID);
        userDetails.setCampaign(campaign);
        userDetails.setLat("0.0");
        userDetails.setLng("0.0");
        userDetails.setPlatform(Others.getPlatform());
        userDetails.setOsVersion(Others.getOS());
        userDetails.setCity(city);
        userDetails.setOnesignalID(onesignalID);
        registerActivityPresenter.registerThroughGoogle(userDetails);
        // The sign-up event is logged right after the request is handed to the presenter, without
        // waiting for its outcome.
        CleverTapEvents.singnUp(userDetails.getEmail(), userDetails.getMobile(), userDetails.getReferBy(),
                "", "", "", "google", "", RegisterActivity.this);
    }

    /**
     * A blank password, email or mobile gives one shared message. After that, a password under 6
     * characters, a trimmed mobile not exactly 10 characters long, and a mobile containing ten
     * zeros each stop with their own message. Only a valid form with a connection goes on to
     * checkValid without an OTP.
     */
    private void register_buttonOnClick(View view) {
        password = user_password.getText().toString();
        email = user_email.getText().toString().trim();
        if (!password.trim().equals("") && !email.trim().equals("") && !user_mobile.getText().toString().trim().equals("")) {
            if (password.trim().length() < 6) {
                ShowMessages.showErrorMessage("Password must be at least 6 characters", this);
            } else if (user_mobile.getText().toString().trim().length() != 10) {
                ShowMessages.showErrorMessage("Mobile No. must be 10 digits", this);
            } else if (user_mobile.getText().toString().trim().contains("0000000000")) {
                ShowMessages.showErrorMessage("Please enter valid Mobile No.", this);
            } else if (CheckNetwork.isInternetAvailable(this)) {
                // Any mode string other than "OTP" makes checkValid call Register, so this starts
                // the first registration, which carries no code.
                checkValid("", "without otp");
            } else
                ShowMessages.showErrorMessage("No internet connection detected.", this);
        } else
            ShowMessages.showErrorMessage("Please Enter All Details", this);
    }

    /**
     * Two callers use this: the form passes an empty code with "without otp", and the OTP dialog
     * passes the pin with "OTP". In OTP mode an empty code re-enables the verify button and shows
     * "Enter OTP" instead of sending. An invalid email stops either mode.
     */
    public void checkValid(String otp, String str) {
        if (Others.isValidEmail(email.toLowerCase())) {
            if (str.equals("OTP")) {
                if (!otp.equals("")) {
                    RegisterWithOTP(name, email.toLowerCase(), password, otp);
                } else {
                    enableVerify();
                    showErrorText("Enter OTP");
                }
            } else {
                Register(name, email.toLowerCase(), password);
            }
        } else
            ShowMessages.showErrorMessage("Email Should contain @ and '.' & no CAPITAL LETTER's", this);
    }

    private void RegisterWithOTP(String name, String email, String password, String otp) {
        // The keyboard is hidden against the main layout's window token before the verification
        // request is sent.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow
                (register_page_layout.getWindowToken(), 0);
        // Only the code is added. The rest of userDetails still holds what Register set, so
        // verifyOTP receives those same details plus the code.
        userDetails.setOtp(otp);
        registerActivityPresenter.verifyOTP(userDetails);
    }

    private void Register(String name, String email, String password) {
        String[] emailParts = email.split("@");
        String username = emailParts[0];
        userDetails.setName(username.toString());
        userDetails.setEmail(email);
        userDetails.setDevice_id(Others.getDeviceId(RegisterActivity.this));
        // The mobile gets a fixed "+91" prefix, so "9876543210" is sent as "+919876543210".
        userDetails.setMobile("+91" + user_mobile.getText().toString());
        userDetails.setGcm(gcm);
        userDetails.setReferBy(user_referral.getText().toString());
        userDetails.setState(state);
        userDetails.setCountry_code(country_code);
        userDetails.setVendorName(vendorName);
        userDetails.setVendorID(vendorID);
        userDetails.setCampaign(campaign);
        userDetails.setLat(lat);
        userDetails.setLng(lng);
        userDetails.setPlatform(Others.getPlatform());
        userDetails.setOsVersion(Others.getOS());
        userDetails.setCity(city);
        // The code is cleared so this request carries no OTP, even when an earlier verification
        // attempt set one on the shared object.
        userDetails.setOtp("");
        userDetails.setIdentity(email);
        userDetails.setPassword(password);
        userDetails.setOnesignalID(onesignalID);
        registerActivityPresenter.registerWithPassword(userDetails);
        // As with Google, the event is logged with the method label "email" as soon as the request
        // is handed over.
        CleverTapEvents.singnUp(userDetails.getEmail(), userDetails.getMobile(), userDetails.getReferBy(),
                "", "", "", "email", "", RegisterActivity.this);
    }

    @Override
    public void showSnakbar(String message, Activity activity) {
        ShowMessages.showSuccsessMessage(message, activity);
    }

    @Override
    public void setUpGoogleClient() {
        // Requesting email makes the account's address available to handleSignInResult.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    //////// for registration through facebook
    @Override
    public void onFacebookResponse(UserDetails userDetails) {
        // Only the name, Facebook id, email and avatar come from the presenter's result. This path
        // forces the location and campaign fields to "-" and the coordinates to "0.0".
        this.userDetails.setName(userDetails.getName());
        this.userDetails.setFacebookId(userDetails.getFacebookId());
        this.userDetails.setEmail(userDetails.getEmail());
        this.userDetails.setAvatar(userDetails.getAvatar());
        this.userDetails.setDevice_id(Others.getDeviceId(RegisterActivity.this));
        this.userDetails.setMobile("");
        this.userDetails.setGcm(gcm);
        this.userDetails.setReferBy(user_referral.getText().toString());
        this.userDetails.setState("-");
        this.userDetails.setCountry_code("-");
        this.userDetails.setVendorName("-");
        this.userDetails.setVendorID("-");
        this.userDetails.setCampaign("-");
        this.userDetails.setLat("0.0");
        this.userDetails.setLng("0.0");
        this.userDetails.setPlatform(Others.getPlatform());
        this.userDetails.setOsVersion(Others.getOS());
        this.userDetails.setCity("-");
        this.userDetails.setOnesignalID(onesignalID);
        registerActivityPresenter.sendFacebookRegistrationRequest(this.userDetails);
        CleverTapEvents.singnUp(userDetails.getEmail(), userDetails.getMobile(), userDetails.getReferBy(),
                "", "", "", "fb", "", RegisterActivity.this);
    }

    @Override
    public void hideProgress() {
        // Hides the loader created in init; a call before init would reach a null loader.
        loader.hide();
    }

    public void getFirebaseDatabaseValue() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // The "serverDownNew" value is read as a Boolean, and the listener keeps firing on every
        // later change until onDestroy removes it.
        myRef = database.getReference("serverDownNew");
        // Read from the database
        myRef.addValueEventListener(serverStatusListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                ServerStatus = dataSnapshot.getValue(Boolean.class);
                Log.d("", "Value is: " + ServerStatus);
                // Boolean.TRUE.equals handles an absent node: a null value counts as not in
                // maintenance and dismisses any open dialog.
                if (Boolean.TRUE.equals(ServerStatus)) {
                    // get view object
                    LayoutInflater layoutInflater = LayoutInflater.from(RegisterActivity.this);
                    View promptView = layoutInflater.inflate(R.layout.banned_states_layout, null);
                    // alert builder
                    android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(RegisterActivity.this);
                    // set view to builder
                    alertDialogBuilder.setView(promptView);
                    TextView title = (TextView) promptView.findViewById(R.id.not_allow_states_msg);
                    TextView text = (TextView) promptView.findViewById(R.id.fanfight_text);
                    Button button = (Button) promptView.findViewById(R.id.ok_button);
                    button.setVisibility(View.GONE);
                    text.setText("Maintenance");
                    title.setText("We are undergoing maintenance and will be back online soon- better than before!");
                    ImageView view = (ImageView) promptView.findViewById(R.id.GifImageView);
                    Glide.with(getApplicationContext()).load("https://images.sportsapp.example/maintenance.gif").into(view);
                    // With cancelling off and its OK button hidden, the dialog can only be closed
                    // by this listener when the flag turns false.
                    alertDialogBuilder.setCancelable(false);
                    alertDialog = alertDialogBuilder.create();
                    // Showing a dialog for an activity that is already finishing would fail, so it
                    // is skipped then.
                    if (!isFinishing()) {
                        alertDialog.show();
                    }
                } else {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Failed to read value
                Log.w("", "Failed to read value.", databaseError.toException());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaches the server-status listener so Firebase stops calling into a destroyed activity
        // and its dialog.
        if (myRef != null && serverStatusListener != null)
            myRef.removeEventListener(serverStatusListener);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    public void getPermisstion() {
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of using the default back handling.
        finish();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void navigateToActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onOtpResponse(String success) {
        // On an OTP response the loader is hidden and the verification dialog opens unless it is
        // already showing.
        hideProgress();
        // Any OTP response hides the loader. The dialog opens on the first response, or again when
        // the earlier dialog has been closed.
        if (verifyDialog == null || !verifyDialog.isShowing())
            showVerifyMobileDialog();
        if (getApplicationContext().getPackageName().equals("fight.fan.com.fanfight")) {
        }
    }

    //register the facebook login callback
    void initializeFacebook() {
        fb_loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful Facebook login only triggers the email lookup in the presenter;
                // registration itself continues in onFacebookResponse.
                registerActivityPresenter.getFacebookEmail();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    @Override
    public void onverifyOTPResponse(JSONObject object) {

    }

    public void onRefferalClick(View view) {
        // The referral field is revealed once: the click shows it, hides the ll_refferal row and
        // logs the event. Later clicks find it visible and do nothing.
        if(user_referral.getVisibility()==View.GONE){
            user_referral.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_refferal).setVisibility(View.GONE);
            CleverTapEvents.refferalClick(this);

        }
    }


    @Override
    public void onRegisterResponse(JSONObject object) {

    }

    @Override
    public void onGoogleLoginResponse(JSONObject object) {

    }

    @Override
    public void onFacebookLoginResponse(JSONObject object) {

    }


    @Override
    public void showProgress() {

    }

    // entry animation for the social sign-in buttons and the login link
    void loadAnimation() {
        // Timeline: the Facebook and Google buttons slide in from 500 ms for 2 s, ending at 2500
        // ms, and are made visible at 600 ms. The login link pops from 1200 ms to 2200 ms.
        Flubber.with()
                .animation(Flubber.AnimationPreset.SLIDE_RIGHT) // Slide type
                .duration(2000)                              // Last for 2000 milliseconds(2 second)
                .delay(500)                                 // Wait for 500 milliseconds(0.5 second) before animation
                .autoStart(true)                            // Auto starts the animation
                .createFor(fb);
        // The register button is shown at once rather than animated.
        findViewById(R.id.register_button).setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fb.setVisibility(View.VISIBLE);
                btn_google_sign_in.setVisibility(View.VISIBLE);
            }
        }, 600);

        Flubber.with()
                .animation(Flubber.AnimationPreset.SLIDE_LEFT) // Slide type
                .duration(2000)// Last for 2000 milliseconds(2 second)
                .delay(500)                                 // Wait for 500 milliseconds(0.5 second) before animation
                .autoStart(true)                            // Auto starts the animation
                .createFor(btn_google_sign_in);

        Flubber.with()
                .animation(Flubber.AnimationPreset.POP)
                .duration(1000)                              // Last for 1000 milliseconds
                .delay(1200)       // Wait for 1200 milliseconds before animation
                .autoStart(true)                           // Auto starts the animation
                .createFor(findViewById(R.id.tvlogin));

    }

    public void onLoginClick(View view) {
        // The login link is passed as a shared element under its transition name, so the scene
        // transition carries it into LoginActivity.
        startActivity(new Intent(this, LoginActivity.class), ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                findViewById(R.id.tvlogin),
                ViewCompat.getTransitionName(findViewById(R.id.tvlogin))).toBundle());
    }

    ////////// otp //////////////////////
    void showVerifyMobileDialog() {
        // A new full-screen dialog is built on each call; storing it in verifyDialog lets
        // onOtpResponse tell whether one is still showing.
        final Dialog dialog = new Dialog(RegisterActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        verifyDialog = dialog;

        //setting custom layout to dialog
        dialog.setContentView(R.layout.dialog_verify_mobile);
        // These fields are replaced on each call and are what enableVerify and showErrorText act
        // on, so those methods need this dialog to have been shown first.
        error_text = (TextView) dialog.findViewById(R.id.error_text);
        pinView = (PinView) dialog.findViewById(R.id.pinView);
        verify = (Button) dialog.findViewById(R.id.verify);
        final FrameLayout verify_page_layout = (FrameLayout) dialog.findViewById(R.id.verify_page_layout);
        TextView tvCloseDialog = (TextView) dialog.findViewById(R.id.cancle_popup);
        ImageView backscreenarrow = (ImageView) dialog.findViewById(R.id.backscreenarrow);
        ImageView ivedit = (ImageView) dialog.findViewById(R.id.ivedit);
        final TextView resend = (TextView) dialog.findViewById(R.id.resend);
        TextView tv_given_number = (TextView) dialog.findViewById(R.id.tv_given_number);

        // Counts down 30 seconds in one-second ticks with resend disabled. The label shows whole
        // seconds from integer division, so 29,400 ms left reads "RESEND IN 29 SECS". When the
        // count finishes, resend is re-enabled and restyled green.
        final CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                resend.setText("RESEND IN " + sec + " SECS");
                resend.setEnabled(false);
            }

            public void onFinish() {
                resend.setBackground(getResources().getDrawable(R.drawable.green_strock_without_corner));
                resend.setTextColor(Color.parseColor("#3aa829"));
                resend.setText("RESEND OTP");
                resend.setEnabled(true);
            }
        }.start();


        // Shows the number as typed, without the "+91" prefix that Register adds.
        tv_given_number.setText(user_mobile.getText().toString());

        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The back arrow is hidden and its click does nothing; the dialog is closed through the
        // close text or the edit icon.
        backscreenarrow.setVisibility(View.INVISIBLE);

        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Submits automatically once four characters are present. Verify is disabled first
                // so a tap cannot send the code a second time, and checkValid re-enables it for an
                // empty code.
                if (s.toString().length() >= 4) {
                    if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow
                                (verify_page_layout.getWindowToken(), 0);
                        verify.setEnabled(false);
                        checkValid(pinView.getText().toString(), "OTP");
                    } else {
                        // When offline, the message appears in the dialog, nothing is sent, and
                        // the code stays in the field.
                        error_text.setText("No internet connection detected.");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow
                            (register_page_layout.getWindowToken(), 0);
                    // Passing null works because the handler never reads its view. The handler
                    // repeats the form checks and Register, and the timer then restarts for
                    // another 30 seconds whether or not those checks passed.
                    resend_otp_layout_buttonOnClick(null);
                    countDownTimer.start();
                } else {
                    error_text.setText("No internet connection detected.");
                }
            }
        });

        // Manual verify follows the same steps as the automatic submit in the pin watcher.
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow
                            (verify_page_layout.getWindowToken(), 0);
                    verify.setEnabled(false);
                    checkValid(pinView.getText().toString(), "OTP");
                } else {
                    error_text.setText("No internet connection detected.");
                }
            }
        });

        tvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Editing the number just dismisses the dialog, returning the user to the form, where the
        // mobile field can be changed and registration sent again.
        ivedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Although it is set after show, the flag still stops the back key and outside taps from
        // dismissing the dialog.
        dialog.setCancelable(false);
    }

    @Override
    public void enableVerify() {
        // verify belongs to the OTP dialog, so this needs showVerifyMobileDialog to have run.
        verify.setEnabled(true);
    }

    @Override
    public void disableKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the main form's window token, as RegisterWithOTP does.
        inputManager.hideSoftInputFromWindow
                (register_page_layout.getWindowToken(), 0);
    }

    // show error text
    @Override
    public void showErrorText(String errorMsg) {
        // Shows the message in red, then clears and shakes the pin. Clearing fires the text
        // watcher with an empty value, which is under four characters and sends nothing.
        error_text.setTextColor(Color.parseColor("#DC4E41"));
        error_text.setVisibility(View.VISIBLE);
        error_text.setText(errorMsg);
        error_text.setVisibility(View.VISIBLE);
        if (pinView != null) {
            pinView.setText("");
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(pinView);
        }
    }


    // showing success text
    @Override
    public void showSuccessText(String successMsg) {
        // Uses the same error_text view as showErrorText, switched to green.
        error_text.setTextColor(Color.parseColor("#3aa829"));
        error_text.setVisibility(View.VISIBLE);
        error_text.setText(successMsg);
        error_text.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the name of the first account the AccountManager lists, or an empty string when
     * there are none.
     */
    public String getEmail() {
        AccountManager accountManager = (AccountManager) getSystemService(ACCOUNT_SERVICE);
        Account[] accounts = accountManager.getAccounts();
        if (accounts.length > 0) {
            return accounts[0].name;
        }
        return "";
    }

    private String getMy10DigitPhoneNumber() {
        String s = getMyPhoneNumber();
        return s.substring(2);
    }

    private String getMyPhoneNumber() {
        return "";
    }

    /**
     * Only one client can be auto-managed under the default id at a time, so the sign-in client is
     * released before the credentials client is built. The picker is limited to email addresses,
     * and its choice returns under request code 1002.
     */
    private void requestHintEmail() throws IntentSender.SendIntentException {

        mGoogleApiClient.stopAutoManage(this);
        mGoogleApiClient.disconnect();

        mCredentialsApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        HintRequest hintRequest = new HintRequest.Builder()
                .setEmailAddressIdentifierSupported(true)
                .setPhoneNumberIdentifierSupported(false)
                .build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                mCredentialsApiClient,
                hintRequest);

        startIntentSenderForResult(intent.getIntentSender(), 1002, null, 0, 0, 0);
    }

    private void requestHint() throws IntentSender.SendIntentException {
        // The email credentials client is released from auto-management for the same reason before
        // a new one is built. The new client lives only in a local variable that shadows the
        // field.
        mGoogleApiClient.stopAutoManage(this);
        mGoogleApiClient.disconnect();
        mCredentialsApiClient.stopAutoManage(this);

        GoogleApiClient mCredentialsApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                mCredentialsApiClient, hintRequest);
        // The choice from this phone-only picker returns under request code 1001, where it fills
        // the mobile field.
        startIntentSenderForResult(intent.getIntentSender(), 1001, null, 0, 0, 0);

    }

}
