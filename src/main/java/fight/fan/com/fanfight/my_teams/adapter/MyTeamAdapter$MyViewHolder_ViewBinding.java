/*
 * Wires a MyTeamAdapter.MyViewHolder's fields to the views of one inflated row and later releases
 * them. ButterKnife.bind, called from the holder's constructor, creates this class. The
 * constructor looks up fourteen views by id, each one required and cast to its declared type, so a
 * layout that lacks one of these ids or uses another widget type fails right there. unbind nulls
 * every field and forgets the holder, so it can run only once.
 */
package fight.fan.com.fanfight.my_teams.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class MyTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private MyTeamAdapter.MyViewHolder target;

  @UiThread
  public MyTeamAdapter$MyViewHolder_ViewBinding(MyTeamAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup searches the given row view, so all these ids must belong to the item layout
    // inflated for this holder.
    target.edit_team_layout = Utils.findRequiredViewAsType(source, R.id.edit_team_layout, "field 'edit_team_layout'", LinearLayout.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
    target.tvBat = Utils.findRequiredViewAsType(source, R.id.tv_bat, "field 'tvBat'", TextView.class);
    target.tvBowl = Utils.findRequiredViewAsType(source, R.id.tv_bowl, "field 'tvBowl'", TextView.class);
    target.tvWk = Utils.findRequiredViewAsType(source, R.id.tv_wk, "field 'tvWk'", TextView.class);
    target.tvAllr = Utils.findRequiredViewAsType(source, R.id.tv_allr, "field 'tvAllr'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
    target.clone_team_layout = Utils.findRequiredViewAsType(source, R.id.clone_team_layout, "field 'clone_team_layout'", LinearLayout.class);
    target.lableBat = Utils.findRequiredViewAsType(source, R.id.lable_bat, "field 'lableBat'", TextView.class);
    target.lableBowl = Utils.findRequiredViewAsType(source, R.id.lable_bowl, "field 'lableBowl'", TextView.class);
    target.lableWk = Utils.findRequiredViewAsType(source, R.id.lable_wk, "field 'lableWk'", TextView.class);
    target.lableAll = Utils.findRequiredViewAsType(source, R.id.lable_all, "field 'lableAll'", TextView.class);
    target.vieteam = Utils.findRequiredViewAsType(source, R.id.vieteam, "field 'vieteam'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be freed even if the holder itself stays referenced.
    target.edit_team_layout = null;
    target.tvTeamName = null;
    target.tvCaptain = null;
    target.tvBat = null;
    target.tvBowl = null;
    target.tvWk = null;
    target.tvAllr = null;
    target.tvViceCaptain = null;
    target.clone_team_layout = null;
    target.lableBat = null;
    target.lableBowl = null;
    target.lableWk = null;
    target.lableAll = null;
    target.vieteam = null;
  }
}
