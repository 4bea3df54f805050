/*
 * Exercises the registration flow on a fixed 360 by 640 dp configuration. The contact page must
 * check the user type, the mobile number and the OTP, showing a toast for each error. A full pass
 * through the profile page must send one profile to the server, whose fields are checked against
 * what was entered. Global.REGISTRATION_PAGE_NUMBER is set to 1 before the fragment screen opens.
 * The next helper clears earlier toasts, so each call returns only its own. A third test covers
 * RegsitartionActivity, whose Next keeps the same screen.
 */
package nic.cgscert.cgmultimediatextbooks.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.RegsitartionActivity;
import nic.cgscert.cgmultimediatextbooks.common.UserProfileActivity;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import stubs.host.AppHost;

@Config(qualifiers = "w360dp-h640dp")
public class RegistrationTest extends AppTestCase {

    @Test
    public void registrationSendsTheProfileAndKeepsTheNumberForTheProfileScreen() throws Exception {
        homeAfterFirstRun(1);
        // The page number is a static field, set to 1 before the screen opens. The validation test
        // later checks that failed input leaves it at 1.
        Global.REGISTRATION_PAGE_NUMBER = 1;
        Activity screen = open(RegistrationFragmentActivity.class);
        chooseFirstUserType(screen);
        next(screen, "9876543210", "1234");
        ((EditText) screen.findViewById(R.id.editText_User_Name)).setText("Ravi Kumar");
        ((Spinner) screen.findViewById(R.id.spinner_user_class)).setSelection(1);
        screen.findViewById(R.id.user_profile).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        screen.findViewById(R.id.registration_next).performClick();
        AppHost.follow(screen);

        // Only one profile is expected on the server, so the first value in its map is the one
        // this registration sent.
        Map<String, String> sent = server.profiles.values().iterator().next();
        assertEquals("Ravi Kumar", sent.get("Name"));
        assertEquals("16", sent.get("ClassId"));
        assertEquals("1", sent.get("UserTypeId"));
        // The photo goes out as Arrays.toString of the profile's byte array, so the expected text
        // is built the same way. The next line rules out a null array, which would be sent as the
        // text null.
        assertEquals(Arrays.toString(Global.IS_ACTIVE_PROFILE.getUserPhoto()), sent.get("Photo"));
        assertNotEquals("null", sent.get("Photo"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("101:"));

        // Two Previous taps go back one page and then leave the registration screen for home.
        screen.findViewById(R.id.registration_previous).performClick();
        idle();
        screen.findViewById(R.id.registration_previous).performClick();
        Activity home = AppHost.follow(screen);
        home.findViewById(R.id.user_profile_activity).performClick();
        Activity profile = AppHost.follow(home);
        assertEquals(UserProfileActivity.class, profile.getClass());
        // The profile screen must show the number entered on the contact page, so the number is
        // kept past registration.
        assertTrue(AppHost.textsOnScreen(profile).contains("9876543210"));
    }

    @Test
    public void theContactPageChecksTheUserTypeTheNumberAndTheOtp() throws Exception {
        homeAfterFirstRun(1);
        Global.REGISTRATION_PAGE_NUMBER = 1;
        Activity screen = open(RegistrationFragmentActivity.class);

        // Each failed check leaves its own toast: no user type, then the number 6123456789, then a
        // 3-digit OTP. The number 9876543210 passes the number check.
        assertEquals(screen.getString(R.string.error_select_user_type), next(screen, "9876543210", "1234"));
        chooseFirstUserType(screen);
        assertEquals(screen.getString(R.string.error_enter_valid_mobile_number), next(screen, "6123456789", "1234"));
        assertEquals(screen.getString(R.string.error_enter_valid_otp_number), next(screen, "9876543210", "123"));
        // None of the failures moves past page 1 or stores a mobile number.
        assertEquals(1, Global.REGISTRATION_PAGE_NUMBER);
        assertNull(db().userDao().getAllUserInitialMobileDetailsInDatabase().getMobile_No());
    }

    @Test
    public void theOldRegistrationScreenShowsOnlyItsButtons() throws Exception {
        homeAfterFirstRun(1);
        Activity screen = open(RegsitartionActivity.class);

        assertTrue(AppHost.textsOnScreen(screen).containsAll(Arrays.asList(screen.getString(R.string.previous), screen.getString(R.string.control_next))));
        screen.findViewById(R.id.registration_next).performClick();
        // Next on the older screen starts nothing, so follow hands back the same activity.
        assertEquals(screen, AppHost.follow(screen));
    }

    /** Fills the contact page and taps Next; returns the toast it gave, if any. */
    private static String next(Activity screen, String number, String otp) {
        // Toasts are reset first so that an earlier toast is not taken for this one. If no toast
        // appears, the result is null.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.editText_contact_number)).setText(number);
        ((EditText) screen.findViewById(R.id.editText_Otp_Number)).setText(otp);
        screen.findViewById(R.id.registration_next).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void chooseFirstUserType(Activity screen) {
        ListView types = screen.findViewById(R.id.listView_user_type);
        // The radio button inside the first row is clicked, not the row itself, so the list must
        // already have at least one laid-out child.
        types.getChildAt(0).findViewById(R.id.user_type_radioButton).performClick();
    }
}
