/*
 * Checks that UninstallInBackground reports "Root required" in two cases. The first is when
 * storage write permission is denied, in which case it asks for both storage permissions and
 * leaves the given file. The second is when the app path is null, even with the permission
 * granted.
 */
package nic.cgscert.cgmultimediatextbooks.uninstall_application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.extras.AppInfo;
import stubs.host.AppHost;

/**
 * No case here lets the task reach su: where the tests run as root, su would really remove the
 * path it is given.
 */
public class UninstallTest extends AppTestCase {

    @Test
    public void withoutStoragePermissionOrAnApkPathItReportsRootRequired() throws Exception {
        Activity home = homeAfterFirstRun(1);
        // A real temp file lets the test confirm the task did not remove it.
        File apk = File.createTempFile("other-app", ".apk");
        apk.deleteOnExit();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // follow after execute lets the task's result reach the screen before the toast is read.
        new UninstallInBackground(home, new AppInfo(apk.getPath())).execute();
        AppHost.follow(home);
        assertEquals("Root required", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertTrue(apk.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing the toasts makes the next assertion depend only on the null-path run.
        ShadowToast.reset();
        new UninstallInBackground(home, new AppInfo(null)).execute();
        AppHost.follow(home);
        assertEquals("Root required", ShadowToast.getTextOfLatestToast());
    }
}
