/*
 * Holds the fields of a payment transaction as strings: order ID, amount, industry type, salt,
 * email and form action. Accessors keep the underscored field names.
 */
package fight.fan.com.fanfight.web_services.model;

public class TxnWithToken {

    private String order_id;

    /**
     * The amount is a String, so it is passed on exactly as given; arithmetic needs a parse, for
     * example new BigDecimal("100.00").
     */
    private String txn_amount;

    private String industry_type_id;

    /**
     * The salt is stored and returned as given, with no processing in this class.
     */
    private String salt;

    private String email;

    /**
     * Set through a one-line setter like the others; it stays null until set.
     */
    private String form_action;

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTxn_amount() {
        return txn_amount;
    }

    public void setTxn_amount(String txn_amount) {
        this.txn_amount = txn_amount;
    }

    public String getIndustry_type_id() {
        return industry_type_id;
    }

    public void setIndustry_type_id(String industry_type_id) {
        this.industry_type_id = industry_type_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getForm_action() {
        return form_action;
    }

    public void setForm_action(String form_action) {this.form_action = form_action;}

}
