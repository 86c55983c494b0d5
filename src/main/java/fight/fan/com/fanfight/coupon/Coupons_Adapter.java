/*
 * Binds the rows of the coupon list on the coupons screen. Each row shows a coupon's code and
 * description. Tapping any row, when a connection is detected, opens MainActivity with the display
 * extra "3" and finishes the hosting activity; nothing about the tapped coupon is passed on.
 */
package fight.fan.com.fanfight.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;

import java.util.ArrayList;
import java.util.HashMap;

public class Coupons_Adapter  extends RecyclerView.Adapter<Coupons_Adapter.MyViewHolder> {
    Context mcontext;
    Activity mActivity;
    /**
     * The constructor replaces this with the activity's own list object, so getItemCount follows
     * its size.
     */
    ArrayList<HashMap<String,String>>coupons_list=new ArrayList<>();
    @Override
    public int getItemViewType(int position) {
        // Returns the default, so every row shares one view type and the coupons_row layout.
        return super.getItemViewType(position);
    }

    public Coupons_Adapter(Activity context, ArrayList<HashMap<String, String>> wallet_list) {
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
        // Text comes from the code and codeDescription keys; the other keys in the map are not
        // shown here.
        holder.coupons_code.setText(coupons_list.get(position).get("code"));
        holder.coupons_description.setText(coupons_list.get(position).get("codeDescription"));
        holder.coupons_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row does the same thing when tapped, regardless of position, and without a
                // connection it only shows an error.
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    Intent i = new Intent(mActivity, MainActivity.class);
                    i.putExtra("display", "3");
                    mActivity.startActivity(i);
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
