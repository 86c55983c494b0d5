/*
 * One wallet history line: a header text and its amount, both strings.
 */
package fight.fan.com.fanfight.web_services.model;

public class WalletHistory {

    private String header;
    private String amount;

    public String getHeader() {
        return header;
    }

    public String getAmount() {
        return amount;
    }
}
