/*
 * Callbacks through which the presenter and the web-service helpers push results to the captain
 * and vice-captain screen. These cover the selected captain and vice-captain, wallet details, the
 * last preferred payment, the player list, and the raw JSON responses from team creation,
 * deduction checks and pool joins for cricket and football.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.web_services.model.Me;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public interface SelectCapViceCapActivityViewInterface {

    void setCaptain(String playerId);

    void setViceCaptain(String playerId);

    /**
     * The presenter's getWallet uses this when its contest listener is missing.
     */
    void setWalletDetails(Me me);

    /**
     * Receives the stored last-payment mode record after getTxnList has saved any matching wallet
     * under "last_wallet".
     */
    void setLastPrefferdWallet(MyMatchesRequest myMatchesRequest);

    void updateAdapter( ArrayList<HashMap<String,String>> players);
    void getAllteamPlayers();

    void getJoinCricPoolResponce(JSONObject jsonObject);

    void getcheckDeductionResponce(JSONObject jsonObject);

    void getCreateCricTeamsResponce(JSONObject jsonObject);

    void getCreateCricTeamsAndJoinResponce(JSONObject jsonObject);

    void getJoinFootballPoolResponce(JSONObject jsonObject);

    void getcheckDeductionFootballResponce(JSONObject jsonObject);

    void getCreateFootballTeamsResponce(JSONObject jsonObject);

    void getCreateFootballTeamsAndJoinResponce(JSONObject jsonObject);
}
