/*
 * Fills three view fields declared on the adapter itself, the preferred icon, wallet name and
 * selected-payment button, from a given source view, and unbind clears them again. Each lookup
 * throws if the id is missing in the source or the view has another type.
 */
package fight.fan.com.fanfight.betalning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class WalletsListAdpater_ViewBinding implements Unbinder {
  private WalletsListAdpater target;

  @UiThread
  public WalletsListAdpater_ViewBinding(WalletsListAdpater target, View source) {
    this.target = target;

    target.ivPreferdIcon = Utils.findRequiredViewAsType(source, R.id.iv_preferd_icon, "field 'ivPreferdIcon'", ImageView.class);
    target.tvWalletName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_name, "field 'tvWalletName'", TextView.class);
    target.btnWalletSelectedPayment = Utils.findRequiredViewAsType(source, R.id.btn_wallet_selected_payment, "field 'btnWalletSelectedPayment'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletsListAdpater target = this.target;
    // target is set to null on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreferdIcon = null;
    target.tvWalletName = null;
    target.btnWalletSelectedPayment = null;
  }
}
