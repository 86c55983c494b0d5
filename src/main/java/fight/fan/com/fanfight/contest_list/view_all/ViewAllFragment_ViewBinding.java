/*
 * Binds the fragment's nine annotated view fields from the inflated layout and clears them again.
 * The constructor, reached through ButterKnife.bind in the fragment, looks each id up in the
 * source view and casts it, failing if a view is absent or of another type. unbind nulls every
 * field and the stored target, so a second unbind throws "Bindings already cleared."
 */
package fight.fan.com.fanfight.contest_list.view_all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singh.daman.proprogressviews.DoubleArcProgress;

import fight.fan.com.fanfight.R;

public class ViewAllFragment_ViewBinding implements Unbinder {
  private ViewAllFragment target;

  @UiThread
  public ViewAllFragment_ViewBinding(ViewAllFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is missing or holds another
    // view type.
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
    target.winnings = Utils.findRequiredViewAsType(source, R.id.winnings, "field 'winnings'", TextView.class);
    target.entry = Utils.findRequiredViewAsType(source, R.id.entry, "field 'entry'", TextView.class);
    target.winners = Utils.findRequiredViewAsType(source, R.id.winners, "field 'winners'", TextView.class);
    target.mplayer = Utils.findRequiredViewAsType(source, R.id.mplayer, "field 'mplayer'", TextView.class);
    target.rvAllmatch = Utils.findRequiredViewAsType(source, R.id.rv_allmatch, "field 'rvAllmatch'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DoubleArcProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sort = null;
    target.winnings = null;
    target.entry = null;
    target.winners = null;
    target.mplayer = null;
    target.rvAllmatch = null;
    target.swipeRefresh = null;
    target.tvMessage = null;
    target.progress = null;
  }
}
