/*
 * Describes a team from another user in a pool: IDs, name, points, rank, winnings and user
 * details. It is the element type of MeMatchPool's otherTeamsInPool list.
 */
package fight.fan.com.fanfight.web_services.model;

public class OtherTeamsInPool {

    private String _id;
    private String userID;
    private String teamID;
    private String poolTeamName;
    /**
     * Stored as a double, but the setter below accepts only an int, so points with a fraction
     * cannot be set through it.
     */
    private double poolTeamPoints;
    private int poolTeamRank;
    /**
     * A primitive double that defaults to 0.0, unlike the nullable Float in MeTeamsForPool, so
     * winnings that were never set look the same as zero winnings.
     */
    private double winnings;
    private UserDetails userDetails;

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getPoolTeamName() {
        return poolTeamName;
    }

    public void setPoolTeamName(String poolTeamName) {
        this.poolTeamName = poolTeamName;
    }

    public double getPoolTeamPoints() {
        return poolTeamPoints;
    }

    /**
     * The int is widened on assignment; for example, setPoolTeamPoints(42) makes getPoolTeamPoints
     * return 42.0.
     */
    public void setPoolTeamPoints(int poolTeamPoints) {
        this.poolTeamPoints = poolTeamPoints;
    }

    public int getPoolTeamRank() {
        return poolTeamRank;
    }

    public void setPoolTeamRank(int poolTeamRank) {
        this.poolTeamRank = poolTeamRank;
    }

    public double getWinnings() {
        return winnings;
    }

    public void setWinnings(double winnings) {
        this.winnings = winnings;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

}
