/*
 * Robolectric tests that pin down rules the contest flows depend on: join labels, how an entry fee
 * is split across wallet balances, joining after a payment, football roles, the empty state,
 * private contest limits, sorting and contest code checks. They reuse ContestJobsTest's static
 * helpers and the single backend server, arranging a fresh user and a set wallet before opening
 * any screen.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static fight.fan.com.fanfight.ContestJobsTest.TEAM_1001;
import static fight.fan.com.fanfight.ContestJobsTest.createPrivatePool;
import static fight.fan.com.fanfight.ContestJobsTest.details;
import static fight.fan.com.fanfight.ContestJobsTest.freshUser;
import static fight.fan.com.fanfight.ContestJobsTest.join;
import static fight.fan.com.fanfight.ContestJobsTest.joinPopup;
import static fight.fan.com.fanfight.ContestJobsTest.lobby;
import static fight.fan.com.fanfight.ContestJobsTest.row;
import static fight.fan.com.fanfight.ContestJobsTest.team;
import static fight.fan.com.fanfight.ContestJobsTest.teamsInPools;
import static fight.fan.com.fanfight.ContestJobsTest.text;
import static fight.fan.com.fanfight.ContestJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the contest jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ContestRulesTest {

    @Test
    public void joinLabelsFollowTheContestAndTheUsersEntries() throws Exception {
        String user = freshUser();
        Backend.get().setWallet(Backend.get().tokenFor(user), 100, 0, 0);
        String mine = team(user, TEAM_1001);
        // The user joins two contests with one team; one lobby row should then offer JOIN+ while
        // the other reads JOINED and is disabled.
        join(user, mine, "p1001_4");
        join(user, mine, "p1001_2");
        // Two more users try to join the head-to-head contest so that it ends up full whatever
        // state it was in.
        for (int i = 0; i < 2; i++) {
            String other = freshUser();
            Backend.get().setWallet(Backend.get().tokenFor(other), 100, 0, 0);
            try {
                join(other, team(other, TEAM_1001), "p1001_1");
            } catch (AssertionError full) {
                // the head-to-head contest was already full
            }
        }
        Activity lobby = lobby(user, false, "HAW");
        // Labels depend on each contest and on this user's entries: JOIN+, JOINED, JOIN FREE for
        // the free one, plain JOIN, and FULL.
        assertEquals("JOIN+", text(row(lobby, "Mega Contest"), R.id.join));
        assertEquals("JOINED", text(row(lobby, "Small Leagues"), R.id.join));
        assertFalse(row(lobby, "Small Leagues").findViewById(R.id.join).isEnabled());
        assertEquals("JOIN FREE", text(row(lobby, "Practice Contest"), R.id.join));
        assertEquals("JOIN", text(row(lobby, "Double Up"), R.id.join));
        assertEquals("FULL", text(row(lobby, "Head To Head"), R.id.join));
        assertFalse(row(lobby, "Head To Head").findViewById(R.id.join).isEnabled());
    }

    @Test
    public void walletCheckSplitsTheFeeAndOffersAtLeastTenToAdd() throws Exception {
        String user = freshUser();
        // Deposit 20, winnings 100, bonus 10, shown as 130.
        Backend.get().setWallet(Backend.get().tokenFor(user), 20, 100, 10);
        team(user, TEAM_1001);
        ContestDetails details = details(user, "Mega Contest");
        Screens.until(() -> Screens.text(details, R.id.wallet_amount).equals("130"));
        Dialog popup = joinPopup(details);
        assertEquals("₹ 130", text(popup, R.id.wallet_amount));
        assertEquals("₹ 49", text(popup, R.id.entryfee));
        // For a fee of 49: 10% from bonus is 4.9, then the whole deposit of 20, and winnings pay
        // the rest, 49 − 4.9 − 20 = 24.1.
        assertEquals("- ₹ 4.9", text(popup, R.id.bonus_amount));
        assertEquals("- ₹ 20", text(popup, R.id.deposite_amount));
        assertEquals("- ₹ 24.1", text(popup, R.id.winnings_amount));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.joinContestPopupButton).getVisibility());
        // The first popup is closed before the wallet changes, so the next call to joinPopup reads
        // the new balance.
        popup.findViewById(R.id.closedialog).performClick();
        // Only 45 against a fee of 49: 4 short, yet the popup asks for 10, as the test name says.
        Backend.get().setWallet(Backend.get().tokenFor(user), 45, 0, 0);
        Dialog shortfall = joinPopup(details);
        assertEquals(View.VISIBLE, shortfall.findViewById(R.id.balance_not_available_layout).getVisibility());
        assertEquals("₹ 10", text(shortfall, R.id.amountNeeded));
        assertEquals("ADD ₹ 10", text(shortfall, R.id.addMoney_popup_button));
    }

    @Test
    public void afterAddingMoneyTheJoinGoesThroughOnceWithoutAnotherPopup() throws Exception {
        String user = freshUser();
        String token = Backend.get().tokenFor(user);
        // An empty wallet makes the popup offer to add money.
        Backend.get().setWallet(token, 0, 0, 0);
        team(user, TEAM_1001);
        ContestDetails details = details(user, "Mega Contest");
        joinPopup(details).findViewById(R.id.addMoney_popup_button).performClick();
        assertEquals(BetalningList.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // what the payment screen leaves after a paid order of Rs 49
        Backend.get().setWallet(token, 49, 0, 0);
        // Saved before the pause and resume below, so the resumed screen finds it.
        PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(details);
        // Resuming the details screen with the flag set is what triggers the join.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(details);
        Screens.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.goback_button) != null);
        assertEquals(1, teamsInPools(user));
        // 49 − 49 leaves nothing.
        assertEquals(0.0, Backend.get().wallet(token)[0], 0.001);
        // The join must not show another wallet check popup.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing() && d.findViewById(R.id.entryfee) != null);
    }

    @Test
    public void footballTeamsAreCountedAndPreviewedByFootballRoles() throws Exception {
        String user = freshUser();
        // Football match 2001; the first id is captain and the second vice-captain.
        team(user, 2001, "football", "", "502", "505", "506", "605", "606", "510", "610", "609", "512", "612", "611");
        ContestDetails details = details(user, true, "GRE", "Mega Contest");
        View row = ((RecyclerView) details.findViewById(R.id.old_team_recycler_view)).getChildAt(0);
        // Football teams reuse the cricket label and count slots: 3 midfielders, 4 defenders, 1
        // goalkeeper, 3 forwards, 11 in all.
        assertEquals("MID 3 DEF 4 GK 1 FOR 3", text(row, R.id.lable_bat) + " " + text(row, R.id.tv_bat) + " " + text(row, R.id.lable_bowl) + " "
                + text(row, R.id.tv_bowl) + " " + text(row, R.id.lable_wk) + " " + text(row, R.id.tv_wk) + " " + text(row, R.id.lable_all) + " " + text(row, R.id.tv_allr));
        row.findViewById(R.id.vieteam).performClick();
        Screens.pump(100);
        // The preview reuses the batsman list for midfielders and the all-rounder list for
        // defenders.
        assertEquals("MIDFIELDER", Screens.text(details, R.id.tvBatsmanlable));
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.rv_batsman)).getChildCount());
        assertEquals("DEFENDER", Screens.text(details, R.id.tvallrounderlabel));
        assertEquals(4, ((RecyclerView) details.findViewById(R.id.rv_all)).getChildCount());
    }

    @Test
    public void contestWithoutTheUsersTeamsShowsTheEmptyState() throws Exception {
        // A new user has no teams, so the list is hidden and the empty message is shown.
        ContestDetails details = details(freshUser(), "Mega Contest");
        assertEquals(View.VISIBLE, details.findViewById(R.id.emptymessage).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.old_team_recycler_view).getVisibility());
    }

    @Test
    public void privateContestSizeFeeAndPrizeRules() throws Exception {
        String user = freshUser();
        // 30 in deposit, which the final step expects to be too little to create the contest.
        Backend.get().setWallet(Backend.get().tokenFor(user), 30, 0, 0);
        Activity lobby = lobby(user, false, "HAW");
        Screens.until(() -> Screens.text(lobby, R.id.wallet_amount).equals("30"));
        Screens.click(lobby, R.id.create_contest_layout);
        Activity create = Screens.next(lobby);
        View button = create.findViewById(R.id.create_contest_button);
        RecyclerView ranks = create.findViewById(R.id.my_contest_listview);
        // Disabled while the form is empty.
        assertFalse(button.isEnabled());
        Screens.type(create, R.id.entryfee_editText, "100");
        // Three participants is below the minimum of 4.
        Screens.type(create, R.id.max_participant_editText, "3");
        assertNotNull(withText(create.getWindow().getDecorView(), "Participants cannot be less than 4"));
        assertFalse(button.isEnabled());
        Screens.type(create, R.id.max_participant_editText, "4");
        Screens.pump(50);
        // 100 × 4 = 400, of which 90% is 360; the first of two ranks gets 288, which is 80%.
        assertEquals("₹ 360.0", Screens.text(create, R.id.tv_winnigs));
        assertEquals(2, ranks.getChildCount());
        assertEquals("₹ 288.00", text(ranks.getChildAt(0), R.id.winning));
        Screens.type(create, R.id.max_participant_editText, "5");
        Screens.pump(50);
        assertEquals(3, ranks.getChildCount());
        // With 5 places: 100 × 5 × 0.9 = 450, now split across three ranks, first 225 (50%).
        assertEquals("₹ 225.00", text(ranks.getChildAt(0), R.id.winning));
        Screens.type(create, R.id.entryfee_editText, "5000");
        // 5000 × 5 × 0.9 = 22500, above the 10,000 cap.
        assertNotNull(withText(create.getWindow().getDecorView(), "Max winning amount cannot be more than Rs. 10,000"));
        assertFalse(button.isEnabled());
        Screens.type(create, R.id.max_participant_editText, "50000");
        // Both fields huge, so the cap still keeps the button disabled.
        Screens.type(create, R.id.entryfee_editText, "50000");
        assertFalse(button.isEnabled());
        Screens.type(create, R.id.max_participant_editText, "5");
        // A zero fee hides the breakdown and keeps the button disabled.
        Screens.type(create, R.id.entryfee_editText, "0");
        assertEquals(View.GONE, create.findViewById(R.id.breakdown_layout).getVisibility());
        assertFalse(button.isEnabled());
        Screens.type(create, R.id.entryfee_editText, "50");
        // 50 × 5 × 0.9 = 225, within every limit, so the button turns on.
        assertTrue(button.isEnabled());
        Screens.click(create, R.id.create_contest_button);
        // The contest name is still empty.
        assertNotNull(withText(create.getWindow().getDecorView(), "Please enter all required fields"));
        Screens.type(create, R.id.contest_name_editText, "Pals");
        Screens.click(create, R.id.create_contest_button);
        // With a name the form passes, and the 30 balance set earlier then fails the funds check.
        assertNotNull(withText(create.getWindow().getDecorView(), "You need to have sufficient deposit/winnings amount to create a private contest."));
    }

    @Test
    public void viewAllSortsByEachColumnBothWays() throws Exception {
        Activity lobby = lobby("demo@example.com", false, "HAW");
        Screens.click(lobby, R.id.viewAllCard);
        RecyclerView all = lobby.findViewById(R.id.rv_allmatch);
        Screens.until(() -> all.getChildCount() == 5);
        // Each pair is a header id and the row text id that header sorts.
        int[][] columns = {{R.id.winnings, R.id.tv_winnigs}, {R.id.entry, R.id.tv_entry}, {R.id.mplayer, R.id.totalplayerratio}};
        String[] labels = {"Winnings", "Entry", "Max Players"};
        for (int c = 0; c < columns.length; c++) {
            // The first click on a header sorts ascending (shown with a downward triangle), the
            // second descending (upward triangle).
            for (int direction : new int[]{1, -1}) {
                Screens.click(lobby, columns[c][0]);
                assertEquals(labels[c] + (direction > 0 ? "\u25BC" : "\u25B2"), Screens.text(lobby, columns[c][0]));
                for (int i = 1; i < 5; i++) {
                    double before = number(text(all.getChildAt(i - 1), columns[c][1])), after = number(text(all.getChildAt(i), columns[c][1]));
                    // Multiplying by direction lets one test serve both orders: ascending needs
                    // after ≥ before, descending after ≤ before; for example 0 then 49 passes only
                    // when direction is 1.
                    assertTrue(labels[c] + " " + before + " then " + after, direction * Double.compare(after, before) >= 0);
                }
            }
        }
        Screens.click(lobby, R.id.winners);
        assertEquals("Winners\u25BC", Screens.text(lobby, R.id.winners));
        // Sorting by another column takes the marker off the Winnings header.
        assertEquals("Winnings", Screens.text(lobby, R.id.winnings));
        assertEquals("0", text(all.getChildAt(0), R.id.tv_winners));
    }

    @Test
    public void contestCodeIsCheckedAndMustBelongToTheMatch() throws Exception {
        // A valid code, but for match 1002, not the HAW match opened below.
        String otherMatch = createPrivatePool(freshUser(), 1002, "Elsewhere");
        Activity lobby = lobby(freshUser(), false, "HAW");
        withText(lobby.getWindow().getDecorView(), "Join Contest").performClick();
        Screens.pump(100);
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView code = popup.findViewById(R.id.contest_code_editText);
        // Spaces alone count as no code, and the message appears at once without a backend call.
        code.setText("  ");
        popup.findViewById(R.id.create_contest_button).performClick();
        assertEquals("Please enter contest code", text(popup, R.id.error_text));
        code.setText("NOSUCH");
        popup.findViewById(R.id.create_contest_button).performClick();
        // An unknown code is checked with the backend, so the test waits for the message.
        Screens.until(() -> text(popup, R.id.error_text).equals("Invalid contest code"));
        code.setText(otherMatch);
        popup.findViewById(R.id.create_contest_button).performClick();
        Screens.until(() -> withText(lobby.getWindow().getDecorView(), "This contest code not belongs to this match.") != null);
        // A code from another match leaves the popup open.
        assertTrue(popup.isShowing());
    }

    /** The number in a row's text: "₹19500.0" -> 19500, "₹ 49" -> 49, "0/500 Joined" -> 500. */
    private static double number(String text) {
        // Text with a slash must have a space after it, or the substring call throws; other text
        // keeps only digits and dots.
        String t = text.contains("/") ? text.substring(text.indexOf('/') + 1, text.indexOf(' ')) : text.replaceAll("[^0-9.]", "");
        return Double.parseDouble(t);
    }
}
