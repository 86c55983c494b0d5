/*
 * Shows UPI apps as round logos in a RecyclerView: the logo comes from a bundled drawable chosen
 * by the entry's package name, and a row tap passes the entry to the listener's payDirectUpiApp.
 * No text or network image is loaded for a row, and the list given to the constructor is kept by
 * reference.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.betalning.model.UpiApp;

import java.util.ArrayList;
import java.util.List;


public class UpiAppsListAdpater extends RecyclerView.Adapter<UpiAppsListAdpater.MyViewHolder> {

    List<UpiApp> upiAppList= new ArrayList<>();
    private BetalningListViewInterface betalningListViewInterface;
    Activity mActivity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.app_logo)
        CircleImageView appLogo;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
          appLogo = view.findViewById(R.id.app_logo);
        }
    }

    public UpiAppsListAdpater(Activity activity, List<UpiApp> upiAppList, BetalningListViewInterface betalningListViewInterface){
        this.betalningListViewInterface = betalningListViewInterface;
        this.upiAppList = upiAppList;
        this.mActivity = activity;
    }

    @Override
    public UpiAppsListAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_upi_app, parent, false);
        return new UpiAppsListAdpater.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
      // Only four package names map to a drawable; for any other the logo view keeps the image it
      // already had, from the layout or an earlier bind of this holder. The comparison is exact,
      // so a package name with different case or extra text falls through.
      if (upiAppList.get(holder.getAdapterPosition()).getPackagename().equals("net.one97.paytm")){
          holder.appLogo.setImageDrawable(mActivity.getDrawable(R.drawable.paytmcircle));
      }else if (upiAppList.get(holder.getAdapterPosition()).getPackagename().equals("com.google.android.apps.nbu.paisa.user")){
          holder.appLogo.setImageDrawable(mActivity.getDrawable(R.drawable.gpaycircle));
      }else if (upiAppList.get(holder.getAdapterPosition()).getPackagename().equals("in.org.npci.upiapp")){
          holder.appLogo.setImageDrawable(mActivity.getDrawable(R.drawable.bhim));
      }else if (upiAppList.get(holder.getAdapterPosition()).getPackagename().equals("com.phonepe.app")){
          holder.appLogo.setImageDrawable(mActivity.getDrawable(R.drawable.phonepe));
      }

      holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // The entry is fetched by the holder's adapter position at tap time, so it matches
              // what the row shows now.
              betalningListViewInterface.payDirectUpiApp(upiAppList.get(holder.getAdapterPosition()));
          }
      });
    }


    @Override
    public int getItemCount() {
        return upiAppList.size();
    }

    private void onItemChanged() {

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type keeps holders from being shared between
        // positions, which matters because an unmatched package name leaves the old logo in place.
        return position;
    }

}
