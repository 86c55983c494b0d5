/*
 * Runs the screen where a user sets up a private contest for the match stored in preferences, by
 * entering a name, an entry fee and a maximum number of participants. onCreate binds the views,
 * reads cached preferences and fills the match header, and onResume asks the presenter for the
 * wallet, whose callback refreshes the deposit-plus-winnings total used to check funds. Each edit
 * to the fee or participant field reruns setwinningBreakdown, which refills rank_list, the list
 * the breakdown adapter shows, and enables or disables the create button. A valid tap sends a JSON
 * request through the presenter by sport type, and the presenter's response callback opens a popup
 * with the pool code to copy, share or join.
 */
package fight.fan.com.fanfight.create_private_contest;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.UserDetails;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CreatePrivateContest extends AppCompatActivity implements CreatePrivateContestViewInterface {

    /**
     * Rows of the prize breakdown, each a map with "rank" and "winning" keys; the adapter is built
     * on this same list, so it must be cleared and refilled in place rather than replaced.
     */
    ArrayList<HashMap<String, String>> rank_list = new ArrayList<>();

    private CountdownView mCvCountdownView;

    private ImageView backscreenarrow;
    private ImageView homeTeamFlag, awayTeamFlag;
    private TextView homeTeamName, awayTeamName;
    private ImageView walleticon;
    private Button create_contest_button;

    private RelativeTimeTextView matchtime;
    private TextView matchleaugeName;

    private CricGetUpcomingMatch matchData;

    private EditText contest_name_editText, entryfee_editText, max_participant_editText;
    private TextView matchfeedID, tv_winnigs, error_text;
    private LinearLayout breakdown_layout;

    private RecyclerView shimmerRecycler;
    WinningBreakdown_Adapter winningBreakdown_adapter;

    double winnings;
    String matchFeedID;

    // use for FANFIGHT SharedPreferences
    SharedPreferences prefs;
    String userToken;
    String sport_type;
    HashMap<String, String> ranks;

    /**
     * Last values parsed from the fee and participant fields; both stay 0 until the user types,
     * which keeps the breakdown hidden.
     */
    int entryfee = 0, maxparticipant = 0;

    /**
     * Payout shares per rank for each prize tier; every array sums to 1, so the ranks together
     * split the whole prize pool.
     */
    double winner_one[] = new double[]{1};
    double winner_two[] = new double[]{0.80, 0.20};
    double winner_three[] = new double[]{0.5, 0.3, 0.2};
    double winner_five[] = new double[]{0.4, 0.25, 0.2, 0.1, 0.05};

    /**
     * Fraction of the collected entry fees paid out as prizes, so 90% of fee times participants
     * goes into the pool.
     */
    double percentdeduct = 0.9;

    private UserDetails userDetails;
    private double totalWinnings = 0.0;

    CreatePrivateContestPresenter createPrivateContestPresenter;
    /**
     * Deposit plus winnings as text, first taken from the cached preference and then replaced when
     * the wallet response arrives; null means no total is known yet, and the create button then
     * reports insufficient funds.
     */
    String TOTAL_DEPandWIN;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings apply to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    TextView tvWallet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.create_contest);
        // The order matters: views must be bound before preferences and match data are written
        // into them, and the adapter must exist before setwinningBreakdown notifies it.
        generateID();
        getAllSharePreference();
        setData();
        setwinningBreakdown();
        registerEvent();
        loader = new NoInternetDialog(CreatePrivateContest.this, "Please wait...");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds a fresh presenter on every resume so the wallet is fetched again, for example
        // after returning from the wallet screen; the result comes back through setWalletDetails.
        new CreatePrivateContestPresenter(CreatePrivateContest.this, this).getWallet();

    }

    private void registerEvent() {
        walleticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(CreatePrivateContest.this)) {
                    Intent intent = new Intent(getApplicationContext(), WalletActivity.class);
                    startActivity(intent);
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", CreatePrivateContest.this);
                }
            }
        });
        backscreenarrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Others.hideKeyboard(CreatePrivateContest.this);
                Intent intent = new Intent(getApplicationContext(), ContestActivity.class);
                startActivity(intent);
                finish();
            }
        });

        max_participant_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field parses nothing and leaves the last value in maxparticipant.
                if (s.length() == 0) {

                } else {
                    maxparticipant = Integer.parseInt(s.toString());

                    // Fewer than 4 participants hides the breakdown and greys out the button; 4 or
                    // more rebuilds the breakdown, which may disable the button again through
                    // checkWinnings.
                    if (maxparticipant < 4) {
                        breakdown_layout.setVisibility(View.GONE);
                        ShowMessages.showErrorMessage("Participants cannot be less than 4", CreatePrivateContest.this);
                        create_contest_button.setEnabled(false);
                        create_contest_button.setBackgroundColor(Color.parseColor("#eeeeee"));
                    } else {
                        error_text.setVisibility(View.GONE);
                        create_contest_button.setEnabled(true);
                        create_contest_button.setBackground(getResources().getDrawable(R.drawable.ripple_green_button));
                        setwinningBreakdown();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        entryfee_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {

                } else {
                    // Parses the new fee and rebuilds the breakdown; the field is limited to 5
                    // characters by the filter set in generateID.
                    entryfee = Integer.parseInt(s.toString());

                    if (entryfee < 0) {
                        ShowMessages.showErrorMessage("EntryFee cannot be 0", CreatePrivateContest.this);
                        create_contest_button.setEnabled(false);
                        create_contest_button.setBackgroundColor(Color.parseColor("#eeeeee"));
                    } else {
                        create_contest_button.setEnabled(true);
                        create_contest_button.setBackground(getResources().getDrawable(R.drawable.ripple_green_button));
                        error_text.setVisibility(View.GONE);
                        setwinningBreakdown();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        create_contest_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled straight away so a second tap cannot send a duplicate request; each
                // failing check below turns it back on.
                create_contest_button.setEnabled(false);
                // Checks run in order: all three fields filled, at least 4 participants, then a
                // known total at least as large as the entry fee, and finally a network
                // connection.
                if (contest_name_editText.getText().toString().trim().length() == 0 || entryfee_editText.getText().length() == 0 || max_participant_editText.getText().length() == 0) {
                    ShowMessages.showErrorMessage("Please enter all required fields", CreatePrivateContest.this);
                    create_contest_button.setEnabled(true);
                } else if (Integer.parseInt(max_participant_editText.getText().toString()) < 4) {
                    ShowMessages.showErrorMessage("Participants cannot be less than 4", CreatePrivateContest.this);
                    create_contest_button.setEnabled(true);
                } else if (TOTAL_DEPandWIN == null || Float.parseFloat(TOTAL_DEPandWIN) < entryfee) {
                    ShowMessages.showErrorMessage("You need to have sufficient deposit/winnings amount to create a private contest.", CreatePrivateContest.this);
                    create_contest_button.setEnabled(true);
                } else {
                    if (CheckNetwork.isInternetAvailable(CreatePrivateContest.this)) {
                        // sport_type defaults to "Cricket" when no preference is stored, and the
                        // match is case-insensitive.
                        if (sport_type.equalsIgnoreCase("Cricket")) {
                            createCricketContest();
                        }
                        if (sport_type.equalsIgnoreCase("Football")) {
                            createFootballContest();
                        }
                    } else {
                        create_contest_button.setEnabled(true);
                        ShowMessages.showErrorMessage("No internet connection detected.", CreatePrivateContest.this);
                    }

                }

            }

        });

    }

    /**
     * Builds the create request from the form and the stored match id and token, then hands it to
     * the presenter, whose reply arrives in getFootballResponceData.
     */
    private void createFootballContest() {
        create_contest_button.setEnabled(false);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gameType", sport_type.toLowerCase());
            jsonObject.put("token", userToken);
            jsonObject.put("poolName", contest_name_editText.getText().toString());
            jsonObject.put("poolMatchFeedID", matchFeedID);
            // The football request sends the participant count as an integer and the fee as a
            // float.
            jsonObject.put("poolTotalUsersCount", Integer.parseInt(max_participant_editText.getText().toString()));
            jsonObject.put("poolEntryFee", Float.parseFloat(entryfee_editText.getText().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        createPrivateContestPresenter = new CreatePrivateContestPresenter(CreatePrivateContest.this, this);
        createPrivateContestPresenter.createFootballContest(jsonObject);

    }

    /**
     * Builds the same request as the football path but sends it through the presenter's cricket
     * call, whose reply arrives in getCricketResponceData.
     */
    private void createCricketContest() {
        create_contest_button.setEnabled(false);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gameType", sport_type.toLowerCase());
            jsonObject.put("token", userToken);
            jsonObject.put("poolName", contest_name_editText.getText().toString());
            jsonObject.put("poolMatchFeedID", matchFeedID);
            // Here the participant count goes out as the raw field text, not as a parsed number.
            jsonObject.put("poolTotalUsersCount", max_participant_editText.getText().toString());
            jsonObject.put("poolEntryFee", Float.parseFloat(entryfee_editText.getText().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        createPrivateContestPresenter = new CreatePrivateContestPresenter(CreatePrivateContest.this, this);
        createPrivateContestPresenter.createCricketContest(jsonObject);

    }

    /**
     * Computes the pool as fee times participants times percentdeduct, then picks a tier by
     * participant count: exactly 4 uses two ranks, 5 to 9 uses three, and 10 or more uses five.
     * For example, fee 50 with 4 participants gives 50*4*0.9 = 180, split 144 and 36. Fee 100 with
     * 5 gives 450, split 225, 135 and 90, and fee 100 with 10 gives 900, split 360, 225, 180, 90
     * and 45. Below 4 participants or with a zero fee, the breakdown is hidden and the button
     * disabled.
     */
    private void setwinningBreakdown() {
        if (maxparticipant > 3 && entryfee != 0) {
            if (maxparticipant == 4) {
                breakdown_layout.setVisibility(View.VISIBLE);
                // The cast to double keeps the multiplication in floating point, so the 0.9 factor
                // is not lost to integer arithmetic.
                winnings = (((double) entryfee * maxparticipant) * percentdeduct);

                rank_list.clear();

                for (int i = 0; i < winner_two.length; i++) {
                    ranks = new HashMap<>();
                    ranks.put("rank", "Rank #" + (i + 1));
                    ranks.put("winning", String.valueOf((winnings) * winner_two[i]));
                    rank_list.add(ranks);
                }
                winningBreakdown_adapter.notifyDataSetChanged();
                tv_winnigs.setText(calculateTotalWinnings());
                // Only the first rank is checked because it always gets the largest share in every
                // tier.
                checkWinnings(rank_list.get(0));
            } else if (maxparticipant < 10 && maxparticipant > 4) {
                breakdown_layout.setVisibility(View.VISIBLE);
                winnings = (((double) entryfee * maxparticipant) * percentdeduct);
                rank_list.clear();
                totalWinnings = 0;
                for (int i = 0; i < winner_three.length; i++) {
                    ranks = new HashMap<>();
                    ranks.put("rank", "Rank #" + (i + 1));
                    ranks.put("winning", String.valueOf(winnings * winner_three[i]));
                    rank_list.add(ranks);
                }
                winningBreakdown_adapter.notifyDataSetChanged();
                checkWinnings(rank_list.get(0));
                tv_winnigs.setText(calculateTotalWinnings());
            } else if (maxparticipant >= 10) {
                breakdown_layout.setVisibility(View.VISIBLE);
                winnings = (((double) entryfee * maxparticipant) * percentdeduct);
                rank_list.clear();
                for (int i = 0; i < winner_five.length; i++) {
                    ranks = new HashMap<>();
                    ranks.put("rank", "Rank #" + (i + 1));
                    ranks.put("winning", String.valueOf(winnings * winner_five[i]));
                    rank_list.add(ranks);
                }
                winningBreakdown_adapter.notifyDataSetChanged();
                tv_winnigs.setText(calculateTotalWinnings());
                checkWinnings(rank_list.get(0));
            }
        } else {
            // Reached from onCreate as well, since both inputs start at 0, so the screen opens
            // with the breakdown hidden.
            breakdown_layout.setVisibility(View.GONE);
            error_text.setVisibility(View.GONE);
            create_contest_button.setEnabled(false);
            create_contest_button.setBackgroundColor(Color.parseColor("#eeeeee"));

        }
    }

    /**
     * Blocks creation when one prize would exceed 9999; for example, fee 5000 with 4 participants
     * gives a 18000 pool, and its first rank of 14400 disables the button.
     */
    private void checkWinnings(HashMap<String, String> wivs) {
        if (Double.valueOf(Double.parseDouble(wivs.get("winning"))) > 9999) {
            create_contest_button.setEnabled(false);
            create_contest_button.setBackgroundColor(Color.parseColor("#eeeeee"));
            ShowMessages.showErrorMessage("Max winning amount cannot be more than Rs. 10,000", CreatePrivateContest.this);
        } else {
            error_text.setVisibility(View.GONE);
            create_contest_button.setEnabled(true);
            create_contest_button.setBackground(getResources().getDrawable(R.drawable.ripple_green_button));
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this activity, the contest list is opened
        // explicitly so the user lands there rather than on whatever screen was below.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), ContestActivity.class);
        startActivity(intent);
        finish();
    }

    private void generateID() {

        walleticon = findViewById(R.id.walleticon);
        create_contest_button = findViewById(R.id.create_contest_button);
        // The button starts disabled and grey until the inputs produce a valid breakdown.
        create_contest_button.setEnabled(false);
        create_contest_button.setBackgroundColor(Color.parseColor("#eeeeee"));
        tv_winnigs = findViewById(R.id.tv_winnigs);
        error_text = findViewById(R.id.error_text);
        breakdown_layout = findViewById(R.id.breakdown_layout);
        homeTeamFlag = findViewById(R.id.homeTeamFlag);
        awayTeamFlag = findViewById(R.id.awayTeamFlag);
        backscreenarrow = findViewById(R.id.backscreenarrow);
        homeTeamName = findViewById(R.id.homeTeamName);
        awayTeamName = findViewById(R.id.awayTeamName);
        matchfeedID = findViewById(R.id.matchfeedID);
        matchleaugeName = findViewById(R.id.matchleaugeName);
        matchtime = findViewById(R.id.matchtime);
        mCvCountdownView = findViewById(R.id.countdown_time);
        contest_name_editText = findViewById(R.id.contest_name_editText);
        // Caps the name at 16 characters and both numeric fields at 5 characters, which also
        // bounds the values passed to Integer.parseInt.
        contest_name_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        entryfee_editText = findViewById(R.id.entryfee_editText);
        entryfee_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        max_participant_editText = findViewById(R.id.max_participant_editText);
        max_participant_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        shimmerRecycler = (RecyclerView) findViewById(R.id.my_contest_listview);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        shimmerRecycler.setLayoutManager(mLayoutManager1);
        // The adapter keeps a reference to rank_list, so later notifyDataSetChanged calls show
        // whatever setwinningBreakdown put into it.
        winningBreakdown_adapter = new WinningBreakdown_Adapter(this, rank_list);
        shimmerRecycler.setAdapter(winningBreakdown_adapter);

        tv_winnigs.setText(getResources().getString(R.string.Rs) + " " + "0.00");

        tvWallet = (TextView) findViewById(R.id.wallet_amount);
    }

    /**
     * Reads the auth token, the cached deposit-plus-winnings total and the sport type from the
     * app's preference manager; the token and sport type go into every create request.
     */
    public void getAllSharePreference() {
        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        TOTAL_DEPandWIN = PreferenceManager.getFanFightManager().getString("totalDepamount", null);
        prefs = getSharedPreferences("SPORT_TYPE", MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "Cricket");

    }

    /**
     * Expects a match object to have been stored under the match-data key earlier; its feed id is
     * kept for the request and its short names and flags fill the header.
     */
    private void setData() {
        prefs = getSharedPreferences("Match_Details", MODE_PRIVATE);
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);

        matchFeedID = matchData.getMatchFeedID();
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());

        if (matchData.getMatchTeamHomeFlag() == null || !matchData.getMatchTeamHomeFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamHomeFlag()).into(homeTeamFlag);
        }
        if (matchData.getMatchTeamAwayFlag() == null || !matchData.getMatchTeamAwayFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamAwayFlag()).into(awayTeamFlag);
        }

        DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
    }


    @Override
    public void getFootballResponceData(JSONObject responseData) {
        try {
            if (responseData.has("errors")) {
                JSONArray LowerJsonArray = new JSONArray(responseData.getString("errors"));
                for (int i = 0; i < LowerJsonArray.length(); i++) {
                    JSONObject obj = LowerJsonArray.getJSONObject(i);
                    String extensions = obj.getString("message");
                    Toast.makeText(getApplicationContext(), extensions, Toast.LENGTH_LONG).show();
                    create_contest_button.setEnabled(true);
                }

            } else {
                // The data object is read through a string and parsed again before its
                // createPrivatePool entry is taken out; a JSONException at any step is only
                // printed.
                String jsonObject = new JSONObject(responseData.getString("data")).toString();
                JSONObject json = new JSONObject(jsonObject);
                JSONObject Data = new JSONObject(json.getString("createPrivatePool"));
                create_contest_button.setEnabled(true);
                ShowCodePopup(Data);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getCricketResponceData(JSONObject responseDatass) {
        try {
            if (responseDatass.has("errors")) {
                JSONArray LowerJsonArray = new JSONArray(responseDatass.getString("errors"));
                for (int i = 0; i < LowerJsonArray.length(); i++) {
                    JSONObject obj = LowerJsonArray.getJSONObject(i);
                    String extensions = obj.getString("message");
                    Toast.makeText(getApplicationContext(), extensions, Toast.LENGTH_LONG).show();
                    create_contest_button.setEnabled(true);
                }

            } else {
                String jsonObject = new JSONObject(responseDatass.getString("data")).toString();
                JSONObject json = new JSONObject(jsonObject);
                JSONObject Data = new JSONObject(json.getString("createPrivatePool"));
                create_contest_button.setEnabled(true);
                ShowCodePopup(Data);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setToatlaWinnings(String totalWinnings) {
        tv_winnigs.setText(totalWinnings);
    }

    @Override
    public void setWalletDetails(Me me) {
        tvWallet.setText(me.getWalletTotal());
        TOTAL_DEPandWIN = String.valueOf(me.getUserTotalDeposit() + Double.parseDouble(me.getUserTotalWinnings()));
        PreferenceManager.getFanFightManager().addString("totalDepamount", TOTAL_DEPandWIN).save();
    }


    /**
     * Shows a non-cancelable dialog with the new pool's name and code, offering three actions:
     * copy the code, share it as plain text, or join the pool.
     */
    private void ShowCodePopup(final JSONObject jsonObject) {

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View view = inflater.inflate(R.layout.pool_code_popup, null);

        view.setBackgroundResource(android.R.color.white);
        Button createContest_button = (Button) view.findViewById(R.id.create_contest_button);
        Button joincontest_button = (Button) view.findViewById(R.id.joinContest_button);
        TextView contest_name = (TextView) view.findViewById(R.id.contest_name);
        final TextView contest_code = (TextView) view.findViewById(R.id.contest_code);
        ImageView copyText_image = (ImageView) view.findViewById(R.id.copyText_image);

        try {
            contest_name.setText(jsonObject.getString("poolName"));
            contest_code.setText(jsonObject.getString("poolCode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        copyText_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Puts the displayed pool code on the system clipboard as plain text.
                ClipData clip = ClipData.newPlainText("url", contest_code.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copied to CLIPBOARD", Toast.LENGTH_LONG).show();


            }
        });

        createContest_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckNetwork.isInternetAvailable(CreatePrivateContest.this)) {
                    // The share text combines the code with the two short team names already shown
                    // in the header.
                    String shareBody = "Use private contest code : " + contest_code.getText().toString() + " For " + homeTeamName.getText().toString() + " vs " + awayTeamName.getText().toString() + " match";
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.setType("text/plain");
                    startActivity(sharingIntent);
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", CreatePrivateContest.this);
                }
            }
        });
        joincontest_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // alertDialog is assigned before show() below, so it is set by the time this
                // button can be tapped.
                alertDialog.dismiss();

                // Marks the next screen as a private contest and stores the pool id in two places,
                // the app's preference manager and the "Match_Details" shared preferences, before
                // ContestDetails is opened.
                PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", true).save();
                prefs = getSharedPreferences("Match_Details", MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = prefs.edit();
                try {
                    PreferenceManager.getFanFightManager().addString("private_pool_id", jsonObject.getString("poolID")).save();
                    prefsEditor.putString("poolID", jsonObject.getString("poolID"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // commit() writes the preferences synchronously, so the stored id is in place
                // before the next activity starts.
                prefsEditor.commit();
                Intent intent = new Intent(getApplicationContext(), ContestDetails.class);
                startActivity(intent);
            }
        });

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(new ContextThemeWrapper(this, R.style.MyAlertDialogStyle));
        builder.setView(view);
        builder.setCancelable(false);
        // Skips creating the dialog if the activity is already finishing, because a dialog cannot
        // be shown on a window that is going away.
        if (!isFinishing()) {
            alertDialog = builder.create();
            // Gives the dialog window a transparent background so only the inflated layout's white
            // background shows.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(00000000));
            alertDialog.show();
        }
    }

    AlertDialog alertDialog;
    NoInternetDialog loader;

    /**
     * Adds up the "winning" values now in rank_list and formats the sum with at most two decimal
     * places after the currency symbol; an empty list gives a sum of 0.
     */
    public String calculateTotalWinnings() {
        DecimalFormat nft = new DecimalFormat(".##");
        double tw = 0.0;
        for (int i = 0; i < rank_list.size(); i++) {
            tw += Double.parseDouble(rank_list.get(i).get("winning"));
        }
        return getResources().getString(R.string.Rs) + " " + nft.format(tw);
    }

    /**
     * Opens the wallet screen directly, without the network check that the wallet icon's listener
     * performs.
     */
    public void onwalletClick(View view) {
        Intent i = new Intent(this, WalletActivity.class);
        startActivity(i);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
