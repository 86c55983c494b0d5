// Stand-in for the payment SDK's dynamic UI (in.dortarix.mystique.DynamicUI).
// No SDK UI is drawn here: it keeps the activity, container and method calls until destroy().
package in.dortarix.mystique;

import android.app.Activity;
import android.widget.FrameLayout;

public class DynamicUI {

    private Activity activity;
    private FrameLayout parentContainer;
    private String[] methodCalls;
    private ErrorCallback errorCallback;

    public DynamicUI(Activity activity, FrameLayout parentContainer, String[] methodCalls, Object options, ErrorCallback errorCallback) {
        this.activity = activity;
        this.parentContainer = parentContainer;
        this.methodCalls = methodCalls;
        this.errorCallback = errorCallback;
    }

    public void destroy() {
        activity = null;
        parentContainer = null;
        methodCalls = null;
        errorCallback = null;
    }
}
