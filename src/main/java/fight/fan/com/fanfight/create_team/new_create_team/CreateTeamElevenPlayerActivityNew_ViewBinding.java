/*
 * Looks up the views of a team-building screen by resource id and stores each one in a field of a
 * CreateTeamElevenPlayerActivityNew, then clears those same fields again on request. One
 * constructor works from the activity's window; the other is given a root view to search, and both
 * end by filling every field through ButterKnife's Utils.findRequiredViewAsType. The binding keeps
 * a reference to the activity until unbind() runs, and unbind() may run only once. Views are
 * expected to be in place before construction, and the activity's view fields must not be read
 * after unbind().
 */
package fight.fan.com.fanfight.create_team.new_create_team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

/**
 * Implements Unbinder so the caller can keep this object and later call unbind() to detach the
 * view references from the activity.
 */
public class CreateTeamElevenPlayerActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is non-null from construction until unbind() sets it
   * to null, and that null is how a repeated unbind is detected.
   */
  private CreateTeamElevenPlayerActivityNew target;

  /**
   * Must run on the main thread, since it reads the window and searches the view tree.
   */
  @UiThread
  public CreateTeamElevenPlayerActivityNew_ViewBinding(CreateTeamElevenPlayerActivityNew target) {
    // Delegates with the window's decor view as the root, so the activity's content view has to be
    // set before this is called or the required lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor: searches the given root view for each id and assigns the result straight
   * into the activity's field.
   */
  @UiThread
  public CreateTeamElevenPlayerActivityNew_ViewBinding(CreateTeamElevenPlayerActivityNew target,
      View source) {
    // Stored before the lookups, so if a later lookup throws, the fields assigned up to that point
    // stay set on the activity.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; under
    // ButterKnife's Utils, a missing id or a view of another type raises IllegalStateException,
    // and the quoted "field '…'" text names the field in that message. So every one of these ids
    // is required to exist in the layout.
    target.closePreview = Utils.findRequiredViewAsType(source, R.id.close_preview, "field 'closePreview'", ImageView.class);
    target.homeTeamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'homeTeamCount'", TextView.class);
    // wkAdd is a TextView that sits beside the home and away count views; it has no container of
    // its own in this list.
    target.wkAdd = Utils.findRequiredViewAsType(source, R.id.wk_add, "field 'wkAdd'", TextView.class);
    target.awayTeamCount = Utils.findRequiredViewAsType(source, R.id.away_team_count, "field 'awayTeamCount'", TextView.class);
    target.teamNameHome = Utils.findRequiredViewAsType(source, R.id.team_name_home, "field 'teamNameHome'", TextView.class);
    target.awayTeam = Utils.findRequiredViewAsType(source, R.id.away_team, "field 'awayTeam'", TextView.class);
    target.playerCount = Utils.findRequiredViewAsType(source, R.id.player_count, "field 'playerCount'", TextView.class);
    // Square ImageViews come in sets named red, yellow, green and allRed; this block binds the
    // first ones, and the rest (red and yellow three to five, allRed two and three) are bound
    // further down.
    target.redSquareOne = Utils.findRequiredViewAsType(source, R.id.red_square_one, "field 'redSquareOne'", ImageView.class);
    target.redSquareTwo = Utils.findRequiredViewAsType(source, R.id.red_square_two, "field 'redSquareTwo'", ImageView.class);
    target.yellowSquareOne = Utils.findRequiredViewAsType(source, R.id.yellow_square_one, "field 'yellowSquareOne'", ImageView.class);
    target.yellowSquareTwo = Utils.findRequiredViewAsType(source, R.id.yellow_square_two, "field 'yellowSquareTwo'", ImageView.class);
    target.greenSquareOne = Utils.findRequiredViewAsType(source, R.id.green_square_one, "field 'greenSquareOne'", ImageView.class);
    target.allRedSquareOne = Utils.findRequiredViewAsType(source, R.id.all_red_square_one, "field 'allRedSquareOne'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    // From here the player slots follow one pattern: a name TextView, an "Add" TextView, a points
    // TextView, then the LinearLayout that holds them. The wk slot is the first of these.
    target.tvWk = Utils.findRequiredViewAsType(source, R.id.tv_wk, "field 'tvWk'", TextView.class);
    target.tvWkPoints = Utils.findRequiredViewAsType(source, R.id.tv_wk_points, "field 'tvWkPoints'", TextView.class);
    target.wk = Utils.findRequiredViewAsType(source, R.id.wk, "field 'wk'", LinearLayout.class);
    target.tvFirstBatsman = Utils.findRequiredViewAsType(source, R.id.tv_first_batsman, "field 'tvFirstBatsman'", TextView.class);
    // The field and id keep the spelling tvFirstBastsmanAdd; the field name, the quoted string and
    // R.id.tv_first_bastsman_add all have to change together if it is renamed.
    target.tvFirstBastsmanAdd = Utils.findRequiredViewAsType(source, R.id.tv_first_bastsman_add, "field 'tvFirstBastsmanAdd'", TextView.class);
    target.tvFBatPoints = Utils.findRequiredViewAsType(source, R.id.tv_f_bat_points, "field 'tvFBatPoints'", TextView.class);
    target.firstBatsman = Utils.findRequiredViewAsType(source, R.id.first_batsman, "field 'firstBatsman'", LinearLayout.class);
    target.tvBatSecond = Utils.findRequiredViewAsType(source, R.id.tv_bat_second, "field 'tvBatSecond'", TextView.class);
    target.tvBatSecondAdd = Utils.findRequiredViewAsType(source, R.id.tv_bat_second_add, "field 'tvBatSecondAdd'", TextView.class);
    target.tvPointsBatSecond = Utils.findRequiredViewAsType(source, R.id.tv_points_bat_second, "field 'tvPointsBatSecond'", TextView.class);
    target.secondBat = Utils.findRequiredViewAsType(source, R.id.second_bat, "field 'secondBat'", LinearLayout.class);
    target.tvBatThird = Utils.findRequiredViewAsType(source, R.id.tv_bat_third, "field 'tvBatThird'", TextView.class);
    target.tvBatThirdAdd = Utils.findRequiredViewAsType(source, R.id.tv_bat_third_add, "field 'tvBatThirdAdd'", TextView.class);
    target.tvPointsBatThird = Utils.findRequiredViewAsType(source, R.id.tv_points_bat_third, "field 'tvPointsBatThird'", TextView.class);
    target.batThird = Utils.findRequiredViewAsType(source, R.id.bat_third, "field 'batThird'", LinearLayout.class);
    // Row containers come after the slots they group: batsmanRowFirst follows slots one to three,
    // and batsmanRowSecond (bound below) follows slots four and five.
    target.batsmanRowFirst = Utils.findRequiredViewAsType(source, R.id.batsman_row_first, "field 'batsmanRowFirst'", LinearLayout.class);
    target.tvFourBat = Utils.findRequiredViewAsType(source, R.id.tv_four_bat, "field 'tvFourBat'", TextView.class);
    target.tvFourBatAdd = Utils.findRequiredViewAsType(source, R.id.tv_four_bat_add, "field 'tvFourBatAdd'", TextView.class);
    // The points view here is named tvFourBatPoint (singular), unlike its neighbours, and must be
    // referenced by that exact name.
    target.tvFourBatPoint = Utils.findRequiredViewAsType(source, R.id.tv_four_bat_point, "field 'tvFourBatPoint'", TextView.class);
    target.fourBat = Utils.findRequiredViewAsType(source, R.id.four_bat, "field 'fourBat'", LinearLayout.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvFiveAdd = Utils.findRequiredViewAsType(source, R.id.tv_five_add, "field 'tvFiveAdd'", TextView.class);
    target.tvFivePoints = Utils.findRequiredViewAsType(source, R.id.tv_five_points, "field 'tvFivePoints'", TextView.class);
    target.fiveBat = Utils.findRequiredViewAsType(source, R.id.five_bat, "field 'fiveBat'", LinearLayout.class);
    target.batsmanRowSecond = Utils.findRequiredViewAsType(source, R.id.batsman_row_second, "field 'batsmanRowSecond'", LinearLayout.class);
    // Bowler slots repeat the batsman layout: five slots, with bowlerRowFirst after the third and
    // bowlerRowSecond after the fifth.
    target.tvFirstBowler = Utils.findRequiredViewAsType(source, R.id.tv_first_bowler, "field 'tvFirstBowler'", TextView.class);
    target.tvFirstBowlerAdd = Utils.findRequiredViewAsType(source, R.id.tv_first_bowler_add, "field 'tvFirstBowlerAdd'", TextView.class);
    target.tvFirstBowPoints = Utils.findRequiredViewAsType(source, R.id.tv_first_bow_points, "field 'tvFirstBowPoints'", TextView.class);
    target.firstBowler = Utils.findRequiredViewAsType(source, R.id.first_bowler, "field 'firstBowler'", LinearLayout.class);
    target.tvSecondBowler = Utils.findRequiredViewAsType(source, R.id.tv_second_bowler, "field 'tvSecondBowler'", TextView.class);
    target.tvSecondBowlerAdd = Utils.findRequiredViewAsType(source, R.id.tv_second_bowler_add, "field 'tvSecondBowlerAdd'", TextView.class);
    target.tvSecondBowlerPoints = Utils.findRequiredViewAsType(source, R.id.tv_second_bowler_points, "field 'tvSecondBowlerPoints'", TextView.class);
    target.secondBow = Utils.findRequiredViewAsType(source, R.id.second_bow, "field 'secondBow'", LinearLayout.class);
    target.tvThirdBow = Utils.findRequiredViewAsType(source, R.id.tv_third_bow, "field 'tvThirdBow'", TextView.class);
    target.tvThirdBowAdd = Utils.findRequiredViewAsType(source, R.id.tv_third_bow_add, "field 'tvThirdBowAdd'", TextView.class);
    target.tvThirdBowPoints = Utils.findRequiredViewAsType(source, R.id.tv_third_bow_points, "field 'tvThirdBowPoints'", TextView.class);
    target.thirdBow = Utils.findRequiredViewAsType(source, R.id.third_bow, "field 'thirdBow'", LinearLayout.class);
    target.bowlerRowFirst = Utils.findRequiredViewAsType(source, R.id.bowler_row_first, "field 'bowlerRowFirst'", LinearLayout.class);
    target.tvFourBow = Utils.findRequiredViewAsType(source, R.id.tv_four_bow, "field 'tvFourBow'", TextView.class);
    target.tvFourBowAdd = Utils.findRequiredViewAsType(source, R.id.tv_four_bow_add, "field 'tvFourBowAdd'", TextView.class);
    target.tvFourBowPoints = Utils.findRequiredViewAsType(source, R.id.tv_four_bow_points, "field 'tvFourBowPoints'", TextView.class);
    target.fourBow = Utils.findRequiredViewAsType(source, R.id.four_bow, "field 'fourBow'", LinearLayout.class);
    target.tvFiveBow = Utils.findRequiredViewAsType(source, R.id.tv_five_bow, "field 'tvFiveBow'", TextView.class);
    target.tvFiveBowAdd = Utils.findRequiredViewAsType(source, R.id.tv_five_bow_add, "field 'tvFiveBowAdd'", TextView.class);
    target.tvFiveBowPoints = Utils.findRequiredViewAsType(source, R.id.tv_five_bow_points, "field 'tvFiveBowPoints'", TextView.class);
    target.fiveBow = Utils.findRequiredViewAsType(source, R.id.five_bow, "field 'fiveBow'", LinearLayout.class);
    target.bowlerRowSecond = Utils.findRequiredViewAsType(source, R.id.bowler_row_second, "field 'bowlerRowSecond'", LinearLayout.class);
    // The third all-rounder slot is bound here, before the first and second slots, which appear
    // further down. Line order has no effect on the result because each lookup is independent.
    target.tvThirdAll = Utils.findRequiredViewAsType(source, R.id.tv_third_all, "field 'tvThirdAll'", TextView.class);
    target.tvThirdAllAdd = Utils.findRequiredViewAsType(source, R.id.tv_third_all_add, "field 'tvThirdAllAdd'", TextView.class);
    target.tvThirdAllPoints = Utils.findRequiredViewAsType(source, R.id.tv_third_all_points, "field 'tvThirdAllPoints'", TextView.class);
    target.thirdAll = Utils.findRequiredViewAsType(source, R.id.third_all, "field 'thirdAll'", LinearLayout.class);
    // secondAll is a LinearLayout, separate from the tvSecondAll… TextViews bound later, and
    // allrounder is the container bound right after it.
    target.secondAll = Utils.findRequiredViewAsType(source, R.id.second_all, "field 'secondAll'", LinearLayout.class);
    target.allrounder = Utils.findRequiredViewAsType(source, R.id.allrounder, "field 'allrounder'", LinearLayout.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    // cricketField is the only ConstraintLayout among these fields; asking for any other type
    // would fail the cast check.
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", ConstraintLayout.class);
    // The remaining square ImageViews finish the sets begun at the top: red and yellow three to
    // five, then allRed two and three.
    target.redSquareThree = Utils.findRequiredViewAsType(source, R.id.red_square_three, "field 'redSquareThree'", ImageView.class);
    target.redSquareFour = Utils.findRequiredViewAsType(source, R.id.red_square_four, "field 'redSquareFour'", ImageView.class);
    target.redSquareFive = Utils.findRequiredViewAsType(source, R.id.red_square_five, "field 'redSquareFive'", ImageView.class);
    target.yellowSquareThree = Utils.findRequiredViewAsType(source, R.id.yellow_square_three, "field 'yellowSquareThree'", ImageView.class);
    target.yellowSquareFour = Utils.findRequiredViewAsType(source, R.id.yellow_square_four, "field 'yellowSquareFour'", ImageView.class);
    target.yellowSquareFive = Utils.findRequiredViewAsType(source, R.id.yellow_square_five, "field 'yellowSquareFive'", ImageView.class);
    target.allRedSquareTwo = Utils.findRequiredViewAsType(source, R.id.all_red_square_two, "field 'allRedSquareTwo'", ImageView.class);
    target.allRedSquareThree = Utils.findRequiredViewAsType(source, R.id.all_red_square_three, "field 'allRedSquareThree'", ImageView.class);
    // The first and second all-rounder slots are bound here; the second slot's container is
    // secondAll above, not a field in this group.
    target.tvFirstAll = Utils.findRequiredViewAsType(source, R.id.tv_first_all, "field 'tvFirstAll'", TextView.class);
    target.tvFirstAllAdd = Utils.findRequiredViewAsType(source, R.id.tv_first_all_add, "field 'tvFirstAllAdd'", TextView.class);
    target.tvFirstAllPoints = Utils.findRequiredViewAsType(source, R.id.tv_first_all_points, "field 'tvFirstAllPoints'", TextView.class);
    target.allFirst = Utils.findRequiredViewAsType(source, R.id.all_first, "field 'allFirst'", LinearLayout.class);
    target.tvSecondAll = Utils.findRequiredViewAsType(source, R.id.tv_second_all, "field 'tvSecondAll'", TextView.class);
    target.tvSecondAllAdd = Utils.findRequiredViewAsType(source, R.id.tv_second_all_add, "field 'tvSecondAllAdd'", TextView.class);
    target.tvSecondAllPoints = Utils.findRequiredViewAsType(source, R.id.tv_second_all_points, "field 'tvSecondAllPoints'", TextView.class);
    // feild and pitch are ImageViews; the field and id spelling feild is kept as it stands.
    target.feild = Utils.findRequiredViewAsType(source, R.id.feild, "field 'feild'", ImageView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    // Four label TextViews with ids that are not snake_case (tvWklable, tvBatlable, tvbowlable,
    // tvalllable); their R.id names must match these exactly, including case.
    target.tvWklable = Utils.findRequiredViewAsType(source, R.id.tvWklable, "field 'tvWklable'", TextView.class);
    target.tvBatlable = Utils.findRequiredViewAsType(source, R.id.tvBatlable, "field 'tvBatlable'", TextView.class);
    target.tvbowlable = Utils.findRequiredViewAsType(source, R.id.tvbowlable, "field 'tvbowlable'", TextView.class);
    target.tvalllable = Utils.findRequiredViewAsType(source, R.id.tvalllable, "field 'tvalllable'", TextView.class);
    // Last lookup; once it returns, all 92 fields on the activity have been assigned.
    target.walletAmount = Utils.findRequiredViewAsType(source, R.id.wallet_amount, "field 'walletAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared before the view fields are nulled.
    CreateTeamElevenPlayerActivityNew target = this.target;
    // A second call finds target already null and throws, so unbind() is single-use per binding
    // object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes below, so this binding no longer holds a reference to the
    // activity once unbind() returns.
    this.target = null;

    // Each of the 92 fields assigned in the constructor is set back to null here, in the same
    // order. The activity then holds no references to these views, and any use of them after
    // unbinding would throw NullPointerException.
    target.closePreview = null;
    target.homeTeamCount = null;
    target.wkAdd = null;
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
    target.tvWk = null;
    target.tvWkPoints = null;
    target.wk = null;
    target.tvFirstBatsman = null;
    target.tvFirstBastsmanAdd = null;
    target.tvFBatPoints = null;
    target.firstBatsman = null;
    target.tvBatSecond = null;
    target.tvBatSecondAdd = null;
    target.tvPointsBatSecond = null;
    target.secondBat = null;
    target.tvBatThird = null;
    target.tvBatThirdAdd = null;
    target.tvPointsBatThird = null;
    target.batThird = null;
    target.batsmanRowFirst = null;
    target.tvFourBat = null;
    target.tvFourBatAdd = null;
    target.tvFourBatPoint = null;
    target.fourBat = null;
    target.tvFive = null;
    target.tvFiveAdd = null;
    target.tvFivePoints = null;
    target.fiveBat = null;
    target.batsmanRowSecond = null;
    target.tvFirstBowler = null;
    target.tvFirstBowlerAdd = null;
    target.tvFirstBowPoints = null;
    target.firstBowler = null;
    target.tvSecondBowler = null;
    target.tvSecondBowlerAdd = null;
    target.tvSecondBowlerPoints = null;
    target.secondBow = null;
    target.tvThirdBow = null;
    target.tvThirdBowAdd = null;
    target.tvThirdBowPoints = null;
    target.thirdBow = null;
    target.bowlerRowFirst = null;
    target.tvFourBow = null;
    target.tvFourBowAdd = null;
    target.tvFourBowPoints = null;
    target.fourBow = null;
    target.tvFiveBow = null;
    target.tvFiveBowAdd = null;
    target.tvFiveBowPoints = null;
    target.fiveBow = null;
    target.bowlerRowSecond = null;
    target.tvThirdAll = null;
    target.tvThirdAllAdd = null;
    target.tvThirdAllPoints = null;
    target.thirdAll = null;
    target.secondAll = null;
    target.allrounder = null;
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
    target.tvFirstAll = null;
    target.tvFirstAllAdd = null;
    target.tvFirstAllPoints = null;
    target.allFirst = null;
    target.tvSecondAll = null;
    target.tvSecondAllAdd = null;
    target.tvSecondAllPoints = null;
    target.feild = null;
    target.pitch = null;
    target.tvWklable = null;
    target.tvBatlable = null;
    target.tvbowlable = null;
    target.tvalllable = null;
    // walletAmount, the last field bound in the constructor, is also the last one cleared; a view
    // field added to the constructor needs a matching line in this list.
    target.walletAmount = null;
  }
}
