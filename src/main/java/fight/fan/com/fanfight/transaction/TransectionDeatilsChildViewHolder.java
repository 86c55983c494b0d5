/*
 * Fills one transaction detail row. It shows the description, shows the transaction ID and its
 * label only for deposit headers, and reformats the creation time string into a readable 12-hour
 * form.
 */
package fight.fan.com.fanfight.transaction;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.transaction.model.KeyValueModelClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class TransectionDeatilsChildViewHolder extends ChildViewHolder {

    /**
     * Kept from the last bind and overwritten each time the holder is reused.
     */
    private KeyValueModelClass s_i_c;

    private int position;
    LinearLayout line;

    private TextView tv_summary,tv_transection_id,tv_time,transection_label,tv_team_name;

    public TransectionDeatilsChildViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_summary = itemView.findViewById(R.id.tv_summary);
        tv_transection_id=itemView.findViewById(R.id.tv_transection_id);
        tv_time=itemView.findViewById(R.id.tv_time);
        tv_team_name=itemView.findViewById(R.id.tv_team_name);
        transection_label = itemView.findViewById(R.id.transection_label);

    }

    /**
     * ParseException is declared but time-parse failures are caught inside, so in practice a bad
     * time only blanks the time text.
     */
    public void bind(@NonNull KeyValueModelClass spiritInsideChild, int _pos) throws ParseException {
        this.s_i_c = spiritInsideChild;
        this.position = _pos;

        // The summary is shown with a ": " prefix, and the transaction ID below uses the same
        // prefix.
        tv_summary.setText(": "+spiritInsideChild.getSummary());
        // the transaction id is only shown for deposits
        if(spiritInsideChild.getHeader().equalsIgnoreCase("Deposit")) {
            tv_transection_id.setText(": " + spiritInsideChild.getTransection_id());
            tv_transection_id.setVisibility(View.VISIBLE);
            transection_label.setVisibility(View.VISIBLE);
        }
        else{
            // Hidden with GONE rather than cleared, so recycled holders from deposit rows do not
            // keep their ID visible.
            tv_transection_id.setVisibility(View.GONE);
            transection_label.setVisibility(View.GONE);
        }

        // server time is parsed as IST and shown in the device's time zone
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        // Output uses the device's default locale and time zone with a 12-hour clock, so hour 18
        // renders as 06 followed by the PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a");


        try {
            // getTime must match "EEE MMM dd yyyy HH:mm:ss" to parse. On failure the stack
            // trace is printed and the time text is cleared.
            String reg_date1 = sdf.format(simpleDateFormat.parse(spiritInsideChild.getTime()));
            tv_time.setText(reg_date1);
        } catch (ParseException e) {
            tv_time.setText("");
            e.printStackTrace();
        }


    }
}
