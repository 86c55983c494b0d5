/*
 * Full-screen dialog with a transparent background that shows a caller-supplied message above an
 * animated RubberLoaderView. The message is stored at construction and written to the view in
 * onCreate, which runs the first time the dialog is shown.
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

import com.greenfrvr.rubberloader.RubberLoaderView;

import fight.fan.com.fanfight.R;

public class CustomLoader extends Dialog implements
        View.OnClickListener {

    public Activity c;
    public Dialog d;
    public TextView tvmessage;
    String message;

    public CustomLoader(Activity a, String message) {
        // The fullscreen Holo theme plus the transparent window background set in onCreate make
        // the dialog an overlay across the whole screen.
        super(a, android.R.style.Theme_Holo_NoActionBar_Fullscreen);
        this.c = a;
        this.message = message;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.custom_loader);

        tvmessage=(TextView) findViewById(R.id.message);
        tvmessage.setText(message);
        RubberLoaderView loder= (RubberLoaderView) findViewById(R.id.loder);
        // The animation starts as soon as the dialog is created.
        loder.startLoading();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
