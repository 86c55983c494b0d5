/*
 * Robolectric tests of the rules behind My Contests, built on MyContestJobsTest's navigation and
 * view-search helpers. Before a match starts, every team shows zero points, no rank and no
 * winnings, and swap and edit are offered; the leaderboard and player stats show messages instead
 * of opening screens. After the match, a team's points equal the sum of its eleven players' shown
 * points, with one captain and one vice-captain marked. The leaderboard lists the user's own team
 * first and then pages through the others by rank.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static fight.fan.com.fanfight.MyContestJobsTest.find;
import static fight.fan.com.fanfight.MyContestJobsTest.list;
import static fight.fan.com.fanfight.MyContestJobsTest.openMatch;
import static fight.fan.com.fanfight.MyContestJobsTest.pools;
import static fight.fan.com.fanfight.MyContestJobsTest.row;
import static fight.fan.com.fanfight.MyContestJobsTest.text;
import static fight.fan.com.fanfight.MyContestJobsTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules my contests, the leaderboard and the points rest on. */
@RunWith(RobolectricTestRunner.class)
public class MyContestRulesTest {

    @Test
    public void beforeTheMatchTeamsCanBeSwappedOrEditedWhileRanksLeaderboardAndPointsWait() throws Exception {
        Activity contest = openMatch(R.id.my_upcoming_count_layout);
        View mega = row(pools(contest), "Mega Contest");
        // Every entered team shows zero before the match, whatever its players.
        for (String points : texts(mega, R.id.teamPoints)) assertEquals("Points : 0", points);
        // Empty lists mean the rank and winnings views are not visible, since texts skips
        // invisible views.
        assertEquals(asList(), texts(mega, R.id.teamRank));
        assertEquals(asList(), texts(mega, R.id.tvwinning));
        assertEquals(View.VISIBLE, mega.findViewById(R.id.btnSwap).getVisibility());
        assertEquals(View.VISIBLE, mega.findViewById(R.id.btnEdit).getVisibility());

        mega.findViewById(R.id.view_leaderboard).performClick();
        // Both taps only show a message on the same screen; the null next-started activity proves
        // neither tap opened one.
        Screens.click(contest, R.id.view_player_point);
        View screen = contest.getWindow().getDecorView();
        assertFalse(find(screen, "Leader board is visible once match goes live.").isEmpty());
        assertFalse(find(screen, "Player stats will be available once match goes live").isEmpty());
        assertNull(shadowOf(contest).getNextStartedActivity());
    }

    /**
     * The tall screen lets all four player lists on the field lay out, so every player's points
     * can be read.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void teamPointsAreItsPlayersPointsWithCaptainDoubledAndViceCaptainOneAndAHalf() throws Exception {
        Activity contest = openMatch(R.id.my_completed_count_layout);
        View mega = row(pools(contest), "Mega Contest");
        assertEquals(View.GONE, contest.findViewById(R.id.disclamer).getVisibility());
        assertEquals("WINNINGS", text(mega, R.id.tvwinning));
        assertEquals(asList("Points : 1095.5"), texts(mega, R.id.teamPoints));

        mega.findViewById(R.id.teamLayout).performClick();
        // Waits for the last of the four lists to be filled before reading the others.
        Screens.until(() -> ((RecyclerView) contest.findViewById(R.id.rv_bowelr)).getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.rv_wkt, R.id.rv_batsman, R.id.rv_all, R.id.rv_bowelr}) shown.addAll(texts(contest.findViewById(id), R.id.player_point));
        double sum = 0;
        // Each shown value has the form "Pts: <number>", so the prefix is cut off before parsing.
        for (String p : shown) sum += Double.parseDouble(p.substring("Pts: ".length()));
        assertEquals(11, shown.size());
        // The eleven shown player points must add up exactly to the team's 1095.5.
        assertEquals(1095.5, sum, 0.001);
        assertEquals(asList("C", "VC"), texts(contest.findViewById(R.id.cricket_field), R.id.tv_captain));
    }

    @Test
    public void leaderboardAppendsTheNextPagesInRankOrderUntilTheEnd() throws Exception {
        // Backend enters 21 more copies of another user's team into the Mega Contest of match 1004
        // before the app loads it.
        Backend.get().enterCopies("vikram@example.com", 1004, "Mega Contest", 21);
        Activity contest = openMatch(R.id.my_completed_count_layout);
        row(pools(contest), "Mega Contest").findViewById(R.id.view_leaderboard).performClick();
        Activity board = Screens.next(contest);
        RecyclerView teams = list(board.getWindow().getDecorView(), R.id.my_contest_listview);
        // 1 + 24: the user's own team row plus 24 rows of all teams.
        Screens.until(() -> teams.getAdapter().getItemCount() == 1 + 24);
        // On the default screen only the first two rows are laid out: the user's own team at 2#,
        // then the leader at 1#.
        assertEquals(asList("2#", "1#"), texts(teams, R.id.teamRank));

        // Scrolling to the end makes the list ask for more rows; the count staying at 25 shows
        // that nothing was appended past the end.
        teams.scrollToPosition(24);
        Screens.pump(1000);
        assertEquals(25, teams.getAdapter().getItemCount());
        // The last rows are copies of the same user's team, tied at 3#.
        assertEquals(asList("3#", "3#"), texts(teams, R.id.teamRank));
        assertEquals(asList("Vikram Sen", "Vikram Sen"), texts(teams, R.id.teamUsername));
    }
}
