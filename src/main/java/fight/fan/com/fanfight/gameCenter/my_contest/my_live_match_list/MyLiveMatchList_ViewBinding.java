/*
 * Looks up the shimmer list, swipe layout and empty-state text of a MyLiveMatchList by id and
 * assigns them to its fields, then clears those fields on unbind. A binding can be unbound only
 * once.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;

public class MyLiveMatchList_ViewBinding implements Unbinder {
  private MyLiveMatchList target;

  @UiThread
  public MyLiveMatchList_ViewBinding(MyLiveMatchList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and names the field in the message.
    target.shimmerRecycler = Utils.findRequiredViewAsType(source, R.id.shimmer_recycler_view, "field 'shimmerRecycler'", ShimmerRecyclerView.class);
    target.swUpcoming = Utils.findRequiredViewAsType(source, R.id.sw_upcoming, "field 'swUpcoming'", SwipeRefreshLayout.class);
    target.textEmptyMateches = Utils.findRequiredViewAsType(source, R.id.text_empty_mateches, "field 'textEmptyMateches'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveMatchList target = this.target;
    // The first unbind sets target to null, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerRecycler = null;
    target.swUpcoming = null;
    target.textEmptyMateches = null;
  }
}
