/*
 * Handles a tapped push notification delivered through OneSignal. It saves the notification's
 * Android id, and when the notification carries extra data it starts MainActivity and routes on
 * the data's "type" value. Most routes wait 3000 ms. Then, if a user token is stored, they switch
 * MainActivity's tab or ask the static UpcomingMatchListPresenter for match details. REFER and KYC
 * open their screens at once. For the same 3000 ms window it raises
 * SplaseActivity.checkNotificationClick. The Activity given to the constructor supplies the
 * preferences and starts most screens.
 */
package fight.fan.com.fanfight.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenter;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    Activity activity;
    /**
     * Static and never assigned in this class; the MATCH and MATCH&POOL runnables call it 3000 ms
     * after the tap, so it must be set by then.
     */
    public static UpcomingMatchListPresenter upcomingMatchListPresenter;
    Context context;
    SharedPreferences prefs;

    /**
     * Read from preferences for each opened notification; the delayed runnables read this field
     * when they fire, not a copy taken when they were posted.
     */
    String UserToken;

    /**
     * Reused by the REFER and KYC branches to hold the screen being opened.
     */
    Intent targetIntent;

    /**
     * activity is needed for getSharedPreferences and most startActivity calls; context is used
     * only to build the DEFAULT branch's intent.
     */
    public NotificationOpenedHandler(Activity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;


    }


    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // Saves the tapped notification's Android id as text under "notiID", replacing the
        // previous value; commit writes it synchronously before any routing.
        prefs = activity.getSharedPreferences("last_notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("notiID", String.valueOf(result.notification.androidNotificationId));
        editor.commit();

        OSNotificationAction.ActionType actionType = result.action.type;
        // additionalData is the custom JSON sent with the notification; when it is null, nothing
        // is started and only the action logging at the end runs.
        JSONObject data = result.notification.payload.additionalData;
        String customKey;

        if (data != null) {
            // The static flag stays true for 3000 ms after the tap and is then reset by the posted
            // runnable.
            SplaseActivity.checkNotificationClick = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SplaseActivity.checkNotificationClick = false;
                }
            }, 3000);

            // Started for every notification that has data, before any routing, whether or not a
            // user is signed in.
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);

            try {
                // getString throws when "type" is missing, so the key becomes null and the else
                // branch below opens tab 0 after the delay.
                customKey = data.getString("type");
            } catch (JSONException e) {
                customKey = null;
                e.printStackTrace();
            }
            Log.e("OneSignalExample", "customkey set with value: " + customKey);
            UserToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
            // Here a user counts as signed in when the token is neither null nor empty; every
            // branch checks this before acting.
            if (customKey != null) {
                switch (customKey) {
                    // Starts MainActivity a second time, right after the launch above, built from
                    // the Context instead of the Activity.
                    case "DEFAULT":
                        if (UserToken != null && !UserToken.equals("")) {

                            Intent intent2 = new Intent(context, MainActivity.class);
                            activity.startActivity(intent2);
                        }
                        break;

                    // Tab numbers used by the delayed branches: PROFILE opens 3; BONUS, COUPON and
                    // DEPOSIT open 2; any other type, or none, opens 0. Each switch happens 3000
                    // ms after the tap.
                    case "PROFILE":

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (UserToken != null && !UserToken.equals("")) {
                                    MainActivity.onTabChange(3);
                                }
                            }
                        }, 3000);

                        break;

                    case "BONUS":
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (UserToken != null && !UserToken.equals("")) {
                                    MainActivity.onTabChange(2);
                                }
                            }
                        }, 3000);
                        break;

                    case "COUPON":
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (UserToken != null && !UserToken.equals("")) {
                                    MainActivity.onTabChange(2);
                                }
                            }
                        }, 3000);
                        break;

                    case "DEPOSIT":
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (UserToken != null && !UserToken.equals("")) {
                                    MainActivity.onTabChange(2);
                                }
                            }
                        }, 3000);
                        break;

                    // REFER and KYC start their screens at once, with no 3000 ms delay, straight
                    // after the MainActivity launch.
                    case "REFER":
                        if (UserToken != null && !UserToken.equals("")) {

                            targetIntent = new Intent(activity, ReferAFriendActivity.class);
                            activity.startActivity(targetIntent);
                        }
                        break;

                    case "KYC":
                        if (UserToken != null && !UserToken.equals("")) {
                            targetIntent = new Intent(activity, KYCActivity.class);
                            activity.startActivity(targetIntent);
                        }
                        break;

                    // optString returns null when a key is absent. sportType must be exactly
                    // "cricket" or "football"; any other value posts no runnable, so only the
                    // MainActivity launch happens. The sport is saved to preferences before the
                    // presenter call, and matchFeedID and poolID are passed on as read.
                    case "MATCH&POOL": {

                        final String sportType = data.optString("sportType", null);
                        final String matchFeedID = data.optString("matchFeedID", null);

                        final String poolID = data.optString("poolID", null);
                        if ("cricket".equals(sportType)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (UserToken != null && !UserToken.equals("")) {

                                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "cricket").save();
                                        upcomingMatchListPresenter.getMatchDetailsForID(matchFeedID, "cricket", poolID);
                                    }

                                }
                            }, 3000);
                        }

                        if ("football".equals(sportType)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (UserToken != null && !UserToken.equals("")) {
                                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "football").save();
                                        upcomingMatchListPresenter.getMatchDetailsForID(matchFeedID, "football", poolID);
                                    }
                                }
                            }, 3000);
                        }


                        break;
                    }

                    // Same sport rules as MATCH&POOL but with no pool id; both sports call
                    // getCricketForID, with the sport as its second argument.
                    case "MATCH": {

                        final String sportType = data.optString("sportType", null);
                        final String matchFeedID = data.optString("matchFeedID", null);
                        if ("cricket".equals(sportType)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (UserToken != null && !UserToken.equals("")) {
                                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "cricket").save();
                                        upcomingMatchListPresenter.getCricketForID(matchFeedID, "cricket");
                                    }
                                }
                            }, 3000);
                        }

                        if ("football".equals(sportType)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (UserToken != null && !UserToken.equals("")) {
                                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "football").save();
                                        upcomingMatchListPresenter.getCricketForID(matchFeedID, "football");
                                    }
                                }
                            }, 3000);
                        }

                        break;
                    }

                    // PRIVATEPOOL falls through to POOLPASS; for both, nothing happens beyond the
                    // MainActivity launch above.
                    case "PRIVATEPOOL":

                    case "POOLPASS":
                        break;

                    // The switch matches case-sensitively, so any other spelling, such as
                    // "default" in lower case, ends up here and opens tab 0.
                    default:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (UserToken != null && !UserToken.equals("")) {
                                    MainActivity.onTabChange(0);
                                }
                            }
                        }, 3000);
                        break;

                }
            } else {
                // Reached when "type" could not be read; the result matches the default branch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (UserToken != null && !UserToken.equals("")) {
                            MainActivity.onTabChange(0);
                        }
                    }
                }, 3000);
            }


        }
        // Runs whether or not extra data was present; a button press is only logged with its
        // action id, and no routing depends on it.
        if (actionType == OSNotificationAction.ActionType.ActionTaken) {
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
        }
    }
}
