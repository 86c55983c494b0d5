/*
 * Forwards the activity's transaction request to the MeTransaction web service. The service
 * receives the view callback, so the response goes straight to the view.
 */
package fight.fan.com.fanfight.transaction;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_web_services.MeTransaction;

import org.json.JSONObject;

public class TransactionActivityPresenter implements TransactionActivityPresenterInterface {

    Activity activity;

    TransactionActivityViewInterface transactionActivityViewInterface;

    public TransactionActivityPresenter(Activity activity, TransactionActivityViewInterface transactionActivityViewInterface) {
        this.activity = activity;
        this.transactionActivityViewInterface = transactionActivityViewInterface;
    }

    @Override
    public void meTransaction(JSONObject jsonObject) {
        // A new MeTransaction is built for each request, and the fetch is started on it
        // immediately.
        new MeTransaction(jsonObject, transactionActivityViewInterface).getmeTransactionData();
    }
}
