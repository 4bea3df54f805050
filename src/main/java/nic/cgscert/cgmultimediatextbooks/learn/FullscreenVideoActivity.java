/*
 * Full-screen player that steps through videoAllDataList with a shared MediaPlayer and a
 * VideoControllerView, to which it supplies play, pause, seek, next and previous controls. For
 * each source set, the player is prepared asynchronously, and onPrepared seeks to current_position
 * and starts playback. next, previous and playVideoOnClick reset the player and load another
 * entry, while the surface callbacks attach the display and pause or resume around surface loss.
 * current_position is kept across orientation switches through the saved instance state, and back
 * navigation stops playback and returns to DownloadVideoActivity using its static chapter fields.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.database.model.Questions;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.CustomVideoListing;

/**
 * Plays videoAllDataList through the shared static mediaPlayer, so mediaPlayer and
 * videoAllDataList must already be set when the activity starts. onCreate loads the first source
 * with playVideo; it is prepared once the surface exists.
 */
public class FullscreenVideoActivity extends Activity implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, VideoControllerView.MediaPlayerControl {

    private String TAG = "FullscreenVideoActivity";
    /**
     * Millisecond offset that onPrepared seeks to; next, previous and playVideoOnClick set it to 0
     * so a newly loaded video starts at the beginning.
     */
    int current_position = 0;
    int current_position_temp = 0;


    // variable to check request came from which button
    private boolean _isFromNext = false;
    private boolean _isFromPrevious = false;
    private Integer VIDEO_TYPES;

    public static List<MsVideo> videoAllDataList;
    public ArrayList<CustomVideoListing> listMsg;

    public static ArrayList<Questions> question_listo;
    public static ArrayList<String> question_times;
    public static SparseArray question_timesMap = new SparseArray();

    CopyOnWriteArrayList<Integer> questions_time = new CopyOnWriteArrayList<>();
    private ListView listViewPlaylist;

    private VideoControllerView controller;
    SurfaceView videoSurface;
    public static MediaPlayer mediaPlayer;
    ArrayAdapter<MsVideo> adapter;

    // index of the video currently playing in videoAllDataList
    public int i = 0;

    private AppDatabaseController appDatabaseController = null;

    private String ID = null;

    Bundle newBundy;
    /**
     * preparePending marks a source waiting for a surface; resumePending marks playback that was
     * paused because the surface went away.
     */
    private boolean preparePending = false;
    private boolean resumePending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_video);
        videoSurface = (SurfaceView) findViewById(R.id.videoSurface);
        videoSurface.getHolder().addCallback(this);
        controller = new VideoControllerView(this);
        try {
            // An IOException here means the first source cannot be opened, so the screen returns
            // to the download list at once.
            playVideo(i);
        } catch (IOException e) {
            onBackPressed();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch shows the controls; returning false leaves the event unconsumed.
        controller.show();
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
        // Preparation waits for the surface so the display is attached first; onPrepared then
        // seeks and starts. A surface made again only shows the video already prepared.
        if (preparePending) {
            preparePending = false;
            mediaPlayer.prepareAsync();
        } else if (resumePending) {
            resumePending = false;
            mediaPlayer.start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {
        // Attaching the holder again keeps the player bound to the display after a size or format
        // change.
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Without its surface the video is paused, and goes on when the surface is made again.
        resumePending = mediaPlayer.isPlaying();
        if (resumePending) {
            mediaPlayer.pause();
        }
    }

    // Implement VideoControllerView.MediaPlayerControl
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

    @Override
    public boolean isFullScreen() {
        // Landscape counts as full screen and portrait does not, so toggling full screen means
        // switching orientation.
        boolean isFullscreen = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        Log.d(TAG, "isFullScreen: " + isFullscreen);
        return isFullscreen;
    }

    @Override
    public void toggleFullScreen() {
        Log.d(TAG, "toggleFullScreen");
        // Pauses and records the position before requesting the other orientation, so
        // current_position holds the point reached when the switch was asked for.
        mediaPlayer.pause();
        current_position = mediaPlayer.getCurrentPosition();
        newBundy = new Bundle();
        newBundy.putInt("current_position", current_position);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            onSaveInstanceState(newBundy);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            onSaveInstanceState(newBundy);
        }
    }

    @Override
    public int getBufferPercentage() {
        // Always reports 0 as the buffered percentage.
        return 0;
    }


    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void seekTo(int pos) {
        mediaPlayer.seekTo(pos);
    }


    @Override
    public void next() {
        try {
            mediaPlayer.pause();
            _isFromNext = true;
            _isFromPrevious = false;

            current_position_temp = mediaPlayer.getCurrentPosition();
            // i is advanced even past the end; then the player stays paused and the screen goes
            // back instead of wrapping around. With 3 videos and i at 2, i becomes 3 and
            // onBackPressed runs.
            i += 1;
            if (i <= videoAllDataList.size() - 1) {
                current_position = 0;
                mediaPlayer.reset();
                // A fresh controller is made for the new video; onPrepared binds it to this
                // activity and to the anchor view.
                controller = new VideoControllerView(FullscreenVideoActivity.this);


                String path = videoAllDataList.get(i).getVideoPath();
                mediaPlayer.setDataSource(FullscreenVideoActivity.this, Uri.parse(path));
                // Preparation is asynchronous, so playback starts only in onPrepared.
                mediaPlayer.prepareAsync();
            }
            else
            {
               onBackPressed();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void previous() {
        try {
            // At the first entry nothing happens, not even a pause.
            if (i > 0) {
                mediaPlayer.pause();
                _isFromNext = false;
                _isFromPrevious = true;
                current_position_temp = mediaPlayer.getCurrentPosition();

                i = i - 1;
                current_position = 0;
                mediaPlayer.reset();
                controller = new VideoControllerView(FullscreenVideoActivity.this);

                String path = videoAllDataList.get(i).getVideoPath();
                mediaPlayer.setDataSource(this, Uri.parse(path));
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void start() {
        mediaPlayer.start();
    }


    @Override
    public void onPrepared(MediaPlayer player) {
        try {
            controller.setMediaPlayer(this);
            controller.setAnchorView((FrameLayout) findViewById(R.id.videoSurfaceContainer));
            // Seeks before starting so playback begins at the restored or zeroed position.
            mediaPlayer.seekTo(current_position);
            mediaPlayer.start();
            controller.show();

        } catch (Exception e) {

            // Any failure while wiring the controller or starting playback leaves the screen.
            onBackPressed();
        }


    }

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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientations record the current playback position, so it is ready for a later save.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            current_position = mediaPlayer.getCurrentPosition();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            current_position = mediaPlayer.getCurrentPosition();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("current_position", current_position);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.getInt("current_position");
        // The string round trip yields the same int; a missing key reads as 0, which restarts from
        // the beginning.
        int back = Integer.parseInt("" + savedInstanceState.getInt("current_position"));
        current_position = back;
    }

    /**
     * Only sets the source, stream type and prepared listener; preparation happens in
     * surfaceCreated. A source that cannot be opened is thrown to the caller; other errors are
     * only printed.
     */
    public void playVideo(int index) throws IOException {
        try {
            String path = videoAllDataList.get(index).getVideoPath();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(FullscreenVideoActivity.this, Uri.parse(path));
            preparePending = true;
            mediaPlayer.setOnPreparedListener(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }


    @Override
    public void onBackPressed() {
        // Stops the player held in the static field before leaving, because that reference stays
        // set after this activity finishes.
        mediaPlayer.stop();
        startActivity(new Intent(FullscreenVideoActivity.this, DownloadVideoActivity.class).putExtra("chapter_name", DownloadVideoActivity.chapter_name).putExtra("chapter_id", DownloadVideoActivity.chapter_id).putExtra("subject_name", ChapterListActivity.subject_name));
        finish();

    }

    public void playVideoOnClick(int index) {
        try {
            mediaPlayer.pause();
            _isFromNext = false;
            _isFromPrevious = false;

            current_position_temp = mediaPlayer.getCurrentPosition();
            i = index;

            // The index is incremented after assignment, so the entry after index plays: index 0
            // plays the second video, and the last index sends the user back.
            i += 1;
            if (i <= videoAllDataList.size() - 1) {
                current_position = 0;
                mediaPlayer.reset();
                controller = new VideoControllerView(FullscreenVideoActivity.this);


                String path = videoAllDataList.get(i).getVideoPath();
                mediaPlayer.setDataSource(FullscreenVideoActivity.this, Uri.parse(path));
                mediaPlayer.prepareAsync();
            }
            else
            {
               onBackPressed();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // The locale is reapplied on every start, resume and restart, as on the other screens.
        Global.setLocale(FullscreenVideoActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(FullscreenVideoActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(FullscreenVideoActivity.this);
    }

}
