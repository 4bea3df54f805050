/*
 * Screen for a user to identify themselves, with a yes/no radio choice about an Aadhaar link.
 * "Yes" shows a digit-entry box whose submit button reveals the list of students. "No" hides the
 * entry box and shows the list at once. The list is filled from fixed entries through
 * CustomAdapterIdentifyingStudent. The locale is reapplied on start, resume and restart.
 */
package nic.cgscert.cgmultimediatextbooks.homeMoreFragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import java.util.ArrayList;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.customized.CustomAdapterIdentifyingStudent;
import nic.cgscert.cgmultimediatextbooks.customized.CustomIdentifyStudent;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

public class IdentifyYourselfActivity extends AppCompatActivity {

    /**
     * Rows shown in listViewStudents; the adapter reads from this same list.
     */
    public  ArrayList<CustomIdentifyStudent>listMsg;
    ArrayAdapter<CustomIdentifyStudent> adapter;
    private ListView listViewStudents;
    LinearLayout linear_layout_aadhaar_digits,linear_layout_list_students_identified;
    RadioGroup radioGroup;
    EditText enter_aadhaar_number_digits;
    Button submit_aadhaar_digits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_yourself);

        radioGroup = (RadioGroup) findViewById(R.id.linked_aadhaar_radio_group);
        // "Yes" is checked before the change listener is attached, so this call does not fire it,
        // and the matching start state is set by hand just below.
        radioGroup.check(R.id.linked_yes);

        enter_aadhaar_number_digits = (EditText) findViewById(R.id.enter_aadhaar_number_digits);
        linear_layout_list_students_identified = (LinearLayout) findViewById(R.id.linear_layout_list_students_identified);
        // INVISIBLE hides the list while keeping its space in the layout, so showing it later does
        // not shift the other views.
        linear_layout_list_students_identified.setVisibility(View.INVISIBLE);
        linear_layout_aadhaar_digits = (LinearLayout) findViewById(R.id.linear_layout_aadhaar_digits);

        submit_aadhaar_digits = (Button) findViewById(R.id.submit_aadhar_number);

        submit_aadhaar_digits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only input of exactly 6 characters reveals the list; other lengths do nothing
                // and show no message, and once shown the list is not hidden again here.
                if (enter_aadhaar_number_digits.length()==6){
                    linear_layout_list_students_identified.setVisibility(View.VISIBLE);
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // "Yes" brings back digit entry and hides the list until a valid submit; "No" uses
                // GONE so the entry box takes no space, and shows the list directly.
                switch (checkedId) {
                    case R.id.linked_yes:
                        linear_layout_aadhaar_digits.setVisibility(View.VISIBLE);
                        linear_layout_list_students_identified.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.linked_no:
                        linear_layout_aadhaar_digits.setVisibility(View.GONE);
                        linear_layout_list_students_identified.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

        listViewStudents = (ListView) findViewById(R.id.listview_identifying_yourself);
        listMsg = new ArrayList<>();
        // Nine rows are added: the same three name and guardian pairs, repeated three times.
        listMsg.add(new CustomIdentifyStudent("Student A", "Mr. Guardian A"));
        listMsg.add(new CustomIdentifyStudent("Student B", "Mr. Guardian B"));
        listMsg.add(new CustomIdentifyStudent("Student C", "Mr. Guardian C"));

        listMsg.add(new CustomIdentifyStudent("Student A", "Mr. Guardian A"));
        listMsg.add(new CustomIdentifyStudent("Student B", "Mr. Guardian B"));
        listMsg.add(new CustomIdentifyStudent("Student C", "Mr. Guardian C"));

        listMsg.add(new CustomIdentifyStudent("Student A", "Mr. Guardian A"));
        listMsg.add(new CustomIdentifyStudent("Student B", "Mr. Guardian B"));
        listMsg.add(new CustomIdentifyStudent("Student C", "Mr. Guardian C"));
        adapter = new CustomAdapterIdentifyingStudent(this,listMsg);
        listViewStudents.setAdapter(adapter);
    }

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
