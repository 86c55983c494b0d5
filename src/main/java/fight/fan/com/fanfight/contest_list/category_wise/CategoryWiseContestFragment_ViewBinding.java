/*
 * Looks up each view the contest-by-category fragment needs under a given root view, stores it in
 * the fragment's fields, and clears those fields again in unbind. The constructor must run on the
 * UI thread with the inflated layout as its source. Every lookup fails if its id is absent or the
 * view has a different type, so the layout must contain all twenty-two ids with matching classes.
 * unbind may run once per instance and leaves the fragment holding no view references.
 */
package fight.fan.com.fanfight.contest_list.category_wise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singh.daman.proprogressviews.DoubleArcProgress;

import fight.fan.com.fanfight.R;

public class CategoryWiseContestFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CategoryWiseContestFragment target;

  @UiThread
  public CategoryWiseContestFragment_ViewBinding(CategoryWiseContestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. The
    // quoted field name goes into the exception raised when the view is missing or of the wrong
    // type, so a layout change that drops or retypes any of these ids fails here, at bind time,
    // rather than later.
    target.cicon = Utils.findRequiredViewAsType(source, R.id.cicon, "field 'cicon'", ImageView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.totalContest = Utils.findRequiredViewAsType(source, R.id.total_contest, "field 'totalContest'", TextView.class);
    target.seeAllContest = Utils.findRequiredViewAsType(source, R.id.seeAllContest, "field 'seeAllContest'", ImageView.class);
    target.viewAllCard = Utils.findRequiredViewAsType(source, R.id.viewAllCard, "field 'viewAllCard'", CardView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'rvCategoryList'", RecyclerView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.createContestLayout = Utils.findRequiredViewAsType(source, R.id.create_contest_layout, "field 'createContestLayout'", LinearLayout.class);
    target.ivCategoryBackgorund = Utils.findRequiredViewAsType(source, R.id.iv_category_backgorund, "field 'ivCategoryBackgorund'", ImageView.class);
    target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'ivCategoryImage'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvCategoryTagName = Utils.findRequiredViewAsType(source, R.id.tv_category_tag_name, "field 'tvCategoryTagName'", TextView.class);
    target.tvContestCount = Utils.findRequiredViewAsType(source, R.id.tv_contest_count, "field 'tvContestCount'", TextView.class);
    target.poolList = Utils.findRequiredViewAsType(source, R.id.pool_list, "field 'poolList'", RecyclerView.class);
    target.privatepool = Utils.findRequiredViewAsType(source, R.id.privatepool, "field 'privatepool'", LinearLayout.class);
    target.countContest = Utils.findRequiredViewAsType(source, R.id.count_contest, "field 'countContest'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.villall = Utils.findRequiredViewAsType(source, R.id.villall, "field 'villall'", LinearLayout.class);
    target.categorySwipeRefersh = Utils.findRequiredViewAsType(source, R.id.category_swipe_refersh, "field 'categorySwipeRefersh'", SwipeRefreshLayout.class);
    // DoubleArcProgress comes from an external progress-view library, so the layout must declare
    // this view with that class for the cast to succeed.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DoubleArcProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryWiseContestFragment target = this.target;
    // A null target means unbind has already run; throwing makes a double unbind visible instead
    // of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the old view hierarchy be collected once the fragment's
    // views are gone. Any later use of these fields by the fragment then meets null.
    target.cicon = null;
    target.tittle = null;
    target.totalContest = null;
    target.seeAllContest = null;
    target.viewAllCard = null;
    target.parent = null;
    target.rvCategoryList = null;
    target.icon = null;
    target.label = null;
    target.createContestLayout = null;
    target.ivCategoryBackgorund = null;
    target.ivCategoryImage = null;
    target.tvCategoryName = null;
    target.tvCategoryTagName = null;
    target.tvContestCount = null;
    target.poolList = null;
    target.privatepool = null;
    target.countContest = null;
    target.arrow = null;
    target.villall = null;
    target.categorySwipeRefersh = null;
    target.progress = null;
  }
}
