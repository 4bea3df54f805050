/*
 * Plays the Numbers chapter through FullscreenVideoActivity_New, advancing the main looper by
 * chosen numbers of milliseconds to simulate playback time. Every source reports a 2000 ms clip.
 * The tests check that Addition (topic 105) is followed by Subtraction (106). They check that each
 * video gets a learning activity row with its answer code and watched time, and that the home
 * screen totals follow from those rows. They also check that the LockService the player starts
 * pauses playback when the screen goes off. Static fields of the player activity and
 * Global.IS_ACTIVE_PROFILE are read directly to observe the player's state.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.powerButton.LockService;
import stubs.host.AppHost;

public class PlayTest extends AppTestCase {

    @Test
    public void theChapterPlaysInOrderAsksTheAttentionQuestionsAndRecordsEachVideoWithItsAnswer() throws Exception {
        Activity player = playAddition();

        // After 1000 ms Addition's attention question is up. Either of two wordings may appear,
        // and the answer 4 sits under A or D to match.
        play(1000);
        List<String> question = AppHost.textsOnScreen(player);
        assertTrue(question.toString(), question.contains("2 + 2 = ?") || question.contains("1 + 3 = ?"));
        tap(player, question.contains("A. 4") ? "A. 4" : "D. 4");
        // Another 1000 ms reaches the 2000 ms end of the clip, so Addition finishes and the next
        // topic begins.
        play(1000);

        // Addition has ended; Subtraction plays, and its question gets a wrong answer (B).
        assertEquals("106", FullscreenVideoActivity_New.msVideoTemp.getTopicSummaryId());
        play(1000);
        player.findViewById(R.id.button_attention_option_two).performClick();
        // Back comes 1000 ms into Subtraction, partway through its 2000 ms clip.
        player.onBackPressed();
        Activity chapter = AppHost.follow(player);

        List<UserLearningActivities> rows = db().userDao().getAllUserLearningActivitiesDetails(Global.IS_ACTIVE_PROFILE.getProfile_Id());
        // There is one row per video. Addition has R and its full 2000 ms. Subtraction has W and
        // between 1000 and 1999 ms, because Back came partway through.
        assertEquals(2, rows.size());
        assertRow(rows.get(0), "105", "R");
        assertEquals(2000, rows.get(0).getWatchedFor_Time());
        assertRow(rows.get(1), "106", "W");
        assertTrue(rows.get(1).getWatchedFor_Time() >= 1000 && rows.get(1).getWatchedFor_Time() < 2000);

        chapter.onBackPressed();
        Activity chapters = AppHost.follow(chapter);
        chapters.onBackPressed();
        Activity home = AppHost.follow(chapters);
        assertEquals(HomeFragmentActivity.class, home.getClass());
        // One right out of two answered gives 50%, with two quizzes answered and two lessons
        // viewed. The watched time matches the roughly 3000 ms across both rows.
        assertEquals("50%", text(home, R.id.attention_percent_home_activity));
        assertEquals("2", text(home, R.id.quiz_answered_number_home_activity));
        assertEquals("2", text(home, R.id.lesson_viewed_number_home_activity));
        assertEquals("00 : 03", text(home, R.id.minutes_watched_number_home_activity));
    }

    @Test
    public void nextRecordsTheVideoLeftAndTheScreenGoingOffPausesPlayback() throws Exception {
        Activity player = playAddition();
        play(500);
        // The question's popup time is in seconds: at half a second it is not up yet.
        assertEquals(View.GONE, player.findViewById(R.id.linear_layout_attention_question).getVisibility());

        // Next at 500 ms must move to Subtraction and store Addition's row with the answer code UA
        // and the 500 to 999 ms actually played.
        player.findViewById(R.id.image_button_next).performClick();
        idle();

        assertEquals("106", FullscreenVideoActivity_New.msVideoTemp.getTopicSummaryId());
        List<UserLearningActivities> rows = db().userDao().getAllUserLearningActivitiesDetails(Global.IS_ACTIVE_PROFILE.getProfile_Id());
        assertEquals(1, rows.size());
        assertRow(rows.get(0), "105", "UA");
        assertTrue(rows.get(0).getWatchedFor_Time() >= 500 && rows.get(0).getWatchedFor_Time() < 1000);

        // The player starts LockService; the device runs it.
        Intent lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LockService.class.getName(), lock.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the service is built from the
        // captured Intent and given one start command (flags 0, startId 1).
        Robolectric.buildService(LockService.class, lock).create().startCommand(0, 1);
        assertTrue(FullscreenVideoActivity_New.mediaPlayer.isPlaying());
        // The screen-off broadcast is delivered when the looper idles, and it must leave the
        // player paused.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertFalse(FullscreenVideoActivity_New.mediaPlayer.isPlaying());

        // Back to the screen, its surface is made again; the paused video is not prepared twice.
        shadowOf(FullscreenVideoActivity_New.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        createSurface(player);
        // With EMULATE on, start would not silently succeed from an invalid state, so isPlaying
        // shows the paused player was still startable.
        FullscreenVideoActivity_New.mediaPlayer.start();
        assertTrue(FullscreenVideoActivity_New.mediaPlayer.isPlaying());
    }

    private void assertRow(UserLearningActivities row, String topicId, String answer) {
        // A row stores only a video ID, so its topic is found by looking up that video and reading
        // its topic summary id.
        assertEquals(topicId, db().videoDao().getMsVideoForVideoID(row.getVideoID()).getTopicSummaryId());
        assertEquals(answer, row.getAnswer_correct_or_wrong());
    }

    /**
     * From the first run to the Numbers chapter, downloads its topics and plays Addition. The
     * host's part: Robolectric's media player decodes each file as the stand-in's 2-second clips,
     * and the video surface is created.
     */
    private static Activity playAddition() throws Exception {
        // Every source the player opens reports a 2000 ms duration with no preparation delay, the
        // length the timings above rely on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity chapter = openNumbers(homeAfterFirstRun(1));
        // Download all is tapped and followed before play. Before a download, the rows offer only
        // their download buttons.
        tap(chapter, chapter.getString(R.string.download_all_topics));
        AppHost.follow(chapter);

        row(chapter, "Addition").findViewById(R.id.button_play).performClick();
        Activity player = AppHost.follow(chapter);
        createSurface(player);
        return player;
    }

    private static void createSurface(Activity player) {
        SurfaceView surface = player.findViewById(R.id.videoSurface);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        idle();
    }

    private static void play(long millis) {
        // Moves the main looper's clock forward by millis and runs each task that falls due in
        // that span. This is how playback time passes for the player's timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
