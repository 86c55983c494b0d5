/*
 * Shows every contest pool of the stored match in a list whose four header labels re-sort it.
 * onCreateView inflates and binds the layout, then after 600 ms reads the sport and token from
 * preferences and runs init, which creates the presenter and wires the header and refresh
 * listeners. Each onResume posts getData 800 ms later, so the presenter fetches pools, caches them
 * and hands them back through setMatchPoolData. A header click goes through onClick to one sort
 * method, which resets the other three labels, flips the arrow on its own label and asks the
 * presenter to re-read the cache in that order. Pull-to-refresh re-sorts and fetches again.
 */
package fight.fan.com.fanfight.contest_list.view_all;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.singh.daman.proprogressviews.DoubleArcProgress;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.adapter.ContestWinningBreakdown_Adapter;
import fight.fan.com.fanfight.contest_list.view_all.adapter.ViewAllContestAdapter;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.List;

@SuppressLint("ValidFragment")
public class ViewAllFragment extends Fragment implements ViewAllContestViewInterface, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.sort)
    TextView sort;
    @BindView(R.id.winnings)
    TextView winnings;
    @BindView(R.id.entry)
    TextView entry;
    @BindView(R.id.winners)
    TextView winners;
    @BindView(R.id.mplayer)
    TextView mplayer;
    @BindView(R.id.rv_allmatch)
    RecyclerView rvAllmatch;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.progress)
    DoubleArcProgress progress;
    /**
     * Kept in a field so the close button's listener, which is created before the dialog exists,
     * can dismiss the dialog when clicked.
     */
    AlertDialog alertDialog;
    /**
     * Both are filled from preferences in the delayed runnables; getData compares selectedSport
     * with "cricket" and treats any other value as football, so it must be set before getData
     * runs.
     */
    private String USERTOKEN, selectedSport;
    private ViewAllPresentor viewAllPresentor;
    /**
     * The inflated root; init finds empty_view through it and navigateToNextFragment reaches the
     * hosting activity through its context.
     */
    View view;
    View empty_view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView( final LayoutInflater inflater,  final ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_view_ll_contest, container, false);
        ButterKnife.bind(this, view);
        // init runs 600 ms after this post, while onResume, which comes later, posts getData with
        // an 800 ms delay on the same thread, so on first display the presenter exists before
        // getData uses it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                USERTOKEN = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
                selectedSport = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
                init();

            }
        }, 600);
        return view;
    }

    @Override
    public void init() {
        empty_view = view.findViewById(R.id.empty_view);
        tvMessage.setText("Contest");
        // Each init makes a new presenter, and its constructor clears the cached contest table.
        viewAllPresentor = new ViewAllPresentor(getActivity(), this);
        rvAllmatch.setLayoutManager(new LinearLayoutManager(getActivity()));
        winnings.setOnClickListener(this);
        entry.setOnClickListener(this);
        winners.setOnClickListener(this);
        mplayer.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);

    }

    @Override
    public void enableLogin() {

    }

    @Override
    public void navigateToActivity(Intent intent) {

    }

    /**
     * This overload takes a support Fragment and is not the one the view interface declares; it
     * swaps the fragment into mycontestContainerBody and adds it to the back stack so Back returns
     * to this list.
     */
    public void navigateToNextFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.mycontestContainerBody, fragment);
            // commit throws IllegalStateException once the activity has saved its state; the catch
            // repeats the same steps on a fresh transaction and commits it allowing state loss, so
            // the navigation still happens but may not survive a restore.
            try {
                transaction.commit();
            } catch (IllegalStateException ex) {
                transaction = ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.mycontestContainerBody, fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * The interface's platform-Fragment variant does nothing here.
     */
    @Override
    public void navigateToNextFragment(android.app.Fragment fragment) {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void setMatchPoolData(List<CricGetPoolsForMatch> matchPools) {
        swipeRefresh.setRefreshing(false);
        // A new adapter is built on every call, so each re-sort replaces the whole list rather
        // than reordering it in place.
        rvAllmatch.setAdapter(new ViewAllContestAdapter(getActivity(), matchPools, this));

        // Example: an empty list shows empty_view over the list; a list of three pools hides it.
        if (matchPools.size() <= 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of four presenter fetches: sport "cricket" in any case versus any other sport,
     * then the "poolFlag" preference equal to "categoryviewall" (single category) versus anything
     * else, which defaults to "viewall". Each passes the match feed ID of the match object stored
     * under the match data key.
     */
    public void getData() {
        if (selectedSport.equalsIgnoreCase("cricket")) {
            if (PreferenceManager.getFanFightManager().getString("poolFlag", "viewall").equalsIgnoreCase("categoryviewall")) {
                viewAllPresentor.getCategoryWiseCricket(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());

            } else {
                viewAllPresentor.getCricketPool(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
            }

        } else {
            if (PreferenceManager.getFanFightManager().getString("poolFlag", "viewall").equalsIgnoreCase("categoryviewall")) {
                viewAllPresentor.getCategoryWiseFootball(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());

            } else {
                viewAllPresentor.getFootballPool(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
            }

        }
    }

    /**
     * Greys and clears the arrows of the other three headers, darkens Winnings, then flips its
     * arrow: "Winnings▼" becomes "Winnings▲" and sorts poolAmount DESC, while any other label,
     * plain "Winnings" included, becomes "Winnings▼" and sorts ASC. So a first click sorts
     * ascending and a second descending.
     */
    @Override
    public void onSortWinning(View view) {
        entry.setText("Entry");
        entry.setTextColor(Color.parseColor("#bebebe"));
        winners.setText("Winners");
        winners.setTextColor(Color.parseColor("#bebebe"));
        mplayer.setText("Max Players");
        mplayer.setTextColor(Color.parseColor("#bebebe"));
        winnings.setTextColor(Color.parseColor("#000000"));
        if (winnings.getText().toString().equals("Winnings\u25BC")) {
            winnings.setText("Winnings\u25B2");
            viewAllPresentor.sortBy("poolAmount", "DESC");
        } else {
            winnings.setText("Winnings\u25BC");
            viewAllPresentor.sortBy("poolAmount", "ASC");

        }

    }

    /**
     * Same toggle on Entry with column poolEntryFee: plain "Entry" or "Entry▲" goes to ▼ and ASC,
     * "Entry▼" goes to ▲ and DESC.
     */
    @Override
    public void onSortEntry() {
        winnings.setText("Winnings");
        winnings.setTextColor(Color.parseColor("#bebebe"));
        winners.setText("Winners");
        winners.setTextColor(Color.parseColor("#bebebe"));
        mplayer.setText("Max Players");
        mplayer.setTextColor(Color.parseColor("#bebebe"));
        entry.setTextColor(Color.parseColor("#000000"));
        if (entry.getText().toString().equals("Entry\u25BC")) {
            entry.setText("Entry\u25B2");
            viewAllPresentor.sortBy("poolEntryFee", "DESC");
        } else {
            entry.setText("Entry\u25BC");
            viewAllPresentor.sortBy("poolEntryFee", "ASC");
        }

    }

    /**
     * Same toggle on Winners with column poolNumberOfWinners.
     */
    @Override
    public void onSortWinners() {
        winnings.setText("Winnings");
        winnings.setTextColor(Color.parseColor("#bebebe"));
        entry.setText("Entry");
        entry.setTextColor(Color.parseColor("#bebebe"));
        mplayer.setText("Max Players");
        mplayer.setTextColor(Color.parseColor("#bebebe"));
        winners.setTextColor(Color.parseColor("#000000"));
        if (winners.getText().toString().equals("Winners\u25BC")) {
            winners.setText("Winners\u25B2");
            viewAllPresentor.sortBy("poolNumberOfWinners", "DESC");
        } else {
            winners.setText("Winners\u25BC");
            viewAllPresentor.sortBy("poolNumberOfWinners", "ASC");
        }

    }

    /**
     * Same toggle on Max Players with column poolTotalUsersCount.
     */
    @Override
    public void onSortMayPlayers() {
        winnings.setText("Winnings");
        winnings.setTextColor(Color.parseColor("#bebebe"));
        entry.setText("Entry");
        entry.setTextColor(Color.parseColor("#bebebe"));
        winners.setText("Winners");
        winners.setTextColor(Color.parseColor("#bebebe"));
        mplayer.setTextColor(Color.parseColor("#000000"));
        if (mplayer.getText().toString().equals("Max Players\u25BC")) {
            mplayer.setText("Max Players\u25B2");
            viewAllPresentor.sortBy("poolTotalUsersCount", "DESC");
        } else {
            mplayer.setText("Max Players\u25BC");
            viewAllPresentor.sortBy("poolTotalUsersCount", "ASC");
        }
    }


    /**
     * Routes each header click by view id; any other id falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.winnings:
                onSortWinning(null);
                break;
            case R.id.entry:
                onSortEntry();
                break;
            case R.id.winners:
                onSortWinners();
                break;
            case R.id.mplayer:
                onSortMayPlayers();
                break;
        }
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void viewRanking(List<RankSystem> rankSystems) {
        // Inflated without a parent because the dialog supplies its own container; the lint
        // warning for that is suppressed.
        @SuppressLint("InflateParams") View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.wining_breakdown_layout, null);
        ShimmerRecyclerView ranksystem_recycler_view = (ShimmerRecyclerView) dialogLayout.findViewById(R.id.ranksystem_recycler_view);
        ranksystem_recycler_view.setNestedScrollingEnabled(false);
        // The third argument reverses the layout, so the adapter's first rank is drawn at the
        // bottom.
        ranksystem_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        // The shimmer placeholder shows only until setAdapter on the next line replaces it.
        ranksystem_recycler_view.showShimmerAdapter();
        ranksystem_recycler_view.setAdapter(new ContestWinningBreakdown_Adapter(getActivity(), rankSystems));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogLayout);
        ImageView close_dialog_box = (ImageView) dialogLayout.findViewById(R.id.close_dialog_box);
        close_dialog_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        // Back and touches outside the dialog close it as well as the close icon.
        builder.setCancelable(true);
        alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);

    }

    /**
     * Toggles the Winnings sort on the cached rows, then fetches again; when the fetch returns,
     * the presenter shows the new list by poolAmount descending. The spinner is stopped here at
     * once and again in setMatchPoolData.
     */
    @Override
    public void onRefresh() {
        onSortWinning(null);
        getData();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reloads the contests; the sport
        // is read again in case it changed meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                USERTOKEN = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
                selectedSport = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
                getData();

            }
        }, 800);
        // Hides the activity's cardMyTeam view; the catch covers a detached fragment or a layout
        // without that id by printing the trace.
        try {
            getActivity().findViewById(R.id.cardMyTeam).setVisibility(View.GONE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
