/*
 * Robolectric tests of the rules underneath the home-screen flows: the update and maintenance
 * dialogs, the filtering and countdown of matches about to start, routing for banner taps and
 * opened pushes, and the empty states of the My Contests lists. They reuse HomeJobsTest's helpers
 * to start the app signed in and to read views and preferences. Tests that change shared backend
 * or Firebase state save the old value and put it back in a finally block, so that a failing
 * assertion does not leak the change into other tests.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.OneSignal;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListFragment;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static fight.fan.com.fanfight.HomeJobsTest.ff;
import static fight.fan.com.fanfight.HomeJobsTest.home;
import static fight.fan.com.fanfight.HomeJobsTest.homeUp;
import static fight.fan.com.fanfight.HomeJobsTest.matchData;
import static fight.fan.com.fanfight.HomeJobsTest.myRows;
import static fight.fan.com.fanfight.HomeJobsTest.opened;
import static fight.fan.com.fanfight.HomeJobsTest.pager;
import static fight.fan.com.fanfight.HomeJobsTest.starts;
import static fight.fan.com.fanfight.HomeJobsTest.tab;
import static fight.fan.com.fanfight.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the home jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void anotherPublishedVersionAsksToUpdateAndMaintenanceBlocksTheHome() throws Exception {
        // setAppVersion returns the previously published version, which the finally block
        // restores; publishing 2.0 makes the home screen show the update dialog.
        String published = Backend.get().setAppVersion("2.0");
        DatabaseReference serverDown = FirebaseDatabase.getInstance().getReference("serverDownNew");
        try {
            home("demo@example.com");
            Screens.until(() -> latest(R.id.update_app_button) != null);
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(latest(R.id.close_dialog_box).performClick());
            assertFalse(update.isShowing());

            // Setting serverDownNew to true must bring up a maintenance dialog that cannot be
            // cancelled; the finally block removes the value by setting it to null.
            serverDown.setValue(true);
            Screens.until(() -> latest(R.id.fanfight_text) != null);
            assertEquals("Maintenance", ((TextView) latest(R.id.fanfight_text)).getText().toString());
            assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        } finally {
            Backend.get().setAppVersion(published);
            serverDown.setValue(null);
        }
    }

    @Test
    public void homeListKeepsMatchesStillToStartAndCountsThemDown() throws Exception {
        Activity main = home("demo@example.com");
        UpcomingMatchListFragment home = HomeJobsTest.fragment(main, UpcomingMatchListFragment.class);
        RecyclerView rows = home.getView().findViewById(R.id.shimmer_recycler_view);
        long now = System.currentTimeMillis();
        // Match 1001 is moved to start in 6 s and match 1002 to a minute ago, and the old start
        // times are kept for the finally block. After a refresh only 1001 may remain, with its
        // timer reading "0m :Ns" in white, and the list must become empty once that start time
        // passes.
        long first = Backend.get().setMatchStart(1001, now + 6000), second = Backend.get().setMatchStart(1002, now - 60000);
        try {
            // The refresh is called directly on the fragment so that the moved start times are
            // fetched again.
            home.onRefresh();
            Screens.until(() -> rows.getAdapter().getItemCount() == 1 && text(rows.getChildAt(0), R.id.tv_timer).matches("0m :\\d+s"));
            assertEquals("HAW", text(rows.getChildAt(0), R.id.homeTeamName));
            assertEquals(Color.WHITE, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_timer)).getCurrentTextColor());
            Screens.until(() -> rows.getAdapter().getItemCount() == 0);
        } finally {
            Backend.get().setMatchStart(1001, first);
            Backend.get().setMatchStart(1002, second);
        }
    }

    @Test
    public void bannerTapRoutesByItsType() throws Exception {
        Activity main = home("demo@example.com");
        PagerAdapter banners = ((UltraViewPager) main.findViewById(R.id.slider)).getAdapter();
        // Banners 1 to 4 route within or out of the app: 1 switches the pager to tab 2, 2 opens
        // ReferAFriend, 3 opens KYC, and 4 starts an intent whose data is the blog URL.
        assertTrue(banner(main, banners, 1).performClick());
        assertEquals(2, pager(main).getCurrentItem());
        assertTrue(banner(main, banners, 2).performClick());
        assertEquals(ReferAFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(banner(main, banners, 3).performClick());
        assertEquals(KYCActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(banner(main, banners, 4).performClick());
        assertEquals("https://playzone.example/blog", shadowOf(main).getNextStartedActivity().getDataString());

        // Banner 0 opens a match and starts the contest screen only after the match data arrives,
        // so the test waits for the intent, then checks that match 1001 and the sport "Cricket"
        // were stored.
        assertTrue(banner(main, banners, 0).performClick());
        Screens.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ContestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", matchData().getMatchFeedID());
        assertEquals("Cricket", ff(PreferenceKeys.getSporttype()));
    }

    @Test
    public void emptyMyContestTabsShowTheirEmptyView() throws Exception {
        Activity main = home("meera@example.com");
        // In football this user's My Contests lists are expected to be empty, so every state shows
        // its empty-view message.
        Screens.click(main, R.id.tvfootball);
        tab(main, 1);
        Screens.until(() -> emptyText(main).equals("NO UPCOMING MATCHES"));
        Screens.click(main, R.id.my_live_count_layout);
        Screens.until(() -> emptyText(main).equals("NO LIVE MATCHES"));
        Screens.click(main, R.id.my_upcoming_count_layout);
        Screens.until(() -> emptyText(main).equals("NO UPCOMING MATCHES"));
        // The empty view's join button must send the user back to the home tab, position 0.
        Screens.click(main, R.id.empty_join);
        assertEquals(0, pager(main).getCurrentItem());
    }

    @Test
    public void openedPushRoutesByItsType() throws Exception {
        MainActivity.viewPager = null; // a fresh process: the push is opened before any home screen is up
        Screens.loggedInAs("demo@example.com");
        Activity splash = Screens.start();
        // The push is opened while only the splash is up; once home is reached and 3 s pass, a
        // NEWS push must leave the pager on tab 0.
        OneSignal.openedHandler.notificationOpened(opened("{\"type\":\"NEWS\"}"));
        Activity main = homeUp(Screens.next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager(main).getCurrentItem());

        // Pairs of push type and the pager position it must select; positions are stored as
        // strings and parsed in the assertion.
        String[][] tabs = {{"PROFILE", "3"}, {"BONUS", "2"}, {"COUPON", "2"}, {"DEPOSIT", "2"}, {"NEWS", "0"}};
        for (String[] route : tabs) {
            // Before each push the pager is moved to a tab other than the expected one, 3 when 2
            // is expected and 2 otherwise, so the assertion passes only if the push moved it:
            // PROFILE starts on 2 and must end on 3.
            pager(main).setCurrentItem(route[1].equals("2") ? 3 : 2);
            open("{\"type\":\"" + route[0] + "\"}");
            assertEquals(route[0], Integer.parseInt(route[1]), pager(main).getCurrentItem());
        }
        String[][] screens = {{"REFER", ReferAFriendActivity.class.getName()}, {"KYC", KYCActivity.class.getName()},
                {"DEFAULT", MainActivity.class.getName()}};
        for (String[] route : screens) {
            shadowOf(main).clearNextStartedActivities();
            open("{\"type\":\"" + route[0] + "\"}");
            // Each of these pushes starts two activities: the latest popped must be the route's
            // screen and the one before it MainActivity. For DEFAULT both are MainActivity.
            assertEquals(route[1], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(main).clearNextStartedActivities();
        // A MATCH&POOL push must store match 2001, the pool ID under private_pool_id and the
        // isPrivateContest flag, and then open ContestDetails.
        open("{\"type\":\"MATCH&POOL\",\"sportType\":\"football\",\"matchFeedID\":\"2001\",\"poolID\":\"p2001_1\"}");
        Screens.until(() -> starts(main, ContestDetails.class));
        assertEquals("2001", matchData().getMatchFeedID());
        assertEquals("p2001_1", ff("private_pool_id"));
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("isPrivateContest", false));
    }

    /** The user taps a notification with this additional data; tab changes wait 3 s. */
    private static void open(String data) throws Exception {
        OneSignal.openedHandler.notificationOpened(opened(data));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static View latest(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or it has been dismissed, so waiting conditions
        // stay false until a matching dialog is showing.
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }

    private static View banner(Activity main, PagerAdapter banners, int position) {
        // Each banner page is built in a throwaway FrameLayout, so clicking it goes through the
        // adapter's own click handling without needing the slider's layout.
        return (View) banners.instantiateItem(new FrameLayout(main), position);
    }

    private static String emptyText(Activity main) {
        RecyclerView rows = myRows(main);
        View empty = main.findViewById(R.id.mycontestContainerBody).findViewById(R.id.empty_view_linear);
        // Returns "" unless the list, a visible empty view and the list's adapter all exist, so
        // the waiting conditions compare only a shown empty message.
        return rows == null || empty == null || empty.getVisibility() != View.VISIBLE || rows.getAdapter() == null
                ? "" : ((TextView) empty.findViewById(R.id.text_empty_mateches)).getText().toString();
    }
}
