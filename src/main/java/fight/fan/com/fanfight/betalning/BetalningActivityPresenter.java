/*
 * Drives the payment screen by turning user actions into server calls and passing the results back
 * to the view. Each network method builds a MyMatchesRequest carrying the stored user token, wraps
 * it in a GraphqlRequest whose query text comes from a string resource, and sends it to the
 * payments endpoint through MainServerResponse, whose listener reports back through
 * BetalningListViewInterface. getTxnList is the main load: it fills the view with cards, net
 * banking and wallets, caches the user, the serialized lists and the offers, then chains into
 * getLinkedWallet and getCouponsCount to fire an analytics event. initiateTransection chooses a
 * UPI intent, wallet, AMAZONPAY or gateway flow from the response, and getUpiApps builds the
 * installed UPI app list from a Firestore collection checked against the device's PackageManager.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.betalning.model.UpiApp;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.BEvents;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.JpUser;
import fight.fan.com.fanfight.web_services.model.NbList;
import fight.fan.com.fanfight.web_services.model.OffersList;
import fight.fan.com.fanfight.web_services.model.WalletList;

import java.util.ArrayList;
import java.util.List;

public class BetalningActivityPresenter implements BetalningActivityPresenterInterface {

    Activity activity;
    BetalningListViewInterface betalningListViewInterface;
    /**
     * Set only by a successful getTxnList response and null until then, so an initiateTransection
     * started before that load passes null to the view's payment callbacks and to bEvents.
     */
    JpUser jpUser;
    /**
     * JSON of the full, unfiltered wallet list from the latest getTxnList; cardList below holds
     * the card list in the same form and is forwarded to the addCash event.
     */
    String walletList;
    String cardList;
     /**
      * Names of linked wallets, rebuilt by getLinkedWallet; null until the first getTxnList
      * response reaches that method, which getCouponsCount's NullPointerException catch absorbs.
      */
     List<String> linkedWallet;
    /**
     * Created anew for each initiateTransection and reused by that call's response listener to log
     * the started transaction.
     */
    private BEvents bEvents;
    String sport_Type,clientAuthToken;
    private List<NbList> nbLists=new ArrayList<>();
    /**
     * Static, so it is shared by every presenter and read by the static checkOffer; each
     * getTxnList response replaces it wholesale.
     */
    public static List<OffersList> offersLists=new ArrayList<>();
    /**
     * Size of the saved card list from the latest getTxnList, 0 before it; reported as the card
     * count in the addCash event.
     */
    int cardCount=0;
    public BetalningActivityPresenter(Activity activity, BetalningListViewInterface betalningListViewInterface)
    {
        this.activity=activity;
        this.betalningListViewInterface=betalningListViewInterface;
    }
    /**
     * Sends the card number, expiry month and year and security code with the add_card query.
     * Progress is hidden on every path, a null body shows "Server not responding.", and a response
     * without addCard or without a card token shows "Failed.".
     */
    @Override
    public void saveAndProceed(String cardNumber, String dateMonth, String dateYear,String securityCode)
    {
        betalningListViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest=new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null));
        myMatchesRequest.setCard_number(cardNumber);
        myMatchesRequest.setCard_exp_month(dateMonth);
        myMatchesRequest.setCard_exp_year(dateYear);
        myMatchesRequest.setCard_security_code(securityCode);

        GraphqlRequest graphqlRequest=new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.add_card));
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data body) {
                betalningListViewInterface.hideProgress();
                if(body!=null){
                    if(body.getAddCard()!=null){
                        if(body.getAddCard().getCard_token()!=null){
                        }else {
                            ShowMessages.showErrorMessage("Failed.",activity);
                        }

                    }else {
                        ShowMessages.showErrorMessage("Failed.",activity);

                    }
                }else {
                    ShowMessages.showErrorMessage("Server not responding.",activity);

                }
            }
            @Override
            public void onError(String cause) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(cause,activity);

            }
        });
    }

    @Override
    public void getTxnList() {
        betalningListViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest=new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null));

        GraphqlRequest graphqlRequest=new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_txn_list));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data body) {
                // Returning early leaves every cached field and view list as it was from the
                // previous load.
                if(body==null){
                    betalningListViewInterface.hideProgress();
                    ShowMessages.showErrorMessage("Server not responding.",activity);
                    return;
                }
                clientAuthToken=body.getGetAllTXNList().getJustToken();
                betalningListViewInterface.hideProgress();
                jpUser=body.getGetAllTXNList().getJpUser();
                betalningListViewInterface.setSavedCard(body.getGetAllTXNList().getCardList());
                betalningListViewInterface.setNetBankingOption(body.getGetAllTXNList().getNbList());

                try {
                    // Only the build with package name "fight.fan.com.fanfight" gets the full
                    // wallet list. The NullPointerException catch means a null wallet list or an
                    // entry with a null w_type skips wallet setup, while the rest of the response
                    // is still processed.
                    if (activity.getPackageName().
                            equals("fight.fan.com.fanfight"))
                    {
                        betalningListViewInterface.setWalletList(body.getGetAllTXNList().getwList());

                    }else {
                        // other builds hide Amazon Pay
                        List<WalletList> walletList = new ArrayList<>();
                        for (WalletList model:body.getGetAllTXNList().getwList()
                                ) {
                            if (!model.getW_type().equals("AMAZONPAY"))
                                walletList.add(model);
                        }
                        betalningListViewInterface.setWalletList(walletList);
                    }
                }catch (NullPointerException e){ e.printStackTrace();}
                // Replaced before the last-mode restore so checkOffer sees this response's offers
                // from now on.
                offersLists=body.getGetAllTXNList().getOffersList();
                // Restores the last-used wallet: last_transection_mode is the request saved by a
                // successful initiateTransection with a preferred name, and when its mode is
                // "wallet" and a wallet_id is stored, the matching wallet from this response is
                // saved as last_wallet for the view to read.
                String wallet_id=PreferenceManager.getFanFightManager().getString("wallet_id",null);
                MyMatchesRequest myMatchesReques=PreferenceManager.getFanFightManager().getObject("last_transection_mode",MyMatchesRequest.class);
                if(myMatchesReques!=null){
                    if(wallet_id!=null&&myMatchesReques.getMode()!=null){
                        if(myMatchesReques.getMode().equals("wallet")) {
                            WalletList amazonPayModel = new WalletList();
                            // Scans the unfiltered list: a later entry with the same id overwrites
                            // an earlier last_wallet, and amazonPayModel keeps the last AMAZONPAY
                            // entry, or stays a blank WalletList when there is none.
                            for (WalletList model : body.getGetAllTXNList().getwList()
                                    ) {
                                if (model.getW_id().equals(wallet_id)) {
                                    Log.e("getW_id",":false ");
                                    PreferenceManager.getFanFightManager().addObject("last_wallet", model).save();
                                }
                                if (model.getW_type().equals("AMAZONPAY")) {
                                    amazonPayModel = model;
                                }
                            }
                            // isAmazonpay is set true only by initiateTransection's AMAZONPAY
                            // branch and reset to false whenever a preferred mode is saved.
                            // Because this write follows the id match, it wins; with no AMAZONPAY
                            // entry in the list, the blank WalletList is what gets saved.
                            if (PreferenceManager.getFanFightManager().getBoolean("isAmazonpay", false)){
                                Log.e("isAmazonpay",":true ");

                            PreferenceManager.getFanFightManager().addObject("last_wallet", amazonPayModel).save();}
                        }
                        // setLastTransectionMode is called on all three branches, and always after
                        // any last_wallet write, so the view reads the updated preference.
                        betalningListViewInterface.setLastTransectionMode();
                    }else {
                        betalningListViewInterface.setLastTransectionMode();}
                }else {
                    betalningListViewInterface.setLastTransectionMode();}

                walletList=new Gson().toJson(body.getGetAllTXNList().getwList());
                cardList=new Gson().toJson(body.getGetAllTXNList().getCardList());
                cardCount=body.getGetAllTXNList().getCardList().size();

                // Must stay last: getLinkedWallet ends by calling getCouponsCount, which reads
                // cardCount, cardList and linkedWallet, so those must already hold this response's
                // values.
                getLinkedWallet(body.getGetAllTXNList().getwList());
            }
            @Override
            public void onError(final String cause) {
                betalningListViewInterface.hideProgress();
                // Only this exact message is treated as an unregistered number. The dialog cannot
                // be cancelled and its single button exits the activity; any other cause is shown
                // as a plain error.
                if(cause.equals("Request failed with status code 400")){


                    new BottomDialog.Builder(activity)
                            .setTitle("Not Authorized!")

                            .setCancelable(false)
                            .setContent("Mobile number not registered, please contact customer support.")
                            .setPositiveBackgroundColorResource(R.color.blackColor)
                            .setPositiveTextColorResource(android.R.color.white)
                            .setPositiveText("Close")
                            .onPositive(new BottomDialog.ButtonCallback() {
                                @Override
                                public void onClick(@NonNull BottomDialog bottomDialog) {
                                    betalningListViewInterface.exitActivity();

                                }
                            }).show();

                }else {
                    ShowMessages.showErrorMessage(cause,activity);
                }
            }
        });
    }

    @Override
    public void initiateTransection(String amount, String codeId, String paymentMode, String name, String code,final String p_name,final String p_cion,final String provider_name,final String card_type, String exp_monrh,String exp_year,String card_number) {
        final MyMatchesRequest myMatchesRequest=new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null));
        myMatchesRequest.setAmount(amount);
        myMatchesRequest.setCodeID(codeId);
        myMatchesRequest.setMode(paymentMode);
        myMatchesRequest.setMode_value(name);
        myMatchesRequest.setMode_value_extra(code);
        myMatchesRequest.setType("Staging");
        myMatchesRequest.setCallback_url("https://shop.example/?staus=checking");
        myMatchesRequest.setGraphQLCallbackUrl("");
        myMatchesRequest.setCard_number(card_number);
        myMatchesRequest.setCard_exp_month(exp_monrh);
        myMatchesRequest.setCard_exp_year(exp_year);


        GraphqlRequest graphqlRequest=new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.initiate_transection));
        graphqlRequest.setVariables(myMatchesRequest);
        BetalningList.paymentMode=paymentMode;
        String abs= new Gson().toJson(graphqlRequest);
        betalningListViewInterface.showProgress();
        bEvents= new BEvents();
        bEvents.paymentMode(paymentMode.toLowerCase());
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data body) {
                betalningListViewInterface.hideProgress();
                // A response without txnWithToken or without form_action only hides progress; no
                // flow is started and nothing is saved.
                if(body!=null&&body.getTxnWithToken()!=null) {
                    if (body.getTxnWithToken().getForm_action() != null) {

                        bEvents.initiateTransections(body.getTxnWithToken().getTxn_amount(), activity, body.getTxnWithToken().getOrder_id(), jpUser);
                        // A null p_name, or one equal to "lol", skips saving. Otherwise the
                        // request, with its preferred display fields added, becomes
                        // last_transection_mode for the next getTxnList, and isAmazonpay is
                        // cleared.
                        if(p_name!=null&& !p_name.equals("lol")) {
                            myMatchesRequest.setPrefferd_name(p_name);
                            myMatchesRequest.setPrefferd_icon(p_cion);
                            myMatchesRequest.setPrefferd_issuer_name(provider_name);
                            myMatchesRequest.setCard_brand(card_type);
                            PreferenceManager.getFanFightManager().addObject("last_transection_mode",myMatchesRequest).save();
                            PreferenceManager.getFanFightManager().addBoolean("isAmazonpay",false).save();
                        }
                          // Branch order matters. An empty form_action with code "intent" starts a
                          // UPI intent, any other empty form_action (e.g. code "net") is treated
                          // as a completed wallet payment, a non-empty form_action with name
                          // AMAZONPAY goes to the AMAZONPAY flow, and everything else opens the
                          // gateway. The AMAZONPAY branch sets isAmazonpay true after the block
                          // above cleared it, so the flag ends true.
                          if(body.getTxnWithToken().getForm_action().equals("")&&code.equals("intent")){
                            // UPI intent
                            betalningListViewInterface.payUsingUpi("YOUR_MERCHANT_ID", "YOUR_CLIENT_ID", body.getTxnWithToken().getOrder_id(), body.getTxnWithToken().getSalt(), body.getTxnWithToken().getTxn_amount(), jpUser, body.getTxnWithToken().getForm_action(),true,name,code);

                        }
                            else if(body.getTxnWithToken().getForm_action().equals("")){
                            // wallet
                            betalningListViewInterface.onWalletPaymentSuccess();

                        }else if(name.equals("AMAZONPAY")){
                            // Amazon Pay wallet
                            PreferenceManager.getFanFightManager().addBoolean("isAmazonpay",true).save();
                            // Gets the order id, salt and amount from this response and the user
                            // cached by getTxnList.
                            betalningListViewInterface.amazonPayWalletTxn("YOUR_MERCHANT_ID", "YOUR_CLIENT_ID", body.getTxnWithToken().getOrder_id(), body.getTxnWithToken().getSalt(), body.getTxnWithToken().getTxn_amount(), jpUser);

                        }
                        else{
                            // full payment gateway
                            betalningListViewInterface.payUsingUpi("YOUR_MERCHANT_ID", "YOUR_CLIENT_ID", body.getTxnWithToken().getOrder_id(), body.getTxnWithToken().getSalt(), body.getTxnWithToken().getTxn_amount(), jpUser, body.getTxnWithToken().getForm_action(),false,name,code);

                        }

                    }
                }
            }

            @Override
            public void onError(String cause) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(cause,activity);
            }
        });
    }

    @Override
    public void linkWallet(final WalletList model) {
        betalningListViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest=new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null));
        myMatchesRequest.setW_type(model.getW_type());
        GraphqlRequest graphqlRequest=new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.link_wallet));
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data body) {
                if(body==null){
                    betalningListViewInterface.hideProgress();
                    ShowMessages.showErrorMessage("Server not responding.",activity);
                    return;
                }
                betalningListViewInterface.showWalletOtpScreen(body.getLinkWallet(),model);

            }

            @Override
            public void onError(String cause) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(cause,activity);
            }
        });
    }

    @Override
    public void verifyWalletAccount(String w_Id,String opt) {
         betalningListViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest=new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null));
        myMatchesRequest.setW_id(w_Id);
        myMatchesRequest.setW_otp(opt);
        GraphqlRequest graphqlRequest=new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.link_wallet_verify));
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data body) {
                betalningListViewInterface.reload();
            }

            @Override
            public void onError(String cause) {
                BetalningList.isreload=true;
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(cause,activity);
            }
        });
    }

    @Override
    public void getWalletDetails(String w_id) {
        betalningListViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest=new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null));
        myMatchesRequest.setW_id(w_id);

        GraphqlRequest graphqlRequest=new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.link_wallet_verify));
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data body) {
                betalningListViewInterface.reload();
            }

            @Override
            public void onError(String cause) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(cause,activity);
            }
        });


    }

    @Override
    public void resendWalletOpt() {

    }

    @Override
    public void getCouponsCount() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.me_coupons));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data body) {
                Gson gson = new Gson();
                String json = gson.toJson(body);
                try {
                    if (BetalningList.addCshEvent) {
                        CleverTapEvents.addCash(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class).getAmount(), PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class).getCouponID(), PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class).getCouponCode(), body.getGetMeCoupon().size(), cardCount, linkedWallet.size(),linkedWallet,cardList,activity);
                        BetalningList.addCshEvent = false;
                    }
                }catch (NumberFormatException e){e.printStackTrace();}catch (NullPointerException e){e.printStackTrace();}
            }

            @Override
            public void onError(String cause) {
                ShowMessages.showErrorMessage(cause,activity);
            }
        });
    }

    /**
     * Collects the names of wallets marked linked, e.g. three wallets with only the second linked
     * give a one-name list, then starts the coupon request that reports it.
     */
    public void getLinkedWallet(List<WalletList> wallets) {
        linkedWallet=new ArrayList<>();
        for (WalletList model:wallets
             ) {
            if(model.getLinked()){
                linkedWallet.add(model.getW_name());
            }
        }
        getCouponsCount();
    }

    @Override
     public void getUpiApps()
    {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        db.collection("UpiApps").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {


                            for (QueryDocumentSnapshot document : task.getResult()) {
                                List<String> stringList= (List<String>) document.getData().get("apps");
                                    finalUpiAppList(stringList);


                                }



                        } else {
                            Log.w("upi", "Error getting documents.", task.getException());
                        }
                    }
                });
    }

    /**
     * Keeps the listed packages that are installed, in list order, labelled with their
     * PackageManager name; e.g. ["a.b", "c.d"] with only c.d installed gives one UpiApp. A package
     * that disappears between the check and the label lookup is skipped by the
     * NameNotFoundException catch.
     */
    public void finalUpiAppList(List<String> stringList) {
        PackageManager pm = activity.getPackageManager();
        List<UpiApp> upiApps=new ArrayList<>();
        for (int i=0;i<stringList.size();i++)
        {
            if(isAppInstalled(activity,stringList.get(i))){
                try {
                    UpiApp upiApp=new UpiApp();
                    upiApp.setPackagename(stringList.get(i));
                    upiApp.setAppname((String) pm.getApplicationLabel(pm.getApplicationInfo(stringList.get(i), PackageManager.GET_META_DATA)));
                    upiApps.add(upiApp);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        betalningListViewInterface.setUpiInstalledList(upiApps);

    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package not on the device, which maps
     * to false; flags 0 ask for no extra metadata.
     */
    public boolean isAppInstalled(Context context, String packageName) {

        try {

            context.getPackageManager().getApplicationInfo(packageName, 0);
            Log.e(""+packageName,"true");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(""+packageName,"false");
            return false;
        }
    }

    /**
     * Compares the promocode with each offer's _id from the latest getTxnList, scanning the whole
     * list; an empty list gives false and a null promocode throws.
     */
    public static boolean checkOffer(String promocode) {
        boolean flag=false;
        for (OffersList model:offersLists
             ) {
            if(promocode.equals(model.get_id())){
                flag=true;
            }
        }
        return flag;
    }

    /**
     * Null until a getTxnList response has arrived.
     */
    public JpUser getJpUser(){
        return jpUser;
    }
}
