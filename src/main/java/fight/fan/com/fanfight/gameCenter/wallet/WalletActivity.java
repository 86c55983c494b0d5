/*
 * Shows the wallet by placing a WalletFragment in container_body, and closes itself once a
 * payment-success value is stored in preferences. onCreate clears that value first and onResume
 * finishes the activity whenever it is non-null, so a value saved while the user was elsewhere
 * closes the wallet on return.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WalletActivity extends AppCompatActivity {

    /**
     * Static, so shared by all instances: "true" once the fragment transaction is committed,
     * "false" after back is pressed.
     */
    public static String closeFlag = "false";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.activity_wallet);
        MyApplication.showWaletmessage = false;
        WalletFragment fragment = new WalletFragment();
        if (fragment != null) {
            String backStateName = fragment.getClass().getName();
            // Must be cleared here because onResume runs right after onCreate; a value left from
            // an earlier payment would close the screen at once.
            PreferenceManager.getFanFightManager().addString("payment_success", null).save();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.addToBackStack(backStateName);
            ft.replace(R.id.container_body, fragment);
            // commit throws IllegalStateException once state is saved; the catch retries with
            // commitAllowingStateLoss, accepting that this transaction may be lost on restore.
            try {
                closeFlag = "true";
                ft.commit();

            } catch (IllegalStateException ex) {
                ft.commitAllowingStateLoss();

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes outright instead of popping the back-stack entry from onCreate, so back always
        // leaves the wallet.
        closeFlag="false";
        WalletActivity.this.finish();
    }

    public void onCLose(View view) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PreferenceManager.getFanFightManager().getString("payment_success", null) != null) {
            WalletActivity.this.finish();
        }
    }
}
