package nic.cgscert.cgmultimediatextbooks.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

/**
 * Screen built from the activity_change_number layout, holding two number fields and two buttons.
 */
public class ChangeNumberActivity extends AppCompatActivity {

    /**
     * These fields belong to each instance and hold the views of that screen.
     */
    private EditText old_number, new_number;
    private Button change_number_button, button_otp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number);

        this.old_number = (EditText) findViewById(R.id.old_number_editText);
        this.new_number = (EditText) findViewById(R.id.new_number_editText);
        this.change_number_button = (Button) findViewById(R.id.button);
        this.button_otp = (Button) findViewById(R.id.button_otp);
        setupActionBar();

        change_number_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Set up the {@link ActionBar}, if the API is available.
     */
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including Up, opens SettingsActivity (which shows AccountFragment) and
        // returns true, so the item always counts as handled.
        Intent settings = new Intent(ChangeNumberActivity.this, SettingsActivity.class);
        startActivity(settings);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The locale is applied again at onStart, onResume and onRestart.
        Global.setLocale(ChangeNumberActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(ChangeNumberActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(ChangeNumberActivity.this);
    }
}
