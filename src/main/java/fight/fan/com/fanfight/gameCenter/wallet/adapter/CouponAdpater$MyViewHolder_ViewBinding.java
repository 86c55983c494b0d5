/*
 * Binds the three views of one coupon row to the view holder's fields and nulls them on unbind; a
 * second unbind throws because the target is already cleared.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CouponAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private CouponAdpater.MyViewHolder target;

  /**
   * source is the row's item view. A missing id, or a view of another type, makes the lookup throw
   * with the field named in the message.
   */
  @UiThread
  public CouponAdpater$MyViewHolder_ViewBinding(CouponAdpater.MyViewHolder target, View source) {
    this.target = target;

    target.tvBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_amount, "field 'tvBonusAmount'", TextView.class);
    target.tvBonusDescription = Utils.findRequiredViewAsType(source, R.id.tv_bonus_description, "field 'tvBonusDescription'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdpater.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBonusAmount = null;
    target.tvBonusDescription = null;
    target.checkbox = null;
  }
}
