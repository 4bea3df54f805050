package nic.cgscert.cgmultimediatextbooks.customized;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.model.MsUserTypes;

/**
 * List adapter for user types. The row whose radio button was clicked last becomes the chosen
 * type.
 */
public class CustomAdapterUserType extends ArrayAdapter<MsUserTypes> {
    /**
     * Static, so the chosen type id can be read without a reference to the adapter. It is null
     * until a button is clicked, and a value set by one adapter instance stays visible to the
     * next.
     */
    public static String selected_type;
    /**
     * Last clicked button, unchecked when another row is clicked. Null until the first click.
     */
    private RadioButton selected = null;

    public CustomAdapterUserType(Context context, List<MsUserTypes> items) {
        super(context, R.layout.custom_user_type, items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call
        View listItem = LayoutInflater.from(getContext()).inflate(R.layout.custom_user_type, parent, false);

        // Lookup view for data population
        TextView user_type_name = (TextView) listItem.findViewById(R.id.user_type_name);
        final RadioButton user_type_radioButton = (RadioButton) listItem.findViewById(R.id.user_type_radioButton);

        // Get the data item for this position
        final MsUserTypes item = getItem(position);

        user_type_name.setText(item.getUserType());
        if (selected_type != null && selected_type.equals(item.getUserTypeId())) {
            user_type_radioButton.setChecked(true);
            selected = user_type_radioButton;
        }
        user_type_radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keep only one radio button checked and remember the chosen type
                if (selected != null) {
                    selected.setChecked(false);
                }
                user_type_radioButton.setChecked(true);
                selected = user_type_radioButton;
                // Stores the type id, not the displayed name.
                selected_type = item.getUserTypeId();
            }
        });
        // Return the completed view to render on screen
        return listItem;
    }
}
