/*
 * One past match of the user: its MatchDetails plus the user's rank, points and winnings, all kept
 * as strings rather than numbers.
 */
package fight.fan.com.fanfight.web_services.model;

public class MePreviousMatch {

    private MatchDetails matchDetails;
    private String rank;
    private String points;
    private String winnings;

    public MatchDetails getMatchDetails() {
        return matchDetails;
    }

    public String getRank() {
        return rank;
    }

    public String getPoints() {
        return points;
    }

    public String getWinnings() {
        return winnings;
    }
}
