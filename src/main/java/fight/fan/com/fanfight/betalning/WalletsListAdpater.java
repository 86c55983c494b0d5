/*
 * Builds the wallet rows of the payment screen from a list of wallets. Each bind compares the
 * amount to add, read from saved preferences when the adapter is built, with the wallet's balance
 * to set the low-balance note and the add button's label, then picks click handlers by wallet
 * kind: auto wallets, AMAZONPAY, and all others. A tapped row is recorded in preferences under
 * list_name and list_position, which later binds read to show the payment section on that row
 * only; a wallet chosen for payment has its id saved under wallet_id before the listener is told.
 * Offers from BetalningActivityPresenter.offersLists are applied last.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.OffersList;
import fight.fan.com.fanfight.web_services.model.WalletList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;


public class WalletsListAdpater extends RecyclerView.Adapter<WalletsListAdpater.MyViewHolder> {

    private List<WalletList> walletLists = new ArrayList<>();
    private BetalningListViewInterface betalningListViewInterface;
    Activity mActivity;
    List<CricGetUpcomingMatch> matches_list= new ArrayList<>();
    private AddMoneyDetails addMoneyDetails;
    Context mcontext;
    @BindView(R.id.iv_preferd_icon)
    ImageView ivPreferdIcon;
    @BindView(R.id.tv_wallet_name)
    TextView tvWalletName;
    @BindView(R.id.btn_wallet_selected_payment)
    Button btnWalletSelectedPayment;

    public WalletsListAdpater(Activity activity, List<WalletList> walletLists, BetalningListViewInterface betalningListViewInterface) {

        this.betalningListViewInterface= betalningListViewInterface;
        this.mActivity= activity;
        this.walletLists = walletLists;
        // The amount is read once here, so every bind compares balances against the value stored
        // when the adapter was created, not any later one.
        addMoneyDetails = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class);
    }

    @Override
    public WalletsListAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wallets, parent, false);
        return new WalletsListAdpater.MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final WalletsListAdpater.MyViewHolder holder, int position) {

        // The wallet's own offer flag sets the offer line first; a matching active entry in the
        // shared offers list at the end of the bind can still show it.
        if (walletLists.get(holder.getAdapterPosition()).getOffer()){
            holder.ll_offer.setVisibility(View.VISIBLE);
            holder.tv_offer.setText(walletLists.get(holder.getAdapterPosition()).getOfferDescroption());
        }else {
            holder.ll_offer.setVisibility(View.GONE);
        }

        // Both strings go through Float.parseFloat, so text that is not a number throws. Example:
        // amount 500 and balance 320.5 give 179.5 and the label ADD ₹ 179.5; with balance 320 the
        // shortfall is 180 and #.## prints ADD ₹ 180 without decimals. An equal balance is not low
        // and falls to the else branch.
        if (Float.parseFloat(addMoneyDetails.getAmount())>Float.parseFloat(walletLists.get(holder.getAdapterPosition()).getCurrent_balance())){
            holder.tv_low.setVisibility(View.VISIBLE);
            String addamount = new DecimalFormat("#.##").format(Float.parseFloat(addMoneyDetails.getAmount())-Float.parseFloat(walletLists.get(holder.getAdapterPosition()).getCurrent_balance()));
            holder.btn_wallet_selected_payment.setText("ADD ₹ "+addamount);


        }else {
            holder.tv_low.setVisibility(View.GONE);
            holder.btn_wallet_selected_payment.setText("ADD via "+walletLists.get(holder.getAdapterPosition()).getW_type());
        }



        // Only the wallet row stored as selected shows the payment section
        if (PreferenceManager.getFanFightManager().getString("list_name",null)!=null) {
            // Any stored list_name other than wallet, or another stored position, hides the
            // section; when list_name is not stored at all the block is skipped and the section
            // keeps its earlier visibility.
            if (PreferenceManager.getFanFightManager().getString("list_name",null).equals("wallet")
                    && PreferenceManager.getFanFightManager().getInt("list_position", -1) == holder.getAdapterPosition()) {
                holder.linearMakePayment.setVisibility(View.VISIBLE);

            } else {
                holder.linearMakePayment.setVisibility(View.GONE);
            }
        }
        holder.tv_wallet_name.setText(walletLists.get(holder.getAdapterPosition()).getW_name());

        // The target is the holder field found by R.id.iv_wallet_icon.
        Picasso.with(mActivity).load(walletLists.get(holder.getAdapterPosition()).getW_icon()).into(holder.iv_preferd_icon);

        // Default button handler for every wallet kind; the AMAZONPAY branch below sets its own,
        // which replaces this one since a view keeps only the last click listener. Both store
        // wallet_id before calling onWalletSelected.
        holder.btn_wallet_selected_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PreferenceManager.getFanFightManager().addString("wallet_id",walletLists.get(holder.getAdapterPosition()).getW_id()).save();
                betalningListViewInterface.onWalletSelected(walletLists.get(holder.getAdapterPosition()));
            }
        });




        // Auto wallets always show the link view; what it shows and which view takes the tap
        // depend on whether the wallet is linked.
        if (walletLists.get(holder.getAdapterPosition()).getW_auto()){
               holder.tvLinkAccount.setVisibility(View.VISIBLE);
               if (walletLists.get(holder.getAdapterPosition()).getLinked()){
                   // Tapping a linked auto wallet shows its payment section at once and records
                   // this row as the selection, which the list_name check above reads when rows
                   // are bound again after updateList.
                   holder.itemView.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           holder.linearMakePayment.setVisibility(View.VISIBLE);
                           PreferenceManager.getFanFightManager().addString("list_name","wallet").save();
                           PreferenceManager.getFanFightManager().addInt("list_position",holder.getAdapterPosition()).save();
                         betalningListViewInterface.updateList();
                       }
                   });

                   holder.tvLinkAccount.setText("₹ "+walletLists.get(holder.getAdapterPosition()).getCurrent_balance());
                   holder.tvLinkAccount.setTextColor(Color.parseColor("#474747"));
               }else {
                   // For an unlinked auto wallet only the link view gets a handler, and its text
                   // is left as the layout or an earlier bind set it.
                   holder.tvLinkAccount.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {

                           betalningListViewInterface.showWalletLinkNumber(walletLists.get(holder.getAdapterPosition()));

                       }
                   });
               }

          }else if(walletLists.get(holder.getAdapterPosition()).getW_type().equals("AMAZONPAY")){
               // This branch runs only for AMAZONPAY wallets whose auto flag is false; auto
               // AMAZONPAY wallets take the branch above.
               if (walletLists.get(holder.getAdapterPosition()).getLinked()){
                   holder.tvLinkAccount.setVisibility(View.VISIBLE);

                   holder.tvLinkAccount.setText("₹ "+walletLists.get(holder.getAdapterPosition()).getCurrent_balance());
                   holder.tvLinkAccount.setTextColor(Color.parseColor("#474747"));

                   // Same test with the same inputs as at the top of the bind, so it sets the same
                   // label again.
                   if (Float.parseFloat(addMoneyDetails.getAmount())>Float.parseFloat(walletLists.get(holder.getAdapterPosition()).getCurrent_balance())){
                       holder.tv_low.setVisibility(View.VISIBLE);
                       String addamount = new DecimalFormat("#.##").format(Float.parseFloat(addMoneyDetails.getAmount())-Float.parseFloat(walletLists.get(holder.getAdapterPosition()).getCurrent_balance()));
                       holder.btn_wallet_selected_payment.setText("ADD ₹ "+addamount);

                   }else {
                       holder.tv_low.setVisibility(View.GONE);
                       holder.btn_wallet_selected_payment.setText("ADD via "+walletLists.get(holder.getAdapterPosition()).getW_type());
                   }

                   // Records the selection as the auto branch does, but does not call updateList.
                   holder.itemView.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           holder.linearMakePayment.setVisibility(View.VISIBLE);
                           PreferenceManager.getFanFightManager().addString("list_name","wallet").save();
                           PreferenceManager.getFanFightManager().addInt("list_position",holder.getAdapterPosition()).save();

                       }
                   });



               }else {
                   holder.tvLinkAccount.setVisibility(View.VISIBLE);


                   holder.tvLinkAccount.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {

                             // Linked state is read again at tap time; wallet_id is saved only if
                             // the wallet counts as linked by then, and createAmazonePayWallet is
                             // called either way.
                             if (walletLists.get(holder.getAdapterPosition()).getLinked()){
                               PreferenceManager.getFanFightManager().addString("wallet_id",walletLists.get(holder.getAdapterPosition()).getW_id()).save();

                           }

                           betalningListViewInterface.createAmazonePayWallet(walletLists.get(holder.getAdapterPosition()));


                       }
                   });
               }
               holder.btn_wallet_selected_payment.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                       PreferenceManager.getFanFightManager().addString("wallet_id",walletLists.get(holder.getAdapterPosition()).getW_id()).save();
                       betalningListViewInterface.onWalletSelected(walletLists.get(holder.getAdapterPosition()));

                   }
               });
           }

        else{
            // Other wallets hide the link view and go straight to payment on a row tap, saving
            // wallet_id first.
            holder.tvLinkAccount.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        PreferenceManager.getFanFightManager().addString("wallet_id",walletLists.get(holder.getAdapterPosition()).getW_id()).save();
                       betalningListViewInterface.onWalletSelected(walletLists.get(holder.getAdapterPosition()));
                }
            });
        }




        // OFFERS
        if (BetalningActivityPresenter.offersLists!=null){
            // The first offer whose _id equals the wallet's w_type and whose status is the string
            // true shows its text, and the return ends the bind there; with no such offer the line
            // keeps the state set from the wallet's own flag.
            for (OffersList offersList :BetalningActivityPresenter.offersLists){
                if (walletLists.get(holder.getAdapterPosition()).getW_type().equals(offersList.get_id())) {
                    if (offersList.getStatus().equals("true")) {
                        holder.ll_offer.setVisibility(View.VISIBLE);
                        holder.tv_offer.setText(offersList.getOffer());
                        return;
                    }
                }
            }
        }


    }



    @Override
    public int getItemCount() {
        return walletLists.size();
    }

    private void onItemChanged() {

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not reused across positions; the
        // type is not used when inflating.
        return position;
    }

    /**
     * Holds the row's views, each found by id with findViewById; the adapter's bind code uses only
     * these fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_preferd_icon;
        private TextView tv_wallet_name,tv_low;
        private Button btn_wallet_selected_payment;
         private LinearLayout linearMakePayment,ll_offer;
        private TextView tvLinkAccount;
        private TextView tv_offer;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            linearMakePayment = view.findViewById(R.id.linear_make_payment);
            btn_wallet_selected_payment= view.findViewById(R.id.btn_wallet_selected_payment);
            // The icon field is filled from R.id.iv_wallet_icon, not R.id.iv_preferd_icon.
            iv_preferd_icon= view.findViewById(R.id.iv_wallet_icon);
            tv_wallet_name= view.findViewById(R.id.tv_wallet_name);
            tvLinkAccount= view.findViewById(R.id.tv_link_account);
            tv_low= view.findViewById(R.id.tv_low);
            ll_offer= view.findViewById(R.id.ll_offer);
            tv_offer= view.findViewById(R.id.tv_offer);

        }
    }





}
