/*
 * Backs a contact ListView whose rows show each contact's name, phone and a checkbox, and records
 * which row positions are ticked in a SparseBooleanArray. getView fills rows from the list passed
 * to the constructor. A checkbox click calls checkCheckBox to flip that position's entry and
 * redraw the list. getSelectedIds hands the same array to the caller, and its positions match the
 * list only while the list is unchanged.
 */
package nic.cgscert.cgmultimediatextbooks.homeMoreFragment.ExtraClassesForContactList;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;

public class CustomListForContact extends BaseAdapter
{

    public Select_user select_user;
    public Context activity;
    public List<Select_user> data;
    /**
     * Maps row position to true for ticked rows only; unticked positions are deleted, so get(i)
     * falls back to false.
     */
    public SparseBooleanArray mSelectedItemsIds;

    public CustomListForContact(List<Select_user> d, Context a)
    {
        this.data = d;
        this.activity = a;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }


    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder;


        // Recycled rows carry their ViewHolder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {

            holder = new ViewHolder();

            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_view_display, null);

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.phone = (TextView) convertView.findViewById(R.id.no);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        select_user = data.get(i);

        // Setting all values in listview
        holder.name.setText(select_user.getName());
        holder.phone.setText(select_user.getPhone());
        holder.checkBox.setChecked(mSelectedItemsIds.get(i));

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The new state comes from the map, not from the checkbox, and
                // notifyDataSetChanged then redraws every visible row from the map.
                checkCheckBox(i,!mSelectedItemsIds.get(i));
            }
        });

        return convertView;
    }

    public void checkCheckBox(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    private class ViewHolder {
        private TextView name,phone;
        private CheckBox checkBox;
    }


}
