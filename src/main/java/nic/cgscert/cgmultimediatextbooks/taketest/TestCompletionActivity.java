package nic.cgscert.cgmultimediatextbooks.taketest;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

/**
 * Opened, with no extras, when a test is submitted or its time runs out. It stores the answers of
 * Global.TESTRESULTHASHMAP as TestQuestionSet rows of the test Global.CURRENT_TEST_ID (upload
 * status "N", so the sync sends them with the test's history row), writes the number of "R"
 * answers into that TestHistory row, empties the map and shows the result. The home button and
 * Back open HomeFragmentActivity on a cleared back stack.
 */
public class TestCompletionActivity extends AppCompatActivity {

    /**
     * Key under which the test id is kept across recreation, since Global.CURRENT_TEST_ID does
     * not survive the process.
     */
    private static final String TEST_ID = "Test_Id";

    private AppDatabaseController appDatabaseController;
    private long test_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.setLocale(TestCompletionActivity.this);
        setContentView(R.layout.activity_test_completion);
        appDatabaseController = AppDatabaseController.getAppDatabase(this);

        // After a recreation the test id comes from the saved state, since Global.CURRENT_TEST_ID
        // does not survive the process. The map is empty by then, so nothing is stored twice.
        test_id = savedInstanceState == null ? Global.CURRENT_TEST_ID : savedInstanceState.getLong(TEST_ID, Global.CURRENT_TEST_ID);
        storeTestResult();

        showTestResult();

        Button button_test_completion_home = (Button) findViewById(R.id.button_test_completion_home);
        button_test_completion_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
    }

    /**
     * Stores every answer of the test and its score. Each entry gets the active profile's id and
     * upload status "N"; its test id is kept, or set to the current test when it has none. The
     * score, written into the TestHistory row, is the number of the test's "R" answers.
     */
    private void storeTestResult() {
        // HomeFragmentActivity loads the active profile; it is read again only if the process was
        // restarted since.
        if (Global.IS_ACTIVE_PROFILE == null) {
            Global.IS_ACTIVE_PROFILE = appDatabaseController.profileDao().getAllUserProfileDetailsInDatabase("A");
        }
        String profile_id = Global.IS_ACTIVE_PROFILE == null ? null : Global.IS_ACTIVE_PROFILE.getProfile_Id();

        for (TestQuestionSet testQuestionSet : Global.TESTRESULTHASHMAP.values()) {
            if (testQuestionSet.getTest_Question_Set_Id() == 0) {
                testQuestionSet.setTest_Question_Set_Id(test_id);
            }
            if (testQuestionSet.getDateTimeStamp() == null) {
                testQuestionSet.setDateTimeStamp(new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()));
            }
            testQuestionSet.setProfile_Id(profile_id);
            testQuestionSet.setUpload_Status("N");
            appDatabaseController.questionDao().insertIntoTestQuestionSet(testQuestionSet);
        }
        // The answers are stored now, so none of them carries over to the next test.
        Global.TESTRESULTHASHMAP.clear();

        // The score is counted from the stored answers of the test rather than from the map, so a
        // second run (a recreation, or a second start with the map already empty) writes the
        // same score instead of 0.
        int correct = 0;
        for (TestQuestionSet testQuestionSet : appDatabaseController.questionDao().getAllTestSetForTestID(test_id)) {
            if ("R".equals(testQuestionSet.getAnswer_Status())) {
                correct++;
            }
        }
        appDatabaseController.questionDao().updateTestHistory(correct, test_id);
    }

    /**
     * Shows the stored result of the test: the number of questions of its TestHistory row (or of
     * stored answers when there is no such row), the "R" and "W" answers, and the rest as
     * unanswered.
     */
    private void showTestResult() {
        List<TestQuestionSet> testQuestionSets = appDatabaseController.questionDao().getAllTestSetForTestID(test_id);
        List<TestHistory> testHistories = appDatabaseController.questionDao().getTestHistoryByTestID(test_id);

        int correct = 0, wrong = 0;
        for (TestQuestionSet testQuestionSet : testQuestionSets) {
            if ("R".equals(testQuestionSet.getAnswer_Status())) {
                correct++;
            } else if ("W".equals(testQuestionSet.getAnswer_Status())) {
                wrong++;
            }
        }
        int total = testHistories.isEmpty() ? testQuestionSets.size() : testHistories.get(0).getTotal_No_Of_Questions();
        int unanswered = Math.max(0, total - correct - wrong);

        ((TextView) findViewById(R.id.text_view_test_completion_total)).setText(getResources().getString(R.string.total_question_no) + ": " + total);
        ((TextView) findViewById(R.id.text_view_test_completion_correct)).setText(getResources().getString(R.string.correct_answers) + ": " + correct);
        ((TextView) findViewById(R.id.text_view_test_completion_wrong)).setText(getResources().getString(R.string.wrong_answers) + ": " + wrong);
        ((TextView) findViewById(R.id.text_view_test_completion_unanswered)).setText(getResources().getString(R.string.unanswered_questions) + ": " + unanswered);
    }

    /**
     * Opens HomeFragmentActivity as the only screen of a new task, so Back from there does not
     * return into the test.
     */
    private void goHome() {
        Intent intent = new Intent(TestCompletionActivity.this, HomeFragmentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(TEST_ID, test_id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The locale is applied again at onStart, onResume and onRestart, as on the other screens.
        Global.setLocale(TestCompletionActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(TestCompletionActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(TestCompletionActivity.this);
    }
}
