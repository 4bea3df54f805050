/*
 * Sets up an instant test screen. It fills a subject spinner from the database, shows an
 * expandable chapter/topic list for the chosen subject, and offers steppers for the question count
 * and time limit, plus a start button. Picking a subject installs a new ExpandableListAdapter that
 * gets this fragment as its TotalListener, so group taps come back through expandGroupEvent. The
 * adapter's static CHECKEDLIST and UNCHECKEDLIST are the state the start button reads to build
 * final_list before it opens My_Test_Fragment_Activity_New in place of the hosting activity.
 */
package nic.cgscert.cgmultimediatextbooks.taketest.testTabFragments;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.extras.TotalListener;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import nic.cgscert.cgmultimediatextbooks.taketest.My_Test_Fragment_Activity_New;
import nic.cgscert.cgmultimediatextbooks.taketest.customizations.CustomSpinnerSubjectsTests;
import nic.cgscert.cgmultimediatextbooks.taketest.customizations.ExpandableListAdapter;

public class Instant_test_fragment extends Fragment implements TotalListener{

    private LinearLayout start_test,instant_test_previous;
    ExpandableListView expListView;
    private TextView noOfQuestion_picker,mTextView,timeLimit_picker;
    private LinearLayout timepicker_minus_questions,timepicker_plus_questions;
    private LinearLayout timepicker_minus_timelimit,timepicker_plus_timelimit;
    /**
     * Question count, starting at 5 to match the "5" set on both labels. In this fragment every
     * question-button tap also overwrites the time label with it.
     */
    int minteger = 5;
    private Spinner spinner_subject;
    /**
     * Null until the first start tap; each tap replaces it with a fresh list, so earlier
     * selections do not carry over.
     */
    List<MsTopic> final_list=null;
    AppDatabaseController appDatabaseController;
    TotalListener totalListener;
    ExpandableListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.instant_test_layout,container,false);
        appDatabaseController= AppDatabaseController.getAppDatabase(getContext());
        // Kept in a field because inside the anonymous listeners below "this" means the listener,
        // not the fragment.
        totalListener=this;

        start_test=view.findViewById(R.id.start_test);
        instant_test_previous=view.findViewById(R.id.instant_test_previous);
        expListView=view.findViewById(R.id.lvExpandable);
        mTextView=view.findViewById(R.id.select_chapter_text);
        //For underline the text
        mTextView.setPaintFlags(mTextView.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
        mTextView.setText(R.string.select_sub_chap_title);

        noOfQuestion_picker=view.findViewById(R.id.noOfQuestion_numberPicker_instant);
        noOfQuestion_picker.setText("5");

        timeLimit_picker=view.findViewById(R.id.timeLimit_numberPicker_instant);
        timeLimit_picker.setText("5");

        timepicker_minus_questions = view.findViewById(R.id.timepicker_minus_questions);
        timepicker_minus_questions.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // At 5 the tap does nothing. Both labels get the same value, so a separate change
                // made with the time buttons is lost: with questions 7 and time raised to 9, minus
                // shows 6 and 6.
                if(minteger>5) {
                    minteger = minteger - 1;
                    noOfQuestion_picker.setText("" + minteger);
                    timeLimit_picker.setText("" + minteger);
                }
            }
        });

        timepicker_plus_questions = view.findViewById(R.id.timepicker_plus_questions);
        timepicker_plus_questions.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                    // No upper bound; plus on 7 questions with time 9 shows 8 and 8.
                    minteger = minteger + 1;
                    noOfQuestion_picker.setText("" + minteger);
                    timeLimit_picker.setText("" + minteger);
            }
        });

        timepicker_minus_timelimit = view.findViewById(R.id.timepicker_minus_timelimit);
        timepicker_minus_timelimit.setOnClickListener(new View.OnClickListener() {
            // The time-limit buttons step from the shown time value and leave minteger alone.
            // ">= 6" is the same floor of 5 as the question buttons.
            @Override public void onClick(View view) {
                // Parses the label text, which relies on it holding only a number; every setText
                // in this fragment keeps that true.
                int time = Integer.parseInt(timeLimit_picker.getText().toString());
                if(time>=6) {
                    timeLimit_picker.setText("" + (time - 1));
                }
            }
        });

        timepicker_plus_timelimit = view.findViewById(R.id.timepicker_plus_timelimit);
        timepicker_plus_timelimit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                int time = Integer.parseInt(timeLimit_picker.getText().toString());
                timeLimit_picker.setText("" + (time + 1));

            }
        });
//For all the subject of course list spinner
        spinner_subject=(Spinner)view.findViewById(R.id.spinner_subject_instant);

        // Makes one ID query, then separate image and name lookups for each subject, all while the
        // view is being created.
        List<String> allSubjectIDs = appDatabaseController.subjectDao().getAllSubjectIDs("7");
        List<Subjects> finalSubLists=new ArrayList<>();
        for (String str:allSubjectIDs){
            byte[] subjectsImage = appDatabaseController.subjectDao().getSubjectsImage(str, "7");
            String subjectsName = appDatabaseController.subjectDao().getSubjectsName(str, "1");
            Subjects subjects=new Subjects(str,subjectsName,subjectsImage);
            finalSubLists.add(subjects);
        }
        // The placeholder sits at position 0 so spinner positions index finalSubLists directly,
        // with real subjects from 1 on.
        finalSubLists.add(0,new Subjects("0",getContext().getString(R.string.select_subject)));
        final CustomSpinnerSubjectsTests sub_adapter=new CustomSpinnerSubjectsTests(getContext(),finalSubLists);
        spinner_subject.setAdapter(sub_adapter);

        spinner_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any selection, the placeholder included, replaces the list's adapter with one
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
                final_list=new ArrayList<>();
                if(ExpandableListAdapter.CHECKEDLIST != null && ExpandableListAdapter.CHECKEDLIST.size()>0) {
                    if (ExpandableListAdapter.UNCHECKEDLIST != null && ExpandableListAdapter.UNCHECKEDLIST.size()>0) {
                        // Keeps a checked topic only when its ID matches no entry of
                        // UNCHECKEDLIST. temp counts unchecked entries passed without a match, and
                        // the topic is added when that count reaches the list's size; a match
                        // breaks out first. With unchecked IDs [A, B], checked C passes A (temp
                        // 1), then B with temp 2 equal to the size, so it is added; checked A
                        // breaks at once.
                        for (MsTopic checked : ExpandableListAdapter.CHECKEDLIST) {
                            int temp=1;
                            for (MsTopic unchecked : ExpandableListAdapter.UNCHECKEDLIST) {
                                if (!checked.getTopicId().equals(unchecked.getTopicId())){
                                    if(temp == ExpandableListAdapter.UNCHECKEDLIST.size())
                                        final_list.add(checked);
                                    temp++;
                                }
                                else
                                    break;

                            }
                        }
                    } else {
                        // With no unchecked entries every checked topic is taken as is.
                        for (MsTopic checked : ExpandableListAdapter.CHECKEDLIST)
                            final_list.add(checked);
                    }
                }

                // finish() closes the hosting activity, removing this setup screen from the back
                // stack.
                Intent startTest=new Intent(getContext(),My_Test_Fragment_Activity_New.class);
                startActivity(startTest);
                getActivity().finish();
            }
        });

        return view;
    }

    @Override
    public void expandGroupEvent(int groupPosition, boolean isExpanded) {
        // Toggles the group the adapter reported: an expanded group is collapsed and a collapsed
        // one expanded.
        if (isExpanded)
            expListView.collapseGroup(groupPosition);
        else
            expListView.expandGroup(groupPosition);
    }
}
