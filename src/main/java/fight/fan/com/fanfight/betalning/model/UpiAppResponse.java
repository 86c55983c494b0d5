package fight.fan.com.fanfight.betalning.model;

/**
 * Gson form of the payment SDK's "payload" result for UPI and Amazon Pay calls, e.g.
 * {"status":"CHARGED"} or {"linked":true,"currentBalance":"250.00"}.
 */
public class UpiAppResponse {

    private String status;
    private String currentBalance;
    private boolean linked;

    public String getStatus() {
        return status;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public boolean isLinked() {
        return linked;
    }
}
