/*
 * Runs the loginRegisterWithFB GraphQL mutation for a Facebook sign-in and routes the reply to one
 * of three presenter or view listeners. Each constructor stores the variables and exactly one
 * listener. Each public method posts to the user endpoint and calls back only its own listener. An
 * instance therefore works only with the methods matching its constructor: LoginbyFacebook with
 * the login presenter, RegisterbyFacebook with the register presenter, and the two OTP methods
 * with the mobile-verification view. All four send the same mutation, except that
 * RegisterbyFacebookWithOTP also selects the user's _id. Replies and failures both arrive
 * asynchronously through the listener.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.login.LoginActivityPresenterInterface;
import fight.fan.com.fanfight.mobile_number_verification.MobileVerificationActivityViewInterface;
import fight.fan.com.fanfight.register.RegisterActivityPresenterInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRegisterWithFacebook {
    /**
     * Holds the mutation's arguments. facebookId, name, email and avatar are declared non-null
     * strings; every other argument, including mobile and otp, is an optional string.
     */
    JSONObject variables;
    JSONObject responseData;
    /**
     * Set only by the first constructor; the other two leave it null, so LoginbyFacebook's
     * callbacks would throw a NullPointerException on such an instance.
     */
    LoginActivityPresenterInterface loginViewInterface;
    RegisterActivityPresenterInterface registerActivityViewInterface;
    /**
     * Set only by the third constructor and read only by the two OTP-related methods.
     */
    MobileVerificationActivityViewInterface mobileVerificationActivityViewInterface;
    ServerURL serverURL;
    public LoginRegisterWithFacebook(JSONObject variables,
                                     LoginActivityPresenterInterface loginViewInterface){
        this.loginViewInterface=loginViewInterface;
        this.variables=variables;
    }
    public LoginRegisterWithFacebook(JSONObject variables, RegisterActivityPresenterInterface registerActivityViewInterface){
        this.registerActivityViewInterface=registerActivityViewInterface;
        this.variables=variables;
    }
    public LoginRegisterWithFacebook(JSONObject variables, MobileVerificationActivityViewInterface mobileVerificationActivityViewInterface){
        this.mobileVerificationActivityViewInterface=mobileVerificationActivityViewInterface;
        this.variables=variables;
    }
    /**
     * Posts the mutation and reports to loginViewInterface.onFacebookLoginResponse, passing the
     * server JSON on success or the ErrorReply object on failure.
     */
    public JSONObject LoginbyFacebook(){
        JSONObject data=new JSONObject();
        try {
            data.put("query","mutation q ($facebookId: String!, $name: String!, $email: String!, $avatar: String!, $referBy: String, $mobile: String, $otp: String,$gcm:String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String) { loginRegisterWithFB(facebookId: $facebookId, name: $name, email: $email, avatar: $avatar, referBy: $referBy, mobile: $mobile, otp:$otp,gcm:$gcm,device_id: $device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID) { token message user{ name username email mobile avatar roles facebookId googleId status }} }");
                data.put("variables",variables);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        // AndroidNetworking queues the post, and this method reaches its return before either
        // listener method runs.
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        loginViewInterface.onFacebookLoginResponse(responseData);
                    }
                    @Override
                    public void onError(ANError error) {
                        // Failures are logged and passed to the listener in the GraphQL errors shape.
                        Log.d("Responce",error.toString());
                        loginViewInterface.onFacebookLoginResponse(ErrorReply.of(error));
                    }
                });
        // The reply has not arrived yet, so this returns whatever responseData held before the
        // call: null on a fresh instance, or the previous reply if an earlier request on this
        // instance has finished.
        return responseData;
    }
    /**
     * Sends the same request as LoginbyFacebook, but the reply goes to
     * registerActivityViewInterface.onFacebookRegistrationServerResponse, so the instance must
     * come from the RegisterActivityPresenterInterface constructor.
     */
    public JSONObject RegisterbyFacebook(){
        JSONObject data=new JSONObject();
        try {
        data.put("query","mutation q ($facebookId: String!, $name: String!, $email: String!, $avatar: String!, $referBy: String, $mobile: String, $otp: String,$gcm:String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String) { loginRegisterWithFB(facebookId: $facebookId, name: $name, email: $email, avatar: $avatar, referBy: $referBy, mobile: $mobile, otp:$otp,gcm:$gcm,device_id: $device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID) { token message user{ name username email mobile avatar roles facebookId googleId status }} }");
                data.put("variables",variables);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        registerActivityViewInterface.onFacebookRegistrationServerResponse(responseData);
                    }
                    @Override
                    public void onError(ANError error) {
                        // Failures reach the register presenter through the same callback as
                        // successes, so the presenter has to tell them apart by the body's
                        // contents.
                        Log.d("Responce",error.toString());
                        registerActivityViewInterface.onFacebookRegistrationServerResponse(ErrorReply.of(error));
                    }
                });
        // Returns the earlier field value for the same reason as LoginbyFacebook; this request's
        // reply reaches only the register presenter.
        return responseData;
    }
    /**
     * Reports to the mobile-verification view's onFacebookLoginResponse, so it needs an instance
     * built with the MobileVerificationActivityViewInterface constructor.
     */
    public JSONObject RegisterbyFacebookWithOTP(){
        JSONObject data=new JSONObject();
        try {
            // Unlike the other three methods, this selection includes the user's _id, so only this
            // reply carries that field to its listener.
            data.put("query","mutation q ($facebookId: String!, $name: String!, $email: String!, $avatar: String!, $referBy: String, $mobile: String, $otp: String,$gcm:String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String) { loginRegisterWithFB(facebookId: $facebookId, name: $name, email: $email, avatar: $avatar, referBy: $referBy, mobile: $mobile, otp:$otp,gcm:$gcm,device_id: $device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID) { token message user{ _id name username email mobile avatar roles facebookId googleId status }} }");
            data.put("variables",variables);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        mobileVerificationActivityViewInterface.onFacebookLoginResponse(responseData);
                    }
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce",error.toString());
                        mobileVerificationActivityViewInterface.onFacebookLoginResponse(ErrorReply.of(error));
                    }
                });
        return responseData;
    }
    /**
     * The query text is the same as in RegisterbyFacebook. This path differs from
     * RegisterbyFacebookWithOTP only by the missing _id field and by which view callback,
     * onFacebookLoginWithoutOTPResponse, gets the reply. Any OTP distinction in the request lies
     * in the variables the caller passes.
     */
    public JSONObject RegisterbyFacebookWithoutOTP(){
        JSONObject data=new JSONObject();
        try {
            data.put("query","mutation q ($facebookId: String!, $name: String!, $email: String!, $avatar: String!, $referBy: String, $mobile: String, $otp: String,$gcm:String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String) { loginRegisterWithFB(facebookId: $facebookId, name: $name, email: $email, avatar: $avatar, referBy: $referBy, mobile: $mobile, otp:$otp,gcm:$gcm,device_id: $device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID) { token message user{ name username email mobile avatar roles facebookId googleId status }} }");
            data.put("variables",variables);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        mobileVerificationActivityViewInterface.onFacebookLoginWithoutOTPResponse(responseData);
                    }
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce",error.toString());
                        // Errors go to the same without-OTP callback, so that view method sees
                        // both outcomes.
                        mobileVerificationActivityViewInterface.onFacebookLoginWithoutOTPResponse(ErrorReply.of(error));
                    }
                });
        // As in the other methods, this returns the earlier responseData rather than this
        // request's reply.
        return responseData;
    }

}
