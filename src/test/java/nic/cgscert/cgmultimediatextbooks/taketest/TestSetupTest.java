/*
 * Checks how the test setup screen validates its inputs and what it stores once a test starts.
 * testSetup seeds the database directly instead of downloading: questions from
 * downloadedQuestions, plus MsVideo and learning activity rows for topics "105" and "107". It then
 * taps the home test button. Each test presses start_test repeatedly, dismissing each error dialog
 * with its positive button before changing the input that caused it.
 */
package nic.cgscert.cgmultimediatextbooks.taketest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Spinner;

import org.junit.Test;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import nic.cgscert.cgmultimediatextbooks.test.TestStart;
import stubs.host.AppHost;

public class TestSetupTest extends AppTestCase {

    @Test
    public void setupStoresTheTestAndStartsItOnTheTickedTopicsQuestionsOfTheLevel() throws Exception {
        Activity screen = testSetup(true);
        // The subject spinner already holds subject "3" before any input is given.
        assertEquals("3", ((Subjects) ((Spinner) screen.findViewById(R.id.spinner_subject_instant)).getSelectedItem()).getSubjectID());

        // No difficulty level has been chosen yet, so start shows the level error.
        tap(screen.findViewById(R.id.start_test));
        assertTrue(AppHost.textsOnScreen(screen).contains(screen.getString(R.string.difficulty_level_error)));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);

        // The questions below are all asserted at level 2, so spinner position 2 selects level 2
        // here.
        chooseLevel(screen, 2);
        tap(row(screen, "Numbers").findViewById(R.id.checkBox_group));
        // After one plus on each picker, the stored history shows 6 questions and a time limit of
        // 6.
        tap(screen.findViewById(R.id.timepicker_plus_timelimit));
        tap(screen.findViewById(R.id.timepicker_plus_questions));
        screen = click(screen, screen.findViewById(R.id.start_test));

        assertEquals(TestStart.class, screen.getClass());
        // Exactly one history row exists for the active profile, its id is the one the setup put
        // in Global.CURRENT_TEST_ID, and its upload status is "N".
        List<TestHistory> tests = db().questionDao().getAllTestHistory(Global.IS_ACTIVE_PROFILE.getProfile_Id());
        assertEquals(1, tests.size());
        assertEquals(Global.CURRENT_TEST_ID, tests.get(0).getTest_Id());
        assertEquals(6, tests.get(0).getTotal_No_Of_Questions());
        assertEquals(6, tests.get(0).getSelected_Time_Limit());
        assertEquals("N", tests.get(0).getUpload_Status());
        // The drawn list TestStart reads holds 6 questions, each at the chosen level 2 and context
        // 4.
        assertEquals(6, TestStart.QUESTIONS_LIST.size());
        for (QuestionsTable question : TestStart.QUESTIONS_LIST) {
            assertEquals(2, question.getQuestion_Level());
            assertEquals(4, question.getQuestion_Context());
        }
    }

    @Test
    public void startRefusesNoTopicALevelWithoutQuestionsAndMoreQuestionsThanStored() throws Exception {
        Activity screen = testSetup(false);
        chooseLevel(screen, 2);

        // No topic is ticked, so start shows the select-subject-and-chapter error.
        tap(screen.findViewById(R.id.start_test));
        assertTrue(AppHost.textsOnScreen(screen).contains(screen.getString(R.string.select_sub_chap)));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);

        // The "Numbers" entry is tapped before the Addition row's own checkBox_item is ticked.
        tap(find(screen.getWindow().getDecorView(), "Numbers"));
        tap(row(screen, "Addition").findViewById(R.id.checkBox_item));
        tap(screen.findViewById(R.id.start_test));
        // testSetup(false) stored only level-1 questions, so level 2 has none and start shows the
        // correct-level error.
        assertTrue(AppHost.textsOnScreen(screen).contains(screen.getString(R.string.correct_difficulty_level_error)));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);

        // Level 1 has questions, but fewer than the requested count. The screen therefore stays,
        // shows the count message and writes no history row.
        chooseLevel(screen, 1);
        screen = click(screen, screen.findViewById(R.id.start_test));
        assertEquals(New_Test_Layout_Activity.class, screen.getClass());
        assertTrue(AppHost.textsOnScreen(screen).contains("Please Select Number of Questions less than 3"));
        assertEquals(0, db().questionDao().getAllTestHistory(Global.IS_ACTIVE_PROFILE.getProfile_Id()).size());
    }

    /**
     * Registers an English class 6 profile and stores the questions that the service sends for the
     * topics of "Numbers" (all of them, or only the easy ones of "Addition"), the downloaded videos
     * of "Addition" and "Leaves", "Leaves" watched first, then opens the test from home.
     */
    private Activity testSetup(boolean allOfNumbers) throws Exception {
        Activity home = homeAfterFirstRun(1);
        AppDatabaseController db = db();
        // The level-1 filter for "105" is what leaves level 2 empty in the refusal test.
        for (String topic : allOfNumbers ? new String[] {"105", "106"} : new String[] {"105"}) {
            for (QuestionsTable q : downloadedQuestions(topic)) {
                if (!allOfNumbers && q.getQuestion_Level() != 1) continue;
                db.questionDao().insertIntoQuestionTable(q);
            }
        }
        String profile = Global.IS_ACTIVE_PROFILE.getProfile_Id();
        String[][] watched = {{"105", "02012026_101010"}, {"107", "01012026_101010"}};
        for (String[] topic : watched) {
            // The id returned by the insert links all three rows: the MsVideo row, the topic's
            // video id and the learning activity row.
            long video = db.videoDao().insertIntoMsVideo(new MsVideo(0, home.getDir("Topic", 0).getPath(), 1, topic[0], 0, topic[1], profile));
            db.videoDao().updateMsTopicVideoId(video, topic[0]);
            db.userDao().insertIntoUserLearningActivities(new UserLearningActivities(0, video, 0, 60000, 1, 0, topic[1], profile, "N"));
        }
        return click(home, home.findViewById(R.id.test));
    }

    /**
     * Selects a spinner position and idles so the selection listener runs before the next tap.
     */
    private static void chooseLevel(Activity screen, int level) {
        ((Spinner) screen.findViewById(R.id.spinner_difficulty_level)).setSelection(level);
        idle();
    }
}
