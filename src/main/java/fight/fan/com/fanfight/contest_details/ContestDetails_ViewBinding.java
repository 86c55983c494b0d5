/*
 * Finds the views of the ContestDetails screen by resource id and stores each one in a matching
 * field on that screen, and unbind later sets the same fields back to null. The one-argument
 * constructor searches from the window's decor view. The two-argument constructor does the actual
 * lookups. Every lookup is required, so construction fails if the layout lacks any listed id or
 * has a view of another type at it. The instance holds the screen until unbind, and unbind can run
 * only once because a second call finds the target null and throws.
 */
package fight.fan.com.fanfight.contest_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class ContestDetails_ViewBinding implements Unbinder {
  /**
   * Refers to the screen from construction until unbind; a null value marks the bindings as
   * already cleared.
   */
  private ContestDetails target;

  @UiThread
  public ContestDetails_ViewBinding(ContestDetails target) {
    // Searches from the decor view, so the screen's content view must already be set when this
    // runs, or the required lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source can be any view whose subtree holds all the listed ids, not only the window's decor
   * view.
   */
  @UiThread
  public ContestDetails_ViewBinding(ContestDetails target, View source) {
    // Stored before any lookup so that unbind later clears fields on this same object.
    this.target = target;

    // Each call searches the source subtree for the id and casts the result to the given class. If
    // the id is absent or the type does not match, it throws, and the quoted text names the field
    // in the error.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.SlidingButton = Utils.findRequiredViewAsType(source, R.id.SlidingButton, "field 'SlidingButton'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", TextView.class);
    target.walleticon = Utils.findRequiredViewAsType(source, R.id.walleticon, "field 'walleticon'", ImageView.class);
    // The field name and the id are spelled differently here (notificationCountLayout against
    // notificationCount_layout), so a rename on either side must keep this pairing.
    target.notificationCountLayout = Utils.findRequiredViewAsType(source, R.id.notificationCount_layout, "field 'notificationCountLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.homeTeamFlag = Utils.findRequiredViewAsType(source, R.id.homeTeamFlag, "field 'homeTeamFlag'", CircleImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.awayTeamFlag = Utils.findRequiredViewAsType(source, R.id.awayTeamFlag, "field 'awayTeamFlag'", CircleImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    // The countdown widget comes from the cn.iwgang library, so the layout must declare that view
    // class at countdown_time for the cast to succeed.
    target.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdown_time, "field 'countdownTime'", CountdownView.class);
    target.poolname = Utils.findRequiredViewAsType(source, R.id.poolname, "field 'poolname'", TextView.class);
    target.tvWinners = Utils.findRequiredViewAsType(source, R.id.tv_winners, "field 'tvWinners'", TextView.class);
    target.tvWinnigs = Utils.findRequiredViewAsType(source, R.id.tv_winnigs, "field 'tvWinnigs'", TextView.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tvEntry'", TextView.class);
    target.mulSingType = Utils.findRequiredViewAsType(source, R.id.mul_sing_type, "field 'mulSingType'", ImageView.class);
    target.mulSingTypeText = Utils.findRequiredViewAsType(source, R.id.mul_sing_type_text, "field 'mulSingTypeText'", TextView.class);
    target.singleEntry = Utils.findRequiredViewAsType(source, R.id.single_entry, "field 'singleEntry'", LinearLayout.class);
    target.unconfirmed = Utils.findRequiredViewAsType(source, R.id.unconfirmed, "field 'unconfirmed'", ImageView.class);
    target.unconfirmedText = Utils.findRequiredViewAsType(source, R.id.unconfirmed_text, "field 'unconfirmedText'", TextView.class);
    target.rlunconfirmed = Utils.findRequiredViewAsType(source, R.id.rlunconfirmed, "field 'rlunconfirmed'", LinearLayout.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.pbTeam = Utils.findRequiredViewAsType(source, R.id.pb_team, "field 'pbTeam'", ProgressBar.class);
    target.totalplayerratio = Utils.findRequiredViewAsType(source, R.id.totalplayerratio, "field 'totalplayerratio'", TextView.class);
    target.emptymessage = Utils.findRequiredViewAsType(source, R.id.emptymessage, "field 'emptymessage'", TextView.class);
    target.btnCreateTeam = Utils.findRequiredViewAsType(source, R.id.btn_create_team, "field 'btnCreateTeam'", Button.class);
    // Bound as ShimmerRecyclerView, so a plain RecyclerView at old_team_recycler_view would fail
    // the cast.
    target.oldTeamRecyclerView = Utils.findRequiredViewAsType(source, R.id.old_team_recycler_view, "field 'oldTeamRecyclerView'", ShimmerRecyclerView.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", LinearLayout.class);
    target.fieldback = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'fieldback'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", ConstraintLayout.class);
    target.walletrealtive = Utils.findRequiredViewAsType(source, R.id.walletrealtive, "field 'walletrealtive'", RelativeLayout.class);
    // The four role lists are matched by id, and ids and field names do not always agree in
    // spelling (rv_bowelr feeds rvbowelr).
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
    target.rv_wkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rv_wkt'", RecyclerView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    // These label ids also differ from their fields, for example tvwklable goes to tvWklable and
    // tvallrounderlabel goes to tvalllable.
    target.tvWklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvWklable'", TextView.class);
    target.tvBatlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatlable'", TextView.class);
    target.tvbowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvbowlable'", TextView.class);
    target.tvalllable = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvalllable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below still reach the screen
    // after this.target becomes null.
    ContestDetails target = this.target;
    // A repeated unbind throws instead of doing nothing, which exposes double teardown in the
    // caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned so the screen no longer holds its views after
    // teardown; a field added to or removed from one list must change in the other too.
    target.tv_message = null;
    target.backscreenarrow = null;
    target.SlidingButton = null;
    target.add = null;
    target.currency = null;
    target.walleticon = null;
    target.notificationCountLayout = null;
    target.toolbar = null;
    target.homeTeamFlag = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.awayTeamFlag = null;
    target.header = null;
    target.countdownTime = null;
    target.poolname = null;
    target.tvWinners = null;
    target.tvWinnigs = null;
    target.tvEntry = null;
    target.mulSingType = null;
    target.mulSingTypeText = null;
    target.singleEntry = null;
    target.unconfirmed = null;
    target.unconfirmedText = null;
    target.rlunconfirmed = null;
    target.tvBonus = null;
    target.pbTeam = null;
    target.totalplayerratio = null;
    target.emptymessage = null;
    target.btnCreateTeam = null;
    target.oldTeamRecyclerView = null;
    target.overlay = null;
    target.fieldback = null;
    target.teamName = null;
    target.pitch = null;
    target.tvTeamB = null;
    target.tvTeamA = null;
    target.cricketField = null;
    target.walletrealtive = null;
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
