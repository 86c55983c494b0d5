/*
 * Sends the login mutation, which takes an identity and password plus optional gcm, device_id and
 * onesignalID, to the user endpoint. The reply, or an error reply built from a failure, goes to
 * the login presenter's onLoginResponse. The constructor stores the variables and the presenter;
 * login builds the body of query and variables and posts it without blocking.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.login.LoginActivityPresenterInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithPassword {
    /**
     * Must carry identity and password, which the mutation declares non-null; gcm, device_id and
     * onesignalID may be left out.
     */
    JSONObject variables;
    LoginActivityPresenterInterface loginViewInterface;
    JSONObject responseData;
    ServerURL serverURL;


    public LoginWithPassword(JSONObject variables, LoginActivityPresenterInterface loginViewInterface) {
        this.loginViewInterface = loginViewInterface;
        this.variables = variables;
    }


    /**
     * Returns responseData as it stands when the post is queued. That is the reply of an earlier
     * successful call on this instance, or null if there was none, never the reply of this call.
     */
    public JSONObject login() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("query","mutation login($identity : String!$password : String! $gcm : String $device_id: String,$onesignalID:String) {\n" +
                    "  login(identity:$identity password:$password  gcm : $gcm device_id: $device_id,onesignalID:$onesignalID){ \n" +
                    "    token user \n" +
                    "    { name username email mobile avatar roles facebookId googleId status userTotalBonus emailVerified mobileVerified userTotalDeposit userTotalWinnings walletTotal createdAt updatedAt totalCount }\n" +
                    "  } \n" +
                    "}");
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
                        // Runs on success; request errors are passed on in the GraphQL errors form.
                        loginViewInterface.onLoginResponse(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce",anError.toString());
                        // Both outcomes reach onLoginResponse, so the presenter must check the
                        // body for an error rather than rely on which path ran.
                        JSONObject errorResponse = ErrorReply.of(anError);
                        loginViewInterface.onLoginResponse(errorResponse);
                    }
                });
        return responseData;
    }
}
