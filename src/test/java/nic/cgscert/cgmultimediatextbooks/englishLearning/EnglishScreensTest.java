/*
 * Drives the English-learning screens under Robolectric: the menu fragment's tiles, learner
 * sign-up, the dialogue viewer, the video player and the text-to-speech reader. Each test opens
 * its screen through AppHost or a plain host activity, clicks views by id, and then checks what
 * was started, shown, stored or recorded in the server fields inherited from AppTestCase. The test
 * sets network state, the video folder's files and the speech engine's check answer before the
 * screen reads them. The order of steps inside each test therefore matters.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import stubs.host.AppHost;

public class EnglishScreensTest extends AppTestCase {

    /**
     * Application context shared by the tests for system services, shared preferences and the
     * queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void englishMenuTilesOpenTheirScreensAndTheDialoguesOnlyWhenOnline() throws Exception {
        homeAfterFirstRun(1);
        // Nothing in the app hosts the menu: a plain activity does, under Home's header.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its tile views can be found on the very next
        // lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EnglishLearnFragment()).commitNow();

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the online half of the test can put it back after
        // the offline check.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device look offline to the dialogues tile.
        shadowOf(network).setActiveNetworkInfo(null);
        host.findViewById(R.id.linear_layout_english_dialogues).performClick();
        // Idling the main looper lets the offline message reach the screen before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.textsOnScreen(host).contains(host.getString(R.string.network_enable)));
        // Offline, the dialogues tile starts nothing, so the started-activity queue is empty.
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(network).setActiveNetworkInfo(online);
        // Tiles and screens are parallel arrays: tile i must start screen i, for example the
        // dialogues tile at index 3 starts EnglishNeededInitialValue.
        int[] tiles = {R.id.linear_layout_english_videos, R.id.linear_layout_english_audios,
                R.id.linear_layout_english_picture, R.id.linear_layout_english_dialogues};
        Class<?>[] screens = {VideoPlayerActivityEnglish.class, AudioPlayerActivityEnglish.class,
                TexttospeechActivity.class, EnglishNeededInitialValue.class};
        for (int i = 0; i < tiles.length; i++) {
            host.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is matched only
            // against the activity that click started.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // The tile clicks also leave the activity that hosts the menu finishing.
        assertTrue(host.isFinishing());
    }

    @Test
    public void signUpRegistersTheLearnerAndStoresTheNumberForSessionPractice() throws Exception {
        Activity screen = AppHost.start(new Intent(app, EnglishNeededInitialValue.class));
        EditText number = screen.findViewById(R.id.edit_text_english_mobile_number);
        // A ten-digit number starting with 5 is refused: the field shows the invalid-number error.
        number.setText("5123456789");
        screen.findViewById(R.id.button_english_register).performClick();
        assertEquals(screen.getString(R.string.error_enter_valid_mobile_number), String.valueOf(number.getError()));

        // A number starting with 9 passes, and spinner position 2 is then sent as LevelNo "2".
        number.setText("9123456789");
        ((Spinner) screen.findViewById(R.id.spinner_english_level)).setSelection(2);
        screen.findViewById(R.id.button_english_register).performClick();
        Activity next = AppHost.follow(screen);

        // The registration leads straight to SessionPracticeActivity.
        assertEquals(SessionPracticeActivity.class, next.getClass());
        assertEquals("2", server.learners.get("9123456789").get("LevelNo"));
        // The number is stored in the loginStatus preferences under MobileNO, the same entry
        // SessionPracticeTest.open writes itself.
        assertEquals("9123456789", app.getSharedPreferences("loginStatus", Context.MODE_PRIVATE).getString("MobileNO", null));
    }

    @Test
    public void dialogueViewerSaysWhenTheSessionHasNoDialogue() throws Exception {
        // RequestNo 99 points at a session with no dialogue, so the viewer shows the empty-list
        // text instead of turns.
        Activity screen = AppHost.follow(AppHost.start(new Intent(app, ImageViewer.class)
                .putExtra("RequestNo", "99").putExtra("SpeakerNo", "1").putExtra("SenderMobileNo", "9000000002").putExtra("FriendNo", "9000000002")));
        assertTrue(AppHost.textsOnScreen(screen).contains(screen.getString(R.string.list_empty)));
    }

    @Test
    public void videoPlayerPlaysTheVideoFolderInNameOrderAndSaysWhenItIsEmpty() throws Exception {
        // Before any file exists in the video folder, the player shows the empty-list text.
        Activity empty = AppHost.start(new Intent(app, VideoPlayerActivityEnglish.class));
        assertTrue(AppHost.textsOnScreen(empty).contains(empty.getString(R.string.list_empty)));

        File videos = Global.getPrivateAlbumStorageDir(app, "MultiMediaTB", "Video");
        // b.mp4 is created before a.mp4, so only name order, not creation order, can put a.mp4
        // first.
        assertTrue(new File(videos, "b.mp4").createNewFile() && new File(videos, "a.mp4").createNewFile());
        Activity screen = AppHost.start(new Intent(app, VideoPlayerActivityEnglish.class));
        VideoView video = screen.findViewById(R.id.video_view_english);
        assertEquals(new File(videos, "a.mp4").getPath(), shadowOf(video).getVideoPath());
        // Calling the completion listener by hand stands for a.mp4 ending, after which the player
        // moves on to b.mp4.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(new File(videos, "b.mp4").getPath(), shadowOf(video).getVideoPath());
    }

    @Test
    public void textToSpeechSpeaksTheSentencesInTurnOnceTheEngineHasItsVoiceData() throws Exception {
        Activity screen = AppHost.start(new Intent(app, TexttospeechActivity.class));
        // The screen first asks for the engine's voice-data check as an activity for result.
        ShadowActivity.IntentForResult check = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        // Answering PASS lets the screen create its TextToSpeech engine, which is then taken as
        // the last instance made.
        shadowOf(screen).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // onInit is fired by hand with SUCCESS, as the engine would call it once ready.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        screen.findViewById(R.id.play_pause_audio_playing_button).performClick();
        // Idling lets every queued sentence be spoken before the spoken list and the progress bar
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The engine is set to English (India), speaks the four sentences in their order, and the
        // progress bar ends at 100.
        assertEquals(new Locale("en", "IN"), shadowOf(engine).getCurrentLanguage());
        assertEquals(Arrays.asList("The frog jumped and landed in the pond.", "There is a fly in the car with us.",
                "The music is too loud for my ears.", "I am out of paper for the printer."), shadowOf(engine).getSpokenTextList());
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.progress_bar_audio_play)).getProgress());
    }

    @Test
    public void textToSpeechWithoutVoiceDataSendsTheUserToInstallIt() throws Exception {
        Activity screen = AppHost.start(new Intent(app, TexttospeechActivity.class));
        // A FAIL answer to the same voice-data check makes the screen start the install-data
        // action instead of an engine.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(app).getNextStartedActivity().getAction());
    }
}
