/*
 * Spinner adapter over a list of Subjects that shows each subject's name in a bold, black,
 * sans-serif TextView, built in code on every call. getCount, getItem and both view methods read
 * the same list by index, and item ids are simply positions.
 */
package nic.cgscert.cgmultimediatextbooks.taketest.customizations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;

public class CustomSpinnerSubjectsTests extends BaseAdapter implements SpinnerAdapter {

    private final Context activity;
    private List<Subjects> subjects;

    public CustomSpinnerSubjectsTests(Context context, List<Subjects> subjectsList) {
        this.subjects = subjectsList;
        this.activity = context;
    }

    /**
     * The count follows the list size, so an empty list leaves the spinner with no entries.
     */
    public int getCount() {
        return subjects.size();
    }

    public Object getItem(int i) {
        return subjects.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Rows here use 5 pixels of padding on every side and no single-line limit, so long names
        // wrap in both the drop-down and the closed view.
        TextView txt = new TextView(activity);
        txt.setGravity(Gravity.LEFT);
        txt.setPadding(5, 5, 5, 5);
        txt.setTypeface(null, Typeface.BOLD);
        txt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        txt.setTextSize(15);
        txt.setText(subjects.get(position).getSubjectName());
        txt.setTextColor(Color.parseColor("#000000"));

        return txt;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {

        TextView txt = new TextView(activity);
        txt.setGravity(Gravity.LEFT);
        txt.setPadding(5, 5, 5, 5);
        txt.setTypeface(null, Typeface.BOLD);
        txt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        txt.setTextSize(15);
        txt.setText(subjects.get(i).getSubjectName());
        txt.setTextColor(Color.parseColor("#000000"));

        return txt;
    }

}
