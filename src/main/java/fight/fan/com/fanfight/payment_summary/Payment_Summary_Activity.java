/*
 * Hosts the payment summary screen: Calligraphy wraps the base context before inflation so the
 * layout's custom fonts apply, and onCreate inflates the payment summary layout and binds the
 * annotated views. Only the fields marked @BindView get values here, and they come from
 * Payment_Summary_Activity_ViewBinding during ButterKnife.bind. The other fields keep their
 * declared defaults because no shown code assigns them: null for object fields, 0 for
 * availableCoupons, and the literal strings for the string fields.
 */
package fight.fan.com.fanfight.payment_summary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DatabaseReference;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;

import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Payment_Summary_Activity extends AppCompatActivity {
    private ImageView backscreenarrow;
    private LinearLayout wallet_pay_layout;
    private RelativeLayout payment_summary_layout;
    private TextView payable_amount_text;
    private RelativeLayout pay_card_button;
    private RelativeLayout wallet_layout;
    private RelativeLayout paytm_layout;
    private RelativeLayout upi_layout;
    private RelativeLayout netbanking_layout;
    private RelativeLayout card_layout;
    private LinearLayout sbiBanks_layout;
    private RelativeLayout otherBanks_layout;
    private ImageView add_new_coupon;

    private LinearLayout hdfcBanks_layout;
    private LinearLayout axisBanks_layout;
    private LinearLayout iciciBanks_layout;
    private LinearLayout punjab_layout;
    private LinearLayout canara_layout;
    private LinearLayout idea_layout;
    private LinearLayout airtel_layout;
    private LinearLayout vodafone_layout;
    private LinearLayout applyed_coupons_layout;
    private TextView coupons_code;
    private TextView coupon_label;
    Float amount;
    public BottomSheetBehavior bonusListBottomSheet;

    private AddMoneyDetails addMoneyDetails;
    @BindView(R.id.cashfree)
    RelativeLayout cashfree;
    @BindView(R.id.cc)
    RelativeLayout cc;
    @BindView(R.id.net_banking)
    RelativeLayout netBanking;
    @BindView(R.id.debit_card)
    RelativeLayout debitCard;
    @BindView(R.id.mobile_wallet)
    RelativeLayout mobileWallet;
    @BindView(R.id.netBankingOption)
    LinearLayout netBankingOption;
    @BindView(R.id.bonuslayout)
    RelativeLayout bonuslayout;

    String callBackUrl = "https://api.payments.example/post/";
    private TextView tv_paycash;

    /**
     * cardType, eventValue and the later non-bound fields are never set in this class, so reading
     * one before some other code assigns it gives null, or the declared default for the string
     * fields.
     */
    String cardType;
    Map<String, Object> eventValue;

    String paymentMethodSelectText = "";
    String TAG = "payment";
    String paymentGateway = "";
    String activityName = "";
    String couponID = "";
    String couponCode = "";
    String tempCouponID = "";
    String tempCouponCode = "";
    String bankselected = "all";

    @BindView(R.id.rv_bonus)
    RecyclerView rvBonus;
    @BindView(R.id.btn_use_coupon)
    Button btnUseCoupon;

    ServerURL serverURL;
    String userToken;
    ProgressDialog pd;
    SharedPreferences prefs;
    /**
     * availableCoupons starts at 0 and no shown code changes it.
     */
    private int availableCoupons =0;
    AlertDialog alertDialog;
    DatabaseReference myRef;
    Boolean ServerStatus;
    Context context;
    Thread Splash;



    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping has to happen here, before any view is inflated, because Calligraphy hooks
        // inflation through the wrapped context; wrapping later would leave the fonts unapplied.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar helper runs before setContentView, so whatever window setup it does is in
        // place before the layout appears.
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.payment_summary_page);
        // Binding must follow setContentView, because the lookup searches the decor view, which
        // holds none of these ids until the layout is inflated. A missing id makes the required
        // lookup throw instead of leaving the field null.
        ButterKnife.bind(this);

    }





}
