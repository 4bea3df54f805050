package nic.cgscert.cgmultimediatextbooks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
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

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
