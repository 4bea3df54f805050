/*
 * Tests saving chapter videos in the learn section: one topic, one summary, a failed call,
 * download-all and delete. Each test opens the Numbers chapter from home. It uses download() to
 * press a row's Download and then the dialog's download button. It then checks the toast, the
 * MsVideo row in the database, the saved file's bytes against the server's data files, and which
 * of Download, Play and Delete the row shows.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import stubs.host.AppHost;

public class DownloadTest extends AppTestCase {

    @Test
    public void aTopicIsSavedWhereTheListLooksWithItsRowAndQuestionsAndCannotBeDownloadedTwice() throws Exception {
        Activity chapter = openNumbers(homeAfterFirstRun(1));
        // The Download view is kept from before the download, so it can still be clicked after the
        // row has changed.
        View download = row(chapter, "Addition").findViewById(R.id.button_download);
        download(chapter, "Addition");

        assertEquals(chapter.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        MsVideo video = db().videoDao().getAllDetailsOfVideoForId("105", 0);
        // The video row for "105" with argument 0 now has VideoStatus 1.
        assertEquals(1, video.getVideoStatus());
        // The file is saved as the id plus .mp4 in the stored video path, byte for byte the same
        // as the server's topic.mp4.
        assertArrayEquals(bytes(new File("stubs/server/data/topic.mp4")), bytes(new File(video.getVideoPath(), "105.mp4")));
        // The topic's 11 questions are stored together with its video.
        assertEquals(11, db().questionDao().getTopicQuestionPresentOrNot("105"));
        assertOffers(chapter, "Addition", View.GONE, View.VISIBLE);

        // A tap on Download that reaches the row before it is drawn again.
        download.performClick();
        assertTrue(AppHost.textsOnScreen(chapter).contains(chapter.getString(R.string.error_message)));
    }

    @Test
    public void aSummaryIsFetchedByItsOwnCallAndPlaysFromWhereItWasSaved() throws Exception {
        // Media of 2000 ms lets the player prepare the saved summary when Play opens it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity chapter = openNumbers(homeAfterFirstRun(1));
        download(chapter, "Numbers - Summary");

        assertEquals(chapter.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        // The summary's row is looked up with 1 as second argument, where the topic's used 0.
        MsVideo video = db().videoDao().getAllDetailsOfVideoForId("203", 1);
        assertArrayEquals(bytes(new File("stubs/server/data/summary.mp4")), bytes(new File(video.getVideoPath(), "203.mp4")));
        assertOffers(chapter, "Numbers - Summary", View.GONE, View.VISIBLE);

        row(chapter, "Numbers - Summary").findViewById(R.id.button_play).performClick();
        assertEquals(FullscreenVideoActivity_New.class, AppHost.follow(chapter).getClass());
        // The player holds the video it was opened with in its static msVideoTemp, here the
        // summary with id 203.
        assertEquals("203", FullscreenVideoActivity_New.msVideoTemp.getTopicSummaryId());
    }

    @Test
    public void aFailedCallSavesNothingAndSaysNetworkIssue() throws Exception {
        Activity chapter = openNumbers(homeAfterFirstRun(1));
        // The service URL now points at local port 1, so the download call fails.
        System.setProperty("mtb.service.url", "http://127.0.0.1:1/MultimediaWS/MTB.asmx?WSDL");
        download(chapter, "Addition");

        assertEquals(chapter.getString(R.string.network_issue), ShadowToast.getTextOfLatestToast());
        // After the failed call there is no row for the topic, and the row still offers Download
        // only.
        assertEquals(null, db().videoDao().getAllDetailsOfVideoForId("105", 0));
        assertOffers(chapter, "Addition", View.VISIBLE, View.GONE);
    }

    @Test
    public void downloadAllFetchesOnlyTheTopicsNotSavedYet() throws Exception {
        Activity chapter = openNumbers(homeAfterFirstRun(1));
        download(chapter, "Addition");

        // Download-all is used after Addition is already saved.
        tap(chapter, chapter.getString(R.string.download_all_topics));
        AppHost.follow(chapter);

        // Two toasts in all, one after each download action.
        assertEquals(2, ShadowToast.shownToastCount());
        // Two rows come back for arguments 1 and 0 once Subtraction has joined Addition.
        assertEquals(2, db().videoDao().getAllDetailsOfVideoForVideoType(1, 0).size());
        assertOffers(chapter, "Subtraction", View.GONE, View.VISIBLE);
        // With every topic saved, the download-all heading is hidden.
        assertEquals(View.GONE, chapter.findViewById(R.id.topic_heading_download).getVisibility());
    }

    @Test
    public void deletingRemovesTheFileAndTheRowOffersDownloadAgain() throws Exception {
        Activity chapter = openNumbers(homeAfterFirstRun(1));
        download(chapter, "Addition");
        MsVideo video = db().videoDao().getAllDetailsOfVideoForId("105", 0);
        File file = new File(video.getVideoPath(), "105.mp4");

        row(chapter, "Addition").findViewById(R.id.button_delete).performClick();
        // The negative button cancels the delete, so the file stays.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());

        row(chapter, "Addition").findViewById(R.id.button_delete).performClick();
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppHost.follow(chapter);

        assertEquals(chapter.getString(R.string.delete_success_message), ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        // Deleting keeps the database row but sets its VideoStatus back to 0.
        assertEquals(0, db().videoDao().getAllDetailsOfVideoForId("105", 0).getVideoStatus());
        assertOffers(chapter, "Addition", View.VISIBLE, View.GONE);
    }

    private static void download(Activity chapter, String name) throws Exception {
        row(chapter, name).findViewById(R.id.button_download).performClick();
        // The latest dialog is the download confirmation, and its button starts the fetch.
        ShadowDialog.getLatestDialog().findViewById(R.id.download_button).performClick();
        AppHost.follow(chapter);
    }

    /** Download shows when the video's file is missing, Play and Delete when it is there. */
    private static void assertOffers(Activity chapter, String name, int download, int playAndDelete) {
        View row = row(chapter, name);
        // Download and Play/Delete are checked separately, so a row showing both sets, or neither,
        // fails.
        assertEquals(download, row.findViewById(R.id.button_download).getVisibility());
        assertEquals(playAndDelete, row.findViewById(R.id.button_play).getVisibility());
        assertEquals(playAndDelete, row.findViewById(R.id.button_delete).getVisibility());
    }

    private static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }
}
