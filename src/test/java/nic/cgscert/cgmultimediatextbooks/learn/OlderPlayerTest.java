package nic.cgscert.cgmultimediatextbooks.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import stubs.host.AppHost;

public class OlderPlayerTest extends AppTestCase {

    @Test
    public void theOlderPlayerShowsItsVideoSurfaceAndBackReturnsToTheChapter() throws Exception {
        setUpAsAUser();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DownloadVideoActivity.class)
                .putExtra("chapter_name", "Numbers").putExtra("chapter_id", "13"));
        // The player its launcher must hand it, as the class says.
        FullscreenVideoActivity.mediaPlayer = new MediaPlayer();
        Activity player = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), FullscreenVideoActivity.class));
        assertEquals(View.VISIBLE, player.findViewById(R.id.videoSurface).getVisibility());

        player.onBackPressed();
        Activity chapter = AppHost.follow(player);

        assertEquals(DownloadVideoActivity.class, chapter.getClass());
        assertEquals("13", chapter.getIntent().getStringExtra("chapter_id"));
        assertTrue(AppHost.textsOnScreen(chapter).contains("Addition"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs the app and fills the first profile (English, a name, the first class) as a user does. */
    private static Activity setUpAsAUser() throws Exception {
        Activity first = AppHost.launch();
        first.findViewById(2).performClick();
        idle();
        ((EditText) first.findViewById(R.id.editText_enter_name)).setText("Asha");
        ((Spinner) first.findViewById(R.id.standard_spinner_initial)).setSelection(1);
        idle();
        first.findViewById(R.id.language_next_initial).performClick();
        return AppHost.follow(first);
    }
}
