/*
 * Fills six view fields of a MyTeamAdapter from a given view and clears them again. The
 * constructor looks up each id as a required view of the declared type, so a view lacking any of
 * them, such as join_contest_button, fails at that point. unbind nulls all six fields and forgets
 * the adapter, so a second call throws IllegalStateException.
 */
package fight.fan.com.fanfight.my_teams.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class MyTeamAdapter_ViewBinding implements Unbinder {
  private MyTeamAdapter target;

  @UiThread
  public MyTeamAdapter_ViewBinding(MyTeamAdapter target, View source) {
    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
    target.cloneTeamLayout = Utils.findRequiredViewAsType(source, R.id.clone_team_layout, "field 'cloneTeamLayout'", LinearLayout.class);
    target.editTeamLayout = Utils.findRequiredViewAsType(source, R.id.edit_team_layout, "field 'editTeamLayout'", LinearLayout.class);
    // The join button is the one id here that the row holder does not bind.
    target.joinContestButton = Utils.findRequiredViewAsType(source, R.id.join_contest_button, "field 'joinContestButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used, so a repeated unbind throws.
    this.target = null;

    target.tvTeamName = null;
    target.tvCaptain = null;
    target.tvViceCaptain = null;
    target.cloneTeamLayout = null;
    target.editTeamLayout = null;
    target.joinContestButton = null;
  }
}
