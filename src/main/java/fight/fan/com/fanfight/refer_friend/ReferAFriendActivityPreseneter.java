/*
 * Presenter for the refer-a-friend screen. It sends GraphQL requests through MainServerResponse
 * and routes the replies either to a MeInterface listener or into shared preferences.
 * getBonusDetails turns the server's bonus settings into one amount string stored under
 * "bonus_amount", which the fragment reads later when it builds share text. The no-argument
 * getUserData sends the user_stats query with the stored token and sport type, then hands the
 * returned MeData to setReferHistory; the JSONObject overload delegates to Me. Server errors in
 * both request methods are shown on the activity via ShowMessages.
 */
package fight.fan.com.fanfight.refer_friend;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import android.util.Log;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_web_services.Me;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONObject;

public class ReferAFriendActivityPreseneter implements ReferAFriendActivityPreseneterInterface {

    /**
     * Host activity, used to read string resources and as the context for error messages.
     */
    Activity activity;
    MeInterface meInterface;
    /**
     * Last computed bonus total, kept across responses. A response that matches no branch below
     * leaves it as it was, so the saved value may come from an earlier call or still be null.
     */
    String amount;

    public ReferAFriendActivityPreseneter(Activity activity, MeInterface meInterface) {
        this.activity = activity;
        this.meInterface = meInterface;
    }

    @Override
    public void getUserData(JSONObject jsonObject) {
        // Me receives the same listener, so its results reach the caller through meInterface
        // instead of a return value.
        Me me = new Me(jsonObject, meInterface);
        me.getmeData();
    }

    @Override
    public void getBonusDetails() {

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The query text comes from the string resource R.string.bonus and is sent to the URL_User
        // endpoint.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.bonus));

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                // Shared bonus amount is the sum of the joining and invite bonuses
                try {
                    // Each bonus counts only while its status is true. For example, "50" and "25"
                    // store "75" with both on. When both statuses are false, nothing is assigned.
                    if (data.getGetBonusPercentages().getINITIAL_JOINING_BONUS_STATUS() && data.getGetBonusPercentages().getINVITE_TO_USER_BONUS_STATUS()) {
                        // A null amount here skips the assignment even though both statuses are
                        // on.
                        if (data.getGetBonusPercentages().getINITIAL_JOINING_BONUS() != null && data.getGetBonusPercentages().getINVITE_TO_USER_BONUS() != null) {
                            amount = String.valueOf(Integer.parseInt(data.getGetBonusPercentages().getINITIAL_JOINING_BONUS()) +
                                    Integer.parseInt(data.getGetBonusPercentages().getINVITE_TO_USER_BONUS()));
                        }
                    } else if (data.getGetBonusPercentages().getINITIAL_JOINING_BONUS_STATUS() && !data.getGetBonusPercentages().getINVITE_TO_USER_BONUS_STATUS()) {

                        if (data.getGetBonusPercentages().getINITIAL_JOINING_BONUS() != null) {
                            // Parsing and re-printing normalises the text, so "050" is saved as
                            // "50".
                            amount = String.valueOf(Integer.parseInt(data.getGetBonusPercentages().getINITIAL_JOINING_BONUS()));
                        }
                    } else if (!data.getGetBonusPercentages().getINITIAL_JOINING_BONUS_STATUS() && data.getGetBonusPercentages().getINVITE_TO_USER_BONUS_STATUS()) {

                        if (data.getGetBonusPercentages().getINVITE_TO_USER_BONUS() != null) {
                            amount = String.valueOf(Integer.parseInt(data.getGetBonusPercentages().getINVITE_TO_USER_BONUS()));
                        }
                    }
                    // Saved after every branch, including when amount was not reassigned by this
                    // response.
                    PreferenceManager.getFanFightManager().addString("bonus_amount", amount).save();
                    Log.e("bonus",": "+amount);

                } catch (NullPointerException npe) {
                    // A null anywhere in the getter chain, such as a missing bonus object, lands
                    // here and clears the stored amount.
                    PreferenceManager.getFanFightManager().addString("bonus_amount", null).save();
                }

            }

            @Override
            public void onError(String errorMessage) {
                ShowMessages.showErrorMessage(errorMessage, activity);

            }
        });
    }


    /**
     * Not part of the presenter interface; the fragment calls it directly. The token and sport
     * type are read from preferences at call time, and the sport type is lower-cased before it
     * goes into the request variables.
     */
    public void getUserData() {
        final MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.user_stats));
        graphqlRequest.setVariables(myMatchesRequest);
        // User stats go to the game-view endpoint, unlike the bonus query, which goes to the user
        // endpoint.
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {


                // The listener takes the list of referred users from this MeData.
                meInterface.setReferHistory(data.getMeData());

            }

            @Override
            public void onError(String errorMessage) {
                ShowMessages.showErrorMessage(errorMessage, activity);

            }
        });
    }

}
