/*
 * Screen callbacks, one for each sign-in path, each receiving the response as a JSONObject.
 */
package fight.fan.com.fanfight.mobile_number_verification;

import org.json.JSONObject;

public interface MobileVerificationActivityViewInterface {

    void onGoogleLoginWithoutOTPResponse(JSONObject response);

    void onGoogleLoginResponse(JSONObject response);

    void onFacebookLoginWithoutOTPResponse(JSONObject response);

    void onFacebookLoginResponse(JSONObject response);

}
