/*
 * Checks FullscreenVideoActivity, which takes its video list and its MediaPlayer from static
 * fields that startWith sets before each start. Robolectric's media player is set so that
 * /missing.mp4 throws on open and every other source reports a 2000 ms clip. A failed open must
 * send the player back to DownloadVideoActivity, and a working one must play only while its
 * surface exists. The surface lifecycle is simulated by calling the SurfaceView's registered
 * callbacks directly. Back must return to the chapter screen with its chapter_id extra.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Collections;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import stubs.host.AppHost;

public class OlderPlayerTest extends AppTestCase {

    @Test
    public void theOlderPlayerPlaysItsVideoOnItsSurfaceAndBackReturnsToTheChapter() throws Exception {
        homeAfterFirstRun(1);
        // The chapter screen for chapter_id 13 is opened first. The same extra is checked on the
        // screen reached by Back at the end.
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DownloadVideoActivity.class)
                .putExtra("chapter_name", "Numbers").putExtra("chapter_id", "13"));
        // The host's part: the device cannot open one file and decodes the other as a 2-second clip.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("/missing.mp4")), new IOException("cannot open"));
        // Every source without a registered exception reports a 2000 ms duration with no
        // preparation delay, so /clip.mp4 prepares.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));

        // What its launcher must hand it, as the class says: the player and the videos.
        Activity player = startWith("/missing.mp4");
        // The IOException from opening the file must take the player straight back to the chapter
        // screen.
        assertEquals(DownloadVideoActivity.class, AppHost.follow(player).getClass());

        player = startWith("/clip.mp4");
        // EMULATE makes calls made in an invalid player state act as they would on a device,
        // instead of being silently ignored.
        shadowOf(FullscreenVideoActivity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        surface(player, true);
        assertTrue(FullscreenVideoActivity.mediaPlayer.isPlaying());
        // Leaving the app takes the surface away; coming back makes it again.
        surface(player, false);
        assertFalse(FullscreenVideoActivity.mediaPlayer.isPlaying());
        surface(player, true);
        assertTrue(FullscreenVideoActivity.mediaPlayer.isPlaying());

        player.onBackPressed();
        Activity chapter = AppHost.follow(player);

        assertEquals(DownloadVideoActivity.class, chapter.getClass());
        assertEquals("13", chapter.getIntent().getStringExtra("chapter_id"));
        assertTrue(AppHost.textsOnScreen(chapter).contains("Addition"));
    }

    /**
     * The Intent carries no extras, so the one-video list and a new MediaPlayer are put into the
     * activity's static fields before each start.
     */
    private static Activity startWith(String path) throws Exception {
        MsVideo video = new MsVideo();
        video.setVideoPath(path);
        FullscreenVideoActivity.videoAllDataList = Collections.singletonList(video);
        FullscreenVideoActivity.mediaPlayer = new MediaPlayer();
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), FullscreenVideoActivity.class));
    }

    private static void surface(Activity player, boolean made) {
        SurfaceView surface = player.findViewById(R.id.videoSurface);
        // Each callback that the fake holder has registered is called by hand. An activity that
        // registered none would see no surface change.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            if (made) callback.surfaceCreated(surface.getHolder());
            else callback.surfaceDestroyed(surface.getHolder());
        }
        // The idle call comes after all the callbacks, so the caller's isPlaying check sees their
        // combined effect.
        idle();
    }
}
