/*
 * Builds a three-tab My Contest screen for Upcoming, Live and Completed. Tapping a tab's count
 * layout restyles the tab headers and swaps a new list fragment into the container. onCreateView
 * inflates the layout and calls init, which finds the views, creates a presenter, opens tab 0 and
 * asks for the counts when a user token is stored. onResume and the static onRefresh ask for the
 * counts again, and the presenter's reply arrives in meCricketMatchesCountResponce as three
 * strings for the count labels. The static view fields must be filled by init before displayView,
 * resetColors or onRefresh run, and onDestroyView clears them.
 */
package fight.fan.com.fanfight.gameCenter.my_contest;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list.MyCompletedMatchlistFragment;
import fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list.MyLiveMatchList;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.MyUpcomingMatchList;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Hosts the Upcoming, Live and Completed tabs and swaps the matching list fragment into
 * mycontestContainerBody. Views and the presenter live in static fields so the static displayView
 * and onRefresh can reach them without an instance. They refer to the most recently created
 * view until that view is destroyed.
 */
public class MyContestFragment extends Fragment  implements View.OnClickListener ,MyContestViewInterface {
    static View view;

    static TextView myUpcomingText, myUpcomingCountText;
    static LinearLayout myUpcomingCountLayout, myContestCount;

    static TextView myLiveText;
    static LinearLayout myLiveCountLayout;
    static TextView myLiveCountText;

    static TextView myCompletedText;
    static LinearLayout myCompletedCountLayout;
    static TextView myCompletedCountText;
    static FrameLayout mycontestContainerBody;

    static CardView upcomingIndicator,liveIndicator,completedIndicator,upcomingCard,liveCard,completedCard;
    /**
     * Read once in init and kept after onDestroyView. onResume and onRefresh check it before each
     * count request.
     */
    static String userToken;

    String sport_type;
    static MyContestPresenter myContestPresenter;
    /**
     * Instance whose child fragment manager displayView uses. onDestroyView compares against it so
     * that only this instance clears the shared statics.
     */
    static MyContestFragment contestFragment;
    JSONArray jsonArrayCount;
    SharedPreferences prefs;
    ArrayList<HashMap<String, String>> matches_list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored statically, along with this fragment, so the static displayView can reach them.
        view = inflater.inflate(R.layout.my_contest_fragment_layout, container, false);
        contestFragment = this;
        ButterKnife.bind(this, view);
        // init runs only while attached to an activity. Otherwise the returned view gets no click
        // listeners, and the static fields keep whatever they held before.
        if (getActivity() != null) {
            init();

        }
        return view;
    }

    void init() {
        myUpcomingText = (TextView) view.findViewById(R.id.my_upcoming_text);
        myUpcomingCountText = (TextView) view.findViewById(R.id.my_upcoming_count_text);
        myUpcomingCountLayout = (LinearLayout) view.findViewById(R.id.my_upcoming_count_layout);

        myLiveText = (TextView) view.findViewById(R.id.my_live_text);
        myLiveCountLayout = (LinearLayout) view.findViewById(R.id.my_live_count_layout);
        myLiveCountText = (TextView) view.findViewById(R.id.my_live_count_text);

        myCompletedText = (TextView) view.findViewById(R.id.my_completed_text);
        myCompletedCountLayout = (LinearLayout) view.findViewById(R.id.my_completed_count_layout);
        myCompletedCountText = (TextView) view.findViewById(R.id.my_completed_count_text);

        myContestCount = (LinearLayout) view.findViewById(R.id.my_contest_count);

        mycontestContainerBody = (FrameLayout) view.findViewById(R.id.mycontestContainerBody);

        upcomingIndicator  = (CardView) view.findViewById(R.id.upcoming_indicator);
        liveIndicator  = (CardView) view.findViewById(R.id.live_indicator);
        completedIndicator  = (CardView) view.findViewById(R.id.completed_indicator);


        // The null default, an empty string and the literal text "null" are all treated later as
        // having no signed-in user.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
        // The presenter receives this fragment as its view, so a count reply comes back to
        // meCricketMatchesCountResponce on this instance.
        myContestPresenter = new MyContestPresenter(getActivity(), this);



        myUpcomingCountLayout.setOnClickListener(this);
        myLiveCountLayout.setOnClickListener(this);
        myCompletedCountLayout.setOnClickListener(this);


        // Needs every view field assigned above. It opens the Upcoming tab first, so the container
        // is never left empty after creation.
        displayView(0, getActivity());

        // The counts are requested only for a usable token. onResume runs right after this on
        // first display, so the counts are requested twice then.
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            myContestPresenter.getUpcomingCricketCount(userToken);
        }
    }

    /**
     * Positions 0, 1 and 2 select Upcoming, Live and Completed. Any other value restyles nothing
     * and commits nothing. For example, position 1 first lets resetColors whiten all labels and
     * hide all indicators. It then sets the Live text to white at 16sp, sets Upcoming and
     * Completed to #ECECEC at 14sp and shows liveIndicator. Every call builds a new list fragment,
     * even when that tab is already showing.
     */
    private static void displayView(int position, Activity activity) {


        // update the main content by replacing fragments
        Fragment fragment = null;
        switch (position) {
            case 0:
                resetColors(activity);
                fragment = new MyUpcomingMatchList();
                myUpcomingText.setTextColor(activity.getResources().getColor(R.color.white));
                myLiveText.setTextColor(Color.parseColor("#ECECEC"));
                myCompletedText.setTextColor(Color.parseColor("#ECECEC"));
                myUpcomingText.setTextSize(16);
                myLiveText.setTextSize(14);
                myCompletedText.setTextSize(14);

                upcomingIndicator.setVisibility(View.VISIBLE);
                break;
            case 1:
                resetColors(activity);
                fragment = new MyLiveMatchList();
                myLiveText.setTextColor(activity.getResources().getColor(R.color.white));
                myUpcomingText.setTextColor(Color.parseColor("#ECECEC"));
                myCompletedText.setTextColor(Color.parseColor("#ECECEC"));

                myLiveText.setTextSize(16);
                myUpcomingText.setTextSize(14);
                myCompletedText.setTextSize(14);
                liveIndicator.setVisibility(View.VISIBLE);
                break;
            case 2:
                resetColors(activity);
                fragment = new MyCompletedMatchlistFragment();
                myCompletedText.setTextColor(activity.getResources().getColor(R.color.white));
                myLiveText.setTextColor(Color.parseColor("#ECECEC"));
                myUpcomingText.setTextColor(Color.parseColor("#ECECEC"));

                myLiveText.setTextSize(14);
                myUpcomingText.setTextSize(14);
                myCompletedText.setTextSize(16);

                completedIndicator.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }

        if (fragment != null) {
            // Uses this fragment's child fragment manager, so the list fragment lives and goes
            // onto the back stack together with this fragment.
            FragmentTransaction ft = contestFragment.getChildFragmentManager().beginTransaction();
            // Each tab switch adds its own back stack entry, so repeated taps pile up entries in
            // the child manager.
            ft.addToBackStack(null);
            ft.replace(R.id.mycontestContainerBody, fragment);

            // commit throws IllegalStateException once the host's state has been saved. The retry
            // builds a second transaction, because the first one counts as committed and cannot be
            // committed again. It then commits with commitAllowingStateLoss, so this replace may
            // be lost if the state is restored.
            try {
                ft.commit();
            } catch (IllegalStateException ex) {
                FragmentTransaction retry = contestFragment.getChildFragmentManager().beginTransaction();
                retry.addToBackStack(null);
                retry.replace(R.id.mycontestContainerBody, fragment);
                retry.commitAllowingStateLoss();
            }

        }
    }

    /**
     * Returns all three labels to white and hides all three indicators with INVISIBLE, so they
     * keep their layout space. displayView then dims the unselected labels. It needs init to have
     * run, since every field used here is static and starts as null.
     */
    public static void resetColors(Activity activity) {
        myUpcomingText.setTextColor(activity.getResources().getColor(R.color.white));
        upcomingIndicator.setVisibility(View.INVISIBLE);
        myLiveText.setTextColor(activity.getResources().getColor(R.color.white));
        liveIndicator.setVisibility(View.INVISIBLE);
        myCompletedText.setTextColor(activity.getResources().getColor(R.color.white));
        completedIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the three count layouts get this listener in init. Their ids map to tab positions
        // 0, 1 and 2.
        switch (v.getId()) {
            case R.id.my_upcoming_count_layout:
                displayView(0, getActivity());
                break;
            case R.id.my_live_count_layout:
                displayView(1, getActivity());
                break;
            case R.id.my_completed_count_layout:
                displayView(2, getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If an older instance is destroyed after a newer one has been created, the check fails
        // and the newer instance's references stay in place. userToken is not cleared here.
        if (contestFragment == this) {
            view = null;
            myUpcomingText = myUpcomingCountText = myLiveText = myLiveCountText = myCompletedText = myCompletedCountText = null;
            myUpcomingCountLayout = myContestCount = myLiveCountLayout = myCompletedCountLayout = null;
            mycontestContainerBody = null;
            upcomingIndicator = liveIndicator = completedIndicator = upcomingCard = liveCard = completedCard = null;
            myContestPresenter = null;
            contestFragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counts each time the fragment returns to the foreground, for example after
        // coming back from a contest screen.
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            myContestPresenter.getUpcomingCricketCount(userToken);
        }
    }
    /**
     * Static entry point that needs no instance. It reopens the Upcoming tab using the given
     * activity for resources and re-requests the counts. It relies on the statics of a live
     * instance, since displayView and resetColors use them directly.
     */
    public static void onRefresh(Activity activity){
        displayView(0, activity);
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            myContestPresenter.getUpcomingCricketCount(userToken);
        }
    }


    @Override
    public void meCricketMatchesCountResponce(String upcoming, String live, String completed) {
        // A reply can arrive after onDestroyView has nulled the labels. Checking one label is
        // enough, because all three are cleared together.
        if (myUpcomingCountText == null) {
            return;
        }
        myUpcomingCountText.setText(upcoming);
        myLiveCountText.setText(live);
        myCompletedCountText.setText(completed);
    }

    /**
     * Football counts are accepted and ignored.
     */
    @Override
    public void meFootballMatchesCountResponce(String upcoming, String live, String completed) {
    }
}
