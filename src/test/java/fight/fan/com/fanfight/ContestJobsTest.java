/*
 * Robolectric tests that drive the app from launch: home opens the splash as a logged-in user,
 * lobby taps a match tile, details opens one contest, and each test then clicks views found by id
 * or by visible text. Backend state is arranged directly, through GraphQL helpers (freshUser,
 * team, join, createPrivatePool) and BackendServer calls such as setWallet, and results are
 * checked both on screen and in the backend. Every click that loads data is followed by a
 * Screens.until condition before any assertion. The tall screen qualifier matters because a
 * RecyclerView only creates child views for rows it lays out, and getChildAt reaches nothing else.
 * The static helpers at the end are shared with ContestRulesTest.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.function.Predicate;

import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.create_private_contest.CreatePrivateContest;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A match's contests, contest details, private contests and joining, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ContestJobsTest {
    /** A valid 11-player team for match 1001 (HAW v RHI): captain 101, vice-captain 104. */
    static final String[] TEAM_1001 = {"101", "104", "105", "107", "109", "110", "205", "206", "208", "211", "212"};

    @Test
    public void lobbyOfACricketMatch() throws Exception {
        Activity lobby = lobby("demo@example.com", false, "HAW");
        assertEquals("RHI", Screens.text(lobby, R.id.awayTeamName));
        View mega = row(lobby, "Mega Contest");
        assertEquals("₹ 49", text(mega, R.id.tv_entry));
        assertEquals("₹19500.0", text(mega, R.id.tv_winnigs));
        // Only the capacity is fixed; the joined count can grow with other tests, since every test
        // in the JVM uses the same server.
        assertTrue(text(mega, R.id.totalplayerratio).endsWith("/500 Joined"));
        assertEquals("₹ 0", text(row(lobby, "Practice Contest"), R.id.tv_entry));
        // Read from the backend instead of being fixed, so the expected label follows whatever
        // teams this shared user has at the time.
        int teams = teamsOn(Backend.get().tokenFor("demo@example.com"), 1001);
        Screens.until(() -> !Screens.text(lobby, R.id.myteamtext).isEmpty());
        // The two views are joined: with teams they must spell out "My Teams(n)", and with none
        // the count view must be empty so the result is exactly "Create Team".
        assertEquals(teams > 0 ? "My Teams(" + teams + ")" : "Create Team", Screens.text(lobby, R.id.myteamtext) + Screens.text(lobby, R.id.team_text_count));
    }

    @Test
    public void lobbyOfAFootballMatch() throws Exception {
        // Passing true taps the football tab before looking for the match tile.
        Activity lobby = lobby("demo@example.com", true, "GRE");
        assertEquals("STO", Screens.text(lobby, R.id.awayTeamName));
        View doubleUp = row(lobby, "Double Up");
        assertEquals("₹ 50", text(doubleUp, R.id.tv_entry));
        assertEquals("1-4", text(doubleUp, R.id.tv_winners));
        // This user has no private contests on the football match.
        assertEquals("0 Contests", Screens.text(lobby, R.id.tv_contest_count));
    }

    @Test
    public void viewAllContestsAndSortThem() throws Exception {
        Activity lobby = lobby("demo@example.com", false, "HAW");
        Screens.click(lobby, R.id.viewAllCard);
        RecyclerView all = lobby.findViewById(R.id.rv_allmatch);
        // All five contests of the match are expected in the full list.
        Screens.until(() -> all.getChildCount() == 5);
        assertEquals("₹19500.0", text(all.getChildAt(0), R.id.tv_winnigs));
        // One click on the Entry header sorts ascending, marked with a downward triangle: the free
        // contest comes first and the 50 contest last.
        Screens.click(lobby, R.id.entry);
        assertEquals("Entry\u25BC", Screens.text(lobby, R.id.entry));
        assertEquals("₹ 0", text(all.getChildAt(0), R.id.tv_entry));
        assertEquals("₹ 50", text(all.getChildAt(4), R.id.tv_entry));
        Screens.click(lobby, R.id.backscreenarrow);
        // Back returns to the category view; the row is looked up again because the earlier list
        // was replaced.
        Screens.until(() -> row(lobby, "Double Up") != null);
        ((View) row(lobby, "Double Up").getParent().getParent()).findViewById(R.id.villall).performClick();
        Screens.pump(50);
        RecyclerView category = lobby.findViewById(R.id.rv_allmatch);
        // The Double Up category holds a single contest.
        Screens.until(() -> category.getChildCount() == 1);
        assertEquals("₹ 50", text(category.getChildAt(0), R.id.tv_entry));
    }

    @Test
    public void prizeBreakdownOfAContest() throws Exception {
        Activity lobby = lobby("demo@example.com", false, "HAW");
        // Tapping the winnings area opens the prize breakdown in a dialog, hence the lookup
        // through ShadowDialog.
        row(lobby, "Mega Contest").findViewById(R.id.rlwinning).performClick();
        Screens.pump(100);
        RecyclerView ranks = ShadowDialog.getLatestDialog().findViewById(R.id.ranksystem_recycler_view);
        // Six rank bands are expected for the Mega Contest.
        Screens.until(() -> ranks.getChildCount() == 6);
        assertNotNull(withText(ranks, "₹ 5000.00"));
        assertNotNull(withText(ranks, "51-150"));
    }

    @Test
    public void contestDetailsShowTheUsersTeamsAndTheirPreview() throws Exception {
        // A new user, so the created team is the only one and appears as row 0.
        String user = freshUser();
        team(user, TEAM_1001);
        ContestDetails details = details(user, "Mega Contest");
        assertEquals("Mega Contest", Screens.text(details, R.id.poolname));
        assertEquals("₹ 49", Screens.text(details, R.id.tv_entry));
        View row = ((RecyclerView) details.findViewById(R.id.old_team_recycler_view)).getChildAt(0);
        assertEquals("Team 1", text(row, R.id.tv_team_name));
        assertEquals("Arjun Mehta", text(row, R.id.tv_captain));
        assertEquals("Dev Nair", text(row, R.id.tv_vice_captain));
        // Counts in the order batsmen, bowlers, keeper, all-rounders: 4 + 4 + 1 + 2 = 11 players.
        assertEquals("4 4 1 2", text(row, R.id.tv_bat) + " " + text(row, R.id.tv_bowl) + " " + text(row, R.id.tv_wk) + " " + text(row, R.id.tv_allr));
        row.findViewById(R.id.vieteam).performClick();
        Screens.pump(100);
        // Tapping the team's view button shows the preview overlay on the same screen, not a new
        // activity.
        assertEquals(View.VISIBLE, details.findViewById(R.id.overlay).getVisibility());
        assertEquals("Team 1", Screens.text(details, R.id.team_name));
    }

    @Test
    public void createAPrivateContestShareItAndJoinIt() throws Exception {
        String user = freshUser();
        // Balances are given as deposit, winnings, bonus: wallet(token)[0] is deposit and [2] is
        // bonus, as the join tests below show.
        Backend.get().setWallet(Backend.get().tokenFor(user), 500, 0, 0);
        Activity lobby = lobby(user, false, "HAW");
        // The lobby must show the new balance before the flow starts, or the wallet check could
        // work from an older value.
        Screens.until(() -> Screens.text(lobby, R.id.wallet_amount).equals("500"));
        Screens.click(lobby, R.id.create_contest_layout);
        Activity create = Screens.next(lobby);
        assertTrue(create instanceof CreatePrivateContest);
        Screens.type(create, R.id.contest_name_editText, "Friends");
        Screens.type(create, R.id.entryfee_editText, "50");
        Screens.type(create, R.id.max_participant_editText, "10");
        // The prize shown is 90% of the collected fees: 50 × 10 = 500, of which 450.0.
        assertEquals("₹ 450.0", Screens.text(create, R.id.tv_winnigs));
        Screens.click(create, R.id.create_contest_button);
        // Creation calls the backend, so the test waits for the dialog that holds the new code.
        Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.contest_code) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        String code = ((TextView) popup.findViewById(R.id.contest_code)).getText().toString();
        // The code on screen is checked against the backend, proving the pool was stored under it.
        assertEquals("Friends", privatePool(code).get("poolName").getAsString());
        popup.findViewById(R.id.copyText_image).performClick();
        assertEquals("Copied to CLIPBOARD", ShadowToast.getTextOfLatestToast());
        assertEquals(code, ((ClipboardManager) create.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        popup.findViewById(R.id.create_contest_button).performClick();
        // The dialog's create button starts a share intent; getNextStartedActivity consumes it, so
        // Screens.next below sees the details screen instead.
        Intent share = shadowOf(create).getNextStartedActivity();
        assertEquals("Use private contest code : " + code + " For HAW vs RHI match", share.getStringExtra(Intent.EXTRA_TEXT));
        popup.findViewById(R.id.joinContest_button).performClick();
        Activity details = Screens.next(create);
        Screens.until(() -> Screens.text(details, R.id.poolname).equals("Friends"));
        // Nobody has joined the new contest yet, out of its 10 places.
        assertEquals("0/10 Joined", Screens.text(details, R.id.totalplayerratio));
    }

    @Test
    public void joinAPrivateContestByItsCode() throws Exception {
        String creator = freshUser(), friend = freshUser();
        // The creator's pool is 4 places at a fee of 10, per createPrivatePool.
        String code = createPrivatePool(creator, 1001, "Office League");
        Activity lobby = lobby(friend, false, "HAW");
        withText(lobby.getWindow().getDecorView(), "Join Contest").performClick();
        Screens.pump(100);
        Dialog popup = ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(R.id.contest_code_editText)).setText(code);
        popup.findViewById(R.id.create_contest_button).performClick();
        // Applying a code calls the backend, so the test waits for the next activity to be
        // started.
        Screens.until(() -> shadowOf(lobby).peekNextStartedActivity() != null);
        Activity details = Screens.next(lobby);
        Screens.until(() -> Screens.text(details, R.id.poolname).equals("Office League"));
        // the lobby's private card lists it for its creator, and for the friend once joined
        assertEquals("1 Contests", Screens.text(lobby(creator, false, "HAW"), R.id.tv_contest_count));
        // Funds the friend so the fee of 10 is covered, then joins through the backend instead of
        // the screen.
        Backend.get().setWallet(Backend.get().tokenFor(friend), 100, 0, 0);
        join(friend, team(friend, TEAM_1001), privatePool(code).get("poolID").getAsString());
        assertEquals("1 Contests", Screens.text(lobby(friend, false, "HAW"), R.id.tv_contest_count));
    }

    @Test
    public void joinAContestWithOneOfTheUsersTeams() throws Exception {
        String user = freshUser();
        String token = Backend.get().tokenFor(user);
        // 100 deposit plus 5 bonus, which the screen shows as 105.
        Backend.get().setWallet(token, 100, 0, 5);
        team(user, TEAM_1001);
        ContestDetails details = details(user, "Small Leagues");
        Screens.until(() -> Screens.text(details, R.id.wallet_amount).equals("105"));
        Dialog popup = joinPopup(details);
        assertEquals("₹ 10", text(popup, R.id.entryfee));
        // 10% of the fee of 10 comes from bonus (1), the other 9 from deposit.
        assertEquals("- ₹ 1", text(popup, R.id.bonus_amount));
        assertEquals("- ₹ 9", text(popup, R.id.deposite_amount));
        popup.findViewById(R.id.joinContestPopupButton).performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.goback_button) != null);
        // After the join, deposit is 100 − 9 = 91 and bonus 5 − 1 = 4.
        assertEquals(91.0, Backend.get().wallet(token)[0], 0.001);
        assertEquals(4.0, Backend.get().wallet(token)[2], 0.001);
        // The success dialog's join-contest button leads back to the lobby.
        ShadowDialog.getLatestDialog().findViewById(R.id.joinContest_button).performClick();
        Activity lobby = Screens.next(details);
        Screens.until(() -> row(lobby, "Small Leagues") != null);
        View join = row(lobby, "Small Leagues").findViewById(R.id.join);
        // The joined contest's button reads JOINED and is disabled.
        assertEquals("JOINED", ((TextView) join).getText().toString());
        assertFalse(join.isEnabled());
    }

    /**
     * Taken when the test instance is built, before any test changes it, so languageBack can
     * restore it.
     */
    private final Locale language = Locale.getDefault();

    @After
    public void languageBack() {
        // Runs after every test; needed because one test switches the default locale and it would
        // otherwise leak into later tests.
        Locale.setDefault(language);
    }

    /** On a French device: the match times are read in English whatever the device's language. */
    @Test
    public void joinWithANewTeamFromTheCaptainScreen() throws Exception {
        // The default locale is switched for this run only; languageBack puts it back.
        Locale.setDefault(Locale.FRANCE);
        String user = freshUser();
        String token = Backend.get().tokenFor(user);
        Backend.get().setWallet(token, 100, 0, 0);
        ContestDetails details = details(user, "Mega Contest");
        withText(details.getWindow().getDecorView(), "Join with new team").performClick();
        Activity builder = Screens.next(details);
        // Each entry is a tab's view id name followed by the players picked there: 1 keeper, 4
        // batsmen, 2 all-rounders and 4 bowlers, 11 in all.
        String[][] picks = {{"wkLayout", "Arjun Mehta"}, {"batmanLayout", "Dev Nair", "Ishaan Rana", "Manav Nair", "Pranav Rana"},
                {"allrLayout", "Sameer Chawla", "Aditya Chawla"}, {"bowlerLayout", "Yash Gill", "Manav Joshi", "Zaid Joshi", "Omkar Bose"}};
        RecyclerView players = builder.findViewById(R.id.playerlist_recycler_view);
        for (String[] tab : picks) {
            // The tab's id is resolved from its name at run time, so the table can hold plain
            // strings.
            Screens.click(builder, builder.getResources().getIdentifier(tab[0], "id", builder.getPackageName()));
            for (int i = 1; i < tab.length; i++) {
                String name = tab[i];
                Screens.until(() -> withText(players, name) != null);
                // Restricted to direct children of the list, so the click lands on the whole row
                // and not on an inner text view.
                View row = find(players, v -> v.getParent() == players && withText(v, name) != null);
                row.performClick();
                Screens.pump(50);
            }
        }
        Screens.click(builder, R.id.continueButton);
        Activity captain = Screens.next(builder);
        RecyclerView list = captain.findViewById(R.id.caption_vicecaption_recycler_view);
        Screens.until(() -> withText(list, "Arjun Mehta") != null);
        // The first name picked becomes captain and the second vice-captain, the same roles as in
        // TEAM_1001.
        find(list, v -> v.getParent() == list && withText(v, "Arjun Mehta") != null).findViewById(R.id.playerCaption).performClick();
        Screens.pump(50);
        find(list, v -> v.getParent() == list && withText(v, "Dev Nair") != null).findViewById(R.id.playerViceCaption).performClick();
        Screens.pump(50);
        Screens.click(captain, R.id.joinContestLayout);
        Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.entryfee) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("₹ 49", text(popup, R.id.entryfee));
        popup.findViewById(R.id.joinContestPopupButton).performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.goback_button) != null);
        // 100 − 49 = 51, with no bonus or winnings to draw on.
        assertEquals(51.0, Backend.get().wallet(token)[0], 0.001);
        // The team built on screen was saved, and it is the one that joined.
        assertEquals(1, teamsOn(token, 1001));
        assertEquals(1, teamsInPools(user));
    }

    @Test
    public void cloneATeamFromContestDetails() throws Exception {
        String user = freshUser();
        team(user, TEAM_1001);
        ContestDetails details = details(user, "Mega Contest");
        RecyclerView teams = details.findViewById(R.id.old_team_recycler_view);
        teams.getChildAt(0).findViewById(R.id.clone_team_layout).performClick();
        // A second row appears once the clone is saved.
        Screens.until(() -> teams.getChildCount() == 2);
        assertNotNull(withText(details.getWindow().getDecorView(), "Team cloned successfully"));
        assertEquals(2, teamsOn(Backend.get().tokenFor(user), 1001));
    }

    @Test
    public void createANewTeamForTheMatch() throws Exception {
        Activity lobby = lobby(freshUser(), false, "HAW");
        // A new user has no teams, so the card reads Create Team.
        Screens.until(() -> Screens.text(lobby, R.id.myteamtext).equals("Create Team"));
        Screens.click(lobby, R.id.cardMyTeam);
        Activity builder = Screens.next(lobby);
        assertTrue(builder instanceof CreateTeamElevenPlayerActivity);
        // Opening the team builder from the lobby leaves "myteam" under the "event" preference.
        assertEquals("myteam", PreferenceManager.getFanFightManager().getString("event", null));
        assertEquals("HAW", Screens.text(builder, R.id.homeTeamName));
    }

    @Test
    public void walletOpenedFromTheLobbyShowsTheBalance() throws Exception {
        Activity lobby = lobby("demo@example.com", false, "HAW");
        Screens.until(() -> !Screens.text(lobby, R.id.wallet_amount).isEmpty());
        double[] w = Backend.get().wallet(Backend.get().tokenFor("demo@example.com"));
        // The lobby figure is the sum of all three balances.
        assertEquals(w[0] + w[1] + w[2], Double.parseDouble(Screens.text(lobby, R.id.wallet_amount)), 0.001);
        Screens.click(lobby, R.id.wallet_amount);
        Activity wallet = Screens.next(lobby);
        assertTrue(wallet instanceof WalletActivity);
        // The wallet screen's total must match the lobby's figure with a currency prefix.
        Screens.until(() -> Screens.text(wallet, R.id.tv_wallet_total).equals("₹ " + Screens.text(lobby, R.id.wallet_amount)));
    }

    // ---- shared with ContestRulesTest ----

    /** Home screen of a logged-in user, reached from the app's start through the splash. */
    static Activity home(String email) throws Exception {
        // The login must be in place before the splash starts, since the splash decides where to
        // go next.
        Screens.loggedInAs(email);
        Activity splash = Screens.start();
        // The splash forwards on its own, so the test waits for it to start the next activity.
        Screens.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Screens.next(splash);
    }

    /** The contest lobby of the match whose home team is {@code home}, opened by tapping its tile. */
    static Activity lobby(String email, boolean football, String home) throws Exception {
        Activity main = home(email);
        if (football) Screens.click(main, R.id.tvfootball);
        // A tile is the parentcard view whose home team text equals home.
        Predicate<View> tile = v -> v.getId() == R.id.parentcard && home.equals(text(v, R.id.homeTeamName));
        Screens.until(() -> find(main.getWindow().getDecorView(), tile) != null);
        find(main.getWindow().getDecorView(), tile).performClick();
        Screens.pump(50);
        Activity lobby = Screens.next(main);
        // The lobby is returned only once its category list has rows, so row() can be used at
        // once.
        Screens.until(() -> ((RecyclerView) lobby.findViewById(R.id.rv_category_list)).getChildCount() > 0);
        return lobby;
    }

    /** Contest details of a lobby's contest, with the user's teams loaded (or the empty state shown). */
    static ContestDetails details(String email, String contest) throws Exception {
        // Defaults to the cricket match with home team HAW.
        return details(email, false, "HAW", contest);
    }

    static ContestDetails details(String email, boolean football, String home, String contest) throws Exception {
        Activity lobby = lobby(email, football, home);
        // Tapping a row's join button opens contest details for that contest.
        row(lobby, contest).findViewById(R.id.join).performClick();
        Screens.pump(50);
        ContestDetails details = (ContestDetails) Screens.next(lobby);
        // Either state counts as loaded: at least one team row, or the empty message shown.
        Screens.until(() -> ((RecyclerView) details.findViewById(R.id.old_team_recycler_view)).getChildCount() > 0
                || details.findViewById(R.id.emptymessage).getVisibility() == View.VISIBLE);
        return details;
    }

    /** Taps the first team's JOIN and returns the wallet check popup. */
    static Dialog joinPopup(ContestDetails details) throws Exception {
        // ContestDetails.remainTime is a static field, so its value is shared by every
        // ContestDetails instance in the JVM.
        Screens.until(() -> ContestDetails.remainTime > 1000);
        ((RecyclerView) details.findViewById(R.id.old_team_recycler_view)).getChildAt(0).findViewById(R.id.join_contest_button).performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.entryfee) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The lobby row (nested pool row) of the contest named {@code name}. */
    static View row(Activity lobby, String name) {
        RecyclerView categories = lobby.findViewById(R.id.rv_category_list);
        for (int i = 0; i < categories.getChildCount(); i++) {
            View c = categories.getChildAt(i);
            // Returns only the first pool of the matching category; null when no category matches,
            // and also when its pool list has no laid-out rows, since getChildAt gives null past
            // the end.
            if (name.equals(text(c, R.id.tv_category_name))) return ((RecyclerView) c.findViewById(R.id.pool_list)).getChildAt(0);
        }
        return null;
    }

    /**
     * Depth-first in child order, returning the first match. A view must be shown to match, and
     * isShown is false under any hidden ancestor, so hidden subtrees never match.
     */
    static View find(View root, Predicate<View> p) {
        if (root.isShown() && p.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View withText(View root, String s) {
        // Matches the whole text exactly, not a part of it.
        return find(root, v -> v instanceof TextView && s.equals(((TextView) v).getText().toString()));
    }

    static String text(View parent, int id) {
        TextView v = parent.findViewById(id);
        // Null when no view has the id, so callers can test rows for a missing label.
        return v == null ? null : v.getText().toString();
    }

    static String text(Dialog dialog, int id) {
        // Unlike the View form, a missing id here throws NullPointerException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // ---- arranging state in the backend stand-in through its GraphQL interface ----

    /** A newly registered user with no teams and no entries; returns the email. */
    static String freshUser() throws Exception {
        // A user made here starts without teams or entries, so counts asserted against it do not
        // depend on other tests.
        return AuthSteps.newUser("secret1");
    }

    /** Creates a team for match 1001 (first player captain, second vice-captain); returns its id. */
    static String team(String email, String... players) throws Exception {
        // Match 1001, cricket, with an empty team name.
        return team(email, 1001, "cricket", "", players);
    }

    static String team(String email, int match, String sport, String name, String... players) throws Exception {
        JsonArray details = new JsonArray();
        // Roles follow position: players[0] is captain and players[1] vice-captain, so for
        // TEAM_1001 that is 101 and 104.
        for (int i = 0; i < players.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("playerFeedID", players[i]);
            p.addProperty("playerCaptain", i == 0);
            p.addProperty("playerViceCaptain", i == 1);
            details.add(p);
        }
        return Backend.gql("teams/", "mutation m($token: String!, $poolTeamName: String!, $poolMatchFeedID: Int!, $poolTeamDetails: [poolTeamDetailsCreate]!, $gameType: String!) { createUserTeam(token: $token, poolTeamName: $poolTeamName, poolMatchFeedID: $poolMatchFeedID, poolTeamDetails: $poolTeamDetails, gameType: $gameType) { teamID } }",
                "token", Backend.get().tokenFor(email), "poolTeamName", name, "poolMatchFeedID", match, "poolTeamDetails", details, "gameType", sport)
                .getAsJsonObject("createUserTeam").get("teamID").getAsString();
    }

    static void join(String email, String teamID, String poolID) throws Exception {
        // Always match 1001 and cricket; a rejected join, such as a full pool, fails through gql's
        // assertion.
        Backend.gql("join/", "mutation m($token: String!, $poolID: String!, $poolMatchFeedID: Int!, $teamID: String!) { joinPool(token: $token, poolID: $poolID, poolMatchFeedID: $poolMatchFeedID, teamID: $teamID, gameType: \"cricket\") { poolID } }",
                "token", Backend.get().tokenFor(email), "poolID", poolID, "poolMatchFeedID", 1001, "teamID", teamID);
    }

    static String createPrivatePool(String email, int match, String name) throws Exception {
        // Overwrites the creator's wallet with 100 deposit first, so creating the 4-place pool at
        // fee 10 is funded.
        Backend.get().setWallet(Backend.get().tokenFor(email), 100, 0, 0);
        return Backend.gql("join/", "mutation m($token: String!, $poolName: String!, $poolMatchFeedID: Int!) { createPrivatePool(token: $token, poolName: $poolName, poolMatchFeedID: $poolMatchFeedID, poolTotalUsersCount: 4, poolEntryFee: 10, gameType: \"cricket\") { poolCode } }",
                "token", Backend.get().tokenFor(email), "poolName", name, "poolMatchFeedID", match)
                .getAsJsonObject("createPrivatePool").get("poolCode").getAsString();
    }

    static JsonObject privatePool(String code) throws Exception {
        // Looks the pool up by code alone, giving its poolID and poolName.
        return Backend.gql("lobby/", "query q($poolCode: String!) { getPrivatePoolDetails(poolCode: $poolCode, gameType: \"cricket\") { poolID poolName } }", "poolCode", code)
                .getAsJsonObject("getPrivatePoolDetails");
    }

    static int teamsOn(String token, int match) {
        int n = 0;
        // Reads the teams straight from BackendServer, not over GraphQL, and counts those whose
        // poolMatchFeedID equals match.
        for (int i = 0; i < Backend.get().teams(token).size(); i++)
            if (Backend.get().teams(token).get(i).getAsJsonObject().get("poolMatchFeedID").getAsInt() == match) n++;
        return n;
    }

    static int teamsInPools(String email) throws Exception {
        // Counts the pools this user has joined on cricket match 1001.
        return Backend.gql("lobby/", "query q($token: String!) { userJoinedPools(token: $token, matchFeedID: 1001, gameType: \"cricket\") { poolID } }",
                "token", Backend.get().tokenFor(email)).getAsJsonArray("userJoinedPools").size();
    }
}
