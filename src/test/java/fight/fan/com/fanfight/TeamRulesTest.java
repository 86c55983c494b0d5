/*
 * Checks the rules the team builders enforce, driving them from the app's start through the
 * TeamJobsTest helpers. The six-player builder refuses an over-limit tap with a message bar and
 * leaves the counter unchanged; the 11-player builder dims rows it will not take and explains why
 * when one is tapped. Both builders are checked for credit sorting. Further tests cover captain
 * and vice-captain toggling, two builders open at once, a density-scaled panel, and captain point
 * multipliers in the My Teams preview reached from a link.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fight.fan.com.fanfight.network.deeplink.LinkActivity;

import static fight.fan.com.fanfight.TeamJobsTest.builder;
import static fight.fan.com.fanfight.TeamJobsTest.click;
import static fight.fan.com.fanfight.TeamJobsTest.message;
import static fight.fan.com.fanfight.TeamJobsTest.pick;
import static fight.fan.com.fanfight.TeamJobsTest.row;
import static fight.fan.com.fanfight.TeamJobsTest.tap;
import static fight.fan.com.fanfight.TeamJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The team rules the builders, the captain screen and the team preview rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class TeamRulesTest {

    /** Match 1002 (format "6", LIO v EAG): 50 credits, 2 batsmen, 2 bowlers, 1 all-rounder, 1 keeper, 4 a club; then C/VC. */
    @Test
    public void sixPlayerPicksAndCaptainChoice() throws Exception {
        Activity b = builder("LIO", false);
        Screens.click(b, R.id.batmanLayout);
        // credits reads the laid-out rows top to bottom; the list starts highest first, and the
        // sort toggle reverses it to lowest first.
        assertEquals(sorted(credits(b), true), credits(b));
        Screens.click(b, R.id.credits_sort_layout);
        assertEquals(sorted(credits(b), false), credits(b));

        pick(b, R.id.wkLayout, "Pranav Bose");
        refused(b, R.id.wkLayout, "Rahul Desai", "You cannnot select more than 1 keeper.");
        pick(b, R.id.batmanLayout, "Aditya Mehta", "Karan Pillai");
        refused(b, R.id.batmanLayout, "Varun Kapoor", "MORE THAN 2 BATSMAN NOT ALLOWED");
        pick(b, R.id.allrLayout, "Omkar Rana");
        refused(b, R.id.allrLayout, "Jatin Rana", "MORE THAN 1 ALL ROUNDER NOT ALLOWED");
        // Here the refusal comes from the club cap rather than a bowler cap, since four of the
        // picks so far already share this player's club.
        refused(b, R.id.bowlerLayout, "Harsh Joshi", "MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED");
        pick(b, R.id.bowlerLayout, "Rohan Gill");
        assertEquals("5.50", Screens.text(b, R.id.teamCredits));
        // With 5.50 credits left for the last place, a pricier bowler is refused on credits.
        refused(b, R.id.bowlerLayout, "Arjun Chawla", "Credit limit cannot exceed 50");
        // Tapping a selected batsman drops him, which frees a batsman place, credits and a club
        // place, so the new batsman and the bowler refused earlier now fit.
        pick(b, R.id.batmanLayout, "Aditya Mehta", "Aman Kapoor");
        pick(b, R.id.bowlerLayout, "Harsh Joshi");
        assertEquals("6/6", Screens.text(b, R.id.player_count));
        // teamCredits counts down: these six picks spend exactly the 50 credits.
        assertEquals("0.00", Screens.text(b, R.id.teamCredits));
        refused(b, R.id.bowlerLayout, "Siddh Saxena", "MORE THAN 6 PLAYERS NOT ALLOWED");

        Screens.click(b, R.id.continueButton);
        Activity cap = Screens.next(b);
        Screens.until(() -> TeamJobsTest.names(cap).size() == 6);
        // Toggle trace: making the captain vice-captain clears the captain; a new captain leaves
        // the vice in place; making the vice captain clears the vice; tapping the captain again
        // clears it, leaving both empty.
        click(row(cap, "Omkar Rana"), R.id.playerCaption);
        captainAndVice(cap, "Omkar Rana", "");
        click(row(cap, "Omkar Rana"), R.id.playerViceCaption);
        captainAndVice(cap, "", "Omkar Rana");
        click(row(cap, "Karan Pillai"), R.id.playerCaption);
        captainAndVice(cap, "Karan Pillai", "Omkar Rana");
        click(row(cap, "Omkar Rana"), R.id.playerCaption);
        captainAndVice(cap, "Omkar Rana", "");
        click(row(cap, "Omkar Rana"), R.id.playerCaption);
        captainAndVice(cap, "", "");
    }

    /** Match 1001 (format "11"): the sort, role caps, 7 a club, 100 credits and the reservations for the roles still needed. */
    @Test
    public void elevenPlayerRowsDimmedWithTheirReason() throws Exception {
        Activity b = builder("HAW", false);
        // The sort label shows a down-pointing triangle while the highest credits come first.
        assertEquals("Credits \u25BC", Screens.text(b, R.id.credit_sort_image));
        assertEquals(sorted(credits(b), true), credits(b));
        Screens.click(b, R.id.credits_sort_layout);
        assertEquals(sorted(credits(b), false), credits(b));

        pick(b, R.id.wkLayout, "Arjun Mehta");
        dimmed(b, "Kabir Pillai", "You cannot select more than 1 wicket keeper");
        pick(b, R.id.batmanLayout, "Rohan Kapoor", "Tarun Pillai", "Dev Nair", "Yash Kapoor", "Ishaan Rana");
        dimmed(b, "Manav Nair", "Cannot select more then 5 batsman");
        pick(b, R.id.allrLayout, "Sameer Chawla", "Rahul Kulkarni");
        // After 1 keeper, 5 batsmen and 2 all-rounders (8 picks), only 3 places remain, all
        // reserved for the 3 bowlers still required, so a third all-rounder is dimmed for that
        // reason.
        dimmed(b, "Tarun Saxena", "Please select atleast 3 Bowler");
        pick(b, R.id.bowlerLayout, "Yash Gill", "Manav Joshi");
        assertEquals("8.50", Screens.text(b, R.id.teamCredits));
        // With ten picks, one row is dimmed by the 7-a-club cap and another by credits, while a
        // row that passes every rule stays at full opacity.
        dimmed(b, "Pranav Bose", "You cannot select more than 7 players from a team");
        dimmed(b, "Karan Saxena", "Maximum credit limit exceeded");
        assertEquals(1f, row(b, "Varun Gill").findViewById(R.id.root).getAlpha(), 0);
        assertEquals(View.GONE, b.findViewById(R.id.continueButton).getVisibility());
        pick(b, R.id.bowlerLayout, "Zaid Joshi");
        assertEquals("11/11", Screens.text(b, R.id.player_count));
        assertEquals(View.VISIBLE, b.findViewById(R.id.continueButton).getVisibility());
        // Tapping a selected row removes it, bringing the counter back to 10/11 and hiding
        // Continue.
        tap(row(b, "Zaid Joshi"));
        assertEquals("10/11", Screens.text(b, R.id.player_count));
        assertEquals(View.GONE, b.findViewById(R.id.continueButton).getVisibility());
    }

    /** NEW TEAM on the preview opens another builder over this one; this builder's counters still follow its own picks. */
    @Test
    public void aSecondBuilderLeavesTheFirstOnesCountersToIt() throws Exception {
        // Runs once for each format: LIO opens the six-player builder and HAW the 11-player one.
        for (String home : new String[]{"LIO", "HAW"}) {
            Activity first = builder(home, false);
            Screens.click(first, R.id.teamPreviewButton);
            assertTrue(TeamJobsTest.find(first.getWindow().getDecorView(), v -> v instanceof Button && "NEW TEAM".equals(((Button) v).getText().toString())).performClick());
            Activity second = Screens.next(first);
            Screens.until(() -> TeamJobsTest.find(second.getWindow().getDecorView(), R.id.playerName) != null);
            // Picks in the first builder after the second has opened; the second's keeper counter
            // must stay at 0 while the first's moves.
            pick(first, R.id.wkLayout, home.equals("LIO") ? "Pranav Bose" : "Arjun Mehta");
            assertEquals("0", Screens.text(second, R.id.wkCountText));
            assertNotEquals("0", Screens.text(first, R.id.wkCountText));
        }
    }

    /** On a high-density screen the six-player builder's bottom panel is sized in dp, not raw pixels. */
    @Test
    @Config(qualifiers = "+xxhdpi")
    public void bottomPanelHeightFollowsTheScreenDensity() throws Exception {
        Activity b = builder("LIO", false);
        pick(b, R.id.wkLayout, "Pranav Bose");
        // The expected height is 300 dp in pixels: at xxhdpi density 3.0 that is 900.
        assertEquals((int) (300 * b.getResources().getDisplayMetrics().density), b.findViewById(R.id.rl_bottom_view).getLayoutParams().height);
    }

    /** A live match opened from its link (1003): My Teams previews the team with the captain's points x2 and the vice-captain's x1.5. */
    @Test
    public void captainPointsDoubleAndViceCaptainPointsHalfAgain() throws Exception {
        Screens.loggedInAs(TeamJobsTest.USER);
        // Opens LinkActivity directly with a view intent whose path names match 1003 and the
        // cricket sport.
        Activity link = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sports.example/contestlist/1003/cricket"))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), LinkActivity.class));
        Screens.until(() -> org.robolectric.Shadows.shadowOf(link).peekNextStartedActivity() != null);
        Activity lobby = Screens.next(link);
        Screens.until(() -> "My Teams".equals(Screens.text(lobby, R.id.myteamtext)) && lobby.findViewById(R.id.cardMyTeam).isShown());
        Screens.click(lobby, R.id.cardMyTeam);
        Activity teams = Screens.next(lobby);
        // Waits for any listed team, then takes the first row found and reads that team from
        // Backend by its shown name.
        Screens.until(() -> TeamJobsTest.find(teams.getWindow().getDecorView(), v -> v.getParent() instanceof RecyclerView && text(v, R.id.tv_team_name) != null) != null);
        View row = TeamJobsTest.find(teams.getWindow().getDecorView(), v -> v.getParent() instanceof RecyclerView && text(v, R.id.tv_team_name) != null);
        JsonObject team = TeamJobsTest.team(text(row, R.id.tv_team_name));
        click(row, R.id.vieteam);
        int checked = 0;
        for (JsonElement e : team.getAsJsonArray("poolTeamDetails")) {
            JsonObject p = e.getAsJsonObject();
            // playerMatchPoints is stored as a string and parsed here.
            double points = Double.parseDouble(p.get("playerMatchPoints").getAsString());
            String shown = text(TeamJobsTest.find(teams.findViewById(R.id.cricket_field),
                    v -> v.getParent() instanceof RecyclerView && p.get("playerName").getAsString().equals(text(v, R.id.player_name))), R.id.player_point);
            if (p.get("playerCaptain").getAsBoolean()) {
                // Non-zero points make the doubling visible; the expected text uses Java's double
                // formatting, so 12.5 points give "Pts: 25.0".
                assertTrue(points > 0);
                assertEquals("Pts: " + points * 2, shown);
                checked++;
            } else if (p.get("playerViceCaptain").getAsBoolean()) {
                // For example, 10 points give "Pts: 15.0".
                assertEquals("Pts: " + points * 1.5, shown);
                checked++;
            }
        }
        // Exactly one captain and one vice-captain must have been found and checked.
        assertEquals(2, checked);
    }

    // ---- helpers ----

    /** A tap the 6-player builder refuses with its message. */
    private static void refused(Activity b, int tab, String name, String message) throws Exception {
        // The counter read before the tap must equal the one after it, showing that the pick was
        // not taken.
        String before = Screens.text(b, R.id.player_count);
        pick(b, tab, name);
        assertEquals(message, message(b));
        assertEquals(before, Screens.text(b, R.id.player_count));
    }

    /** A dimmed row of the 11-player builder: half opacity, and a tap on it tells why. */
    private static void dimmed(Activity b, String name, String reason) throws Exception {
        View row = row(b, name);
        // Dimming shows as alpha 0.5 on the row's root view.
        assertEquals(0.5f, row.findViewById(R.id.root).getAlpha(), 0);
        String before = Screens.text(b, R.id.player_count);
        tap(row);
        assertEquals(reason, message(b));
        assertEquals(before, Screens.text(b, R.id.player_count));
    }

    private static void captainAndVice(Activity cap, String captain, String vice) {
        assertEquals(captain, Screens.text(cap, R.id.tv_captain_name));
        assertEquals(vice, Screens.text(cap, R.id.tv_vice_captain));
    }

    /** The credits of the listed rows, top to bottom. */
    private static List<Float> credits(Activity b) {
        RecyclerView list = b.findViewById(R.id.playerlist_recycler_view);
        List<Float> l = new ArrayList<>();
        // Only attached children are read, so this covers just the rows laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++) l.add(Float.parseFloat(text(list.getChildAt(i), R.id.playerCredits)));
        // With fewer than three rows, the order checks would prove little.
        assertTrue(l.size() > 2);
        return l;
    }

    private static List<Float> sorted(List<Float> l, boolean highestFirst) {
        List<Float> s = new ArrayList<>(l);
        // Sorts in ascending natural order, then reverses it when the highest should come first.
        Collections.sort(s);
        if (highestFirst) Collections.reverse(s);
        return s;
    }
}
