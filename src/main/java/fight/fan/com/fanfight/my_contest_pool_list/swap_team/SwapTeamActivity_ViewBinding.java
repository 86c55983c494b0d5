/*
 * Connects a SwapTeamActivity to the views of its layout. The constructors look up each required
 * view by resource id and store it in a field of the activity, and unbind later clears those same
 * fields. The one-argument constructor starts from the activity window's decor view and hands off
 * to the two-argument form, which does every lookup. unbind works once per binding; a second call
 * throws because the stored target is already null. The fields assigned in the constructor match
 * the fields cleared in unbind one for one, so adding or removing a view means editing both lists.
 */
package fight.fan.com.fanfight.my_contest_pool_list.swap_team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.singh.daman.proprogressviews.DoubleArcProgress;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

/**
 * Held by the caller as an Unbinder so that the bound view fields can be released through a single
 * unbind call.
 */
public class SwapTeamActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; set to null by unbind, and that null is what marks the
   * bindings as already cleared.
   */
  private SwapTeamActivity target;

  @UiThread
  public SwapTeamActivity_ViewBinding(SwapTeamActivity target) {
    // Rooting the search at the decor view covers the whole window, so the activity's content view
    // must already be set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwapTeamActivity_ViewBinding(SwapTeamActivity target, View source) {
    // Stored before any lookup so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text names the field in the exception raised if the view is missing or of another type. For
    // example, a layout without R.id.tvwklable fails here at binding time rather than later with a
    // null field.
    target.tvwklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvwklable'", TextView.class);
    target.tvBatsmanlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatsmanlable'", TextView.class);
    target.tvBowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvBowlable'", TextView.class);
    target.tvallrounderlabel = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvallrounderlabel'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DoubleArcProgress.class);
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.homeTeamFlag = Utils.findRequiredViewAsType(source, R.id.homeTeamFlag, "field 'homeTeamFlag'", CircleImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.awayTeamFlag = Utils.findRequiredViewAsType(source, R.id.awayTeamFlag, "field 'awayTeamFlag'", CircleImageView.class);
    target.matchcontainer = Utils.findRequiredViewAsType(source, R.id.matchcontainer, "field 'matchcontainer'", LinearLayout.class);
    // Ids map to fields by exact id, not by a naming rule: countdown_time becomes countdownTime,
    // but rv_wkt stays rv_wkt and rv_bowelr becomes rvbowelr.
    target.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdown_time, "field 'countdownTime'", CountdownView.class);
    // The untyped lookup stores the view as a plain View, so no cast can fail for this field.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.viewPlayerPoint = Utils.findRequiredViewAsType(source, R.id.view_player_point, "field 'viewPlayerPoint'", TextView.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.pagetitle = Utils.findRequiredViewAsType(source, R.id.pagetitle, "field 'pagetitle'", TextView.class);
    target.walletIcon = Utils.findRequiredViewAsType(source, R.id.wallet_icon, "field 'walletIcon'", ImageView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.matchtime = Utils.findRequiredViewAsType(source, R.id.matchtime, "field 'matchtime'", RelativeTimeTextView.class);
    target.matchfeedID = Utils.findRequiredViewAsType(source, R.id.matchfeedID, "field 'matchfeedID'", TextView.class);
    target.poolIDTextView = Utils.findRequiredViewAsType(source, R.id.poolIDTextView, "field 'poolIDTextView'", TextView.class);
    target.pointsbreakdownlayout = Utils.findRequiredViewAsType(source, R.id.pointsbreakdownlayout, "field 'pointsbreakdownlayout'", LinearLayout.class);
    // The two shimmer lists use separate ids, and each must exist in the layout even if only one
    // is shown.
    target.myContestListview = Utils.findRequiredViewAsType(source, R.id.my_contest_listview, "field 'myContestListview'", ShimmerRecyclerView.class);
    target.myContestSuspendedListview = Utils.findRequiredViewAsType(source, R.id.my_contest_suspended_listview, "field 'myContestSuspendedListview'", ShimmerRecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", LinearLayout.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    target.wk = Utils.findRequiredViewAsType(source, R.id.wk, "field 'wk'", LinearLayout.class);
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", ConstraintLayout.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    target.fieldback = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'fieldback'", ImageView.class);
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
    target.rv_wkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rv_wkt'", RecyclerView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
  }

  /**
   * Overriding classes must call super.unbind so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after the field is reset, so its view fields can
    // still be cleared below.
    SwapTeamActivity target = this.target;
    // Guards against a second unbind, or an unbind on an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to its views; after this, every one of
    // these fields reads null, so activity code must not use them once unbind has run.
    target.tvwklable = null;
    target.tvBatsmanlable = null;
    target.tvBowlable = null;
    target.tvallrounderlabel = null;
    target.bottomView = null;
    target.progress = null;
    target.backscreenarrow = null;
    target.homeTeamFlag = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.awayTeamFlag = null;
    target.matchcontainer = null;
    target.countdownTime = null;
    target.line = null;
    target.viewPlayerPoint = null;
    target.match = null;
    target.header = null;
    target.pagetitle = null;
    target.walletIcon = null;
    target.myToolbar = null;
    target.matchtime = null;
    target.matchfeedID = null;
    target.poolIDTextView = null;
    target.pointsbreakdownlayout = null;
    target.myContestListview = null;
    target.myContestSuspendedListview = null;
    target.swipeContainer = null;
    target.overlay = null;
    target.teamName = null;
    target.pitch = null;
    target.wk = null;
    target.cricketField = null;
    target.tvTeamB = null;
    target.tvTeamA = null;
    target.fieldback = null;
    target.rvBatsman = null;
    target.rvbowelr = null;
    target.rv_wkt = null;
    target.rv_all = null;
  }
}
