/*
 * Activity that only inflates the activity_view_all_contest layout. It reads no extras and wires
 * no views or data.
 */
package fight.fan.com.fanfight.view_all_contest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import fight.fan.com.fanfight.R;

public class ViewAllContest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_contest);
    }
}
