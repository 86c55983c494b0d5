/*
 * Keeps one shared DynamicUI in a static field and hands it out through getDynamicUI, building it
 * on the first call and reusing it afterwards. The first build sets up the logger, file provider
 * and session before creating the UI. reset() tears all of this down, so the next call builds it
 * again.
 */
package in.dortarix.android_lib.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import in.dortarix.android_lib.data.FileProvider;
import in.dortarix.android_lib.data.SessionInfo;
import in.dortarix.mystique.DynamicUI;
import in.dortarix.mystique.ErrorCallback;

import org.json.JSONException;

public class DynamicWebView {

    public static String sdkName;
    @Nullable
    @SuppressLint("StaticFieldLeak")
    private static DynamicUI dynamicUI;
    public static String sdkVersion;
    static boolean isDebug;
    public static boolean local_assets;

    /**
     * Errors reported by the DynamicUI are only logged with their cause and code, and nothing is
     * rethrown.
     */
    private static void createDynamicUI(Activity context, FrameLayout parentContainer, String[] methodCalls) {
        DynamicWebView.dynamicUI = new DynamicUI(context, parentContainer, methodCalls, null, new ErrorCallback() {

            @Override
            public void onError(String cause, String code) {
                DortarixLogger.e("DynamicWebView", cause + " " + code);
            }
        });
    }

    private static void initSdk(Activity context, FrameLayout parentContainer, String[] methodCalls, Bundle args) throws JSONException {

        // Runs before createDynamicUI so that the logger used by its error callback is already set
        // up.
        DortarixLogger.init(context);

        FileProvider.init();

        SessionInfo.init(args, context);

        DynamicWebView.createDynamicUI(context, parentContainer, methodCalls);

    }

    /**
     * sdkName, sdkVersion, isDebug and local_assets are overwritten on every call, but context,
     * container, methodCalls and args only take effect when no UI exists yet.
     */
    public static DynamicUI getDynamicUI(Activity context, FrameLayout parentContainer, String[] methodCalls, @Nullable Bundle args, @NonNull String sdkName, @NonNull String sdkVersion, boolean isDebug, boolean local_assets) throws JSONException {
        setSdkProps(sdkName,sdkVersion);
        DynamicWebView.isDebug = isDebug;
        DynamicWebView.local_assets = local_assets;

        try {
            // A caller's Bundle is changed in place by adding sdkName, and a null one is replaced
            // by a fresh Bundle.
            if (args == null) args = new Bundle();
            args.putString("sdkName", sdkName);
            if (dynamicUI == null) {
                DynamicWebView.initSdk(context, parentContainer, methodCalls, args);
            }
            return dynamicUI;
        } catch (Exception e) {
            reset();
            throw e;
        }
    }

    public static void reset() {
        if (dynamicUI != null) {
            dynamicUI.destroy();
            dynamicUI = null;
        }
        FileProvider.reset();
        SdkTracker.reset();
        DortarixLogger.reset();
    }

    public static void setSdkProps(@NonNull String sdkName, @NonNull String sdkVersion) {
        DynamicWebView.sdkName = sdkName;
        DynamicWebView.sdkVersion = sdkVersion;
    }
}
