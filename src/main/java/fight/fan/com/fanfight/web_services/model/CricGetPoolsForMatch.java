/*
 * Describes one pool offered for a match: identifiers, entry fee and bonus, user counts, winner
 * count and payout split, status and type, creator and timestamps, flags about entry and
 * membership, the prize amount and a list of RankSystem entries. Each private field is reached
 * through its getter and setter, which pass the value in or out with no validation or derived
 * logic, so the object holds exactly what its last setters left. Primitive fields start at 0 or
 * false, and object fields start at null.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class CricGetPoolsForMatch {

    /**
     * Unlike the other fields this one is public, so it can be changed directly as well as through
     * setPoolFreeEntry, and its read side is named isPoolFreeEntry rather than getPoolFreeEntry.
     */
    public boolean poolFreeEntry;
    /**
     * Exposed as getId and setId, without the leading underscore, so code that matches accessor
     * names to field names has to allow for the difference.
     */
    private String _id;
    /**
     * The int fields read as 0 when never set, which cannot be told apart from a real zero.
     */
    private int poolBonusPercentage;
    private int poolTotalUsersCount;
    private int poolUsersParticipatingCount;
    private int poolNumberOfWinners;
    private String poolPaymentSplitType;
    private String poolStatus;
    private String poolType;
    private String poolMatchStartDateTime;
    private String poolMatchVsDetails;
    /**
     * The match feed ID is an int here, while CricGetUpcomingMatch keeps matchFeedID as a String,
     * so matching a pool to a match needs a conversion on one side.
     */
    private int poolMatchFeedID;
    private String poolCreatedByUser;
    private String poolCreatedByUserType;
    private String poolCreatedDateTime;
    private String poolUpdatedDateTime;
    /**
     * A count held as text, unlike the int user counts above, so a caller must parse it before
     * comparing or adding.
     */
    private String totalCount;
    /**
     * These three flags, like poolFreeEntry, default to false; their getters use the get prefix,
     * not is.
     */
    private boolean meJoinedPool;
    private boolean poolWalletEntry;
    private boolean poolBeginner;
    private String poolCode;
    private String poolID;
    private int poolEntryFee;
    private String poolName;
    /**
     * Float wrapper, so getPoolAmount may return null, and unboxing it then throws
     * NullPointerException.
     */
    private Float poolAmount;
    private List<RankSystem> rankSystem;

    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public int getPoolBonusPercentage() {
        return poolBonusPercentage;
    }

    public void setPoolBonusPercentage(int poolBonusPercentage) {
        this.poolBonusPercentage = poolBonusPercentage;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public int getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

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

    public Float getPoolAmount() {
        return poolAmount;
    }

    public void setPoolAmount(Float poolAmount) {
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

    public int getPoolEntryFee() {
        return poolEntryFee;
    }

    public void setPoolEntryFee(int poolEntryFee) {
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

    public String getPoolMatchStartDateTime() {
        return poolMatchStartDateTime;
    }

    public void setPoolMatchStartDateTime(String poolMatchStartDateTime) {
        this.poolMatchStartDateTime = poolMatchStartDateTime;
    }

    public String getPoolMatchVsDetails() {
        return poolMatchVsDetails;
    }

    public void setPoolMatchVsDetails(String poolMatchVsDetails) {
        this.poolMatchVsDetails = poolMatchVsDetails;
    }

    public String getPoolCreatedByUser() {
        return poolCreatedByUser;
    }

    public void setPoolCreatedByUser(String poolCreatedByUser) {
        this.poolCreatedByUser = poolCreatedByUser;
    }

    public String getPoolCreatedByUserType() {
        return poolCreatedByUserType;
    }

    public void setPoolCreatedByUserType(String poolCreatedByUserType) {
        this.poolCreatedByUserType = poolCreatedByUserType;
    }

    public String getPoolCreatedDateTime() {
        return poolCreatedDateTime;
    }

    public void setPoolCreatedDateTime(String poolCreatedDateTime) {
        this.poolCreatedDateTime = poolCreatedDateTime;
    }

    public String getPoolUpdatedDateTime() {
        return poolUpdatedDateTime;
    }

    public void setPoolUpdatedDateTime(String poolUpdatedDateTime) {
        this.poolUpdatedDateTime = poolUpdatedDateTime;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public boolean getMeJoinedPool() {
        return meJoinedPool;
    }

    public void setMeJoinedPool(boolean meJoinedPool) {
        this.meJoinedPool = meJoinedPool;
    }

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

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public List<RankSystem> getRankSystem() {
        return rankSystem;
    }

    /**
     * Keeps the caller's list itself, not a copy, and getRankSystem returns that same reference,
     * so changes made to the list through either side show in both; it stays null if never set.
     */
    public void setRankSystem(List<RankSystem> rankSystem) {
        this.rankSystem = rankSystem;
    }

    public boolean isPoolFreeEntry() {
        return poolFreeEntry;
    }

    public void setPoolFreeEntry(boolean poolFreeEntry) {
        this.poolFreeEntry = poolFreeEntry;
    }
}
