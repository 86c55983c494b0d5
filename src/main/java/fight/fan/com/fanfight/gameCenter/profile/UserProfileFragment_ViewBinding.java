/*
 * Connects the views of the profile fragment's layout to that fragment's fields and later releases
 * them, following the Butter Knife Unbinder contract. The constructor looks up each view by
 * resource id inside the inflated source view and assigns it to the matching field, so those
 * fields hold views only after this object is built. unbind reverses that: it drops its own
 * reference to the fragment and sets back to null each field the constructor assigned. A second
 * call to unbind throws instead of repeating the work.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daasuu.cat.CountAnimationTextView;

import fight.fan.com.fanfight.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound; it becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private UserProfileFragment target;

  /**
   * Must run on the main thread because it reads views out of the layout. Each lookup throws
   * IllegalStateException when the id is absent from source or the view is not of the given class,
   * and the quoted field text names the field in that message, so a layout change that drops or
   * retypes a view fails here at bind time rather than later as a null or a bad cast.
   */
  @UiThread
  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    // Lookups run in order, so if one throws, the fields assigned before it stay set and the ones
    // after it stay unassigned.
    target.tvPendingWinngs = Utils.findRequiredViewAsType(source, R.id.tv_pending_winngs, "field 'tvPendingWinngs'", TextView.class);
    target.rlPendingWinngs = Utils.findRequiredViewAsType(source, R.id.rl_pending_winngs, "field 'rlPendingWinngs'", RelativeLayout.class);
    // vline and vlinePan use the untyped lookup, so they are plain View fields and get no class
    // check.
    target.vline = Utils.findRequiredView(source, R.id.vline, "field 'vline'");
    target.overallKycLayout = Utils.findRequiredViewAsType(source, R.id.overall_kyc_layout, "field 'overallKycLayout'", RelativeLayout.class);
    target.kcyPanImage = Utils.findRequiredViewAsType(source, R.id.kcy_pan_image, "field 'kcyPanImage'", ImageView.class);
    target.vlinePan = Utils.findRequiredView(source, R.id.vline_pan, "field 'vlinePan'");
    target.tvkycPan = Utils.findRequiredViewAsType(source, R.id.tvkyc_pan, "field 'tvkycPan'", TextView.class);
    target.btnKycPan = Utils.findRequiredViewAsType(source, R.id.btn_kyc_pan, "field 'btnKycPan'", Button.class);
    target.panKycLayout = Utils.findRequiredViewAsType(source, R.id.pan_kyc_layout, "field 'panKycLayout'", RelativeLayout.class);
    target.profileBackgroundImage = Utils.findRequiredViewAsType(source, R.id.profile_background_image, "field 'profileBackgroundImage'", ImageView.class);
    target.tvfootball = Utils.findRequiredViewAsType(source, R.id.tvfootball, "field 'tvfootball'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    // These counters are CountAnimationTextView, so the layout must declare these ids with that
    // class or the typed lookup throws.
    target.totalWinnings = Utils.findRequiredViewAsType(source, R.id.total_winnings, "field 'totalWinnings'", CountAnimationTextView.class);
    target.wallet = Utils.findRequiredViewAsType(source, R.id.wallet, "field 'wallet'", TextView.class);
    target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'", TextView.class);
    target.bonus = Utils.findRequiredViewAsType(source, R.id.bonus, "field 'bonus'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.withdrawal = Utils.findRequiredViewAsType(source, R.id.withdrawal, "field 'withdrawal'", TextView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    target.totalContest = Utils.findRequiredViewAsType(source, R.id.total_contest, "field 'totalContest'", CountAnimationTextView.class);
    target.meSeriesJoined = Utils.findRequiredViewAsType(source, R.id.meSeriesJoined, "field 'meSeriesJoined'", CountAnimationTextView.class);
    target.totalTeams = Utils.findRequiredViewAsType(source, R.id.total_teams, "field 'totalTeams'", CountAnimationTextView.class);
    target.totalWins = Utils.findRequiredViewAsType(source, R.id.total_wins, "field 'totalWins'", CountAnimationTextView.class);
    target.shimmerRecyclerView = Utils.findRequiredViewAsType(source, R.id.shimmer_recycler_view, "field 'shimmerRecyclerView'", ShimmerRecyclerView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.head_user_name = Utils.findRequiredViewAsType(source, R.id.head_user_name, "field 'head_user_name'", TextView.class);
    target.iv_editname = Utils.findRequiredViewAsType(source, R.id.iv_editname, "field 'iv_editname'", ImageView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'userMobile'", TextView.class);
    target.logoutLayout = Utils.findRequiredViewAsType(source, R.id.logoutLayout, "field 'logoutLayout'", LinearLayout.class);
    target.editPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password_layout, "field 'editPasswordLayout'", TextView.class);
    target.userAvatarIcon = Utils.findRequiredViewAsType(source, R.id.user_avatar_icon, "field 'userAvatarIcon'", ImageView.class);
    // The support-library SwipeRefreshLayout is expected here; a layout using a different refresh
    // class fails the type check.
    target.profileRefresh = Utils.findRequiredViewAsType(source, R.id.profile_refresh, "field 'profileRefresh'", SwipeRefreshLayout.class);
    target.kcyImage = Utils.findRequiredViewAsType(source, R.id.kcy_image, "field 'kcyImage'", ImageView.class);
    target.btnKyc = Utils.findRequiredViewAsType(source, R.id.btn_kyc, "field 'btnKyc'", Button.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvkyc = Utils.findRequiredViewAsType(source, R.id.tvkyc, "field 'tvkyc'", TextView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.pan_progress = Utils.findRequiredViewAsType(source, R.id.pan_progress, "field 'pan_progress'", ProgressBar.class);
  }

  /**
   * Subclasses that override this must call through to it. The target is copied to a local and the
   * field cleared before any view is released, so a repeated call hits the null check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding views of a destroyed layout; this list
    // mirrors the constructor's one for one, so a field added there needs its own line here.
    target.tvPendingWinngs = null;
    target.rlPendingWinngs = null;
    target.vline = null;
    target.overallKycLayout = null;
    target.kcyPanImage = null;
    target.vlinePan = null;
    target.tvkycPan = null;
    target.btnKycPan = null;
    target.panKycLayout = null;
    target.profileBackgroundImage = null;
    target.tvfootball = null;
    target.userAvatar = null;
    target.totalWinnings = null;
    target.wallet = null;
    target.tvWalletAmount = null;
    target.bonus = null;
    target.tvBonus = null;
    target.withdrawal = null;
    target.tvWithdrawal = null;
    target.totalContest = null;
    target.meSeriesJoined = null;
    target.totalTeams = null;
    target.totalWins = null;
    target.shimmerRecyclerView = null;
    target.userName = null;
    target.head_user_name = null;
    target.iv_editname = null;
    target.userEmail = null;
    target.userMobile = null;
    target.logoutLayout = null;
    target.editPasswordLayout = null;
    target.userAvatarIcon = null;
    target.profileRefresh = null;
    target.kcyImage = null;
    target.btnKyc = null;
    target.tvMessage = null;
    target.tvkyc = null;
    target.btnWithdraw = null;
    target.pan_progress = null;
  }
}
