/*
 * Fills the four views of a SinglePlayerStatAdapter row holder from its item view and clears them
 * on unbind. Each lookup throws an exception naming the field if the id is missing or the view is
 * of another type. A second unbind throws because the target is already null.
 */
package fight.fan.com.fanfight.points_breakdown.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class SinglePlayerStatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SinglePlayerStatAdapter.MyViewHolder target;

  @UiThread
  public SinglePlayerStatAdapter$MyViewHolder_ViewBinding(SinglePlayerStatAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.event = Utils.findRequiredViewAsType(source, R.id.event, "field 'event'", TextView.class);
    target.realScore = Utils.findRequiredViewAsType(source, R.id.real_score, "field 'realScore'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePlayerStatAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.event = null;
    target.realScore = null;
    target.points = null;
    target.head = null;
  }
}
