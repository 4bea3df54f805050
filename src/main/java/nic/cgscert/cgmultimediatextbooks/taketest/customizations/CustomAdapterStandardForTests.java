/*
 * Spinner adapter that shows each Subjects entry's subject name in a custom_spinner_textview row.
 * The backing list is handed to ArrayAdapter, which serves the count and the items by position.
 */
package nic.cgscert.cgmultimediatextbooks.taketest.customizations;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;

public class CustomAdapterStandardForTests extends ArrayAdapter<Subjects> {

    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    private AppDatabaseController appDatabaseController;
    public CustomAdapterStandardForTests(Context context, List<Subjects> subjectsList) {
        super(context, R.layout.custom_spinner_textview , subjectsList);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater customLayoutInflater = LayoutInflater.from(getContext());
        // Every call inflates a new row instead of reusing convertView. Passing parent with
        // attachToRoot false gives the row the parent's layout params without adding it to the
        // parent.
        View customView = customLayoutInflater.inflate(R.layout.custom_spinner_textview, parent, false);

        TextView textView = (TextView) customView.findViewById(R.id.tv_custom_spinner);
        appDatabaseController = AppDatabaseController.getAppDatabase(getContext());
        textView.setText(getItem(position).getSubjectName());
        return customView;
    }
}
