/*
 * Wires the views of one old-team list item into a MyViewHolder, and later releases them. The
 * constructor looks up each required view by its resource ID in the item's root view and stores
 * it, cast to its widget type, in the matching holder field. unbind clears those same fields and
 * the stored target, so each binding can be released only once.
 */
package fight.fan.com.fanfight.contest_details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class OldTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private OldTeamAdapter.MyViewHolder target;

  @UiThread
  public OldTeamAdapter$MyViewHolder_ViewBinding(OldTeamAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this ID or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.edit_team_layout = Utils.findRequiredViewAsType(source, R.id.edit_team_layout, "field 'edit_team_layout'", LinearLayout.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
    target.tvBat = Utils.findRequiredViewAsType(source, R.id.tv_bat, "field 'tvBat'", TextView.class);
    target.tvBowl = Utils.findRequiredViewAsType(source, R.id.tv_bowl, "field 'tvBowl'", TextView.class);
    target.tvWk = Utils.findRequiredViewAsType(source, R.id.tv_wk, "field 'tvWk'", TextView.class);
    target.tvAllr = Utils.findRequiredViewAsType(source, R.id.tv_allr, "field 'tvAllr'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
    target.join_contest_button = Utils.findRequiredViewAsType(source, R.id.join_contest_button, "field 'join_contest_button'", Button.class);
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
    OldTeamAdapter.MyViewHolder target = this.target;
    // The field is read into a local and then nulled, so a repeated unbind fails with
    // IllegalStateException instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the item's views be released even while the holder object
    // itself is still reachable.
    target.edit_team_layout = null;
    target.tvTeamName = null;
    target.tvCaptain = null;
    target.tvBat = null;
    target.tvBowl = null;
    target.tvWk = null;
    target.tvAllr = null;
    target.tvViceCaptain = null;
    target.join_contest_button = null;
    target.clone_team_layout = null;
    target.lableBat = null;
    target.lableBowl = null;
    target.lableWk = null;
    target.lableAll = null;
    target.vieteam = null;
  }
}
