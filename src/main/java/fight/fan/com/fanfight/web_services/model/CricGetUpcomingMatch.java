/*
 * Describes one match in a list of matches: the two teams with short names and flags, feed and
 * competition identifiers, date, type and status, counts of users, pools, contests, teams and
 * completions, several availability flags, a line-up status and a settings string. Every private
 * field has a getter and setter that pass the value through unchanged, so no count or flag here is
 * computed from another. String fields start null and boolean fields start false until set.
 */
package fight.fan.com.fanfight.web_services.model;

public class CricGetUpcomingMatch {

    private String matchTeamHome;
    private String matchTeamAway;
    /**
     * Kept as text, while CricGetPoolsForMatch holds poolMatchFeedID as an int; comparing the two
     * needs a parse or a String.valueOf first.
     */
    private String matchFeedID;
    private String matchDetails;
    private String matchMomentDate;
    /**
     * This count and the others below (contests joined, teams created, total completed, pools
     * count) are Strings, so a caller must parse them and handle null or non-numeric text before
     * doing arithmetic.
     */
    private String matchUsersCount;
    private String matchType;
    /**
     * Named contestJoined here but reached as getContestsJoined and setContestsJoined, with an
     * extra s.
     */
    private String contestJoined;
    private String matchStatus;
    private String teamsCreated;
    private String totalCompleted;
    private String matchCompetitionID;
    private String matchCompetitionName;
    /**
     * The flag fields are strings returned exactly as set; nothing here checks their format.
     */
    private String matchTeamHomeFlag;
    private String matchTeamAwayFlag;
    private String matchTeamHomeShort;
    private String matchTeamAwayShort;
    private String matchPoolsCount;
    /**
     * Boolean flags default to false; most of their getters use the get prefix, while freeEntry
     * uses isFreeEntry.
     */
    private boolean matchSquadAvailable;
    private boolean matchStarted;
    private boolean matchSquadAdded;
    private boolean matchIsVisible;
    /**
     * The explicit false matches the default a boolean field already gets, so removing the
     * initializer would change nothing.
     */
    private boolean matchPDF = false;
    private boolean freeEntry;
    /**
     * Line-up status is free text; nothing here limits it to a fixed set of values.
     */
    private String matchLineUpStatus;
    /**
     * Public, so it can be read or replaced directly as well as through getMatchSettings and
     * setMatchSettings; it is a plain String, and nothing here parses its content.
     */
    public String matchSettings;

    public String getMatchLineUpStatus() {
        return matchLineUpStatus;
    }

    public void setMatchLineUpStatus(String matchLineUpStatus) {
        this.matchLineUpStatus = matchLineUpStatus;
    }

    public String getTeamsCreated() {
        return teamsCreated;
    }

    public void setTeamsCreated(String teamsCreated) {
        this.teamsCreated = teamsCreated;
    }

    public String getTotalCompleted() {
        return totalCompleted;
    }

    public void setTotalCompleted(String totalCompleted) {
        this.totalCompleted = totalCompleted;
    }

    public String getContestsJoined() {
        return contestJoined;
    }

    public void setContestsJoined(String contestJoined) {
        this.contestJoined = contestJoined;
    }

    public boolean getMatchPDF() {
        return matchPDF;
    }

    public void setMatchPDF(boolean matchPDF) {
        this.matchPDF = matchPDF;
    }

    public boolean isFreeEntry() {
        return freeEntry;
    }

    public void setFreeEntry(boolean freeEntry) {
        this.freeEntry = freeEntry;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String getMatchMomentDate() {
        return matchMomentDate;
    }

    public void setMatchMomentDate(String matchMomentDate) {
        this.matchMomentDate = matchMomentDate;
    }

    public boolean getMatchSquadAvailable() {
        return matchSquadAvailable;
    }

    public void setMatchSquadAvailable(boolean matchSquadAvailable) {
        this.matchSquadAvailable = matchSquadAvailable;
    }

    public boolean getMatchSquadAdded() {
        return matchSquadAdded;
    }

    public void setMatchSquadAdded(boolean matchSquadAdded) {
        this.matchSquadAdded = matchSquadAdded;
    }

    public boolean getMatchIsVisible() {
        return matchIsVisible;
    }

    public void setMatchIsVisible(boolean matchIsVisible) {
        this.matchIsVisible = matchIsVisible;
    }

    public String getMatchTeamHome() {
        return matchTeamHome;
    }

    public void setMatchTeamHome(String matchTeamHome) {
        this.matchTeamHome = matchTeamHome;
    }

    public boolean getMatchStarted() {
        return matchStarted;
    }

    public void setMatchStarted(boolean matchStarted) {
        this.matchStarted = matchStarted;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchTeamAway() {
        return matchTeamAway;
    }

    public void setMatchTeamAway(String matchTeamAway) {
        this.matchTeamAway = matchTeamAway;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(String matchDetails) {
        this.matchDetails = matchDetails;
    }

    public String getMatchCompetitionID() {
        return matchCompetitionID;
    }

    public void setMatchCompetitionID(String matchCompetitionID) {
        this.matchCompetitionID = matchCompetitionID;
    }

    public String getMatchCompetitionName() {
        return matchCompetitionName;
    }

    public void setMatchCompetitionName(String matchCompetitionName) {
        this.matchCompetitionName = matchCompetitionName;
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

    public String getMatchSettings() {
        return matchSettings;
    }

    public void setMatchSettings(String matchSettings) {
        this.matchSettings = matchSettings;
    }

    public String getMatchUsersCount() {
        return matchUsersCount;
    }

    public void setMatchUsersCount(String matchUsersCount) {
        this.matchUsersCount = matchUsersCount;
    }

    /**
     * Like the other counts, stored as a String and returned as given, so it is null if never set.
     */
    public String getMatchPoolsCount() {
        return matchPoolsCount;
    }

    public void setMatchPoolsCount(String matchPoolsCount) {
        this.matchPoolsCount = matchPoolsCount;
    }
}
