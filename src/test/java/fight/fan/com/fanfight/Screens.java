package fight.fan.com.fanfight;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the app's start, the looper pump that lets replies arrive, clicks and screen changes. */
final class Screens {

    private Screens() {
    }

    /** Launches the manifest's launcher activity, as the host does. */
    static Activity start() throws Exception {
        Backend.get();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launch);
    }

    /** The state a log-in leaves: the user's token from the backend stand-in and the user, stored where the app reads them. */
    static void loggedInAs(String email) {
        UserDetails user = new UserDetails();
        user.setEmail(email);
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), Backend.get().tokenFor(email))
                .addObject(PreferenceKeys.getUserdetails(), user).save();
    }

    static Activity open(Intent intent) throws Exception {
        // A device has an ANDROID_ID (the app sends it as device_id); Robolectric's settings have none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
        pump(200);
        return activity;
    }

    /** Opens the activity that {@code from} started last, failing when it started none. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    static void click(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
        pump(50);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper, letting the stand-ins' replies arrive, until the condition holds or 10 s pass. The looper's
     * clock moves on with real time, so delayed posts (splash delays, countdowns) run too.
     */
    static void until(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    static void pump(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }
}
