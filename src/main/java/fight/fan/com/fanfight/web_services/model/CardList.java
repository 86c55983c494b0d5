/*
 * One saved payment card: token, number, issuer, type and brand, all as strings. card_type has a
 * getter but no setter. The snake-case field names are kept as written.
 */
package fight.fan.com.fanfight.web_services.model;

public class CardList {

    /**
     * The token refers to the stored card. The card number is kept exactly as it arrives, because
     * this class does no masking or formatting.
     */
    private String card_token;
    private String card_number;
    private String card_issuer;
    private String card_type;
    private String card_brand;

    public String getCard_token() {
        return card_token;
    }

    public void setCard_token(String card_token) {
        this.card_token = card_token;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_issuer() {
        return card_issuer;
    }

    public void setCard_issuer(String card_issuer) {
        this.card_issuer = card_issuer;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCard_brand() {
        return card_brand;
    }

    public void setCard_brand(String card_brand) {
        this.card_brand = card_brand;
    }
}
