/*
 * Checks whether external storage write permission is held; if it is not, asks the user for write
 * and read access and returns false for now.
 */
package nic.cgscert.cgmultimediatextbooks.uninstall_application.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;

public class UtilsApp {
    /**
     * Request code passed to requestPermissions; the activity's permission-result callback
     * receives it to match the reply.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_READ = 1;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static Boolean checkPermissions(Activity activity) {
        Boolean permission_granted = false;
        // A false return does not mean denied, because the user's answer arrives later through the
        // activity.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE}
                    , MY_PERMISSIONS_REQUEST_WRITE_READ);
        } else {
            permission_granted = true;
        }

        return permission_granted;
    }
}
