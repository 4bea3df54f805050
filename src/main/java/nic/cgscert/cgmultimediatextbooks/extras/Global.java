package nic.cgscert.cgmultimediatextbooks.extras;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.ProfileDetails;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.database.model.UserInitialMobileDetails;

/**
 * Values shared between screens while the app runs, and small helpers used from many places. All
 * members are static; nothing here survives the process, the database does.
 */
public class Global {

    /**
     * Log tag used by the download task.
     */
    public static String TAG = "AppLog";

    /**
     * The installed versionName. SplashActivity and HomeFragmentActivity set it on start; the web
     * service calls send it as "apkVersion". Empty until then.
     */
    public static String APK_VERSION = "";

    /**
     * Sent as "passcode" with the web service calls. The real value is not part of the source:
     * put it here before a release build.
     */
    public static String APP_PASSCODE = "YOUR_PASS_CODE";

    /**
     * The profile stored with status "A", loaded by HomeFragmentActivity and HomeFragment. Null
     * until one of them has run.
     */
    public static ProfileDetails IS_ACTIVE_PROFILE;

    /**
     * The device's registration row, loaded by HomeFragmentActivity and HomeFragment. Null until
     * one of them has run.
     */
    public static UserInitialMobileDetails USER_MOBILE_INITIAL_REGISTRATION;

    /**
     * The profile being filled in by AddAnotherUserActivity, which creates it.
     */
    public static ProfileDetails USER_PROFILE_REGISTRATION;

    /**
     * Page of the registration wizard that is showing: 1 is the contact page, 2 the profile page.
     */
    public static int REGISTRATION_PAGE_NUMBER = 1;

    /**
     * Values collected by the registration wizard from page to page.
     */
    public static Bundle bundle = new Bundle();

    /**
     * The question on screen in a running test.
     */
    public static QuestionsTable CURRENT_QUESTION;

    /**
     * Index of CURRENT_QUESTION in the test's question list, counted from 0.
     */
    public static int QUESTION_NUMBER = 0;

    /**
     * Answers of the running test, keyed by question id, in the order they were first given.
     * New_Test_Layout_Activity replaces it with an empty map when a test starts.
     */
    public static Map<String, TestQuestionSet> TESTRESULTHASHMAP = new LinkedHashMap<>();

    /**
     * Row id of the running test in TestHistory.
     */
    public static long CURRENT_TEST_ID;

    /**
     * Time left for the running test, in milliseconds. Each countdown tick stores the remaining
     * time here so that the next timer resumes from it.
     */
    public static long TIMELIMIT;

    /**
     * Number of questions the user asked for in the test being set up.
     */
    public static int QUESTIONS_USER_COUNT;

    /**
     * Difficulty level chosen for the test being set up.
     */
    public static int DIFFICULTY_LEVEL;

    /**
     * Popup time of the attention question picked for the video that is playing, as stored in the
     * question (Question_Popup_Time).
     */
    public static int RANDOMLY_GENERATED_QUESTION_TIME;

    /**
     * Row id of the attention question answered during the video that is playing; 0 when none was
     * answered.
     */
    public static long ATTENTION_QUESTION_ID = 0;

    /**
     * Names of the files last listed by getFilesInDirectory in the "Topic" or "Summary" folder.
     */
    public static List<String> FILES_LIST = new ArrayList<>();

    /**
     * Folder used by DownloadVideoActivity.convertBase64StringToMP4FileNew. Nothing sets it yet.
     */
    public static String MEDIA_PATH_FOR_SAVING_VIDEOS;

    /**
     * Below this much free space, in MB, on the partition of a download folder, a new download is
     * refused (see convert_byte_to_MB).
     */
    private static final long MINIMUM_FREE_SPACE_IN_MB = 100;

    private static final Random RANDOM = new Random();

    /**
     * Applies the language saved for this device to context's resources: medium 2 is English
     * ("en"), every other medium, or no saved registration yet, is Hindi ("hi"). The medium is the
     * one HomeFragmentActivity stores when the language is changed
     * (UserInitialMobileDetails.Medium_id), the same value SplashActivity decides by.
     */
    public static void setLocale(Context context) {
        if (context == null) {
            return;
        }
        String language = "hi";
        try {
            UserInitialMobileDetails details = AppDatabaseController.getAppDatabase(context).userDao().getAllUserInitialMobileDetailsInDatabase();
            if (details != null && details.getMedium_id() == 2) {
                language = "en";
            }
        } catch (Exception e) {
            // The language stays Hindi when the database cannot be read.
            e.printStackTrace();
        }
        LocaleHelper.setLocale(context, language);
    }

    /**
     * Shows a dialog with title, message, icon (may be null) and an OK button that closes it. The
     * dialog is not cancelable, as in Utilities. context must have an AppCompat theme.
     */
    public static void SHOW_MESSAGE(Context context, String title, String message, Drawable icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        if (icon != null) {
            builder.setIcon(icon);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.message_OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Formats milliseconds as "m:ss", or "h:mm:ss" from one hour up. For example 65000 gives
     * "1:05" and 3725000 gives "1:02:05". Negative values count as 0.
     */
    public static String stringForTime(int timeMs) {
        int totalSeconds = Math.max(timeMs, 0) / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.US, "%d:%02d", minutes, seconds);
        }
    }

    /**
     * Reads the stream to its end. It does not close the stream, so the caller still owns it.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Names of the files in the private folder directory (context.getDir, created when missing).
     * Returns an empty list, never null, when the folder is empty or cannot be listed.
     */
    public static List<String> getFilesInDirectory(String directory, Context context) {
        File folder = context.getDir(directory, Context.MODE_PRIVATE);
        String[] names = folder.list();
        if (names == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(names));
    }

    /**
     * Decodes base64String and writes it into the private folder directory, in the file named
     * String.format(R.string.file_name_format, fileName, fileFormat), replacing any file of that
     * name. Returns the folder path, not the file path, like SplashActivity.saveToInternalStorage.
     * When decoding or writing fails, no file is left behind, so the caller's check that the file
     * exists tells success from failure.
     */
    public static String saveToInternalStorageGlobal(String directory, String base64String, String fileName, String fileFormat, Context context) {
        File folder = context.getDir(directory, Context.MODE_PRIVATE);
        File file = new File(folder, String.format(context.getResources().getString(R.string.file_name_format), fileName, fileFormat));

        FileOutputStream fos = null;
        boolean written = false;
        try {
            byte[] data = Base64.decode(base64String, Base64.DEFAULT);
            fos = new FileOutputStream(file, false);
            fos.write(data);
            fos.flush();
            written = true;
        } catch (Exception e) {
            Log.e(TAG, "saveToInternalStorageGlobal: " + file.getName() + " not written", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    written = false;
                    e.printStackTrace();
                }
            }
            if (!written && file.exists()) {
                file.delete();
            }
        }
        return folder.getAbsolutePath();
    }

    /**
     * True when the partition of the private folder directory has at least
     * MINIMUM_FREE_SPACE_IN_MB megabytes free for this app, so a video download may start.
     */
    public static boolean convert_byte_to_MB(String directory, Context context) {
        File folder = context.getDir(directory, Context.MODE_PRIVATE);
        long freeMegabytes = folder.getUsableSpace() / (1024 * 1024);
        return freeMegabytes >= MINIMUM_FREE_SPACE_IN_MB;
    }

    /**
     * Creates the album folder (type 0) or its subFolder (any other type) in the app's private
     * storage and returns it. See getPrivateAlbumStorageDir for where that is.
     */
    public static File createPrivateAlbumStorageDir(Context context, int type, String albumName, String subFolder) {
        File folder = getPrivateAlbumStorageDir(context, albumName, type == 0 ? null : subFolder);
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e(TAG, "Directory not created: " + folder.getAbsolutePath());
        }
        return folder;
    }

    /**
     * The folder albumName/subFolder (just albumName when subFolder is null) in the app's external
     * files folder, or in its internal files folder when no external storage is mounted. Nothing
     * is created here.
     */
    public static File getPrivateAlbumStorageDir(Context context, String albumName, String subFolder) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File album = new File(base, albumName);
        return subFolder == null ? album : new File(album, subFolder);
    }

    /**
     * The questions of the given topics whose Question_Context is questionContext (1: attention
     * questions shown during a video, 4: test questions). Returns an empty list, never null, when
     * there are none.
     */
    public static ArrayList<QuestionsTable> verifyNumberOfQuestionsInDatabase(AppDatabaseController appDatabaseController, int questionContext, ArrayList<String> topicIds) {
        ArrayList<QuestionsTable> questions = new ArrayList<>();
        if (appDatabaseController == null || topicIds == null || topicIds.isEmpty()) {
            return questions;
        }

        // The count query tells whether any topic has such questions before the table is read.
        Set<String> topicsWithQuestions = new HashSet<>();
        for (String topicId : topicIds) {
            if (topicId != null && appDatabaseController.questionDao().getTopicTestQuestionsPresentOrNot(topicId, questionContext) > 0) {
                topicsWithQuestions.add(topicId);
            }
        }
        if (topicsWithQuestions.isEmpty()) {
            return questions;
        }

        for (QuestionsTable question : appDatabaseController.questionDao().getAllQuestionsFromDatabase()) {
            if (question.getQuestion_Context() == questionContext && topicsWithQuestions.contains(question.getTopicId())) {
                questions.add(question);
            }
        }
        return questions;
    }

    /**
     * One question of the list, picked at random; null when the list is null or empty.
     */
    public static QuestionsTable generateRandomNumberForQuestion(ArrayList<QuestionsTable> questions) {
        if (questions == null || questions.isEmpty()) {
            return null;
        }
        return questions.get(RANDOM.nextInt(questions.size()));
    }
}
