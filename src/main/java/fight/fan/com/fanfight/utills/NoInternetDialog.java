/*
 * Full-screen, transparent-background dialog that shows a given message from the
 * dialog_no_internet layout. It closes from its close button, or from onClick when it is
 * registered as a listener. Its views are found and filled in onCreate, so the message is applied
 * the first time the dialog is shown.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import fight.fan.com.fanfight.R;

public class NoInternetDialog extends Dialog implements
        View.OnClickListener {

    public Dialog d;
    public TextView tvmessage;
    String message;

    public NoInternetDialog(Activity a, String message) {
        // The Activity is passed only to Dialog and is not kept in a field.
        super(a, android.R.style.Theme_Holo_NoActionBar_Fullscreen);

        this.message = message;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_no_internet);

        // The close button is wired in code, so the layout needs a view with this id or the call
        // fails on null.
        findViewById(R.id.close).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvmessage=(TextView) findViewById(R.id.message);
        tvmessage.setText(message);


    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
