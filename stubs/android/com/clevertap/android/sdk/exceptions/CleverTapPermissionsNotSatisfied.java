// Stand-in for the CleverTap Android SDK 3.x (com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied).
package com.clevertap.android.sdk.exceptions;

public class CleverTapPermissionsNotSatisfied extends Exception {
}
