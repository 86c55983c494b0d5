/*
 * Requests comparePlayerStats for the user named by userID, using the caller's token, and passes
 * the raw JSON reply to OtherUserActivityInterface.getplayerstatsResponce. The caller supplies the
 * variables and the receiver in the constructor, then calls getplayerstats. The query runs
 * asynchronously against ServerURL.URL_Game_View, and failures are only logged. The reply is not
 * parsed here, so the receiver must walk the nested data itself.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.profileother.OtherUserActivityInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class ComparePlayerStats {

    ServerURL serverURL;
    /**
     * responseData holds the most recent reply; variables is sent as-is as the GraphQL variables.
     */
    JSONObject variables, responseData;

    OtherUserActivityInterface otherUserActivityInterface;

    public ComparePlayerStats(JSONObject variables, OtherUserActivityInterface otherUserActivityInterface) {
        this.variables = variables;
        this.otherUserActivityInterface = otherUserActivityInterface;
    }

    public void getplayerstats() {

        JSONObject jsonObjectBody = new JSONObject();
        try {
            // Required variables are token (String!), userID (ID!, which GraphQL accepts as a
            // string or an integer) and gameType (String!). The reply nests under
            // data.comparePlayerStats.userStats. It holds totals (contests, entries, wins,
            // winnings, seriesJoined), userInfo with avatar and name, and recentPerformances
            // entries. Each of those entries pairs mePoints with userPoints and embeds the match's
            // matchInfo. The tabs and spaces inside the string are only whitespace to GraphQL and
            // do not change the query.
            jsonObjectBody.put("query", "query q ($token: String!," +
                    "$userID: ID!," +
                    "$gameType: String!) { \n" +
                    "                  comparePlayerStats(token:$token, " +
                    "userID: $userID," +
                    " gameType : $gameType) { \n" +
                    "                    userStats { \n" +
                    "                      contests \n" +
                    "                      entries \n" +
                    "                      wins \n" +
                    "\t\t\t\t\t\t\t\t\t\t\twinnings \n" +
                    "                      seriesJoined \n" +
                    "                      userInfo { \n" +
                    "\t\t\t\t\t\t\t\t\t\t\t\tavatar \n" +
                    "\t\t\t\t\t\t\t\t\t\t\t\tname \n" +
                    "                      } \n" +
                    "                      recentPerformances { \n" +
                    "                        mePoints \n" +
                    "                        userPoints \n" +
                    "                        matchFeedID \n" +
                    "                    matchInfo { \n" +
                    "                      matchFeedID \n" +
                    "                      matchDateTime \n" +
                    "                      matchMomentDate \n" +
                    "                      matchSquadAvailable \n" +
                    "                      matchTeamHome \n" +
                    "                      matchTeamAway \n" +
                    "                      matchTeamHomeShort \n" +
                    "                      matchTeamAwayShort \n" +
                    "                      matchTeamHomeFlag \n" +
                    "                      matchTeamAwayFlag \n" +
                    "                      matchStarted \n" +
                    "                      matchStatus \n" +
                    "                      matchDetails \n" +
                    "                      matchSquadAdded \n" +
                    "                      matchType \n" +
                    "                      matchTimeStamp \n" +
                    "                      matchIsVisible \n" +
                    "                      matchFeedType \n" +
                    "                      matchFeedFixtureType \n" +
                    "                      totalCount \n" +
                    "                    } \n" +
                    "                      } \n" +
                    "                    } \n" +
                    "                  } \n" +
                    "                }" +
                    "");

            // If building the body throws, the stack trace is printed and the request still goes
            // out with whatever keys were already added.
            jsonObjectBody.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post(ServerURL.URL_Game_View)
                .addJSONObjectBody(jsonObjectBody)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                responseData = response;
                // The whole reply, including any GraphQL errors object, is forwarded unchanged;
                // telling data from errors is left to the receiver.
                otherUserActivityInterface.getplayerstatsResponce(responseData);
            }

            @Override
            public void onError(ANError anError) {

                // Network or HTTP failures end here without notifying the receiver.
                Log.d("Responce", anError.toString());
            }
        });
    }
}
