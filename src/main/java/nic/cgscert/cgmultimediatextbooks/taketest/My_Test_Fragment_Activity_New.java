/*
 * Runs a test session. A background task draws Global.QUESTIONS_USER_COUNT random questions,
 * without repeats, from the static QUESTIONS_LIST, then shows the first one. It places a
 * four-option or two-option fragment in the container, chosen by how many '#'-separated options
 * the question has. Two static controller views, one for each option count, are built before the
 * draw and anchored afterwards. They call back through goToNextQuestion or goToNextQuestionForTwo,
 * where 1 and 2 swap the fragment, 3 goes home and 5 opens TestCompletionActivity.
 * Global.QUESTION_NUMBER and Global.CURRENT_QUESTION are the state shared with the fragments.
 */
package nic.cgscert.cgmultimediatextbooks.taketest;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

/**
 * Implements both controllers' callback interfaces, so either controller can drive fragment
 * changes. The two callbacks route the codes the same way.
 */
public class My_Test_Fragment_Activity_New extends FragmentActivity implements TestControllerViewGeneric.QuestionController, TestControllerViewGenericTwoOptions.QuestionControllerForTwo {

    /**
     * Static, so the nested setup task can create and anchor the controllers. onDestroy sets both
     * to null.
     */
    public static TestControllerViewGeneric testControllerViewGeneric;
    public static TestControllerViewGenericTwoOptions testControllerViewGenericTwoOptions;
    /**
     * Holds the pool of questions before setup and only the drawn questions after it. The draw
     * removes picked items from the pool, then this field is pointed at the new list.
     */
    public static ArrayList<QuestionsTable> QUESTIONS_LIST = new ArrayList<>();

    // Counts touches; a delayed hide only applies if no later touch has happened.
    private int touchCount;

    /**
     * Static nested task that reaches the activity only through a WeakReference. It implements the
     * callback interfaces itself, so onPostExecute can route the first question without going
     * through the activity.
     */
    private static class setupClassMyTestFragmentActivityNew extends AsyncTask<Void, Void, String> implements TestControllerViewGeneric.QuestionController, TestControllerViewGenericTwoOptions.QuestionControllerForTwo {

        private ProgressDialog progressDialog;
        private WeakReference<My_Test_Fragment_Activity_New> activityReference;

        public setupClassMyTestFragmentActivityNew(My_Test_Fragment_Activity_New activity) {
            activityReference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be dismissed by back or an outside touch, so the screen stays
            // blocked until onPostExecute has chosen a question.
            this.progressDialog = new ProgressDialog(activityReference.get());
            progressDialog.setMessage("Please Wait ...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The activity, not this task, is registered as the player. Later navigation from the
            // controllers therefore goes through the activity's own callbacks.
            testControllerViewGeneric = new TestControllerViewGeneric(activityReference.get());
            testControllerViewGeneric.setQuestionPlayer(activityReference.get());

            testControllerViewGenericTwoOptions = new TestControllerViewGenericTwoOptions(activityReference.get());
            testControllerViewGenericTwoOptions.setQuestionPlayer(activityReference.get());

            // Question index reset before setup. onCreate and onPostExecute also reset it.
            Global.QUESTION_NUMBER = 0;

        }

        /**
         * Runs off the UI thread and replaces the static QUESTIONS_LIST. Its null result is
         * ignored by onPostExecute.
         */
        @Override
        protected String doInBackground(Void... voids) {

            /**
             * GETTING THE RANDOM QUESTIONS BASED ON USER SELECTION
             */
            QUESTIONS_LIST = givenList_whenNumberElementsChosen_shouldReturnRandomElementsNoRepeat(QUESTIONS_LIST, Global.QUESTIONS_USER_COUNT);

            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);

            // An empty draw leaves nothing to ask, so the test goes straight to
            // TestCompletionActivity.
            if (QUESTIONS_LIST.size() > 0) {
                Global.QUESTION_NUMBER = 0;
                Global.CURRENT_QUESTION = QUESTIONS_LIST.get(Global.QUESTION_NUMBER);

                // The option count picks the layout. "yes#no" splits into 2 parts and selects the
                // two-option fragment, "a#b#c#d" selects four, and any other count, such as 3,
                // sends the user home.
                if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 4) {
                    goToNextQuestion(1);
                } else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 2) {
                    goToNextQuestion(2);
                } else {
                    goToNextQuestion(3);
                }
            } else {
                activityReference.get().startActivity(new Intent(activityReference.get(), TestCompletionActivity.class));
                activityReference.get().finish();
            }

            // Both controllers are anchored to the same container after routing, whichever
            // fragment was chosen.
            testControllerViewGeneric.setAnchorView((LinearLayout) activityReference.get().findViewById(R.id.ll_generic_layout));
            testControllerViewGenericTwoOptions.setAnchorView((LinearLayout) activityReference.get().findViewById(R.id.ll_generic_layout));

            // Dismissed last, so input stays blocked until the fragment and the anchors are in
            // place.
            progressDialog.dismiss();

        }

        /**
         * The two-option controller's interface method. It uses the same codes as goToNextQuestion
         * below.
         */
        @Override
        public void goToNextQuestionForTwo(int value) {

            if (value == 1) {

                FragmentFourOptionsNew fragmentFourOptions = new FragmentFourOptionsNew();

                FragmentTransaction fragmentTransaction = activityReference.get().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container_fragment_activity_test_new, fragmentFourOptions);
                fragmentTransaction.commit();

            } else if (value == 2) {

                FragmentTwoOptionsNew fragmentTwoOptions = new FragmentTwoOptionsNew();

                FragmentTransaction fragmentTransaction = activityReference.get().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container_fragment_activity_test_new, fragmentTwoOptions);
                fragmentTransaction.commit();

            } else if (value == 3) {
                activityReference.get().startActivity(new Intent(activityReference.get(), HomeFragmentActivity.class));
                activityReference.get().finish();
            } else if (value == 5) {
                activityReference.get().startActivity(new Intent(activityReference.get(), TestCompletionActivity.class));
                activityReference.get().finish();
            }
        }

        /**
         * Codes: 1 shows the four-option fragment, 2 the two-option fragment, 3 the home screen
         * and 5 TestCompletionActivity. Any other value does nothing. replace() removes the
         * previous fragment, so each call rebuilds the screen from Global.CURRENT_QUESTION.
         */
        @Override
        public void goToNextQuestion(int value) {

            if (value == 1) {

                FragmentFourOptionsNew fragmentFourOptions = new FragmentFourOptionsNew();

                FragmentTransaction fragmentTransaction = activityReference.get().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container_fragment_activity_test_new, fragmentFourOptions);
                fragmentTransaction.commit();

            } else if (value == 2) {

                FragmentTwoOptionsNew fragmentTwoOptions = new FragmentTwoOptionsNew();

                FragmentTransaction fragmentTransaction = activityReference.get().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container_fragment_activity_test_new, fragmentTwoOptions);
                fragmentTransaction.commit();

            } else if (value == 3) {
                activityReference.get().startActivity(new Intent(activityReference.get(), HomeFragmentActivity.class));
                activityReference.get().finish();
            } else if (value == 5) {
                activityReference.get().startActivity(new Intent(activityReference.get(), TestCompletionActivity.class));
                activityReference.get().finish();
            }

        }

        /**
         * Picks number_of_questions items without repeats by removing each chosen index from the
         * input list, so the caller's list shrinks by that many. Example: from [A,B,C,D] with a
         * count of 2, nextInt(4)=1 takes B and leaves [A,C,D], then nextInt(3)=2 takes D. A count
         * of 0 returns an empty list. A count larger than the list size ends with nextInt(0),
         * which throws IllegalArgumentException.
         */
        public ArrayList<QuestionsTable> givenList_whenNumberElementsChosen_shouldReturnRandomElementsNoRepeat(ArrayList<QuestionsTable> questionsTables, int number_of_questions) {
            Random random = new Random();

            ArrayList<QuestionsTable> randomQuestions = new ArrayList<>();
            for (int i = 0; i < number_of_questions; i++) {
                int randomIndex = random.nextInt(questionsTables.size());
                randomQuestions.add(questionsTables.get(randomIndex));
                questionsTables.remove(randomIndex);
            }
            return randomQuestions;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_my_test_new_landscape);
        // Runs on every creation, including recreation after a configuration change, so each new
        // instance starts at the first question.
        Global.QUESTION_NUMBER = 0;

        // Keeps the display on while this window is visible, so a long test is not cut off by the
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Setup is asynchronous. No question fragment appears until the task's onPostExecute runs.
        setupClassMyTestFragmentActivityNew setupObject = new setupClassMyTestFragmentActivityNew(My_Test_Fragment_Activity_New.this);
        setupObject.execute();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A touch shows the controller that matches the current option count, then a new thread
        // hides it 5000 ms later unless a newer touch has happened. Every touch starts its own thread.
        final int touchId = ++touchCount;
        if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 4) {
            testControllerViewGeneric.show();

            new Thread() {
                public void run() {

                    try {
                        // The wait runs on the worker thread, and the hide is posted back with
                        // runOnUiThread because views may only change on the UI thread. Placing it
                        // in finally means the hide is still posted if the sleep is interrupted.
                        sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The id check skips this hide when a later touch has shown the
                                // controller again, so the 5000 ms window restarts from the last
                                // touch.
                                if (touchId == touchCount) testControllerViewGeneric.hide();
                            }
                        });
                    }

                }
            }.start();
        } else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length == 2) {
            testControllerViewGenericTwoOptions.show();

            new Thread() {
                public void run() {

                    try {
                        sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (touchId == touchCount) testControllerViewGenericTwoOptions.hide();
                            }
                        });
                    }

                }
            }.start();
        } else {
            // With neither 4 nor 2 options, no controller fits, so the test is left for the home
            // screen.
            startActivity(new Intent(My_Test_Fragment_Activity_New.this, HomeFragmentActivity.class));
            finish();
        }

        // Returning false reports the touch as not consumed.
        return false;
    }

    @Override
    public void goToNextQuestion(int value) {

        if (value == 1) {

            FragmentFourOptionsNew fragmentFourOptions = new FragmentFourOptionsNew();

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container_fragment_activity_test_new, fragmentFourOptions);
            fragmentTransaction.commit();

        } else if (value == 2) {

            FragmentTwoOptionsNew fragmentTwoOptions = new FragmentTwoOptionsNew();

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container_fragment_activity_test_new, fragmentTwoOptions);
            fragmentTransaction.commit();

        } else if (value == 3) {
            startActivity(new Intent(My_Test_Fragment_Activity_New.this, HomeFragmentActivity.class));
            finish();
        } else if (value == 5) {
            startActivity(new Intent(My_Test_Fragment_Activity_New.this, TestCompletionActivity.class));
            finish();
        }
    }

    @Override
    public void goToNextQuestionForTwo(int value) {

        if (value == 1) {

            FragmentFourOptionsNew fragmentFourOptions = new FragmentFourOptionsNew();

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container_fragment_activity_test_new, fragmentFourOptions);
            fragmentTransaction.commit();

        } else if (value == 2) {

            FragmentTwoOptionsNew fragmentTwoOptions = new FragmentTwoOptionsNew();

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container_fragment_activity_test_new, fragmentTwoOptions);
            fragmentTransaction.commit();

        } else if (value == 3) {
            startActivity(new Intent(My_Test_Fragment_Activity_New.this, HomeFragmentActivity.class));
            finish();
        } else if (value == 5) {
            startActivity(new Intent(My_Test_Fragment_Activity_New.this, TestCompletionActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bumping the counter makes every pending hide's id check fail, so none of those hides
        // reaches the controllers that are set to null below.
        touchCount++;
        // Clearing the static controllers stops them from outliving this activity in static
        // fields.
        testControllerViewGeneric = null;
        testControllerViewGenericTwoOptions = null;
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the test directly; it asks for confirmation first. Yes opens
        // New_Test_Layout_Activity and finishes this activity, while Cancel only closes the
        // dialog. setCancelable(false) stops back or an outside touch from closing it.
        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(My_Test_Fragment_Activity_New.this);
        alertDialog1.setCancelable(false);
        alertDialog1.setIcon(R.drawable.vd_alert_orange_icon);
        alertDialog1.setTitle(getApplicationContext().getResources().getString(R.string.information));
        alertDialog1.setMessage(getApplicationContext().getResources().getString(R.string.exit_test_alert));
        alertDialog1.setPositiveButton(getApplicationContext().getResources().getString(R.string.exit_message_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(My_Test_Fragment_Activity_New.this, New_Test_Layout_Activity.class));
                finish();
            }
        });
        alertDialog1.setNegativeButton(getApplicationContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog1.show();
    }

    /**
     * Global.setLocale is called at start, resume and restart, so every return to the foreground
     * applies it to this activity again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Global.setLocale(My_Test_Fragment_Activity_New.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(My_Test_Fragment_Activity_New.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(My_Test_Fragment_Activity_New.this);
    }

}
