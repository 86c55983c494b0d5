/*
 * Registers a user through the GraphQL register mutation on the users endpoint and reports the
 * outcome to a register presenter. Both methods post the same mutation built from the stored
 * variables; verifyOTP also asks for the user's _id. RegisterbyPassword reports through
 * onRegisterResponse and verifyOTP through onverifyOTPResponse. Each presenter callback receives
 * either the server reply or, on failure, the object ErrorReply.of builds from the ANError. The
 * calls are asynchronous, so results arrive only through those callbacks.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.register.RegisterActivityPresenterInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterWithPassword {

    ServerURL serverURL;
    /**
     * Mutation variables. The mutation declares identity, password and name as non-null (String!).
     * The rest, such as mobile, otp, referBy and the device and location fields, are optional and
     * may be left out.
     */
    JSONObject variables;
    /**
     * Last successful reply from either method, overwritten on each response.
     */
    JSONObject responseData;
    /**
     * Presenter that receives every reply and every failure from both methods.
     */
    RegisterActivityPresenterInterface registerActivityViewInterface;

    public RegisterWithPassword(JSONObject variables,RegisterActivityPresenterInterface registerActivityViewInterface)
    {
        this.registerActivityViewInterface=registerActivityViewInterface;
        this.variables=variables;
    }

    /**
     * Queues the register mutation and returns responseData as it stands at that moment. The field
     * is set only when onResponse runs after the request completes, so callers should take this
     * call's result from onRegisterResponse.
     */
    public JSONObject RegisterbyPassword()
    {

        // Same body shape as verifyOTP: the mutation text under "query" and the stored variables
        // under "variables".
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("query", "mutation q ($identity: String!,$password: String!, " +
                    "$mobile: String, " + "$otp: String, " +
                    "$name: String!, $referBy: String,$gcm: String," +
                    "$device_id:String,$state:String," +
                    "$country_code:String,$vendorName:String,$vendorID:String," +
                    "$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String," +
                    "$onesignalID:String) {\n" +
                    "    register(identity : $identity, password : $password, mobile: $mobile, otp: $otp, name: $name, referBy: $referBy, " +
                    "gcm : $gcm,device_id:$device_id,state:$state,country_code:$country_code," +
                    "vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID) {\n" +
                    "      token\n" +
                    "      message\n" +
                    "      user {\n" +
                    "        name\n" +
                    "        username\n" +
                    "        email\n" +
                    "        mobile\n" +
                    "        avatar\n" +
                    "        facebookId\n" +
                    "        googleId\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            postdata.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(postdata) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData=response;
                        // The whole reply goes to the presenter, so GraphQL-level errors that come
                        // back with HTTP success arrive here and not in onError.
                        registerActivityViewInterface.onRegisterResponse(responseData);
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce",error.toString());
                        // HTTP and network failures are turned into a JSON object, so the
                        // presenter handles both outcomes through the same callback.
                        JSONObject errorData = ErrorReply.of(error);
                        registerActivityViewInterface.onRegisterResponse(errorData);
                    }
                });
        return responseData;
    }

    /**
     * Posts the same register mutation, also selecting user._id, and reports to
     * onverifyOTPResponse instead. Which step of sign-up a call performs depends on the variables
     * the caller supplies, such as otp; this method does not check them. Its return value follows
     * the same timing rule as RegisterbyPassword.
     */
    public JSONObject verifyOTP() {

        JSONObject postdata = new JSONObject();
        try {
            postdata.put("query", "mutation q ($identity: String!,$password: String!, " +
                    "$mobile: String, $otp: String, $name: String!, " +
                    "$referBy: String,$gcm: String,$device_id:String," +
                    "$state:String,$country_code:String,$vendorName:String," +
                    "$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String) {\n" +
                    "    register(identity : $identity, password : $password, mobile: $mobile, " +
                    "otp: $otp, name: $name, referBy: $referBy, gcm : $gcm,device_id:$device_id," +
                    "state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID," +
                    "campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID) {\n" +
                    "      token\n" +
                    "      message\n" +
                    "      user {\n" +
                    "        _id\n" +
                    "        name\n" +
                    "        username\n" +
                    "        email\n" +
                    "        mobile\n" +
                    "        avatar\n" +
                    "        facebookId\n" +
                    "        googleId\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            postdata.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(postdata) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData=response;
                        // This method's success reply goes to onverifyOTPResponse and not
                        // onRegisterResponse, so the presenter can tell the two requests apart.
                        registerActivityViewInterface.onverifyOTPResponse(responseData);
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce",error.toString());
                        JSONObject errorData = ErrorReply.of(error);
                        // Failures reach the same callback as successes, as the object built by
                        // ErrorReply.of.
                        registerActivityViewInterface.onverifyOTPResponse(errorData);
                    }
                });
        // The reply to this request has not arrived yet when this line runs, so the value returned
        // is whatever an earlier response left in the field.
        return responseData;
    }
}
