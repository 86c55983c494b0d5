/*
 * Shared view contract for messages, navigation by Intent, progress display and re-enabling login.
 */
package fight.fan.com.fanfight.mvp_parent;

import android.content.Intent;

public interface FanFightViewInterface {

    void showMessage(String msg);

    void navigateToActivity(Intent intent);

    void showProgress();

    void hideProgress();

    void enableLogin();
}
