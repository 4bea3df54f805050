/*
 * Feeds a Spinner with class names from a list of MsClass, read by position. Item, count and both
 * views index the same list, so spinner position i shows and returns element i. Unlike the chapter
 * spinner, the closed view sets no single-line limit, so a long class name can wrap both there and
 * in the drop-down. Every call builds a new bold, sans-serif, black TextView with 5-pixel padding
 * and ignores the view passed in for reuse.
 */
package nic.cgscert.cgmultimediatextbooks.customized;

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

import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;

public class CustomSpinnerClass extends BaseAdapter implements SpinnerAdapter {

    private List<MsClass> asr;
    private final Context context;

    public CustomSpinnerClass(Context context, List<MsClass> asr) {
        this.context = context;
        this.asr = asr;
    }

    @Override
    public int getCount() {
        return asr.size();
    }

    @Override
    public Object getItem(int i) {
        return asr.get(i);
    }

    /**
     * Returns the position as the id, so index 3 gives id 3.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView txt = new TextView(context);
        txt.setGravity(Gravity.LEFT);
        txt.setPadding(5, 5, 5, 5);
        txt.setTypeface(null, Typeface.BOLD);
        txt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        txt.setTextSize(15);
        txt.setText(asr.get(position).getClassName());
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        TextView txt = new TextView(context);
        txt.setGravity(Gravity.LEFT);
        txt.setPadding(5, 5, 5, 5);
        txt.setTypeface(null, Typeface.BOLD);
        txt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        txt.setTextSize(15);
        txt.setText(asr.get(i).getClassName());
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;

    }
}
