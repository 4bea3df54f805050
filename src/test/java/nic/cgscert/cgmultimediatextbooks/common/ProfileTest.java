/*
 * Checks the profile form of the first run: a valid submission reaches the server and the database
 * and opens home, invalid input is refused with a toast, and a device the server no longer knows
 * gets an error on screen. A launch without network stops at the splash screen. The inherited
 * server object records each sent profile as a map of field names to values.
 */
package nic.cgscert.cgmultimediatextbooks.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.model.ProfileDetails;
import stubs.host.AppHost;

/** The first run's profile screen. */
public class ProfileTest extends AppTestCase {

    @Test
    public void firstProfileIsRegisteredStoredAndOpensHome() throws Exception {
        // Choice 1 submits the name Asha in English, received by the server as MediumId 2 and
        // stored on the device as medium 2.
        Activity screen = homeAfterFirstRun(1);

        assertEquals(HomeFragmentActivity.class, screen.getClass());
        Map<String, String> sent = server.profiles.values().iterator().next();
        assertEquals("Asha", sent.get("Name"));
        assertEquals("2", sent.get("MediumId"));
        ProfileDetails stored = db().profileDao().getAllUserProfileDetailsInDatabase("A");
        // Profile, user and class ids stored locally must equal those in the sent map.
        assertEquals(sent.get("ProfileId"), stored.getProfile_Id());
        assertEquals(sent.get("UserId"), stored.getUser_Id());
        assertEquals(sent.get("ClassId"), stored.getClassId());
        assertEquals(2, db().userDao().getAllUserInitialMobileDetailsInDatabase().getMedium_id());
    }

    @Test
    public void profileChecksTheNameTheClassAndTheServersAnswer() throws Exception {
        Activity screen = AppHost.launch();
        // The chosen class is a static field, so it is cleared here so that a value left by
        // another test cannot pass the class check.
        InitialTakenValueActivity.selectedUserClassId = null;

        // A two-letter name is refused before the class is checked; with four letters and no class
        // the class error follows.
        fillProfile(screen, 1, false, "As");
        assertEquals(screen.getString(R.string.enter_user_name_error), ShadowToast.getTextOfLatestToast());
        fillProfile(screen, 1, false, "Asha");
        assertEquals(screen.getString(R.string.error_select_class), ShadowToast.getTextOfLatestToast());
        // A class chosen under Hindi is not kept when English is chosen instead.
        fillProfile(screen, 0, true, "As");
        fillProfile(screen, 1, false, "Asha");
        assertEquals(screen.getString(R.string.error_select_class), ShadowToast.getTextOfLatestToast());

        // With the server's users emptied it answers that the device is unregistered, so nothing
        // is stored and no profile is recorded.
        server.users.clear();
        fillProfile(screen, 1, true, "Asha");
        screen = AppHost.follow(screen);
        assertEquals(InitialTakenValueActivity.class, screen.getClass());
        assertTrue(AppHost.textsOnScreen(screen).contains("This device is not registered."));
        assertNull(db().profileDao().getAllUserProfileDetailsInDatabase("A"));
        assertTrue(server.profiles.isEmpty());
    }

    @Test
    public void firstRunWithoutNetworkShowsTheNetworkDialog() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the very first launch stays on the splash screen with the
        // network dialog, before any registration or master download.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity screen = AppHost.launch();

        assertEquals(SplashActivity.class, screen.getClass());
        assertTrue(AppHost.textsOnScreen(screen).contains(screen.getString(R.string.network_issue)));
        assertTrue(server.users.isEmpty());
        assertEquals(0, db().subjectDao().getSubjectsCount());
    }
}
