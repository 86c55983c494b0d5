/*
 * Shows the contest list for one upcoming match that was saved in preferences: a header with team
 * names, flags and a countdown, a fragment container that holds the category list or the view-all
 * list, and a card that leads to team creation or the user's saved teams. onResume drives the
 * screen. init binds the views, fills the container and reads preferences, then a fresh
 * ContestActivityPresenter fetches the wallet and the saved teams and calls back into
 * setWalletDetails, setCreateTeamText or setMyTeamsCount. A private contest code, typed into the
 * search popup or left in the "private_pool" preferences, is sent through the presenter according
 * to the sport type. The matching callback checks that the pool belongs to this match, stores its
 * pool ID and opens ContestDetails.
 */
package fight.fan.com.fanfight.contest_list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.appolica.flubber.Flubber;
import com.github.yasevich.endlessrecyclerview.EndlessRecyclerView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.category_wise.CategoryWiseContestFragment;
import fight.fan.com.fanfight.contest_list.view_all.ViewAllFragment;
import fight.fan.com.fanfight.create_private_contest.CreatePrivateContest;
import fight.fan.com.fanfight.create_team.CreateTeamActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.my_teams.MyTeamsActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ContestActivity extends AppCompatActivity implements ContestActivityViewInterface {
  private CircleImageView homeTeamFlag, awayTeamFlag;
  private TextView matchleaugeName, matchdate, homeTeamName, awayTeamName;

  private ImageView backscreenarrow;
  private EndlessRecyclerView shimmerRecycler;
  private CountdownView mCvCountdownView;
  private TextView tvWallet;
  private RelativeLayout contest_page_layout;
  @BindView(R.id.ivteamicon)
  ImageView ivteamicon;
  @BindView(R.id.myteamtext)
  TextView myteamtext;
  @BindView(R.id.team_text_count)
  TextView teamTextCount;

  String sport_type;
  String userToken;
  @BindView(R.id.container_body)
  FrameLayout containerBody;
  @BindView(R.id.parent)
  FrameLayout parent;
  SharedPreferences prefs;
  ArrayList<HashMap<String, String>> pools_list;
  /**
   * Feed ID of the current match, set in init from the stored match data. It is sent with the
   * saved-teams request and compared against the poolMatchFeedID of any looked-up private pool.
   */
  private String matchfeedID;
  /**
   * Private contest code read from the "private_pool" preferences in init and used to prefill the
   * search popup. The lookup methods take the typed text as their own parameter of the same name.
   */
  String poolcode = "";
  AlertDialog alertDialog;
  /**
   * Error line of the most recent search popup. The pool lookup callbacks write server and parse
   * errors here, so showContestSearchPopup must have run before any lookup result arrives.
   */
  TextView error_text;
  @BindView(R.id.cardMyTeam)
  LinearLayout cardMyTeam;
  /**
   * Set by setData on each resume. The create-team handlers read its match settings to choose
   * between the six-player and eleven-player builders, and open nothing while it is null.
   */
  private CricGetUpcomingMatch matchData;
  ContestActivityPresenter contestActivityPresenter;

  public ContestActivity() {
    pools_list = new ArrayList<HashMap<String, String>>();

  }


  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context so Calligraphy can apply its custom fonts to the views this activity
    // inflates.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Others.setOverlayStatusBar(this);
    setContentView(R.layout.contest_layout);
    ButterKnife.bind(this);
    // The "category_deep" flag asks for the view-all list to open at once, and showDirecCategory
    // resets it so the shortcut fires once. onCreate runs before onResume, so when init later
    // reaches generateID the container is already filled and the pushed fragment is kept.
    boolean dynamicCategory = PreferenceManager.getFanFightManager().getBoolean("category_deep", false);
    if (dynamicCategory) {
      showDirecCategory();
    }
  }

  @Override
  public void onBackPressed() {
    // Sends the system back key through the back arrow's handler. Back therefore pops a back-stack
    // fragment or finishes the activity, and while offline it only shows an error.
    backscreenarrow.performClick();
  }

  /**
   * Runs on every onResume, not just once. Each return to the foreground finds the views again,
   * fills an empty fragment container, rereads preferences and replays the card animation. generateID must
   * come before registerEvent and setData, because both use the views it finds.
   */
  private void init() {
    // The card starts hidden and only becomes visible through the delayed runnable below, which
    // skips it while the view-all list is in the container.
    cardMyTeam.setVisibility(View.GONE);
    generateID();
    registerEvent();
    getAllSharePreference();
    setData();
    PreferenceManager.getFanFightManager().addString("activity_name", "contest").save();
    prefs = getApplicationContext().getSharedPreferences("private_pool", 0);
    poolcode = prefs.getString("poolcode", null);
    // This local variable shadows the field and is used only for its feed ID. The next line
    // assumes a match has been stored.
    CricGetUpcomingMatch matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
    matchfeedID = matchData.getMatchFeedID();
    // A stored code that is null, empty or the literal text "null" opens no popup. Otherwise the
    // popup opens prefilled, and the whole "private_pool" file is cleared so the same code is not
    // offered again on the next resume.
    if (poolcode != null) {
      if (!poolcode.isEmpty()) {
        if (!poolcode.equals("null")) {
          showContestSearchPopup();

          SharedPreferences preferences = ContestActivity.this.getSharedPreferences("private_pool", MODE_PRIVATE);
          SharedPreferences.Editor editor = preferences.edit();
          editor.clear();
          editor.commit();
        }
      }
    }
    updateWalletAmount();
    // Slide-up animation for the card that starts 400 ms after createFor and runs for 900 ms. The
    // card's visibility is still controlled by the 810 ms runnable below.
    Flubber.AnimationBuilder builder = Flubber.with()
        .animation(Flubber.AnimationPreset.SLIDE_UP) // Slide up animation
        .duration(900)                              // Last for 900 milliseconds
        .autoStart(true)                        // Auto start the animation when .createFor() is called.
        .velocity(0.2f)
        .delay(400);                                // Delay the animation for 400 milliseconds
    builder.createFor(cardMyTeam);
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Checked at run time rather than when posted, because showDirecCategory or a view-all
        // click may have replaced the category list in the meantime.
        if (!(getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof ViewAllFragment))
          cardMyTeam.setVisibility(View.VISIBLE);
      }
    }, 810);
    // Default action for the card. setCreateTeamText and setMyTeamsCount replace this listener
    // once the presenter reports the saved-team count.
    cardMyTeam.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onCreatNewTeam();
      }
    });
  }

  @Override
  protected void onResume() {
    // init must run first because it sets matchfeedID, which getSavedTeams sends. A new presenter
    // is built on every resume, and each pool lookup replaces it again; a presenter holds nothing
    // but the activity and view references.
    init();
    // load wallet and saved teams for this match
    contestActivityPresenter = new ContestActivityPresenter(this, this);
    contestActivityPresenter.getWallet();
    contestActivityPresenter.getSavedTeams(matchfeedID);

    super.onResume();
  }

  @Override
  public void updateWalletAmount() {

  }

  /**
   * Reads the user token and the sport type. sport_type decides which lookup the search popup runs
   * and is lower-cased into the request body, so the popup needs it to have been stored. The
   * method also resets "fromContestDetails" in the "ADD_MONEY" file to an empty string on every
   * resume.
   */
  public void getAllSharePreference() {

    //first get the current token
    prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", 0);
    userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

    //get the sport type Football or Cricket
    SharedPreferences getSportTypePrefs = getSharedPreferences("SPORT_TYPE", MODE_PRIVATE);
    sport_type = getSportTypePrefs.getString("sport_type", null);

    prefs = getSharedPreferences("ADD_MONEY", MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("fromContestDetails", "");
    editor.commit();

  }


  /**
   * Fills the header from the match stored under PreferenceKeys.getMatchdata(), reading it again
   * on every resume so the header matches the stored match.
   */
  private void setData() {
    matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
    homeTeamName.setText(matchData.getMatchTeamHomeShort());
    awayTeamName.setText(matchData.getMatchTeamAwayShort());
    if (matchData.getMatchTeamHomeFlag() == null || !matchData.getMatchTeamHomeFlag().isEmpty()) {
      Picasso.with(getApplicationContext()).load(matchData.getMatchTeamHomeFlag()).into(homeTeamFlag);
    }
    if (matchData.getMatchTeamAwayFlag() == null || !matchData.getMatchTeamAwayFlag().isEmpty()) {
      Picasso.with(getApplicationContext()).load(matchData.getMatchTeamAwayFlag()).into(awayTeamFlag);
    }
    // The countdown is given the remaining time in milliseconds. For example, a start time of
    // 20:00 read at 19:30 gives 1,800,000 ms.
    long dateTimeInmillis = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
    mCvCountdownView.start(dateTimeInmillis - System.currentTimeMillis());
  }

  /**
   * Binds the non-ButterKnife views and puts a fresh CategoryWiseContestFragment in an empty
   * container_body. It is not added to the back stack, so back from this list finishes the
   * activity.
   */
  private void generateID() {
    contest_page_layout = (RelativeLayout) findViewById(R.id.contest_page_layout);
    homeTeamFlag = (CircleImageView) findViewById(R.id.homeTeamFlag);
    awayTeamFlag = (CircleImageView) findViewById(R.id.awayTeamFlag);
    backscreenarrow = (ImageView) findViewById(R.id.backscreenarrow);
    homeTeamName = (TextView) findViewById(R.id.homeTeamName);
    awayTeamName = (TextView) findViewById(R.id.awayTeamName);
    mCvCountdownView = (CountdownView) findViewById(R.id.countdown_time);
    tvWallet = (TextView) findViewById(R.id.wallet_amount);
    // Leaves any fragment already in container_body alone. A resume therefore keeps the list the
    // user is on, including a view-all fragment pushed by showDirecCategory or
    // onViewAllContestClick.
    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager.findFragmentById(R.id.container_body) != null) {
      return;
    }
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    Fragment catMatches = new CategoryWiseContestFragment();
    fragmentTransaction.replace(R.id.container_body, catMatches);
    // commit throws IllegalStateException once the activity state has been saved. The fallback
    // commits anyway and accepts that the change may be lost if the activity is restored.
    try {

      fragmentTransaction.commit();
    } catch (IllegalStateException e) {
      fragmentTransaction.commitAllowingStateLoss();
    }
  }

  @Override
  public void onNewIntent(Intent data) {
    // Only stores the new intent. The onResume that follows rebuilds the screen from preferences,
    // not from intent extras.
    setIntent(data);
  }

  private void registerEvent() {
    backscreenarrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (CheckNetwork.isInternetAvailable(ContestActivity.this)) {
          // Back-stack entries come from the view-all transactions in this class. Popping one
          // brings back the category list, which was committed without an entry; with no entries
          // left, the activity finishes.
          if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();

          } else {

            finish();
          }
        } else {
          ShowMessages.showErrorMessage("No internet connection detected.", ContestActivity.this);
        }
      }
    });
  }


  /**
   * Builds a new dialog on each call and keeps it in alertDialog, so the lookup callbacks dismiss
   * the latest one, and rebinds error_text to this dialog's error line. The entered code is
   * trimmed only for the empty check and is sent untrimmed. A sport type other than Cricket or
   * Football sends nothing.
   */
  private void showContestSearchPopup() {
    LayoutInflater inflater = LayoutInflater.from(ContestActivity.this);
    final View dialogLayout = inflater.inflate(R.layout.contest_search_popup, null);
    dialogLayout.setBackgroundResource(android.R.color.white);
    Button create_contest_button = (Button) dialogLayout.findViewById(R.id.create_contest_button);
    final EditText contest_code_editText = (EditText) dialogLayout.findViewById(R.id.contest_code_editText);
    error_text = (TextView) dialogLayout.findViewById(R.id.error_text);
    contest_code_editText.setText(poolcode);

    create_contest_button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (CheckNetwork.isInternetAvailable(ContestActivity.this)) {
          if (contest_code_editText.getText().toString().trim().length() != 0) {

            if (v != null) {
              InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
              in.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            if (sport_type.equalsIgnoreCase("Cricket")) {
              GetCricketPoolForCODE(contest_code_editText.getText().toString());
            }
            if (sport_type.equalsIgnoreCase("Football")) {
              GetFootballPoolForCODE(contest_code_editText.getText().toString());
            }
          } else {
            error_text.setVisibility(View.VISIBLE);
            error_text.setText("Please enter contest code");
          }
        } else {
          error_text.setVisibility(View.VISIBLE);
          error_text.setText("No internet connection detected.");
        }
      }
    });

    AlertDialog.Builder theDialog = new AlertDialog.Builder(new ContextThemeWrapper(ContestActivity.this, R.style.myDialog));
    theDialog.setView(dialogLayout);
    theDialog.setCancelable(true);
    // Creates no dialog while the activity is finishing, in which case alertDialog keeps whatever
    // it held before.
    if (!this.isFinishing()) {
      alertDialog = theDialog.create();
      alertDialog.show();
    }
  }

  /**
   * Sends a body of the form {"gameType": lower-cased sport type, "poolCode": code}; for example,
   * sport type "Football" gives gameType "football". The reply arrives in
   * getFootballPrivatePoolDetailsForCode.
   */
  private void GetFootballPoolForCODE(String poolcode) {
    final JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("gameType", sport_type.toLowerCase());
      jsonBody.put("poolCode", poolcode);
    }catch (JSONException e){
      e.printStackTrace();
    }
    contestActivityPresenter = new ContestActivityPresenter(this, this);
    contestActivityPresenter.getFootballPoolForCode(jsonBody);
  }

  /**
   * Builds the same body as the football lookup. The reply arrives in
   * getCricketPrivatePoolDetailsForCode.
   */
  private void GetCricketPoolForCODE(String poolcode) {
    final JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("gameType", sport_type.toLowerCase());
      jsonBody.put("poolCode", poolcode);
    }catch (JSONException e){
      e.printStackTrace();
    }
    contestActivityPresenter = new ContestActivityPresenter(this, this);
    contestActivityPresenter.getCricketPoolForCode(jsonBody);
  }

  /**
   * With an "errors" array, each message overwrites the popup's error line, so the last one is
   * what shows. Otherwise the method reads data.getPrivatePoolDetails and accepts the pool only if
   * its poolMatchFeedID equals this match's ID. In that case it saves the poolID in
   * "Match_Details" and as "private_pool_id", sets "isPrivateContest" and opens ContestDetails. A
   * missing key falls into the outer catch and shows a generic error.
   */
  @Override
  public void getFootballPrivatePoolDetailsForCode(JSONObject result) {
    try {
      if (result.has("errors")) {
        JSONArray jsonmainArr = new JSONArray(result.getString("errors"));
        for (int i = 0; i < jsonmainArr.length(); i++) {
          JSONObject child = jsonmainArr.getJSONObject(i);
          String message = child.getString("message");
          error_text.setVisibility(View.VISIBLE);
          error_text.setText("" + message);
        }
      } else {

        // The "data" value is parsed, turned back into text and parsed again, which yields an
        // equal object.
        String dataString = new JSONObject(result.getString("data")).toString();
        JSONObject jsonObject_data = new JSONObject(dataString);
        JSONObject jsonObject_getCricketPrivatePoolDetails = new JSONObject(jsonObject_data.getString("getPrivatePoolDetails"));
        String matchFeedID = jsonObject_getCricketPrivatePoolDetails.getString("poolMatchFeedID");
        if (matchFeedID.equals(matchfeedID)) {
          prefs = this.getSharedPreferences("Match_Details", MODE_PRIVATE);
          SharedPreferences.Editor editor = prefs.edit();
          editor.putString("poolID", jsonObject_getCricketPrivatePoolDetails.getString("poolID").toString());
          editor.commit();
          alertDialog.dismiss();
          PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", true).save();
          prefs = this.getSharedPreferences("Match_Details", MODE_PRIVATE);
          try {
            PreferenceManager.getFanFightManager().addString("private_pool_id",jsonObject_getCricketPrivatePoolDetails.getString("poolID").toString()).save();
            // editor still belongs to the "Match_Details" editor opened above, so this put and the
            // commit below write the same poolID a second time.
            editor.putString("poolID", jsonObject_getCricketPrivatePoolDetails.getString("poolID").toString());
          } catch (JSONException e) {
            e.printStackTrace();
          }
          editor.commit();
          startActivity(new Intent(getApplicationContext(), ContestDetails.class));
        } else {
          ShowMessages.showErrorMessage("This contest code not belongs to this match", ContestActivity.this);
        }

      }
    } catch (JSONException e) {
      e.printStackTrace();
      error_text.setVisibility(View.VISIBLE);
      error_text.setText("Unable to find this contest. Please try again.");
    }
  }

  @Override
  public void getCricketPrivatePoolDetailsForCode(JSONObject result) {
    try {
      if (result.has("errors")) {
        JSONArray jsonmainArr = new JSONArray(result.getString("errors"));
        for (int i = 0; i < jsonmainArr.length(); i++) {
          JSONObject child = jsonmainArr.getJSONObject(i);
          String message = child.getString("message");
          error_text.setVisibility(View.VISIBLE);
          error_text.setText("" + message);
        }

      } else {
        String dataString = new JSONObject(result.getString("data")).toString();
        JSONObject jsonObject_data = new JSONObject(dataString);
        JSONObject jsonObject_getCricketPrivatePoolDetails = new JSONObject(jsonObject_data.getString("getPrivatePoolDetails"));
        String matchFeedID = jsonObject_getCricketPrivatePoolDetails.getString("poolMatchFeedID");
        if (matchFeedID.equals(matchfeedID)) {
          prefs = this.getSharedPreferences("Match_Details", MODE_PRIVATE);
          SharedPreferences.Editor editor = prefs.edit();
          editor.putString("poolID", jsonObject_getCricketPrivatePoolDetails.getString("poolID").toString());
          editor.commit();
          alertDialog.dismiss();
          PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", true).save();
          prefs = this.getSharedPreferences("Match_Details", MODE_PRIVATE);
          try {
            PreferenceManager.getFanFightManager().addString("private_pool_id",jsonObject_getCricketPrivatePoolDetails.getString("poolID").toString()).save();
            editor.putString("poolID", jsonObject_getCricketPrivatePoolDetails.getString("poolID").toString());
          } catch (JSONException e) {
            e.printStackTrace();
          }
          editor.commit();
          startActivity(new Intent(getApplicationContext(), ContestDetails.class));
        } else {
          ShowMessages.showErrorMessage("This contest code not belongs to this match.", ContestActivity.this);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      error_text.setVisibility(View.VISIBLE);
      error_text.setText("Unable to find this contest. Please try again.");
    }
  }

  @Override
  public void onCreatePrivateContest(View view) {
    startActivity(new Intent(getApplicationContext(), CreatePrivateContest.class));
  }

  @Override
  public void onJoinPrivateContest(View view) {
    // The popup is prefilled with whatever poolcode held after the last init. Clearing the
    // preferences in init does not reset the field itself.
    showContestSearchPopup();
  }

  @Override
  public void setWalletDetails(Me me) {
    tvWallet.setText(me.getWalletTotal());
    PreferenceManager.getFanFightManager().addString("totalDepamount", String.valueOf(me.getUserTotalDeposit() + Double.parseDouble(me.getUserTotalWinnings()))).save();
  }

  @Override
  public void setCreateTeamText() {
    ivteamicon.setVisibility(View.GONE);
    myteamtext.setText("Create Team");
    teamTextCount.setText("");
    cardMyTeam.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
          new DatabaseHelper(ContestActivity.this).clearMatchPlayer();
          PreferenceManager.getFanFightManager().addString("event", "myteam").save();
          if (matchData != null) {
            if (matchData.getMatchSettings().equalsIgnoreCase("6")) {
              startActivity(new Intent(ContestActivity.this, CreateTeamActivity.class));
            } else {
              startActivity(new Intent(ContestActivity.this, CreateTeamElevenPlayerActivity.class));
            }
          }
        } else {
          ShowMessages.showErrorMessage("No internet connection detected.", ContestActivity.this);
        }
      }
    });
  }

  @Override
  public void setMyTeamsCount(String size) {
    ivteamicon.setVisibility(View.VISIBLE);
    myteamtext.setText("My Teams");
    teamTextCount.setText("(" + size + ")");
    cardMyTeam.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(ContestActivity.this, MyTeamsActivity.class));
      }
    });
  }

  /**
   * Pushes the view-all list with a back-stack entry, so back returns to the category list.
   * poolFlag is saved as "viewall" here, whereas showDirecCategory saves "categoryviewall". This
   * path always commits allowing state loss.
   */
  public void onViewAllContestClick(View view) {
    PreferenceManager.getFanFightManager().addString("poolFlag", "viewall").save();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.setCustomAnimations(R.animator.slide_left, R.animator.slide);
    Fragment catMatches = new ViewAllFragment();
    fragmentTransaction.replace(R.id.container_body, catMatches);
    fragmentTransaction.commitAllowingStateLoss();
  }

  public void onwalletClick(View view) {
    startActivity(new Intent(this, WalletActivity.class));

  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * The "category_deep" flag is set back to false on every path, so a single setting opens the
   * list at most once. While offline, the category list stays and an error is shown.
   */
  public void showDirecCategory() {
    PreferenceManager.getFanFightManager().addBoolean("category_deep", false).save();
    if (CheckNetwork.isInternetAvailable(this)) {
      PreferenceManager.getFanFightManager().addString("poolFlag", "categoryviewall").save();
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.addToBackStack(null);
      fragmentTransaction.setCustomAnimations(R.animator.slide_left, R.animator.slide);
      Fragment catMatches = new ViewAllFragment();
      fragmentTransaction.replace(R.id.container_body, catMatches);
      try {
        fragmentTransaction.commit();
      } catch (IllegalStateException e) {
        fragmentTransaction.commitAllowingStateLoss();
      }
      PreferenceManager.getFanFightManager().addBoolean("category_deep", false).save();
    } else {
      PreferenceManager.getFanFightManager().addBoolean("category_deep", false).save();
      ShowMessages.showErrorMessage("No internet connection detected.", this);
    }

  }

  /**
   * Default card action registered in init. It clears the stored match players before opening a
   * builder, and opens none if matchData is still null.
   */
  public void onCreatNewTeam() {
    if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
      new DatabaseHelper(this).clearMatchPlayer();
      PreferenceManager.getFanFightManager().addString("event", "myteam").save();
      if (matchData != null) {
        if (matchData.getMatchSettings().equalsIgnoreCase("6")) {
          startActivity(new Intent(this, CreateTeamActivity.class));
        } else {
          startActivity(new Intent(this, CreateTeamElevenPlayerActivity.class));
        }
      }
    } else {
      ShowMessages.showErrorMessage("No internet connection detected.", this);
    }
  }
}
