/*
 * Connects MyCompletedMatchlistFragment's @BindView fields to views in the inflated layout and
 * clears them on unbind. The constructor looks up each id under source and casts it to the field's
 * type. findRequiredViewAsType throws when an id is missing or of the wrong type, and names the
 * field in its message.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;

public class MyCompletedMatchlistFragment_ViewBinding implements Unbinder {
  private MyCompletedMatchlistFragment target;

  @UiThread
  public MyCompletedMatchlistFragment_ViewBinding(MyCompletedMatchlistFragment target,
      View source) {
    this.target = target;

    target.swUpcoming = Utils.findRequiredViewAsType(source, R.id.sw_upcoming, "field 'swUpcoming'", SwipeRefreshLayout.class);
    target.textEmptyMateches = Utils.findRequiredViewAsType(source, R.id.text_empty_mateches, "field 'textEmptyMateches'", TextView.class);
    target.shimmerRecycler = Utils.findRequiredViewAsType(source, R.id.shimmer_recycler_view, "field 'shimmerRecycler'", ShimmerRecyclerView.class);
    target.noMatchesAvailableTextView = Utils.findRequiredViewAsType(source, R.id.noMatchesAvailableTextView, "field 'noMatchesAvailableTextView'", TextView.class);
    target.matchlistLayout = Utils.findRequiredViewAsType(source, R.id.matchlist_layout, "field 'matchlistLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompletedMatchlistFragment target = this.target;
    // target is dropped on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swUpcoming = null;
    target.textEmptyMateches = null;
    target.shimmerRecycler = null;
    target.noMatchesAvailableTextView = null;
    target.matchlistLayout = null;
  }
}
