/*
 * Validates sign-up input for three routes: password with an OTP, Facebook and Google. The checked
 * UserDetails are turned into a JSON string with Gson, parsed into a JSONObject and handed to a
 * web-service request object built with this presenter, which gets the server's JSON reply back
 * through one of the on...Response methods. Each handler hides progress, shows server error
 * messages, and on success saves the user and token in preferences, then opens the main screen or
 * mobile verification. The userDetails field carries the submitted details from a request method
 * to its handler, so a request method must run before the handler that reads it. Password sign-up
 * needs two calls in order: registerWithPassword asks for an OTP, then verifyOTP completes the
 * account.
 */
package fight.fan.com.fanfight.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;

import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithFacebook;
import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithGoogle;
import fight.fan.com.fanfight.fanfight_web_services.RegisterWithPassword;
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

/**
 * Drives the view only through RegisterActivityViewInterface. The Activity is used to build
 * intents, show messages, call finish() and look up the device ID.
 */
public class RegisterActivityPresenter implements RegisterActivityPresenterInterface {

    RegisterActivityViewInterface registerActivityViewInterface;
    Activity activity;
    /**
     * Details last submitted through registerWithPassword, sendFacebookRegistrationRequest or
     * registerThroughGoogle. The response handlers read it for intent extras and analytics, so it
     * is null until one of those request methods has run.
     */
    private UserDetails userDetails;

    /**
     * Keeps both references for the presenter's lifetime; no method checks them for null before
     * using them.
     */
    public RegisterActivityPresenter(Activity activity, RegisterActivityViewInterface registerActivityViewInterface) {
        this.activity = activity;
        this.registerActivityViewInterface = registerActivityViewInterface;
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure, each through
     * showError, which also hides progress. The identity check comes first and its failure shows
     * the email prompt. When every check passes, the details are kept in userDetails for the later
     * OTP step and sent as JSON, with this presenter passed to the request so it can report back.
     */
    @Override
    public void registerWithPassword(UserDetails details) {

        if (details.getIdentity() != null && !details.getIdentity().equals("")) {
            if (details.getEmail() != null && !details.getEmail().equals("")) {
                if (details.getName() != null && !details.getName().equals("")) {
                    if (details.getDevice_id() != null && !details.getDevice_id().equals("")) {
                        if (details.getPlatform() != null && !details.getPlatform().equals("")) {
                            if (details.getOsVersion() != null && !details.getOsVersion().equals("")) {
                                if (details.getPassword() != null && !details.getPassword().equals("")) {

                                    // Length is counted only after the empty check, so "abcde" (5
                                    // characters) is rejected and "abcdef" (6) is accepted.
                                    if (details.getPassword().length() < 6)
                                        showError("Password must be at least 6 characters.", activity);
                                    else {

                                        if (details.getMobile() != null && !details.getMobile().equals("")) {

                                            // Needs at least 13 characters in the mobile string: a
                                            // 10-character string such as "9876543210" fails here
                                            // with the 10-digit message, while a 13-character
                                            // string goes on.
                                            if (details.getMobile().length() < 13)
                                                showError("Mobile No. must be 10 digits.", activity);
                                            else {

                                                // Gson writes the details' fields to a JSON string,
                                                // which is parsed again below because the request
                                                // constructor takes a JSONObject.
                                                Gson json = new Gson();
                                                String response = json.toJson(details);

                                                // Stored before the request goes out, because
                                                // verifyOTP does not set this field and
                                                // onverifyOTPResponse later reads the email, mobile
                                                // and referrer from it.
                                                userDetails = details;

                                                // Progress is shown before the JSON parse; if that
                                                // parse fails, the catch below is the only place
                                                // that hides it again.
                                                registerActivityViewInterface.showProgress();

                                                try {

                                                    JSONObject jsonObject = new JSONObject(response);
                                                    RegisterWithPassword RegistrationRequest = new RegisterWithPassword(jsonObject, this);
                                                    RegistrationRequest.RegisterbyPassword();

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    // No request was sent on this path, so no response
                                                    // handler will run to clear the spinner.
                                                    registerActivityViewInterface.hideProgress();
                                                }
                                            }
                                        } else
                                            showError("Please enter your mobile no.", activity);
                                    }


                                } else
                                    showError("Please select password..", activity);
                            } else
                                showError("Unable to fetch your device details..", activity);
                        } else
                            showError("Unable to fetch your device details..", activity);
                    } else
                        showError("Device ID not obtained..", activity);
                } else
                    showError("Please enter your name", activity);
            } else
                showError("Please enter your valid email ID..", activity);
        } else
            showError("Please enter your email Id..", activity);
    }

    /**
     * Runs the same checks in the same order as registerWithPassword, then adds a non-empty OTP
     * check, and sends the details to the verification request. It leaves the userDetails field
     * unchanged, so onverifyOTPResponse uses whatever registerWithPassword stored.
     * registerWithPassword must therefore have run first.
     */
    @Override
    public void verifyOTP(UserDetails userDetails) {
        if (userDetails.getIdentity() != null && !userDetails.getIdentity().equals("")) {
            if (userDetails.getEmail() != null && !userDetails.getEmail().equals("")) {
                if (userDetails.getName() != null && !userDetails.getName().equals("")) {
                    if (userDetails.getDevice_id() != null && !userDetails.getDevice_id().equals("")) {
                        if (userDetails.getPlatform() != null && !userDetails.getPlatform().equals("")) {
                            if (userDetails.getOsVersion() != null && !userDetails.getOsVersion().equals("")) {
                                if (userDetails.getPassword() != null && !userDetails.getPassword().equals("")) {

                                    if (userDetails.getPassword().length() < 6)
                                        showError("Password must be at least 6 characters.", activity);
                                    else {

                                        if (userDetails.getMobile() != null && !userDetails.getMobile().equals("")) {

                                            if (userDetails.getMobile().length() < 13)
                                                showError("Mobile No. must be 10 digits.", activity);
                                            else {

                                                // The OTP is checked only for presence, not for
                                                // length or digits; its absence shows "Enter OTP"
                                                // and hides progress.
                                                if (userDetails.getOtp() != null && !userDetails.getOtp().equals("")) {
                                                    Gson json = new Gson();
                                                    String response = json.toJson(userDetails);

                                                    registerActivityViewInterface.showProgress();
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(response);
                                                        RegisterWithPassword RegistrationRequest = new RegisterWithPassword(jsonObject, this);
                                                        RegistrationRequest.verifyOTP();

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        registerActivityViewInterface.hideProgress();
                                                    }
                                                } else showError("Enter OTP", activity);
                                            }
                                        } else
                                            showError("Please enter your mobile no.", activity);
                                    }

                                } else
                                    showError("Please select password..", activity);
                            } else
                                showError("Unable to fetch your device details..", activity);
                        } else
                            showError("Unable to fetch your device details..", activity);
                    } else
                        showError("Device ID not obtained..", activity);
                } else
                    showError("Please enter your name", activity);
            } else
                showError("Please enter your valid email ID..", activity);
        } else
            showError("Please enter your email Id..", activity);
    }

    /**
     * Asks the Facebook Graph API for the profile of the current access token. The callback runs
     * later and either passes a filled UserDetails to the view through onFacebookResponse or logs
     * out of Facebook. Server registration is not started here.
     */
    @Override
    public void getFacebookEmail() {

        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {

                        if (null != object && !object.equals("null")) {
                            try {
                                UserDetails details = new UserDetails();
                                // getString throws JSONException when a field is absent. A profile
                                // without an email therefore ends in the catch below, which logs
                                // out and shows the email error.
                                details.setName(object.getString("name"));
                                details.setFacebookId(object.getString("id"));
                                details.setEmail(object.getString("email"));


                                // The picture field is nested JSON, picture then data then url.
                                // Each level is read as a string and parsed again, so
                                // {"picture":{"data":{"url":"u"}}} gives the avatar "u".
                                String ob = object.getString("picture");
                                JSONObject imageURi = new JSONObject(ob);
                                String resp = imageURi.getString("data");
                                JSONObject jsonObject1 = new JSONObject(resp);

                                details.setAvatar(jsonObject1.getString("url"));

                                registerActivityViewInterface.onFacebookResponse(details);


                            } catch (JSONException e) {
                                // Clears the current Facebook login before the error is shown, so
                                // the failed session is not kept.
                                LoginManager.getInstance().logOut();
                                showError("Email not valid in facebook", activity);
                                e.printStackTrace();
                            }
                        } else
                            LoginManager.getInstance().logOut();


                    }

                });


        Bundle parameters = new Bundle();
        // Limits what the Graph API returns. Of these fields, the callback reads only name, id,
        // email and picture.
        parameters.putString("fields", "id, first_name, last_name, name, email,gender, picture");
        request.setParameters(parameters);
        // Returns at once; the profile arrives later in onCompleted on the callback above.
        request.executeAsync();


    }

    /**
     * Validates the Facebook profile and device data in the same first-failure order as the
     * password route, with the Facebook ID checked first. No password or mobile is required. The
     * details are sent as JSON to the Facebook request, and the reply comes back with this
     * presenter as the callback.
     */
    @Override
    public void sendFacebookRegistrationRequest(UserDetails userDetails) {

        if (userDetails.getFacebookId() != null && !userDetails.getFacebookId().equals("")) {
            if (userDetails.getEmail() != null && !userDetails.getEmail().equals("")) {
                if (userDetails.getName() != null && !userDetails.getName().equals("")) {
                    if (userDetails.getDevice_id() != null && !userDetails.getDevice_id().equals("")) {
                        if (userDetails.getPlatform() != null && !userDetails.getPlatform().equals("")) {
                            if (userDetails.getOsVersion() != null && !userDetails.getOsVersion().equals("")) {

                                Gson json = new Gson();
                                String response = json.toJson(userDetails);

                                registerActivityViewInterface.showProgress();

                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    userDetails.setLogin_type("facebook");
                                    this.userDetails = userDetails;
                                    // Stored both in preferences under the mobile-verification key
                                    // and in the field that onFacebookRegistrationServerResponse
                                    // reads for its intent extras.
                                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMobileverificationdata(), userDetails).save();
                                    LoginRegisterWithFacebook RegistrationRequest = new LoginRegisterWithFacebook(jsonObject, this);
                                    RegistrationRequest.RegisterbyFacebook();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Hides the progress shown above, since no request goes out
                                    // when the JSON parse fails.
                                    registerActivityViewInterface.hideProgress();
                                }
                            } else
                                showError("Unable to fetch your device details..", activity);
                        } else
                            showError("Unable to fetch your device details..", activity);
                    } else
                        showError("Device ID not obtained..", activity);
                } else
                    showError("Please enter your name", activity);
            } else
                showError("Please enter your valid email ID..", activity);
        } else
            showError("Facebook ID not obtained..", activity);


    }

    /**
     * Uses the same validation as the Facebook route, with the Google ID checked first. login_type
     * is set to "google" before serialising, so it is part of the JSON that is sent.
     */
    @Override
    public void registerThroughGoogle(UserDetails details) {

        if (details.getGoogleId() != null && !details.getGoogleId().equals("")) {
            if (details.getEmail() != null && !details.getEmail().equals("")) {
                if (details.getName() != null && !details.getName().equals("")) {
                    if (details.getDevice_id() != null && !details.getDevice_id().equals("")) {
                        if (details.getPlatform() != null && !details.getPlatform().equals("")) {
                            if (details.getOsVersion() != null && !details.getOsVersion().equals("")) {

                                Gson json = new Gson();
                                details.setLogin_type("google");
                                userDetails = details;
                                String response = json.toJson(details);

                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Progress starts only after the parse succeeds, so if parsing
                                    // fails the catch calls hideProgress without a matching
                                    // showProgress.
                                    registerActivityViewInterface.showProgress();
                                    LoginRegisterWithGoogle RegistrationRequest = new LoginRegisterWithGoogle(jsonObject, this);
                                    RegistrationRequest.RegisterbyGoogle();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    registerActivityViewInterface.hideProgress();
                                }
                            } else
                                showError("Unable to fetch your device details..", activity);
                        } else
                            showError("Unable to fetch your device details..", activity);
                    } else
                        showError("Device ID not obtained..", activity);
                } else
                    showError("Please enter your name", activity);
            } else
                showError("Please enter your valid email ID..", activity);
        } else
            showError("Google ID not obtained..", activity);

    }

    @Override
    public void loginRegisterWithFacebook(JSONObject userDetailsJson) {

    }

    @Override
    public void loginRegisterWithGoogle(JSONObject userDetailsJson) {


    }

    @Override
    public void verifyOtp(UserDetails details) {


    }


    /**
     * Handles the server reply to the Google request. If an "errors" array is present, each
     * message is handled in turn. Otherwise "data" is parsed into RegistrationResponse, and a
     * non-null token with a true user status counts as a login.
     */
    @Override
    public void onGoogleLoginResponse(JSONObject response) {

        // Any reply with an "errors" key takes this branch, whatever else it holds.
        if (response.has("errors")) {

            try {
                // The errors value is read as a string and parsed again into an array.
                JSONArray jsonarray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    String message = jsonobject.getString("message");

                    // Two messages are matched exactly, and any change in the server wording sends
                    // them to the generic branch. The region message is only shown. The
                    // mobile-number message opens MobileVerificationActivity with the Google
                    // profile and closes this screen.
                    if (message.equals("You are not allowed to play in this region"))
                        showError(message, activity);
                    else if (message.equals("Please Provide Valid Mobile Number. #2")) {
                        // Extras come from the userDetails field set in registerThroughGoogle.
                        // loginBy is "google" here and "facebook" in the Facebook handler.
                        registerActivityViewInterface.navigateToActivity(new Intent(activity, MobileVerificationActivity.class)
                                .putExtra("googleid", userDetails.getGoogleId())
                                .putExtra("name", userDetails.getName())
                                .putExtra("email", userDetails.getEmail())
                                .putExtra("avatar", userDetails.getAvatar())
                                .putExtra("loginBy", "google"));
                        activity.finish();

                    } else {
                        showError(message, activity);
                        registerActivityViewInterface.hideProgress();
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();

            }

        } else {
            RegistrationResponse responseModel;
            Gson gson = new Gson();

            // Hidden before parsing, so every outcome of the success branch leaves the spinner
            // cleared.
            registerActivityViewInterface.hideProgress();
            try {
                responseModel = gson.fromJson(response.getString("data"), RegistrationResponse.class);

                // A null token falls through with no message and no navigation.
                if (responseModel.getLoginRegisterWithGoogle().getToken() != null)
                    if (responseModel.getLoginRegisterWithGoogle().getUser().getStatus()) {
                        // The user and the token are both saved before the profile update and
                        // navigation that follow.
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), responseModel.getLoginRegisterWithGoogle().getUser()).save();
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), responseModel.getLoginRegisterWithGoogle().getToken()).save();
                        registerActivityViewInterface.showSnakbar("Welcome Back !, " + responseModel.getLoginRegisterWithGoogle().getUser().getName(), activity);
                        CleverTapEvents.updateUserProfile();
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from
                        // MainActivity cannot return here; finish() also closes this screen.
                        registerActivityViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();


                    } else {
                        showError("Sorry, Your Account has been Blocked.", activity);
                        registerActivityViewInterface.hideProgress();

                    }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles the reply to the first password step. Errors are shown one by one. On success the
     * server's message goes to the view's onOtpResponse, followed by a success line. No token or
     * user is saved here; that happens only in onverifyOTPResponse.
     */
    @Override
    public void onRegisterResponse(JSONObject response) {

        registerActivityViewInterface.hideProgress();
        if (response.has("errors")) {

            try {
                JSONArray jsonarray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    String message = jsonobject.getString("message");

                    // showError already hides progress, so the extra hideProgress call below has
                    // no further effect.
                    showError(message, activity);
                    registerActivityViewInterface.hideProgress();

                }


            } catch (JSONException e) {
                e.printStackTrace();

            }

        } else {
            RegistrationResponse responseModel;
            Gson gson = new Gson();

            try {
                responseModel = gson.fromJson(response.getString("data"), RegistrationResponse.class);

                // A null register token ends the success branch with nothing shown.
                if (responseModel.getRegister().getToken() != null) {

                    registerActivityViewInterface.onOtpResponse(responseModel.getRegister().getMessage());
                    registerActivityViewInterface.showSuccessText("OTP sent to your mobile number");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Finishes password sign-up. Each error is shown, logged to AppsFlyer as registration_failed,
     * and the verify control is turned back on for a retry. On success the token and the tagged
     * user are saved, sign-up is logged to CleverTap and AppsFlyer, and MainActivity opens with
     * first_register "YES".
     */
    @Override
    public void onverifyOTPResponse(JSONObject response) {

        registerActivityViewInterface.hideProgress();
        if (response.has("errors")) {

            try {
                JSONArray jsonarray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    String message = jsonobject.getString("message");

                    // The event map marks the email route: is_email is 1, while is_facebook and
                    // is_google are 0.
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("is_facebook", 0);
                    eventValue.put("is_google", 0);
                    eventValue.put("is_email", 1);
                    eventValue.put("error_message", message);
                    // The referral flag is 1 when the trimmed referrer text has at least one
                    // character. For example " X1 " gives 1, with referred_by sent untrimmed as "
                    // X1 ", while "   " gives 0.
                    if (userDetails.getReferBy().toString().trim().length() > 0) {
                        eventValue.put("is_referred", 1);
                        eventValue.put("referred_by", userDetails.getReferBy().toString());

                    } else {

                        eventValue.put("is_referred", 0);

                    }
                    eventValue.put("device_id", Others.getDeviceId(activity));
                    // The text comes from the device's default locale and time zone, so its format
                    // differs between devices.
                    String timeStamp = DateFormat.getDateTimeInstance().format(new Date());
                    eventValue.put("date_time", timeStamp);
                    AppsFlyerLib.getInstance().trackEvent(activity, "registration_failed", eventValue);
                    // Re-enables verification before showing the error, so the user can correct
                    // the OTP and send it again.
                    registerActivityViewInterface.enableVerify();
                    registerActivityViewInterface.showErrorText(message);
                    registerActivityViewInterface.hideProgress();

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            RegistrationResponse responseModel;
            Gson gson = new Gson();

            try {
                responseModel = gson.fromJson(response.getString("data"), RegistrationResponse.class);

                // A null token skips every step below, so nothing is saved and the screen does not
                // change.
                if (responseModel.getRegister().getToken() != null) {

                    registerActivityViewInterface.onOtpResponse(responseModel.getRegister().getMessage());

                    // The token is saved before the user object, and both are in place before
                    // navigation.
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), responseModel.getRegister().getToken()).save();

                    // The server's user is tagged before it is saved: login_type "EMAIL_LOGIN", a
                    // local date-time string, and first_register true.
                    responseModel.getRegister().getUser().setLogin_type("EMAIL_LOGIN");
                    String timeStamp = DateFormat.getDateTimeInstance().format(new Date());
                    responseModel.getRegister().getUser().setDate_time(timeStamp);
                    responseModel.getRegister().getUser().setFirst_register(true);
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), responseModel.getRegister().getUser()).save();
                    registerActivityViewInterface.showSnakbar("Hi, " + responseModel.getRegister().getUser().getName(), activity);

                    // Uses the email, mobile and referrer from the submitted details rather than
                    // from the server's user, with three empty strings, "email" and "yes" as the
                    // other arguments.
                    CleverTapEvents.singnUpSuccess(userDetails.getEmail(), userDetails.getMobile(), userDetails.getReferBy(), "", "", "", "email", "yes", activity);

                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("is_facebook", 0);
                    eventValue.put("is_google", 0);
                    eventValue.put("is_email", 1);
                    // Uses the same referral rule as the failure event above.
                    if (userDetails.getReferBy().toString().trim().length() > 0) {
                        eventValue.put("is_referred", 1);
                        eventValue.put("referred_by", userDetails.getReferBy().toString());

                    } else {

                        eventValue.put("is_referred", 0);

                    }
                    eventValue.put("device_id", Others.getDeviceId(activity));
                    String timeStamp1 = DateFormat.getDateTimeInstance().format(new Date());
                    eventValue.put("date_time", timeStamp1);
                    AppsFlyerLib.getInstance().trackEvent(activity, "registration_successful", eventValue);
                    registerActivityViewInterface.disableKeyboard();
                    CleverTapEvents.updateUserProfile();
                    // Clears the back stack as in the social logins and adds first_register "YES"
                    // for MainActivity.
                    registerActivityViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("first_register", "YES"));
                    activity.finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }


    /**
     * Common failure exit: shows the message through ShowMessages and always hides progress, which
     * is why the validation branches never call hideProgress themselves. The activity argument,
     * not the field, is passed on.
     */
    @Override
    public void showError(String message, Activity activity) {
        ShowMessages.showErrorMessage(message, activity);
        registerActivityViewInterface.hideProgress();
    }

    /**
     * Handles the Facebook reply, with the same two exact error matches as the Google handler. On
     * success, a null token also opens MobileVerificationActivity with the Facebook profile, but
     * leaves this screen open; a non-null token with a true status logs the user in.
     */
    @Override
    public void onFacebookRegistrationServerResponse(JSONObject response) {
        // Hidden first, so every branch below starts with the spinner cleared.
        registerActivityViewInterface.hideProgress();

        if (response.has("errors")) {

            try {
                JSONArray jsonarray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < jsonarray.length(); i++) {

                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    String message = jsonobject.getString("message");

                    if (message.equals("You are not allowed to play in this region"))
                        showError(message, activity);
                    else if (message.equals("Please Provide Valid Mobile Number. #2")) {

                        // Extras come from the userDetails field set in
                        // sendFacebookRegistrationRequest, and the facebook_id key replaces the
                        // googleid key used in the Google handler.
                        registerActivityViewInterface.navigateToActivity(new Intent(activity, MobileVerificationActivity.class)
                                .putExtra("facebook_id", userDetails.getFacebookId())
                                .putExtra("name", userDetails.getName())
                                .putExtra("email", userDetails.getEmail())
                                .putExtra("avatar", userDetails.getAvatar())
                                .putExtra("loginBy", "facebook"));
                        activity.finish();

                    } else
                        showError(message, activity);

                }


            } catch (JSONException e) {
                e.printStackTrace();

            }

        } else {
            RegistrationResponse responseModel;
            Gson gson = new Gson();

            try {
                responseModel = gson.fromJson(response.getString("data"), RegistrationResponse.class);


                // Unlike the Google handler, a null token here is not ignored: it leads to mobile
                // verification without calling finish().
                if (responseModel.getLoginRegisterWithFB().getToken() == null) {
                    registerActivityViewInterface.navigateToActivity(new Intent(activity, MobileVerificationActivity.class)
                            .putExtra("facebook_id", userDetails.getFacebookId())
                            .putExtra("name", userDetails.getName())
                            .putExtra("email", userDetails.getEmail())
                            .putExtra("avatar", userDetails.getAvatar())
                            .putExtra("loginBy", "facebook"));
                } else {
                    // A false status is treated as a blocked account and shown through showError.
                    if (responseModel.getLoginRegisterWithFB().getUser().getStatus()) {
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), responseModel.getLoginRegisterWithFB().getUser()).save();
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), responseModel.getLoginRegisterWithFB().getToken()).save();
                        registerActivityViewInterface.showSnakbar("Welcome Back ! , " + responseModel.getLoginRegisterWithFB().getUser().getName(), activity);
                        CleverTapEvents.updateUserProfile();
                        // The flags clear the back stack, and finish() closes this screen after
                        // the user and token are saved.
                        registerActivityViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();


                    } else {
                        showError("Sorry, Your Account has been Blocked.", activity);
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
