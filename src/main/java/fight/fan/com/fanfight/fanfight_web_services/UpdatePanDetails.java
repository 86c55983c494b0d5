/*
 * Sends a user's panNumber, dob and panImage to the KYC endpoint as the GraphQL
 * updateUserPanDetails mutation and reports the result to the KYC view. Replies and failures both
 * go to getupdatePanDetailsResponce; failures arrive as the object ErrorReply.of builds. The
 * request is asynchronous and the method returns nothing.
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

public class UpdatePanDetails {

    ServerURL serverURL;
    /**
     * Must carry token, panNumber, dob and panImage, all declared as non-null Strings in the
     * mutation. This class does not check the format of dob or of the image string.
     */
    JSONObject variables;
    JSONObject responseData;
    Kyc2ViewInterface kyc2ViewInterface;

    public UpdatePanDetails(JSONObject variables,Kyc2ViewInterface kyc2ViewInterface)
    {
        this.variables=variables;
        this.kyc2ViewInterface=kyc2ViewInterface;
    }


    /**
     * Builds the body from the query text and the stored variables and posts it to URL_Kyc. The
     * reply selects the same user fields as the aadhar update, including state and dob.
     */
    public void updatePanDetails()
    {
        JSONObject postdata = new JSONObject();
        try {
            // The mutation differs from UpdateAadharDetails only in its name and in the number and
            // image arguments.
            postdata.put("query", "mutation q ($token: String!, $panNumber: String!, $dob: String!, $panImage: String!) {\n" +
                    "  updateUserPanDetails(token: $token, panNumber: $panNumber, dob: $dob, panImage: $panImage) {\n" +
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
                        kyc2ViewInterface.getupdatePanDetailsResponce(responseData);
                    }
                    @Override
                    public void onError(ANError error) {
                        // Errors are logged and passed to the KYC view in the GraphQL errors shape.
                        Log.d("Responce",error.toString());
                        JSONObject errorData = ErrorReply.of(error);
                        kyc2ViewInterface.getupdatePanDetailsResponce(errorData);

                    }
                });


    }
}
