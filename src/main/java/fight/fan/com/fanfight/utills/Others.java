/*
 * Static helpers used across the app, grouped loosely. They read device and OS details, validate
 * email and UPI text, pull a 6-digit code from a message, recolour icons and labels, remove
 * duplicate strings, adjust the status bar and keyboard, and show a deadline dialog. The deadline
 * dialog uses getRandomIntegerBetweenRange to choose its countdown. No state is shared between
 * calls.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.MainActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Others {

    /**
     * Returns Settings.Secure.ANDROID_ID; BEvents sends this same value as device_id.
     */
    public static String getDeviceId(Context activity) {
        return Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getPlatform() {
        return "android " + Build.MANUFACTURER
                + " "+Build.MODEL;

    }

    /**
     * Finds the VERSION_CODES field whose int equals SDK_INT, for example "9 P" on API 28. A
     * non-int field throws and is skipped. If none matches, the result is the release followed by
     * a trailing space.
     */
    public static String getOS() {
        String codeName = "";
        for (java.lang.reflect.Field field : android.os.Build.VERSION_CODES.class.getFields()) {
            try {
                if (field.getInt(null) == android.os.Build.VERSION.SDK_INT) {
                    codeName = field.getName();
                }
            } catch (Exception ignored) {
            }
        }
        String osName = android.os.Build.VERSION.RELEASE +" "+ codeName;
        return osName;
    }

    public static boolean isValidEmail(String et_bank_amt) {
        Pattern pattern = Pattern.compile("^[_a-z0-9-\\+]+(\\.[_a-z0-9-]+)*@[a-z0-9-]+(\\.[a-z0-9]+)*(\\.[a-z]{2,})$");
        Matcher matcher = pattern.matcher(et_bank_amt);

        return matcher.matches();
    }

    /**
     * Word boundaries make "1234567" yield no code; an empty string comes back when nothing
     * matches.
     */
    public static String parseCode ( String message ) {
        String code="";
        Pattern p = Pattern.compile( "\\b\\d{6}\\b" ); // last 6 digit code in the message wins
        Matcher m = p.matcher( message );
        while ( m.find() ) {
            code = m.group( 0 );
        }
        return code;
    }

    /**
     * Sets img_back to the given drawable resource and tints the icon and text in
     * homeScreenMiddlebutton. SRC_IN keeps only the icon's shape.
     */
    public static void setGreenColor(ImageView img_icon,Activity context, ImageView img_back,int green,TextView tvtext) {
        img_back.setImageResource(green);
        img_icon.setColorFilter(ContextCompat.getColor(context, R.color.homeScreenMiddlebutton), android.graphics.PorterDuff.Mode.SRC_IN);
        tvtext.setTextColor(context.getResources().getColor(R.color.homeScreenMiddlebutton));
    }

    /**
     * The counterpart to setGreenColor: it tints in white and leaves any background image
     * unchanged.
     */
    public static void setWhiteColor(ImageView img_icon, Activity context,TextView tvtext) {

        img_icon.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        tvtext.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Keeps the first occurrence of each value in its original order; contains() scans the new
     * list each time, so the cost grows with the square of the size.
     */
    public static ArrayList<String> removeDuplicatesFromList(ArrayList<String> arrStr) {
        ArrayList<String> newList = new ArrayList<>();

        for (String element : arrStr) {

            if (!newList.contains(element)) {

                newList.add(element);
            }
        }

        return newList;
    }

    /**
     * Lets content draw behind a transparent status bar; setStatusBarColor is available only from
     * API 21 on.
     */
    public static void setOverlayStatusBar(Activity activity)
    {

        View decorView = activity.getWindow().getDecorView();

        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = activity.getCurrentFocus();
        // With nothing focused, a new unattached View supplies the token, so the call still has a
        // view.
        if (v == null)
            v = new View(activity);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static boolean isValidateUpi(String upi) {
        Pattern pattern = Pattern.compile("^([A-Za-z0-9.])+@[A-Za-z0-9]+$");
        Matcher matcher = pattern.matcher(upi);

        return matcher.matches();
    }

    /**
     * Shows a dialog that cannot be cancelled, with its button disabled, and starts a 2 to 10
     * second countdown. When it ends, the button is enabled, the dialog is dismissed, MainActivity
     * is started as the root of a new task, and this activity is finished, with or without a tap.
     */
    public static void showDeadLinDialog(Activity context) {
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_deadline);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button gamecenter = dialog.findViewById(R.id.gamecenter);
        TextView mess = dialog.findViewById(R.id.mess);
        YoYo.with(Techniques.Shake)
                .duration(700)
                .playOn(mess);
        // Whole seconds 2 through 10 become 2000 to 10000 ms.
        Long random_numbers = (long) getRandomIntegerBetweenRange(2, 10) * 1000;
        gamecenter.setEnabled(false);
        // onTick does nothing, so the 1000 ms interval has no visible effect.
        new CountDownTimer(random_numbers, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                gamecenter.setText("Go to Game Center");
                gamecenter.setEnabled(true);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // NEW_TASK with CLEAR_TASK removes the back stack, so Back cannot return to this
                // screen.
                context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                context.finish();

            }
        }.start();

        gamecenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                context.finish();
            }
        });
        dialog.show();


    }

    /**
     * Math.random() is in [0,1); with min 2 and max 10 it is scaled by 9, cut to 0..8 and shifted
     * to 2..10 inclusive. For example, 0.5 gives 4.5, then 4, then 6.
     */
    public static double getRandomIntegerBetweenRange(double min, double max) {
        return (int) (Math.random() * ((max - min) + 1)) + min;
    }

}
