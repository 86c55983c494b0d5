/*
 * Holds one pool record for a match, with the current user's teams in it, the other teams in it
 * and its rank system. It is a plain mutable bean with one getter and setter per field. Nothing is
 * computed or validated: each accessor reads or writes its field directly. A value read back is
 * therefore the last one set, or the Java default (null, 0, 0.0, false) if it was never set. The
 * three lists tie this bean to RankSystem, OtherTeamsInPool and MeTeamsForPool records, and the
 * bean holds the list references it is given.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class MeMatchPool {

    /**
     * The field is named _id but is reached through getId and setId, so a field-based mapper such
     * as Gson matches the key _id, not id.
     */
    private String _id;
    private String meId;
    private String poolID;
    /**
     * Held as a double, although its setter takes an int, so a feed ID set through the setter
     * always comes back with a zero fraction.
     */
    private double poolMatchFeedID;
    private String poolName;
    /**
     * The class checks no relation between this count and the participating count below; each is
     * stored exactly as given.
     */
    private int poolTotalUsersCount;
    private int poolUsersParticipatingCount;
    private double poolAmount;
    private int poolNumberOfWinners;
    private String poolPaymentSplitType;
    private double poolEntryFee;
    private String poolStatus;
    private String poolType;
    private boolean poolWalletEntry;
    private boolean poolBeginner;
    private String poolCreatedByUserType;
    /**
     * All three lists start as null rather than empty, so code that iterates them must check for
     * null when they were never filled.
     */
    private List<RankSystem> rankSystem = null;
    private List<OtherTeamsInPool> otherTeamsInPool = null;
    private List<MeTeamsForPool> meTeamsForPool = null;

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getMeId() {
        return meId;
    }

    public void setMeId(String meId) {
        this.meId = meId;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public double getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    /**
     * The int argument is widened to double on assignment; for example, setPoolMatchFeedID(5012)
     * makes getPoolMatchFeedID return 5012.0.
     */
    public void setPoolMatchFeedID(int poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public int getPoolTotalUsersCount() {
        return poolTotalUsersCount;
    }

    public void setPoolTotalUsersCount(int poolTotalUsersCount) {
        this.poolTotalUsersCount = poolTotalUsersCount;
    }

    public int getPoolUsersParticipatingCount() {
        return poolUsersParticipatingCount;
    }

    public void setPoolUsersParticipatingCount(int poolUsersParticipatingCount) {
        this.poolUsersParticipatingCount = poolUsersParticipatingCount;
    }

    public double getPoolAmount() {
        return poolAmount;
    }

    public void setPoolAmount(double poolAmount) {
        this.poolAmount = poolAmount;
    }

    public int getPoolNumberOfWinners() {
        return poolNumberOfWinners;
    }

    public void setPoolNumberOfWinners(int poolNumberOfWinners) {
        this.poolNumberOfWinners = poolNumberOfWinners;
    }

    public String getPoolPaymentSplitType() {
        return poolPaymentSplitType;
    }

    public void setPoolPaymentSplitType(String poolPaymentSplitType) {
        this.poolPaymentSplitType = poolPaymentSplitType;
    }

    public double getPoolEntryFee() {
        return poolEntryFee;
    }

    public void setPoolEntryFee(double poolEntryFee) {
        this.poolEntryFee = poolEntryFee;
    }

    public String getPoolStatus() {
        return poolStatus;
    }

    public void setPoolStatus(String poolStatus) {
        this.poolStatus = poolStatus;
    }

    public String getPoolType() {
        return poolType;
    }

    public void setPoolType(String poolType) {
        this.poolType = poolType;
    }

    /**
     * Boolean getters here use the get prefix rather than is, so callers and any name-based
     * tooling must use getPoolWalletEntry and getPoolBeginner.
     */
    public boolean getPoolWalletEntry() {
        return poolWalletEntry;
    }

    public void setPoolWalletEntry(boolean poolWalletEntry) {
        this.poolWalletEntry = poolWalletEntry;
    }

    public boolean getPoolBeginner() {
        return poolBeginner;
    }

    public void setPoolBeginner(boolean poolBeginner) {
        this.poolBeginner = poolBeginner;
    }

    public String getPoolCreatedByUserType() {
        return poolCreatedByUserType;
    }

    public void setPoolCreatedByUserType(String poolCreatedByUserType) {
        this.poolCreatedByUserType = poolCreatedByUserType;
    }

    public List<RankSystem> getRankSystem() {
        return rankSystem;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getRankSystem, and the same holds for the other two list setters.
     */
    public void setRankSystem(List<RankSystem> rankSystem) {
        this.rankSystem = rankSystem;
    }

    public List<OtherTeamsInPool> getOtherTeamsInPool() {
        return otherTeamsInPool;
    }

    public void setOtherTeamsInPool(List<OtherTeamsInPool> otherTeamsInPool) {
        this.otherTeamsInPool = otherTeamsInPool;
    }

    public List<MeTeamsForPool> getMeTeamsForPool() {
        return meTeamsForPool;
    }

    public void setMeTeamsForPool(List<MeTeamsForPool> meTeamsForPool) {
        this.meTeamsForPool = meTeamsForPool;
    }

}
