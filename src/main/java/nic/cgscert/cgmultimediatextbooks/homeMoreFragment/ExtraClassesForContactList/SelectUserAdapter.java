/*
 * Fills a contact list whose ticked state lives on each Select_user object through setCheckedBox
 * rather than by position, so the state follows the contact when row views are recycled. getView
 * inflates or reuses a row, fills in the name and phone, and sets the checkbox from the object. It
 * also attaches a listener that writes the checkbox's new state back to the object and shows the
 * contact's name in a toast.
 */
package nic.cgscert.cgmultimediatextbooks.homeMoreFragment.ExtraClassesForContactList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;

public class SelectUserAdapter extends BaseAdapter
{
    public List<Select_user>_data;
    Context _c;
    Select_user select_user;

    /**
     * Static, so every instance shares it; each constructor call replaces it with a new empty
     * list.
     */
    public static List<Select_user> CONTACTCHECKEDLIST;

    CheckBox checkBox;
    TextView phone;
    TextView title;

    public SelectUserAdapter (List<Select_user>data, Context c)
    {
        this._data = data;
        this._c = c;
        CONTACTCHECKEDLIST = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return _data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, rather than the contact.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        final int pos = i;
        if(view == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater)_c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.list_view_display, null);
        }

        // select_user and checkBox are fields. Each getView overwrites them, so the click
        // listener looks up its own row's checkbox and contact when it fires.
        select_user = _data.get(pos);

        title = (TextView)view.findViewById(R.id.name);
        phone = (TextView)view.findViewById(R.id.no);
        checkBox = (CheckBox)view.findViewById(R.id.checkBox);

        checkBox.setTag(pos);

        title.setText(select_user.getName());
        phone.setText(select_user.getPhone());
        // Needed on every bind because a reused view still shows the previous contact's checkbox
        // state.
        checkBox.setChecked(select_user.getCheckedBox());

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                Select_user select_user = _data.get(pos);
                // By the time the click listener runs, the checkbox has already toggled, so
                // isChecked gives the new state.
                if (checkBox.isChecked())
                {
                    select_user.setCheckedBox(true);
                    Toast.makeText(_c, ""+select_user.getName(),Toast.LENGTH_LONG).show();
                }
                else
                {
                    select_user.setCheckedBox(false);
                    Toast.makeText(_c, ""+select_user.getName(),Toast.LENGTH_LONG).show();
                }
            }
        });

        return view;
    }
}
