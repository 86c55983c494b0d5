/*
 * Sends the GraphQL me query with the user's token and an optional onesignalID to the users
 * endpoint, selecting only _id and onesignalID. The reply is stored in responseData and failures
 * are written to the log. The request runs asynchronously after getmeData returns.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMe {

    ServerURL serverURL;
    /**
     * Must carry token, which the query declares non-null; onesignalID is optional.
     */
    JSONObject variables;
    /**
     * Holds the latest reply. It is set asynchronously after getmeData returns, so reading it
     * right after the call gives the previous value, or null before any reply.
     */
    JSONObject responseData;
    MeInterface meInterface;

    public UpdateMe(JSONObject variables, MeInterface meInterface) {
        this.variables=variables;
        this.meInterface=meInterface;
    }

    /**
     * Sends the "me" query with the user's token and OneSignal id
     */
    public void  getmeData() {
        // Same body shape as the other request classes: the query text plus the stored variables.
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("query", "query q ($token: String!,$onesignalID:String) {\n" +
                    "            me(token: $token, onesignalID:$onesignalID) {\n" +
                    "                _id\n" +
                    "                onesignalID\n" +
                    "            }\n" +
                    "        }" );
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
                        responseData = response;

                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce",error.toString());

                    }
                });
    }
}
