/*
 * Sends a GraphQL mutation that saves the user's bank account name, number, bank name, bank image
 * and IFSC code, and returns the outcome to the KYC2 view. Construct it with the variables and the
 * view, then call updateBankAccountDetails. The POST to the KYC endpoint runs asynchronously.
 * getupdateBankAccountDetailsResponce then receives either the server's JSON or an error object
 * built here.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.kyc2.Kyc2ViewInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserBankDetails {

    Kyc2ViewInterface kyc2ViewInterface;
    ServerURL serverURL;
    JSONObject responseData;
    JSONObject variables;

    public UpdateUserBankDetails(JSONObject variables, Kyc2ViewInterface kyc2ViewInterface) {
        this.variables = variables;
        this.kyc2ViewInterface = kyc2ViewInterface;
    }

    public void updateBankAccountDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            // All six variables, including token and bankImage, are declared String!, so the
            // variables object needs every one of them present and non-null.
            jsonObject.put("query", "mutation q ($token: String!, $accountName: String!, $accountNumber: String!, $bankName: String!, $bankImage: String!, $ifscCode: String!) {\n" +
                    "  updateUserBankDetails(token: $token, accountName: $accountName, accountNumber: $accountNumber, bankName: $bankName, bankImage: $bankImage, ifscCode: $ifscCode) {\n" +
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
                    "  } \n" +
                    "}");
            // variables is placed in the body as given, so its keys must match the $ names in the
            // query exactly, for example accountNumber rather than account_number.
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
                        // The reply is passed on unchanged, so any errors field the server
                        // includes reaches the view through this same path.
                        responseData=response;
                        kyc2ViewInterface.getupdateBankAccountDetailsResponce(responseData);
                    }

                    // On failure the error is logged and passed to the view in a GraphQL-style errors field.
                    @Override
                    public void onError(ANError anError) {
                        // handle error
                        Log.d("Responce", anError.toString());
                        JSONObject errorResponse = new JSONObject();
                        try {
                            // The result looks like {"errors":[{"message":"..."}]}, with the
                            // message taken from anError.toString(). If building it throws, the
                            // view still gets the object as far as it was filled, possibly empty.
                            errorResponse.put("errors", new JSONArray().put(new JSONObject().put("message", anError.toString())));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        kyc2ViewInterface.getupdateBankAccountDetailsResponce(errorResponse);
                    }
                });

    }
}
