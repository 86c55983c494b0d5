// Stand-in for the payment SDK's file provider (in.dortarix.android_lib.data.FileProvider).
// The SDK's downloaded files are not kept here; init/reset only mark it ready or not.
package in.dortarix.android_lib.data;

public class FileProvider {

    private static boolean ready;

    public static synchronized void init() {
        ready = true;
    }

    public static synchronized void reset() {
        ready = false;
    }
}
