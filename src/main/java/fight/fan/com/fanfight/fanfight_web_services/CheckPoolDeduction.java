/*
 * Sends a GraphQL checkWallet query for one pool and hands the server's JSON reply to
 * ContestJoinInterface.getcheckDeductionResponce. The caller builds the variables object and the
 * callback, then calls checkDeduction. The request runs asynchronously, so the result arrives
 * later through the callback and never as a return value. Network failures are only logged, so in
 * that case the view receives nothing.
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

public class CheckPoolDeduction {

    ServerURL serverURL;
    /**
     * variables is sent unchanged as the GraphQL variables; responseData holds only the last reply
     * received.
     */
    JSONObject variables, responseData;

    ContestJoinInterface contestJoinInterface;

    public CheckPoolDeduction(JSONObject variables, ContestJoinInterface contestJoinInterface) {
        this.variables = variables;
        this.contestJoinInterface = contestJoinInterface;
    }

    public void checkDeduction() {

        JSONObject jsonObjectBody = new JSONObject();
        try {
            // All three variables are declared non-null (String!), so the variables object must
            // carry token, poolID and gameType or the query fails validation.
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

        AndroidNetworking.post(ServerURL.URL_join)
                .addJSONObjectBody(jsonObjectBody)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                responseData = response;
                contestJoinInterface.getcheckDeductionResponce(responseData);
            }

            @Override
            public void onError(ANError anError) {

                Log.d("Responce", anError.toString());
            }
        });
    }
}
