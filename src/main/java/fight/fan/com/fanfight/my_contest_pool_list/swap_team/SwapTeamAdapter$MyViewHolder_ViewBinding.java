/*
 * Connects one swap-team row's views to the fields of SwapTeamAdapter.MyViewHolder, and
 * ButterKnife.bind in that holder's constructor is what reaches it. The constructor finds each
 * view by id inside the row and stores it in the matching holder field, and unbind later sets
 * every one of those fields back to null. The adapter's bind code and click listeners read these
 * fields, so each id here must exist in the row layout with the declared widget type.
 */
package fight.fan.com.fanfight.my_contest_pool_list.swap_team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class SwapTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SwapTeamAdapter.MyViewHolder target;

  /**
   * Runs on the UI thread with source as the inflated row. Each lookup goes through
   * findRequiredViewAsType, which throws at once if an id is absent or has the wrong type; the
   * quoted field name is only used in that error text.
   */
  @UiThread
  public SwapTeamAdapter$MyViewHolder_ViewBinding(SwapTeamAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.selectedlinear = Utils.findRequiredViewAsType(source, R.id.selectedlinear, "field 'selectedlinear'", LinearLayout.class);
    target.edit_team_layout = Utils.findRequiredViewAsType(source, R.id.edit_team_layout, "field 'edit_team_layout'", Button.class);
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
    target.selected_team = Utils.findRequiredViewAsType(source, R.id.selected_team, "field 'selected_team'", CardView.class);
    target.selectedtext = Utils.findRequiredViewAsType(source, R.id.selectedtext, "field 'selectedtext'", TextView.class);
    target.viewTeam = Utils.findRequiredViewAsType(source, R.id.viewTeam, "field 'viewTeam'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so this.target can be cleared before the fields are.
    SwapTeamAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to views of the released row.
    target.selectedlinear = null;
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
    target.selected_team = null;
    target.selectedtext = null;
    target.viewTeam = null;
  }
}
