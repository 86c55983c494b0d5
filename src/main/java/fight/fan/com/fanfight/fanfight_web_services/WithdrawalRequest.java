/*
 * Submits a withdrawal request as a GraphQL mutation to the user endpoint rather than the KYC one.
 * The token, the amount and the optional withdraw type travel in the variables object given to the
 * constructor. After withdrawalRequest is called, a successful reply is stored in responseData and
 * a failure is written to the log.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.gameCenter.wallet.WalletActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalRequest {
    ServerURL serverURL;
    WalletActivityViewInterface walletActivityViewInterface;
    JSONObject responseData;
    JSONObject variables;

    public WithdrawalRequest(JSONObject variables, WalletActivityViewInterface walletActivityViewInterface) {
        this.variables = variables;
        this.walletActivityViewInterface = walletActivityViewInterface;
    }

    public void withdrawalRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // withdrawalAmount is declared Float!, so the variables object must hold a number, for
            // example 250.0, not the string "250". withdrawType has no ! and may be omitted.
            jsonObject.put("query", "mutation withdrawReq( $token: String!, $withdrawalAmount: Float!, $withdrawType: String){\n" +
                    "  withdrawalRequest(token: $token, withdrawalAmount: $withdrawalAmount, withdrawType: $withdrawType) {\n" +
                    "    type\n" +
                    "    withdrawType\n" +
                    "    amount\n" +
                    "    userID\n" +
                    "    description\n" +
                    "  }\n" +
                    "}\n" +
                    "\n");
            jsonObject.put("variables",variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // responseData is set only inside this callback, so it is not yet filled
                        // when withdrawalRequest returns, because the POST completes
                        // asynchronously.
                        responseData = response;
                    }
                    @Override
                    public void onError(ANError anError) {
                        // handle error
                        Log.d("Responce", anError.toString());
                    }
                });

    }

}
