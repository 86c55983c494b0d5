/*
 * Posts the forgotPassword mutation with the caller's variables to URL_User, the user endpoint,
 * not the game-view one. Build the object with variables and view, then call forgotPasswordEmail;
 * each call sends a new request. Any reply the server returns, including one carrying GraphQL
 * errors, reaches onforgotPasswordResponse as is.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.password_recovery.ForgotPasswordActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to mail a password-reset link through the forgotPassword mutation and hands the
 * reply to the view. A failed request reaches the view as null.
 */
public class ForgotPassword {

    JSONObject variables, responseData;
    ForgotPasswordActivityViewInterface forgotPasswordActivityViewInterface;

    /**
     * variables must hold email and url (the site the reset link points to).
     */
    public ForgotPassword(JSONObject variables, ForgotPasswordActivityViewInterface forgotPasswordActivityViewInterface) {
        this.variables = variables;
        this.forgotPasswordActivityViewInterface = forgotPasswordActivityViewInterface;
    }

    public void forgotPasswordEmail() {
        JSONObject postdata = new JSONObject();
        try {
            // The mutation selects _id and email, so a successful reply carries them under
            // data.forgotPassword.
            postdata.put("query", "mutation q ($email: String!, $url: String!) {\n" +
                    "    forgotPassword(email: $email, url: $url) {\n" +
                    "      _id\n" +
                    "      email\n" +
                    "    }\n" +
                    "  }");
            postdata.put("variables", variables);
        } catch (JSONException e) {
            // Only printed; the request is posted anyway.
            e.printStackTrace();
        }
        // Same "test" tag and IMMEDIATE priority as the other requests in this package.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(postdata) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        forgotPasswordActivityViewInterface.onforgotPasswordResponse(responseData);
                    }

                    @Override
                    public void onError(ANError error) {
                        // The failure detail survives only in this log line, so the view must cope
                        // with a null argument and cannot see the cause.
                        Log.d("Responce", error.toString());
                        forgotPasswordActivityViewInterface.onforgotPasswordResponse(null);
                    }
                });
    }
}
