/*
 * Builds the joined-matches count request for the contest screen and turns the reply into three
 * strings. getUpcomingCricketCount puts the token and the lower-cased sport type from preferences
 * into a JSON body and hands it, with this presenter, to MeMatchesCount. onUpcomingCricketCount
 * reads a reply and, on success, passes the three counts to the view. The football methods do
 * nothing.
 */
package fight.fan.com.fanfight.gameCenter.my_contest;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_web_services.MeMatchesCount;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyContestPresenter implements MyContestPresenterInterface {

    MyContestViewInterface myContestViewInterface;
    Activity activity;

    public MyContestPresenter(Activity activity, MyContestViewInterface myContestViewInterface) {
        this.activity = activity;
        this.myContestViewInterface = myContestViewInterface;
    }

    @Override
    public void getUpcomingCricketCount(String userToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            // The sport type is read with a null default. If none is stored, toLowerCase throws
            // NullPointerException, which is not a JSONException, so this catch does not handle
            // it.
            jsonObject.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new MeMatchesCount(jsonObject, this).meCricketMatchesCount();
    }

    @Override
    public void onUpcomingCricketCount(JSONObject jsonObject) {
        try {
            // An error reply only has its messages read. The view gets no callback, so the count
            // labels keep their earlier text.
            if (jsonObject.has("errors")) {

                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject errorObject = jsonArray.getJSONObject(i);
                    String error = errorObject.getString("message");
                }

            } else {
                // Reads data, then getJoinedMatchesCount, then the three counts. For example,
                // {"data":{"getJoinedMatchesCount":{"upcoming":2,"live":0,"completed":5}}} gives
                // "2", "0" and "5", because getString turns numbers into text. Any missing key
                // throws JSONException, which is printed, and the view is left unchanged.
                JSONObject joinedMatchesCount = new JSONObject(jsonObject.getString("data"));
                JSONObject jsonObject1 = new JSONObject(joinedMatchesCount.toString());
                JSONObject joinedMatchesCountData = new JSONObject(jsonObject1.getString("getJoinedMatchesCount"));
                myContestViewInterface.meCricketMatchesCountResponce(joinedMatchesCountData.getString("upcoming"), joinedMatchesCountData.getString("live"), joinedMatchesCountData.getString("completed"));
            }

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUpcomingFootballCount(String userToken) {
    }

    @Override
    public void onUpcomingFootballCount(JSONObject jsonObject) {
    }
}
