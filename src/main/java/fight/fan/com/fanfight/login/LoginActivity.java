/*
 * Runs the login screen, which signs a user in by email and password, by Google or by Facebook and
 * passes the result to LoginActivityPresenter. Each path fills a UserDetails with the user's
 * identity plus data read at start (GCM id, referral token, device id, OneSignal id) before it
 * calls the presenter. The presenter answers through the LoginViewInterface methods here, such as
 * navigateToActivity, enableLogin and showMessage. Facebook and Google results both arrive in
 * onActivityResult. A Firebase listener on the serverDownNew flag shows a blocking maintenance
 * dialog while the flag is true, and onDestroy removes that listener.
 */
package fight.fan.com.fanfight.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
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
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.password_recovery.ForgotPasswordActivity;
import fight.fan.com.fanfight.pojo.TypefaceUtil;
import fight.fan.com.fanfight.register.RegisterActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.CustomLoader;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.Arrays;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as its own click listener for the bound views, as the presenter's view, and as the Google
 * client's connection-failure listener.
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
        LoginViewInterface, View.OnClickListener {

    @BindView(R.id.btn_google_sign_in)
    Button btn_google_sign_in;
    @BindView(R.id.fb)
    Button fb;
    @BindView(R.id.user_email)
    EditText user_email;
    @BindView(R.id.user_password)
    EditText user_password;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    Intent i;
    String onesignalID;
    @BindView(R.id.showPasswordText)
    ImageView showPasswordText;
    @BindView(R.id.forgot_password_TextView)
    TextView forgot_password_TextView;
    @BindView(R.id.login_Button)
    Button login_Button;
    LoginActivityPresenter loginActivityPresenter;
    @BindView(R.id.imageView)
    ImageView imageView;
    NoInternetDialog loaderr;
    ProgressDialog pd;
    @BindView(R.id.registerScreenText)
    LinearLayout registerScreenText;
    @BindView(R.id.FrameLayout1)
    RelativeLayout FrameLayout1;
    @BindView(R.id.registerText)
    TextView registerText;
    private UserDetails userDetails;
    /**
     * Request code that lets onActivityResult tell the Google sign-in result apart from other
     * results.
     */
    private static final int RC_SIGN_IN = 100;
    private CustomLoader loader;

    //Google Variables
    private GoogleApiClient mGoogleApiClient;
    GoogleSignInOptions gso;

    SpannableString content;
    //Strings
    String googleId, email, displayName, avatar, device_id, state, country_code, useremail, facebook_id,
            referUserToken = "";
    String password;
    ServerURL serverURL;
    AlertDialog alertDialog;

    //Shared Preferences
    SharedPreferences prefs;
    String gcm;
    DatabaseHelper db;

    private CallbackManager callbackManager;
    @BindView(R.id.fb_login_button)
    LoginButton fb_loginButton;
    /**
     * Last value read from serverDownNew; it is null when the node holds no value.
     */
    Boolean ServerStatus;
    DatabaseReference myRef;
    /**
     * Kept so that onDestroy can detach exactly this listener from myRef.
     */
    private ValueEventListener serverStatusListener;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so that its font handling applies to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        // The callback manager must exist before init, because initializeFacebook registers the
        // login button's callback with it.
        callbackManager = CallbackManager.Factory.create();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        setContentView(R.layout.login_layout);
        // Binding comes before init, because generateID and initializeFacebook use the bound
        // views.
        ButterKnife.bind(this);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/open-sans.light.ttf");
        init();

        loaderr = new NoInternetDialog(this, "Please wait...");
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    private void init() {
        userDetails = new UserDetails();
        loginActivityPresenter = new LoginActivityPresenter(this, this);
        loader = new CustomLoader(this, "Please wait...");
        initializeGoogle();
        generateID();
        getAllSharedPreferences();
        // Starts listening for the maintenance flag as soon as the screen is built.
        getFirebaseDatabaseValue();
    }

    private void getAllSharedPreferences() {
        // The default is null when nothing is stored, so gcm can be null when it is sent.
        prefs = getApplicationContext().getSharedPreferences("GCM_ID", Context.MODE_PRIVATE);
        gcm = prefs.getString("gcmID", null);

        prefs = getApplicationContext().getSharedPreferences("REFER_USER_TOKEN", Context.MODE_PRIVATE);
        // This replaces the field's empty-string initial value, and it becomes null when no
        // referral token was saved.
        referUserToken = prefs.getString("referUserToken", null);

        // ANDROID_ID serves as the device id only on the Google path; the password and Facebook
        // paths call Others.getDeviceId instead.
        device_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        device_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        // OneSignal id from the app's preference store; null if absent.
        onesignalID = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getOnesignalid(), null);



    }

    private void generateID() {
        user_email.setTextColor(Color.parseColor("#3C3C3C"));
        user_password.setTextColor(Color.parseColor("#3C3C3C"));
        forgot_password_TextView.setOnClickListener(this);
        content = new SpannableString("Forgot Password?");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        forgot_password_TextView.setText(content);

        registerScreenText.setOnClickListener(this);
        content = new SpannableString("Register");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        registerText.setText(content);

        showPasswordText.setOnClickListener(this);
        fb_loginButton.setOnClickListener(this);
        // Removes the Facebook button's built-in icon.
        fb_loginButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        fb_loginButton.setReadPermissions(Arrays.asList("public_profile"));
        fb_loginButton.setReadPermissions(Arrays.asList("email"));
        // The visible fb button only forwards to the Facebook LoginButton; see onClick.
        fb.setOnClickListener(this);
        // Registers the Facebook callback now that the LoginButton is bound.
        initializeFacebook();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.registerScreenText:
                i = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(i);
                // Finishing this screen means that going back from registration does not return to
                // it.
                finish();
                break;

            case R.id.forgot_password_TextView:
                navigateToActivity(new Intent(this, ForgotPasswordActivity.class));
                finish();
                break;

            case R.id.showPasswordText:

                // Toggles only when something is typed; an empty field keeps its current mode and
                // icon.
                if (user_password.getText().length() > 0) {
                    // 129 equals TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), the
                    // masked mode that the else branch sets, so this tests whether the password is
                    // currently hidden.
                    if (user_password.getInputType() == 129) {
                        user_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                        showPasswordText.setImageDrawable(getResources()
                                .getDrawable(R.drawable.eye_hide));
                    } else {
                        user_password.setInputType(
                                InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        showPasswordText.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    }
                }

                break;

            case R.id.fb:

                if (CheckNetwork.isInternetAvailable(getApplicationContext())) //returns true if internet available
                {
                    // Forwards the tap to the Facebook SDK's LoginButton; its result comes back
                    // through onActivityResult to the callback registered in initializeFacebook.
                    fb_loginButton.performClick();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", this);

                }
                break;
        }
    }

    //Google sign in ONCLICK and SuccessFul callback
    public void onGoogleLoginClick(View view) {
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) //returns true if internet available
        {
            // Clears the previously chosen Google account so the sign-in flow offers account
            // selection again rather than reusing the last one.
            mGoogleApiClient.clearDefaultAccountAndReconnect();
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            // The result comes back to onActivityResult under RC_SIGN_IN.
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", this);
        }


    }

    //login buttons callback
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // When offline, neither the Facebook callback manager nor the Google result is processed;
        // only the error message appears.
        if (CheckNetwork.isInternetAvailable(this)) {//returns true if internet available
            // Every result is handed to the Facebook callback manager, and a result under
            // RC_SIGN_IN is also parsed as a Google sign-in.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                result.getStatus().getStatusCode();
                handleSignInResult(result);
            }

        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", this);
        }
    }


    private void handleSignInResult(GoogleSignInResult result) {

        // A failed or cancelled Google sign-in does nothing, and the user stays on this screen
        // with no message.
        if (result.isSuccess()) {

            GoogleSignInAccount acct = result.getSignInAccount();
            useremail = acct.getEmail();
            displayName = acct.getDisplayName();

            // A missing photo URL becomes an empty avatar string rather than null.
            if (acct.getPhotoUrl() != null) {
                if (!acct.getPhotoUrl().equals("null")) {
                    avatar = acct.getPhotoUrl().toString();
                } else {
                    avatar = "";
                }
            } else {
                avatar = "";
            }

            googleId = acct.getId();

            // A fresh UserDetails drops any fields left from an earlier attempt.
            userDetails = new UserDetails();

            userDetails.setGoogleId(googleId);
            userDetails.setName(displayName);
            userDetails.setEmail(useremail);
            userDetails.setAvatar(avatar);
            // The Google account data carries no mobile number, so it is sent empty.
            userDetails.setMobile("");
            userDetails.setGcm(gcm);
            userDetails.setReferBy(referUserToken);
            userDetails.setDevice_id(device_id);
            userDetails.setState(state);
            userDetails.setCountry_code(country_code);
            userDetails.setOnesignalID(onesignalID);
            userDetails.setPlatform(Others.getPlatform());
            userDetails.setOsVersion(Others.getOS());
            // Platform and OS version are set only on this Google path.
            loginActivityPresenter.loginRegisterWithGoogle(userDetails);
        }
    }

    public void loginButtonOnClick(View view) {
        // The password is taken as typed while the email is trimmed, so surrounding spaces only
        // count in the password.
        password = user_password.getText().toString();
        email = user_email.getText().toString().trim();

        // Checks run in this order: empty email, empty password, connectivity, then the format
        // check in checkValid. The first one that fails shows its message and stops.
        if (email.equals("")) {
            ShowMessages.showErrorMessage("Enter a valid Email ID", this);
        } else if (password.equals("")) {
            ShowMessages.showErrorMessage("Enter a password!", this);
        } else if (CheckNetwork.isInternetAvailable(this)) //returns true if internet available
        {
            checkValid();
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", this);
        }
    }

    public void checkValid() {

        if (Others.isValidEmail(email)) {
            // Disabled to stop repeat submissions until enableLogin turns it back on.
            login_Button.setEnabled(false);
            userDetails.setDevice_id(Others.getDeviceId(this));
            userDetails.setGcm(gcm);
            userDetails.setState(state);
            userDetails.setCountry_code(country_code);
            userDetails.setIdentity(email);
            userDetails.setPassword(password);
            userDetails.setOnesignalID(onesignalID);
            loginActivityPresenter.loginWithPassword(userDetails);
        } else {
            ShowMessages.showErrorMessage("Email should contain '@' & '.' Check the Email you've entered", this);
        }
    }

    @Override
    public void onFacebookResponse(UserDetails responce) {
        userDetails = new UserDetails();
        userDetails.setFacebookId(responce.getFacebookId());
        userDetails.setName(responce.getName());
        userDetails.setEmail(responce.getEmail());
        userDetails.setAvatar(responce.getAvatar());
        userDetails.setMobile("");
        userDetails.setGcm(gcm);
        userDetails.setReferBy(referUserToken);
        userDetails.setDevice_id(Others.getDeviceId(this));
        userDetails.setState(state);
        userDetails.setCountry_code(country_code);
        userDetails.setOnesignalID(onesignalID);
        loginActivityPresenter.loginRegisterWithFacebook(userDetails);

    }

    public void getFirebaseDatabaseValue() {
        // The listener stays attached for the life of the activity and is detached in onDestroy.
        myRef = FirebaseDatabase.getInstance().getReference("serverDownNew");

// Read from the database
        myRef.addValueEventListener(serverStatusListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                ServerStatus = dataSnapshot.getValue(Boolean.class);
                // Boolean.TRUE.equals treats a null or missing value as false, so only an explicit
                // true shows the dialog.
                if (Boolean.TRUE.equals(ServerStatus)) {
                    LayoutInflater factory = LayoutInflater.from(LoginActivity.this);
                    final View bannedState_View = factory.inflate(R.layout.banned_states_layout, null);
                    AlertDialog.Builder alert = new AlertDialog.Builder(LoginActivity.this);
                    alert.setView(bannedState_View);
                    TextView message = (TextView) bannedState_View.findViewById(R.id.not_allow_states_msg);
                    TextView notallowedstates = (TextView) bannedState_View.findViewById(R.id.fanfight_text);
                    Button ok = (Button) bannedState_View.findViewById(R.id.ok_button);
                    // With the OK button hidden and the dialog not cancelable, the user cannot
                    // close it; the else branch dismisses it when the flag stops being true.
                    ok.setVisibility(View.GONE);
                    notallowedstates.setText("Maintenance");
                    message.setText("We are undergoing maintenance and will be back online soon- better than before!");
                    ImageView gifImageView = (ImageView) bannedState_View.findViewById(R.id.GifImageView);
                    Glide.with(getApplicationContext()).
                            load("https://images.sample-host.example/maintenance.gif").
                            into(gifImageView);
                    alert.setCancelable(false);
                    alertDialog = alert.create();
                    // Showing is skipped if the activity is already finishing, since the flag can
                    // change after the user leaves the screen.
                    if (!LoginActivity.this.isFinishing()) {
                        alertDialog.show();
                    }
                } else {
                    // A false or missing flag closes the dialog if one was created; otherwise
                    // nothing happens.
                    if (alertDialog != null)
                        alertDialog.dismiss();
                }
            }

            // Read failures are only logged, and the dialog is left as it was.
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("", "Failed to read value.", error.toException());
            }
        });

    }

    //----------------------------------GOOGLE LOGIN INITIALIZATION ------------------------
    void initializeGoogle() {
        // requestEmail makes the account email available to handleSignInResult, and
        // enableAutoManage ties the client's connection to this activity's lifecycle, reporting
        // failures to onConnectionFailed.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleApiClient with access to GoogleSignIn.API and the options above.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The loader is dismissed on pause and a new one is built on resume, so no instance is
        // kept across a pause.
        loader.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loader = new CustomLoader(this, "Please wait...");
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }


    @Override
    public void showMessage(String successMessage) {
        ShowMessages.showSuccsessMessage(successMessage, this);
    }


    @Override
    public void navigateToActivity(Intent intent) {
        // Ends this screen after starting the target, so back navigation does not return to login.
        hideProgress();
        startActivity(intent);
        finish();
    }

    @Override
    public void enableLogin() {
        // Re-enables the button that checkValid disabled, letting the user try again.
        login_Button.setEnabled(true);
    }

    void initializeFacebook() {

        fb_loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // On success the presenter is asked to fetch the Facebook email; cancel and error
                // have empty bodies, so the user stays here with no message.
                loginActivityPresenter.getFacebookEmail();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    public void onRegisterClick(View view) {
        navigateToActivity(new Intent(this, RegisterActivity.class));
        finish();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // The null checks cover a listener that was never attached; removing it stops maintenance
        // callbacks from reaching a destroyed activity.
        if (myRef != null && serverStatusListener != null) {
            myRef.removeEventListener(serverStatusListener);
        }
        super.onDestroy();
    }
}
