/*
 * Shows the signed-in user's notifications. On creation it empties the "ID_NOTIFI" preference file
 * and binds the views. If the network is up and a user token is stored, it sends the
 * unread_message query to the user endpoint. The response fills the shimmer list through a
 * NotificationAdapter. Only after that does it send a second query, clear_messages, so the list is
 * already filled before the server clears it. Without a token it shows the empty-state text;
 * without a network it shows an error and leaves the shimmer placeholder running.
 */
package fight.fan.com.fanfight.notifications;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.notifications.adapter.NotificationAdapter;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class NotificationActivity extends AppCompatActivity {
    //creating reference
    private ImageView backscreenarrow;
    /**
     * Shown in place of the list only when no usable user token is stored.
     */
    private TextView noNotificationTextView;
    /**
     * Starts in shimmer placeholder mode in generateID; the placeholder is replaced when an
     * adapter is set, or hidden when there is no token.
     */
    private ShimmerRecyclerView shimmerRecycler;

    /**
     * Read once in onCreate for the token check; both network calls read the token from
     * preferences again instead of using this field.
     */
    String userToken;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to the views this
        // screen inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(NotificationActivity.this);
        setContentView(R.layout.notification_layout);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        // generateID must run before registerEvent and before the token check, because both use
        // the views it looks up.
        generateID();
        registerEvent();

         // Every entry in the "ID_NOTIFI" preference file is removed each time this screen is
         // created; commit writes the change synchronously.
         SharedPreferences prefs = this.getSharedPreferences(
                "ID_NOTIFI", Context.MODE_PRIVATE);
         SharedPreferences.Editor editor= prefs.edit();
        editor.clear();
        editor.commit();

        //condition to calling Webservice
        if (CheckNetwork.isInternetAvailable(this)) {
            // A token counts as missing when it is null, empty or the literal text "null"; then no
            // request is sent, and the shimmer is hidden so the empty-state text can show.
            if (userToken == null || userToken.isEmpty() || userToken.equals("null")) {
                shimmerRecycler.hideShimmerAdapter();
                noNotificationTextView.setVisibility(View.VISIBLE);
            } else {
                getUnreadMessagesForUser();
            }

        } else {
            // No request is sent in this case, and the shimmer placeholder stays on screen.
            ShowMessages.showErrorMessage("No internet connection detected.", NotificationActivity.this);
        }


        // Clears the translucent status flag and draws the status bar in R.color.status_bar; this
        // runs after the request is started and does not wait for it.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
    }

    private void generateID() {
        backscreenarrow = findViewById(R.id.backscreenarrow);
        noNotificationTextView = findViewById(R.id.noNotificationTextView);
        shimmerRecycler = findViewById(R.id.notification_recycler_view);
        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        shimmerRecycler.setLayoutManager(linearLayoutManager);
        shimmerRecycler.setFocusable(false);
        shimmerRecycler.showShimmerAdapter();

    }

    private void registerEvent() {
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Back only closes this screen, the same as the back arrow.
     */
    @Override
    public void onBackPressed() {

        finish();

    }

    /**
     * Builds the request with the unread_message query text and the token as its variables; the
     * listener runs once the server answers.
     */
    private void getUnreadMessagesForUser() {
        //called model class
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        //sending token
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        //getterSetter class object
        GraphqlRequest request = new GraphqlRequest();


        //calling query for unread messages
        request.setQuery(getResources().getString(R.string.unread_message));
        //setting token
        request.setVariables(myMatchesRequest);

        /**
         * Calling webservice and getting  data response
         */
        MainServerResponse serverResponse = new MainServerResponse(request, ServerURL.URL_User);
        //callback
        serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data apiResponse) {
                // The adapter takes the message array from the response; clearMessages is called
                // only from here, so messages are cleared on the server only after a successful
                // load.
                shimmerRecycler.setAdapter(new NotificationAdapter(NotificationActivity.this, apiResponse.getGetUnreadMessagesForUser().getMessagesArray()));

                clearMessages();

            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, NotificationActivity.this);

            }
        });
    }
    /**
     * Sends the clear_messages query with the same token variables; a successful answer is
     * ignored, and only an error reaches the user.
     */
    public void clearMessages() {
        //called model class
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        //sending token
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        //getterSetter class object
        GraphqlRequest request = new GraphqlRequest();


        //calling query for clearing messages
        request.setQuery(getResources().getString(R.string.clear_messages));
        //setting token
        request.setVariables(myMatchesRequest);
        new Gson();
        /**
         * Calling webservice and getting  data response
         */

        MainServerResponse serverResponse = new MainServerResponse(request, ServerURL.URL_User);
        //callback
        serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {


            @Override
            public void onResponse(Data apiResponse) {

            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, NotificationActivity.this);

            }
        });

    }



}
