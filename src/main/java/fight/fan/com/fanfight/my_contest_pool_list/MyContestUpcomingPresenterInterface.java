/*
 * Declares what the my-contest presenter must do: load a match's pools per sport, look up, clone,
 * swap or edit teams, load the user's teams for a pool, and take back response and error
 * callbacks. Implementations receive the server data as JSONObject or model lists and pass results
 * on to the view.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.List;

import org.json.JSONObject;

public interface MyContestUpcomingPresenterInterface {
    void GetFootballMatchPools(String matchfeedID);
    void GetCricketMatchePools(String matchfeedID);
    void getTeamsById(String teamID);
    /**
     * The two setFieldData overloads take either a whole team model or a flat player list, so
     * callers can fill the field from either source.
     */
    void setFieldData(MyTeamsForMatchPool team);
    void setFieldData(List<PoolTeamAllPlayer> teamPlayers);
    void cloneUserTeam(JSONObject teamObject);
    void swapTeam(String poolId,String teamId);
    void getMyTeams(String matchfeedID,String poolID);
    void getPlayerForEdit(String teamID,String poolID,String teamName);
    void onException(String msg);
    void onMyTeamResponse(JSONObject myTeamsRes);
    void onCloneResponse(JSONObject cloneRes);
}
