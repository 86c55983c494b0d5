/*
 * Sends the loginRegisterWithGoogle GraphQL mutation to the user endpoint and hands the reply to
 * one of three screens' listeners. Each constructor stores the variables object and exactly one
 * listener, leaving the other two null. Each request method reports to only one of those
 * listeners, so it must be called on an instance built with the matching constructor:
 * LoginbyGoogle with the login presenter, RegisterbyGoogle with the register presenter, and the
 * two OTP methods with the mobile-verification view. Every method wraps nearly the same mutation
 * text and the stored variables in a body of query and variables, posts it without blocking, and
 * passes both replies and failures to its listener.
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

public class LoginRegisterWithGoogle {
    /**
     * GraphQL variables sent unchanged with every request. The mutation declares googleId, name,
     * email and avatar as non-null, so these must be present, while mobile, otp and the other
     * fields may be absent.
     */
    JSONObject variables;
    LoginActivityPresenterInterface loginViewInterface;
    RegisterActivityPresenterInterface registerActivityViewInterface;
    MobileVerificationActivityViewInterface mobileVerificationActivityViewInterface;
    /**
     * Set by each success callback and returned by the request methods. Because the post completes
     * later, a method returns whatever an earlier success on this instance stored, or null if
     * there has been none.
     */
    JSONObject responseData;
    ServerURL serverURL;


    /**
     * Leaves the register and mobile-verification listeners null, so only LoginbyGoogle may be
     * called on an instance built this way.
     */
    public LoginRegisterWithGoogle(JSONObject variables, LoginActivityPresenterInterface loginViewInterface) {
        this.loginViewInterface = loginViewInterface;
        this.variables = variables;
    }

    /**
     * Only RegisterbyGoogle may be called on this instance, because the other methods report to
     * listeners this constructor leaves null.
     */
    public LoginRegisterWithGoogle(JSONObject variables, RegisterActivityPresenterInterface registerActivityViewInterface) {
        this.registerActivityViewInterface = registerActivityViewInterface;
        this.variables = variables;
    }

    /**
     * Only the two OTP methods may be called on this instance; both report to the
     * mobile-verification view.
     */
    public LoginRegisterWithGoogle(JSONObject variables, MobileVerificationActivityViewInterface mobileVerificationActivityViewInterface) {
        this.mobileVerificationActivityViewInterface = mobileVerificationActivityViewInterface;
        this.variables = variables;
    }

    /**
     * Starts the request and returns at once; the login presenter's onGoogleLoginResponse later
     * receives either the server reply or the error reply. The selection asks for the token and
     * the user, including _id.
     */
    public JSONObject LoginbyGoogle() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("query", "mutation q ($googleId: String!, $name: String!, $email: String!, $avatar: String!,$mobile: String,$gcm:String,$referBy: String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String, $otp: String) \n" +
                    "{loginRegisterWithGoogle(googleId: $googleId, name: $name, email: $email, avatar: $avatar, mobile: $mobile,gcm:$gcm,referBy: $referBy,device_id:$device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID,otp:$otp) { token user { _id name username email mobile avatar roles facebookId googleId status }} }");

            // JSONObject.put with a null value removes the key, so a null variables object sends a
            // body with no variables, and the non-null ones the mutation needs would then be
            // missing.
            jsonObject.put("variables",variables);
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, and neither can occur with
            // these literal keys. If it did throw, the request would still be sent with whatever
            // had already been added.
            e.printStackTrace();
        }
        // All requests in these files share the tag "test", so cancelling by that tag stops every
        // pending one. IMMEDIATE puts them ahead of lower-priority requests in the library's
        // queue.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Stored before the listener runs, so a later call of this method returns
                        // the latest reply.
                        responseData = response;
                        loginViewInterface.onGoogleLoginResponse(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce",anError.toString());
                        // ErrorReply.of turns the network failure into a JSONObject, so the same
                        // callback handles success and failure, and the presenter tells them apart
                        // by the body's content.
                        loginViewInterface.onGoogleLoginResponse(ErrorReply.of(anError));
                    }
                });
        return responseData;
    }

    /**
     * Same mutation as LoginbyGoogle, but the user selection leaves out _id and the reply goes to
     * the register presenter.
     */
    public JSONObject RegisterbyGoogle() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("query", "mutation q ($googleId: String!, $name: String!, $email: String!, $avatar: String!,$mobile: String,$gcm:String,$referBy: String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String, $otp: String) \n" +
                    "{loginRegisterWithGoogle(googleId: $googleId, name: $name, email: $email, avatar: $avatar, mobile: $mobile,gcm:$gcm,referBy: $referBy,device_id:$device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID,otp:$otp) { token user { name username email mobile avatar roles facebookId googleId status }} }");

            jsonObject.put("variables",variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        registerActivityViewInterface.onGoogleLoginResponse(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce",anError.toString());
                        registerActivityViewInterface.onGoogleLoginResponse(ErrorReply.of(anError));
                    }
                });
        return responseData;
    }

    /**
     * Mutation and selection are identical to LoginbyGoogle, including _id; only the receiver
     * differs, which here is onGoogleLoginResponse on the mobile-verification view.
     */
    public JSONObject RegisterbyGoogleWithOTP() {
        JSONObject jsonObject=new JSONObject();
        Log.d("OTP Request with",":");
        try {
            jsonObject.put("query", "mutation q ($googleId: String!, $name: String!, $email: String!, $avatar: String!,$mobile: String,$gcm:String,$referBy: String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String, $otp: String) \n" +
                    "{loginRegisterWithGoogle(googleId: $googleId, name: $name, email: $email, avatar: $avatar, mobile: $mobile,gcm:$gcm,referBy: $referBy,device_id:$device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID,otp:$otp) { token user { _id name username email mobile avatar roles facebookId googleId status }} }");

            jsonObject.put("variables",variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        mobileVerificationActivityViewInterface.onGoogleLoginResponse(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce",anError.toString());
                        mobileVerificationActivityViewInterface.onGoogleLoginResponse(ErrorReply.of(anError));
                    }
                });
        return responseData;
    }

    /**
     * Differs from RegisterbyGoogleWithOTP in two ways: the selection omits the user's _id, and
     * both replies and failures go to onGoogleLoginWithoutOTPResponse. The separate callback lets
     * the view tell which of its two requests answered.
     */
    public JSONObject RegisterbyGoogleWithoutOTP() {
        JSONObject jsonObject=new JSONObject();
        Log.d("OTP Request",":");
        try {
            jsonObject.put("query", "mutation q ($googleId: String!, $name: String!, $email: String!, $avatar: String!,$mobile: String,$gcm:String,$referBy: String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String, $otp: String) \n" +
                    "{loginRegisterWithGoogle(googleId: $googleId, name: $name, email: $email, avatar: $avatar, mobile: $mobile,gcm:$gcm,referBy: $referBy,device_id:$device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID,otp:$otp) { token user { name username email mobile avatar roles facebookId googleId status }} }");

            jsonObject.put("variables",variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OTP Responce",":");
                        responseData = response;
                        mobileVerificationActivityViewInterface.onGoogleLoginWithoutOTPResponse(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce",anError.toString());
                        mobileVerificationActivityViewInterface.onGoogleLoginWithoutOTPResponse(ErrorReply.of(anError));
                    }
                });
        return responseData;
    }

}
