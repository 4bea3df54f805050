/*
 * Shows the landscape multiple-choice layout, binds its chronometer TextView and creates an empty
 * question list; nothing else in this class reads or fills them after onCreate.
 */
package nic.cgscert.cgmultimediatextbooks.test;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import java.util.ArrayList;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.model.Questions;

public class my_test extends Activity {

    private TextView chronometer;
    private ArrayList<Questions> question_list;
    long stopTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_multiple_choice_landscape);

        chronometer = (TextView) findViewById(R.id.chronometer);
        question_list = new ArrayList<Questions>();

    }

}
