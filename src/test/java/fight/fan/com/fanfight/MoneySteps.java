package fight.fan.com.fanfight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import in.dortarix.godel.PaymentActivity;

import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the money tests share: the Wallet tab from the app's start, the payment screen, the payment SDK's answer. */
final class MoneySteps {
    static final String DEMO = "demo@example.com";

    private MoneySteps() {
    }

    /** The token the log-in left, as the app reads it. */
    static String token() {
        return PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
    }

    /**
     * Sends one GraphQL root field to the backend stand-in with the log-in's token, as the app's own requests do, and
     * returns its answer: what the stand-in now holds, or a state a test starts from.
     */
    static JsonElement ask(String field, String args) throws IOException {
        return Backend.gql("", "mutation q($token: String) { " + field + "(token: $token" + (args.isEmpty() ? "" : ", " + args) + ") }",
                "token", token()).get(field);
    }

    /** A newly registered user (mobile and OTP, as the register screen does it), logged in; returns the email. */
    static String freshUser() throws Exception {
        String email = AuthSteps.newUser("secret1");
        logIn(email);
        return email;
    }

    /** The state a log-in leaves: the token and the user's details, as the stand-in's log-in answers them. */
    static void logIn(String email) throws IOException {
        Screens.loggedInAs(email);
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), new Gson().fromJson(ask("me", ""), UserDetails.class)).save();
    }

    /** The app from its start (logged in before), on its home screen (the splash goes on by itself). */
    static Activity home() throws Exception {
        Activity splash = Screens.start();
        Screens.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = Screens.next(splash);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        Screens.until(() -> tabs.getTabCount() > 4);
        return main;
    }

    /** Home, then the Wallet tab with the balances, coupons and amount loaded. */
    static Activity walletTab() throws Exception {
        Activity main = home();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        Screens.until(() -> main.findViewById(R.id.et_amount) != null && Screens.text(main, R.id.tv_wallet_total).startsWith("₹")
                && Screens.text(main, R.id.et_amount).length() > 0 && !Screens.text(main, R.id.last_amount).isEmpty()
                && !Screens.text(main, R.id.tv_available).equals("0"));
        return main;
    }

    /** Add Cash with this amount on the Wallet tab: the payment screen with its cards, banks and wallets loaded. */
    static Activity paymentScreen(Activity main, String amount) throws Exception {
        Screens.type(main, R.id.et_amount, amount);
        Screens.click(main, R.id.tv_addcash);
        Activity pay = Screens.next(main);
        RecyclerView banks = pay.findViewById(R.id.rv_banks), wallets = pay.findViewById(R.id.rv_wallets);
        Screens.until(() -> banks.getChildCount() > 0 && wallets.getChildCount() > 0);
        return pay;
    }

    /** Types a new card into the payment screen's card form, digit by digit as a user does. */
    static void card(Activity pay, String digits, String month, String year, String cvv) {
        TextView number = pay.findViewById(R.id.et_card_number);
        number.setText("");
        for (char c : digits.toCharArray()) number.append(String.valueOf(c));
        Screens.type(pay, R.id.sprmonth, month);
        Screens.type(pay, R.id.spryear, year);
        Screens.type(pay, R.id.edtCvvNumber, cvv);
    }

    /** Whether the payment SDK's screen is the last one started (and not yet run). */
    static boolean sdkStarted(Activity pay) {
        ShadowActivity.IntentForResult last = shadowOf(pay).peekNextStartedActivityForResult();
        return last != null && PaymentActivity.class.getName().equals(last.intent.getComponent().getClassName());
    }

    /** Waits for the payment SDK screen, runs it and hands its result back to the payment screen; returns its request. */
    static Intent sdk(Activity pay) throws Exception {
        Screens.until(() -> sdkStarted(pay));
        ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
        shadowOf(pay).getNextStartedActivity();
        Activity sdk = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        assertTrue(sdk.isFinishing());
        shadowOf(pay).receiveResult(started.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        Screens.pump(100);
        return started.intent;
    }

    /** The user comes back to this screen: the ones above it have finished. */
    static void backTo(Activity activity) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        Screens.pump(100);
    }

    /** Opens the coupon page with this code (swiping the coupon pager) and taps its apply button. */
    static void applyCoupon(Activity main, String code) throws Exception {
        View coupons = main.findViewById(R.id.ultra_viewpager);
        for (int i = 0; find(coupons, code) == null; i++) {
            assertTrue("no coupon " + code, i < 10);
            ((UltraViewPager) coupons).setCurrentItem(i);
            Screens.pump(50);
        }
        View page = find(coupons, code);
        while (page.findViewById(R.id.apply) == null) page = (View) page.getParent();
        assertTrue(page.findViewById(R.id.apply).performClick());
        Screens.pump(50);
    }

    /** Links the Paytm wallet on the payment screen: its Link Account, Proceed, then the OTP the stand-in sent. */
    static void linkPaytm(Activity pay) throws Exception {
        RecyclerView wallets = pay.findViewById(R.id.rv_wallets);
        View paytm = find(wallets, "Paytm");
        while (paytm.getParent() != wallets) paytm = (View) paytm.getParent();
        assertTrue(paytm.findViewById(R.id.tv_link_account).performClick());
        Screens.pump(50);
        tap(dialog(), "PROCEED");
        Screens.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_wallet_otp) != null);
        String mobile = ask("me", "").getAsJsonObject().get("mobile").getAsString();
        ((TextView) dialog().findViewById(R.id.et_wallet_otp)).setText(Backend.get().lastOtp(mobile));
        assertTrue(dialog().findViewById(R.id.btn_wallet_verify).performClick());
        Screens.until(() -> shows(wallets, "₹ 1000"));
    }

    /** A cricket team of the logged-in user for match 1001 (HAW v RHI), made on the stand-in; returns its id. */
    static String team() throws IOException {
        StringBuilder players = new StringBuilder();
        String[] ids = {"101", "104", "105", "107", "109", "110", "205", "206", "208", "211", "212"};
        for (int i = 0; i < ids.length; i++) {
            players.append(i == 0 ? "" : ", ").append("{playerFeedID: \"").append(ids[i]).append("\", playerCaptain: ")
                    .append(i == 0).append(", playerViceCaptain: ").append(i == 1).append('}');
        }
        return ask("createUserTeam", "poolTeamName: \"\", poolMatchFeedID: 1001, gameType: \"cricket\", poolTeamDetails: [" + players + "]")
                .getAsJsonObject().get("teamID").getAsString();
    }

    /** From the app's start: the HAW v RHI lobby, then this contest's details with the user's teams loaded. */
    static Activity contestDetails(String contest) throws Exception {
        Activity main = home();
        Screens.until(() -> tile(main.getWindow().getDecorView()) != null);
        assertTrue(tile(main.getWindow().getDecorView()).performClick());
        Screens.pump(50);
        Activity lobby = Screens.next(main);
        Screens.until(() -> find(lobby.getWindow().getDecorView(), contest) != null);
        View row = find(lobby.getWindow().getDecorView(), contest);
        while (row.findViewById(R.id.join) == null) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.join).performClick());
        Screens.pump(50);
        Activity details = Screens.next(lobby);
        RecyclerView teams = details.findViewById(R.id.old_team_recycler_view);
        Screens.until(() -> teams.getChildCount() > 0 && ContestDetails.remainTime > 1000);
        return details;
    }

    private static View tile(View root) {
        if (root.getId() == R.id.parentcard && root.isShown() && shows(root, "HAW")) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = tile(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The teams the user has in contests of match 1001, as the stand-in holds them. */
    static String joined() throws IOException {
        return ask("userJoinedPools", "matchFeedID: 1001, gameType: \"cricket\"").toString();
    }

    /** Whether a visible text view under the root shows exactly this text (message bars, dialogs, rows). */
    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the first clickable view that holds this text, as a user taps a labelled row or button. */
    static void tap(View root, String text) throws Exception {
        View v = find(root, text);
        assertNotNull("nothing shows \"" + text + "\"", v);
        while (!v.isClickable()) v = (View) v.getParent();
        assertTrue(v.performClick());
        Screens.pump(50);
    }

    /** The window of the last dialog shown (an empty view while there is none). */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? new View(RuntimeEnvironment.getApplication()) : d.getWindow().getDecorView();
    }

    static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
