/*
 * Fragment that lists the user's live matches in a swipe-to-refresh list. onCreateView inflates
 * the layout, binds the views with ButterKnife and then runs init. init sets up the list and the
 * presenter, starts the first fetch and logs an analytics event. The presenter calls back through
 * setUpComingMatches, showProgress and hideProgress, and each result gets a new
 * LiveMatchListAdapter.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLiveMatchList extends Fragment implements MyLiveMatchListViewInterface, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.shimmer_recycler_view)
    ShimmerRecyclerView shimmerRecycler;
    @BindView(R.id.text_empty_mateches)
    TextView textEmptyMateches;
    @BindView(R.id.sw_upcoming)
    SwipeRefreshLayout swUpcoming;
    /**
     * Root view kept so init can look up empty_view, which is not bound by ButterKnife.
     */
    View view;
    MyLiveMatchListPresenter myLiveMatchListPresenter;
    String userToken, sport_type;
    LinearLayout empty_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_contest_matchlist, container, false);
        // Binding must come before init, which uses the bound list, text and refresh views.
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    /**
     * Builds a JSON body with the stored token and status "upcoming". A JSONException is only
     * printed, and the presenter still gets the object.
     */
    private void meFootballMatches() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("token", userToken);
            jsonObject.put("status", "upcoming");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myLiveMatchListPresenter.getMeFootballMatches(jsonObject);
    }


    /**
     * An empty list shows the empty view but still gets an adapter. A new adapter each time also
     * starts its reveal counter again at 0.
     */
    @Override
    public void setUpComingMatches(List<CricGetUpcomingMatch> upComingMatchResponse) {

        if (upComingMatchResponse.size() <= 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }

        LiveMatchListAdapter myLiveMatchListAdapter = new LiveMatchListAdapter(getActivity(), upComingMatchResponse);
        shimmerRecycler.setAdapter(myLiveMatchListAdapter);


    }

    @Override
    public void init() {
        // Found by hand here because this view has no @BindView field.
        empty_view = view.findViewById(R.id.empty_view_linear);
        textEmptyMateches.setText("NO LIVE MATCHES");
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        myLiveMatchListPresenter = new MyLiveMatchListPresenter(getActivity(), this);
        swUpcoming.setOnRefreshListener(this);
        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        shimmerRecycler.setLayoutManager(linearLayoutManager);
        shimmerRecycler.setFocusable(false);
        // Turns off the shimmer placeholder rows, so the list stays blank until data arrives.
        shimmerRecycler.hideShimmerAdapter();


        // A fetch needs a token that is not null, not empty and not the literal string "null",
        // plus a network connection. Otherwise no adapter is set and the layout's initial empty
        // state stays.
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            if (CheckNetwork.isInternetAvailable(getActivity())) {

                myLiveMatchListPresenter.getMeCricketMatches();
            }
        }


        // Logged on every init, with the tab name, device id, formatted local time and stored
        // userID, which defaults to an empty string.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("open_tab", "live");
        eventValue.put("device_id", Others.getDeviceId(getActivity()));
        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
        AppsFlyerLib.getInstance().trackEvent(getContext(),"my_contest", eventValue);

    }


    @Override
    public void showProgress() {
        // Progress is shown with the swipe-refresh spinner, so a pull and a presenter request use
        // the same indicator.
        swUpcoming.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swUpcoming.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Unlike init, a pull refresh fetches without the token or network checks.
        myLiveMatchListPresenter.getMeCricketMatches();
    }
}
