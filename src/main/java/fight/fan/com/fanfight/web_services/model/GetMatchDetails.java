/*
 * Describes one match with its teams, short names, flags, timing, status and visibility, plus a
 * list of MatchSquad entries. Every scalar, including the ones that read like flags or counts, is
 * kept as a String, so no parsing or conversion happens here and callers compare or parse text
 * themselves. Each field has a reader and a setter with no checks, and anything never set reads as
 * null.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class GetMatchDetails {

    /**
     * Read and written as get_id and set_id, keeping the leading underscore.
     */
    private String _id;
    private String matchFeedID;
    private String matchTeamAway;
    /**
     * Started, squad-available, squad-added and visible markers are Strings rather than booleans,
     * so a test compares text with equals instead of using the value as a condition.
     */
    private String matchStarted;
    private String matchStatus;
    private String matchMomentDate;
    private String matchTeamHomeFlag;
    private String matchTeamHome;
    private String matchTeamAwayFlag;
    private String matchTeamHomeShort;
    private String matchTeamAwayShort;
    private String matchSquadAvailable;
    private String matchType;
    private String matchDetails;
    private String matchSquadAdded;
    private String matchIsVisible;
    /**
     * A count held as text; turning it into a number needs Integer.parseInt or similar, which
     * throws NumberFormatException on non-digit input.
     */
    private String totalCount;

    /**
     * Three separate time fields, matchMomentDate, matchDateTime and matchTimeStamp, are all
     * unparsed Strings; nothing here keeps them consistent with each other.
     */
    private String matchDateTime;

    private String matchTimeStamp;

    /**
     * Each entry holds a club name with a players list and a feed id.
     */
    private List<MatchSquad> matchSquad;

    /**
     * Its reader is isMatchLineUpStatus, returning the String unchanged; JavaBeans introspection
     * accepts an is-prefix only for boolean, so bean-based tools find a setter but no getter for
     * this property.
     */
    private String matchLineUpStatus;


    public String getMatchTeamAwayShort() {
        return matchTeamAwayShort;
    }

    /**
     * Stores the short name as given; no trimming or case change.
     */
    public void setMatchTeamAwayShort(String matchTeamAwayShort) {
        this.matchTeamAwayShort = matchTeamAwayShort;

    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public String getMatchTimeStamp() {
        return matchTimeStamp;
    }

    public void setMatchTimeStamp(String matchTimeStamp) {
        this.matchTimeStamp = matchTimeStamp;
    }

    public String getMatchSquadAvailable() {
        return matchSquadAvailable;
    }

    public void setMatchSquadAvailable(String matchSquadAvailable) {
        this.matchSquadAvailable = matchSquadAvailable;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(String matchDetails) {
        this.matchDetails = matchDetails;
    }

    public String getMatchSquadAdded() {
        return matchSquadAdded;
    }

    public void setMatchSquadAdded(String matchSquadAdded) {
        this.matchSquadAdded = matchSquadAdded;
    }

    public String getMatchIsVisible() {
        return matchIsVisible;
    }

    public void setMatchIsVisible(String matchIsVisible) {
        this.matchIsVisible = matchIsVisible;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getMatchTeamHome() {
        return matchTeamHome;
    }

    public void setMatchTeamHome(String matchTeamHome) {
        this.matchTeamHome = matchTeamHome;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getMatchMomentDate() {
        return matchMomentDate;
    }

    public void setMatchMomentDate(String matchMomentDate) {
        this.matchMomentDate = matchMomentDate;
    }

    public String getMatchTeamHomeFlag() {
        return matchTeamHomeFlag;
    }

    public void setMatchTeamHomeFlag(String matchTeamHomeFlag) {
        this.matchTeamHomeFlag = matchTeamHomeFlag;
    }

    public String getMatchTeamHomeShort() {
        return matchTeamHomeShort;
    }

    public void setMatchTeamHomeShort(String matchTeamHomeShort) {
        this.matchTeamHomeShort = matchTeamHomeShort;
    }

    public List<MatchSquad> getMatchSquad() {
        return matchSquad;
    }

    public void setMatchSquad(List<MatchSquad> matchSquad) {
        this.matchSquad = matchSquad;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMatchTeamAway() {
        return matchTeamAway;
    }

    public void setMatchTeamAway(String matchTeamAway) {
        this.matchTeamAway = matchTeamAway;
    }

    public String getMatchStarted() {
        return matchStarted;
    }

    public void setMatchStarted(String matchStarted) {
        this.matchStarted = matchStarted;
    }

    public String getMatchTeamAwayFlag() {
        return matchTeamAwayFlag;
    }

    public void setMatchTeamAwayFlag(String matchTeamAwayFlag) {
        this.matchTeamAwayFlag = matchTeamAwayFlag;
    }

    public String isMatchLineUpStatus() {
        return matchLineUpStatus;
    }

    public void setMatchLineUpStatus(String matchLineUpStatus) {
        this.matchLineUpStatus = matchLineUpStatus;
    }
}
