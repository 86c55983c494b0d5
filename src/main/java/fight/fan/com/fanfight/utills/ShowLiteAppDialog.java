/*
 * Shows a dialog from the dialog_add_cash layout that cannot be cancelled and closes only from its
 * "got it" button. Each showDialog call first records a CleverTap event, then builds and shows a
 * new dialog for the stored activity.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;

public class ShowLiteAppDialog {

    Activity context;

    public ShowLiteAppDialog(Activity context) {
        this.context = context;
    }

    public void showDialog() {
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The event is sent on every call, before the content view is set.
        CleverTapEvents.withdrawGotiT(context);
        dialog.setContentView(R.layout.dialog_add_cash);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do nothing, so the btn_got_it listener is the only way to close
        // the dialog.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
