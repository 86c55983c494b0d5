/*
 * Shows the user's saved teams for one contest as RecyclerView rows, and runs the join, edit,
 * clone and preview actions from each row. A join click goes through clickedOnJoin, the balance
 * check in TeamPreviewAdapterPresenter, getcheckDeductionResponce, show_balance_deduct_popup,
 * joinPool, getJoinCricPoolResponce and finally ShowJoinTeamDialog. The adapter is the presenter's
 * callback, so each response method is reached only after the matching request was sent. The click
 * listeners store poolID, teamID and poolMatchFeedID in fields that every later step reads. The
 * preference keys is_auto_join, auto_join_balance_deduction and auto_join_pool_team carry a join
 * across the add-money screen so that autoJoin can resume it.
 */
package fight.fan.com.fanfight.contest_details.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.onesignal.OneSignal;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_details.ContestDetailsActivityViewInterface;
import fight.fan.com.fanfight.contest_details.TeamPreviewAdapterPresenter;
import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.create_team.CreateTeamActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldTeamAdapter extends RecyclerView.Adapter<OldTeamAdapter.MyViewHolder> implements ContestJoinInterface {
    /**
     * Host activity, used as the context for dialogs, preferences and navigation.
     * show_balance_deduct_popup casts it to ContestDetails, so it must be that type whenever the
     * balance popup is built.
     */
    private Activity mactivity;
    /**
     * Row models, held by reference. Both binding and click handling index into this list by
     * adapter position.
     */
    private List<MyTeamsForMatchPool> myTeamsForMatchPool;
    /**
     * Local player store. The edit action empties it and refills it with the chosen team's players
     * before opening a team editor.
     */
    DatabaseHelper db;
    /**
     * Set by the last join or clone click. The request builders, the add-money details and the
     * join analytics all read these three fields, so they reflect whichever row was clicked most
     * recently.
     */
    private String teamID;
    private String poolID;
    private Integer poolMatchFeedID;
    /**
     * Contest loaded from preferences in onCreateViewHolder. It supplies the pool ID and match
     * feed ID to every click handler.
     */
    private CricGetPoolsForMatch cricGetPoolsForMatch;
    ContestDetailsActivityViewInterface contestDetailsActivityPresenter;
    String userToken;
    SharedPreferences prefs;
    TeamPreviewAdapterPresenter teamPreviewAdapterPresenter;
    /**
     * The most recently shown dialog, either the balance popup or the joined popup. Button
     * handlers dismiss it through this field, so they act on whichever dialog was assigned last.
     */
    AlertDialog alertDialog;
    /**
     * Top-up amount worked out by the last balance popup for a user who cannot join. It is never
     * below 10 once set there, and the add-money button reads it.
     */
    float money;
    /**
     * Opened by clickedOnJoin and dismissed only in getcheckDeductionResponce.
     */
    ProgressDialog pd;
    String sport_type;
    @BindView(R.id.clone_team_layout)
    LinearLayout cloneTeamLayout;
    @BindView(R.id.edit_team_layout)
    LinearLayout editTeamLayout;
    @BindView(R.id.join_contest_button)
    Button joinContestButton;
    @BindView(R.id.tv_captain)
    TextView tvCaptain;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_vice_captain)
    TextView tvViceCaptain;




    /**
     * Resumes a join after the add-money screen. When is_auto_join is true, it replays the balance
     * check with the request saved under auto_join_balance_deduction instead of building a new one
     * from the current fields.
     */
    public void autoJoin(){
        Boolean is_auto_join = PreferenceManager.getFanFightManager().getBoolean("is_auto_join",false);
        if (is_auto_join){
            clickedOnJoin(true);
        }

    }

    /**
     * Swaps in the new list reference and redraws every row. Clicks handled after this call index
     * into the new list.
     */
    public void refreshData(List<MyTeamsForMatchPool> myTeamsForMatchPoolList) {
        myTeamsForMatchPool = myTeamsForMatchPoolList;
        notifyDataSetChanged();
    }

    /**
     * Row view holder. Its view fields are filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_captain)
        TextView tvCaptain;
        @BindView(R.id.tv_bat)
        TextView tvBat;
        @BindView(R.id.tv_bowl)
        TextView tvBowl;
        @BindView(R.id.tv_wk)
        TextView tvWk;
        @BindView(R.id.tv_allr)
        TextView tvAllr;
        @BindView(R.id.tv_vice_captain)
        TextView tvViceCaptain;
        @BindView(R.id.join_contest_button)
        Button join_contest_button;
        @BindView(R.id.edit_team_layout)
        LinearLayout edit_team_layout;
        @BindView(R.id.clone_team_layout)
        LinearLayout clone_team_layout;
        @BindView(R.id.lable_bat)
        TextView lableBat;
        @BindView(R.id.lable_bowl)
        TextView lableBowl;
        @BindView(R.id.lable_wk)
        TextView lableWk;
        @BindView(R.id.lable_all)
        TextView lableAll;
        @BindView(R.id.vieteam)
        LinearLayout vieteam;
        /**
         * The join button's text and alpha as inflated, captured before any bind changes them. A
         * recycled row that showed JOINED can then be restored to its original look.
         */
        CharSequence joinButtonText;
        float joinButtonAlpha;

        public MyViewHolder(View view) {
            super(view);
            // The binding must come first, because join_contest_button is null until it runs.
            ButterKnife.bind(this, view);
            joinButtonText = join_contest_button.getText();
            joinButtonAlpha = join_contest_button.getAlpha();
        }
    }


    /**
     * Keeps the list by reference. It also opens a DatabaseHelper on the activity for the edit
     * action.
     */
    public OldTeamAdapter(Activity mactivity, List<MyTeamsForMatchPool> myTeamsForMatchPool, ContestDetailsActivityViewInterface contestDetailsActivityPresenter) {
        this.mactivity = mactivity;
        this.myTeamsForMatchPool = myTeamsForMatchPool;
        this.db = new DatabaseHelper(this.mactivity);
        this.contestDetailsActivityPresenter = contestDetailsActivityPresenter;
    }

    @Override
    public OldTeamAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_old_team, parent, false);
        cricGetPoolsForMatch = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class);
        prefs = mactivity.getSharedPreferences(
                "USER_TOKEN", Context.MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        prefs = mactivity.getSharedPreferences(
                "SPORT_TYPE", Context.MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        return new MyViewHolder(itemView);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final OldTeamAdapter.MyViewHolder holder, int position) {
        // Column labels follow the stored sport type. "football" in any letter case gets
        // MID/DEF/GK/FOR, and every other value gets the cricket labels. The counts come from the
        // same getters either way, so for football getNoOfBatsman fills the MID column.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("football")){
            holder.lableBat.setText("MID");
            holder.lableBowl.setText("DEF");
            holder.lableWk.setText("GK");
            holder.lableAll.setText("FOR");

        }
        else {
            holder.lableBat.setText("BAT");
            holder.lableBowl.setText("BOW");
            holder.lableWk.setText("WK");
            holder.lableAll.setText("ALL");
        }

        // The model is fetched by getAdapterPosition at bind time. The listeners below fetch it
        // again when clicked, so they act on the row's position at click time.
        holder.tvTeamName.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
        holder.tvCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getCaptainName());
        holder.tvViceCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getViceCaptainName());

        holder.tvBat.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfBatsman()));
        holder.tvBowl.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfBowler()));
        holder.tvWk.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfWk()));
        holder.tvAllr.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfAllR()));

        // A joined team disables the button. A team that is not joined gets the button's
        // original text, state and alpha back.
        if (myTeamsForMatchPool.get(holder.getAdapterPosition()).getIsJoined()){
            holder.join_contest_button.setText("JOINED");
            holder.join_contest_button.setEnabled(false);
            holder.join_contest_button.setAlpha(0.5f);
        }
        else {
            holder.join_contest_button.setText(holder.joinButtonText);
            holder.join_contest_button.setEnabled(true);
            holder.join_contest_button.setAlpha(holder.joinButtonAlpha);
        }

        // Join click. It records the pool, team and match feed IDs in fields, logs the join event,
        // and then checks the deadline. When ContestDetails.remainTime is below 1000, the join is
        // refused with an error, and after a 1000 ms delay the user is sent to MainActivity and
        // this activity is finished.
        holder.join_contest_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    poolID = cricGetPoolsForMatch.getPoolID();
                    teamID = String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                    poolMatchFeedID = cricGetPoolsForMatch.getPoolMatchFeedID();
                    // This event call runs before the deadline test, so it fires even for joins
                    // that are then refused.
                    contestDetailsActivityPresenter.poolJoinWithTeamEvent();
                    if (ContestDetails.remainTime < 1000) {
                        //deadline has passed!!
                        ShowMessages.showErrorMessage("The Deadline has passed.", mactivity);
                        //show error and go to main page
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (mactivity != null) {
                                    mactivity.startActivity(new Intent(mactivity, MainActivity.class));
                                    mactivity.finish();
                                }
                            }
                        }, 1000);
                    } else {
                        // A manual join builds a fresh balance-check request from the IDs set
                        // above.
                        clickedOnJoin(false);
                    }
                }
                else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }

            }
        });

        // Edit click. It marks the edit flow in preferences and clears the stored match players,
        // then inserts each player of this team. The last two arguments are flags: a captain gets
        // "1","0", a vice-captain "0","1" and anyone else "0","0". The captain test comes first,
        // so a player marked as both is stored as captain only. Every player is inserted with
        // "home".
        holder.edit_team_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    PreferenceManager.getFanFightManager().addString("activity_name","meeycontest").save();
                    db.clearMatchPlayer();
                    PreferenceManager.getFanFightManager().addString("edit_event","true").save();
                    for (PoolTeamDetail poolTeamDetail :myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamDetails()){
                        if (poolTeamDetail.getPlayerCaptain()){
                        db.insertALLMatchPlayer(
                                poolTeamDetail.getPlayerFeedID(),
                                poolTeamDetail.getPlayerName(),
                                poolTeamDetail.getPlayerClubName(),
                                String.valueOf(poolTeamDetail.getPlayerCredits()),
                                poolTeamDetail.getPlayerImage(),
                                poolTeamDetail.getPlayerRole(),
                                "home",
                                poolTeamDetail.getPlayerMatchPoints(),
                                "1",
                                "0"
                        );
                    }
                    else if (poolTeamDetail.getPlayerViceCaptain()){
                        db.insertALLMatchPlayer(
                                poolTeamDetail.getPlayerFeedID(),
                                poolTeamDetail.getPlayerName(),
                                poolTeamDetail.getPlayerClubName(),
                                String.valueOf(poolTeamDetail.getPlayerCredits()),
                                poolTeamDetail.getPlayerImage(),
                                poolTeamDetail.getPlayerRole(),
                                "home",
                                poolTeamDetail.getPlayerMatchPoints(),
                                "0",
                                "1"
                                );
                    }
                    else {
                        db.insertALLMatchPlayer(
                                poolTeamDetail.getPlayerFeedID(),
                                poolTeamDetail.getPlayerName(),
                                poolTeamDetail.getPlayerClubName(),
                                String.valueOf(poolTeamDetail.getPlayerCredits()),
                                poolTeamDetail.getPlayerImage(),
                                poolTeamDetail.getPlayerRole(),
                                "home",
                                poolTeamDetail.getPlayerMatchPoints(),
                                "0",
                                "0");
                    }
                    }
                    // Picks the editor screen from the stored match's matchSettings. "6" (any
                    // case) opens CreateTeamActivity, and any other value opens
                    // CreateTeamElevenPlayerActivity. Both intents carry the same extras.
                    CricGetUpcomingMatch cricGetUpcomingMatch=PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class);
                    if (cricGetUpcomingMatch.matchSettings.equalsIgnoreCase("6")) {
                        PreferenceManager.getFanFightManager().addString("event", "editEvent").save();
                        Intent intent = new Intent(mactivity, CreateTeamActivity.class);
                        intent.putExtra("poolID", cricGetPoolsForMatch.getPoolID());
                        intent.putExtra("event", "editEvent");
                        intent.putExtra("matchFeedID", cricGetPoolsForMatch.getPoolMatchFeedID());
                        // The field extra is added only for Cricket or Football, compared
                        // case-insensitively. Any other sport type sends no field extra.
                        if (sport_type.equalsIgnoreCase("Cricket")) {
                            intent.putExtra("field", "BATSMAN");
                        }
                        if (sport_type.equalsIgnoreCase("Football")) {
                            intent.putExtra("field", "midfielder");
                        }

                        intent.putExtra("teamName", myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
                        intent.putExtra("teamID", myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                        mactivity.startActivity(intent);
                    }
                    else {
                        PreferenceManager.getFanFightManager().addString("event", "editEvent").save();
                        Intent intent = new Intent(mactivity, CreateTeamElevenPlayerActivity.class);
                        intent.putExtra("poolID", cricGetPoolsForMatch.getPoolID());
                        intent.putExtra("event", "editEvent");
                        intent.putExtra("matchFeedID", cricGetPoolsForMatch.getPoolMatchFeedID());
                        if (sport_type.equalsIgnoreCase("Cricket")) {
                            intent.putExtra("field", "BATSMAN");
                        }
                        if (sport_type.equalsIgnoreCase("Football")) {
                            intent.putExtra("field", "midfielder");
                        }

                        intent.putExtra("teamName", myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
                        intent.putExtra("teamID", myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                        mactivity.startActivity(intent);
                    }

                }
                else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }

        }
        });
        // Clone click. It stores the IDs the clone request needs, then sends it.
        // getCloneTeamResponce handles the reply.
        holder.clone_team_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    poolID = cricGetPoolsForMatch.getPoolID();
                    teamID = String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                    poolMatchFeedID = cricGetPoolsForMatch.getPoolMatchFeedID();
                    cloneTeamClick();
                }
                else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }

        }
        });
        // Preview click. It hands this row's model to the presenter, which shows the team.
        holder.vieteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    contestDetailsActivityPresenter.showCricketField(myTeamsForMatchPool.get(holder.getAdapterPosition()));
                }
                else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }

            }
        });
    }

    /**
     * Builds the clone request from the fields set by the clone click, with the sport type
     * lowercased. A JSONException is only logged, so the request is still sent with whatever keys
     * were added before it.
     */
    private void cloneTeamClick() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", userToken);
            object.put("teamID", teamID);
            object.put("poolMatchFeedID", poolMatchFeedID);
            object.put("poolID", poolID);
            object.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new presenter is made per request, with this adapter as its callback.
        teamPreviewAdapterPresenter = new TeamPreviewAdapterPresenter(mactivity, this);
        teamPreviewAdapterPresenter.cloneUserTeam(object);
    }



    /**
     * Shows a progress dialog, then sends the balance check. The auto path replays the saved
     * request. If that saved string does not parse, the exception is logged, no request goes out,
     * and getcheckDeductionResponce, the only place pd is dismissed, is not reached.
     */
    private void clickedOnJoin(boolean isAutoJoined) {
        pd = new ProgressDialog(mactivity,R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();
        if (isAutoJoined){
            teamPreviewAdapterPresenter = new TeamPreviewAdapterPresenter(mactivity, this);
            try {
                JSONObject autoJoinObject = new JSONObject(PreferenceManager.getFanFightManager().getString("auto_join_balance_deduction",null));
                teamPreviewAdapterPresenter.checkBalanceDeduction(autoJoinObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            JSONObject object = new JSONObject();
            try {
                object.put("token", userToken);
                object.put("poolID", poolID);
                object.put("gameType", sport_type.toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The manual request is saved before it is sent, so autoJoin can replay exactly this
            // check after a top-up.
            PreferenceManager.getFanFightManager().addString("auto_join_balance_deduction",object.toString()).save();
            teamPreviewAdapterPresenter = new TeamPreviewAdapterPresenter(mactivity, this);
            teamPreviewAdapterPresenter.checkBalanceDeduction(object);
        }

    }

    @Override
    public void getcheckDeductionResponce(JSONObject responceData) {
        pd.dismiss();
        try {
            if (responceData.has("errors")){
                JSONArray jsonArray = new JSONArray(responceData.getString("errors"));
                for (int i = 0; i < jsonArray.length() - 0; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String message = object.getString("message");
                    ShowMessages.showErrorMessage(message, mactivity);
                    contestDetailsActivityPresenter.joinClevertapEventStatusFailure(message);
                }

            }
            else {
                // getString on a nested object returns its JSON text, which is why each level is
                // parsed again into a JSONObject.
                JSONObject data = new JSONObject(responceData.getString("data"));
                String join_btn_all = data.toString();
                JSONObject join_pool = new JSONObject(join_btn_all);
                String balance_deduct = join_pool.getString("checkWallet");
                JSONObject checkWallet = new JSONObject(balance_deduct);

                show_balance_deduct_popup(checkWallet);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the balance popup from checkWallet: entry fee, bonus, winnings and deposit
     * deductions, and the wallet amount. When isAbleToJoin is false, the join button is hidden and
     * the shortfall section is shown with an add-money button.
     */
    private void show_balance_deduct_popup(JSONObject checkWallet) {
        LayoutInflater inflater = LayoutInflater.from(mactivity);
        View subView = inflater.inflate(R.layout.balance_deduct_popup, null);
        TextView entry_fee = subView.findViewById(R.id.entryfee);
        TextView bonus_amount = subView.findViewById(R.id.bonus_amount);
        TextView winnings_amount = subView.findViewById(R.id.winnings_amount);
        TextView deposite_amount = subView.findViewById(R.id.deposite_amount);
        TextView amountNeeded = subView.findViewById(R.id.amountNeeded);
        Button joinContestPopupButton = subView.findViewById(R.id.joinContestPopupButton);
        Button addMoney_popup_button = subView.findViewById(R.id.addMoney_popup_button);
        LinearLayout breakdownLayout = subView.findViewById(R.id.breakdown_layout);
        LinearLayout balanceNotAvailable = subView.findViewById(R.id.balance_not_available_layout);
        TextView walletAmount = subView.findViewById(R.id.wallet_amount);
        ImageView closedialog = subView.findViewById(R.id.closedialog);

        closedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                contestDetailsActivityPresenter.joinClevertapEventStatusFailure("pop up closed by user");
            }
        });

        try {
            // The wallet figure is copied from the text of ContestDetails' walletAmount view, not
            // from the response.
            walletAmount.setText(mactivity.getResources().getString(R.string.Rs) + " " + ((ContestDetails) mactivity).walletAmount.getText().toString());
            entry_fee.setText(mactivity.getResources().getString(R.string.Rs) + " "+ checkWallet.getString("entryFee"));
            bonus_amount.setText("- ₹ " + checkWallet.getString("bonD"));
            winnings_amount.setText("- ₹ " + checkWallet.getString("winD"));
            deposite_amount.setText("- ₹ " + checkWallet.getString("tnxD"));
            if (!checkWallet.getBoolean("isAbleToJoin")) {
                joinContestPopupButton.setVisibility(View.GONE);
                balanceNotAvailable.setVisibility(View.VISIBLE);
                // howMuchToAdd is floored at 10. "25" sets money to 25 and shows "₹ 25" using the
                // response's string. "4.5" or exactly "10" sets money to 10 and shows "₹ 10".
                money = Float.parseFloat(checkWallet.getString("howMuchToAdd"));
                if (money>10){
                    amountNeeded.setText("₹ " + checkWallet.getString("howMuchToAdd"));
                    addMoney_popup_button.setText("ADD ₹ " + checkWallet.getString("howMuchToAdd"));
                }
                else {
                    money=10;
                    amountNeeded.setText("₹ " + 10);
                    addMoney_popup_button.setText("ADD ₹ " + 10);
                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Add money stores the amount, team, pool and match feed ID for the payment flow.
        // String.valueOf on a float gives text such as "10.0". It then sets is_auto_join and saves
        // the join request under auto_join_pool_team before opening BetalningList, so that
        // joinPool can send this same request once the join resumes.
        addMoney_popup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    alertDialog.dismiss();
                    AddMoneyDetails addMoneyDetails = new AddMoneyDetails();
                    addMoneyDetails.setAmount(String.valueOf(money));
                    addMoneyDetails.setActivityName("ContestDetails");
                    addMoneyDetails.setTeamID(teamID);
                    addMoneyDetails.setPoolID(poolID);
                    addMoneyDetails.setPoolMatchFeedID(String.valueOf(poolMatchFeedID));


                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(),addMoneyDetails).save();
                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join",true).save();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("token", userToken);
                        object.put("teamID", teamID);
                        object.put("poolMatchFeedID", poolMatchFeedID);
                        object.put("poolID", poolID);
                        object.put("gameType", sport_type.toLowerCase());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PreferenceManager.getFanFightManager().addString("auto_join_pool_team",object.toString()).save();

                    mactivity.startActivity(new Intent(mactivity, BetalningList.class));
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
                else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }

            }
        });


        // With is_auto_join set and enough balance, the join goes ahead without a click. This runs
        // before the new dialog is built, so alertDialog here is any earlier dialog, and the popup
        // below is not shown.
        try {
            if (PreferenceManager.getFanFightManager().getBoolean("is_auto_join",false) && checkWallet.getBoolean("isAbleToJoin")){
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    joinPool();
                    return;
                }
                else {
                    // Without a network connection, the error is shown and execution falls through
                    // to build and show the popup as usual.
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }




        // Manual join from the popup. It closes the dialog and moves on to the pool join.
        joinContestPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    alertDialog.dismiss();
                    joinPool();
                }
                else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }

            }
        });
        // The dialog is not cancelable, so it can only be closed by its close icon or its buttons.
        // It is not shown at all while the activity is finishing.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mactivity, R.style.myDialog));
        alertDialogBuilder.setView(subView);
        alertDialogBuilder.setCancelable(false);
        if (!mactivity.isFinishing()) {
            alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Sends the pool join. The auto path reads the request saved under auto_join_pool_team and
     * clears is_auto_join before sending it, so a resumed join is replayed only once. That path
     * has no deadline test. The manual path builds the request from the fields, saves it, and
     * sends it only if ContestDetails.remainTime is not below 1000. Otherwise it shows the
     * deadline error and goes to MainActivity after 1000 ms.
     */
    private void joinPool() {
        if (PreferenceManager.getFanFightManager().getBoolean("is_auto_join",false)){
            teamPreviewAdapterPresenter = new TeamPreviewAdapterPresenter(mactivity, this);
            try {
                JSONObject joinCricPool = new JSONObject(PreferenceManager.getFanFightManager().getString("auto_join_pool_team",null));
                PreferenceManager.getFanFightManager().addBoolean("is_auto_join",false).save();
                teamPreviewAdapterPresenter.joinCricPool(joinCricPool);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            JSONObject object = new JSONObject();
            try {
                object.put("token", userToken);
                object.put("teamID", teamID);
                object.put("poolMatchFeedID", poolMatchFeedID);
                object.put("poolID", poolID);
                object.put("gameType", sport_type.toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PreferenceManager.getFanFightManager().addString("auto_join_pool_team",object.toString()).save();
            if (ContestDetails.remainTime < 1000) {
                //deadline has passed!!
                ShowMessages.showErrorMessage("The Deadline has passed.", mactivity);
                //show error and go to main page
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (mactivity != null) {
                            mactivity.startActivity(new Intent(mactivity, MainActivity.class));
                            mactivity.finish();
                        }
                    }
                }, 1000);
            } else {
                teamPreviewAdapterPresenter = new TeamPreviewAdapterPresenter(mactivity, this);
                teamPreviewAdapterPresenter.joinCricPool(object);
            }
        }
    }

    @Override
    public void getJoinCricPoolResponce(JSONObject responceData) {

        try {
            if (responceData.has("errors")){
                JSONArray jsonArray = new JSONArray(responceData.getString("errors"));
                for (int i = 0; i < jsonArray.length() - 0; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String message = object.getString("message");
                    ShowMessages.showErrorMessage(message, mactivity);
                    contestDetailsActivityPresenter.joinClevertapEventStatusFailure(message);
                }

            }
            else {
                JSONObject data = new JSONObject(responceData.getString("data"));
                String join_data = data.toString();
                JSONObject join_object_data = new JSONObject(join_data);
                String join_Pool = join_object_data.getString("joinPool");
                JSONObject joinpool = new JSONObject(join_Pool);

                // Event attributes for the join_contest analytics event. user_id falls back to an
                // empty string when no userID is stored.
                Map<String, Object> wh = new HashMap<String, Object>();
                wh.put("poolID", poolID);
                wh.put("teamID", teamID);
                wh.put("amount", joinpool.getString("poolEntryFee"));
                wh.put("poolType", joinpool.getString("poolType"));
                wh.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                wh.put("device_id", Others.getDeviceId(mactivity));
                wh.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                // Tags sent to the push service, carrying the same fee and pool type under
                // separate key names.
                JSONObject obj = new JSONObject();
                obj.put("poolMatchFeedID_joinCricPool", poolMatchFeedID);
                obj.put("amount", joinpool.getString("poolEntryFee"));
                obj.put("poolType", joinpool.getString("poolType"));
                obj.put("date_time_joinCricPool", DateFormat.getDateTimeInstance().format(new Date()));
                OneSignal.sendTags(obj);
                AppsFlyerLib.getInstance().trackEvent(mactivity, "join_contest", wh);
                contestDetailsActivityPresenter.joinClevertapEventStatusSuccess();

                ShowJoinTeamDialog(poolMatchFeedID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter is final so the listeners below can capture it. Go back clears is_auto_join
     * and restarts MainActivity on a cleared task. The other button opens ContestActivity for the
     * same match feed ID. Both buttons finish this activity.
     */
    private void ShowJoinTeamDialog(final Integer poolMatchFeedID) {
        LayoutInflater inflater = LayoutInflater.from(mactivity);
        View subView = inflater.inflate(R.layout.join_contest_popup, null);
        Button gobackButton = subView.findViewById(R.id.goback_button);
        Button joinContestPopupButton_1 = subView.findViewById(R.id.joinContest_button);
        gobackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    alertDialog.dismiss();
                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join",false).save();
                    Intent intent = new Intent(mactivity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mactivity.startActivity(intent);
                    mactivity.finish();
                }
                else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }

            }
        });

        joinContestPopupButton_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(mactivity, ContestActivity.class);
                    intent.putExtra("matchFeedID", poolMatchFeedID);
                    mactivity.startActivity(intent);
                    mactivity.finish();
                }
                else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }

            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mactivity, R.style.myDialog));
        alertDialogBuilder.setView(subView);
        alertDialogBuilder.setCancelable(false);
        if (!mactivity.isFinishing()) {
            alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    public void getJoinFootballPoolResponce(JSONObject responceData) {

    }

    @Override
    public void getCloneTeamResponce(JSONObject responceData) {
        try {
            if (responceData.has("errors")){
                JSONArray jsonArray = new JSONArray(responceData.getString("errors"));
                for (int i = 0; i < jsonArray.length() - 0; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String message = object.getString("message");
                    ShowMessages.showErrorMessage(message, mactivity);
                }
            }
            else {
                ShowMessages.showSuccsessMessage("Team cloned successfully", mactivity);
                contestDetailsActivityPresenter.getOldTeams();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setWalletDetails(Me meDetails) {

    }

    @Override
    public void showError(String msg) {
        ShowMessages.showErrorMessage(msg, mactivity);
    }

    @Override
    public void getcheckDeductionFootballResponce(JSONObject responceData) {

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Row count is the current list's size, so the list passed to the constructor or to
        // refreshData must not be null.
        return myTeamsForMatchPool.size();
    }
}
