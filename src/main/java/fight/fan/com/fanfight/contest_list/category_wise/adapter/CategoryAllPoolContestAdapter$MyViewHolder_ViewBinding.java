/*
 * Binds the thirteen view fields of CategoryAllPoolContestAdapter.MyViewHolder to the views of one
 * inflated row, and clears them again. The constructor looks up each view by id in the given row
 * and stores it on the holder. unbind sets the same fields to null and can succeed only once per
 * binding.
 */
package fight.fan.com.fanfight.contest_list.category_wise.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CategoryAllPoolContestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and a null value marks the bindings
   * as cleared.
   */
  private CategoryAllPoolContestAdapter.MyViewHolder target;

  @UiThread
  public CategoryAllPoolContestAdapter$MyViewHolder_ViewBinding(
      CategoryAllPoolContestAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row or the view has another type, and
    // the quoted field name labels that failure. The lookups run in order, so the first missing
    // view stops the binding.
    target.contestType = Utils.findRequiredViewAsType(source, R.id.contest_type, "field 'contestType'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.tvWinners = Utils.findRequiredViewAsType(source, R.id.tv_winners, "field 'tvWinners'", TextView.class);
    target.tvWinnigs = Utils.findRequiredViewAsType(source, R.id.tv_winnigs, "field 'tvWinnigs'", TextView.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tvEntry'", TextView.class);
    target.pbTeam = Utils.findRequiredViewAsType(source, R.id.pb_team, "field 'pbTeam'", ProgressBar.class);
    target.join = Utils.findRequiredViewAsType(source, R.id.join, "field 'join'", Button.class);
    target.totalplayerratio = Utils.findRequiredViewAsType(source, R.id.totalplayerratio, "field 'totalplayerratio'", TextView.class);
    target.ivficon = Utils.findRequiredViewAsType(source, R.id.ivficon, "field 'ivficon'", ImageView.class);
    target.ivsicon = Utils.findRequiredViewAsType(source, R.id.ivsicon, "field 'ivsicon'", ImageView.class);
    // The field ivshare is bound to the view with id share, not to an id of the same name.
    target.ivshare = Utils.findRequiredViewAsType(source, R.id.share, "field 'ivshare'", ImageView.class);
    target.rlwinning = Utils.findRequiredViewAsType(source, R.id.rlwinning, "field 'rlwinning'", RelativeLayout.class);
    target.pool_code = Utils.findRequiredViewAsType(source, R.id.pool_code, "field 'pool_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAllPoolContestAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as spent first, and the holder is then cleared through the local copy.
    this.target = null;

    // Dropping these view references lets the row's views be collected while the holder object may
    // still be held.
    target.contestType = null;
    target.tvBonus = null;
    target.tvWinners = null;
    target.tvWinnigs = null;
    target.tvEntry = null;
    target.pbTeam = null;
    target.join = null;
    target.totalplayerratio = null;
    target.ivficon = null;
    target.ivsicon = null;
    target.ivshare = null;
    target.rlwinning = null;
    target.pool_code = null;
  }
}
