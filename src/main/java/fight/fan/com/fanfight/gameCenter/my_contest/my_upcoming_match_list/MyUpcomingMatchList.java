/*
 * Fragment listing the user's upcoming joined matches, with pull-to-refresh and an empty-state
 * panel. onCreateView inflates the layout, binds fields with ButterKnife and calls init. init
 * reads the stored token and sport type, creates the presenter, sets up the list and logs an
 * AppsFlyer event. The presenter answers through showProgress, hideProgress and
 * setUpComingMatches, and each load replaces the list adapter. Loads start from init when a token
 * exists, from every onResume and from every swipe refresh.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MyUpcomingMatchList extends Fragment implements MyUpcomingMatchListViewInterface, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.shimmer_recycler_view)
    ShimmerRecyclerView shimmerRecycler;
    @BindView(R.id.text_empty_mateches)
    TextView textEmptyMateches;
    @BindView(R.id.empty_join)
    Button emptyJoin;
    @BindView(R.id.sw_upcoming)
    SwipeRefreshLayout swUpcoming;
    /**
     * Kept from onCreateView so init can find the empty-state panel, which ButterKnife does not
     * bind.
     */
    View view;
    MyUpcomingMatchListPresenter myUpcomingMatchListPresenter;
    String userToken;
    String sport_type;
    LinearLayout empty_view;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_contest_matchlist,
                container, false);
        // Binding must happen before init, because init uses the bound list, swipe layout and text
        // view.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter recycles every row, and recycling cancels the row's countdown.
        shimmerRecycler.setAdapter(null);
    }

    /**
     * Packs the token and status upcoming into JSON for the football fetch. If a put fails, the
     * error is only printed and the partly filled object is still sent.
     */
    private void meFootballMatches() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("status", "upcoming");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        myUpcomingMatchListPresenter.getMeFootballMatches(jsonObject);
    }

    @Override
    public void setUpComingMatches(List<CricGetUpcomingMatch> matchesList) {
        // A zero-size list shows the empty panel. The adapter is still replaced, so rows from the
        // previous load go away.
        if (matchesList.size() <= 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
        shimmerRecycler.setAdapter(new MyUpcomingMatchListAdapter(getActivity(), matchesList));
    }


    @Override
    public void init() {
        empty_view = view.findViewById(R.id.empty_view_linear);
        textEmptyMateches.setText("NO UPCOMING MATCHES");
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        myUpcomingMatchListPresenter = new MyUpcomingMatchListPresenter(getActivity(), this);

        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        shimmerRecycler.setLayoutManager(layoutManager);
        shimmerRecycler.setFocusable(false);
        shimmerRecycler.setHasFixedSize(false);
        shimmerRecycler.hideShimmerAdapter();
        swUpcoming.setOnRefreshListener(this);

        // A null token, an empty token or the literal text "null" all skip the request here.
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            myUpcomingMatchListPresenter.getMeCricketMatches();
        }

        // The analytics event carries the opened tab, the device id, the current local time as
        // formatted text, and the stored userID, which is an empty string if unset.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("open_tab", "upcoming");
        map.put("device_id", Others.getDeviceId(getActivity()));
        map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        map.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

        AppsFlyerLib.getInstance().trackEvent(getContext(), "my_contest", map);

    }

    @Override
    public void showProgress() {
        swUpcoming.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swUpcoming.setRefreshing(false);
    }

    /**
     * The spinner that the swipe starts stays on until the presenter calls hideProgress.
     */
    @Override
    public void onRefresh() {
        myUpcomingMatchListPresenter.getMeCricketMatches();
    }

    /**
     * Reloads on every resume without init's token check. On first display this comes right after
     * init's request, so two loads run.
     */
    @Override
    public void onResume() {
        super.onResume();
        myUpcomingMatchListPresenter.getMeCricketMatches();
    }
}
