/*
 * Connects each view field of a MyContest screen to its widget in the inflated layout and later
 * clears them. The constructor looks up every field by resource id, and unbind nulls them all
 * again. Butter Knife's findRequiredViewAsType and findRequiredView throw an IllegalStateException
 * when an id is missing from the layout, using the quoted field description in the message. The
 * binding must be created after the layout is set, and unbind may run only once.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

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
 * Holds the bound screen until unbind clears it, which is also how a second unbind call is
 * detected.
 */
public class MyContest_ViewBinding implements Unbinder {
  private MyContest target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public MyContest_ViewBinding(MyContest target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view under source can be the root; every lookup below searches within it by resource id.
   */
  @UiThread
  public MyContest_ViewBinding(MyContest target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the given class, so a layout change to a
    // different widget type fails here rather than later.
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.homeTeamFlag = Utils.findRequiredViewAsType(source, R.id.homeTeamFlag, "field 'homeTeamFlag'", CircleImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.awayTeamFlag = Utils.findRequiredViewAsType(source, R.id.awayTeamFlag, "field 'awayTeamFlag'", CircleImageView.class);
    target.matchContainer = Utils.findRequiredViewAsType(source, R.id.matchcontainer, "field 'matchContainer'", LinearLayout.class);
    target.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdown_time, "field 'countdownTime'", CountdownView.class);
    // This field is bound as a plain View, so no type cast is checked for it.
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
    target.pointsBreakdown = Utils.findRequiredViewAsType(source, R.id.pointsbreakdownlayout, "field 'pointsBreakdown'", LinearLayout.class);
    // The active and suspended pool lists are two separate ShimmerRecyclerView widgets.
    target.myContestListview = Utils.findRequiredViewAsType(source, R.id.my_contest_listview, "field 'myContestListview'", ShimmerRecyclerView.class);
    target.myContestSuspendedListview = Utils.findRequiredViewAsType(source, R.id.my_contest_suspended_listview, "field 'myContestSuspendedListview'", ShimmerRecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", LinearLayout.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", ConstraintLayout.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", LinearLayout.class);
    target.fieldback = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'fieldback'", ImageView.class);
    target.tvwklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvwklable'", TextView.class);
    target.tvBatsmanlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatsmanlable'", TextView.class);
    target.tvBowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvBowlable'", TextView.class);
    target.tvallrounderlabel = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvallrounderlabel'", TextView.class);
    target.disclamer = Utils.findRequiredViewAsType(source, R.id.disclamer, "field 'disclamer'", TextView.class);
    target.timerContainer = Utils.findRequiredViewAsType(source, R.id.timercaontainer, "field 'timerContainer'", FrameLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // The four role lists for batsmen, bowlers, wicket keepers and all-rounders are bound as
    // separate RecyclerViews.
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
    target.rvWkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rvWkt'", RecyclerView.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
    target.swipeReferesh = Utils.findRequiredViewAsType(source, R.id.swipeReferesh, "field 'swipeReferesh'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DoubleArcProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContest target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // screen.
    this.target = null;

    // Every field set in the constructor is nulled, so the screen holds no references to the views
    // once it is unbound.
    target.backscreenarrow = null;
    target.homeTeamFlag = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.awayTeamFlag = null;
    target.matchContainer = null;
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
    target.pointsBreakdown = null;
    target.myContestListview = null;
    target.myContestSuspendedListview = null;
    target.swipeContainer = null;
    target.overlay = null;
    target.teamName = null;
    target.pitch = null;
    target.cricketField = null;
    target.tvTeamB = null;
    target.tvTeamA = null;
    target.bottomView = null;
    target.fieldback = null;
    target.tvwklable = null;
    target.tvBatsmanlable = null;
    target.tvBowlable = null;
    target.tvallrounderlabel = null;
    target.disclamer = null;
    target.timerContainer = null;
    target.text = null;
    target.rvBatsman = null;
    target.rvbowelr = null;
    target.rvWkt = null;
    target.rvAll = null;
    target.swipeReferesh = null;
    target.progress = null;
  }
}
