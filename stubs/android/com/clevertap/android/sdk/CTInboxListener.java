// Stand-in for the CleverTap Android SDK 3.x (com.clevertap.android.sdk.CTInboxListener).
package com.clevertap.android.sdk;

public interface CTInboxListener {

    void inboxDidInitialize();

    void inboxMessagesDidUpdate();
}
