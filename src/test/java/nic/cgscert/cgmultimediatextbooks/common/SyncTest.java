/*
 * Drives data sync from home: rows inserted with upload status N are pending, and sync sends them
 * to the inherited server object, marks them Y and downloads the master tables again. Helpers
 * build pending rows for profile A. chooseSync starts a sync from the overflow menu, and
 * AppHost.follow picks up the screen it leads back to. The tests cover a full sync, the start-up
 * prompt once enough rows wait, a stop part-way through, and a sync with no network.
 */
package nic.cgscert.cgmultimediatextbooks.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;
import stubs.host.AppHost;

/** Pending tests and learning activities go to the server, then the masters are refreshed. */
public class SyncTest extends AppTestCase {

    /**
     * A timestamp in the app's ddMMyyyy_HHmmss form, shared by every pending row.
     */
    private static final String STAMP = "05032020_093015";

    /**
     * Id of the profile stored for A by the first run; every pending row is tied to it.
     */
    private String profile() {
        return db().profileDao().getAllUserProfileDetailsInDatabase("A").getProfile_Id();
    }

    /**
     * One test of 4 questions with 3 correct and one question row, both N; the returned id lets
     * callers find the test on the server and in the database.
     */
    private long pendingTest() {
        long test = db().questionDao().insetIntoTestHistory(new TestHistory(3, 4, 60, STAMP, profile(), "N"));
        db().questionDao().insertIntoTestQuestionSet(new TestQuestionSet(test, "1", "A", "R", STAMP, profile(), "N"));
        return test;
    }

    /**
     * Each call adds a new video row for video 105 and count activities pointing at it, all N; a
     * count of 0 leaves only the video row.
     */
    private void pendingActivities(int count) {
        long video = db().videoDao().insertIntoMsVideo(new MsVideo(0, "v", 1, "105", 0, STAMP, profile()));
        for (int i = 0; i < count; i++) {
            db().userDao().insertIntoUserLearningActivities(new UserLearningActivities(0, video, 0, 65000, 1, 1, STAMP, profile(), "N"));
        }
    }

    /**
     * Opens the more menu, then calls its item listener with the sync entry, as a tap on that
     * entry would.
     */
    private static void chooseSync(Activity home) {
        home.findViewById(R.id.more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_sync_data));
    }

    @Test
    public void syncUploadsPendingRowsMarksThemAndRefreshesTheMasters() throws Exception {
        Activity home = homeAfterFirstRun(1);
        long test = pendingTest();
        pendingActivities(1);
        // The stale subject name and the emptied user types can only come back if sync downloads
        // the masters again.
        db().getOpenHelper().getWritableDatabase().execSQL("update MsSubject set SubjectName = ?", new Object[]{"stale"});
        db().mastersDao().deleteFromUserTypesTable();

        chooseSync(home);
        home = AppHost.follow(home);

        // The sent test id equals the local one, and the activity is sent with its video's 105,
        // reached through the video row id it stores.
        assertEquals(String.valueOf(test), server.testHistories.get(0).get("TestId"));
        assertEquals("R", server.testQuestionSets.get(0).get("AnswerStatus"));
        assertEquals("105", server.learningActivities.get(0).get("VideoID"));
        AppDatabaseController db = db();
        // After the upload the test is Y, and no N rows remain for its questions or for the
        // profile's activities.
        assertEquals("Y", db.questionDao().getTestHistoryByTestID(test).get(0).getUpload_Status());
        assertTrue(db.questionDao().getAllUnUploadedTestSetForTestID(test).isEmpty());
        assertTrue(db.questionDao().getAllUnuploadedUserLearningActivities(profile()).isEmpty());
        assertEquals("Mathematics", db.subjectDao().getSubjectsName("3", "2"));
        assertFalse(db.mastersDao().getAllUserType().isEmpty());
        assertTrue(AppHost.textsOnScreen(home).contains(home.getString(R.string.upload_success)));
    }

    @Test
    public void startUpAsksToSyncOnlyWhenMoreThanTenRecordsWait() throws Exception {
        homeAfterFirstRun(1);
        // One pending test and nine activities make ten waiting records, which is not more than
        // ten, so launch shows no prompt.
        pendingTest();
        pendingActivities(9);
        assertFalse(AppHost.textsOnScreen(AppHost.launch()).contains(RuntimeEnvironment.getApplication().getString(R.string.syncing_data_required)));

        // A tenth activity makes eleven, so the next launch asks to sync; confirming sends the one
        // test and all ten activities.
        pendingActivities(1);
        Activity home = AppHost.launch();
        assertTrue(AppHost.textsOnScreen(home).contains(home.getString(R.string.syncing_data_required)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        home = AppHost.follow(home);

        assertEquals(1, server.testHistories.size());
        assertEquals(10, server.learningActivities.size());
        assertTrue(AppHost.textsOnScreen(home).contains(home.getString(R.string.upload_success)));
    }

    @Test
    public void syncThatFailsPartWayShowsTheNetworkDialog() throws Exception {
        Activity home = homeAfterFirstRun(1);
        pendingTest();
        // An activity whose video row is gone stops the upload after the test was sent.
        db().userDao().insertIntoUserLearningActivities(new UserLearningActivities(0, 9999, 0, 65000, 1, 1, STAMP, profile(), "N"));

        chooseSync(home);
        home = AppHost.follow(home);

        // Part of the data is already on the server when the upload stops, and the screen shows
        // the same network dialog used when there is no network.
        assertEquals(1, server.testHistories.size());
        assertTrue(server.learningActivities.isEmpty());
        assertTrue(AppHost.textsOnScreen(home).contains(home.getString(R.string.network_issue)));
    }

    @Test
    public void syncWithoutNetworkShowsTheNetworkDialogAndSendsNothing() throws Exception {
        Activity home = homeAfterFirstRun(1);
        pendingTest();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network, sync sends nothing and the test stays N for a later attempt.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        chooseSync(home);
        home = AppHost.follow(home);

        assertTrue(AppHost.textsOnScreen(home).contains(home.getString(R.string.network_issue)));
        assertTrue(server.testHistories.isEmpty());
        assertEquals(1, db().questionDao().getAllUnuploadedTestHistory(profile()).size());
    }
}
