/*
 * Starts the test screens directly, or hosts their fragments in a bare FragmentActivity, after
 * seeding the statics and Global fields they read. The runner test fills
 * My_Test_Fragment_Activity_New.QUESTIONS_LIST and Global's count, time limit, result map and test
 * id. It then pages, answers through the touch controller and submits. The fragment tests read the
 * next started activity from the Robolectric shadow, and the schedule test fills two picker
 * dialogs.
 */
package nic.cgscert.cgmultimediatextbooks.taketest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.TestCategoriesActivity;
import nic.cgscert.cgmultimediatextbooks.taketest.testTabFragments.Instant_test_fragment;
import nic.cgscert.cgmultimediatextbooks.taketest.testTabFragments.Schedule_test_fragment;
import nic.cgscert.cgmultimediatextbooks.test.my_test;
import stubs.host.AppHost;

public class UnstartedScreensTest extends AppTestCase {

    @Test
    public void otherTestRunnerShowsTheDrawnQuestionsRecordsTheTappedOptionAndSubmits() throws Exception {
        homeAfterFirstRun(1);
        // The runner reads its questions and limits from statics, so these must be set before
        // start. The list needs at least two entries because get(1) is used below, and the new
        // history row's id becomes CURRENT_TEST_ID.
        My_Test_Fragment_Activity_New.QUESTIONS_LIST = new ArrayList<>();
        for (QuestionsTable question : downloadedQuestions("105")) {
            if (question.getQuestion_Type().equals("1") && question.getQuestion_Level() == 1) My_Test_Fragment_Activity_New.QUESTIONS_LIST.add(question);
        }
        Global.QUESTIONS_USER_COUNT = 2;
        Global.TIMELIMIT = 60000;
        Global.TESTRESULTHASHMAP = new LinkedHashMap<>();
        Global.CURRENT_TEST_ID = db().questionDao().insetIntoTestHistory(new TestHistory(0, 2, 1, "01012026_101010", Global.IS_ACTIVE_PROFILE.getProfile_Id(), "N"));

        Activity screen = start(My_Test_Fragment_Activity_New.class);
        // Previous on the first question only toasts and keeps that question current.
        tap(screen.findViewById(R.id.button_right_control_panel_previous));
        assertEquals("This is the first question", ShadowToast.getTextOfLatestToast());
        QuestionsTable first = My_Test_Fragment_Activity_New.QUESTIONS_LIST.get(0);
        assertEquals(first, Global.CURRENT_QUESTION);
        assertTrue(AppHost.textsOnScreen(screen).contains(first.getQuestion_Description()));

        // A down touch at (10, 10) brings up the answer controller.
        screen.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Options are separated by '#', so "A#B#C#D" splits into 4 parts and selects the
        // four-option controller; any other count selects the two-option one. Either way option
        // one is tapped.
        boolean four = first.getQuestion_Options().split("#").length == 4;
        View controller = four ? My_Test_Fragment_Activity_New.testControllerViewGeneric : My_Test_Fragment_Activity_New.testControllerViewGenericTwoOptions;
        tap(controller.findViewById(four ? R.id.button_test_controller_generic_option_one : R.id.button_test_controller_two_option_option_one));
        // The controller hides itself five seconds after the touch.
        for (long end = System.currentTimeMillis() + 10000; controller.getParent() != null; Thread.sleep(50)) {
            assertTrue("controller still shown", System.currentTimeMillis() < end);
            idle();
        }
        // Next moves to the second question, and submit then asks for confirmation in an
        // AlertDialog.
        tap(screen.findViewById(R.id.button_right_control_panel_next));
        assertEquals(My_Test_Fragment_Activity_New.QUESTIONS_LIST.get(1), Global.CURRENT_QUESTION);
        tap(screen.findViewById(R.id.button_right_control_panel_submit));
        screen = click(screen, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(TestCompletionActivity.class, screen.getClass());
        // Only the answered first question is stored. Option one stands for "A", so the status is
        // "R" when "A" is correct and "W" otherwise.
        List<TestQuestionSet> answers = db().questionDao().getAllTestSetForTestID(Global.CURRENT_TEST_ID);
        assertEquals(1, answers.size());
        assertEquals(first.getQuestion_ID(), answers.get(0).getQuestion_ID());
        assertEquals(first.getQuestion_Correct_Answer().equals("A") ? "R" : "W", answers.get(0).getAnswer_Status());
    }

    @Test
    public void myTestShowsItsClock() throws Exception {
        Activity screen = start(my_test.class);

        assertEquals("00:00", ((TextView) screen.findViewById(R.id.chronometer)).getText().toString());
    }

    @Test
    public void testFragmentOpensTheTestRunnerFromItsDialogAndTheTestCategories() throws Exception {
        homeAfterFirstRun(1);
        FragmentActivity host = host(new TestFragment());

        // Create-test launches the categories screen.
        tap(host.findViewById(R.id.linear_layout_create_test));
        assertEquals(TestCategoriesActivity.class.getName(), started(host));
        tap(host.findViewById(R.id.linear_layout_practice));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_subject)).setSelection(1);
        idle();
        ((Spinner) dialog.findViewById(R.id.spinner_chapter)).setSelection(1);
        idle();
        assertEquals("Chapter Id: 13", ShadowToast.getTextOfLatestToast());
        tap(dialog.findViewById(R.id.linear_layout_start_test));

        assertEquals(My_Test_Fragment_Activity_New.class.getName(), started(host));
        // Starting the runner also finishes the hosting activity.
        assertTrue(host.isFinishing());
    }

    @Test
    public void instantTestFragmentCountsQuestionsAndTimeAndStartsTheTestRunner() throws Exception {
        homeAfterFirstRun(1);
        FragmentActivity host = host(new Instant_test_fragment());

        // One plus on the question picker gives "6", and two minuses on the time picker give "5".
        tap(host.findViewById(R.id.timepicker_plus_questions));
        tap(host.findViewById(R.id.timepicker_minus_timelimit));
        tap(host.findViewById(R.id.timepicker_minus_timelimit));
        assertEquals("6", ((TextView) host.findViewById(R.id.noOfQuestion_numberPicker_instant)).getText().toString());
        assertEquals("5", ((TextView) host.findViewById(R.id.timeLimit_numberPicker_instant)).getText().toString());
        tap(host.findViewById(R.id.start_test));

        assertEquals(My_Test_Fragment_Activity_New.class.getName(), started(host));
        assertTrue(host.isFinishing());
    }

    @Test
    public void scheduleTestFragmentShowsThePickedStartOfValidity() throws Exception {
        homeAfterFirstRun(1);
        FragmentActivity host = host(new Schedule_test_fragment());

        // The from button opens a date dialog and then a time dialog. Only the text up to the
        // minutes is checked, so the seconds are left unchecked.
        tap(host.findViewById(R.id.button_from));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 0, 15);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));

        String from = ((TextView) host.findViewById(R.id.from_time_txtview)).getText().toString();
        assertTrue(from, from.startsWith("Thu Jan 15 09:30:"));
    }

    private static Activity start(Class<? extends Activity> screen) throws Exception {
        return AppHost.follow(open(screen));
    }

    /** A plain FragmentActivity showing the fragment. */
    private static FragmentActivity host(Fragment fragment) throws Exception {
        // setup() brings the activity to resumed, and commitNow attaches the fragment to the
        // content view synchronously. idle then lets posted work run before any view is touched.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    private static String started(Activity host) {
        // getNextStartedActivity takes one intent off the shadow's queue, so successive calls
        // follow launch order.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }
}
