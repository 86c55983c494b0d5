/*
 * Sets a new password through the GraphQL resetPassword mutation on the users endpoint, taking the
 * token and new password from the stored variables, and reports to a reset-password view. Success
 * and failure both end in onResetPasswordResponse, so the view reads JSON from a single callback.
 * The request is asynchronous, and the method returns before any reply.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.password_recovery.ResetPasswordActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPassword {

    ResetPasswordActivityViewInterface resetPasswordActivityViewInterface;
    ServerURL serverURL;
    /**
     * Must carry token and password; the mutation declares both as non-null Strings.
     */
    JSONObject variables;
    JSONObject responseData;

    public ResetPassword(JSONObject variables,ResetPasswordActivityViewInterface resetPasswordActivityViewInterface)
    {
        this.variables=variables;
        this.resetPasswordActivityViewInterface=resetPasswordActivityViewInterface;
    }

    /**
     * Returns before the reply arrives, so the result can be read only in the view callback.
     */
    public  void resetPassword()
    {
        // The selected fields describe the user record after the reset, including wallet totals
        // and verification flags.
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("query", "mutation q ($token: String!, $password: String!) {\n" +
                    "    resetPassword(token: $token, password: $password) {\n" +
                    "      name\n" +
                    "      username\n" +
                    "      email\n" +
                    "      mobile\n" +
                    "      avatar\n" +
                    "      roles\n" +
                    "      facebookId\n" +
                    "      googleId\n" +
                    "      status\n" +
                    "      userTotalBonus\n" +
                    "      emailVerified\n" +
                    "      mobileVerified\n" +
                    "      userTotalDeposit\n" +
                    "      userTotalWinnings\n" +
                    "      walletTotal\n" +
                    "      createdAt\n" +
                    "      updatedAt\n" +
                    "      totalCount\n" +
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
                        resetPasswordActivityViewInterface.onResetPasswordResponse(responseData);
                    }
                    @Override
                    public void onError(ANError error) {
                        // Failures are logged and passed to onResetPasswordResponse as an error reply.
                        Log.d("Responce",error.toString());
                        JSONObject errorData;
                        try {
                            // When the server's error body parses as JSON it is passed on
                            // unchanged, so a GraphQL errors reply sent with a non-2xx status
                            // keeps the server's own messages.
                            errorData = new JSONObject(error.getErrorBody());
                        } catch (Exception e) {
                            // Catching Exception rather than only JSONException sends any failure
                            // to read the body as JSON to this path. Here ErrorReply.of builds the
                            // object from the ANError.
                            errorData = ErrorReply.of(error);
                        }
                        resetPasswordActivityViewInterface.onResetPasswordResponse(errorData);
                    }
                });
    }

}
