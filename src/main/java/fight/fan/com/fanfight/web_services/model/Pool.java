/*
 * Holds just a pool's match feed ID and name, both as strings. MeMatchPool instead holds the feed
 * ID as a double.
 */
package fight.fan.com.fanfight.web_services.model;

public class Pool {

    private String poolMatchFeedID;
    private String poolName;

    public String getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID(String poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

}
