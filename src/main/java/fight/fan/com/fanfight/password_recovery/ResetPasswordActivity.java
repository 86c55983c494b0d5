/*
 * Lets a user choose a new password using the token passed in the launching Intent. onClick sends
 * reset button taps to validation and eye-icon taps to visibility toggles. Validation requires
 * both fields to be filled, both to have at least six trimmed characters, and both to match
 * exactly. It then shows a progress dialog and, if online, resetPassword sends the token and
 * password through a new ResetPasswordActivityPresenter. onResetPasswordResponse dismisses the
 * dialog and either lists the server errors or shows success. After a one-second pause on a
 * background thread it then opens LoginActivity and finishes.
 */
package fight.fan.com.fanfight.password_recovery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.pojo.TypefaceUtil;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends AppCompatActivity implements ResetPasswordActivityViewInterface, View.OnClickListener {
    ProgressDialog pd;
    private FrameLayout reset_password_page_layout;
    private EditText user_password,user_confirm_password;
    private Button reset_password_button;
    DatabaseHelper db;
    ResetPasswordActivityPresenter resetPasswordActivityPresenter;
    String token;
    private ImageView showPasswordText,show_confirm_PasswordText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);


        init();
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF","fonts/open-sans.light.ttf");
    }


    private void init() {
        setContentView(R.layout.reset_password_layout);
        Intent intent=getIntent();
        // The token is read once here from the "token" extra and stored for resetPassword.
        token=intent.getStringExtra("token");
        generateID();
        db=new DatabaseHelper(getApplicationContext());

    }

    private void generateID() {
       reset_password_page_layout=(FrameLayout)findViewById(R.id.reset_password_page_layout);
       user_password=(EditText)findViewById(R.id.user_password);
        user_password.setTextColor(Color.parseColor("#3C3C3C"));
       user_confirm_password=(EditText)findViewById(R.id.user_confirm_password);
        user_confirm_password.setTextColor(Color.parseColor("#3C3C3C"));
        reset_password_button=(Button)findViewById(R.id.reset_password_button);
        reset_password_button.setOnClickListener(this);
        showPasswordText=(ImageView)findViewById(R.id.showPasswordText);
        showPasswordText.setOnClickListener(this);
        show_confirm_PasswordText=(ImageView)findViewById(R.id.show_confirm_PasswordText);
        show_confirm_PasswordText.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then hides the keyboard using the root layout's
        // window token.
        super.onBackPressed();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(reset_password_page_layout.getWindowToken(), 0);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_password_button:
                reset_password_buttonOnClick();
                break;
            case R.id.showPasswordText:
                // Toggles only when the field has text, so tapping the eye on an empty field does
                // nothing. The icon changes to match the new state.
                if(user_password.getText().length()>0) {
                    // 129 is a hidden text password, 145 shows the text
                    if (user_password.getInputType() == 129) {
                        user_password.setInputType(145);
                        showPasswordText.setImageDrawable(getResources().getDrawable(R.drawable.eye_hide));
                    } else {
                        user_password.setInputType(129);
                        showPasswordText.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    }
                }
                break;
            case R.id.show_confirm_PasswordText:
                // Same toggle as above, applied to the confirm field and its own icon.
                if(user_confirm_password.getText().length()>0) {
                    if (user_confirm_password.getInputType() == 129) {
                        user_confirm_password.setInputType(145);
                        show_confirm_PasswordText.setImageDrawable(getResources().getDrawable(R.drawable.eye_hide));
                    } else {
                        user_confirm_password.setInputType(129);
                        show_confirm_PasswordText.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    }
                }
                break;


        }

    }

    private void reset_password_buttonOnClick() {
        // Hides the keyboard before any check runs, so it is closed whichever message follows.
        Others.hideKeyboard(ResetPasswordActivity.this);
        // The checks run in order: empty fields, then length, then match. The length check uses
        // trimmed text but the match check does not. So " abc123" and "abc123" both pass the
        // length check with six characters, yet fail with "Confirm Password Not Match".
        if (user_password.getText().toString().trim().equals("") || user_confirm_password.getText().toString().trim().equals("")
        ) {

            ShowMessages.showErrorMessage("Please enter all fields",ResetPasswordActivity.this);

        }else if ((user_password.getText().toString().trim().length() <6 ) || (user_confirm_password.getText().toString().trim().length() <6 )){
            ShowMessages.showErrorMessage("Password must be at least 6 characters",ResetPasswordActivity.this);
        }

        else if(!(user_password.getText().toString().equals(user_confirm_password.getText().toString())))
        {
            ShowMessages.showErrorMessage("Confirm Password Not Match",ResetPasswordActivity.this);

        }
        else {
            // The dialog is shown before the network check and dismissed straight away when
            // offline.
            pd = new ProgressDialog(ResetPasswordActivity.this, R.style.MyAlertDialogStyle);
            pd.setMessage("Reseting Password...");
            pd.show();
            if (CheckNetwork.isInternetAvailable(ResetPasswordActivity.this)) {
                resetPassword();
            }else{
                pd.dismiss();
                ShowMessages.showErrorMessage("No internet connection detected.",ResetPasswordActivity.this);

            }
        }

    }
    private void resetPassword() {
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("token",token);
            // The password is sent exactly as typed, without trimming.
            jsonObject1.put("password",user_password.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resetPasswordActivityPresenter = new ResetPasswordActivityPresenter(ResetPasswordActivity.this, ResetPasswordActivity.this);
        resetPasswordActivityPresenter.resetPassword(jsonObject1);
    }

    @Override
    public void onResetPasswordResponse(JSONObject response) {
        try {

            // An errors key means failure, and each entry's message is shown. Otherwise the reply
            // is read as success.
            if (response.has("errors")) {
                pd.dismiss();
                JSONArray errorArray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errorArray.length(); i++) {
                    JSONObject errorObj = errorArray.getJSONObject(i);
                    ShowMessages.showErrorMessage(errorObj.getString("message"), ResetPasswordActivity.this);
                }

            } else {
                pd.dismiss();
                JSONObject jsonObject11 = new JSONObject(response.getString("data"));
                String data = jsonObject11.toString();
                JSONObject jsonObject1 = new JSONObject(data);
                // The value is read only to require that the resetPassword key exists. If it is
                // missing, the exception goes to the catch, which just dismisses the dialog.
                jsonObject1.getString("resetPassword");
                ShowMessages.showSuccsessMessage(" \"Password reset successfully \"", ResetPasswordActivity.this);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(reset_password_page_layout.getWindowToken(), 0);
                // Sleeps for one second on a new thread, so the success message stays on this
                // screen before login opens. An interrupt skips the navigation.
                new Thread()
                {
                    public void run()
                    {
                        try
                        {
                            sleep(1000);
                            Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            pd.dismiss();

        }
    }


}
