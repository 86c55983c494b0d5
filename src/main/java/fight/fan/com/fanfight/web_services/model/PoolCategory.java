/*
 * A named group of contest pools with its tag, icon, count and list of CricGetPoolsForMatch
 * entries.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class PoolCategory {

    private String categoryName;
    private String categoryTag;
    private String categoryIcon;
    /**
     * Stored apart from pools, so nothing here keeps it equal to pools.size(), and either one may
     * be unset.
     */
    private int count;
    private List<CricGetPoolsForMatch> pools;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryTag() {
        return categoryTag;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public int getCount() {
        return count;
    }

    public List<CricGetPoolsForMatch> getPools() {
        return pools;
    }
}
