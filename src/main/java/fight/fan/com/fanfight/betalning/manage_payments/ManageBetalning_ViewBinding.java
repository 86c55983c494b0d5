/*
 * Connects the eight view fields of ManageBetalning to their views in the layout, and clears them
 * again on unbind.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class ManageBetalning_ViewBinding implements Unbinder {
  private ManageBetalning target;

  @UiThread
  public ManageBetalning_ViewBinding(ManageBetalning target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageBetalning_ViewBinding(ManageBetalning target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes binding fail with
    // the quoted field name in the error.
    target.cardHead = Utils.findRequiredViewAsType(source, R.id.card_head, "field 'cardHead'", TextView.class);
    target.tvHeadWallet = Utils.findRequiredViewAsType(source, R.id.tv_head_wallet, "field 'tvHeadWallet'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.rvSavedCards = Utils.findRequiredViewAsType(source, R.id.rv_saved_cards, "field 'rvSavedCards'", RecyclerView.class);
    target.llSavedCards = Utils.findRequiredViewAsType(source, R.id.ll_saved_cards, "field 'llSavedCards'", LinearLayout.class);
    target.rvLinkedWallets = Utils.findRequiredViewAsType(source, R.id.rv_linked_wallets, "field 'rvLinkedWallets'", RecyclerView.class);
    target.llLinkedWallets = Utils.findRequiredViewAsType(source, R.id.ll_linked_wallets, "field 'llLinkedWallets'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageBetalning target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.cardHead = null;
    target.tvHeadWallet = null;
    target.ivBack = null;
    target.tvPayment = null;
    target.rvSavedCards = null;
    target.llSavedCards = null;
    target.rvLinkedWallets = null;
    target.llLinkedWallets = null;
  }
}
