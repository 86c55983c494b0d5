/*
 * Shows the user's saved cards as rows, each with a number, an issuer label, a brand icon and a
 * pay section with a CVV field. The selected row is kept in shared preferences under list_name and
 * list_position, not in the adapter. A row click writes "card" and that row's position, then calls
 * updateList on the screen. Each bind shows the pay section only for the stored position. The pay
 * button passes the chosen card and the entered CVV to the screen through onCardSelected.
 */
package fight.fan.com.fanfight.betalning;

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
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CardList;

import java.util.ArrayList;
import java.util.List;

public class CardListAdpater extends RecyclerView.Adapter<CardListAdpater.MyViewHolder> {
	private List<CardList> cardList = new ArrayList<>();
	Activity mActivity;
	BetalningListViewInterface betalningListViewInterface;


	public CardListAdpater(Activity mActivity, List<CardList> cardList,BetalningListViewInterface betalningListViewInterface) {
		this.betalningListViewInterface = betalningListViewInterface;
		// The caller's list is kept by reference, so the row count and contents follow whatever
		// that list holds at bind time.
		this.cardList = cardList;
		this.mActivity = mActivity;
	}

	private void onItemChanged() {
	}

	@Override
	public CardListAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
		return new CardListAdpater.MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final CardListAdpater.MyViewHolder holder, final int position) {

		// Only the card picked last keeps its payment section open
		if(PreferenceManager.getFanFightManager().getString("list_name",null)!=null)
		{
			// A stored name other than "card", or a different position, hides this row's section.
			// For example, name "card" with position 2 opens only the third row.
			if(PreferenceManager.getFanFightManager().getString("list_name",null).equals("card") &&
					PreferenceManager.getFanFightManager().getInt("list_position",-1)==holder.getAdapterPosition())
			{
				holder.llMakePayment.setVisibility(View.VISIBLE);

			}
			else
			{
				holder.llMakePayment.setVisibility(View.GONE);
			}
		}

		holder.tvPrefferdePaymnetCardNumber.setText(cardList.get(holder.getAdapterPosition()).getCard_number());
		holder.tvIssuerName.setText(cardList.get(holder.getAdapterPosition()).getCard_issuer()+" "+cardList.get(holder.getAdapterPosition()).getCard_type());
		
		// A null or empty issuer replaces the label set just above with brand plus type. For
		// example, brand VISA and type CREDIT give "VISA CREDIT" instead of a label starting with
		// "null" or a blank.
		if (cardList.get(holder.getAdapterPosition()).getCard_issuer()==null||cardList.get(holder.getAdapterPosition()).getCard_issuer().equals(""))
		{
			holder.tvIssuerName.setText(cardList.get(holder.getAdapterPosition()).getCard_brand()+" "+cardList.get(holder.getAdapterPosition()).getCard_type());

		}

		// The position is read when the click happens, not when the row was bound, so the stored
		// index matches the row's current place.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				holder.llMakePayment.setVisibility(View.VISIBLE);
				PreferenceManager.getFanFightManager().addString("list_name","card").save();
				PreferenceManager.getFanFightManager().addInt("list_position",holder.getAdapterPosition()).save();
				// The selection is saved before updateList is called, so whatever the screen does
				// on that call already sees the new name and position.
				betalningListViewInterface.updateList();
			}
		});

			// Brands are matched ignoring case. A brand outside this chain leaves the icon view
			// with whatever drawable it already had.
			if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("VISA")) {
				holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.visa_pay_logo));

			} else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("MASTER")||cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("Mastercard")) {
				holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mastercard));

			} else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("AMEX")) {
				holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.americanexpress));
			}
			else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("RUPAY")) {
				holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.rupay));
			}
			else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("Maestro")) {
				holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.maestro));
			}
			else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("DINERS")) {
				holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.dinersclub));
			}
			else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("JCB")) {
				holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.jcb));
			}


			// The amount comes from the AddMoneyDetails stored under PreferenceKeys.getAddMoney().
			// An amount of 100, for example, gives the label "ADD ₹ 100".
			holder.btn_pay.setText("ADD"+" ₹ "+ PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class).getAmount());

			holder.btn_pay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Others.hideKeyboard(mActivity);
					// A CVV of three or more characters is sent. For "12", the error message is
					// shown and nothing is sent.
					if (holder.etPrefferedCvv.getText().length()>=3) {
						betalningListViewInterface.onCardSelected(cardList.get(holder.getAdapterPosition()), holder.etPrefferedCvv.getText().toString());
						// Clearing the field after handing the CVV over keeps it from staying
						// visible in the row.
						holder.etPrefferedCvv.setText("");
					} else {
						ShowMessages.showErrorMessage("Please enter CVV number.",mActivity);
					}
				}
			});

	}

	@Override
	public int getItemViewType(int position) {
		// Returning the position gives each row its own view type, so RecyclerView reuses a holder
		// only for the same position.
		return position;
	}

	@Override
	public int getItemCount() {
		return cardList.size();
	}


	public class MyViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Found by id in the constructor, since it carries no binding annotation. onBindViewHolder
		 * uses it without a null check, so item_card must contain btn_pay.
		 */
		Button btn_pay;

		public MyViewHolder(View v) {
			super(v);
			// ButterKnife.bind fills the annotated fields. The findViewById calls that follow
			// assign the same views to them again.
			ButterKnife.bind(this, v);
			llMakePayment = (LinearLayout) v.findViewById(R.id.ll_make_payment);
			tvPrefferdePaymnetCardNumber = (TextView) v.findViewById(R.id.tv_prefferde_paymnet_card_number);
			ivPreferdIcon = (ImageView) v.findViewById(R.id.iv_preferd_icon);
			etPrefferedCvv = (EditText) v.findViewById(R.id.et_preffered_cvv);
			etPrefferedCvv = (EditText) v.findViewById(R.id.et_preffered_cvv);
			tvIssuerName = (TextView) v.findViewById(R.id.tv_issuer_name);
			btn_pay = (Button) v.findViewById(R.id.btn_pay);
		}

		@BindView(R.id.ll_make_payment)
		LinearLayout llMakePayment;
		@BindView(R.id.tv_prefferde_paymnet_card_number)
		TextView tvPrefferdePaymnetCardNumber;
		@BindView(R.id.iv_preferd_icon)
		ImageView ivPreferdIcon;
		@BindView(R.id.et_preffered_cvv)
		EditText etPrefferedCvv;
		@BindView(R.id.tv_issuer_name)
		TextView tvIssuerName;
	}
}
