/*
 * These Robolectric tests pin down the money rules behind the wallet and payment screens: how
 * wallet figures are formatted, checks on the add-cash amount, coupon bonus arithmetic, a linked
 * wallet's shortfall, card and UPI validation, how transaction rows are shown, and the limits and
 * KYC gate on withdrawals. Each test sets state through MoneySteps and Backend, drives the real
 * views, and reads the screen. Where a check must block progress, it also asserts that no activity
 * was started, that the SDK was not called, or that the backend created no order. Two private
 * helpers at the end find a linked wallet's row and read a TextView under a parent view.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static fight.fan.com.fanfight.MoneySteps.DEMO;
import static fight.fan.com.fanfight.MoneySteps.applyCoupon;
import static fight.fan.com.fanfight.MoneySteps.ask;
import static fight.fan.com.fanfight.MoneySteps.card;
import static fight.fan.com.fanfight.MoneySteps.dialog;
import static fight.fan.com.fanfight.MoneySteps.find;
import static fight.fan.com.fanfight.MoneySteps.paymentScreen;
import static fight.fan.com.fanfight.MoneySteps.sdk;
import static fight.fan.com.fanfight.MoneySteps.shows;
import static fight.fan.com.fanfight.MoneySteps.token;
import static fight.fan.com.fanfight.MoneySteps.walletTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The money rules the wallet and payment jobs rest on, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRulesTest {

    /**
     * The "de" locale writes decimals with a comma. Even so, 500.25 + 600.5 must be shown as
     * 1100.75 with a dot.
     */
    @Test
    @Config(qualifiers = "de")
    public void walletFiguresWithPaiseOnADeviceThatWritesADecimalComma() throws Exception {
        MoneySteps.logIn(DEMO);
        Backend.get().setWallet(token(), 500.25, 600.5, 0);
        Activity main = walletTab();
        assertEquals("₹ 1100.75", Screens.text(main, R.id.deposite_amount));
    }

    /**
     * The amount field starts at 100, and the chips add to it. Tapping the 200 chip gives 300.0,
     * written as a decimal. With the field empty, the 500 chip gives a plain 500.
     */
    @Test
    public void addCashChecksTheAmountAndTheChipsAddToIt() throws Exception {
        MoneySteps.freshUser();
        Activity main = walletTab();
        assertEquals("100", Screens.text(main, R.id.et_amount));
        Screens.click(main, R.id.tv_two_hundred);
        assertEquals("300.0", Screens.text(main, R.id.et_amount));
        Screens.type(main, R.id.et_amount, "");
        Screens.click(main, R.id.tv_fivehundred);
        assertEquals("500", Screens.text(main, R.id.et_amount));

        // Each pair holds an amount that must be refused and the message the screen shows for it:
        // empty, below 10, a leading zero, and above 30,000.
        String[][] refused = {{"", "Please enter a valid amount."}, {"9.5", "Deposit amount must be greater than Rs. 10"},
                {"010", "Please enter a valid amount.amount should not start with 0."},
                {"30001", "Rs. 30,000 is the maximum amount you can deposit at a time."}};
        for (String[] c : refused) {
            Screens.type(main, R.id.et_amount, c[0]);
            Screens.click(main, R.id.tv_addcash);
            assertTrue(c[1], shows(main, c[1]));
            // A refused amount must not open the payment screen, so no started activity is queued.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // 30000 is accepted, so the 30,000 upper limit includes the limit itself.
        Screens.type(main, R.id.et_amount, "30000");
        Screens.click(main, R.id.tv_addcash);
        Activity pay = Screens.next(main);
        assertTrue(pay instanceof BetalningList);
        assertEquals("₹ 30000", Screens.text(pay, R.id.tv_amount));
    }

    @Test
    public void couponBonusForExactAndPercentageWithAndWithoutACap() throws Exception {
        MoneySteps.freshUser();
        Activity main = walletTab();
        Screens.click(main, R.id.tv_addCoupuns);
        applyCoupon(main, "FIRST100");                         // exactly 100: flat 25, no cap
        assertEquals("100", Screens.text(main, R.id.et_amount));
        assertEquals("25.0", Screens.text(main, R.id.tv_bonus));
        Screens.type(main, R.id.et_amount, "150");
        // 150 is not the exact 100 that FIRST100 needs, so the bonus drops to zero. A zero bonus
        // is written as "0.00", not in the one-decimal form used for other amounts.
        assertEquals("0.00", Screens.text(main, R.id.tv_bonus));
        applyCoupon(main, "TWENTY");                           // exactly 250: 20 % = 50, capped at 40
        assertEquals("250", Screens.text(main, R.id.et_amount));
        assertEquals("40.0", Screens.text(main, R.id.tv_bonus));
        applyCoupon(main, "MORE10");                           // 200 to 5000: 10 %, capped at 100
        assertEquals("250", Screens.text(main, R.id.et_amount));
        // MORE10 keeps the 250 already in the field, and 10 % of 250 is 25.
        assertEquals("25.0", Screens.text(main, R.id.tv_bonus));
        Screens.type(main, R.id.et_amount, "3000");
        // 10 % of 3000 is 300, which the cap cuts to 100. 6000 is above the 5000 range, so it
        // earns nothing.
        assertEquals("100.0", Screens.text(main, R.id.tv_bonus));
        Screens.type(main, R.id.et_amount, "6000");
        assertEquals("0.00", Screens.text(main, R.id.tv_bonus));
        applyCoupon(main, "FLAT50");                           // 500 or more: flat 50, no cap
        // The amount is still 6000, which meets FLAT50's minimum of 500.
        assertEquals("50.0", Screens.text(main, R.id.tv_bonus));
        applyCoupon(main, "BIG150");                           // 1000 or more: flat 150, capped at 120
        assertEquals("120.0", Screens.text(main, R.id.tv_bonus));
        applyCoupon(main, "FIVEPC");                           // 100 to 2000: 5 %, no cap
        Screens.type(main, R.id.et_amount, "1000");
        // 5 % of 1000 is 50.
        assertEquals("50.0", Screens.text(main, R.id.tv_bonus));
        Screens.type(main, R.id.et_amount, "50");
        applyCoupon(main, "MORE10");                           // below its range the amount is raised to the minimum
        // 50 is below MORE10's range, so the amount is raised to 200, and 10 % of 200 gives 20.
        assertEquals("200", Screens.text(main, R.id.et_amount));
        assertEquals("20.0", Screens.text(main, R.id.tv_bonus));
    }

    @Test
    public void aLinkedWalletShowsTheShortfallOrPaysItAll() throws Exception {
        MoneySteps.freshUser();
        Activity main = walletTab();
        Activity pay = paymentScreen(main, "1200");
        MoneySteps.linkPaytm(pay);
        View paytm = walletRow(pay, "Paytm");
        // The linked balance is 1000, so paying 1200 leaves a shortfall of 200. The button offers
        // to add that 200 and the low-balance label is shown.
        assertEquals("₹ 1000", text(paytm, R.id.tv_link_account));
        assertEquals("ADD ₹ 200", text(paytm, R.id.btn_wallet_selected_payment));
        assertEquals(View.VISIBLE, paytm.findViewById(R.id.tv_low).getVisibility());
        assertTrue(paytm.performClick());
        assertEquals(View.VISIBLE, paytm.findViewById(R.id.linear_make_payment).getVisibility());

        // 999.5 is within the balance of 1000, so the wallet pays the whole amount and the
        // low-balance label is hidden.
        pay = paymentScreen(main, "999.5");
        paytm = walletRow(pay, "Paytm");
        assertEquals("ADD via PAYTM", text(paytm, R.id.btn_wallet_selected_payment));
        assertEquals(View.GONE, paytm.findViewById(R.id.tv_low).getVisibility());
    }

    @Test
    public void cardFormGroupsDigitsKnowsTheBrandAndChecksNumberExpiryAndCvv() throws Exception {
        MoneySteps.freshUser();
        Activity pay = paymentScreen(walletTab(), "100");
        ImageView icon = pay.findViewById(R.id.iv_card_icon);
        // Each card number is paired with the brand icon the form must show for it.
        Object[][] brands = {{"4111111111111111", R.drawable.visa_pay_logo}, {"5555555555554444", R.drawable.ic_mastercard},
                {"378282246310005", R.drawable.americanexpress}, {"6011111111111117", R.drawable.discover},
                {"3530111333300000", R.drawable.jcb}, {"6200000000000005", R.drawable.uninonpay},
                {"30569309025904", R.drawable.dinersclub}, {"6521000000000001", R.drawable.rupay},
                {"6759649826438453", R.drawable.maestro}};
        for (Object[] b : brands) {
            // Only the number is typed here, with the other fields left blank, because the icon
            // depends on the number alone.
            card(pay, (String) b[0], "", "", "");
            assertEquals(b[0].toString(), (int) b[1], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        View proceed = pay.findViewById(R.id.btn_add_card_and_proceed);
        card(pay, "6759649826438453", "12", "30", "");
        assertTrue(proceed.isEnabled());                     // a Maestro card needs no CVV
        // Month 13 ends up as "1" in the field. The proceed button stays off until the CVV has
        // three digits, and it turns off again when the month is emptied. The card number is
        // grouped in blocks of four.
        card(pay, "4111111111111111", "13", "30", "12");
        assertEquals("4111 1111 1111 1111", Screens.text(pay, R.id.et_card_number));
        assertEquals("1", Screens.text(pay, R.id.sprmonth));
        assertFalse(proceed.isEnabled());
        Screens.type(pay, R.id.edtCvvNumber, "123");
        assertTrue(proceed.isEnabled());
        Screens.type(pay, R.id.sprmonth, "");
        assertFalse(proceed.isEnabled());

        card(pay, "4111111111111111", "12", "19", "123");
        Screens.click(pay, R.id.btn_add_card_and_proceed);
        assertTrue(shows(pay, "Enter valid year"));
        // This number differs from the accepted Visa number only in its last digit, and it is
        // refused. Neither refusal may start the SDK or create an order.
        card(pay, "4111111111111112", "12", "30", "123");
        Screens.click(pay, R.id.btn_add_card_and_proceed);
        assertTrue(shows(pay, "Enter valid card number"));
        assertFalse(MoneySteps.sdkStarted(pay));
        assertNull(Backend.get().lastOrderId(token()));
    }

    @Test
    public void upiNeedsAValidVpaWhichIsRemembered() throws Exception {
        MoneySteps.freshUser();
        Activity main = walletTab();
        Activity pay = paymentScreen(main, "100");
        // The add button stays off until the field holds a valid VPA.
        assertFalse(pay.findViewById(R.id.btn_add_upi).isEnabled());
        // An empty VPA and one containing a space are both refused with the same message, and no
        // order is created for either.
        for (String vpa : new String[]{"", "asha rao@okbank"}) {
            Screens.type(pay, R.id.et_upi, vpa);
            Screens.click(pay, R.id.btn_upi);
            assertTrue(shows(pay, "Please enter valid VPA id."));
            assertFalse(MoneySteps.sdkStarted(pay));
        }
        assertNull(Backend.get().lastOrderId(token()));
        Screens.type(pay, R.id.et_upi, "asha.rao@okbank");
        assertTrue(pay.findViewById(R.id.btn_add_upi).isEnabled());
        Screens.click(pay, R.id.btn_upi);
        assertEquals(Backend.get().lastOrderId(token()), sdk(pay).getStringExtra("order_id"));
        // The accepted VPA is saved as last_upi and filled in on the next payment screen.
        assertEquals("asha.rao@okbank", PreferenceManager.getFanFightManager().getString("last_upi", null));
        assertEquals("asha.rao@okbank", Screens.text(paymentScreen(main, "100"), R.id.et_upi));
    }

    @Test
    public void transactionsShowSignsColoursTransactionIdsAndLocalTimes() throws Exception {
        MoneySteps.logIn(DEMO);
        Backend.get().setWallet(token(), 500, 600, 50);
        // A 250 withdrawal to PAYTM is made and then cancelled through the backend. This puts two
        // history entries in place before the wallet tab opens.
        String id = ask("withdrawalRequest", "withdrawalAmount: 250, withdrawType: \"PAYTM\"").getAsJsonObject().get("_id").getAsString();
        ask("cancelUserWithdrawalRequest", "tnxId: \"" + id + "\"");
        Activity main = walletTab();
        assertEquals("Withdraw Cancelled", Screens.text(main, R.id.tv_team_description));
        assertEquals("₹ 250", Screens.text(main, R.id.last_amount));
        assertEquals(main.getResources().getColor(R.color.new_green), ((TextView) main.findViewById(R.id.last_amount)).getCurrentTextColor());
        // A paid net-banking order of 100 adds a Deposit entry, which becomes the newest entry.
        Backend.get().payOrder(ask("txnWithToken", "amount: \"100\", mode: \"nb\", mode_value: \"NB_SBI\"").getAsJsonObject().get("order_id").getAsString());

        main.findViewById(R.id.tv_view_all_transection).performClick();
        Activity list = Screens.next(main);
        JsonObject[] rows = new JsonObject[3];
        for (int i = 0; i < 3; i++) rows[i] = ask("me", "").getAsJsonObject().getAsJsonArray("walletHistory").get(i).getAsJsonObject();
        RecyclerView view = list.findViewById(R.id.transaction_recycler_view);
        // The wait lasts until the Deposit row is on top, because the list must already reflect
        // the order paid just above.
        Screens.until(() -> view.getAdapter() != null && view.getChildCount() > 3 && shows(view.getChildAt(0), "Deposit"));
        // Rows appear newest first. Credits are shown with a plus sign in green, and the
        // withdrawal is shown with a minus sign in red.
        String[][] shown = {{"Deposit", "₹ +100", "#3aa829"}, {"Withdraw Cancelled", "₹ +250", "#3aa829"}, {"Withdraw", "₹ -250", "#BF0D0D"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(shown[i][0], text(view.getChildAt(i), R.id.transection_type));
            assertEquals(shown[i][1], text(view.getChildAt(i), R.id.amount));
            assertEquals(Color.parseColor(shown[i][2]), ((TextView) view.getChildAt(i).findViewById(R.id.amount)).getCurrentTextColor());
        }
        // The server writes times in its own format for Asia/Kolkata. The row must show the same
        // instant in the device's default zone and in the local pattern.
        SimpleDateFormat server = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.US), local = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        server.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        view.getChildAt(2).performClick();
        Screens.until(() -> view.getChildCount() > 3 && view.getChildAt(3).findViewById(R.id.tv_time) != null);
        View child = view.getChildAt(3);
        assertEquals(local.format(server.parse(rows[2].get("createdAt").getAsString())), text(child, R.id.tv_time));
        // The withdrawal's detail row hides the transaction id, while the deposit's detail row
        // shows its id and the label beside it.
        assertEquals(View.GONE, child.findViewById(R.id.tv_transection_id).getVisibility());
        view.getChildAt(0).performClick();
        Screens.until(() -> view.getChildAt(1).findViewById(R.id.tv_transection_id) != null);
        assertEquals(": " + rows[0].get("transactionID").getAsString(), text(view.getChildAt(1), R.id.tv_transection_id));
        assertEquals(View.VISIBLE, view.getChildAt(1).findViewById(R.id.transection_label).getVisibility());
    }

    @Test
    public void withdrawalBelowTheLimitsShowsEachCheck() throws Exception {
        MoneySteps.logIn(DEMO);
        Backend.get().setWallet(token(), 500, 600, 50);
        Activity main = walletTab();
        Screens.until(() -> Screens.text(main, R.id.btn_withdraw).equals("WITHDRAW"));
        Screens.click(main, R.id.btn_withdraw);
        Screens.until(() -> dialog().findViewById(R.id.error_text) != null);
        View dialog = dialog();
        // The dialog checks an empty amount and an amount below the minimum of 250 itself, showing
        // each message in its error text.
        for (String[] c : new String[][]{{"", "Please enter amount"}, {"249", "Minimum withdrawal amount is 250.0 rs."}}) {
            ((TextView) dialog.findViewById(R.id.et_withdrawal_amount)).setText(c[0]);
            dialog.findViewById(R.id.btn_paytm).performClick();
            assertEquals(c[1], text(dialog, R.id.error_text));
        }
        ((TextView) dialog.findViewById(R.id.et_withdrawal_amount)).setText("5000");
        dialog.findViewById(R.id.btn_paytm).performClick();
        // 5000 passes the dialog's checks but is more than the 600 of winnings, so it is refused
        // with the maximum amount allowed, and winnings stay at 600.
        Screens.until(() -> shows(main, "Insufficient winnings. You can withdraw up to Rs 600"));
        assertEquals(600, Backend.get().wallet(token())[1], 0);
    }

    @Test
    public void withoutKycAWithdrawalAsksForWinningsThenForKyc() throws Exception {
        MoneySteps.freshUser();
        Activity main = walletTab();
        Screens.click(main, R.id.btn_withdraw);
        // A fresh user has no winnings, so the first press only shows the 250 minimum.
        Screens.until(() -> shows(main, "Minimum Withdrawal Amount is Rs 250. Play & Win more!"));
        // With 300 of winnings the dialog opens, but without KYC it offers a KYC step in place of
        // the add-cash part. Pressing that step starts KYCActivity.
        Backend.get().setWallet(token(), 100, 300, 0);
        Screens.click(main, R.id.btn_withdraw);
        Screens.until(() -> dialog().findViewById(R.id.do_kyc) != null);
        assertEquals(View.GONE, dialog().findViewById(R.id.addcash_layout).getVisibility());
        assertTrue(dialog().findViewById(R.id.do_kyc).isEnabled());
        dialog().findViewById(R.id.do_kyc).performClick();
        assertEquals(KYCActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Waits until a view showing the name appears in the wallet list. It then climbs through that
     * view's parents to the list's direct child, so the returned row is the one that holds the
     * row's own views and takes clicks.
     */
    private static View walletRow(Activity pay, String name) throws Exception {
        RecyclerView wallets = pay.findViewById(R.id.rv_wallets);
        Screens.until(() -> find(wallets, name) != null);
        View row = find(wallets, name);
        while (row.getParent() != wallets) row = (View) row.getParent();
        return row;
    }

    /**
     * The id must belong to a TextView under parent, because the view is cast before its text is
     * read.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
