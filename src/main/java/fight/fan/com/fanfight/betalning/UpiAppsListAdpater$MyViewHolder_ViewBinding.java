/*
 * Connects a UPI app row holder to its row by finding the round logo view by id and storing it in
 * the holder's appLogo field; unbind clears that field and detaches the holder.
 */
package fight.fan.com.fanfight.betalning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class UpiAppsListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private UpiAppsListAdpater.MyViewHolder target;

  @UiThread
  public UpiAppsListAdpater$MyViewHolder_ViewBinding(UpiAppsListAdpater.MyViewHolder target,
      View source) {
    this.target = target;

    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpiAppsListAdpater.MyViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appLogo = null;
  }
}
