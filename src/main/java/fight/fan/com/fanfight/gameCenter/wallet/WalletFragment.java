/*
 * Runs the wallet screen: it shows balances and the latest transaction, takes an add-cash amount
 * with an optional coupon bonus, and starts or cancels withdrawals. The layout is bound in
 * onCreateView, but listeners, the pager indicator and the coupon bottom sheet are set up in init,
 * which runs 300 ms later. A WalletActivityPresenter fetches wallet data, last transaction,
 * withdrawal status, user details and coupon count, and the results come back through the
 * WalletViewInterface callbacks. Coupon picks arrive in onCouponSelected, which fills fields that
 * the amount TextWatcher and showBonusText read again. Add cash saves an AddMoneyDetails object
 * and the amount to preferences before opening BetalningList. Withdraw fetches the user's JSON
 * through a presenter bound as MeInterface, and getMeResponce then opens the withdrawal dialog,
 * shows a low-winnings message, or opens a dialog listing unmet requirements.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.xizzhu.simpletooltip.ToolTipView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.gameCenter.wallet.adapter.UltraPagerAdapter;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.transaction.TransactionActivity;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeData;
import fight.fan.com.fanfight.web_services.model.WalletHistory;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletFragment extends Fragment implements WalletViewInterface, View.OnClickListener, MeInterface {
    View view;
    @BindView(R.id.wallet_layout)
    FrameLayout wallet_layout;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_hundred)
    TextView tvHundred;
    @BindView(R.id.tv_two_hundred)
    TextView tvTwoHundred;
    @BindView(R.id.tv_fivehundred)
    TextView tvFivehundred;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.tv_addcash)
    TextView tvAddcash;
    @BindView(R.id.tv_view_all_transection)
    CardView tvViewAllTransection;
    @BindView(R.id.tv_team_description)
    TextView tvTeamDescription;
    @BindView(R.id.last_amount)
    TextView lastAmount;
    //Bonus Layout
    @BindView(R.id.tv_addCoupuns)
    TextView addCoupuns;
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.available)
    TextView available;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.Rs)
    TextView Rs;
    @BindView(R.id.bonus)
    TextView bonus;
    @BindView(R.id.btn_use_coupon)
    Button btnUseCoupon;
    @BindView(R.id.bonuslayout)
    RelativeLayout bonuslayout;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    //Bonus Layout
    @BindView(R.id.overlay)
    LinearLayout overlay;
    /**
     * Created in setBonusList from bonuslayout; showBonusList and hideBonusList use it directly,
     * so setBonusList has to run before either of them.
     */
    public BottomSheetBehavior bonusListBottomSheet;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.header_iv)
    ImageView header_iv;
    @BindView(R.id.ivclose)
    ImageView ivclose;
    @BindView(R.id.wblable)
    TextView wblable;
    @BindView(R.id.withdrawal_balance)
    TextView withdrawalBalance;
    @BindView(R.id.iv_withdrawal)
    ImageView ivWithdrawal;
    @BindView(R.id.deposite_amount)
    TextView depositeAmount;
    @BindView(R.id.iv_deposit_amount)
    ImageView ivDepositAmount;
    @BindView(R.id.bounus_amount)
    TextView bounusAmount;
    @BindView(R.id.iv_bonus_amount)
    ImageView ivBonusAmount;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_wallet_total)
    TextView tvWalletTotal;
    /**
     * Read from preferences in both onResume and init; sent as the "token" field of the withdrawal
     * eligibility request.
     */
    String userToken;
    @BindView(R.id.rv_bonus)
    RecyclerView rvBonus;
    /**
     * The last coupon passed to onCouponSelected; the amount TextWatcher recomputes the bonus from
     * it while couponSelected is true.
     */
    GetMeCoupons getMeCouponsData;
    /**
     * amountWithDiscount holds the amount text after onCouponSelected has adjusted it, and
     * btnUseCoupon writes it back. transectionId and withdrawAmount come from setWithDrawalStatus
     * and feed the cancel dialog.
     */
    private String amountWithDiscount, couponCode, couponID, transectionId, withdrawAmount;
    /**
     * Reassigned each time the reject dialog is built, so the info icon listeners reveal rows of
     * the dialog currently shown.
     */
    private RelativeLayout tv_info_kyc, tv_info_money;
    /**
     * A value of 0.0 in either bound means no coupon is active; the TextWatcher only recomputes
     * the bonus when both are nonzero.
     */
    Double getAmountMin = 0.0;
    Double getAmountMax = 0.0;
    /**
     * Replaced with an empty object in onResume and when a coupon is deselected, which drops any
     * coupon id and code; onCouponSelected and btnUseCoupon fill those in, and add-cash saves the
     * object to preferences.
     */
    AddMoneyDetails addMoneyDetails = new AddMoneyDetails();
    /**
     * Set by setCouponsCount; showBonusList opens the sheet only when it is above zero, and the
     * pager is hidden otherwise.
     */
    private int availableCoupons = 0;
    private WalletActivityPresenter walletActivityPresenter;
    /**
     * Smallest deposit accepted by checkAmountValidation; amounts below it are rejected.
     */
    private Double validAmount = 10.0;
    private Me meData;
    private double bonuss;
    /**
     * Mirrors the flag from the latest onCouponSelected call; the TextWatcher checks it before
     * recalculating the bonus.
     */
    private Boolean couponSelected = false;
    public static ToolTipView toolTipView;

    /**
     * Filled from withdrawalAccess.withdrawLimit in getMeResponce; it stays 0 until the first
     * response, and the withdrawal dialog uses it for both its label and its check.
     */
    private float mimWithdrawAmount;

    /**
     * Both objects are parsed in getMeResponce before showWithdrawalRejectDialog can run, and that
     * dialog reads them for its deposit and KYC rows.
     */
    JSONObject withdrawalAccess;
    JSONObject kycobj;

    /**
     * Deposit still required before withdrawal, computed in showWithdrawalRejectDialog; the
     * dialog's add-money button reads it when clicked.
     */
    float moneyneedtoADD = 0.0F;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates and binds the layout right away, then posts init to run 300 ms later. If the
     * fragment has lost its activity by then, init is skipped. A NullPointerException during init
     * is swallowed, so a failure partway leaves later listeners unset.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_wallet, container, false);
        ButterKnife.bind(WalletFragment.this, view);

        // onResume can run before this fires, so its presenter requests may go out first; init
        // then creates another presenter and sends the same requests again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getActivity() != null)
                        init();
                } catch (NullPointerException e) {

                }

            }
        }, 300);
        return view;

    }

    /**
     * Refreshes the screen each time it becomes visible: it clears any chosen coupon, creates a
     * fresh presenter and requests all five data sets again, so results from this presenter
     * overwrite what the views held before.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A one-shot flag set elsewhere: it is cleared right after the message is shown, so the
        // toast appears once per successful payment.
        if (MyApplication.showWaletmessage) {
            ShowMessages.showSuccsessMessage("Cash Added to your wallet successfully.", getActivity());
            MyApplication.showWaletmessage = false;
        }
        // -1 means no pager position is stored; onCouponSelected restores the pager position only
        // when this value is above -1.
        PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", -1).save();
        addMoneyDetails = new AddMoneyDetails();
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        // The cast sets the static type of this, which decides the constructor chosen when more
        // than one accepts the fragment; getWithdrawRequestAbleData casts to MeInterface instead.
        walletActivityPresenter = new WalletActivityPresenter(getActivity(), (WalletViewInterface) this);
        walletActivityPresenter.getWalletData();
        walletActivityPresenter.getLastTransection();
        walletActivityPresenter.getWithDrawalRequestStatus();
        walletActivityPresenter.getUserDetails();
        walletActivityPresenter.getCouponsCount();
        tvBonus.setVisibility(View.GONE);
        bonus.setVisibility(View.GONE);
        // Zeroing both bounds turns off the TextWatcher's coupon branch until a new coupon is
        // chosen.
        getAmountMin = 0.0;
        getAmountMax = 0.0;
        btnUseCoupon.setText("");
        couponCode = "";
        couponID = "";
        // When the wallet is tab 2 of its host, the host's toolbar and banner are hidden;
        // getActivity() may be null here, and the resulting exception is caught and logged.
        if (PreferenceManager.getFanFightManager().getInt("selected_fragment", 0) == 2) {
            try {
                getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
                getActivity().findViewById(R.id.bannerback).setVisibility(View.GONE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Sets up everything that needs the bound views: close button, coupon pager, bottom sheet,
     * amount watcher, add-cash, coupon, quick-amount, withdraw and tooltip listeners. It also
     * prefills the amount and logs a "wallet" analytics event.
     */
    void init() {
        Glide.with(this).load(R.drawable.my_contest_header).into(header_iv);
        // The close icon appears only when WalletActivity.closeFlag is exactly "true", ignoring
        // case; null or any other value hides it.
        if (WalletActivity.closeFlag != null) {
            if (WalletActivity.closeFlag.equalsIgnoreCase("true")) {
                ivclose.setVisibility(View.VISIBLE);
            } else {
                ivclose.setVisibility(View.GONE);
            }
        } else {
            ivclose.setVisibility(View.GONE);
        }
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    WalletActivity.closeFlag = "false'";
                    Others.hideKeyboard(getActivity());
                    getActivity().finish();
                }
            }
        });
        // initIndicator must run before getIndicator is configured, and build() at the end applies
        // the settings; the 5 dp radius is converted to pixels for the current screen density.
        ultraViewpager.initIndicator();
        //设置indicator样式
        ultraViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#2971a8"))
                .setNormalColor(Color.parseColor("#f7f7f7"))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

//设置indicator对齐方式
        ultraViewpager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
//构造indicator，绑定viewpager
        ultraViewpager.getIndicator().build();

        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewpager.setMultiScreen(0.6f);//设置一个page宽度占屏幕宽度的比例
        ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());//设置缩放效果


        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        // Replaces the presenter that onResume created; later calls such as payTmWitdrawal and
        // cancelWithdrawal go through whichever instance was assigned last.
        walletActivityPresenter = new WalletActivityPresenter(getActivity(), (WalletViewInterface) this);
        walletActivityPresenter.getWalletData();
        // Must run before any click can reach showBonusList or hideBonusList, since both use the
        // sheet behaviour created here.
        setBonusList();

        walletActivityPresenter.getCouponsCount();
        walletActivityPresenter.getLastTransection();
        walletActivityPresenter.getWithDrawalRequestStatus();
        walletActivityPresenter.getUserDetails();
        // Hides the soft keyboard using the wallet layout's window token before the coupon sheet
        // expands over the form.
        addCoupuns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(wallet_layout.getWindowToken(), 0);
                showBonusList();
            }
        });
        // The overlay tap and the close icon both hide the overlay and the sheet; the sheet
        // callback also hides the overlay when the sheet is swiped away.
        view.findViewById(R.id.overlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.overlay).setVisibility(View.GONE);
                hideBonusList();

            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.overlay).setVisibility(View.GONE);
                hideBonusList();
            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves the cursor to the end, including after setText calls made by coupon
                // selection and the quick-amount buttons.
                Selection.setSelection(etAmount.getText(), s.length());
                // Non-empty text gives the add-cash button the green style; empty text greys it
                // out but does not disable it.
                if (s.length() > 0) {
                    tvAddcash.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvAddcash.setBackgroundColor(getActivity().getResources().getColor(R.color.new_green));

                    // Runs only when tvBonus has text and a coupon range is set. It fires a
                    // "manual_enter" analytics event on every change, so typing "250" one digit at
                    // a time logs three events.
                    if (tvBonus.getText().length() > 0 && getAmountMin != 0.0 && getAmountMax != 0.0) {
                        Map<String, Object> eventWalletchips = new HashMap<>();
                        eventWalletchips.put("device_id", Others.getDeviceId(getActivity()));
                        eventWalletchips.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                        eventWalletchips.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                        AppsFlyerLib.getInstance().trackEvent(getContext(), "manual_enter", eventWalletchips);

                        tvAddcash.setEnabled(true);

                        tvBonus.setVisibility(View.VISIBLE);
                        tvAddcash.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvAddcash.setBackgroundColor(getActivity().getResources().getColor(R.color.new_green));
                        // showBonusText parses the current field text as a number and rewrites
                        // tvBonus with the bonus for that amount.
                        if (couponSelected) {
                            showBonusText(getMeCouponsData);
                        }
                    }
                } else {
                    tvAddcash.setTextColor(Color.parseColor("#dcd8d8"));
                    tvAddcash.setBackgroundColor(Color.parseColor("#e3e3e3"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Validates the amount, fills AddMoneyDetails (blank team and pool ids, with the coupon id
        // and code set earlier if any), and stores it in preferences for the payment screen to
        // read. The analytics call after startActivity still runs, because starting an activity
        // does not stop this method.
        tvAddcash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    if (checkAmountValidation(etAmount.getText().toString())) {
                        Map<String, Object> eventAddCash = new HashMap<>();
                        eventAddCash.put("device_id", Others.getDeviceId(getActivity()));
                        eventAddCash.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                        eventAddCash.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                        AppsFlyerLib.getInstance().trackEvent(getContext(), "add_cash_wallet", eventAddCash);
                        addMoneyDetails.setAmount(etAmount.getText().toString());
                        addMoneyDetails.setActivityName("wallet");
                        addMoneyDetails.setTeamID("");
                        addMoneyDetails.setPoolID("");
                        addMoneyDetails.setPoolMatchFeedID("");
                        // tvBonus can hold a computed bonus or, after btnUseCoupon, the coupon
                        // code. For example, a code such as a word passes this test, while a
                        // computed bonus of zero shown as "0.00" turns the coupon flag off.
                        if (tvBonus.getText() != null && !tvBonus.getText().toString().equals("0.00") && !tvBonus.getText().toString().equals("0") && !tvBonus.getText().toString().equals("0.0")) {
                            addMoneyDetails.setShowCoupon(true);
                        } else {
                            addMoneyDetails.setShowCoupon(false);
                        }
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
                        // This saved amount prefills the field the next time init runs.
                        PreferenceManager.getFanFightManager().addString("last_added_amount", etAmount.getText().toString()).save();
                        getActivity().startActivity(new Intent(getActivity(), BetalningList.class));

                        CleverTapEvents.addCashLiteApp(addMoneyDetails.getAmount(), addMoneyDetails.getCouponID(), addMoneyDetails.getCouponCode(), getActivity());
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }
        });

        // Applies the coupon picked in the pager: it copies the code and id into AddMoneyDetails,
        // restores the adjusted amount, and puts the code into tvBonus so the TextWatcher's coupon
        // branch keeps running.
        btnUseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMoneyDetails.setCouponID(couponID);
                addMoneyDetails.setCouponCode(couponCode);
                etAmount.setText(amountWithDiscount);
                tvBonus.setText(couponCode);
                tvBonus.setVisibility(View.VISIBLE);
                hideBonusList();
            }
        });

        // First visit defaults to 100; after that the last amount sent to payment is restored as
        // stored, for example "350.0".
        if (PreferenceManager.getFanFightManager().getString("last_added_amount", null) == null) {
            etAmount.setText("100");
        } else {
            etAmount.setText(PreferenceManager.getFanFightManager().getString("last_added_amount", null));
        }

        tvHundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.Pulse)
                        .duration(400)
                        .playOn(tvHundred);

                Map<String, Object> eventAddCash = new HashMap<>();
                eventAddCash.put("device_id", Others.getDeviceId(getActivity()));
                eventAddCash.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                AppsFlyerLib.getInstance().trackEvent(getContext(), "recommended_amount_added", eventAddCash);

                // Adds to the current amount rather than replacing it: "150" becomes "250.0", and
                // an empty field becomes "100".
                etAmount.setText(fastAddCashOption(etAmount.getText().toString(), "100"));
            }
        });
        tvTwoHundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.Pulse)
                        .duration(400)
                        .playOn(tvTwoHundred);

                Map<String, Object> eventAddCash = new HashMap<>();
                eventAddCash.put("device_id", Others.getDeviceId(getActivity()));
                eventAddCash.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                AppsFlyerLib.getInstance().trackEvent(getContext(), "recommended_amount_added", eventAddCash);


                etAmount.setText(fastAddCashOption(etAmount.getText().toString(), "200"));
            }
        });
        tvFivehundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.Pulse)
                        .duration(400)
                        .playOn(tvFivehundred);


                Map<String, Object> eventAddCash = new HashMap<>();
                eventAddCash.put("device_id", Others.getDeviceId(getActivity()));
                eventAddCash.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                AppsFlyerLib.getInstance().trackEvent(getContext(), "recommended_amount_added", eventAddCash);

                etAmount.setText(fastAddCashOption(etAmount.getText().toString(), "500"));
            }
        });
        // The button label is the status text from setWithDrawalStatus. "WITHDRAW" in any case
        // starts the eligibility check, and any other label opens the cancel dialog for the
        // pending request.
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    if (btnWithdraw.getText().toString().equalsIgnoreCase("WITHDRAW")) {

                        getWithdrawRequestAbleData();


                    } else {
                        showCancelWithdrawalDialog();
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }

            }
        });
        tvViewAllTransection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TransactionActivity.class));
            }
        });

        ivBonusAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three tooltips share id 101 and close after 10000 ms; they differ in text
                // and in the close-policy flags.
                Tooltip.Builder tooltip = new Tooltip.Builder(101)
                        .anchor(v, Tooltip.Gravity.BOTTOM)
                        .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, false), 10000)
                        .text("Money that you can use to join any bonus contest.")
                        .fitToScreen(true)
                        .withArrow(true)
                        .withStyleId(R.style.ToolTipLayoutDefaultStyle_Custom1)
                        .withOverlay(true)
                        .build();
                Tooltip.make(getActivity(), tooltip)
                        .show();
            }
        });
        ivDepositAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tooltip.Builder tooltip = new Tooltip.Builder(101)
                        .anchor(v, Tooltip.Gravity.BOTTOM)
                        .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, true)
                                .outsidePolicy(true, true), 10000)
                        .text("Money deposited by you that you can use to join any contest but can't withdraw.")
                        .fitToScreen(true)
                        .withArrow(true)
                        .withStyleId(R.style.ToolTipLayoutDefaultStyle_Custom1)
                        .withOverlay(true)
                        .build();
                Tooltip.make(getActivity(), tooltip)
                        .show();
            }
        });
        ivWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tooltip.Builder tooltip = new Tooltip.Builder(101)
                        .anchor(v, Tooltip.Gravity.BOTTOM)
                        .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, true)
                                .outsidePolicy(true, true), 10000)
                        .fitToScreen(true)
                        .text("Money that you can withdraw or re-use to join any contests.")
                        .fitToScreen(true)
                        .withArrow(true)
                        .withStyleId(R.style.ToolTipLayoutDefaultStyle_Custom1)
                        .withOverlay(true)
                        .build();
                Tooltip.make(getActivity(), tooltip)
                        .show();
            }
        });


        // Logged once for each init call, which means once for each time the fragment's view is
        // created.
        Map<String, Object> eventMatchList = new HashMap<>();
        eventMatchList.put("device_id", Others.getDeviceId(getActivity()));
        eventMatchList.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        AppsFlyerLib.getInstance().trackEvent(getContext(), "wallet", eventMatchList);
    }

    /**
     * Requests the user's profile with blank state and country; the presenter is bound as
     * MeInterface, so the reply arrives in getMeResponce, which decides the withdrawal path.
     */
    private void getWithdrawRequestAbleData() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("state", "");
            jsonObject.put("country_code", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new WalletActivityPresenter(getActivity(), (MeInterface) this).getMeData(jsonObject);
    }

    @Override
    public void onClick(View v) {
        view.getId();
    }

    /**
     * The deposit label shows userTotalDeposit plus the parsed userTotalWinnings string, rounded
     * to at most two decimals. US symbols keep the decimal point a dot, so parseDouble reads the
     * formatted text in any locale. For example, 100 + 20.5 shows 120.5, and 100 + 20 shows 120.0.
     * A NullPointerException, such as from a detached fragment, leaves the labels unchanged.
     */
    @Override
    public void setWalletData(Me data) {
        try {
            double totalDeposit = 0.0;
            double totalBalance = 0.0;
            totalDeposit = data.getUserTotalDeposit() + Double.parseDouble(data.getUserTotalWinnings());
            DecimalFormat df2 = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            totalBalance = Double.parseDouble(df2.format(totalDeposit));


            tvWalletTotal.setText(getActivity().getResources().getString(R.string.Rss, data.getWalletTotal()));
            bounusAmount.setText(getActivity().getResources().getString(R.string.Rss, String.valueOf(data.getUserTotalBonus())));
            depositeAmount.setText(getActivity().getResources().getString(R.string.Rss, String.valueOf(totalBalance)));
        } catch (NullPointerException e) {

        }
    }

    /**
     * A count of zero or less hides the coupon pager.
     */
    @Override
    public void setCouponsCount(int data) {
        availableCoupons = data;
        tvAvailable.setText(String.valueOf(data));
        if (this.availableCoupons <= 0) {
            ultraViewpager.setVisibility(View.GONE);

        } else {
            ultraViewpager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLastTransection(List<WalletHistory> walletHistories) {
        if (getActivity() != null) {
            try {
                if (walletHistories.size() > 0) {
                    if (getActivity().getResources().getString(R.string.Rss, String.valueOf(walletHistories.get(0).getHeader())).equals("withdraw-cancelled")) {
                        lastAmount.setText(getActivity().getResources().getString(R.string.Rss, String.valueOf(walletHistories.get(0).getAmount())).replace("-", ""));
                    } else {
                        // Only the first history entry is shown. For a "withdraw-cancelled" header
                        // the minus sign becomes a plus, so "Rs -200" is shown as "Rs +200".
                        if (String.valueOf(walletHistories.get(0).getHeader()).toString().equals("withdraw-cancelled")) {
                            lastAmount.setText(getActivity().getResources().getString(R.string.Rss, String.valueOf(walletHistories.get(0).getAmount())).replace("-", "+"));
                        } else {
                            lastAmount.setText(getActivity().getResources().getString(R.string.Rss, String.valueOf(walletHistories.get(0).getAmount())));
                        }

                        // The colour follows the final text: any "-" turns it red, otherwise
                        // green.
                        if (lastAmount.getText().toString().contains("-")) {
                            lastAmount.setTextColor(getActivity().getResources().getColor(R.color.new_dark_red));
                        } else {
                            lastAmount.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                        }
                        tvTeamDescription.setText(walletHistories.get(0).getHeader());
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Makes the coupon sheet hideable and starts it hidden. The callback's view parameter shadows
     * the field, which is why the overlay lookup goes through WalletFragment.this.view.
     */
    @Override
    public void setBonusList() {
        bonusListBottomSheet = BottomSheetBehavior.from(bonuslayout);
        bonusListBottomSheet.setHideable(true);
        bonusListBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bonusListBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    WalletFragment.this.view.findViewById(R.id.overlay).setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * Opens the sheet and the dimming overlay when at least one coupon exists; otherwise it shows
     * a no-coupon message.
     */
    @Override
    public void showBonusList() {
        if (availableCoupons > 0) {
            bonusListBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            view.findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        } else if (availableCoupons <= 0) {
            ShowMessages.showErrorMessage("No coupon available.", getActivity());
        } else {
            ShowMessages.showErrorMessage("Please enter amount.", getActivity());
        }
    }

    @Override
    public void hideBonusList() {
        bonusListBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        view.findViewById(R.id.overlay).setVisibility(View.GONE);
    }

    /**
     * Builds a new pager adapter for the list and hands this fragment to it.
     */
    @Override
    public void setCouponList(List<GetMeCoupons> list) {

        UltraPagerAdapter adapter = new UltraPagerAdapter(true, list, this);
        ultraViewpager.setAdapter(adapter);

    }

    /**
     * On selection it stores the coupon range, code and id, adjusts the amount, and computes the
     * bonus. couponSelected, getMeCouponsData and the bounds are set before etAmount.setText, so
     * the TextWatcher triggered by setText already sees the new coupon. On deselection it clears
     * all coupon state, disables the button at 30% opacity, and starts a fresh AddMoneyDetails.
     */
    @Override
    public void onCouponSelected(GetMeCoupons dataObject, boolean couponSelected, List<GetMeCoupons> list) {
        this.couponSelected = couponSelected;
        this.getMeCouponsData = dataObject;
        if (couponSelected) {
            getAmountMin = Double.parseDouble(dataObject.getAmountMin());
            getAmountMax = Double.parseDouble(dataObject.getAmountMax());
            btnUseCoupon.setText("USE COUPON : " + dataObject.getCode());
            btnUseCoupon.setEnabled(true);
            btnUseCoupon.setAlpha(1f);
            couponCode = dataObject.getCode();
            couponID = dataObject.getCodeID();
            addMoneyDetails.setCouponID(couponID);
            addMoneyDetails.setCouponCode(couponCode);
            // Non-MORETHAN coupons always reset the amount to their minimum. MORETHAN coupons
            // raise it only when it is below the minimum: with a minimum of 200, 150 becomes 200
            // and 500 stays 500. An empty field takes the minimum.
            if (etAmount.getText().length() > 0) {
                if (!dataObject.getAmountType().equals("MORETHAN")) {
                    etAmount.setText(dataObject.getAmountMin());
                    showBonusText(dataObject);
                } else if (Double.parseDouble(etAmount.getText().toString()) < Double.parseDouble(dataObject.getAmountMin())) {
                    etAmount.setText(dataObject.getAmountMin());
                    showBonusText(dataObject);
                } else {
                    showBonusText(dataObject);
                }

            } else {
                etAmount.setText(dataObject.getAmountMin());
                showBonusText(dataObject);
            }
            // Captured after any adjustment, so btnUseCoupon can restore this value if the field
            // is edited before the coupon is applied.
            amountWithDiscount = etAmount.getText().toString();
            // The adapter is rebuilt on every pick, and the stored selected_coupon_pos, when set,
            // scrolls the pager back to the coupon in use.
            UltraPagerAdapter adapter = new UltraPagerAdapter(true, list, this);
            ultraViewpager.setAdapter(adapter);
            if (PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1) > -1) {
                ultraViewpager.setCurrentItem(PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", 0));
            }

            if (dataObject.getBonusType().equalsIgnoreCase("PERCENTAGE")) {


            }

        } else {
            bonus.setVisibility(View.GONE);
            tvBonus.setText("");
            couponCode = "";
            couponID = "";
            getAmountMin = 0.0;
            getAmountMax = 0.0;
            btnUseCoupon.setText("please select coupon");
            btnUseCoupon.setEnabled(false);
            btnUseCoupon.setAlpha(0.3f);
            addMoneyDetails = new AddMoneyDetails();

            UltraPagerAdapter adapter = new UltraPagerAdapter(true, list, this);
            ultraViewpager.setAdapter(adapter);
            if (PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1) > -1) {
                ultraViewpager.setCurrentItem(PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", 0));
            }
        }
    }

    /**
     * Computes the coupon bonus for the amount now in the field and shows it in tvBonus. The local
     * bonus shadows the TextView field, which is why the view is reached through this.bonus.
     */
    private void showBonusText(GetMeCoupons dataObject) {
        double bonus = 0.0;
        tvBonus.setVisibility(View.VISIBLE);
        bonus = 0.0;
        this.bonus.setVisibility(View.VISIBLE);
        Double amount = Double.parseDouble(etAmount.getText().toString());


        // EQUALTO pays only when the amount equals getAmount() exactly. EXACT gives the fixed
        // bonus, and PERCENTAGE gives a share: 500 with 10 percent gives 50, while 499 gives 0.
        if (dataObject.getAmountType().equals("EQUALTO")) {
            if (dataObject.getBonusType().equals("EXACT")) {
                if (amount.doubleValue() == dataObject.getAmount()) {
                    bonus = Double.parseDouble(String.valueOf(dataObject.getBonus()));
                } else {
                    bonus = 0.0;
                }
            }
            if (dataObject.getBonusType().equals("PERCENTAGE")) {
                if (amount.doubleValue() == dataObject.getAmount()) {
                    bonus = amount * dataObject.getBonus() / 100;
                } else {
                    bonus = 0.0;
                }
            }
        }
        // MORETHAN EXACT pays the fixed bonus once the amount reaches getAmount(). MORETHAN
        // PERCENTAGE pays only inside the inclusive amountMin to amountMax range: with 100 to 1000
        // at 20 percent, 250 gives 50 and 1500 gives 0. Any other amount type leaves the bonus at
        // 0.
        if (dataObject.getAmountType().equals("MORETHAN")) {
            if (dataObject.getBonusType().equals("EXACT")) {
                if (amount >= dataObject.getAmount()) {
                    bonus = Double.parseDouble(String.valueOf(dataObject.getBonus()));
                }
            }
            if (dataObject.getBonusType().equals("PERCENTAGE")) {
                if (amount >= Double.parseDouble(String.valueOf(dataObject.getAmountMin())) && amount <= Double.parseDouble(String.valueOf(dataObject.getAmountMax()))) {
                    bonus = amount * dataObject.getBonus() / 100;
                }
            }
        }

        // String.valueOf turns a null bonusMax into "null", so this also covers a missing cap. In
        // that case a nonzero EXACT bonus is getBonus() as it stands, and a PERCENTAGE bonus stays
        // as computed. Otherwise the cap applies: 10 percent of 500 is 50, and with bonusMax 30
        // the result is 30.
        if (String.valueOf(dataObject.getBonusMax()).equals("null")) {
            if (bonus != 0.0 && dataObject.getBonusType().equals("EXACT")) {
                bonus = Double.parseDouble(String.valueOf(dataObject.getBonus()));
            }
        } else {
            if (bonus > Double.parseDouble(String.valueOf(dataObject.getBonusMax()))) {
                bonus = Double.parseDouble(String.valueOf(dataObject.getBonusMax()));
            }

        }
        // A nonzero bonus is shown via Double.toString, for example "50.0"; zero is shown as
        // "0.00", which the add-cash check reads as no coupon.
        if (bonus != 0.0) {
            tvBonus.setText(Double.valueOf(bonus).toString());
        } else {
            tvBonus.setText("0.00");
        }
    }

    /**
     * Builds the amount dialog with two payout buttons that share the same checks and differ only
     * in the method string sent. Empty input asks for an amount. Zero, or anything below
     * mimWithdrawAmount, shows the minimum: with a minimum of 200, 150 is rejected and 250 is sent
     * as 250.0f. The length filter caps input at five characters, such as 99999.
     */
    @Override
    public void showWithdrawalDialog() {
        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_withdrawal);
            Button bank = dialog.findViewById(R.id.btn_bank);
            Button paytm = dialog.findViewById(R.id.btn_paytm);
            final EditText etWithdrawalAmount = dialog.findViewById(R.id.et_withdrawal_amount);
            etWithdrawalAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            final TextView error_text = dialog.findViewById(R.id.error_text);
            TextView min_amt = dialog.findViewById(R.id.tv_minWithAmount);
            // mimWithdrawAmount is a float, so a limit of 200 is shown as "200.0".
            min_amt.setText("Minimum withdraw amount : Rs " + mimWithdrawAmount);
            etWithdrawalAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            bank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(getActivity())) {
                        if (etWithdrawalAmount.getText().length() == 0) {
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Please enter amount");
                        } else if (!(Float.parseFloat(etWithdrawalAmount.getText().toString()) != 0) || Float.parseFloat(etWithdrawalAmount.getText().toString()) < mimWithdrawAmount) {
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");

                        } else {
                            dialog.dismiss();
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            walletActivityPresenter.payTmWitdrawal(PreferenceManager.getFanFightManager().getString("userID", ""), Float.parseFloat(etWithdrawalAmount.getText().toString()), "BANK");
                        }
                    } else {
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("No internet connection detected.");
                    }

                }
            });
            paytm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(getActivity())) {
                        if (etWithdrawalAmount.getText().length() == 0) {
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Please enter amount");

                        } else if (!(Float.parseFloat(etWithdrawalAmount.getText().toString()) != 0) || Float.parseFloat(etWithdrawalAmount.getText().toString()) < mimWithdrawAmount) {
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");

                        } else {
                            dialog.dismiss();
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            walletActivityPresenter.payTmWitdrawal(PreferenceManager.getFanFightManager().getString("userID", ""), Float.parseFloat(etWithdrawalAmount.getText().toString()), "PAYTM");
                        }
                    } else {
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("No internet connection detected.");
                    }

                }
            });
            dialog.show();
        }

    }

    /**
     * Ignored when the network check fails. The status text becomes the withdraw button's label,
     * which its click handler later compares with "WITHDRAW", and minus signs are stripped from
     * the amount, so "-500" is stored as "500".
     */
    @Override
    public void setWithDrawalStatus(String status, String withAmount, String transectionId) {
        if (getActivity() != null) {
            if (CheckNetwork.isInternetAvailable(getActivity())) {
                btnWithdraw.setText(status);
                withdrawAmount = String.valueOf(withAmount).replaceAll("-", "");
                this.transectionId = transectionId;
            } else {
                ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
            }
        }
    }

    @Override
    public void setUserData(Me me) {
        this.meData = me;
    }

    /**
     * Confirming sends a cancel for the stored transectionId and then requests the last
     * transaction again, so the history line can show the cancellation.
     */
    @Override
    public void showCancelWithdrawalDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_cancel_withdrwal);
        Button btn_yes = dialog.findViewById(R.id.btnyes);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView message = dialog.findViewById(R.id.message);
        message.setText("Are you sure you want to cancel your withdrawal for Rs. " + withdrawAmount + " ?");
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    dialog.dismiss();
                    walletActivityPresenter.cancelWithdrawal(transectionId);
                    walletActivityPresenter.getLastTransection();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Checks run in order and stop at the first failure: empty text, below validAmount, a leading
     * zero, then above 30000. For example, "5" fails the minimum, "0100" passes the minimum but
     * fails the leading-zero check, "30000" passes, and "30000.5" fails the limit.
     */
    public boolean checkAmountValidation(String addCashAmount) {
        boolean isAmountValid = true;

        if (addCashAmount.equals("")) {
            isAmountValid = false;
            ShowMessages.showErrorMessage("Please enter a valid amount.", getActivity());
            return isAmountValid;
        } else if (Double.parseDouble(addCashAmount) < validAmount) {
            isAmountValid = false;
            // The figure in this message is a literal and is not read from validAmount.
            ShowMessages.showErrorMessage("Deposit amount must be greater than Rs. " + 10, getActivity());
            return isAmountValid;
        } else if (Character.toString(addCashAmount.charAt(0)).equals("0")) {
            isAmountValid = false;
            ShowMessages.showErrorMessage("Please enter a valid amount." + "amount should not start with 0.", getActivity());
            return isAmountValid;
        } else if (checkLimit(Double.parseDouble(addCashAmount.toString()))) {
            isAmountValid = false;
            ShowMessages.showErrorMessage("Rs. 30,000 is the maximum amount you can deposit at a time.", getActivity());
            return isAmountValid;
        } else {
            isAmountValid = true;
        }

        return isAmountValid;
    }

    /**
     * An empty field takes the option text unchanged. Otherwise both strings are summed as floats
     * and returned in float form: "100" plus "200" gives "300.0".
     */
    public String fastAddCashOption(String amount, String optionVaue) {
        if (amount.isEmpty()) {
            return optionVaue;
        } else {
            Float addedCashOptionAmount = Float.parseFloat(amount) + Float.parseFloat(optionVaue);
            return String.valueOf(addedCashOptionAmount);
        }

    }

    /**
     * Unwraps data and then me from the response. Android's getString returns nested objects as
     * JSON text, so reparsing works whether these arrive as objects or as strings. Withdrawal
     * opens only when withdrawal is enabled and KYC is approved. Otherwise, winnings below 250
     * show a message, and higher winnings open the requirements dialog. A missing key throws
     * JSONException, which is logged, and nothing is shown.
     */
    @Override
    public void getMeResponce(JSONObject jsonObject) {
        try {
            jsonObject = new JSONObject(jsonObject.getString("data"));
            String result = jsonObject.toString();
            jsonObject = new JSONObject(result);
            result = jsonObject.getString("me");
            jsonObject = new JSONObject(result);
            withdrawalAccess = jsonObject.getJSONObject("withdrawalAccess");
            mimWithdrawAmount = withdrawalAccess.getInt("withdrawLimit");
            kycobj = jsonObject.getJSONObject("kyc");

            if (withdrawalAccess.getBoolean("enableWithdrawal") && kycobj.getString("kycStatus").equals("approved")) {

                showWithdrawalDialog();
            } else {
                if (Float.parseFloat(jsonObject.getString("userTotalWinnings")) < 250) {
                    ShowMessages.showErrorMessage("Minimum Withdrawal Amount is Rs 250. Play & Win more!", getActivity());
                } else {

                    showWithdrawalRejectDialog();

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the two withdrawal requirements, a minimum deposit and KYC, each with a status icon
     * and an action button. It reads withdrawalAccess and kycobj as left by the latest
     * getMeResponce.
     */
    private void showWithdrawalRejectDialog() {
        if (getActivity() == null) return;
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_withdrawal_reject);


        ImageView iv_addmoney_status = dialog.findViewById(R.id.iv_addmoney_status);
        ImageView iv_cash_amount = dialog.findViewById(R.id.iv_cash_amount);
        Button addMoney = dialog.findViewById(R.id.addMoney_popup_button);

        ImageView iv_kyc_status = dialog.findViewById(R.id.iv_kyc_status);
        ImageView iv_kyc = dialog.findViewById(R.id.iv_kyc);
        Button doKyc = dialog.findViewById(R.id.do_kyc);

        tv_info_money = dialog.findViewById(R.id.tv_info_money);
        tv_info_kyc = dialog.findViewById(R.id.tv_info_kyc);

        TextView tv_addcash = dialog.findViewById(R.id.tv_addcash);
        TextView textView_money_add_info = dialog.findViewById(R.id.textView_money_add_info);
        RelativeLayout addcash_layout = dialog.findViewById(R.id.addcash_layout);


        try {
            // The amount still needed is minDeposit minus totalDeposit, raised to at least 10.
            // With minDeposit 50, a totalDeposit of 45 gives 5, shown as 10; a totalDeposit of 20
            // gives 30, shown as "Add Min Rs. 30.0".
            moneyneedtoADD = Float.parseFloat(withdrawalAccess.getString("minDeposit")) - Float.parseFloat(withdrawalAccess.getString("totalDeposit"));
            if (moneyneedtoADD < 10) {
                moneyneedtoADD = 10;
                textView_money_add_info.setText(
                        "To withdraw cash, please add minimum Rs 10 in wallet. Total deposited amount should be minimum Rs 50."
                );
                tv_addcash.setText("Add Min Rs. " + 10);
            } else {
                textView_money_add_info.setText(
                        "To withdraw cash, please add minimum Rs " + String.valueOf(moneyneedtoADD) + " in wallet. Total deposited amount should be minimum Rs 50."
                );


                tv_addcash.setText("Add Min Rs. " + String.valueOf(moneyneedtoADD));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            // Approved KYC hides the button and shows a check. Otherwise kyc2 decides the row:
            // Android's getString returns "null" for a JSON null, so a null kyc2 falls to the last
            // branch. A true kyc2 shows an amber processing state with the button disabled, and
            // false or null shows an error icon with the button enabled.
            if (kycobj.getString("kycStatus").equals("approved")) {
                doKyc.setEnabled(false);
                doKyc.setVisibility(View.GONE);
                iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_greenchecked));
            } else if (!kycobj.getString("kyc2").equals("null")) {

                if (kycobj.getBoolean(("kyc2"))) {
                    doKyc.setEnabled(false);
                    doKyc.setText(" Processing ");
                    iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_processing_kyc));
                    iv_kyc_status.setColorFilter(Color.parseColor("#F9B344"));
                } else {
                    doKyc.setEnabled(true);
                    iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
                }
            } else {
                doKyc.setEnabled(true);
                iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
            }

            // If withdrawal is already enabled, the deposit requirement is met and the add-cash
            // section is hidden.
            if (withdrawalAccess.getBoolean("enableWithdrawal")) {
                addcash_layout.setVisibility(View.GONE);
                addMoney.setEnabled(false);
                addMoney.setVisibility(View.GONE);
                iv_addmoney_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_greenchecked));
            } else {
                iv_addmoney_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
                addMoney.setEnabled(true);
                addMoney.setText("ADD  ₹ " + moneyneedtoADD);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The info icons reveal the explanation rows of the dialog now on screen.
        iv_cash_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_info_money.setVisibility(View.VISIBLE);
            }
        });

        iv_kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_info_kyc.setVisibility(View.VISIBLE);
            }
        });


        doKyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), KYCActivity.class));
            }
        });


        float finalMoneyneedtoADD = moneyneedtoADD;
        // The listener reads moneyneedtoADD when clicked and stores it both in AddMoneyDetails and
        // as last_added_amount, so a value of 30.0 later prefills the wallet field as "30.0". Any
        // coupon id or code already on addMoneyDetails is kept.
        addMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    Map<String, Object> eventAddCash = new HashMap<>();
                    eventAddCash.put("device_id", Others.getDeviceId(getActivity()));
                    eventAddCash.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventAddCash.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getContext(), "add_cash_wallet", eventAddCash);
                    addMoneyDetails.setAmount(String.valueOf(moneyneedtoADD));
                    addMoneyDetails.setActivityName("wallet");
                    addMoneyDetails.setTeamID("");
                    addMoneyDetails.setPoolID("");
                    addMoneyDetails.setPoolMatchFeedID("");
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
                    PreferenceManager.getFanFightManager().addString("last_added_amount", String.valueOf(moneyneedtoADD)).save();
                    dialog.dismiss();
                    getActivity().startActivity(new Intent(getActivity(), BetalningList.class));
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }
        });

        dialog.show();
    }

    /**
     * True only when the amount is strictly above 30000, so 30000 itself is allowed.
     */
    public boolean checkLimit(double amount) {
        if (amount > 30000) {
            return true;
        }
        return false;
    }

    /**
     * MeInterface callbacks that this screen leaves empty; only getMeResponce is acted on here.
     */
    @Override
    public void getMeCricketResponce(JSONObject jsonObject) {

    }

    @Override
    public void getMeFootballResponce(JSONObject jsonObject) {

    }

    @Override
    public void setReferHistory(MeData data) {

    }


}
