/*
 * Sends the verifyUserAccountEmail GraphQL mutation with an email and a url, and reports the reply
 * to the KYC1 view. The caller puts both values in the variables object at construction and then
 * calls verifyUserAccountEmail. The POST to the KYC endpoint is asynchronous. Both outcomes reach
 * getverifyUserAccountEmailResponce.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.kyc1.KYC1ViewInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyUserAccountEmail {
    ServerURL serverURL;
    KYC1ViewInterface kyc1ViewInterface;
    JSONObject responseData;
    JSONObject variables;

    public VerifyUserAccountEmail(JSONObject variables, KYC1ViewInterface kyc1ViewInterface) {
        this.variables = variables;
        this.kyc1ViewInterface = kyc1ViewInterface;
    }

    public void verifyUserAccountEmail() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike the other KYC mutations here, this one takes no token. Both email and url are
            // required, and only the record's _id and email come back.
            jsonObject.put("query", "mutation q ($email: String!,$url: String!) {\n" +
                    "    verifyUserAccountEmail(email: $email,url : $url) {\n" +
                    "      _id\n" +
                    "      email\n" +
                    "    }\n" +
                    "  }");
            jsonObject.put("variables",variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_Kyc)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // responseData keeps the last reply on this instance, and the view is
                        // handed that same object.
                        responseData = response;
                        kyc1ViewInterface.getverifyUserAccountEmailResponce(responseData);
                    }

                    // On failure the error is logged and passed to the view in the GraphQL errors shape.
                    @Override
                    public void onError(ANError anError) {
                        // handle error
                        Log.d("Responce", anError.toString());
                        JSONObject errorResponse = new JSONObject();
                        try {
                            // The view gets {"errors":[{"message": anError.toString()}]}, the same
                            // shape UpdateUserBankDetails builds for its network failures.
                            errorResponse.put("errors", new JSONArray().put(new JSONObject().put("message", anError.toString())));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        kyc1ViewInterface.getverifyUserAccountEmailResponce(errorResponse);
                    }
                });

    }
}
