/*
 * Shows the school-identification layout and reapplies the app locale on start, resume and
 * restart. The spinner and layout fields are declared here, but the code here never looks them up
 * or uses them.
 */
package nic.cgscert.cgmultimediatextbooks.homeMoreFragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.Spinner;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

public class IdentifySchoolActivity extends AppCompatActivity {

    private Spinner district_spinner, block_spinner, cluster_spinner, school_spinner;
    private LinearLayout identified_school_save, identified_school_previous;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_school);
    }

    /**
     * Locale is set at each visible lifecycle step so the language survives a return from another
     * activity or a configuration change.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Global.setLocale(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(this);
    }
}
