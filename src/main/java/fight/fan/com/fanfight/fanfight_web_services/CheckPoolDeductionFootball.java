/*
 * Sends the same checkWallet query as CheckPoolDeduction. The only difference is that the reply
 * goes to getcheckDeductionFootballResponce, so a screen can tell the two replies apart. Construct
 * it with the variables and the ContestJoinInterface, then call checkDeduction; the reply comes
 * back asynchronously through that callback.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPoolDeductionFootball {

    ServerURL serverURL;
    JSONObject variables, responseData;

    ContestJoinInterface contestJoinInterface;

    public CheckPoolDeductionFootball(JSONObject variables, ContestJoinInterface contestJoinInterface) {
        this.variables = variables;
        this.contestJoinInterface = contestJoinInterface;
    }

    public void checkDeduction() {

        JSONObject jsonObjectBody = new JSONObject();
        try {
            // token, poolID and gameType are all required strings; leaving any of them out of the
            // variables makes the server reject the query.
            jsonObjectBody.put("query", "query q ($token: String!," +
                    "$poolID: String!," +
                    "$gameType:String!){ " +
                    "checkWallet(token:$token," +
                    "poolID:$poolID," +
                    "gameType:$gameType){" +
                    "   bonD " +
                    "   tnxD " +
                    "   winD " +
                    "   isAbleToJoin " +
                    "   howMuchToAdd " +
                    "   entryFee " +
                    " }}");

            jsonObjectBody.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every request shown here uses the tag "test", so cancelling by that tag in the
        // networking library would drop all of them together.
        AndroidNetworking.post(ServerURL.URL_join)
                .addJSONObjectBody(jsonObjectBody)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                responseData = response;
                contestJoinInterface.getcheckDeductionFootballResponce(responseData);
            }

            @Override
            public void onError(ANError anError) {

                // On failure only a debug log is written and the football callback is not invoked,
                // so callers must not rely on a reply always arriving.
                Log.d("Responce", anError.toString());
            }
        });
    }
}
