/*
 * Plays a sorted playlist of downloaded topic videos full screen with a MediaPlayer on a
 * SurfaceView. It starts at the video whose topic summary id matches the "id" extra, and moves on
 * when a video ends or when the controller's next and previous buttons are used. onCreate sets the
 * first data source but defers prepareAsync until surfaceCreated. onPrepared then seeks, starts
 * playback and loads the video's stored activity row and attention question. The index i and the
 * _isFromNext/_isFromPrevious flags are shared by the completion listener, next(), previous() and
 * onPrepared. Leaving a video by completion, next, previous or back inserts a progress row with
 * the watched time through updateUserActivitiesTable.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.database.model.Questions;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.AttentionQuestion;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.CustomComparatorTopicSummaryID;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.CustomVideoListing;
import nic.cgscert.cgmultimediatextbooks.powerButton.LockService;

/**
 * One object acts as surface callback, prepare listener and the controller's MediaPlayerControl,
 * so player, surface and playlist state all live here.
 */
public class FullscreenVideoActivity_New extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        VideoControllerView_New.MediaPlayerControl {

    private String TAG = "FullscreenVideoActivity";
    /**
     * Video treated as current when progress is recorded on exit; onBackPressed records nothing
     * while it is null.
     */
    public static MsVideo msVideoTemp;
    /**
     * Set from the "video_type" intent extra, 99 when the extra is missing.
     */
    public static Integer VIDEO_TYPES;
    /**
     * Topic summary id of the video to start with, compared as an integer against each playlist
     * entry in onCreate.
     */
    public static String ID;
    /**
     * A new player is created in each onCreate and released in onDestroy.
     */
    public static MediaPlayer mediaPlayer;
    SurfaceView videoSurface;
    /**
     * Offset in milliseconds that onPrepared seeks to; zeroed before a new video is loaded and
     * refreshed on rotation, fullscreen toggle and state restore.
     */
    int current_position = 0;
    /**
     * Position of the video being left by next or previous, written into its progress row.
     */
    int current_position_temp = 0;
    public ArrayList<CustomVideoListing> listMsg;
    /**
     * Videos whose files exist, in CustomComparatorTopicSummaryID order; i indexes into this list.
     */
    public static List<MsVideo> videoAllDataList;
    private AppDatabaseController appDatabaseController = null;
    public static List<MsVideo> videoAllDataListTemp;
    public static ArrayList<QuestionsTable> question_listo;
    public static ArrayList<String> question_times;
//    next and previous click is related
    private boolean _isFromNext = false;
    private boolean _isFromPrevious = false;
    /**
     * Recreated whenever a new video is loaded and bound to this activity in onPrepared.
     */
    private VideoControllerView_New controller;
    Bundle newBundy;
    /**
     * Index of the current video in videoAllDataList; after next() passes the last video it equals
     * the list size just before the screen closes.
     */
    public int i = 0;
    public ArrayList<QuestionsTable> attention_question_from_list = null;
    /**
     * Randomly chosen attention question for the current video, set in onPrepared only for video
     * type 0 with questions available.
     */
    public static QuestionsTable attention_question;
    /**
     * onPrepared loads the stored row for the current video here, and updateUserActivitiesTable
     * replaces it with each row it inserts.
     */
    public static UserLearningActivities userLearningActivities;
    /**
     * Like, feedback type and feedback text carried into the next inserted row; callers copy them
     * from userLearningActivities before recording.
     */
    public static int Like_Dislike_Status;
    public static int Comment_Feedback_Type;
    public static String Comment_Feedback_Text;
    /**
     * Toggled on each completion; the control bar is hidden only when a completion finds this
     * true.
     */
    boolean isBarVisible = true;
    /**
     * Set when playVideo has a data source ready before a surface may exist; surfaceCreated then
     * runs the deferred prepareAsync once.
     */
    private boolean preparePending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//keep Screen ON
        startService(new Intent(getApplicationContext(), LockService.class));
        Global.setLocale(this);
        i = 0;
        if (appDatabaseController == null) {
            appDatabaseController = AppDatabaseController.getAppDatabase(FullscreenVideoActivity_New.this);
        }

        VIDEO_TYPES = getIntent().getIntExtra("video_type", 99);
        ID = getIntent().getStringExtra("id");
        videoSurface = (SurfaceView) findViewById(R.id.videoSurface);
        // Registering the callback before any prepare lets surfaceCreated attach the display and
        // start the first prepare.
        videoSurface.getHolder().addCallback(this);


        mediaPlayer = new MediaPlayer();
        controller = new VideoControllerView_New(this);
        listMsg = new ArrayList<>();
        question_listo = new ArrayList<QuestionsTable>();
        question_times = new ArrayList<String>();

        // videoAllDataListTemp is a static list and must be filled by the launching screen before
        // this activity starts. Entries whose video file no longer exists on disk are dropped, so
        // the playlist holds only videos that can be opened.
        try {
            videoAllDataList = new ArrayList<>();

            for (MsVideo msVideo : videoAllDataListTemp) {
                File directory = new File(msVideo.getVideoPath(), String.format(getString(R.string.file_name_format), msVideo.getTopicSummaryId(), getResources().getString(R.string.video_file_format)));
                if (directory.exists()) videoAllDataList.add(msVideo);
            }

            // Sorting follows filtering, so i below indexes the sorted, filtered list.
            Collections.sort(videoAllDataList, new CustomComparatorTopicSummaryID());

            if (videoAllDataList.size() > 0) {
                // The scan keeps the last entry whose id equals ID numerically; if none match, i
                // stays 0. E.g. ids 3, 7, 9 with ID "7" give i = 1.
                int index = 0;
                for (MsVideo msVideo : videoAllDataList) {
                    if (Integer.parseInt(msVideo.getTopicSummaryId()) == Integer.parseInt(ID)) {
                        i = index;
                    }
                    index++;
                }

                // Orders questions by chapter, then by popup time compared as integers, so "9"
                // sorts before "12".
                Collections.sort(question_listo, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        Questions p1 = (Questions) o1;
                        Questions p2 = (Questions) o2;
                        int sComp = p1.getQuestion_Chapter().compareTo(p2.getQuestion_Chapter());

                        if (sComp != 0) {
                            return sComp;
                        } else {
                            Integer x1 = Integer.parseInt(p1.getQuestion_Popup_Time());
                            Integer x2 = Integer.parseInt(p2.getQuestion_Popup_Time());
                            return x1.compareTo(x2);
                        }
                    }
                });

                try {
                    // msVideoTemp is set first so that onBackPressed, called if playVideo throws,
                    // has a current video to record.
                    msVideoTemp = videoAllDataList.get(i);
                    playVideo(i);
                } catch (IOException e) {
                    onBackPressed();
                    e.printStackTrace();
                }

            } else {
                // No playable file remains, so the screen closes at once.
                onBackPressed();
            }
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(this, getApplicationContext().getString(R.string.download_issue_message) + e, Toast.LENGTH_LONG).show();
        }

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                if(isBarVisible) {
                    VideoControllerView_New.linear_layout_media_control.setVisibility(View.GONE);
                    isBarVisible = false;
                } else {
                    isBarVisible = true;
                }


                try {
                    // Plain end of a video: neither next nor previous is waiting for its
                    // onPrepared.
                    if (_isFromNext == false && _isFromPrevious == false) {

                        if (i < videoAllDataList.size()) {

                            // The finished video becomes msVideoTemp and i moves on. With three
                            // videos and i = 1, video 1 is recorded and video 2 loaded; with i =
                            // 2, i becomes 3 and onBackPressed records video 2 and closes.
                            msVideoTemp = videoAllDataList.get(i);
                            i = i + 1;
                            if (i < videoAllDataList.size()) {

                                if (userLearningActivities != null) {
                                    Like_Dislike_Status = userLearningActivities.getLike_Dislike_Status();
                                    Comment_Feedback_Type = userLearningActivities.getComment_Feedback_Type();
                                    Comment_Feedback_Text = userLearningActivities.getComment_Feedback_Text();
                                }

                                // The finished video is stored with its full duration as the
                                // watched time.
                                updateUserActivitiesTable(videoAllDataList.get(i - 1), mp.getDuration(), appDatabaseController);

                                File dataDirectory = new File(videoAllDataList.get(i).getVideoPath(), String.format(getString(R.string.file_name_format), videoAllDataList.get(i).getTopicSummaryId(), getResources().getString(R.string.video_file_format)));

                                String path = dataDirectory.getAbsolutePath();
                                current_position=0;
                                // reset() returns the player to the idle state that setDataSource
                                // needs; this prepareAsync is not deferred through preparePending,
                                // and onPrepared starts the new video.
                                mp.reset();
                                controller = new VideoControllerView_New(FullscreenVideoActivity_New.this);
                                mp.setDataSource(FullscreenVideoActivity_New.this, Uri.parse(path));
                                mp.prepareAsync();
                            } else if (i == videoAllDataList.size()) {
                                onBackPressed();
                            } else {
                                onBackPressed();
                            }
                        } else {
                            onBackPressed();
                        }
                    } else {
                        // A completion while next() is still preparing: i already points at the
                        // new video and i - 1 at the one left.
                        if (_isFromNext == true) {

                            if (userLearningActivities != null) {
                                Like_Dislike_Status = userLearningActivities.getLike_Dislike_Status();
                                Comment_Feedback_Type = userLearningActivities.getComment_Feedback_Type();
                                Comment_Feedback_Text = userLearningActivities.getComment_Feedback_Text();
                            }

                            msVideoTemp = videoAllDataList.get(i - 1);

                            // current_position_temp is the offset captured by next() or
                            // previous(), not this player's duration.
                            updateUserActivitiesTable(msVideoTemp, current_position_temp, appDatabaseController);
                            if (i < videoAllDataList.size()) {
                                File dataDirectory = new File(videoAllDataList.get(i).getVideoPath(), String.format(getString(R.string.file_name_format), videoAllDataList.get(i).getTopicSummaryId(), getResources().getString(R.string.video_file_format)));
                                String path = dataDirectory.getAbsolutePath();
                                current_position=0;
                                mp.reset();
                                controller = new VideoControllerView_New(FullscreenVideoActivity_New.this);
                                mp.setDataSource(FullscreenVideoActivity_New.this, Uri.parse(path));
                                mp.prepareAsync();
                            } else if (i == videoAllDataList.size()) {
                                onBackPressed();
                            } else {
                                onBackPressed();
                            }
                        } else if (_isFromPrevious == true) {

                            if (userLearningActivities != null) {
                                Like_Dislike_Status = userLearningActivities.getLike_Dislike_Status();
                                Comment_Feedback_Type = userLearningActivities.getComment_Feedback_Type();
                                Comment_Feedback_Text = userLearningActivities.getComment_Feedback_Text();
                            }

                            // After previous(), i + 1 is the video that was left.
                            msVideoTemp = videoAllDataList.get(i + 1);

                            updateUserActivitiesTable(msVideoTemp, current_position_temp, appDatabaseController);
                            if (i > 0) {
                                File dataDirectory = new File(videoAllDataList.get(i).getVideoPath(), String.format(getString(R.string.file_name_format), videoAllDataList.get(i).getTopicSummaryId(), getResources().getString(R.string.video_file_format)));
                                String path = dataDirectory.getAbsolutePath();
                                current_position=0;
                                mp.reset();
                                controller = new VideoControllerView_New(FullscreenVideoActivity_New.this);
                                mp.setDataSource(FullscreenVideoActivity_New.this, Uri.parse(path));
                                mp.prepareAsync();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onBackPressed();
                }
            }
        });

        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and a failed video does not advance the playlist.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                return true;
            }
        });



    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean superValue = super.dispatchTouchEvent(motionEvent);
        return superValue;
    }

    /**
     * preparePending is cleared before preparing, so a surface created again later does not start
     * a second prepare.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mediaPlayer.setDisplay(surfaceHolder);
        if (preparePending) {
            preparePending = false;
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // Rebinds the player to the holder after a size or format change.
        mediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder sh) {
    }

    /**
     * Runs after each prepareAsync finishes, for the first video and every later one loaded by
     * completion, next or previous.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            // Clearing both flags ends the window in which the completion listener treats a
            // completion as part of next or previous.
            _isFromNext = false;
            _isFromPrevious = false;
            controller.setMediaPlayer(this);
            controller.setAnchorView((FrameLayout) findViewById(R.id.videoSurfaceContainer));
            // current_position is 0 for a newly chosen video and the saved offset after a rotation
            // or restore.
            mediaPlayer.seekTo(current_position);
            mediaPlayer.start();

            msVideoTemp = videoAllDataList.get(i);

            // The stored row, if any, supplies the like and feedback values copied into the next
            // progress row.
            userLearningActivities = appDatabaseController.userDao().videoIdexistsInUserLearningActivity(msVideoTemp.getVideoId());

            /*Verify whether question is Available or Not for the selected Video File*/
            attention_question_from_list = new ArrayList<>();
            ArrayList<String> topic_summary_id_list = new ArrayList<>();
            topic_summary_id_list.add(msVideoTemp.getTopicSummaryId());
            // Attention questions are looked up only for video type 0, using the current topic
            // summary id. The chosen question's popup time, parsed as an integer, goes into
            // Global.RANDOMLY_GENERATED_QUESTION_TIME.
            if(msVideoTemp.getVideoType().equals(0)){
                attention_question_from_list = Global.verifyNumberOfQuestionsInDatabase(appDatabaseController,1,topic_summary_id_list);
                if (attention_question_from_list != null && attention_question_from_list.size() > 0) {
                    attention_question = Global.generateRandomNumberForQuestion(attention_question_from_list);
                    Global.RANDOMLY_GENERATED_QUESTION_TIME = Integer.parseInt(attention_question.getQuestion_Popup_Time());
                }
            }


        } catch (Exception e) {
            onBackPressed();
        }
    }


    /**
     * The methods from here to canSeekForward let VideoControllerView_New drive the player
     * directly.
     */
    @Override
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * Always 0, so the controller shows no buffering progress.
     */
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void seekTo(int i) {
        mediaPlayer.seekTo(i);
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    /**
     * Pausing and seeking in both directions are always allowed.
     */
    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    /**
     * Landscape counts as full screen, portrait does not.
     */
    @Override
    public boolean isFullScreen() {
        boolean fullscreen = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        Log.d(TAG, "isFullScreen: " + fullscreen);
        return fullscreen;
    }

    /**
     * Pauses and keeps the position in current_position. In landscape it also leaves through
     * onBackPressed, while in portrait playback just stays paused.
     */
    @Override
    public void toggleFullScreen() {
        Log.d(TAG, "toggleFullScreen");
        mediaPlayer.pause();
        current_position = mediaPlayer.getCurrentPosition();
        newBundy = new Bundle();
        newBundy.putInt("current_position", current_position);

        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onBackPressed();
        }

    }

    /**
     * Moves to the next video. i is incremented first, so with three videos and i = 2 it becomes 3
     * and fails the bound check; onBackPressed then records the last video and closes.
     */
    @Override
    public void next() {
        try {
            mediaPlayer.pause();
            _isFromNext = true;
            _isFromPrevious = false;
            // Captured before reset(), which discards the playback position.
            current_position_temp = mediaPlayer.getCurrentPosition();
            i = i + 1;

            if (i <= videoAllDataList.size() - 1) {
                // reset() ends the video left without a completion, so it is recorded here.
                updateUserActivitiesTable(videoAllDataList.get(i - 1), current_position_temp, appDatabaseController);
                current_position = 0;
                mediaPlayer.reset();
                controller = new VideoControllerView_New(FullscreenVideoActivity_New.this);

                File dataDirectory = new File(videoAllDataList.get(i).getVideoPath(), String.format(getString(R.string.file_name_format), videoAllDataList.get(i).getTopicSummaryId(), getResources().getString(R.string.video_file_format)));
                String path = dataDirectory.getAbsolutePath();
                mediaPlayer.setDataSource(FullscreenVideoActivity_New.this, Uri.parse(path));

                mediaPlayer.prepareAsync();
            } else {
                onBackPressed();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The video left is recorded above, so it is not recorded again on the way back.
            msVideoTemp = null;
            onBackPressed();
        }
    }

    /**
     * Moves back only when i > 0; on the first video the call does nothing and playback continues,
     * since the pause is inside the check.
     */
    @Override
    public void previous() {
        try {
            if (i > 0) {
                mediaPlayer.pause();
                _isFromNext = false;
                _isFromPrevious = true;
                current_position_temp = mediaPlayer.getCurrentPosition();
                i = i-1;
                // i + 1 is the video being left, recorded with the position captured just before.
                updateUserActivitiesTable(videoAllDataList.get(i + 1), current_position_temp, appDatabaseController);
                current_position = 0;
                mediaPlayer.reset();
                controller = new VideoControllerView_New(FullscreenVideoActivity_New.this);

                File dataDirectory = new File(videoAllDataList.get(i).getVideoPath(), String.format(getString(R.string.file_name_format), videoAllDataList.get(i).getTopicSummaryId(), getResources().getString(R.string.video_file_format)));
                String path = dataDirectory.getAbsolutePath();
                mediaPlayer.setDataSource(FullscreenVideoActivity_New.this, Uri.parse(path));

                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
            msVideoTemp = null;
            onBackPressed();
        }
    }

    /**
     * Both orientations store the current offset the same way.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            current_position = mediaPlayer.getCurrentPosition();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            current_position = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Saves the offset so a recreated activity can continue from it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_position", current_position);
    }

    /**
     * The restored value is the offset onPrepared seeks to; the first prepare waits for
     * surfaceCreated, which comes after restore.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        current_position = savedInstanceState.getInt("current_position");
    }

    /**
     * Sets the first data source without preparing; it only flags preparePending, so
     * surfaceCreated starts the prepare once a display exists. Each exception is logged and
     * rethrown: onCreate closes the screen on IOException and shows a toast for the others. i must
     * be a valid index.
     */
    public void playVideo(int i) throws IOException {
        File dataDirectory;

        try {
            dataDirectory = new File(videoAllDataList.get(i).getVideoPath(), String.format(getString(R.string.file_name_format), videoAllDataList.get(i).getTopicSummaryId(), getResources().getString(R.string.video_file_format)));
            String path = dataDirectory.getAbsolutePath();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(this, Uri.parse(path));
            preparePending = true;
            mediaPlayer.setOnPreparedListener(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw e;
        } catch (SecurityException e) {
            e.printStackTrace();
            throw e;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Handles the back key and serves as the exit path at the end of the playlist and when a video
     * fails to load. If a current video is set, its stored row is reloaded so like and feedback
     * values carry over, and a progress row is inserted before playback stops.
     */
    @Override
    public void onBackPressed() {
        if (msVideoTemp != null && mediaPlayer != null) {
            userLearningActivities = appDatabaseController.userDao().videoIdexistsInUserLearningActivity(msVideoTemp.getVideoId());
            if (userLearningActivities != null) {
                Like_Dislike_Status = userLearningActivities.getLike_Dislike_Status();
                Comment_Feedback_Type = userLearningActivities.getComment_Feedback_Type();
                Comment_Feedback_Text = userLearningActivities.getComment_Feedback_Text();
            }
            // The position in milliseconds at the moment of leaving becomes the watched time.
            updateUserActivitiesTable(msVideoTemp, mediaPlayer.getCurrentPosition(), appDatabaseController);
        }

        mediaPlayer.stop();
        // Chapter and subject extras are read from static fields of DownloadVideoActivity and
        // ChapterListActivity.
        startActivity(new Intent(FullscreenVideoActivity_New.this, DownloadVideoActivity.class).putExtra("chapter_name", DownloadVideoActivity.chapter_name).putExtra("chapter_id", DownloadVideoActivity.chapter_id).putExtra("subject_name", ChapterListActivity.subject_name));
        finish();
    }

    /**
     * Builds and inserts a new progress row for msVideo_var. Each call inserts rather than
     * updates, so a video left three times has three rows. duration is the watched time in
     * milliseconds passed by the caller. Like and feedback come from the static fields, so callers
     * set them first.
     */
    public static void updateUserActivitiesTable(MsVideo msVideo_var, long duration, AppDatabaseController appDatabaseController) {
        userLearningActivities = new UserLearningActivities();

        userLearningActivities.setVideoID(msVideo_var.getVideoId());

        /*Date Time Insertion*/
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_hhmmss");
        // Uses the device's default time zone, with day, month and year before the underscore and
        // the time after it.
        String currentDateTimeString = sdf.format(new Date());
        userLearningActivities.setDateTimeStamp(currentDateTimeString);
        // Each row counts as one viewing and is marked "N" for upload status below.
        userLearningActivities.setWatched_Count(1);
        userLearningActivities.setWatchedFor_Time(duration);
        userLearningActivities.setActivityStatus(0);

        userLearningActivities.setVideo_Type(msVideo_var.getVideoType());

        // Global.IS_ACTIVE_PROFILE must be set, as its profile id is read without a check.
        userLearningActivities.setProfile_Id(Global.IS_ACTIVE_PROFILE.getProfile_Id());
        userLearningActivities.setLike_Dislike_Status(Like_Dislike_Status);
        userLearningActivities.setComment_Feedback_Type(Comment_Feedback_Type);
        userLearningActivities.setComment_Feedback_Text(Comment_Feedback_Text);
        userLearningActivities.setUpload_Status("N");

        // With attention question id 0 the answer is stored as "UA"; otherwise the stored answer
        // result for that id is copied, which needs a matching attention question row.
        if (Global.ATTENTION_QUESTION_ID == 0) {
            userLearningActivities.setAttention_Question_ID(Global.ATTENTION_QUESTION_ID);
            userLearningActivities.setAnswer_correct_or_wrong("UA");
        } else {
            userLearningActivities.setAttention_Question_ID(Global.ATTENTION_QUESTION_ID);
            AttentionQuestion questionsTable = appDatabaseController.questionDao().getAllDetailsOfAttentionQuestionForAttentionID(Global.ATTENTION_QUESTION_ID);
            userLearningActivities.setAnswer_correct_or_wrong(questionsTable.getAnswer_correct_or_wrong());
        }

        String res = String.valueOf(appDatabaseController.userDao().insertIntoUserLearningActivities(userLearningActivities));
        res+="";
    }
/***reapply the selected language whenever the activity comes back***/
    @Override
    protected void onStart() {
        super.onStart();
        Global.setLocale(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player; mediaPlayer must not be used after this.
        mediaPlayer.release();
    }
/***ends here ***/


    @Override
    protected void onUserLeaveHint() {
        // Runs when the user leaves via home or similar. Playback pauses and the controller's
        // static pause button shows the play icon to match.
        super.onUserLeaveHint();
        mediaPlayer.pause();
        VideoControllerView_New.mPauseButton.setImageResource(R.drawable.ic_media_play);
    }
}
