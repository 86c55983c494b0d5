/*
 * Binds coupon rows on the payment-time coupon list and turns a tap into a coupon choice. Each row
 * shows the code and description from the list the activity passes in. Tapping a row, when a
 * connection is detected, writes the coupon's amount, ID and code into the ADD_MONEY preferences,
 * blanks the team, pool and match-feed IDs, and opens Payment_Summary_Activity in place of the
 * hosting activity.
 */
package fight.fan.com.fanfight.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.payment_summary.Payment_Summary_Activity;
import fight.fan.com.fanfight.utills.ShowMessages;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponsPayment_Adapter  extends RecyclerView.Adapter<CouponsPayment_Adapter.MyViewHolder> {
    Context mcontext;
    Activity mActivity;
    /**
     * The constructor replaces this with the activity's own list object, so getItemCount follows
     * that list's size.
     */
    ArrayList<HashMap<String,String>>coupons_list=new ArrayList<>();
    SharedPreferences prefs;
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public CouponsPayment_Adapter(Activity context, ArrayList<HashMap<String, String>> wallet_list) {
        this.mcontext=context;
        this.coupons_list=wallet_list;
        mActivity=context;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.coupons_row, parent, false);
        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Rows show only code and codeDescription; amount and codeID are used when the row is
        // tapped.
        holder.coupons_code.setText(coupons_list.get(position).get("code"));
        holder.coupons_description.setText(coupons_list.get(position).get("codeDescription"));

        // The listener keeps the position given at bind time and reads that entry when tapped.
        holder.coupons_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    prefs = mActivity.getSharedPreferences("ADD_MONEY", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("amount", coupons_list.get(position).get("amount"));
                    // activityName is written back with the value already stored in ADD_MONEY, so
                    // this commit keeps it as it was.
                    editor.putString("activityName", prefs.getString("activityName", null));
                    editor.putString("couponID", coupons_list.get(position).get("codeID"));
                    editor.putString("couponCode", coupons_list.get(position).get("code"));
                    // The three IDs are set to empty strings, replacing any values saved in
                    // ADD_MONEY earlier.
                    editor.putString("teamID", "");
                    editor.putString("poolID", "");
                    editor.putString("poolMatchFeedID", "");
                    // commit writes synchronously, so the values are stored before
                    // Payment_Summary_Activity is started.
                    editor.commit();
                    Intent intent = new Intent(mActivity, Payment_Summary_Activity.class);
                    mActivity.startActivity(intent);
                    // Finishing the host removes the coupon list from the back stack.
                    mActivity.finish();
                }else {
                    ShowMessages.showErrorMessage("No internet connection detected.",mActivity);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons_list.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView coupons_code,coupons_description;
        public RelativeLayout coupons_layout;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per inflated row and reused on every rebind.
            coupons_code=itemView.findViewById(R.id.coupons_code);
            coupons_description=itemView.findViewById(R.id.coupons_description);
            coupons_layout=itemView.findViewById(R.id.coupons_code_layout);
        }
    }
    private void onItemChanged() {
    }
}
