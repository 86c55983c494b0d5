/*
 * Describes one of the current user's teams entered in a pool: its IDs, name, points, rank and
 * winnings, its top player, all its players and the owner's details. It is a plain bean whose
 * accessors read and write fields directly, and it is the element type of MeMatchPool's
 * meTeamsForPool list.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class MeTeamsForPool {

    /**
     * Named _id but exposed as getId/setId, so a field-based mapper matches the key _id.
     */
    private String _id;
    private String teamID;
    private String userID;
    private String poolTeamName;
    /**
     * Points are kept as a String while rank is an int, so comparing teams by points needs a parse
     * step and comparing them by rank does not.
     */
    private String poolTeamPoints;
    private int poolTeamRank;
    /**
     * A boxed Float that stays null until set, so unboxing it into a float, for example in
     * arithmetic, throws NullPointerException when no winnings were supplied.
     */
    private Float winnings;
    private PoolTeamTopPlayer poolTeamTopPlayer;
    /**
     * Null until set, not an empty list.
     */
    private List<PoolTeamAllPlayer> poolTeamAllPlayers = null;
    /**
     * Typed UserDetails2, whereas OtherTeamsInPool holds a UserDetails, so user details cannot be
     * moved between the two team records without conversion.
     */
    private UserDetails2 userDetails;

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPoolTeamName() {
        return poolTeamName;
    }

    public void setPoolTeamName(String poolTeamName) {
        this.poolTeamName = poolTeamName;
    }

    public String getPoolTeamPoints() {
        return poolTeamPoints;
    }

    public void setPoolTeamPoints(String poolTeamPoints) {
        this.poolTeamPoints = poolTeamPoints;
    }

    public int getPoolTeamRank() {
        return poolTeamRank;
    }

    public void setPoolTeamRank(int poolTeamRank) {
        this.poolTeamRank = poolTeamRank;
    }

    public Float getWinnings() {
        return winnings;
    }

    public void setWinnings(Float winnings) {
        this.winnings = winnings;
    }

    public PoolTeamTopPlayer getPoolTeamTopPlayer() {
        return poolTeamTopPlayer;
    }

    public void setPoolTeamTopPlayer(PoolTeamTopPlayer poolTeamTopPlayer) {
        this.poolTeamTopPlayer = poolTeamTopPlayer;
    }

    public List<PoolTeamAllPlayer> getPoolTeamAllPlayers() {
        return poolTeamAllPlayers;
    }

    public void setPoolTeamAllPlayers(List<PoolTeamAllPlayer> poolTeamAllPlayers) {
        this.poolTeamAllPlayers = poolTeamAllPlayers;
    }

    public UserDetails2 getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails2 userDetails) {
        this.userDetails = userDetails;
    }

}
