package nic.cgscert.cgmultimediatextbooks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.webservices.Webservice;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.GetTopicWiseVideoDataSets;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.GetTopicWiseVideoQuestionSet;
import stubs.host.AppHost;
import stubs.server.StandInServer;

/** Runs each test on a fresh install with the stand-in services up, as the README's start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StandInServer server;

    @Before
    public void startServices() throws Exception {
        AppDatabaseController.destroyInstance();
        server = AppHost.startServices();
    }

    @After
    public void stopServices() {
        server.stop();
        AppDatabaseController.destroyInstance();
    }

    protected AppDatabaseController db() {
        return AppDatabaseController.getAppDatabase(RuntimeEnvironment.getApplication());
    }

    /** Runs the first run and the first profile (a medium: 0 Hindi, 1 English; the first class; a name) as a user does. */
    protected static Activity homeAfterFirstRun(int medium) throws Exception {
        Activity screen = AppHost.launch();
        fillProfile(screen, medium, true, "Asha");
        return AppHost.follow(screen);
    }

    /** Picks a medium (0 Hindi, 1 English), the first class if asked and a name, then presses next. */
    protected static void fillProfile(Activity screen, int medium, boolean chooseClass, String name) {
        ViewGroup radios = screen.findViewById(R.id.linear_layout_radio_languages);
        ((RadioGroup) radios.getChildAt(radios.getChildCount() - 1)).getChildAt(medium).performClick();
        if (chooseClass) {
            ((Spinner) screen.findViewById(R.id.standard_spinner_initial)).setSelection(1);
            idle();
        }
        ((EditText) screen.findViewById(R.id.editText_enter_name)).setText(name);
        screen.findViewById(R.id.language_next_initial).performClick();
    }

    /** Starts a screen from its manifest entry, as a launcher does for the screens nothing in the app opens. */
    protected static Activity open(Class<? extends Activity> screen) throws Exception {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Lets the main looper run what is due now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From home through the Library tab and the Mathematics tile to the chapter "Numbers", as a user taps through. */
    protected static Activity openNumbers(Activity home) throws Exception {
        home.findViewById(R.id.library).performClick();
        tap(AppHost.follow(home), "Mathematics");
        Activity chapters = AppHost.follow(home);
        tap(chapters, "Chapter 1: Numbers");
        return AppHost.follow(chapters);
    }

    /** Taps a text as a finger does: the view under it that takes the click. */
    protected static void tap(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Clicks a view and lets the app run the click. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Clicks a view and follows the app to the screen it leads to. */
    protected static Activity click(Activity screen, View view) throws Exception {
        view.performClick();
        return AppHost.follow(screen);
    }

    /** Presses a button (DialogInterface.BUTTON_...) of the latest dialog and lets the app run it. */
    protected static void pressDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /** The text of a screen's TextView. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row that holds a text: the parent of the view showing it. */
    protected static View row(Activity screen, String text) {
        return (View) find(screen.getWindow().getDecorView(), text).getParent();
    }

    /** The first shown view under a view, depth first, whose text is the given one; null if none. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The questions that the service sends with a topic's download, as QuestionsTable rows. */
    protected static List<QuestionsTable> downloadedQuestions(String topic) {
        List<QuestionsTable> questions = new ArrayList<>();
        for (GetTopicWiseVideoQuestionSet q : ((GetTopicWiseVideoDataSets) new Webservice().DownloadVideos(topic)).getTopicWiseVideoQuestionSet()) {
            questions.add(new QuestionsTable(q.getQuestionID(), q.getDescription(), q.getOptions(), q.getCorrectAnswer(), q.getHint(), q.getExplanation(), q.getTimeLimit(), q.getType(), q.getPopupTime(), q.getTopicId(), q.getChapterId(), q.getSubjectId(), q.getClassId(), Integer.parseInt(q.getQLevel()), Integer.parseInt(q.getContext()), q.getLanguage()));
        }
        return questions;
    }

    /** A loopback port that nothing listens on: one just opened and closed again. */
    protected static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
