/*
 * Checks test history in two ways. A test taken through the app must show on the dashboard count,
 * in the history preview with its counts and chapters, and in the review with coloured options. A
 * test written straight into the database must list each topic under its own chapter. The first
 * test drives the whole path: download and play Addition, set up and take a six-question test,
 * submit, go home, then open history and review. watchAddition and colours keep the video steps
 * and the colour reading out of the test bodies.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.CustomPreviewModel;
import stubs.host.AppHost;

public class HistoryTest extends AppTestCase {

    @Test
    public void aTestTakenShowsInTheHistoryWithItsChaptersAndItsAnswersInTheirColours() throws Exception {
        Activity home = homeAfterFirstRun(1);
        // No test taken yet: tapping the count stays on the dashboard.
        home.findViewById(R.id.test_answered_home_activity).performClick();
        // With no test taken, the tap on the count leaves the dashboard in front.
        assertEquals(HomeFragmentActivity.class, AppHost.follow(home).getClass());

        home = watchAddition(home);
        home.findViewById(R.id.test).performClick();
        Activity setup = AppHost.follow(home);
        ((Spinner) setup.findViewById(R.id.spinner_difficulty_level)).setSelection(1);
        setup.findViewById(R.id.timepicker_plus_questions).performClick();
        idle();
        // Checking the Numbers group picks that chapter's topics for the test.
        row(setup, "Numbers").findViewById(R.id.checkBox_group).performClick();
        setup.findViewById(R.id.start_test).performClick();
        Activity test = AppHost.follow(setup);

        // Six questions, two of them pictures (answer D): the first picture answered A, the second D.
        List<String> answers = new ArrayList<>(Arrays.asList("A", "D"));
        for (int question = 0; question < 6; question++) {
            // Only picture questions get an answer, taken in order from the list; text questions
            // are passed over unanswered.
            if (test.findViewById(R.id.iv_question_four_options) != null) tap(test, answers.remove(0));
            test.findViewById(R.id.button_right_control_panel_next).performClick();
            idle();
        }
        test.findViewById(R.id.button_right_control_panel_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity result = AppHost.follow(test);
        result.findViewById(R.id.button_test_completion_home).performClick();
        home = AppHost.follow(result);
        // The dashboard count of tests taken is now 1.
        assertEquals("1", text(home, R.id.test_answered_home_activity));

        home.findViewById(R.id.test_answered_home_activity).performClick();
        Activity history = AppHost.follow(home);
        assertEquals(TestDetailsPreview.class, history.getClass());
        assertEquals("Mathematics", text(history, R.id.subject_name_show));
        // Six questions, two attempted, one right and one wrong: the first picture answered A
        // against D, and the second answered D.
        assertEquals(Arrays.asList("6", "2", "1", "1"), Arrays.asList(text(history, R.id.total_count_tv),
                text(history, R.id.attempted_count_tv), text(history, R.id.correct_count_tv), text(history, R.id.wrong_count_tv)));

        history.findViewById(R.id.chapters_list_view_button).performClick();
        idle();
        assertTrue(AppHost.textsOnScreen(history).containsAll(Arrays.asList("Numbers", "Addition", "Subtraction")));
        ShadowDialog.getLatestDialog().dismiss();

        history.findViewById(R.id.attempted_button).performClick();
        Activity review = AppHost.follow(history);
        ViewPager pages = review.findViewById(R.id.view_pager);
        // First page: A, answered wrongly, is red; D, the right answer, is green; the rest are
        // yellow.
        assertEquals(Arrays.asList("red", "yellow", "yellow", "green"), colours(pages.getChildAt(0)));
        review.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals(1, pages.getCurrentItem());
        // Second page: D, answered rightly, is green, and the other three are yellow.
        assertEquals(Arrays.asList("yellow", "yellow", "yellow", "green"), colours(pages.getChildAt(1)));
    }

    @Test
    public void aTestOverTwoChaptersListsEachTopicUnderItsOwnChapter() throws Exception {
        homeAfterFirstRun(1);
        String profile = Global.IS_ACTIVE_PROFILE.getProfile_Id();
        // The id that insetIntoTestHistory returns links the question-set rows below to this test.
        long test = db().questionDao().insetIntoTestHistory(new TestHistory(2, 2, 60, "01032020_100000", profile, "Y"));
        // Questions 1 and 2 carry the values 105, 13, 3 and 107, 14, 4, giving topics under two
        // different chapters.
        for (String[] q : new String[][]{{"1", "105", "13", "3"}, {"2", "107", "14", "4"}}) {
            db().questionDao().insertIntoQuestionTable(new QuestionsTable(q[0], "?", "A#B#C#D", "A", "", "", "30", "1", "0", q[1], q[2], q[3], "16", 1, 4, "2"));
            // Each question is recorded as answered A, marked R, under the active profile.
            db().questionDao().insertIntoTestQuestionSet(new TestQuestionSet(test, q[0], "A", "R", "01032020_100000", profile, "Y"));
        }

        Activity history = open(TestDetailsPreview.class);
        history.findViewById(R.id.chapters_list_view_button).performClick();

        ListView chapters = ShadowDialog.getLatestDialog().findViewById(R.id.list_view_dialog_review_chapter_topic);
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < chapters.getCount(); i++) {
            CustomPreviewModel chapter = (CustomPreviewModel) chapters.getItemAtPosition(i);
            for (MsTopic topic : chapter.getTopicsList()) lists.add(chapter.getSubject() + ": " + topic.getTopicName());
        }
        // Sorting makes the check independent of the order in which the dialog lists chapters and
        // topics.
        lists.sort(null);
        // Topic 105 is Addition under Numbers, and 107 is Leaves under Plants.
        assertEquals(Arrays.asList("Numbers: Addition", "Plants: Leaves"), lists);

        // Its answered text questions open in the review.
        ShadowDialog.getLatestDialog().dismiss();
        history.findViewById(R.id.attempted_button).performClick();
        assertEquals(TestReview.class, AppHost.follow(history).getClass());
    }

    /** The colour of each option button, A to D, of a review page. */
    private static List<String> colours(View page) {
        List<String> colours = new ArrayList<>();
        for (int id : new int[]{R.id.button_four_option_image_one, R.id.button_four_option_image_two,
                R.id.button_four_option_image_three, R.id.button_four_option_image_four}) {
            // getCurrent picks the drawable for the button's present state, and its solid colour
            // is what gets compared.
            int colour = ((GradientDrawable) page.findViewById(id).getBackground().getCurrent()).getColor().getDefaultColor();
            // The three known colours get names, and any other is shown in hex, so a failing
            // assert shows which colour it found.
            colours.add(colour == 0xFFC62828 ? "red" : colour == 0xFF0A8832 ? "green" : colour == 0xFFFFF176 ? "yellow" : Integer.toHexString(colour));
        }
        return colours;
    }

    /** Downloads the Numbers chapter, starts Addition and comes back to the dashboard. */
    private static Activity watchAddition(Activity home) throws Exception {
        // Gives every played video 2000 ms of media, so playback of Addition can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // As in a new process: no attention answer left from a video of another test.
        Global.ATTENTION_QUESTION_ID = 0;
        Activity screen = openNumbers(home);
        // Download-all saves every Numbers topic, so Addition has a Play button.
        tap(screen, screen.getString(R.string.download_all_topics));
        AppHost.follow(screen);
        row(screen, "Addition").findViewById(R.id.button_play).performClick();
        // Three back presses, each on the screen that follow reaches, lead from the player back
        // towards the dashboard.
        for (int back = 0; back < 3; back++) {
            screen = AppHost.follow(screen);
            screen.onBackPressed();
        }
        return AppHost.follow(screen);
    }
}
