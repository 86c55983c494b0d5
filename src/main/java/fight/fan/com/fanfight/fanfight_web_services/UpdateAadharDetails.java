/*
 * Sends a user's aadharNumber, dob and aadharImage to the KYC endpoint as the GraphQL
 * updateUserAadharDetails mutation and reports the result to the KYC view. Replies and failures
 * both go to getupdateAdhaarDetailsResponce; failures arrive as the object ErrorReply.of builds.
 * The request is asynchronous and the method returns nothing.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.kyc2.Kyc2ViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAadharDetails {

    ServerURL serverURL;
    /**
     * Must carry token, aadharNumber, dob and aadharImage, all declared as non-null Strings in the
     * mutation. This class does not check the format of dob or of the image string.
     */
    JSONObject variables;
    /**
     * Last successful reply, overwritten on each response.
     */
    JSONObject responseData;
    Kyc2ViewInterface kyc2ViewInterface;

    public UpdateAadharDetails(JSONObject variables,Kyc2ViewInterface kyc2ViewInterface)
    {
        this.variables=variables;
        this.kyc2ViewInterface=kyc2ViewInterface;
    }


    /**
     * Builds the body from the query text and the stored variables and posts it to URL_Kyc. The
     * reply selects the updated user's profile and verification fields, including state and dob.
     */
    public void updateAdhaarDetails()
    {
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("query","mutation q ($token: String!, $aadharNumber: String!, $dob: String!, $aadharImage: String!) {\n" +
                    "  updateUserAadharDetails(token: $token, aadharNumber: $aadharNumber, dob: $dob, aadharImage: $aadharImage) {\n" +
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
            postdata.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post(ServerURL.URL_Kyc)
                .addJSONObjectBody(postdata) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData=response;
                        // The whole reply is forwarded, so GraphQL errors returned with HTTP
                        // success reach the view here and not in onError.
                        kyc2ViewInterface.getupdateAdhaarDetailsResponce(responseData);
                    }

                    @Override
                    public void onError(ANError error) {
                        // Errors are logged and passed to the KYC view as a GraphQL-style errors reply.
                        Log.d("Responce",error.toString());
                        JSONObject errorData = ErrorReply.of(error);
                        kyc2ViewInterface.getupdateAdhaarDetailsResponce(errorData);
                    }
                });
    }
}
