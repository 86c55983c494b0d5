/*
 * Shows net-banking entries in a RecyclerView: each row gets the entry's name as text and its icon
 * loaded by Picasso, and tapping a row hands that entry to the listener's onBankSelected. The list
 * passed to the constructor is kept by reference and is read on every bind, item count and click.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.NbList;

import java.util.ArrayList;
import java.util.List;


public class NetBanksListAdpater extends RecyclerView.Adapter<NetBanksListAdpater.MyViewHolder> {

    private List<NbList> nbLists = new ArrayList<>();
    private BetalningListViewInterface betalningListViewInterface;
    Activity mActivity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bank_image)
        CircleImageView ivBankImage;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind sets both fields, and the two findViewById calls below set them
            // again from the same ids.
            ButterKnife.bind(this,view);

            tvBankName = view.findViewById(R.id.tv_bank_name);
            ivBankImage = view.findViewById(R.id.iv_bank_image);

        }
    }

    public NetBanksListAdpater(Activity activity,List<NbList> nbLists, BetalningListViewInterface betalningListViewInterface) {
        this.betalningListViewInterface= betalningListViewInterface;
        this.nbLists= nbLists;
        this.mActivity=activity;
      }

    @Override
    public NetBanksListAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_net_bank, parent, false);
        return new NetBanksListAdpater.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final NetBanksListAdpater.MyViewHolder holder, int position) {
        holder.tvBankName.setText(nbLists.get(holder.getAdapterPosition()).getNb_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // the entry sent is the one at the holder's current place.
                betalningListViewInterface.onBankSelected(nbLists.get(holder.getAdapterPosition()));
            }
        });

        Picasso.with(mActivity).load(nbLists.get(holder.getAdapterPosition()).getNb_icon()).into(holder.ivBankImage);
    }


    @Override
    public int getItemCount() {
        return nbLists.size();
    }

    private void onItemChanged() {

    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position;
     * onCreateViewHolder ignores the type and inflates the same layout for every row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
