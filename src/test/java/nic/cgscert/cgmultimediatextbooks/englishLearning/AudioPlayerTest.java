/*
 * Plays the English reading screen's voice recordings through Robolectric's MediaPlayer shadow and
 * follows the highlighted sentence as each file finishes. Four one-byte files are registered with
 * the shadow as 1000 ms long, and advancing the main looper's clock plays them through. The test
 * checks name order, pause and resume, full progress, and the take-test button at the end. A
 * second test checks that play with an empty folder leaves the player stopped.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import stubs.host.AppHost;

public class AudioPlayerTest extends AppTestCase {

    /**
     * Colour of the span that marks the sentence being read; highlighted counts only spans with
     * this exact ARGB value.
     */
    private static final int HIGHLIGHT = 0xFF66B3FF;

    @Test
    public void playsTheVoiceFilesInNameOrderWithTheSentenceBeingReadHighlighted() throws Exception {
        // One recording per sentence in the Voice folder, as a user's device would have them.
        File voice = Global.getPrivateAlbumStorageDir(RuntimeEnvironment.getApplication(), "MultiMediaTB", "Voice");
        voice.mkdirs();
        // The files are created out of name order, so hearing s1 first shows that playback follows
        // the names, not the order of creation.
        for (String name : new String[] {"s2.mp3", "s4.mp3", "s1.mp3", "s3.mp3"}) {
            File file = new File(voice, name);
            try (FileOutputStream out = new FileOutputStream(file)) { out.write(1); }
            // The shadow needs media info for each path, here 1000 ms long with no preparation
            // delay; without it, setting the path as a data source fails.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        AudioPlayerActivityEnglish screen = (AudioPlayerActivityEnglish) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AudioPlayerActivityEnglish.class));
        ShadowMediaPlayer player = shadowOf(screen.mediaPlayer);
        // With EMULATE, calls made in a state the real player would refuse behave as they would on
        // a device instead of being ignored.
        player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        View play = screen.findViewById(R.id.play_pause_audio_playing_button);

        play.performClick();
        assertEquals(DataSource.toDataSource(new File(voice, "s1.mp3").getPath()), player.getDataSource());
        assertEquals("The frog jumped and landed in the pond.", highlighted(screen));
        // A second tap on a loaded file only pauses it, and a third resumes it.
        play.performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        play.performClick();
        assertTrue(screen.mediaPlayer.isPlaying());

        // 1000 ms of looper time completes s1, so the screen loads s2 and moves the highlight to
        // the second sentence.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(DataSource.toDataSource(new File(voice, "s2.mp3").getPath()), player.getDataSource());
        assertEquals("There is a fly in the car with us.", highlighted(screen));
        // Four more seconds covers the remaining files, so the highlight ends on a later sentence,
        // progress reaches 100 and the test button appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals("I am out of paper for the printer.", highlighted(screen));
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.progress_bar_audio_play)).getProgress());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.take_test_audio_playing_button).getVisibility());
    }

    @Test
    public void playWithoutRecordingsPlaysNothing() throws Exception {
        AudioPlayerActivityEnglish screen = (AudioPlayerActivityEnglish) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AudioPlayerActivityEnglish.class));
        shadowOf(screen.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        // With no files in the Voice folder there is nothing to load, and the player must not
        // start.
        screen.findViewById(R.id.play_pause_audio_playing_button).performClick();

        assertFalse(screen.mediaPlayer.isPlaying());
    }

    /** The text from the first to the last character drawn in the highlight colour. */
    private static String highlighted(AudioPlayerActivityEnglish screen) {
        Spanned text = (Spanned) ((TextView) screen.findViewById(R.id.text_view_audio_texts)).getText();
        // Start begins past every span and end before every span, so min and max narrow onto the
        // highlighted range; if no span has the colour, start stays above end and subSequence
        // throws.
        int start = text.length(), end = 0;
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            // Spans in any other colour are skipped.
            if (span.getForegroundColor() != HIGHLIGHT) continue;
            start = Math.min(start, text.getSpanStart(span));
            end = Math.max(end, text.getSpanEnd(span));
        }
        return text.subSequence(start, end).toString();
    }
}
