/*
 * Fills the three @BindView fields declared on the wallet adapter itself by finding views by id
 * and type in the given source view, and clears them again on unbind. A missing view, or one of
 * another type, makes the constructor throw.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class ManageWalletsListAdpater_ViewBinding implements Unbinder {
  private ManageWalletsListAdpater target;

  @UiThread
  public ManageWalletsListAdpater_ViewBinding(ManageWalletsListAdpater target, View source) {
    this.target = target;

    target.ivPreferdIcon = Utils.findRequiredViewAsType(source, R.id.iv_preferd_icon, "field 'ivPreferdIcon'", ImageView.class);
    target.tvWalletName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_name, "field 'tvWalletName'", TextView.class);
    target.btnWalletSelectedPayment = Utils.findRequiredViewAsType(source, R.id.btn_wallet_selected_payment, "field 'btnWalletSelectedPayment'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageWalletsListAdpater target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreferdIcon = null;
    target.tvWalletName = null;
    target.btnWalletSelectedPayment = null;
  }
}
