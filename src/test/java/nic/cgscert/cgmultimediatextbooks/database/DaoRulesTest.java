/*
 * Tests the Room DAOs directly under Robolectric without launching any screen. The tests cover
 * which rows count as pending uploads, how a master insert with an existing key behaves, and how
 * the single Settings row is created and changed. Each test gets the database singleton in open
 * and releases it in close.
 */
package nic.cgscert.cgmultimediatextbooks.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.Settings;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;

/** The DAO rules that the screens rest on, on the app's own Room database over real SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {

    private AppDatabaseController db;

    @Before
    public void open() {
        db = AppDatabaseController.getAppDatabase(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
        // Closing and then clearing the singleton leaves no open database between tests, so the
        // next open builds its own instance.
        AppDatabaseController.destroyInstance();
    }

    @Test
    public void pendingUploadsAreTheProfilesRowsStillMarkedN() {
        // Profile 7 has one N test and one Y test, and profile 8 has one N test, so the pending
        // query for 7 must filter on both profile and status to return only the first row.
        long pending = db.questionDao().insetIntoTestHistory(new TestHistory(3, 5, 10, "01012026_101010", "7", "N"));
        db.questionDao().insetIntoTestHistory(new TestHistory(1, 5, 10, "01012026_101010", "7", "Y"));
        db.questionDao().insetIntoTestHistory(new TestHistory(2, 5, 10, "01012026_101010", "8", "N"));
        // The activities for 7 and 8 use videos 4 and 5, so the returned video id shows which
        // profile's row came back.
        db.userDao().insertIntoUserLearningActivities(new UserLearningActivities(0, 4, 1, 60, 1, 1, "01012026_101010", "7", "N"));
        db.userDao().insertIntoUserLearningActivities(new UserLearningActivities(0, 5, 1, 60, 1, 1, "01012026_101010", "8", "N"));

        List<TestHistory> tests = db.questionDao().getAllUnuploadedTestHistory("7");
        assertEquals(1, tests.size());
        assertEquals(pending, tests.get(0).getTest_Id());
        List<UserLearningActivities> activities = db.questionDao().getAllUnuploadedUserLearningActivities("7");
        assertEquals(1, activities.size());
        assertEquals(4, activities.get(0).getVideoID());

        // Marking the test Y empties the pending list for 7 but must leave profile 8's N row
        // pending.
        db.questionDao().updateTestHistoryUploadStatus("Y", pending);
        assertEquals(0, db.questionDao().getAllUnuploadedTestHistory("7").size());
        assertEquals(1, db.questionDao().getAllUnuploadedTestHistory("8").size());
    }

    @Test
    public void masterInsertReplacesTheRowWithTheSameKey() {
        // Both rows share key 11, so the second replaces the first instead of failing or adding a
        // row.
        db.mastersDao().insertIntoMsClass(new MsClass("11", "Class 1", "1", "1"));
        db.mastersDao().insertIntoMsClass(new MsClass("11", "Class One", "2", "1"));

        assertEquals(1, db.mastersDao().getAllClassDetailss().size());
        assertEquals("Class One", db.mastersDao().getSingleClassDetails("11").getClassName());
        // Lookup by 1 now finds nothing because the replacing row holds 2 where the first held 1,
        // so none of the old row's values survive.
        assertEquals(0, db.mastersDao().getAllClassDetails("1").size());
    }

    @Test
    public void settingsRowIsCountedReadAndUpdated() {
        // On a fresh database there is no Settings row, and settingsDetails returns null rather
        // than a default.
        assertEquals(0, db.mastersDao().getNumberOfSettingsRow());
        assertNull(db.mastersDao().settingsDetails());

        db.mastersDao().insertIntoSettingsTable(new Settings(0, 0, 0, 0, 0, 0, 0, 0, 0, "01012026_101010", null, null));
        Settings settings = db.mastersDao().settingsDetails();
        settings.setAttention_Question(1);
        // The row that was read is changed and written back; the count stays 1, so the update adds
        // no second row.
        db.mastersDao().updateSettingsTable(settings);

        assertEquals(1, db.mastersDao().getNumberOfSettingsRow());
        assertEquals(1, db.mastersDao().settingsDetails().getAttention_Question());
    }
}
