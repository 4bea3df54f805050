/*
 * Sets up a scheduled test screen. Two buttons each open a date dialog followed by a time dialog
 * and write the chosen moment into the "from" or "till" label. Two independent steppers set the
 * question count and time limit, and a subject spinner drives an expandable chapter/topic list. As
 * on the instant screen, each subject pick installs a new ExpandableListAdapter that reports group
 * taps back through expandGroupEvent. The start button reads the adapter's static CHECKEDLIST and
 * UNCHECKEDLIST, the same lists the instant screen reads, and appends the checked topics that are
 * not also unchecked to final_list.
 */
package nic.cgscert.cgmultimediatextbooks.taketest.testTabFragments;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.extras.TotalListener;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import nic.cgscert.cgmultimediatextbooks.taketest.customizations.CustomSpinnerSubjectsTests;
import nic.cgscert.cgmultimediatextbooks.taketest.customizations.ExpandableListAdapter;

public class Schedule_test_fragment extends Fragment implements TotalListener {
    private LinearLayout start_test;
    ExpandableListView expListView;
    private TextView from_textview,till_textview, validity_period_test,title_of_chapter_topis_select;
    private Button button_from,button_till;
    private TextView noOfQuestion_picker,timeLimit_picker;
    private LinearLayout timepicker_minus_questions,timepicker_plus_questions;
    private LinearLayout timepicker_minus_timelimit,timepicker_plus_timelimit;
    /**
     * Question count, kept apart from timeLimitInteger; both start at 5 to match the labels.
     */
    int minteger = 5;
    int timeLimitInteger = 5;
    /**
     * Shared by both date buttons, and each click replaces it with a new Calendar. After picking
     * "from" then "till" it holds only the till moment, and the from moment survives only as label
     * text.
     */
    Calendar date;

    TotalListener totalListener;
    ExpandableListAdapter adapter;
    HashMap<String, List<String>> listDataChild;
    List<String> listDataHeader;

    private Spinner spinner_subject;
    AppDatabaseController appDatabaseController;

    /**
     * Created once with the fragment and never replaced, so the start button appends to whatever
     * it already holds.
     */
    List<MsTopic> final_list=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.schedule_test_layout,container,false);
        appDatabaseController= AppDatabaseController.getAppDatabase(getContext());
        totalListener=this;
        start_test=view.findViewById(R.id.start_test);
        expListView=view.findViewById(R.id.lvExpandable);

        from_textview=view.findViewById(R.id.from_time_txtview);
        button_from=view.findViewById(R.id.button_from);
        button_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentDate only supplies the dialogs' initial values (now); date is where the
                // picked values are written.
                final Calendar currentDate = Calendar.getInstance();
                date = Calendar.getInstance();
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar's, so they pass straight
                        // to set. Hours, minutes and seconds still hold the click time until the
                        // time dialog sets hour and minute; seconds and milliseconds stay as they
                        // were at the click.
                        date.set(year, monthOfYear, dayOfMonth);
                        // The time dialog opens only after a date is chosen, and the false
                        // argument shows it in 12-hour mode. Cancelling it leaves the label
                        // unchanged, even though date already carries the new day.
                        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                date.set(Calendar.MINUTE, minute);
                                // The label shows Date.toString of the picked moment, formatted in
                                // the device's default time zone.
                                from_textview.setText(""+date.getTime());
                            }
                        }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
                    }
                }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                        currentDate.get(Calendar.DATE)).show();
            }
        });

        till_textview=view.findViewById(R.id.till_time_txtview);
        button_till=view.findViewById(R.id.button_till);
        button_till.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar currentDate = Calendar.getInstance();
                // Same flow as the from button, writing into till_textview; it also starts a new
                // Calendar, so the two pickers never share day or time values.
                date = Calendar.getInstance();
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        date.set(year, monthOfYear, dayOfMonth);
                        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                date.set(Calendar.MINUTE, minute);
                                till_textview.setText(""+date.getTime());
                            }
                        }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
                    }
                }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                        currentDate.get(Calendar.DATE)).show();
            }
        });

        validity_period_test=view.findViewById(R.id.validity_period_test);
        validity_period_test.setPaintFlags(validity_period_test.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
        validity_period_test.setText(R.string.validity_test_title);

        title_of_chapter_topis_select=view.findViewById(R.id.select_chapter_text);
        title_of_chapter_topis_select.setPaintFlags(title_of_chapter_topis_select.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
        title_of_chapter_topis_select.setText(R.string.select_sub_chap_title);

        noOfQuestion_picker=view.findViewById(R.id.noOfQuestion_numberPicker_schedule);
        noOfQuestion_picker.setText("5");

        timeLimit_picker=view.findViewById(R.id.timeLimit_numberPicker_schedule);
        timeLimit_picker.setText("5");

        timepicker_minus_questions = view.findViewById(R.id.timepicker_minus_questions_schedule);
        // The question buttons use minteger and the time-limit buttons use timeLimitInteger. Both
        // minus buttons stop at 5.
        timepicker_minus_questions.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if(minteger>=6) {
                    minteger = minteger - 1;
                    noOfQuestion_picker.setText("" + minteger);
                }
            }
        });

        timepicker_plus_questions = view.findViewById(R.id.timepicker_plus_questions_schedule);
        // There is no upper bound on the counters.
        timepicker_plus_questions.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                    minteger = minteger + 1;
                    noOfQuestion_picker.setText("" + minteger);
            }
        });

        timepicker_minus_timelimit = view.findViewById(R.id.timepicker_minus_timelimit_schedule);
        timepicker_minus_timelimit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if(timeLimitInteger>=6) {
                    timeLimitInteger = timeLimitInteger - 1;
                    timeLimit_picker.setText("" + timeLimitInteger);
                }
            }
        });

        timepicker_plus_timelimit = view.findViewById(R.id.timepicker_plus_timelimit_schedule);
        timepicker_plus_timelimit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                timeLimitInteger = timeLimitInteger + 1;
                timeLimit_picker.setText(""+timeLimitInteger);

            }
        });

        spinner_subject=view.findViewById(R.id.spinner_subject_schedule);

        // Makes one ID query, then separate image and name lookups for each subject, all while the
        // view is being created.
        List<String> allSubjectIDs = appDatabaseController.subjectDao().getAllSubjectIDs("7");
        final List<Subjects> finalSubLists=new ArrayList<>();
        for (String str:allSubjectIDs){
            byte[] subjectsImage = appDatabaseController.subjectDao().getSubjectsImage(str, "7");
            String subjectsName = appDatabaseController.subjectDao().getSubjectsName(str, "1");
            Subjects subjects=new Subjects(str,subjectsName,subjectsImage);
            finalSubLists.add(subjects);
        }
        // Position 0 is a placeholder with ID "0", so spinner positions index finalSubLists
        // directly, with real subjects from 1.
        finalSubLists.add(0,new Subjects("0",getContext().getString(R.string.select_subject)));
        final CustomSpinnerSubjectsTests sub_adapter=new CustomSpinnerSubjectsTests(getContext(),finalSubLists);
        spinner_subject.setAdapter(sub_adapter);

        spinner_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection, the placeholder included, replaces the list's adapter with one
                // built for that subject.
                Subjects subjects = finalSubLists.get(position);
                adapter = new ExpandableListAdapter(getContext(), subjects);
                adapter.setmListener(totalListener);
                expListView.setAdapter(adapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no checked topics the tap adds nothing.
                if(ExpandableListAdapter.CHECKEDLIST != null && ExpandableListAdapter.CHECKEDLIST.size()>0) {
                    if (ExpandableListAdapter.UNCHECKEDLIST != null && ExpandableListAdapter.UNCHECKEDLIST.size()>0) {
                        for (MsTopic checked : ExpandableListAdapter.CHECKEDLIST) {
                            // Scans every unchecked entry without breaking, giving the same result
                            // as the instant screen's counting loop: checked topics whose ID
                            // matches no unchecked ID. Checked [A, B, C] with unchecked [B]
                            // appends A and C.
                            boolean isUnchecked = false;
                            for (MsTopic unchecked : ExpandableListAdapter.UNCHECKEDLIST) {
                                if (checked.getTopicId().equals(unchecked.getTopicId()))
                                    isUnchecked = true;
                            }
                            if (!isUnchecked)
                                final_list.add(checked);
                        }
                    } else {
                        // Without unchecked entries every checked topic is appended.
                        for (MsTopic checked : ExpandableListAdapter.CHECKEDLIST)
                            final_list.add(checked);
                    }
                }
            }
        });


        return view;
    }

    @Override
    public void expandGroupEvent(int groupPosition, boolean isExpanded) {
        // Flips the reported group: collapse if expanded, expand otherwise.
        if (isExpanded)
            expListView.collapseGroup(groupPosition);
        else
            expListView.expandGroup(groupPosition);
    }
}
