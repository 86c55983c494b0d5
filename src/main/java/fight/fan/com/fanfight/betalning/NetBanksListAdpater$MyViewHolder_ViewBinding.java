/*
 * Connects a net-bank row holder to its row: the constructor looks up the bank image and bank name
 * views by id and stores them in the holder's fields, and unbind clears those fields and drops the
 * holder.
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

public class NetBanksListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private NetBanksListAdpater.MyViewHolder target;

  @UiThread
  public NetBanksListAdpater$MyViewHolder_ViewBinding(NetBanksListAdpater.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivBankImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_image, "field 'ivBankImage'", CircleImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetBanksListAdpater.MyViewHolder target = this.target;
    // The holder is set to null on the first unbind, so a second call throws here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankImage = null;
    target.tvBankName = null;
  }
}
