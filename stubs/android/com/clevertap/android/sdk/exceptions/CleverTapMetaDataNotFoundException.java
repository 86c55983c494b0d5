// Stand-in for the CleverTap Android SDK 3.x (com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException).
package com.clevertap.android.sdk.exceptions;

public class CleverTapMetaDataNotFoundException extends Exception {
}
