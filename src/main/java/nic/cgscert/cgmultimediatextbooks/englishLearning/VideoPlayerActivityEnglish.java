package nic.cgscert.cgmultimediatextbooks.englishLearning;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

/**
 * Plays the English videos one after another, in file name order. Nothing in the app downloads
 * them: they are the files of the "Video" folder in the same private album as the "Voice" folder
 * that AudioPlayerActivityEnglish reads (MultiMediaTB/Video). The folder is created when missing.
 */
public class VideoPlayerActivityEnglish extends Activity {

    private VideoView video_view_english;
    private List<String> video_files;
    /**
     * Index into video_files of the file being played.
     */
    private int counter = 0;
    private String address = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_english);

        video_view_english = (VideoView) findViewById(R.id.video_view_english);

        // Type 1 creates the sub folder, so an empty folder is there to be filled
        File folder = Global.createPrivateAlbumStorageDir(this, 1, "MultiMediaTB", "Video");
        address = folder.getAbsolutePath();

        String[] names = folder.list();
        video_files = names == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(names));
        Collections.sort(video_files);

        if (video_files.isEmpty()) {
            Utilities.newVisibleErrorDialog(this, getResources().getString(R.string.information),
                    getResources().getString(R.string.list_empty), 1);
            return;
        }

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(video_view_english);
        video_view_english.setMediaController(mediaController);

        // After each file the next one starts; after the last one the player stays on it.
        video_view_english.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (counter < video_files.size() - 1) {
                    counter++;
                    play_video();
                }
            }
        });

        play_video();
    }

    /**
     * Loads and starts the file at counter.
     */
    private void play_video() {
        video_view_english.setVideoPath(address + "/" + video_files.get(counter));
        video_view_english.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        video_view_english.pause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        video_view_english.stopPlayback();

        // The English menu finished its host when it opened this screen, so back starts the home
        // activity explicitly, as AudioPlayerActivityEnglish does.
        Intent intent = new Intent(VideoPlayerActivityEnglish.this, HomeFragmentActivity.class);
        startActivity(intent);
        finish();
    }
}
