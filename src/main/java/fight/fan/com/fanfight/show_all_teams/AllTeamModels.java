/*
 * Holds one team entry of a pool as text fields plus a Boolean flag, set through the constructor
 * and read or replaced through getters and setters. Points, rank, winnings and players are all
 * strings, so a caller that sorts or adds them must parse them first. No value is checked, so any
 * field, including the flag, may hold null.
 */
package fight.fan.com.fanfight.show_all_teams;

public class AllTeamModels
{
    String id;
    String poolID;
    String userName;
    String teamName;
    String teamPoints;
    String teamRank;
    String teamWinnings;
    String teamPlayers;
    String teamID;
    Boolean myTeam;

    /**
     * The flag comes first and teamID last, unlike the field order; since nine of the ten
     * arguments are strings, passing them in a different order still compiles and silently mixes
     * the fields.
     */
    public AllTeamModels(Boolean myTeam, String id, String poolID, String userName, String teamName, String teamPoints, String teamRank, String teamWinnings, String teamPlayers, String teamID) {
        this.id = id;
        this.poolID = poolID;
        this.userName = userName;
        this.teamName = teamName;
        this.teamPoints = teamPoints;
        this.teamRank = teamRank;
        this.teamWinnings = teamWinnings;
        this.teamPlayers = teamPlayers;
        this.teamID=teamID;
        this.myTeam =myTeam;

    }
    /**
     * Returns the boxed value as stored, so it can be null, and unboxing it in a condition would
     * then throw NullPointerException.
     */
    public Boolean getMyTeam() {
        return myTeam;
    }

    public void setMyTeam(Boolean myTeam) {
        this.myTeam = myTeam;
    }
    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamPoints() {
        return teamPoints;
    }

    public void setTeamPoints(String teamPoints) {
        this.teamPoints = teamPoints;
    }

    public String getTeamRank() {
        return teamRank;
    }

    public void setTeamRank(String teamRank) {
        this.teamRank = teamRank;
    }

    public String getTeamWinnings() {
        return teamWinnings;
    }

    public void setTeamWinnings(String teamWinnings) {
        this.teamWinnings = teamWinnings;
    }

    public String getTeamPlayers() {
        return teamPlayers;
    }

    public void setTeamPlayers(String teamPlayers) {
        this.teamPlayers = teamPlayers;
    }

    /**
     * Prints every field except the flag as key='value' pairs; a null field prints as the text
     * null inside the quotes.
     */
    @Override
    public String toString() {
        return "AllTeamModels{" +
                "id='" + id + '\'' +
                ", poolID='" + poolID + '\'' +
                ", userName='" + userName + '\'' +
                ", teamName='" + teamName + '\'' +
                ", teamPoints='" + teamPoints + '\'' +
                ", teamRank='" + teamRank + '\'' +
                ", teamWinnings='" + teamWinnings + '\'' +
                ", teamPlayers='" + teamPlayers + '\'' +
                ", teamID='" + teamID + '\'' +
                '}';
    }
}
