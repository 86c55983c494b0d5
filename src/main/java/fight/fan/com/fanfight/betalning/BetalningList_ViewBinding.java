/*
 * Looks up every view that the BetalningList screen uses, stores each one in the matching field of
 * that screen, and clears those fields again on unbind. The one-argument constructor delegates to
 * the two-argument one, using the window's decor view as the search root. The two-argument
 * constructor does all lookups in a fixed order. Every lookup except the card-number field is
 * required, so construction fails if the layout lacks one of those ids or holds a view of another
 * type under it. unbind may be called once, and a second call throws.
 */
package fight.fan.com.fanfight.betalning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class BetalningList_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled. It is set in the constructor and nulled by unbind, which
   * uses that null to detect a repeated call.
   */
  private BetalningList target;

  @UiThread
  public BetalningList_ViewBinding(BetalningList target) {
    // Searching from the decor view covers the whole window. The screen's content view therefore
    // has to be set before this runs, or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup takes the source view, a resource id, a field description and the expected class.
   * The description only appears in the exception message when a required view is absent or of the
   * wrong type, for example "field 'rvUpiApp'".
   */
  @UiThread
  public BetalningList_ViewBinding(BetalningList target, View source) {
    this.target = target;

    target.rvUpiApp = Utils.findRequiredViewAsType(source, R.id.rv_upi_app, "field 'rvUpiApp'", RecyclerView.class);
    target.ivupiall = Utils.findRequiredViewAsType(source, R.id.ivupiall, "field 'ivupiall'", ImageView.class);
    target.orseprator = Utils.findRequiredViewAsType(source, R.id.orseprator, "field 'orseprator'", ImageView.class);
    target.ll_offerr = Utils.findRequiredViewAsType(source, R.id.ll_offerr, "field 'll_offerr'", LinearLayout.class);
    target.tv_offerr = Utils.findRequiredViewAsType(source, R.id.tv_offerr, "field 'tv_offerr'", TextView.class);
    target.btnallupiapp = Utils.findRequiredViewAsType(source, R.id.btnallupiapp, "field 'btnallupiapp'", Button.class);
    target.tvLoww = Utils.findRequiredViewAsType(source, R.id.tv_loww, "field 'tvLoww'", TextView.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'cardContainer'", LinearLayout.class);
    target.tvWalletName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_name, "field 'tvWalletName'", TextView.class);
    // The resource id and the field name differ here: btn_wallet_selected_paymentt goes into
    // btnWalletSelectedPayment. Renaming either side must keep this pairing.
    target.btnWalletSelectedPayment = Utils.findRequiredViewAsType(source, R.id.btn_wallet_selected_paymentt, "field 'btnWalletSelectedPayment'", Button.class);
    // This lookup expects a CircleImageView rather than a plain ImageView, so the layout must use
    // that class under iv_bank_image.
    target.ivBankImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_image, "field 'ivBankImage'", CircleImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.btnPrefeePay = Utils.findRequiredViewAsType(source, R.id.btn_prefee_pay, "field 'btnPrefeePay'", Button.class);
    target.ivWalletIcon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_icon, "field 'ivWalletIcon'", ImageView.class);
    target.linearMakePayment = Utils.findRequiredViewAsType(source, R.id.linear_make_payment, "field 'linearMakePayment'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
    // sprmonth and spryear are both expected as EditText. A layout that uses another widget class
    // under either id makes the lookup throw.
    target.sprmonth = Utils.findRequiredViewAsType(source, R.id.sprmonth, "field 'sprmonth'", EditText.class);
    target.slash = Utils.findRequiredViewAsType(source, R.id.slash, "field 'slash'", TextView.class);
    target.spryear = Utils.findRequiredViewAsType(source, R.id.spryear, "field 'spryear'", EditText.class);
    target.edtCvvNumber = Utils.findRequiredViewAsType(source, R.id.edtCvvNumber, "field 'edtCvvNumber'", EditText.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.btnAddCardAndProceed = Utils.findRequiredViewAsType(source, R.id.btn_add_card_and_proceed, "field 'btnAddCardAndProceed'", Button.class);
    target.btnUpi = Utils.findRequiredViewAsType(source, R.id.btn_upi, "field 'btnUpi'", Button.class);
    target.tvIssuerName = Utils.findRequiredViewAsType(source, R.id.tv_issuer_name, "field 'tvIssuerName'", TextView.class);
    // linear_make_payment and linear_make_payment_fake are both required lookups, so both must
    // exist in the layout.
    target.linearMakePaymentFake = Utils.findRequiredViewAsType(source, R.id.linear_make_payment_fake, "field 'linearMakePaymentFake'", LinearLayout.class);
    target.ivOfferIcon = Utils.findRequiredViewAsType(source, R.id.iv_offer_icon, "field 'ivOfferIcon'", ImageView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivPreferdIcon = Utils.findRequiredViewAsType(source, R.id.iv_preferd_icon, "field 'ivPreferdIcon'", ImageView.class);
    target.tvPrefferdePaymnetCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_prefferde_paymnet_card_number, "field 'tvPrefferdePaymnetCardNumber'", TextView.class);
    target.etPrefferedCvv = Utils.findRequiredViewAsType(source, R.id.et_preffered_cvv, "field 'etPrefferedCvv'", EditText.class);
    target.llPrefferdePayment = Utils.findRequiredViewAsType(source, R.id.ll_prefferde_payment, "field 'llPrefferdePayment'", LinearLayout.class);
    target.rvWallets = Utils.findRequiredViewAsType(source, R.id.rv_wallets, "field 'rvWallets'", RecyclerView.class);
    target.llWalletsPayment = Utils.findRequiredViewAsType(source, R.id.ll_wallets_payment, "field 'llWalletsPayment'", LinearLayout.class);
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rv_cards, "field 'rvCards'", RecyclerView.class);
    target.ivAddCard = Utils.findRequiredViewAsType(source, R.id.iv_add_card, "field 'ivAddCard'", ImageView.class);
    target.tvLinkAccount = Utils.findRequiredViewAsType(source, R.id.tv_link_account, "field 'tvLinkAccount'", TextView.class);
    target.llAddCard = Utils.findRequiredViewAsType(source, R.id.ll_add_card, "field 'llAddCard'", LinearLayout.class);
    target.llCardsPayment = Utils.findRequiredViewAsType(source, R.id.ll_cards_payment, "field 'llCardsPayment'", LinearLayout.class);
    // This is the only optional lookup. If et_card_number is absent, the field is set to null
    // instead of throwing, so screen code that reads etCardNumber has to allow for null.
    target.etCardNumber = Utils.findOptionalViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etUpi = Utils.findRequiredViewAsType(source, R.id.et_upi, "field 'etUpi'", EditText.class);
    // btnAddUpi is typed as ImageView, so the layout's btn_add_upi view must be an ImageView or a
    // subclass of it.
    target.btnAddUpi = Utils.findRequiredViewAsType(source, R.id.btn_add_upi, "field 'btnAddUpi'", ImageView.class);
    target.rvBanks = Utils.findRequiredViewAsType(source, R.id.rv_banks, "field 'rvBanks'", RecyclerView.class);
    target.tvLinkMoreBanks = Utils.findRequiredViewAsType(source, R.id.tv_link_more_banks, "field 'tvLinkMoreBanks'", TextView.class);
    target.llMoreBanks = Utils.findRequiredViewAsType(source, R.id.ll_more_banks, "field 'llMoreBanks'", LinearLayout.class);
    target.llNetBankingPayment = Utils.findRequiredViewAsType(source, R.id.ll_net_banking_payment, "field 'llNetBankingPayment'", LinearLayout.class);
  }

  /**
   * Drops every view reference so that neither this binding nor the screen keeps holding the
   * views. The screen must not use these fields afterwards, because they are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BetalningList target = this.target;
    // A null target means unbind already ran. Throwing makes a double unbind visible instead of
    // letting it silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields are. A later call then hits the
    // check above even if this call stops partway through.
    this.target = null;

    // Fields are cleared in the same order they were bound. Each field assigned in the
    // constructor, including the optional etCardNumber, is reset to null here.
    target.rvUpiApp = null;
    target.ivupiall = null;
    target.orseprator = null;
    target.ll_offerr = null;
    target.tv_offerr = null;
    target.btnallupiapp = null;
    target.tvLoww = null;
    target.cardContainer = null;
    target.tvWalletName = null;
    target.btnWalletSelectedPayment = null;
    target.ivBankImage = null;
    target.tvBankName = null;
    target.btnPrefeePay = null;
    target.ivWalletIcon = null;
    target.linearMakePayment = null;
    target.tvErrorMessage = null;
    target.ivCardIcon = null;
    target.sprmonth = null;
    target.slash = null;
    target.spryear = null;
    target.edtCvvNumber = null;
    target.bottom = null;
    target.btnAddCardAndProceed = null;
    target.btnUpi = null;
    target.tvIssuerName = null;
    target.linearMakePaymentFake = null;
    target.ivOfferIcon = null;
    target.tvOffer = null;
    target.ivBack = null;
    target.tvPayment = null;
    target.tvAmount = null;
    target.ivPreferdIcon = null;
    target.tvPrefferdePaymnetCardNumber = null;
    target.etPrefferedCvv = null;
    target.llPrefferdePayment = null;
    target.rvWallets = null;
    target.llWalletsPayment = null;
    target.rvCards = null;
    target.ivAddCard = null;
    target.tvLinkAccount = null;
    target.llAddCard = null;
    target.llCardsPayment = null;
    target.etCardNumber = null;
    target.etUpi = null;
    target.btnAddUpi = null;
    target.rvBanks = null;
    target.tvLinkMoreBanks = null;
    target.llMoreBanks = null;
    target.llNetBankingPayment = null;
  }
}
