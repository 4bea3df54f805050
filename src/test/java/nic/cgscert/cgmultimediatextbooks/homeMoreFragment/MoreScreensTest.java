/*
 * Exercises screens from the home More section: adding another user, inviting contacts,
 * identifying students by digits, test categories, and two screens checked only for their titles.
 * Each test starts from homeAfterFirstRun(1) and opens its screen with open(). It then checks
 * toasts, view visibility, on-screen texts or the server's profile map. DeviceContacts answers
 * every contacts query with a fixed phone list, so the invite screen's handling of duplicates,
 * foreign numbers, dashes and short codes is tested on known input.
 */
package nic.cgscert.cgmultimediatextbooks.homeMoreFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.taketest.New_Test_Layout_Activity;
import stubs.host.AppHost;

/**
 * Every test in this class runs on a fixed 360 by 640 dp screen.
 */
@Config(qualifiers = "w360dp-h640dp")
public class MoreScreensTest extends AppTestCase {

    @Test
    public void anotherUserIsRegisteredForThisDeviceAfterTheNameCheck() throws Exception {
        homeAfterFirstRun(1);
        Activity screen = open(AddAnotherUserActivity.class);
        EditText name = screen.findViewById(R.id.name_edittext);
        // A two-letter name is too short for the name check.
        name.setText("Al");
        ((Spinner) screen.findViewById(R.id.standard_spinner)).setSelection(1);
        ((ListView) screen.findViewById(R.id.new_user_type_list)).getChildAt(1).findViewById(R.id.user_type_radioButton).performClick();
        screen.findViewById(R.id.add_another_student_save).performClick();
        idle();
        // The refused save shows the user-name error as a toast.
        assertEquals(screen.getString(R.string.error_enter_user_name), ShadowToast.getTextOfLatestToast());
        // The one profile from the first run is still the only one, so the refused save added
        // nothing.
        assertEquals(1, server.profiles.size());

        name.setText("Ravi Kumar");
        screen.findViewById(R.id.add_another_student_save).performClick();
        AppHost.follow(screen);

        assertEquals(2, server.profiles.size());
        // The new profile is keyed "5002" in the server's map, and its UserId is the device's only
        // user.
        Map<String, String> sent = server.profiles.get("5002");
        assertEquals(server.users.values().iterator().next(), sent.get("UserId"));
        // Standard position 1 is sent as ClassId 16, and the second user-type row as UserTypeId 2.
        assertEquals(Arrays.asList("Ravi Kumar", "16", "2"), Arrays.asList(sent.get("Name"), sent.get("ClassId"), sent.get("UserTypeId")));
        // The toast shows the reply as 101, the user id and the new profile id joined by colons.
        assertEquals("101:" + sent.get("UserId") + ":5002", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitePeopleListsEachIndianNumberOnceAndShowsTheSelection() throws Exception {
        homeAfterFirstRun(1);
        // Registers DeviceContacts under the contacts authority, so the invite screen's queries
        // reach it.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        Activity screen = AppHost.follow(open(InvitePeopleActivity.class));
        assertTrue(AppHost.textsOnScreen(screen).containsAll(Arrays.asList("Asha", "9876543210", "Bina", "8765432109")));
        // Six rows give two entries: Asha's two spellings become one 9876543210, Bina's stays, and
        // Carl, Dev and Eka are left out.
        assertEquals(2, ((ListView) screen.findViewById(R.id.contacts_list)).getCount());

        screen.findViewById(R.id.button_sending).performClick();
        // Sending with nothing checked shows a prompt to select contacts, which the positive
        // button closes.
        assertTrue(AppHost.textsOnScreen(screen).contains("Please select contacts from your list to send invite"));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);

        ((ListView) screen.findViewById(R.id.contacts_list)).getChildAt(1).findViewById(R.id.checkBox).performClick();
        screen.findViewById(R.id.button_sending).performClick();
        // The selection summary lists each checked contact as name, four spaces, number and a
        // newline.
        assertTrue(AppHost.textsOnScreen(screen).containsAll(Arrays.asList(screen.getString(R.string.selected_contacts), "Bina    8765432109\n")));
    }

    @Test
    public void identifyYourselfShowsTheStudentsOnlyForSixDigits() throws Exception {
        homeAfterFirstRun(1);
        Activity screen = open(IdentifyYourselfActivity.class);
        View students = screen.findViewById(R.id.linear_layout_list_students_identified);
        EditText digits = screen.findViewById(R.id.enter_aadhaar_number_digits);

        digits.setText("12345");
        screen.findViewById(R.id.submit_aadhar_number).performClick();
        // Five digits leave the student list invisible.
        assertEquals(View.INVISIBLE, students.getVisibility());
        digits.setText("123456");
        screen.findViewById(R.id.submit_aadhar_number).performClick();
        // Idling lets the lookup for six digits reach the screen before visibility and texts are
        // read.
        idle();
        assertEquals(View.VISIBLE, students.getVisibility());
        assertTrue(AppHost.textsOnScreen(screen).containsAll(Arrays.asList("Student A", "Mr. Guardian A", "Student C")));
    }

    @Test
    public void testCategoriesOpenTheTestSetupOnTheChosenSubject() throws Exception {
        homeAfterFirstRun(1);
        Activity screen = open(TestCategoriesActivity.class);
        assertTrue(AppHost.textsOnScreen(screen).containsAll(Arrays.asList("Mathematics", "Science")));

        ListView subjects = screen.findViewById(R.id.list_view_test_categories);
        // Row 1 is Science, and its click opens the test setup.
        subjects.performItemClick(subjects.getChildAt(1), 1, 0);
        Activity setup = AppHost.follow(screen);

        assertEquals(New_Test_Layout_Activity.class, setup.getClass());
        // The chosen subject is handed over in the "android" preferences under the key "android",
        // Science being stored as "4".
        assertEquals("4", setup.getSharedPreferences("android", Context.MODE_PRIVATE).getString("android", null));
        assertTrue(AppHost.textsOnScreen(setup).contains("Science"));
    }

    @Test
    public void createGroupAndIdentifySchoolShowTheirTitles() throws Exception {
        homeAfterFirstRun(1);
        Activity group = open(CreateGroupActivity.class);
        assertTrue(AppHost.textsOnScreen(group).contains(group.getString(R.string.create_group)));
        Activity school = open(IdentifySchoolActivity.class);
        assertTrue(AppHost.textsOnScreen(school).contains(school.getString(R.string.identify_school)));
    }

    /** The device's phone numbers as the contacts provider gives them: two of Asha's are one number, Carl's is not Indian, Dev's is written with dashes and Eka's is a short code. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Returning true lets Robolectric use the provider at once.
         */
        @Override public boolean onCreate() { return true; }

        /**
         * Every query gets the same six rows whatever its projection, selection or order, with
         * only the display name and number columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor phones = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            phones.addRow(new Object[]{"Asha", "+91 98765 43210"});
            phones.addRow(new Object[]{"Asha", "+919876543210"});
            phones.addRow(new Object[]{"Bina", "+918765432109"});
            phones.addRow(new Object[]{"Carl", "+1 555 0100"});
            phones.addRow(new Object[]{"Dev", "+91-98765-43211"});
            phones.addRow(new Object[]{"Eka", "12"});
            return phones;
        }

        /**
         * No MIME type is given for any uri.
         */
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes change nothing: insert gives null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
