/*
 * Plays recorded voice files one after another while showing the matching practice sentences,
 * coloring the sentence being read and marking difficult words in red. onCreate lists and sorts
 * the files, turns the sentence markup into colored HTML and wires the buttons. play_audio
 * recolors the text and loads the file at counter, and mediaPlayers starts, pauses or restarts
 * after a finished run. The completion listener advances counter, moves the progress bar and
 * finally offers the test. counter, replay, the single MediaPlayer and the screen wake lock are
 * shared by all of these, and a file must be loaded through play_audio before mediaPlayers can
 * start it.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.PopupMenu;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

public class AudioPlayerActivityEnglish extends Activity implements MediaPlayer.OnPreparedListener{

    /**
     * Sorted names of the voice files; file i is played while sentence i is highlighted, so file
     * order has to follow sentence order.
     */
    public List<String> new_path;
    /**
     * Index of both the file being played and the highlighted sentence; it advances on each
     * completion and goes back to 0 on start reading or replay.
     */
    public int counter = 0;
    public TextView list_of_sentences;
    public MediaPlayer mediaPlayer;
    public PowerManager pm;
    public PowerManager.WakeLock wl;
    public ImageButton play_pause_audio_playing_button;
    public ProgressBar progress_bar_audio_play;
    /**
     * Folder path that play_audio joins with a slash and a file name to build each audio URI.
     */
    public String address = null;
    /**
     * Set when the last file has finished, so the next play tap starts again from the first file
     * instead of resuming.
     */
    public boolean replay = false;
    public ImageButton settings_of_audio_player;
    public Button start_reading_audio_playing_button, stop_reading_playing_button, take_test_audio_playing_button;
    /**
     * One HTML string per sentence, rebuilt by play_audio each time the highlight moves.
     */
    public List<StringBuilder> listShow;
    public List<Spanned> sentence_list;
    public List<String> subSentence;
    public List<String> tempSentence;
    public StringBuilder test;
    public String COLOR_NORMAL = "#000000";
    public String COLOR_DIFFICULT = "#cc0029";
    public String COLOR_SELECTED_NORMAL = "#66b3ff";
    public String CHANGE_COLOR = "ffffff";

    private String RESPONSE = null;
    public Spanned spanned_sentences=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player_english);

        // Keeps the screen on while the audio is playing
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // ON_AFTER_RELEASE keeps the screen lit a little longer after release. The lock is
        // acquired on each play tap, released on take test, on back and while the screen is
        // paused, and acquired again on resume.
        wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                 getClass().getName());
        // Without reference counting, one release frees the lock however many times play taps
        // acquired it, so repeated taps need no matching releases.
        wl.setReferenceCounted(false);

        //Initializing the Views of this activity
        list_of_sentences = (TextView) findViewById(R.id.text_view_audio_texts);
        play_pause_audio_playing_button = (ImageButton) findViewById(R.id.play_pause_audio_playing_button);
        settings_of_audio_player = (ImageButton) findViewById(R.id.settings_of_audio_player);
        progress_bar_audio_play = (ProgressBar) findViewById(R.id.progress_bar_audio_play);
        start_reading_audio_playing_button = (Button) findViewById(R.id.start_reading_audio_playing_button);
        stop_reading_playing_button = (Button) findViewById(R.id.stop_reading_playing_button);
        take_test_audio_playing_button = (Button) findViewById(R.id.take_test_audio_playing_button);

                // Storing the audio file names in the path list and sorting them
                new_path = new ArrayList<>(Arrays.asList(Global.createPrivateAlbumStorageDir(this, 1, "MultiMediaTB", "Voice").list()));
                // Plain string order decides play order, so for example 10.mp3 sorts before 2.mp3;
                // numbered names line up with the sentences only when they have the same width.
                Collections.sort(new_path);

                // Using the method declared in Global class
                address = Global.getPrivateAlbumStorageDir(this, "MultiMediaTB", "Voice").getAbsolutePath();

                // Test sentences: "~" marks normal text, "^" marks a difficult word, "#" separates parts, "!" separates sentences
                listShow = new ArrayList<>();
                subSentence = new ArrayList<>();
                RESPONSE = "~The# ^frog#~ jumped and landed in the pond.!" +
                        "~There is a# ^fly#~ in the car with us.!" +
                        "~The# ^music#~ is too loud for my ears.!" +
                        "~I am out of# ^paper#~ for the printer.";

                // The markup gives four sentences, so with four files the bar later steps through
                // 25, 50, 75 and 100 percent.
                tempSentence = Arrays.asList(RESPONSE.split("!"));

                if(listShow.size()>0){
                    listShow = new ArrayList<>();
                }
                for(String tb : tempSentence){
                    test = new StringBuilder();


                    if(subSentence.size()>0){
                        subSentence = new ArrayList<>();
                    }
                    // Splitting '~The# ^frog#~ jumped and landed in the pond.' on '#' gives
                    // '~The', ' ^frog' and '~ jumped and landed in the pond.'; only ' ^frog' lacks
                    // '~', so only 'frog' is shown in the difficult color.
                    subSentence = Arrays.asList(tb.split("#"));

                    for(String k : subSentence){

                        // A part counts as normal if it holds '~' anywhere; any other part,
                        // including one with neither mark, gets the difficult color.
                        if(k.contains("~")){
                            test.append("<font color=" + COLOR_NORMAL + ">" + k.replace("~", "") + "</font>");
                        }else{
                            test.append("<font color=" + COLOR_DIFFICULT + ">" + k.replace("^", "") + "</font>");
                        }


                    }
                    listShow.add(test);

                }

            // Here Entering HTML content
            sentence_list = new ArrayList<>();
            spanned_sentences = null;
            // The first sentence seeds the result and each later one is appended after it, keeping
            // every font color span.
            for(StringBuilder l : listShow){
                Spanned sp = Html.fromHtml(l.toString());
                if(spanned_sentences == null){
                    spanned_sentences = sp;
                }
                else {
                    // TextUtils.concat returns a Spanned result when its pieces carry spans, which
                    // is why the cast holds and the colors survive the join.
                    spanned_sentences = (Spanned) TextUtils.concat(spanned_sentences, sp);
                }
            }

        list_of_sentences.setText(spanned_sentences);

         // One player serves the whole screen; stop and each completion reset it to idle so
         // play_audio can load another file, and it is released on back or when counter runs past
         // the last file.
         mediaPlayer = new MediaPlayer();

        // Changing the color of the Progress bar
        progress_bar_audio_play.getProgressDrawable().setColorFilter(Color.parseColor("#4da9ff"), PorterDuff.Mode.SRC_IN);
        // Changing the height of the progressbar, scale is 3.0 now
        progress_bar_audio_play.setScaleY(3f);
        // Setting the image of play pause vd is vector
        settings_of_audio_player.setImageResource(R.drawable.vd_settings);
        play_pause_audio_playing_button.setImageResource(R.drawable.ic_play);

        // Onclick listener for the settings button
        settings_of_audio_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){

              final Dialog dialog = new Dialog(AudioPlayerActivityEnglish.this, R.style.yourStyle);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.english_audio_settings_dialog); //XML Layout for dialog should be here
                WindowManager.LayoutParams lpDbl = new WindowManager.LayoutParams();
                // The dialog is sized from the screen: on a 1080 by 1920 pixel display it becomes
                // 918 by 672 pixels.
                int width = (int)(getResources().getDisplayMetrics().widthPixels*0.85); //Fixed to 85%
                int height = (int)(getResources().getDisplayMetrics().heightPixels*0.35); //Fixed to 35%
                dialog.getWindow().setLayout(width, height);

                final LinearLayout linear_layout_audio_speed = (LinearLayout) dialog.findViewById(R.id.linear_layout_audio_speed);
                linear_layout_audio_speed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(AudioPlayerActivityEnglish.this, linear_layout_audio_speed);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.audio_speed_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            // Each speed item changes only the rate of the current player and
                            // closes the settings dialog; setPlaybackParams needs Android 6.0 or
                            // later, as RequiresApi marks.
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.M)
                            public boolean onMenuItemClick(MenuItem item) {
                                try {
                                switch (item.getItemId()) {
                                    case R.id.speed_slow:
                                        // getPlaybackParams supplies the current parameters so
                                        // only the speed changes; at 0.75 a 4 second clip takes
                                        // about 5.3 seconds.
                                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed((float) 0.75));
                                        // dismissing the dialog box
                                        dialog.dismiss();

                                        return true;

                                    case R.id.speed_normal:
                                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed((float) 1));
                                        // dismissing the dialog box
                                        dialog.dismiss();

                                        return true;

                                    case R.id.speed_fast:
                                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed((float) 1.25));
                                        // dismissing the dialog box
                                        dialog.dismiss();

                                        return true;

                                    case R.id.speed_faster:
                                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed((float) 1.5));
                                        // dismissing the dialog box
                                        dialog.dismiss();

                                        return true;

                                    case R.id.speed_fastest:
                                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed((float) 1.75));
                                        // dismissing the dialog box
                                        dialog.dismiss();

                                        return true;

                                    // An unknown item is left unhandled by returning false, and
                                    // the dialog stays open.
                                    default:
                                        return false;
                                }
                                } catch (IllegalStateException e) {
                                    // No audio is loaded, so the speed cannot be applied now.
                                    e.printStackTrace();
                                    dialog.dismiss();
                                    return true;
                                }

                            }

                        });

                        popup.show();
                    }
                });

                dialog.show();
            }
        });

        // Play pause button onClick listener
        play_pause_audio_playing_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the screen on while you're playing the audio
                wl.acquire();
            // setDataSource inside play_audio works only on an idle player; when a file is already
            // loaded or playing it throws IllegalStateException, which play_audio catches, so such
            // a tap only pauses or resumes through mediaPlayers.
            play_audio();
            mediaPlayers(mediaPlayer);
            }
        });

        // Start reading audio play button
        start_reading_audio_playing_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start_reading_audio_playing_button.setVisibility(View.GONE);
                stop_reading_playing_button.setVisibility(View.VISIBLE);
                // Starting over: counter 0 highlights the first sentence and loads its file, and
                // the bar is cleared.
                counter = 0;
                play_pause_audio_playing_button.setImageResource(R.drawable.ic_pause_orange);
                progress_bar_audio_play.setProgress(0);
                play_audio();
                mediaPlayers(mediaPlayer);

            }
        });


        // Stop reading audio play button
        stop_reading_playing_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reset returns the player to idle and drops the loaded file; counter is kept, so
                // a later play tap reloads the same sentence from its start.
                mediaPlayer.reset();
                play_pause_audio_playing_button.setImageResource(R.drawable.ic_play);
                stop_reading_playing_button.setVisibility(View.GONE);
                start_reading_audio_playing_button.setVisibility(View.VISIBLE);

            }
        });

        // Take test audio play button
        take_test_audio_playing_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lock is freed before the test dialog opens; it is taken again only by a play
                // tap, or by onResume when it was held at pause.
                if (wl.isHeld()) {
                    wl.release();
                }
                // Opening the Dialog Box to Start the test
                final Dialog dialog = new Dialog(AudioPlayerActivityEnglish.this, R.style.yourStyle);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //Optional
                // Not cancelable, so back presses and outside taps leave it open and only its
                // start button closes it.
                dialog.setCancelable(false); //Optional
                dialog.setContentView(R.layout.english_video_start_test); //XML Layout for dialog should be here
                WindowManager.LayoutParams lpDbl = new WindowManager.LayoutParams();
                int width = (int)(getResources().getDisplayMetrics().widthPixels*0.98); //Fixed to 98%
                int height = (int)(getResources().getDisplayMetrics().heightPixels*0.95); //Fixed to 95%
                dialog.getWindow().setLayout(width, height);

                Button start_english_video_button = (Button) dialog.findViewById(R.id.start_english_video_test);
                start_english_video_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // The start button only closes the dialog.
                    dialog.dismiss();
                }
            });

                dialog.show();
            }
        });

        // Moves to the next file after each one ends, finishes the run after the last, and
        // releases the player if counter is already past the end.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
                    // With four files, completions at counter 0, 1 and 2 take this branch and the
                    // one at counter 3 takes the next.
                    if (counter < new_path.size() - 1) {
                        // Implementing the progress bar
                        int progress = (int)(((counter+1)*100)/listShow.size()) ;
                        progress_bar_audio_play.setProgress(progress);
                        counter++;
                        mediaPlayer.stop();
                        // stop and reset bring the player back to idle, which setDataSource in
                        // play_audio needs; this branch calls no start itself, so the next file
                        // begins only through onPrepared.
                        mediaPlayer.reset();
                        play_audio();
                    } else if (counter == new_path.size() - 1) {
                        progress_bar_audio_play.setProgress(100);

                        // Changing the view to the Replay button
                        play_pause_audio_playing_button.setImageResource(R.drawable.ic_replay);
                        // UnHiding the take test button
                        take_test_audio_playing_button.setVisibility(View.VISIBLE);
                        // Hiding the start and stop button from the after playing
                        start_reading_audio_playing_button.setVisibility(View.GONE);
                        stop_reading_playing_button.setVisibility(View.GONE);
                       mediaPlayer.stop();
                        mediaPlayer.reset();
                        // Marks the run as finished so the next play tap restarts from the first
                        // file.
                        replay = true;
                    } else {
                        // Reached when counter is past the last index, as with an empty file list
                        // where size minus one is -1; after release this player object cannot play
                        // again.
                        counter = 0;
                        play_pause_audio_playing_button.setImageResource(R.drawable.ic_play);
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                } catch (Exception ex) {
                    // Any failure while advancing is only logged, leaving the screen in whatever
                    // state it had reached.
                    ex.printStackTrace();

                }
            }
        });

    }

    /**
     * Remembers across a pause whether the screen lock was held, so onResume takes it back only in
     * that case.
     */
    private boolean wakeLockHeldOnPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        wakeLockHeldOnPause = wl.isHeld();
        if (wakeLockHeldOnPause) {
            wl.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wakeLockHeldOnPause) {
            wl.acquire();
            wakeLockHeldOnPause = false;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, but the rest of this method still runs in
        // the same call.
        super.onBackPressed();
        if (wl.isHeld()) {
            wl.release();
        }

        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            // The player is idle or already released, so there is nothing to stop.
            e.printStackTrace();
        }
        // The player is released on this path even when stop threw.
        mediaPlayer.release();

        // Home is opened as a new activity because the menu fragment that started this screen
        // finished its host activity.
        Intent intent = new Intent(AudioPlayerActivityEnglish.this, HomeFragmentActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Decides what a play tap does: after a finished run it restarts from the first file,
     * otherwise it starts a loaded player or pauses a playing one. Both callers pass the
     * mediaPlayer field, so the parameter is the same player.
     */
    public void mediaPlayers(MediaPlayer mediaPlayer){

        if (replay) {
            progress_bar_audio_play.setProgress(0);
            play_pause_audio_playing_button.setImageResource(R.drawable.ic_pause_orange);
            // Hiding the start reading and take test button
            start_reading_audio_playing_button.setVisibility(View.GONE);
            take_test_audio_playing_button.setVisibility(View.GONE);
            stop_reading_playing_button.setVisibility(View.VISIBLE);

            // replay is cleared only after play_audio, because play_audio reads it to reset
            // counter to 0; no start call is made on this branch.
            play_audio();
            replay = false;
        } else {
            // A player that is loaded but not playing is started and the buttons switch to the
            // playing layout.
            if (!mediaPlayer.isPlaying()) {
                // Start. Change the picture to pause button
                try {
                    mediaPlayer.start();
                } catch (IllegalStateException e) {
                    // Nothing was prepared, so there is nothing to start.
                    e.printStackTrace();
                    // Returning before the icon changes keeps the play icon and the buttons as
                    // they were when nothing could start.
                    return;
                }
                play_pause_audio_playing_button.setImageResource(R.drawable.ic_pause_orange);
                // Hiding the start reading and take test button
                start_reading_audio_playing_button.setVisibility(View.GONE);
                take_test_audio_playing_button.setVisibility(View.GONE);
                stop_reading_playing_button.setVisibility(View.VISIBLE);

            } else {
                mediaPlayer.pause(); // Pause. Change the picture to play button
                play_pause_audio_playing_button.setImageResource(R.drawable.ic_play);
            }
        }

    }

    /**
     * Rebuilds the text with sentence counter highlighted, then loads file counter into the player
     * and prepares it, without starting playback. Every failure, including a counter beyond the
     * file list, is caught and only logged, so callers cannot tell whether a file was loaded.
     */
    public void play_audio(){

        // Dynamic Line Change with color text color change of the line being read  and other color of the lines

        try {
            if(listShow.size()>0){
                listShow = new ArrayList<>();
            }
            int cl = 0;
            for(String tb : tempSentence){
                // In the sentence being read only the '~' parts turn blue; its difficult words
                // keep their red.
                test = new StringBuilder();

                // The sentence being read gets the selected color, the others the normal one

                if(counter==cl) {
                    if (subSentence.size() > 0) {
                        subSentence = new ArrayList<>();
                    }
                    subSentence = Arrays.asList(tb.split("#"));

                    for (String k : subSentence) {

                        if (k.contains("~")) {
                            test.append("<font color=" + COLOR_SELECTED_NORMAL + ">" + k.replace("~", "") + "</font>");
                        } else {
                            test.append("<font color=" + COLOR_DIFFICULT + ">" + k.replace("^", "") + "</font>");
                        }


                    }
                }
                else {

                    if (subSentence.size() > 0) {
                        subSentence = new ArrayList<>();
                    }
                    subSentence = Arrays.asList(tb.split("#"));

                    for (String k : subSentence) {

                        if (k.contains("~")) {
                            test.append("<font color=" + COLOR_NORMAL + ">" + k.replace("~", "") + "</font>");
                        } else {
                            test.append("<font color=" + COLOR_DIFFICULT + ">" + k.replace("^", "") + "</font>");
                        }


                    }

                }
                listShow.add(test);
                // cl counts sentences so it can be matched against counter: with counter 2 only
                // the third sentence is highlighted.
                cl++;
            }

            // Here Entering HTML content
            sentence_list = new ArrayList<>();
            spanned_sentences = null;
            for(StringBuilder l : listShow){
                Spanned sp = Html.fromHtml(l.toString());
                if(spanned_sentences == null){
                    spanned_sentences = sp;
                }
                else {
                    spanned_sentences = (Spanned) TextUtils.concat(spanned_sentences, sp);
                }
            }

            // Changing the view of the text view
            list_of_sentences.setText(spanned_sentences);


            // Both branches load and prepare the same way; on replay counter is first set to 0 so
            // the first file loads.
            if (replay) {
                counter = 0;
                mediaPlayer.setDataSource(this, Uri.parse(address +
                        "/" + new_path.get(counter)));

                // prepare is synchronous and blocks the calling thread until the file is ready.
                // new_path.get throws if counter is out of range; that exception is caught and
                // logged below.
                mediaPlayer.prepare();
                // The activity itself is the prepared listener, and its onPrepared starts the
                // player.
                mediaPlayer.setOnPreparedListener(this);
            } else {
                mediaPlayer.setDataSource(this, Uri.parse(address +
                        "/" + new_path.get(counter)));
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(this);
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts playback once the player reports its source as prepared; any failure from start is
     * only logged.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

        try {
            mp.start();
            } catch (Exception e) {
           e.printStackTrace();
       }
    }
}
