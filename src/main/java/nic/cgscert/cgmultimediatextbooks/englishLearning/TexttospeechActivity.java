/*
 * Shows a fixed four-sentence passage with difficult words in a contrasting colour and reads it
 * aloud one sentence at a time through the platform TextToSpeech engine. onCreate parses the
 * marked-up string into HTML font runs, displays them, and asks the system to check for engine
 * data. onActivityResult then creates the engine, and onInit applies the en-IN locale. The play
 * button resets counter and calls InitializeProcess, which redraws the text with the current
 * sentence highlighted and queues that sentence. The progress listener's onDone advances counter
 * and calls InitializeProcess again until every sentence has been spoken; it and the play handler
 * both lock on the activity while they change counter and playing.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v7.widget.PopupMenu;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;

public class TexttospeechActivity extends Activity implements TextToSpeech.OnInitListener {

    /**
     * Request code for the engine-data check; onActivityResult only acts on results that carry
     * this code.
     */
    private static final int CHECK_TTS_DATA = 291;
    public String address = null;
    public TextView list_of_sentences;
    public ImageButton settings_of_audio_player;
    public ImageButton play_pause_audio_playing_button;
    public ProgressBar progress_bar_audio_play;
    public Button start_reading_audio_playing_button;
    public Button stop_reading_playing_button;
    public Button take_test_audio_playing_button;
    /**
     * Raw sentences split from RESPONSE on '!'; InitializeProcess walks this list again on every
     * step, so its order defines the sentence indices.
     */
    public List<String> tempSentence;
    /**
     * One HTML string per sentence, rebuilt from tempSentence whenever the highlight moves.
     */
    public List<StringBuilder> listShow;
    public List<String> new_path;
    public List<String> subSentence;
    public StringBuilder test;
    public PowerManager pm;
    public PowerManager.WakeLock wl;
    /**
     * Values placed directly into the font color attribute of the generated HTML.
     */
    public String COLOR_NORMAL = "#000000";
    public String COLOR_DIFFICULT = "#cc0029";
    public String COLOR_SELECTED_NORMAL = "#66b3ff";
    public String CHANGE_COLOR = "ffffff";
    /**
     * Spanned form of each sentence, indexed like tempSentence; only InitializeProcess fills it,
     * so it is empty until playback starts.
     */
    public List<Spanned> sentence_list;
    Locale locale;
    protected static final String TAG = "ES";
    private String RESPONSE = null;
    /**
     * Stays null until the engine-data check passes in onActivityResult; every handler that uses
     * it checks for null first.
     */
    private  TextToSpeech textToSpeech;
    /**
     * Whole passage as one styled text, built by concatenating the per-sentence spans.
     */
    public Spanned spanned_sentences = null;
    /**
     * Index of the sentence being spoken, and of the sentence shown highlighted.
     */
    int counter = 0;
    /**
     * True while the user wants playback to continue; onDone only moves on to the next sentence
     * while this holds.
     */
    boolean playing = false;







    UtteranceProgressListener utteranceProgressListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
            // Logs counter rather than the utterance id, because speak gives every sentence the
            // same id.
            Log.d(TAG, "onStart ( utteranceId :"+counter+" ) ");
        }

        @Override
        public void onError(String utteranceId) {
            Log.d(TAG, "onError ( utteranceId :"+counter+" ) ");
        }

        @Override
        public void onDone(String utteranceId) {
            synchronized (TexttospeechActivity.this) {
            // After a pause sets playing to false, an utterance that still finishes neither
            // advances counter nor queues the next sentence.
            if (!playing) {
                return;
            }
            Log.d(TAG, "onDone ( utteranceId :"+counter+" ) ");

            counter++;

            // With four sentences, the first onDone makes counter 1, so the second sentence is
            // queued and the bar shows 1 * 100 / 4 = 25.
            if (counter < sentence_list.size()) {
                InitializeProcess();
                int percentage = counter * 100 / sentence_list.size();
                progress_bar_audio_play.setProgress(percentage);
            }
            else{
                // The last onDone makes counter equal the list size, so nothing more is queued and
                // the bar is set to 100.
                progress_bar_audio_play.setProgress(100);
                Log.d(TAG, "Completed ( utteranceId :"+counter+" ) ");
            }
            }
        }
    };





    /**
     * Builds the initial coloured text, sets up the buttons, and starts the engine-data check
     * whose result creates the speech engine.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player_english);

        list_of_sentences = (TextView) findViewById(R.id.text_view_audio_texts);
        settings_of_audio_player = (ImageButton) findViewById(R.id.settings_of_audio_player);
        play_pause_audio_playing_button = (ImageButton) findViewById(R.id.play_pause_audio_playing_button);
        progress_bar_audio_play = (ProgressBar) findViewById(R.id.progress_bar_audio_play);
        start_reading_audio_playing_button = (Button) findViewById(R.id.start_reading_audio_playing_button);
        stop_reading_playing_button = (Button) findViewById(R.id.stop_reading_playing_button);
        take_test_audio_playing_button = (Button) findViewById(R.id.take_test_audio_playing_button);
        listShow = new ArrayList<>();
        subSentence = new ArrayList<>();

        // Sentences are separated by '!', parts by '#'; '~' marks normal text, '^' a difficult word.
        RESPONSE = "~The# ^frog#~ jumped and landed in the pond.!~There is a# ^fly#~ in the car with us.!~The# ^music#~ is too loud for my ears.!~I am out of# ^paper#~ for the printer.";

        tempSentence = Arrays.asList(RESPONSE.split("!"));
        if (listShow.size() > 0) {
            listShow = new ArrayList<StringBuilder>();
        }

        for (String s : tempSentence) {

            test = new StringBuilder();
            if (subSentence.size() > 0) {
                subSentence = new ArrayList<String>();
            }
            // Splitting "~The# ^frog#~ jumped and landed in the pond." gives "~The", " ^frog" and
            // "~ jumped and landed in the pond.", and their spaces are kept.
            subSentence = Arrays.asList(s.split("#"));

            for (String sub : subSentence) {

                // Any part containing '~' is drawn in the normal colour; every other part,
                // including one with neither marker, is drawn in the difficult colour.
                if (sub.contains("~")) {
                    String temp = "<font color=" + COLOR_NORMAL + ">" + sub.replace("~", "") + "</font>";
                    test.append(temp);
                } else {
                    String temp = "<font color=" + COLOR_DIFFICULT + ">" + sub.replace("^", "") + "</font>";
                    test.append(temp);
                }
            }
            listShow.add(test);
        }

        // Left empty here; the spoken sentences are built when playback first calls
        // InitializeProcess.
        sentence_list = new ArrayList<>();
        spanned_sentences = null;
        // No separator is added between sentences, because the '!' delimiters were removed by the
        // split.
        for (StringBuilder temp_sentence : listShow) {
            Spanned spanned = Html.fromHtml(temp_sentence.toString());
            if (spanned_sentences == null) {
                spanned_sentences = spanned;
            } else {
                // TextUtils.concat keeps the colour spans of both pieces, which makes the cast
                // back to Spanned hold.
                spanned_sentences = (Spanned) TextUtils.concat(spanned_sentences, spanned);
            }
        }

        list_of_sentences.setText(spanned_sentences);

        settings_of_audio_player.setImageResource(R.drawable.vd_settings);
        play_pause_audio_playing_button.setImageResource(R.drawable.ic_play);

        progress_bar_audio_play.getProgressDrawable().setColorFilter(
                Color.parseColor("#4da9ff"), android.graphics.PorterDuff.Mode.SRC_IN);

        // Stretches the bar vertically to three times its layout height.
        progress_bar_audio_play.setScaleY(3f);

        settings_of_audio_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(TexttospeechActivity.this, R.style.yourStyle);
                // Hide the title bar of the default dialog
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.english_audio_settings_dialog);
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                // Calculate window height and width programmatically

                int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
                int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * .35);

                dialog.getWindow().setLayout(dialogWidth, dialogHeight);

                dialog.show();
            }

        });
        // Applied to the engine in onInit once it reports success.
        locale = new Locale("en", "IN");

        // Toggles between starting playback from the first sentence and stopping it; a later play
        // always starts over, because counter is reset to zero.
        play_pause_audio_playing_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The engine does not exist until the data check passes, so taps before then do
                // nothing.
                if (textToSpeech == null) {
                    return;
                }
                synchronized (TexttospeechActivity.this) {
                // When nothing is being spoken, playback is reset to the first sentence and the
                // first utterance is queued.
                if(textToSpeech.isSpeaking() == false)
                {

                    play_pause_audio_playing_button.setImageResource(R.drawable.ic_pause_orange);

                    progress_bar_audio_play.setProgress(0);
                    counter = 0;
                    playing = true;
                    if (counter == 0) {
                        InitializeProcess();
                    }
                }
                else
                {
                    // playing is cleared before stop() so that any onDone raised by stopping is
                    // ignored.
                    play_pause_audio_playing_button.setImageResource(R.drawable.ic_play);
                    playing = false;
                    textToSpeech.stop();
                }
                }

            }
        });

        // The result comes back in onActivityResult, which decides whether to create the engine or
        // start the data installer.
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkTTSIntent, CHECK_TTS_DATA);
        // This settings listener opens a dialog whose speed row offers a popup menu of speech
        // rates.
        settings_of_audio_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(TexttospeechActivity.this, R.style.yourStyle);
                // Hide the title bar of the default dialog
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.english_audio_settings_dialog);
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                // Calculate window height and width programmatically

                int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
                int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * .35);

                dialog.getWindow().setLayout(dialogWidth, dialogHeight);

                final LinearLayout linear_layout_audio_speed = (LinearLayout) dialog.findViewById(R.id.linear_layout_audio_speed);

                linear_layout_audio_speed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(TexttospeechActivity.this, linear_layout_audio_speed);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.audio_speed_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {

                                // Without an engine a speed choice cannot be applied, so the
                                // dialog just closes and the click counts as handled.
                                if (textToSpeech == null) {
                                    dialog.dismiss();
                                    return true;
                                }
                                // Each rate is a multiplier of the normal speed of 1.0; for
                                // example 1.75 speaks 75 percent faster.
                                switch (item.getItemId()) {
                                    case R.id.speed_fastest:
                                        textToSpeech.setSpeechRate((float) 1.75);
                                        dialog.dismiss();
                                        return true;
                                    case R.id.speed_faster:
                                        textToSpeech.setSpeechRate((float) 1.5);
                                        dialog.dismiss();
                                        return true;
                                    case R.id.speed_fast:
                                        textToSpeech.setSpeechRate((float) 1.25);
                                        dialog.dismiss();
                                        return true;
                                    case R.id.speed_normal:
                                        textToSpeech.setSpeechRate((float) 1.0);
                                        dialog.dismiss();
                                        return true;
                                    case R.id.speed_slow:
                                        textToSpeech.setSpeechRate((float) 0.75);
                                        dialog.dismiss();
                                        return true;
                                    default:
                                        break;
                                }
                                // Items not listed above are left for other handlers.
                                return false;
                            }
                        });

                        popup.show();
                    }

                });
                dialog.show();
            }

        });

    }

    /**
     * Rebuilds every sentence's HTML so that only the sentence at counter uses the highlight
     * colour for its normal parts, refreshes the view, then queues that sentence. It is called
     * both from the play button and from onDone.
     */
    protected void InitializeProcess() {
        try {


            if (listShow.size() > 0) {
                listShow = new ArrayList<StringBuilder>();
            }

            int i = 0;

            for (String s : tempSentence) {

                test = new StringBuilder();
                // For counter 1, "There is a" and "in the car with us." turn light blue while
                // "fly" stays red; all other sentences use the normal colour.
                if (counter == i) {

                    if (subSentence.size() > 0) {
                        subSentence = new ArrayList<String>();
                    }
                    subSentence = Arrays.asList(s.split("#"));

                    for (String sub : subSentence) {

                        if (sub.contains("~")) {
                            String temp = "<font color=" + COLOR_SELECTED_NORMAL + ">" + sub.replace("~", "") + "</font>";
                            test.append(temp);
                        } else {
                            String temp = "<font color=" + COLOR_DIFFICULT + ">" + sub.replace("^", "") + "</font>";
                            test.append(temp);
                        }
                    }
                }
                else
                {

                    if (subSentence.size() > 0) {
                        subSentence = new ArrayList<String>();
                    }
                    subSentence = Arrays.asList(s.split("#"));

                    for (String sub : subSentence) {

                        if (sub.contains("~")) {
                            String temp = "<font color=" + COLOR_NORMAL + ">" + sub.replace("~", "") + "</font>";
                            test.append(temp);
                        } else {
                            String temp = "<font color=" + COLOR_DIFFICULT + ">" + sub.replace("^", "") + "</font>";
                            test.append(temp);
                        }
                    }
                }
                listShow.add(test);
                i ++;
            }


            // Rebuilt along with listShow so that index counter always selects the sentence that
            // was just highlighted.
            sentence_list = new ArrayList<>();
            spanned_sentences = null;
            for (StringBuilder temp_sentence : listShow) {
                Spanned spanned = Html.fromHtml(temp_sentence.toString());
                sentence_list.add(spanned);
                if (spanned_sentences == null) {
                    spanned_sentences = spanned;
                } else {
                    spanned_sentences = (Spanned) TextUtils.concat(spanned_sentences, spanned);
                }
            }


            // The view update is posted to the UI thread because this method is also reached from
            // the speech engine's progress callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    list_of_sentences.setText(spanned_sentences);
                }
            });

            // toString drops the font markup, so the engine receives only the sentence's words;
            // QUEUE_ADD in speak puts it after anything still queued.
            speak(sentence_list.get(counter).toString(), "you_utterance_id");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * If the engine data is present, creates the engine with this activity as its init listener
     * and attaches the progress listener. Otherwise it opens the platform installer, and the
     * engine stays null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CHECK_TTS_DATA) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                textToSpeech = new TextToSpeech(this, this);
                textToSpeech.setOnUtteranceProgressListener(utteranceProgressListener);
            } else {
                Intent checkTTSIntent = new Intent();
                checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(checkTTSIntent);
            }
        }
    }

    /**
     * The utterance id is passed in the parameter map, because the engine only reports progress to
     * the UtteranceProgressListener for utterances that have an id.
     */
    public void speak(String text, String yourUniqueID) {
        HashMap<String, String> params = new HashMap<>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, yourUniqueID);
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, params);
    }

    @Override
    public void onInit(int i) {
        // The Indian English locale is set only after a successful init; on error the user is told
        // and textToSpeech stays non-null but unusable.
        if (i == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(locale);

        } else if (i == TextToSpeech.ERROR) {
            Toast.makeText(this, "Sorry Text To Speach faild", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Stops any speech, opens the home screen, and finishes this activity, so the engine is shut
     * down in onDestroy.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        startActivity(new Intent(this, HomeFragmentActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the engine's resources; it is null if the data check never passed.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
