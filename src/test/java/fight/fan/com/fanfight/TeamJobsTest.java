/*
 * Drives the team-building screens under Robolectric, each test starting from the splash screen
 * with the user logged in, and checks both what the screens show and what Backend then holds. The
 * navigation helpers lobby, builder and myTeams walk from splash to home, then the match tile,
 * then the contest lobby, to reach a builder or the My Teams list. pick, tap and click act on
 * views and then pump the looper briefly; names, text, find and message read the view tree. team,
 * count and playerIds read the user's saved teams from Backend through the token for USER. Screen
 * reads see only the attached view tree, so a list row counts only once it is laid out.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.create_team.CreateTeamActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.my_teams.MyTeamsActivity;
import fight.fan.com.fanfight.select_cap_vice_cap.SelectCapViceCapActivity;
import fight.fan.com.fanfight.select_cap_vice_cap_edit.SelectCapViceCapEditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team jobs, each from the app's start (logged in as demo), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class TeamJobsTest {

    /**
     * The account every test logs in as; team and count look up saved teams through the token
     * Backend holds for it, so the screens and the reads refer to the same user.
     */
    static final String USER = "demo@example.com";

    /**
     * The LIO tile opens a six-player format: the counter starts at 0/6, Continue stays hidden at
     * 5/6 and is clicked only after the sixth pick, with three picks counted on each side.
     */
    @Test
    public void buildsSixPlayerTeamAndContinues() throws Exception {
        Activity b = builder("LIO", false);
        assertEquals("0/6", Screens.text(b, R.id.player_count));
        pick(b, R.id.wkLayout, "Rahul Desai");
        pick(b, R.id.batmanLayout, "Zaid Nair", "Aman Kapoor");
        pick(b, R.id.allrLayout, "Jatin Rana");
        pick(b, R.id.bowlerLayout, "Harsh Joshi");
        assertEquals("5/6", Screens.text(b, R.id.player_count));
        assertEquals(View.GONE, b.findViewById(R.id.continueButton).getVisibility());
        pick(b, R.id.bowlerLayout, "Rohan Gill");
        assertEquals("6/6", Screens.text(b, R.id.player_count));
        // teamCredits shows the credits still unspent, formatted with two decimals.
        assertEquals("3.50", Screens.text(b, R.id.teamCredits));
        assertEquals("3", Screens.text(b, R.id.team_count));
        assertEquals("3", Screens.text(b, R.id.away_team_count));
        Screens.click(b, R.id.teamPreviewButton);
        assertEquals("Rahul Desai", Screens.text(b, R.id.tv_wk));
        Screens.click(b, R.id.continueButton);
        // Screens.next opens the activity the builder started; the wait below holds until all six
        // picked players appear as distinct rows there.
        Activity cap = Screens.next(b);
        assertTrue(cap instanceof SelectCapViceCapActivity);
        Screens.until(() -> names(cap).size() == 6);
    }

    /**
     * Same path for the 11-player cricket format from the HAW tile, where buildCricketEleven fills
     * every role before Continue becomes visible.
     */
    @Test
    public void buildsElevenPlayerCricketTeamAndContinues() throws Exception {
        Activity b = builder("HAW", false);
        assertEquals("0/11", Screens.text(b, R.id.player_count));
        buildCricketEleven(b);
        assertEquals("11/11", Screens.text(b, R.id.player_count));
        assertEquals("12.50", Screens.text(b, R.id.teamCredits));
        assertEquals("6", Screens.text(b, R.id.team_count));
        assertEquals(View.VISIBLE, b.findViewById(R.id.continueButton).getVisibility());
        Screens.click(b, R.id.continueButton);
        Activity cap = Screens.next(b);
        assertTrue(cap instanceof SelectCapViceCapActivity);
        Screens.until(() -> names(cap).size() == 11);
    }

    /**
     * Opens the preview after four picks and checks that each role list in the overlay holds
     * exactly the picked players; the untouched all-rounder list gives an empty set, and preview
     * rows show credits prefixed with "Cr: ".
     */
    @Test
    public void previewsTeamBeingBuiltByRole() throws Exception {
        Activity b = builder("HAW", false);
        pick(b, R.id.wkLayout, "Kabir Pillai");
        pick(b, R.id.batmanLayout, "Ishaan Rana", "Manav Nair");
        pick(b, R.id.bowlerLayout, "Zaid Joshi");
        Screens.click(b, R.id.teamPreviewButton);
        assertEquals(View.VISIBLE, b.findViewById(R.id.overlay).getVisibility());
        assertEquals(set("Kabir Pillai"), names(b.findViewById(R.id.rv_wkt)));
        assertEquals(set("Ishaan Rana", "Manav Nair"), names(b.findViewById(R.id.rv_batsman)));
        assertEquals(set("Zaid Joshi"), names(b.findViewById(R.id.rv_bowelr)));
        assertEquals(set(), names(b.findViewById(R.id.rv_all)));
        assertEquals("Cr: 7.5", text(b.findViewById(R.id.rv_wkt), R.id.player_point));
    }

    /**
     * On the captain screen the same editTeam_layout button first prompts for a captain, then for
     * a vice-captain, and once both are set it saves the team, which is then read back from
     * Backend by name.
     */
    @Test
    public void picksCaptainAndViceCaptainAndSavesFootballTeam() throws Exception {
        Activity b = builder("GRE", true);
        pick(b, R.id.wkLayout, "Harsh Joshi");
        pick(b, R.id.bowlerLayout, "Kabir Pillai", "Arjun Mehta", "Sameer Mehta", "Nikhil Desai");
        pick(b, R.id.batmanLayout, "Nikhil Kulkarni", "Ishaan Rana", "Pranav Rana", "Manav Nair");
        pick(b, R.id.allrLayout, "Tarun Saxena", "Aditya Chawla");
        Screens.click(b, R.id.continueButton);
        Activity cap = Screens.next(b);
        Screens.until(() -> names(cap).size() == 11);
        Screens.type(cap, R.id.teamName, "Goal Diggers");
        Screens.click(cap, R.id.editTeam_layout);
        assertEquals("Select Captain", message(cap));
        click(row(cap, "Ishaan Rana"), R.id.playerCaption);
        Screens.click(cap, R.id.editTeam_layout);
        assertEquals("Select Vice-Captain", message(cap));
        click(row(cap, "Harsh Joshi"), R.id.playerViceCaption);
        assertEquals("Ishaan Rana", Screens.text(cap, R.id.tv_captain_name));
        assertEquals("Harsh Joshi", Screens.text(cap, R.id.tv_vice_captain));
        Screens.click(cap, R.id.editTeam_layout);
        // Saving is asynchronous, so Backend is polled until a team with this name exists before
        // it is read.
        Screens.until(() -> team("Goal Diggers") != null);
        JsonObject saved = team("Goal Diggers");
        assertEquals(2001, saved.get("poolMatchFeedID").getAsInt());
        assertEquals(11, saved.getAsJsonArray("poolTeamDetails").size());
        assertEquals("Ishaan Rana", saved.get("captainName").getAsString());
        assertEquals("Harsh Joshi", saved.get("viceCaptainName").getAsString());
        // the save popup: saved from the lobby's Create Team, it offers going back (joining is offered from a contest)
        Screens.until(() -> latestDialogView(R.id.goback_button) != null);
        assertEquals(View.GONE, latestDialogView(R.id.jcard).getVisibility());
        assertTrue(latestDialogView(R.id.goback_button).performClick());
        // peekNextStartedActivity reads the intent without consuming it, so Screens.next below can
        // still open it; the match id travels as the string extra matchFeedID.
        assertEquals("2001", shadowOf(cap).peekNextStartedActivity().getStringExtra("matchFeedID"));
        assertTrue(Screens.next(cap) instanceof ContestActivity);
    }

    /**
     * Saves a full team for match 1001 through Backend, reopens it for editing from My Teams,
     * swaps one bowler and checks that the saved team keeps its teamID, so an edit updates the
     * team rather than adding one.
     */
    @Test
    public void editsSavedTeam() throws Exception {
        String id = saveTeam(1001, "EditMe", "111", "101", "103", "104", "203", "204", "107", "207", "109", "110", "209");
        Activity teams = myTeams("HAW");
        click(teamRow(teams, "EditMe"), R.id.edit_team_layout);
        Activity b = Screens.next(teams);
        Screens.until(() -> find(b.getWindow().getDecorView(), R.id.playerName) != null);
        assertEquals("11/11", Screens.text(b, R.id.player_count));
        // The team is already full at 11/11, so the first tap removes a selected player and the
        // second adds one; the checks below expect id 111 to leave and id 211 to join.
        pick(b, R.id.bowlerLayout, "Pranav Bose", "Zaid Joshi");
        Screens.click(b, R.id.continueButton);
        Activity cap = Screens.next(b);
        // An edit goes on to the edit variant of the captain screen, not the one used for new
        // teams.
        assertTrue(cap instanceof SelectCapViceCapEditActivity);
        saveEdited(cap, 11, "EditMe", "Tarun Pillai", "Zaid Joshi");
        JsonObject edited = team("EditMe");
        assertEquals(id, edited.get("teamID").getAsString());
        assertEquals("Zaid Joshi", edited.get("viceCaptainName").getAsString());
        assertTrue(playerIds(edited).contains("211"));
        assertFalse(playerIds(edited).contains("111"));
        // the next builder opened from My Teams stays open (no lingering close flag)
        Screens.until(cap::isFinishing);
        Screens.click(teams, R.id.btn_create_new_team);
        Activity next = Screens.next(teams);
        // The pump gives any deferred finish time to run before the new builder is checked to be
        // still open.
        Screens.pump(300);
        assertFalse(next.isFinishing());
    }

    /** A 6-player team: its preview from My Teams shows both batsmen; it is edited with no contest opened first. */
    @Test
    public void previewsAndEditsSixPlayerTeam() throws Exception {
        String id = saveTeam(1002, "EditSix", "307", "302", "306", "405", "311", "412");
        Activity teams = myTeams("LIO");
        // The vieteam tap fills a preview overlay on the My Teams screen itself, so rv_batsman is
        // read from that activity.
        click(teamRow(teams, "EditSix"), R.id.vieteam);
        assertEquals(set("Zaid Nair", "Siddh Pillai"), names(teams.findViewById(R.id.rv_batsman)));
        click(teamRow(teams, "EditSix"), R.id.edit_team_layout);
        Activity b = Screens.next(teams);
        assertTrue(b instanceof CreateTeamActivity);
        Screens.until(() -> find(b.getWindow().getDecorView(), R.id.playerName) != null);
        assertEquals("6/6", Screens.text(b, R.id.player_count));
        Screens.click(b, R.id.continueButton);
        Activity cap = Screens.next(b);
        saveEdited(cap, 6, "EditSix", "Zaid Nair", "Aman Gill");
        assertEquals(id, team("EditSix").get("teamID").getAsString());
    }

    @Test
    public void listsMyTeamsWithCountsAndPreviewAndCreatesAnother() throws Exception {
        saveTeam(2001, "ListMe", "507", "501", "503", "504", "603", "508", "609", "510", "511", "611", "612");
        Activity teams = myTeams("GRE");
        View row = teamRow(teams, "ListMe");
        // For this football team the captain and vice-captain come from the first two saved ids,
        // the batsman column is labelled MID, and the four role counts add up to 4+3+1+3 = 11.
        assertEquals("Rohan Kapoor", text(row, R.id.tv_captain));
        assertEquals("Aman Gill", text(row, R.id.tv_vice_captain));
        assertEquals("MID", text(row, R.id.lable_bat));
        assertEquals("4", text(row, R.id.tv_bat));
        assertEquals("3", text(row, R.id.tv_bowl));
        assertEquals("1", text(row, R.id.tv_wk));
        assertEquals("3", text(row, R.id.tv_allr));
        click(row, R.id.vieteam);
        assertEquals("ListMe", Screens.text(teams, R.id.team_name));
        assertEquals(set("Aman Gill"), names(teams.findViewById(R.id.rv_wkt)));
        assertEquals(set("Sameer Chawla", "Rahul Kulkarni", "Aditya Chawla"), names(teams.findViewById(R.id.rv_bowelr)));
        Screens.click(teams, R.id.btn_create_new_team);
        Activity b = Screens.next(teams);
        // Creating from My Teams of an 11-player match opens the 11-player builder with an empty
        // 0/11 counter.
        assertTrue(b instanceof CreateTeamElevenPlayerActivity);
        Screens.until(() -> find(b.getWindow().getDecorView(), R.id.playerName) != null);
        assertEquals("0/11", Screens.text(b, R.id.player_count));
    }

    @Test
    public void clonesTeam() throws Exception {
        saveTeam(1001, "CloneMe", "105", "101", "106", "104", "203", "204", "107", "207", "109", "110", "209");
        Activity teams = myTeams("HAW");
        // Counts the user's teams for match 1001 before the tap; the waits then need Backend to
        // hold one more and the My Teams list to show that same total.
        int before = count(1001);
        click(teamRow(teams, "CloneMe"), R.id.clone_team_layout);
        Screens.until(() -> count(1001) == before + 1);
        Screens.until(() -> ((RecyclerView) teams.findViewById(R.id.rv_my_teams)).getAdapter().getItemCount() == before + 1);
    }

    /** On the edit captain screen: picks captain and vice-captain, saves, and waits for the stand-in to hold the new captain. */
    static void saveEdited(Activity cap, int players, String name, String captain, String vice) throws Exception {
        // players must equal the team size, since the wait counts distinct shown names.
        Screens.until(() -> names(cap).size() == players);
        Screens.pump(2100); // the edit screen wires its buttons after 2 s
        click(row(cap, captain), R.id.playerCaption);
        click(row(cap, vice), R.id.playerViceCaption);
        Screens.click(cap, R.id.saveEditedTeam);
        // Waits on the new captainName rather than on the team existing, since the team existed
        // before the edit.
        Screens.until(() -> captain.equals(team(name).get("captainName").getAsString()));
    }

    // ---- the path from the start ----

    /** From the start: home, the match tile of the home club, its contest lobby. */
    static Activity lobby(String home, boolean football) throws Exception {
        // The login is set before the app starts, so the splash already sees it.
        Screens.loggedInAs(USER);
        Activity splash = Screens.start();
        // The splash moves on by itself; peek waits for that start without consuming the intent,
        // which Screens.next then opens.
        Screens.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = Screens.next(splash);
        // Football matches sit behind the tvfootball tab; cricket tiles are found without it.
        if (football) Screens.click(main, R.id.tvfootball);
        Screens.until(() -> tile(main, home) != null);
        assertTrue(tile(main, home).performClick());
        Activity lobby = Screens.next(main);
        // The lobby counts as ready once myteamtext has text and the card is visible; myTeams
        // relies on that text reading My Teams.
        Screens.until(() -> Screens.text(lobby, R.id.myteamtext).length() > 0
                && lobby.findViewById(R.id.cardMyTeam).getVisibility() == View.VISIBLE);
        return lobby;
    }

    /** The lobby's Create Team card, or, when the user has teams there, My Teams and its create button. */
    static Activity builder(String home, boolean football) throws Exception {
        Activity lobby = lobby(home, football);
        Screens.click(lobby, R.id.cardMyTeam);
        Activity next = Screens.next(lobby);
        // The card opens either the builder or My Teams, depending on whether the user already has
        // teams for this match, so both cases are handled.
        if (next instanceof MyTeamsActivity) {
            Screens.click(next, R.id.btn_create_new_team);
            next = Screens.next(next);
        }
        Activity b = next;
        // Returns only after a player row is shown, so callers can pick at once.
        Screens.until(() -> find(b.getWindow().getDecorView(), R.id.playerName) != null);
        return b;
    }

    static Activity myTeams(String home) throws Exception {
        // GRE is the one football home club used here, so the sport follows from the name.
        Activity lobby = lobby(home, home.equals("GRE"));
        assertEquals("My Teams", Screens.text(lobby, R.id.myteamtext));
        Screens.click(lobby, R.id.cardMyTeam);
        Activity teams = Screens.next(lobby);
        assertTrue(teams instanceof MyTeamsActivity);
        return teams;
    }

    private static View tile(Activity main, String home) {
        // A match tile is a parentcard whose homeTeamName matches; find returns the first one in
        // depth-first order.
        return find(main.getWindow().getDecorView(), v -> v.getId() == R.id.parentcard && home.equals(text(v, R.id.homeTeamName)));
    }

    static View teamRow(Activity teams, String name) throws Exception {
        // Only direct RecyclerView children count, so other views that hold the same text are not
        // matched.
        Match m = v -> v.getParent() instanceof RecyclerView && name.equals(text(v, R.id.tv_team_name));
        Screens.until(() -> find(teams.getWindow().getDecorView(), m) != null);
        return find(teams.getWindow().getDecorView(), m);
    }

    // ---- picking ----

    /** Opens a role tab and taps the rows of the named players, as a finger would: a dimmed row's cover takes the tap. */
    static void pick(Activity b, int tab, String... names) throws Exception {
        // Names are tapped in order, and tapping a selected player again removes it, so a name
        // that is already picked toggles off.
        Screens.click(b, tab);
        for (String name : names) tap(row(b, name));
    }

    static void click(View parent, int id) throws Exception {
        assertTrue(parent.findViewById(id).performClick());
        // Asserts that the view handled the tap (performClick returns true only with a listener),
        // then pumps 50 ms so its effects land.
        Screens.pump(50);
    }

    static void tap(View row) throws Exception {
        View cover = row.findViewById(R.id.hideview), layout = row.findViewById(R.id.playerLayout);
        // Prefers the hideview cover when it is shown, since a real tap on a dimmed row lands
        // there; otherwise uses playerLayout if it listens, else the row itself.
        View target = cover != null && cover.getVisibility() == View.VISIBLE ? cover : layout.hasOnClickListeners() ? layout : row;
        assertTrue(target.performClick());
        Screens.pump(30);
    }

    /** The list row (a RecyclerView child) showing the named player. */
    static View row(Activity a, String name) {
        // Requiring a RecyclerView parent makes the match land on the whole row rather than a
        // nested view; the assertion names the missing player.
        View v = find(a.getWindow().getDecorView(), x -> name.equals(text(x, R.id.playerName)) && x.getParent() instanceof RecyclerView);
        assertNotNull("no row " + name, v);
        return v;
    }

    static void buildCricketEleven(Activity b) throws Exception {
        // One keeper, four batsmen, two all-rounders and four bowlers: 1+4+2+4 = 11.
        pick(b, R.id.wkLayout, "Kabir Pillai");
        pick(b, R.id.batmanLayout, "Ishaan Rana", "Nikhil Kulkarni", "Manav Nair", "Pranav Rana");
        pick(b, R.id.allrLayout, "Tarun Saxena", "Aditya Chawla");
        pick(b, R.id.bowlerLayout, "Pranav Bose", "Rahul Desai", "Zaid Joshi", "Omkar Bose");
    }

    // ---- reading the screen ----

    /** The message of the last message bar shown over the screen. */
    static String message(Activity a) {
        // Takes the message bar to be the last child added to the content frame; its last child
        // holds the texts, and the second of those is the message.
        ViewGroup content = a.findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ViewGroup texts = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        return ((TextView) texts.getChildAt(1)).getText().toString();
    }

    static View latestDialogView(int id) {
        // Returns null while no dialog has been shown or the latest one is hidden, which lets
        // until() poll for a view in it.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.findViewById(id);
    }

    /** The player names shown in the rows of a screen or of a list. */
    static Set<String> names(Object where) {
        // Accepts an Activity or a View; anything else fails the cast.
        View root = where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where;
        // A TreeSet sorts and removes duplicates, so size counts distinct shown names and
        // comparisons with set() ignore order.
        Set<String> s = new TreeSet<>();
        collect(root, s);
        return s;
    }

    private static void collect(View v, Set<String> s) {
        // Builder rows use playerName and preview rows use player_name; isShown skips names inside
        // hidden parents, such as a closed overlay.
        if ((v.getId() == R.id.playerName || v.getId() == R.id.player_name) && v.isShown()) s.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), s);
    }

    static Set<String> set(String... s) {
        return new TreeSet<>(Arrays.asList(s));
    }

    static String text(View v, int id) {
        View t = v.findViewById(id);
        // Returns null when the id is absent or not a TextView, so callers that compare with a
        // constant's equals get false instead of an exception.
        return t instanceof TextView ? ((TextView) t).getText().toString() : null;
    }

    /**
     * A one-method predicate for find, written as lambdas.
     */
    interface Match {
        boolean test(View v);
    }

    static View find(View v, int id) {
        // Requires isShown, so a hidden view with the same id is passed over.
        return find(v, x -> x.getId() == id && x.isShown());
    }

    static View find(View v, Match m) {
        // Searches depth-first, a parent before its children, and the first match wins.
        if (m.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), m);
                if (r != null) return r;
            }
        return null;
    }

    // ---- the stand-in's side ----

    /** The user's saved team with this name, as the stand-in holds it, or null. */
    static JsonObject team(String name) {
        // Reads the user's teams from Backend through USER's token and returns the first team with
        // this name.
        for (JsonElement t : Backend.get().teams(Backend.get().tokenFor(USER)))
            if (name.equals(t.getAsJsonObject().get("poolTeamName").getAsString())) return t.getAsJsonObject();
        return null;
    }

    static int count(int match) {
        int n = 0;
        // Counts teams by poolMatchFeedID, as compared before and after a clone.
        for (JsonElement t : Backend.get().teams(Backend.get().tokenFor(USER))) if (t.getAsJsonObject().get("poolMatchFeedID").getAsInt() == match) n++;
        return n;
    }

    static Set<String> playerIds(JsonObject team) {
        Set<String> s = new TreeSet<>();
        // Collects playerFeedID values as strings, the same form as the ids given to saveTeam.
        for (JsonElement p : team.getAsJsonArray("poolTeamDetails")) s.add(p.getAsJsonObject().get("playerFeedID").getAsString());
        return s;
    }

    /** A team the user saved before (through the backend, as an earlier session would have): captain, vice-captain, then the rest. */
    static String saveTeam(int match, String name, String... players) throws Exception {
        // Match 2001 is saved as football and any other match as cricket; the returned id is what
        // the edit tests compare with teamID.
        return ContestJobsTest.team(USER, match, match == 2001 ? "football" : "cricket", name, players);
    }
}
