/*
 * These Robolectric tests walk the money flows from end to end: the wallet tab, adding cash
 * through the payment list and its result screen, managing saved payment options, the transaction
 * list, and withdrawals. Each test builds state through MoneySteps and the in-process Backend,
 * drives real views, and then checks both the screen text and the wallet that Backend reports. The
 * intent meant for the payment SDK is captured with sdk(pay). The static PaymentActivity.gateway
 * decides how that payment ends, and a test replaces it with a lambda when a payment must succeed.
 * Backend.wallet(token()) returns three figures: index 0 is deposited cash, 1 is winnings and 2 is
 * bonus.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import in.dortarix.godel.PaymentActivity;

import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.betalning.manage_payments.ManageBetalning;
import fight.fan.com.fanfight.payment_summary.payment_result_animation.PaymentResult;
import fight.fan.com.fanfight.transaction.TransactionActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static fight.fan.com.fanfight.MoneySteps.DEMO;
import static fight.fan.com.fanfight.MoneySteps.ask;
import static fight.fan.com.fanfight.MoneySteps.card;
import static fight.fan.com.fanfight.MoneySteps.dialog;
import static fight.fan.com.fanfight.MoneySteps.paymentScreen;
import static fight.fan.com.fanfight.MoneySteps.sdk;
import static fight.fan.com.fanfight.MoneySteps.shows;
import static fight.fan.com.fanfight.MoneySteps.tap;
import static fight.fan.com.fanfight.MoneySteps.token;
import static fight.fan.com.fanfight.MoneySteps.walletTab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, adding money through the payment screen, its result, managing payments, transactions, withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /**
     * PaymentActivity.gateway is static, so a paid gateway set by one test would carry into the
     * next test. Putting it back to UNPAID after each test keeps every test starting from a
     * payment that fails.
     */
    @After
    public void billingUnpaidAgain() {
        PaymentActivity.gateway = PaymentActivity.UNPAID;
    }

    /**
     * Worked figures: deposit 500 + winnings 600 + bonus 50 gives the 1150 total. The 1100.0
     * deposit line is deposit plus winnings, without the bonus. Applying TWENTY raises the amount
     * to 250 and gives 40 of bonus, because 20 % of 250 is 50 and the cap is 40.
     */
    @Test
    public void walletTabShowsBalancesLastTransactionAndAppliesACoupon() throws Exception {
        MoneySteps.logIn(DEMO);
        Backend.get().setWallet(token(), 500, 600, 50);
        Activity main = walletTab();
        assertEquals("₹ 1150", Screens.text(main, R.id.tv_wallet_total));
        assertEquals("₹ 50", Screens.text(main, R.id.bounus_amount));
        assertEquals("₹ 1100.0", Screens.text(main, R.id.deposite_amount));
        // The tab's last-transaction card is expected to show entry 0 of walletHistory, read
        // straight from the backend's "me" query.
        JsonObject last = ask("me", "").getAsJsonObject().getAsJsonArray("walletHistory").get(0).getAsJsonObject();
        assertEquals(last.get("header").getAsString(), Screens.text(main, R.id.tv_team_description));
        assertEquals("₹ " + last.get("amount").getAsString(), Screens.text(main, R.id.last_amount));
        // The available-coupons count on the tab must equal the number of coupons that getMeCoupon
        // returns.
        assertEquals(String.valueOf(ask("getMeCoupon", "").getAsJsonArray().size()), Screens.text(main, R.id.tv_available));

        Screens.click(main, R.id.tv_addCoupuns);
        // The coupon panel opens as an overlay on the same activity, so the later coupon steps act
        // on main and not on a new screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.overlay).getVisibility());
        MoneySteps.applyCoupon(main, "TWENTY");
        assertEquals("250", Screens.text(main, R.id.et_amount));
        assertEquals("40.0", Screens.text(main, R.id.tv_bonus));
        assertEquals("USE COUPON : TWENTY", Screens.text(main, R.id.btn_use_coupon));
        Screens.click(main, R.id.btn_use_coupon);
        // Once the coupon is in use, the bonus field shows the coupon code instead of the figure,
        // while the amount stays at 250.
        assertEquals("TWENTY", Screens.text(main, R.id.tv_bonus));
        assertEquals("250", Screens.text(main, R.id.et_amount));

        Screens.click(main, R.id.tv_addcash);
        Activity pay = Screens.next(main);
        assertTrue(pay instanceof BetalningList);
        assertEquals("₹ 250 | Coupon Applied : TWENTY", Screens.text(pay, R.id.tv_amount));
    }

    /**
     * The default UNPAID gateway makes this card payment fail. The test checks that the failed
     * attempt still creates the order, records payment_success as "false" and leaves all three
     * wallet figures exactly as they were, with a tolerance of 0.
     */
    @Test
    public void addingMoneyByCardEndsUnpaidAndLeavesTheWalletAsItWas() throws Exception {
        MoneySteps.freshUser();
        double[] before = Backend.get().wallet(token());
        Activity pay = paymentScreen(walletTab(), "100");
        assertEquals("₹ 100", Screens.text(pay, R.id.tv_amount));
        card(pay, "4111111111111111", "12", "30", "123");
        Screens.click(pay, R.id.btn_add_card_and_proceed);
        Intent request = sdk(pay);
        // The SDK request must carry the order id the backend issued for this attempt, so that the
        // order and the payment can be matched.
        assertEquals(Backend.get().lastOrderId(token()), request.getStringExtra("order_id"));
        assertEquals("in.dortarix.godel", request.getStringExtra("service"));
        assertEquals("100", request.getStringExtra("amount"));
        Activity result = Screens.next(pay);
        Screens.until(() -> Screens.text(result, R.id.message).equals("TRANSACTION FAILED."));
        // The failure screen closes itself, so backTo can return to the payment list.
        Screens.until(result::isFinishing);
        assertEquals("false", PreferenceManager.getFanFightManager().getString("payment_success", null));
        assertArrayEquals(before, Backend.get().wallet(token()), 0);

        // Back on the payment screen the card is saved: paying with it asks for its CVV, then goes to the gateway again.
        MoneySteps.backTo(pay);
        RecyclerView cards = pay.findViewById(R.id.rv_cards);
        // The saved-card list fills in later, so the test waits for exactly one row: the card
        // entered above was kept even though its payment failed.
        Screens.until(() -> cards.getChildCount() == 1);
        View saved = cards.getChildAt(0);
        // The masked form keeps the first four and last four digits and hides the middle eight.
        assertEquals("4111-XXXX-XXXX-1111", ((TextView) saved.findViewById(R.id.tv_prefferde_paymnet_card_number)).getText().toString());
        tap(saved, "4111-XXXX-XXXX-1111");
        // Tapping the saved card opens its pay button, whose label carries the 100 entered
        // earlier.
        assertEquals("ADD ₹ 100", ((TextView) saved.findViewById(R.id.btn_pay)).getText().toString());
        saved.findViewById(R.id.btn_pay).performClick();
        Screens.until(() -> shows(pay, "Please enter CVV number."));
        ((TextView) saved.findViewById(R.id.et_preffered_cvv)).setText("321");
        saved.findViewById(R.id.btn_pay).performClick();
        String order = sdk(pay).getStringExtra("order_id");
        assertEquals(Backend.get().lastOrderId(token()), order);
        // The second attempt is also unpaid, so its result screen opens and the wallet must still
        // match the starting figures.
        assertTrue(Screens.next(pay) instanceof PaymentResult);
        assertArrayEquals(before, Backend.get().wallet(token()), 0);
    }

    /**
     * One payment screen is used for four methods in turn. Every method must start the SDK with an
     * order of its own, and none of them may credit the wallet.
     */
    @Test
    public void netBankingUpiAndAWalletEachCreateAnOrderAndStartThePaymentSdk() throws Exception {
        MoneySteps.freshUser();
        Activity pay = paymentScreen(walletTab(), "150");
        String[] orders = new String[4];

        tap(pay.findViewById(R.id.rv_banks), "Harbour Bank");
        Intent request = sdk(pay);
        orders[0] = request.getStringExtra("order_id");
        assertEquals("in.dortarix.godel", request.getStringExtra("service"));

        Screens.type(pay, R.id.et_upi, "asha.rao@okbank");
        Screens.click(pay, R.id.btn_upi);
        orders[1] = sdk(pay).getStringExtra("order_id");

        Screens.click(pay, R.id.btnallupiapp);
        request = sdk(pay);
        orders[2] = request.getStringExtra("order_id");
        // Paying through any UPI app goes to a different SDK service than the other methods, and
        // its payload names the upiTxn operation.
        assertEquals("in.dortarix.ec", request.getStringExtra("service"));
        assertTrue(request.getStringExtra("payload").contains("\"opName\":\"upiTxn\""));

        tap(pay.findViewById(R.id.rv_wallets), "MobiKwik");
        orders[3] = sdk(pay).getStringExtra("order_id");

        // Every order id starts with ORD. Putting the four ids into a set must keep all four,
        // which proves no order id was reused.
        for (String order : orders) assertTrue(order != null && order.startsWith("ORD"));
        assertEquals(4, new java.util.HashSet<>(java.util.Arrays.asList(orders)).size());
        assertEquals(orders[3], Backend.get().lastOrderId(token()));
        // Each of the four SDK launches queues one result screen, so one next() call is made per
        // order.
        for (int i = 0; i < orders.length; i++) assertTrue(Screens.next(pay) instanceof PaymentResult);
        assertEquals("false", PreferenceManager.getFanFightManager().getString("payment_success", null));
        // A fresh user starts with a bonus of 50 and a deposit of 0, and the four unpaid attempts
        // change neither.
        assertEquals(50, Backend.get().wallet(token())[2], 0);
        assertEquals(0, Backend.get().wallet(token())[0], 0);
    }

    @Test
    public void aPaidPaymentShowsSuccessAndTheWalletHoldsTheCashAndCouponBonus() throws Exception {
        MoneySteps.freshUser();
        // This gateway marks the order paid in the backend first and then answers RESULT_OK, with
        // a status URL whose query holds success=true, the same way the SDK answers.
        PaymentActivity.gateway = request -> {
            Backend.get().payOrder(request.getStringExtra("order_id"));
            return new PaymentActivity.Outcome(Activity.RESULT_OK, "{\"status\":\"https://shop.example/?staus=checking&success=true\"}");
        };
        Activity main = walletTab();
        Screens.click(main, R.id.tv_addCoupuns);
        MoneySteps.applyCoupon(main, "MORE10");
        Activity pay = paymentScreen(main, "300");
        assertEquals("₹ 300 | Coupon Applied : MORE10", Screens.text(pay, R.id.tv_amount));
        card(pay, "5555555555554444", "10", "35", "456");
        Screens.click(pay, R.id.btn_add_card_and_proceed);
        sdk(pay);
        // On an OK answer from the SDK the payment list finishes itself instead of waiting for the
        // user to go back.
        assertTrue(pay.isFinishing());
        Activity result = Screens.next(pay);
        Screens.until(() -> Screens.text(result, R.id.message).equals("PAYMENT SUCCESSFUL."));
        // Worked figures: the cash deposit is 300. MORE10 gives 10 % of 300, which is 30, added to
        // the fresh user's bonus of 50, so the bonus becomes 80. The total is 300 + 0 + 80 = 380.
        assertArrayEquals(new double[]{300, 0, 80}, Backend.get().wallet(token()), 0);

        MoneySteps.backTo(main);
        Screens.until(() -> shows(main, "Cash Added to your wallet successfully.") && Screens.text(main, R.id.tv_wallet_total).equals("₹ 380"));
        // The coupon bonus of 30 is recorded as the newest history entry, after the deposit
        // itself.
        assertEquals("Bonus", Screens.text(main, R.id.tv_team_description));
        assertEquals("₹ 30", Screens.text(main, R.id.last_amount));
    }

    /**
     * The tall screen qualifier gives the contest details room to lay out its team rows, so
     * getChildAt(0) finds a laid-out row.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void aPaidPaymentLetsTheJoinThatWaitedOnItGoThrough() throws Exception {
        MoneySteps.freshUser();
        // With an empty wallet, joining the contest must first ask the user to add its 49 fee.
        Backend.get().setWallet(token(), 0, 0, 0);
        String team = MoneySteps.team();
        PaymentActivity.gateway = request -> {
            Backend.get().payOrder(request.getStringExtra("order_id"));
            return new PaymentActivity.Outcome(Activity.RESULT_OK, "{\"status\":\"https://shop.example/?staus=checking&success=true\"}");
        };
        Activity details = MoneySteps.contestDetails("Mega Contest");
        ((RecyclerView) details.findViewById(R.id.old_team_recycler_view)).getChildAt(0).findViewById(R.id.join_contest_button).performClick();
        Screens.until(() -> shows(dialog(), "ADD ₹ 49"));
        tap(dialog(), "ADD ₹ 49");
        Activity pay = Screens.next(details);
        RecyclerView banks = pay.findViewById(R.id.rv_banks);
        Screens.until(() -> banks.getChildCount() > 0);
        assertEquals("₹ 49.0", Screens.text(pay, R.id.tv_amount));
        tap(banks, "State Bank");
        sdk(pay);
        Activity result = Screens.next(pay);
        // The join waits for this payment, so a successful result is what lets it go ahead.
        Screens.until(() -> Screens.text(result, R.id.message).equals("PAYMENT SUCCESSFUL."));

        MoneySteps.backTo(details);
        Screens.until(() -> MoneySteps.joined().contains(team));
        // The 49 that was added is spent on the join, so the deposit ends at 0 again.
        assertEquals(0, Backend.get().wallet(token())[0], 0);
    }

    @Test
    public void managePaymentsListsTheSavedCardAndLinkedWalletAndRemovesThem() throws Exception {
        MoneySteps.freshUser();
        Activity main = walletTab();
        Activity pay = paymentScreen(main, "100");
        // This 15-digit card takes a 4-digit CVV. The card is saved even though its payment stays
        // unpaid, and that saved card is what the manage screen lists.
        card(pay, "378282246310005", "08", "31", "1234");
        Screens.click(pay, R.id.btn_add_card_and_proceed);
        sdk(pay);
        MoneySteps.linkPaytm(pay);

        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4).select();
        // Selecting a tab does not switch the screen at once, so the looper is pumped before the
        // Manage Payments entry is searched for.
        Screens.pump(300);
        tap(main.getWindow().getDecorView(), "Manage Payments");
        Activity manage = Screens.next(main);
        assertTrue(manage instanceof ManageBetalning);
        RecyclerView cards = manage.findViewById(R.id.rv_saved_cards), wallets = manage.findViewById(R.id.rv_linked_wallets);
        Screens.until(() -> cards.getChildCount() == 1 && wallets.getChildCount() == 1);
        assertTrue(shows(cards, "3782-XXXX-XXXX-0005"));
        assertTrue(shows(wallets, "Paytm"));

        tap(cards, "Delete");
        tap(dialog(), "Yes");
        Screens.until(() -> cards.getChildCount() == 0);
        // After the last card is deleted the card header stays visible, and the backend's cardList
        // is empty as well.
        assertEquals(View.VISIBLE, manage.findViewById(R.id.card_head).getVisibility());
        assertEquals(0, ask("getAllTXNList", "").getAsJsonObject().getAsJsonArray("cardList").size());

        tap(wallets, "Unlink");
        tap(dialog(), "Yes");
        // Once no saved option is left, the screen shows a dialog saying so. Every wallet in the
        // backend must then be marked as not linked.
        Screens.until(() -> shows(dialog(), "No Saved payment option found."));
        assertEquals(0, wallets.getChildCount());
        for (com.google.gson.JsonElement w : ask("getAllTXNList", "").getAsJsonObject().getAsJsonArray("wList"))
            assertTrue(!w.getAsJsonObject().get("linked").getAsBoolean());
    }

    /**
     * The adapter holds one item for each history entry. Clicking a row inserts a detail row just
     * after it, so the count grows by one, and clicking the same row again removes the detail row.
     */
    @Test
    public void allTransactionsListTheHistoryAsExpandableRows() throws Exception {
        MoneySteps.logIn(DEMO);
        Activity main = walletTab();
        main.findViewById(R.id.tv_view_all_transection).performClick();
        Activity list = Screens.next(main);
        assertTrue(list instanceof TransactionActivity);
        JsonArray history = ask("me", "").getAsJsonObject().getAsJsonArray("walletHistory");
        RecyclerView rows = list.findViewById(R.id.transaction_recycler_view);
        Screens.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.transection_type) != null);
        assertEquals(history.size(), rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        JsonObject row = history.get(0).getAsJsonObject();
        assertEquals(row.get("header").getAsString(), ((TextView) first.findViewById(R.id.transection_type)).getText().toString());
        first.performClick();
        Screens.until(() -> rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(R.id.tv_summary) != null);
        assertEquals(history.size() + 1, rows.getAdapter().getItemCount());
        // The detail row shows the entry's description with a ": " prefix.
        assertEquals(": " + row.get("description").getAsString(), ((TextView) rows.getChildAt(1).findViewById(R.id.tv_summary)).getText().toString());
        first.performClick();
        Screens.until(() -> rows.getAdapter().getItemCount() == history.size());
    }

    /**
     * Worked figures: 300 of the 600 winnings are sent to the bank, which leaves 300 and one
     * pending request. Cancelling puts the 300 back, so winnings return to 600 and no request is
     * left.
     */
    @Test
    public void withdrawWinningsThenCancelThePendingWithdrawal() throws Exception {
        MoneySteps.logIn(DEMO);
        Backend.get().setWallet(token(), 500, 600, 50);
        Activity main = walletTab();
        // The withdraw button's label depends on whether a request is pending, so the test waits
        // for it to show WITHDRAW before clicking.
        Screens.until(() -> Screens.text(main, R.id.btn_withdraw).equals("WITHDRAW"));
        Screens.click(main, R.id.btn_withdraw);
        Screens.until(() -> shows(dialog(), "Minimum withdraw amount : Rs 250.0"));
        ((TextView) dialog().findViewById(R.id.et_withdrawal_amount)).setText("300");
        dialog().findViewById(R.id.btn_bank).performClick();
        Screens.until(() -> shows(main, "Withdrawal request of Rs 300 to BANK received")
                && Screens.text(main, R.id.btn_withdraw).equals("CANCEL WITHDRAW"));
        assertEquals(300, Backend.get().wallet(token())[1], 0);
        assertEquals(1, ask("getWithdrawalRequestForUser", "").getAsJsonArray().size());

        Screens.click(main, R.id.btn_withdraw);
        assertTrue(shows(dialog(), "Are you sure you want to cancel your withdrawal for Rs. 300 ?"));
        dialog().findViewById(R.id.btnyes).performClick();
        Screens.until(() -> shows(main, "Withdrawal of Rs 300 cancelled, amount returned to your winnings")
                && Screens.text(main, R.id.btn_withdraw).equals("WITHDRAW"));
        assertEquals(600, Backend.get().wallet(token())[1], 0);
        assertEquals(0, ask("getWithdrawalRequestForUser", "").getAsJsonArray().size());
    }
}
