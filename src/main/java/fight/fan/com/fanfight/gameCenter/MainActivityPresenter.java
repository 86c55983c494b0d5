/*
 * Sends main-screen requests to web-service helpers: the version lookup goes to
 * GetApplicationVersions with the view callback, and the user fetch and update go to Me and
 * UpdateMe with the MeInterface callback. Each constructor sets only one callback field and leaves
 * the others null. The caller must therefore pick the constructor that matches the methods it will
 * call.
 */
package fight.fan.com.fanfight.gameCenter;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeMatchesInterface;
import fight.fan.com.fanfight.fanfight_web_services.GetApplicationVersions;
import fight.fan.com.fanfight.fanfight_web_services.Me;
import fight.fan.com.fanfight.fanfight_web_services.UpdateMe;

import org.json.JSONObject;

public class MainActivityPresenter implements MainActivityPresenterInterface {
    Activity activity;
    MainActivityViewInterface mainActivityViewInterface;
    MeInterface meInterface;
    MeMatchesInterface meMatchesInterface;

    public MainActivityPresenter(Activity activity, MainActivityViewInterface mainActivityViewInterface){
        this.activity=activity;
        this.mainActivityViewInterface=mainActivityViewInterface;
    }
    public MainActivityPresenter(Activity activity, MeInterface meInterface){
        this.activity=activity;
        this.meInterface=meInterface;
    }
    public MainActivityPresenter(Activity activity, MeMatchesInterface meMatchesInterface){
        this.activity=activity;
        this.meMatchesInterface=meMatchesInterface;
    }

    @Override
    public void getversions() {

        // Only the first constructor sets mainActivityViewInterface. Any other constructor passes
        // null here.
        new GetApplicationVersions(mainActivityViewInterface).getApplicationVersions();

    }

    @Override
    public void getBonusPercentages() {

    }

    @Override
    public void getUserDetails(JSONObject parems) {
        // Only the second constructor sets meInterface, which this request hands to Me.
        new Me(parems,meInterface).getmeData();
    }
    @Override
    public void updateUserDetails(JSONObject parems) {
        // UpdateMe also starts with getmeData and reports through the same meInterface as the
        // fetch.
        new UpdateMe(parems,meInterface).getmeData();
    }

    @Override
    public void getUnreadNotificationCount(JSONObject paerams) {

    }
    @Override
    public void getUpcomingCricketCount(JSONObject paerams) {


    }
    @Override
    public void getUpcomingFootballCount(JSONObject paerams) {

    }

}
