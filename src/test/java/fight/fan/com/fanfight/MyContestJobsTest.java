/*
 * Robolectric UI tests that start the app from its splash screen, logged in as the seeded demo
 * account, and drive the My Contests tab into one match. From there they check the contest rows,
 * the leaderboard, team swapping and joining, player points, another user's profile and the
 * leaderboard PDF. openMatch picks the Upcoming, Live or Completed list and opens the match of
 * that list. pools waits for the contest rows to arrive, and row, texts and find search the view
 * tree, going only through visible views. joined reads the team records Backend holds for the
 * token the log-in stored in PreferenceManager. Each test therefore checks both what the screens
 * show and what the backend then holds.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import fight.fan.com.fanfight.my_contest_pool_list.swap_team.SwapTeamAdapter;
import fight.fan.com.fanfight.profileother.OtherUserActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My contests of a match, leaderboard, team swap, players' points, another player's profile, leaderboard PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyContestJobsTest {
    /**
     * Account the app is logged in as; the expected names, points, ranks and winnings in these
     * tests come from its seeded data.
     */
    static final String DEMO = "demo@example.com";

    /**
     * The Live list's match is the one openMatch finds by the home team HAW; the 2000dp screen
     * height lets the rows lay out as children, since row and texts search only laid-out children.
     */
    @Test
    public void liveMatchListsMyContestsWithPointsRanksAndEstimatedWinnings() throws Exception {
        Activity contest = openMatch(R.id.my_live_count_layout);
        View mega = row(pools(contest), "Mega Contest");
        assertEquals("Live  Contests", Screens.text(contest, R.id.pagetitle));
        assertEquals(View.VISIBLE, contest.findViewById(R.id.disclamer).getVisibility());
        // Live contests label the column as estimated winnings, while a completed match shows
        // "WINNINGS" (see MyContestRulesTest).
        assertEquals("EST. WINNINGS", ((TextView) mega.findViewById(R.id.tvwinning)).getText().toString());
        assertEquals(asList("Team 1", "Team 2"), texts(mega, R.id.teamName));
        assertEquals(asList("Points : 1283.5", "Points : 1245"), texts(mega, R.id.teamPoints));
        // Ranks are shown as the number followed by '#', one per entered team in the row's order.
        assertEquals(asList("1#", "3#"), texts(mega, R.id.teamRank));
        assertEquals(asList("\u20B9 5000.0", "\u20B9 1500.0"), texts(mega, R.id.teamWinnings));
    }

    @Test
    public void leaderboardListsMyTeamsFirstThenAllTeamsByRankAndPreviewsATeam() throws Exception {
        Activity contest = openMatch(R.id.my_live_count_layout);
        row(pools(contest), "Head To Head").findViewById(R.id.view_leaderboard).performClick();
        Activity board = Screens.next(contest);
        // The list is looked up under the decor view because the leaderboard uses the same
        // my_contest_listview id as the contest list.
        RecyclerView teams = list(board.getWindow().getDecorView(), R.id.my_contest_listview);
        // Three rows means the user's two teams and one other team.
        Screens.until(() -> teams.getAdapter().getItemCount() == 3);
        assertEquals("LEADERBOARD (Head To Head)", Screens.text(board, R.id.view_player_point));
        assertEquals(asList("Demo Player", "Demo Player", "Asha Rao"), texts(teams, R.id.teamUsername));
        // The user's own teams come first even though tied at 1#, and then the other teams follow
        // by rank; the team without winnings shows "---".
        assertEquals(asList("1#", "1#", "2#"), texts(teams, R.id.teamRank));
        assertEquals(asList("\u20B9 45.00", "\u20B9 45.00", "---"), texts(teams, R.id.teamWinnings));
        ((SwipeRefreshLayout.OnRefreshListener) board).onRefresh();
        Screens.until(() -> teams.getAdapter().getItemCount() == 3);
        // The extra pump lets any late reload callbacks run; the count must still be 3, so a
        // refresh replaces the rows and does not append to them.
        Screens.pump(500);
        assertEquals(3, teams.getAdapter().getItemCount());

        // Tapping another team's name opens its preview on the same screen: the rv_wkt list gets
        // an adapter and the cricket_field bottom sheet expands.
        row(teams, "Asha Rao").findViewById(R.id.teamNameLayout).performClick();
        Screens.until(() -> ((RecyclerView) board.findViewById(R.id.rv_wkt)).getAdapter() != null);
        assertEquals("Team 1", Screens.text(board, R.id.team_name));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(board.findViewById(R.id.cricket_field)).getState());
    }

    @Test
    public void swapPutsMyOtherTeamIntoTheContest() throws Exception {
        // Swapping is offered only before the match starts, so the test uses the Upcoming list.
        Activity contest = openMatch(R.id.my_upcoming_count_layout);
        // The first team already entered in the Mega Contest is the one that gets swapped out.
        View entered = list(row(pools(contest), "Mega Contest"), R.id.myTeamRecycleView).getChildAt(0);
        String oldTeam = ((TextView) entered.findViewById(R.id.teamName)).getText().toString();
        entered.findViewById(R.id.btnSwap).performClick();
        Activity swap = Screens.next(contest);
        RecyclerView teams = list(swap.getWindow().getDecorView(), R.id.my_contest_listview);
        // Waits until the list is backed by SwapTeamAdapter and has laid out at least one row.
        Screens.until(() -> teams.getAdapter() instanceof SwapTeamAdapter && teams.getChildCount() > 0);
        ((SwipeRefreshLayout.OnRefreshListener) swap).onRefresh();
        Screens.until(() -> teams.getAdapter() instanceof SwapTeamAdapter && teams.getChildCount() > 0);
        String newTeam = texts(teams, R.id.tv_team_name).get(0);

        // Tapping the first row's edit_team_layout swaps that team in, and the swap screen
        // finishes.
        teams.getChildAt(0).findViewById(R.id.edit_team_layout).performClick();
        Screens.until(swap::isFinishing);
        // The swap list now starts with the team that was swapped out, and Backend records the new
        // team as joined and the old one as no longer joined.
        assertEquals(asList(oldTeam), texts(teams, R.id.tv_team_name).subList(0, 1));
        assertTrue(joined(1002, newTeam));
        assertFalse(joined(1002, oldTeam));
    }

    @Test
    public void joinOnTheSwapListEntersThatTeamAfterTheBalancePopup() throws Exception {
        // A new team named JoinMe for match 1002 is saved before the app starts, so it appears on
        // the swap list as a team that can still join.
        TeamJobsTest.saveTeam(1002, "JoinMe", "307", "302", "306", "405", "311", "412");
        Activity contest = openMatch(R.id.my_upcoming_count_layout);
        list(row(pools(contest), "Mega Contest"), R.id.myTeamRecycleView).getChildAt(0).findViewById(R.id.btnSwap).performClick();
        Activity swap = Screens.next(contest);
        RecyclerView teams = list(swap.getWindow().getDecorView(), R.id.my_contest_listview);
        Screens.until(() -> teams.getAdapter() instanceof SwapTeamAdapter && teams.getChildCount() > 0);
        // Joining from the swap list first shows a popup about the balance; only its
        // joinContestPopupButton actually enters the team.
        row(teams, "JoinMe").findViewById(R.id.join_contest_button).performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.joinContestPopupButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.joinContestPopupButton).performClick();
        // Polls Backend until JoinMe is recorded as joined; the screen itself is not checked.
        Screens.until(() -> joined(1002, "JoinMe"));
    }

    @Test
    public void playersPointsAreSortedAndATapOpensThePlayersScorecard() throws Exception {
        // Player points are available only once a match is live or completed, so the test uses the
        // Completed list.
        Activity contest = openMatch(R.id.my_completed_count_layout);
        Screens.click(contest, R.id.view_player_point);
        Activity points = Screens.next(contest);
        RecyclerView players = list(points.getWindow().getDecorView(), R.id.my_contest_listview);
        Screens.until(() -> players.getAdapter() != null && players.getAdapter().getItemCount() == 24);
        List<String> shown = texts(players, R.id.playerPoints);
        // Checks each neighbouring pair, so the 24 points must be in non-increasing order when
        // parsed as doubles.
        for (int i = 1; i < shown.size(); i++) assertTrue(Double.parseDouble(shown.get(i - 1)) >= Double.parseDouble(shown.get(i)));
        assertEquals(asList("Jatin Rana", "154"), asList(texts(players, R.id.player_name).get(0), shown.get(0)));

        // The breakdown opens inside the same activity, in its rv_points list.
        players.getChildAt(0).findViewById(R.id.pointsbreakdown_layout).performClick();
        RecyclerView card = (RecyclerView) points.findViewById(R.id.rv_points);
        Screens.until(() -> card.getAdapter() != null && card.getChildCount() == 6);
        assertEquals("154", Screens.text(points, R.id.tv_total_point));
        // The six breakdown items add up to the total: 4 + 78 + 0 + 6 + 50 + 16 = 154.
        assertEquals(asList("4", "78", "0", "6", "50", "16"), texts(card, R.id.points));
    }

    @Test
    public void anotherPlayersProfileFromTheLeaderboardComparesTheirPointsWithMine() throws Exception {
        Activity contest = openMatch(R.id.my_completed_count_layout);
        row(pools(contest), "Mega Contest").findViewById(R.id.view_leaderboard).performClick();
        Activity board = Screens.next(contest);
        RecyclerView teams = list(board.getWindow().getDecorView(), R.id.my_contest_listview);
        Screens.until(() -> teams.getChildCount() > 2);
        row(teams, "Asha Rao").findViewById(R.id.teamUsername).performClick();
        // peek leaves the started intent queued, so Screens.next can still take it as the next
        // screen.
        Intent open = shadowOf(board).peekNextStartedActivity();
        assertEquals(OtherUserActivity.class.getName(), open.getComponent().getClassName());
        Activity other = Screens.next(board);
        Screens.until(() -> Screens.text(other, R.id.user_name).equals("Asha Rao")
                && ((RecyclerView) other.findViewById(R.id.shimmer_recycler_view)).getChildCount() == 1);
        // Lets delayed work on the profile screen run before its stats are read.
        Screens.pump(2100);
        assertEquals(asList("5", "5", "2", "1"), asList(Screens.text(other, R.id.total_contest), Screens.text(other, R.id.total_teams),
                Screens.text(other, R.id.total_wins), Screens.text(other, R.id.meSeriesJoined)));
        View recent = ((RecyclerView) other.findViewById(R.id.shimmer_recycler_view)).getChildAt(0);
        // The recent-match row compares the logged-in user's points (mePoints) with the other
        // user's (otherPoints) for the same match.
        assertEquals(asList("RHI", "EAG", "1095.5", "1147"), asList(text(recent, R.id.homeTeamName), text(recent, R.id.awayTeamName),
                text(recent, R.id.mePoints), text(recent, R.id.otherPoints)));
        assertEquals(View.VISIBLE, recent.findViewById(R.id.otherWinning).getVisibility());
    }

    @Test
    public void leaderboardPdfOfTheContestIsOpenedForDownload() throws Exception {
        Activity contest = openMatch(R.id.my_completed_count_layout);
        row(pools(contest), "Double Up").findViewById(R.id.view_leaderboard).performClick();
        Activity board = Screens.next(contest);
        Screens.click(board, R.id.pdfbtn);
        // The PDF button starts an ACTION_VIEW intent whose data is the URL of this contest's
        // leaderboard PDF, so it opens outside the app.
        Intent download = shadowOf(board).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://pdf.contest-app.example/cricket/1004/p1004_3.pdf", download.getDataString());
    }

    /** From the start, logged in: the My Contests tab, its Upcoming, Live or Completed list, and the seed's match there. */
    static Activity openMatch(int listTab) throws Exception {
        // The log-in state is set before the splash starts, so the splash goes on to the home
        // screen by itself.
        Screens.loggedInAs(DEMO);
        Activity splash = Screens.start();
        Screens.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = Screens.next(splash);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.click(main, listTab);
        RecyclerView matches = list(main.findViewById(R.id.mycontestContainerBody), R.id.shimmer_recycler_view);
        // Each list's seeded match is found by its home team's short name, e.g. the Live list's
        // layout gives "HAW"; any other tab falls through to "RHI".
        String home = listTab == R.id.my_upcoming_count_layout ? "LIO" : listTab == R.id.my_live_count_layout ? "HAW" : "RHI";
        Screens.until(() -> !find(matches, home).isEmpty());
        // Tapping the match row opens that match's contests in a new activity, which Screens.next
        // returns.
        row(matches, home).performClick();
        return Screens.next(main);
    }

    /** The contest rows of a MyContest screen, once they have arrived. */
    static RecyclerView pools(Activity contest) throws Exception {
        RecyclerView pools = list(contest.getWindow().getDecorView(), R.id.my_contest_listview);
        // The adapter is matched by its simple class name; the rows count only once that adapter
        // has laid out at least one child.
        Screens.until(() -> pools.getAdapter().getClass().getSimpleName().equals("MyContestAdapter") && pools.getChildCount() > 0);
        return pools;
    }

    static RecyclerView list(View parent, int id) {
        return (RecyclerView) parent.findViewById(id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The first row (laid-out child) of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled off screen is not found; the
        // first match in list order wins.
        for (int i = 0; i < list.getChildCount(); i++) if (!find(list.getChildAt(i), text).isEmpty()) return list.getChildAt(i);
        // No laid-out row shows the text, so the test fails here.
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of the visible views with this id under the parent, in screen order. */
    static List<String> texts(View parent, int id) {
        // Collects texts depth first, so the list follows the view tree's order; it is empty when
        // no visible view has the id.
        List<String> l = new ArrayList<>();
        collect(parent, id, l);
        return l;
    }

    private static void collect(View v, int id, List<String> l) {
        // A view that is GONE or INVISIBLE stops the walk, so nothing under it is collected even
        // if its children are marked visible.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id && v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, l);
    }

    /** The visible text views under the view that show the text (a message bar, a row's label). */
    static List<View> find(View v, String text) {
        // Returns every match, not just the first; callers test isEmpty, and an empty list means
        // nothing visible shows the text.
        List<View> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) l.add(v);
        // The walk goes into child views only while each view on the way is visible, as in
        // collect.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(find(((ViewGroup) v).getChildAt(i), text));
        return l;
    }

    /** Whether the stand-in holds the demo user's team of that name in a contest of the match. */
    static boolean joined(int match, String teamName) {
        // The token is read from the same preference the app's log-in writes, so Backend returns
        // the logged-in user's teams.
        String token = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        // The first team whose match id and name both match decides the answer; a team of that
        // name that is not joined gives false.
        for (JsonElement t : Backend.get().teams(token))
            if (t.getAsJsonObject().get("poolMatchFeedID").getAsInt() == match && t.getAsJsonObject().get("poolTeamName").getAsString().equals(teamName))
                return t.getAsJsonObject().get("isJoined").getAsBoolean();
        // No team of that name exists for the user at all, which is a test failure rather than a
        // false answer.
        throw new AssertionError("no team " + teamName);
    }
}
