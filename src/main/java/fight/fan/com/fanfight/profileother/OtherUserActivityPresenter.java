/*
 * Passes the prepared request JSON to ComparePlayerStats along with the screen's callback, so the
 * screen itself, not this presenter, is what gets handed over to receive the reply. A new
 * ComparePlayerStats is created for each request.
 */
package fight.fan.com.fanfight.profileother;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_web_services.ComparePlayerStats;

import org.json.JSONObject;

public class OtherUserActivityPresenter implements OtherUserActivityPresenterInterface {

    Activity activity;
    OtherUserActivityInterface otherUserActivityInterface;

    public OtherUserActivityPresenter(Activity activity, OtherUserActivityInterface otherUserActivityInterface) {
        this.activity = activity;
        this.otherUserActivityInterface = otherUserActivityInterface;
    }

    @Override
    public void getOtherUserData(JSONObject jsonObjectMain) {
        ComparePlayerStats comparePlayerStats = new ComparePlayerStats(jsonObjectMain, this.otherUserActivityInterface);
        comparePlayerStats.getplayerstats();
    }
}
