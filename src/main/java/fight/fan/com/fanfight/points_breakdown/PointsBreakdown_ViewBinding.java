/*
 * Binds the views of the PointsBreakdown screen to its fields by resource id and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root, so the
 * activity's layout must be set before binding. Each lookup goes through
 * Utils.findRequiredViewAsType or findRequiredView, which throw an exception naming the field if
 * the id is absent or the view has a different type. After unbind the object cannot be reused, and
 * a second unbind throws.
 */
package fight.fan.com.fanfight.points_breakdown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class PointsBreakdown_ViewBinding implements Unbinder {
  private PointsBreakdown target;

  @UiThread
  public PointsBreakdown_ViewBinding(PointsBreakdown target) {
    // The decor view contains the whole content layout, so an id anywhere in the screen can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsBreakdown_ViewBinding(PointsBreakdown target, View source) {
    this.target = target;

    // The quoted text names the target field in the exception message when the view cannot be
    // found or cast.
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.pagetitle = Utils.findRequiredViewAsType(source, R.id.pagetitle, "field 'pagetitle'", TextView.class);
    target.homeTeamFlag = Utils.findRequiredViewAsType(source, R.id.homeTeamFlag, "field 'homeTeamFlag'", CircleImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.awayTeamFlag = Utils.findRequiredViewAsType(source, R.id.awayTeamFlag, "field 'awayTeamFlag'", CircleImageView.class);
    target.matchcontainer = Utils.findRequiredViewAsType(source, R.id.matchcontainer, "field 'matchcontainer'", LinearLayout.class);
    target.matchtime = Utils.findRequiredViewAsType(source, R.id.matchtime, "field 'matchtime'", RelativeTimeTextView.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.pointsbreakdownlayout = Utils.findRequiredViewAsType(source, R.id.pointsbreakdownlayout, "field 'pointsbreakdownlayout'", LinearLayout.class);
    target.myContestListview = Utils.findRequiredViewAsType(source, R.id.my_contest_listview, "field 'myContestListview'", ShimmerRecyclerView.class);
    // The field named image is filled from the simage id. The fields from here down to
    // playerScoreCard are bound from the same root as the list views, so all of them must exist in
    // that one layout.
    target.image = Utils.findRequiredViewAsType(source, R.id.simage, "field 'image'", CircleImageView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    target.playerTeam = Utils.findRequiredViewAsType(source, R.id.playerTeam, "field 'playerTeam'", TextView.class);
    target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
    // line and vline are kept as plain Views, so their lookups do no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.vline = Utils.findRequiredView(source, R.id.vline, "field 'vline'");
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvTotalPoint'", TextView.class);
    target.rvPoints = Utils.findRequiredViewAsType(source, R.id.rv_points, "field 'rvPoints'", RecyclerView.class);
    target.playerScoreCard = Utils.findRequiredViewAsType(source, R.id.player_score_card, "field 'playerScoreCard'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local before clearing this.target marks the binding as spent while
    // still letting the fields below be nulled.
    PointsBreakdown target = this.target;
    // A second call finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to these views, so reading them after
    // unbind gives null.
    target.backscreenarrow = null;
    target.pagetitle = null;
    target.homeTeamFlag = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.awayTeamFlag = null;
    target.matchcontainer = null;
    target.matchtime = null;
    target.match = null;
    target.header = null;
    target.myToolbar = null;
    target.pointsbreakdownlayout = null;
    target.myContestListview = null;
    target.image = null;
    target.playerName = null;
    target.playerTeam = null;
    target.tvCredits = null;
    target.line = null;
    target.selected = null;
    target.tvSelected = null;
    target.vline = null;
    target.total = null;
    target.tvTotalPoint = null;
    target.rvPoints = null;
    target.playerScoreCard = null;
  }
}
