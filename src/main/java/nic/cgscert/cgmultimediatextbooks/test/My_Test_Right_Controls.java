/*
 * Runs the right-hand control panel of a timed test: a countdown, previous and next buttons, an
 * explanation button and a submit button. Each button works on static state shared with the rest
 * of the app, namely Global.QUESTION_NUMBER, Global.CURRENT_QUESTION, Global.TIMELIMIT and
 * TestStart.QUESTIONS_LIST. Previous and next move the shared index, load that question and swap a
 * fragment into frame_container_final, picked by question type and option count. The timer writes
 * the time left back into Global.TIMELIMIT on every tick. Both a confirmed submit and the timer
 * running out lead to goToQuestion(5), which opens the completion screen and finishes the host
 * activity.
 */
package nic.cgscert.cgmultimediatextbooks.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import nic.cgscert.cgmultimediatextbooks.taketest.TestCompletionActivity;

public class My_Test_Right_Controls extends Fragment {
    /**
     * Holds the single running countdown; start_count_down cancels any old one before replacing
     * it, and the submit and teardown paths cancel it.
     */
    public CountDownTimer countDownTimerTemp;
    /**
     * Text View.
     */
    public TextView chronometer_countdown;
    /**
     * Context.
     */
    FragmentActivity myContext;
    /**
     * Buttons.
     */
    public Button button_right_control_next;
    public Button button_right_control_previous;
    public Button button_right_control_panel_submit;
    public Button button_right_control_explain;
    /**
     * Static copy of the time left, set on each tick, so it stays readable after this fragment is
     * gone.
     */
    public static long milliLeft;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the shared right-panel layout, wires the four buttons, then starts the
        // countdown last so its ticks can write to chronometer_countdown, which is already bound
        // by then.
        View view = inflater.inflate(R.layout.fragment_test_right_panel, container, false);

        chronometer_countdown = (TextView) view.findViewById(R.id.chronometer_countdown_test);

        button_right_control_next = (Button) view.findViewById(R.id.button_right_control_panel_next);
        button_right_control_previous = (Button) view.findViewById(R.id.button_right_control_panel_previous);

        button_right_control_explain = (Button) view.findViewById(R.id.button_right_control_explain_panel_question);
        button_right_control_panel_submit = (Button) view.findViewById(R.id.button_right_control_panel_submit);

        button_right_control_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the explanation of the question held in Global.CURRENT_QUESTION; when it is
                // null, a fixed explanation_message string is shown in its place.
                if (Global.CURRENT_QUESTION.getQuestion_Explanation() != null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                    // The dialog can't be dismissed by tapping outside it, so the user has to
                    // press OK.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setMessage(Global.CURRENT_QUESTION.getQuestion_Explanation());

                    alertDialogBuilder.setPositiveButton(getContext().getResources().getString(R.string.message_OK), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    });
                    alertDialogBuilder.show();
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setMessage(getContext().getResources().getString(R.string.explanation_message));

                    alertDialogBuilder.setPositiveButton(getContext().getResources().getString(R.string.message_OK), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    });
                    alertDialogBuilder.show();
                }
            }
        });

        button_right_control_panel_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setIcon(R.drawable.vd_alert_orange_icon);
                alertDialogBuilder.setTitle(getContext().getResources().getString(R.string.alert));

                // The summary is worked out from shared state: with 20 questions in
                // TestStart.QUESTIONS_LIST and 12 entries in Global.TESTRESULTHASHMAP, it shows
                // 20, 12 and 8 remaining.
                alertDialogBuilder.setMessage(
                        getContext().getResources().getString(R.string.total_question_no) + ": " + TestStart.QUESTIONS_LIST.size() + "\n" +
                                getContext().getResources().getString(R.string.attempted_question_no) + ": " + Global.TESTRESULTHASHMAP.size() + "\n" +
                                getContext().getResources().getString(R.string.remaining_question_no) + ": " + (TestStart.QUESTIONS_LIST.size() - Global.TESTRESULTHASHMAP.size()) + "\n" +
                                getContext().getResources().getString(R.string.submit_test_alert));

                alertDialogBuilder.setPositiveButton(getContext().getResources().getString(R.string.exit_message_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The timer is cancelled before leaving; otherwise it would keep ticking,
                        // and its onFinish would call goToQuestion(5) a second time.
                        countDownTimerTemp.cancel();
                        goToQuestion(5);
                    }
                });

                alertDialogBuilder.setNegativeButton(getContext().getResources().getString(R.string.exit_message_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
                alertDialogBuilder.show();
            }
        });

        button_right_control_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.QUESTION_NUMBER++;
                if ((TestStart.QUESTIONS_LIST.size()) >= Global.QUESTION_NUMBER + 1) {
                    Global.CURRENT_QUESTION = TestStart.QUESTIONS_LIST.get(Global.QUESTION_NUMBER);
                    // Type "0" routes to the image fragments and type "1" to the text ones. Within
                    // each type, the option string split on '#' picks the layout: "a#b#c#d" gives
                    // 4 and "a#b" gives 2. Any other count replaces nothing.
                    if (isQuestionType(Global.CURRENT_QUESTION.getQuestion_Type(), 0)) {
                        if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 4) {
                            Fragment fragment = new FragmentFourOptionsImage();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            Bundle bundle = new Bundle();
                            // The new fragment gets the question text, the raw '#'-joined option
                            // string and the correct answer through its argument bundle.
                            bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                            bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                            bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                            fragment.setArguments(bundle);
                            transaction.replace(R.id.frame_container_final, fragment);
                            transaction.commit();
                        } else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 2) {
                            Fragment fragment = new FragmentTwoOptionsImage();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            Bundle bundle = new Bundle();
                            bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                            bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                            bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                            fragment.setArguments(bundle);
                            transaction.replace(R.id.frame_container_final, fragment);
                            transaction.commit();
                        }
                    } else if (isQuestionType(Global.CURRENT_QUESTION.getQuestion_Type(), 1)) {
                        if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 4) {
                            Fragment fragment = new FragmentFourOptions();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            Bundle bundle = new Bundle();
                            bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                            bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                            bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                            fragment.setArguments(bundle);
                            transaction.replace(R.id.frame_container_final, fragment);
                            transaction.commit();
                        } else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 2) {
                            Fragment fragment = new FragmentTwoOptions();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            Bundle bundle = new Bundle();
                            bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                            bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                            bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                            fragment.setArguments(bundle);
                            transaction.replace(R.id.frame_container_final, fragment);
                            transaction.commit();
                        }
                    } else if (Global.CURRENT_QUESTION.getQuestion_Type().equals("V") || Global.CURRENT_QUESTION.getQuestion_Type().equals("A")) {
                    } else {
                        // Any other type opens HomeFragmentActivity without finishing the current
                        // activity.
                        Intent intentHome = new Intent(getContext(), HomeFragmentActivity.class);
                        getContext().startActivity(intentHome);
                    }
                } else {
                    // Undoes the increment so the index stays on the last valid question.
                    Global.QUESTION_NUMBER--;
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.last_question), Toast.LENGTH_LONG).show();
                }
            }
        });

        button_right_control_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.QUESTION_NUMBER--;
                if ((Global.QUESTION_NUMBER >= 0) && TestStart.QUESTIONS_LIST.size() >= Global.QUESTION_NUMBER + 1) {
                    Global.CURRENT_QUESTION = TestStart.QUESTIONS_LIST.get(Global.QUESTION_NUMBER);
                    if (isQuestionType(Global.CURRENT_QUESTION.getQuestion_Type(), 0)) {
                        if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 4) {
                            Fragment fragment = new FragmentFourOptionsImage();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            Bundle bundle = new Bundle();
                            bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                            bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                            bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                            fragment.setArguments(bundle);
                            transaction.replace(R.id.frame_container_final, fragment);
                            transaction.commit();
                        } else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 2) {
                            Fragment fragment = new FragmentTwoOptionsImage();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            Bundle bundle = new Bundle();
                            bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                            bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                            bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                            fragment.setArguments(bundle);
                            transaction.replace(R.id.frame_container_final, fragment);
                            transaction.commit();
                        }
                    } else if (isQuestionType(Global.CURRENT_QUESTION.getQuestion_Type(), 1)) {
                        if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 4) {
                            Fragment fragment = new FragmentFourOptions();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            Bundle bundle = new Bundle();
                            bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                            bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                            bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                            fragment.setArguments(bundle);
                            transaction.replace(R.id.frame_container_final, fragment);
                            transaction.commit();
                        } else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 2) {
                            Fragment fragment = new FragmentTwoOptions();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            Bundle bundle = new Bundle();
                            bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                            bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                            bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                            fragment.setArguments(bundle);
                            transaction.replace(R.id.frame_container_final, fragment);
                            transaction.commit();
                        }
                    } else if (Global.CURRENT_QUESTION.getQuestion_Type().equals("V") || Global.CURRENT_QUESTION.getQuestion_Type().equals("A")) {
                    } else {
                        Intent intentHome = new Intent(getContext(), HomeFragmentActivity.class);
                        getContext().startActivity(intentHome);
                    }
                } else {
                    Global.QUESTION_NUMBER++;
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.first_question), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Each view creation restarts the countdown from whatever Global.TIMELIMIT holds right
        // now, so a recreated view continues the remaining time.
        start_count_down();

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        // Keeps the host as a FragmentActivity for goToQuestion(5); a host of any other type makes
        // this cast throw.
        myContext = (FragmentActivity) activity;
        // The locale is applied while attaching, before any view of this fragment is inflated.
        Global.setLocale(getContext());
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        // Stops the timer when the view goes away, so no tick writes to a TextView that no longer
        // exists and onFinish can't fire for a dead view.
        if (countDownTimerTemp != null) {
            countDownTimerTemp.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Parses the type string as an int and compares it. Non-numeric types such as "V" throw
     * NumberFormatException, which is caught and reported as false, so they drop through to the
     * later branches.
     */
    private static boolean isQuestionType(String type, int value) {
        try {
            return Integer.parseInt(type) == value;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Builds a timer from Global.TIMELIMIT with one-second ticks. Each tick stores the time left
     * back into Global.TIMELIMIT, so a later call resumes rather than restarting: starting at
     * 600000 ms, after 30 ticks the next start begins near 570000 ms.
     */
    public void start_count_down() {
        if (countDownTimerTemp != null) {
            countDownTimerTemp.cancel();
        }

        countDownTimerTemp = new CountDownTimer(Global.TIMELIMIT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Global.TIMELIMIT = millisUntilFinished;
                milliLeft = millisUntilFinished;
                // The long is narrowed to int for Global.stringForTime; that is exact for any
                // limit under about 24 days.
                chronometer_countdown.setText(Global.stringForTime((int) millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Running out of time submits the test through the same path as a confirmed
                // submit.
                goToQuestion(5);
            }
        }.start();
    }

    /**
     * Maps an event id to a screen change. Ids 1 and 2 swap in the taketest four- and two-option
     * fragments, id 3 returns home and id 5 opens TestCompletionActivity; ids 3 and 5 both finish
     * the host activity. Any other id does nothing.
     */
    public void goToQuestion(int eventId) {
        switch (eventId) {
            case 1:
                nic.cgscert.cgmultimediatextbooks.taketest.FragmentFourOptionsNew ffon = new nic.cgscert.cgmultimediatextbooks.taketest.FragmentFourOptionsNew();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container_final, ffon);
                transaction.commit();
                break;
            case 2:
                nic.cgscert.cgmultimediatextbooks.taketest.FragmentTwoOptionsNew fton = new nic.cgscert.cgmultimediatextbooks.taketest.FragmentTwoOptionsNew();
                FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                // This case targets frame_container, while case 1 and the button handlers use
                // frame_container_final.
                transaction1.replace(R.id.frame_container, fton);
                transaction1.commit();
                break;

            case 3:
                startActivity(new Intent(getContext(), HomeFragmentActivity.class));
                getActivity().finish();
                break;

            case 5:
                try {
                    // Uses myContext, set in onAttach, to start the activity. Any exception from
                    // starting it or finishing the host is swallowed, so the call then has no
                    // visible effect.
                    startActivity(new Intent(myContext, TestCompletionActivity.class));
                    getActivity().finish();
                } catch (Exception e) {
                }
                break;


        }
    }
}
