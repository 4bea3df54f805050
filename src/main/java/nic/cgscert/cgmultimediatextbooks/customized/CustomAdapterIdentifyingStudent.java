package nic.cgscert.cgmultimediatextbooks.customized;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import nic.cgscert.cgmultimediatextbooks.R;

/**
 * List adapter for student rows, each showing a name, a father's name and a radio button. At most
 * one button stays checked, through the shared fields below.
 */
public class CustomAdapterIdentifyingStudent extends ArrayAdapter<CustomIdentifyStudent> {
    /**
     * Radio button of the checked row, kept so the next click can uncheck it. Null until the first
     * click.
     */
    private RadioButton selected = null;

    /** Adapter position of the checked row, or -1 when none is checked. */
    private int selectedPosition = -1;

    public CustomAdapterIdentifyingStudent(Context context, ArrayList<CustomIdentifyStudent> items) {
        super(context, R.layout.custom_student_list_identifying, items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call
        View listItem = LayoutInflater.from(getContext()).inflate(R.layout.custom_student_list_identifying, parent, false);

        // Lookup view for data population
        TextView student_name = (TextView) listItem.findViewById(R.id.student_name_identifying);
        TextView father_name = (TextView) listItem.findViewById(R.id.father_name_identifying);
        final RadioButton its_me = (RadioButton) listItem.findViewById(R.id.its_me_radioButton);

        // Get the data item for this position
        final CustomIdentifyStudent item = getItem(position);

        student_name.setText(item.getStudent_name());
        father_name.setText(item.getFather_name());
        its_me.setChecked(position == selectedPosition);
        if (position == selectedPosition) {
            selected = its_me;
        }
        // Single selection is kept by this handler rather than a RadioGroup, since each row's
        // button sits in its own separately inflated layout.
        its_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keep only one radio button checked across the list
                if (selected != null) {
                    selected.setChecked(false);
                }
                its_me.setChecked(true);
                selected = its_me;
                selectedPosition = position;
                // Shows the row's adapter position, counted from 0.
                Toast.makeText(getContext(), "Position: " + position, Toast.LENGTH_LONG).show();
            }
        });
        // Return the completed view to render on screen
        return listItem;
    }
}
