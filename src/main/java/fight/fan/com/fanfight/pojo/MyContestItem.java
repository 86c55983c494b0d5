/*
 * Carries one joined contest pool for display: its status, name, winner count, prize and entry
 * totals, IDs, type, wallet entry, joined and total user counts, and beginner and creator-type
 * strings. It also carries two lists of team maps and an int id. Every value is first set through
 * the single 16-argument constructor; after that most fields can be replaced by setters, but id
 * has only a getter. Numbers arrive and stay as strings, so any sum or comparison needs the caller
 * to parse them first.
 */
package fight.fan.com.fanfight.pojo;

import java.util.ArrayList;
import java.util.HashMap;

public class MyContestItem {


    /**
     * Returns the creator-type string exactly as it was passed to the constructor or the last
     * setter; no allowed values are checked here.
     */
    public String getPoolCreatedByUserType() {
        return poolCreatedByUserType;
    }

    public void setPoolCreatedByUserType(String poolCreatedByUserType) {
        this.poolCreatedByUserType = poolCreatedByUserType;
    }

    private String poolCreatedByUserType;
    private String poolBeginner;
    private String poolStatus;
    private String poolname;
    private String numberOfWinners;
    private String winningTotal;
    private String entryfeeTotal;
    private String poolID;

    public String getPoolBeginner() {
        return poolBeginner;
    }

    public void setPoolBeginner(String poolBeginner) {
        this.poolBeginner = poolBeginner;
    }

    public String getPoolStatus() {
        return poolStatus;
    }

    public void setPoolStatus(String poolStatus) {
        this.poolStatus = poolStatus;
    }

    /**
     * No setter exists, but the field is package-private, so code in this package can still assign
     * it directly.
     */
    public int getId() {
        return id;
    }

    int id;
    /**
     * Each team is one map of string keys to string values. The constructor and setter keep the
     * caller's list object, so later changes to that list show through the getter.
     */
    private ArrayList<HashMap<String, String>> meTeams;
    private ArrayList<HashMap<String, String>> otherTeams;

    private String poolMatchFeedID;
    private String poolType;
    private String poolWalletEntry;
    private String joinusercount;
    private String totalusercount;

    public ArrayList<HashMap<String, String>> getMeTeams() {
        return meTeams;
    }

    public void setMeTeams(ArrayList<HashMap<String, String>> meTeams) {
        this.meTeams = meTeams;
    }

    public ArrayList<HashMap<String, String>> getOtherTeams() {
        return otherTeams;
    }

    public void setOtherTeams(ArrayList<HashMap<String, String>> otherTeams) {
        this.otherTeams = otherTeams;
    }

    public String getPoolType() {
        return poolType;
    }

    public void setPoolType(String poolType) {
        this.poolType = poolType;
    }

    /**
     * The parameter order differs from the field declaration order, and thirteen parameters are
     * plain Strings. Swapping two of them still compiles and silently stores values in the wrong
     * fields.
     */
    public MyContestItem(String poolStatus, String poolname, String numberOfWinners, String winningTotal, String entryfeeTotal, String poolID, String poolMatchFeedID, String poolType, String poolWalletEntry, String joinusercount, String totalusercount, ArrayList<HashMap<String, String>> meTeams, ArrayList<HashMap<String, String>> otherTeams, String poolBeginner, String poolCreatedByUserType, int id) {
        this.poolStatus = poolStatus;
        this.poolname = poolname;
        this.numberOfWinners = numberOfWinners;
        this.winningTotal = winningTotal;
        this.entryfeeTotal = entryfeeTotal;
        this.poolID = poolID;
        this.poolMatchFeedID = poolMatchFeedID;
        this.poolType = poolType;
        this.poolWalletEntry = poolWalletEntry;
        this.joinusercount = joinusercount;
        this.totalusercount = totalusercount;
        this.meTeams = meTeams;
        this.otherTeams = otherTeams;
        this.poolBeginner = poolBeginner;
        this.poolCreatedByUserType=poolCreatedByUserType;
        this.id = id;
    }

    public String getPoolname() {
        return poolname;
    }

    public void setPoolname(String poolname) {
        this.poolname = poolname;
    }

    /**
     * The winner count is text such as "3", not an int.
     */
    public String getNumberOfWinners() {
        return numberOfWinners;
    }

    public void setNumberOfWinners(String numberOfWinners) {
        this.numberOfWinners = numberOfWinners;
    }

    public String getWinningTotal() {
        return winningTotal;
    }

    public void setWinningTotal(String winningTotal) {
        this.winningTotal = winningTotal;
    }

    public String getEntryfeeTotal() {
        return entryfeeTotal;
    }

    public void setEntryfeeTotal(String entryfeeTotal) {
        this.entryfeeTotal = entryfeeTotal;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public String getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID(String poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getPoolWalletEntry() {
        return poolWalletEntry;
    }

    public void setPoolWalletEntry(String poolWalletEntry) {
        this.poolWalletEntry = poolWalletEntry;
    }

      /**
       * Joined and total user counts are strings; for a fill check such as "37" of "50", parse
       * both first.
       */
      public String getJoinusercount() {
        return joinusercount;
    }

    public void setJoinusercount(String joinusercount) {
        this.joinusercount = joinusercount;
    }

    public String getTotalusercount() {
        return totalusercount;
    }

    public void setTotalusercount(String totalusercount) {
        this.totalusercount = totalusercount;
    }
}
