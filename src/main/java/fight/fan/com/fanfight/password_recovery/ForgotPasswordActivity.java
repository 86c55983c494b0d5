/*
 * Lets a user ask for a password-reset link to be sent to their email. The send button's listener
 * trims the email, rejects a blank entry or a missing connection, then calls checkValid.
 * checkValid matches the address against a regex, shows a progress dialog and calls
 * forgotPassword, which builds a JSON body and hands it to a new ForgotPasswordActivityPresenter.
 * The reply arrives in onforgotPasswordResponse, which dismisses the dialog and shows either each
 * server error or a success note, along with the response text and a closed keyboard. The email
 * and pd fields carry state from the click through to the response.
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
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.pojo.TypefaceUtil;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ForgotPasswordActivity extends AppCompatActivity implements
        ForgotPasswordActivityViewInterface {
    ProgressDialog pd;
    private FrameLayout forgot_page_layout;
    private TextView responce_text;
    private Button send_verify_link_button;
    private EditText user_email;
    ForgotPasswordActivityPresenter forgotPasswordActivityPresenter;
    String email;

    /**
     * Wraps the base context with Calligraphy so that its configured fonts apply to the views this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        init();
        // Runs after init, so the layout has already been set when the SERIF typeface is replaced.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF","fonts/open-sans.light.ttf");
    }


    private void init() {
        setContentView(R.layout.forgot_password_layout);

        generateID();
        registerEvent();
    }

    /**
     * Back always opens LoginActivity and finishes this screen, instead of returning to whatever
     * was below it.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        finish();
    }

    private void registerEvent() {
        send_verify_link_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Kept in a field so that checkValid and forgotPassword read the same trimmed
                // value.
                email = user_email.getText().toString().trim();
                // The blank check runs before the network check, so an empty field gives this
                // message even when offline.
                if (email.equals("")) {
                    ShowMessages.showErrorMessage("Enter all the required details",
                            ForgotPasswordActivity.this);
                } else if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    checkValid();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.",
                            ForgotPasswordActivity.this);
                }
            }
        });
    }

    /**
     * Relies on the email field having been set by the click listener beforehand.
     */
    public void checkValid() {


        if (isValidEmail(email)) {
            pd = new ProgressDialog(ForgotPasswordActivity.this, R.style.MyAlertDialogStyle);
            pd.setMessage("Verify Email...");
            pd.show();
            forgotPassword();
        } else {
            user_email.setError("Enter a valid username/Email");
        }

    }

    private boolean isValidEmail(String email) {
        String email_pattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(email_pattern);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    private void generateID() {
        responce_text = (TextView) findViewById(R.id.responce_text);
        forgot_page_layout = (FrameLayout) findViewById(R.id.forgot_page_layout);
        user_email = (EditText) findViewById(R.id.user_email);
        user_email.setTextColor(Color.parseColor("#3C3C3C"));
        send_verify_link_button = (Button) findViewById(R.id.send_verify_link_button);
    }

    /**
     * A failed put is only logged, and the request is still sent with whatever fields were added.
     * A new presenter is created for each request.
     */
    private void forgotPassword() {
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("email", email);
            jsonObject1.put("url", "https://sports.example");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        forgotPasswordActivityPresenter = new ForgotPasswordActivityPresenter(ForgotPasswordActivity.this, ForgotPasswordActivity.this);
        forgotPasswordActivityPresenter.sendVerificationLink(jsonObject1);


    }

    @Override
    public void onforgotPasswordResponse(JSONObject response) {
        // A null response is reported as no connection, but only when a dialog exists to dismiss.
        if (response == null) {
            if (pd != null) {
                pd.dismiss();
                ShowMessages.showErrorMessage("No internet connection detected.", ForgotPasswordActivity.this);
            }
        } else {
            try {
                // The errors value is parsed as a JSON array, and each entry's message is shown in
                // turn.
                if (response.has("errors")) {
                    pd.dismiss();
                    JSONArray errorArray = new JSONArray(response.getString("errors"));
                    for (int i = 0; i < errorArray.length(); i++) {
                        JSONObject errorObj = errorArray.getJSONObject(i);
                        ShowMessages.showErrorMessage(errorObj.getString("message"), ForgotPasswordActivity.this);
                    }

                } else {
                    pd.dismiss();
                    // The data object must contain a forgotPassword value. If it does not,
                    // getString throws, and the catch only dismisses the dialog without showing a
                    // message.
                    JSONObject jsonObject11 = new JSONObject(response.getString("data"));
                    String data = jsonObject11.toString();
                    JSONObject jsonObject1 = new JSONObject(data);
                    String forgotPassword = jsonObject1.getString("forgotPassword");
                    JSONObject jsonObjectForgot = new JSONObject(forgotPassword);
                    responce_text.setVisibility(View.VISIBLE);
                    ShowMessages.showSuccsessMessage("Password link sent to register email address.", ForgotPasswordActivity.this);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Closes the keyboard using the window token of the root layout.
                    imm.hideSoftInputFromWindow(forgot_page_layout.getWindowToken(), 0);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                pd.dismiss();

            }
        }
    }
}
