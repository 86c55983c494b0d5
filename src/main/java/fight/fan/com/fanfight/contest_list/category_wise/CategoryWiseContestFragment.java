/*
 * Shows one match's contests grouped by category, with the private-contest category in its own
 * card above a list of the remaining categories. init runs from both onCreateView and onResume: it
 * reads the stored match, builds a new CategoryPresentor and asks it for the cricket or football
 * pools depending on the stored sport. The presenter answers through showProgress and hideProgress
 * around the request, then setPrivatePool and setMatchPoolData. Pull-to-refresh repeats the same
 * request through the current presenter. Tapping the private card's view-all row writes preference
 * keys and replaces the activity's container with ViewAllFragment.
 */
package fight.fan.com.fanfight.contest_list.category_wise;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appolica.flubber.Flubber;
import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.singh.daman.proprogressviews.DoubleArcProgress;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.adapter.ContestWinningBreakdown_Adapter;
import fight.fan.com.fanfight.contest_list.category_wise.adapter.CategoryAllPoolContestAdapter;
import fight.fan.com.fanfight.contest_list.category_wise.adapter.CategoryWisePoolAdapter;
import fight.fan.com.fanfight.contest_list.view_all.ViewAllFragment;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.PoolsListingByCategory;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.List;

public class CategoryWiseContestFragment extends Fragment implements CategoryContestViewInterface, SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.parent)
  LinearLayout parent;
  @BindView(R.id.viewAllCard)
  CardView viewAllCard;
  @BindView(R.id.tittle)
  TextView tittle;
  @BindView(R.id.icon)
  ImageView icon;
  @BindView(R.id.progress)
  DoubleArcProgress progress;
  @BindView(R.id.tv_category_tag_name)
  TextView tvCategoryTagName;
  @BindView(R.id.tv_contest_count)
  TextView tvContestCount;
  @BindView(R.id.iv_category_image)
  ImageView ivCategoryImage;
  @BindView(R.id.tv_category_name)
  TextView tvCategoryName;
  @BindView(R.id.pool_list)
  RecyclerView poolList;
  @BindView(R.id.privatepool)
  LinearLayout privatepool;
  @BindView(R.id.create_contest_layout)
  LinearLayout createContestLayout;
  /**
   * Root of the inflated layout; init, the navigation methods and the Glide loads read it, so they
   * depend on onCreateView having run.
   */
  View view;
  /**
   * Held as a field so the close button's listener in viewRanking can dismiss the dialog created
   * after it.
   */
  AlertDialog alertDialog;
  CategoryPresentor categoryPresentor;
  private String USERTOKEN;
  private String selectedSport;
  @BindView(R.id.rv_category_list)
  RecyclerView rvCategoryList;
  @BindView(R.id.category_swipe_refersh)
  SwipeRefreshLayout categorySwipeRefersh;
  @BindView(R.id.cicon)
  ImageView cicon;
  @BindView(R.id.total_contest)
  TextView totalContest;
  @BindView(R.id.label)
  TextView label;
  @BindView(R.id.iv_category_backgorund)
  ImageView ivCategoryBackgorund;
  @BindView(R.id.villall)
  LinearLayout villall;
  @BindView(R.id.seeAllContest)
  ImageView seeAllContest;
  @BindView(R.id.count_contest)
  TextView countContest;
  @BindView(R.id.arrow)
  ImageView arrow;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    view = inflater.inflate(R.layout.fragment_category_wise, container, false);
    ButterKnife.bind(this, view);
    USERTOKEN = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
    // The sport defaults to cricket when unset, and any other value is treated as football.
    selectedSport = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
    init();
    return view;
  }

  /**
   * Resuming repeats init, so a new presenter is built and the pools are requested again.
   */
  @Override
  public void onResume() {
    super.onResume();
    init();
    try {
      // Shows the host activity's my-team card, the id ContestActivity binds as cardMyTeam; the
      // catch covers a detached fragment or a host without that view.
      getActivity().findViewById(R.id.cardMyTeam).setVisibility(View.VISIBLE);
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  public void init() {
    // The title count comes from the stored match, e.g. a pool count of 12 gives "VIEW ALL
    // CONTESTS (12)".
    tittle.setText("VIEW ALL CONTESTS (" + PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchPoolsCount() + ")");
    viewAllCard = view.findViewById(R.id.viewAllCard);
    // The card starts hidden; the fade-in waits 600 ms and lasts 900 ms, and the handler makes the
    // card visible at 810 ms, about 210 ms into the fade.
    viewAllCard.setVisibility(View.GONE);
    Flubber.with()
        .animation(Flubber.AnimationPreset.FADE_IN)
        .duration(900)
        .autoStart(true)
        .velocity(.2f)
        .delay(600)
        .createFor(viewAllCard);
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        viewAllCard.setVisibility(View.VISIBLE);
      }
    }, 810);
    // A fresh presenter per init also empties the stored contest table through its constructor.
    categoryPresentor = new CategoryPresentor(getActivity(), this);
    categorySwipeRefersh.setOnRefreshListener(this);
    // Both branches pass the stored match's feed id; only the query the presenter sends differs.
    if (selectedSport.equalsIgnoreCase("cricket")) {
      categoryPresentor.getCricketPool(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
    } else {
      categoryPresentor.getFootballPool(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
    }
    rvCategoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
  }

  @Override
  public void showProgress() {
    categorySwipeRefersh.setRefreshing(true);
  }

  @Override
  public void hideProgress() {
    categorySwipeRefersh.setRefreshing(false);
  }

  /**
   * Overload taking a support Fragment; the interface's android.app.Fragment version below is
   * empty. A null fragment is ignored.
   */
  public void navigateToNextFragment(Fragment fragment) {
    if (fragment != null) {
      FragmentManager fragmentManager = ((FragmentActivity) view.getContext()).getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.addToBackStack(null);
      // The replacement targets mycontestContainerBody and is added to the back stack, so Back
      // returns to this screen.
      fragmentTransaction.replace(R.id.mycontestContainerBody, fragment);
      try {
        // commit throws IllegalStateException once the activity's state is saved; the fallback
        // commits anyway and accepts that the change may be lost on restore.
        fragmentTransaction.commit();
      } catch (IllegalStateException e) {
        fragmentTransaction.commitAllowingStateLoss();
      }
    }
  }

  @Override
  public void setMatchPoolData(List<PoolsListingByCategory> poolCategories) {
    // An empty list leaves the previous adapter in place instead of clearing the list.
    if (poolCategories.size() > 0) {
      rvCategoryList.setAdapter(new CategoryWisePoolAdapter(getActivity(), poolCategories, this));
      rvCategoryList.getLayoutManager().scrollToPosition(0);
    }
  }

  /**
   * Builds a circular reveal on the parent layout, centred on v's midpoint in its parent's
   * coordinates, with a radius equal to that point's distance from the origin. For example, v
   * spanning left 0 to right 200 and top 100 to bottom 300 gives centre (100, 200) and radius 223.
   * show grows the circle from 0 with deceleration, otherwise it shrinks to 0 with acceleration.
   * The parent is tinted a fixed colour during the 700 ms run and reset to white when it ends.
   */
  private Animator createRevealAnimator(boolean show, View v) {
    parent.setBackgroundColor(Color.parseColor("#2971A8"));
    int cx = (v.getLeft() + v.getRight()) / 2;
    int cy = (v.getTop() + v.getBottom()) / 2;
    int finalRadius = (int) Math.hypot(cx, cy);
    Animator anim = null;
    if (show) {
      anim = ViewAnimationUtils.createCircularReveal(parent, cx, cy, 0, finalRadius);
      anim.setInterpolator(new DecelerateInterpolator());
    } else {
      anim = ViewAnimationUtils.createCircularReveal(parent, cx, cy, finalRadius, 0);
      anim.setInterpolator(new AccelerateInterpolator());
    }
    anim.setDuration(700);
    anim.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        parent.setBackgroundColor(Color.parseColor("#ffffff"));
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    return anim;
  }


  /**
   * Shows the rank breakdown in a cancelable dialog. The list uses a vertical layout with
   * reverseLayout set to true. The shimmer placeholder is shown before the real adapter is
   * attached.
   */
  @Override
  public void viewRanking(List<RankSystem> rankSystem) {
    final View alertLayout = LayoutInflater.from(getActivity()).inflate(R.layout.wining_breakdown_layout, null);
    ShimmerRecyclerView ranksystemRecyclerView = alertLayout.findViewById(R.id.ranksystem_recycler_view);
    ranksystemRecyclerView.setNestedScrollingEnabled(false);
    ranksystemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
    ranksystemRecyclerView.showShimmerAdapter();
    ranksystemRecyclerView.setAdapter(new ContestWinningBreakdown_Adapter(getActivity(), rankSystem));
    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
    alert.setView(alertLayout);
    ImageView closeDialogBox = alertLayout.findViewById(R.id.close_dialog_box);
    closeDialogBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // alertDialog is assigned before show, so it is set by the time the close button can be
        // tapped.
        alertDialog.dismiss();
      }
    });
    alert.setCancelable(true);
    alertDialog = alert.create();
    alertDialog.show();
  }

  /**
   * An empty list still shows the private card, with the built-in icon, the fixed "Private
   * Contest" labels and "0 Contests", while the view-all row stays hidden. Otherwise only the
   * first category is used: the card is shown only when that category is named "PrivateContest",
   * and the row always shows.
   */
  @Override
  public void setPrivatePool(List<PoolsListingByCategory> poolCategories) {
    if (poolCategories.size() == 0) {
      privatepool.setVisibility(View.VISIBLE);
      villall.setVisibility(View.GONE);
      tvCategoryName.setText("Private Contest");
      tvCategoryTagName.setText("Private Contest");
      // getResources needs an attached activity, so the drawables are set only while one is
      // present.
      if (getActivity() != null) {
        ivCategoryImage.setImageDrawable(getResources().getDrawable(R.drawable.private_contest));
        ivCategoryBackgorund.setImageDrawable(getResources().getDrawable(R.drawable.private_contest));
      }
      tvContestCount.setText("0 Contests");
    } else {
      if (poolCategories.get(0).getPoolCategory().getCategoryName().equalsIgnoreCase("PrivateContest")) {
        privatepool.setVisibility(View.VISIBLE);
        villall.setVisibility(View.VISIBLE);
      } else {
        privatepool.setVisibility(View.GONE);
        villall.setVisibility(View.VISIBLE);
      }
      poolList.setLayoutManager(new LinearLayoutManager(getActivity()));
      poolList.setAdapter(new CategoryAllPoolContestAdapter(getActivity(), poolCategories.get(0).getPoolCategory().getPools(), this));
      tvCategoryName.setText(poolCategories.get(0).getPoolCategory().getCategoryName());
      tvCategoryTagName.setText(poolCategories.get(0).getPoolCategory().getCategoryTag());
      // Null pointer failures while loading the icons are swallowed, so missing icon data leaves
      // the images unchanged.
      try {
        if (getActivity() != null) {
          Glide.with(view.getContext()).load(poolCategories.get(0).getPoolCategory().getCategoryIcon()).into(ivCategoryImage);
          Glide.with(view.getContext()).load(poolCategories.get(0).getPoolCategory().getCategoryIcon()).into(ivCategoryBackgorund);
        }
      } catch (NullPointerException e) {

      }
      // The count is shown in two places, e.g. a count of 3 gives "3 Contests" in both.
      tvContestCount.setText(poolCategories.get(0).getPoolCategory().getCount() + " Contests");
      countContest.setText(poolCategories.get(0).getPoolCategory().getCount() + " Contests");
      countContest.setVisibility(View.VISIBLE);
      arrow.setVisibility(View.VISIBLE);
      villall.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // These preference writes run before the transaction, so they are already stored when
          // ViewAllFragment is created.
          PreferenceManager.getFanFightManager().addString("poolFlag", "categoryviewall").save();
          PreferenceManager.getFanFightManager().addString("category_id", poolCategories.get(0).getCategoryID()).save();
          PreferenceManager.getFanFightManager().addInt("index", 0).save();
          FragmentManager fragmentManager = ((FragmentActivity) view.getContext()).getSupportFragmentManager();
          FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
          fragmentTransaction.addToBackStack(null);
          // Unlike navigateToNextFragment, this replaces container_body with custom slide
          // animations and always commits allowing state loss.
          fragmentTransaction.setCustomAnimations(R.animator.slide_left, R.animator.slide);
          fragmentTransaction.replace(R.id.container_body, new ViewAllFragment());
          fragmentTransaction.commitAllowingStateLoss();
        }
      });
      countContest.setVisibility(View.VISIBLE);
      arrow.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Refresh reuses the presenter built by the last init and only re-requests the pools; the title
   * and the card animation are not redone.
   */
  @Override
  public void onRefresh() {
    if (selectedSport.equalsIgnoreCase("cricket")) {
      categoryPresentor.getCricketPool(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
    } else {
      categoryPresentor.getFootballPool(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
    }
  }

  /**
   * The remaining view-interface methods are left empty, so messages, login enabling and
   * navigation requests sent through them have no effect.
   */
  @Override
  public void showMessage(String message) {

  }

  @Override
  public void navigateToNextFragment(android.app.Fragment fragment) {

  }

  @Override
  public void enableLogin() {

  }

  @Override
  public void navigateToActivity(Intent intent) {

  }
}
