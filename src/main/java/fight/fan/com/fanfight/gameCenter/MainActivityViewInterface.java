/*
 * Contract a main screen implements: click handlers that take the clicked View, callbacks named
 * "Responce" that receive JSON results, and show/hide switches for the toolbars and status view.
 */
package fight.fan.com.fanfight.gameCenter;

import android.view.View;

import org.json.JSONObject;

public interface MainActivityViewInterface {
    public void onCricketSelect(View view);
    public void onFootballSelect(View view);
    public void onLogoutClick(View view);
    public void onEditPasswordClick(View view);
    /**
     * MainActivityPresenter passes this interface to GetApplicationVersions, so this is the
     * callback that request can reach.
     */
    public void getApplicationVersionsResponce(JSONObject getVersionsdata);
    public void getUnreadMessagesForUserResponce(JSONObject getUnreadMessages);
    public void getBonusPercentagesResponce(JSONObject getBonusPercentages);
    public void meCricketMatchesCountResponce(JSONObject getCricketCount);
    public void meFootballMatchesCountResponce(JSONObject getFootbAllCount);
    public void showMoreToolbar();
    public void hideMoreToolbar();
    public void showToolBar();
    public void hideToolBar();
    public void showStatus();
    public void hideStatus();

    public void checkForUpdate();
}
