/*
 * A slim match summary holding only the short team names, flags, feed id and date-time, all as
 * Strings with plain accessors and no checks. It repeats a subset of the field names in
 * GetMatchDetails, but nothing in the code links or converts between the two classes.
 */
package fight.fan.com.fanfight.web_services.model;

public class MatchDetails {

    private String matchTeamHomeShort;

    private String matchTeamHomeFlag;

    private String matchTeamAwayFlag;

    private String matchTeamAwayShort;

    /**
     * Plain text id with no format check; an empty or null value is stored as is.
     */
    private String matchFeedID;

    /**
     * Date-time stays unparsed text; any ordering or formatting happens in callers.
     */
    private String matchDateTime;

    public String getMatchTeamHomeShort() {
        return matchTeamHomeShort;
    }

    public void setMatchTeamHomeShort(String matchTeamHomeShort) {
        this.matchTeamHomeShort = matchTeamHomeShort;
    }

    public String getMatchTeamAwayShort() {
        return matchTeamAwayShort;
    }

    public void setMatchTeamAwayShort(String matchTeamAwayShort) {
        this.matchTeamAwayShort = matchTeamAwayShort;
    }

    public String getMatchTeamHomeFlag() {
        return matchTeamHomeFlag;
    }

    public void setMatchTeamHomeFlag(String matchTeamHomeFlag) {
        this.matchTeamHomeFlag = matchTeamHomeFlag;
    }

    public String getMatchTeamAwayFlag() {
        return matchTeamAwayFlag;
    }

    public void setMatchTeamAwayFlag(String matchTeamAwayFlag) {
        this.matchTeamAwayFlag = matchTeamAwayFlag;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }
}
