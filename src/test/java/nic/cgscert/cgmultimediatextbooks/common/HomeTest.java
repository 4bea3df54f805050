/*
 * Exercises the home screen once a profile exists; each test starts from homeAfterFirstRun, whose
 * argument picks the profile's language. The checks cover the direct launch into home, dashboard
 * figures computed from rows inserted with known values, the language dialog, settings, the
 * profile entry point, and the exit dialog. The exit backs the database up to mmtcg_db_back.db in
 * the app's files directory and then leaves for the launcher. Results are read back through the
 * inherited db() helper, through texts AppHost finds on screen, or from the backup file.
 */
package nic.cgscert.cgmultimediatextbooks.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.AttentionQuestion;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;
import nic.cgscert.cgmultimediatextbooks.settings.SettingsActivity;
import stubs.host.AppHost;

/** Home after the first run, its dashboard and its header, and the exit. */
public class HomeTest extends AppTestCase {

    @Test
    public void laterLaunchGoesStraightHomeInTheSavedLanguage() throws Exception {
        // Choice 0 sets up a Hindi profile, so a fresh launch must skip the profile form and show
        // Hindi labels in the header.
        homeAfterFirstRun(0);

        Activity screen = AppHost.launch();

        assertEquals(HomeFragmentActivity.class, screen.getClass());
        assertEquals("होम", text(screen, R.id.tv_home_fragment_user_name));
        assertEquals("हिं", text(screen, R.id.language_change_textView));
    }

    @Test
    public void dashboardShowsTheFiguresOfTheStoredRows() throws Exception {
        homeAfterFirstRun(1);
        AppDatabaseController db = db();
        // Every row inserted below carries this id as its profile.
        String profile = db.profileDao().getAllUserProfileDetailsInDatabase("A").getProfile_Id();
        String[] days = {"01032020_100000", "02032020_100000", "03032020_100000"};
        String[] answers = {"R", "W", "R", "R", "R", "W"};
        // i / 2 stores the answers two per day, indexes 0 and 1 on days[0], 2 and 3 on days[1], 4
        // and 5 on days[2], so the attention trend has three days; four of the six answers are R.
        for (int i = 0; i < answers.length; i++) {
            db.questionDao().insetIntoAttentionQuestion(new AttentionQuestion("1", "105", answers[i], days[i / 2], profile));
        }
        // Three video rows give the three lessons viewed; the ids of the first two link the
        // learning activities below.
        long first = db.videoDao().insertIntoMsVideo(new MsVideo(0, "v", 1, "105", 0, days[0], profile));
        long second = db.videoDao().insertIntoMsVideo(new MsVideo(0, "v", 1, "106", 0, days[0], profile));
        db.videoDao().insertIntoMsVideo(new MsVideo(0, "v", 1, "107", 0, days[0], profile));
        // The watch values 65000 and 60000 add up to 125000, which as milliseconds is 2 minutes 5
        // seconds, the 02 : 05 asserted below.
        db.userDao().insertIntoUserLearningActivities(new UserLearningActivities(0, first, 0, 65000, 2, 1, days[0], profile, "Y"));
        db.userDao().insertIntoUserLearningActivities(new UserLearningActivities(0, second, 0, 60000, 1, 1, days[1], profile, "Y"));
        // Two tests of four questions with 3 and 1 correct give 4 of 8, the 50% overall score.
        for (int correct : new int[]{3, 1}) {
            long test = db.questionDao().insetIntoTestHistory(new TestHistory(correct, 4, 60, days[0], profile, "Y"));
            db.questionDao().insertIntoTestQuestionSet(new TestQuestionSet(test, "1", "A", "R", days[0], profile, "Y"));
        }

        Activity home = AppHost.launch();

        // Four R answers out of six is 66.7%, shown as 66% with the fraction dropped rather than
        // rounded.
        assertEquals("66%", text(home, R.id.attention_percent_home_activity));
        assertEquals("2", text(home, R.id.quiz_answered_number_home_activity));
        assertEquals("3", text(home, R.id.lesson_viewed_number_home_activity));
        assertEquals("02 : 05", text(home, R.id.minutes_watched_number_home_activity));
        assertEquals("2", text(home, R.id.test_answered_home_activity));
        assertEquals("50%", text(home, R.id.overall_score_home_activity));
        // Tapping the attention figure opens a trend labelled with the three stamped days in
        // day-month-year form.
        home.findViewById(R.id.attention_percent_home_activity).performClick();
        List<String> trend = AppHost.textsOnScreen(home);
        assertTrue(trend.toString(), trend.containsAll(Arrays.asList("01-03-2020", "02-03-2020", "03-03-2020")));
    }

    @Test
    public void languageSwitchSavesTheMediumAndBringsHomeBackInHindi() throws Exception {
        Activity home = homeAfterFirstRun(1);

        // The notifications_activity view opens the language dialog; picking Hindi and tapping its
        // start view recreates home.
        home.findViewById(R.id.notifications_activity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.radioGroup)).check(R.id.radioButton_hindi);
        dialog.findViewById(R.id.linear_layout_start_test).performClick();
        Activity again = AppHost.follow(home);

        // A different HomeFragmentActivity instance proves home was recreated; the stored medium
        // changes from 2, set by choice 1, to 1 for Hindi.
        assertTrue(again != home && again instanceof HomeFragmentActivity);
        assertEquals("होम", text(again, R.id.tv_home_fragment_user_name));
        assertTrue(AppHost.textsOnScreen(again).contains("पुस्तकालय"));
        assertEquals(1, db().userDao().getAllUserInitialMobileDetailsInDatabase().getMedium_id());
    }

    @Test
    public void settingsShowTheFlagsSaveAChangeAndGoBackHome() throws Exception {
        Activity home = homeAfterFirstRun(1);
        // The flag is written straight into SQLite, so the checked box must come from the stored
        // Settings row.
        db().getOpenHelper().getWritableDatabase().execSQL("update Settings set Download_Media = ?", new Object[]{1});

        home.findViewById(R.id.settings_activity).performClick();
        Activity settings = AppHost.follow(home);
        assertEquals(SettingsActivity.class, settings.getClass());
        View root = settings.getWindow().getDecorView();
        assertTrue(((CheckBox) find(root, settings.getString(R.string.download_media))).isChecked());
        assertFalse(((CheckBox) find(root, settings.getString(R.string.sms_permissions))).isChecked());
        // Tapping the SMS box writes 1 to the Settings row at once, before the screen is left.
        find(root, settings.getString(R.string.sms_permissions)).performClick();
        assertEquals(1, db().mastersDao().settingsDetails().getSMS_Permissions());

        settings.onBackPressed();
        assertEquals(HomeFragmentActivity.class, AppHost.follow(settings).getClass());
    }

    @Test
    public void profileOpensOnlyWithAStoredMobileNumber() throws Exception {
        Activity home = homeAfterFirstRun(1);

        // The first run stores no mobile number, so the profile entry only shows the
        // registration_first toast and starts no activity.
        home.findViewById(R.id.user_profile_activity).performClick();
        assertEquals(home.getString(R.string.registration_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With a number and user type 2 stored, the profile screen opens and shows the name, the
        // number and Teacher as that type's label.
        db().getOpenHelper().getWritableDatabase().execSQL("update UserInitialMobileDetails set Mobile_No = ?", new Object[]{"9876543210"});
        db().getOpenHelper().getWritableDatabase().execSQL("update ProfileDetails set UserTypeId = ?", new Object[]{"2"});
        home.findViewById(R.id.user_profile_activity).performClick();
        Activity profile = AppHost.follow(home);
        assertEquals(UserProfileActivity.class, profile.getClass());
        assertTrue(AppHost.textsOnScreen(profile).containsAll(Arrays.asList("Asha", "9876543210", "Teacher")));
    }

    @Test
    public void exitBacksUpTheDatabaseAndLeaves() throws Exception {
        Activity home = homeAfterFirstRun(1);
        File backup = new File(home.getFilesDir(), "mmtcg_db_back.db");

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(backup.length() > 0);
        assertTrue(home.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Leaving means home is finishing and the next started intent carries CATEGORY_HOME.
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void exitBackupHoldsARowWrittenJustBefore() throws Exception {
        Activity home = homeAfterFirstRun(1);
        // The profile id p matches no stored profile; the row only has to exist in the table.
        db().questionDao().insetIntoAttentionQuestion(new AttentionQuestion("1", "105", "R", "01032020_100000", "p"));

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        SQLiteDatabase backup = SQLiteDatabase.openDatabase(new File(home.getFilesDir(), "mmtcg_db_back.db").getPath(), null, 0);
        // A count of exactly 1 shows that the copy holds the row inserted just before exit and
        // that the first run left this table empty.
        assertEquals(1, DatabaseUtils.queryNumEntries(backup, "AttentionQuestion"));
        backup.close();
    }
}
