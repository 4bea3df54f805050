package nic.cgscert.cgmultimediatextbooks.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import stubs.host.AppHost;

public class OlderPlayerTest extends AppTestCase {

    @Test
    public void theOlderPlayerShowsItsVideoSurfaceAndBackReturnsToTheChapter() throws Exception {
        homeAfterFirstRun(1);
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
}
