/*
 * Launch screen that decides where the app starts and, on a first run, downloads and stores the
 * master data. onCreate makes sure a Settings row exists, checks seven runtime permissions, then
 * branches on local data: if subjects and users exist it sets the locale from the stored medium
 * and opens the home screen; if there are users but no profile it opens the initial-values screen;
 * if there are no subjects it starts CallRegisteredDevice. That background task sends a
 * device-description User to the web service, writes each returned master list into the Room-style
 * DAOs and saves subject images to private storage. When it succeeds, it opens the initial-values
 * screen.
 */
package nic.cgscert.cgmultimediatextbooks.common;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.Settings;
import nic.cgscert.cgmultimediatextbooks.database.model.UserInitialMobileDetails;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.extras.NetworkConnection;
import nic.cgscert.cgmultimediatextbooks.webservice_models.User;
import nic.cgscert.cgmultimediatextbooks.webservices.Webservice;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.InitializationDataSets;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsChapter;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsClass;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsClassSubjectMapping;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsMedium;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsSubject;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsSummary;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsTopic;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsUserTypes;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserInfo;

public class SplashActivity extends AppCompatActivity {

    /**
     * Sent with the permission request and matched in onRequestPermissionsResult, so both places
     * must use the same value.
     */
    private static final int RequestPermissionCode = 1;

    private Context context;
    /**
     * Shared database handle; the nested task fetches its own handle through the same static
     * getAppDatabase call.
     */
    private AppDatabaseController appDatabaseController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        context = this;

        appDatabaseController = AppDatabaseController.getAppDatabase(context);

        try {
            // Stored globally because CallRegisteredDevice.onPreExecute reads it into the
            // registration request; if the lookup fails the previous global value is left as it
            // was.
            Global.APK_VERSION = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Seeds one Settings row on the very first launch: nine zero counters, a creation
        // timestamp in day-month-year_hour-minute-second form (12-hour clock), and two null
        // fields. Later launches find a row and skip this.
        if(appDatabaseController.mastersDao().getNumberOfSettingsRow()==0)
        {
            Settings settings = new Settings();
            appDatabaseController.mastersDao().insertIntoSettingsTable(new Settings(0, 0, 0, 0, 0, 0, 0, 0, 0, new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),  null, null));
        }
        // The registration download is only started when all seven permissions are already held;
        // otherwise the flow continues in onRequestPermissionsResult.
        if (checkPermission())
        {
            // A non-empty subject table is taken to mean the master data was downloaded on an
            // earlier run, so no network call is made.
            if (appDatabaseController.subjectDao().getSubjectsCount() > 0) {
                // Having a profile row means the initial-values screen was already completed, so
                // the app can go straight to the home screen.
                if (appDatabaseController.profileDao().getNumberOfUsers() > 0)
                {
                    if (appDatabaseController.mastersDao().getNumberOfSettingsRow() > 0)
                    {
                        // The stored medium picks the UI language: medium id 2 selects English,
                        // and every other id, including 1 or 3, selects Hindi.
                        if(appDatabaseController.userDao().getAllUserInitialMobileDetailsInDatabase().getMedium_id()==2)
                        {
                            Locale locale = new Locale("en");
                            Locale.setDefault(locale);
                            Configuration config = new Configuration();
                            config.locale = locale;
                            // Updating the base context's configuration makes resource lookups
                            // resolve in the chosen language before the next activity is started.
                            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                            Intent intent = new Intent(context, HomeFragmentActivity.class);
                            // The chosen language code is also passed as an extra so the home
                            // screen receives it explicitly.
                            intent.putExtra("Language", "en");
                            startActivity(intent);
                            // finish removes the splash from the back stack, so Back from the home
                            // screen does not return here.
                            finish();

                        }
                        else
                        {
                            Locale locale = new Locale("hi");
                            Locale.setDefault(locale);
                            Configuration config = new Configuration();
                            config.locale = locale;
                            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                            Intent intent = new Intent(context, HomeFragmentActivity.class);
                            intent.putExtra("Language", "hi");
                            startActivity(intent);
                            finish();
                        }

                    } else if (appDatabaseController.mastersDao().getNumberOfSettingsRow() == 0) {
                        Settings settings = new Settings();
                        appDatabaseController.mastersDao().insertIntoSettingsTable(new Settings(0, 0, 0, 0, 0, 0, 0, 0, 0, new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null, null));
                    }
                } else
                {
                    // Masters exist but no user profile has been saved yet, so the user is sent to
                    // enter the initial values.
                    startActivity(new Intent(context, InitialTakenValueActivity.class));
                    finish();
                }
            }
            else
            {
                // No subjects stored: the masters must be downloaded, and that needs a connection.
                if (NetworkConnection.isConnected((this)))
                {
                    new CallRegisteredDevice(this).execute();
                }
                else
                    {
                    // Offline on a first run: only an error dialog is shown and no download
                    // starts.
                    Utilities.newVisibleErrorDialog(context, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_issue), 0);
                }
            }
        }

        else
        {
            // The answer arrives in onRequestPermissionsResult; nothing else in onCreate runs in
            // this case.
            requestPermission();
        }
    }

    /**
     * Returns the telephony device id, or null when READ_PHONE_STATE is not granted; the caller
     * stores whatever comes back in the request.
     */
    public String getIMEINo() {

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        return telephonyManager.getDeviceId();
    }


    /**
     * True only when every one of the seven permissions is granted; one denial makes the whole
     * check fail.
     */
    public boolean checkPermission() {
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WAKE_LOCK);
        int ThirdPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.BLUETOOTH);
        int FourthPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.BLUETOOTH_ADMIN);
        int FifthPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        int SixthPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE);
        int SeventhPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);

        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED && SecondPermissionResult == PackageManager.PERMISSION_GRANTED && ThirdPermissionResult == PackageManager.PERMISSION_GRANTED && FourthPermissionResult == PackageManager.PERMISSION_GRANTED && FifthPermissionResult == PackageManager.PERMISSION_GRANTED && SixthPermissionResult == PackageManager.PERMISSION_GRANTED && SeventhPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // The order of this array sets the index order of grantResults in
        // onRequestPermissionsResult: index 0 is INTERNET and index 6 is READ_CONTACTS.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_CONTACTS}, RequestPermissionCode);
    }

    /**
     * Handles the reply to requestPermission. If every permission is granted it starts the
     * download directly, without repeating the subject, profile and network checks from onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case RequestPermissionCode:
                // An empty result array, as happens when the request is interrupted, does nothing
                // and leaves the splash on screen.
                if (grantResults.length > 0) {

                    // The indices 0 to 6 follow the order of the array passed in
                    // requestPermission.
                    boolean INTERNETPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean WAKE_LOCKPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean BLUETOOTHPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean BLUETOOTH_ADMINPermission = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    boolean READ_PHONE_STATEPermission = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                    boolean ACCESS_NETWORK_STATEPermission = grantResults[5] == PackageManager.PERMISSION_GRANTED;
                    boolean READ_CONTACTSPermission = grantResults[6] == PackageManager.PERMISSION_GRANTED;


                    if (INTERNETPermission && WAKE_LOCKPermission && BLUETOOTHPermission && BLUETOOTH_ADMINPermission && READ_PHONE_STATEPermission && ACCESS_NETWORK_STATEPermission && READ_CONTACTSPermission) {
                        // After the permissions are granted the registration download always runs,
                        // even if master data is already stored.
                        new CallRegisteredDevice(this).execute();
                    } else {
                        // Any denial shows only a toast; the user has to relaunch to be asked
                        // again.
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }


    /**
     * Registers the device and downloads master data off the UI thread. It is static and holds the
     * activity through a WeakReference, so a pending task does not keep a destroyed activity
     * alive. It is started after the permission checks, and it uses getIMEINo and
     * Global.APK_VERSION from the activity.
     */
    private static class CallRegisteredDevice extends AsyncTask<Void, Void, String> {

        /**
         * Request payload built on the UI thread in onPreExecute and read again in doInBackground
         * when the user row is stored.
         */
        private User user;
        /**
         * Created in onPreExecute and dismissed in onPostExecute, but only if the activity is
         * still alive.
         */
        private ProgressDialog progressDialog;
        private WeakReference<SplashActivity> activityReference;
        private AppDatabaseController appDatabaseController;

        CallRegisteredDevice(SplashActivity context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground; the activity is dereferenced here on
            // the assumption that it is still alive at start time.
            progressDialog = new ProgressDialog(activityReference.get(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setMessage(activityReference.get().getString(R.string.message_progress_bar));
            progressDialog.setCanceledOnTouchOutside(false);
            // Both flags are false so the user cannot dismiss the dialog while the download and
            // inserts are running.
            progressDialog.setCancelable(false);
            progressDialog.show();

            user = new User();

            // May be null when READ_PHONE_STATE is missing.
            user.setIMEIno(activityReference.get().getIMEINo());
            user.setOSVersionNo(Build.VERSION.RELEASE);
            // Secure.ANDROID_ID, the per-device identifier from the platform settings provider.
            user.setAndroidID(android.provider.Settings.Secure.getString(activityReference.get().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
            // The database version is sent as the constant "1".
            user.setDbVersion(String.valueOf(1));
            user.setAPKVersion(Global.APK_VERSION);

            // Fetched here, on the UI thread, while the activity reference is known to be valid;
            // doInBackground then only uses the stored handle.
            appDatabaseController = AppDatabaseController.getAppDatabase(activityReference.get());
        }

        /**
         * Calls the registration service and, on success, inserts every list from the returned
         * InitializationDataSets in this order: chapters, classes, class-subject mappings,
         * mediums, subjects, user types, topics, summaries, users. It returns "true" only when all
         * inserts finish. A null service result or any exception posts an info dialog whose OK
         * button finishes the activity, and the method returns "".
         */
        @Override
        protected String doInBackground(Void... voids) {

            try {
                Object result = new Webservice().UserRegistartion(user);

                if (result != null) {

                    // A non-null result is assumed to be an InitializationDataSets; any other type
                    // throws ClassCastException, which goes to the catch block below.
                    InitializationDataSets initializationDataSets = (InitializationDataSets) result;

                    List<MsChapter> msChapterList = initializationDataSets.getMsChapters();
                    List<MsClass> msClassList = initializationDataSets.getMsClasses();
                    List<MsClassSubjectMapping> msClassSubjectMappingList = initializationDataSets.getMsClassSubjectMappings();
                    List<MsMedium> msMediumList = initializationDataSets.getMsMediums();
                    List<MsSubject> msSubjectList = initializationDataSets.getMsSubjects();
                    List<MsUserTypes> msUserTypesList = initializationDataSets.getMsUserTypes();
                    List<MsTopic> msTopicList = initializationDataSets.getMsTopics();
                    List<MsSummary> msSummaryList=initializationDataSets.getMsSummary();
                    List<UserInfo> userInfoList = initializationDataSets.getUserInfo();

                    for (MsChapter chapter : msChapterList) {
                        // Chapter images arrive as Base64 text and are stored as raw bytes in the
                        // database row; a null path leaves the image field unset.
                        if (chapter.getPath() != null) {
                            // Flag 0 is Base64.DEFAULT.
                            byte[] chapterImage = Base64.decode(chapter.getPath(), 0);

                            appDatabaseController.chapterDao().insertIntoMsChapter(new nic.cgscert.cgmultimediatextbooks.database.model.MsChapter(chapter.getChapterId(),
                                    chapter.getChapterName(),
                                    chapterImage,
                                    chapter.getSubjectId(),
                                    chapter.getClassId(),
                                    chapter.getMediumId()));
                        } else {

                            // The no-image branch fills every field except the image through
                            // setters.
                            nic.cgscert.cgmultimediatextbooks.database.model.MsChapter MsChapter = new nic.cgscert.cgmultimediatextbooks.database.model.MsChapter();

                            MsChapter.setChapter_ID(chapter.getChapterId());
                            MsChapter.setChapter_Name(chapter.getChapterName());
                            MsChapter.setSubject_ID(chapter.getSubjectId());
                            MsChapter.setClass_ID(chapter.getClassId());
                            MsChapter.setMedium_ID(chapter.getMediumId());

                            appDatabaseController.chapterDao().insertIntoMsChapter(MsChapter);
                        }
                    }

                    // Each server class record becomes a database MsClass with the same id, name,
                    // medium and class value.
                    for (MsClass msClass : msClassList) {
                        appDatabaseController.mastersDao().insertIntoMsClass(new nic.cgscert.cgmultimediatextbooks.database.model.MsClass(
                                msClass.getClassId(),
                                msClass.getClassName(),
                                msClass.getMediumId(),
                                msClass.getClasss()));
                    }

                    // Subject images for each class are decoded to a Bitmap and written as PNG
                    // files, not kept as blobs. The row stores null in the image-bytes position
                    // and the returned directory path.
                    for (MsClassSubjectMapping mapping : msClassSubjectMappingList) {
                        if (mapping.getPath() != null) {
                            byte[] img = Base64.decode(mapping.getPath(), 0);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
                            // The class-subject id is used as the file name, so two mappings with
                            // the same id write to the same file.
                            String path = saveToInternalStorage(bitmap, mapping.getClassSubjectId(), activityReference.get(), activityReference.get().getResources().getString(R.string.image_file_format));
                            appDatabaseController.mastersDao().insertIntoMsClassSubjectMapping(new nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping(mapping.getClassSubjectId(),
                                    mapping.getSubjectId(),
                                    mapping.getClassId(),
                                    null,
                                    path));
                        } else {
                            // Mappings without an image keep only their three ids; the path stays
                            // unset.
                            nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping msClassSubjectMapping = new nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping();

                            msClassSubjectMapping.setClassSubjectId(mapping.getClassSubjectId());
                            msClassSubjectMapping.setSubjectId(mapping.getSubjectId());
                            msClassSubjectMapping.setClassId(mapping.getClassId());

                            appDatabaseController.mastersDao().insertIntoMsClassSubjectMapping(msClassSubjectMapping);
                        }

                    }

                    for (MsMedium medium : msMediumList) {
                        appDatabaseController.mastersDao().insertIntoMsMedium(new nic.cgscert.cgmultimediatextbooks.database.model.MsMedium(medium.getMediumId(),
                                medium.getMedium()));
                    }

                    for (MsSubject subject : msSubjectList) {
                        appDatabaseController.subjectDao().insertIntoMsSubject(new nic.cgscert.cgmultimediatextbooks.database.model.MsSubject(subject.getSubjectId(),
                                subject.getSubjectName(),
                                subject.getMediumId()));
                    }

                    // User types are copied one for one, as id plus type name.
                    for (MsUserTypes usertype : msUserTypesList) {
                        appDatabaseController.mastersDao().insertIntoMsUserTypes(new nic.cgscert.cgmultimediatextbooks.database.model.MsUserTypes(usertype.getUserTypeId(),
                                usertype.getUserType()));
                    }

                    for (MsTopic topic : msTopicList) {
                        // Each topic is stored with the fixed values 0L and 5 around the server's
                        // chapter, subject, class, medium and size fields.
                        appDatabaseController.subjectDao().insertIntoMsTopic(new nic.cgscert.cgmultimediatextbooks.database.model.MsTopic(
                                topic.getTopicId(),
                                topic.getToipicName(),
                                0L,
                                topic.getChapterId(),
                                topic.getSubjectId(),
                                topic.getClassId(),
                                topic.getMediumId(),
                                topic.getVSize(),
                                5));
                    }

                    // Summaries are stored in the same shape as topics, with the same fixed 0L and
                    // 5, through the video DAO.
                    for(MsSummary summary :msSummaryList)
                    {
                        appDatabaseController.videoDao().insertIntoMsSummary(new nic.cgscert.cgmultimediatextbooks.database.model.MsSummary(summary.getSummaryId(),
                                summary.getSummaryName(),
                                0L,
                                summary.getChapterId(),
                                summary.getSubjectId(),
                                summary.getClassId(),
                                summary.getMediumId(),
                                summary.getVSize(),
                                5));
                    }

                    for (UserInfo info : userInfoList) {

                        // Only user-info entries whose result code is the string "101" create a
                        // local user row; other entries are skipped. A null result code would
                        // throw here and end up in the catch block.
                        if (info.getResult().equals("101")) {

                            // The row combines the server's user id with the device details sent
                            // in the request and a local timestamp; every other field starts null
                            // or 0.
                            appDatabaseController.userDao().insertIntoUserMobileDetails(new UserInitialMobileDetails(info.getUserId(),
                                    null,
                                    0,
                                    user.getIMEIno(),
                                    user.getAndroidID(),
                                    user.getAPKVersion(),
                                    user.getDbVersion(),
                                    new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),
                                    null,
                                    0,
                                    null));
                        }
                    }

                    // onPostExecute treats only this exact string as success.
                    return "true";
                } else {
                    // Dialogs must be built on the UI thread, so they are posted from the
                    // background thread; the activity reference is dereferenced without a null
                    // check.
                    activityReference.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activityReference.get());
                            builder.setCancelable(false);
                            builder.setTitle(R.string.message_info);
                            builder.setMessage(R.string.error_meesage_some_issue);
                            builder.setPositiveButton(R.string.message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Closing the dialog closes the splash, so a failed first run
                                    // ends the app screen instead of retrying.
                                    activityReference.get().finish();
                                }
                            });
                            builder.show();
                        }
                    });
                }

            } catch (Exception e) {
                // Covers network errors, cast errors and failed inserts alike; rows inserted
                // before the failure stay in the database.
                e.printStackTrace();
                activityReference.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activityReference.get());
                        builder.setCancelable(false);
                        builder.setTitle(R.string.message_info);
                        // All exceptions are shown to the user as the generic network-issue
                        // message.
                        builder.setMessage(activityReference.get().getResources().getString(R.string.network_issue));
                        builder.setPositiveButton(R.string.message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activityReference.get().finish();
                            }
                        });
                        builder.show();
                    }
                });
            }

            // Reached after either failure branch; onPostExecute does not navigate on this value.
            return "";
        }

        /**
         * Runs on the UI thread after doInBackground.
         */
        @Override
        protected void onPostExecute(String result) {
            // Skips all UI work when the activity has been collected, is finishing or is
            // destroyed; isDestroyed exists only from API 17, hence the version check. In that
            // case the progress dialog is not dismissed.
            if (activityReference.get() == null || activityReference.get().isFinishing() || (android.os.Build.VERSION.SDK_INT >= 17 && activityReference.get().isDestroyed())) {
                return;
            }
            progressDialog.dismiss();

            // On success the initial-values screen opens, which then sees the subjects stored
            // above on the next launch of this activity.
            if (result.equals("true")) {
                activityReference.get().startActivity(new Intent(activityReference.get(), InitialTakenValueActivity.class));
            }
        }
    }

    /**
     * Writes the bitmap as a PNG into the app-private ClassWiseSubjectImages directory, naming the
     * file with the file_name_format resource from fileName and ext. It returns the directory's
     * absolute path, not the file's, so finding the image again needs the same id and format
     * resource. Write errors are only logged, and the path is returned anyway.
     */
    private static String saveToInternalStorage(Bitmap bitmap, String fileName, Context context, String ext) {
        ContextWrapper cw = new ContextWrapper(context);

        // getDir creates the directory if it does not exist, under the app's private data area.
        File directory = cw.getDir("ClassWiseSubjectImages", Context.MODE_PRIVATE);
        // Also makes sure the topic and summary directories exist
        File directory1 = cw.getDir("Topic", Context.MODE_PRIVATE);
        File directory2 = cw.getDir("Summary", Context.MODE_PRIVATE);

        // For example, id "12" and the image extension resource are formatted into the file name
        // inside that directory; an existing file with that name is overwritten.
        File mypath = new File(directory, String.format(context.getResources().getString(R.string.file_name_format), fileName, ext));

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);

            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs whether or not the compress step succeeded, so the stream is closed on
                // every path where it was opened.
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Callers store this directory path in the mapping row.
        return directory.getAbsolutePath();
    }


}
