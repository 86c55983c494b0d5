/*
 * Binds the views of an eleven-player team screen into the fields of a
 * CreateTeamElevenPlayerActivity, and clears them again in unbind(). Lookups are required and
 * typed, so binding fails on the first missing id or wrong view class. Besides header, count,
 * square and label views, it binds four RecyclerViews, one per player category, plus a CardView
 * and a Button. Construction and unbind() form a one-time pair guarded by the target field.
 */
package fight.fan.com.fanfight.create_team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CreateTeamElevenPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), where null marks the bindings as already
   * released.
   */
  private CreateTeamElevenPlayerActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be inflated
   * when this runs.
   */
  @UiThread
  public CreateTeamElevenPlayerActivity_ViewBinding(CreateTeamElevenPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeamElevenPlayerActivity_ViewBinding(CreateTeamElevenPlayerActivity target,
      View source) {
    // Stored first, so an exception from a later lookup leaves the earlier fields filled.
    this.target = target;

    // Each call throws IllegalStateException if the id is missing under source or the view cannot
    // be cast to the given class. The quoted text is only used in that message.
    target.closePreview = Utils.findRequiredViewAsType(source, R.id.close_preview, "field 'closePreview'", ImageView.class);
    // homeTeamCount comes from R.id.team_count, not an id named after the field.
    target.homeTeamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'homeTeamCount'", TextView.class);
    target.awayTeamCount = Utils.findRequiredViewAsType(source, R.id.away_team_count, "field 'awayTeamCount'", TextView.class);
    target.teamNameHome = Utils.findRequiredViewAsType(source, R.id.team_name_home, "field 'teamNameHome'", TextView.class);
    target.awayTeam = Utils.findRequiredViewAsType(source, R.id.away_team, "field 'awayTeam'", TextView.class);
    target.playerCount = Utils.findRequiredViewAsType(source, R.id.player_count, "field 'playerCount'", TextView.class);
    target.redSquareOne = Utils.findRequiredViewAsType(source, R.id.red_square_one, "field 'redSquareOne'", ImageView.class);
    target.redSquareTwo = Utils.findRequiredViewAsType(source, R.id.red_square_two, "field 'redSquareTwo'", ImageView.class);
    target.yellowSquareOne = Utils.findRequiredViewAsType(source, R.id.yellow_square_one, "field 'yellowSquareOne'", ImageView.class);
    target.yellowSquareTwo = Utils.findRequiredViewAsType(source, R.id.yellow_square_two, "field 'yellowSquareTwo'", ImageView.class);
    target.greenSquareOne = Utils.findRequiredViewAsType(source, R.id.green_square_one, "field 'greenSquareOne'", ImageView.class);
    target.allRedSquareOne = Utils.findRequiredViewAsType(source, R.id.all_red_square_one, "field 'allRedSquareOne'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", ConstraintLayout.class);
    // Extra squares, numbers three to five and the extra all-rounder ones, extend the set bound by
    // the create-team binder. The layout must define every one of them.
    target.redSquareThree = Utils.findRequiredViewAsType(source, R.id.red_square_three, "field 'redSquareThree'", ImageView.class);
    target.redSquareFour = Utils.findRequiredViewAsType(source, R.id.red_square_four, "field 'redSquareFour'", ImageView.class);
    target.redSquareFive = Utils.findRequiredViewAsType(source, R.id.red_square_five, "field 'redSquareFive'", ImageView.class);
    target.yellowSquareThree = Utils.findRequiredViewAsType(source, R.id.yellow_square_three, "field 'yellowSquareThree'", ImageView.class);
    target.yellowSquareFour = Utils.findRequiredViewAsType(source, R.id.yellow_square_four, "field 'yellowSquareFour'", ImageView.class);
    target.yellowSquareFive = Utils.findRequiredViewAsType(source, R.id.yellow_square_five, "field 'yellowSquareFive'", ImageView.class);
    target.allRedSquareTwo = Utils.findRequiredViewAsType(source, R.id.all_red_square_two, "field 'allRedSquareTwo'", ImageView.class);
    target.allRedSquareThree = Utils.findRequiredViewAsType(source, R.id.all_red_square_three, "field 'allRedSquareThree'", ImageView.class);
    // The field feild is filled from R.id.fieldback, which is a different id from the feild id
    // used by the create-team binder.
    target.feild = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'feild'", ImageView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    // Label ids here, such as tvBatsmanlable, tvBowlable and tvallrounderlabel, differ from the
    // create-team binder's label ids. Each layout must carry its own spelling.
    target.tvWklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvWklable'", TextView.class);
    target.tvBatlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatlable'", TextView.class);
    target.tvbowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvbowlable'", TextView.class);
    target.tvalllable = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvalllable'", TextView.class);
    target.walletAmount = Utils.findRequiredViewAsType(source, R.id.wallet_amount, "field 'walletAmount'", TextView.class);
    // The four category lists are only looked up here. This binder attaches no adapter or layout
    // manager to them.
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
    target.rv_wkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rv_wkt'", RecyclerView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    // The CardView and Button are bound as plain fields, with no click listener set by this
    // binder.
    target.noplayerselcted = Utils.findRequiredViewAsType(source, R.id.noplayerselcted, "field 'noplayerselcted'", CardView.class);
    target.btn_stratr_selction = Utils.findRequiredViewAsType(source, R.id.btn_stratr_selction, "field 'btn_stratr_selction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binder clears its own reference before the view fields, so a repeated call throws at the
    // null check.
    CreateTeamElevenPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order as the constructor bound them, including the lists, card
    // and button.
    target.closePreview = null;
    target.homeTeamCount = null;
    target.awayTeamCount = null;
    target.teamNameHome = null;
    target.awayTeam = null;
    target.playerCount = null;
    target.redSquareOne = null;
    target.redSquareTwo = null;
    target.yellowSquareOne = null;
    target.yellowSquareTwo = null;
    target.greenSquareOne = null;
    target.allRedSquareOne = null;
    target.teamName = null;
    target.tvTeamB = null;
    target.tvTeamA = null;
    target.cricketField = null;
    target.redSquareThree = null;
    target.redSquareFour = null;
    target.redSquareFive = null;
    target.yellowSquareThree = null;
    target.yellowSquareFour = null;
    target.yellowSquareFive = null;
    target.allRedSquareTwo = null;
    target.allRedSquareThree = null;
    target.feild = null;
    target.pitch = null;
    target.tvWklable = null;
    target.tvBatlable = null;
    target.tvbowlable = null;
    target.tvalllable = null;
    target.walletAmount = null;
    target.rvBatsman = null;
    target.rvbowelr = null;
    target.rv_wkt = null;
    target.rv_all = null;
    target.noplayerselcted = null;
    // After this, the binder cannot be reused, and the activity holds no view references from it.
    target.btn_stratr_selction = null;
  }
}
