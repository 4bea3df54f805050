package nic.cgscert.cgmultimediatextbooks.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import nic.cgscert.cgmultimediatextbooks.R;

/**
 * Shows the registration screen by inflating its layout and does nothing more; it holds no state
 * and attaches no listeners.
 */
public class RegsitartionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);


    }
}
