package nic.cgscert.cgmultimediatextbooks.uninstall_application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.extras.AppInfo;
import stubs.host.AppHost;

/**
 * No case here lets the task reach su: where the tests run as root, su would really remove the
 * path it is given.
 */
public class UninstallTest extends AppTestCase {

    @Test
    public void withoutStoragePermissionOrAnApkPathItReportsRootRequired() throws Exception {
        Activity home = setUpAsAUser();
        File apk = File.createTempFile("other-app", ".apk");
        apk.deleteOnExit();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        new UninstallInBackground(home, new AppInfo(apk.getPath())).execute();
        AppHost.follow(home);
        assertEquals("Root required", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertTrue(apk.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowToast.reset();
        new UninstallInBackground(home, new AppInfo(null)).execute();
        AppHost.follow(home);
        assertEquals("Root required", ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs the app and fills the first profile (English, a name, the first class) as a user does. */
    private static Activity setUpAsAUser() throws Exception {
        Activity first = AppHost.launch();
        first.findViewById(2).performClick();
        idle();
        ((EditText) first.findViewById(R.id.editText_enter_name)).setText("Asha");
        ((Spinner) first.findViewById(R.id.standard_spinner_initial)).setSelection(1);
        idle();
        first.findViewById(R.id.language_next_initial).performClick();
        return AppHost.follow(first);
    }
}
