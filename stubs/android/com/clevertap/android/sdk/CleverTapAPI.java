// Stand-in for the CleverTap Android SDK 3.x (com.clevertap.android.sdk.CleverTapAPI).
// No CleverTap server here: the instance keeps the events, profile and FCM id it is given in memory,
// and draws CleverTap pushes (wzrk_* keys; title "nt", message "nm") as local notifications.
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Nothing leaves the device. Events and profile fields stay in public in-memory lists and maps and
 * are lost with the process. getCleverTapID is a fresh random value for each process, not a stored
 * device id. getInstance never throws despite its throws clause. createNotification reads only the
 * nm and nt keys and gives up when nm is missing. It titles the notice with the app's label when
 * nt is absent and sets no tap action. Notification ids come from a shared counter starting at 1.
 */
public class CleverTapAPI {

    public enum LogLevel { OFF, INFO, DEBUG }

    private static CleverTapAPI instance;
    private static LogLevel debugLevel = LogLevel.INFO;
    private static int notificationId;

    private final String cleverTapId = "__" + UUID.randomUUID().toString().replace("-", "");
    public final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    public final Map<String, Object> profile = new HashMap<>();
    public String fcmRegistrationId;
    public CTInboxStyleConfig inboxStyleConfig;

    public static synchronized CleverTapAPI getInstance(Context context)
            throws CleverTapMetaDataNotFoundException, CleverTapPermissionsNotSatisfied {
        return getDefaultInstance(context);
    }

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (instance == null) instance = new CleverTapAPI();
        return instance;
    }

    public static void setDebugLevel(LogLevel level) {
        debugLevel = level;
    }

    public synchronized void pushEvent(String eventName, Map<String, Object> eventActions) {
        events.add(new AbstractMap.SimpleImmutableEntry<String, Map<String, Object>>(eventName, new HashMap<>(eventActions)));
        if (debugLevel == LogLevel.DEBUG) Log.d("CleverTap", "event " + eventName + " " + eventActions);
    }

    public synchronized void pushProfile(Map<String, Object> profileUpdate) {
        profile.putAll(profileUpdate);
    }

    /** A login with another Identity starts a new profile; the same Identity updates the current one. */
    public synchronized void onUserLogin(Map<String, Object> loginProfile) {
        Object identity = loginProfile.get("Identity");
        if (identity == null || !identity.equals(profile.get("Identity"))) profile.clear();
        profile.putAll(loginProfile);
    }

    public void pushFcmRegistrationId(String fcmId, boolean register) {
        fcmRegistrationId = register ? fcmId : null;
    }

    public String getCleverTapID() {
        return cleverTapId;
    }

    /** Nothing here knows how the app was installed, so every UTM value is unknown (null). */
    public UTMDetail getUTMDetails() {
        return new UTMDetail();
    }

    /** The inbox holds no messages here, so there is nothing to open; the style is kept. */
    public void showAppInbox(CTInboxStyleConfig styleConfig) {
        inboxStyleConfig = styleConfig;
        Log.i("CleverTap", "App Inbox is empty");
    }

    public void showAppInbox() {
        showAppInbox(new CTInboxStyleConfig());
    }

    public static NotificationInfo getNotificationInfo(Bundle extras) {
        boolean fromCleverTap = false;
        if (extras != null) {
            for (String key : extras.keySet()) fromCleverTap |= key.startsWith("wzrk_");
        }
        return new NotificationInfo(fromCleverTap);
    }

    public static void createNotification(Context context, Bundle extras) {
        String message = extras.getString("nm");
        if (message == null) return;
        String title = extras.getString("nt", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, extras.getString("wzrk_cid", ""))
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        synchronized (CleverTapAPI.class) {
            manager.notify(++notificationId, builder.build());
        }
    }

    public static void createNotificationChannelGroup(Context context, String groupId, String groupName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
                                                 String channelDescription, int importance, String groupId, boolean showBadge) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.setGroup(groupId);
        channel.setShowBadge(showBadge);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }
}
