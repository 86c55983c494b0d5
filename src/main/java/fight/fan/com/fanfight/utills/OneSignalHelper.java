/*
 * Starts OneSignal push notifications for the app. Notifications that arrive while the app is in
 * front show as system notifications. The device unsubscribes when the user turns notifications
 * off, and opened notifications go to NotificationOpenedHandler.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;

import com.onesignal.OneSignal;

import fight.fan.com.fanfight.notifications.NotificationOpenedHandler;

public class OneSignalHelper
{

    /**
     * The same Activity is the start context and both handler arguments, so the handler keeps a
     * reference to it.
     */
    public static void initalizeOneSignal(Activity context)
    {

        // OneSignal Initialization
        OneSignal.startInit(context)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new NotificationOpenedHandler(context, context))

                .init();

        OneSignal.getPermissionSubscriptionState();

    }
}
