/*
 * Starts a test screen. It keeps the screen on, prepares a TestControllerView overlay, draws a
 * random subset of the questions in the static QUESTIONS_LIST and makes the first one current. It
 * then picks a question fragment by question type and option count, passing the description,
 * options and correct answer as arguments. Back asks for confirmation before leaving for
 * New_Test_Layout_Activity, and the locale is set again on start, restart and resume.
 */
package nic.cgscert.cgmultimediatextbooks.test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Random;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.taketest.New_Test_Layout_Activity;

public class TestStart extends FragmentActivity {

    /**
     * Static and shared: it must be filled before onCreate runs, which then replaces it with the
     * drawn subset.
     */
    public  static ArrayList<QuestionsTable>QUESTIONS_LIST = new ArrayList<>();
    private TestControllerView testControllerView;
    private AppDatabaseController appDatabaseController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_my_test_landscape);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        appDatabaseController = AppDatabaseController.getAppDatabase(getApplicationContext());
        testControllerView = new TestControllerView(TestStart.this);
        // Anchoring only inflates the overlay; it is attached to ll_ll when show() is called.
        testControllerView.setAnchorView((LinearLayout) findViewById(R.id.ll_ll));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Draws Global.QUESTIONS_USER_COUNT questions: with 5 in the pool and a count of 3, the
        // new list has 3 and the old list object is left with 2. A count larger than the pool
        // makes nextInt(0) throw IllegalArgumentException once the pool is empty.
        QUESTIONS_LIST = givenList_whenNumberElementsChosen_shouldReturnRandomElementsNoRepeat(QUESTIONS_LIST,Global.QUESTIONS_USER_COUNT);
        if (QUESTIONS_LIST.size()>0){
            Global.QUESTION_NUMBER = 0;
            // With QUESTION_NUMBER just set to 0 and a non-empty list, this check always passes.
            if (QUESTIONS_LIST.size()>= Global.QUESTION_NUMBER){

                Global.CURRENT_QUESTION = QUESTIONS_LIST.get(Global.QUESTION_NUMBER);
                // Types "V" and "A" get no fragment here. Any other type is parsed as an int, and
                // a non-numeric one throws NumberFormatException. Type 0 uses the ...Image
                // fragments, type 1 the plain ones, and any other number opens the home activity.
                if (Global.CURRENT_QUESTION.getQuestion_Type().equals("V") || Global.CURRENT_QUESTION.getQuestion_Type().equals("A")){

                }else if (Integer.parseInt(Global.CURRENT_QUESTION.getQuestion_Type())==0){
                    // Four options select the four-option fragment and two select the two-option
                    // one; any other count commits no fragment, leaving the container as laid out.
                    if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==4){
                        Fragment fragment_0 = new FragmentFourOptionsImage();
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                        // The whole '#'-joined options string is passed, not the split parts.
                        bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                        bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                        fragment_0.setArguments(bundle);
                        fragmentTransaction.replace(R.id.frame_container_final, fragment_0);
                        fragmentTransaction.commit();
                    }else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==2){
                        Fragment fragment_0 = new FragmentTwoOptionsImage();
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                        bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                        bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                        fragment_0.setArguments(bundle);
                        fragmentTransaction.replace(R.id.frame_container_final, fragment_0);
                        fragmentTransaction.commit();
                    }
                }else if(Integer.parseInt(Global.CURRENT_QUESTION.getQuestion_Type())==1){
                    if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==4){
                        Fragment fragment_0 = new FragmentFourOptions();
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                        bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                        bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                        fragment_0.setArguments(bundle);
                        fragmentTransaction.replace(R.id.frame_container_final, fragment_0);
                        fragmentTransaction.commit();
                    }else if (Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==2){
                        Fragment fragment_0 = new FragmentTwoOptions();
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("Question", Global.CURRENT_QUESTION.getQuestion_Description());
                        bundle.putString("Options", Global.CURRENT_QUESTION.getQuestion_Options());
                        bundle.putString("Correct_Answer", Global.CURRENT_QUESTION.getQuestion_Correct_Answer());
                        fragment_0.setArguments(bundle);
                        fragmentTransaction.replace(R.id.frame_container_final, fragment_0);
                        fragmentTransaction.commit();
                    }
                }else {
                    // This activity is not finished, so it stays beneath the home activity.
                    Intent intent = new Intent(TestStart.this,HomeFragmentActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Picks totalItems questions without reusing a position by removing each pick from the input
     * list, which changes the caller's list. With [q1..q5] and 2, nextInt(5)=3 takes q4 and leaves
     * four items, then nextInt(4) picks from those. A count of 0 returns an empty list, and an
     * object stored twice in the input can still appear twice.
     */
    public ArrayList<QuestionsTable> givenList_whenNumberElementsChosen_shouldReturnRandomElementsNoRepeat(ArrayList<QuestionsTable> list, int totalItems){
        Random rand = new Random();
        ArrayList<QuestionsTable> newList = new ArrayList<>();

        for (int i = 0; i < totalItems; i++) {
            int randomIndex = rand.nextInt(list.size());
            newList.add(list.get(randomIndex));
            list.remove(randomIndex);
        }
        return newList;
    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be cancelled, so only its buttons close it. Yes opens
        // New_Test_Layout_Activity and finishes this one; cancel just dismisses.
        // super.onBackPressed is never called, so back alone never leaves the test.
        AlertDialog.Builder obj = new AlertDialog.Builder(this);
        obj.setCancelable(false);
        obj.setIcon(R.drawable.vd_alert_orange_icon);
        obj.setTitle(getApplicationContext().getResources().getString(R.string.information));
        obj.setMessage(getApplicationContext().getResources().getString(R.string.exit_test_alert));
        obj.setPositiveButton(getApplicationContext().getResources().getString(R.string.exit_message_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

                Intent app;
                app = new Intent(TestStart.this, New_Test_Layout_Activity.class);
                startActivity(app);
                TestStart.this.finish();
            }
        });
        obj.setNegativeButton(getApplicationContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        obj.show();
    }

    @Override

    protected void onStart() {
        super.onStart();
        Global.setLocale(TestStart.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(TestStart.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(TestStart.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
