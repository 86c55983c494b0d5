package fight.fan.com.fanfight.refer_friend;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.Others;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Hosts ReferAFriendFragment, which brings its own toolbar and back arrow. Started without extras
 * from More, banners, deep links and notifications.
 */
public class ReferAFriendActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.activity_refer_a_friend);
        // ReferAFriendFragment is a framework Fragment, so the framework manager holds it. After a
        // restore the manager brings the fragment back itself.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.refer_a_friend_container, new ReferAFriendFragment())
                    .commit();
        }
    }
}
