/*
 * Shows a contact form with a subject spinner, a name field and a description field, and sends the
 * query to Zendesk as a support request. generateID finds the views, fills the spinner and
 * attaches the listeners; registerEvents does nothing. On a tap, submit first checks the network
 * and that the name and description are not blank. The request then sends the chosen subject and
 * the description while a progress dialog shows. On success the button is disabled and the screen
 * closes after half a second; on error a message is shown and the form stays open.
 */
package fight.fan.com.fanfight.contactus;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;

public class ContactUsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    RelativeLayout contactus_layout;
    private ImageView backscreenarrow;
    private Button submit_button;
    EditText user_name_editText, et_description;
    /**
     * These are the spinner entries; onItemSelected indexes into this same array, so order and
     * labels must match the adapter.
     */
    String[] subjects = {"KYC", "Edit Profile", "Deposit", "Winnings", "Withdrawal", "Others"};
    Spinner spinner;
    /**
     * Holds the last spinner choice and stays an empty string until onItemSelected first runs.
     */
    String subject = "";
    Thread Splash;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us);
        init();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void init() {
        // generateID must run first because every listener and the spinner adapter are set up
        // there.
        generateID();
        registerEvents();
        // setStatusBarColor only takes effect when the translucent flag is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the order below matters.
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
    }

    private void submit_buttonOnClick(View view) {
        //hiding the keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contactus_layout.getWindowToken(),
                0);
        // A new dialog is made on each submit, and both Zendesk callbacks dismiss it.
        progressDialog = new ProgressDialog(ContactUsActivity.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        RequestProvider provider = ZendeskConfig.INSTANCE.provider().requestProvider();
        CreateRequest createRequest = new CreateRequest();
        // The name field is only used by the blank check in generateID; the request itself carries
        // just the subject and the description.
        createRequest.setEmail("");
        createRequest.setSubject(subject);
        createRequest.setDescription(et_description.getText().toString());
        provider.createRequest(createRequest,
                new ZendeskCallback<CreateRequest>() {
                    @Override
                    public void onSuccess(CreateRequest createRequest) {
                        progressDialog.dismiss();
                        ShowMessages.showSuccsessMessage("Your Query has been submited. We will get back to you shortly.", ContactUsActivity.this);
                        // Disabling the button stops a second submission during the half-second
                        // delay before the screen closes.
                        submit_button.setEnabled(false);
                        // The 500 ms wait runs on a background thread, so the success message can
                        // be seen before finish closes the screen.
                        Splash = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(500);
                                    finish();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        Splash.start();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        progressDialog.dismiss();
                        ShowMessages.showErrorMessage("Your Query could not be submitted. Please try again.", ContactUsActivity.this);
                    }
                });

    }

    private void generateID() {
        backscreenarrow = (ImageView) findViewById(R.id.backscreenarrow);
        contactus_layout = (RelativeLayout) findViewById(R.id.contactus_layout);
        submit_button = (Button) findViewById(R.id.submit_button);
        user_name_editText = (EditText) findViewById(R.id.accountName_editText);
        et_description=(EditText) findViewById(R.id.et_description);
        spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        ArrayAdapter ad = new ArrayAdapter(getApplicationContext(),
                R.layout.spiner_state_layout, subjects);
        ad.setDropDownViewResource(R.layout.spiner_state_dropdown_layout);
        spinner.setAdapter(ad);
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network check comes before field validation, so with no connection only the
                // connection message appears.
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    // Both fields are trimmed first, so input of only spaces, such as "   ",
                    // counts as empty.
                    if (et_description.getText().toString().trim().length() != 0 && user_name_editText.getText().toString().trim().length() != 0) {
                        submit_buttonOnClick(view);
                    } else {
                        ShowMessages.showErrorMessage("Please enter all details.", ContactUsActivity.this);
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", ContactUsActivity.this);
                }
            }
        });
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void registerEvents() {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the spinner position, so choosing position 2 sets subject to "Deposit". Any
        // selection also enables the button again.
        subject = subjects[i];
        submit_button.setEnabled(true);
    }

    /**
     * Leaves subject at its previous value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {


    }
}
