/*
 * Routes an incoming deep-link URI to the app screen that its path names. onCreate checks for a
 * connection and stores a default sport type. It then reads the saved user token and splits the
 * URI path into segments. A "resetpassword" link goes straight to password reset, with no login
 * needed; any other link needs a stored token and is dispatched by checkUrl on its first segment.
 * Most branches start one target screen, a web view or a server call and then finish this
 * activity; unknown or malformed links fall back to the splash screen. The two network methods
 * post GraphQL mutations to ServerURL.URL_Kyc and open the KYC screen when a response arrives.
 */
package fight.fan.com.fanfight.network.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.thefinestartist.finestwebview.FinestWebView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.betalning.manage_payments.ManageBetalning;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.password_recovery.ResetPasswordActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkActivity extends AppCompatActivity {

    /**
     * firstSegment and secondSegment hold the first two URI path segments. userToken is the saved
     * login token, read once in onCreate. resetToken is the password-reset token taken from the
     * second segment.
     */
    String firstSegment, userToken, secondSegment, resetToken;

    /**
     * The incoming intent's URI. The "blog" branch of checkUrl opens this whole URI, not just its
     * segments.
     */
    Uri data;
    /**
     * Decoded path segments of data. They are indexed by position in onCreate and checkUrl, and in
     * the "resetpassword" case through this.params.
     */
    List<String> params;
    DatabaseHelper db;
    /**
     * Gate for checkUrl: each branch sets it false on entry, and a Handler sets it back to true
     * 1000 ms later. A second checkUrl call within that window does nothing.
     */
    private boolean showWeb = true;

    ServerURL serverURL;
    /**
     * Created in onCreate before any routing, because the contest branches of checkUrl call it.
     */
    private DeepLinkPresenter deepLinkPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a connection the user goes to MainActivity, and the return skips all link
        // parsing, so the link is dropped.
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) //returns true if internet available
        {
            setContentView(R.layout.activity_link_activity);
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            return;
        }
        deepLinkPresenter = new DeepLinkPresenter(LinkActivity.this);
        // Seeds the sport type as "Cricket" only when none is stored; an existing choice is kept.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null) == null)
            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "Cricket").save();
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        // getData returns null when the intent carries no URI; getPathSegments then throws, and
        // the catch below sends the user to the splash screen.
        data = getIntent().getData();
        try {
            // Example: for the path /contestlist/abc/xyz the list is ["contestlist", "abc",
            // "xyz"], so firstSegment is "contestlist" and secondSegment is "abc". An empty path
            // gives an empty list and leads to the splash screen.
            params = data.getPathSegments(); //spliting url using "/"
            if (params.size() > 0) {
                firstSegment = params.get(0);   //first param after spliting url
                if (params.size() >= 2) {
                    secondSegment = params.get(1); //Second param after spliting url
                }
            } else {
                startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                finish();
                return;
            }
        } catch (Exception e) {
            startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
            finish();
            return;
        }
        try {
            // Reset links are handled before the login check, so a logged-out user can still reset
            // a password.
            if (firstSegment.equals("resetpassword")) {
                // A "resetpassword" link with no second segment throws IndexOutOfBoundsException
                // here, and the outer catch redirects to the splash screen.
                resetToken = params.get(1); //Token
                Intent intent = new Intent(getApplicationContext(), ResetPasswordActivity.class);
                intent.putExtra("token", resetToken);
                startActivity(intent);
                finish();
            } else {
                // Only the token's presence is tested here; the "verifyuseremail" branch also
                // rejects an empty token or the literal text "null".
                if (userToken == null) {   //if not logged in
                    startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                    finish();
                } else {
                    if (data != null) {
                        params = data.getPathSegments(); //spliting url using "/"
                        try {
                            if (params.size() > 0) {
                                firstSegment = params.get(0);   //first param after spliting url
                                if (params.size() >= 2) {
                                    secondSegment = params.get(1); //Second param after spliting url
                                }
                                // The whole segment list is passed on so each branch can read the
                                // identifiers that follow the first segment.
                                checkUrl(params.get(0), params);
                            } else {
                                startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                                finish();
                            }
                        } catch (Exception e) {
                            startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                        finish();
                    }
                }
            }
        } catch (NullPointerException | IndexOutOfBoundsException ne) {
            startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
            finish();
        }
    }

    /**
     * Switches on the first path segment. Contest links need enough segments: at least 4 for
     * "contestjoin" and "contestcategory", and at least 3 for "contestlist". With fewer segments
     * the presenter is not called, no screen is started and this activity stays open. Each case
     * re-arms showWeb after one second.
     */
    public void checkUrl(String url, List<String> params) {
        switch (url) {
            case "contestjoin": // redirecting to contest list with join contest
                if (showWeb) {
                    showWeb = false;
                    if (params.size() >= 4) {
                        // Segments 1 to 3 are passed in order. The trailing true picks the
                        // join-contest form of the call, unlike the three-argument call used for
                        // categories.
                        deepLinkPresenter.getMatchDetailsForMatchFeedId(params.get(1), params.get(2), params.get(3), true);

                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "contestcategory": // redirecting to contest category
                if (showWeb) {
                    showWeb = false;
                    if (params.size() >= 4) {
                        // Segment 2 is stored as "category_id" before the presenter call, so it is
                        // already saved when the contest category flow runs.
                        PreferenceManager.getFanFightManager().addString("category_id", params.get(2)).save();
                        deepLinkPresenter.getMatchDetailsForMatchFeedId(params.get(1), params.get(2), params.get(3));
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "contestlist": // redirecting to contest list page
                if (showWeb) {
                    showWeb = false;
                    if (params.size() >= 3) {
                        // Two-identifier form of the presenter call, built from segments 1 and 2.
                        deepLinkPresenter.getMatchDetailsForMatchFeedId(params.get(1), params.get(2));
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "resetpassword": // redirecting to password reset
                if (showWeb) {
                    showWeb = false;
                    // Reads the field list filled in onCreate; it holds the same segments as the
                    // params argument.
                    resetToken = this.params.get(1); //Token
                    Intent intent = new Intent(getApplicationContext(), ResetPasswordActivity.class);
                    intent.putExtra("token", resetToken);
                    startActivity(intent);
                    finish();
                    // Posted after finish(); the Runnable still runs on the main thread's looper
                    // once the second has passed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "verifyuseremail": // verifying email, then redirecting to kyc
                if (showWeb) {
                    showWeb = false;
                    // The token must be non-null, non-empty and not the text "null", and segment 1
                    // is checked the same way. If either check fails, the user goes to the login
                    // screen.
                    if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
                        if (params.get(1) != null && !params.get(1).isEmpty() && !params.get(1).equals("null")) {
                            // verifyEmailToken sends secondSegment. onCreate set it from
                            // params.get(1), the same value checked on the line above.
                            verifyEmailToken();
                        } else {
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        finish();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "refer": // redirecting to refer
                if (showWeb) {
                    showWeb = false;
                    startActivity(new Intent(getApplicationContext(), ReferAFriendActivity.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "pointsystem": // redirecting to point system
                if (showWeb) {
                    showWeb = false;
                    // WebViewForStaticPages is told which page to show through the "static_page"
                    // preference, which is saved before the launch.
                    PreferenceManager.getFanFightManager().addString("static_page", "pointSystem").save();
                    startActivity(new Intent(LinkActivity.this, WebViewForStaticPages.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "blog": // redirecting to blogs
                if (showWeb) {
                    showWeb = false;
                    // Opens the full incoming URI in FinestWebView with a black status bar and the
                    // open-with and icon menus hidden, then closes this activity.
                    new FinestWebView.Builder(
                            LinkActivity.this)
                            .showMenuOpenWith(false)
                            .statusBarColor(
                                    getResources().getColor(
                                            R.color.blackColor))
                            .showIconMenu(false)
                            .show(data.toString());
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);

                }
                break;
            case "managepayment": // redirecting to manage payment
                if (showWeb) {
                    showWeb = false;
                    startActivity(new Intent(LinkActivity.this, ManageBetalning.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);

                }
                break;
            case "kyc": // redirecting to kyc
                if (showWeb) {
                    showWeb = false;
                    startActivity(new Intent(LinkActivity.this, KYCActivity.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);

                }
                break;
            case "wallet": // redirecting to wallet
                if (showWeb) {
                    showWeb = false;
                    // Saves tab index 2 under "currenttab" before starting MainActivity; the
                    // "profile" case does the same with 3.
                    PreferenceManager.getFanFightManager().addInt("currenttab", 2).save();
                    startActivity(new Intent(LinkActivity.this, MainActivity.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);

                }
                break;
            case "profile": // redirecting to profile
                if (showWeb) {
                    showWeb = false;
                    PreferenceManager.getFanFightManager().addInt("currenttab", 3).save();
                    startActivity(new Intent(LinkActivity.this, MainActivity.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);

                }
                break;
            // Any first segment not matched above lands here and opens the splash screen.
            default: // redirecting to home screen
                if (showWeb) {
                    showWeb = false;
                    startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);

                }
                break;
        }
    }


    /**
     * Builds a GraphQL body of the form {"query": mutation, "variables": {"token": secondSegment}}
     * and posts it to ServerURL.URL_Kyc with high priority. A response with an "errors" key shows
     * each message as a toast and then opens the splash screen; any other response opens KYC. A
     * request failure shows a retry toast and opens the splash screen.
     */
    private void verifyEmailToken() {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            // A JSONException here is only logged, and the request is still sent with whatever
            // body was built.
            jsonObject1.put("token", secondSegment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("query", "mutation q1($token: String!) {\n" +
                    "  verifyUserEmailToken(token: $token){\n" +
                    "   user{\n" +
                    "   email\n" +
                    "  }\n" +
                    "  message\n" +
                    " }\n" +
                    "}");
            jsonObject.put("variables", jsonObject1);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        AndroidNetworking.post(ServerURL.URL_Kyc).addJSONObjectBody(jsonObject).setTag("test").setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A response that arrives can still carry GraphQL errors, so the "errors" key
                    // is checked before treating the verification as successful.
                    if (response.has("errors")) {
                        // The errors value is read as a string and parsed again as an array, so
                        // each element's "message" can be shown.
                        JSONArray erros = new JSONArray(response.getString("errors"));
                        for (int i = 0; i < erros.length(); i++) {
                            Toast.makeText(getApplicationContext(), erros.getJSONObject(i).getString("message"), Toast.LENGTH_SHORT).show();
                        }
                        startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                        finish();
                    } else {
                        Intent i = new Intent(getApplicationContext(), KYCActivity.class);
                        startActivity(i);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                System.out.println("error====>" + anError);
                Toast.makeText(getApplicationContext(), "Unable to verify email, please try again", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                finish();
            }
        });
    }

    /**
     * Sends an account update built from stored preferences: the user token, "editedName", "email"
     * and "mobile", with each of the last three falling back to an empty string. The variables
     * object is nested under "variables" next to the mutation text, which asks for the updated
     * user's profile fields back.
     */
    public void updateUserAccountDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
            jsonObject.put("fullName", PreferenceManager.getFanFightManager().getString("editedName", ""));
            jsonObject.put("email", PreferenceManager.getFanFightManager().getString("email", ""));
            jsonObject.put("mobile", PreferenceManager.getFanFightManager().getString("mobile", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("query", "mutation q ($token: String!, $fullName: String!, $email: String, $mobile: String) {\n" +
                    "  updateUserAccountDetails(token: $token, fullName: $fullName, email: $email, mobile: $mobile) {\n" +
                    "    name\n" +
                    "    username\n" +
                    "    email\n" +
                    "    mobile\n" +
                    "    avatar\n" +
                    "    roles\n" +
                    "    status\n" +
                    "    level\n" +
                    "    exp\n" +
                    "    emailVerified\n" +
                    "    mobileVerified\n" +
                    "    createdAt\n" +
                    "    updatedAt\n" +
                    "    state\n" +
                    "    dob\n" +
                    "  }\n" +
                    "}");
            jsonObject1.put("variables", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted with IMMEDIATE priority. Every response, including one that carries GraphQL
        // errors, opens KYC and finishes this activity. A failed request is only logged, and the
        // screen stays as it is.
        AndroidNetworking.post(ServerURL.URL_Kyc)
                .addJSONObjectBody(jsonObject1)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Intent i = new Intent(getApplicationContext(), KYCActivity.class);

                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce", anError.toString());
                    }
                });
    }
}
