/*
 * Contract for the login presenter: three login requests (Google, Facebook, password), a Facebook
 * profile fetch, and three callbacks that receive each route's raw server JSON.
 */
package fight.fan.com.fanfight.login;

import fight.fan.com.fanfight.mvp_parent.FanFightPresentorInterface;
import fight.fan.com.fanfight.register.model.UserDetails;

import org.json.JSONObject;

public interface LoginActivityPresenterInterface extends FanFightPresentorInterface {
    void loginRegisterWithGoogle(UserDetails userDetails);

    void getFacebookEmail();

    void onFacebookLoginResponse(JSONObject obj);

    void loginRegisterWithFacebook(UserDetails userDetails);

    void loginWithPassword(UserDetails userDetails);

    void onLoginResponse(JSONObject object);

    void onGoogleLoginResponse(JSONObject opt);
}
