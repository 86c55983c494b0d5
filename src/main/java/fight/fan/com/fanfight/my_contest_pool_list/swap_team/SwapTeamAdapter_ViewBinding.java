/*
 * Connects six of SwapTeamAdapter's own view fields to views found by id under a given source
 * view, and unbind clears them again. It matters only if something binds the adapter object
 * itself; the rows use the holder's separate fields. Each lookup throws at once if the id is
 * missing or has a different widget type.
 */
package fight.fan.com.fanfight.my_contest_pool_list.swap_team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class SwapTeamAdapter_ViewBinding implements Unbinder {
  private SwapTeamAdapter target;

  @UiThread
  public SwapTeamAdapter_ViewBinding(SwapTeamAdapter target, View source) {
    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
    target.cloneTeamLayout = Utils.findRequiredViewAsType(source, R.id.clone_team_layout, "field 'cloneTeamLayout'", LinearLayout.class);
    target.editTeamLayout = Utils.findRequiredViewAsType(source, R.id.edit_team_layout, "field 'editTeamLayout'", Button.class);
    target.joinContestButton = Utils.findRequiredViewAsType(source, R.id.join_contest_button, "field 'joinContestButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapTeamAdapter target = this.target;
    // A second unbind finds target already null and throws instead of clearing again. Nulling
    // this.target first makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.tvCaptain = null;
    target.tvViceCaptain = null;
    target.cloneTeamLayout = null;
    target.editTeamLayout = null;
    target.joinContestButton = null;
  }
}
