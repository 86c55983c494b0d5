/*
 * Declares what the register screen calls on its presenter: request methods that check and send
 * UserDetails, on...Response callbacks that take the server's JSON reply, and showError for
 * messages.
 */
package fight.fan.com.fanfight.register;

import android.app.Activity;

import fight.fan.com.fanfight.register.model.UserDetails;

import org.json.JSONObject;

public interface RegisterActivityPresenterInterface {

    void registerWithPassword(UserDetails details);

    void verifyOTP(UserDetails details);

    void getFacebookEmail();

    void sendFacebookRegistrationRequest(UserDetails details);

    void registerThroughGoogle(UserDetails details);

    void onRegisterResponse(JSONObject jsonObject);

    void onverifyOTPResponse(JSONObject jsonObject);

    void onGoogleLoginResponse(JSONObject jsonObject);

    /**
     * RegisterActivityPresenter's version also hides the view's progress.
     */
    void showError(String message, Activity viewSignInActivity);

    void onFacebookRegistrationServerResponse(JSONObject response);

    void loginRegisterWithFacebook(JSONObject userDetailsJson);

    void loginRegisterWithGoogle(JSONObject userDetailsJson);

    void verifyOtp(UserDetails details);
}
