/*
 * Connects each view field of the adapter's row holder to its widget in an inflated row layout,
 * and later clears those fields again. The constructor looks up every widget by resource id under
 * the given root view and casts it to the field's declared type. unbind releases the holder's view
 * references so the row's view tree can be collected. The constructor has to run before unbind,
 * and unbind can succeed only once per binding. The holder's lineup view and its countdown timer
 * are not set here.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class UpcomingMatchListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which also marks the binding as spent.
   */
  private UpcomingMatchListAdpater.MyViewHolder target;

  @UiThread
  public UpcomingMatchListAdpater$MyViewHolder_ViewBinding(UpcomingMatchListAdpater.MyViewHolder target, View source) {
    this.target = target;

    target.matchleaugeName = Utils.findRequiredViewAsType(source, R.id.matchleaugeName, "field 'matchleaugeName'", TextView.class);
    target.teamIcon = Utils.findRequiredViewAsType(source, R.id.team_icon, "field 'teamIcon'", ImageView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvplayer = Utils.findRequiredViewAsType(source, R.id.tvplayer, "field 'tvplayer'", TextView.class);
    target.leftbox = Utils.findRequiredViewAsType(source, R.id.leftbox, "field 'leftbox'", RelativeLayout.class);
    target.mCvCountdownView = Utils.findRequiredViewAsType(source, R.id.countdown_time, "field 'mCvCountdownView'", CountdownView.class);
    target.countdown_time_red = Utils.findRequiredViewAsType(source, R.id.countdown_time_red, "field 'countdown_time_red'", CountdownView.class);
    target.ll_timer_back = Utils.findRequiredViewAsType(source, R.id.ll_timer_back, "field 'll_timer_back'", LinearLayout.class);
    target.teamCup = Utils.findRequiredViewAsType(source, R.id.team_cup, "field 'teamCup'", ImageView.class);
    target.tvOpenContest = Utils.findRequiredViewAsType(source, R.id.tv_open_contest, "field 'tvOpenContest'", TextView.class);
    target.tvcontest = Utils.findRequiredViewAsType(source, R.id.tvcontest, "field 'tvcontest'", TextView.class);
    target.rightbox = Utils.findRequiredViewAsType(source, R.id.rightbox, "field 'rightbox'", RelativeLayout.class);
    target.homeTeamFlag = Utils.findRequiredViewAsType(source, R.id.homeTeamFlag, "field 'homeTeamFlag'", CircleImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.vsicon = Utils.findRequiredViewAsType(source, R.id.vsicon, "field 'vsicon'", ImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.awayTeamFlag = Utils.findRequiredViewAsType(source, R.id.awayTeamFlag, "field 'awayTeamFlag'", CircleImageView.class);
    target.matchcontainer = Utils.findRequiredViewAsType(source, R.id.matchcontainer, "field 'matchcontainer'", RelativeLayout.class);
    target.matchtime = Utils.findRequiredViewAsType(source, R.id.matchtime, "field 'matchtime'", RelativeTimeTextView.class);
    target.parentcard = Utils.findRequiredViewAsType(source, R.id.parentcard, "field 'parentcard'", LinearLayout.class);
    target.tv_free_entry = Utils.findRequiredViewAsType(source, R.id.tv_free_entry, "field 'tv_free_entry'", TextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared so the nulling below still has
    // a reference. A second call finds null and throws.
    UpcomingMatchListAdpater.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the holder from pinning the inflated layout in memory
    // after unbinding.
    target.matchleaugeName = null;
    target.teamIcon = null;
    target.tvTeam = null;
    target.tvplayer = null;
    target.leftbox = null;
    target.mCvCountdownView = null;
    target.countdown_time_red = null;
    target.ll_timer_back = null;
    target.teamCup = null;
    target.tvOpenContest = null;
    target.tvcontest = null;
    target.rightbox = null;
    target.homeTeamFlag = null;
    target.homeTeamName = null;
    target.vsicon = null;
    target.awayTeamName = null;
    target.awayTeamFlag = null;
    target.matchcontainer = null;
    target.matchtime = null;
    target.parentcard = null;
    target.tv_free_entry = null;
    target.tv_timer = null;
  }
}
