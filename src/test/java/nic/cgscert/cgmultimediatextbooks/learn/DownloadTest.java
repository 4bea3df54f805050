package nic.cgscert.cgmultimediatextbooks.learn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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
        Activity chapter = openNumbers();
        View download = row(chapter, "Addition").findViewById(R.id.button_download);
        download(chapter, "Addition");

        assertEquals(chapter.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        MsVideo video = db().videoDao().getAllDetailsOfVideoForId("105", 0);
        assertEquals(1, video.getVideoStatus());
        assertArrayEquals(bytes(new File("stubs/server/data/topic.mp4")), bytes(new File(video.getVideoPath(), "105.mp4")));
        assertEquals(11, db().questionDao().getTopicQuestionPresentOrNot("105"));
        assertOffers(chapter, "Addition", View.GONE, View.VISIBLE);

        // A tap on Download that reaches the row before it is drawn again.
        download.performClick();
        assertTrue(AppHost.textsOnScreen(chapter).contains(chapter.getString(R.string.error_message)));
    }

    @Test
    public void aSummaryIsFetchedByItsOwnCallAndPlaysFromWhereItWasSaved() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity chapter = openNumbers();
        download(chapter, "Numbers - Summary");

        assertEquals(chapter.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        MsVideo video = db().videoDao().getAllDetailsOfVideoForId("203", 1);
        assertArrayEquals(bytes(new File("stubs/server/data/summary.mp4")), bytes(new File(video.getVideoPath(), "203.mp4")));
        assertOffers(chapter, "Numbers - Summary", View.GONE, View.VISIBLE);

        row(chapter, "Numbers - Summary").findViewById(R.id.button_play).performClick();
        assertEquals(FullscreenVideoActivity_New.class, AppHost.follow(chapter).getClass());
        assertEquals("203", FullscreenVideoActivity_New.msVideoTemp.getTopicSummaryId());
    }

    @Test
    public void aFailedCallSavesNothingAndSaysNetworkIssue() throws Exception {
        Activity chapter = openNumbers();
        System.setProperty("mtb.service.url", "http://127.0.0.1:1/MultimediaWS/MTB.asmx?WSDL");
        download(chapter, "Addition");

        assertEquals(chapter.getString(R.string.network_issue), ShadowToast.getTextOfLatestToast());
        assertEquals(null, db().videoDao().getAllDetailsOfVideoForId("105", 0));
        assertOffers(chapter, "Addition", View.VISIBLE, View.GONE);
    }

    @Test
    public void downloadAllFetchesOnlyTheTopicsNotSavedYet() throws Exception {
        Activity chapter = openNumbers();
        download(chapter, "Addition");

        tap(chapter, "Download all topics");
        AppHost.follow(chapter);

        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(2, db().videoDao().getAllDetailsOfVideoForVideoType(1, 0).size());
        assertOffers(chapter, "Subtraction", View.GONE, View.VISIBLE);
        assertEquals(View.GONE, chapter.findViewById(R.id.topic_heading_download).getVisibility());
    }

    @Test
    public void deletingRemovesTheFileAndTheRowOffersDownloadAgain() throws Exception {
        Activity chapter = openNumbers();
        download(chapter, "Addition");
        MsVideo video = db().videoDao().getAllDetailsOfVideoForId("105", 0);
        File file = new File(video.getVideoPath(), "105.mp4");

        row(chapter, "Addition").findViewById(R.id.button_delete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());

        row(chapter, "Addition").findViewById(R.id.button_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.follow(chapter);

        assertEquals(chapter.getString(R.string.delete_success_message), ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        assertEquals(0, db().videoDao().getAllDetailsOfVideoForId("105", 0).getVideoStatus());
        assertOffers(chapter, "Addition", View.VISIBLE, View.GONE);
    }

    private static void download(Activity chapter, String name) throws Exception {
        row(chapter, name).findViewById(R.id.button_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_button).performClick();
        AppHost.follow(chapter);
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idleLooper();
    }

    /** Download shows when the video's file is missing, Play and Delete when it is there. */
    private static void assertOffers(Activity chapter, String name, int download, int playAndDelete) {
        View row = row(chapter, name);
        assertEquals(download, row.findViewById(R.id.button_download).getVisibility());
        assertEquals(playAndDelete, row.findViewById(R.id.button_play).getVisibility());
        assertEquals(playAndDelete, row.findViewById(R.id.button_delete).getVisibility());
    }

    private static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    private static View row(Activity screen, String name) {
        return (View) find(screen.getWindow().getDecorView(), name).getParent();
    }

    /** From the first run to the Numbers chapter of Mathematics, through the Library tab. */
    private static Activity openNumbers() throws Exception {
        Activity first = AppHost.launch();
        first.findViewById(2).performClick();
        idleLooper();
        ((EditText) first.findViewById(R.id.editText_enter_name)).setText("Asha");
        ((Spinner) first.findViewById(R.id.standard_spinner_initial)).setSelection(1);
        idleLooper();
        first.findViewById(R.id.language_next_initial).performClick();
        Activity home = AppHost.follow(first);
        home.findViewById(R.id.library).performClick();
        tap(AppHost.follow(home), "Mathematics");
        Activity chapters = AppHost.follow(home);
        tap(chapters, "Chapter 1: Numbers");
        return AppHost.follow(chapters);
    }

    private static void idleLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a text as a finger does: the view under it that takes the click. */
    private static void tap(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
