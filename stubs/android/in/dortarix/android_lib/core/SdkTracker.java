// Stand-in for the payment SDK's event tracker (in.dortarix.android_lib.core.SdkTracker).
// Nothing is tracked here, so a reset has nothing to clear.
package in.dortarix.android_lib.core;

public class SdkTracker {

    public static void reset() {
    }
}
