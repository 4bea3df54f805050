/*
 * Shows the group-creation layout and reapplies the app locale whenever the screen starts, resumes
 * or restarts.
 */
package nic.cgscert.cgmultimediatextbooks.homeMoreFragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

public class CreateGroupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
    }
    /**
     * Applying the locale in each of these callbacks keeps the chosen language when returning from
     * another screen.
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
