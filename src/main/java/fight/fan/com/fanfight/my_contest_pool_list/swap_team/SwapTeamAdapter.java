/*
 * Lists the user's saved teams for one match as rows and runs the flow that joins the current pool
 * with a chosen team. A row's join button copies pool and team ids into fields, clickedOnJoin asks
 * for a wallet check, getcheckDeductionResponce shows the balance popup, and that popup's join
 * button calls joinPool. The reply to joinPool arrives in getJoinCricPoolResponce, which logs
 * analytics and shows a closing dialog. The adapter passes itself as the ContestJoinInterface to
 * SelectCapViceCapActivityPresenter, so those replies come back here. The edit, view and clone
 * results go to the MyContestUpcomingViewInterface given in the constructor.
 */
package fight.fan.com.fanfight.my_contest_pool_list.swap_team;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.onesignal.OneSignal;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingPresenter;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingViewInterface;
import fight.fan.com.fanfight.payment_summary.Payment_Summary_Activity;
import fight.fan.com.fanfight.select_cap_vice_cap.SelectCapViceCapActivityPresenter;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.Me;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the RecyclerView adapter and as the callback that receives join and wallet
 * replies, so the dialogs, the ids and the amount live as instance fields shared across the steps.
 */
public class SwapTeamAdapter extends RecyclerView.Adapter<SwapTeamAdapter.MyViewHolder> implements ContestJoinInterface {
    boolean isSelectedTeamClicked = false;
    int selectedTeamPos = -1;
    DatabaseHelper db;
    MyContestUpcomingPresenter teamPreviewAdapterPresenter;
    MyContestUpcomingViewInterface contestDetailsActivityPresenter;
    /**
     * userToken is filled in onCreateViewHolder and sent as "token" in every request built below.
     */
    String userToken, alreadySelectedTeam;
    @BindView(R.id.join_contest_button)
    Button joinContestButton;
    @BindView(R.id.clone_team_layout)
    LinearLayout cloneTeamLayout;
    /**
     * Created in clickedOnJoin and dismissed in getcheckDeductionResponce, so that reply assumes a
     * join click came first.
     */
    ProgressDialog pd;
    @BindView(R.id.edit_team_layout)
    Button editTeamLayout;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_captain)
    TextView tvCaptain;
    @BindView(R.id.tv_vice_captain)
    TextView tvViceCaptain;
    /**
     * Amount the user is sent to add. It is set only when the wallet check says the user cannot
     * join, and it is at least 10.
     */
    float money;
    String sport_type;
    /**
     * These are set when the join button is clicked and then reused by joinPool, by the add-money
     * handler and by the analytics in getJoinCricPoolResponce.
     */
    private String poolID, teamID;
    SharedPreferences prefs;
    private Integer poolMatchFeedID;
    private CricGetPoolsForMatch cricGetPoolsForMatch;
    /**
     * Holds whichever popup was shown last, the balance popup or the join dialog, and the button
     * handlers dismiss it through this field.
     */
    AlertDialog alertDialog;

    private Activity mactivity;
    private List<MyTeamsForMatchPool> myTeamsForMatchPool;

    public SwapTeamAdapter(Activity contestDetailsActivity, List<MyTeamsForMatchPool> myTeamsForMatchPool, MyContestUpcomingViewInterface contestDetailsActivityPresenter) {
        this.mactivity = contestDetailsActivity;
        this.myTeamsForMatchPool = myTeamsForMatchPool;
        db = new DatabaseHelper(mactivity);
        this.contestDetailsActivityPresenter = contestDetailsActivityPresenter;
    }

    @Override
    public SwapTeamAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_swap_teaam, parent, false);

        // The contest, the token and the sport type are read again from preferences each time a
        // holder is created. The join listener reads cricGetPoolsForMatch, which at least one
        // created holder has loaded by the time a row can be clicked.
        cricGetPoolsForMatch = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class);
        prefs = mactivity.getSharedPreferences(
                "USER_TOKEN", Context.MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        prefs = mactivity.getSharedPreferences(
                "SPORT_TYPE", Context.MODE_PRIVATE);
        // sport_type is lowercased into the "gameType" of each request. It is also compared with
        // "football" when the row labels are chosen.
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        return new MyViewHolder(itemView);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(SwapTeamAdapter.MyViewHolder holder, int position) {

        // For football the four count labels read MID, DEF, GK and FOR. Any other sport gets BAT,
        // BOW, WK and ALL, while the counts below are bound from the same getters either way.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("football")) {
            holder.lableBat.setText("MID");
            holder.lableBowl.setText("DEF");
            holder.lableWk.setText("GK");
            holder.lableAll.setText("FOR");
        } else {
            holder.lableBat.setText("BAT");
            holder.lableBowl.setText("BOW");
            holder.lableWk.setText("WK");
            holder.lableAll.setText("ALL");
        }

        // Reads the team at getAdapterPosition(). The listeners below also call it when clicked,
        // so they use the row's current position rather than the one it was bound with.
        holder.tvTeamName.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
        holder.tvCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getCaptainName());
        holder.tvViceCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getViceCaptainName());
        holder.tvBat.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfBatsman()));
        holder.tvBowl.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfBowler()));
        holder.tvWk.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfWk()));
        holder.tvAllr.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfAllR()));

        holder.join_contest_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ids are captured into fields at click time because clickedOnJoin and the
                // later steps read them from there, not from the row.
                poolID = cricGetPoolsForMatch.getPoolID();
                teamID = String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                poolMatchFeedID = cricGetPoolsForMatch.getPoolMatchFeedID();
                clickedOnJoin();
            }
        });

        holder.edit_team_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the team id under "newTeamID" before calling swapTeam, so the id is
                // already stored when swapTeam runs.
                PreferenceManager.getFanFightManager().addString("newTeamID", myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID()).save();
                contestDetailsActivityPresenter.swapTeam();
            }
        });

        holder.selectedlinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        holder.viewTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole team model of the clicked row to showCricketField.
                contestDetailsActivityPresenter.showCricketField(myTeamsForMatchPool.get(holder.getAdapterPosition()));
            }
        });

    }

    /**
     * Sends the token, the current teamID and the lowercased sport to cloneTeam. When the
     * presenter answers through getCloneTeamResponce, the team list is reloaded.
     */
    private void cloneTeamClick() {
        JSONObject Gameobject = new JSONObject();
        try {
            Gameobject.put("token", userToken);
            Gameobject.put("teamID", teamID);
            Gameobject.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        contestDetailsActivityPresenter.cloneTeam(Gameobject);
    }

    private void clickedOnJoin() {
        // The progress dialog blocks the screen until the wallet check replies. A new one is
        // created on each click.
        pd = new ProgressDialog(mactivity, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();

        JSONObject Gameobject = new JSONObject();
        try {
            Gameobject.put("token", userToken);
            Gameobject.put("poolID", poolID);
            Gameobject.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new presenter is made for each request with this adapter as its callback, so the reply
        // arrives in getcheckDeductionResponce.
        new SelectCapViceCapActivityPresenter(mactivity, this).checkBalanceDeduction(Gameobject);
    }

    /**
     * Expects clickedOnJoin to have run first, since pd is dismissed here. Each "errors" entry's
     * message is shown as a toast. Otherwise data.checkWallet opens the balance popup.
     */
    @Override
    public void getcheckDeductionResponce(JSONObject object) {
        pd.dismiss();
        try {
            if (object.has("errors")) {
                // "errors" is read as a string and parsed as an array. Each entry's "message"
                // becomes one toast, and a malformed payload only ends in the catch below.
                JSONArray jsonArray = new JSONArray(object.getString("errors"));

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject explrObject = jsonArray.getJSONObject(i);
                    String error_message = explrObject.getString("message");
                    Toast.makeText(mactivity, error_message, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Walks data, then checkWallet, converting each level through a string. The
                // resulting object carries entryFee, bonD, winD, tnxD, isAbleToJoin and
                // howMuchToAdd.
                JSONObject object1 = new JSONObject(object.getString("data"));
                String checkDeductions = new JSONObject(object1.toString()).getString("checkWallet");
                show_balance_deduct_popup(new JSONObject(checkDeductions));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills the balance popup from the checkWallet object. When isAbleToJoin is false it hides the
     * join button and shows the add-money section; otherwise the layout's own visibility is left
     * as it is.
     */
    private void show_balance_deduct_popup(JSONObject object) {

        View view = LayoutInflater.from(mactivity).inflate(R.layout.balance_deduct_popup, null);

        TextView entryfee = view.findViewById(R.id.entryfee);
        TextView bonusamount = view.findViewById(R.id.bonus_amount);
        TextView winnings_amount = view.findViewById(R.id.winnings_amount);
        TextView deposite_amount = view.findViewById(R.id.deposite_amount);
        TextView amountNeeded = view.findViewById(R.id.amountNeeded);
        Button joinContestPopupButton = view.findViewById(R.id.joinContestPopupButton);
        Button addMoney_popup_button = view.findViewById(R.id.addMoney_popup_button);
        LinearLayout breakdown_layout = view.findViewById(R.id.breakdown_layout);
        LinearLayout balance_not_available_layout = view.findViewById(R.id.balance_not_available_layout);




        try {
            entryfee.setText(object.getString("entryFee"));
            bonusamount.setText(object.getString("bonD"));
            winnings_amount.setText(object.getString("winD"));
            deposite_amount.setText(object.getString("tnxD"));

            // getBoolean throws if "isAbleToJoin" is missing. The catch then skips the rest, so
            // only the amounts set before that point stay filled in.
            if (!object.getBoolean("isAbleToJoin")) {
                joinContestPopupButton.setVisibility(View.GONE);
                balance_not_available_layout.setVisibility(View.VISIBLE);
                money = Float.parseFloat(object.getString("howMuchToAdd"));
                // The amount to add has a floor of 10. For howMuchToAdd "25" the money is 25.0 and
                // the text shows "₹ 25" taken from the raw string. For "4.5", or for exactly 10,
                // the else branch sets the money to 10 and shows "₹ 10".
                if(money > 10){
                    amountNeeded.setText("₹ " + object.getString("howMuchToAdd"));
                    addMoney_popup_button.setText("ADD ₹ " + object.getString("howMuchToAdd"));
                }
                else {
                    money = 10;
                    amountNeeded.setText("₹ 10");
                    addMoney_popup_button.setText("ADD ₹ 10");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        addMoney_popup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details are stored under "ADD_MONEY" before Payment_Summary_Activity starts.
                // commit writes them synchronously, so they are saved before the next screen
                // opens, and this activity is then finished.
                alertDialog.dismiss();
                /*Save it on the SharedPref*/
                prefs = mactivity.getSharedPreferences(
                        "ADD_MONEY", Context.MODE_PRIVATE);
                Editor editor = prefs.edit();
                // String.valueOf(float) stores the amount as, for example, "25.0" or "10.0".
                editor.putString("amount", String.valueOf(money));
                editor.putString("activityName", "ContestDetails");
                editor.putString("couponID", "");
                editor.putString("couponCode", "");
                editor.putString("teamID", teamID);
                editor.putString("poolID", poolID);
                editor.putString("poolMatchFeedID", String.valueOf(poolMatchFeedID));
                editor.commit();
                Intent intent = new Intent(mactivity,
                        Payment_Summary_Activity.class);
                mactivity.startActivity(intent);
                mactivity.finish();

            }
        });

        joinContestPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
                joinPool();
            }
        });


        // The dialog is created and shown only while the activity is not finishing. If it is
        // finishing, alertDialog keeps its earlier value.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mactivity, R.style.myDialog));
        builder.setView(view);
        builder.setCancelable(true);
        if (!mactivity.isFinishing()) {
            alertDialog = builder.create();
            alertDialog.show();
        }


    }

    /**
     * Builds the join request, which adds teamID and poolMatchFeedID to the fields sent in the
     * wallet check.
     */
    private void joinPool() {
        JSONObject Gameobject = new JSONObject();
        try {
            Gameobject.put("token", userToken);
            Gameobject.put("teamID", teamID);
            Gameobject.put("poolMatchFeedID", poolMatchFeedID);
            Gameobject.put("poolID", poolID);
            Gameobject.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new SelectCapViceCapActivityPresenter(mactivity, this).joinCricPool(Gameobject);
    }

    /**
     * On success this reads the entry fee and pool type from data.joinPool, sends OneSignal tags
     * and an AppsFlyer "join_contest" event, then shows the post-join dialog. Error messages are
     * shown as toasts.
     */
    @Override
    public void getJoinCricPoolResponce(JSONObject object) {
        try {
            if (object.has("errors")) {
                JSONArray jsonArray = new JSONArray(object.getString("errors"));

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject explrObject = jsonArray.getJSONObject(i);
                    String error_message = explrObject.getString("message");
                    Toast.makeText(mactivity, error_message, Toast.LENGTH_SHORT).show();
                }
            } else {

                // The reply is unwrapped as data, then joinPool. poolEntryFee and poolType are
                // read from there for both analytics calls.
                JSONObject object1 = new JSONObject(object.getString("data"));
                String cric_join_coin = new JSONObject(object1.toString()).getString("joinPool");
                JSONObject joincoins = new JSONObject(cric_join_coin);



                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("poolID", poolID);
                eventValue.put("teamID", teamID);
                eventValue.put("amount", joincoins.getString("poolEntryFee"));
                eventValue.put("poolType", joincoins.getString("poolType"));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                // user_id falls back to "" when no "userID" is stored.
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

                // The OneSignal tags repeat the same fee and pool type under their own key names,
                // and add the match feed id.
                JSONObject cric_join = new JSONObject();
                cric_join.put("poolMatchFeedID_joinCricPool", poolMatchFeedID);
                cric_join.put("amount", joincoins.getString("poolEntryFee"));
                cric_join.put("poolType", joincoins.getString("poolType"));
                cric_join.put("date_time_joinCricPool", DateFormat.getDateTimeInstance().format(new Date()));
                OneSignal.sendTags(cric_join);
                AppsFlyerLib.getInstance().trackEvent(mactivity, "join_contest", eventValue);
                ShowJoinTeamDialog(poolMatchFeedID);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The join dialog cannot be cancelled, so the user must choose a button. Go back opens
     * MainActivity, and join more opens ContestActivity with "matchFeedID"; both finish the
     * current activity.
     */
    private void ShowJoinTeamDialog(Integer poolMatchFeedID) {
        View view = LayoutInflater.from(mactivity).inflate(R.layout.join_contest_popup, null);

        Button goBackbutton = view.findViewById(R.id.goback_button);
        Button joinContestbutton = view.findViewById(R.id.joinContest_button);
        
        goBackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
                Intent intent = new Intent(mactivity, MainActivity.class);
                mactivity.startActivity(intent);
                mactivity.finish();
            }
        });
        
        joinContestbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
                Intent intent = new Intent(mactivity, ContestActivity.class);
                intent.putExtra("matchFeedID", poolMatchFeedID);
                mactivity.startActivity(intent);
                mactivity.finish();

            }
        });
        
        

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mactivity, R.style.myDialog));
        builder.setView(view);
        builder.setCancelable(false);
        if (!mactivity.isFinishing()) {

            alertDialog = builder.create();
            alertDialog.show();
        }

    }


    @Override
    public void getCloneTeamResponce(JSONObject object) {
        // The payload is ignored; a clone reply only triggers a reload of all teams through the
        // view interface.
        contestDetailsActivityPresenter.getTeamsAll();
    }

    /**
     * The football and wallet callbacks and showError have empty bodies here, so those replies
     * cause no change on screen.
     */
    @Override
    public void getJoinFootballPoolResponce(JSONObject object) {

    }

    @Override
    public void getcheckDeductionFootballResponce(JSONObject object) {

    }

    @Override
    public void setWalletDetails(Me me) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public int getItemCount() {
        return myTeamsForMatchPool.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView creates a new
        // holder for each position instead of reusing one from another row.
        return position;
    }


    /**
     * Holds one row's views; the binding class fills these fields through ButterKnife.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.selectedlinear)
        LinearLayout selectedlinear;
        @BindView(R.id.edit_team_layout)
        Button edit_team_layout;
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
        @BindView(R.id.selected_team)
        CardView selected_team;
        @BindView(R.id.selectedtext)
        TextView selectedtext;
        @BindView(R.id.viewTeam)
        LinearLayout viewTeam;

        public MyViewHolder(final View itemView) {
            super(itemView);
            // Binding happens here, so every field above is set before onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
