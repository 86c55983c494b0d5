/*
 * Shows the user's completed cricket matches in a shimmer recycler inside a swipe-to-refresh
 * layout. init reads the token and sport type, creates a presenter, and asks for the completed
 * list only when a token is present. It then logs a my_contest event to AppsFlyer. The view
 * callbacks drive the refresh spinner and, on a result, toggle the empty view and install a new
 * adapter. Pulling to refresh repeats the request.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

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
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyCompletedMatchlistFragment extends Fragment implements MyCompletedViewInterface, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.matchlist_layout)
    LinearLayout matchlistLayout;
    @BindView(R.id.noMatchesAvailableTextView)
    TextView noMatchesAvailableTextView;
    @BindView(R.id.shimmer_recycler_view)
    ShimmerRecyclerView shimmerRecycler;
    @BindView(R.id.text_empty_mateches)
    TextView textEmptyMateches;
    @BindView(R.id.sw_upcoming)
    SwipeRefreshLayout swUpcoming;
    View view;
    String userToken;
    LinearLayout empty_view;
    MyCompletedMatchlistPresenter myCompletedMatchlistPresenter;
    String sport_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_contest_matchlist, container, false);
        // Fills the @BindView fields, which init uses right away. It must run before init.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    void init() {
        // The empty view is looked up by hand, not through ButterKnife.
        empty_view = (LinearLayout) view.findViewById(R.id.empty_view_linear);




        textEmptyMateches.setText("NO COMPLETED MATCHES");
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        myCompletedMatchlistPresenter = new MyCompletedMatchlistPresenter(getActivity(), this);
        shimmerRecycler.setNestedScrollingEnabled(false);
        shimmerRecycler.setHasFixedSize(false);
        swUpcoming.setOnRefreshListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        shimmerRecycler.setLayoutManager(mLayoutManager);
        shimmerRecycler.setFocusable(false);

        // The shimmer placeholder is hidden before any request, so no placeholder rows appear
        // while loading.
        shimmerRecycler.hideShimmerAdapter();
        // Same token rule as the contest screen: null, empty or the text "null" means no request,
        // and the list stays empty.
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            meMatches();
        }

        Map<String, Object> events = new HashMap<>();
        events.put("open_tab", "completed");
        events.put("device_id", Others.getDeviceId(getActivity()));
        // The time is formatted for the device's locale and time zone, not as a timestamp.
        events.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        // user_id is sent as an empty string when no "userID" is stored.
        events.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
        AppsFlyerLib.getInstance().trackEvent(getContext(), "my_contest", events);
    }

    private void meMatches() {
        myCompletedMatchlistPresenter.getMyCompletedCricketMatches(userToken, "completed");
    }

    @Override
    public void meCricketMatchesCountResponce(List<CricGetUpcomingMatch> jsonArray) {
        // An empty list shows the empty view, but an adapter is still installed and replaces any
        // earlier rows. Each result builds a new adapter, so the row stagger starts again from
        // zero.
        if (jsonArray.size() <= 0) {

            empty_view.setVisibility(View.VISIBLE);

        } else {
            empty_view.setVisibility(View.GONE);
        }

        shimmerRecycler.hideShimmerAdapter();
        MyCompletedMatchListAdapter mAdapter = new MyCompletedMatchListAdapter(getActivity(), jsonArray);
        shimmerRecycler.setAdapter(mAdapter);
    }

    private void meFootballMatches() {
    }

    @Override
    public void meFootballMatchesCountResponce(JSONObject jsonObject) {
    }

    @Override
    public void showProgress() {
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
        // Unlike init, this does not check the token, so whatever value is stored, null included,
        // goes to the presenter.
        myCompletedMatchlistPresenter.getMyCompletedCricketMatches(userToken, "completed");

    }
}
