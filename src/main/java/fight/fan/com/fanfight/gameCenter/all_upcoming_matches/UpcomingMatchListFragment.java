/*
 * Shows a pull-to-refresh list of upcoming matches under an auto-scrolling banner pager, acting as
 * the view side of a presenter that fetches data and calls back into it. onCreateView binds the
 * views, stores this fragment in MainActivity and builds the presenter, then defers init() by 300
 * ms; init sets up the list, shows the refresh spinner and requests banners. Match lists arrive
 * through setUpcomingMatchesResponce or FootballGetUpcomingMatchesResponce, and banners through
 * getBannersDataResponce, each building a new adapter. The presenter, sport type and user token
 * are static, so the static Refresh and refresh methods act through the presenter of whichever
 * instance last ran onCreateView. Banner taps are logged as an analytics event and then routed by
 * their type.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.adapter.BannerUltraPagerAdapter;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.GetBanners;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpcomingMatchListFragment extends Fragment implements UpcomingMatchListViewInterface, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.slider)
    UltraViewPager ultraViewpager;
    static SharedPreferences prefs;
    @BindView(R.id.spinnerMatches)
    Spinner spinnerMatches;
    View empty_view;
    @BindView(R.id.shimmer_recycler_view)
    ShimmerRecyclerView shimmerRecycler;
    View view;
    /**
     * Backing list handed to every adapter built here; a match response replaces it wholesale,
     * while forceReferesh empties it in place.
     */
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    Integer matchFeedID;
    /**
     * Reloaded from preferences before each fetch; static so that the static refresh methods can
     * reach them.
     */
    static String sport_type, userToken;
    /**
     * Static so Refresh() and refresh(Activity) can use it without an instance; it is replaced on
     * every onCreateView.
     */
    private static UpcomingMatchListPresenterInterface upcomingMatchListPresenter;
    Intent intent;
    @BindView(R.id.noMatchesAvailableTextView)
    TextView noMatchesAvailableTextView;
    @BindView(R.id.matchlist_layout)
    LinearLayout matchlist_layout;
    @BindView(R.id.upcoming_match_refresh)
    SwipeRefreshLayout upcomingMatchRefresh;
    @BindView(R.id.swipeContainer)
    LinearLayout swipeContainer;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    public UpcomingMatchListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.matchlist_layout, container, false);
        ButterKnife.bind(this, view);

        // Puts this fragment in a static MainActivity field so the activity can call back into it.
        MainActivity.upcomingMatchListPresenterInterface = this;

        upcomingMatchListPresenter = new UpcomingMatchListPresenter(getActivity(), this);

        // The Handler is created on the main thread, so init() runs there 300 ms later; the
        // getActivity() check skips init if the fragment has been detached in the meantime,
        // because init needs the activity and the views.
        final Handler handler1 = new Handler();

        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    init();
                }
            }
        }, 300);

        return view;
    }

    @Override
    public void setUpcomingMatchesResponce(List<CricGetUpcomingMatch> cricGetUpcomingMatchesArrayList) {
        // A NullPointerException here, for example from a response arriving before init() set
        // empty_view, is swallowed and triggers a fresh fetch through onRefresh() while the
        // fragment is still attached.
        try {

            upcomingMatchRefresh.setRefreshing(false);

            // An empty result replaces matches_list, so the adapter is rebuilt with no entries
            // while the empty view is shown.
            if (cricGetUpcomingMatchesArrayList.size() == 0) {
                shimmerRecycler.hideShimmerAdapter();
                noMatchesAvailableTextView.setVisibility(View.VISIBLE);
                spinnerMatches.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
                matches_list = cricGetUpcomingMatchesArrayList;
            } else {
                empty_view.setVisibility(View.GONE);
                matches_list = cricGetUpcomingMatchesArrayList;
            }
            shimmerRecycler.hideShimmerAdapter();

            // A fresh adapter is built for each response instead of updating the old one, so the
            // list shown always mirrors matches_list.
            UpcomingMatchListAdpater adapter = new UpcomingMatchListAdpater(getActivity(), matches_list, upcomingMatchListPresenter);
            shimmerRecycler.setAdapter(adapter);
        } catch (NullPointerException e) {
            e.printStackTrace();
            if (getActivity() != null) {
                onRefresh();
            }
        }
    }

    /**
     * Same flow as setUpcomingMatchesResponce but without the NullPointerException guard; on an
     * empty result matches_list keeps its previous contents, so the rebuilt adapter still holds
     * the earlier entries behind the empty view.
     */
    @Override
    public void FootballGetUpcomingMatchesResponce(List<CricGetUpcomingMatch> cricGetUpcomingMatchesArrayList) {
        upcomingMatchRefresh.setRefreshing(false);

        if (cricGetUpcomingMatchesArrayList.size() == 0) {
            shimmerRecycler.hideShimmerAdapter();
            noMatchesAvailableTextView.setVisibility(View.VISIBLE);
            spinnerMatches.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
            matches_list = cricGetUpcomingMatchesArrayList;
        }
        shimmerRecycler.hideShimmerAdapter();

        UpcomingMatchListAdpater adapter = new UpcomingMatchListAdpater(getActivity(), matches_list, upcomingMatchListPresenter);
        shimmerRecycler.setAdapter(adapter);
    }

    @Override
    public void init() {
        // empty_view is looked up here rather than bound in onCreateView, so it stays null until
        // init has run.
        empty_view = view.findViewById(R.id.empty_view);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        shimmerRecycler.setLayoutManager(layoutManager);
        shimmerRecycler.setHasFixedSize(false);
        // The shimmer placeholder is shown and then hidden in the same pass, leaving the swipe
        // spinner from showProgress as the loading indicator.
        shimmerRecycler.showShimmerAdapter();

        upcomingMatchRefresh.setOnRefreshListener(this);


        // Reverses whatever matches_list holds at this point: the empty list from the field
        // initializer, unless a response has already replaced it during the 300 ms delay.
        Collections.reverse(matches_list);

        shimmerRecycler.hideShimmerAdapter();


        UpcomingMatchListAdpater adapter = new UpcomingMatchListAdpater(getActivity(), matches_list, upcomingMatchListPresenter);
        shimmerRecycler.setAdapter(adapter);

        // With null defaults, a missing preference reaches the presenter as null.
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        // Only banners are requested here; the match list is fetched by onResume.
        showProgress();
        upcomingMatchListPresenter.getBanner(userToken);
    }


    /**
     * Reloads sport type and token from preferences and requests banners and then matches through
     * the static presenter; it throws NullPointerException if no instance has run onCreateView
     * yet.
     */
    public static void refresh(Activity activity) {
        prefs = activity.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);

        prefs = activity.getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        upcomingMatchListPresenter.getBanner(userToken);

        upcomingMatchListPresenter.getUpcomingMatches(sport_type);
    }

    /**
     * No-op; the page transformer is applied in setViewPager.
     */
    @Override
    public void setBannerTransform(int transformer) {

    }

    /**
     * The slider bundle needs string keys _id and type, plus subtype and matchFeedID for MATCH; a
     * null type or subtype throws NullPointerException in the switch or in equalsIgnoreCase.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

        // The event is logged before routing, so every tap is tracked, including DEFAULT and types
        // that match no case.
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("banner_id", slider.getBundle().getString("_id"));
        eventValues.put("device_id", Others.getDeviceId(getActivity()));
        eventValues.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventValues.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
        AppsFlyerLib.getInstance().trackEvent(getContext(), "banner_click", eventValues);

        switch (slider.getBundle().getString("type")) {
            case "DEFAULT":
                break;
            case "MATCH":
                if (slider.getBundle().getString("subtype").equalsIgnoreCase("CRICKET")) {
                    String feedId = slider.getBundle().getString("matchFeedID");

                    // The sport type is saved before the lookup, so later fetches that read it
                    // from preferences use the tapped match's sport.
                    PreferenceManager.getFanFightManager()
                            .addString(PreferenceKeys.getSporttype(), "cricket")
                            .save();

                    // The same presenter lookup serves both sports, with the sport passed as the
                    // second argument.
                    upcomingMatchListPresenter
                            .getCricketForID(feedId,
                                    "cricket");

                } else if (slider.getBundle().getString("subtype").equalsIgnoreCase("FOOTBALL")) {
                    String feedId = slider.getBundle().getString("matchFeedID");

                    PreferenceManager.getFanFightManager()
                            .addString(PreferenceKeys.getSporttype(), "football")
                            .save();

                    upcomingMatchListPresenter
                            .getCricketForID(feedId,
                                    "football");
                }
                break;
            // PROFILE switches MainActivity to tab index 3, while BONUS and COUPON both switch to
            // tab 2.
            case "PROFILE":
                MainActivity.onTabChange(3);
                break;
            case "REFER":
                intent = new Intent(getActivity(), ReferAFriendActivity.class);
                getActivity().startActivity(intent);
                break;
            case "KYC":
                intent = new Intent(getActivity(), KYCActivity.class);
                getActivity().startActivity(intent);
                break;
            case "BONUS":
                MainActivity.onTabChange(2);
                break;
            case "COUPON":
                MainActivity.onTabChange(2);
                break;
        }
    }

    /**
     * The page change callbacks need no action here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Each banner response gets a new pager adapter, after which setViewPager reapplies the
     * indicator and scrolling settings.
     */
    @Override
    public void getBannersDataResponce(List<GetBanners> bannerList) {
        BannerUltraPagerAdapter pagerAdapter = new BannerUltraPagerAdapter(true, bannerList, upcomingMatchListPresenter, getActivity());
        ultraViewpager.setAdapter(pagerAdapter);
        setViewPager();
    }

    /**
     * No-op overload; banners arrive through the list version above.
     */
    @Override
    public void getBannersDataResponce(DefaultSliderView textSliderView, String sliderType) {

    }

    /**
     * Reached from the swipe gesture and from the NullPointerException path; it sets
     * MainActivity.isRefreshing, and in this class only hideProgress clears it again.
     */
    @Override
    public void onRefresh() {
        MainActivity.isRefreshing = true;
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        upcomingMatchListPresenter.getUpcomingMatches(sport_type);
        upcomingMatchListPresenter.getBanner(userToken);
    }

    /**
     * Same work as refresh(Activity), without needing an activity argument.
     */
    public static void Refresh() {
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        upcomingMatchListPresenter.getBanner(userToken);
        upcomingMatchListPresenter.getUpcomingMatches(sport_type);
    }

    @Override
    public void onResume() {
        super.onResume();

        MainActivity.currentPos = 0;

        // Fetches matches on every resume, falling back to "cricket" when no sport type is stored;
        // the other fetches here pass null instead.
        upcomingMatchListPresenter.getUpcomingMatches(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket"));
    }

    /**
     * showProgress and hideProgress keep MainActivity.isRefreshing in step with the swipe spinner.
     */
    @Override
    public void showProgress() {
        MainActivity.isRefreshing = true;
        upcomingMatchRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        MainActivity.isRefreshing = false;
        upcomingMatchRefresh.setRefreshing(false);
    }

    @Override
    public void forceReferesh() {
        // Emptying the list and setting an empty adapter before refetching makes the old matches
        // disappear at once rather than when the response arrives.
        matches_list.clear();

        UpcomingMatchListAdpater adapter = new UpcomingMatchListAdpater(getActivity(), matches_list, upcomingMatchListPresenter);
        shimmerRecycler.setAdapter(adapter);

        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        upcomingMatchListPresenter.getBanner(userToken);

        upcomingMatchListPresenter.getUpcomingMatches(sport_type);
    }

    /**
     * Called after each banner adapter is set. initIndicator must come before getIndicator is
     * configured, and build() applies the chained settings. IllegalStateException, for example
     * from getResources on a detached fragment, is ignored.
     */
    public void setViewPager() {

        try {

            if (getActivity() != null) {
                ultraViewpager.initIndicator();
                ultraViewpager.getIndicator()
                        .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                        .setFocusColor(Color.parseColor("#3aa829"))
                        .setNormalColor(Color.parseColor("#f2f2f2"))
                        .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
                ultraViewpager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                ultraViewpager.getIndicator().build();

                ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

                //let viewpager scroll in loop automatically
                ultraViewpager.setInfiniteLoop(true);
                // The pager advances on its own every 3000 ms, which is 3 seconds.
                ultraViewpager.setAutoScroll(3000);

                //enable slide effect
                ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
            }

        } catch (IllegalStateException e) {
        }
    }

}
