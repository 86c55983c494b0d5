/*
 * Carries one user team for a match as a plain data holder: identifiers, team, captain and
 * vice-captain names, timestamps, points, a list of PoolTeamDetail entries and four player
 * counters. Every member is a direct getter or setter with no checks or conversion, so values come
 * back exactly as they were set.
 */
package fight.fan.com.fanfight.web_services.model;

import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;

import java.util.List;

public class UserTeamsForMatch{
	private String captainName;
	private String updatedAt;
	/**
	 * Kept as a String rather than a boolean, so callers compare text, and it stays null until
	 * set.
	 */
	private String isJoined;
	private String poolUserID;
	private String _id;
	/**
	 * The getter returns this same list reference, so changes made through it are seen by every
	 * holder of this object.
	 */
	private List<PoolTeamDetail> poolTeamDetails;
	private String poolTeamName;
	private String viceCaptainName;
	/**
	 * These four counters start at zero and are not derived from poolTeamDetails. Setting the list
	 * leaves them unchanged, so whoever fills the list must also set the counters.
	 */
	private int noOfBatsman=0;
	private int noOfBowler=0;
	private int noOfWk=0;
	private int noOfAllR=0;
	private String teamID;
	/**
	 * Points are held as text, so any arithmetic needs parsing by the caller.
	 */
	private String poolTeamPoints;
	private int poolMatchFeedID;
	private String createdAt;

	/**
	 * The parameter is named poolTeamID but is stored in _id, which get_id returns.
	 */
	public void set_id(String poolTeamID){
		this._id = poolTeamID;
	}

	public String get_id(){
		return _id;
	}
	public void setTeamID(String teamID){
		this.teamID = teamID;
	}

	public String getTeamID(){
		return teamID;
	}
	public void setPoolUserID(String poolUserID){
		this.poolUserID = poolUserID;
	}

	public String getPoolUserID(){
		return poolUserID;
	}


	public void setPoolTeamName(String poolTeamName){
		this.poolTeamName = poolTeamName;
	}

	public String getPoolTeamName(){
		return poolTeamName;
	}

	public void setPoolTeamPoints(String poolTeamPoints){
		this.poolTeamPoints = poolTeamPoints;
	}

	public String getPoolTeamPoints(){
		return poolTeamPoints;
	}

	public void setPoolMatchFeedID(int poolMatchFeedID){
		this.poolMatchFeedID = poolMatchFeedID;
	}

	public int getPoolMatchFeedID(){
		return poolMatchFeedID;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setIsJoined(String isJoined){
		this.isJoined = isJoined;
	}

	public String getIsJoined(){
		return isJoined;
	}

	public void setPoolTeamDetails(List<PoolTeamDetail> poolTeamDetails){
		this.poolTeamDetails = poolTeamDetails;
	}

	public List<PoolTeamDetail> getPoolTeamDetails(){
		return poolTeamDetails;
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
