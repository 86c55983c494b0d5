/*
 * Contract for starting Google or Facebook sign-in from a JSON payload, each with or without OTP.
 */
package fight.fan.com.fanfight.mobile_number_verification;

import org.json.JSONObject;

public interface MobileVerificationActivityPresenterInterface {

    void LoginbyGoogleWithoutOTP(JSONObject jsonObject);
    void LoginbyGoogleWithOTP(JSONObject jsonObject);

    void LoginbyFacebookWithoutOTP(JSONObject jsonObject);
    void LoginbyFacebookWithOTP(JSONObject jsonObject);
}
