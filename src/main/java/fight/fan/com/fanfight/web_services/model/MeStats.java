/*
 * Carries a user's summary figures (contests, entries, series joined, wins, winnings) together
 * with a list of previous matches. Every accessor adds a Me prefix that the field names lack.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class MeStats {

    /**
     * Every figure is a String, so any arithmetic or numeric ordering needs parsing first; as
     * text, "10" sorts before "9".
     */
    private String contests;
    private String entries;
    private String seriesJoined;
    private String wins;
    private String winnings;
    /**
     * Stays null until setMePreviousMatches is called, so readers must guard against null as well
     * as against an empty list.
     */
    private List<MePreviousMatch> previousMatches = null;

    public String getMeContests() {
        return contests;
    }

    public void setMeContests(String contests) {
        this.contests = contests;
    }

    public String getMeEntries() {
        return entries;
    }

    public void setMeEntries(String entries) {
        this.entries = entries;
    }

    public String getMeSeriesJoined() {
        return seriesJoined;
    }

    public void setMeSeriesJoined(String seriesJoined) {
        this.seriesJoined = seriesJoined;
    }

    public String getMeWins() {
        return wins;
    }

    public void setMeWins(String wins) {
        this.wins = wins;
    }

    public String getMeWinnings() {
        return winnings;
    }

    public void setMeWinnings(String winnings) {
        this.winnings = winnings;
    }

    public List<MePreviousMatch> getMePreviousMatches() {
        return previousMatches;
    }

    public void setMePreviousMatches(List<MePreviousMatch> previousMatches) {
        this.previousMatches = previousMatches;
    }

}
