/*
 * Runs the bank-account step of a multi-step identity check. On create and on each resume it asks
 * Kyc2Presenter for the user's profile, and getmeKYCDataResponce decides whether the bank form
 * shows and whether it is locked with stored values. A chosen image is copied to a file,
 * compressed off the main thread and uploaded to S3 by beginUpload, and UploadListener then
 * records its URL in ImageUrlBank and previews it. The submit button posts the four text fields
 * and that URL, and each update callback reloads the profile so the locked or pending state
 * appears. All requests share the pd dialog field, which each request replaces and its callback
 * dismisses.
 */
package fight.fan.com.fanfight.kyc2;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.squareup.picasso.Picasso;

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
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works as a spinner listener, as the MeKycINterface target for the profile fetch and as the
 * Kyc2ViewInterface target for the update responses, so one instance receives every presenter
 * callback it starts.
 */
public class KycThree extends Fragment implements AdapterView.OnItemSelectedListener, MeKycINterface, Kyc2ViewInterface {

    /**
     * Last file path passed to beginUpload; it is kept but not read again in this class.
     */
    File file;
    /**
     * Stored bank image URL copied from the profile response when a locked state is shown.
     */
    String bankImage = "";
    Context context;
    /**
     * Spinner labels indexed directly by position in onItemSelected, so the spinner's adapter must
     * list the same labels in the same order.
     */
    String[] iDS = { "Aadhar Card", "PAN Card" };
    private ImageView bank_details_image;
    private LinearLayout kyc1_notCompleted_layout;
    private EditText accountNumber_editText, bankName_editText, ifscCode_editText, accountName_editText;
    private Button complete_step3_button;
    private LinearLayout bank_verification_details, upload_bank_proof_image;
    private LinearLayout kyc2_layout;
    private ImageView upload_bankdetails_image;
    private TextView dob_Text, panNumber_Text;
    /**
     * Holds the date picked in the date dialog; only year, month and day are set, so the time of
     * day stays at the moment the calendar was created.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Server-formatted date sent as "dob" by the licence, Aadhaar and PAN update methods; it stays
     * null until a date passes the age check.
     */
    String calenderDate;
    Kyc2Presenter kyc2_presenter;
    /**
     * A single dialog reference shared by all requests; each request method assigns a new dialog
     * and its response callback dismisses whatever pd holds then.
     */
    ProgressDialog pd;
    AmazonS3Client s3Client;
    String userToken;
    /**
     * Chooses the S3 key branch in beginUpload; only the value "Bank" leads to an upload.
     */
    String imageType = "Bank";
    View view;
    /**
     * Request code passed with the storage permission request.
     */
    static final Integer READ_EXST = 0x4;
    SharedPreferences prefs;
    /**
     * Set by onItemSelected from the spinner label; not read elsewhere in this class.
     */
    String imageTypeSelected = "Aadhar";
    /**
     * Filled in from the profile response and used as the first part of the S3 key, so an upload
     * made before the profile arrives gets a key beginning with "/BANK_".
     */
    String username = "";
    /**
     * Empty until an upload completes; both the button colour check and the submit check treat an
     * empty value as "no proof image yet".
     */
    String ImageUrlBank = "";
    /**
     * Set by beginUpload and read again by UploadListener to rebuild the same key for the image
     * URL, so both must see the same value.
     */
    String randomString;
    /**
     * Sent with the token in getUserDetails; they are not assigned anywhere in this class.
     */
    String state, country_code;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloads the profile each time the fragment resumes so a status change made elsewhere shows
     * up; on first display both onCreateView and this method send the request.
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
     * The order matters: generateID must bind the views before registerEvents attaches listeners
     * to them, and getAllSharePreference must load the token before getUserDetails puts it in the
     * request. The S3 client is built last, which is enough because it is only used after the user
     * picks an image.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_kyc_three, container, false);

        context = getContext();
        generateID();
        registerEvents();
        getAllSharePreference();
        if (CheckNetwork.isInternetAvailable(getActivity())) {
            getUserDetails();
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
        }
        credentialsProvider();
        return view;
    }

    /**
     * Builds a caching Cognito credentials provider for the given identity pool in the AP_SOUTH_1
     * region and hands it to setAmazonS3Client.
     */
    public void credentialsProvider() {
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                getActivity(),
                "YOUR_IDENTITY_POOL_ID", // Identity pool ID
                Regions.AP_SOUTH_1 // Region
        );
        setAmazonS3Client(credentialsProvider);
    }


    /**
     * The client region has to match the regional endpoint that UploadListener uses to build the
     * public image URL.
     */
    public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        // Create an S3 client
        s3Client = new AmazonS3Client(credentialsProvider);
        // Set the region of your S3 bucket
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
    }

    /**
     * prefs is opened but the token comes from PreferenceManager; userToken is null when no token
     * has been saved, because null is the default passed.
     */
    private void getAllSharePreference() {
        prefs = getContext().getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        String value = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        userToken = value;
    }

    /**
     * Checks the picked birth date against legal age: gc is now minus 18 years, and a birth date
     * after gc means the user is under 18. A birth date 18 years ago to the day is at midnight,
     * which is before gc's current time, so it is accepted. A date one day later is rejected.
     * myCalendar is updated in both cases, but calenderDate changes only on acceptance.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            GregorianCalendar legalAgeDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            Calendar gc = new GregorianCalendar();
            gc.add(Calendar.YEAR, -18);  // subtract legal age (years)

            if (gc.before(legalAgeDate)) {
                ShowMessages.showErrorMessage("You're below 18 years of age! No fantasy for you, please play real sports", getActivity());
            } else {
                updateLabel();
            }
        }

    };

    /**
     * Formats myCalendar in the server's "EEE MMM dd yyyy hh:mm:ss z" pattern with English day and
     * month names and stores it in calenderDate; the dd/MM/yyyy formatter is built but not used
     * for output.
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
//format date time to match your api
        SimpleDateFormat sdfmate = new SimpleDateFormat("EEE MMM dd yyyy hh:mm:ss z", Locale.ENGLISH);
        String dateForServerSide = sdfmate.format(myCalendar.getTime());
        calenderDate = dateForServerSide;
    }

    /**
     * Looks up the views in the inflated layout, so it must run after view is assigned in
     * onCreateView.
     */
    private void generateID() {

        bank_verification_details = view.findViewById(R.id.bank_verification_details);
        complete_step3_button = view.findViewById(R.id.complete_step3_button);
        accountName_editText = view.findViewById(R.id.accountName_editText);
        accountNumber_editText = view.findViewById(R.id.accountNumber_editText);
        bankName_editText = view.findViewById(R.id.bankName_editText);
        ifscCode_editText = view.findViewById(R.id.ifscCode_editText);
        upload_bankdetails_image = view.findViewById(R.id.upload_bankdetails_image);
        upload_bank_proof_image = view.findViewById(R.id.upload_bank_proof_image);
        kyc2_layout = view.findViewById(R.id.kyc2_layout);
        bank_details_image = view.findViewById(R.id.bank_details_image);
        kyc1_notCompleted_layout = view.findViewById(R.id.kyc1_not_Completed_layout);

    }

    private void registerEvents() {

        // Only the IFSC field has a watcher, so the button colour is recomputed when that field
        // changes or when an upload completes, not when the other fields are edited.
        ifscCode_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Green means every field has at least one character and an image URL exists;
                // whitespace counts here, unlike the trimmed check in the click handler.
                if (accountName_editText.length() > 0 && accountNumber_editText.length() > 0 && bankName_editText.length() > 0 && ifscCode_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step3_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step3_button.setTextColor(getResources().getColor(R.color.white));

                } else {
                    // Otherwise the alternate colours are shown, as a cue only; the button stays
                    // clickable.
                    complete_step3_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    complete_step3_button.setTextColor(Color.parseColor("#707070"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Submit validates the trimmed text of every field and requires an uploaded image, so
        // whitespace-only input is rejected here even if the button turned green.
        complete_step3_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountName_editText.getText().toString().trim().equals("") || accountNumber_editText.getText().toString().trim().equals("") || bankName_editText.getText().toString().trim().equals("") || ifscCode_editText.getText().toString().trim().equals("") || ImageUrlBank.equals("")) {
                    ShowMessages.showErrorMessage("Please enter all required fields", getActivity());
                } else {

                    if (CheckNetwork.isInternetAvailable(getActivity())) {
                        updateUserBankDetails();
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                    }
                }
            }
        });

        // Storage permission is requested if it is missing, and the picker opens only on a tap
        // made while the permission is already held; a tap that prompts for permission does not
        // open the picker.
        upload_bank_proof_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, READ_EXST);
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, READ_EXST);
                } else {
                    imageType = "Bank";
                    Intent intent = new Intent();
                    // On KitKat and later the document picker is asked for openable, local-only
                    // images; older versions fall back to ACTION_GET_CONTENT.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    } else {
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                    }

                    intent.setType("image/*");

                    // Request code 0 is not checked in onActivityResult, which treats any
                    // successful pick as the bank proof image.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    /**
     * Sends the token and the picked birth date; the reply arrives in getupdateDLDetailsResponce,
     * which dismisses the dialog shown here.
     */
    private void updateUserDLDetails() {
        pd = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        pd.setMessage("Please wait...");
        pd.show();

        JSONObject object = new JSONObject();
        try {
            object.put("token", userToken);
            object.put("dob", calenderDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        kyc2_presenter = new Kyc2Presenter((Activity) getActivity(), (Kyc2ViewInterface) this);
        kyc2_presenter.updateUseDkDetail(object);
    }

    /**
     * Same payload as the licence update; the reply arrives in getupdateAdhaarDetailsResponce.
     */
    private void updateUserAadhaarDetails() {
        pd = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        pd.setMessage("Please wait...");
        pd.show();

        JSONObject object = new JSONObject();
        try {
            object.put("token", userToken);
            object.put("dob", calenderDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        kyc2_presenter = new Kyc2Presenter((Activity) getActivity(), (Kyc2ViewInterface) this);
        kyc2_presenter.updateUseAadharDetail(object);
    }

    /**
     * Same payload again; the reply arrives in getupdatePanDetailsResponce.
     */
    private void updateUserPanDetails() {
        pd = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        pd.setMessage("Please wait...");
        pd.show();

        JSONObject object = new JSONObject();
        try {
            object.put("token", userToken);
            object.put("dob", calenderDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        kyc2_presenter = new Kyc2Presenter((Activity) getActivity(), (Kyc2ViewInterface) this);
        kyc2_presenter.updateUsePanDetail(object);
    }

    /**
     * Builds the bank submission from the four fields and the uploaded image URL; the field text
     * is put in as is, so it is not trimmed, and getupdateBankAccountDetailsResponce receives the
     * reply.
     */
    private void updateUserBankDetails() {
        pd = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        pd.setMessage("Please wait...");
        pd.show();

        JSONObject object = new JSONObject();
        try {
            object.put("token", userToken);
            object.put("accountName", accountName_editText.getText());
            object.put("accountNumber", accountNumber_editText.getText());
            object.put("bankName", bankName_editText.getText());
            object.put("bankImage", ImageUrlBank);
            object.put("ifscCode", ifscCode_editText.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A fresh presenter is created for each request, with this fragment as the
        // Kyc2ViewInterface that receives the result.
        kyc2_presenter = new Kyc2Presenter((Activity) getActivity(), (Kyc2ViewInterface) this);
        kyc2_presenter.updateBankDetails(object);

    }

    /**
     * Dismisses the shared dialog, then shows each message in an "errors" array. On success it
     * reloads the profile, so getmeKYCDataResponce can switch the form to its pending or approved
     * locked state.
     */
    @Override
    public void getupdateBankAccountDetailsResponce(JSONObject object) {
        pd.dismiss();
        try {
            if (object.has("errors")) {
                // The errors value is read as a string and parsed again as an array; a malformed
                // entry throws and ends the loop in the catch block.
                JSONArray array = new JSONArray(object.getString("errors"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject explrObject = array.getJSONObject(i);
                    ShowMessages.showErrorMessage(explrObject.getString("message").toString(), getActivity());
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
     * Same error-or-reload handling as the bank response, for the Aadhaar update.
     */
    @Override
    public void getupdateAdhaarDetailsResponce(JSONObject object) {
        pd.dismiss();
        try {
            if (object.has("errors")) {
                JSONArray array = new JSONArray(object.getString("errors"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject explrObject = array.getJSONObject(i);
                    ShowMessages.showErrorMessage(explrObject.getString("message").toString(), getActivity());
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
     * Same error-or-reload handling, for the licence update.
     */
    @Override
    public void getupdateDLDetailsResponce(JSONObject object) {
        pd.dismiss();
        try {
            if (object.has("errors")) {
                JSONArray array = new JSONArray(object.getString("errors"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject explrObject = array.getJSONObject(i);
                    ShowMessages.showErrorMessage(explrObject.getString("message").toString(), getActivity());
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
     * Same error-or-reload handling, for the PAN update.
     */
    @Override
    public void getupdatePanDetailsResponce(JSONObject object) {
        pd.dismiss();
        try {
            if (object.has("errors")) {
                JSONArray array = new JSONArray(object.getString("errors"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject explrObject = array.getJSONObject(i);
                    ShowMessages.showErrorMessage(explrObject.getString("message").toString(), getActivity());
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
     * Does nothing when the permission is already held; otherwise it requests it directly in both
     * branches, with no rationale UI. Because the request goes through the activity, the result is
     * delivered to the activity's permission callback.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {

                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);

            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
            }
        }
    }

    /**
     * Handles the picked image only when the result is OK and carries a Uri; a cancelled pick does
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        if (resultCode == Activity.RESULT_OK && resultData != null) {
            Uri uri = resultData.getData();
            if (uri != null) {
                if (!uri.equals("null")) {
                    try {
                        // FileUtil turns the content Uri into a File. Compressor then shrinks it
                        // on an io thread and delivers the result on the main thread, which
                        // beginUpload needs because it shows a dialog.
                        File actualImage = FileUtil.from(getContext(), uri);
                        new Compressor(getContext())
                                .compressToFileAsFlowable(actualImage)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<File>() {
                                    @Override
                                    public void accept(File compressedImage) {
                                        beginUpload(compressedImage.toString());
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // A compression failure is logged and its message shown,
                                        // and no upload starts.
                                        throwable.printStackTrace();
                                        showError(throwable.getMessage());
                                    }
                                });

                    } catch (IOException e) {
                        // A failure to turn the Uri into a file is reported the same way as a
                        // compression error.
                        e.printStackTrace();
                        showError(e.getMessage());
                    }

                }
            }

        }
    }

    /**
     * Shows a message through the activity's error display; used by the compression and upload
     * failure paths.
     */
    public void showError(String errorMessage) {
        ShowMessages.showErrorMessage(errorMessage, getActivity());
    }

    /**
     * Builds a 20-letter lowercase string from SecureRandom, giving 26^20 possible keys, so
     * repeated uploads by one user get distinct object names.
     */
    public static String random() {
        char[] chars = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < 20; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        String output = sb.toString();
        return output;
    }

    /*
     * Begins to upload the file specified by the file path.
     */
    private void beginUpload(String filePath) {
        // A new key suffix is drawn before each upload, and the progress dialog is replaced and
        // shown before the path is checked.
        randomString = random();
        pd = new ProgressDialog(getContext(), R.style.MyAlertDialogStyle);
        pd.setMessage("Uploading Image......");
        pd.show();

        // With no path, the dialog just shown is dismissed and no upload starts.
        if (filePath == null) {
            ShowMessages.showErrorMessage("Could not find the filepath of the selected file", getActivity());
            pd.dismiss();
            return;
        }
        this.file = new File(filePath);
        // Needs s3Client from credentialsProvider, so onCreateView must have run first.
        TransferUtility transferUtility = new TransferUtility(s3Client, getContext());

        switch (imageType) {
            case "Bank":
                // The object goes to the fixed bucket under username/BANK_<random> with a private
                // ACL; UploadListener rebuilds exactly this key, so the two must change together.
                transferUtility.upload("fanfightapp", this.username + "/BANK_" + randomString, new File(filePath), CannedAccessControlList.Private).setTransferListener(new UploadListener());
                break;
        }
    }

    /**
     * An inner class, so it can reach the dialog, the key parts and the views of the fragment that
     * started the upload.
     */
    public class UploadListener implements TransferListener {

        /**
         * Any transfer failure closes the dialog and shows the exception's message.
         */
        @Override
        public void onError(int id, Exception e) {
            pd.dismiss();
            showError(e.getMessage());
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
        }

        /**
         * Only the COMPLETED state is acted on, matched by the state's name; every other state,
         * including progress, is ignored.
         */
        @Override
        public void onStateChanged(int id, TransferState newState) {
            if (newState.toString().equals("COMPLETED")) {
                pd.dismiss();
                // The regional S3 URL is built from the same bucket, username and random suffix
                // used in beginUpload, and setting it is what lets submit pass.
                ImageUrlBank = "https://s3.ap-south-1.amazonaws.com/fanfightapp/" + username + "/BANK_" + randomString;
                // The preview is loaded with Picasso into the bank image view, and the upload hint
                // is hidden.
                Picasso.with(context).load(ImageUrlBank).into(bank_details_image);
                bank_details_image.setVisibility(View.VISIBLE);
                view.findViewById(R.id.uploadtext).setVisibility(View.GONE);
                // Repeats the readiness colouring from the IFSC watcher, since a completed upload
                // can be the last missing piece.
                if (accountName_editText.length() > 0 && accountNumber_editText.length() > 0 && bankName_editText.length() > 0 && ifscCode_editText.length() > 0 && ImageUrlBank.length() > 0) {
                    complete_step3_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                    complete_step3_button.setTextColor(getResources().getColor(R.color.white));

                } else {
                    complete_step3_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    complete_step3_button.setTextColor(Color.parseColor("#707070"));
                }

            }
        }

    }

    /**
     * Sends the token, state and country code; casting to MeKycINterface makes the presenter call
     * getmeKYCDataResponce with the result.
     */
    private void getUserDetails() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", userToken);
            object.put("state", state);
            object.put("country_code", country_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        kyc2_presenter = new Kyc2Presenter((Activity) getActivity(), (MeKycINterface) this);
        kyc2_presenter.getMeKYC(object);
    }

    /**
     * Shows server errors if any. Otherwise it reads data.me, stores the username for upload keys,
     * saves kycStatus in preferences and passes the profile and kyc object to KYCActivity's static
     * updaters before setting up this form. A missing key throws JSONException, which is only
     * logged and can leave the views half updated.
     */
    @Override
    public void getmeKYCDataResponce(JSONObject object) {
        try {
            if (object.has("errors")) {
                JSONArray array = new JSONArray(object.getString("errors"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject explrObject = array.getJSONObject(i);
                    ShowMessages.showErrorMessage(explrObject.getString("message").toString(), getActivity());
                }
            } else {
                // Nested objects are read as strings and parsed again; dataObj is a reparsed copy
                // of meOnj.
                JSONObject dataobj = new JSONObject(object.getString("data"));
                JSONObject meOnj = new JSONObject(dataobj.getString("me"));
                JSONObject dataObj = new JSONObject(meOnj.toString());
                this.username = dataObj.getString("username");
                JSONObject kycObj = new JSONObject(dataObj.getString("kyc"));
                PreferenceManager.getFanFightManager().addString("KycStatus", dataObj.getJSONObject("kyc").getString("kycStatus")).save();
                KYCActivity.UpdateEmailStatus(dataObj);
                KYCActivity.UpdateKycStatus(kycObj, true);
                // getString returns the text "null" for a JSON null, so each step flag is compared
                // with that string before getBoolean reads it. The bank section opens only when
                // kyc1 and kyc2 are both true; any other value shows the not-completed layout.
                if (!kycObj.getString("kyc1").equals("null")) {
                    if (kycObj.getBoolean("kyc1")) {
                        if (!kycObj.getString("kyc2").equals("null")) {
                            if (kycObj.getBoolean("kyc2")) {
                                kyc1_notCompleted_layout.setVisibility(View.GONE);
                                bank_verification_details.setVisibility(View.VISIBLE);
                                // When kyc3 is "null" or false, the bank form stays editable and
                                // empty for a new submission.
                                if (!kycObj.getString("kyc3").equals("null")) {
                                    // Submitted but not yet approved: the stored values are shown
                                    // in disabled fields, upload and submit are disabled, and the
                                    // button shows the pending text and colours.
                                    if (kycObj.getBoolean("kyc3") && !kycObj.getBoolean("bankApproved")) {
                                        complete_step3_button.setText("BANK Verification Pending.");
                                        upload_bank_proof_image.setEnabled(false);
                                        accountName_editText.setText(kycObj.getString("accountName"));
                                        accountName_editText.setEnabled(false);
                                        accountNumber_editText.setText(kycObj.getString("accountNumber"));
                                        accountNumber_editText.setEnabled(false);
                                        bankName_editText.setText(kycObj.getString("bankName"));
                                        bankName_editText.setEnabled(false);
                                        ifscCode_editText.setText(kycObj.getString("ifscCode"));
                                        ifscCode_editText.setEnabled(false);
                                        complete_step3_button.setEnabled(false);
                                        complete_step3_button.setTextColor(Color.parseColor("#ffffff"));
                                        complete_step3_button.setBackgroundColor(Color.parseColor("#FF9F1C"));
                                        // getString throws rather than returning null, so the
                                        // empty and "null" checks are what skip a missing stored
                                        // image.
                                        if (kycObj.getString("bankImage") != null) {
                                            if (!kycObj.getString("bankImage").isEmpty()) {
                                                if (!kycObj.getString("bankImage").equals("null")) {
                                                    bankImage = kycObj.getString("bankImage");
                                                    Picasso.with(context).load(kycObj.getString("bankImage")).into(bank_details_image);
                                                    bank_details_image.setVisibility(View.VISIBLE);
                                                    view.findViewById(R.id.uploadtext).setVisibility(View.GONE);
                                                    // The stored URL is also kept as the view's tag.
                                                    bank_details_image.setTag(kycObj.getString("bankImage"));
                                                }
                                            }
                                        }
                                    } else {
                                        // Submitted and approved: the same fields are locked, but
                                        // the button reads "Approved" in the approved colours.
                                        if (kycObj.getBoolean("kyc3") && kycObj.getBoolean("bankApproved")) {
                                            accountName_editText.setText(kycObj.getString("accountName"));
                                            accountName_editText.setEnabled(false);
                                            accountNumber_editText.setText(kycObj.getString("accountNumber"));
                                            accountNumber_editText.setEnabled(false);
                                            bankName_editText.setText(kycObj.getString("bankName"));
                                            bankName_editText.setEnabled(false);
                                            ifscCode_editText.setText(kycObj.getString("ifscCode"));
                                            ifscCode_editText.setEnabled(false);
                                            upload_bank_proof_image.setEnabled(false);
                                            complete_step3_button.setEnabled(false);
                                            complete_step3_button.setTextColor(Color.parseColor("#3aa829"));
                                            complete_step3_button.setBackgroundColor(Color.parseColor("#f7f7f7"));
                                            complete_step3_button.setText("Approved");
                                            if (kycObj.getString("bankImage") != null) {
                                                if (!kycObj.getString("bankImage").isEmpty()) {
                                                    if (!kycObj.getString("bankImage").equals("null")) {
                                                        bankImage = kycObj.getString("bankImage");
                                                        Picasso.with(context).load(kycObj.getString("bankImage")).into(bank_details_image);
                                                        bank_details_image.setTag(kycObj.getString("bankImage"));
                                                        bank_details_image.setVisibility(View.VISIBLE);
                                                        view.findViewById(R.id.uploadtext).setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // kyc2 is false, so the earlier steps are shown as incomplete.
                                kyc1_notCompleted_layout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // kyc2 is JSON null, handled the same as false.
                            kyc1_notCompleted_layout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // kyc1 is false, so the bank section stays hidden.
                        kyc1_notCompleted_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // kyc1 is JSON null, handled the same as false.
                    kyc1_notCompleted_layout.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps the selected label to a short type code in imageTypeSelected; a label with no matching
     * case leaves the previous value.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String value = iDS[position];
        switch (value) {
            case "Aadhar Card":
                this.imageTypeSelected = "Aadhar";
                break;
            case "Driving Licence":
                this.imageTypeSelected = "DL";
                break;
            case "PAN Card":
                this.imageTypeSelected = "Pan";
                break;
        }
    }

    /**
     * With nothing selected, the last type code is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
