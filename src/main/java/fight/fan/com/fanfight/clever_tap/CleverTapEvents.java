/*
 * Reports user profile attributes and named analytics events to the CleverTap SDK. Most methods
 * build a HashMap of properties, add "app_type" = "lite", and pass it to
 * MyApplication.clevertapDefaultInstance through pushProfile or pushEvent. Many of them also fetch
 * a second handle with CleverTapAPI.getInstance(context) to read the device's CleverTap ID or UTM
 * details. updateUserProfile is the one network path: it posts a GraphQL query to
 * ServerURL.URL_User and, when the answer arrives, logs the user in with onUserLogin. The static
 * TYPE field is shared state: singnUpSuccess writes it and updateUserProfile's callback reads it,
 * so the registration source is attached only if a successful signup was recorded earlier in the
 * same process.
 */
package fight.fan.com.fanfight.clever_tap;

import android.content.Context;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members, so callers never need an instance; TYPE is its only mutable state.
 */
public class CleverTapEvents {

    /**
     * Signup type from the most recent singnUpSuccess call; while it stays null, updateUserProfile
     * adds no registered_from, source or campaign keys to the profile. In this class only
     * singnUpSuccess assigns it, and nothing here resets it.
     */
    public static String TYPE = null;

    /**
     * Builds a GraphQL request for the signed-in user's record, posts it asynchronously and
     * returns at once; the CleverTap login happens later, inside onResponse. If the JSON body
     * cannot be built, the exception is printed and the request is still sent with whatever parts
     * were filled in.
     */
    public static void updateUserProfile() {
        JSONObject json = new JSONObject();
        try {
            // GraphQL variables object; its keys must match the $token, $state and $country_code
            // names declared in the query text.
            JSONObject jsonVer = new JSONObject();
            try {
                // Uses the stored user token, or an empty string when none is saved, so the
                // request is still made before login.
                jsonVer.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), ""));
                // state and country_code are always sent as empty strings, never taken from stored
                // data.
                jsonVer.put("state", "");
                jsonVer.put("country_code", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Selects the "me" record with identity, wallet totals, withdrawal access and a nested
            // kyc object; onResponse reads only part of these fields, but it needs every one it
            // reads, because a missing key makes getString throw.
            String jsonQuery = "query q ($token:String!,$state:String,$country_code:String) {\n" +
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
                    "      onesignalID" +
                    "      code\n" +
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
                    "  }";
            // Standard GraphQL-over-HTTP body shape: {"query": text, "variables": object}.
            json.put("query", jsonQuery);
            json.put("variables", jsonVer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted with IMMEDIATE priority under the tag "test", which AndroidNetworking can use to
        // cancel it; the result comes back through the listener below.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(json)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    // Runs when the server replies; any missing or mistyped key in the chain below
                    // throws JSONException, which is printed, and then neither onUserLogin nor the
                    // isProfileUpdated flag happens.
                    @Override
                    public void onResponse(JSONObject response) {
                        // Collects the profile properties that onUserLogin sends as one map.
                        HashMap<String, Object> profileUpdate = new HashMap<>();
                        try {

                            JSONObject userdata = new JSONObject(response.getString("data"));

                            JSONObject me = new JSONObject(userdata.toString());

                            // The user record is also taken as text and reparsed; if "me" is JSON
                            // null, its text is "null", which cannot be parsed as an object, so a
                            // JSONException ends the handler.
                            String userKey = me.getString("me");
                            JSONObject userJEKey = new JSONObject(userKey);


                            // Android's getString turns a JSON null into the text "null", so this
                            // test sends the real status only when it is non-empty and not that
                            // text. Example: kycStatus "pending" is sent as is, while null or ""
                            // falls to the else branch. If "kyc" itself is missing or null,
                            // getJSONObject throws before this point.
                            if (userJEKey.getJSONObject("kyc").getString("kycStatus") != null && !userJEKey.getJSONObject("kyc").getString("kycStatus").isEmpty() && !userJEKey.getJSONObject("kyc").getString("kycStatus").equals("null")) {

                                profileUpdate.put("kyc", userJEKey.getJSONObject("kyc").getString("kycStatus") + "");

                            } else {
                                // Stores "not submitted" under the preference key "KycStatus" only
                                // in this fallback case; a real status is not written to
                                // preferences here.
                                PreferenceManager.getFanFightManager().addString("KycStatus", "not submitted").save();
                                profileUpdate.put("kyc", "not submitted");
                            }

                            // Identity, Photo, Phone and Name are CleverTap's standard profile
                            // keys; Identity is the value onUserLogin uses to match this device to
                            // a user profile.
                            profileUpdate.put("Identity", userJEKey.getString("_id"));
                            profileUpdate.put("Photo", userJEKey.getString("avatar"));
                            profileUpdate.put("email", userJEKey.getString("email"));
                            profileUpdate.put("emailVerified", userJEKey.getString("emailVerified"));
                            profileUpdate.put("facebookId", userJEKey.getString("facebookId"));
                            profileUpdate.put("googleId", userJEKey.getString("googleId"));
                            profileUpdate.put("Phone", userJEKey.getString("mobile"));
                            profileUpdate.put("Name", userJEKey.getString("name"));
                            profileUpdate.put("onesignalID", userJEKey.getString("onesignalID"));
                            profileUpdate.put("status", userJEKey.getString("status"));
                            // Every value is read with getString, so numbers arrive as text, for
                            // example a walletTotal of 150.5 becomes "150.5", and JSON nulls
                            // become "null".
                            profileUpdate.put("userTotalWinnings", userJEKey.getString("userTotalWinnings"));
                            profileUpdate.put("userTotalDeposit", userJEKey.getString("userTotalDeposit"));
                            profileUpdate.put("userTotalBonus", userJEKey.getString("userTotalBonus"));
                            profileUpdate.put("walletTotal", userJEKey.getString("walletTotal"));
                            // Marks the profile as coming from the lite app type, like most
                            // payloads in this class.
                            profileUpdate.put("app_type","lite");
                            // for pushing campaign
                            if (TYPE != null) {
                                profileUpdate.put("registered_from", TYPE);

                                try {
                                    // Each key is put as soon as its own call succeeds, so if
                                    // source is found but the campaign lookup throws, source stays
                                    // in the map and campaign is left out.
                                    profileUpdate.put("source", CleverTapAPI.getInstance(MyApplication.getAppContext()).getUTMDetails().getSource());
                                    profileUpdate.put("campaign", CleverTapAPI.getInstance(MyApplication.getAppContext()).getUTMDetails().getCampaign());
                                } catch (CleverTapMetaDataNotFoundException e) {
                                    e.printStackTrace();
                                } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
                                    cleverTapPermissionsNotSatisfied.printStackTrace();
                                } catch (NullPointerException ex) {
                                    ex.printStackTrace();
                                }
                            }

                            // Sends the whole map at once through onUserLogin, so the properties
                            // are attached to the profile identified by "Identity" and not pushed
                            // as a plain profile update.
                            MyApplication.clevertapDefaultInstance.onUserLogin(profileUpdate);

                            // Set only after onUserLogin returns without a JSONException; on any
                            // parse failure the flag keeps its earlier value.
                            PreferenceManager.getFanFightManager().addBoolean("isProfileUpdated", true).save();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed request is only logged; nothing is retried, and the profile and
                        // the isProfileUpdated flag stay unchanged.
                        Log.d("Responce", anError.toString());
                    }
                });
    }

    /**
     * Sets the wallet_list and card_list profile properties from text the caller has already
     * formatted; addCash calls this right after its add_cash event.
     */
    public static void pushTransectionDetails(String walletName, String cardName) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("wallet_list", walletName);
        profileUpdate.put("card_list", cardName);
        profileUpdate.put("app_type","lite");

        // pushProfile updates only the keys in this map on the current profile.
        MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
    }


    /**
     * Sets the referral_count property to the given number, for example 3, as an integer value.
     */
    public static void pushReferalCount(int count) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("referral_count", count);
        profileUpdate.put("app_type","lite");

        MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
    }

    /**
     * Sends four counters as integer profile properties in one update, so they change together.
     */
    public static void pushUSerStat(int contests, int seriesJoined, int teamsCreated, int wins) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("contests", contests);
        profileUpdate.put("series_joined", seriesJoined);
        profileUpdate.put("teams_created", teamsCreated);
        profileUpdate.put("wins", wins);
        profileUpdate.put("app_type","lite");

        MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
    }


    /**
     * Parses a "yyyy-MM-dd" date and stores it as a Date profile property. Example: "1995-07-14"
     * becomes midnight of that day in the device's time zone.
     */
    public static void pushDob(String date) {
        HashMap<String, Object> profileUpdate = new HashMap<>();

        // SimpleDateFormat is lenient by default, so out-of-range parts roll over: "1995-13-01"
        // parses as 1996-01-01 rather than failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateObj;
        try {
            // parse reads from the start of the text and ignores anything after a full match, so
            // "1995-07-14T10:00" also works; text that does not start with a date throws
            // ParseException.
            dateObj = dateFormat.parse(date);
            profileUpdate.put("dob", dateObj);
            profileUpdate.put("app_type","lite");

            MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
        } catch (ParseException e) {
            // On a bad date nothing is pushed; the exception is only printed.
            e.printStackTrace();
        }
    }


    /**
     * Records campaign attribution from the SDK's UTM details together with the caller's
     * registration source, as one profile update.
     */
    public static void pushCampain(Context context, String registeredFrom) {
        try {
            HashMap<String, Object> profileUpdate = new HashMap<>();
            // getInstance declares the two checked CleverTap exceptions caught below; if either is
            // thrown, nothing is pushed.
            profileUpdate.put("source", CleverTapAPI.getInstance(context).getUTMDetails().getSource());
            profileUpdate.put("campaign", CleverTapAPI.getInstance(context).getUTMDetails().getCampaign());
            profileUpdate.put("registered_from", registeredFrom);
            // This payload holds only source, campaign and registered_from; it carries no app_type
            // key.
            MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }

    }

    /**
     * Updates just the standard "Name" profile key along with app_type.
     */
    public static void pushName(String name) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Name", name);
        profileUpdate.put("app_type","lite");

        MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
    }

    /**
     * Pushes a "Product viewed" event whose properties are fixed constants plus the current time
     * as a Date.
     */
    public static void testEvent() {
        HashMap<String, Object> prodViewedAction = new HashMap<>();
        prodViewedAction.put("Product Name", "Casio Chronograph Watch");
        prodViewedAction.put("Category", "Mens Accessories");
        prodViewedAction.put("Price", 59.99);
        prodViewedAction.put("Date", new Date());
        MyApplication.clevertapDefaultInstance.pushEvent("Product viewed", prodViewedAction);
    }

    /**
     * Records an app_open event tagged with this device's CleverTap ID and the device_type value
     * "Android_App".
     */
    public static void appOpen(Context context) {
        try {
            // getInstance is where the two checked CleverTap exceptions can come from; when one is
            // thrown, the event below is skipped and only a trace is printed.
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<>();
            // The ID is read through getInstance(context), but the event is pushed through the
            // shared default instance.
            prodViewedAction.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            prodViewedAction.put("device_type", "Android_App");
            prodViewedAction.put("app_type","lite");
            // Event names and property keys are fixed strings; whatever reads these events must
            // use the same spelling.
            MyApplication.clevertapDefaultInstance.pushEvent("app_open", prodViewedAction);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }

    }

    /**
     * Records that the referral-code option was tapped, with "clicked" always "yes".
     */
    public static void refferalClick(Context context) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> referralClick = new HashMap<>();
            referralClick.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            referralClick.put("clicked", "yes");
            referralClick.put("app_type","lite");
            // Pushed only after the CleverTap ID lookup succeeded; an exception from getInstance
            // skips it.
            MyApplication.clevertapDefaultInstance.pushEvent("click_referralcode", referralClick);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }

    }

    /**
     * Needs no Context and reads no ID; it pushes through the default instance with "join" =
     * "yes".
     */
    public static void spalshScreenJoin() {
        HashMap<String, Object> event = new HashMap<>();
        event.put("join", "yes");
        event.put("app_type","lite");
        MyApplication.clevertapDefaultInstance.pushEvent("splash_screen_join", event);
    }

    /**
     * Records a banner tap with the banner's ID, sport, match feed and the bannerTag text as
     * banner_type.
     */
    public static void bannerClick(String bannerID, String sport_type, String matchFeedId, Context context, String bannerTag) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("banner_id", bannerID);
            event.put("sport_type", sport_type);
            event.put("matchFeed_id", matchFeedId);
            event.put("banner_type", bannerTag);
            event.put("app_type","lite");
            // user_id comes from the stored "userID" preference, or an empty string when none is
            // stored, not from a parameter.
            event.put("user_id",PreferenceManager.getFanFightManager().getString("userID",""));

            MyApplication.clevertapDefaultInstance.pushEvent("banner_click", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }
    }

    /**
     * Records a match tap; unlike the pool and contest events, user_id and sport_type come from
     * the parameters rather than from preferences.
     */
    public static void matchClick(String user_id, String competition_id, String matchFeedId, String fantasy_type, Date
            match_start_time, Context context, String matchTeamHomeName, String matchTeamAwayName, String sprot_type) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", user_id);
            event.put("competition_id", competition_id);
            event.put("matchFeed_id", matchFeedId);
            event.put("match_type", fantasy_type);
            // The start time is stored as a Date object, not as text, so it keeps its date type in
            // the event.
            event.put("match_start_time", match_start_time);
            event.put("match_home_team", matchTeamHomeName);
            event.put("match_away_team", matchTeamAwayName);
            event.put("sport_type", sprot_type);
            event.put("app_type","lite");

            MyApplication.clevertapDefaultInstance.pushEvent("match_click", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }
    }


    /**
     * Records a tap on joining a pool; the entry fee, teams, category and free-entry flag all come
     * from the caller.
     */
    public static void poolJoinClick(String user_id, String competition_id, String matchFeedId, String fantasy_type, Date
            match_start_time, String short_pool_type, Date lastJoinDate, int joinFees,
                                     Context context, String matchTeamHomeName, String matchTeamAwayName, String category_type, String is_free) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", user_id);
            event.put("competition_id", competition_id);
            event.put("matchFeed_id", matchFeedId);
            event.put("match_type", fantasy_type);
            event.put("match_start_time", match_start_time);
            event.put("pool_type", short_pool_type);
            // entry_fee is kept as an int, for example 25, so it goes out as a number rather than
            // text.
            event.put("entry_fee", joinFees);
            event.put("match_home_team", matchTeamHomeName);
            event.put("match_away_team", matchTeamAwayName);
            event.put("category_type", category_type);
            // free_entry is sent as the caller's text unchanged.
            event.put("free_entry", is_free);
            event.put("app_type","lite");
            // sport_type is the stored sport selection under PreferenceKeys.getSporttype(); when
            // none is stored the default is null, and the map keeps a null value for that key.
            event.put("sport_type",PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null));

            MyApplication.clevertapDefaultInstance.pushEvent("pool_join_click", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Same payload as poolJoinClick plus team_type, pushed as "join_with_team" when a team is
     * picked for a contest.
     */
    public static void joinWithTeamClick(String user_id, String competition_id, String matchFeedId, String fantasy_type, Date
            match_start_time, String short_pool_type, Date lastJoinDate,
                                         int joinFees, Context context, String matchTeamHomeName, String matchTeamAwayName, String poolnName, String categoryType, String is_free) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", user_id);
            event.put("competition_id", competition_id);
            event.put("matchFeed_id", matchFeedId);
            event.put("match_type", fantasy_type);
            event.put("match_start_time", match_start_time);
            event.put("pool_type", short_pool_type);
            event.put("entry_fee", joinFees);
            event.put("match_home_team", matchTeamHomeName);
            event.put("match_away_team", matchTeamAwayName);
            // team_type takes the poolnName argument.
            event.put("team_type", poolnName);
            event.put("category_type", categoryType);
            event.put("free_entry", is_free);
            event.put("app_type","lite");
            event.put("sport_type",PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null));
            MyApplication.clevertapDefaultInstance.pushEvent("join_with_team", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Records a successful contest join; upcomingMatch must be non-null, because its team names
     * and free-entry flag are read here and a NullPointerException is not caught.
     */
    public static void joinContestSuccess(String competition_id, String matchFeedId, String fantasy_type, Date
            match_start_time, String short_pool_type, Date lastJoinDate,
                                          int joinFees, String poolName, String is_free, String categoryName, Context context, CricGetUpcomingMatch upcomingMatch, String olnoPoolType) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            // Uses the stored user ID, or an empty string when none is stored.
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            event.put("competition_id", competition_id);
            event.put("matchFeed_id", matchFeedId);
            event.put("match_type", fantasy_type);
            event.put("match_start_time", match_start_time);
            event.put("pool_type", short_pool_type);
            event.put("entry_fee", joinFees);
            event.put("pool_id", poolName);
            event.put("successful", "success");
            // Team names are the short forms from the match object, not full names.
            event.put("match_home_team", upcomingMatch.getMatchTeamHomeShort());
            event.put("match_away_team", upcomingMatch.getMatchTeamAwayShort());
            event.put("category_type", olnoPoolType);
            // free_entry is the match's own isFreeEntry value turned into text, such as "true",
            // rather than the is_free argument; category_type takes the final olnoPoolType
            // argument.
            event.put("free_entry", String.valueOf(upcomingMatch.isFreeEntry()));
            event.put("app_type","lite");
            event.put("sport_type",PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null));
            MyApplication.clevertapDefaultInstance.pushEvent("join_contest_success", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Same payload shape as joinContestSuccess, but with the caller's failure message under
     * "failure" instead of the fixed "successful" flag; upcomingMatch must also be non-null here.
     */
    public static void joinContestFailure(String competition_id, String matchFeedId, String fantasy_type, Date
            match_start_time, String short_pool_type, Date lastJoinDate,
                                          int joinFees, String poolName, String is_free, String message, Context context, CricGetUpcomingMatch upcomingMatch, String olpoType) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            event.put("competition_id", competition_id);
            event.put("matchFeed_id", matchFeedId);
            event.put("match_type", fantasy_type);
            event.put("match_start_time", match_start_time);
            event.put("pool_type", short_pool_type);
            event.put("entry_fee", joinFees);
            event.put("pool_id", poolName);
            event.put("match_home_team", upcomingMatch.getMatchTeamHomeShort());
            event.put("match_away_team", upcomingMatch.getMatchTeamAwayShort());
            // The message is sent as given; a null message leaves a null value under "failure".
            event.put("failure", message);
            event.put("category_type", olpoType);
            event.put("free_entry", String.valueOf(upcomingMatch.isFreeEntry()));
            event.put("app_type","lite");
            event.put("sport_type",PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null));
            MyApplication.clevertapDefaultInstance.pushEvent("join_contest_failure", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }
    }


    /**
     * Records a saved team under "save_team"; carries pool and match details but no entry fee or
     * free-entry flag.
     */
    public static void saveTeam(String competition_id, String matchFeedId, String fantasy_type, Date
            match_start_time, String short_pool_type, Date lastJoinDate,
                                int joinFees, String poolName, String is_free, String message, Context context, CricGetUpcomingMatch upcomingMatch, String olpoType) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            event.put("competition_id", competition_id);
            event.put("matchFeed_id", matchFeedId);
            event.put("match_type", fantasy_type);
            event.put("match_start_time", match_start_time);
            event.put("pool_type", short_pool_type);
            event.put("pool_id", poolName);
            event.put("category_type", olpoType);
            event.put("match_home_team", upcomingMatch.getMatchTeamHomeShort());
            event.put("match_away_team", upcomingMatch.getMatchTeamAwayShort());
            event.put("app_type","lite");
            event.put("sport_type",PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null));
            MyApplication.clevertapDefaultInstance.pushEvent("save_team", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }
    }


    /**
     * Pushes its details under the event name "join_contest_status", not under a save-team name,
     * along with the competition name.
     */
    public static void saveTeamEvent(String competition_id, String matchFeedId, String fantasy_type, Date
            match_start_time, String competition_name, Context context) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            event.put("competition_id", competition_id);
            event.put("matchFeed_id", matchFeedId);
            event.put("match_type", fantasy_type);
            event.put("match_start_time", match_start_time);
            event.put("competition_name", competition_name);
            event.put("app_type","lite");
            // This payload has no sport_type key, unlike save_team.
            MyApplication.clevertapDefaultInstance.pushEvent("join_contest_status", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }


    }


    /**
     * Records an add-cash attempt, then updates the wallet_list and card_list profile properties
     * through pushTransectionDetails. walletList must be non-null, because its toString is called
     * and a NullPointerException is not caught.
     */
    public static void addCash(String amount, String couponId, String couponName, int pgCount, int extraCount, int spCount, List<String> walletList, String cardNumber, Context context) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            // The amount text is parsed to a double, for example "250" becomes 250.0. Text such as
            // "abc" throws NumberFormatException, which is caught, so neither the event nor the
            // profile update is sent.
            event.put("amount", Double.parseDouble(amount));
            event.put("coupon_name", couponName);
            event.put("coupon_id", couponId);
            event.put("coupon_count", pgCount);
            event.put("saved_card_count", extraCount);
            // A list's toString gives bracketed, comma-separated text, for example [a, b] becomes
            // "[a, b]"; the same text goes to the profile on the next step.
            event.put("wallet_list", walletList.toString());
            event.put("app_type","lite");
            event.put("card_list", cardNumber);
            MyApplication.clevertapDefaultInstance.pushEvent("add_cash", event);
            // Runs only after the event was pushed, so the profile properties change only when
            // add_cash was recorded.
            pushTransectionDetails(walletList.toString(), cardNumber);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException nex) {
            nex.printStackTrace();
        }
    }


    /**
     * Lighter add-cash event with only the amount and coupon details, pushed as "add_cash_lite".
     */
    public static void addCashLiteApp(String amount, String couponId, String couponName, Context context) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            // As in addCash, a non-numeric amount throws NumberFormatException, which is caught,
            // and the event is skipped; a null amount throws NullPointerException instead, which
            // is not caught.
            event.put("amount", Double.parseDouble(amount));
            event.put("coupon_name", couponName);
            event.put("coupon_id", couponId);
            event.put("app_type","lite");
            MyApplication.clevertapDefaultInstance.pushEvent("add_cash_lite", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException nex) {
            nex.printStackTrace();
        }
    }


    /**
     * Records a successful payment tap; only paymentSuccess goes into the event, as
     * successful_payment.
     */
    public static void paymentClickSuccess(String paymentSuccess, String paymentFailure, String amount, String paymentMode, Context context) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            // Here amount stays text, unlike the add-cash events, which parse it to a number.
            event.put("amount", amount);
            event.put("successful_payment", paymentSuccess);
            event.put("payment_mode", paymentMode);
            event.put("app_type","lite");
            MyApplication.clevertapDefaultInstance.pushEvent("payment_click_success", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException nex) {
            nex.printStackTrace();
        }
    }


    /**
     * Mirror of paymentClickSuccess that sends paymentFailure under failed_payment, as the event
     * "payment_click_failure".
     */
    public static void paymentClickFailure(String paymentSuccess, String paymentFailure, String amount, String paymentMode, Context context) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            event.put("amount", amount);
            event.put("failed_payment", paymentFailure);
            event.put("payment_mode", paymentMode);
            event.put("app_type","lite");
            MyApplication.clevertapDefaultInstance.pushEvent("payment_click_failure", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException nex) {
            nex.printStackTrace();
        }
    }


    /**
     * Records a tap on the withdraw cancel option, with "clicked" always "yes".
     */
    public static void withdrawCancel(Context context) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            event.put("clicked", "yes");
            event.put("app_type","lite");
            MyApplication.clevertapDefaultInstance.pushEvent("withdraw_cancel", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException nex) {
            nex.printStackTrace();
        }

    }


    /**
     * Same payload as withdrawCancel, pushed under "withdraw_got_it".
     */
    public static void withdrawGotiT(Context context) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            event.put("clicked", "yes");
            event.put("app_type","lite");
            MyApplication.clevertapDefaultInstance.pushEvent("withdraw_got_it", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException nex) {
            nex.printStackTrace();
        }
    }


    /**
     * Records a refer-and-earn share, with the chosen channel under invite_channels.
     */
    public static void referEarn(Context context, String referChannel) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            event.put("invite_channels", referChannel);
            event.put("app_type","lite");
            MyApplication.clevertapDefaultInstance.pushEvent("refer_earn", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException nex) {
            nex.printStackTrace();
        }
    }

    /**
     * Records a logout for the stored user ID; call it before that ID is cleared, or the event
     * carries an empty user_id.
     */
    public static void logoutEvent(Context context) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            // This event's device_type is "Android App" with a space, while app_open sends
            // "Android_App".
            event.put("device_type", "Android App");
            event.put("app_type","lite");
            MyApplication.clevertapDefaultInstance.pushEvent("logout", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException nex) {
            nex.printStackTrace();
        }

    }


    /**
     * Records the start of a signup with the entered email, mobile number and referral code; type
     * holds type1.
     */
    public static void singnUp(String enterEmail, String enterMobileNo, String invitecode, String medium, String source, String campaign, String type1, String type2, Context context) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("enter_email", enterEmail);
            event.put("enter_mobile_no", enterMobileNo);
            event.put("referral", invitecode);
            // medium, source and campaign are read fresh from the SDK's UTM details on each call.
            event.put("medium", CleverTapAPI.getInstance(context).getUTMDetails().getMedium());
            event.put("source", CleverTapAPI.getInstance(context).getUTMDetails().getSource());
            event.put("campaign", CleverTapAPI.getInstance(context).getUTMDetails().getCampaign());
            event.put("type", type1);
            event.put("app_type","lite");
            MyApplication.clevertapDefaultInstance.pushEvent("signup_join", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException nex) {
            nex.printStackTrace();
        }

    }


    /**
     * Records a completed signup with the same fields as singnUp plus the stored user ID, and
     * stores type1 in TYPE for later use.
     */
    public static void singnUpSuccess(String enterEmail, String enterMobileNo, String invitecode, String medium, String source, String campaign, String type1, String type2, Context context) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            event.put("enter_email", enterEmail);
            event.put("enter_mobile_no", enterMobileNo);
            event.put("referral", invitecode);
            event.put("medium", CleverTapAPI.getInstance(context).getUTMDetails().getMedium());
            event.put("source", CleverTapAPI.getInstance(context).getUTMDetails().getSource());
            event.put("campaign", CleverTapAPI.getInstance(context).getUTMDetails().getCampaign());
            event.put("type", type1);
            event.put("app_type","lite");
            // Assigned before pushEvent, so a later updateUserProfile response adds
            // registered_from and UTM data to the profile, provided getInstance did not throw
            // above.
            TYPE = type1;
            MyApplication.clevertapDefaultInstance.pushEvent("signup_join_success", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException nex) {
            nex.printStackTrace();
        }
    }


    /**
     * Reports an upcoming-match list problem: the error text, the match count and two forms of the
     * device time.
     */
    public static void zeromatchError(String error, int data, Context context, String time, long time2) {
        try {
            CleverTapAPI clevertAPI = CleverTapAPI.getInstance(context);
            String cleverTapId = clevertAPI.getCleverTapID();
            HashMap<String, Object> event = new HashMap<>();
            event.put("clevertap_id", CleverTapAPI.getInstance(context).getCleverTapID());
            event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            event.put("data",error);
            event.put("upcomingMatchesCount",data);
            event.put("converted_Date",time);
            event.put("app_type","lite");
            // The millisecond time is sent as text, for example 1234 becomes "1234", while
            // converted_Date is the caller's own text unchanged.
            event.put("user_sytem_time_in_milli",String.valueOf(time2));

            MyApplication.clevertapDefaultInstance.pushEvent("zero_matches_error", event);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        } catch (NumberFormatException nex) {
            nex.printStackTrace();
        }
    }


}
