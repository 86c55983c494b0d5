/*
 * Shows linked wallets in a RecyclerView, with one item_wallets row per wallet holding a name, an
 * icon loaded from a URL, and an unlink action. For the AMAZONPAY type, the action asks for
 * confirmation in a bottom dialog, clears a stored flag, starts PaymentActivity with a delink
 * payload and closes the current activity. For any other type, the tapped WalletList goes to the
 * shared callback. The adapter's own @BindView fields are filled separately by
 * ManageWalletsListAdpater_ViewBinding, not by the holder.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.WalletList;

import in.dortarix.godel.PaymentActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists linked wallets. Every row shows a red "Unlink" action. Amazon Pay is unlinked here through
 * Dortarix, and other wallet types are passed to the interface.
 */
public class ManageWalletsListAdpater extends RecyclerView.Adapter<ManageWalletsListAdpater.MyViewHolder> {
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    private List<WalletList> walletLists = new ArrayList<>();
    private ManageBetalningListViewInterface betalningListViewInterface;
    Activity mActivity;
    Context mcontext;
    /**
     * Read from preferences once, when the adapter is constructed.
     */
    private AddMoneyDetails addMoneyDetails;

    /**
     * Keeps the given list and callback as they are. The Activity is used for resources, for
     * Picasso, for the dialog and for launching PaymentActivity.
     */
    public ManageWalletsListAdpater(Activity mActivity, List<WalletList> walletLists, ManageBetalningListViewInterface betalningListViewInterface) {
        this.betalningListViewInterface = betalningListViewInterface;
        this.mActivity = mActivity;
        this.walletLists = walletLists;
        addMoneyDetails = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wallets, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {


        // As in the card adapter, data is looked up through getAdapterPosition at bind time.
        holder.tv_wallet_name.setText(walletLists.get(holder.getAdapterPosition()).getW_name());

        // Picasso loads the icon URL into the holder's icon view, which is looked up under
        // iv_wallet_icon.
        Picasso.with(mActivity).load(walletLists.get(holder.getAdapterPosition()).getW_icon()).into(holder.iv_preferd_icon);

        holder.tvLinkAccount.setVisibility(View.VISIBLE);
        holder.tvLinkAccount.setText("Unlink");
        holder.tvLinkAccount.setTextColor(mActivity.getResources().getColor(R.color.new_red));

        // The type must match exactly, including case, and a null type throws here. Only this type
        // is unlinked inside the adapter.
        if (walletLists.get(holder.getAdapterPosition()).getW_type().equals("AMAZONPAY")) {
            holder.tvLinkAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new BottomDialog.Builder(mActivity)
                            .setTitle("Do you want to unlink this wallet ?")
                            .setPositiveBackgroundColorResource(R.color.blackColor)
                            .setPositiveTextColorResource(android.R.color.white)
                            .setPositiveText("Yes")
                            .setNegativeText("No")
                            .onNegative(new BottomDialog.ButtonCallback() {
                                @Override
                                public void onClick(@NonNull BottomDialog dialog) {
                                    // Choosing No only closes the dialog; nothing is stored or
                                    // launched.
                                    dialog.dismiss();
                                }
                            }).onPositive(new BottomDialog.ButtonCallback() {
                        @Override
                        public void onClick(BottomDialog dialog) {
                            // The amazon_wallet flag is saved as false before PaymentActivity
                            // starts. The current activity is finished right after the launch,
                            // without waiting for a result.
                            PreferenceManager.getFanFightManager().addBoolean("amazon_wallet", false).save();
                            delinkAmazone();
                            mActivity.finish();
                        }
                    })
                            .show();
                }
            });
        } else {
            holder.tvLinkAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For other wallet types, the callback decides what to do with the WalletList
                    // at the holder's current position.
                    betalningListViewInterface.onWalletSelected(walletLists.get(holder.getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return walletLists.size();
    }
    /**
     * These adapter-level fields are set only by ManageWalletsListAdpater_ViewBinding from a view
     * handed to it. onBindViewHolder works with the holder's own fields instead.
     */
    @BindView(R.id.iv_preferd_icon)
    ImageView ivPreferdIcon;
    @BindView(R.id.tv_wallet_name)
    TextView tvWalletName;
    @BindView(R.id.btn_wallet_selected_payment)
    Button btnWalletSelectedPayment;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private Button btn_wallet_selected_payment;
        private TextView tv_low;
        private LinearLayout linearMakePayment;
        private ImageView iv_preferd_icon;
        private TextView tv_wallet_name;
        private TextView tvLinkAccount;

        /**
         * The holder's fields are set by findViewById. iv_preferd_icon is looked up under
         * R.id.iv_wallet_icon, not under iv_preferd_icon.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            linearMakePayment = (LinearLayout) view.findViewById(R.id.linear_make_payment);
            btn_wallet_selected_payment = (Button) view.findViewById(R.id.btn_wallet_selected_payment);
            iv_preferd_icon = (ImageView) view.findViewById(R.id.iv_wallet_icon);
            tv_wallet_name = (TextView) view.findViewById(R.id.tv_wallet_name);
            tvLinkAccount = (TextView) view.findViewById(R.id.tv_link_account);
            tv_low = (TextView) view.findViewById(R.id.tv_low);

        }
    }

    // Starts the Dortarix SDK to unlink the Amazon Pay wallet.
    public void delinkAmazone() {
        Bundle bundle = new Bundle();
        // Bundle keys name the merchant, environment and service for the Dortarix PaymentActivity;
        // the operation itself is carried in the JSON payload.
        bundle.putString("merchant_id", "YOUR_DORTARIX_MERCHANT_ID");
        bundle.putString("environment", "sandbox");
        bundle.putString("service", "in.dortarix.ec");
        // Every value is put as a string, including sdkPresent as "true". If a put throws, the
        // exception is only logged, and the payload still carries the keys added before it.
        JSONObject object = new JSONObject();
        try {
            object.put("opName", "delinkWallet");
            object.put("walletName", "AMAZONPAY");
            object.put("sdkWalletIdentifier", "YOUR_AMAZON_PAY_MERCHANT_ID");
            object.put("sdkPresent", "true");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putString("payload", object.toString());

        Intent intent = new Intent(mActivity, PaymentActivity.class);
        intent.putExtras(bundle);

        // Request code 1111 tags the result of this launch for the launching activity.
        mActivity.startActivityForResult(intent, 1111);

    }


    /**
     * As in the card adapter, each position is its own view type, so a holder is reused only for
     * the same position.
     */
    public int getItemViewType(int position) {
        return position;
    }


    private void onItemChanged() {
    }


}
