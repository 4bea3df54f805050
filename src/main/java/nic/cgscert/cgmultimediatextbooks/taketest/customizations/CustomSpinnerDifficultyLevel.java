/*
 * Spinner adapter over a list of strings that builds each row in code as a plain bold, black,
 * sans-serif TextView instead of inflating a layout. Both the closed spinner view and the
 * drop-down rows read the same list by index, and item ids are the positions.
 */
package nic.cgscert.cgmultimediatextbooks.taketest.customizations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomSpinnerDifficultyLevel extends BaseAdapter implements SpinnerAdapter {

    private List<String> items;

    private final Context context;


    public CustomSpinnerDifficultyLevel(Context context, List<String> asr) {

        this.context = context;
        this.items = asr;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {

        // Each drop-down row is created fresh on every call and may wrap over several lines. The
        // 25-pixel left padding indents the text.
        TextView txt = new TextView(context);
        txt.setGravity(Gravity.LEFT);
        txt.setPadding(25, 5, 5, 5);
        txt.setTypeface(null, Typeface.BOLD);
        txt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        txt.setTextSize(15);
        txt.setText(items.get(position));
        txt.setTextColor(Color.BLACK);

        return txt;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {

        TextView txt = new TextView(context);
        txt.setGravity(Gravity.LEFT);
        // The closed spinner shows a single line, cut with an ellipsis at the end when the text is
        // wider than the view.
        txt.setSingleLine(true);
        txt.setEllipsize(TextUtils.TruncateAt.END);
        txt.setPadding(25, 5, 5, 5);
        txt.setTypeface(null, Typeface.BOLD);
        txt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        txt.setTextSize(15);
        txt.setText(items.get(i));
        txt.setTextColor(Color.BLACK);

        return txt;
    }
}
