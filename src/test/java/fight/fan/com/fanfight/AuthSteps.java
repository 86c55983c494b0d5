package fight.fan.com.fanfight;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Random;

import fight.fan.com.fanfight.gameCenter.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Steps the sign-in tests share: the onboarding screen, answers from the sign-in screens, messages, new accounts. */
final class AuthSteps {
    private static final Random RANDOM = new Random();

    private AuthSteps() {
    }

    /** The launcher on a fresh install, once its Join/Login panel has slid up. */
    static Activity onboarding() throws Exception {
        Activity splash = Screens.start();
        Screens.until(() -> splash.findViewById(R.id.bottomView).getVisibility() == View.VISIBLE);
        return splash;
    }

    /** Clicks a button of the onboarding panel and opens the screen it starts. */
    static Activity fromOnboarding(int button) throws Exception {
        Activity splash = onboarding();
        Screens.click(splash, button);
        return Screens.next(splash);
    }

    /** Waits until the app starts one of its own screens, and returns that intent (outside screens are passed over). */
    static Intent started(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        Screens.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    static void assertHome(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** Answers the screen {@code from} started for a result with this action (sign-in, hint picker) with RESULT_OK. */
    static void answer(Activity from, String action, Intent data) {
        ShadowActivity shadow = shadowOf(from);
        for (ShadowActivity.IntentForResult r; (r = shadow.getNextStartedActivityForResult()) != null; ) {
            if (action.equals(r.intent.getAction())) {
                shadow.receiveResult(r.intent, Activity.RESULT_OK, data);
                return;
            }
        }
        fail("nothing started for " + action);
    }

    /** Picks this entry (email or phone number) in the hint picker the screen opened last. */
    static void pickHint(Activity from, String id) {
        ShadowActivity shadow = shadowOf(from);
        shadow.callOnActivityResult(shadow.getLastIntentSenderRequest().requestCode, Activity.RESULT_OK,
                new Intent().putExtra(Credential.EXTRA_KEY, new Credential(id)));
    }

    /** Whether a visible view of the screen shows this text (message bars included). */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void waitFor(Activity activity, String text) throws Exception {
        Screens.until(() -> shows(activity, text));
    }

    /** The screen the system picks for a web link, as when the user taps it (the manifest's filters decide). */
    static Activity link(String path) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sports.example/" + path));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull("no screen for " + path, info);
        return Screens.open(view.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    static String newMobile() {
        return "97" + (10000000 + RANDOM.nextInt(90000000));
    }

    static String newEmail() {
        return "auth" + Long.toString(System.nanoTime(), 36) + "@example.com";
    }

    /** An account of its own for a test that changes a password: registered with the stand-in's OTP. */
    static String newUser(String password) throws Exception {
        String email = newEmail(), mobile = "+91" + newMobile();
        String register = "mutation { register(identity: $identity, password: $password, mobile: $mobile, otp: $otp) { token } }";
        call(register, "identity", email, "password", password, "mobile", mobile, "otp", "");
        call(register, "identity", email, "password", password, "mobile", mobile, "otp", Backend.get().lastOtp(mobile));
        return email;
    }

    /** Posts a GraphQL request to the stand-in's users endpoint, as another client would, and returns the reply. */
    static String call(String query, String... variables) throws Exception {
        return Backend.post("users/", query, (Object[]) variables).toString();
    }
}
