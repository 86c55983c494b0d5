/*
 * Drives the email and mobile step of the KYC screens. Once the view is built and again on every
 * resume, if a usable token is stored and the network is up, it asks Kyc1_Presenter for the user's
 * profile. The reply fills the name, mobile and email fields, picks between the verified and
 * unverified email layouts, and pushes status into KYCActivity's static header views. The verify
 * button and the resend link both send a verification mail; a successful reply switches the button
 * to Pending and stores a flag so that later views start in that state. Each request builds a new
 * presenter, because the constructor chosen decides which callback receives the reply.
 */
package fight.fan.com.fanfight.kyc1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeKycINterface;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KYC1 extends Fragment implements MeKycINterface, KYC1ViewInterface {
    private EditText user_email_editText, user_mobile_editText, user_otp_editText, user_name_editText;
    Context context;
    Activity activity;
    String userToken;
    SharedPreferences prefs;
    CardView veriffied_email_layout;
    LinearLayout unverfiyiedEmailLayout;
    private TextView user_mobile_Text, user_email_Text, tv_resend_email;
    String state, country_code;
    private Button user_email_verify_button;
    /**
     * Replaced on every request, so it only ever points at the presenter for the most recent call.
     */
    Kyc1_Presenter kyc1_presenter;
    View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: generateID must find the views before registerEvent attaches
        // listeners to them, and the token must be read before the check below.
        view = inflater.inflate(R.layout.verify_kyc_one_layout, container, false);
        context = getContext();
        activity = getActivity();
        generateID();
        registerEvent();
        getAllSharePreference();
        // Null, empty or the literal text "null" all count as having no token, and in that case no
        // request is made.
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            if (CheckNetwork.isInternetAvailable(getActivity()))//checking internet connection
            {
                getUserDetails();
            } else {
                ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
            }

        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The email warning is hidden first; UpdateEmailStatus shows it again when the profile
        // reply says the email is unverified.
        KYCActivity.hideEmailStatus();
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            if (CheckNetwork.isInternetAvailable(getActivity()))//checking internet connection
            {
                getUserDetails();
            } else {
                ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
            }

        }
    }

    private void getAllSharePreference() {
        // Defaults to null, which the token checks treat as logged out.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
    }

    private void generateID() {
        tv_resend_email = view.findViewById(R.id.tv_resend_email);
        veriffied_email_layout = view.findViewById(R.id.veriffied_email_layout);
        unverfiyiedEmailLayout = view.findViewById(R.id.unverfiyiedEmailLayout);
        user_email_editText = view.findViewById(R.id.user_email_editText);
        user_mobile_editText = view.findViewById(R.id.user_mobile_editText);
        user_name_editText = view.findViewById(R.id.user_name_editText);
        user_email_verify_button = view.findViewById(R.id.user_email_verify_button);
        user_mobile_Text = view.findViewById(R.id.user_mobile_Text);
        user_email_Text = view.findViewById(R.id.user_email_Text);
        // Restores the Pending state saved by getverifyUserAccountEmailResponce, so a recreated
        // fragment does not offer the verify button again.
        if (PreferenceManager.getFanFightManager().getBoolean("emailVerificationSend", false)) {
            user_email_verify_button.setText("Pending");
            user_email_verify_button.setEnabled(false);
            tv_resend_email.setVisibility(View.VISIBLE);
        }
    }


    private void registerEvent() {
        // The resend link and the verify button follow the same path: blank input gets an inline
        // error, no network gets a message, otherwise sendVerificationMail runs.
        tv_resend_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses trimmed text, so whitespace-only input counts as empty.
                if (!user_email_editText.getText().toString().trim().equals("")) {
                    if (CheckNetwork.isInternetAvailable(getActivity()))//checking internet connection
                    {
                        sendVerificationMail();
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                    }

                } else {
                    user_email_editText.setError("Enter Email Address");
                }
            }
        });

        user_email_verify_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!user_email_editText.getText().toString().trim().equals("")) {
                    if (CheckNetwork.isInternetAvailable(getActivity()))//checking internet connection
                    {
                        sendVerificationMail();
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                    }

                } else {
                    user_email_editText.setError("Enter Email Address");
                }
            }
        });

    }

    private void sendVerificationMail() {
        JSONObject inputData = new JSONObject();
        try {
            // The untrimmed field text is sent.
            inputData.put("email", user_email_editText.getText().toString());
            inputData.put("url", "arenaplay.example");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The cast chooses the KYC1ViewInterface constructor, so the reply goes to
        // getverifyUserAccountEmailResponce. Since the fragment implements both interfaces, the
        // call would be ambiguous without the cast.
        kyc1_presenter = new Kyc1_Presenter(getActivity(), (KYC1ViewInterface) KYC1.this);
        kyc1_presenter.sendVerificationMail(inputData);

    }


    private void getUserDetails() {
        JSONObject inputData = new JSONObject();
        try {
            inputData.put("token", userToken);
            // If a value is null, JSONObject.put removes the key instead of storing it, so in that
            // case the request carries only what is non-null.
            inputData.put("state", state);
            inputData.put("country_code", country_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This cast chooses the MeKycINterface constructor, so the reply reaches
        // getmeKYCDataResponce.
        kyc1_presenter = new Kyc1_Presenter(getActivity(), (MeKycINterface) KYC1.this);
        kyc1_presenter.getMeKYC(inputData);


    }

    @Override
    public void getmeKYCDataResponce(JSONObject jsonObject) {
        try {
            // An error reply shows each message as a long toast and leaves every field unchanged.
            if (jsonObject.has("errors")) {
                JSONArray jsonArrayTwo = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArrayTwo.length(); i++) {
                    JSONObject jsonObjectTwo = jsonArrayTwo.getJSONObject(i);
                    String message_string = jsonObjectTwo.getString("message");
                    Toast.makeText(getContext(), message_string, Toast.LENGTH_LONG).show();

                }
            } else {
                // Expects the reply shape data.me.kyc. Any missing key throws JSONException, which
                // is caught and skips all the UI updates below.
                JSONObject jobj = new JSONObject(jsonObject.getString("data"));
                String dataJSon = jobj.toString();
                String meString = new JSONObject(dataJSon).getString("me");
                JSONObject meJSon = new JSONObject(meString);
                JSONObject KYC_JSon = new JSONObject(meJSon.getString("kyc"));
                // Stores the status even when KYCActivity's header views are null, because
                // UpdateKycStatus may return early.
                PreferenceManager.getFanFightManager().addString("KycStatus", meJSon.getJSONObject("kyc").getString("kycStatus")).save();
                KYCActivity.UpdateEmailStatus(meJSon);
                KYCActivity.UpdateKycStatus(KYC_JSon, true);

                user_mobile_Text.setText(meJSon.getString("mobile"));

                // A name saved when a verification mail was sent takes precedence over the
                // server's name.
                if (PreferenceManager.getFanFightManager().getString("editedName", "").equals("")) {
                    user_name_editText.setText(meJSon.getString("name"));
                } else {
                    user_name_editText.setText(PreferenceManager.getFanFightManager().getString("editedName", ""));
                }


                // The string check runs first so that getBoolean is never reached for a JSON null.
                // For example, kyc1 = null reads as "null", the condition is true, and the
                // unverified path is taken without an exception.
                if (KYC_JSon.getString("kyc1").equals("null") || !KYC_JSon.getBoolean("kyc1")) {
                    unverfiyiedEmailLayout.setVisibility(View.VISIBLE);
                    user_email_editText.setText(meJSon.getString("email"));
                    // Email and mobile are locked here; only the name stays editable.
                    user_email_editText.setEnabled(false);
                    // A JSON null mobile reads as the text "null", and in that case the mobile
                    // field is left empty and editable.
                    if (!meJSon.getString("mobile").equals("null")) {
                        user_mobile_editText.setText(meJSon.getString("mobile"));
                        user_mobile_editText.setEnabled(false);
                    }
                    // emailVerified is compared as text. "true" hides the verify button and the
                    // unverified layout; any other value hides the verified card instead.
                    if (meJSon.getString("emailVerified").equals("true")) {

                        user_email_Text.setText(meJSon.getString("email"));
                        user_email_verify_button.setVisibility(View.GONE);
                        unverfiyiedEmailLayout.setVisibility(View.GONE);
                        KYCActivity.UpdateKycStatus(KYC_JSon, true);
                    } else {
                        veriffied_email_layout.setVisibility(View.GONE);
                        KYCActivity.UpdateKycStatus(KYC_JSon, false);

                    }
                } else {
                    // When kyc1 is already true, only the verified card is shown, with the
                    // server's email and mobile.
                    user_email_Text.setText(meJSon.getString("email"));
                    user_mobile_Text.setText(meJSon.getString("mobile"));
                    unverfiyiedEmailLayout.setVisibility(View.GONE);
                    veriffied_email_layout.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getverifyUserAccountEmailResponce(JSONObject jsonObject) {
        try {
            if (jsonObject.has("errors")) {
                JSONArray jsonArrayTwo = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArrayTwo.length(); i++) {
                    JSONObject jsonObjectTwo = jsonArrayTwo.getJSONObject(i);
                    String message_string = jsonObjectTwo.getString("message");


                    Toast.makeText(getContext(), message_string, Toast.LENGTH_LONG).show();

                }
            } else {
                // Expects the reply shape data.verifyUserAccountEmail. If parsing fails, the catch
                // below skips the switch to Pending.
                JSONObject jobj = new JSONObject(jsonObject.getString("data"));
                String dataJSon = jobj.toString();
                String meString = new JSONObject(dataJSon).getString("verifyUserAccountEmail");

                JSONObject meJSon = new JSONObject(meString);

                user_email_verify_button.setText("Pending");
                user_email_verify_button.setEnabled(false);
                tv_resend_email.setVisibility(View.VISIBLE);
                // This flag is what generateID reads to restore the Pending state.
                PreferenceManager.getFanFightManager().addBoolean("emailVerificationSend", true).save();
                // Saves the name, email and mobile as currently shown. The saved name then
                // overrides the server name in getmeKYCDataResponce.
                PreferenceManager.getFanFightManager().addString("editedName", user_name_editText.getText().toString()).save();
                PreferenceManager.getFanFightManager().addString("email", user_email_editText.getText().toString()).save();
                PreferenceManager.getFanFightManager().addString("mobile", user_mobile_Text.getText().toString()).save();
                // An IllegalArgumentException while showing the message is swallowed, so the state
                // saved above stands either way.
                try {
                    ShowMessages.showSuccsessMessage("A verification Email sent to your email address", getActivity());

                }catch (IllegalArgumentException e){

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getupdateUserAccountDetailsResponce(JSONObject jsonObject) {
        try {
            if (jsonObject.has("errors")) {
                JSONArray jsonArrayTwo = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArrayTwo.length(); i++) {
                    JSONObject jsonObjectTwo = jsonArrayTwo.getJSONObject(i);


                }
            } else {
                    // On success, a new KYCActivity is started before this one finishes, so all
                    // KYC tabs reload. It uses the context and activity captured in onCreateView.
                    Intent intent = new Intent(context, KYCActivity.class);
                    activity.startActivity(intent);
                    activity.finish();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
