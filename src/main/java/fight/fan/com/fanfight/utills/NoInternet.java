/*
 * Activity that shows the no-internet layout and builds a NoInternetDialog with a waiting message,
 * keeping it in a field.
 */
package fight.fan.com.fanfight.utills;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import fight.fan.com.fanfight.R;

public class NoInternet extends AppCompatActivity {

    NoInternetDialog loaderr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        // The dialog is only built here; its views and message are set up when it is first shown.
        loaderr = new NoInternetDialog(this,"Please wait...");

    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
