/*
 * Fills the bank row holder's name text and round bank image from the row view, and nulls both on
 * unbind. Both lookups are required, so creating the holder fails if the row lacks either id or
 * has the wrong view class under it. A second unbind throws.
 */
package fight.fan.com.fanfight.betalning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class NetAllBanksListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private NetAllBanksListAdpater.MyViewHolder target;

  @UiThread
  public NetAllBanksListAdpater$MyViewHolder_ViewBinding(NetAllBanksListAdpater.MyViewHolder target,
      View source) {
    // source is the inflated bank row, so lookups stay within that row.
    this.target = target;

    target.ivBankImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_image, "field 'ivBankImage'", CircleImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetAllBanksListAdpater.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankImage = null;
    target.tvBankName = null;
  }
}
