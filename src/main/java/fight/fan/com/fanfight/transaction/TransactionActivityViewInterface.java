/*
 * Callback that receives the raw JSON transaction response for display.
 */
package fight.fan.com.fanfight.transaction;

import org.json.JSONObject;

public interface TransactionActivityViewInterface {

    public void getmeTransactionDataResponce(JSONObject response);

}
