/*
 * Runs test taking from start to finish. testStart stores the questions from downloadedQuestions
 * for topics 105 and 106, records a watched video for 105, and sets up a six-question test on
 * Numbers from home. TestStart.QUESTIONS_LIST and Global.CURRENT_QUESTION, CURRENT_TEST_ID and
 * TIMELIMIT are read as shared static state to follow the test. The first test answers five
 * questions, then checks the score, the stored answers, the history screen and the sync upload.
 * The second lets the time run out and checks that the last choice on a picture question is the
 * answer stored.
 */
package nic.cgscert.cgmultimediatextbooks.taketest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.learn.TestDetailsPreview;
import nic.cgscert.cgmultimediatextbooks.test.FragmentFourOptions;
import nic.cgscert.cgmultimediatextbooks.test.FragmentFourOptionsImage;
import nic.cgscert.cgmultimediatextbooks.test.FragmentTwoOptions;
import nic.cgscert.cgmultimediatextbooks.test.FragmentTwoOptionsImage;
import nic.cgscert.cgmultimediatextbooks.test.TestStart;
import stubs.host.AppHost;

public class TakeTestTest extends AppTestCase {

    @Test
    public void answeredTestIsScoredStoredListedInTheHistoryAndUploaded() throws Exception {
        Activity screen = testStart(3);
        // A copy is taken so the loop below walks the questions in the order they were drawn at
        // the start.
        List<QuestionsTable> drawn = new ArrayList<>(TestStart.QUESTIONS_LIST);
        assertEquals(6, drawn.size());

        tap(screen.findViewById(R.id.button_right_control_panel_previous));
        // Previous on the first question only shows the first_question toast.
        assertEquals(screen.getString(R.string.first_question), ShadowToast.getTextOfLatestToast());
        int right = 0;
        for (int i = 0; i < drawn.size(); i++) {
            QuestionsTable question = drawn.get(i);
            View option = shownOption(screen, question);
            // Questions of type 1 use text fragments, which show the number and the description.
            // Other types use image fragments, as shownOption checks.
            if (question.getQuestion_Type().equals("1")) {
                assertTrue(AppHost.textsOnScreen(screen).contains("Question" + (i + 1) + ": " + question.getQuestion_Description()));
            }
            // The sixth question is left unanswered, so five get an answer and one counts as
            // unanswered.
            if (i == drawn.size() - 1) break;
            // Option A is always the one tapped, and it must turn green. It counts as right only
            // where A is the stored correct answer.
            tap(option);
            assertEquals(R.drawable.rounded_button_green, shadowOf(option.getBackground()).getCreatedFromResId());
            if (question.getQuestion_Correct_Answer().equals("A")) right++;
            tap(screen.findViewById(R.id.button_right_control_panel_next));
        }
        // Previous from the sixth question returns to the fifth (index 4), whose saved choice must
        // still be green.
        tap(screen.findViewById(R.id.button_right_control_panel_previous));
        assertEquals(R.drawable.rounded_button_green, shadowOf(shownOption(screen, drawn.get(4)).getBackground()).getCreatedFromResId());
        tap(screen.findViewById(R.id.button_right_control_explain_panel_question));
        assertTrue(AppHost.textsOnScreen(screen).contains(drawn.get(4).getQuestion_Explanation()));
        // The explanation dialog's positive button is pressed before the countdown is checked.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        long left = Global.TIMELIMIT;
        // Ten seconds of looper time must cut TIMELIMIT by 10000 ms, within 1000 ms. The
        // chronometer must show the remaining time as formatted by Global.stringForTime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(left - 10000, Global.TIMELIMIT, 1000);
        assertEquals(Global.stringForTime((int) Global.TIMELIMIT), text(screen, R.id.chronometer_countdown_test));

        tap(screen.findViewById(R.id.button_right_control_panel_submit));
        // Submit asks for confirmation. The dialog's positive button then leads to the completion
        // screen.
        screen = click(screen, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(TestCompletionActivity.class, screen.getClass());
        assertTrue(AppHost.textsOnScreen(screen).contains(screen.getString(R.string.correct_answers) + ": " + right));
        assertTrue(AppHost.textsOnScreen(screen).contains(screen.getString(R.string.unanswered_questions) + ": 1"));
        long test = Global.CURRENT_TEST_ID;
        // The stored history for this test id must hold the same number of correct answers that
        // was counted in the loop.
        assertEquals(right, db().questionDao().getTestHistoryByTestID(test).get(0).getNo_Of_Correct_Answer());
        List<TestQuestionSet> answers = db().questionDao().getAllUnUploadedTestSetForTestID(test);
        // Only the five answered questions are stored, each with answer A and the active profile.
        assertEquals(5, answers.size());
        for (TestQuestionSet answer : answers) {
            assertEquals("A", answer.getAnswer_Given());
            assertEquals(Global.IS_ACTIVE_PROFILE.getProfile_Id(), answer.getProfile_Id());
        }

        Activity home = click(screen, screen.findViewById(R.id.button_test_completion_home));
        assertEquals(HomeFragmentActivity.class, home.getClass());
        Activity history = click(home, home.findViewById(R.id.test_answered_home_activity));
        assertEquals(TestDetailsPreview.class, history.getClass());
        // The history shows 5 attempted, right as correct and 5 - right as wrong. For example, 3
        // right gives 2 wrong.
        assertEquals("5", text(history, R.id.attempted_count_tv));
        assertEquals(String.valueOf(right), text(history, R.id.correct_count_tv));
        assertEquals(String.valueOf(5 - right), text(history, R.id.wrong_count_tv));

        tap(home.findViewById(R.id.more));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The sync item's listener is called directly on the latest popup menu, and then follow is
        // called on home.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_sync_data));
        AppHost.follow(home);
        // The server must get one test history and five question rows. The count of rows with
        // status R must equal the right answers, and afterwards no answer for the test is left
        // un-uploaded.
        assertEquals(1, server.testHistories.size());
        assertEquals(String.valueOf(right), server.testHistories.get(0).get("NoOfCorrectAnswer"));
        int uploadedRight = 0;
        for (Map<String, String> answer : server.testQuestionSets) if ("R".equals(answer.get("AnswerStatus"))) uploadedRight++;
        assertEquals(5, server.testQuestionSets.size());
        assertEquals(right, uploadedRight);
        assertEquals(0, db().questionDao().getAllUnUploadedTestSetForTestID(test).size());
    }

    @Test
    public void theEndOfTimeSubmitsTheLastAnswerGivenToAPictureQuestion() throws Exception {
        Activity screen = testStart(2);
        // Next is tapped until the current question has type 0, a picture question. The level-2
        // set must contain one.
        while (!Global.CURRENT_QUESTION.getQuestion_Type().equals("0")) {
            tap(screen.findViewById(R.id.button_right_control_panel_next));
        }
        View first = shownOption(screen, Global.CURRENT_QUESTION);
        // Option two is tapped and then option one, so the stored answer shows that the last
        // choice replaces the earlier one.
        tap(((View) first.getParent()).findViewById(R.id.button_two_option_image_two));
        tap(first);
        String question = Global.CURRENT_QUESTION.getQuestion_ID();

        // Six minutes of looper time must run past the test's limit. The test then submits by
        // itself and opens the completion screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        screen = AppHost.follow(screen);

        assertEquals(TestCompletionActivity.class, screen.getClass());
        // One question was answered, so five are unanswered. The single stored row is the picture
        // question, with A recorded as R, which gives one correct answer in the history.
        assertTrue(AppHost.textsOnScreen(screen).contains(screen.getString(R.string.unanswered_questions) + ": 5"));
        List<TestQuestionSet> answers = db().questionDao().getAllTestSetForTestID(Global.CURRENT_TEST_ID);
        assertEquals(1, answers.size());
        assertEquals(question, answers.get(0).getQuestion_ID());
        assertEquals("A", answers.get(0).getAnswer_Given());
        assertEquals("R", answers.get(0).getAnswer_Status());
        assertEquals(1, db().questionDao().getTestHistoryByTestID(Global.CURRENT_TEST_ID).get(0).getNo_Of_Correct_Answer());
    }

    /** The first option of the fragment that the question's type and option count call for, which must be shown. */
    private static View shownOption(Activity screen, QuestionsTable question) {
        Fragment shown = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.frame_container_final);
        // The options are split on #, so four parts call for a four-option layout and any other
        // count for the two-option one. For example, "a#b#c#d" gives four.
        boolean text = question.getQuestion_Type().equals("1"), four = question.getQuestion_Options().split("#").length == 4;
        // Each pairing of type and option count calls for one fragment class. The first option's
        // button id is picked from the same pairing.
        assertEquals(text ? (four ? FragmentFourOptions.class : FragmentTwoOptions.class) : (four ? FragmentFourOptionsImage.class : FragmentTwoOptionsImage.class), shown.getClass());
        return shown.getView().findViewById(text ? (four ? R.id.button_four_option_one : R.id.button_two_option_one)
                : (four ? R.id.button_four_option_image_one : R.id.button_two_option_image_one));
    }

    /**
     * Registers an English class 6 profile, stores the questions that the service sends for the
     * topics of "Numbers" and a watched video of "Addition", then sets up a test of all six
     * questions of the level on "Numbers" from home, and returns the test screen.
     */
    private Activity testStart(int level) throws Exception {
        Activity home = homeAfterFirstRun(1);
        AppDatabaseController db = db();
        // Questions for both topics of Numbers are stored before the test is set up.
        for (String topic : new String[] {"105", "106"}) {
            for (QuestionsTable q : downloadedQuestions(topic)) {
                db.questionDao().insertIntoQuestionTable(q);
            }
        }
        String profile = Global.IS_ACTIVE_PROFILE.getProfile_Id();
        // A video for topic 105 is stored, linked back from the topic by updateMsTopicVideoId, and
        // given a learning activity row for the active profile.
        long video = db.videoDao().insertIntoMsVideo(new MsVideo(0, home.getDir("Topic", 0).getPath(), 1, "105", 0, "01012026_101010", profile));
        db.videoDao().updateMsTopicVideoId(video, "105");
        db.userDao().insertIntoUserLearningActivities(new UserLearningActivities(0, video, 0, 60000, 1, 0, "01012026_101010", profile, "N"));

        Activity setup = click(home, home.findViewById(R.id.test));
        ((Spinner) setup.findViewById(R.id.spinner_difficulty_level)).setSelection(level);
        idle();
        // Ticking the Numbers row selects that chapter. One tap on the question count's plus gives
        // the six questions the first test expects.
        tap(row(setup, "Numbers").findViewById(R.id.checkBox_group));
        tap(setup.findViewById(R.id.timepicker_plus_questions));
        return click(setup, setup.findViewById(R.id.start_test));
    }
}
