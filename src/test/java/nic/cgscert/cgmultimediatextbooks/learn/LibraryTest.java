/*
 * Walks the library from the home screen after the first run: the Library tab, then the
 * Mathematics tile, then a chapter list, and checks where each chapter tap leads. The shared
 * helper openMathematics is called first by both tests, and it also checks that the tile's
 * thumbnail holds a bitmap. Each screen change is checked on the activity that AppHost.follow
 * returns after a click. A chapter with topics opens DownloadVideoActivity. A chapter with none
 * stays on the list and shows the list_empty text.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import stubs.host.AppHost;

public class LibraryTest extends AppTestCase {

    @Test
    public void aSubjectTileLeadsToItsChaptersAndAChapterToItsTopicsAndSummaryToDownload() throws Exception {
        Activity chapters = openMathematics();

        assertEquals(ChapterListActivity.class, chapters.getClass());
        // Only the first three texts are compared, in order: the subject title, then the two
        // chapters. Anything shown after them is not checked.
        assertEquals(Arrays.asList("Mathematics", "Chapter 1: Numbers", "Chapter 2: Shapes"), AppHost.textsOnScreen(chapters).subList(0, 3));

        tap(chapters, "Chapter 1: Numbers");
        Activity chapter = AppHost.follow(chapters);

        assertEquals(DownloadVideoActivity.class, chapter.getClass());
        List<String> texts = AppHost.textsOnScreen(chapter);
        // The whole text list is the failure message, so a missing entry shows everything that was
        // actually on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Mathematics -> Numbers", chapter.getString(R.string.topic), "Addition", "Subtraction", chapter.getString(R.string.summary), "Numbers - Summary")));
        // Nothing has been downloaded yet, so each topic row and the summary row must show only
        // the download button, with play and delete gone.
        for (String name : Arrays.asList("Addition", "Subtraction", "Numbers - Summary")) {
            View row = row(chapter, name);
            assertEquals(View.VISIBLE, row.findViewById(R.id.button_download).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.button_play).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.button_delete).getVisibility());
        }
    }

    @Test
    public void aChapterWithoutTopicsAnswersListEmpty() throws Exception {
        Activity chapters = openMathematics();

        tap(chapters, "Chapter 2: Shapes");
        idle();

        // The empty chapter starts nothing, so the test reads the chapter list itself for the
        // list_empty text. It then checks that no activity start was recorded.
        assertTrue(AppHost.textsOnScreen(chapters).contains(chapters.getString(R.string.list_empty)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** From the first run through the Library tab to the Mathematics tile, checking its picture. */
    private static Activity openMathematics() throws Exception {
        Activity home = homeAfterFirstRun(1);
        home.findViewById(R.id.library).performClick();
        // The activity returned by follow is not used here; the Mathematics tile is looked up in
        // home.
        AppHost.follow(home);

        View tile = row(home, "Mathematics");
        ImageView picture = tile.findViewById(R.id.iv_chapters_thumbnail);
        // The cast fails if the thumbnail is some other kind of drawable, and the bitmap must be
        // non-null, so either case fails the test here.
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
        tile.performClick();
        return AppHost.follow(home);
    }
}
