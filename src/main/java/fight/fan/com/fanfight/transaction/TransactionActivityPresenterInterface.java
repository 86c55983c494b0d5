/*
 * Contract for starting a transaction fetch from a JSON request body.
 */
package fight.fan.com.fanfight.transaction;

import org.json.JSONObject;

public interface TransactionActivityPresenterInterface {

    public void meTransaction(JSONObject jsonObject);
}
