/*
 * Wraps a list of PoolTeamAllPlayer entries under the JSON key poolTeamDetails, using Gson
 * annotations.
 */
package fight.fan.com.fanfight.web_services.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserTeamWithID {

    @SerializedName("poolTeamDetails")
    @Expose
    private List<PoolTeamAllPlayer> poolTeamDetails = null;

    public List<PoolTeamAllPlayer> getPoolTeamDetails() {
        return poolTeamDetails;
    }

    public void setPoolTeamDetails(List<PoolTeamAllPlayer> poolTeamDetails) {
        this.poolTeamDetails = poolTeamDetails;
    }

}
