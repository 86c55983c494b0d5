/*
 * Connects the five view fields of a card row holder to views inside that row, and later releases
 * them. The constructor looks up each view by id and type. ButterKnife's Utils throws if a view is
 * missing or has another type. unbind then nulls the same fields.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class ManageCardListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private ManageCardListAdpater.MyViewHolder target;

  /**
   * This must run on the UI thread. It keeps the holder in target so that unbind can reach the
   * fields later.
   */
  @UiThread
  public ManageCardListAdpater$MyViewHolder_ViewBinding(ManageCardListAdpater.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivPreferdIcon = Utils.findRequiredViewAsType(source, R.id.iv_preferd_icon, "field 'ivPreferdIcon'", ImageView.class);
    target.tvPrefferdePaymnetCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_prefferde_paymnet_card_number, "field 'tvPrefferdePaymnetCardNumber'", TextView.class);
    target.etPrefferedCvv = Utils.findRequiredViewAsType(source, R.id.et_preffered_cvv, "field 'etPrefferedCvv'", EditText.class);
    target.llMakePayment = Utils.findRequiredViewAsType(source, R.id.ll_make_payment, "field 'llMakePayment'", LinearLayout.class);
    target.tvIssuerName = Utils.findRequiredViewAsType(source, R.id.tv_issuer_name, "field 'tvIssuerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCardListAdpater.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails fast before it touches them.
    this.target = null;

    target.ivPreferdIcon = null;
    target.tvPrefferdePaymnetCardNumber = null;
    target.etPrefferedCvv = null;
    target.llMakePayment = null;
    target.tvIssuerName = null;
  }
}
