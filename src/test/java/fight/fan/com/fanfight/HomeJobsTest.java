/*
 * Robolectric tests that drive the app from its splash screen into the home screen and check what
 * a signed-in user sees and where taps lead: the tab pager, the upcoming-match list and banner
 * slider, the sport switch, the My Contests lists, the notification inbox, opened OneSignal
 * pushes, incoming Firebase data messages and the More menu. Each UI test begins with home, which
 * signs in through Screens, starts the app and hands the next activity to homeUp before returning
 * the MainActivity. The static helpers at the bottom read views, the pager, fragments and the
 * FanFight preference store, and HomeRulesTest imports them too.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.tmall.ultraviewpager.UltraViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import fight.fan.com.fanfight.contactus.ContactUsActivity;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListFragment;
import fight.fan.com.fanfight.my_contest_pool_list.MyContest;
import fight.fan.com.fanfight.notifications.NotificationActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.transaction.TransactionActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home shell, home tab, sport switch, My Contests tab, notifications, push, More menu, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void homeLoadsTheUserSwitchesTabsAndAsksBeforeExit() throws Exception {
        // The user ID is stored in preferences after the home screen is up, so the test waits for
        // it; ff returns "" for a missing key, which keeps the condition false until the value
        // lands.
        Activity main = home("demo@example.com");
        Screens.until(() -> !ff("userID").isEmpty());
        assertEquals("DEMO50", ff("userCode"));
        assertEquals("approved", ff("KycStatus"));
        // Indexed by tab position, so index 0 is never read because the loop starts at 1: tab 2,
        // for example, must show tv_wallet_total inside the fragment at pager position 2.
        int[] shows = {R.id.upcoming_match_refresh, R.id.my_contest_count, R.id.tv_wallet_total, R.id.user_name, R.id.tv_version};
        for (int tab = 1; tab < 5; tab++) {
            tab(main, tab);
            assertEquals(tab, pager(main).getCurrentItem());
            assertTrue(shown(fragmentAt(main, tab).getView().findViewById(shows[tab])));
        }
        // Back from the last tab (position 4) must move the pager to position 3 rather than leave
        // the screen; only on tab 0 does back open the exit dialog with its stay-here button.
        back(main);
        assertEquals(3, pager(main).getCurrentItem());
        tab(main, 0);
        back(main);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertNotNull(exit.findViewById(R.id.stay_here_button));
    }

    @Test
    public void homeTabListsUpcomingMatchesAndOpensOne() throws Exception {
        Activity main = home("demo@example.com");
        View list = fragment(main, UpcomingMatchListFragment.class).getView();
        RecyclerView rows = list.findViewById(R.id.shimmer_recycler_view);
        // The adapter must report both matches and at least one row must be laid out before
        // getChildAt(0) can be read below.
        Screens.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("HAW", text(row, R.id.homeTeamName));
        assertEquals("RHI", text(row, R.id.awayTeamName));
        assertEquals("Coastal League 2026", text(row, R.id.matchleaugeName));
        assertEquals("5", text(row, R.id.tv_open_contest));
        assertTrue(text(row, R.id.tv_team).matches("\\d+"));
        // The regex fixes the days and hours at 1 and lets minutes and seconds vary, so the first
        // match must start between one day one hour and one day two hours from now; the timer text
        // is passed as the failure message.
        assertTrue(text(row, R.id.tv_timer), text(row, R.id.tv_timer).matches("1d :1h :\\d+m :\\d+s"));
        assertEquals(5, ((UltraViewPager) list.findViewById(R.id.slider)).getAdapter().getCount());

        assertTrue(row.performClick());
        // getNextStartedActivity pops the intent, so each check here consumes it; the tapped row
        // must also have saved its match, feed ID 1001, as the stored match data.
        assertEquals(ContestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", matchData().getMatchFeedID());
    }

    @Test
    public void sportSwitchReloadsHomeAndMyContests() throws Exception {
        Activity main = home("demo@example.com");
        RecyclerView rows = fragment(main, UpcomingMatchListFragment.class).getView().findViewById(R.id.shimmer_recycler_view);
        // Cricket is the starting sport: its list opens with HAW and the My Contests live count is
        // 1. Switching to football must change both, to GRE and 0, and switching back must restore
        // them.
        Screens.until(() -> "HAW".equals(firstRow(rows)) && "1".equals(Screens.text(main, R.id.my_live_count_text)));

        Screens.click(main, R.id.tvfootball);
        Screens.until(() -> "GRE".equals(firstRow(rows)) && "0".equals(Screens.text(main, R.id.my_live_count_text)));
        // The chosen sport is stored in lower case here, while a banner tap in HomeRulesTest
        // stores "Cricket" under the same key.
        assertEquals("football", ff(PreferenceKeys.getSporttype()));

        Screens.click(main, R.id.tvcricket);
        Screens.until(() -> "HAW".equals(firstRow(rows)) && "1".equals(Screens.text(main, R.id.my_live_count_text)));
    }

    @Test
    public void myContestsTabListsJoinedMatchesByState() throws Exception {
        Activity main = home("asha@example.com");
        tab(main, 1);
        // Waiting on the completed count and the first row together makes sure the My Contests
        // data has arrived before the other counts are read.
        Screens.until(() -> "1".equals(Screens.text(main, R.id.my_completed_count_text)) && "HAW".equals(myFirstRow(main)));
        assertEquals("1", Screens.text(main, R.id.my_live_count_text));
        assertTrue(Integer.parseInt(Screens.text(main, R.id.my_upcoming_count_text)) >= 1);

        Screens.click(main, R.id.my_live_count_layout);
        Screens.until(() -> "LIO".equals(myRow(main, R.id.awayTeamName)));
        assertEquals("● LIVE", myRow(main, R.id.tv_timer));

        Screens.click(main, R.id.my_completed_count_layout);
        Screens.until(() -> "EAG".equals(myRow(main, R.id.awayTeamName)));
        // Tapping a completed row stores the title "Completed" under the misspelled key "tittle"
        // and opens MyContest with that match's teams.
        assertTrue(myRows(main).getChildAt(0).performClick());
        assertEquals("Completed", ff("tittle"));
        Activity contests = Screens.next(main);
        assertEquals(MyContest.class, contests.getClass());
        assertEquals("EAG", Screens.text(contests, R.id.awayTeamName));
    }

    @Test
    public void bellOpensTheUsersMessagesThenTheyAreRead() throws Exception {
        Activity main = home("demo@example.com");
        // The message is sent to the signed-in user's token so that it appears in that user's
        // inbox.
        Backend.get().message(ff(PreferenceKeys.getUsertoken()), "Your team for the weekend match is ready");
        // The inbox is opened twice: the newest row must show the chat icon on the first visit and
        // chat_grey on the second, so viewing it once must change the row's icon.
        for (int icon : new int[]{R.drawable.chat, R.drawable.chat_grey}) {
            Screens.click(main, R.id.notificationIcon);
            Activity inbox = Screens.next(main);
            assertEquals(NotificationActivity.class, inbox.getClass());
            RecyclerView rows = inbox.findViewById(R.id.notification_recycler_view);
            Screens.until(() -> rows.getChildCount() > 0 && text(rows.getChildAt(0), R.id.notification_msg).startsWith("Your team"));
            ImageView mark = rows.getChildAt(0).findViewById(R.id.notification_msg_icon);
            // getCreatedFromResId compares drawables by the resource they were inflated from, not
            // by pixels.
            assertEquals(icon, shadowOf(mark.getDrawable()).getCreatedFromResId());
            Screens.pump(300);
            inbox.findViewById(R.id.backscreenarrow).performClick();
        }
    }

    @Test
    public void openedPushOpensTheMatchItNames() throws Exception {
        Activity main = home("demo@example.com");
        // The handler is called directly with a MATCH payload, and the main looper is advanced 3 s
        // so that any delayed work the handler posts can run before the started activity is
        // checked.
        OneSignal.openedHandler.notificationOpened(opened("{\"type\":\"MATCH\",\"sportType\":\"cricket\",\"matchFeedID\":\"1002\"}"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // starts pops one intent per call, so repeated checks step through the started activities
        // until the contest screen turns up.
        Screens.until(() -> starts(main, ContestActivity.class));
        assertEquals("1002", matchData().getMatchFeedID());
    }

    @Test
    public void fcmDataMessageFromCleverTapIsShownOthersAreDropped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The service class is looked up from the app's manifest as whichever service handles the
        // Firebase MESSAGING_EVENT action, so the test needs no compile-time reference to it.
        ResolveInfo info = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        FirebaseMessagingService service = Robolectric.buildService(
                Class.forName(info.serviceInfo.name).asSubclass(FirebaseMessagingService.class)).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A data message without the wzrk_pn key must post no notification; the second message,
        // carrying wzrk_pn, nt and nm, must post one whose content text is the nm value.
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("nm", "Plain data")));
        assertEquals(0, shadowOf(manager).size());
        Map<String, String> data = new HashMap<>();
        data.put("wzrk_pn", "true");
        data.put("nt", "Match alert");
        data.put("nm", "Lineups are out");
        service.onMessageReceived(new RemoteMessage("sender", data));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Lineups are out", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void moreMenuRowsOpenTheirScreens() throws Exception {
        Activity main = home("demo@example.com");
        tab(main, 4);
        assertEquals("Version 1.0", Screens.text(main, R.id.tv_version));
        assertEquals("Verified", Screens.text(main, R.id.tv_kyc_status));
        // Each row holds the clicked view's ID, the activity class expected to start, and either
        // null or the static-page key that must be stored under "static_page".
        Object[][] rows = {
                {R.id.refer_a_friend_layout, ReferAFriendActivity.class.getName(), null},
                {R.id.transaction_layout, TransactionActivity.class.getName(), null},
                {R.id.help_layout, "com.zendesk.sdk.support.SupportActivity", null},
                {R.id.contact_us_layout, ContactUsActivity.class.getName(), null},
                {R.id.iv_how, WebViewForStaticPages.class.getName(), "howToplay"},
                {R.id.iv_point, WebViewForStaticPages.class.getName(), "pointSystem"},
                {R.id.iv_faq, WebViewForStaticPages.class.getName(), "faq"},
                {R.id.iv_terms, WebViewForStaticPages.class.getName(), "terms"},
        };
        for (Object[] row : rows) {
            View view = main.findViewById((Integer) row[0]);
            // Rows with a page key name an icon, so the click goes to the icon's parent; the
            // others click the named layout itself.
            assertTrue(((row[2] == null) ? view : (View) view.getParent()).performClick());
            assertEquals(row[1], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            if (row[2] != null) assertEquals(row[2], ff("static_page"));
        }
        assertTrue(main.findViewById(R.id.rl_blog).performClick());
        // The blog row opens a web view with the blog link, and AuthSteps.link("blog") must lead
        // to a page with the other blog URL.
        assertEquals("https://playzone.example/blog", shownPage(Screens.next(main)));
        assertEquals("https://sports.example/blog", shownPage(Screens.next(AuthSteps.link("blog"))));
    }

    /** The URL that the blog's web-view screen loaded. */
    static String shownPage(Activity page) {
        // Only the first child of the content frame is read, and it is cast to WebView, so the
        // page must place its WebView directly as the content root.
        return shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
    }

    // ---- shared by the home tests ----

    /** Starts the app logged in and waits for the splash to go on to the home screen and its lists to load. */
    static Activity home(String email) throws Exception {
        Screens.loggedInAs(email);
        Activity splash = Screens.start();
        // The splash launches the next screen on its own; peek leaves the intent queued so that
        // Screens.next can still take it.
        Screens.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return homeUp(Screens.next(splash));
    }

    /** Waits for the home screen's lists to load. */
    static Activity homeUp(Activity main) throws Exception {
        assertEquals(MainActivity.class, main.getClass());
        RecyclerView rows = fragment(main, UpcomingMatchListFragment.class).getView().findViewById(R.id.shimmer_recycler_view);
        // isRefreshing is a static flag on MainActivity, and the test waits until it is false and
        // the first match row is laid out.
        Screens.until(() -> rows.getChildCount() > 0 && !MainActivity.isRefreshing);
        return main;
    }

    /**
     * Taps a tab by clicking its view rather than setting the pager, so the TabLayout's click path
     * is covered; then pumps 300 ms for the page change to settle.
     */
    static void tab(Activity main, int position) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The first child of a TabLayout is taken as the strip that holds one view per tab, in
        // position order.
        assertTrue(((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick());
        Screens.pump(300);
    }

    static void back(Activity main) throws Exception {
        // Only the key-down event is sent, and it goes through dispatchKeyEvent, so the activity
        // handles back as it would a hardware key.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.pump(300);
    }

    /** Takes the next activity started (the last one first) and tells whether it is this screen. */
    static boolean starts(Activity main, Class<?> screen) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
    }

    static ViewPager pager(Activity main) {
        return main.findViewById(R.id.viewpager);
    }

    static <T extends Fragment> T fragment(Activity main, Class<T> type) throws Exception {
        // The fragment is looked up again on each check, and its view must also exist, because
        // findViewById is called on it right after this returns.
        Screens.until(() -> find(main, type) != null && find(main, type).getView() != null);
        return find(main, type);
    }

    private static <T extends Fragment> T find(Activity main, Class<T> type) {
        // Only the activity's top-level support fragments are searched, and the first instance of
        // the requested type wins.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static Fragment fragmentAt(Activity main, int position) {
        // Gets the fragment for a pager position from the pager's own adapter, since the fragment
        // manager list does not give positions.
        return (Fragment) pager(main).getAdapter().instantiateItem(pager(main), position);
    }

    static RecyclerView myRows(Activity main) {
        // The My Contests list reuses the shimmer_recycler_view ID, so the search starts inside
        // mycontestContainerBody to avoid the home list with the same ID.
        return main.findViewById(R.id.mycontestContainerBody).findViewById(R.id.shimmer_recycler_view);
    }

    static String myRow(Activity main, int id) {
        RecyclerView rows = myRows(main);
        // Returns null rather than throwing while the list is missing or empty, so it can be used
        // inside waiting conditions.
        return rows == null || rows.getChildCount() == 0 ? null : text(rows.getChildAt(0), id);
    }

    static String myFirstRow(Activity main) {
        return myRow(main, R.id.homeTeamName);
    }

    static String firstRow(RecyclerView rows) {
        return rows.getChildCount() == 0 ? null : text(rows.getChildAt(0), R.id.homeTeamName);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static boolean shown(View view) {
        return view != null && view.isShown();
    }

    static String ff(String key) {
        // Reads from the same preference store the app writes, with "" as the default for keys not
        // yet written.
        return PreferenceManager.getFanFightManager().getString(key, "");
    }

    static CricGetUpcomingMatch matchData() {
        // The match a tap or push chose is read back here as a CricGetUpcomingMatch, and the tests
        // check its feed ID.
        return PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
    }

    /** What OneSignal hands the opened handler when the user taps a notification with this additional data. */
    static OSNotificationOpenResult opened(String data) throws Exception {
        // Only additionalData and an Opened action type are filled in; the handler reaches the
        // push's type and IDs through the payload's additionalData.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject(data);
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        return result;
    }
}
