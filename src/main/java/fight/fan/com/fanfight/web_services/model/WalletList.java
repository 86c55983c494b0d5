/*
 * Describes one wallet entry as a plain holder of strings and boxed Booleans, with matching
 * getters and setters and no logic.
 */
package fight.fan.com.fanfight.web_services.model;

public class WalletList {
    private String w_id;
    private String mobile_number;
    private String token;
    /**
     * The balance is text, not a number, so callers must parse it before comparing or adding.
     */
    private String current_balance;
    private String w_type;
    private String w_name;
    private String w_icon;
    /**
     * linked and w_auto are boxed and start null, so unboxing either to boolean before it is set
     * throws NullPointerException.
     */
    private Boolean linked;
    private Boolean w_auto;
    /**
     * Unlike the other flags this one starts false, so getOffer returns false rather than null
     * when it was never set, unless setOffer(null) is called.
     */
    private Boolean isOffer=false;
    private String OfferDescroption;

    public Boolean getOffer() {
        return isOffer;
    }

    public void setOffer(Boolean offer) {
        isOffer = offer;
    }

    public String getOfferDescroption() {
        return OfferDescroption;
    }

    /**
     * Assigns without this. because the field name starts with a capital letter and so differs
     * from the parameter.
     */
    public void setOfferDescroption(String offerDescroption) {
        OfferDescroption = offerDescroption;
    }

    public Boolean getW_auto() {
        return w_auto;
    }

    public void setW_auto(Boolean w_auto) {
        this.w_auto = w_auto;
    }

    public Boolean getLinked() {
        return linked;
    }

    public void setLinked(Boolean linked) {
        this.linked = linked;
    }

    public String getW_id() {
        return w_id;
    }

    public void setW_id(String w_id) {
        this.w_id = w_id;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCurrent_balance() {
        return current_balance;
    }

    public void setCurrent_balance(String current_balance) {
        this.current_balance = current_balance;
    }

    public String getW_type() {
        return w_type;
    }

    public void setW_type(String w_type) {
        this.w_type = w_type;
    }

    public String getW_name() {
        return w_name;
    }

    public void setW_name(String w_name) {
        this.w_name = w_name;
    }

    public String getW_icon() {
        return w_icon;
    }

    public void setW_icon(String w_icon) {
        this.w_icon = w_icon;
    }

}
