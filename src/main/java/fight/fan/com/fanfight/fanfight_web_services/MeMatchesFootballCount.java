/*
 * Posts the same getJoinedMatchesCount query as the cricket count to the game-view endpoint,
 * asking for upcoming, live and completed totals. A successful reply goes to
 * onUpcomingFootballCount on the contest presenter passed to the constructor.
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

public class MeMatchesFootballCount {

    /**
     * The gameType in these variables is what makes the server return football counts; the query
     * text alone does not.
     */
    JSONObject variables;
    JSONObject responseData;
    MyContestPresenter meMatchesInterface;

    ServerURL serverURL;

    public MeMatchesFootballCount(JSONObject variables, MyContestPresenter meMatchesInterface) {
        this.variables = variables;
        this.meMatchesInterface=meMatchesInterface;
    }

    public void meFootballMatchesCount() {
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
        AndroidNetworking.post(ServerURL.URL_Game_View)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // Only a successful reply reaches the presenter from this class.
                        meMatchesInterface.onUpcomingFootballCount(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed request is only logged, so the presenter receives no
                        // onUpcomingFootballCount call for it.
                        Log.d("Responce",anError.toString());
                    }
                });

    }
}
