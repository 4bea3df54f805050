/*
 * Drives the home screen's test button to check that it opens the test setup only after a video of
 * the class has been watched. Each test starts from a first-run home and opens "Numbers". It then
 * downloads or plays a topic row and walks back with onBackPressed plus AppHost.follow. The media
 * player is given a 60000 ms duration before playback so a watch can be recorded.
 */
package nic.cgscert.cgmultimediatextbooks.taketest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import nic.cgscert.cgmultimediatextbooks.learn.FullscreenVideoActivity_New;
import stubs.host.AppHost;

public class TestGateTest extends AppTestCase {

    @Test
    public void testButtonOpensTheTestSetupOnlyOnceAVideoOfTheClassWasWatched() throws Exception {
        Activity home = homeAfterFirstRun(1);
        Activity numbers = openNumbers(home);
        click(numbers, row(numbers, "Addition").findViewById(R.id.button_download));
        ShadowDialog.getLatestDialog().findViewById(R.id.download_button).performClick();
        // The main looper keeps turning while the download task runs, as on a device.
        for (long end = System.currentTimeMillis() + 20000; db().questionDao().getTopicQuestionPresentOrNot("105") == 0; Thread.yield()) {
            assertTrue("download timed out", System.currentTimeMillis() < end);
            idle();
        }
        // follow picks up the screen left after the download, and two back presses bring the user
        // home.
        home = back(back(AppHost.follow(numbers)));

        // At this point the video is downloaded but not watched, so the button keeps the user on
        // home and shows the watch-video-first message.
        home = click(home, home.findViewById(R.id.test));
        assertEquals(HomeFragmentActivity.class, home.getClass());
        assertTrue(AppHost.textsOnScreen(home).contains(home.getString(R.string.watch_video_first)));

        numbers = openNumbers(home);
        // MediaInfo takes a duration of 60000 ms and a preparation delay of 0, so the player can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity player = click(numbers, row(numbers, "Addition").findViewById(R.id.button_play));
        assertEquals(FullscreenVideoActivity_New.class, player.getClass());
        // Three back presses lead from the player to home, and by then the watch is recorded, so
        // the same button now opens the setup.
        home = back(back(back(player)));
        Activity setup = click(home, home.findViewById(R.id.test));

        assertEquals(New_Test_Layout_Activity.class, setup.getClass());
    }

    @Test
    public void aSummaryWatchedLastOpensTheSetupOnItsSubject() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity numbers = openNumbers(homeAfterFirstRun(1));
        // The topics bring the class's questions, which the gate asks for.
        tap(numbers, numbers.getString(R.string.download_all_topics));
        row(numbers, "Numbers - Summary").findViewById(R.id.button_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_button).performClick();
        AppHost.follow(numbers);
        Activity home = back(back(back(click(numbers, row(numbers, "Numbers - Summary").findViewById(R.id.button_play)))));

        Activity setup = click(home, home.findViewById(R.id.test));

        assertEquals(New_Test_Layout_Activity.class, setup.getClass());
        assertEquals("3", ((Subjects) ((Spinner) setup.findViewById(R.id.spinner_subject_instant)).getSelectedItem()).getSubjectID());
    }

    /**
     * Returns the screen AppHost.follow gives after the press, which may be a different activity.
     */
    private static Activity back(Activity screen) throws Exception {
        screen.onBackPressed();
        return AppHost.follow(screen);
    }
}
