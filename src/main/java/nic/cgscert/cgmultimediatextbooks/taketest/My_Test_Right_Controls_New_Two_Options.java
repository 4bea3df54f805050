/*
 * Drives a test from the side panel: a clock counts down Global.TIMELIMIT, and buttons step
 * through My_Test_Fragment_Activity_New.QUESTIONS_LIST. A step first updates
 * Global.QUESTION_NUMBER and Global.CURRENT_QUESTION, then calls goToQuestion. goToQuestion puts a
 * four-option or two-option page into the test container, or leaves the test, depending on how
 * many '#'-separated options the new question has. Explain reads Global.CURRENT_QUESTION at click
 * time, and Submit opens the completion screen after a confirmation. onCreateView creates and
 * starts the timer and onDestroyView cancels it.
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

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

/**
 * Same panel as the four-option variant, sharing the same Global state. It differs in what
 * Previous does on an array index failure and in not cancelling its timer on pause.
 */
public class My_Test_Right_Controls_New_Two_Options extends Fragment {

    /**
     * Assigned before start_count_down is first called; the timer callbacks update it every
     * second.
     */
    private TextView chronometer_countdown;
    /**
     * Cancelled when start_count_down runs again on this instance or when the view is destroyed.
     */
    public CountDownTimer countDownTimerTemp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_test_right_panel, container, false);

        chronometer_countdown = (TextView) v.findViewById(R.id.chronometer_countdown);
        Button button_previous = (Button) v.findViewById(R.id.button_right_control_panel_previous);
        Button button_explain_question = (Button) v.findViewById(R.id.button_right_control_explain_panel_question);
        Button button_next = (Button) v.findViewById(R.id.button_right_control_panel_next);
        Button button_submit = (Button) v.findViewById(R.id.button_right_control_panel_submit);

        button_explain_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null explanation falls back to a generic resource string; any non-null text,
                // even an empty one, is shown.
                if(Global.CURRENT_QUESTION.getQuestion_Explanation()!=null){
                    AlertDialog.Builder alertDialog=new AlertDialog.Builder(getContext());
                    // Can be closed only by OK, whose empty listener leaves dismissal to the
                    // button's default.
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


                // Saved so the generic catch can undo both changes.
                final int previousQuestionNumber = Global.QUESTION_NUMBER;
                final QuestionsTable previousQuestion = Global.CURRENT_QUESTION;
                try {
                    // At index 0 only a toast appears.
                    if(Global.QUESTION_NUMBER>0){

                        // Decremented before the lookup; a failure other than an array index one
                        // restores the earlier index and question.
                        Global.QUESTION_NUMBER=Global.QUESTION_NUMBER-1;

                        Global.CURRENT_QUESTION=My_Test_Fragment_Activity_New.QUESTIONS_LIST.get(Global.QUESTION_NUMBER) ;

                        // Picks the page by option count: 4 parts open the four-option page and 2
                        // parts the two-option page. Any other count, such as 3 from "A#B#C" or 1
                        // from text with no '#', goes home and finishes the activity.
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
                    // Lowers the index a second time instead of restoring it: from 5, the try
                    // already made it 4 and this makes it 3. CURRENT_QUESTION keeps whatever value
                    // it held when the exception arose.
                    Global.QUESTION_NUMBER=Global.QUESTION_NUMBER-1;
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

                // Any exception here restores the earlier index and question.
                final int previousQuestionNumber = Global.QUESTION_NUMBER;
                final QuestionsTable previousQuestion = Global.CURRENT_QUESTION;
                try {
                    // A step is allowed only while QUESTION_NUMBER + 1 differs from the list size:
                    // with 5 questions, index 4 gives 5 and shows the last-question toast. An
                    // empty list at index 0 passes the check, then get(1) fails and the catch
                    // undoes the step.
                    if(My_Test_Fragment_Activity_New.QUESTIONS_LIST.size()!=Global.QUESTION_NUMBER+1){
                        Global.QUESTION_NUMBER=Global.QUESTION_NUMBER+1;

                        Global.CURRENT_QUESTION=My_Test_Fragment_Activity_New.QUESTIONS_LIST.get(Global.QUESTION_NUMBER) ;

                        // Same routing by option count as Previous.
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
                    Global.QUESTION_NUMBER=previousQuestionNumber;
                    Global.CURRENT_QUESTION=previousQuestion;
                    e.printStackTrace();
                }


            }
        });
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes is the only button that acts; it leaves for the completion screen and
                // finishes this activity.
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

        // Each new view starts a timer from the time left in Global.TIMELIMIT.
        start_count_down();
        return v;
    }

    public void start_count_down(){

        // Only this instance's timer is cancelled; a timer of another panel keeps running and
        // keeps writing Global.TIMELIMIT too.
        if(countDownTimerTemp!=null){
            countDownTimerTemp.cancel();
        }

        // Ticks once per second, counting down from the remaining milliseconds.
        countDownTimerTemp=new CountDownTimer(Global.TIMELIMIT,1000){

            @Override
            public void onTick(long l) {
                // Stored back so the next timer created continues from here; the last tick's value
                // stays after onFinish.
                Global.TIMELIMIT=l;
                chronometer_countdown.setText(Global.stringForTime((int)l));
            }

            @Override
            public void onFinish() {

                // Only the label changes at zero; nothing here ends the test.
                chronometer_countdown.setText("Done !!!");

            }
        };

        countDownTimerTemp.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, ticks would keep writing to the detached label and to Global.TIMELIMIT
        // after the view is gone.
        if(countDownTimerTemp!=null){
            countDownTimerTemp.cancel();
        }
    }


    // 1: four-option page, 2: two-option page, 3: back to home, 5: test completion
    public void goToQuestion(int fragmentPageQuestion) {
        // Values outside 1, 2, 3 and 5 do nothing.
        switch (fragmentPageQuestion){
            case 1:
                FragmentFourOptionsNew fragment4OptionsNew = new FragmentFourOptionsNew();
                FragmentManager fragmentManager4OptionsNew = getFragmentManager();
                FragmentTransaction fragmentTransaction4OptionsNew = fragmentManager4OptionsNew.beginTransaction();
                // Swaps the question page in the activity's test container; the commit is applied
                // asynchronously.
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
            // Going home or to completion finishes the current activity, so Back does not return
            // to the test.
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
}
