/*
 * Binds the views of a create-team screen into the public fields of a CreateTeamActivity and later
 * releases them. The constructor resolves each field from a root view by resource id, using a
 * required lookup, so a missing or wrongly typed view stops binding with an exception. Most ids
 * form repeated groups for a wicket-keeper slot, batsman, bowler and all-rounder slots, their row
 * containers, four category labels and a wallet amount. unbind() is the paired teardown and is
 * meant to run once, after which every bound field on the activity is null again.
 */
package fight.fan.com.fanfight.create_team;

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

public class CreateTeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It also serves as the bound/unbound flag, since unbind()
   * clears it and refuses to run when it is already null.
   */
  private CreateTeamActivity target;

  /**
   * Convenience form that searches the whole window. The decor view is the window's root, so ids
   * placed anywhere in the content are found, but the content view must already be set or every
   * required lookup fails.
   */
  @UiThread
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run against source, which may be any view that contains the expected ids, not only
   * the window root.
   */
  @UiThread
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target, View source) {
    // The target is stored before any lookup, so if one throws part way through, the earlier
    // fields stay assigned and this binder still holds the activity.
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class. It
    // throws IllegalStateException when the id is absent or the view has another type. The quoted
    // field text only feeds that error message.
    target.closePreview = Utils.findRequiredViewAsType(source, R.id.close_preview, "field 'closePreview'", ImageView.class);
    // Field and id names differ here, because homeTeamCount reads R.id.team_count. Search by the
    // id when changing the layout.
    target.homeTeamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'homeTeamCount'", TextView.class);
    // Each lookup is independent of the others, so the position of wkAdd ahead of the slot groups
    // has no effect on the result.
    target.wkAdd = Utils.findRequiredViewAsType(source, R.id.wk_add, "field 'wkAdd'", TextView.class);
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
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    // Wicket-keeper slot: a name TextView, a points TextView and the wk LinearLayout container.
    // Its add TextView is wkAdd, bound above.
    target.tvWk = Utils.findRequiredViewAsType(source, R.id.tv_wk, "field 'tvWk'", TextView.class);
    target.tvWkPoints = Utils.findRequiredViewAsType(source, R.id.tv_wk_points, "field 'tvWkPoints'", TextView.class);
    target.wk = Utils.findRequiredViewAsType(source, R.id.wk, "field 'wk'", LinearLayout.class);
    // Each batsman slot follows one pattern of name, add and points TextViews and a LinearLayout
    // container. The same pattern repeats for the bowler slots below.
    target.tvFirstBatsman = Utils.findRequiredViewAsType(source, R.id.tv_first_batsman, "field 'tvFirstBatsman'", TextView.class);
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
    // Container for the first three batsman slots by id grouping. The same view can be looked up
    // again here without conflict, because each field stores its own reference.
    target.batsmanRowFirst = Utils.findRequiredViewAsType(source, R.id.batsman_row_first, "field 'batsmanRowFirst'", LinearLayout.class);
    target.tvFourBat = Utils.findRequiredViewAsType(source, R.id.tv_four_bat, "field 'tvFourBat'", TextView.class);
    target.tvFourBatAdd = Utils.findRequiredViewAsType(source, R.id.tv_four_bat_add, "field 'tvFourBatAdd'", TextView.class);
    target.tvFourBatPoint = Utils.findRequiredViewAsType(source, R.id.tv_four_bat_point, "field 'tvFourBatPoint'", TextView.class);
    target.fourBat = Utils.findRequiredViewAsType(source, R.id.four_bat, "field 'fourBat'", LinearLayout.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvFiveAdd = Utils.findRequiredViewAsType(source, R.id.tv_five_add, "field 'tvFiveAdd'", TextView.class);
    target.tvFivePoints = Utils.findRequiredViewAsType(source, R.id.tv_five_points, "field 'tvFivePoints'", TextView.class);
    target.fiveBat = Utils.findRequiredViewAsType(source, R.id.five_bat, "field 'fiveBat'", LinearLayout.class);
    // Second batsman row, bound after the fourth and fifth slots.
    target.batsmanRowSecond = Utils.findRequiredViewAsType(source, R.id.batsman_row_second, "field 'batsmanRowSecond'", LinearLayout.class);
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
    // First bowler row, bound after its three slots.
    target.bowlerRowFirst = Utils.findRequiredViewAsType(source, R.id.bowler_row_first, "field 'bowlerRowFirst'", LinearLayout.class);
    target.tvFourBow = Utils.findRequiredViewAsType(source, R.id.tv_four_bow, "field 'tvFourBow'", TextView.class);
    target.tvFourBowAdd = Utils.findRequiredViewAsType(source, R.id.tv_four_bow_add, "field 'tvFourBowAdd'", TextView.class);
    target.tvFourBowPoints = Utils.findRequiredViewAsType(source, R.id.tv_four_bow_points, "field 'tvFourBowPoints'", TextView.class);
    target.fourBow = Utils.findRequiredViewAsType(source, R.id.four_bow, "field 'fourBow'", LinearLayout.class);
    target.tvFiveBow = Utils.findRequiredViewAsType(source, R.id.tv_five_bow, "field 'tvFiveBow'", TextView.class);
    target.tvFiveBowAdd = Utils.findRequiredViewAsType(source, R.id.tv_five_bow_add, "field 'tvFiveBowAdd'", TextView.class);
    target.tvFiveBowPoints = Utils.findRequiredViewAsType(source, R.id.tv_five_bow_points, "field 'tvFiveBowPoints'", TextView.class);
    target.fiveBow = Utils.findRequiredViewAsType(source, R.id.five_bow, "field 'fiveBow'", LinearLayout.class);
    // Second bowler row, bound after the fourth and fifth bowler slots.
    target.bowlerRowSecond = Utils.findRequiredViewAsType(source, R.id.bowler_row_second, "field 'bowlerRowSecond'", LinearLayout.class);
    // Only the third all-rounder slot has name, add and points TextViews in this binder. secondAll
    // is bound as a bare container.
    target.tvThirdAll = Utils.findRequiredViewAsType(source, R.id.tv_third_all, "field 'tvThirdAll'", TextView.class);
    target.tvThirdAllAdd = Utils.findRequiredViewAsType(source, R.id.tv_third_all_add, "field 'tvThirdAllAdd'", TextView.class);
    target.tvThirdAllPoints = Utils.findRequiredViewAsType(source, R.id.tv_third_all_points, "field 'tvThirdAllPoints'", TextView.class);
    target.thirdAll = Utils.findRequiredViewAsType(source, R.id.third_all, "field 'thirdAll'", LinearLayout.class);
    target.secondAll = Utils.findRequiredViewAsType(source, R.id.second_all, "field 'secondAll'", LinearLayout.class);
    // The all-rounder group container comes last among the slot views.
    target.allrounder = Utils.findRequiredViewAsType(source, R.id.allrounder, "field 'allrounder'", LinearLayout.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    // Bound as a ConstraintLayout, so a layout that declares cricket_field as any other class
    // fails here.
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", ConstraintLayout.class);
    target.feild = Utils.findRequiredViewAsType(source, R.id.feild, "field 'feild'", ImageView.class);
    // The four category labels come in wicket-keeper, batsman, bowler and all-rounder order. Their
    // ids are all lowercase and must match the layout exactly.
    target.tvwklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvwklable'", TextView.class);
    target.tvbatlable = Utils.findRequiredViewAsType(source, R.id.tvbatlable, "field 'tvbatlable'", TextView.class);
    target.tvbowlabel = Utils.findRequiredViewAsType(source, R.id.tvbowlabel, "field 'tvbowlabel'", TextView.class);
    target.tvallalable = Utils.findRequiredViewAsType(source, R.id.tvallalable, "field 'tvallalable'", TextView.class);
    // Final lookup. Reaching the end of the constructor means every field above holds a view of
    // the declared type.
    target.walletAmount = Utils.findRequiredViewAsType(source, R.id.wallet_amount, "field 'walletAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local, then the field is cleared before any view field. A second
    // unbind() therefore finds null and throws rather than running twice.
    CreateTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled in the same order, so the activity drops its
    // references to the views. Activity code that touches these fields after unbind() will meet
    // null.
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
    target.pitch = null;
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
    target.feild = null;
    target.tvwklable = null;
    target.tvbatlable = null;
    target.tvbowlabel = null;
    target.tvallalable = null;
    // Last field cleared. Binding again needs a new binder instance, because this one's target
    // stays null.
    target.walletAmount = null;
  }
}
