/*
 * Feeds a Spinner with chapter names from a list of MsChapter, read by position. getCount and
 * getItem index the same list that getView and getDropDownView read, so each spinner position
 * lines up with the list index of the same number. Both view methods build a new bold, sans-serif,
 * black TextView on every call. The closed view is held to one line and cut with an ellipsis at
 * the end, while drop-down rows may wrap.
 */
package nic.cgscert.cgmultimediatextbooks.customized;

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

import nic.cgscert.cgmultimediatextbooks.database.model.MsChapter;

public class CustomSpinnerChapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * The list is stored without copying, so later edits the caller makes to it change what the
     * spinner shows.
     */
    private List<MsChapter> asr;
    private final Context context;

    public CustomSpinnerChapter(Context context, List<MsChapter> asr) {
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
     * The position doubles as the id, so ids shift whenever the list order changes.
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
        txt.setText(asr.get(position).getChapter_Name());
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TextView txt = new TextView(context);
        txt.setGravity(Gravity.LEFT);
        txt.setSingleLine(true);
        txt.setEllipsize(TextUtils.TruncateAt.END);
        txt.setPadding(5, 5, 5, 5);
        txt.setTypeface(null, Typeface.BOLD);
        txt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        txt.setTextSize(15);
        txt.setText(asr.get(i).getChapter_Name());
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;
    }
}
