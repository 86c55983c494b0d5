/*
 * Fetches the user's balances, verification flags, mobile number and wallet history through the me
 * query on the user endpoint, for the transaction screen. getmeTransactionData posts the query
 * with the stored variables without blocking. A reply goes to getmeTransactionDataResponce, while
 * a failure is only logged.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.transaction.TransactionActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class MeTransaction {

        /**
         * Must hold token, which the query declares non-null; state and country_code are optional.
         */
        JSONObject variables;
        JSONObject responseData;
        TransactionActivityViewInterface transactionActivityViewInterface;

        ServerURL serverURL;

        public MeTransaction(JSONObject variables, TransactionActivityViewInterface transactionActivityViewInterface) {
            this.variables = variables;
            this.transactionActivityViewInterface=transactionActivityViewInterface;
        }

        public void getmeTransactionData() {
            JSONObject jsonObject=new JSONObject();
            try {
                // walletHistory is fixed at skip 0 and limit 30, so at most the first 30 entries
                // come back. No variable changes this, so showing more or paging requires editing
                // the query text.
                jsonObject.put("query","query q($token:String!,$state:String,$country_code:String){\n" +
                        "    me(token:$token,state:$state,country_code:$country_code)  {\n" +
                        "      walletTotal\n" +
                        "      userTotalBonus\n" +
                        "      userTotalDeposit\n" +
                        "      userTotalWinnings\n" +
                        "      mobileVerified\n" +
                        "      emailVerified\n" +
                        "      mobile\n" +
                        "      walletHistory(skip:0,limit:30){\n" +
                        "        _id\n" +
                        "        userID\n" +
                        "        transactionID\n" +
                        "        amount\n" +
                        "        type\n" +
                        "        header\n" +
                        "        description\n" +
                        "        createdAt\n" +
                        "        updatedAt\n" +
                        "        totalCount\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }");
                jsonObject.put("variables",variables);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Uses URL_User like the other me queries, and shares the "test" tag with every
            // request in these files.
            AndroidNetworking.post(ServerURL.URL_User)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.IMMEDIATE)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            responseData = response;
                            // Only a successful reply reaches the screen.
                            transactionActivityViewInterface.getmeTransactionDataResponce(responseData);

                        }

                        @Override
                        public void onError(ANError anError) {
                            // Failures end here with a log line; the screen gets no callback for
                            // them.
                            Log.d("Responce",anError.toString());
                        }
                    });

        }
}
