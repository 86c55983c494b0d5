/*
 * Connects UpcomingMatchListFragment's annotated fields to views in an inflated layout. The
 * constructor looks up each view by id and assigns it to the matching field, and unbind sets those
 * fields back to null. ButterKnife.bind in the fragment's onCreateView leads here, and unbind may
 * run only once per binding.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.tmall.ultraviewpager.UltraViewPager;

import fight.fan.com.fanfight.R;

public class UpcomingMatchListFragment_ViewBinding implements Unbinder {
    private UpcomingMatchListFragment target;

    @UiThread
    public UpcomingMatchListFragment_ViewBinding(UpcomingMatchListFragment target, View source) {
        this.target = target;

        target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.slider, "field 'ultraViewpager'", UltraViewPager.class);
        target.spinnerMatches = Utils.findRequiredViewAsType(source, R.id.spinnerMatches, "field 'spinnerMatches'", Spinner.class);
        target.shimmerRecycler = Utils.findRequiredViewAsType(source, R.id.shimmer_recycler_view, "field 'shimmerRecycler'", ShimmerRecyclerView.class);
        target.noMatchesAvailableTextView = Utils.findRequiredViewAsType(source, R.id.noMatchesAvailableTextView, "field 'noMatchesAvailableTextView'", TextView.class);
        target.matchlist_layout = Utils.findRequiredViewAsType(source, R.id.matchlist_layout, "field 'matchlist_layout'", LinearLayout.class);
        target.upcomingMatchRefresh = Utils.findRequiredViewAsType(source, R.id.upcoming_match_refresh, "field 'upcomingMatchRefresh'", SwipeRefreshLayout.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpcomingMatchListFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree; empty_view is
        // not a bound field and is not touched here.
        target.ultraViewpager = null;
        target.spinnerMatches = null;
        target.shimmerRecycler = null;
        target.noMatchesAvailableTextView = null;
        target.matchlist_layout = null;
        target.upcomingMatchRefresh = null;
        target.swipeContainer = null;
        target.tvMessage = null;
    }
}
