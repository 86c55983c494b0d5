/*
 * One row of a rank table: a rank and the winning for it, both strings.
 */
package fight.fan.com.fanfight.web_services.model;

public class RankSystem {

    private String rank;
    private String winning;

    public String getRank() {
        return rank;
    }

    public String getWinning() {
        return winning;
    }
}
