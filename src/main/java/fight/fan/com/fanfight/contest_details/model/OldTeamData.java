/*
 * Wraps the list of the user's match-pool teams; the field is userTeamsForMatchPool while its
 * accessors use the MyTeamsForMatchPool name.
 */
package fight.fan.com.fanfight.contest_details.model;

import java.util.List;

public class OldTeamData {
    private List<MyTeamsForMatchPool> userTeamsForMatchPool;

    public List<MyTeamsForMatchPool> getMyTeamsForMatchPool() {
        return userTeamsForMatchPool;
    }

    public void setMyTeamsForMatchPool(List<MyTeamsForMatchPool> userTeamsForMatchPool) {
        this.userTeamsForMatchPool = userTeamsForMatchPool;
    }
}
