/*
 * Shows one row per pool category, each with its name, tag, icon and a nested vertical list of
 * that category's pools. Tapping a row's view-all area opens a full listing for that category. The
 * item count is the size of the list passed to the constructor, and each bind rebuilds the row's
 * nested list with a new adapter. A tap first checks connectivity, then stores the chosen category
 * in preferences and swaps ViewAllFragment into the activity's container, adding the change to the
 * back stack.
 */
package fight.fan.com.fanfight.contest_list.category_wise.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_list.category_wise.CategoryContestViewInterface;
import fight.fan.com.fanfight.contest_list.view_all.ViewAllFragment;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.PoolsListingByCategory;

import java.util.List;

public class CategoryWisePoolAdapter extends RecyclerView.Adapter<CategoryWisePoolAdapter.MyViewHolder> {
    /**
     * mcontext and mActivity both hold the Activity given to the constructor. The first is used
     * for resources; the second is used for Glide, layout managers and connectivity checks.
     */
    Context mcontext;

    Activity mActivity;

    /**
     * Held by reference; getItemCount and every bind index into this list directly.
     */
    List<PoolsListingByCategory> cricGetPoolsForMatch;
    CategoryContestViewInterface categoryContestViewInterface;

    public CategoryWisePoolAdapter(Activity mcontext, List<PoolsListingByCategory> cricGetPoolsForMatch, CategoryContestViewInterface categoryContestViewInterface) {
        this.mcontext = mcontext;
        this.mActivity = mcontext;
        this.cricGetPoolsForMatch = cricGetPoolsForMatch;
        this.categoryContestViewInterface = categoryContestViewInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_wise_pool_header, parent, false);
        return new MyViewHolder(view);
    }

    public float dpToPx(final float dp) {
        // Math.round returns an int that is widened back to float, so the result is a whole pixel
        // count; for example, 10dp at density 2.625 gives 26.25, which rounds to 26.0.
        return Math.round(dp * mcontext.getResources().getDisplayMetrics().density);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position1) {

        // contains is a substring match, so any category name with PrivateContest in it shows the
        // private pool section. The view-all area is made visible in both branches.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getCategoryName().contains("PrivateContest")) {
            holder.privatepool.setVisibility(View.VISIBLE);
            holder.villall.setVisibility(View.VISIBLE);
        } else {
            holder.privatepool.setVisibility(View.GONE);
            holder.villall.setVisibility(View.VISIBLE);
        }


        // A fresh layout manager and adapter are attached on every bind, so the nested list always
        // shows the category's current pools, at the cost of rebuilding it each time.
        holder.poolList.setLayoutManager(new LinearLayoutManager(mActivity));
        holder.poolList.setAdapter(new CategoryAllPoolContestAdapter(mActivity, cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getPools(),
                categoryContestViewInterface));

        holder.tvCategoryName.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getCategoryName());
        holder.tvCategoryTagName.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getCategoryTag());
        // The same category icon is loaded into both the foreground image and the background
        // image.
        Glide.with(mActivity).load(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getCategoryIcon()).into(holder.ivCategoryImage);
        Glide.with(mActivity).load(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getCategoryIcon()).into(holder.ivCategoryBackgorund);

        holder.countContest.setVisibility(View.VISIBLE);
        holder.countContest.setText("More Contests");
        holder.arrow.setVisibility(View.VISIBLE);
        holder.villall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline, nothing is stored and no navigation happens; only the error
                // message is shown.
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    PreferenceManager.getFanFightManager().addString("poolFlag",
                            "categoryviewall").save();
                    PreferenceManager.getFanFightManager().addString("category_id",
                            cricGetPoolsForMatch.get(holder.getAdapterPosition()).getCategoryID()).save();
                    PreferenceManager.getFanFightManager().addInt("index",holder.getAdapterPosition()).save();
                    // The cast requires the row's context, taken from the parent at inflation, to
                    // be a FragmentActivity.
                    FragmentTransaction fr = ((FragmentActivity) holder.itemView.getContext()).getSupportFragmentManager().beginTransaction();
                    // Putting the transaction on the back stack lets the back button undo the
                    // replace and return to this list.
                    fr.addToBackStack(null);
                    // Custom animations apply only to operations added after this call, so this
                    // call must come before replace.
                    fr.setCustomAnimations(R.animator.slide_left, R.animator.slide);
                    fr.replace(R.id.container_body, new ViewAllFragment());
                    // Committing with state loss allowed still applies the change after the activity
                    // has saved its state, but it can be lost if that saved state is later restored.
                    fr.commitAllowingStateLoss();

                } else {
                    ShowMessages.showErrorMessage("No internet connection detected." ,mActivity);
                }
            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView never reuses a
        // holder bound at one position for a different position. With five categories there are
        // five types, 0 to 4, and each row inflates its own holder.
        return position;
    }

    @Override
    public int getItemCount() {
        return cricGetPoolsForMatch.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.privatepool)
        LinearLayout privatepool;
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.count_contest)
        TextView countContest;
        @BindView(R.id.iv_category_backgorund)
        ImageView ivCategoryBackgorund;
        @BindView(R.id.iv_category_image)
        ImageView ivCategoryImage;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.tv_category_tag_name)
        TextView tvCategoryTagName;
        @BindView(R.id.tv_contest_count)
        TextView tvContestCount;
        @BindView(R.id.pool_list)
        RecyclerView poolList;
        @BindView(R.id.villall)
        LinearLayout villall;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching ViewBinding class; all ten ids must
            // be present in the inflated row layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
