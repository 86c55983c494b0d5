/*
 * Connects an OldTeamAdapter's view fields to the views inside a given layout, and later clears
 * them. The constructor looks up each id under source and assigns the typed view to the matching
 * target field; Utils.findRequiredViewAsType fails when a required view is absent or of another
 * type. unbind may run only once, after which every bound field on the target is null.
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

public class OldTeamAdapter_ViewBinding implements Unbinder {
  private OldTeamAdapter target;

  @UiThread
  public OldTeamAdapter_ViewBinding(OldTeamAdapter target, View source) {
    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
    target.cloneTeamLayout = Utils.findRequiredViewAsType(source, R.id.clone_team_layout, "field 'cloneTeamLayout'", LinearLayout.class);
    target.editTeamLayout = Utils.findRequiredViewAsType(source, R.id.edit_team_layout, "field 'editTeamLayout'", LinearLayout.class);
    target.joinContestButton = Utils.findRequiredViewAsType(source, R.id.join_contest_button, "field 'joinContestButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldTeamAdapter target = this.target;
    // A second unbind finds the reference already nulled and throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binding's own reference first is what marks it as spent for the check above.
    this.target = null;

    target.tvTeamName = null;
    target.tvCaptain = null;
    target.tvViceCaptain = null;
    target.cloneTeamLayout = null;
    target.editTeamLayout = null;
    target.joinContestButton = null;
  }
}
