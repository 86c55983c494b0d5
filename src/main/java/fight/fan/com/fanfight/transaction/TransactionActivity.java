/*
 * Shows the user's wallet history as an expandable list. onCreate binds the views, shows a shimmer
 * placeholder, reads the stored user token and asks the presenter to fetch transactions. The
 * result comes back through getmeTransactionDataResponce, which either shows the server's error
 * messages or flattens each walletHistory entry into a string map. fixedData then turns every map
 * into a header with one detail child and installs a TransectionHistoryAdapter. The placeholder is
 * hidden on the error, empty, filled and JSONException paths.
 */
package fight.fan.com.fanfight.transaction;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.transaction.model.KeyValueModelClass;
import fight.fan.com.fanfight.transaction.model.TransectionDetailsHeader;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Plays the view role: the presenter is given this activity as its callback, so responses arrive
 * in getmeTransactionDataResponce.
 */
public class TransactionActivity extends AppCompatActivity implements TransactionActivityViewInterface {

    SharedPreferences prefs;
    String userToken, state, country_code, lati, longi;
    /**
     * Hold the last parsed response: the "me" object and its walletHistory array.
     */
    JSONObject jsonObjTransacton;
    JSONArray jsonArrayWallet;
    /**
     * Reused across responses; it is cleared before each refill so a second response does not add
     * its entries after the first one's.
     */
    ArrayList<HashMap<String, String>> transaction_list = new ArrayList<>();
    TransactionActivityPresenter transactionActivityPresenter;
    private ShimmerRecyclerView shimmerRecycler;
    private ImageView backscreenarrow;
    private TextView noTransactionTextView;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_layout);
        // init must run after setContentView because generateID looks up views in that layout.
        init();
    }

    private void init() {
        // Views are bound first because the response handler uses shimmerRecycler, and the token
        // is read before meTransaction builds the request body from it.
        generateID();
        getAllSharePrefercence();
        meTransaction();
        registerEvent();
        Window window = getWindow();
        // setStatusBarColor only takes effect when the translucent flag is cleared and the window
        // draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
    }

    private void registerEvent() {
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back press closes the screen directly, the same as the back arrow.
        finish();
    }

    private void meTransaction() {
        // Request body carries the token read from preferences plus the state and country_code
        // fields. It is passed on even if a put fails, because the exception is only printed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("state", state);
            jsonObject.put("country_code", country_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new presenter is built for each request, with this activity as both its Activity and
        // its view callback.
        transactionActivityPresenter = new TransactionActivityPresenter(TransactionActivity.this, TransactionActivity.this);
        transactionActivityPresenter.meTransaction(jsonObject);


    }

    private void getAllSharePrefercence() {
        prefs = getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
        // Reads the token from the shared preference manager under the user-token key, giving null
        // when none is stored.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);


    }

    private void generateID() {
        backscreenarrow = findViewById(R.id.backscreenarrow);
        noTransactionTextView = findViewById(R.id.noTransactionTextView);
        shimmerRecycler = findViewById(R.id.transaction_recycler_view);
        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        shimmerRecycler.setLayoutManager(linearLayoutManager);
        shimmerRecycler.setFocusable(false);

        // The shimmer placeholder stays visible until the response handler hides it.
        shimmerRecycler.showShimmerAdapter();
        // Replaces the reversed manager set above with a default vertical one, so items appear in
        // adapter order from the top.
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(TransactionActivity.this));

    }

    @Override
    public void getmeTransactionDataResponce(JSONObject jsonObject) {
        try {

            // A response with an "errors" key shows each error's message in turn and installs no
            // adapter.
            if (jsonObject.has("errors")) {
                // The errors value is read as a string and then parsed again as an array.
                JSONArray jsonArrayMessage = new JSONArray(jsonObject.getString("errors"));

                for (int i = 0; i < jsonArrayMessage.length(); i++) {
                    JSONObject jsonObjectMessage = jsonArrayMessage.getJSONObject(i);
                    String Str_message = jsonObjectMessage.getString("message");
                    ShowMessages.showErrorMessage(Str_message, TransactionActivity.this);
                }
                shimmerRecycler.hideShimmerAdapter();

            } else {
                // Expected path is data.me.walletHistory, e.g.
                // {"data":{"me":{"walletHistory":[...]}}}. A missing key throws JSONException,
                // which lands in the catch below.
                JSONObject jsonObjFanfigth = new JSONObject(new JSONObject(jsonObject.getString("data")).toString());
                JSONObject jsonObj_me = new JSONObject(jsonObjFanfigth.getString("me"));
                jsonObjTransacton = new JSONObject(jsonObj_me.toString());
                jsonArrayWallet = new JSONArray(jsonObjTransacton.getString("walletHistory"));

                // With no entries only the placeholder is hidden, and no adapter is installed.
                if (jsonArrayWallet.length() == 0) {


                    shimmerRecycler.hideShimmerAdapter();

                } else {
                    transaction_list.clear();
                    for (int i = 0; i < jsonArrayWallet.length(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        JSONObject object = new JSONObject(jsonArrayWallet.get(i).toString());
                        // The map's "type" key holds the server's header text. The server's own
                        // type field is used only to choose the amount format.
                        map.put("type", object.getString("header"));
                        // For withdraw-cancelled entries every minus sign is stripped, so "-50"
                        // becomes "50" and the header row shows it as a green "+50".
                        if (object.getString("type").equals("withdraw-cancelled")) {
                            map.put("amount", object.getString("amount").replace("-", ""));
                        } else {
                            map.put("amount", object.getString("amount"));
                        }
                        // Any entry missing one of these keys throws, which skips fixedData for
                        // the whole response even though earlier entries are already in
                        // transaction_list.
                        map.put("createdAt", object.getString("createdAt"));
                        map.put("description", object.getString("description"));
                        map.put("transection_id", object.getString("transactionID"));
                        map.put("header", object.getString("header"));
                        transaction_list.add(map);
                    }

                    shimmerRecycler.hideShimmerAdapter();
                    fixedData(transaction_list);

                }


            }

        } catch (JSONException e) {
            shimmerRecycler.hideShimmerAdapter();
            e.printStackTrace();
        }

    }

    /**
     * Builds one header per map, each with a child list of exactly one detail item, so every
     * expanded row reveals a single detail view.
     */
    void fixedData(ArrayList<HashMap<String, String>> transaction_list) {
        List<TransectionDetailsHeader> g_I_h = new ArrayList<>();
        for (int i = 0; i < transaction_list.size(); i++) {
            TransectionDetailsHeader header = new TransectionDetailsHeader();
            // header data
            header.setAmount(transaction_list.get(i).get("amount"));
            header.setType(transaction_list.get(i).get("type"));
            header.setDate(transaction_list.get(i).get("createdAt"));


            List<KeyValueModelClass> s_i_c = new ArrayList<>();
            // single child with the transaction details

            KeyValueModelClass child = new KeyValueModelClass();
            child.setSummary(transaction_list.get(i).get("description"));
            child.setTime(transaction_list.get(i).get("createdAt"));
            child.setTransection_id(transaction_list.get(i).get("transection_id"));
            child.setHeader(transaction_list.get(i).get("header"));

            s_i_c.add(child);
            header.setmChild(s_i_c);
            g_I_h.add(header);
        }
        // A fresh adapter replaces any previous one on each call.
        shimmerRecycler.setAdapter(new TransectionHistoryAdapter(TransactionActivity.this, g_I_h));
    }

}
