/*
 * A player's name paired with their points, the points held as a string.
 */
package fight.fan.com.fanfight.web_services.model;

public class PlayerStat {

    private String name;
    private String points;

    public String getName() {
        return name;
    }

    public String getPoints() {
        return points;
    }
}
