/*
 * Uploads a new profile image by posting the GraphQL updateProfileImage mutation, with token and
 * image, to the users endpoint. The reply, which holds the updated user record, goes to the
 * profile view through getupdateProfileImageResponce. Failures are only logged, so the view gets a
 * callback only when a reply arrives.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.gameCenter.profile.UserActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateProfileImage {

    ServerURL serverURL;
    /**
     * Must carry token and image, both declared as non-null Strings; this class sends the image
     * string unchanged.
     */
    JSONObject variables;
    JSONObject responseData;
    UserActivityViewInterface userActivityViewInterface;

    public UpdateProfileImage(JSONObject variables,UserActivityViewInterface userActivityViewInterface)
    {
        this.variables=variables;
        this.userActivityViewInterface=userActivityViewInterface;
    }


    /**
     * Returns before the reply arrives, so the result can be read only in the view callback.
     * Besides avatar, the selection includes wallet totals and verification flags.
     */
    public void updateProfileImage()
    {
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("query", "mutation q ($token: String!,$image:String!) {\n" +
                    "    updateProfileImage(token: $token,image:$image) {\n" +
                    "      _id\n" +
                    "      name\n" +
                    "      username\n" +
                    "      email\n" +
                    "      mobile\n" +
                    "      avatar\n" +
                    "      roles\n" +
                    "      facebookId\n" +
                    "      googleId\n" +
                    "      status\n" +
                    "      joinedBy\n" +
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
                        // The whole reply is forwarded, so GraphQL errors returned with HTTP
                        // success reach the view here and not in onError.
                        userActivityViewInterface.getupdateProfileImageResponce(responseData);
                    }
                    @Override
                    public void onError(ANError error) {
                        // On a network or HTTP failure the view gets no callback; only this log
                        // line records it.
                        Log.d("Responce",error.toString());

                    }
                });
    }
}
