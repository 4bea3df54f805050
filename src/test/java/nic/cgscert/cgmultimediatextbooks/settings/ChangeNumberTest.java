/*
 * Opens ChangeNumberActivity after the first run and checks that its four labels are on screen and
 * that its action bar shows Up. Clicking the home menu item must lead to SettingsActivity, which
 * the test identifies by its account and registration texts.
 */
package nic.cgscert.cgmultimediatextbooks.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import stubs.host.AppHost;

public class ChangeNumberTest extends AppTestCase {

    @Test
    public void changeNumberShowsItsFieldsAndUpLeadsBackToTheSettings() throws Exception {
        homeAfterFirstRun(1);
        AppCompatActivity screen = (AppCompatActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ChangeNumberActivity.class));
        assertTrue(AppHost.textsOnScreen(screen).containsAll(Arrays.asList(screen.getString(R.string.old_mobile_number), screen.getString(R.string.new_mobile_number), screen.getString(R.string.get_otp), screen.getString(R.string.change_number))));
        // DISPLAY_HOME_AS_UP is one bit among the display options, so it is tested with a mask.
        // Other options may be set at the same time.
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // android.R.id.home is the menu item id that the action bar's Up arrow reports when
        // clicked.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        Activity settings = AppHost.follow(screen);

        assertEquals(SettingsActivity.class, settings.getClass());
        assertTrue(AppHost.textsOnScreen(settings).containsAll(Arrays.asList(settings.getString(R.string.account), settings.getString(R.string.registration_first))));
    }
}
