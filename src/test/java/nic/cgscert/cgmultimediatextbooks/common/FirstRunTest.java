/*
 * Runs a first launch on a clean install and checks its effects together: the profile form is the
 * screen reached, the server object inherited from AppTestCase holds exactly one registered user,
 * and subjects, at least two classes and that user's id are stored in the Room database.
 */
package nic.cgscert.cgmultimediatextbooks.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import org.junit.Test;

import java.io.File;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import stubs.host.AppHost;

public class FirstRunTest extends AppTestCase {

    @Test
    public void firstRunRegistersTheDeviceStoresTheMastersAndAsksForTheProfile() throws Exception {
        Activity screen = AppHost.launch();

        assertEquals(InitialTakenValueActivity.class, screen.getClass());
        AppDatabaseController db = db();
        assertEquals(1, server.users.size());
        assertTrue(db.subjectDao().getSubjectsCount() > 0);
        assertTrue(db.mastersDao().getAllClassDetailss().size() >= 2);
        assertEquals(server.users.values().iterator().next(), db.userDao().getAllUserInitialMobileDetailsInDatabase().getUser_Id());
        Cursor mappings = db.getOpenHelper().getReadableDatabase().query("select ClassSubjectId, subject_icon_path from MsClassSubjectMapping");
        assertTrue(mappings.getCount() > 0);
        while (mappings.moveToNext()) {
            // Each row's icon name is the subject_image_name format filled with its
            // ClassSubjectId, and that name must exist as a file in the folder held in the row's
            // subject_icon_path.
            String image = screen.getString(R.string.subject_image_name, mappings.getString(0));
            assertTrue(image, new File(mappings.getString(1), image).isFile());
        }
    }
}
