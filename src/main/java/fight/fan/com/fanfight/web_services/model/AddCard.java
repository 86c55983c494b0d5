/*
 * Carries three card strings, a fingerprint, a reference and a token, in a plain holder whose
 * setters store the given value without any check and whose getters hand it back unchanged; every
 * field is null until its setter runs.
 */
package fight.fan.com.fanfight.web_services.model;

public class AddCard {
    private String card_fingerprint;

    private String card_reference;

    private String card_token;

    public String getCard_token ()
    {
        return card_token;
    }

    public void setCard_token (String card_token)
    {
        this.card_token = card_token;
    }

    public String getCard_reference ()
    {
        return card_reference;
    }

    public void setCard_reference (String card_reference)
    {
        this.card_reference = card_reference;
    }

    public String getCard_fingerprint ()
    {
        return card_fingerprint;
    }

    public void setCard_fingerprint (String card_fingerprint)
    {
        this.card_fingerprint = card_fingerprint;
    }
}
