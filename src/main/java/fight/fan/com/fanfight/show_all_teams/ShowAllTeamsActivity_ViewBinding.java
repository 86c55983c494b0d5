/*
 * Binds the views of the all-teams activity layout to the activity's fields and later releases
 * them, in the ButterKnife view-binding pattern. The constructor looks up each view by id under a
 * root view, checks that it is present and of the expected class, and stores it in the matching
 * activity field. unbind sets every one of those fields back to null. The binding must be created
 * after the activity's layout is in place and unbound only once, because the target reference it
 * keeps is what marks it as live.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class ShowAllTeamsActivity_ViewBinding implements Unbinder {
  private ShowAllTeamsActivity target;

  @UiThread
  public ShowAllTeamsActivity_ViewBinding(ShowAllTeamsActivity target) {
    // With no root given, the window's decor view is searched, so any id in the activity's whole
    // view tree can be found. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAllTeamsActivity_ViewBinding(ShowAllTeamsActivity target, View source) {
    // Kept so that unbind can reach the same activity; a null value here later means the bindings
    // were cleared.
    this.target = target;

    // Each required lookup throws an exception carrying the quoted field description if the id is
    // missing from the tree or the view is not of the given class, so the layout and the field
    // types must stay in step.
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.pagetitle = Utils.findRequiredViewAsType(source, R.id.pagetitle, "field 'pagetitle'", TextView.class);
    target.homeTeamFlag = Utils.findRequiredViewAsType(source, R.id.homeTeamFlag, "field 'homeTeamFlag'", CircleImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.awayTeamFlag = Utils.findRequiredViewAsType(source, R.id.awayTeamFlag, "field 'awayTeamFlag'", CircleImageView.class);
    target.matchcontainer = Utils.findRequiredViewAsType(source, R.id.matchcontainer, "field 'matchcontainer'", LinearLayout.class);
    target.matchtime = Utils.findRequiredViewAsType(source, R.id.matchtime, "field 'matchtime'", RelativeTimeTextView.class);
    // The divider is bound as a plain View, so it is looked up without any class check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.viewPlayerPoint = Utils.findRequiredViewAsType(source, R.id.view_player_point, "field 'viewPlayerPoint'", TextView.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.myContestListview = Utils.findRequiredViewAsType(source, R.id.my_contest_listview, "field 'myContestListview'", RecyclerView.class);
    target.allTeamsLayout = Utils.findRequiredViewAsType(source, R.id.all_teams_layout, "field 'allTeamsLayout'", RelativeLayout.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", LinearLayout.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", ConstraintLayout.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    target.teamUsername = Utils.findRequiredViewAsType(source, R.id.teamUsername, "field 'teamUsername'", TextView.class);
    target.teamRank = Utils.findRequiredViewAsType(source, R.id.teamRank, "field 'teamRank'", TextView.class);
    target.teamWinnings = Utils.findRequiredViewAsType(source, R.id.teamWinnings, "field 'teamWinnings'", TextView.class);
    target.teamID = Utils.findRequiredViewAsType(source, R.id.teamID, "field 'teamID'", TextView.class);
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.teamLayout, "field 'teamLayout'", LinearLayout.class);
    target.fieldback = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'fieldback'", ImageView.class);
    target.tvwklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvwklable'", TextView.class);
    target.tvBatsmanlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatsmanlable'", TextView.class);
    target.tvBowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvBowlable'", TextView.class);
    target.tvallrounderlabel = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvallrounderlabel'", TextView.class);
    target.swipeReferesh = Utils.findRequiredViewAsType(source, R.id.swipeReferesh, "field 'swipeReferesh'", SwipeRefreshLayout.class);
    target.disclamer = Utils.findRequiredViewAsType(source, R.id.disclamer, "field 'disclamer'", TextView.class);
    // The four player lists are each bound to their own RecyclerView id. The R.id names and field
    // names are used exactly as spelled, so renaming either side means changing these lines too,
    // or the code will not compile.
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
    target.rv_wkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rv_wkt'", RecyclerView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
  }

  /**
   * Clears every field the constructor set. Subclass overrides must call this implementation, as
   * the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the shared reference is dropped.
    ShowAllTeamsActivity target = this.target;
    // A second call finds null and throws, so unbinding is a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first also releases the activity from this binding object.
    this.target = null;

    // Nulling each field lets the views be garbage-collected while the activity object lives on.
    // Every field assigned in the constructor has a matching line here, and a field added there
    // needs one added here as well.
    target.backscreenarrow = null;
    target.pagetitle = null;
    target.homeTeamFlag = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.awayTeamFlag = null;
    target.matchcontainer = null;
    target.matchtime = null;
    target.line = null;
    target.viewPlayerPoint = null;
    target.match = null;
    target.header = null;
    target.myContestListview = null;
    target.allTeamsLayout = null;
    target.overlay = null;
    target.teamName = null;
    target.pitch = null;
    target.cricketField = null;
    target.tvTeamB = null;
    target.tvTeamA = null;
    target.teamUsername = null;
    target.teamRank = null;
    target.teamWinnings = null;
    target.teamID = null;
    target.teamLayout = null;
    target.fieldback = null;
    target.tvwklable = null;
    target.tvBatsmanlable = null;
    target.tvBowlable = null;
    target.tvallrounderlabel = null;
    target.swipeReferesh = null;
    target.disclamer = null;
    target.rvBatsman = null;
    target.rvbowelr = null;
    target.rv_wkt = null;
    target.rv_all = null;
  }
}
