/*
 * Asks the game-view endpoint how many matches the user has joined, split into upcoming, live and
 * completed. The body is the getJoinedMatchesCount query plus the stored variables. The reply, or
 * an error reply, goes to onUpcomingCricketCount on the contest presenter.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.gameCenter.my_contest.MyContestPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class MeMatchesCount {

    /**
     * Must carry token and gameType, both non-null in the query. The query text matches the
     * football count's, so gameType alone decides which game's counts come back.
     */
    JSONObject variables;
    JSONObject responseData;
    MyContestPresenter meMatchesInterface;

    ServerURL serverURL;

    public MeMatchesCount(JSONObject variables, MyContestPresenter meMatchesInterface) {
        this.variables = variables;
        this.meMatchesInterface=meMatchesInterface;
    }

    public void meCricketMatchesCount() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("query","query q ($token: String!,$gameType: String!) {\n" +
                    "    getJoinedMatchesCount(token: $token, gameType:$gameType) {\n" +
                    "       upcoming\n" +
                    "       live\n" +
                    "       completed\n" +
                    "    }\n" +
                    "  }");
            jsonObject.put("variables",variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent to URL_Game_View, not to URL_User as the profile requests are.
        AndroidNetworking.post(ServerURL.URL_Game_View)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        meMatchesInterface.onUpcomingCricketCount(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce",anError.toString());
                        // Failures reach the same callback as a converted error body, so the
                        // presenter checks the content to tell them from counts.
                        JSONObject errorData = ErrorReply.of(anError);
                        meMatchesInterface.onUpcomingCricketCount(errorData);
                    }
                });

    }
}
