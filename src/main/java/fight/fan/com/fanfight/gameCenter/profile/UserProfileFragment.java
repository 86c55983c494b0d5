/*
 * Runs the profile screen. It binds views and asks UserActivityPresenter for the profile, match
 * stats, withdrawal status and PAN status; the presenter answers through the view-interface
 * methods here, which fill labels, counters and KYC badges. The withdraw button requests the me
 * payload, and onMeResponse chooses between a payout dialog, a minimum-amount message and a
 * checklist dialog. Avatars flow from the avatar list to a pager dialog, a selection and then
 * updateProfileImage. A PAN photo goes from the gallery through onActivityResult, compression,
 * beginUpload and an S3 upload to a PAN dialog whose submit sends the number, birth date and image
 * URL; fields such as isPan, randomImageName, USERNAME, message and panDialog carry state between
 * these steps.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daasuu.cat.CountAnimationTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Picasso;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.profile.model.Kyc;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.kyc2.KYC2;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.network.FilePath;
import fight.fan.com.fanfight.network.FileUtil;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeData;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for UserActivityPresenter, as the click handler for the avatar and edit-name
 * views, and as the pull-to-refresh listener. init also publishes this instance in MainActivity's
 * static userActivityViewInterface field, and onDestroyView clears that field only while it still
 * points here, so a newer instance that already registered is not unhooked.
 */
public class UserProfileFragment extends Fragment implements UserActivityViewInterface, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.user_avatar)
    ImageView userAvatar;

    @BindView(R.id.user_avatar_icon)
    ImageView userAvatarIcon;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.head_user_name)
    TextView head_user_name;

    @BindView(R.id.user_email)
    TextView userEmail;

    @BindView(R.id.user_mobile)
    TextView userMobile;

    @BindView(R.id.total_teams)
    CountAnimationTextView totalTeams;

    @BindView(R.id.total_contest)
    CountAnimationTextView totalContest;

    @BindView(R.id.meSeriesJoined)
    CountAnimationTextView meSeriesJoined;

    @BindView(R.id.btn_kyc_pan)
    Button btnKycPan;

    @BindView(R.id.tvkyc_pan)
    TextView tvkycPan;

    @BindView(R.id.kcy_pan_image)
    ImageView kcyPanImage;

    @BindView(R.id.vline_pan)
    View vlinePan;

    @BindView(R.id.bonus)
    TextView bonus;

    @BindView(R.id.total_wins)
    CountAnimationTextView totalWins;

    @BindView(R.id.total_winnings)
    CountAnimationTextView totalWinnings;

    @BindView(R.id.tvkyc)
    TextView tvkyc;

    @BindView(R.id.kcy_image)
    ImageView kcyImage;

    @BindView(R.id.tv_pending_winngs)
    TextView tvPendingWinngs;

    @BindView(R.id.vline)
    View vline;

    @BindView(R.id.withdrawal)
    TextView withdrawal;

    @BindView(R.id.overall_kyc_layout)
    RelativeLayout overallKycLayout;

    @BindView(R.id.pan_kyc_layout)
    RelativeLayout panKycLayout;

    @BindView(R.id.wallet)
    TextView wallet;

    @BindView(R.id.logoutLayout)
    LinearLayout logoutLayout;

    @BindView(R.id.profile_refresh)
    SwipeRefreshLayout profileRefresh;

    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;

    @BindView(R.id.btn_kyc)
    Button btnKyc;

    @BindView(R.id.iv_editname)
    ImageView iv_editname;

    @BindView(R.id.edit_password_layout)
    TextView editPasswordLayout;

    @BindView(R.id.rl_pending_winngs)
    RelativeLayout rlPendingWinngs;

    @BindView(R.id.profile_background_image)
    ImageView profileBackgroundImage;

    @BindView(R.id.shimmer_recycler_view)
    ShimmerRecyclerView shimmerRecyclerView;

    @BindView(R.id.tvfootball)
    TextView tvfootball;

    @BindView(R.id.tv_bonus)
    TextView tvBonus;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.tv_wallet_amount)
    TextView tvWalletAmount;

    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;

    @BindView(R.id.pan_progress)
    ProgressBar pan_progress;

    /**
     * Set each time the avatar dialog is built. onAvatarClick swaps its adapter, and it keeps
     * pointing at the last dialog's pager after that dialog closes.
     */
    UltraViewPager ultraViewpager;

    /**
     * Inflated root kept so init can look up views that ButterKnife does not bind, such as the
     * empty-state view.
     */
    View view;

    /**
     * Holds the last date picked for the PAN birth date. It seeds the picker's starting date and
     * is formatted by updateLabel; before any pick it holds the moment the fragment was created.
     */
    Calendar myCalendar = Calendar.getInstance();

    /**
     * Read from preferences in init and sent as "token" in the withdraw, avatar and PAN payloads.
     * init treats null, an empty string and the literal text "null" alike as "no session".
     */
    String userToken;
    String sport_type;
    /**
     * Built by credentialsProvider during init and handed to every TransferUtility that
     * uploadWithTransferUtility creates; stays null if the credentials step hit its
     * NullPointerException.
     */
    private AmazonS3Client s3Client;
    TransferUtility transferUtility;
    /**
     * Source file of the latest upload, set by beginUpload; UploadListener takes the avatar's
     * object name from it.
     */
    File file;

    UserActivityPresenter userActivityPresenter;
    String username;
    /**
     * Long-form date string written by updateLabel alongside the short form shown in the
     * birth-date field.
     */
    String calenderDate;
    Activity activity;

    /**
     * progressdialog is created in initializeDialog, and showProgress and hideProgress do nothing
     * while it is null. panDialog holds the most recent dialog from either showPanDialog overload;
     * hidePanStatus and hidePanDialog dismiss it.
     */
    private Dialog progressdialog, panDialog;
    /**
     * randomImageName is the suffix of the PAN object key. The same value builds both the key in
     * beginUpload and the URL on completion, so it must not change while an upload is running.
     * panUrl keeps the URL of the last finished PAN upload.
     */
    private String randomImageName = "", panUrl;
    /**
     * Turned on by the Upload button that showPanStatus wires; it picks the private access list
     * and the PAN branch when a transfer completes.
     */
    private boolean isPan = false;
    /**
     * Birth-date field of the PAN dialog built most recently; updateLabel writes into it and skips
     * the write while it is null.
     */
    private EditText pan_dob_editText;
    /**
     * Filled from "username" in the me payload by onMeResponse and used as the prefix of S3 keys
     * and URLs; starts empty.
     */
    private String USERNAME = "";
    /**
     * Sub-objects of the me payload stored by onMeResponse. showWithdrawalRejectDialog reads both,
     * so it depends on onMeResponse having parsed them first.
     */
    JSONObject withdrawalAccess,kycobj;
    /**
     * Status line of the PAN dialog built most recently. The date listener and showPanUploadError
     * write to it, and while it is null the date listener falls back to ShowMessages.
     */
    private TextView message;
    /**
     * withdrawLimit from the me payload; both payout buttons reject any entered amount below it.
     */
    private float mimWithdrawAmount;
    /**
     * Amount and transaction id reported by setWithDrawalStatus; the cancel dialog shows the
     * amount and sends the id.
     */
    private String withdrawAmount;
    private String transectionId;
    /**
     * Filled by the add-money button and stored in preferences for the payment screen; onResume
     * replaces it with a fresh instance.
     */
    AddMoneyDetails addMoneyDetails = new AddMoneyDetails();
    /**
     * Deposit still needed before withdrawing, worked out in showWithdrawalRejectDialog with a
     * floor of 10.
     */
    float moneyneedtoADD = 0;
    String AvatarUrl;
    /**
     * Info panels of the withdrawal checklist dialog, revealed when the matching info icon is
     * tapped.
     */
    private RelativeLayout tv_info_money, tv_info_kyc;
    ArrayList<HashMap<String, String>> perform_list = new ArrayList<>();
    ArrayList<HashMap<String, String>> refer_list = new ArrayList<HashMap<String, String>>();
    /**
     * URL picked in the avatar pager; updateProfileImage only sends it when it is non-null and
     * non-empty.
     */
    private String selectedUserAvatar;

    /**
     * Empty-state view that setUserStat shows when there are no previous matches.
     */
    View empty_view;


    /**
     * Request codes passed to ActivityCompat.requestPermissions; onEditProfile uses READ_EXST. The
     * gallery result uses a different code, 124.
     */
    static final Integer WRITE_EXST = 0x3;
    static final Integer READ_EXST = 0x4;

    /**
     * Stores the picked date first, then checks the age by comparing it with the current moment
     * minus 18 years. The picked date is taken at midnight, so a birthday exactly 18 years ago
     * today still falls before the cutoff and passes, while one 17 years ago falls after it and is
     * refused.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The calendar is updated even when the age check fails, so the next picker opens on
            // the refused date.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            GregorianCalendar date = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            Calendar minAdultAge = new GregorianCalendar();
            minAdultAge.add(Calendar.YEAR, -18);
            // The cutoff being before the birth date means the user is under 18; in that case
            // updateLabel is skipped and the birth-date field keeps its old value.
            if (minAdultAge.before(date)) {
                if (message != null) {
                    message.setText("You're below 18 years of age! No fantasy for you, please play real sports");
                    message.setTextColor(Color.parseColor("#FF5F5F"));
                    YoYo.with(Techniques.Shake).duration(700).playOn(message);
                } else {
                    ShowMessages.showErrorMessage("You're below 18 years of age! No fantasy for you, please play real sports", getActivity());
                }
            } else {
                // Restores the dialog's default grey info text, which may have been replaced by a
                // red error from an earlier attempt.
                if (message != null) {
                    message.setText("You have won more than 10,000 in a contest. As per government regulations you will have to get your PAN KYC approved for the amount to be unlocked and visible in your wallet");
                    message.setTextColor(Color.parseColor("#707070"));
                }
                updateLabel();
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initializeDialog runs before init so the loader dialog exists before init fires any
     * presenter requests.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.user_profile, container, false);
        ButterKnife.bind(this, view);

        initializeDialog();

        init();

        return view;
    }

    /**
     * Clears the static reference only when it still points at this instance, so the activity
     * stops calling back into views that are being torn down.
     */
    @Override
    public void onDestroyView() {
        if (MainActivity.userActivityViewInterface == this) {
            MainActivity.userActivityViewInterface = null;
        }
        super.onDestroyView();
    }

    /**
     * Each time the screen becomes visible it reloads the profile, stats, withdrawal status and
     * PAN status.
     */
    @Override
    public void onResume() {
        super.onResume();
        userActivityPresenter.getUserProfile();
        userActivityPresenter.getUserData();
        userActivityPresenter.getWithDrawalRequestStatus();
        // Discards any values an earlier add-money tap put into the details object.
        addMoneyDetails = new AddMoneyDetails();
        userActivityPresenter.getPanCardStatus();
        // 3 is the profile tab
        if (PreferenceManager.getFanFightManager().getInt("selected_fragment", 0) == 3) {
            try {
                getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
                getActivity().findViewById(R.id.bannerback).setVisibility(View.GONE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Sets up the screen in a fixed order. S3 credentials come first so uploads have a client, the
     * token and sport type are read from preferences, the presenter is built before anything can
     * call it, and this instance is registered with MainActivity. It then prepares the stats list,
     * loads data only when a usable token exists, wires the click listeners, logs a "profile"
     * analytics event and installs the withdraw handler.
     */
    void init() {
        credentialsProvider();
        empty_view = view.findViewById(R.id.empty_view);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        userActivityPresenter = new UserActivityPresenter(getActivity(), this);
        profileRefresh.setOnRefreshListener(this);

        MainActivity.userActivityViewInterface = this;

        // reverseLayout is true, so item 0 sits at the bottom and later items stack above it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        shimmerRecyclerView.setNestedScrollingEnabled(false);
        shimmerRecyclerView.setLayoutManager(layoutManager);
        shimmerRecyclerView.setFocusable(false);
        // Shows shimmer placeholders until setUserStat replaces them with the real adapter.
        shimmerRecyclerView.showShimmerAdapter();

        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            userActivityPresenter.getUserProfile();
            userActivityPresenter.getUserData();
        }
        Glide.with(this).load(R.drawable.my_contest_header).into(profileBackgroundImage);

        userAvatarIcon.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        iv_editname.setOnClickListener(this);

        // Analytics payload holding the device id, the formatted current time and the stored user
        // id, which is empty when none is stored.
        Map<String, Object> eventValues1 = new HashMap<String, Object>();
        eventValues1.put("device_id", Others.getDeviceId(getActivity()));
        eventValues1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventValues1.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
        AppsFlyerLib.getInstance().trackEvent(getContext(), "profile", eventValues1);


        // Only the full-app package may withdraw; other packages get the lite notice instead. The
        // button text, set by setWithDrawalStatus, picks the action: "WITHDRAW" in any case starts
        // a new request, and any other text offers to cancel the pending one.
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (getActivity().getPackageName().equals("fight.fan.com.fanfight")) {
                        if (CheckNetwork.isInternetAvailable(getActivity())) {
                            if (btnWithdraw.getText().toString().equalsIgnoreCase("WITHDRAW")) {
                                getWithdrawRequestAbleData();
                            } else {
                                showCancelWithdrawalDialog();
                            }
                        } else {
                            ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                        }
                    } else {
                        showLiteAppWithdrawableDialog();
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds the me request with empty state and country code. onMeResponse is the callback that
     * parses the me payload and chooses the withdraw path.
     */
    private void getWithdrawRequestAbleData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("state", "");
            jsonObject.put("country_code", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userActivityPresenter.getMeData(jsonObject);
    }

    /**
     * Relies on withdrawAmount and transectionId from setWithDrawalStatus. Yes dismisses and
     * cancels only when online; offline it shows an error and leaves the dialog open for another
     * try.
     */
    @Override
    public void showCancelWithdrawalDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_cancel_withdrwal);
        Button btnYes = (Button) dialog.findViewById(R.id.btnyes);
        Button bbtnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        message.setText("Are you sure you want to cancel your withdrawal for Rs. " + withdrawAmount + " ?");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    dialog.dismiss();
                    userActivityPresenter.cancelWithdrawal(transectionId);
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }

            }
        });

        bbtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Requests the permission whether or not a rationale is suggested. When it is already granted
     * it only logs, and nothing here opens the gallery after a grant, so the user reaches
     * showGallery by trying again.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale((getActivity()), permission)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
            }
        } else {
            Log.e("permisstion", ": ");
        }
    }

    /**
     * Tapping the avatar or its icon disables both views so repeated taps cannot stack avatar
     * requests; showAvatarDialog enables them again.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_editname:
                show_edit_name_dialog();
                break;
            case R.id.user_avatar:
                userAvatar.setEnabled(false);
                userAvatarIcon.setEnabled(false);
                userActivityPresenter.getAvatars();
                break;
            case R.id.user_avatar_icon:
                userAvatar.setEnabled(false);
                userAvatarIcon.setEnabled(false);
                userActivityPresenter.getAvatars();

                break;
        }
    }

    /**
     * An empty or whitespace-only entry shows an inline error and keeps the dialog open. Otherwise
     * the untrimmed text is sent and the dialog is cancelled, and updateNameClickedResponce
     * reloads the profile.
     */
    private void show_edit_name_dialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_name);
        Button btn_nameupdate = (Button) dialog.findViewById(R.id.btn_nameupdate);
        final TextView error_text = (TextView) dialog.findViewById(R.id.error_text);
        EditText et_withdrawal_amount = (EditText) dialog.findViewById(R.id.et_withdrawal_amount);


        btn_nameupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard first so the inline error or the closing dialog is not
                // covered.
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(et_withdrawal_amount.getWindowToken(), 0);

                if (et_withdrawal_amount.getText().toString().trim().length() == 0) {
                    error_text.setText("Please enter name");
                    error_text.setVisibility(View.VISIBLE);
                } else {
                    userActivityPresenter.updateNameClicked(et_withdrawal_amount.getText().toString());
                    dialog.cancel();
                }

            }
        });


        dialog.show();
    }

    /**
     * Reloads the profile so the header shows the new name.
     */
    @Override
    public void updateNameClickedResponce() {
        userActivityPresenter.getUserProfile();
    }

    /**
     * Handles the image chosen in the gallery started by showGallery with code 124. Any other
     * request code that returns RESULT_OK takes the same path. The content URI is copied into a
     * File, compressed on an io thread and passed to beginUpload on the main thread; compression
     * errors become a toast, while an IOException from the copy is only printed and no upload
     * starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 124) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                FilePath.getPath(getActivity(), uri);
                File actualImage = null;
                try {
                    actualImage = FileUtil.from(getActivity(), data.getData());

                    final File finalActualImage = actualImage;
                    new Compressor(getActivity())
                            .compressToFileAsFlowable(finalActualImage)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    beginUpload(file.toString());
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    showError(throwable.getMessage());
                                }
                            });


                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            FilePath.getPath(getActivity(), uri);
            File actualImage = null;
            try {
                actualImage = FileUtil.from(getActivity(), data.getData());
                final File finalActualImage = actualImage;
                new Compressor(getActivity())
                        .compressToFileAsFlowable(finalActualImage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) {
                                beginUpload(file.toString());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                showError(throwable.getMessage());
                            }
                        });

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Short toast; used for upload and compression failures.
     */
    public void showError(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }


    /**
     * Shows the loader, then stops with an error if the path is null. A PAN upload draws a fresh
     * random suffix first; otherwise the current randomImageName is kept. The key has the form
     * USERNAME/PAN_suffix, so user abc with suffix x7 gives abc/PAN_x7.
     */
    @Override
    public void beginUpload(String filePath) {
        showProgress();
        if (filePath == null) {
            showError("Could not find the filepath of the selected file");
            hideProgress();
            return;
        }
        file = new File(filePath);
        if (isPan) {
            randomImageName = KYC2.random();
            uploadWithTransferUtility(new File(filePath), USERNAME + "/" + "PAN_" + randomImageName);
        } else {
            uploadWithTransferUtility(new File(filePath), USERNAME + "/" + "PAN_" + randomImageName);
        }
    }

    /**
     * Returns early when the fragment is detached. The indicator radius is 5 dp turned into pixels
     * for the current screen, and setMultiScreen(0.5f) sizes each page to half the pager width so
     * neighbouring avatars show. The first adapter gets position -1, while onAvatarClick later
     * passes the index that was tapped.
     */
    @Override
    public void showAvatarDialog(List<String> avatarList) {
        if (getActivity() == null) return;

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.avatar_picker);
        Button btnSelectAvatar = (Button) dialog.findViewById(R.id.btnSelectAvatar);
        btnSelectAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfileImage();
                dialog.dismiss();
            }
        });

        ultraViewpager = (UltraViewPager) dialog.findViewById(R.id.avatar_viepager);
        ultraViewpager.initIndicator();

        ultraViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#2971a8"))
                .setNormalColor(Color.parseColor("#f7f7f7"))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

        ultraViewpager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
        ultraViewpager.getIndicator().build();
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewpager.setMultiScreen(0.5f);
        ultraViewpager.setAutoMeasureHeight(true);
        ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
        AvatarPickerPagerAdapter adapter = new AvatarPickerPagerAdapter(true, avatarList, this, -1);
        ultraViewpager.setAdapter(adapter);
        dialog.show();
        // Enables the avatar views again; onClick disabled them while the avatar list was loading.
        userAvatar.setEnabled(true);
        userAvatarIcon.setEnabled(true);

    }

    /**
     * Remembers the chosen URL, then rebuilds the adapter with the chosen index and scrolls to it
     * so the pager reflects the choice. When no pager exists yet, only the URL is stored.
     */
    @Override
    public void onAvatarClick(String avatarUrl, int position, List<String> avtarList) {
        selectedUserAvatar = avatarUrl;

        if (ultraViewpager != null) {
            AvatarPickerPagerAdapter adapter = new AvatarPickerPagerAdapter(true, avtarList, this, position);
            ultraViewpager.setAdapter(adapter);
            ultraViewpager.setCurrentItem(position);
        }

    }

    /**
     * Reloads the profile so the new avatar and details show.
     */
    @Override
    public void getupdateProfileImageResponce(JSONObject jsonObject) {
        userActivityPresenter.getUserProfile();
    }


    /**
     * Stops the refresh spinner before the detach check so it cannot keep spinning. The header
     * shows only the text before the first space, so "Ann Lee" gives "Ann"; a name made only of
     * spaces splits into an empty array, and the catch absorbs the out-of-bounds read. A mobile
     * number stored as the text "null" is masked, and the avatar is loaded only when its URL is
     * non-empty.
     */
    @Override
    public void setUserData(Me currentUser) {

        profileRefresh.setRefreshing(false);
        if (getActivity() == null) return;


        tvWalletAmount.setText(getActivity().getResources().getString(R.string.Rs) + " " + currentUser.getWalletTotal());
        tvBonus.setText(getActivity().getResources().getString(R.string.Rs) + " " + currentUser.getUserTotalBonus());
        tvWithdrawal.setText(getActivity().getResources().getString(R.string.Rs) + " " + currentUser.getUserTotalWinnings());
        userName.setText(currentUser.getName());
        try {
            head_user_name.setText(currentUser.getName().split(" ")[0]);
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        userEmail.setText(currentUser.getEmail());

        if (!currentUser.getMobile().equals("null")) {
            userMobile.setText(currentUser.getMobile());
        } else {
            userMobile.setText("*** *** ****");
        }

        if (currentUser.getAvatar() != null && !currentUser.getAvatar().isEmpty()) {
            Picasso.with(getActivity()).load(currentUser.getAvatar()).into(userAvatar);
        }
    }

    /**
     * Winnings of zero or less show "--"; otherwise they show with two decimals, so 1234.5 becomes
     * "₹ 1234.50". Each counter animates from 0 to its parsed value over 2000 ms, and the same
     * four counts go to CleverTapEvents. The previous-matches adapter replaces the shimmer, and
     * the empty view appears when that list has no entries.
     */
    @Override
    public void setUserStat(MeData meData) {
        profileRefresh.setRefreshing(false);
        double winnings = Double.parseDouble(meData.getMeStats().getMeWinnings());
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setMaximumFractionDigits(2);
        if (winnings <= 0) {
            totalWinnings.setText("--");
        } else {
            totalWinnings.setText("₹ " + decimalFormat.format(winnings).toString());
        }


        meSeriesJoined.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(meData.getMeStats().getMeSeriesJoined()));
        totalContest.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(meData.getMeStats().getMeContests()));
        totalTeams.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(meData.getMeStats().getMeEntries()));
        totalWins.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(meData.getMeStats().getMeWins()));
        CleverTapEvents.pushUSerStat(Integer.parseInt(meData.getMeStats().getMeContests()), Integer.parseInt(meData.getMeStats().getMeSeriesJoined()), Integer.parseInt(meData.getMeStats().getMeEntries()), Integer.parseInt(meData.getMeStats().getMeWins()));

        LastPerformanceAdpater adapter = new LastPerformanceAdpater(getActivity(), meData.getMeStats().getMePreviousMatches());
        shimmerRecyclerView.setAdapter(adapter);

        if (meData.getMeStats().getMePreviousMatches().size() <= 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    /**
     * On API 23 and above without read-storage permission it only asks for it; with permission
     * already granted it opens the gallery. The view argument is not used, so callers pass null.
     */
    @Override
    public void onEditProfile(View v) {
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                askForPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, READ_EXST);
            }
        } else {
            showGallery(getActivity());
        }
    }

    /**
     * API 19 and above use the document picker limited to local files; older versions fall back to
     * a plain content request. It is started on the activity with code 124, the code
     * onActivityResult checks.
     */
    public static void showGallery(Activity activity) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        intent.setType("image/*");
        activity.startActivityForResult(intent, 124);
    }


    /**
     * Shows the PAN spinner and hides the PAN button until a PAN status callback restores them;
     * setUserData and setUserStat stop the pull-to-refresh spinner.
     */
    @Override
    public void onRefresh() {
        pan_progress.setVisibility(View.VISIBLE);
        btnKycPan.setVisibility(View.GONE);
        userActivityPresenter.getUserProfile();
        userActivityPresenter.getUserData();
        userActivityPresenter.getPanCardStatus();
    }

    /**
     * Both loader helpers null-check the dialog so they are safe to call before initializeDialog.
     */
    @Override
    public void showProgress() {
        if (progressdialog != null) {
            progressdialog.show();
        }

    }

    @Override
    public void hideProgress() {
        if (progressdialog != null) {
            progressdialog.dismiss();
        }

    }

    /**
     * A null selection shows "Please Select Avatar", and an empty string does nothing. Otherwise
     * it builds a token and image payload, replaces the presenter with a new instance and sends
     * the upload; getupdateProfileImageResponce reloads the profile afterwards.
     */
    @Override
    public void updateProfileImage() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (selectedUserAvatar == null) {
                ShowMessages.showErrorMessage("Please Select Avatar", getActivity());
            } else if (selectedUserAvatar.length() > 0) {
                jsonObject.put("token", userToken);
                jsonObject.put("image", selectedUserAvatar);
                userActivityPresenter = new UserActivityPresenter(getActivity(), this);
                userActivityPresenter.uploadProfileImage(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * The data field is parsed, written back to text and parsed again before the me object is
     * read. The username, withdrawalAccess, withdrawLimit and kyc values are stored for later
     * dialogs. With withdrawal enabled and KYC approved the payout dialog opens; otherwise
     * winnings below 250 get a message, so 200 shows the message while 300 opens the checklist. A
     * JSONException only prints, leaving earlier values in the fields.
     */
    @Override
    public void onMeResponse(JSONObject meData) {
        try {
            JSONObject jsonObject = new JSONObject(meData.getString("data"));
            String result = jsonObject.toString();
            JSONObject jsonObject1 = new JSONObject(result);
            String me = jsonObject1.getString("me");
            JSONObject jsonObjectName = new JSONObject(me);
            USERNAME = jsonObjectName.getString("username");
            withdrawalAccess = jsonObjectName.getJSONObject("withdrawalAccess");
            mimWithdrawAmount = withdrawalAccess.getInt("withdrawLimit");
            kycobj = jsonObjectName.getJSONObject("kyc");
            if (withdrawalAccess.getBoolean("enableWithdrawal") && kycobj.getString("kycStatus").equals("approved")) {
                showWithdrawalDialog();
            } else if (Float.parseFloat(jsonObjectName.getString("userTotalWinnings")) < 250) {
                ShowMessages.showErrorMessage("Minimum Withdrawal Amount is Rs 250. Play & Win more!", getActivity());

            } else {
                showWithdrawalRejectDialog();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The length filter caps the amount at five characters, so at most 99999 can be typed. Each
     * payout button, checked in order, reports no connection, an empty field, or zero or anything
     * under mimWithdrawAmount inline: with a minimum of 200, entering 150 shows the error and 250
     * goes through. Valid amounts dismiss the dialog and go to the presenter with the user id and
     * a method code.
     */
    public void showWithdrawalDialog() {
        if (getActivity() == null) return;
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_withdrawal);
        Button btnWithdraw = (Button) dialog.findViewById(R.id.btn_bank);
        Button btnWithdrawPayTm = (Button) dialog.findViewById(R.id.btn_paytm);
        final EditText etWithdrawalAmount = dialog.findViewById(R.id.et_withdrawal_amount);
        etWithdrawalAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        final TextView error_text = (TextView) dialog.findViewById(R.id.error_text);
        ((TextView) dialog.findViewById(R.id.tv_minWithAmount)).setText("Minimum withdraw amount : Rs " + mimWithdrawAmount);

        etWithdrawalAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    if (etWithdrawalAmount.getText().length() == 0) {

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("Please enter amount");
                    } else if (Float.parseFloat(etWithdrawalAmount.getText().toString()) == 0 || Float.parseFloat(etWithdrawalAmount.getText().toString()) < mimWithdrawAmount) {
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");

                    } else {
                        dialog.dismiss();
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        // Sends the amount with the method code "BANK".
                        userActivityPresenter.payTmWitdrawal(PreferenceManager.getFanFightManager().getString("userID", ""), Float.parseFloat(etWithdrawalAmount.getText().toString()), "BANK");
                    }
                } else {
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText("No internet connection detected.");
                }
            }
        });
        // Same checks as the bank button, but it sends the other method code to the same presenter
        // call.
        btnWithdrawPayTm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    if (etWithdrawalAmount.getText().length() == 0) {

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("Please enter amount");
                    } else if (Float.parseFloat(etWithdrawalAmount.getText().toString()) == 0 || Float.parseFloat(etWithdrawalAmount.getText().toString()) < mimWithdrawAmount) {
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");
                    } else {
                        dialog.dismiss();
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        userActivityPresenter.payTmWitdrawal(PreferenceManager.getFanFightManager().getString("userID", ""), Float.parseFloat(etWithdrawalAmount.getText().toString()), "PAYTM");
                    }
                } else {
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText("No internet connection detected.");
                }
            }
        });

        dialog.show();
    }


    /**
     * Does nothing when detached. In the full-app package, and only while online, the button takes
     * the server status as its text, the amount loses its minus signs ("-500" becomes "500"), and
     * the transaction id is kept for cancelling. Other packages always show "WITHDRAW".
     */
    @Override
    public void setWithDrawalStatus(String status, String amount, String transectionID) {
        if (getActivity() == null) return;
        if (getActivity().getPackageName().equals("fight.fan.com.fanfight")) {
            if (CheckNetwork.isInternetAvailable(getActivity())) {
                btnWithdraw.setText(status);
                withdrawAmount = String.valueOf(amount).replaceAll("-", "");
                transectionId = transectionID;
            } else {
                ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
            }
        } else {
            btnWithdraw.setText("WITHDRAW");
        }
    }


    /**
     * Checklist shown when withdrawal is not allowed yet; it needs withdrawalAccess and kycobj
     * from onMeResponse. The deposit still needed is minDeposit minus totalDeposit with a floor of
     * 10: a minimum of 50 with 20 deposited needs 30, while 45 deposited gives 5, which is raised
     * to 10.
     */
    private void showWithdrawalRejectDialog() {
        if (getActivity() == null) return;
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_withdrawal_reject);
        ImageView iv_addmoney_status = (ImageView) dialog.findViewById(R.id.iv_addmoney_status);
        ImageView iv_cash_amount = dialog.findViewById(R.id.iv_cash_amount);
        Button addMoney_popup_button = (Button) dialog.findViewById(R.id.addMoney_popup_button);
        ImageView iv_kyc_status = (ImageView) dialog.findViewById(R.id.iv_kyc_status);
        ImageView iv_kyc = dialog.findViewById(R.id.iv_kyc);
        Button do_kyc = (Button) dialog.findViewById(R.id.do_kyc);
        tv_info_money = (RelativeLayout) dialog.findViewById(R.id.tv_info_money);
        tv_info_kyc = (RelativeLayout) dialog.findViewById(R.id.tv_info_kyc);
        TextView tvaddcash = dialog.findViewById(R.id.tv_addcash);
        TextView textView_money_add_info = dialog.findViewById(R.id.textView_money_add_info);
        RelativeLayout add_cash_layout = dialog.findViewById(R.id.addcash_layout);


        try {
            moneyneedtoADD = Float.parseFloat(withdrawalAccess.getString("minDeposit")) - Float.parseFloat(withdrawalAccess.getString("totalDeposit"));

            if (moneyneedtoADD < 10) {
                moneyneedtoADD = 10;
                textView_money_add_info.setText("To withdraw cash, please add minimum Rs 10 in wallet. Total deposited amount should be minimum Rs 50.");
                tvaddcash.setText("Add Min Rs. " + 10);
            } else {
                textView_money_add_info.setText("To withdraw cash, please add minimum Rs " + String.valueOf(moneyneedtoADD) + " in wallet. Total deposited amount should be minimum Rs 50.");

                tvaddcash.setText("Add Min Rs. " + String.valueOf(moneyneedtoADD));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // KYC row: approved shows a check and hides the button. A kyc2 value that is not the text
        // "null" shows processing when true and an error with an active button when false; a
        // missing or "null" kyc2 also shows the error. The deposit row then hides the add-cash
        // option when withdrawal is already enabled, and otherwise shows the amount still needed.
        try {
            if (kycobj.getString("kycStatus").equals("approved")) {
                do_kyc.setEnabled(false);
                do_kyc.setVisibility(View.GONE);
                iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_greenchecked));
            } else if (!kycobj.getString("kyc2").equals("null")) {
                if (kycobj.getBoolean("kyc2")) {
                    do_kyc.setEnabled(false);
                    do_kyc.setText(" Processing ");
                    iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_processing_kyc));
                    iv_kyc_status.setColorFilter(Color.parseColor("#F9B344"));
                } else {
                    do_kyc.setEnabled(true);
                    iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
                }
            } else {
                do_kyc.setEnabled(true);
                iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
            }
            if (withdrawalAccess.getBoolean("enableWithdrawal")) {
                add_cash_layout.setVisibility(View.GONE);
                addMoney_popup_button.setEnabled(false);
                addMoney_popup_button.setVisibility(View.GONE);
                iv_addmoney_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_greenchecked));
            } else {
                iv_addmoney_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
                addMoney_popup_button.setEnabled(true);
                addMoney_popup_button.setText("ADD  ₹ " + moneyneedtoADD);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The info icons only reveal their panels; nothing here hides them again.
        iv_cash_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_info_money.setVisibility(View.VISIBLE);

            }
        });
        iv_kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_info_kyc.setVisibility(View.VISIBLE);

            }
        });

        do_kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), KYCActivity.class));

            }
        });

        float AMOUNTNEEDTOADD = moneyneedtoADD;

        // Online, it logs an "add_cash_wallet" event and stores the add-money details plus the
        // last added amount in preferences before opening the payment list, so that screen finds
        // them there. The amount is moneyneedtoADD at tap time.
        addMoney_popup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    Map<String, Object> eventValuesad_cash = new HashMap<String, Object>();
                    eventValuesad_cash.put("device_id", Others.getDeviceId(getActivity()));
                    eventValuesad_cash.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValuesad_cash.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getContext(), "add_cash_wallet", eventValuesad_cash);

                    addMoneyDetails.setAmount(String.valueOf(moneyneedtoADD));
                    addMoneyDetails.setActivityName("wallet");
                    addMoneyDetails.setTeamID("");
                    addMoneyDetails.setPoolID("");
                    addMoneyDetails.setPoolMatchFeedID("");
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
                    PreferenceManager.getFanFightManager().addString("last_added_amount", String.valueOf(moneyneedtoADD)).save();
                    dialog.dismiss();
                    getActivity().startActivity(new Intent(getActivity(), BetalningList.class));
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }
        });
        dialog.show();
    }


    @Override
    public void enableLogin() {

    }

    @Override
    public void navigateToActivity(Intent intent) {

    }

    public void onAddCash() {

    }

    /**
     * Keeps the activity for dialogs built with Theme_Dialog, such as the PAN dialogs and the lite
     * notice.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Restores the PAN button hidden by onRefresh and shows the PAN row. Only "upload" changes the
     * styling: it shows a red warning and makes the button set isPan and open the gallery.
     * "approved", "pending", "not approved" and any other value keep the earlier styling and click
     * handler.
     */
    @Override
    public void showPanStatus(String pan_status) {
        pan_progress.setVisibility(View.GONE);
        btnKycPan.setVisibility(View.VISIBLE);
        panKycLayout.setVisibility(View.VISIBLE);

        if (pan_status.equals("approved") || pan_status.equals("pending")) {

        } else if (pan_status.equals("upload")) {


            kcyPanImage.setVisibility(View.VISIBLE);
            kcyPanImage.setImageDrawable(getResources().getDrawable(R.drawable.warning_red));
            tvkycPan.setText("Verify PAN");
            btnKycPan.setText("Upload");
            btnKycPan.setBackground(getResources().getDrawable(R.drawable.green_strock));
            tvkycPan.setTextColor(getActivity().getResources().getColor(R.color.new_dark_red));
            btnKycPan.setTextColor(getActivity().getResources().getColor(R.color.new_green));

            btnKycPan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isPan = true;
                    onEditProfile(null);
                }
            });


        } else if (pan_status.equals("not approved")) {

        }

    }


    /**
     * Hides the keyboard before dismissing the PAN dialog, since its text fields may hold focus.
     */
    @Override
    public void hidePanStatus() {
        if (panDialog != null) {
            Others.hideKeyboard(getActivity());
            panDialog.dismiss();
        }
    }

    /**
     * Hides the PAN row when no KYC has been submitted.
     */
    @Override
    public void onNoKycSubmitted() {
        panKycLayout.setVisibility(View.GONE);

    }

    /**
     * Hides the PAN row and points the PAN button at the KYC activity, so the button leads there
     * whenever it is shown again.
     */
    @Override
    public void onKyc1NotCompleted() {
        panKycLayout.setVisibility(View.GONE);

        btnKycPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), KYCActivity.class));
            }
        });

    }

    /**
     * Restores the PAN button hidden by onRefresh and gives it the orange processing style;
     * tapping it opens the read-only dialog filled from the given Kyc.
     */
    @Override
    public void onTdsProcessing(Kyc kyc) {
        pan_progress.setVisibility(View.GONE);
        btnKycPan.setVisibility(View.VISIBLE);
        panKycLayout.setVisibility(View.VISIBLE);

        tvkycPan.setText("PAN");
        btnKycPan.setText("Processing");
        kcyPanImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_processing_kyc));
        btnKycPan.setBackground(getResources().getDrawable(R.drawable.yellow_strock_button));
        tvkycPan.setTextColor(getActivity().getResources().getColor(R.color.orange_shade));
        btnKycPan.setTextColor(getActivity().getResources().getColor(R.color.orange_shade));


        btnKycPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPanDialog(kyc);
            }
        });
    }

    /**
     * Read-only view of the submitted PAN: the image, birth date and number are filled in, the
     * fields and submit button are disabled, and the divider below the date is hidden. A tdsStatus
     * of "processing" or "approved" relabels and recolours the button, and other values leave the
     * layout's defaults. The dialog cannot be cancelled by tapping outside, so only the close icon
     * dismisses it. It also rebinds the message and birth-date fields to this dialog.
     */
    private void showPanDialog(Kyc kyc) {
        panDialog = new Dialog(activity, R.style.Theme_Dialog);
        panDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        panDialog.setContentView(R.layout.dialog_pan_upload);
        panDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        panDialog.setCancelable(false);
        ImageView imageView = panDialog.findViewById(R.id.pancard_image_new);
        pan_dob_editText = panDialog.findViewById(R.id.pan_dob_editText);
        message = panDialog.findViewById(R.id.message);

        EditText pan_editText = panDialog.findViewById(R.id.APanCard_editText);
        ImageView close = panDialog.findViewById(R.id.close);
        View view1 = panDialog.findViewById(R.id.dobline);
        Button pan_submit_button = panDialog.findViewById(R.id.pan_submmit_button);

        Picasso.with(getActivity()).load(kyc.getPanImage()).into(imageView);
        view1.setVisibility(View.GONE);
        pan_dob_editText.setText(kyc.getDob());
        pan_editText.setText(kyc.getPanNumber());
        pan_submit_button.setEnabled(false);
        pan_editText.setEnabled(false);
        pan_dob_editText.setEnabled(false);
        if (kyc.getTdsStatus().equals("processing")) {
            pan_submit_button.setText("Pending");
            pan_submit_button.setTextColor(getActivity().getResources().getColor(R.color.white));
            pan_submit_button.setBackgroundColor(getActivity().getResources().getColor(R.color.orange_shade));
        } else if (kyc.getTdsStatus().equals("approved")) {
            pan_submit_button.setText("Approved");
            pan_submit_button.setTextColor(getActivity().getResources().getColor(R.color.white));
            pan_submit_button.setBackgroundColor(getActivity().getResources().getColor(R.color.new_green));
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Others.hideKeyboard(getActivity());
                panDialog.dismiss();
            }
        });
        panDialog.show();
    }

    /**
     * Restores the PAN button with the green verified style; tapping it opens the read-only PAN
     * dialog.
     */
    @Override
    public void onTdsApproved(Kyc kyc) {
        pan_progress.setVisibility(View.GONE);
        btnKycPan.setVisibility(View.VISIBLE);
        panKycLayout.setVisibility(View.VISIBLE);
        tvkycPan.setText("PAN");
        btnKycPan.setText("Verified");
        kcyPanImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_greenchecked));
        btnKycPan.setBackground(getResources().getDrawable(R.drawable.green_strock));
        tvkycPan.setTextColor(getActivity().getResources().getColor(R.color.new_green));
        btnKycPan.setTextColor(getActivity().getResources().getColor(R.color.new_green));


        btnKycPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showPanDialog(kyc);
            }
        });
    }


    /**
     * Hides the PAN row when no PAN check is needed.
     */
    @Override
    public void onTdsNotRequired() {
        panKycLayout.setVisibility(View.GONE);

    }

    /**
     * Reads "KycStatus" from preferences, defaulting to "not submitted", and compares it ignoring
     * case. The raw status is first placed on the button, then each branch replaces it: processing
     * is orange, rejected and any unknown value show "Verify" with a red warning, and approved
     * shows "Verified" in green. The NullPointerException catch covers calls that arrive after the
     * fragment has detached.
     */
    @Override
    public void updateOverAllKycStatus() {
        try {
            if (btnKyc != null) {
                btnKyc.setText(PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted"));
                if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("processing")) {
                    btnKyc.setTextColor(getActivity().getResources().getColor(R.color.orange_shade));
                    btnKyc.setText("Processing");
                    tvkyc.setText("KYC");

                    kcyImage.setVisibility(View.VISIBLE);
                    kcyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_processing_kyc));
                    btnKyc.setBackground(getResources().getDrawable(R.drawable.yellow_strock_button));
                    tvkyc.setTextColor(getActivity().getResources().getColor(R.color.orange_shade));

                } else if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("rejected")) {
                    btnKyc.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                    btnKyc.setText("Verify");
                    kcyImage.setVisibility(View.VISIBLE);
                    kcyImage.setImageDrawable(getResources().getDrawable(R.drawable.warning_red));
                    btnKyc.setBackground(getResources().getDrawable(R.drawable.green_strock));
                    tvkyc.setTextColor(getActivity().getResources().getColor(R.color.new_dark_red));
                    tvkyc.setText("KYC REJECTED");
                } else if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("approved")) {
                    btnKyc.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                    btnKyc.setText("Verified");
                    kcyImage.setVisibility(View.VISIBLE);
                    tvkyc.setText("KYC");
                    kcyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_greenchecked));
                    btnKyc.setBackground(getResources().getDrawable(R.drawable.green_strock));
                    tvkyc.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                } else {
                    btnKyc.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                    btnKyc.setText("Verify");
                    kcyImage.setVisibility(View.VISIBLE);
                    kcyImage.setImageDrawable(getResources().getDrawable(R.drawable.warning_red));
                    tvkyc.setTextColor(getActivity().getResources().getColor(R.color.new_dark_red));
                    btnKyc.setBackground(getResources().getDrawable(R.drawable.green_strock));
                    tvkyc.setText("KYC NOT VERIFIED");
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike hidePanStatus, this dismisses only a dialog that is showing and leaves the keyboard
     * alone.
     */
    @Override
    public void hidePanDialog() {
        if (panDialog != null && panDialog.isShowing()) {
            panDialog.dismiss();

        }
    }

    /**
     * Shows the presenter's error in the PAN dialog built most recently; it is ignored until such
     * a dialog exists.
     */
    @Override
    public void showPanUploadError(String message) {
        if (this.message != null) {
            this.message.setText(message);
        }
    }

    /**
     * The amount is joined as a Float, so 1500 appears as "1500.0" after the currency sign. The
     * empty catch absorbs calls made after the views are gone.
     */
    @Override
    public void showPendingWinnings(Float amount) {
        try {
            if (getActivity() == null)
                return;
            rlPendingWinngs.setVisibility(View.VISIBLE);
            tvPendingWinngs.setText(getActivity().getResources().getString(R.string.Rs) + " " + amount);

        } catch (NullPointerException e) {
        }

    }

    @Override
    public void hidePendingWinnings() {
        rlPendingWinngs.setVisibility(View.GONE);
    }

    /**
     * Button.setTextSize(float) treats the value as scaled pixels.
     */
    @Override
    public void setWithdrawTextSize(float size) {
        btnWithdraw.setTextSize(size);
    }

    /**
     * Editable PAN dialog opened after an upload, with url pointing at the uploaded image. Tapping
     * the birth-date field opens a picker at myCalendar's date, feeding the age-checking listener.
     * Submit checks the PAN format, then a non-empty birth date, then the connection, each failure
     * shaking the message red; a valid entry sends the token, number, birth date and image URL to
     * the presenter.
     */
    public void showPanDialog(String url) {
        panDialog = new Dialog(activity, R.style.Theme_Dialog);
        panDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        panDialog.setContentView(R.layout.dialog_pan_upload);
        panDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        panDialog.setCancelable(false);
        ImageView imageView = panDialog.findViewById(R.id.pancard_image_new);
        pan_dob_editText = panDialog.findViewById(R.id.pan_dob_editText);
        message = panDialog.findViewById(R.id.message);

        EditText pan_editText = panDialog.findViewById(R.id.APanCard_editText);
        ImageView close = panDialog.findViewById(R.id.close);
        Button pan_submit_button = panDialog.findViewById(R.id.pan_submmit_button);

        Picasso.with(getActivity()).load(url).into(imageView);

        pan_dob_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Others.hideKeyboard(getActivity());
                panDialog.dismiss();
            }
        });

        pan_submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkValidPan(pan_editText.getText().toString())) {
                    message.setText("Please enter valid pan card number.");
                    message.setTextColor(Color.parseColor("#FF5F5F"));
                    YoYo.with(Techniques.Shake).duration(700).playOn(message);
                } else if (pan_dob_editText.getText().length() <= 0) {
                    message.setText("Please enter DOB.");
                    message.setTextColor(Color.parseColor("#FF5F5F"));
                    YoYo.with(Techniques.Shake).duration(700).playOn(message);
                } else {
                    message.setText("You have won more than 10,000 in a contest. As per government regulations you will have to get your PAN KYC approved for the amount to be unlocked and visible in your wallet");
                    message.setTextColor(Color.parseColor("#707070"));
                    if (CheckNetwork.isInternetAvailable(getActivity())) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("token", userToken);
                            jsonObject.put("panNumber", pan_editText.getText().toString());
                            jsonObject.put("dob", pan_dob_editText.getText().toString());
                            jsonObject.put("panImage", url);
                            userActivityPresenter.uploadPanDetails(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        message.setText("No internet connection detected.");
                        message.setTextColor(Color.parseColor("#FF5F5F"));
                        YoYo.with(Techniques.Shake).duration(700).playOn(message);
                    }
                }
            }
        });
        panDialog.show();
    }

    /**
     * Writes the picked date into the birth-date field in year-month-day form, for example
     * 2000-01-31, and keeps a long form with weekday, time and zone in calenderDate. Both
     * formatters use English so month and day names do not follow the device language.
     */
    private void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
        DateFormat df = new SimpleDateFormat("EEE MMM dd yyyy hh:mm:ss z", Locale.ENGLISH);
        calenderDate = df.format(myCalendar.getTime());
        if (pan_dob_editText != null) {
            pan_dob_editText.setText(sdf.format(myCalendar.getTime()));
        }
    }

    /**
     * Requires the whole string to be five uppercase letters, four digits and one uppercase
     * letter: "ABCDE1234F" passes, while lowercase letters, spaces or a tenth character fail.
     */
    public boolean checkValidPan(String panNo) {
        String pattern = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
        if (Pattern.compile(pattern).matcher(panNo).matches()) {
            Log.i("Matching", "Yes");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the loader once with a transparent window background; showProgress and hideProgress
     * reuse it.
     */
    public void initializeDialog() {
        progressdialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressdialog.setContentView(R.layout.dialog_loader);
        progressdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Logs an event and shows a notice that cannot be cancelled by tapping outside, so it closes
     * only through its button.
     */
    public void showLiteAppWithdrawableDialog() {
        final Dialog withdradialogcancel = new Dialog(activity, R.style.Theme_Dialog);
        withdradialogcancel.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CleverTapEvents.withdrawGotiT(getActivity());
        withdradialogcancel.setContentView(R.layout.dialog_lite_withdrable_dialog);
        withdradialogcancel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        withdradialogcancel.setCancelable(false);

        Button btn_got_it = withdradialogcancel.findViewById(R.id.btn_got_it);
        btn_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdradialogcancel.dismiss();
            }
        });
        withdradialogcancel.show();
    }

    /**
     * Builds a new TransferUtility on each call from the mobile client's configuration and
     * s3Client, then uploads to the app bucket. PAN images get a private access list and
     * everything else public-read. On COMPLETED it hides the loader and builds the object URL from
     * the regional S3 host: PAN uploads reuse USERNAME and randomImageName and open the PAN
     * dialog, while others use the file's name, show the avatar and call updateProfileImage.
     */
    public void uploadWithTransferUtility(File filePath, String keyName) {
        Log.e("uploadWithTrUtility", ": " + keyName);
        transferUtility = TransferUtility.builder().context(getActivity()).awsConfiguration(AWSMobileClient.getInstance().getConfiguration()).s3Client(s3Client).build();
        final TransferObserver uploadObserver = transferUtility.upload("fanfightapp",
                keyName,
                filePath,
                isPan ? CannedAccessControlList.Private : CannedAccessControlList.PublicRead);
        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (TransferState.COMPLETED == state) {
                    hideProgress();

                    if (isPan) {
                        panUrl = "https://s3.ap-south-1.amazonaws.com/fanfightapp/" + USERNAME + "/" + "PAN_" + randomImageName;
                        showPanDialog(panUrl);
                        Log.e("Pan image", ": " + panUrl);
                    } else {
                        AvatarUrl = "https://s3.ap-south-1.amazonaws.com/fanfightapp/" + USERNAME + "/" + filePath.getName();
                        Picasso.with(getActivity()).load(AvatarUrl).into(userAvatar);
                        updateProfileImage();
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long current, long total) {
                // Percent done: 512 of 2048 bytes gives 25; it is only logged.
                int done = (int) ((float) current / total * 100.0f);

                Log.d("YourActivity", "ID:" + id + " bytesCurrent: " + current
                        + " bytesTotal: " + total + " " + done + "%");
            }

            // Any transfer error hides the loader and shows the exception message as a toast.
            @Override
            public void onError(int id, Exception ex) {
                hideProgress();
                showError(ex.getMessage());
            }
        });
        TransferState state = TransferState.COMPLETED;
        if (TransferState.COMPLETED == uploadObserver.getState()) {

        }
        Log.d("YourActivity", "Bytes Transferrred: " + uploadObserver.getBytesTransferred());
        Log.d("YourActivity", "Bytes Total: " + uploadObserver.getBytesTotal());
    }

    /**
     * Completion handler with the same steps as the inline listener, matching the state by its
     * name and taking the avatar's object name from the file field set by beginUpload.
     */
    private class UploadListener implements TransferListener {

        @Override
        public void onError(int id, Exception e) {
            hideProgress();
            showError(e.getMessage());
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onStateChanged(int id, TransferState newState) {

            if (newState.toString().equals("COMPLETED")) {
                hideProgress();
                if (isPan) {
                    panUrl = "https://s3.ap-south-1.amazonaws.com/fanfightapp/" + USERNAME + "/" + "PAN_" + randomImageName;
                    showPanDialog(panUrl);
                    Log.e("Pan image", ": " + panUrl);
                } else {
                    AvatarUrl = "https://s3.ap-south-1.amazonaws.com/fanfightapp/" + USERNAME + "/" + file.getName();
                    Picasso.with(getActivity()).load(AvatarUrl).into(userAvatar);
                    updateProfileImage();
                }
            }
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        }

    }

    /**
     * Creates a Cognito caching provider from the pool id resource and the AP_SOUTH_1 region, then
     * builds the S3 client from it. Without an attached activity the NullPointerException is
     * caught and s3Client stays null.
     */
    public void credentialsProvider() {
        try {
            // Initialize the AWS Cognito credentials provider
            setAmazonS3Client(new CognitoCachingCredentialsProvider(
                    getActivity(), // context
                    getActivity().getResources().getString(R.string.poolid), // Identity Pool ID
                    Regions.AP_SOUTH_1 // Region
            ));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The client's region is set to match the bucket's region used by uploads.
     */
    public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        // Create an S3 client
        s3Client = new AmazonS3Client(credentialsProvider);
        // Set the region of your S3 bucket
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
    }

}
