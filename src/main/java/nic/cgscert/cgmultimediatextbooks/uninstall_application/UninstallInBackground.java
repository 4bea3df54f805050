/*
 * Runs a root-based uninstall of one app off the main thread and reports the outcome with a toast.
 * doInBackground first checks storage permission through UtilsApp, and only if it is already held
 * passes the app's source to UtilsRoot. onPostExecute then turns the Boolean into a message.
 */
package nic.cgscert.cgmultimediatextbooks.uninstall_application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import nic.cgscert.cgmultimediatextbooks.extras.AppInfo;
import nic.cgscert.cgmultimediatextbooks.uninstall_application.utils.UtilsApp;
import nic.cgscert.cgmultimediatextbooks.uninstall_application.utils.UtilsRoot;

public class UninstallInBackground extends AsyncTask<Void,String,Boolean> {
    private Context context;
    private Activity activity;
    private Dialog dialog;
    private AppInfo appInfo;

    /**
     * The context is cast to Activity, so passing a context that is not an Activity throws
     * ClassCastException here.
     */
    public UninstallInBackground(Context context, AppInfo appInfo) {
        this.context = context;
        this.activity = (Activity) context;
        this.appInfo = appInfo;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected Boolean doInBackground(Void... params) {
        if (UtilsApp.checkPermissions(activity)) {
            return UtilsRoot.uninstallWithRootPermission(appInfo.getSource());
        } else {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // No dialog is ever created here, so only dismiss one if present
        if (dialog != null)
            dialog.dismiss();
        // A false result covers both a missing permission and a failed root uninstall, so both
        // cases show the same message.
        if(result)
            Toast.makeText(context,"Done !!!",Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(context,"Root required",Toast.LENGTH_SHORT).show();
    }
}
