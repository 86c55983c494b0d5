/*
 * Binds the fragment's view fields by id from the inflated root view and clears them again on
 * unbind. The constructor fills ten fields through Utils.findRequiredViewAsType, which throws if
 * an id is missing or the view has a different type, and names the field in the message. unbind
 * may run only once: it forgets the target first, then nulls every field so the fragment stops
 * holding the views.
 */
package fight.fan.com.fanfight.refer_friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class ReferAFriendFragment_ViewBinding implements Unbinder {
  private ReferAFriendFragment target;

  @UiThread
  public ReferAFriendFragment_ViewBinding(ReferAFriendFragment target, View source) {
    // Kept so unbind can find the fields to clear; null marks bindings as already cleared.
    this.target = target;

    // Each lookup casts to the field's declared type; the quoted string only feeds the error
    // message.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.refer_Code = Utils.findRequiredViewAsType(source, R.id.refer_Code, "field 'refer_Code'", TextView.class);
    target.copyText_image = Utils.findRequiredViewAsType(source, R.id.copyText_image, "field 'copyText_image'", ImageView.class);
    target.whatsapp_layout = Utils.findRequiredViewAsType(source, R.id.whatsApp_layout, "field 'whatsapp_layout'", LinearLayout.class);
    target.otherMethods = Utils.findRequiredViewAsType(source, R.id.otherMethods, "field 'otherMethods'", TextView.class);
    target.how_it_works = Utils.findRequiredViewAsType(source, R.id.how_it_works, "field 'how_it_works'", TextView.class);
    target.refer_page_layout = Utils.findRequiredViewAsType(source, R.id.refer_page_layout, "field 'refer_page_layout'", RelativeLayout.class);
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.rvReferFriendsList = Utils.findRequiredViewAsType(source, R.id.rv_refer_friends_list, "field 'rvReferFriendsList'", RecyclerView.class);
    target.tvTotalReferFriend = Utils.findRequiredViewAsType(source, R.id.tv_total_refer_friend, "field 'tvTotalReferFriend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferAFriendFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind hits the check
    // above.
    this.target = null;

    target.myToolbar = null;
    target.refer_Code = null;
    target.copyText_image = null;
    target.whatsapp_layout = null;
    target.otherMethods = null;
    target.how_it_works = null;
    target.refer_page_layout = null;
    target.backscreenarrow = null;
    target.rvReferFriendsList = null;
    target.tvTotalReferFriend = null;
  }
}
