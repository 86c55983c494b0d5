/*
 * Connects a MyContestAdapter.MyViewHolder to the views in its row layout and later releases them.
 * The constructor looks up each view id in the given source view, checks its class and writes it
 * into the matching holder field. unbind then nulls those same fields. The binding keeps the
 * holder reference until unbind, which may run only once.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class MyContestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MyContestAdapter.MyViewHolder target;

  @UiThread
  public MyContestAdapter$MyViewHolder_ViewBinding(MyContestAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the source
    // view or the view is of a different class.
    target.tvLeaderboard = Utils.findRequiredViewAsType(source, R.id.tv_leaderboard, "field 'tvLeaderboard'", TextView.class);
    target.tvarrow = Utils.findRequiredViewAsType(source, R.id.tvarrow, "field 'tvarrow'", TextView.class);
    target.contestType = Utils.findRequiredViewAsType(source, R.id.contest_type, "field 'contestType'", TextView.class);
    target.ivficon = Utils.findRequiredViewAsType(source, R.id.ivficon, "field 'ivficon'", ImageView.class);
    target.ivsicon = Utils.findRequiredViewAsType(source, R.id.ivsicon, "field 'ivsicon'", ImageView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.tvWinners = Utils.findRequiredViewAsType(source, R.id.tv_winners, "field 'tvWinners'", TextView.class);
    target.tvWinnigs = Utils.findRequiredViewAsType(source, R.id.tv_winnigs, "field 'tvWinnigs'", TextView.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tvEntry'", TextView.class);
    target.pbTeam = Utils.findRequiredViewAsType(source, R.id.pb_team, "field 'pbTeam'", ProgressBar.class);
    target.totalplayerratio = Utils.findRequiredViewAsType(source, R.id.totalplayerratio, "field 'totalplayerratio'", TextView.class);
    target.myTeamRecycleView = Utils.findRequiredViewAsType(source, R.id.myTeamRecycleView, "field 'myTeamRecycleView'", RecyclerView.class);
    target.viewLeaderboard = Utils.findRequiredViewAsType(source, R.id.view_leaderboard, "field 'viewLeaderboard'", RelativeLayout.class);
    target.rlranking = Utils.findRequiredViewAsType(source, R.id.rlranking, "field 'rlranking'", RelativeLayout.class);
    target.tvwinning = Utils.findRequiredViewAsType(source, R.id.tvwinning, "field 'tvwinning'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tv_private_contest = Utils.findRequiredViewAsType(source, R.id.tv_private_contest, "field 'tv_private_contest'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second unbind call throws instead of working on
   * an already released holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyContestAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields in the same order as the constructor, so each new binding needs a
    // matching null here.
    target.tvLeaderboard = null;
    target.tvarrow = null;
    target.contestType = null;
    target.ivficon = null;
    target.ivsicon = null;
    target.tvBonus = null;
    target.tvWinners = null;
    target.tvWinnigs = null;
    target.tvEntry = null;
    target.pbTeam = null;
    target.totalplayerratio = null;
    target.myTeamRecycleView = null;
    target.viewLeaderboard = null;
    target.rlranking = null;
    target.tvwinning = null;
    target.tvRank = null;
    target.tv_private_contest = null;
  }
}
