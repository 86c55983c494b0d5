/*
 * Holds one of the user's teams for a match pool: its ids, name, points, joined flag, player list,
 * captain and vice-captain names, and per-role player counts. Values arrive only through setters
 * and are returned unchanged by the getters; no method here computes anything. The role counts are
 * plain stored numbers that nothing in this class derives from poolTeamDetails.
 */
package fight.fan.com.fanfight.contest_details.model;

import java.util.List;

public class MyTeamsForMatchPool {

    /**
     * Accessors are getId and setId, so code that maps by accessor name sees "id" while code that
     * maps by field name sees "_id".
     */
    private String _id;
    private String teamID;
    private String poolUserID;
    private String poolTeamName;
    private int poolTeamPoints;
    private int poolMatchFeedID;
    private String createdAt;
    private String updatedAt;
    private boolean isJoined;
    /**
     * The list reference is stored and returned as is, and stays null until set.
     */
    private List<PoolTeamDetail> poolTeamDetails;
    private String captainName;
    private String viceCaptainName;


    /**
     * These four counts start at 0 and change only through their setters, so a team read without
     * them reports zero of each role.
     */
    private int noOfBatsman = 0;
    private int noOfBowler = 0;
    private int noOfWk = 0;
    private int noOfAllR = 0;

    /**
     * Leaves every reference field null, the ints 0 and isJoined false until setters run.
     */
    public MyTeamsForMatchPool() {

    }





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

    public String getPoolUserID() {
        return poolUserID;
    }

    public void setPoolUserID(String poolUserID) {
        this.poolUserID = poolUserID;
    }

    public String getPoolTeamName() {
        return poolTeamName;
    }

    public void setPoolTeamName(String poolTeamName) {
        this.poolTeamName = poolTeamName;
    }

    public int getPoolTeamPoints() {
        return poolTeamPoints;
    }

    public void setPoolTeamPoints(int poolTeamPoints) {
        this.poolTeamPoints = poolTeamPoints;
    }

    public int getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID(int poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Named getIsJoined rather than isJoined, so accessor-based tools see the property as
     * "isJoined".
     */
    public boolean getIsJoined() {
        return isJoined;
    }

    public void setIsJoined(boolean isJoined) {
        this.isJoined = isJoined;
    }

    public List<PoolTeamDetail> getPoolTeamDetails() {
        return poolTeamDetails;
    }

    public void setPoolTeamDetails(List<PoolTeamDetail> poolTeamDetails) {
        this.poolTeamDetails = poolTeamDetails;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getViceCaptainName() {
        return viceCaptainName;
    }

    public void setViceCaptainName(String viceCaptainName) {
        this.viceCaptainName = viceCaptainName;
    }

    public int getNoOfBatsman() {
        return noOfBatsman;
    }

    public void setNoOfBatsman(int noOfBatsman) {
        this.noOfBatsman = noOfBatsman;
    }

    public int getNoOfBowler() {
        return noOfBowler;
    }

    public void setNoOfBowler(int noOfBowler) {
        this.noOfBowler = noOfBowler;
    }

    public int getNoOfWk() {
        return noOfWk;
    }

    public void setNoOfWk(int noOfWk) {
        this.noOfWk = noOfWk;
    }

    public int getNoOfAllR() {
        return noOfAllR;
    }

    public void setNoOfAllR(int noOfAllR) {
        this.noOfAllR = noOfAllR;
    }

}
