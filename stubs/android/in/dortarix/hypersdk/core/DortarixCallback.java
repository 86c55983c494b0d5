// Stand-in for the payment SDK's result callback (in.dortarix.hypersdk.core.DortarixCallback).
package in.dortarix.hypersdk.core;

import android.content.Intent;

public interface DortarixCallback {

    void onResult(int requestCode, int resultCode, Intent data);
}
