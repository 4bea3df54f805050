/*
 * Right-hand panel for the "new" test flow that walks My_Test_Fragment_Activity_New.QUESTIONS_LIST
 * through the shared Global.QUESTION_NUMBER and Global.CURRENT_QUESTION. Previous and next choose
 * a screen from the current question's option count and route it through goToQuestion. The
 * countdown reads and writes Global.TIMELIMIT. It is cancelled in onPause and onDestroy and
 * restarted in onResume, so time spent away from the screen is not counted.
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
import nic.cgscert.cgmultimediatextbooks.taketest.My_Test_Fragment_Activity_New;
import nic.cgscert.cgmultimediatextbooks.taketest.TestCompletionActivity;

public class My_Test_Right_Controls_New_Four_Options extends Fragment {

    public CountDownTimer countDownTimerTemp;
    private TextView chronometer_countdown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_right_panel, container, false);

        // This looks up chronometer_countdown in fragment_test_right_panel, not the
        // chronometer_countdown_test id used by the other right-panel fragment.
        chronometer_countdown = (TextView) view.findViewById(R.id.chronometer_countdown);

        Button button_right_control_previous_new = (Button) view.findViewById(R.id.button_right_control_panel_previous);
        Button button_right_control_skip = (Button) view.findViewById(R.id.button_right_control_skip_panel_question);
        Button button_right_control_next_new = (Button) view.findViewById(R.id.button_right_control_panel_next);
        Button button_right_control_submit = (Button) view.findViewById(R.id.button_right_control_panel_submit);

        button_right_control_previous_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound is checked before decrementing, so the index never goes below 0 and
                // nothing needs undoing.
                if (Global.QUESTION_NUMBER > 0) {
                    Global.QUESTION_NUMBER--;
                    Global.CURRENT_QUESTION = My_Test_Fragment_Activity_New.QUESTIONS_LIST.get(Global.QUESTION_NUMBER);

                    // The '#'-separated option count chooses the target: 4 goes to case 1 and 2 to
                    // case 2. Any other count goes to case 3, which leaves the test for the home
                    // screen.
                    if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 4) {
                        goToQuestion(1);
                    } else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 2) {
                        goToQuestion(2);
                    } else {
                        goToQuestion(3);
                    }
                } else {
                    Toast.makeText(getContext(), "This is the first question", Toast.LENGTH_LONG).show();
                }
            }
        });

        button_right_control_next_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances only while the index is not the last one. With 10 questions and index
                // 9, 10 equals 10 and the toast appears instead.
                if ((My_Test_Fragment_Activity_New.QUESTIONS_LIST.size()) != Global.QUESTION_NUMBER + 1) {
                    Global.QUESTION_NUMBER++;
                    Global.CURRENT_QUESTION = My_Test_Fragment_Activity_New.QUESTIONS_LIST.get(Global.QUESTION_NUMBER);

                    if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 4) {
                        goToQuestion(1);
                    } else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 2) {
                        goToQuestion(2);
                    } else {
                        goToQuestion(3);
                    }
                } else {
                    Toast.makeText(getContext(), "This is the last question", Toast.LENGTH_LONG).show();
                }
            }
        });

        /*Submit Actual Test Button*/
        button_right_control_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits at once, with no confirmation and no explicit timer cancel. Finishing
                // the activity pauses this fragment, and onPause then cancels the timer.
                goToQuestion(4);
            }
        });


        start_count_down();

        return view;
    }

        /**
         * Replaces any running timer, so the calls from onCreateView and onResume never leave two
         * timers writing to Global.TIMELIMIT.
         */
        public void start_count_down(){
            if (countDownTimerTemp != null) {
                countDownTimerTemp.cancel();
            }

            countDownTimerTemp = new CountDownTimer(Global.TIMELIMIT, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Writing the time left back on each tick is what lets onResume continue from
                    // where onPause stopped.
                    Global.TIMELIMIT = millisUntilFinished;
                    chronometer_countdown.setText(Global.stringForTime((int) millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Expiry here only changes the label; unlike the other panel, it does not
                    // submit the test.
                    chronometer_countdown.setText("Done !!!");
                }
            };
            countDownTimerTemp.start();

        }

        /**
         * Cases 1 and 2 both replace frame_container_fragment_activity_test_new. Cases 3 and 4
         * open the home screen or TestCompletionActivity and finish the host activity, and any
         * other id does nothing.
         */
        public void goToQuestion(int eventId){
            switch (eventId) {
                case 1:
                    nic.cgscert.cgmultimediatextbooks.taketest.FragmentFourOptionsNew ffon = new nic.cgscert.cgmultimediatextbooks.taketest.FragmentFourOptionsNew();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container_fragment_activity_test_new, ffon);
                    transaction.commit();
                    break;
                case 2:
                    nic.cgscert.cgmultimediatextbooks.taketest.FragmentTwoOptionsNew fton = new nic.cgscert.cgmultimediatextbooks.taketest.FragmentTwoOptionsNew();
                    FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                    transaction1.replace(R.id.frame_container_fragment_activity_test_new, fton);
                    transaction1.commit();
                    break;

                case 3:
                startActivity(new Intent(getContext(), HomeFragmentActivity.class));
                getActivity().finish();
                break;

                case 4:
                startActivity(new Intent(getContext(), TestCompletionActivity.class));
                getActivity().finish();
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimerTemp != null) {
            countDownTimerTemp.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimerTemp != null) {
            // Pausing stops the countdown; the remaining time is already saved in Global.TIMELIMIT
            // by the last tick.
            countDownTimerTemp.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from the saved Global.TIMELIMIT. On first display this follows the start in
        // onCreateView, which start_count_down cancels first.
        start_count_down();
    }

}
