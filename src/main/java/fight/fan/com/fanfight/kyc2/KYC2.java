/*
 * A fragment runs the identity-document step of a KYC flow. The user picks a document type, enters
 * its number and a date of birth, and picks an image, which is compressed and uploaded to S3. The
 * resulting object URL is written into upload_pancard_image_Text. The submit button checks the
 * fields and that URL, builds a JSON payload and hands it to Kyc2Presenter. Each presenter
 * response either shows the server's error messages or re-fetches the user's KYC record. That
 * record sets username, which every upload key needs, and locks the form once a document has been
 * submitted or approved.
 */
package fight.fan.com.fanfight.kyc2;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeKycINterface;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.network.FileUtil;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for two presenter contracts: MeKycINterface receives the user/KYC record and
 * Kyc2ViewInterface receives the submit responses. It also handles spinner selection itself.
 */
public class KYC2 extends Fragment implements AdapterView.OnItemSelectedListener, MeKycINterface, Kyc2ViewInterface {
    /**
     * Replaced with a new presenter on every request, so no presenter state survives between
     * requests.
     */
    Kyc2Presenter kyc2_presenter;
    View view;
    private TextInputLayout DLNumber_TextInputLayout, AadharNumber_TextInputLayout, panNumber_TextInputLayout;
    private LinearLayout upload_proof_image;
    /**
     * Spinner entries, in adapter order, so position 0 selects the Aadhar form and position 1
     * selects the PAN form in onItemSelected.
     */
    String[] iDS = {"Aadhar Card", "PAN Card"};
    Spinner spinner;
    /**
     * Holds the date last picked in the date dialog and seeds the dialog's initial year, month and
     * day the next time it opens.
     */
    Calendar myCalendar = Calendar.getInstance();
    private LinearLayout pan_card_verificationfooter, kyc2_layout, kyc1_not_Completed_layout, spinner_below_layout;
    private EditText dob_editText, panNumber_editText, AadharNumber_editText, name_edit_text, DLNumber_editText;
    private TextView upload_pancard_image_Text;
    private ImageView upload_pancard_image;
    /**
     * Document type of the upload in progress; beginUpload and UploadListener branch on it, and
     * the submit button switches on it to choose which number field and request to use.
     */
    String imageType = "Aadhar";
    /**
     * Type chosen in the spinner; it is copied into imageType only when a picker is launched, so a
     * spinner change takes effect for the next upload.
     */
    String imageTypeSelected = "Aadhar";
    /**
     * Empty until the KYC record arrives; until then upload keys and URLs begin with "/" and no
     * user folder.
     */
    String username = "";
    private Button complete_step2_button;
    /**
     * Shared by the submit requests and the upload; each new request or upload replaces it, and
     * the response or transfer callbacks dismiss whichever dialog was created last.
     */
    ProgressDialog pd;
    SharedPreferences prefs;
    File file;
    /**
     * Built in onCreateView; it stays null if the credentials provider could not be created, and
     * TransferUtility in beginUpload is given that value.
     */
    AmazonS3Client s3Client;
    /**
     * Request code passed to the storage-permission request; no result handler for it appears
     * here, so the user must tap again after granting.
     */
    static final Integer READ_EXST = 4;
    Context context;
    /**
     * Holds the URL of the last finished upload; the button-colour checks require it to be
     * non-empty.
     */
    String ImageUrlBank = "";
    String bankImage = "";
    private RelativeLayout spinner_layout;
    /**
     * Second text form of the picked date, filled by updateLabel alongside the yyyy-MM-dd text
     * shown in the field.
     */
    String calenderDate;
    private ImageView pancard_image;
    /**
     * Set at the start of each upload and read again in UploadListener, so the object key and the
     * URL built on completion use the same suffix.
     */
    String randomString;
    /**
     * userToken comes from preferences and is sent with every request; state and country_code go
     * into the user-details request.
     */
    String userToken, state, country_code;
    /**
     * Receives the date dialog's choice and only updates the field when the person is at least
     * eighteen; otherwise it shows an error and leaves the field unchanged.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // myCalendar is updated before the age check, so the next dialog opens on this date
            // even if it was rejected.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // monthOfYear is zero-based like Calendar.MONTH, so it passes straight to the
            // constructor; this calendar is at midnight of the chosen day.
            GregorianCalendar date = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            // The cutoff is the current moment moved back eighteen years, keeping today's time of
            // day.
            GregorianCalendar eighteenYearsAgo = new GregorianCalendar();
            eighteenYearsAgo.add(Calendar.YEAR, -18);

            // Born after the date eighteen years ago means younger than 18
            boolean isUnder18 = eighteenYearsAgo.before(date);

            // Example: a birthday exactly eighteen years ago today is midnight, which is not after
            // the cutoff (it is later in the day), so it is accepted; a birthday one day later is
            // rejected.
            if (isUnder18) {
                ShowMessages.showErrorMessage("You\'re below 18 years of age! No fantasy for you, please play real sports", getActivity());
                return;
            } else {
                updateLabel();
            }
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * onResume also runs right after the first onCreateView, so the KYC record is requested on
     * every return to the fragment, not just when the view is built.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CheckNetwork.isInternetAvailable(getActivity())) {
            getUserDetails();
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
        }
    }

    /**
     * The order matters: views are bound before listeners are attached and before any response can
     * touch them, and the token is read before getUserDetails sends it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.kyc2_layout, container, false);
        context = getContext();
        // Binds all view fields and sets up the spinner; every later step depends on these
        // references.
        generateID();
        registerEvents();
        // Must precede getUserDetails because that request sends userToken.
        getAllSharePreference();
        if (CheckNetwork.isInternetAvailable(getActivity())) {
            getUserDetails();
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
        }

        // Creates the S3 client used by beginUpload; an image picked before this ran would have no
        // client.
        credentialsProvider();
        return view;
    }

    /**
     * Builds Cognito caching credentials from the identity pool id in the string resources, for
     * the ap-south-1 region, and passes them to the S3 client setup.
     */
    public void credentialsProvider() {
        try {
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    getActivity(),
                    getActivity().getResources().getString(R.string.poolid), // Identity Pool ID
                    Regions.AP_SOUTH_1
            );
            setAmazonS3Client(credentialsProvider);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The client's region must match the bucket's region, which is also the region written into
     * the URLs built in UploadListener.
     */
    public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {

        // Create an S3 client
        s3Client = new AmazonS3Client(credentialsProvider);

        // Set the region of your S3 bucket
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));

    }

    /**
     * Reads the session token from the app's PreferenceManager, and userToken is null when nothing
     * is stored under that key.
     */
    private void getAllSharePreference() {
        prefs = getContext().getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
    }

    /**
     * Writes myCalendar into the date field as yyyy-MM-dd; that text is what the submit requests
     * send as "dob".
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
        // English locale keeps day and month names and digits fixed whatever the device language.
        SimpleDateFormat calendarFormat = new SimpleDateFormat("EEE MMM dd yyyy hh:mm:ss z", Locale.ENGLISH);
        calenderDate = calendarFormat.format(myCalendar.getTime());
        dob_editText.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Finds every view in the inflated layout and configures the number fields and the spinner.
     */
    private void generateID() {
        kyc1_not_Completed_layout = (LinearLayout) view.findViewById(R.id.kyc1_not_Completed_layout);
        spinner_below_layout = (LinearLayout) view.findViewById(R.id.spinner_below_layout);
        spinner_layout = (RelativeLayout) view.findViewById(R.id.spinner_layout);
        name_edit_text = (EditText) view.findViewById(R.id.name_edit_text);
        complete_step2_button = (Button) view.findViewById(R.id.complete_step2_button);
        upload_proof_image = (LinearLayout) view.findViewById(R.id.upload_proof_image);
        pan_card_verificationfooter = (LinearLayout) view.findViewById(R.id.pan_card_verificationfooter);
        upload_pancard_image_Text = (TextView) view.findViewById(R.id.upload_pancard_image_Text);
        upload_pancard_image = (ImageView) view.findViewById(R.id.upload_pancard_image);
        pancard_image = (ImageView) view.findViewById(R.id.pancard_image);
        DLNumber_editText = (EditText) view.findViewById(R.id.DLNumber_editText);
        AadharNumber_editText = (EditText) view.findViewById(R.id.AadharNumber_editText);
        // Caps input at 12 characters; together with the submit check (trimmed length below 12 is
        // rejected) an Aadhar number must be exactly 12 characters.
        AadharNumber_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});


        panNumber_editText = (EditText) view.findViewById(R.id.panNumber_editText);
        // Caps input at 10 characters; the submit check rejects fewer than 10 after trimming, so a
        // PAN must be exactly 10.
        panNumber_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        dob_editText = (EditText) view.findViewById(R.id.dob_editText);
        AadharNumber_TextInputLayout = (TextInputLayout) view.findViewById(R.id.AadharNumber_TextInputLayout);
        panNumber_TextInputLayout = (TextInputLayout) view.findViewById(R.id.panNumber_TextInputLayout);
        DLNumber_TextInputLayout = (TextInputLayout) view.findViewById(R.id.DLNumber_TextInputLayout);
        spinner = (Spinner) view.findViewById(R.id.spinner);
        // The spinner reports its initial position 0 once laid out, so the form starts in the
        // Aadhar state.
        spinner.setOnItemSelectedListener(this);
        // Adapter over iDS, so positions match the array used in onItemSelected.
        ArrayAdapter aa = new ArrayAdapter(getContext(), R.layout.spiner_state_layout, iDS);
        aa.setDropDownViewResource(R.layout.spiner_state_dropdown_layout);
        //Setting the ArrayAdapter data on the Spinner
        spinner.setAdapter(aa);
        kyc2_layout = (LinearLayout) view.findViewById(R.id.kyc2_layout);
    }

    /**
     * Attaches the submit, text-change, date-dialog and image-pick listeners; call only after
     * generateID has bound the views.
     */
    private void registerEvents() {
        complete_step2_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // imageType picks the form; it is "Aadhar" by default and is replaced by the
                // spinner selection or by the type copied in when an image is picked.
                switch (imageType) {
                    case "Pan":
                        if (!panNumber_editText.getText().toString().trim().equals("") && !dob_editText.getText().toString().trim().equals("") && !upload_pancard_image_Text.getText().equals("")) {
                            // Example: an 11-character PAN passes the empty check but fails here
                            // with an error, and no request is sent.
                            if (panNumber_editText.getText().toString().trim().length() < 10) {
                                ShowMessages.showErrorMessage("PAN card number is invalid. Please re-enter", getActivity());
                            } else {
                                if (CheckNetwork.isInternetAvailable(getActivity())) {
                                    updateUserPanDetails();
                                } else {
                                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                                }
                            }
                        } else {
                            ShowMessages.showErrorMessage("Please enter all required fields", getActivity());
                        }
                        break;
                    case "Aadhar":
                        if (!AadharNumber_editText.getText().toString().trim().equals("") && !dob_editText.getText().toString().trim().equals("") && !upload_pancard_image_Text.getText().equals("")) {
                            // Example: "12345678901" (11 digits) is rejected here; only a full 12
                            // characters reaches the request.
                            if (AadharNumber_editText.getText().toString().trim().length() < 12) {
                                ShowMessages.showErrorMessage("Enter a valid Aadhar number.", getActivity());
                            } else {
                                if (CheckNetwork.isInternetAvailable(getActivity())) {
                                    updateUserAadhaarDetails();
                                } else {
                                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                                }
                            }
                        } else {
                            ShowMessages.showErrorMessage("Please enter all required fields", getActivity());
                        }
                        break;
                    // For DL there is no length check; any non-empty number together with a date
                    // of birth and an uploaded image URL is submitted.
                    case "DL":
                        if (!DLNumber_editText.getText().toString().trim().equals("") && !dob_editText.getText().toString().trim().equals("") && !upload_pancard_image_Text.getText().equals("")) {
                            if (CheckNetwork.isInternetAvailable(getActivity())) {
                                updateUserDLDetails();
                            } else {
                                ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                            }
                        } else {
                            ShowMessages.showErrorMessage("Please enter all required fields", getActivity());
                        }
                        break;
                }
            }
        });
        // The text watchers only recolour the button green or grey; the button stays enabled and
        // the click handler runs its own checks.
        dob_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Green needs a name, a date of birth, a finished upload URL and a number in
                // either the Aadhar or the PAN field, whichever document is selected.
                if (name_edit_text.length() > 0 && AadharNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                } else if (name_edit_text.length() > 0 && panNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                } else {
                    complete_step2_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    complete_step2_button.setTextColor(Color.parseColor("#707070"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same colour rule, re-evaluated when the name changes.
        name_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name_edit_text.length() > 0 && AadharNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                } else if (name_edit_text.length() > 0 && panNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                } else {
                    complete_step2_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    complete_step2_button.setTextColor(Color.parseColor("#707070"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same colour rule, re-evaluated when the PAN number changes.
        panNumber_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name_edit_text.length() > 0 && AadharNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                } else if (name_edit_text.length() > 0 && panNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                } else {
                    complete_step2_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    complete_step2_button.setTextColor(Color.parseColor("#707070"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A second watcher on the date field with the same rule, so a date change runs the rule
        // twice.
        dob_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name_edit_text.length() > 0 && AadharNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                } else if (name_edit_text.length() > 0 && panNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                } else {
                    complete_step2_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    complete_step2_button.setTextColor(Color.parseColor("#707070"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same colour rule, re-evaluated when the Aadhar number changes.
        AadharNumber_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name_edit_text.length() > 0 && AadharNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                } else if (name_edit_text.length() > 0 && panNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                } else {
                    complete_step2_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    complete_step2_button.setTextColor(Color.parseColor("#707070"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The date field opens a dialog instead of being typed into; the chosen value reaches the
        // field through the date listener.
        dob_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog starts on myCalendar, which is the current date until a date has been
                // picked.
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        upload_pancard_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission it only asks and returns; the picker opens on the
                // next tap once permission has been granted.
                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    askForPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, READ_EXST);
                } else {
                    // Fixes the upload type at pick time so beginUpload uses the document selected
                    // now.
                    imageType = imageTypeSelected;
                    Intent intent = new Intent();
                    // KitKat and later use the document picker limited to local, openable files;
                    // older versions use the generic content chooser.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    } else {
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                    }
                    intent.setType("image/*");
                    // Request code 0; onActivityResult does not check the code, so any OK result
                    // with a URI is treated as a picked image.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    /**
     * Sends the driving-licence number, date of birth and uploaded image URL; the response arrives
     * in getupdateDLDetailsResponce.
     */
    private void updateUserDLDetails() {
        pd = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        pd.setMessage("Please wait...");
        pd.show();
        // Unlike the Aadhar and PAN requests, this one has no date-of-birth guard and is always
        // sent.
        JSONObject data = new JSONObject();

        try {
            data.put("token", userToken);
            data.put("dlNumber", DLNumber_editText.getText().toString());
            data.put("dob", dob_editText.getText().toString());
            data.put("dlImage", upload_pancard_image_Text.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cast fixes which of the two implemented interfaces the presenter receives, so
        // responses reach the Kyc2ViewInterface callbacks.
        kyc2_presenter = new Kyc2Presenter(getActivity(), (Kyc2ViewInterface) this);
        kyc2_presenter.updateUseDkDetail(data);
    }

    /**
     * Sends the Aadhar number, date of birth and image URL; the result comes back through
     * getupdateAdhaarDetailsResponce.
     */
    private void updateUserAadhaarDetails() {
        pd = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        pd.setMessage("Please wait...");
        pd.show();
        JSONObject data = new JSONObject();

        try {
            data.put("token", userToken);
            data.put("aadharNumber", AadharNumber_editText.getText().toString());
            data.put("dob", dob_editText.getText().toString());
            data.put("aadharImage", upload_pancard_image_Text.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A field containing the literal text "null" is treated as no date; the dialog is
        // dismissed and nothing is sent.
        if (dob_editText.getText().toString() != null && !dob_editText.getText().toString().equals("null")) {
            kyc2_presenter = new Kyc2Presenter(getActivity(), (Kyc2ViewInterface) this);
            kyc2_presenter.updateUseAadharDetail(data);

        } else {
            pd.dismiss();
            ShowMessages.showErrorMessage("Please enter your date of birth", getActivity());
        }
    }

    /**
     * Sends the PAN number, date of birth and image URL, guarded the same way as the Aadhar
     * request; the result comes to getupdatePanDetailsResponce.
     */
    private void updateUserPanDetails() {
        pd = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        pd.setMessage("Please wait...");
        pd.show();
        JSONObject data = new JSONObject();

        try {
            data.put("token", userToken);
            data.put("panNumber", panNumber_editText.getText().toString());
            data.put("dob", dob_editText.getText().toString());
            data.put("panImage", upload_pancard_image_Text.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (dob_editText.getText().toString() != null && !dob_editText.getText().toString().equals("null")) {
            kyc2_presenter = new Kyc2Presenter(getActivity(), (Kyc2ViewInterface) this);
            kyc2_presenter.updateUsePanDetail(data);

        } else {
            pd.dismiss();
            ShowMessages.showErrorMessage("Please enter your date of birth", getActivity());
        }

    }

    /**
     * Handles a bank-details response the same way as the other submit responses; pd must already
     * exist, because dismiss is called first.
     */
    @Override
    public void getupdateBankAccountDetailsResponce(JSONObject jsonObject) {
        // Dismissed before parsing, so the dialog closes even if the body cannot be read.
        pd.dismiss();
        try {
            if (jsonObject.has("errors")) {
                // The "errors" value is read as a string and parsed again as an array; each
                // entry's "message" is shown in order.
                JSONArray errors = new JSONArray(jsonObject.getString("errors"));
                int errorLenth = errors.length();
                for (int i = 0; i < errorLenth; i++) {
                    JSONObject error = errors.getJSONObject(i);
                    String message = error.getString("message").toString();
                    ShowMessages.showErrorMessage(message, getActivity());
                }
            } else {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    getUserDetails();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the Aadhar submit response: it shows each error message, or re-fetches the KYC
     * record when the submit succeeded.
     */
    @Override
    public void getupdateAdhaarDetailsResponce(JSONObject jsonObject) {
        pd.dismiss();
        try {
            if (jsonObject.has("errors")) {
                JSONArray errors = new JSONArray(jsonObject.getString("errors"));
                int errorLenth = errors.length();
                for (int i = 0; i < errorLenth; i++) {
                    JSONObject error = errors.getJSONObject(i);
                    String message = error.getString("message").toString();
                    ShowMessages.showErrorMessage(message, getActivity());
                }
            } else {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    getUserDetails();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
                // This call runs even without a network connection, after the connectivity check
                // above, so on success the record is requested again.
                getUserDetails();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the driving-licence submit response with the same error display and refresh as the
     * PAN response.
     */
    @Override
    public void getupdateDLDetailsResponce(JSONObject jsonObject) {
        pd.dismiss();
        try {
            if (jsonObject.has("errors")) {
                JSONArray errors = new JSONArray(jsonObject.getString("errors"));
                int errorLenth = errors.length();
                for (int i = 0; i < errorLenth; i++) {
                    JSONObject error = errors.getJSONObject(i);
                    String message = error.getString("message").toString();
                    ShowMessages.showErrorMessage(message, getActivity());
                }
            } else {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    getUserDetails();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the PAN submit response: error messages are shown one by one, otherwise the record
     * is reloaded when online.
     */
    @Override
    public void getupdatePanDetailsResponce(JSONObject jsonObject) {
        pd.dismiss();
        try {
            if (jsonObject.has("errors")) {
                JSONArray errors = new JSONArray(jsonObject.getString("errors"));
                int errorLenth = errors.length();
                for (int i = 0; i < errorLenth; i++) {
                    JSONObject error = errors.getJSONObject(i);
                    String message = error.getString("message").toString();
                    ShowMessages.showErrorMessage(message, getActivity());
                }
            } else {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    getUserDetails();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the permission only when it is not already granted; both branches make the same
     * request whether or not a rationale is due.
     */
    private void askForPermission(String permission, Integer requestCode) {

        if (ContextCompat.checkSelfPermission(getActivity(), permission)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permission)) {

                //This is called if user has denied the permission before
                //In this case I am just asking the permission again
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);

            } else {

                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
            }
        }
    }

    /**
     * Takes the picked image URI, turns it into a File through FileUtil, compresses it off the
     * main thread and starts the upload with the compressed file's path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without data or a URI do nothing, and the previous upload
        // URL is kept.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (null != uri && !uri.equals("null")) {
                    try {
                        // An IOException here ends the pick with an error message, and no
                        // compression or upload starts.
                        File actualImage = FileUtil.from(getContext(), uri);
                        // Compress the picked image before uploading it
                        new Compressor(getContext())
                                .compressToFileAsFlowable(actualImage)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<File>() {
                                    @Override
                                    public void accept(File compressedImage) {
                                        // Runs on the main thread because of observeOn, which
                                        // beginUpload needs to show its progress dialog.
                                        beginUpload(compressedImage.toString());
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // Compression failures are printed and their message is
                                        // shown; no upload starts.
                                        throwable.printStackTrace();
                                        showError(throwable.getMessage());
                                    }
                                });
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError(e.getMessage());
                    }
                }
            }
        }
    }


    /**
     * Shows the message through the app's shared error display; the callers pass exception
     * messages, which may be null.
     */
    public void showError(String error) {
        ShowMessages.showErrorMessage(error, getActivity());
    }

    /**
     * Builds a 20-character key suffix from the 26 lowercase letters using SecureRandom, giving
     * 26^20 possible values, so two uploads by one user are very unlikely to share a key.
     */
    public static String random() {
        char[] chars = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        // Each character is an independent uniform pick; nextInt(26) returns 0 to 25, which always
        // indexes inside chars.
        for (int i = 0; i < 20; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        String output = sb.toString();
        return output;
    }

    /**
     * Uploads the file to the app's S3 bucket under the user's folder with private access, and
     * UploadListener handles progress and completion.
     */
    private void beginUpload(String filePath) {
        // Made before the upload starts; a second upload begun before the first finishes replaces
        // this value, and the URL built on completion then uses the new suffix.
        randomString = random();
        pd = new ProgressDialog(getContext(), R.style.MyAlertDialogStyle);
        pd.setMessage("Uploading Image......");
        pd.show();
        // The dialog is shown before this check so it can be dismissed on the early return.
        if (filePath == null) {
            ShowMessages.showErrorMessage("Could not find the filepath of the selected file", getActivity());
            pd.dismiss();
            return;
        }
        file = new File(filePath);
        // The transfer utility is built from s3Client, so credentialsProvider must have run first.
        TransferUtility transferUtility = new TransferUtility(s3Client, getContext());
        // Bank images use a BANK_ key; the Pan, Aadhar and DL cases all use the PAN_ key, which is
        // the prefix UploadListener uses to rebuild the URL for every non-Bank type.
        switch (imageType) {
            case "Bank":
                // Key example: username "sam" and suffix "abcdefghijklmnopqrst" give
                // "sam/BANK_abcdefghijklmnopqrst".
                TransferObserver observer = transferUtility.upload(
                        "fanfightapp", /* The bucket to upload to */
                        username + "/BANK_" + randomString, /* The key for the uploaded object */
                        new File(filePath), /* The file where the data to upload exists */
                        CannedAccessControlList.Private   /* Access control for the uploaded object */
                );

                observer.setTransferListener(new UploadListener());
                break;
            case "Pan":
                // Key example: username "sam" gives "sam/PAN_" plus the 20-letter suffix.
                TransferObserver observerPan = transferUtility.upload(
                        "fanfightapp", /* The bucket to upload to */
                        username + "/PAN_" + randomString, /* The key for the uploaded object */
                        new File(filePath), /* The file where the data to upload exists */
                        CannedAccessControlList.Private   /* Access control for the uploaded object */
                );

                observerPan.setTransferListener(new UploadListener());
                break;
            case "Aadhar":

                // The Aadhar case writes under the same PAN_ prefix, so its completed URL matches
                // the one built in UploadListener.
                TransferObserver observerPan2 = transferUtility.upload(
                        "fanfightapp", /* The bucket to upload to */
                        username + "/PAN_" + randomString, /* The key for the uploaded object */
                        new File(filePath), /* The file where the data to upload exists */
                        CannedAccessControlList.Private   /* Access control for the uploaded object */
                );

                observerPan2.setTransferListener(new UploadListener());
                break;
            case "DL":

                // The DL case also writes under PAN_, matching the URL built in the non-Bank
                // completion branch.
                TransferObserver observerPan3 = transferUtility.upload(
                        "fanfightapp", /* The bucket to upload to */
                        username + "/PAN_" + randomString, /* The key for the uploaded object */
                        new File(filePath), /* The file where the data to upload exists */
                        CannedAccessControlList.Private   /* Access control for the uploaded object */
                );

                observerPan3.setTransferListener(new UploadListener());
                break;
        }


    }

    /**
     * Inner class so it can reach the fragment's dialog, fields and views; one instance is
     * attached to each upload.
     */
    public class UploadListener implements TransferListener {

        /**
         * Closes the upload dialog and shows the exception message; upload_pancard_image_Text
         * keeps its old value, so submit still needs a finished upload.
         */
        @Override
        public void onError(int id, Exception e) {
            pd.dismiss();
            showError(e.getMessage());
        }

        /**
         * Progress is not shown; the dialog stays open until completion or error.
         */
        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        }

        /**
         * Reacts only to the completed state; other states leave the dialog open.
         */
        @Override
        public void onStateChanged(int id, TransferState state) {

            // Compares the enum's name as text, so only the COMPLETED constant matches.
            if (state.toString().equals("COMPLETED")) {
                pd.dismiss();
                if (imageType.equals("Bank")) {
                    // The URL is built from the region endpoint, bucket, username, prefix and
                    // randomString, the same parts as the upload key, so it names the uploaded
                    // object.
                    ImageUrlBank = "https://s3.ap-south-1.amazonaws.com/fanfightapp/" + username + "/BANK_" + randomString;
                    Picasso.with(context).load(ImageUrlBank).into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
                } else {
                    // Every non-Bank type uses the PAN_ prefix here, matching the key used in
                    // beginUpload.
                    ImageUrlBank = "https://s3.ap-south-1.amazonaws.com/fanfightapp/" + username + "/PAN_" + randomString;
                    // Writing the URL here is what lets the submit button pass its non-empty image
                    // check, and the requests send this text as the image.
                    upload_pancard_image_Text.setText(ImageUrlBank);
                    Picasso.with(context).load(ImageUrlBank).into(pancard_image);
                    pancard_image.setVisibility(View.VISIBLE);
                    // Tapping the preview picks a replacement image unless the overall KYC status
                    // text reads "Pending" or "approved".
                    pancard_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The check reads the status label's visible text from KYCActivity, so
                            // it depends on those exact words and letter case.
                            if (!KYCActivity.tvOverallKycStatus.getText().toString().equals("Pending") && !KYCActivity.tvOverallKycStatus.getText().toString().equals("approved")) {
                                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    askForPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, READ_EXST);
                                } else {
                                    // Same pick flow as the upload button, including the
                                    // permission request and the type copy before launch.
                                    imageType = imageTypeSelected;
                                    Intent intent = new Intent();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                                    } else {
                                        intent.setAction(Intent.ACTION_GET_CONTENT);
                                    }
                                    intent.setType("image/*");
                                    startActivityForResult(intent, 0);
                                }
                            }
                        }
                    });
                    // Second load into a Target; when the bitmap arrives it is shown and the
                    // button colour rule is run again, since ImageUrlBank is now set.
                    Picasso.with(context).load(ImageUrlBank).into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            pancard_image.setImageDrawable(new BitmapDrawable(getActivity().getResources(), bitmap));
                            pancard_image.setVisibility(View.VISIBLE);
                            // Same green/grey rule as the text watchers, run here because
                            // finishing an upload changes one of its inputs.
                            if (name_edit_text.length() > 0 && AadharNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                                complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                                complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                            } else if (name_edit_text.length() > 0 && panNumber_editText.length() > 0 && dob_editText.length() > 0 && ImageUrlBank.length() > 0) {
                                complete_step2_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                                complete_step2_button.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                complete_step2_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                                complete_step2_button.setTextColor(Color.parseColor("#707070"));
                            }
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
                }


            }

        }


    }

    /**
     * Switches the form to the chosen document and clears any uploaded image, so a document change
     * needs a fresh upload before submit.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position indexes iDS directly, so the adapter and this array must stay in the same
        // order.
        String item = iDS[i];
        switch (item) {
            case "Aadhar Card":
                // Clearing the URL text makes the submit check fail until a new image finishes
                // uploading.
                pancard_image.invalidate();
                upload_pancard_image_Text.setText("");
                upload_pancard_image.setVisibility(View.VISIBLE);
                pancard_image.setVisibility(View.GONE);
                imageTypeSelected = "Aadhar";
                imageType = "Aadhar";
                AadharNumber_TextInputLayout.setVisibility(View.VISIBLE);
                DLNumber_TextInputLayout.setVisibility(View.GONE);
                panNumber_TextInputLayout.setVisibility(View.GONE);
                break;
            // Only reached if iDS holds a "Driving Licence" entry; it shows the DL number field
            // and sets both types to DL.
            case "Driving Licence":
                pancard_image.invalidate();
                upload_pancard_image_Text.setText("");
                upload_pancard_image.setVisibility(View.VISIBLE);
                pancard_image.setVisibility(View.GONE);
                imageTypeSelected = "DL";
                imageType = "DL";
                AadharNumber_TextInputLayout.setVisibility(View.GONE);
                DLNumber_TextInputLayout.setVisibility(View.VISIBLE);
                panNumber_TextInputLayout.setVisibility(View.GONE);
                break;
            // Shows only the PAN number field and makes PAN the type for the next upload and
            // submit.
            case "PAN Card":
                pancard_image.invalidate();
                upload_pancard_image_Text.setText("");
                upload_pancard_image.setVisibility(View.VISIBLE);
                pancard_image.setVisibility(View.GONE);
                imageTypeSelected = "Pan";
                imageType = "Pan";
                AadharNumber_TextInputLayout.setVisibility(View.GONE);
                DLNumber_TextInputLayout.setVisibility(View.GONE);
                panNumber_TextInputLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Requests the user's KYC record; the answer arrives in getmeKYCDataResponce.
     */
    private void getUserDetails() {
        JSONObject data = new JSONObject();
        try {
            data.put("token", userToken);
            // While state and country_code are null, JSONObject.put drops those keys, so the
            // request then carries only the token.
            data.put("state", state);
            data.put("country_code", country_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The MeKycINterface cast routes this presenter's response to getmeKYCDataResponce.
        kyc2_presenter = new Kyc2Presenter(getActivity(), (MeKycINterface) this);
        kyc2_presenter.getMeKYC(data);
    }

    /**
     * Parses data.me, stores the username and KYC status, updates KYCActivity, then sets which
     * parts of the form are visible, filled or locked from the kyc1, kyc2 and approval flags.
     */
    @Override
    public void getmeKYCDataResponce(JSONObject jsonObject) {
        try {

            if (jsonObject.has("errors")) {
                JSONArray errors = new JSONArray(jsonObject.getString("errors"));
                int errorLenth = errors.length();
                for (int i = 0; i < errorLenth; i++) {
                    JSONObject error = errors.getJSONObject(i);
                    ShowMessages.showErrorMessage(error.getString("message"), getActivity());
                }
            } else {
                // data and me arrive as nested objects and are read as strings and parsed again;
                // any missing key throws and goes to the outer catch, leaving the view unchanged
                // from that point.
                JSONObject data = new JSONObject(jsonObject.getString("data"));

                data = new JSONObject(data.toString());
                JSONObject me = new JSONObject(data.getString("me"));


                me = new JSONObject(me.toString());
                // Sets the folder prefix for upload keys; an upload that starts before this
                // response arrives has no folder.
                username = me.getString("username");

                JSONObject kyc = new JSONObject(me.getString("kyc"));
                // Persists the status string so other screens can read it under "KycStatus".
                PreferenceManager.getFanFightManager().addString("KycStatus", me.getJSONObject("kyc").getString("kycStatus")).save();

                // Hands the record to KYCActivity's static updaters, which need the activity's
                // views to exist.
                KYCActivity.UpdateEmailStatus(me);
                KYCActivity.UpdateKycStatus(kyc, true);

                SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy hh:mm:ss z");
                try {
                    // A JSON null dob reads back as the text "null" and is skipped, leaving the
                    // field as it was; the field is enabled either way.
                    if (kyc.getString("dob") != null && !kyc.getString("dob").equals("null")) {

                        dob_editText.setText(kyc.getString("dob"));
                    }
                    dob_editText.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reading the value as text first detects JSON null, which reads as "null";
                // getBoolean would throw on it and end the update.
                if (!kyc.getString("kyc1").equals("null") && kyc.getBoolean("kyc1") != false) {
                    pan_card_verificationfooter.setVisibility(View.VISIBLE);
                    kyc1_not_Completed_layout.setVisibility(View.GONE);
                    // The kyc3 branches only record a bank image URL into bankImage; they change
                    // no views.
                    if (kyc.getString("kyc3").equals("null")) {

                    } else if (kyc.getBoolean("kyc3") != false && kyc.getBoolean("bankApproved") == false) {
                        if (kyc.getString("bankImage") != null && !kyc.getString("bankImage").isEmpty() && !kyc.getString("bankImage").equals("null")) {
                            bankImage = kyc.getString("bankImage");
                        }
                    } else if (kyc.getBoolean("kyc3") != false && kyc.getBoolean("bankApproved") == true) {

                        if (kyc.getString("bankImage") != null && !kyc.getString("bankImage").isEmpty() && !kyc.getString("bankImage").equals("null")) {
                            bankImage = kyc.getString("bankImage");

                        }

                    }
                    // No document submitted yet: the footer form is shown and left editable.
                    if (kyc.getString("kyc2").equals("null")) {
                        pan_card_verificationfooter.setVisibility(View.VISIBLE);
                    } else if (kyc.getBoolean("kyc2") != false && kyc.getBoolean("panApproved") == false) {
                        pan_card_verificationfooter.setVisibility(View.VISIBLE);


                        // Requires a PAN image and a non-empty PAN number; if either is absent the
                        // Aadhar branch is tried instead.
                        if (kyc.getString("panImage") != null && !kyc.getString("panImage").isEmpty() && !kyc.getString("panImage").equals("null") && !kyc.getString("panNumber").isEmpty()) {
                            panNumber_editText.setText(kyc.getString("panNumber"));
                            AadharNumber_TextInputLayout.setVisibility(View.GONE);
                            DLNumber_TextInputLayout.setVisibility(View.GONE);
                            panNumber_TextInputLayout.setVisibility(View.VISIBLE);
                            AadharNumber_editText.setEnabled(false);
                            panNumber_editText.setEnabled(false);
                            name_edit_text.setEnabled(false);
                            complete_step2_button.setText("Submitted");
                            complete_step2_button.setEnabled(false);
                            spinner.setEnabled(false);
                            spinner_layout.setVisibility(View.GONE);
                            spinner_below_layout.setVisibility(View.GONE);
                            Picasso.with(context).load(kyc.getString("panImage")).into(pancard_image);
                            upload_pancard_image.setVisibility(View.GONE);
                            pancard_image.setVisibility(View.VISIBLE);
                        } else if (kyc.getString("aadharImage") != null && !kyc.getString("aadharImage").isEmpty() && !kyc.getString("aadharImage").equals("null") && !kyc.getString("aadharNumber").equals("") && kyc.getString("aadharApproved") != null) {
                            AadharNumber_editText.setText(kyc.getString("aadharNumber"));
                            panNumber_editText.setVisibility(View.GONE);
                            AadharNumber_editText.setVisibility(View.VISIBLE);
                            AadharNumber_editText.setEnabled(false);
                            panNumber_editText.setEnabled(false);
                            name_edit_text.setEnabled(false);
                            complete_step2_button.setText("Submitted");
                            complete_step2_button.setEnabled(false);
                            spinner.setEnabled(false);
                            spinner_layout.setVisibility(View.GONE);
                            spinner_below_layout.setVisibility(View.GONE);
                            Picasso.with(context).load(kyc.getString("aadharImage")).into(pancard_image);
                            upload_pancard_image.setVisibility(View.GONE);
                            pancard_image.setVisibility(View.VISIBLE);
                            AadharNumber_TextInputLayout.setVisibility(View.VISIBLE);
                            DLNumber_TextInputLayout.setVisibility(View.GONE);
                            panNumber_TextInputLayout.setVisibility(View.GONE);
                            complete_step2_button.setBackgroundColor(Color.parseColor("#FF9F1C"));
                            complete_step2_button.setTextColor(Color.parseColor("#000000"));
                        }


                        // The date of birth is locked in every submitted-but-pending case; a
                        // missing key is logged and the colours below still apply.
                        try {
                            dob_editText.setText(kyc.getString("dob"));
                            dob_editText.setEnabled(false);
                        } catch (Exception e) {
                            Log.e("dob Cursor", ": " + e.getMessage());
                            e.printStackTrace();
                        }


                        // Runs after either branch above, so its white text replaces the black set
                        // in the Aadhar branch.
                        complete_step2_button.setBackgroundColor(Color.parseColor("#FF9F1C"));
                        complete_step2_button.setTextColor(Color.parseColor("#FFFFFF"));

                    } else if (kyc.getBoolean("kyc2") != false && (kyc.getBoolean("panApproved") == true || kyc.getBoolean("aadharApproved") == true || kyc.getBoolean("dlApproved") == true)) {

                        // Approved: the form is locked with an "Approved" label, and the first
                        // stored document found, in the order Aadhar, DL, PAN, is shown.
                        pan_card_verificationfooter.setVisibility(View.VISIBLE);
                        AadharNumber_editText.setEnabled(false);
                        panNumber_editText.setEnabled(false);

                        // Aadhar is checked first, so if several documents are stored the Aadhar
                        // one is shown.
                        if (kyc.getString("aadharImage") != null && !kyc.getString("aadharImage").isEmpty() && !kyc.getString("aadharImage").equals("null") && kyc.getString("aadharApproved") != null) {
                            AadharNumber_editText.setText(kyc.getString("aadharNumber"));
                            AadharNumber_editText.setEnabled(false);
                            panNumber_editText.setEnabled(false);
                            Picasso.with(context).load(kyc.getString("aadharImage")).into(pancard_image);
                            pancard_image.setVisibility(View.VISIBLE);
                            AadharNumber_TextInputLayout.setVisibility(View.VISIBLE);
                            DLNumber_TextInputLayout.setVisibility(View.GONE);
                            panNumber_TextInputLayout.setVisibility(View.GONE);
                            upload_pancard_image.setVisibility(View.GONE);
                            name_edit_text.setEnabled(false);
                            complete_step2_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                            complete_step2_button.setText("Approved");
                            complete_step2_button.setEnabled(false);
                            spinner_layout.setVisibility(View.GONE);
                            spinner_below_layout.setVisibility(View.GONE);
                            complete_step2_button.setTextColor(Color.parseColor("#3aa829"));
                            dob_editText.setEnabled(false);
                            spinner.setEnabled(false);
                        } else if (kyc.getString("dlImage") != null && !kyc.getString("dlImage").isEmpty() && !kyc.getString("dlImage").equals("null")) {
                            DLNumber_editText.setText(kyc.getString("dlNumber"));
                            DLNumber_editText.setEnabled(false);
                            Picasso.with(context).load(kyc.getString("dlImage")).into(pancard_image);
                            pancard_image.setVisibility(View.VISIBLE);
                            complete_step2_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                            complete_step2_button.setText("Approved");
                            spinner_layout.setVisibility(View.GONE);
                            complete_step2_button.setEnabled(false);
                            spinner_below_layout.setVisibility(View.GONE);
                            complete_step2_button.setTextColor(getResources().getColor(R.color.new_green));
                            dob_editText.setEnabled(false);
                            spinner.setEnabled(false);
                            upload_pancard_image.setVisibility(View.GONE);
                        } else if (kyc.getString("panImage") != null && !kyc.getString("panImage").isEmpty() && !kyc.getString("panImage").equals("null")) {
                            panNumber_editText.setText(kyc.getString("panNumber"));
                            AadharNumber_editText.setEnabled(false);
                            panNumber_editText.setEnabled(false);
                            Picasso.with(context).load(kyc.getString("panImage")).into(pancard_image);
                            AadharNumber_TextInputLayout.setVisibility(View.GONE);
                            DLNumber_TextInputLayout.setVisibility(View.GONE);
                            panNumber_TextInputLayout.setVisibility(View.VISIBLE);
                            pancard_image.setVisibility(View.VISIBLE);
                            name_edit_text.setEnabled(false);
                            complete_step2_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                            complete_step2_button.setText("Approved");
                            complete_step2_button.setEnabled(false);
                            upload_pancard_image.setVisibility(View.GONE);
                            spinner_layout.setVisibility(View.GONE);
                            spinner_below_layout.setVisibility(View.GONE);
                            complete_step2_button.setTextColor(getResources().getColor(R.color.new_green));
                            dob_editText.setEnabled(false);
                            spinner.setEnabled(false);
                        }

                    }
                } else {
                    // Step one not completed: the document form is hidden, and the view set for
                    // that case stays as the layout defines it.
                    pan_card_verificationfooter.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            // Any missing key or wrong type here stops the remaining view updates; the message is
            // logged and the screen keeps whatever was already applied.
            e.printStackTrace();
            Log.e("Final Cursor", ": " + e.getMessage());
        }

    }
}
