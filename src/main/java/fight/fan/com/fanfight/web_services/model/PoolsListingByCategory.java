/*
 * Pairs a category ID, match feed ID and game type with one PoolCategory object. Accessors read
 * and write the fields directly.
 */
package fight.fan.com.fanfight.web_services.model;

public class PoolsListingByCategory {

    private String categoryID;
    private String matchFeedID;
    private String gameType;
    /**
     * Holds the PoolCategory reference it is given, which stays null until setPoolCategory is
     * called.
     */
    private PoolCategory poolCategory;

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getCategoryID() { return categoryID;}

    public void setCategoryID(String categoryID) {this.categoryID = categoryID;}

    public PoolCategory getPoolCategory() {
        return poolCategory;
    }

    public void setPoolCategory(PoolCategory poolCategory) {
        this.poolCategory = poolCategory;
    }

}
