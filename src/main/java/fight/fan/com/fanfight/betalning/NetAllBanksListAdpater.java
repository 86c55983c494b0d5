/*
 * Shows the net-banking banks, one row per entry with its name and an icon loaded by Picasso.
 * Clicking a row hands that entry to the screen through onBankSelected. The adapter holds the
 * caller's own list and reads it at bind time and at click time.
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

public class NetAllBanksListAdpater extends RecyclerView.Adapter<NetAllBanksListAdpater.MyViewHolder> {
	private List<NbList> nbLists = new ArrayList<>();
	private BetalningListViewInterface betalningListViewInterface;
	Activity mActivity;

	public NetAllBanksListAdpater(Activity mActivity, List<NbList> nbLists, BetalningListViewInterface betalningListViewInterface) {
		this.betalningListViewInterface = betalningListViewInterface;
		this.nbLists = nbLists;
		this.mActivity = mActivity;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_bank_list, parent, false);

		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {

		holder.tvBankName.setText(nbLists.get(holder.getAdapterPosition()).getNb_name());


		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The entry is looked up with the position at click time, so the bank sent matches
				// the row's current place in the list.
				betalningListViewInterface.onBankSelected(nbLists.get(holder.getAdapterPosition()));
			}
		});

		// Picasso loads the image from getNb_icon() asynchronously and sets it into the round
		// image view once it arrives.
		Picasso.with(mActivity).load(nbLists.get(holder.getAdapterPosition()).getNb_icon()).into(holder.ivBankImage);

	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so holders are reused only for the same row.
		return position;
	}

	@Override
	public int getItemCount() {
		return nbLists.size();
	}

	private void onItemChanged() {
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_bank_name)
		TextView tvBankName;
		@BindView(R.id.iv_bank_image)
		CircleImageView ivBankImage;

		public MyViewHolder(View v) {
			super(v);
			// ButterKnife.bind fills both fields, and the findViewById lines below then set them
			// to the same views again.
			ButterKnife.bind(this, v);

			tvBankName = (TextView) v.findViewById(R.id.tv_bank_name);
			ivBankImage = (CircleImageView) v.findViewById(R.id.iv_bank_image);
		}
	}
}
