/*
 * A withdrawal request with id, amount and description as strings; getId returns the _id field
 * under a plain name.
 */
package fight.fan.com.fanfight.web_services.model;

public class WithdrawalRequestData {

    private String _id;
    private String amount;
    private String description;

    public String getId() {
        return _id;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }
}
