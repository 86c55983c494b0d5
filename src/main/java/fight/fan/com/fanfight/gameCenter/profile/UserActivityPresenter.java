/*
 * Presenter for a user profile and wallet screen. Each public method builds one request carrying
 * the user token read from preferences and sends it. Most methods pass a GraphqlRequest, whose
 * query text comes from a string resource, to MainServerResponse. getMeData, getPanCardStatus and
 * uploadPanDetails instead post inline query text through AndroidNetworking. Results and failures
 * go to the shared UserActivityViewInterface or to ShowMessages. Several calls chain: a withdrawal
 * or cancellation refreshes the withdrawal status and the wallet, and a successful PAN upload
 * re-runs the KYC status check. The class also holds Amazon S3 upload helpers that store a file
 * under a random 20-letter key.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.fanfight_web_services.UpdateProfileImage;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import java.io.File;
import java.security.SecureRandom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state: every method creates a fresh request object. Results arrive in
 * callbacks, so the view must still be able to take updates when a response comes back.
 */
public class UserActivityPresenter implements UserActivityPresenterInterface {
    /**
     * Used as the Context for resource strings, messages, starting LoginActivity, the internet
     * check and the S3 TransferUtility.
     */
    Activity activity;
    /**
     * Receives every result this presenter produces; the anonymous listeners below call it
     * directly from their callbacks.
     */
    UserActivityViewInterface userActivityViewInterface;
    ServerURL serverURL;
    MeInterface meInterface;

    /**
     * Both arguments must be non-null. Every request method except uploadProfileImage dereferences
     * activity, and every success path uses the view.
     */
    public UserActivityPresenter(Activity activity, UserActivityViewInterface userActivityViewInterface) {
        this.activity = activity;
        this.userActivityViewInterface = userActivityViewInterface;
    }

    @Override
    public void uploadProfileImage(JSONObject jsonObject) {
        // Hands the caller's JSON and the view to UpdateProfileImage, which both sends the request
        // and reports the result.
        new UpdateProfileImage(jsonObject, userActivityViewInterface).updateProfileImage();
    }

    @Override
    public void getUserData() {
        // Variables carry the token plus the sport type in lower case, so a stored "Cricket" is
        // sent as "cricket". The sport type preference must already exist, because a missing value
        // reaches toLowerCase as null and throws before anything is sent.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.user_stats));
        graphqlRequest.setVariables(myMatchesRequest);
        String str = new Gson().toJson(graphqlRequest);
        // Stats come from the game-view endpoint rather than the user endpoint. The meData part of
        // the parsed response goes to setUserStat, and failures appear as an error message.
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(final Data data) {
                userActivityViewInterface.setUserStat(data.getMeData());
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);
            }
        });
    }

    @Override
    public void getUserProfile() {
        // Only the token is sent; the user_data query result's me object fills the profile through
        // setUserData. getWalletData uses the same view call with a different query.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.user_data));
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(final Data data) {
                userActivityViewInterface.setUserData(data.getMe());
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);
            }
        });
    }

    @Override
    public void getAvatars() {
        // Token-only request; the avatar list in the response opens the avatar picker dialog
        // through showAvatarDialog.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.avatars));
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(final Data data) {
                userActivityViewInterface.showAvatarDialog(data.getUserAvatars());
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);
            }
        });
    }






    @Override
    public void getMeData(JSONObject jsonObject) {
        // Unlike the GraphqlRequest-based calls, this body is built by hand as {"query": ...,
        // "variables": jsonObject}, and the raw response JSON is passed to the view unparsed.
        final JSONObject js = new JSONObject();
        try {
            // The query declares $token as required (String!) and $state and $country_code as
            // optional. The caller's variables object must therefore hold a "token" entry and may
            // hold the other two.
            js.put("query","query q ($token:String!,$state:String,$country_code:String) {\n" +
                    "    me(token:$token,state:$state,country_code:$country_code) {\n" +
                    "      _id\n" +
                    "      name\n" +
                    "      username\n" +
                    "      email\n" +
                    "      mobile\n" +
                    "      avatar\n" +
                    "      roles\n" +
                    "      facebookId\n" +
                    "      googleId\n" +
                    "      status\n" +
                    "      joinedBy\n" +
                    "      userTotalBonus\n" +
                    "      emailVerified\n" +
                    "      mobileVerified\n" +
                    "      userTotalDeposit\n" +
                    "      userTotalWinnings\n" +
                    "      walletTotal\n" +
                    "      createdAt\n" +
                    "      updatedAt\n" +
                    "      totalCount\n" +
                    "      onesignalID      code\n" +
                    "      withdrawalAccess{      \n" +
                    "           enableWithdrawal\n" +
                    "           totalDeposit\n" +
                    "           minDeposit\n" +
                    "           kyc\n" +
                    "           withdrawLimit\n" +
                    "    }" +
                    "      kyc {\n" +
                    "        _id\n" +
                    "        userId\n" +
                    "        email\n" +
                    "        mobile\n" +
                    "        fullName\n" +
                    "        panNumber\n" +
                    "        panImage\n" +
                    "        dlNumber\n" +
                    "        dlImage\n" +
                    "        aadharNumber\n" +
                    "        aadharImage\n" +
                    "        dob\n" +
                    "        accountNumber\n" +
                    "        ifscCode\n" +
                    "        accountName\n" +
                    "        bankName\n" +
                    "        bankImage\n" +
                    "        kyc1\n" +
                    "        kyc2\n" +
                    "        kyc3\n" +
                    "        kycStatus\n" +
                    "        kycMessage\n" +
                    "        panApproved\n" +
                    "        aadharApproved\n" +
                    "        dlApproved\n" +
                    "        bankApproved\n" +
                    "        createdAt\n" +
                    "        updatedAt\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            // The caller's object is placed under "variables" as given, so its keys must match the
            // variable names declared in the query.
            js.put("variables",jsonObject);
            // Prints the whole request body, query and token included, to standard output.
            System.out.print("===>"+js);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted to the user endpoint with the tag "test" and IMMEDIATE priority. The tag can be
        // used with AndroidNetworking to cancel the request as a group with the other "test"
        // requests in this class.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(js)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The view gets the full JSON, including any GraphQL "errors" array, and
                        // must check for errors itself.
                        userActivityViewInterface.onMeResponse(response);
                    }

                    // Network and HTTP failures are only logged. The view gets no callback, so
                    // anything it shows while waiting stays as it is.
                    @Override
                    public void onError(ANError error) {
                        // handle error
                        Log.d("Responce", error.toString());
                    }
                });
    }

    @Override
    public void updateNameClicked(final String s) {
        // s is final because the anonymous listener captures it and reuses it for the
        // CleverTapEvents call once the rename succeeds.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setName(s);
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.name_edit));
        graphqlRequest.setVariables(myMatchesRequest);
        new Gson();
        // Any response that reaches onResponse counts as success: the view is told the name
        // changed without checking the returned data.
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(final Data data) {
                userActivityViewInterface.updateNameClickedResponce();
                CleverTapEvents.pushName(s);
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failing one acts. A missing phone wins over a
     * bad amount, so a blank phone with amount 10 goes to login rather than showing the amount
     * message.
     */
    @Override
    public void payTmWitdrawal(String phone, float amount, String withdrawType) {
        // An empty or null phone is treated as a missing session: LoginActivity is started and the
        // current activity is finished.
        if (phone == null || phone.equals("")) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        } else if (amount == 0 || amount < 250) {
            ShowMessages.showErrorMessage("Minimum withdrawal amount is 250 rs.",activity);
        } else if (withdrawType == null || withdrawType.equals("")) {
            ShowMessages.showErrorMessage("Withdrawal type not found.",activity);
        } else {
            // The phone number only gates this method and is not placed in the request variables.
            // Only the token, the amount and the type are sent.
            MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
            myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
            myMatchesRequest.setWithdrawalAmount(amount);
            myMatchesRequest.setWithdrawType(withdrawType);
            GraphqlRequest graphqlRequest = new GraphqlRequest();
            graphqlRequest.setQuery(activity.getResources().getString(R.string.withdrawReq));
            graphqlRequest.setVariables(myMatchesRequest);
            new Gson();
            // Withdrawals go to the payments endpoint, the same one used by the status and cancel
            // requests.
            new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                @Override
                public void onResponse(final Data data) {
                    // A response without a withdrawalRequest object shows nothing and triggers no
                    // refresh, so the screen keeps its earlier status and balance.
                    if (data.getWithdrawalRequest() != null) {
                        ShowMessages.showSuccsessMessage(data.getWithdrawalRequest().getTransactionMessage(),activity);
                        // Both refreshes start one after the other without waiting for each other.
                        // The button label and the wallet totals can therefore update in either
                        // order.
                        getWithDrawalRequestStatus();
                        getWalletData();
                    }
                }

                @Override
                public void onError(String message) {
                    ShowMessages.showErrorMessage(message, activity);
                }
            });
        }

    }

    @Override
    public void getWithDrawalRequestStatus() {
        // Token-only query to the payments endpoint. The list it returns drives the label and size
        // of the withdraw button.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.withdrawal_request_status));
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(final Data data) {
               // A null list leaves the button untouched, while an empty list resets it. This
               // separates a response without the field from a user with no pending request.
               if(data.getGetWithdrawalRequestForUser() != null) {
                   // Only the first entry is used. Its amount and id go to the view, and the
                   // button switches to a cancel action with a 10-size font. Example: one pending
                   // request for 300 gives "CANCEL WITHDRAW" with that entry's amount and id.
                   if (data.getGetWithdrawalRequestForUser().size() > 0) {
                       userActivityViewInterface.setWithDrawalStatus("CANCEL WITHDRAW", data.getGetWithdrawalRequestForUser().get(0).getAmount(), data.getGetWithdrawalRequestForUser().get(0).getId());
                       userActivityViewInterface.setWithdrawTextSize(10);
                   } else {
                       // No pending request: the label goes back to "WITHDRAW" with empty amount
                       // and id strings and a 12-size font.
                       userActivityViewInterface.setWithDrawalStatus("WITHDRAW", "", "");
                       userActivityViewInterface.setWithdrawTextSize(12);
                   }
               }
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);
            }
        });
    }


    @Override
    public void getPanCardStatus() {
        // Variables hold only the token under "token", which matches the query's required $token.
        // State and country code are left out.
        final JSONObject js = new JSONObject();
        try {
            js.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject array = new JSONObject();
        try {
            // This selection adds userWinningsPending and kyc.tdsStatus, which the branching in
            // the response handler reads.
            array.put("query","query q ($token:String!,$state:String,$country_code:String) {\n" +
                    "    me(token:$token,state:$state,country_code:$country_code) {\n" +
                    "      _id\n" +
                    "      name\n" +
                    "      username\n" +
                    "      email\n" +
                    "      mobile\n" +
                    "      avatar\n" +
                    "      roles\n" +
                    "      userWinningsPending\n" +
                    "      facebookId\n" +
                    "      googleId\n" +
                    "      status\n" +
                    "      joinedBy\n" +
                    "      userTotalBonus\n" +
                    "      emailVerified\n" +
                    "      mobileVerified\n" +
                    "      userTotalDeposit\n" +
                    "      userTotalWinnings\n" +
                    "      walletTotal\n" +
                    "      createdAt\n" +
                    "      updatedAt\n" +
                    "      totalCount\n" +
                    "      kyc {\n" +
                    "        _id\n" +
                    "        userId\n" +
                    "        email\n" +
                    "        mobile\n" +
                    "        fullName\n" +
                    "        panNumber\n" +
                    "        panImage\n" +
                    "        dlNumber\n" +
                    "        dlImage\n" +
                    "        aadharNumber\n" +
                    "        aadharImage\n" +
                    "        dob\n" +
                    "      tdsStatus\n" +
                    "        accountNumber\n" +
                    "        ifscCode\n" +
                    "        accountName\n" +
                    "        bankName\n" +
                    "        bankImage\n" +
                    "        kyc1\n" +
                    "        kyc2\n" +
                    "        kyc3\n" +
                    "        kycStatus\n" +
                    "        kycMessage\n" +
                    "        panApproved\n" +
                    "        aadharApproved\n" +
                    "        dlApproved\n" +
                    "        bankApproved\n" +
                    "        createdAt\n" +
                    "        updatedAt\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            // The token object becomes "variables"; a JSONException during either put is printed
            // and the request is still posted.
            array.put("variables",js);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(array)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        try {
                            // The response type is written out in full because the imported Data
                            // type comes from another package. A response without a "data" key
                            // throws JSONException here, and the outer catch skips every view
                            // update.
                            fight.fan.com.fanfight.gameCenter.profile.model.Data data = gson.fromJson(response.getString("data"), fight.fan.com.fanfight.gameCenter.profile.model.Data.class);
                            Log.e("da", ": kyc status received");
                            // Returning here also skips the pending-winnings update at the end, so
                            // the view keeps whatever it showed before.
                            if (data == null || data.getMe() == null) {
                                return;
                            }
                            // First branch: an email that is not verified (null, or "false" in any
                            // case) marks KYC as "not submitted" and reports TDS as not required
                            // without looking at the kyc object.
                            if (data.getMe().getEmailVerified() == null || data.getMe().getEmailVerified().equalsIgnoreCase("false")) {
                                PreferenceManager.getFanFightManager().addString("KycStatus", "not submitted").save();
                                userActivityViewInterface.updateOverAllKycStatus();
                                userActivityViewInterface.onTdsNotRequired();
                            } else if (data.getMe().getKyc() == null || data.getMe().getKyc().getKycStatus() == null || data.getMe().getKyc().getKycStatus().isEmpty() || data.getMe().getKyc().getKycStatus().equals("null")) {
                                if (data.getMe().getUserWinningsPending() > 0) {
                                    PreferenceManager.getFanFightManager().addString("KycStatus", "not submitted").save();
                                    userActivityViewInterface.updateOverAllKycStatus();
                                    userActivityViewInterface.showPanStatus("upload");
                                } else {
                                    PreferenceManager.getFanFightManager().addString("KycStatus", "not submitted").save();
                                    userActivityViewInterface.updateOverAllKycStatus();
                                    userActivityViewInterface.onTdsNotRequired();
                                }

                            } else {
                                if (data.getMe().getKyc() == null) {
                                    userActivityViewInterface.onNoKycSubmitted();
                                } else if (data.getMe().getKyc().getKyc1() == null) {
                                    userActivityViewInterface.onKyc1NotCompleted();
                                } else {
                                    // With winnings pending, tdsStatus is matched exactly and with
                                    // case: "processing" and "approved" have their own callbacks.
                                    // null or any other value, such as "Approved", asks for a PAN
                                    // upload.
                                    if (data.getMe().getUserWinningsPending() > 0) {
                                        userActivityViewInterface.showPendingWinnings(data.getMe().getUserWinningsPending());
                                        if (data.getMe().getKyc().getTdsStatus() == null) {
                                            userActivityViewInterface.showPanStatus("upload");
                                        } else if (data.getMe().getKyc().getTdsStatus().equals("processing")) {
                                            userActivityViewInterface.onTdsProcessing(data.getMe().getKyc());
                                        } else if (data.getMe().getKyc().getTdsStatus().equals("approved")) {
                                            userActivityViewInterface.onTdsApproved(data.getMe().getKyc());
                                        } else {
                                            userActivityViewInterface.showPanStatus("upload");
                                        }

                                    } else if (data.getMe().getUserWinningsPending() == 0) {
                                        userActivityViewInterface.hidePendingWinnings();
                                        // A null tdsStatus throws NullPointerException on equals.
                                        // The catch at the end of this block handles it by
                                        // refreshing the overall status and reporting TDS as not
                                        // required.
                                        try {
                                            if (data.getMe().getKyc().getTdsStatus().equals("approved")) {
                                                userActivityViewInterface.updateOverAllKycStatus();
                                                userActivityViewInterface.onTdsApproved(data.getMe().getKyc());
                                            } else {
                                                // With no PAN approval flag, TDS is reported as not
                                                // required.
                                                if (data.getMe().getKyc().getPanApproved() == null) {
                                                    userActivityViewInterface.onTdsNotRequired();
                                                    userActivityViewInterface.updateOverAllKycStatus();
                                                } else {
                                                    try {
                                                        // Both flags must read "true", ignoring case, for
                                                        // the user to count as TDS-approved. A null Aadhaar
                                                        // flag throws, and the inner catch treats that as
                                                        // not required.
                                                        if (data.getMe().getKyc().getPanApproved().equalsIgnoreCase("true") && data.getMe().getKyc().getAadharApproved().equalsIgnoreCase("true")) {
                                                            userActivityViewInterface.updateOverAllKycStatus();
                                                            userActivityViewInterface.onTdsApproved(data.getMe().getKyc());
                                                        } else {
                                                            userActivityViewInterface.onTdsNotRequired();
                                                        }
                                                    } catch (NullPointerException e) {
                                                        userActivityViewInterface.updateOverAllKycStatus();
                                                        userActivityViewInterface.onTdsNotRequired();
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }
                                        } catch (NullPointerException e) {
                                            userActivityViewInterface.updateOverAllKycStatus();
                                            userActivityViewInterface.onTdsNotRequired();

                                        }
                                    }
                                    // Runs for every outcome where kyc1 is present, after the TDS
                                    // callbacks. The preference then holds the server's kycStatus
                                    // instead of "not submitted".
                                    PreferenceManager.getFanFightManager().addString("KycStatus", data.getMe().getKyc().getKycStatus()).save();
                                    userActivityViewInterface.updateOverAllKycStatus();
                                }
                            }

                            // Runs after every branch that passed the null guard. In the
                            // pending-winnings TDS path, showPendingWinnings is therefore called a
                            // second time with the same amount.
                            if (data.getMe().getUserWinningsPending() > 0) {
                                userActivityViewInterface.showPendingWinnings(data.getMe().getUserWinningsPending());
                            } else {
                                userActivityViewInterface.hidePendingWinnings();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are only logged; no KYC callback or message reaches the view.
                    @Override
                    public void onError(ANError error) {
                        // handle error
                        Log.d("Responce", error.toString());
                    }
                });
    }

    @Override
    public void uploadPanDetails(JSONObject map) {
        // The progress indicator is shown before the body is built. It is hidden on each exit
        // below: a body-building error, a GraphQL response or a network error.
        userActivityViewInterface.showProgress();
        final JSONObject js = new JSONObject();
        try {
            // All four variables are required (String!), so map must hold token, panNumber, dob
            // and panImage, or the server answers with errors.
            js.put("query","mutation q ($token: String!, $panNumber: String!, $dob: String!, $panImage: String!) {\n" +
                    "  updateUserPanDetails(token: $token, panNumber: $panNumber, dob: $dob, panImage: $panImage) {\n" +
                    "    name\n" +
                    "    username\n" +
                    "    email\n" +
                    "    mobile\n" +
                    "    avatar\n" +
                    "    roles\n" +
                    "    status\n" +
                    "    level\n" +
                    "    exp\n" +
                    "    emailVerified\n" +
                    "    mobileVerified\n" +
                    "    createdAt\n" +
                    "    updatedAt\n" +
                    "    state\n" +
                    "    dob\n" +
                    "  } \n" +
                    "}");
            js.put("variables",map);
        } catch (JSONException e) {
            // Progress is hidden here, but the request below is still posted, and its callback
            // hides progress again.
            userActivityViewInterface.hideProgress();
            e.printStackTrace();
        }
        // PAN details go to the KYC endpoint, not the user endpoint used by the status query.
        AndroidNetworking.post(ServerURL.URL_Kyc)
                .addJSONObjectBody(js)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        userActivityViewInterface.hideProgress();
                        try {

                            // Each entry in the GraphQL "errors" array is shown separately, so two
                            // errors call showPanUploadError twice. The PAN dialog stays open so
                            // the user can correct the input.
                            if (response.has("errors")) {
                                JSONArray array = new JSONArray(response.getString("errors"));
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                   userActivityViewInterface.showPanUploadError(object.getString("message"));
                                }
                            } else {
                                // With no errors, the connection is checked before the dialog
                                // closes and the status is fetched again. If there is no
                                // connection, the dialog stays open with a message, even though
                                // the upload already succeeded.
                                if (CheckNetwork.isInternetAvailable(activity)) {
                                    userActivityViewInterface.hidePanDialog();
                                    // Re-running the status query lets the view show the new TDS
                                    // and KYC state after the upload.
                                    getPanCardStatus();
                                } else {
                                    userActivityViewInterface.showPanUploadError("No internet connection detected.");
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        // Progress is hidden so the dialog stays usable, but the user sees no
                        // message for a network failure.
                        userActivityViewInterface.hideProgress();
                        // handle error
                        Log.d("Responce", error.toString());
                    }
                });
    }

    /**
     * Not part of the presenter interface. It is called after a withdrawal or a cancellation so
     * that balances reflect the change, and it fills the same setUserData view call as
     * getUserProfile.
     */
    public void getWalletData() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(final Data data) {
                userActivityViewInterface.setUserData(data.getMe());
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);
            }
        });
    }

    @Override
    public void cancelWithdrawal(String id) {
        // The id argument is sent as the transaction id (setTnxId).
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setTnxId(id);
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.cancel_withdral));
        graphqlRequest.setVariables(myMatchesRequest);
        String str = new Gson().toJson(graphqlRequest);
        // The refresh calls run on every response, even when the cancel result is null. Only the
        // analytics event and the success message depend on a non-null result.
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                if (data.getCancelUserWithdrawalRequest() != null) {
                    CleverTapEvents.withdrawCancel(activity);
                    ShowMessages.showSuccsessMessage(data.getCancelUserWithdrawalRequest().getDescription(),activity);
                }
                getWithDrawalRequestStatus();
                getWalletData();
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);
            }
        });
    }

    @Override
    public void getLastTransection() {
        // Token-only request with the transections query to the user endpoint; failures appear as
        // an error message.
        final MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.transections));
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(final Data data) {
                new Gson().toJson(data);
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);
            }
        });
    }

    //Amazon S3 server upload listner
    public class UploadListener implements TransferListener {
        @Override
        public void onError(int id, Exception e) {
        }

        /**
         * Logs once per progress callback without the byte counts, so a large upload produces many
         * identical lines.
         */
        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            Log.e("Image onProgressChanged", ": ");
        }

        @Override
        public void onStateChanged(int id, TransferState newState) {
            // Completion is detected by comparing the state's name with "COMPLETED". Other states,
            // such as a failure, produce no log here.
            if (newState.toString().equals("COMPLETED")) {
                Log.e("Image uploaded", ": ");
            }
        }
    }

    //Uploads a file to the Amazon S3 bucket
    private void beginUpload(String filePath, AmazonS3Client amazonS3Client, String type) {
        // A null path shows a message and stops before any TransferUtility is created.
        if (filePath == null) {
            ShowMessages.showErrorMessage("Could not find the filepath of the selected file",activity);
            return;
        }
        File file = new File(filePath);
        TransferUtility transferUtility = null;
        // The activity is the Context for TransferUtility, and amazonS3Client supplies the
        // credentials and region for the upload.
        transferUtility = new TransferUtility(amazonS3Client, activity);
        // The object key is type + "/PAN_" + 20 random letters; for type "pan" that gives
        // "pan/PAN_" followed by 20 lowercase letters. The object is stored with a private access
        // control list in the named bucket.
        TransferObserver observer = transferUtility.upload("fanfightapp", type + "/PAN_" + random(), new File(filePath), CannedAccessControlList.Private);

        // The listener is attached right after upload returns the observer; state changes reported
        // before that point are not delivered to it.
        observer.setTransferListener(new UploadListener());
    }

    //Amazon s3 random path
    public String random() {
        // SecureRandom makes each generated key hard to predict.
        SecureRandom generator = new SecureRandom();
        StringBuilder randomStringBuilder = new StringBuilder();
        char tempChar;
        String CHAR_LIST = "abcdefghijklmnopqrstuvwxyz";
        // Each of the 20 rounds picks an index from 0 to 25 uniformly, giving 26^20 possible keys.
        // Repeated keys are unlikely but not ruled out, and nothing checks the bucket for an
        // existing object.
        for (int i = 0; i < 20; i++) {
            // The array is rebuilt from the string each round; its length stays 26, so nextInt
            // never returns an index past the end.
            tempChar = CHAR_LIST.toCharArray()[generator.nextInt(CHAR_LIST.toCharArray().length)];
            randomStringBuilder.append(tempChar);
        }
        return randomStringBuilder.toString();
    }
}
