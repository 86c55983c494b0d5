/*
 * Declares what the presenter calls on the register screen: progress and message display,
 * navigation by Intent, and hooks for Facebook profile data, OTP replies and re-enabling
 * verification.
 */
package fight.fan.com.fanfight.register;

import android.app.Activity;
import android.content.Intent;

import fight.fan.com.fanfight.register.model.UserDetails;

import org.json.JSONObject;

public interface RegisterActivityViewInterface {

    void setUpGoogleClient();

    void onFacebookResponse(UserDetails userDetails);

    void showProgress();

    void hideProgress();

    void onFacebookLoginResponse(JSONObject jsonObject);

    void onGoogleLoginResponse(JSONObject jsonObject);

    void showSnakbar(String message, Activity activity);

    /**
     * RegisterActivityPresenter passes fully built intents and calls finish() on the Activity
     * itself.
     */
    void navigateToActivity(Intent intent);

    void onOtpResponse(String message);

    void onRegisterResponse(JSONObject response);

    void onverifyOTPResponse(JSONObject response);

    void showSuccessText(String s);

    void showErrorText(String message);

    void disableKeyboard();

    void enableVerify();
}
