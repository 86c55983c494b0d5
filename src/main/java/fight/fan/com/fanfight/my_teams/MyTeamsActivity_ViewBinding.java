/*
 * Binds every view the team list screen uses by looking each one up by resource id under a root
 * view and storing it in the matching field of MyTeamsActivity. unbind() later sets all of those
 * fields back to null. The two steps work as a pair around the shared target reference, which is
 * non-null between binding and unbinding. Unbinding a second time throws.
 */
package fight.fan.com.fanfight.my_teams;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class MyTeamsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get the views. It is non-null from construction until unbind(), and
   * unbind() uses null here to tell that the bindings are already cleared.
   */
  private MyTeamsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the lookups below find nothing and throw.
   */
  @UiThread
  public MyTeamsActivity_ViewBinding(MyTeamsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree that contains these
   * ids.
   */
  @UiThread
  public MyTeamsActivity_ViewBinding(MyTeamsActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
    // under the root or the view is not the requested class. Because the assignments run in order,
    // a failure here leaves the fields above it set and those below it unset.
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.SlidingButton = Utils.findRequiredViewAsType(source, R.id.SlidingButton, "field 'SlidingButton'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", TextView.class);
    target.walleticon = Utils.findRequiredViewAsType(source, R.id.walleticon, "field 'walleticon'", ImageView.class);
    target.walletAmount = Utils.findRequiredViewAsType(source, R.id.wallet_amount, "field 'walletAmount'", TextView.class);
    target.notificationCountLayout = Utils.findRequiredViewAsType(source, R.id.notificationCount_layout, "field 'notificationCountLayout'", LinearLayout.class);
    target.homeTeamFlag = Utils.findRequiredViewAsType(source, R.id.homeTeamFlag, "field 'homeTeamFlag'", CircleImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.awayTeamFlag = Utils.findRequiredViewAsType(source, R.id.awayTeamFlag, "field 'awayTeamFlag'", CircleImageView.class);
    // The countdown field is typed as the library's CountdownView, so the layout must use that
    // exact view class for this id.
    target.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdown_time, "field 'countdownTime'", CountdownView.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.rvMyTeams = Utils.findRequiredViewAsType(source, R.id.rv_my_teams, "field 'rvMyTeams'", RecyclerView.class);
    target.btnCreateNewTeam = Utils.findRequiredViewAsType(source, R.id.btn_create_new_team, "field 'btnCreateNewTeam'", Button.class);
    target.containerBody = Utils.findRequiredViewAsType(source, R.id.container_body, "field 'containerBody'", RelativeLayout.class);
    target.contestPageLayout = Utils.findRequiredViewAsType(source, R.id.contest_page_layout, "field 'contestPageLayout'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", LinearLayout.class);
    target.fieldback = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'fieldback'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    // The field preview views from here down (pitch, team labels, the four role lists and their
    // labels) are required as well, so the layout must include them even when the preview is
    // hidden.
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", ConstraintLayout.class);
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
    target.rv_wkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rv_wkt'", RecyclerView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.tvWklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvWklable'", TextView.class);
    target.tvBatlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatlable'", TextView.class);
    target.tvbowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvbowlable'", TextView.class);
    target.tvalllable = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvalllable'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, or the target reference and view fields stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyTeamsActivity target = this.target;
    // A second call, or a call after a failed clear, finds the reference already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call sees the cleared
    // state even if this one is interrupted.
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbinding the activity no longer
    // holds any of the views. A field added to the constructor needs a matching line here.
    target.backscreenarrow = null;
    target.SlidingButton = null;
    target.add = null;
    target.currency = null;
    target.walleticon = null;
    target.walletAmount = null;
    target.notificationCountLayout = null;
    target.homeTeamFlag = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.awayTeamFlag = null;
    target.countdownTime = null;
    target.match = null;
    target.header = null;
    target.rvMyTeams = null;
    target.btnCreateNewTeam = null;
    target.containerBody = null;
    target.contestPageLayout = null;
    target.parent = null;
    target.overlay = null;
    target.fieldback = null;
    target.teamName = null;
    target.pitch = null;
    target.tvTeamB = null;
    target.tvTeamA = null;
    target.cricketField = null;
    target.rvBatsman = null;
    target.rvbowelr = null;
    target.rv_wkt = null;
    target.rv_all = null;
    target.tvWklable = null;
    target.tvBatlable = null;
    target.tvbowlable = null;
    target.tvalllable = null;
  }
}
