/*
 * Hosts the app's main screen: a strip of six navigation cells, fifth-of-screen wide, above a
 * frame where the home, library and leaderboard fragments are swapped in. On start it reads the
 * stored user, initial mobile details and active profile from the local database, and asks the
 * user to sync when more than ten unuploaded test histories and learning activities are pending.
 * Syncing runs CallUploadOfflineData, which posts those records and marks uploaded rows "Y"; after
 * at least one successful post it starts CallRegisteredDevice, which sends device details and
 * rebuilds the local master tables from the reply. The static lists tempTestQuestionSet and
 * tempUserLearningActivities are shared between the UI thread and the upload task, so they must be
 * loaded before that task starts. A fling on the strip snaps it to a cell, a dialog switches the
 * interface between English and Hindi by restarting the activity, and pressing back offers to exit
 * after copying the database file.
 */
package nic.cgscert.cgmultimediatextbooks.common;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.database.model.User;
import nic.cgscert.cgmultimediatextbooks.database.model.UserInitialMobileDetails;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.extras.NetworkConnection;
import nic.cgscert.cgmultimediatextbooks.leaderBoard.LeaderBoardFragment;
import nic.cgscert.cgmultimediatextbooks.learn.HomeFragment;
import nic.cgscert.cgmultimediatextbooks.library.LibraryFragment;
import nic.cgscert.cgmultimediatextbooks.settings.SettingsActivity;
import nic.cgscert.cgmultimediatextbooks.taketest.New_Test_Layout_Activity;
import nic.cgscert.cgmultimediatextbooks.webservices.Webservice;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.InitializationDataSets;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsChapter;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsClassSubjectMapping;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsMedium;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsSubject;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsSummary;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsTopic;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsUserTypes;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestQuestionSetList;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserActivityList;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserInfo;

import org.jetbrains.annotations.Nullable;

/**
 * The activity is the single owner of the navigation cells, the fragment container and the sync
 * prompt; both AsyncTasks reach back to it only through weak references.
 */
public class HomeFragmentActivity extends FragmentActivity {

    /**
     * Navigation buttons found in onCreate; each gets one click listener there and is not
     * reassigned afterwards.
     */
    private ImageButton librarys, homes, tests, leader_board, more, english_learn;
    /**
     * The first label doubles as the screen title and is rewritten whenever the library, home or
     * test button is used; the second shows "EN" or "हिं" for the current medium.
     */
    private TextView tv_home_fragment_user_name, language_change_textView;
    /**
     * Database handle, fetched again in several places with AppDatabaseController.getAppDatabase;
     * every DAO call in the UI code goes through it.
     */
    private AppDatabaseController appDatabaseController;
    /**
     * Locale chosen by changeLanguage; stays null until that method runs in this instance, and
     * onConfigurationChanged reads it.
     */
    private Locale mLocale;
    /**
     * Configuration captured from the base context just before changeLanguage, which writes the
     * new locale into it.
     */
    private Configuration config;
    /**
     * Static layout references, reassigned each time onCreate runs; showMorePopup changes their
     * alpha and clickable state, and the cells among them are also collected in layouts for fling
     * snapping.
     */
    public static LinearLayout linear_layout_home, linear_layout_settings_activity, linear_layout_notification_activity, linear_layout_user_profile_activity,
            linear_layout_library, linear_layout_english, linear_layout_home_newest_take_test, linear_layout_leaderBoard,
            linear_layout_admin, top_header_bar;
    private ImageView iv_home_fragment_user_dp;
    /**
     * Unuploaded test histories for the active profile, loaded on the UI thread in onCreate and in
     * the sync menu item. CallUploadOfflineData types 1 and 2 iterate this list on a worker
     * thread, so it has to be loaded before that task is executed.
     */
    public static List<TestHistory> tempTestQuestionSet;
    /**
     * Unuploaded learning activities for the active profile; only its size is used to pick the
     * upload type, since the upload task queries the activities again itself.
     */
    public static List<UserLearningActivities> tempUserLearningActivities;
    HorizontalScrollView horizontalScrollView;
    /**
     * Default display width in pixels, read once in onCreate; viewWidth is one fifth of it and
     * sets the width of every navigation cell.
     */
    int mWidth;
    int viewWidth;
    /**
     * Navigation cells in strip order; the index into this list is what getVisibleViews returns
     * and what onFling scrolls to.
     */
    ArrayList<LinearLayout> layouts;
    /**
     * Index of the cell most recently snapped to by a fling.
     */
    int currPosition;
    Context current_Context;
    /**
     * Created in onCreate and fed every touch event the horizontal scroll view receives.
     */
    GestureDetector gestureDetector = null;
    LinearLayout.LayoutParams params;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale change it makes is in place when the layout
        // and its strings are inflated.
        Global.setLocale(HomeFragmentActivity.this);
        setContentView(R.layout.activity_home_newest);
        try{
            // Stored globally because CallRegisteredDevice sends it as the APK version; if the
            // package lookup fails the exception is printed and the previous value stays.
            Global.APK_VERSION =  getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        current_Context=getApplicationContext();
        horizontalScrollView = (HorizontalScrollView) this.findViewById(R.id.hsv);
        // Touches on the strip go to MyGestureDetector; when the detector reports an event as
        // handled, returning true here keeps the scroll view from also acting on that event.
        gestureDetector = new GestureDetector(new MyGestureDetector());
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        linear_layout_library = (LinearLayout) this.findViewById(R.id.linear_layout_library);
        linear_layout_home = (LinearLayout) this.findViewById(R.id.linear_layout_home);
        linear_layout_home_newest_take_test = (LinearLayout) this.findViewById(R.id.linear_layout_home_newest_take_test);
        linear_layout_leaderBoard = (LinearLayout) this.findViewById(R.id.linear_layout_leader_board);
        linear_layout_admin = (LinearLayout) this.findViewById(R.id.linear_layout_admin);
        linear_layout_english = (LinearLayout) this.findViewById(R.id.linear_layout_english);
        top_header_bar = (LinearLayout) this.findViewById(R.id.top_header_bar);

        // Width in pixels; with five cells per screen, a 1080-pixel display gives viewWidth 216,
        // so the sixth cell is only reached by scrolling.
        mWidth = (int) getWindowManager().getDefaultDisplay().getWidth();
        viewWidth = mWidth / 5;

        layouts = new ArrayList<>();
        // One LayoutParams object is shared by all six cells, giving each the same fixed width and
        // the full height of the strip.
        params = new LinearLayout.LayoutParams(viewWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        linear_layout_library.setLayoutParams(params);
        linear_layout_home.setLayoutParams(params);
        linear_layout_english.setLayoutParams(params);
        linear_layout_home_newest_take_test.setLayoutParams(params);
        linear_layout_leaderBoard.setLayoutParams(params);
        linear_layout_admin.setLayoutParams(params);

        // The add order fixes each cell's index: library 0, home 1, English 2, test 3, leaderboard
        // 4, the admin or more cell 5.
        layouts.add(linear_layout_library);
        layouts.add(linear_layout_home);
        layouts.add(linear_layout_english);
        layouts.add(linear_layout_home_newest_take_test);
        layouts.add(linear_layout_leaderBoard);
        layouts.add(linear_layout_admin);

        iv_home_fragment_user_dp = (ImageView) this.findViewById(R.id.iv_home_fragment_user_dp);
        tv_home_fragment_user_name = (TextView) this.findViewById(R.id.tv_home_fragment_user_name);
        language_change_textView = (TextView) findViewById(R.id.language_change_textView);

        appDatabaseController = AppDatabaseController.getAppDatabase(this);
        // The user row may be null and is checked further down, but the initial mobile details are
        // dereferenced on the next line, so that row must exist before this activity opens.
        final User user = appDatabaseController.userDao().getUserDetails();
        final UserInitialMobileDetails userInitialMobileDetails = appDatabaseController.userDao().getAllUserInitialMobileDetailsInDatabase();
        // Medium id as text; "2" selects the English label and preset, and any other value selects
        // Hindi.
        final String medium_id = String.valueOf(userInitialMobileDetails.getMedium_id());

        // Home is the first fragment shown. Each replace is added to the back stack, but
        // onBackPressed never calls super, so back presses open the exit dialog instead of popping
        // these entries.
        HomeFragment homeFragment = new HomeFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, homeFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        tv_home_fragment_user_name.setText(R.string.home);

        if (medium_id.equals("2")){
            language_change_textView.setText("EN");
        }else{
            language_change_textView.setText("हिं");
        }

        if(user != null) {
            // The stored picture bytes are decoded into a bitmap and set as the image view's
            // background; a non-null user is expected to carry a non-null picture array, since its
            // length is read directly.
            Bitmap profile_picture = BitmapFactory.decodeByteArray(user.getProfile_Picture(), 0, user.getProfile_Picture().length);
            BitmapDrawable ob = new BitmapDrawable(profile_picture);
            iv_home_fragment_user_dp.setBackgroundDrawable(ob);
        }

        // The active profile is the one stored with status "A"; it is dereferenced for its profile
        // id just below and again by the test button and both tasks, so an active profile must
        // exist.
        Global.IS_ACTIVE_PROFILE = appDatabaseController.profileDao().getAllUserProfileDetailsInDatabase("A");
        Global.USER_MOBILE_INITIAL_REGISTRATION = appDatabaseController.userDao().getAllUserInitialMobileDetailsInDatabase();

        appDatabaseController = AppDatabaseController.getAppDatabase(this);
        // Pending data is counted per active profile only; rows of other profiles do not count
        // toward the prompt.
        tempTestQuestionSet = appDatabaseController.questionDao().getAllUnuploadedTestHistory(Global.IS_ACTIVE_PROFILE.getProfile_Id());
        tempUserLearningActivities = appDatabaseController.questionDao().getAllUnuploadedUserLearningActivities(Global.IS_ACTIVE_PROFILE.getProfile_Id());

        // The prompt appears only when more than ten records are pending: 6 tests and 5 activities
        // (11) show it, 5 and 5 (10) do not.
        if((tempTestQuestionSet.size() + tempUserLearningActivities.size()) > 10){

            AlertDialog.Builder builder = new AlertDialog.Builder(HomeFragmentActivity.this);
            // Not cancelable, so the dialog stays until one of its two buttons is pressed.
            builder.setCancelable(false);
            builder.setIcon(getResources().getDrawable(R.drawable.vd_alert_orange_icon));
            builder.setTitle(getResources().getString(R.string.information));
            builder.setMessage(getResources().getString(R.string.syncing_data_required));
            builder.setPositiveButton(getResources().getString(R.string.syncing_data),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Upload type follows what is pending: both lists non-empty gives type
                            // 1, only tests gives 2, only activities gives 3; with neither, only
                            // the master data refresh runs, with uploadStatus false.
                            if (NetworkConnection.isConnected(HomeFragmentActivity.this)) {
                                if (tempTestQuestionSet.size() > 0 && tempUserLearningActivities.size() > 0) {
                                    new CallUploadOfflineData(HomeFragmentActivity.this, 1).execute();
                                } else if (tempTestQuestionSet.size() > 0) {
                                    new CallUploadOfflineData(HomeFragmentActivity.this, 2).execute();
                                } else if(tempUserLearningActivities.size() > 0){
                                    new CallUploadOfflineData(HomeFragmentActivity.this, 3).execute();
                                } else{
                                    new CallRegisteredDevice(HomeFragmentActivity.this, false).execute();
                                }
                            } else {
                                // With no connection nothing is started and an error dialog
                                // explains the network problem instead.
                                Utilities.newVisibleErrorDialog(HomeFragmentActivity.this, getResources().getString(R.string.network_error_title)
                                        , getApplicationContext().getResources().getString(R.string.network_issue), 1);
                            }
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.show();
        }

        linear_layout_user_profile_activity = (LinearLayout) findViewById(R.id.user_profile_activity);
        linear_layout_user_profile_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details are read again at click time, so a mobile number saved after onCreate is
                // seen here; a null number means registration has not happened and a toast asks
                // for it.
                UserInitialMobileDetails userInitialMobileDetails =  appDatabaseController.userDao().getAllUserInitialMobileDetailsInDatabase();
                if(userInitialMobileDetails.getMobile_No() != null) {
                    Intent userProfileActivity = new Intent(HomeFragmentActivity.this, UserProfileActivity.class);
                    startActivity(userProfileActivity);
                }else{
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.registration_first), Toast.LENGTH_LONG).show();
                }
            }
        });

        linear_layout_settings_activity = (LinearLayout) findViewById(R.id.settings_activity);
        linear_layout_settings_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity finishes after starting settings, so coming back requires a new
                // instance and runs onCreate again.
                startActivity(new Intent(HomeFragmentActivity.this, SettingsActivity.class));
                finish();
            }
        });

        linear_layout_notification_activity = (LinearLayout) findViewById(R.id.notifications_activity);
        linear_layout_notification_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite the notifications name, this cell opens the language choice dialog.
                final Dialog dialog = new Dialog(HomeFragmentActivity.this, R.style.yourStyle);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_language_change);

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // The dialog takes 90% of the screen width and 40% of its height; a 1080 by 1920
                // display gives 972 by 768 pixels.
                int width = (int) (displayMetrics.widthPixels * 0.90);
                int height = (int) (displayMetrics.heightPixels * 0.40);

                dialog.getWindow().setLayout(width, height);

                final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
                final RadioButton radioButton_english = (RadioButton) dialog.findViewById(R.id.radioButton_english);
                final RadioButton radioButton_hindi = (RadioButton) dialog.findViewById(R.id.radioButton_hindi);
                LinearLayout linear_layout_start_test = (LinearLayout) dialog.findViewById(R.id.linear_layout_start_test);

                // The preset radio button follows the medium_id captured when onCreate ran, not a
                // value read again when the dialog opens.
                if (medium_id.equals("2")){
                    radioGroup.check(R.id.radioButton_english);
                }else{
                    radioGroup.check(R.id.radioButton_hindi);
                }

                linear_layout_start_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // config has to be assigned before changeLanguage, which writes the locale
                        // into it. English stores medium id 2 and Hindi stores 1, matching the "2"
                        // check used for the label and preset; with no button checked, nothing
                        // changes and the dialog just closes.
                        switch (radioGroup.getCheckedRadioButtonId()) {
                            case R.id.radioButton_english:
                                config = getBaseContext().getResources().getConfiguration();
                                changeLanguage("en");
                                appDatabaseController.userDao().updateUserDetailsMediumId(Integer.parseInt("2"), userInitialMobileDetails.getUser_Id());
                                language_change_textView.setText("EN");
                                break;
                            case R.id.radioButton_hindi:
                                config = getBaseContext().getResources().getConfiguration();
                                changeLanguage("hi");
                                appDatabaseController.userDao().updateUserDetailsMediumId(Integer.parseInt("1"), userInitialMobileDetails.getUser_Id());
                                language_change_textView.setText("हिं");
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        librarys = (ImageButton) findViewById(R.id.library);
        librarys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the frame content with the library fragment and sets the title to
                // match.
                LibraryFragment homeFragment = new LibraryFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, homeFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                tv_home_fragment_user_name.setText(R.string.library);
            }
        });

        homes = (ImageButton) findViewById(R.id.home_new);
        homes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment homeFragment = new HomeFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, homeFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                tv_home_fragment_user_name.setText(R.string.home);
            }
        });

        english_learn = (ImageButton) findViewById(R.id.english_learn);
        english_learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The English learning button only shows an information message; it opens no
                // screen.
                Global.SHOW_MESSAGE(HomeFragmentActivity.this, "Info", getResources().getString(R.string.facility_not_available),
                        getResources().getDrawable(R.drawable.vd_alert_orange_icon));
            }
        });

        tests = (ImageButton) findViewById(R.id.test);
        tests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Test entry requires questions for the active profile's class and at least one
                // recorded learning activity; in every other case the same watch-a-video-first
                // dialog is shown.
                String classID = Global.IS_ACTIVE_PROFILE.getClassId();
                MsClass msClass = appDatabaseController.mastersDao().getSingleClassDetails(classID);
                if(appDatabaseController.questionDao().getAllQuestionsFromDatabaseClassWise(msClass.getClasss()).size() > 0) {
                    List<UserLearningActivities> userLearningActivities = appDatabaseController.userDao().getAllUserLearningActivitiesDetails(Global.IS_ACTIVE_PROFILE.getProfile_Id());
                    if(userLearningActivities.size() > 0){
                        // After sorting with CustomComparatorByDateTimeStamp, the activity used is
                        // the last one in that order, and its video decides which subject the test
                        // starts with.
                        Collections.sort(userLearningActivities, new CustomComparatorByDateTimeStamp());
                        long video_ID = userLearningActivities.get(userLearningActivities.size()-1).getVideoID();
                        MsVideo video = appDatabaseController.videoDao().getMsVideoForVideoID(video_ID);
                        // For a video of type 1 the subject comes from the summary found through
                        // the video's topic or summary id; for any other type it comes from the
                        // topic found through the video id itself.
                        String subject_ID = String.valueOf(video.getVideoType() == 1 ? appDatabaseController.videoDao().summaryVideoIdExistsInMsVideo(video.getTopicSummaryId()).getSubjectId() : appDatabaseController.videoDao().topicVideoIdExistsInMsVideos(video_ID).getSubjectId());
                        // The subject id goes into the "android" preferences file under the key
                        // "android"; commit writes it synchronously, so the value is stored before
                        // the test activity starts.
                        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("android", Context.MODE_PRIVATE).edit();
                        editor.putString("android", subject_ID);
                        editor.commit();
                        startActivity(new Intent(HomeFragmentActivity.this, New_Test_Layout_Activity.class));
                        finish();
                        tv_home_fragment_user_name.setText(R.string.test);
                    }else{
                        Utilities.newVisibleErrorDialog(HomeFragmentActivity.this, getResources().getString(R.string.information)
                                , getResources().getString(R.string.watch_video_first), 1);
                    }
                }else{
                    Utilities.newVisibleErrorDialog(HomeFragmentActivity.this, getResources().getString(R.string.information)
                            , getResources().getString(R.string.watch_video_first), 1);
                }
            }
        });

        leader_board = (ImageButton) findViewById(R.id.leaderboard);
        leader_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the leaderboard fragment; unlike the other navigation buttons, it leaves
                // the title text as it was.
                LeaderBoardFragment homeFragment = new LeaderBoardFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, homeFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        more = (ImageButton) findViewById(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopup();
            }
        });
    }

    /**
     * Returns an index into layouts by checking each cell's getLocalVisibleRect, which is true
     * when any part of the cell is on screen. For "left" it gives the first visible cell; for
     * "right" it gives the second visible cell, or the single visible one if only one is found.
     * With cells 1 to 5 partly visible, "left" returns 1 and "right" returns 2. When nothing is
     * visible, or for any other string, it returns 0.
     */
    public int getVisibleViews(String where){
        Rect hitRect = new Rect();
        int count = 0;
        int tempVisible = 0;

        for(int i=0; i<layouts.size(); i++){
            if(layouts.get(i).getLocalVisibleRect(hitRect)){
                if(where.equals("left")){
                    return i;
                }else if(where.equals("right")){
                    // count only grows for visible cells, so the second visible cell is returned
                    // as soon as it is reached.
                    if(++count == 2){
                        return i;
                    }
                    // Remembers the only visible cell so far, used when no second visible cell
                    // turns up.
                    tempVisible=i;
                }
            }
        }
        return tempVisible;
    }

    /**
     * Snaps the strip to a cell boundary after a fling. A positive velocityX snaps back to the
     * first visible cell and anything else moves to the second visible one, so each fling shifts
     * the strip by at most one cell.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try{

                if (velocityX > 0) {
                    currPosition = getVisibleViews("left");
                } else {
                    currPosition = getVisibleViews("right");
                }

                // getLeft is the cell's offset inside its parent; with 216-pixel cells placed side
                // by side from 0, index 2 scrolls to 432. Any exception is swallowed and the fling
                // is still reported as handled.
                horizontalScrollView.smoothScrollTo(layouts.get(currPosition).getLeft(),0);
            } catch (Exception e) {
            }
            return true;
        }
    }

    /**
     * Dims the more cell to a quarter of full opacity and disables its clicks, makes the other
     * cells fully opaque and clickable, then opens the popup menu anchored on that cell.
     */
    public void showMorePopup() {
        linear_layout_admin.setAlpha((float) 0.25);
        linear_layout_admin.setClickable(false);
        linear_layout_user_profile_activity.setClickable(true);
        linear_layout_settings_activity.setClickable(true);
        linear_layout_notification_activity.setClickable(true);
        linear_layout_library.setClickable(true);
        linear_layout_leaderBoard.setClickable(true);
        linear_layout_home_newest_take_test.setClickable(true);
        linear_layout_home.setClickable(true);
        linear_layout_english.setClickable(true);

        linear_layout_user_profile_activity.setAlpha((float) 1);
        linear_layout_settings_activity.setAlpha((float) 1);
        linear_layout_notification_activity.setAlpha((float) 1);
        linear_layout_library.setAlpha((float) 1);
        linear_layout_leaderBoard.setAlpha((float) 1);
        linear_layout_home_newest_take_test.setAlpha((float) 1);
        linear_layout_home.setAlpha((float) 1);
        linear_layout_english.setAlpha((float) 1);

        View menuItemView = findViewById(R.id.linear_layout_admin);
        PopupMenu popup = new PopupMenu(this, menuItemView);
        // The popup's private "mPopup" helper is found by reflection and asked to show icons with
        // setForceShowIcon(true); if the field or method is not there, the exception is printed
        // and the menu is still shown.
        try {
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The menu resource is inflated before show so its items exist when the popup opens; the
        // click listener set after show is consulted only at click time.
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu, popup.getMenu());
        popup.show();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Respond to menu item click.
                switch (item.getItemId()) {
                    case R.id.action_sync_data:

                        if(NetworkConnection.isConnected(HomeFragmentActivity.this)){

                            // Both lists are loaded again here because an earlier sync may have
                            // marked rows uploaded, and CallUploadOfflineData reads
                            // tempTestQuestionSet directly.
                            appDatabaseController = AppDatabaseController.getAppDatabase(HomeFragmentActivity.this);
                            tempTestQuestionSet = appDatabaseController.questionDao().getAllUnuploadedTestHistory(Global.IS_ACTIVE_PROFILE.getProfile_Id());
                            tempUserLearningActivities = appDatabaseController.questionDao().getAllUnuploadedUserLearningActivities(Global.IS_ACTIVE_PROFILE.getProfile_Id());

                            // Same type choice as the startup prompt, but here nothing may be
                            // pending, in which case only the master data refresh runs.
                            if(tempTestQuestionSet.size() > 0 && tempUserLearningActivities.size() > 0) {
                                new CallUploadOfflineData(HomeFragmentActivity.this, 1).execute();
                            }else if(tempTestQuestionSet.size() > 0){
                                new CallUploadOfflineData(HomeFragmentActivity.this, 2).execute();
                            }else if(tempUserLearningActivities.size() > 0){
                                new CallUploadOfflineData(HomeFragmentActivity.this, 3).execute();
                            }else{
                                new CallRegisteredDevice(HomeFragmentActivity.this, false).execute();
                            }
                        }else{
                            Utilities.newVisibleErrorDialog(HomeFragmentActivity.this, getResources().getString(R.string.network_error_title)
                                    , getApplicationContext().getResources().getString(R.string.network_issue), 1);
                        }

                        // The sync item is consumed; any other item returns false and is left to
                        // default handling.
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Converts a stored timestamp of the form ddMMyyyy_hhmmss into yyyy-MM-dd hh:mm:ss for upload.
     * Both formats use the default locale and 12-hour hh, so the hour digits are carried over as
     * given. A string that cannot be parsed prints the exception and returns null, and a null
     * argument makes parse throw a NullPointerException that is not caught here.
     */
    public static String parseDateToddMMyyyy(String time) {
        String inputPattern = "ddMMyyyy_hhmmss";
        String outputPattern = "yyyy-MM-dd hh:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Returns null when READ_PHONE_STATE has not been granted; otherwise returns the telephony
     * device id. CallRegisteredDevice puts the result in its registration request either way.
     */
    public String getIMEINo(){
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(HomeFragmentActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        String imeiNumber = telephonyManager.getDeviceId();
        return imeiNumber;
    }

    @Override
    public void onBackPressed() {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.exit_message).setCancelable(false)
                .setPositiveButton(R.string.exit_message_yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try{
                            File f = getApplicationContext().getFilesDir();
                        /*
                        * The application's database file.
                        */
                            File data = getApplicationContext().getDatabasePath("mmtcg_db");
                            // The full checkpoint moves committed pages from the write-ahead log
                            // into the main database file; without it, recent writes could sit
                            // only in the -wal file and be left out of the copy.
                            appDatabaseController.getOpenHelper().getWritableDatabase().compileStatement("pragma wal_checkpoint(full)").simpleQueryForLong();

                            // The stream is opened before the exists check, so a missing database
                            // file throws here and reaches the outer catch; the exists check only
                            // runs once the file has opened.
                            FileInputStream fis=new FileInputStream(data);
                            try {
                                File backupDB = new File(f,"mmtcg_db_back.db");
                                if (data.exists()) {
                                    FileChannel src = fis.getChannel();
                                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                                    try {
                                        // Copies src.size() bytes starting at position 0;
                                        // FileOutputStream truncates any earlier backup, so each
                                        // exit replaces the copy completely.
                                        dst.transferFrom(src, 0, src.size());
                                    } finally {
                                        src.close();
                                        dst.close();
                                    }
                                }
                            } finally {
                                fis.close();
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        // ACTION_MAIN with CATEGORY_HOME opens the launcher, and finish then
                        // removes this activity.
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        finish();
                    }

                }).setNegativeButton(R.string.exit_message_no, null).show();
    }

    @Override
    public boolean onMenuItemSelected(int numberValue, MenuItem item) {
        return super.onMenuItemSelected(numberValue, item);
    }

    /**
     * Sets the JVM default locale and the base context's resources to the given language code,
     * then restarts this activity with CLEAR_TOP and NEW_TASK and no transition animation, so the
     * screen is rebuilt with the new strings. config must be set by the caller first.
     */
    private void changeLanguage(String languageCode) {
        mLocale = new Locale(languageCode);
        Locale.setDefault(mLocale);
        config.locale = mLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        Intent refresh = new Intent(this, HomeFragmentActivity.class);
        refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(refresh);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This local config shadows the field of the same name; only the base context's
        // configuration object is changed here.
        Configuration config = getBaseContext().getResources().getConfiguration();
        Locale.setDefault(mLocale);
        config.locale = mLocale;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The locale is applied again on every start, resume and restart, so returning from
        // another screen keeps the chosen language.
        Global.setLocale(HomeFragmentActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(HomeFragmentActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(HomeFragmentActivity.this);
    }

    /**
     * Writes a subject image as PNG into the app-private directory "ClassWiseSubjectImages",
     * naming the file from the file_name_format string with the subject id and photo format. PNG
     * is lossless, so the quality argument of 100 has no effect. It returns the directory path,
     * not the file path, and returns it even when the write fails.
     */
    private static String saveToInternalStorage(Bitmap bitmapImage, String subjectId, Context mContext, String photoFormat){
        ContextWrapper cw = new ContextWrapper(mContext);
        File directory = cw.getDir("ClassWiseSubjectImages", Context.MODE_PRIVATE);
        File mypath=new File(directory, String.format(mContext.getResources().getString(R.string.file_name_format), subjectId, photoFormat));
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(mypath);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Every call returns the same directory path, whichever subject was saved.
        return directory.getAbsolutePath();
    }

    /**
     * Registers the device and rebuilds the master tables from the reply. onPreExecute builds the
     * request and shows a blocking progress dialog, doInBackground calls the web service and
     * refills the tables, and onPostExecute picks the message. uploadStatus is true when this task
     * follows a successful upload.
     */
    private static class CallRegisteredDevice extends AsyncTask<Void, Void, String> {

        private ProgressDialog progressDialog;
        private WeakReference<HomeFragmentActivity> activityReference;
        private AppDatabaseController appDatabaseController;
        private boolean isUserIdSame = false;
        /**
         * Request model for the web service, not the database User entity used by the activity.
         */
        private nic.cgscert.cgmultimediatextbooks.webservice_models.User user;
        private boolean uploadStatus = false;

        /**
         * uploadStatus is unboxed from Boolean, so callers must pass true or false, never null.
         */
        CallRegisteredDevice(HomeFragmentActivity context, Boolean uploadStatus) {
            activityReference = new WeakReference<>(context);
            this.uploadStatus = uploadStatus;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread and expects the activity still to be alive; the dialog cannot
            // be dismissed by the user, only by onPostExecute.
            progressDialog = new ProgressDialog(activityReference.get(),ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setMessage(activityReference.get().getResources().getString(R.string.wait_message));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The request carries the device id from getIMEINo (null without permission), the
            // Android release, ANDROID_ID, database version "1" and the APK version stored in
            // onCreate.
            user = new nic.cgscert.cgmultimediatextbooks.webservice_models.User();
            user.setIMEIno(activityReference.get().getIMEINo());
            user.setOSVersionNo(Build.VERSION.RELEASE);
            user.setAndroidID( Settings.Secure.getString(activityReference.get().getContentResolver(),Settings.Secure.ANDROID_ID));
            user.setDbVersion(String.valueOf(1));
            user.setAPKVersion(Global.APK_VERSION);

            appDatabaseController = AppDatabaseController.getAppDatabase(activityReference.get());
        }

        @Override
        protected String doInBackground(Void... urls) {
            try{
                // The web service call runs on the worker thread; a non-null reply is cast to
                // InitializationDataSets, so any other reply type throws and ends in the catch
                // below.
                Object obj = new Webservice().UserRegistartion(user);
                if(obj!=null){

                    InitializationDataSets initializationDataSets = (InitializationDataSets) obj;
                    List<MsChapter> msChapter = initializationDataSets.getMsChapters();
                    List<nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsClass> msClass = initializationDataSets.getMsClasses();
                    List<MsClassSubjectMapping> msClassSubjectMapping = initializationDataSets.getMsClassSubjectMappings();
                    List<MsMedium> msMedium = initializationDataSets.getMsMediums();
                    List<MsSubject> msSubject = initializationDataSets.getMsSubjects();
                    List<MsUserTypes> msUserTypes = initializationDataSets.getMsUserTypes();
                    List<MsTopic> msTopic = initializationDataSets.getMsTopics();
                    List<MsSummary> msSummary = initializationDataSets.getMsSummary();
                    List<UserInfo> userInfo = initializationDataSets.getUserInfo();


                    // Each master table is cleared and then refilled from the response. The refill
                    // loop runs after every clear, also when the table was already empty. Tables are handled
                    // one after another, so an exception stops the refresh after the tables
                    // already processed.
                    int isChapterRowsDeleted = appDatabaseController.chapterDao().deleteFromChapterTable();
                    if (isChapterRowsDeleted >= 0) {
                        for (MsChapter item : msChapter) {
                            if(item.getPath() != null) {
                                // Base64 flag 0 is the default decoding; a chapter with a path
                                // stores the decoded bytes, and one without is built through
                                // setters, so that column stays unset.
                                byte[] decodeBytes = Base64.decode(item.getPath(), 0);
                                appDatabaseController.chapterDao().insertIntoMsChapter
                                        (new nic.cgscert.cgmultimediatextbooks.database.model.MsChapter(
                                                item.getChapterId(),
                                                item.getChapterName(),
                                                decodeBytes,
                                                item.getSubjectId(),
                                                item.getClassId(),
                                                item.getMediumId()));
                            }else {
                                nic.cgscert.cgmultimediatextbooks.database.model.MsChapter msChapterObj =  new nic.cgscert.cgmultimediatextbooks.database.model.MsChapter();
                                msChapterObj.setChapter_ID(item.getChapterId());
                                msChapterObj.setChapter_Name(item.getChapterName());
                                msChapterObj.setSubject_ID(item.getSubjectId());
                                msChapterObj.setClass_ID(item.getClassId());
                                msChapterObj.setMedium_ID(item.getMediumId());
                                appDatabaseController.chapterDao().insertIntoMsChapter(msChapterObj);
                            }
                        }
                    }

                    int isClassRowsDeleted = appDatabaseController.mastersDao().deleteFromClassTable();
                    if (isClassRowsDeleted >= 0) {
                        for (nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsClass item : msClass) {
                            appDatabaseController.mastersDao().insertIntoMsClass(new MsClass(
                                    item.getClassId(),
                                    item.getClassName(),
                                    item.getMediumId(),
                                    item.getClasss()));
                        }
                    }

                    int isClassSubjectMapRowsDeleted = appDatabaseController.mastersDao().deleteFromClassSubjectMappingTable();
                    if (isClassSubjectMapRowsDeleted >= 0) {
                        for (MsClassSubjectMapping item : msClassSubjectMapping) {
                            // The decoded image is saved as a file and the row keeps the returned
                            // directory path, with null for the field that would otherwise hold
                            // the image. activityReference.get() is read on the worker thread; if
                            // the activity has been collected it returns null and the resulting
                            // exception ends the refresh through the catch.
                            if(item.getPath() != null) {
                                byte[] decodeBytes = Base64.decode(item.getPath(), 0);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length);
                                String imageName = saveToInternalStorage(bitmap, item.getClassSubjectId(), activityReference.get(), activityReference.get().getResources().getString(R.string.image_file_format));
                                appDatabaseController.mastersDao().insertIntoMsClassSubjectMapping(new nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping(
                                        item.getClassSubjectId(),
                                        item.getSubjectId(),
                                        item.getClassId(),
                                        null,
                                        imageName));
                            }else{
                                nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping msClassSubjectMapping1 = new nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping();
                                msClassSubjectMapping1.setClassSubjectId(item.getClassSubjectId());
                                msClassSubjectMapping1.setSubjectId(item.getSubjectId());
                                msClassSubjectMapping1.setClassId(item.getClassId());
                                appDatabaseController.mastersDao().insertIntoMsClassSubjectMapping(msClassSubjectMapping1);
                            }
                        }
                    }

                    int isMediumRowsDeleted = appDatabaseController.mastersDao().deleteFromMediumTable();
                    if (isMediumRowsDeleted >= 0) {
                        for (MsMedium item : msMedium) {
                            appDatabaseController.mastersDao().insertIntoMsMedium(new nic.cgscert.cgmultimediatextbooks.database.model.MsMedium(
                                    item.getMediumId(),
                                    item.getMedium()));
                        }
                    }

                    int isSubjectRowsDeleted = appDatabaseController.subjectDao().deleteFromSubjectTable();
                    if (isSubjectRowsDeleted >= 0) {
                        for (MsSubject item : msSubject) {
                            appDatabaseController.subjectDao().insertIntoMsSubject(new nic.cgscert.cgmultimediatextbooks.database.model.MsSubject(
                                    item.getSubjectId(),
                                    item.getSubjectName(),
                                    item.getMediumId()));
                        }
                    }

                    int isUserTypeRowsDeleted = appDatabaseController.mastersDao().deleteFromUserTypesTable();
                    if (isUserTypeRowsDeleted >= 0) {
                        for (MsUserTypes item : msUserTypes) {
                            appDatabaseController.mastersDao().insertIntoMsUserTypes(new nic.cgscert.cgmultimediatextbooks.database.model.MsUserTypes(
                                    item.getUserTypeId(),
                                    item.getUserType()));
                        }
                    }

                    int isTopicRowsDeleted = appDatabaseController.subjectDao().deleteFromTopicTable();
                    if (isTopicRowsDeleted >= 0) {
                        for (MsTopic item : msTopic) {
                            // Topics are looked up with video type 0 and summaries with type 1. A
                            // topic whose id already has a local video keeps that video's id;
                            // otherwise 0 is stored. The constant 5 is passed for every row.
                            int VTYPE = 0;
                            if(appDatabaseController.videoDao().checkVideoIdExistsInMsVideo(item.getTopicId(),VTYPE)) {
                                MsVideo factovideodetails = appDatabaseController.videoDao().getAllDetailsOfVideoForId(item.getTopicId(),VTYPE);
                                appDatabaseController.subjectDao().insertIntoMsTopic(new nic.cgscert.cgmultimediatextbooks.database.model.MsTopic(
                                        item.getTopicId(),
                                        item.getToipicName(),
                                        factovideodetails.getVideoId(),
                                        item.getChapterId(),
                                        item.getSubjectId(),
                                        item.getClassId(),
                                        item.getMediumId(),
                                        item.getVSize(),
                                        5));
                            }else{
                                appDatabaseController.subjectDao().insertIntoMsTopic(new nic.cgscert.cgmultimediatextbooks.database.model.MsTopic(
                                        item.getTopicId(),
                                        item.getToipicName(),
                                        0,
                                        item.getChapterId(),
                                        item.getSubjectId(),
                                        item.getClassId(),
                                        item.getMediumId(),
                                        item.getVSize(),
                                        5));
                            }
                        }
                    }

                    int isSUmmaryRowsDeleted = appDatabaseController.videoDao().deleteFromSummaryTable();
                    if (isSUmmaryRowsDeleted >= 0) {
                        for (MsSummary item : msSummary) {
                            int VTYPE = 1;
                            // Same video lookup as for topics, with type 1, so a summary that is
                            // already downloaded keeps its local video id across the refresh.
                            if(appDatabaseController.videoDao().checkVideoIdExistsInMsVideo(item.getSummaryId(),VTYPE)) {
                                MsVideo factovideodetails = appDatabaseController.videoDao().getAllDetailsOfVideoForId(item.getSummaryId(),VTYPE);
                                appDatabaseController.videoDao().insertIntoMsSummary(new nic.cgscert.cgmultimediatextbooks.database.model.MsSummary(
                                        item.getSummaryId(),
                                        item.getSummaryName(),
                                        factovideodetails.getVideoId(),
                                        item.getChapterId(),
                                        item.getSubjectId(),
                                        item.getClassId(),
                                        item.getMediumId(),
                                        item.getVSize(),
                                        5));
                            }else{
                                appDatabaseController.videoDao().insertIntoMsSummary(new nic.cgscert.cgmultimediatextbooks.database.model.MsSummary(
                                        item.getSummaryId(),
                                        item.getSummaryName(),
                                        0,
                                        item.getChapterId(),
                                        item.getSubjectId(),
                                        item.getClassId(),
                                        item.getMediumId(),
                                        item.getVSize(),
                                        5));
                            }
                        }
                    }

                    // Only entries whose result is "101" change the flag, and each such entry
                    // overwrites it, so the last matching entry decides whether its user id equals
                    // the active profile's.
                    for (UserInfo item : userInfo){
                        if(item.getResult().equals("101")){
                            if( Global.IS_ACTIVE_PROFILE.getUser_Id().equals(item.getUserId())){
                                isUserIdSame = true;
                            }else{
                                isUserIdSame = false;
                            }
                        }
                    }

                    // "true" is the only value onPostExecute treats as a completed refresh.
                    return "true";
                }else{
                    // Dialogs have to be built on the main thread, so the failure message is
                    // posted there, and "" is returned so onPostExecute takes a failure branch.
                    activityReference.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activityReference.get());
                            alertDialog.setCancelable(false);
                            alertDialog.setTitle(activityReference.get().getResources().getString(R.string.information));
                            alertDialog.setMessage(activityReference.get().getResources().getString(R.string.error_message));
                            alertDialog.setPositiveButton(activityReference.get().getResources().getString(R.string.message_OK), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            alertDialog.show();
                        }
                    });
                }
                return "";
            }catch (Exception e){
                e.printStackTrace();
                activityReference.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activityReference.get());
                        alertDialog.setCancelable(false);
                        alertDialog.setTitle(activityReference.get().getResources().getString(R.string.information));
                        alertDialog.setMessage(activityReference.get().getResources().getString(R.string.network_issue));
                        alertDialog.setPositiveButton(activityReference.get().getResources().getString(R.string.message_OK), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alertDialog.show();
                    }
                });
            }
            return "";
        }

        @Override
        protected void onPostExecute(String info) {

            // When the activity is gone, finishing or destroyed (isDestroyed exists from API 17),
            // the task returns at once without touching its dialogs.
            if (activityReference.get() == null || activityReference.get().isFinishing() || (android.os.Build.VERSION.SDK_INT >= 17 && activityReference.get().isDestroyed())) {
                return;
            }
            progressDialog.dismiss();

            // A completed refresh shows the upload success message. A failed refresh shows the
            // same message when uploadStatus is true, because the upload before it succeeded; only
            // a failed refresh with no upload before it shows the network message.
            if(info.equals("true")) {
                Utilities.newVisibleErrorDialog(activityReference.get(), activityReference.get().getResources().getString(R.string.information)
                        , activityReference.get().getResources().getString(R.string.upload_success), 2);
            }else if(uploadStatus){
                Utilities.newVisibleErrorDialog(activityReference.get(), activityReference.get().getResources().getString(R.string.information)
                        , activityReference.get().getResources().getString(R.string.upload_success), 2);
            }else{
                Utilities.newVisibleErrorDialog(activityReference.get(), activityReference.get().getResources().getString(R.string.information)
                        , activityReference.get().getResources().getString(R.string.network_issue), 2);
            }
        }
    }

    /**
     * Uploads pending records for the active profile: type 1 sends test histories and then
     * learning activities, type 2 only tests, type 3 only activities. uploadedCount counts
     * successful web service calls, one per test history and one for the whole activity batch, and
     * onPostExecute uses it to decide whether the master refresh follows.
     */
    private static class CallUploadOfflineData extends AsyncTask<Void, Void, String> {

        private ProgressDialog progressDialog;
        private int uploadedCount = 0;
        private int type;
        /**
         * Last reply from the web service; each success check compares it case-insensitively with
         * "success".
         */
        String response = null;
        private WeakReference<HomeFragmentActivity> activityReference;
        private AppDatabaseController appDatabaseController;

        /**
         * One question list object is reused for every test and cleared before each one is filled.
         */
        TestQuestionSetList questionSetList;
        nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestHistory testHistory;
        UserActivityList userActivityList;

        CallUploadOfflineData(HomeFragmentActivity context, int type) {
            activityReference = new WeakReference<>(context);
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(activityReference.get(),ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setMessage(activityReference.get().getResources().getString(R.string.wait_message));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            appDatabaseController = AppDatabaseController.getAppDatabase(activityReference.get());
        }

        @Override
        protected String doInBackground(Void... voids) {

            try{

                if(type == 1) {
                    questionSetList = new TestQuestionSetList();
                    // Iterates the static list the UI thread loaded just before this task was
                    // started.
                    for (TestHistory history : tempTestQuestionSet) {
                        // Only question rows of this test that are not yet uploaded are sent with
                        // its history.
                        List<TestQuestionSet> getTestQuestionSet = appDatabaseController.questionDao().getAllUnUploadedTestSetForTestID(history.getTest_Id());
                        // Clearing here keeps each request limited to the current test's questions
                        // rather than everything gathered for earlier tests.
                        questionSetList.clear();

                        for (TestQuestionSet testQuestionSet : getTestQuestionSet) {

                            nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestQuestionSet webService_testQuestionSet = new nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestQuestionSet();
                            webService_testQuestionSet.RowId = String.valueOf(testQuestionSet.getRow_Id());
                            webService_testQuestionSet.TestQuestionSetId = String.valueOf(testQuestionSet.getTest_Question_Set_Id());
                            webService_testQuestionSet.QuestionID = testQuestionSet.getQuestion_ID();
                            webService_testQuestionSet.AnswerGiven = testQuestionSet.getAnswer_Given();
                            webService_testQuestionSet.AnswerStatus = testQuestionSet.getAnswer_Status();
                            // Timestamps are converted with parseDateToddMMyyyy; one that cannot
                            // be parsed is sent as null.
                            webService_testQuestionSet.DateTimeStamp = parseDateToddMMyyyy(testQuestionSet.getDateTimeStamp());
                            webService_testQuestionSet.ProfileId = testQuestionSet.getProfile_Id();
                            questionSetList.add(webService_testQuestionSet);
                        }

                        testHistory = new nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestHistory();
                        testHistory.setTestId(String.valueOf(history.getTest_Id()));
                        testHistory.setNoOfCorrectAnswer(String.valueOf(history.getNo_Of_Correct_Answer()));
                        testHistory.setTotalNoOfQuestions(String.valueOf(history.getTotal_No_Of_Questions()));
                        testHistory.setSelectedTimeLimit(String.valueOf(history.getSelected_Time_Limit()));
                        testHistory.setDateTimeStamp(parseDateToddMMyyyy(history.getDateTimeStamp()));
                        testHistory.setProfileId(history.getProfile_Id());

                        // One call per test history. A null reply throws at equalsIgnoreCase and
                        // goes to the catch, which resets uploadedCount to 0 even though earlier
                        // tests may already be marked.
                        response = new Webservice().uploadOfflineData(testHistory, questionSetList);
                        if (response.equalsIgnoreCase("success")) {
                            uploadedCount++;
                            // The test id goes back through Integer.parseInt to mark the history
                            // and its question rows "Y"; tests whose reply was not "success" stay
                            // pending for the next sync.
                            appDatabaseController.questionDao().updateTestHistoryUploadStatus("Y", Integer.parseInt(testHistory.getTestId()));
                            appDatabaseController.questionDao().updateTestQuestionSetUploadStatus("Y", Integer.parseInt(testHistory.getTestId()));
                        }
                    }

                    response = null;
                    // Activities are queried again from the database instead of using the static
                    // list, so the batch holds the rows pending at this moment.
                    List<UserLearningActivities> getUserLearningActivities = appDatabaseController.questionDao().getAllUnuploadedUserLearningActivities(Global.IS_ACTIVE_PROFILE.getProfile_Id());
                    userActivityList = new UserActivityList();
                    for(UserLearningActivities userLearningActivities : getUserLearningActivities){

                        nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserLearningActivities webUserLearningActivity = new nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserLearningActivities();
                        // The server receives the topic or summary id of the local video, not the
                        // local video id; an activity whose video row cannot be found throws here
                        // and ends the run in the catch.
                        MsVideo msVideo = appDatabaseController.videoDao().getMsVideoForVideoID(userLearningActivities.getVideoID());
                        webUserLearningActivity.UserActivityID = String.valueOf(userLearningActivities.getUserActivityID());
                        webUserLearningActivity.VideoID = String.valueOf(msVideo.getTopicSummaryId());
                        webUserLearningActivity.VideoType = String.valueOf(userLearningActivities.getVideo_Type());
                        webUserLearningActivity.WatchedForTime = String.valueOf(userLearningActivities.getWatchedFor_Time());
                        webUserLearningActivity.WatchedCount = String.valueOf(userLearningActivities.getWatched_Count());
                        webUserLearningActivity.ActivityStatus = String.valueOf(userLearningActivities.getActivityStatus());
                        webUserLearningActivity.DateTimeStamp = parseDateToddMMyyyy(userLearningActivities.getDateTimeStamp());
                        webUserLearningActivity.ProfileId = userLearningActivities.getProfile_Id();
                        webUserLearningActivity.LikeDislikeStatus =String.valueOf(userLearningActivities.getLike_Dislike_Status());
                        webUserLearningActivity.CommentFeedbackType = String.valueOf(userLearningActivities.getComment_Feedback_Type());
                        webUserLearningActivity.CommentFeedbackText = String.valueOf(userLearningActivities.getComment_Feedback_Text());
                        webUserLearningActivity.AttentionQuestionID = String.valueOf(userLearningActivities.getAttention_Question_ID());
                        webUserLearningActivity.AnswerCorrectOrWrong = String.valueOf(userLearningActivities.getAnswer_correct_or_wrong());

                        userActivityList.add(webUserLearningActivity);
                    }

                    // All activities go in a single call; on success every row in the batch is
                    // marked "Y" by its activity id, while uploadedCount goes up by only one.
                    response = new Webservice().UploadUserLearningActivities(userActivityList);
                    if (response.equalsIgnoreCase("success")) {
                        uploadedCount++;
                        for(UserLearningActivities userLearningActivities : getUserLearningActivities){
                            appDatabaseController.questionDao().updateUserLearningActivityUploadStatus("Y", userLearningActivities.getUserActivityID());
                        }
                    }

                }else if(type == 2) {
                    // Same per-test upload as the first half of type 1, with no learning
                    // activities sent.
                    questionSetList = new TestQuestionSetList();
                    for (TestHistory history : tempTestQuestionSet) {
                        List<TestQuestionSet> getTestQuestionSet = appDatabaseController.questionDao().getAllUnUploadedTestSetForTestID(history.getTest_Id());
                        questionSetList.clear();

                        for (TestQuestionSet testQuestionSet : getTestQuestionSet) {

                            nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestQuestionSet webService_testQuestionSet = new nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestQuestionSet();
                            webService_testQuestionSet.RowId = String.valueOf(testQuestionSet.getRow_Id());
                            webService_testQuestionSet.TestQuestionSetId = String.valueOf(testQuestionSet.getTest_Question_Set_Id());
                            webService_testQuestionSet.QuestionID = testQuestionSet.getQuestion_ID();
                            webService_testQuestionSet.AnswerGiven = testQuestionSet.getAnswer_Given();
                            webService_testQuestionSet.AnswerStatus = testQuestionSet.getAnswer_Status();
                            webService_testQuestionSet.DateTimeStamp = parseDateToddMMyyyy(testQuestionSet.getDateTimeStamp());
                            webService_testQuestionSet.ProfileId = testQuestionSet.getProfile_Id();
                            questionSetList.add(webService_testQuestionSet);
                        }

                        testHistory = new nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestHistory();
                        testHistory.setTestId(String.valueOf(history.getTest_Id()));
                        testHistory.setNoOfCorrectAnswer(String.valueOf(history.getNo_Of_Correct_Answer()));
                        testHistory.setTotalNoOfQuestions(String.valueOf(history.getTotal_No_Of_Questions()));
                        testHistory.setSelectedTimeLimit(String.valueOf(history.getSelected_Time_Limit()));
                        testHistory.setDateTimeStamp(parseDateToddMMyyyy(history.getDateTimeStamp()));
                        testHistory.setProfileId(history.getProfile_Id());

                        response = new Webservice().uploadOfflineData(testHistory, questionSetList);
                        if (response.equalsIgnoreCase("success")) {
                            uploadedCount++;
                            appDatabaseController.questionDao().updateTestHistoryUploadStatus("Y", Integer.parseInt(testHistory.getTestId()));
                            appDatabaseController.questionDao().updateTestQuestionSetUploadStatus("Y", Integer.parseInt(testHistory.getTestId()));
                        }
                    }
                }else if(type == 3) {

                    // Same batch upload of learning activities as the second half of type 1,
                    // without sending any tests.
                    response = null;
                    List<UserLearningActivities> getUserLearningActivities = appDatabaseController.questionDao().getAllUnuploadedUserLearningActivities(Global.IS_ACTIVE_PROFILE.getProfile_Id());
                    userActivityList = new UserActivityList();
                    for(UserLearningActivities userLearningActivities : getUserLearningActivities){

                        nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserLearningActivities webUserLearningActivity = new nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserLearningActivities();
                        MsVideo msVideo = appDatabaseController.videoDao().getMsVideoForVideoID(userLearningActivities.getVideoID());
                        webUserLearningActivity.UserActivityID = String.valueOf(userLearningActivities.getUserActivityID());
                        webUserLearningActivity.VideoID = String.valueOf(msVideo.getTopicSummaryId());
                        webUserLearningActivity.VideoType = String.valueOf(userLearningActivities.getVideo_Type());
                        webUserLearningActivity.WatchedForTime = String.valueOf(userLearningActivities.getWatchedFor_Time());
                        webUserLearningActivity.WatchedCount = String.valueOf(userLearningActivities.getWatched_Count());
                        webUserLearningActivity.ActivityStatus = String.valueOf(userLearningActivities.getActivityStatus());
                        webUserLearningActivity.DateTimeStamp = parseDateToddMMyyyy(userLearningActivities.getDateTimeStamp());
                        webUserLearningActivity.ProfileId = userLearningActivities.getProfile_Id();
                        webUserLearningActivity.LikeDislikeStatus =String.valueOf(userLearningActivities.getLike_Dislike_Status());
                        webUserLearningActivity.CommentFeedbackType = String.valueOf(userLearningActivities.getComment_Feedback_Type());
                        webUserLearningActivity.CommentFeedbackText = String.valueOf(userLearningActivities.getComment_Feedback_Text());
                        webUserLearningActivity.AttentionQuestionID = String.valueOf(userLearningActivities.getAttention_Question_ID());
                        webUserLearningActivity.AnswerCorrectOrWrong = String.valueOf(userLearningActivities.getAnswer_correct_or_wrong());

                        userActivityList.add(webUserLearningActivity);
                    }

                    response = new Webservice().UploadUserLearningActivities(userActivityList);
                    if (response.equalsIgnoreCase("success")) {
                        uploadedCount++;
                        for(UserLearningActivities userLearningActivities : getUserLearningActivities){
                            appDatabaseController.questionDao().updateUserLearningActivityUploadStatus("Y", userLearningActivities.getUserActivityID());
                        }
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
                // Rows marked "Y" before the exception stay marked and are not sent again, but
                // with the count at 0 the run is reported as a network failure.
                uploadedCount = 0;
            }

            // The result travels in uploadedCount, not in the return value, which is always null.
            return null;
        }

        @Override
        protected void onPostExecute(String info) {
            super.onPostExecute(info);

            // Same guard as in CallRegisteredDevice: no dialog work once the activity is gone or
            // finishing.
            if (activityReference.get() == null || activityReference.get().isFinishing() || (android.os.Build.VERSION.SDK_INT >= 17 && activityReference.get().isDestroyed())) {
                return;
            }
            progressDialog.dismiss();

            // With zero successful calls, or when the run ended on an exception, a network message
            // is shown. Otherwise it goes on to
            // CallRegisteredDevice with uploadStatus true. That task refreshes the master data and
            // reports success even if the refresh itself fails.
            if(uploadedCount == 0){
                Utilities.newVisibleErrorDialog(activityReference.get(), activityReference.get().getResources().getString(R.string.information)
                        , activityReference.get().getResources().getString(R.string.network_issue), 1);
            }else{
                // The refresh task gets the current activity and uploadStatus true, so its final
                // message reports the upload as successful.
                new CallRegisteredDevice(activityReference.get(), true).execute();
            }
        }
    }
}
