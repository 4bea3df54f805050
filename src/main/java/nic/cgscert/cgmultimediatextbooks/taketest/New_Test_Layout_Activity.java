/*
 * Builds the screen where a learner sets up a test: a subject, topics in an expandable list, a
 * difficulty level, a question count and a time limit, and then starts it. The last subject and
 * difficulty are restored from the "android" shared preferences file and written back whenever
 * they change. Pressing start works out the chosen topics from the static checked and unchecked
 * lists kept by ExpandableListAdapter, then loads questions for the saved difficulty and keeps
 * those for the chosen topics. It checks there are enough of them, records a TestHistory row,
 * resets the shared test state in Global and hands the questions to TestStart through a static
 * field.
 */
package nic.cgscert.cgmultimediatextbooks.taketest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.MsDifficultyLevel;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.extras.TotalListener;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import nic.cgscert.cgmultimediatextbooks.taketest.customizations.CustomSpinnerDifficultyLevel;
import nic.cgscert.cgmultimediatextbooks.taketest.customizations.CustomSpinnerSubjectsTests;
import nic.cgscert.cgmultimediatextbooks.taketest.customizations.ExpandableListAdapter;
import nic.cgscert.cgmultimediatextbooks.test.TestStart;

/**
 * Implements TotalListener so that the topic adapter can call expandGroupEvent back when a group
 * header is tapped.
 */
public class New_Test_Layout_Activity extends AppCompatActivity implements TotalListener {
    private ExpandableListAdapter adapter;
    private ExpandableListView expListView;
    private Spinner spinner_subject;
    private TotalListener totalListener;
    private LinearLayout timepicker_minus_questions,timepicker_plus_questions,timepicker_minus_timelimit,timepicker_plus_timelimit;
    private TextView noOfQuestion_picker,timeLimit_picker;
    private LinearLayout start_test, instant_test_previous;
    private List<MsDifficultyLevel> msDifficultyLevelList;
    private String subjectValue;
    private String difficulty_level_value;
    private TextView mTextView, select_subject_tv, select_level_tv, select_question_tv, select_time_tv,back_button, start_test_button;
    private List<MsTopic> final_list = null;
    AppDatabaseController appDatabaseController;
    /**
     * Timestamp of the most recent started test, formatted as ddMMyyyy_hhmmss and stored in its
     * TestHistory row.
     */
    public static String DATE_AND_TIME_START_TEST;
    /**
     * Holds the difficulty spinner position, or -1 while the first entry is selected; the start
     * button refuses to go on while it is -1.
     */
    public static int SELECTED_DIFFICULTY_LEVEL;
    public Spinner spinner_Difficulty_Level;
    /**
     * Used by the question picker buttons. It starts at 5 to match the "5" both pickers show at
     * start, and the minus button never takes it below 5.
     */
    int minteger = 5;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.setLocale(this);
        setContentView(R.layout.activity_test_layout_new);
        Global.setLocale(getApplicationContext());
        appDatabaseController = AppDatabaseController.getAppDatabase(this);

        // The same preferences file keeps two keys: "android" holds the last subject id and
        // "difficulty_level" holds the last difficulty spinner position as text. Both come back as
        // an empty string when nothing has been saved yet.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("android", Context.MODE_PRIVATE);
        subjectValue = prefs.getString("android", "");
        difficulty_level_value= prefs.getString("difficulty_level", "");
        // Global.IS_ACTIVE_PROFILE must already be set when this screen opens, because its class
        // id picks the class whose subjects are listed.
        String _classId = Global.IS_ACTIVE_PROFILE.getClassId();
        totalListener = this;
        start_test = (LinearLayout) findViewById(R.id.start_test);
        instant_test_previous = (LinearLayout) findViewById(R.id.instant_test_previous);
        expListView = (ExpandableListView) findViewById(R.id.lvExpandable);
        spinner_subject = (Spinner) findViewById(R.id.spinner_subject_instant);
        spinner_Difficulty_Level = (Spinner) findViewById(R.id.spinner_difficulty_level);
        timepicker_minus_questions = (LinearLayout)findViewById(R.id.timepicker_minus_questions);
        timepicker_plus_questions = (LinearLayout)findViewById(R.id.timepicker_plus_questions);
        timepicker_minus_timelimit = (LinearLayout)findViewById(R.id.timepicker_minus_timelimit);
        timepicker_plus_timelimit = (LinearLayout)findViewById(R.id.timepicker_plus_timelimit);
        mTextView = (TextView) findViewById(R.id.select_chapter_text);
        select_subject_tv = (TextView) findViewById(R.id.select_subject_tv);
        select_level_tv = (TextView) findViewById(R.id.select_level_tv);
        select_question_tv = (TextView) findViewById(R.id.select_question_tv);
        select_time_tv = (TextView) findViewById(R.id.select_time_tv);
        back_button = (TextView) findViewById(R.id.back_button);
        start_test_button = (TextView) findViewById(R.id.start_test_button);
        mTextView.setPaintFlags(mTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTextView.setText(R.string.select_sub_chap_title);
        select_subject_tv.setText(R.string.select_subject);
        select_level_tv.setText(R.string.select_difficulty_level);
        select_question_tv.setText(R.string.no_of_question);
        select_time_tv.setText(R.string.time_limit);
        back_button.setText(R.string.back);
        start_test_button.setText(R.string.start_test);
        // Finds the active class and then every class row with the same getClasss() value, so that
        // the subjects of each of those rows appear in one list. Each subject name is read in that
        // row's medium.
        MsClass msClass = appDatabaseController.mastersDao().getSingleClassDetails(_classId);
        List<MsClass> classList = appDatabaseController.mastersDao().getSingleClassDetailsList(msClass.getClasss());
        final List<Subjects> finalSubLists = new ArrayList<>();
        for (MsClass myClass : classList) {
            List<String> _subId = appDatabaseController.subjectDao().getAllSubjectIDs(myClass.getClassId());
            if (_subId.size()>0){
                byte[] subImage;
                for (String _subid :_subId) {
                    subImage = appDatabaseController.subjectDao().getSubjectsImage(_subid,myClass.getClassId());
                    String subName = appDatabaseController.subjectDao().getSubjectsName(_subid, myClass.getMediumId());
                    String mappingId = appDatabaseController.subjectDao().getSubjectsChapMappingID(_subid,myClass.getClassId());
                    // Each subject carries its id, its name, its image bytes and its chapter
                    // mapping id; the topic adapter is built from this object.
                    finalSubLists.add(new Subjects(_subid, subName, subImage, mappingId));
                }
            }

        }
        // Adds a placeholder with id "0" at index 0, which shifts the real subjects to index 1 and
        // later.
        finalSubLists.add(0, new Subjects("0", getString(R.string.select_subject)));
        noOfQuestion_picker = (TextView) findViewById(R.id.noOfQuestion_numberPicker_instant);
        noOfQuestion_picker.setText("5");
        timeLimit_picker = (TextView) findViewById(R.id.timeLimit_numberPicker_instant);
        timeLimit_picker.setText("5");
        timepicker_minus_questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(minteger>5){
                    minteger = minteger - 1;
                    // Changing the question count also sets the time limit to the same number, so
                    // any separate change to the time is lost. For example, questions at 7 with
                    // the time raised to 10, then plus, gives 8 and 8.
                    noOfQuestion_picker.setText("" + minteger);
                    timeLimit_picker.setText("" + minteger);
                }
            }
        });

        timepicker_plus_questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // There is no upper limit here; the start button later checks the count
                    // against the questions that are actually available.
                    minteger = minteger + 1;
                    noOfQuestion_picker.setText("" + minteger);
                    timeLimit_picker.setText("" + minteger);




            }
        });

        timepicker_minus_timelimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time-limit buttons step from the shown time value and leave minteger alone.
                int time = Integer.parseInt(timeLimit_picker.getText().toString());
                // Allows the time to drop only from 6 or more, so 5 minutes is the lowest value it
                // can reach.
                if(time>=6){
                    timeLimit_picker.setText("" + (time - 1));
                }

            }
        });

        timepicker_plus_timelimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time-limit plus button has no upper limit.
                int time = Integer.parseInt(timeLimit_picker.getText().toString());
                timeLimit_picker.setText("" + (time + 1));
            }
        });

        CustomSpinnerSubjectsTests customSpinnerSubjectsTests = new CustomSpinnerSubjectsTests(this, finalSubLists);
        spinner_subject.setAdapter(customSpinnerSubjectsTests);
        // Looks up the index of the saved subject id. If the id is not found, count ends equal to
        // the list size and the selection falls back to the placeholder. For example, a saved id
        // found at index 3 selects 3.
        if (subjectValue!=null && !(subjectValue).isEmpty()) {
            int count = 0;
            for (Subjects mSub: finalSubLists){
               if(mSub.getSubjectID().equals(subjectValue))
                   break;
                count = count + 1;
            }
            spinner_subject.setSelection(count < finalSubLists.size() ? count : 0);
        }else {
            spinner_subject.setSelection(0);
        }

        spinner_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into finalSubLists because the spinner adapter was
                // built from that same list, placeholder included.
                Subjects mSub = finalSubLists.get(position);
                String ste1 = String.valueOf(mSub.getSubjectID());
                // Saves the chosen subject id, even the placeholder "0", so that the next visit
                // starts on the same subject.
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("android", Context.MODE_PRIVATE).edit();
                editor.putString("android", ste1);
                editor.commit();
                // A new topic adapter is built for each subject chosen. The start button reads the
                // adapter's static CHECKEDLIST and UNCHECKEDLIST rather than this instance.
                adapter = new ExpandableListAdapter(New_Test_Layout_Activity.this, mSub);
                adapter.setmListener(totalListener);
                expListView.setAdapter(adapter);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The difficulty entries come from a resource array; the code treats position 0 as having
        // no level chosen.
        List<String> mInflatedArray = Arrays.asList(getResources().getStringArray(R.array.difficulty_array));
        CustomSpinnerDifficultyLevel difficultyLevel = new CustomSpinnerDifficultyLevel(getApplicationContext(),mInflatedArray);
        spinner_Difficulty_Level.setAdapter(difficultyLevel);
        if (difficulty_level_value!=null && !(difficulty_level_value).isEmpty()) {
            try {
                // The saved value is a spinner position. A value that is not a number is logged,
                // and the spinner keeps its default selection.
                int levelValue = Integer.parseInt(difficulty_level_value);
                spinner_Difficulty_Level.setSelection(levelValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }else {
            spinner_Difficulty_Level.setSelection(0);
        }

        spinner_Difficulty_Level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real level is copied into the static field, into Global.DIFFICULTY_LEVEL and
                // into the preferences. Choosing position 0 only sets -1 and leaves Global and the
                // stored value as they were.
                if (position>0){
                    SELECTED_DIFFICULTY_LEVEL = position;
                    Global.DIFFICULTY_LEVEL = SELECTED_DIFFICULTY_LEVEL;
                    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("android", Context.MODE_PRIVATE).edit();
                    editor.putString("difficulty_level", String.valueOf(Global.DIFFICULTY_LEVEL));
                    editor.commit();
                }else{
                    SELECTED_DIFFICULTY_LEVEL = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SELECTED_DIFFICULTY_LEVEL!=-1){
                    Global.QUESTIONS_USER_COUNT  = Integer.parseInt(noOfQuestion_picker.getText().toString());
                    // The time limit is kept in milliseconds: 5 minutes becomes 300000.
                    Global.TIMELIMIT = TimeUnit.MINUTES.toMillis(Integer.parseInt(timeLimit_picker.getText().toString()));

                    // The list is rebuilt on each press, so earlier presses leave nothing behind.
                    final_list = new ArrayList<MsTopic>();
                    if (ExpandableListAdapter.CHECKEDLIST != null && ExpandableListAdapter.CHECKEDLIST.size() > 0) {
                        // With nothing unchecked, every checked topic is copied in once; contains
                        // compares topics with equals.
                        if (ExpandableListAdapter.UNCHECKEDLIST == null || ExpandableListAdapter.UNCHECKEDLIST.size() <= 0) {
                            for (MsTopic topic : ExpandableListAdapter.CHECKEDLIST) {
                                if (!final_list.contains(topic)) {
                                    final_list.add(topic);
                                }
                            }

                        } else {
                            // Keep only checked topics that do not appear in the unchecked list
                            for (MsTopic topic : ExpandableListAdapter.CHECKEDLIST) {
                                // index counts the unchecked entries seen so far. A checked topic
                                // is added only when the loop reaches the last unchecked entry
                                // without a topic id match. For example, with unchecked ids [A,
                                // B], checked C is added at index 2, while checked A hits the
                                // break at index 1.
                                int index=0;
                                for (MsTopic topic1 : ExpandableListAdapter.UNCHECKEDLIST) {
                                    index = index +1 ;
                                    if (!topic.getTopicId().equals(topic1.getTopicId())) {
                                        if (index == ExpandableListAdapter.UNCHECKEDLIST.size()) {
                                            final_list.add(topic);
                                        }
                                    }else{
                                        break;
                                    }
                                }
                            }

                        }

                    }

                    // An empty topic list leads to the "select chapter" message.
                    if (final_list.size() > 0) {
                        // Loads questions for the saved difficulty, given as a string, together
                        // with 4. The filter below keeps only questions whose question context is
                        // also 4.
                        List<QuestionsTable> mList = appDatabaseController.questionDao().getAllQuestionsFromDatabase(String.valueOf(Global.DIFFICULTY_LEVEL),4);

                        final ArrayList<QuestionsTable> noOfQuestionInDatabase = verifyNumberOfQuestionsInDatabase(final_list,mList);

                        // If no question matches, the error shown is the one for difficulty level.
                        if (noOfQuestionInDatabase.size()!=0){
                            // The requested count may be at most the number of matching questions.
                            // For example, with 12 available, asking for 15 shows "less than 12",
                            // while asking for 12 goes ahead.
                            if(noOfQuestionInDatabase.size()>=Global.QUESTIONS_USER_COUNT){
                                // TestStart gets the whole matching list, not a list cut down to
                                // the requested count.
                                TestStart.QUESTIONS_LIST = noOfQuestionInDatabase;
                                DATE_AND_TIME_START_TEST = new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date());
                                // The row stores the count, the time limit turned back into
                                // minutes, the timestamp, the profile id and "N". The id returned
                                // by the insert becomes Global.CURRENT_TEST_ID.
                                Global.CURRENT_TEST_ID = appDatabaseController.questionDao().insetIntoTestHistory(new TestHistory(0,Global.QUESTIONS_USER_COUNT,(int)TimeUnit.MILLISECONDS.toMinutes(Global.TIMELIMIT),DATE_AND_TIME_START_TEST,Global.IS_ACTIVE_PROFILE.getProfile_Id(),"N"));
                                // If the insert does not return a positive id, nothing more
                                // happens and no message is shown.
                                if(Global.CURRENT_TEST_ID>0){
                                    // Resets the question index and the result map before
                                    // TestStart opens, so that it starts from the first question
                                    // with no earlier answers. finish then removes this screen
                                    // from the back stack.
                                    Global.QUESTION_NUMBER = 0;
                                    Global.TESTRESULTHASHMAP = new LinkedHashMap<>();
                                    Intent intent = new Intent(New_Test_Layout_Activity.this, TestStart.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }else{
                                Utilities.newVisibleErrorDialog(New_Test_Layout_Activity.this, getApplicationContext().getResources().getString(R.string.app_name),"Please Select Number of Questions less than "+ noOfQuestionInDatabase.size(), 1);
                            }
                        }else{
                            Utilities.newVisibleErrorDialog(New_Test_Layout_Activity.this, getApplicationContext().getResources().getString(R.string.app_name), getApplicationContext().getResources().getString(R.string.correct_difficulty_level_error), 1);
                        }

                    }else{
                        Utilities.newVisibleErrorDialog(New_Test_Layout_Activity.this, getApplicationContext().getResources().getString(R.string.app_name), getApplicationContext().getResources().getString(R.string.select_sub_chap), 1);
                    }
                }else{
                    Utilities.newVisibleErrorDialog(New_Test_Layout_Activity.this, getApplicationContext().getResources().getString(R.string.app_name), getApplicationContext().getResources().getString(R.string.difficulty_level_error), 1);
                }

            }
        });

        instant_test_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous button is the way off this screen, because the back key does
                // nothing here. It opens the home activity and closes this one.
                Intent intent = new Intent(New_Test_Layout_Activity.this, HomeFragmentActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void expandGroupEvent(int groupPosition, boolean isExpanded) {
        if(isExpanded){
            expListView.collapseGroup(groupPosition);
        }else{
            expListView.expandGroup(groupPosition);
        }
    }

    /**
     * Keeps each question whose topic id is in chapterList and whose question context is 4, in the
     * order of mList. It uses no activity state. For example, with topics [T1, T2], questions on
     * T1, T3 and T2 give the T1 and T2 questions.
     */
    public static ArrayList<QuestionsTable> verifyNumberOfQuestionsInDatabase(List<MsTopic> chapterList, List<QuestionsTable> mList){
        ArrayList<QuestionsTable> noOfQuestionInDatabase = new ArrayList<QuestionsTable>();
        List<String> chapterIdList = new ArrayList<>();
        for (MsTopic list: chapterList) {
            chapterIdList.add(list.getTopicId());
        }
        for (QuestionsTable chapterData: mList) {
            if(chapterIdList.contains(chapterData.getTopicId()) && chapterData.getQuestion_Context()==4){
                noOfQuestionInDatabase.add(chapterData);
            }
        }
        return noOfQuestionInDatabase;
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed(){
    }
    /**
     * The locale is applied again each time the screen starts, resumes or restarts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Global.setLocale(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(this);
    }
}
