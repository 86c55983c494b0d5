/*
 * Routes mobile-verification sign-ins to the web-service helpers. Each of the four methods builds
 * a new LoginRegisterWithGoogle or LoginRegisterWithFacebook from the given JSON and the view
 * interface. It then starts either the OTP or the no-OTP registration call. The presenter keeps no
 * state between calls beyond its two constructor references, so the methods can be called in any
 * order.
 */
package fight.fan.com.fanfight.mobile_number_verification;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithFacebook;
import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithGoogle;

import org.json.JSONObject;

public class MobileVerificationActivityPresenter implements MobileVerificationActivityPresenterInterface {

    Activity activity;
    MobileVerificationActivityViewInterface mobileVerificationActivityViewInterface;

    public MobileVerificationActivityPresenter(Activity activity, MobileVerificationActivityViewInterface mobileVerificationActivityViewInterface)
    {
        this.activity = activity;
        this.mobileVerificationActivityViewInterface = mobileVerificationActivityViewInterface;
    }

    /**
     * Only the view interface is passed on to the helper; the stored Activity is not given to any
     * helper.
     */
    @Override
    public void LoginbyGoogleWithoutOTP(JSONObject jsonObject) {
        new LoginRegisterWithGoogle(jsonObject,mobileVerificationActivityViewInterface).RegisterbyGoogleWithoutOTP();
    }

    @Override
    public void LoginbyGoogleWithOTP(JSONObject jsonObject) {
        new LoginRegisterWithGoogle(jsonObject,mobileVerificationActivityViewInterface).RegisterbyGoogleWithOTP();
    }

    @Override
    public void LoginbyFacebookWithoutOTP(JSONObject jsonObject) {
        new LoginRegisterWithFacebook(jsonObject,mobileVerificationActivityViewInterface).RegisterbyFacebookWithoutOTP();
    }

    @Override
    public void LoginbyFacebookWithOTP(JSONObject jsonObject) {
        new LoginRegisterWithFacebook(jsonObject,mobileVerificationActivityViewInterface).RegisterbyFacebookWithOTP();
    }
}
