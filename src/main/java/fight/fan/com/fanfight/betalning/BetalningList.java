/*
 * Runs the add-money payment screen. It reads the amount and coupon saved in preferences and shows
 * saved cards, net-banking banks, wallets, UPI apps and a preferred panel for the last payment
 * mode. Each user choice becomes a BetalningActivityPresenter.initiateTransection call. The
 * presenter, built with this activity as its view, drives the screen back through the
 * BetalningListViewInterface methods here, such as payUsingUpi, amazonPayWalletTxn and
 * showWalletOtpScreen. Launches of the payment SDK's PaymentActivity use distinct request codes,
 * and onActivityResult dispatches on them to record "payment_success", send analytics events and
 * open PaymentResult. The refresh flag ties these together: onResume refetches only while it is
 * true, and each SDK launch sets it back to true.
 */
package fight.fan.com.fanfight.betalning;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.betalning.add_card.CardType;
import fight.fan.com.fanfight.betalning.model.UpiApp;
import fight.fan.com.fanfight.betalning.model.UpiAppResponse;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.payment_summary.payment_result_animation.PaymentResult;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CardList;
import fight.fan.com.fanfight.web_services.model.JpUser;
import fight.fan.com.fanfight.web_services.model.DortaRixBrowserSuccessResponse;
import fight.fan.com.fanfight.web_services.model.LinkWallet;
import fight.fan.com.fanfight.web_services.model.NbList;
import fight.fan.com.fanfight.web_services.model.OffersList;
import fight.fan.com.fanfight.web_services.model.WalletList;

import in.dortarix.godel.PaymentActivity;
import in.dortarix.hypersdk.core.DortarixCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BetalningList extends AppCompatActivity implements BetalningListViewInterface, DortarixCallback {

    /**
     * Request code for the card flow launched from payUsingUpi; onActivityResult matches it to
     * parse a DortaRixBrowserSuccessResponse. The other SDK flows use the literal codes 1878,
     * 1111, 1110 and 11132, so a new flow needs a code distinct from all of these.
     */
    private int REQUEST_CODE = 99;
    private BetalningActivityPresenter betalningActivityPresenter;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_link_account)
    TextView tvLinkAccount;
    @BindView(R.id.btn_wallet_selected_paymentt)
    Button btnWalletSelectedPayment;
    /**
     * Assigned only in RefreshAmazonWallet. The 11132 result branch writes the raw SDK payload
     * into this view, so it stays null until that method has run.
     */
    private TextView amazoneBalance;
    @BindView(R.id.linear_make_payment)
    LinearLayout linearMakePayment;
    @BindView(R.id.linear_make_payment_fake)
    LinearLayout linearMakePaymentFake;
    @BindView(R.id.sprmonth)
    EditText sprmonth;
    @BindView(R.id.slash)
    TextView slash;
    @BindView(R.id.spryear)
    EditText spryear;
    @BindView(R.id.edtCvvNumber)
    EditText edtCvvNumber;
    @BindView(R.id.tv_wallet_name)
    TextView tvWalletName;
    @BindView(R.id.iv_wallet_icon)
    ImageView ivWalletIcon;
    @BindView(R.id.tv_loww)
    TextView tvLoww;
    @BindView(R.id.orseprator)
    ImageView orseprator;
    @BindView(R.id.tv_link_more_banks)
    TextView tvLinkMoreBanks;

    @BindView(R.id.card_container)
    LinearLayout cardContainer;
    @BindView(R.id.tv_prefferde_paymnet_card_number)
    TextView tvPrefferdePaymnetCardNumber;
    @BindView(R.id.tv_issuer_name)
    TextView tvIssuerName;
    @BindView(R.id.ll_prefferde_payment)
    LinearLayout llPrefferdePayment;
    @BindView(R.id.et_preffered_cvv)
    EditText etPrefferedCvv;
    @BindView(R.id.btn_prefee_pay)
    Button btnPrefeePay;
    @BindView(R.id.iv_card_icon)
    ImageView ivCardIcon;
    @BindView(R.id.iv_preferd_icon)
    ImageView ivPreferdIcon;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.iv_bank_image)
    CircleImageView ivBankImage;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    private LinearLayout prefferd_nb;
    private ConstraintLayout prefferd_wallet;

    TextView tv_error_message;

    private EditText et_search;

    public static boolean isreload = false;

    /**
     * Last wallet balance reported by the create-wallet result. It is kept as text because it is
     * parsed with Float.parseFloat when compared against the amount to add; it starts at "0", so
     * any positive amount counts as short until a result arrives.
     */
    private String amazoneBalanceTex = "0";

    // Paying from amazon pay...
    private boolean alreadyUpdated = false;
    /**
     * Gates the transaction-list fetch in onResume. It is set true in init and before every SDK
     * launch, set false right after setWalletList starts the wallet-creation flow, and set true
     * again two seconds after some wallet results.
     */
    private boolean refresh = true;
    /**
     * Static payment-mode label passed to every CleverTapEvents success and failure call in this
     * class; nothing in this class assigns it.
     */
    public static String paymentMode = "";


    @BindView(R.id.ll_more_banks)
    LinearLayout llMoreBanks;
    @BindView(R.id.iv_add_card)
    ImageView ivAddCard;
    @BindView(R.id.ll_add_card)
    LinearLayout llAddCard;
    @BindView(R.id.ll_offerr)
    LinearLayout ll_offerr;
    @BindView(R.id.tv_offerr)
    TextView tv_offerr;

    private BottomSheetDialog addCardDialog;

    @BindView(R.id.et_card_number)
    @Nullable
    EditText etCardNumber;
    @BindView(R.id.et_upi)
    EditText etUpi;
    @BindView(R.id.btn_add_card_and_proceed)
    Button btnAddCardAndProceed;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.iv_offer_icon)
    ImageView ivOfferIcon;

    @BindView(R.id.rv_upi_app)
    RecyclerView rvUpiApp;

    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.btn_upi)
    Button btnUpi;

    @BindView(R.id.ll_cards_payment)
    LinearLayout llCardsPayment;
    @BindView(R.id.rv_cards)
    RecyclerView rvCards;

    @BindView(R.id.ll_net_banking_payment)
    LinearLayout llNetBankingPayment;
    @BindView(R.id.rv_banks)
    RecyclerView rvBanks;

    @BindView(R.id.ll_wallets_payment)
    LinearLayout llWalletsPayment;
    @BindView(R.id.rv_wallets)
    RecyclerView rvWallets;
    @BindView(R.id.btn_add_upi)
    ImageView btnAddUpi;
    @BindView(R.id.ivupiall)
    ImageView ivupiall;
    @BindView(R.id.btnallupiapp)
    Button btnallupiapp;

    private RecyclerView rv_banks_all;
    /**
     * Amount and coupon for this payment, loaded by setInputs from the AddMoneyDetails preference.
     * Every initiateTransection call here passes its amount and coupon ID as the first two
     * arguments.
     */
    private AddMoneyDetails addMoneyDetails;
    /**
     * Wallets last delivered to setWalletList. The 1111 result branch updates the AMAZONPAY
     * entry's balance and linked flag in place and then rebuilds this list from the same objects.
     */
    List<WalletList> walletLists = new ArrayList<>();
    private WalletsListAdpater walletsListAdpater;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Last payment mode read from the "last_transection_mode" preference in
     * setLastTransectionMode. The preferred-panel click handlers read its mode value, name, issuer
     * and icon when they rebuild a card, bank or wallet to pay with.
     */
    MyMatchesRequest lastPaymentMode;

    /**
     * Shared loading dialog created by initializeDialog; showProgress and hideProgress both do
     * nothing while it is null.
     */
    Dialog dialog;
    /**
     * Full bank list, kept so that the all-banks sheet and its search filter always start from the
     * unfiltered set.
     */
    private List<NbList> nbList;
    public static boolean addCshEvent = true;

    private final int CREATE_NEW_CARD = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betalning_list);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        // Binding must come before init, which reads the bound views straight away.
        ButterKnife.bind(this);
        // Clears the stored list selection. updateList reads "list_name" to decide whether to hide
        // the preferred areas, and a null value makes it leave them alone, so nothing chosen on an
        // earlier visit carries over.
        PreferenceManager.getFanFightManager().addString("list_name", null).save();
        PreferenceManager.getFanFightManager().addInt("list_position", -1).save();
        addCshEvent = true;

        init();
        amazone();
        getApplicationContext().getPackageName().equals("fight.fan.com.fanfight");
    }


    @Override
    public void init() {

        alreadyUpdated = true;
        refresh = true;
        initializeDialog();
        llPrefferdePayment.setVisibility(View.GONE);
        // Warms up the payment SDK with the client ID ahead of the first PaymentActivity launch.
        PaymentActivity.preFetch(this, "YOUR_CLIENT_ID");
        betalningActivityPresenter = new BetalningActivityPresenter(this, this);
        setInputs();

        // All four lists sit inside an outer scroll, so nested scrolling is switched off for each.
        // Banks and UPI apps scroll horizontally, while cards and wallets stack vertically.
        rvWallets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        prefferd_wallet = findViewById(R.id.prefferd_wallet);
        prefferd_nb = (LinearLayout) findViewById(R.id.prefferd_nb);
        rvCards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCards.setNestedScrollingEnabled(false);
        rvBanks.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvBanks.setNestedScrollingEnabled(false);
        rvWallets.setNestedScrollingEnabled(false);

        rvUpiApp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvUpiApp.setNestedScrollingEnabled(false);

        // Toggles the add-card form. When the form area "bottom" is showing, it hides that area
        // and the proceed button and shows the add icon. Otherwise it shows the close icon and
        // calls showAddCardForm, which registers a fresh set of text watchers on each call.
        llAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottom.getVisibility() == View.VISIBLE) {
                    bottom.setVisibility(View.GONE);
                    btnAddCardAndProceed.setVisibility(View.GONE);
                    ivAddCard.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_card));
                } else {
                    ivAddCard.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_add_card));
                    showAddCardForm();
                }
            }
        });
        llMoreBanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAllBanks();
            }
        });

        // The add-UPI button starts disabled and grey. The etUpi watcher below enables it and
        // turns it green as soon as the field holds at least one character, and greys it again
        // when the field is emptied.
        btnAddUpi.setEnabled(false);
        btnAddUpi.setBackgroundColor(Color.parseColor("#d8d6d6"));
        btnAddUpi.setColorFilter(Color.parseColor("#474747"), PorterDuff.Mode.SRC_IN);

        etUpi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    btnAddUpi.setEnabled(true);
                    btnAddUpi.setBackgroundColor(getResources().getColor(R.color.new_green));
                    btnAddUpi.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

                } else {
                    btnAddUpi.setEnabled(false);
                    btnAddUpi.setBackgroundColor(Color.parseColor("#d8d6d6"));
                    btnAddUpi.setColorFilter(Color.parseColor("#474747"), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Prefills the last VPA saved by onUpiClick. setText fires the watcher above, so a
        // restored VPA also enables the button.
        if (PreferenceManager.getFanFightManager().getString("last_upi", null) != null) {
            etUpi.setText(PreferenceManager.getFanFightManager().getString("last_upi", null));
        }


        betalningActivityPresenter.getUpiApps();


        // Both view-all controls build a UpiApp whose package name is "all". payUsingUpi treats
        // that value as no specific app and leaves payWithApp out of its payload.
        ivupiall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpiApp upiApp = new UpiApp();
                upiApp.setPackagename("all");
                upiApp.setAppname("View All");
                payDirectUpiApp(upiApp);
            }
        });

        btnallupiapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpiApp upiApp = new UpiApp();
                upiApp.setPackagename("all");
                upiApp.setAppname("View All");
                payDirectUpiApp(upiApp);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its configured fonts apply to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isMaestroCard = false;
        if (refresh) {
            betalningActivityPresenter.getTxnList();
        }
    }

    public void amazone() {

    }

    /**
     * With at least one saved card, the add-card form is collapsed. With none, the form opens
     * straight away with the close icon. In both cases the list goes to CardListAdpater, with this
     * activity passed as its callback.
     */
    @Override
    public void setSavedCard(List<CardList> cardLists) {
        if (cardLists.size() > 0) {
            bottom.setVisibility(View.GONE);
            btnAddCardAndProceed.setVisibility(View.GONE);
            ivAddCard.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_card));
        } else {
            bottom.setVisibility(View.VISIBLE);
            btnAddCardAndProceed.setVisibility(View.VISIBLE);
            ivAddCard.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_add_card));

            showAddCardForm();
        }
        rvCards.setAdapter(new CardListAdpater(BetalningList.this, cardLists, this));
    }

    @Override
    public void showAddCardForm() {
        bottom.setVisibility(View.VISIBLE);
        btnAddCardAndProceed.setVisibility(View.VISIBLE);

        enableSaveCardButton();
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Group the digits in fours, separated by a space
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    // Runs after every edit and keeps the digits in groups of four. First, when
                    // the length is a multiple of five and the text ends in a space, such as "1234
                    // " after a backspace, that trailing space is removed. Then, when the length
                    // is a multiple of five and the last character is a digit, a space goes in
                    // before that digit: typing a fifth digit turns "12345" into "1234 5". Edits
                    // made here re-enter this watcher, which then stops quickly because the new
                    // length is no longer a multiple of five.
                    final char c = s.charAt(s.length() - 1);
                    if (space == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    char c = s.charAt(s.length() - 1);
                    // The split-count limit stops grouping after four groups. With "1234 5678 9012
                    // 3456" already split into four parts, a further digit brings the length to 20
                    // but gets no space.
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 3) {
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }
                // showCard works on the text with spaces removed to pick the brand icon and may
                // move focus to the month field. An empty field also hides the icon.
                showCard(s.toString());
                if (s.length() < 1) {
                    ivCardIcon.setVisibility(View.GONE);
                }
            }
        });

        sprmonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parses the month as an integer and drops the last typed digit when the value
                // exceeds 12, so typing "1" then "3" leaves "1". The field is assumed to hold
                // digits only, since Integer.parseInt throws otherwise. Two or more characters
                // move focus to the year field.
                String number = s.toString();
                if (!number.equals("")) {
                    if (Integer.parseInt(number) > 12) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                if (number.length() >= 2) {
                    sprmonth.clearFocus();
                    spryear.requestFocus();
                    spryear.setCursorVisible(true);
                }
                enableSaveCardButton();
            }
        });

        spryear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Two year digits move focus to the CVV field. checkValidYear later reads the year
                // as "20" followed by this text.
                String number = s.toString();
                if (number.length() >= 2) {
                    spryear.clearFocus();
                    edtCvvNumber.requestFocus();
                    edtCvvNumber.setCursorVisible(true);
                }
                enableSaveCardButton();
            }
        });

        edtCvvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSaveCardButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Validates in order and shows the first failing message. The checks are: at least 15
        // characters in the card field (grouping spaces included), a month, a year, a year not
        // before the current one, and then the Luhn check. Only when all of them pass does it
        // start a "card" transaction with the typed number, CVV and expiry.
        btnAddCardAndProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etCardNumber.getText().length() >= 15) {
                    if (sprmonth.getText().length() > 0) {
                        if (spryear.getText().length() > 0) {
                            if (checkValidYear(spryear.getText().toString())) {
                                if (isValidCardNumber(etCardNumber.getText().toString())) {
                                    // Every initiateTransection call here has twelve arguments.
                                    // They start with the amount, coupon ID and mode string and
                                    // end with the month, year and card-number fields. The six in
                                    // between carry mode-specific values; here these are the typed
                                    // number followed by the CVV.
                                    betalningActivityPresenter.initiateTransection(
                                            addMoneyDetails.getAmount(),
                                            addMoneyDetails.getCouponID(),
                                            "card",
                                            etCardNumber.getText().toString(),
                                            edtCvvNumber.getText().toString(),
                                            "lol",
                                            "",
                                            "",
                                            "",
                                            sprmonth.getText().toString(),
                                            spryear.getText().toString(),
                                            etCardNumber.getText().toString());

                                } else {
                                    showMessage("Enter valid card number");
                                }
                            } else {
                                showMessage("Enter valid year");
                            }
                        } else {
                            showMessage("Enter valid year");
                        }
                    } else {
                        showMessage("Enter valid month");
                    }
                } else {
                    showMessage("Enter valid card number");

                }
            }
        });
    }

    /**
     * Enables the proceed button and turns it green once the card field holds at least 16
     * characters, plus a month and a year. The spaces count, so "1234 5678 9012 3" already
     * qualifies. For cards other than Maestro, the CVV must also have at least three characters.
     * Otherwise the method falls back to disableSaveCardButton.
     */
    public void enableSaveCardButton() {
        // Maestro cards do not require a CVV
        if (isMaestroCard)

        {
            if (etCardNumber.getText().toString().length() >= 16 &&
                    sprmonth.getText().toString().length() > 0 &&
                    spryear.getText().toString().length() > 0) {
                btnAddCardAndProceed.setBackgroundColor(getResources().getColor(R.color.new_green));
                btnAddCardAndProceed.setTextColor(Color.parseColor("#ffffff"));
                btnAddCardAndProceed.setEnabled(true);
            } else {
                disableSaveCardButton();
            }
        } else {
            if (etCardNumber.getText().toString().length() >= 16 &&
                    sprmonth.getText().toString().length() > 0 &&
                    spryear.getText().toString().length() > 0 &&
                    edtCvvNumber.getText().toString().length() >= 3) {
                btnAddCardAndProceed.setBackgroundColor(getResources().getColor(R.color.new_green));
                btnAddCardAndProceed.setTextColor(Color.parseColor("#ffffff"));
                btnAddCardAndProceed.setEnabled(true);
            } else {
                disableSaveCardButton();
            }
        }
    }

    public void disableSaveCardButton() {
        btnAddCardAndProceed.setEnabled(false);
        btnAddCardAndProceed.setBackgroundColor(Color.parseColor("#d8d6d6"));
        btnAddCardAndProceed.setTextColor(Color.parseColor("#474747"));
    }

    @Override
    public void clearForm() {
        etCardNumber.setText("");
        sprmonth.setText("");
        spryear.setText("");
        edtCvvNumber.setText("");
    }

    @Override
    public void setNetBankingOption(List<NbList> nbLists) {
        nbList = nbLists;
        rvBanks.setAdapter(new NetBanksListAdpater(BetalningList.this, nbLists, this));
    }

    @Override
    public void onBankSelected(NbList nbList) {
        showProgress();
        betalningActivityPresenter.initiateTransection(
                addMoneyDetails.getAmount(),
                addMoneyDetails.getCouponID(),
                "nb",
                nbList.getNb_type(),
                "",
                nbList.getNb_name(),
                nbList.getNb_icon(),
                nbList.getNb_name(),
                "",
                sprmonth.getText().toString(),
                spryear.getText().toString(),
                etCardNumber.getText().toString());

    }

    @Override
    public void onCardSelected(CardList cardList, String cvv) {
        if (cardList.getCard_issuer() != null && !cardList.getCard_issuer().equals("")) {
            betalningActivityPresenter.initiateTransection(
                    addMoneyDetails.getAmount(),
                    addMoneyDetails.getCouponID(),
                    "card",
                    cardList.getCard_token(),
                    cvv,
                    cardList.getCard_number(),
                    "",
                    cardList.getCard_issuer() + " " + cardList.getCard_type(),
                    cardList.getCard_brand(),
                    sprmonth.getText().toString(),
                    spryear.getText().toString(),
                    etCardNumber.getText().toString());
        } else {
            betalningActivityPresenter.initiateTransection(
                    addMoneyDetails.getAmount(),
                    addMoneyDetails.getCouponID(),
                    "card",
                    cardList.getCard_token(),
                    cvv,
                    cardList.getCard_number(),
                    "",
                    cardList.getCard_brand() + " " + cardList.getCard_type(),
                    cardList.getCard_brand(),
                    sprmonth.getText().toString(),
                    spryear.getText().toString(),
                    etCardNumber.getText().toString());
        }

    }

    @Override
    public void onWalletSelected(WalletList walletList) {
        betalningActivityPresenter.initiateTransection(
                addMoneyDetails.getAmount(),
                addMoneyDetails.getCouponID(),
                "wallet",
                walletList.getW_type(),
                "",
                walletList.getW_name(),
                walletList.getW_icon(),
                "",
                "",
                sprmonth.getText().toString(),
                spryear.getText().toString(),
                etCardNumber.getText().toString());
    }

    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void showAllBanks() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflater.inflate(R.layout.bottomsheet_all_bank_list, null);
        rv_banks_all = coordinatorLayout.findViewById(R.id.rv_banks_all);
        et_search = coordinatorLayout.findViewById(R.id.et_search);
        rv_banks_all.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (nbList != null) {
            rv_banks_all.setAdapter(new NetAllBanksListAdpater(this, nbList, this));
        }


        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        dialog.setContentView(coordinatorLayout);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 1) {
                    filterBankAndUpdateList(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void filterBankAndUpdateList(String query) {
        List<NbList> filteredNbList = new ArrayList<>();
        for (NbList temp : nbList) {
            if (temp.getNb_name().toLowerCase().contains(query.toLowerCase()))
                filteredNbList.add(temp);
        }
        rv_banks_all.setAdapter(new NetAllBanksListAdpater(this, filteredNbList, this));
    }

    @Override
    public void initializeDialog() {
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void hideAddCardDialog() {
        if (addCardDialog != null) {
            addCardDialog.dismiss();
        }
    }

    @Override
    public void setLastTransectionMode() {
        lastPaymentMode = PreferenceManager.getFanFightManager().getObject("last_transection_mode", MyMatchesRequest.class);
        if (lastPaymentMode != null) {
            llPrefferdePayment.setVisibility(View.VISIBLE);
            if (lastPaymentMode.getMode().equalsIgnoreCase("card")) {
                cardContainer.setVisibility(View.VISIBLE);
                prefferd_wallet.setVisibility(View.GONE);
                prefferd_nb.setVisibility(View.GONE);
                tvPrefferdePaymnetCardNumber.setText(lastPaymentMode.getPrefferd_name());
                // Strips the literal word "null", which Java string concatenation produces for a
                // null part, from the stored issuer name before it is displayed.
                tvIssuerName.setText(lastPaymentMode.getPrefferd_issuer_name().replaceAll("null", ""));
                // Brand names are compared ignoring case. An unknown brand leaves whatever icon
                // the view already had.
                if (lastPaymentMode.getCard_brand().equalsIgnoreCase("VISA")) {
                    ivPreferdIcon.setImageDrawable(getResources().getDrawable(R.drawable.visa_pay_logo));
                } else if (lastPaymentMode.getCard_brand().equalsIgnoreCase("MasterCard")) {
                    ivPreferdIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mastercard));
                } else if (lastPaymentMode.getCard_brand().equalsIgnoreCase("American Express")) {
                    ivPreferdIcon.setImageDrawable(getResources().getDrawable(R.drawable.american_express_logo));
                } else if (lastPaymentMode.getCard_brand().equalsIgnoreCase("RUPAY")) {
                    ivPreferdIcon.setImageDrawable(getResources().getDrawable(R.drawable.rupay));
                } else if (lastPaymentMode.getCard_brand().equalsIgnoreCase("Maestro")) {
                    ivPreferdIcon.setImageDrawable(getResources().getDrawable(R.drawable.maestro));
                }
                // Tapping the card row opens its CVV area and stores "pr" as the list name, so the
                // updateList call refreshes the adapters without hiding this area.
                findViewById(R.id.cardla).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        findViewById(R.id.prefercard).setVisibility(View.VISIBLE);
                        PreferenceManager.getFanFightManager().addString("list_name", "pr").save();
                        updateList();
                    }
                });


                // The caption reads the amount from the stored AddMoneyDetails preference, the
                // same source setInputs loaded.
                btnPrefeePay.setText("ADD ₹ " + PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class).getAmount());

                btnPrefeePay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Needs at least three CVV characters. The stored mode value becomes the
                        // card token, and the stored name and issuer fill the number and issuer.
                        // onCardSelected then starts the payment, and the CVV field is cleared
                        // afterwards.
                        if (etPrefferedCvv.getText().length() >= 3) {
                            CardList cardList = new CardList();
                            cardList.setCard_token(lastPaymentMode.getMode_value());
                            cardList.setCard_number(lastPaymentMode.getPrefferd_name());
                            cardList.setCard_issuer(lastPaymentMode.getPrefferd_issuer_name());
                            cardList.setCard_brand(lastPaymentMode.getCard_brand());
                            onCardSelected(cardList, etPrefferedCvv.getText().toString());
                            etPrefferedCvv.setText("");
                        } else {
                            Others.hideKeyboard(BetalningList.this);
                            ShowMessages.showErrorMessage("Please enter correct cvv.", BetalningList.this);
                        }

                    }
                });

            } else if (lastPaymentMode.getMode().equalsIgnoreCase("nb")) {
                cardContainer.setVisibility(View.GONE);
                prefferd_wallet.setVisibility(View.GONE);
                prefferd_nb.setVisibility(View.VISIBLE);
                tvBankName.setText(lastPaymentMode.getPrefferd_name());
                // Tapping the preferred bank rebuilds an NbList from the stored mode, using its
                // mode value as the bank type, its issuer name as the bank name and its icon. It
                // then pays through onBankSelected.
                prefferd_nb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NbList nbListd = new NbList();
                        nbListd.setNb_type(lastPaymentMode.getMode_value());
                        nbListd.setNb_name(lastPaymentMode.getPrefferd_issuer_name());
                        nbListd.setNb_icon(lastPaymentMode.getPrefferd_icon());
                        onBankSelected(nbListd);
                    }
                });
                Picasso.with(this).load(lastPaymentMode.getPrefferd_icon()).into(ivBankImage);

            } else if (lastPaymentMode.getMode().equalsIgnoreCase("wallet")) {
                // The wallet panel needs the separate "last_wallet" preference. Without it, the
                // preferred panel and all its sub-panels are hidden.
                WalletList walletList = PreferenceManager.getFanFightManager().getObject("last_wallet", WalletList.class);
                if (walletList != null) {
                    cardContainer.setVisibility(View.GONE);
                    prefferd_wallet.setVisibility(View.VISIBLE);
                    prefferd_nb.setVisibility(View.GONE);
                    tvWalletName.setText(walletList.getW_name());
                    Picasso.with(this).load(walletList.getW_icon()).into(ivWalletIcon);
                    btnWalletSelectedPayment.setText(walletList.getW_name());
                    Log.e("Wallet last", ": " + walletList.getW_type());

                    // A NullPointerException while filling the wallet panel, such as one from a
                    // missing wallet type or a null balance passed to Float.parseFloat, hides the
                    // whole preferred panel instead of ending the activity.
                    try {
                        // AMAZONPAY wallets follow the "amazon_wallet" preference. When it is set,
                        // the panel shows the stored balance and a pay button. When it is not,
                        // tapping the link text starts the wallet-creation flow.
                        if (walletList.getW_type().equals("AMAZONPAY")) {
                            if (PreferenceManager.getFanFightManager().getBoolean("amazon_wallet", false)) {
                                prefferd_wallet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        prefferd_wallet.findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);
                                    }
                                });
                                tvLinkAccount.setText("₹ " + walletList.getCurrent_balance());tvLinkAccount.setTextColor(Color.parseColor("#474747"));
                                findViewById(R.id.rlwallte).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PreferenceManager.getFanFightManager().addString("list_name", "pr").save();
                                        updateList();
                                        findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);
                                    }
                                });


                                final TextView tv_low = prefferd_wallet.findViewById(R.id.tv_low);
                                Button sel = findViewById(R.id.btn_wallet_selected_payment);
                                // Compares the amount with amazoneBalanceTex, the balance from the
                                // last create-wallet result, not with the stored wallet's balance.
                                // When the balance is short, both low-balance labels show and the
                                // button offers the difference. For example, an amount of "500"
                                // and a balance of "120.5" give "ADD ₹ 379.5"; DecimalFormat
                                // "#.##" keeps at most two decimals and drops trailing zeros.
                                if (Float.parseFloat(addMoneyDetails.getAmount()) > Float.parseFloat(amazoneBalanceTex)) {
                                    tv_low.setVisibility(View.VISIBLE);
                                    tvLoww.setVisibility(View.VISIBLE);
                                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                                    double finalAmount = Float.parseFloat(addMoneyDetails.getAmount()) - Float.parseFloat(amazoneBalanceTex);
                                    String ltotal = decimalFormat.format(finalAmount);
                                    sel.setText("ADD ₹ " + ltotal);
                                } else {
                                    tv_low.setVisibility(View.GONE);
                                    tvLoww.setVisibility(View.GONE);
                                    sel.setText("ADD via " + walletList.getW_type());
                                }
                                sel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        WalletList walletLisjt = new WalletList();
                                        walletLisjt.setW_type(lastPaymentMode.getMode_value());
                                        walletLisjt.setW_icon(lastPaymentMode.getPrefferd_icon());
                                        walletLisjt.setW_name(lastPaymentMode.getPrefferd_name());
                                        onWalletSelected(walletLisjt);
                                    }
                                });

                            } else {
                                tvLinkAccount.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        createAmazonePayWallet(walletList);
                                    }
                                });
                            }

                        } else {
                            // Other wallets depend on their auto flag. With the flag set, the link
                            // text shows the balance when the wallet is linked, or opens the link
                            // confirmation dialog when it is not. Without the flag, the link text
                            // is hidden, and tapping the panel saves the wallet ID and pays at
                            // once.
                            if (walletList.getW_auto())
                            {
                                tvLinkAccount.setVisibility(View.VISIBLE);
                                if (walletList.getLinked()) {

                                    prefferd_wallet.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            prefferd_wallet.findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);
                                        }
                                    });

                                    tvLinkAccount.setText("₹ " + walletList.getCurrent_balance());
                                    tvLinkAccount.setTextColor(Color.parseColor("#474747"));

                                } else {

                                    tvLinkAccount.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showWalletLinkNumber(walletList);
                                        }
                                    });
                                }
                            } else {
                                tvLinkAccount.setVisibility(View.GONE);
                                prefferd_wallet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PreferenceManager.getFanFightManager().addString("wallet_id", walletList.getW_id()).save();
                                        onWalletSelected(walletList);
                                    }
                                });
                            }
                            findViewById(R.id.rlwallte).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PreferenceManager.getFanFightManager().addString("list_name", "pr").save();
                                    updateList();
                                    findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);
                                }
                            });
                            final TextView tv_low = prefferd_wallet.findViewById(R.id.tv_low);
                            Button sel = findViewById(R.id.btn_wallet_selected_payment);
                            // Applies the same shortfall rule as for AMAZONPAY, but against the
                            // stored wallet's own balance. For example, an amount of "200" and a
                            // balance of "50" show "ADD ₹ 150".
                            if (Float.parseFloat(addMoneyDetails.getAmount()) > Float.parseFloat(walletList.getCurrent_balance())) {
                                tv_low.setVisibility(View.VISIBLE);
                                tvLoww.setVisibility(View.VISIBLE);
                                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                                double finalAmount = Float.parseFloat(addMoneyDetails.getAmount()) - Float.parseFloat(walletList.getCurrent_balance());
                                String amoount = decimalFormat.format(finalAmount);
                                sel.setText("ADD ₹ " + amoount);
                            } else {
                                tv_low.setVisibility(View.GONE);
                                tvLoww.setVisibility(View.GONE);
                                sel.setText("ADD via " + walletList.getW_type());
                            }
                            // The pay button rebuilds a WalletList from lastPaymentMode rather
                            // than using walletList, so the type, icon and name all come from the
                            // stored mode.
                            sel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WalletList walletLisjt = new WalletList();
                                    walletLisjt.setW_type(lastPaymentMode.getMode_value());
                                    walletLisjt.setW_icon(lastPaymentMode.getPrefferd_icon());
                                    walletLisjt.setW_name(lastPaymentMode.getPrefferd_name());
                                    onWalletSelected(walletLisjt);
                                }
                            });
                        }
                    } catch (NullPointerException ex) {
                        llPrefferdePayment.setVisibility(View.GONE);
                        ex.printStackTrace();
                    }


                } else {
                    llPrefferdePayment.setVisibility(View.GONE);
                    cardContainer.setVisibility(View.GONE);
                    prefferd_wallet.setVisibility(View.GONE);
                    prefferd_nb.setVisibility(View.GONE);
                }

            } else if (lastPaymentMode.getMode().equalsIgnoreCase("upi")) {
                cardContainer.setVisibility(View.GONE);
                prefferd_wallet.setVisibility(View.GONE);
                prefferd_nb.setVisibility(View.GONE);
            }
        } else
            llPrefferdePayment.setVisibility(View.GONE);
    }

    @Override
    public void setInputs() {
        addMoneyDetails = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class);
        if (addMoneyDetails.getCouponCode() == null) {
            tvAmount.setText("₹ " + addMoneyDetails.getAmount());
        } else {
            tvAmount.setText("₹ " + addMoneyDetails.getAmount() + " | Coupon Applied : " + addMoneyDetails.getCouponCode());
        }
    }

    @Override
    public void setWalletList(List<WalletList> walletLists) {
        this.walletLists = walletLists;
        if (PreferenceManager.getFanFightManager().getBoolean("amazon_wallet", false)) {
            for (WalletList wallets : walletLists) {
                if (wallets.getW_type().equals("AMAZONPAY")) {
                    alreadyUpdated = false;
                    showProgress();
                    if (refresh) {
                        createAmazonePayWallet(wallets);
                        refresh = false;
                    }
                }
            }
        }
        walletsListAdpater = new WalletsListAdpater(BetalningList.this, walletLists, this);
        rvWallets.setAdapter(walletsListAdpater);
    }

    @Override
    public void updateList() {
        rvCards.getAdapter().notifyDataSetChanged();
        rvWallets.getAdapter().notifyDataSetChanged();

        if (PreferenceManager.getFanFightManager().getString("list_name", null) != null) {
            if (!PreferenceManager.getFanFightManager().getString("list_name", null).equals("pr")) {
                if (findViewById(R.id.prefercard).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.prefercard).setVisibility(View.GONE);
                }
                if (findViewById(R.id.linear_make_payment).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.linear_make_payment).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Package of the UPI app picked in payDirectUpiApp; "all" means no particular app. onUpiClick
     * does not change it, so it keeps the last picked value until payDirectUpiApp runs again.
     */
    private String selectedPackageName = "all";

    @Override
    public void payUsingUpi(String merchantId, String clientId, String orderId, String sessionToken, String amount, JpUser jpUser, String makePaymentURL, boolean isUpi, String cardToken, String cvv) {
        // The single end URL handed to the SDK in "endUrls".
        final String URL = "https://shop.example";
        List<String> endUrls = new ArrayList<>();
        endUrls.add(URL);
        Log.e("URL LISt", ": " + endUrls.toString());
        Bundle initiateArgs = new Bundle();
        initiateArgs.putString("merchant_id", "YOUR_MERCHANT_ID");
        initiateArgs.putString("client_id", clientId);
        initiateArgs.putString("order_id", orderId);
        initiateArgs.putString("environment", "prod");
        initiateArgs.putString("amount", amount);
        initiateArgs.putString("session_token", sessionToken);
        initiateArgs.putStringArrayList("endUrls", (ArrayList<String>) endUrls);
        initiateArgs.putString("customer_phone_number", jpUser.getMobile_number());
        initiateArgs.putString("customer_id", jpUser.getObject_reference_id());
        if (!isUpi) {
            initiateArgs.putString("url", makePaymentURL);
            initiateArgs.putString("service", "in.dortarix.godel");

            JSONObject payload = new JSONObject();
            try {
                payload.put("opName", "cardTxn");
                payload.put("paymentMethodType", "Card");
                payload.put("cardToken", cardToken);
                payload.put("redirectAfterPayment", true);
                payload.put("format", "json");
                payload.put("cardSecurityCode", cvv);
                payload.put("upiSdkPresent", true);
                payload.put("payWithApp", "net.one97.paytm");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSONException while building the payload is only logged, so the launch still goes
            // ahead with whatever keys were added before it.
            initiateArgs.putString("payload", payload.toString());
            refresh = true;
            Intent in1 = new Intent(this, PaymentActivity.class);
            in1.putExtras(initiateArgs);
            startActivityForResult(in1, REQUEST_CODE);
        } else {
            initiateArgs.putString("service", "in.dortarix.ec");
            JSONObject payload = new JSONObject();
            try {
                payload.put("opName", "upiTxn");
                payload.put("paymentMethodType", "UPI");
                payload.put("paymentMethod", "UPI");
                // payWithApp is added only for a specific app package. With "all", the payload
                // leaves the app choice open.
                if (!selectedPackageName.equals("all")) {
                    payload.put("payWithApp", selectedPackageName);
                }
                payload.put("upiSdkPresent", true);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            initiateArgs.putString("payload", payload.toString());
            refresh = true;
            Intent in1 = new Intent(this, PaymentActivity.class);
            in1.putExtras(initiateArgs);
            // UPI results come back under 1878, a code kept apart from the card code so that
            // onActivityResult parses them as UpiAppResponse.
            startActivityForResult(in1, 1878);
        }
    }

    private Dialog dialogWalletLinkConfirmation, dialogWalletLinkVerify;

    @Override
    public void showWalletLinkNumber(WalletList walletList) {
        dialogWalletLinkConfirmation = new Dialog(this, R.style.Theme_Dialog);
        dialogWalletLinkConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWalletLinkConfirmation.setContentView(R.layout.dialog_linke_wallet_proceed);
        dialogWalletLinkConfirmation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView walletHeader = dialogWalletLinkConfirmation.findViewById(R.id.tv_dialog_wallet_name);
        TextView phoneNumber = dialogWalletLinkConfirmation.findViewById(R.id.tv_wallet_number);
        TextView proceed = dialogWalletLinkConfirmation.findViewById(R.id.tv_proceeed);
        TextView cancel = dialogWalletLinkConfirmation.findViewById(R.id.tv_cancel);
        ImageView walletIcon = dialogWalletLinkConfirmation.findViewById(R.id.iv_icon);

        walletHeader.setText("Link " + walletList.getW_name() + " wallet associated with this number.");
        phoneNumber.setText(walletList.getMobile_number());
        Picasso.with(this).load(walletList.getW_icon()).into(walletIcon);

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                betalningActivityPresenter.linkWallet(walletList);
                dialogWalletLinkConfirmation.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogWalletLinkConfirmation.dismiss();
            }
        });

        dialogWalletLinkConfirmation.show();
    }

    @Override
    public void showWalletOtpScreen(LinkWallet linkWallet, WalletList walletList) {

        // Both branches build the same dialog; only the branch for a first-time call focuses the
        // OTP field.
        if (dialogWalletLinkVerify != null) {
            if (!dialogWalletLinkVerify.isShowing()) {
                dialogWalletLinkVerify = new Dialog(this, R.style.Theme_Dialog);
                dialogWalletLinkVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogWalletLinkVerify.setContentView(R.layout.dialog_linke_wallet_otp);
                dialogWalletLinkVerify.setCancelable(false);
                dialogWalletLinkVerify.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView walletHeader = dialogWalletLinkVerify.findViewById(R.id.tv_dialog_wallet_name);
                TextView phoneNumber = dialogWalletLinkVerify.findViewById(R.id.tv_wallet_number);
                TextView proceed = dialogWalletLinkVerify.findViewById(R.id.tv_proceeed);
                Button verify = dialogWalletLinkVerify.findViewById(R.id.btn_wallet_verify);
                ImageView close = dialogWalletLinkVerify.findViewById(R.id.iv_close);
                ImageView walletIcon = dialogWalletLinkVerify.findViewById(R.id.iv_icon);
                EditText otp = dialogWalletLinkVerify.findViewById(R.id.et_wallet_otp);

                Picasso.with(this).load(walletList.getW_icon()).into(walletIcon);
                phoneNumber.setText(walletList.getMobile_number());

                walletHeader.setText("Link " + walletList.getW_name() + " wallet associated with this number.");
                if (getApplicationContext().getPackageName().equals("fight.fan.com.fanfight")) {
                    walletHeader.setText("Link " + walletList.getW_name() + " wallet associated with this number.");
                } else {
                    walletHeader.setText("Link " + walletList.getW_name() + " wallet associated with this number.");

                }
                proceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Others.hideKeyboard(BetalningList.this);
                        betalningActivityPresenter.linkWallet(walletList);
                        ShowMessages.showSuccsessMessage("OTP sent successfully.", BetalningList.this);
                    }
                });

                verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        betalningActivityPresenter.verifyWalletAccount(linkWallet.getWId(), otp.getText().toString());
                        dialogWalletLinkVerify.dismiss();
                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideProgress();
                        Others.hideKeyboard(BetalningList.this);
                        dialogWalletLinkVerify.dismiss();
                    }
                });

                dialogWalletLinkVerify.show();
            }
        } else {

            dialogWalletLinkVerify = new Dialog(this, R.style.Theme_Dialog);
            dialogWalletLinkVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogWalletLinkVerify.setContentView(R.layout.dialog_linke_wallet_otp);
            dialogWalletLinkVerify.setCancelable(false);
            dialogWalletLinkVerify.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView walletHeader = dialogWalletLinkVerify.findViewById(R.id.tv_dialog_wallet_name);
            TextView phoneNumber = dialogWalletLinkVerify.findViewById(R.id.tv_wallet_number);
            TextView proceed = dialogWalletLinkVerify.findViewById(R.id.tv_proceeed);
            Button verify = dialogWalletLinkVerify.findViewById(R.id.btn_wallet_verify);
            ImageView close = dialogWalletLinkVerify.findViewById(R.id.iv_close);
            ImageView walletIcon = dialogWalletLinkVerify.findViewById(R.id.iv_icon);
            EditText otp = dialogWalletLinkVerify.findViewById(R.id.et_wallet_otp);
            otp.requestFocus();
            otp.setCursorVisible(true);

            Picasso.with(this).load(walletList.getW_icon()).into(walletIcon);
            phoneNumber.setText(walletList.getMobile_number());

            walletHeader.setText("Link " + walletList.getW_name() + " wallet associated with this number.");
            if (getApplicationContext().getPackageName().equals("fight.fan.com.fanfight")) {
                walletHeader.setText("Link " + walletList.getW_name() + " wallet associated with this number.");
            } else {
                walletHeader.setText("Link " + walletList.getW_name() + " wallet associated with this number.");

            }
            proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    betalningActivityPresenter.linkWallet(walletList);
                    Others.hideKeyboard(BetalningList.this);
                    ShowMessages.showSuccsessMessage("OTP sent successfully.", BetalningList.this);
                }
            });

            verify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    betalningActivityPresenter.verifyWalletAccount(linkWallet.getWId(), otp.getText().toString());
                    dialogWalletLinkVerify.dismiss();
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideProgress();
                    Others.hideKeyboard(BetalningList.this);
                    dialogWalletLinkVerify.dismiss();
                }
            });
            dialogWalletLinkVerify.show();
        }
    }

    @Override
    public void reload() {
        onResume();
    }

    @Override
    public void onWalletPaymentSuccess() {
        PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
        CleverTapEvents.paymentClickSuccess("Yes", "", addMoneyDetails.getAmount(), paymentMode, this);
        Intent intent = new Intent(this, PaymentResult.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void setLastWalletDetails() {
        MyMatchesRequest lastMode = PreferenceManager.getFanFightManager().getObject("last_transection_mode", MyMatchesRequest.class);

    }

    @Override
    public void enableLogin() {

    }


    @Override
    public void exitActivity() {
        finish();
    }

    @Override
    public void hideLastTransection() {

    }

    @Override
    public void setUpiInstalledList(List<UpiApp> upiApps) {
        if (upiApps.size() > 0) {
            ivupiall.setVisibility(View.VISIBLE);
            btnallupiapp.setVisibility(View.GONE);
            rvUpiApp.setAdapter(new UpiAppsListAdpater(BetalningList.this, upiApps, this));
        } else {
            ivupiall.setVisibility(View.GONE);
            btnallupiapp.setVisibility(View.VISIBLE);
        }


        if (BetalningActivityPresenter.offersLists != null) {
            for (OffersList offersList : BetalningActivityPresenter.offersLists) {
                if ("UPI".equals(offersList.get_id()) && offersList.getStatus().equals("true")) {
                    ll_offerr.setVisibility(View.VISIBLE);
                    tv_offerr.setText(offersList.getOffer());
                    break;
                } else {
                    ll_offerr.setVisibility(View.GONE);
                }
            }
        } else {
            ll_offerr.setVisibility(View.GONE);
        }
    }

    @Override
    public void payDirectUpiApp(UpiApp upiApp) {
        selectedPackageName = upiApp.getPackagename();
        betalningActivityPresenter.initiateTransection(
                addMoneyDetails.getAmount(),
                addMoneyDetails.getCouponID(),
                "upi",
                etUpi.getText().toString(),
                "intent",
                null,
                null,
                "",
                "",
                sprmonth.getText().toString(),
                spryear.getText().toString(),
                etCardNumber.getText().toString());
    }

    @Override
    public void createAmazonePayWallet(WalletList walletListss) {
        Bundle initiateArgs = new Bundle();
        initiateArgs.putString("merchant_id", "YOUR_MERCHANT_ID");
        initiateArgs.putString("environment", "prod");
        initiateArgs.putString("customer_phone_number", betalningActivityPresenter.getJpUser().getMobile_number());
        initiateArgs.putString("customer_id", betalningActivityPresenter.getJpUser().getObject_reference_id());

        initiateArgs.putString("service", "in.dortarix.ec");

        JSONObject payload = new JSONObject();
        try {
            payload.put("opName", "createWallet");
            payload.put("walletName", walletListss.getW_type());
            payload.put("sdkWalletIdentifier", "YOUR_AMAZON_PAY_MERCHANT_ID");
            payload.put("sdkPresent", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initiateArgs.putString("payload", payload.toString());
        refresh = true;
        Log.e("Cus ID", ": " + initiateArgs.toString());

        Intent in1 = new Intent(this, PaymentActivity.class);
        in1.putExtras(initiateArgs);
        // The 1111 result is parsed as UpiAppResponse to read the wallet's balance and linked
        // state.
        startActivityForResult(in1, 1111);


    }

    @Override
    public void amazonPayWalletTxn(String merchantId, String clientId, String orderId, String sessionToken, String amount, JpUser jpUser) {


        Bundle initiateArgs = new Bundle();
        initiateArgs.putString("merchant_id", "YOUR_MERCHANT_ID");
        initiateArgs.putString("client_id", clientId);
        initiateArgs.putString("order_id", orderId);
        initiateArgs.putString("environment", "prod");
        initiateArgs.putString("amount", amount);
        initiateArgs.putString("customer_phone_number", betalningActivityPresenter.getJpUser().getMobile_number());
        initiateArgs.putString("customer_id", betalningActivityPresenter.getJpUser().getObject_reference_id());

        initiateArgs.putString("service", "in.dortarix.ec");

        JSONObject payload = new JSONObject();
        try {
            payload.put("opName", "walletTxn");
            payload.put("paymentMethodType", "Wallet");
            payload.put("paymentMethod", "AMAZONPAY");
            payload.put("sdkPresent", "ANDROID_AMAZONPAY_TOKENIZED");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initiateArgs.putString("payload", payload.toString());
        refresh = true;

        Intent in1 = new Intent(this, PaymentActivity.class);
        in1.putExtras(initiateArgs);
        startActivityForResult(in1, 1110);
    }


    @Override
    public void RefreshAmazonWallet(TextView tvLinkAccountt) {
        amazoneBalance = tvLinkAccountt;
        Bundle initiateArgs = new Bundle();
        initiateArgs.putString("merchant_id", "YOUR_MERCHANT_ID");
        initiateArgs.putString("environment", "prod");
        initiateArgs.putString("customer_phone_number", betalningActivityPresenter.getJpUser().getMobile_number());
        initiateArgs.putString("customer_id", betalningActivityPresenter.getJpUser().getObject_reference_id());
        initiateArgs.putString("service", "in.dortarix.ec");
        JSONObject payload = new JSONObject();
        try {
            payload.put("opName", "refreshWallet");
            payload.put("walletName", "AMAZONPAY");
            payload.put("sdkWalletIdentifier", "YOUR_AMAZON_PAY_MERCHANT_ID");
            payload.put("sdkPresent", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initiateArgs.putString("payload", payload.toString());
        refresh = true;

        Intent in1 = new Intent(this, PaymentActivity.class);
        in1.putExtras(initiateArgs);
        startActivityForResult(in1, 11132);
    }

    @Override
    public void onResult(int requestCode, int resultCode, @NonNull Intent data) {

    }

    @Override
    public void showMessage(String msg) {
        Others.hideKeyboard(this);
        ShowMessages.showErrorMessage(msg, this);
    }

    /**
     * Separator used by the card-number grouping watcher.
     */
    private static final char space = ' ';

    /**
     * Detects the brand from the digits alone and shows its icon. Every brand clears isMaestroCard
     * except MAESTRO, which sets it so the CVV becomes optional in enableSaveCardButton. For every
     * brand except American Express, 16 digits move focus to the month field. An unrecognised
     * number keeps the previous icon and flag. The proceed button is re-evaluated at the end.
     */
    private void showCard(String s) {

        String cardNumber = s.replaceAll("\\s+", "");
        if (CardType.detect(cardNumber) == CardType.MASTERCARD) {
            Log.e("type", ":Master ");
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mastercard));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (cardNumber.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(cardNumber) == CardType.VISA) {
            Log.e("type", ":VISA ");
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.visa_pay_logo));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (cardNumber.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(cardNumber) == CardType.AMERICAN_EXPRESS) {
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.americanexpress));
            ivCardIcon.setVisibility(View.VISIBLE);
        } else if (CardType.detect(cardNumber) == CardType.DISCOVER) {
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.discover));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (cardNumber.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(cardNumber) == CardType.JCB) {
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.jcb));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (cardNumber.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(cardNumber) == CardType.CHINA_UNION_PAY) {
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.uninonpay));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (cardNumber.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(cardNumber) == CardType.DINERS_CLUB) {
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.dinersclub));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (cardNumber.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(cardNumber) == CardType.RUPAY) {
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.rupay));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (cardNumber.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(cardNumber) == CardType.MAESTRO) {
            isMaestroCard = true;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.maestro));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (cardNumber.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        }

        enableSaveCardButton();
    }

    /**
     * True while showCard has last detected a Maestro number; cleared in onResume.
     */
    private boolean isMaestroCard = false;

    /**
     * Luhn check. Walking from the rightmost digit, every second digit is doubled, and a result
     * above 9 is reduced with digit % 10 + 1, so 16 becomes 7. The sum must end in zero:
     * "79927398713" sums to 70 and passes. Input must contain only digits and whitespace, since
     * Integer.parseInt throws otherwise. An empty string sums to 0 and passes.
     */
    public boolean isValidCardNumber(String s) {
        //Remove all spaces.
        String cardNumber = s.replaceAll("\\s+", "");
        // Luhn checksum
        int sumOfDigits = 0;
        boolean isSecondDigit = false;
        for (int i = cardNumber.length() - 1; i >= 0; --i) {
            int digit = Integer.parseInt(cardNumber.substring(i, i + 1));
            if (isSecondDigit) {
                digit *= 2;
                if (digit > 9) digit = digit % 10 + 1;
            }
            sumOfDigits += digit;
            isSecondDigit = !isSecondDigit;
        }
        return sumOfDigits % 10 == 0;
    }

    /**
     * Takes a View so it can serve as a click handler for the typed VPA. Text that is non-empty
     * and passes Others.isValidateUpi is saved as "last_upi" for the next visit and sent as a
     * "upi" transaction. Otherwise the keyboard is hidden and an error is shown.
     */
    public void onUpiClick(View view) {
        if (etUpi.getText().toString().length() > 0) {
            if (Others.isValidateUpi(etUpi.getText().toString())) {
                PreferenceManager.getFanFightManager().addString("last_upi", etUpi.getText().toString()).save();
                betalningActivityPresenter.initiateTransection(
                        addMoneyDetails.getAmount(),
                        addMoneyDetails.getCouponID(),
                        "upi",
                        etUpi.getText().toString(),
                        "",
                        null,
                        null,
                        "",
                        "",
                        sprmonth.getText().toString(),
                        spryear.getText().toString(),
                        etCardNumber.getText().toString());
            } else {
                Others.hideKeyboard(this);
                ShowMessages.showErrorMessage("Please enter valid VPA id.", this);
            }

        } else {
            Others.hideKeyboard(this);
            ShowMessages.showErrorMessage("Please enter valid VPA id.", this);
        }
    }

    /**
     * Fades the overlay to transparent over 300 ms and pins its alpha at 0 when the animation
     * ends.
     */
    private void removeScreenDimmer() {
        final View overlay = findViewById(R.id.overlay);
        overlay.animate().alpha(0.0f).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                overlay.setAlpha(0.0f);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideProgress();
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Log.e("Response success", ": " + data.getStringExtra("payload"));
                Gson gson = new Gson();
                DortaRixBrowserSuccessResponse dortaRixBrowserSuccessResponse = gson.fromJson(data.getStringExtra("payload"), DortaRixBrowserSuccessResponse.class);
                // Card success is decided by comparing the response status with one fixed end-URL
                // string; any other status counts as failure.
                if (dortaRixBrowserSuccessResponse.getStatus().equals("https://shop.example/?staus=checking&success=true")) {
                    CleverTapEvents.paymentClickSuccess("Yes", "", addMoneyDetails.getAmount(), paymentMode, this);
                    PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
                    Intent i = new Intent(this, PaymentResult.class);
                    startActivity(i);
                    finish();
                } else {
                    PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                    clearForm();
                    CleverTapEvents.paymentClickFailure("No", "NA", addMoneyDetails.getAmount(), BetalningList.paymentMode, this);
                    Intent i = new Intent(this, PaymentResult.class);
                    startActivity(i);
                }
            } else if (resultCode == RESULT_CANCELED) {
                Log.e("Response faield", ": " + data.getStringExtra("payload"));
                CleverTapEvents.paymentClickFailure("No", data.getStringExtra("payload"), addMoneyDetails.getAmount(), BetalningList.paymentMode, this);
                PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                clearForm();
                Intent i = new Intent(this, PaymentResult.class);
                startActivity(i);
            }
        } else if (requestCode == 1878) {
            Log.e(" 1878 Response ", ": " + data.getStringExtra("payload"));
            if (resultCode == RESULT_OK) {
                Gson gson = new Gson();
                UpiAppResponse dortaRixBrowserSuccessResponse = gson.fromJson(data.getStringExtra("payload"), UpiAppResponse.class);
                // UPI success needs the status "CHARGED"; anything else is treated as failure.
                if (dortaRixBrowserSuccessResponse.getStatus().equals("CHARGED")) {
                    CleverTapEvents.paymentClickSuccess("Yes", "", addMoneyDetails.getAmount(), paymentMode, this);
                    PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
                    Intent i = new Intent(this, PaymentResult.class);
                    startActivity(i);
                    finish();
                } else {
                    PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                    clearForm();
                    CleverTapEvents.paymentClickFailure("No", "NA", addMoneyDetails.getAmount(), BetalningList.paymentMode, this);
                    Intent i = new Intent(this, PaymentResult.class);
                    startActivity(i);
                }
            } else if (resultCode == RESULT_CANCELED) {
                Log.e(" 1878 Response failure", ": " + data.getStringExtra("payload"));
                CleverTapEvents.paymentClickFailure("No", data.getStringExtra("payload"), addMoneyDetails.getAmount(), BetalningList.paymentMode, this);
                PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                clearForm();
                Intent i = new Intent(this, PaymentResult.class);
                startActivity(i);
            }
        } else if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                Log.e(" 1111 Response ", ": " + data.getStringExtra("payload"));
                // Nothing happens without a payload. With one, the balance and the linked flag are
                // read from it.
                if (data.getStringExtra("payload") != null) {
                    Gson gson = new Gson();

                    UpiAppResponse dortaRixBrowserSuccessResponse = gson.fromJson(data.getStringExtra("payload"), UpiAppResponse.class);
                    Log.e(" dortaRixBrowsere ", ": " + dortaRixBrowserSuccessResponse.getCurrentBalance());
                    // Only when "isAmazonpay" is set does the preferred wallet panel take the new
                    // balance, using the same shortfall rule as setLastTransectionMode.
                    if (PreferenceManager.getFanFightManager().getBoolean("isAmazonpay", false)) {
                        amazoneBalanceTex = dortaRixBrowserSuccessResponse.getCurrentBalance();
                        tvLinkAccount.setText("₹ " + dortaRixBrowserSuccessResponse.getCurrentBalance());
                        prefferd_wallet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                prefferd_wallet.findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);
                            }
                        });
                        tvLinkAccount.setText("₹ " + amazoneBalanceTex);tvLinkAccount.setTextColor(Color.parseColor("#474747"));
                        findViewById(R.id.rlwallte).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PreferenceManager.getFanFightManager().addString("list_name", "pr").save();
                                updateList();
                                findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);
                            }
                        });


                        final TextView tv_low = prefferd_wallet.findViewById(R.id.tv_low);
                        Button sel = findViewById(R.id.btn_wallet_selected_payment);
                        if (Float.parseFloat(addMoneyDetails.getAmount()) > Float.parseFloat(amazoneBalanceTex)) {
                            tv_low.setVisibility(View.VISIBLE);
                            tvLoww.setVisibility(View.VISIBLE);
                            DecimalFormat decimalFormat = new DecimalFormat("#.##");
                            double finalAmount = Float.parseFloat(addMoneyDetails.getAmount()) - Float.parseFloat(amazoneBalanceTex);
                            String ltotal = decimalFormat.format(finalAmount);
                            sel.setText("ADD ₹ " + ltotal);
                        } else {
                            tv_low.setVisibility(View.GONE);
                            tvLoww.setVisibility(View.GONE);
                            sel.setText("ADD via AmazonPay");
                        }
                        sel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WalletList walletLisjt = new WalletList();
                                walletLisjt.setW_type(lastPaymentMode.getMode_value());
                                walletLisjt.setW_icon(lastPaymentMode.getPrefferd_icon());
                                walletLisjt.setW_name(lastPaymentMode.getPrefferd_name());
                                onWalletSelected(walletLisjt);
                            }
                        });
                    }

                    // The linked flag is stored as "amazon_wallet", which setWalletList and
                    // setLastTransectionMode read. If the wallet is linked, the AMAZONPAY entries
                    // get the new balance and linked state, and the adapter is re-attached so its
                    // rows rebind. If it is not, a regular "wallet" transaction for AMAZONPAY
                    // starts instead.
                    PreferenceManager.getFanFightManager().addBoolean("amazon_wallet", dortaRixBrowserSuccessResponse.isLinked()).save();
                    List<WalletList> newWalletList = new ArrayList<>();
                    if (dortaRixBrowserSuccessResponse.isLinked()) {
                        for (WalletList wallets : walletLists) {
                            if (wallets.getW_type().equals("AMAZONPAY")) {
                                wallets.setCurrent_balance(dortaRixBrowserSuccessResponse.getCurrentBalance());
                                wallets.setLinked(true);
                            }
                            newWalletList.add(wallets);
                        }
                        walletLists = newWalletList;
                        rvWallets.setAdapter(walletsListAdpater);
                        hideProgress();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 2000);
                    } else {
                        betalningActivityPresenter.initiateTransection(
                                addMoneyDetails.getAmount(),
                                addMoneyDetails.getCouponID(),
                                "wallet",
                                "AMAZONPAY",
                                "",
                                "AmazonpayWallet",
                                "https://images.shop.example/bank_icon/amazonpay.png",
                                "",
                                "",
                                sprmonth.getText().toString(),
                                spryear.getText().toString(),
                                etCardNumber.getText().toString());

                    }

                }
            } else if (resultCode == RESULT_CANCELED) {
                hideProgress();
                // refresh goes back to true two seconds after a cancelled creation, so a resume
                // within that window does not refetch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh = true;
                    }
                }, 2000);
                Log.e(" 1878 Response failure", ": " + data.getStringExtra("payload"));
                CleverTapEvents.paymentClickFailure("No", data.getStringExtra("payload"), addMoneyDetails.getAmount(), BetalningList.paymentMode, this);
                PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                clearForm();
                Intent i = new Intent(this, PaymentResult.class);
                startActivity(i);

            }
        } else if (requestCode == 1110) {
            if (resultCode == RESULT_OK) {
                Log.e(" 1878 Response 1110", ": " + data.getStringExtra("payload"));
                Gson gson = new Gson();

                UpiAppResponse dortaRixBrowserSuccessResponse = gson.fromJson(data.getStringExtra("payload"), UpiAppResponse.class);
                if (dortaRixBrowserSuccessResponse.getStatus().equals("CHARGED")) {
                    CleverTapEvents.paymentClickSuccess("Yes", "", addMoneyDetails.getAmount(), paymentMode, this);
                    PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
                    Intent i = new Intent(this, PaymentResult.class);
                    startActivity(i);
                    finish();
                } else {
                    PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                    clearForm();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh = true;
                        }
                    }, 2000);
                    CleverTapEvents.paymentClickFailure("No", "NA", addMoneyDetails.getAmount(), BetalningList.paymentMode, this);
                    Intent i = new Intent(this, PaymentResult.class);
                    startActivity(i);
                }
            } else if (resultCode == RESULT_CANCELED) {
               hideProgress();
                Log.e(" 1878 Response failure", ": " + data.getStringExtra("payload"));
                CleverTapEvents.paymentClickFailure("No", data.getStringExtra("payload"), addMoneyDetails.getAmount(), BetalningList.paymentMode, this);
                PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                clearForm();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh = true;
                    }
                }, 2000);
                Intent i = new Intent(this, PaymentResult.class);
                startActivity(i);
            }
        } else if (requestCode == 11132) {
            Log.e(" 1110 Response failure", ": " + data.getStringExtra("payload"));
            // Shows the raw payload text in the view given to RefreshAmazonWallet.
            amazoneBalance.setText(data.getStringExtra("payload"));
        }
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Puts "20" in front of the typed year and accepts it if it is not before the current year, so
     * "27" becomes 2027. Only the year is compared, so any month in the current year passes.
     * Non-numeric text throws NumberFormatException.
     */
    public Boolean checkValidYear(String year) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int validYear = Integer.parseInt("20" + year);
        if (validYear >= currentYear) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public String getAmazoneBalance() {
        return null;
    }

    @Override
    public void navigateToActivity(Intent intent) {

    }

    @Override
    public void navigateToNextActivity(Activity activity) {

    }

}
