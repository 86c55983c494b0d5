/*
 * Receives Firebase Cloud Messaging pushes and hands those carrying CleverTap data to the
 * CleverTap SDK, which builds the notification. onMessageReceived copies the message's data map
 * into a Bundle and asks CleverTap whether the bundle is its own; other messages are dropped. The
 * private helpers handle a JSON payload form. handleDataMessage saves its module text in the
 * "ID_NOTIFI" preferences and calls showNotificationMessage, whose notification opens the splash
 * screen. handleNotification rebroadcasts a message locally while the app is in the foreground.
 */
package fight.fan.com.fanfight.firebase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.NotificationInfo;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fight.fan.com.fanfight.splash_screen.SplaseActivity;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private NotificationUtils notificationUtils;
    String jsonMsg;
    Context context;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getData());
        try {
            // Messages with an empty data map skip all processing here.
            if (remoteMessage.getData().size() > 0) {
                Bundle extras = new Bundle();
                Iterator iterator = remoteMessage.getData().entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry pair = (Map.Entry) iterator.next();
                    // FCM data values are strings, so the cast holds for every entry, and
                    // CleverTap reads its flags from these extras.
                    extras.putString((String) pair.getKey(), (String) pair.getValue());
                }

                NotificationInfo info = CleverTapAPI.getNotificationInfo(extras);
                if (info.fromCleverTap) {
                    CleverTapAPI.createNotification(getApplicationContext(), extras);
                }
            }
        } catch (Throwable t) {
            // Catching Throwable keeps a bad payload or an SDK failure from crashing the messaging
            // service; the message is logged and dropped.
            Log.d("MYFCMLIST", "Error parsing FCM message", t);
        }
    }

    /**
     * Broadcasts the received message and plays the notification sound
     * while the app is in the foreground.
     *
     * @param message FCM message body received.
     */
    private void handleNotification(String message) {
        // When the app is in the background, nothing happens here: there is no broadcast and no
        // sound.
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            // push notification is received
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            // Receivers registered with LocalBroadcastManager for the "pushNotification" action
            // read the text from the "message" extra, and the broadcast stays inside this app.
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }
    }

    /**
     * Stores the message module and shows a notification that opens the splash screen.
     *
     * @param json
     */
    private void handleDataMessage(JSONObject json) {
        try {
            // messageModule, messageText and createdAt must all be present, and a missing key
            // throws JSONException, which is caught below and only logged. createdAt is read after
            // the preferences write, so a payload lacking only createdAt still updates "noti_text"
            // but shows no notification.
            String title = json.getString("messageModule");
            String message = json.getString("messageText");

            // The foreground and background branches do the same thing: each stores the title and
            // shows a notification that opens SplaseActivity.
            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                        "ID_NOTIFI", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("noti_text", title);
                editor.commit();

                Intent resultIntent = new Intent(getApplicationContext(), SplaseActivity.class);
                showNotificationMessage(getApplicationContext(), title, message, json.getString("createdAt"), resultIntent);
            } else {
                SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                        "ID_NOTIFI", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("noti_text", title);
                editor.commit();
                Intent resultIntent = new Intent(getApplicationContext(), SplaseActivity.class);
                showNotificationMessage(getApplicationContext(), title, message, json.getString("createdAt"), resultIntent);

            }
        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }


    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        notificationUtils = new NotificationUtils(context);

        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK removes
        // any existing task stack, so tapping the notification starts afresh from the splash
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

}
