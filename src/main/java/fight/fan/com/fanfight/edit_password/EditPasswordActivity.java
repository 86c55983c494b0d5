/*
 * Lets a signed-in user change their password through three masked fields, each with its own
 * show/hide toggle, and a button that checks the input locally before any network call. A valid
 * entry starts two GraphQL requests to the user endpoint in sequence. A query first checks the old
 * password against the stored token, and a mutation that sets the new password is sent only when
 * that query returns no "errors" and its data parses. The token and the field contents are read
 * from shared fields, and a progress dialog field is shared between resetPassword and its
 * callbacks. init must inflate the layout before views are looked up and listeners are attached.
 */
package fight.fan.com.fanfight.edit_password;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.pojo.TypefaceUtil;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that holds the views, the user's token and the progress dialog used by both requests.
 */
public class EditPasswordActivity extends AppCompatActivity {
    /**
     * The old password goes into the checkPassword query and the new password into the
     * resetPassword mutation; the confirm field is only compared on the device.
     */
    private EditText oldPassword_editText,newPassword_editText,confirmPassword_editText;
    private Button resetPassword_button;
    private FrameLayout reset_password_layout;
    /**
     * Created again on each resetPassword call and dismissed on every callback path of that
     * request.
     */
    ProgressDialog pd;
    /**
     * Read once in init, with null as the default when the preference is absent, and sent as the
     * token variable in both requests.
     */
    String userToken;
    private ImageView show_new_conf_PasswordText,show_new_PasswordText,show_old_PasswordText;
    private ImageView backscreenarrow;
    SharedPreferences prefs;
    ServerURL serverURL;
    /**
     * init sets the content view and wires the listeners; the serif font override runs after that.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        TypefaceUtil.overrideFont(getApplicationContext(),"SERIF","fonts/open-sans.light.ttf");

    }

    /**
     * Ends the screen without clearing the fields or cancelling a request already sent.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * setContentView has to come first, because findViewById in generateID returns null until the
     * layout is inflated; registerEvent then needs the views that generateID found.
     */
    private void init() {
        setContentView(R.layout.edit_password_layout);
        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN",MODE_PRIVATE);
        // The token comes from the app's PreferenceManager, not from the prefs object opened on
        // the line above.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null);
        generateID();
        registerEvent();
    }
    private void registerEvent() {
        // Hides the keyboard using the layout's window token before closing, so it does not stay
        // on screen over the previous activity.
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(reset_password_layout.getWindowToken(),0);
                finish();
            }
        });
        show_old_PasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the eye on an empty field does nothing, so neither the icon nor the
                // input type changes.
                if (oldPassword_editText.getText().length() > 0) {
                    // 129 is InputType.TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128),
                    // the masked type set in the else branch. The visible type differs from 129, so the next tap
                    // takes the else branch and masks the text again.
                    if (oldPassword_editText.getInputType() == 129) {
                        oldPassword_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        show_old_PasswordText.setImageDrawable(getResources().getDrawable(R.drawable.eye_hide));
                    } else {
                        oldPassword_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        show_old_PasswordText.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    }
                }
            }
        });
        // Same toggle as the old password field: the visible type swaps with the masked type 129,
        // and the icon changes to match.
        show_new_PasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newPassword_editText.getText().length() > 0) {
                    if (newPassword_editText.getInputType() == 129) {
                        newPassword_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        show_new_PasswordText.setImageDrawable(getResources().getDrawable(R.drawable.eye_hide));
                    } else {
                        newPassword_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        show_new_PasswordText.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    }
                }
            }
        });
        // Same toggle again, applied to the confirm field and its own icon.
        show_new_conf_PasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmPassword_editText.getText().length() > 0) {
                    if (confirmPassword_editText.getInputType() == 129) {
                        confirmPassword_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        show_new_conf_PasswordText.setImageDrawable(getResources().getDrawable(R.drawable.eye_hide));
                    } else {
                        confirmPassword_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        show_new_conf_PasswordText.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    }
                }
            }
        });
        // The checks run in order, and the first one that fails shows its message and stops; only
        // input that passes every check, with a connection present, reaches checkPassword.
        resetPassword_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Others.hideKeyboard(EditPasswordActivity.this);
                // Text is trimmed before the empty check, so a field holding only spaces counts as
                // empty.
                if(oldPassword_editText.getText().toString().trim().equals("")){
                    ShowMessages.showErrorMessage("Enter OLD PASSWORD",EditPasswordActivity.this);
                }else  if(newPassword_editText.getText().toString().trim().equals("")){
                    ShowMessages.showErrorMessage("Enter NEW PASSWORD",EditPasswordActivity.this);
                }else  if(confirmPassword_editText.getText().toString().trim().equals("")){
                    ShowMessages.showErrorMessage("Enter CONFIRM PASSWORD",EditPasswordActivity.this);
                }else if(confirmPassword_editText.getText().toString().trim().length() < 6 || newPassword_editText.getText().toString().trim().length() < 6||confirmPassword_editText.getText().toString().trim().length() < 6) {
                    ShowMessages.showErrorMessage("Password must be at least 6 characters",EditPasswordActivity.this);
                }else if(!confirmPassword_editText.getText().toString().equals(newPassword_editText.getText().toString())) {
                    ShowMessages.showErrorMessage("Confirm Password Not Match",EditPasswordActivity.this);
                }else{
                    // When there is no connection, only a message is shown and no request is
                    // built.
                    if (CheckNetwork.isInternetAvailable(EditPasswordActivity.this)) //Calling method to check internet connection
                        checkPassword();
                    else
                        ShowMessages.showErrorMessage("No internet connection detected.",EditPasswordActivity.this);
                }
            }
        });
    }
    /**
     * Builds a body of the form {query, variables:{token, password}} using the old password and
     * posts it; the reset step runs only from this request's success callback.
     */
    private void checkPassword() {
        JSONObject object = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        try {
            // If a put fails, the stack trace is printed and the request is still sent, missing
            // that variable.
            jsonObject.put("token",userToken);
            jsonObject.put("password",oldPassword_editText.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            object.put("query","query q ($token: String!,$password:String!) {\n" +
                    "    checkPassword(token: $token,password:$password) {\n" +
                    "      _id\n" +
                    "      name\n" +
                    "      username\n" +
                    "      email\n" +
                    "      mobile\n" +
                    "    }\n" +
                    "  }");
            object.put("variables", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts to the user endpoint at high priority under the tag "test"; the listener below
        // receives the parsed JSON object or a transport error.
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(object)
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A GraphQL "errors" array, for example for a wrong old password,
                            // shows each entry's message in turn, and resetPassword is not called.
                            if (response.has("errors")) {
                                JSONArray jsonArray_error = new JSONArray(response.getString("errors"));
                                for (int j = 0; j < jsonArray_error.length(); j++) {
                                    JSONObject jsonObject_err = jsonArray_error.getJSONObject(j);
                                    String message = jsonObject_err.getString("message");
                                    ShowMessages.showErrorMessage(message,EditPasswordActivity.this);

                                }
                            } else {
                                // The data object's checkPassword field is parsed as an object; if
                                // it cannot be parsed, the JSONException below only prints and the
                                // password is not reset.
                                JSONObject jsonObject = new JSONObject(response.getString("data"));
                                String checkPassword = jsonObject.toString();
                                JSONObject jsonObject1 = new JSONObject(checkPassword);
                                String checkPassword_str = jsonObject1.getString("checkPassword");
                                JSONObject checkPassword_obj = new JSONObject(checkPassword_str);
                                // This is the only path from the check to the reset, so the new
                                // password is sent only after the old one has been accepted.
                                resetPassword();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A transport failure is printed and a message is shown. No progress
                        // dialog is open during this step.
                        System.out.println("error====>" + anError);
                        ShowMessages.showErrorMessage("Something went wrong. Please try again.",EditPasswordActivity.this);

                    }
                });
    }
    /**
     * Shows a progress dialog, then posts the mutation with the token and the new password as its
     * variables.
     */
    private void resetPassword() {
        pd= new ProgressDialog(this,R.style.MyAlertDialogStyle);
        pd.setMessage("Reseting Password...");
        pd.show();
        JSONObject object = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token",userToken);
            jsonObject.put("password",newPassword_editText.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            object.put("query","mutation q ($token: String!, $password: String!) {\n" +
                    "    resetPassword(token: $token, password: $password) {\n" +
                    "      name\n" +
                    "      username\n" +
                    "      email\n" +
                    "      mobile\n" +
                    "      avatar\n" +
                    "      facebookId\n" +
                    "      googleId\n" +
                    "      userTotalBonus\n" +
                    "      emailVerified\n" +
                    "      mobileVerified\n" +
                    "      userTotalDeposit\n" +
                    "      userTotalWinnings\n" +
                    "      walletTotal\n" +
                    "    }\n" +
                    "  }");
            object.put("variables", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same endpoint, tag and priority as the check request.
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(object)
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The dialog closes and each of the server's messages is shown.
                            if (response.has("errors")) {
                                // The dismiss is repeated in each branch and in onError, so the
                                // dialog closes whatever way the request ends.
                                pd.dismiss();
                                JSONArray jsonArray_error = new JSONArray(response.getString("errors"));
                                for (int j = 0; j < jsonArray_error.length(); j++) {
                                    JSONObject jsonObject_err = jsonArray_error.getJSONObject(j);
                                    String message = jsonObject_err.getString("message");
                                    ShowMessages.showErrorMessage(message,EditPasswordActivity.this);

                                }
                            } else {
                                // On success, the resetPassword result is parsed, a success
                                // message is shown, the fields are cleared, and the screen closes.
                                pd.dismiss();
                                JSONObject jsonObject = new JSONObject(response.getString("data"));
                                String checkPassword = jsonObject.toString();
                                JSONObject jsonObject1 = new JSONObject(checkPassword);
                                String checkPassword_str = jsonObject1.getString("resetPassword");
                                JSONObject checkPassword_obj = new JSONObject(checkPassword_str);
                                ShowMessages.showSuccsessMessage("Password Change Successfully",EditPasswordActivity.this);
                                // Clearing the fields before finish removes the passwords from the
                                // views as the screen closes.
                                newPassword_editText.setText("");
                                confirmPassword_editText.setText("");
                                oldPassword_editText.setText("");
                                finish();
                            }

                        } catch (JSONException e) {
                            // A response that cannot be parsed closes the dialog and prints the
                            // trace, showing the user no message.
                            pd.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                       // On a transport failure the dialog is closed first, then a generic retry
                       // message is shown.
                       pd.dismiss();
                        System.out.println("error====>" + anError);
                        ShowMessages.showErrorMessage("Something went wrong. Please try again.",EditPasswordActivity.this);

                    }
                });
    }

    /**
     * Looks up each view by id from the inflated layout and gives the three password fields a
     * fixed text color; it must run after setContentView.
     */
    private void generateID() {
        show_old_PasswordText=findViewById(R.id.show_old_PasswordText);
        show_new_PasswordText=findViewById(R.id.show_new_PasswordText);
        show_new_conf_PasswordText=findViewById(R.id.show_new_conf_PasswordText);
        reset_password_layout=findViewById(R.id.reset_password_layout);
        resetPassword_button=findViewById(R.id.resetPassword_button);
        oldPassword_editText=findViewById(R.id.oldPassword_editText);
        newPassword_editText=findViewById(R.id.newPassword_editText);
        confirmPassword_editText=findViewById(R.id.confirmPassword_editText);
        oldPassword_editText.setTextColor(Color.parseColor("#3C3C3C"));
        newPassword_editText.setTextColor(Color.parseColor("#3C3C3C"));
        confirmPassword_editText.setTextColor(Color.parseColor("#3C3C3C"));
        // The back arrow is bound last; registerEvent attaches a click listener to it, so it must
        // be set before that call.
        backscreenarrow=findViewById(R.id.backscreenarrow);
    }
}
