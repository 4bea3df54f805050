/*
 * A test's side control panel: it runs a countdown and lets the user step back and forth through
 * My_Test_Fragment_Activity_New.QUESTIONS_LIST or submit. Previous and next move the shared index
 * Global.QUESTION_NUMBER, set Global.CURRENT_QUESTION and pick a screen by how many '#'-separated
 * options the question has; goToQuestion then either swaps the fragment in the host container or
 * starts another activity. The timer reads and writes Global.TIMELIMIT on every tick, so a timer
 * started later resumes from the time left rather than the full limit.
 */
package nic.cgscert.cgmultimediatextbooks.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.taketest.FragmentFourOptionsNew;
import nic.cgscert.cgmultimediatextbooks.taketest.FragmentTwoOptionsNew;
import nic.cgscert.cgmultimediatextbooks.taketest.My_Test_Fragment_Activity_New;
import nic.cgscert.cgmultimediatextbooks.taketest.TestCompletionActivity;

public class My_Test_Right_Controls_New_Two_Options extends Fragment {

    /**
     * Assigned in onCreateView before start_count_down runs, because every timer tick writes to
     * it.
     */
    private TextView chronometer_countdown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rightView = inflater.inflate(R.layout.fragment_test_right_panel, container, false);

        chronometer_countdown = (TextView) rightView.findViewById(R.id.chronometer_countdown);
        Button previous_btn = (Button) rightView.findViewById(R.id.button_right_control_panel_previous);
        Button skip_btn = (Button) rightView.findViewById(R.id.button_right_control_skip_panel_question);
        Button next_btn = (Button) rightView.findViewById(R.id.button_right_control_panel_next);
        Button submit_btn = (Button) rightView.findViewById(R.id.button_right_control_panel_submit);

        previous_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the first question; stepping below it would make get(-1) throw.
                if (Global.QUESTION_NUMBER>0){
                    Global.QUESTION_NUMBER = Global.QUESTION_NUMBER-1;
                    Global.CURRENT_QUESTION = My_Test_Fragment_Activity_New.QUESTIONS_LIST.get(Global.QUESTION_NUMBER);

                    // The option count picks the screen: "a#b#c#d" gives 4 parts and case 1,
                    // "yes#no" gives 2 and case 2, and any other count reaches case 3, which
                    // leaves the test for the home activity. String.split drops trailing empty
                    // parts, so "a#b#" also counts as 2.
                    if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==4){
                        goToQuestion(1);
                    }else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==2){
                        goToQuestion(2);
                    }else {
                        goToQuestion(3);
                    }

                }else {
                    Toast.makeText(getContext(),"This is the first question",Toast.LENGTH_LONG).show();
                }
            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last valid index is size-1: with 10 questions and QUESTION_NUMBER 9, 10
                // equals 10, so the toast is shown instead of advancing.
                if (My_Test_Fragment_Activity_New.QUESTIONS_LIST.size()!=Global.QUESTION_NUMBER+1){
                    Global.QUESTION_NUMBER = Global.QUESTION_NUMBER+1;
                    Global.CURRENT_QUESTION = My_Test_Fragment_Activity_New.QUESTIONS_LIST.get(Global.QUESTION_NUMBER);

                    if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==4){
                        goToQuestion(1);
                    }else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==2){
                        goToQuestion(2);
                    }else {
                        goToQuestion(3);
                    }

                }else {
                    Toast.makeText(getContext(),"This is the last question",Toast.LENGTH_LONG).show();
                }
            }
        });
        // call activity completion layout
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit goes to the completion screen at any point, whatever the current
                // question.
                goToQuestion(4);
            }
        });

        start_count_down();
        return rightView;
    }

    /**
     * Kept so a restart or onDestroyView can cancel the timer that is running.
     */
    public CountDownTimer countDownTimerTemp;

    public void start_count_down(){

        // Cancelling first stops two timers from both ticking and writing Global.TIMELIMIT.
        if(countDownTimerTemp!=null){countDownTimerTemp.cancel();}

        // Counts down from whatever Global.TIMELIMIT holds, in 1000 ms steps: with 90000 left,
        // ticks arrive about once a second with roughly 89000, 88000 and so on, each stored back
        // as the new remaining time.
        countDownTimerTemp = new CountDownTimer(Global.TIMELIMIT,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Global.TIMELIMIT = millisUntilFinished;
                chronometer_countdown.setText(Global.stringForTime((int) millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // On expiry only the label changes; no navigation happens here.
                chronometer_countdown.setText("Done !!!");
            }
        }.start();

    }

    @Override
    public void onDestroyView() {
        // The timer belongs to this view; a recreated view starts a new one.
        if(countDownTimerTemp!=null){countDownTimerTemp.cancel();}
        super.onDestroyView();
    }

    /**
     * Case 1 shows the four-option fragment, case 2 the two-option fragment, case 3 opens the home
     * activity and case 4 the completion activity, both finishing the host; any other number does
     * nothing. The new fragments get no arguments.
     */
    public void goToQuestion(int number){

        switch (number){
            case 1:{
                FragmentFourOptionsNew questions_options_four = new FragmentFourOptionsNew();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container_fragment_activity_test_new,questions_options_four);
                fragmentTransaction.commit();
                break;
            }
            case 2:{
                FragmentTwoOptionsNew questions_options_two = new FragmentTwoOptionsNew();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container_fragment_activity_test_new,questions_options_two);
                fragmentTransaction.commit();
                break;
            }
            case 3:{
                Intent next_intent = new Intent(getContext(),HomeFragmentActivity.class);
                startActivity(next_intent);
                // Finishing the host means back from the next screen does not return to the test.
                getActivity().finish();
                break;
            }
            case 4:{
                Intent next_intent = new Intent(getContext(),TestCompletionActivity.class);
                startActivity(next_intent);
                getActivity().finish();
                break;
            }
        }
    }

}
