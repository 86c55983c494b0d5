/*
 * Shows saved cards in a RecyclerView, with one item_card row per card. onCreateViewHolder
 * inflates the row and MyViewHolder looks up its views. onBindViewHolder then fills in the card
 * number, a label built from issuer, brand and type, and a brand logo for the card at the holder's
 * position. Tapping the row's delete view hands that card's token to the shared
 * ManageBetalningListViewInterface, which decides what happens next. The adapter keeps the list it
 * was given and does not copy it.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.CardList;

import java.util.ArrayList;
import java.util.List;

public class ManageCardListAdpater extends RecyclerView.Adapter<ManageCardListAdpater.MyViewHolder> {
    private List<CardList> cardList = new ArrayList<>();
    /**
     * This callback receives the token of a card whose delete view is tapped.
     */
    ManageBetalningListViewInterface betalningListViewInterface;
    /**
     * Used to load the brand drawables from resources.
     */
    Activity mActivity;

    public ManageCardListAdpater(Activity mActivity, List<CardList> cardList, ManageBetalningListViewInterface betalningListViewInterface) {
        this.betalningListViewInterface = betalningListViewInterface;
        this.cardList = cardList;
        this.mActivity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        return new MyViewHolder(view);
    }
    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.iv_delet.setVisibility(View.VISIBLE);

        // Card data is read through getAdapterPosition rather than the position argument, so the
        // row shows the card at the holder's current place in the adapter.
        holder.tvPrefferdePaymnetCardNumber.setText(cardList.get(holder.getAdapterPosition()).getCard_number());
        // Label rule: issuer "ABC Bank" with type "DEBIT" gives "ABC Bank DEBIT". With a null or
        // empty issuer, the next check writes brand plus type, and the check after it overwrites
        // that with the brand alone. So brand "VISA" with no issuer shows just "VISA".
        holder.tvIssuerName.setText(cardList.get(holder.getAdapterPosition()).getCard_issuer() + " " + cardList.get(holder.getAdapterPosition()).getCard_type());
        if (cardList.get(holder.getAdapterPosition()).getCard_issuer() == null || cardList.get(holder.getAdapterPosition()).getCard_issuer().equals("")) {
            holder.tvIssuerName.setText(cardList.get(holder.getAdapterPosition()).getCard_brand() + " " + cardList.get(holder.getAdapterPosition()).getCard_type());
        }
        if (cardList.get(holder.getAdapterPosition()).getCard_issuer() == null || cardList.get(holder.getAdapterPosition()).getCard_issuer().equals("")) {
            holder.tvIssuerName.setText(cardList.get(holder.getAdapterPosition()).getCard_brand());
        }

        // The brand is compared without case and must not be null. A brand outside this list
        // leaves the icon as the layout or an earlier bind set it.
        if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("VISA")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.visa_pay_logo));
        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("MASTER") ||
                cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("Mastercard")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mastercard));

        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("AMEX")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.americanexpress));

        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("RUPAY")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.rupay));

        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("Maestro")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.maestro));

        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("DINERS")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.dinersclub));

        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("JCB")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.jcb));

        }

        // The position is read again when the click happens, so the token sent belongs to the
        // row's current card. The second argument passed is an empty string.
        holder.iv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                betalningListViewInterface.onCardSelected(cardList.get(holder.getAdapterPosition()).getCard_token(), "");
            }
        });

    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button btn_pay;
        TextView iv_delet;

        @BindView(R.id.iv_preferd_icon)
        ImageView ivPreferdIcon;

        @BindView(R.id.tv_prefferde_paymnet_card_number)
        TextView tvPrefferdePaymnetCardNumber;

        @BindView(R.id.et_preffered_cvv)
        EditText etPrefferedCvv;

        @BindView(R.id.ll_make_payment)
        LinearLayout llMakePayment;

        @BindView(R.id.tv_issuer_name)
        TextView tvIssuerName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            llMakePayment = (LinearLayout) view.findViewById(R.id.ll_make_payment);
            tvPrefferdePaymnetCardNumber = (TextView) view.findViewById(R.id.tv_prefferde_paymnet_card_number);
            ivPreferdIcon = (ImageView) view.findViewById(R.id.iv_preferd_icon);
            etPrefferedCvv = (EditText) view.findViewById(R.id.et_preffered_cvv);
            etPrefferedCvv = (EditText) view.findViewById(R.id.et_preffered_cvv);
            tvIssuerName = (TextView) view.findViewById(R.id.tv_issuer_name);
            btn_pay = (Button) view.findViewById(R.id.btn_pay);
            iv_delet = (TextView) view.findViewById(R.id.iv_delet);
        }
    }




    private void onItemChanged() {
    }


}
