/*
 * Runs the right-hand control panel of a test screen: a countdown clock plus Previous, Explain,
 * Next and Submit buttons. All test state is static and lives outside this class, in Global and in
 * My_Test_Fragment_Activity_New.QUESTIONS_LIST. Previous and Next first move
 * Global.QUESTION_NUMBER by one and load that entry into Global.CURRENT_QUESTION. They then call
 * goToQuestion, which swaps in a four-option or two-option question page, or leaves for the home
 * screen, depending on how many '#'-separated options the question has. The clock reads and
 * rewrites Global.TIMELIMIT, so the time left carries over across pauses and across new panel
 * instances.
 */
package nic.cgscert.cgmultimediatextbooks.taketest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

/**
 * Keeps no test data in its own fields, so any other panel instance sees every change it makes to
 * the globals.
 */
public class My_Test_Right_Controls_New_Four_Options extends Fragment {

    /**
     * Assigned in onCreateView before the timer is created; each tick and the finish callback
     * write to it.
     */
    private TextView chronometer_countdown;
    /**
     * Public and created only by start_count_down; it stays null until the first onCreateView, so
     * the resume and pause hooks do nothing before then.
     */
    public CountDownTimer countDownTimerTemp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout and view IDs as the two-option panel.
        View v = inflater.inflate(R.layout.fragment_test_right_panel, container, false);


        chronometer_countdown = (TextView) v.findViewById(R.id.chronometer_countdown);
        Button button_previous = (Button) v.findViewById(R.id.button_right_control_panel_previous);
        Button button_explain_question = (Button) v.findViewById(R.id.button_right_control_explain_panel_question);
        Button button_next = (Button) v.findViewById(R.id.button_right_control_panel_next);
        Button button_submit = (Button) v.findViewById(R.id.button_right_control_panel_submit);



        button_explain_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads whichever question is current at click time. A null explanation shows a
                // generic resource message instead, while an empty string is shown as it is.
                if(Global.CURRENT_QUESTION.getQuestion_Explanation()!=null){
                    AlertDialog.Builder alertDialog=new AlertDialog.Builder(getContext());
                    // Not cancelable, so the dialog closes only through OK; the empty OK listener
                    // relies on the button's default dismissal.
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(Global.CURRENT_QUESTION.getQuestion_Explanation())
                            .setPositiveButton(getContext().getResources().getString(R.string.message_OK), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {

                                }
                            });
                    alertDialog.show();

                }else {
                    AlertDialog.Builder alertDialog=new AlertDialog.Builder(getContext());
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(getContext().getResources().getString(R.string.explanation_message))
                            .setPositiveButton(getContext().getResources().getString(R.string.message_OK), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {

                                }
                            });
                    alertDialog.show();

                }
            }
        });
        button_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Snapshot taken before any change, so the generic catch below can put both
                // globals back.
                final int previousQuestionNumber = Global.QUESTION_NUMBER;
                final QuestionsTable previousQuestion = Global.CURRENT_QUESTION;
                try {

                    // Index 0 is the first question; at 0 only the toast appears and nothing
                    // changes.
                    if(Global.QUESTION_NUMBER>0){


                        // The index moves before the list lookup; a failure other than an array
                        // index one restores the earlier index and question.
                        Global.QUESTION_NUMBER=Global.QUESTION_NUMBER-1;

                        Global.CURRENT_QUESTION=My_Test_Fragment_Activity_New.QUESTIONS_LIST.get(Global.QUESTION_NUMBER) ;

                        // The option count picks the page. "A#B#C#D" splits into 4 parts and opens
                        // the four-option page, and "Yes#No" into 2 and opens the two-option page.
                        // Any other count, such as 3 from "A#B#C", goes to the home screen and
                        // finishes this activity. split drops trailing empty parts, so "A#B#"
                        // counts as 2.
                        if(Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==4){
                            goToQuestion(1);
                        }else if(Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==2){
                            goToQuestion(2);
                        }else {
                            goToQuestion(3);
                        }
                    }else {

                        Toast.makeText(getContext(),"This is the first question",Toast.LENGTH_LONG).show();
                    }

                }catch (ArrayIndexOutOfBoundsException e){

                    // Reached only when an ArrayIndexOutOfBoundsException comes out of the try;
                    // QUESTION_NUMBER keeps its decremented value here and is not restored.
                    List<TestQuestionSet> result = new ArrayList<TestQuestionSet>(Global.TESTRESULTHASHMAP.values());
                    // Throws if the result map is empty, and because it is raised inside a catch
                    // block, that exception leaves the click handler.
                    result.get(0);
                    // fall back to the last answered question
                    for (QuestionsTable qt : My_Test_Fragment_Activity_New.QUESTIONS_LIST){
                        // Compares against the element that comes last in the map values'
                        // iteration order. Every matching question overwrites CURRENT_QUESTION, so
                        // the last match wins; with no match, the current question stays as it
                        // was.
                        if(result.get(result.size() - 1).getQuestion_ID().equals(qt.getQuestion_ID())){
                            Global.CURRENT_QUESTION=qt;
                        }
                    }

                    // Routes by option count exactly as the normal path above does.
                    if(Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==4){
                        goToQuestion(1);
                    }else if(Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==2){
                        goToQuestion(2);
                    }else {
                        goToQuestion(3);
                    }

                }catch (Exception e){
                    Global.QUESTION_NUMBER=previousQuestionNumber;
                    Global.CURRENT_QUESTION=previousQuestion;
                    e.printStackTrace();
                }

            }
        });

        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same snapshot as in Previous, for the restore in the catch below.
                final int previousQuestionNumber = Global.QUESTION_NUMBER;
                final QuestionsTable previousQuestion = Global.CURRENT_QUESTION;
                try {
                    // Stops at the last index: with 10 questions and QUESTION_NUMBER at 9, size 10
                    // equals 9 + 1 and only the toast shows. An index already past the end passes
                    // this check and then fails in get, which the catch undoes.
                    if(My_Test_Fragment_Activity_New.QUESTIONS_LIST.size()!=Global.QUESTION_NUMBER+1){

                        Global.QUESTION_NUMBER=Global.QUESTION_NUMBER+1;

                        Global.CURRENT_QUESTION=My_Test_Fragment_Activity_New.QUESTIONS_LIST.get(Global.QUESTION_NUMBER) ;

                        // Same option-count routing as Previous; a count other than 4 or 2 leaves
                        // the test for the home screen.
                        if(Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==4){
                            goToQuestion(1);
                        }else if(Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==2){
                            goToQuestion(2);
                        }else {
                            goToQuestion(3);
                        }

                    }else {
                        Toast.makeText(getContext(),"This is the last question",Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    // Other failures restore the earlier index and question.
                    Global.QUESTION_NUMBER=previousQuestionNumber;
                    Global.CURRENT_QUESTION=previousQuestion;
                    e.getMessage();
                }

            }
        });

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks for confirmation first; only Yes acts, opening the completion screen
                // through goToQuestion(5), while Cancel just closes the dialog.
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(getContext());
                alertDialog.setCancelable(false);
                alertDialog.setIcon(R.drawable.vd_alert_orange_icon);
                alertDialog.setTitle(getContext().getResources().getString(R.string.information));
                alertDialog.setMessage(getContext().getResources().getString(R.string.submit_test_alert))
                        .setPositiveButton(getContext().getResources().getString(R.string.exit_message_yes), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                goToQuestion(5);
                            }
                        })
                        .setNegativeButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {

                            }
                        });
                alertDialog.show();

            }
        });



        // Each view creation starts the clock from the time left in Global.TIMELIMIT, not from a
        // fresh limit.
        start_count_down();





        return v;
    }

    public void start_count_down(){


        // Cancelling the old timer keeps at most one timer of this instance ticking; timers of
        // other panel instances are not touched.
        if(countDownTimerTemp!=null){
            countDownTimerTemp.cancel();
        }

        // Counts down from the milliseconds left in Global.TIMELIMIT, with one tick per second.
        countDownTimerTemp=new CountDownTimer(Global.TIMELIMIT,1000){

            @Override
            public void onTick(long l) {
                // Writes the remaining time back so that a timer created later, on resume or by a
                // new panel, continues from here. onFinish does not write, so the value from the
                // last tick stays.
                Global.TIMELIMIT=l;
                // The int cast keeps the millisecond count intact for any limit under about 24
                // days.
                chronometer_countdown.setText(Global.stringForTime((int)l));
            }

            @Override
            public void onFinish() {

                // Only the label changes when time runs out; nothing here submits the test or
                // disables the buttons.
                chronometer_countdown.setText("Done !!!");

            }
        };

        countDownTimerTemp.start();
    }


    // 1: four-option page, 2: two-option page, 3: back to home, 5: test completion
    public void goToQuestion(int fragmentPageQuestion) {
        // Values other than 1, 2, 3 and 5 match no case and do nothing.
        switch (fragmentPageQuestion){
            case 1:
                FragmentFourOptionsNew fragment4OptionsNew = new FragmentFourOptionsNew();
                FragmentManager fragmentManager4OptionsNew = getFragmentManager();
                FragmentTransaction fragmentTransaction4OptionsNew = fragmentManager4OptionsNew.beginTransaction();
                // Replaces whatever fragment is in the test activity's question container. commit
                // is asynchronous, so the swap happens on a later main-thread pass.
                fragmentTransaction4OptionsNew.replace(R.id.frame_container_fragment_activity_test_new, fragment4OptionsNew);
                fragmentTransaction4OptionsNew.commit();
                break;
            case 2:
                FragmentTwoOptionsNew fragmentTwoOptionsNew = new FragmentTwoOptionsNew();
                FragmentManager fragmentManagerTwoOptions = getFragmentManager();
                FragmentTransaction fragmentTransactionTwoOptions = fragmentManagerTwoOptions.beginTransaction();
                fragmentTransactionTwoOptions.replace(R.id.frame_container_fragment_activity_test_new, fragmentTwoOptionsNew);
                fragmentTransactionTwoOptions.commit();
                break;
            // Cases 3 and 5 start a new activity and finish the current one, ending the test
            // screen.
            case 3:
                Intent intent1 = new Intent(getContext(), HomeFragmentActivity.class);
                startActivity(intent1);
                getActivity().finish();
                break;
            case 5:
                Intent intent7 = new Intent(getContext(), TestCompletionActivity.class);
                startActivity(intent7);
                getActivity().finish();
                break;
        }

    }

    @Override
    public void onDestroy() {
        // A CountDownTimer keeps running until cancelled, so it is stopped here when the fragment
        // is destroyed.
        super.onDestroy();

        if(countDownTimerTemp!=null){
            countDownTimerTemp.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only restarts a timer that onCreateView already made. On the first resume, this replaces
        // the timer just started and continues from Global.TIMELIMIT.
        if(countDownTimerTemp!=null){
            start_count_down();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The clock stops while paused and restarts on resume from the time still left.
        if(countDownTimerTemp!=null){
            countDownTimerTemp.cancel();
        }
    }
}
