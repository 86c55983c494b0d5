/*
 * Handles sign-in by Google, Facebook, or identity and password. Each login method checks the
 * UserDetails fields one at a time, turns them into a JSONObject with Gson, shows progress, and
 * passes that object and this presenter to a web-service request class. The Google and Facebook
 * methods first store the UserDetails in preferences under the mobile-verification key. Their
 * response handlers read that stored copy back, so they depend on it having been saved. Each
 * response handler hides progress and then reports server errors, may send the user to mobile
 * verification, or saves the token and user, logs a login event and opens MainActivity.
 */
package fight.fan.com.fanfight.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;

import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithFacebook;
import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithGoogle;
import fight.fan.com.fanfight.fanfight_web_services.LoginWithPassword;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.mobile_number_verification.MobileVerificationActivity;
import fight.fan.com.fanfight.register.model.RegistrationResponse;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivityPresenter implements LoginActivityPresenterInterface {
    /**
     * View callbacks for progress, messages, navigation and re-enabling the login control.
     */
    private LoginViewInterface loginViewInterface;
    /**
     * Host activity. It supplies the context for intents, the device id, error messages and
     * analytics, and it is finished after a successful login.
     */
    private Activity activity;

    public LoginActivityPresenter(Activity activity, LoginViewInterface loginViewInterface) {
        this.activity = activity;
        this.loginViewInterface = loginViewInterface;
    }

    @Override
    public void loginRegisterWithGoogle(UserDetails userDetails) {
        // The checks run in a fixed order and only the first failure is reported, with null and
        // empty string treated alike. For example, a valid Google id with an empty email reports
        // "Please enter your valid email ID.." and never checks name or device.
        if (userDetails.getGoogleId() != null && !userDetails.getGoogleId().equals("")) {
            if (userDetails.getEmail() != null && !userDetails.getEmail().equals("")) {
                if (userDetails.getName() != null && !userDetails.getName().equals("")) {
                    if (userDetails.getDevice_id() != null && !userDetails.getDevice_id().equals("")) {
                        if (userDetails.getPlatform() != null && !userDetails.getPlatform().equals("")) {
                            if (userDetails.getOsVersion() != null && !userDetails.getOsVersion().equals("")) {
                                Gson gson = new Gson();
                                // login_type is set before serialization, so both the request JSON
                                // and the saved copy carry "google".
                                userDetails.setLogin_type("google");
                                String loginGoogleJsonData = gson.toJson(userDetails);
                                try {
                                    // The Gson string is parsed into org.json's JSONObject, which
                                    // is the type the request class takes.
                                    JSONObject jsonObject = new JSONObject(loginGoogleJsonData);
                                    loginViewInterface.showProgress();
                                    // Saved before the request starts because
                                    // onGoogleLoginResponse reads this copy back to fill the
                                    // mobile-verification intent.
                                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMobileverificationdata(), userDetails).save();
                                    LoginRegisterWithGoogle loginRegisterWithGoogle = new LoginRegisterWithGoogle(jsonObject, this);
                                    loginRegisterWithGoogle.LoginbyGoogle();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // No request was sent on this path, and hideProgress keeps the
                                    // view out of a loading state.
                                    loginViewInterface.hideProgress();
                                }
                            } else {
                                // A missing platform and a missing OS version report the same
                                // message.
                                onException("Unable to fetch your device details..");
                            }
                        } else {
                            onException("Unable to fetch your device details..");
                        }
                    } else {
                        onException("Device ID not obtained..");
                    }
                } else {
                    onException("Please enter your name");
                }
            } else {
                onException("Please enter your valid email ID..");
            }
        } else {
            onException("Google ID not obtained..");
        }
    }

    @Override
    public void getFacebookEmail() {
        // Requests the current access token's own profile from the Graph API. The callback runs
        // asynchronously after executeAsync below.
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (object != null && !object.equals("null")) {
                    try {
                        UserDetails userDetails = new UserDetails();
                        userDetails.setName(object.getString("name"));
                        userDetails.setFacebookId(object.getString("id"));
                        userDetails.setEmail(object.getString("email"));
                        // The avatar URL is nested as picture.data.url, and each level is read as
                        // a string and parsed again into its own JSONObject.
                        JSONObject data = new JSONObject(object.getString("picture"));
                        JSONObject url = new JSONObject(data.getString("data"));
                        userDetails.setAvatar(url.getString("url"));
                        // Only name, id, email and avatar are filled here. The device id, which
                        // loginRegisterWithFacebook requires, is not set.
                        loginViewInterface.onFacebookResponse(userDetails);
                    } catch (JSONException e) {
                        // getString throws when a key is absent. A profile lacking email, or any
                        // other key read above, therefore logs out of Facebook and reports this
                        // message.
                        LoginManager.getInstance().logOut();
                        onException("Email not valid in facebook");
                        e.printStackTrace();
                    }
                } else {
                    // A null profile only logs the user out of Facebook and shows no message.
                    LoginManager.getInstance().logOut();
                }
            }
        });

        Bundle parameters = new Bundle();
        // The callback reads only id, name, email and picture from these fields.
        parameters.putString("fields", "id, first_name, last_name, name, email,gender, picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onFacebookLoginResponse(JSONObject object) {
        // Progress is hidden first so that every branch below leaves the view idle.
        loginViewInterface.hideProgress();
        UserDetails userDetails = new UserDetails();
        // Reads back the details that loginRegisterWithFacebook saved. The id, name, email and
        // avatar sent to verification come from this copy, not from the server response.
        userDetails = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMobileverificationdata(), UserDetails.class);
        userDetails.setLogin_type("facebook");
        // Server errors arrive as an "errors" array of objects with a "message" field. Each one is
        // handled in turn, so several errors can give several messages or navigations.
        if (object.has("errors")) {
            try {
                JSONArray array = new JSONArray(object.getString("errors"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject message = array.getJSONObject(i);
                    String error_messsage = message.getString("message");
                    // Matching uses the exact server text, so any change in wording drops a
                    // message into the generic branch.
                    if (error_messsage.equals("You are not allowed to play in this region")) {
                        onException(error_messsage);
                    } else if (error_messsage.equals("Please Provide Valid Mobile Number. #2")) {
                        Intent intent = new Intent(activity, MobileVerificationActivity.class);
                        intent.putExtra("facebook_id", userDetails.getFacebookId());
                        intent.putExtra("name", userDetails.getName());
                        intent.putExtra("email", userDetails.getEmail());
                        intent.putExtra("avatar", userDetails.getAvatar());
                        intent.putExtra("loginBy", "facebook");
                        loginViewInterface.navigateToActivity(intent);
                    } else {
                        onException(error_messsage);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            try {
                // The "data" object is mapped with Gson, and the Facebook result is read through
                // getLoginRegisterWithFB.
                RegistrationResponse registrationResponse = gson.fromJson(object.getString("data"), RegistrationResponse.class);
                // A response without a token is handled like the missing-mobile error, and the
                // user goes to verification.
                if (registrationResponse.getLoginRegisterWithFB().getToken() == null) {
                    Intent intent = new Intent(activity, MobileVerificationActivity.class);
                    intent.putExtra("facebook_id", userDetails.getFacebookId());
                    intent.putExtra("name", userDetails.getName());
                    intent.putExtra("email", userDetails.getEmail());
                    intent.putExtra("avatar", userDetails.getAvatar());
                    intent.putExtra("loginBy", "facebook");
                    loginViewInterface.navigateToActivity(intent);
                } else if (registrationResponse.getLoginRegisterWithFB().getUser().getStatus()) {
                    // The user and token are written to preferences before navigating and
                    // finishing, so they outlive this activity.
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), registrationResponse.getLoginRegisterWithFB().getUser()).save();
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), registrationResponse.getLoginRegisterWithFB().getToken()).save();

                    Intent intent1 = new Intent(activity, MainActivity.class);
                    // With NEW_TASK set, CLEAR_TASK empties the current task, so MainActivity
                    // becomes its root and Back does not return to login.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("email", registrationResponse.getLoginRegisterWithFB().getUser().getEmail());
                    eventValue.put("mobile", registrationResponse.getLoginRegisterWithFB().getUser().getMobile());
                    eventValue.put("deviceID", Others.getDeviceId(activity));
                    eventValue.put("facebookId", registrationResponse.getLoginRegisterWithFB().getUser().getFacebookId());
                    eventValue.put("login_type", "FACEBOOK_LOGIN");
                    // Login time, formatted in the device's default locale date-time style.
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));

                    // Sends an analytics event named "login" with the map above. Unlike the email
                    // and Google paths, no SUCCESS parameter is added here.
                    AppsFlyerLib.getInstance().trackEvent(activity, "login", eventValue);
                    CleverTapEvents.updateUserProfile();

                    loginViewInterface.showMessage("Welcome Back ! , " + registrationResponse.getLoginRegisterWithFB().getUser().getName());
                    loginViewInterface.navigateToActivity(intent1);
                    // Finishing after the navigation request removes the login screen.
                    activity.finish();
                } else {
                    onException("Sorry, Your Account has been Blocked.");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loginRegisterWithFacebook(UserDetails userDetails) {
        // Uses the same first-failure order as the Google path, but platform and OS version are
        // not checked here.
        if (userDetails.getFacebookId() != null && !userDetails.getFacebookId().equals("")) {
            if (userDetails.getEmail() != null && !userDetails.getEmail().equals("")) {
                if (userDetails.getName() != null && !userDetails.getName().equals("")) {
                    if (userDetails.getDevice_id() != null && !userDetails.getDevice_id().equals("")) {
                        Gson gson = new Gson();
                        String loginFacebookJsonData = gson.toJson(userDetails);
                        loginViewInterface.showProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(loginFacebookJsonData);
                            userDetails.setLogin_type("facebook");
                            // onFacebookLoginResponse reads this copy back for the verification
                            // intent.
                            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMobileverificationdata(), userDetails).save();
                            LoginRegisterWithFacebook loginRegisterWithFacebook = new LoginRegisterWithFacebook(jsonObject, this);
                            loginRegisterWithFacebook.LoginbyFacebook();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loginViewInterface.hideProgress();
                        }
                    } else {
                        onException("Device ID not obtained..");
                    }
                } else {
                    onException("Please enter your name");
                }
            } else {
                onException("Please enter your valid email ID..");
            }
        } else {
            onException("Facebook ID not obtained..");
        }
    }

    @Override
    public void loginWithPassword(UserDetails userDetails) {
        // Identity, device id and password are checked in that order. For example, an empty
        // identity reports "Please enter your email ID." whatever the other fields hold.
        if (userDetails.getIdentity() != null && !userDetails.getIdentity().equals("")) {
            if (userDetails.getDevice_id() != null && !userDetails.getDevice_id().equals("")) {
                if (userDetails.getPassword() != null && !userDetails.getPassword().equals("")) {
                    Gson gson = new Gson();
                    String loginByPasswordData = gson.toJson(userDetails);
                    try {
                        // Nothing is saved to preferences on this path, and onLoginResponse works
                        // from the server response alone.
                        JSONObject jsonObject = new JSONObject(loginByPasswordData);
                        loginViewInterface.showProgress();

                        LoginWithPassword loginWithPassword = new LoginWithPassword(jsonObject, this);
                        loginWithPassword.login();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        loginViewInterface.hideProgress();
                    }
                } else {
                    onException("Please enter your  password..");
                }
            } else {
                onException("Device ID not obtained..");
            }
        } else {
            onException("Please enter your email ID.");
        }
    }

    @Override
    public void onLoginResponse(JSONObject object) {
        loginViewInterface.hideProgress();
        if (object.has("errors")) {
            try {
                JSONArray array = new JSONArray(object.getString("errors"));
                // Each error message is shown and the login control is re-enabled so the user can
                // retry.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject message = array.getJSONObject(i);
                    onException(message.getString("message"));
                    loginViewInterface.enableLogin();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            try {
                RegistrationResponse registrationResponse = gson.fromJson(object.getString("data"), RegistrationResponse.class);
                // Only a response that carries a token goes further. Without one, nothing happens
                // beyond hiding progress.
                if (registrationResponse.getLogin().getToken() != null) {
                    if (registrationResponse.getLogin().getUser().getStatus()) {
                        // The token is written before the user details here, which is the reverse
                        // of the social paths, and each is saved separately.
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), registrationResponse.getLogin().getToken()).save();
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), registrationResponse.getLogin().getUser()).save();

                        Intent intent2 = new Intent(activity, MainActivity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("email", registrationResponse.getLogin().getUser().getEmail());
                        eventValue.put("mobile", registrationResponse.getLogin().getUser().getMobile());
                        eventValue.put("login_type", "EMAIL_LOGIN");
                        eventValue.put("deviceID", Others.getDeviceId(activity));
                        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                        // Marks the analytics event as a success.
                        eventValue.put(AFInAppEventParameterName.SUCCESS, true);

                        AppsFlyerLib.getInstance().trackEvent(activity, "login", eventValue);

                        CleverTapEvents.updateUserProfile();

                        loginViewInterface.navigateToActivity(intent2);
                        activity.finish();
                    } else {
                        onException("Sorry, Your Account has been Blocked.");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGoogleLoginResponse(JSONObject object) {
        loginViewInterface.hideProgress();
        // Reads back the copy saved by loginRegisterWithGoogle, whose Google id, name, email and
        // avatar fill the verification intent.
        UserDetails userDetails = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMobileverificationdata(), UserDetails.class);
        userDetails.setLogin_type("google");
        if (object.has("errors")) {
            try {
                JSONArray array = new JSONArray(object.getString("errors"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject message = array.getJSONObject(i);
                    String error_messsage = message.getString("message");
                    if (error_messsage.equals("You are not allowed to play in this region")) {
                        onException(error_messsage);
                    } else if (error_messsage.equals("Please Provide Valid Mobile Number. #2")) {
                        Intent intent = new Intent(activity, MobileVerificationActivity.class);
                        // The id extra is keyed "googleid" here but "facebook_id" on the Facebook
                        // path, so the key names differ by provider.
                        intent.putExtra("googleid", userDetails.getGoogleId());
                        intent.putExtra("name", userDetails.getName());
                        intent.putExtra("email", userDetails.getEmail());
                        intent.putExtra("avatar", userDetails.getAvatar());
                        intent.putExtra("loginBy", "google");
                        loginViewInterface.navigateToActivity(intent);
                    } else {
                        onException(error_messsage);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            loginViewInterface.hideProgress();
            try {
                RegistrationResponse registrationResponse = gson.fromJson(object.getString("data"), RegistrationResponse.class);
                // Unlike the Facebook path, a missing token here does nothing. Mobile verification
                // is reached only through the error message.
                if (registrationResponse.getLoginRegisterWithGoogle().getToken() != null) {
                    if (registrationResponse.getLoginRegisterWithGoogle().getUser().getStatus()) {
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), registrationResponse.getLoginRegisterWithGoogle().getUser()).save();
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), registrationResponse.getLoginRegisterWithGoogle().getToken()).save();

                        Intent intent1 = new Intent(activity, MainActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("email", registrationResponse.getLoginRegisterWithGoogle().getUser().getEmail());
                        eventValue.put("mobile", registrationResponse.getLoginRegisterWithGoogle().getUser().getMobile());
                        eventValue.put("deviceID", Others.getDeviceId(activity));
                        eventValue.put("googleId", registrationResponse.getLoginRegisterWithGoogle().getUser().getGoogleId());
                        eventValue.put("login_type", "GOOGLE_LOGIN");
                        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                        eventValue.put(AFInAppEventParameterName.SUCCESS, true);

                        AppsFlyerLib.getInstance().trackEvent(activity, "login", eventValue);

                        CleverTapEvents.updateUserProfile();

                        loginViewInterface.showMessage("Welcome Back !, " + registrationResponse.getLoginRegisterWithGoogle().getUser().getName());
                        loginViewInterface.navigateToActivity(intent1);
                        activity.finish();
                    } else {
                        onException("Sorry, Your Account has been Blocked.");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onException(String message) {
        // Shared route for validation messages and server errors. hideProgress runs even when
        // progress was never shown, as on validation failures.
        ShowMessages.showErrorMessage(message, activity);
        loginViewInterface.hideProgress();

    }

}
