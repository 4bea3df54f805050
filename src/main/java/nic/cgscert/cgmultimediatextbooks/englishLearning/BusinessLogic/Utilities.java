/*
 * Static UI helpers: two methods fill a Spinner with fixed BESpinner choices, and two show a modal
 * alert with one button. The class also holds shared static version strings and a passCode string.
 * Each spinner helper puts a placeholder at index 0 and selects it, so a selected Value of "0"
 * means the user has not picked anything yet.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;

public class Utilities
{

    public static String SNM_APK_DB_VERSION = "1.0";
    public static String SNM_APK_VERSION = "1.0";

    public static String passCode = "YOUR_PASS_CODE";


    /**
     * Values "1" to "3" map to Beginner, Intermediate and Advanced; a caller reads the chosen code
     * with getValue on the selected BESpinner.
     */
    public static void BindLevel(Spinner spinnerLevel, final  Context context)
    {
        List<BESpinner> ddllist = new ArrayList<BESpinner>();
        ddllist.add(new BESpinner("0","Select Level"));
        ddllist.add(new BESpinner("1","Beginner"));
        ddllist.add(new BESpinner("2","Intermediate"));
        ddllist.add(new BESpinner("3","Advanced"));
        // Built on the application context; each row shows BESpinner.toString, which is the Name.
        ArrayAdapter<BESpinner> adpdest=new ArrayAdapter<BESpinner>(context.getApplicationContext(),android.R.layout.select_dialog_singlechoice, ddllist)
        {
            // Forces black text in the open drop-down list. The cast works because the row
            // layout's root view is a TextView, and it would throw ClassCastException with a
            // layout whose root is not a TextView.
            public View getDropDownView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        spinnerLevel.setAdapter(adpdest);
        spinnerLevel.setSelection(0);
        spinnerLevel.setEnabled(true);

    }
    /**
     * Same pattern as BindLevel with three items, so a picked role is Value "1" or "2" and "0"
     * still means none; it uses a different single-choice row layout.
     */
    public static void BindRole(Spinner spinnerRole, final  Context context)
    {
        List<BESpinner> ddllist = new ArrayList<BESpinner>();
        ddllist.add(new BESpinner("0","Select Role"));
        ddllist.add(new BESpinner("1","Speaker 1"));
        ddllist.add(new BESpinner("2","Speaker 2"));
        ArrayAdapter<BESpinner> adpdest=new ArrayAdapter<BESpinner>(context.getApplicationContext(),android.R.layout.simple_list_item_single_choice, ddllist)
        {
            public View getDropDownView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;

                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        spinnerRole.setAdapter(adpdest);
        spinnerRole.setSelection(0);
        spinnerRole.setEnabled(true);

    }
    public static void visibleErrorDialog(Context context,String title, String message)
    {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
        // Not cancelable, so back presses and outside taps are ignored and the user must press the
        // button; the empty listener leaves closing to the dialog's default dismissal on button
        // click.
        aBuilder.setCancelable(false);
        aBuilder.setIcon(R.drawable.vd_alert_red_icon);
        aBuilder.setTitle(title);
        aBuilder.setMessage(message);
        aBuilder.setPositiveButton(context.getResources()
                        .getString(R.string.message_OK),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0,
                                        int arg1) {


                    }
                });
        aBuilder.show();
    }
    public static void newVisibleErrorDialog(Context context,String title, String message,int mytype)
    {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
        aBuilder.setCancelable(false);
        // Picks the icon by mytype: 0 is the red alert, 1 the orange alert and 2 the tick mark;
        // any other value sets no icon.
        switch (mytype)
        {
            case  0:
                aBuilder.setIcon(R.drawable.vd_alert_red_icon);
                break;
            case  1:
                aBuilder.setIcon(R.drawable.vd_alert_orange_icon);
                break;
            case  2:
                aBuilder.setIcon(R.drawable.tick_mark);
                break;
        }
        aBuilder.setTitle(title);
        aBuilder.setMessage(message);
        aBuilder.setPositiveButton(context.getResources()
                        .getString(R.string.message_OKay),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0,
                                        int arg1) {


                    }
                });
        aBuilder.show();

    }
}
