// Stand-in for the OneSignal Android SDK 3.x (com.onesignal.OneSignal).
// No OneSignal server here: init() keeps the settings and the notification-opened handler (static
// openedHandler, which a test hands an OSNotificationOpenResult), gives this device a user id, and
// sendTags keeps the tags in sentTags.
package com.onesignal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class OneSignal {

    public enum OSInFocusDisplayOption { Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static NotificationOpenedHandler openedHandler;
    public static OSInFocusDisplayOption inFocusDisplayOption;
    public static boolean unsubscribeWhenNotificationsAreDisabled;
    public static final JSONObject sentTags = new JSONObject();
    static final List<OSSubscriptionObserver> subscriptionObservers = new ArrayList<>();
    private static String userId;

    /**
     * The context is ignored.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribe;
        private NotificationOpenedHandler handler;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            synchronized (OneSignal.class) {
                inFocusDisplayOption = displayOption;
                unsubscribeWhenNotificationsAreDisabled = unsubscribe;
                openedHandler = handler;
                // Made locally and kept across later init calls; OneSignal's player id comes from
                // its server and may stay null for a while.
                if (userId == null) userId = UUID.randomUUID().toString();
            }
        }
    }

    /**
     * Observers are only kept; nothing here calls them, while OneSignal calls them on subscription
     * changes.
     */
    public static synchronized void addSubscriptionObserver(OSSubscriptionObserver observer) {
        subscriptionObservers.add(observer);
    }

    /** The user id stays null until init() has run. */
    public static synchronized OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState(new OSSubscriptionState(userId));
    }

    public static synchronized void sendTags(JSONObject tags) {
        try {
            for (Iterator<String> keys = tags.keys(); keys.hasNext(); ) {
                String key = keys.next();
                sentTags.put(key, tags.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
