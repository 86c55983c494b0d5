/*
 * Sends a GraphQL mutation that updates the user's full name, email and mobile, and passes the
 * server's reply to the KYC1 view. The caller supplies the variables object in the constructor and
 * then calls updateUserAccountDetails. The request body pairs a fixed query string with those
 * variables and is posted asynchronously. The view hears back later through
 * getupdateUserAccountDetailsResponce, on success and on failure alike.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.kyc1.KYC1ViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserAccountDetails {

    ServerURL serverURL;
    KYC1ViewInterface kyc1ViewInterface;
    JSONObject responseData;
    JSONObject variables;

    public UpdateUserAccountDetails(JSONObject variables, KYC1ViewInterface kyc1ViewInterface) {
        this.variables = variables;
        this.kyc1ViewInterface = kyc1ViewInterface;
    }

    public void updateUserAccountDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The query declares token and fullName as String!, so the variables object must carry
            // both keys, while email and mobile may be left out.
            jsonObject.put("query", "mutation q ($token: String!, $fullName: String!, $email: String, $mobile: String) {\n" +
                    "  updateUserAccountDetails(token: $token, fullName: $fullName, email: $email, mobile: $mobile) {\n" +
                    "    name\n" +
                    "    username\n" +
                    "    email\n" +
                    "    mobile\n" +
                    "    avatar\n" +
                    "    roles\n" +
                    "    status\n" +
                    "    level\n" +
                    "    exp\n" +
                    "    emailVerified\n" +
                    "    mobileVerified\n" +
                    "    createdAt\n" +
                    "    updatedAt\n" +
                    "    state\n" +
                    "    dob\n" +
                    "  }\n" +
                    "}");
            jsonObject.put("variables",variables);
        } catch (JSONException e) {
            // A failure here is only printed, and the request below is still posted with whatever
            // the body holds by then.
            e.printStackTrace();
        }
        // The "test" tag and IMMEDIATE priority are the same in the sibling request classes, so
        // cancelling requests by that tag through the library would cancel all of them together.
        AndroidNetworking.post(serverURL.URL_Kyc)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        kyc1ViewInterface.getupdateUserAccountDetailsResponce(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // handle error
                        Log.d("Responce", anError.toString());
                        // Success and failure reach the view through the same method, so the view
                        // has to tell them apart by the content of the object it receives.
                        JSONObject errorData = ErrorReply.of(anError);
                        kyc1ViewInterface.getupdateUserAccountDetailsResponce(errorData);
                    }
                });

    }
}
