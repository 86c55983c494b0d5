/*
 * Binds the ten views of one category row to the row holder's fields and releases them in unbind.
 * The class name is the holder's binary name plus a _ViewBinding suffix, which is how
 * ButterKnife.bind in the holder's constructor finds it, so renaming either class breaks that
 * lookup. Each lookup requires the view to exist under the row's root with the stated type.
 */
package fight.fan.com.fanfight.contest_list.category_wise.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CategoryWisePoolAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind so that a repeated call can be detected.
   */
  private CategoryWisePoolAdapter.MyViewHolder target;

  @UiThread
  public CategoryWisePoolAdapter$MyViewHolder_ViewBinding(CategoryWisePoolAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // source is the row's itemView, so these ids must exist in the item layout the adapter
    // inflates; a missing one throws as soon as the holder is created.
    target.privatepool = Utils.findRequiredViewAsType(source, R.id.privatepool, "field 'privatepool'", LinearLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.countContest = Utils.findRequiredViewAsType(source, R.id.count_contest, "field 'countContest'", TextView.class);
    target.ivCategoryBackgorund = Utils.findRequiredViewAsType(source, R.id.iv_category_backgorund, "field 'ivCategoryBackgorund'", ImageView.class);
    target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'ivCategoryImage'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvCategoryTagName = Utils.findRequiredViewAsType(source, R.id.tv_category_tag_name, "field 'tvCategoryTagName'", TextView.class);
    target.tvContestCount = Utils.findRequiredViewAsType(source, R.id.tv_contest_count, "field 'tvContestCount'", TextView.class);
    target.poolList = Utils.findRequiredViewAsType(source, R.id.pool_list, "field 'poolList'", RecyclerView.class);
    target.villall = Utils.findRequiredViewAsType(source, R.id.villall, "field 'villall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryWisePoolAdapter.MyViewHolder target = this.target;
    // A second unbind on the same instance throws rather than nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privatepool = null;
    target.arrow = null;
    target.countContest = null;
    target.ivCategoryBackgorund = null;
    target.ivCategoryImage = null;
    target.tvCategoryName = null;
    target.tvCategoryTagName = null;
    target.tvContestCount = null;
    target.poolList = null;
    target.villall = null;
  }
}
