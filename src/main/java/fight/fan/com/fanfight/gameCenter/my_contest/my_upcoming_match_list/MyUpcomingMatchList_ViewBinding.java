/*
 * Connects four views in a layout to fields of a MyUpcomingMatchList by resource id, and later
 * clears them. The constructor runs with the inflated root as source. unbind may then be called
 * once, after which the fields are null and a second call throws.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;

public class MyUpcomingMatchList_ViewBinding implements Unbinder {
  private MyUpcomingMatchList target;

  @UiThread
  public MyUpcomingMatchList_ViewBinding(MyUpcomingMatchList target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view has another type.
    target.shimmerRecycler = Utils.findRequiredViewAsType(source, R.id.shimmer_recycler_view, "field 'shimmerRecycler'", ShimmerRecyclerView.class);
    target.swUpcoming = Utils.findRequiredViewAsType(source, R.id.sw_upcoming, "field 'swUpcoming'", SwipeRefreshLayout.class);
    target.textEmptyMateches = Utils.findRequiredViewAsType(source, R.id.text_empty_mateches, "field 'textEmptyMateches'", TextView.class);
    target.emptyJoin = Utils.findRequiredViewAsType(source, R.id.empty_join, "field 'emptyJoin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUpcomingMatchList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which is what makes a repeat call
    // hit the check above.
    this.target = null;

    target.shimmerRecycler = null;
    target.swUpcoming = null;
    target.textEmptyMateches = null;
    target.emptyJoin = null;
  }
}
