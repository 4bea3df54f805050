package nic.cgscert.cgmultimediatextbooks.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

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
        assertEquals(Arrays.asList("Mathematics", "Chapter 1: Numbers", "Chapter 2: Shapes"), AppHost.textsOnScreen(chapters).subList(0, 3));

        tap(chapters, "Chapter 1: Numbers");
        Activity chapter = AppHost.follow(chapters);

        assertEquals(DownloadVideoActivity.class, chapter.getClass());
        List<String> texts = AppHost.textsOnScreen(chapter);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Mathematics -> Numbers", "Topics", "Addition", "Subtraction", "Summary", "Numbers - Summary")));
        for (String name : Arrays.asList("Addition", "Subtraction", "Numbers - Summary")) {
            View row = (View) find(chapter.getWindow().getDecorView(), name).getParent();
            assertEquals(View.VISIBLE, row.findViewById(R.id.button_download).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.button_play).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.button_delete).getVisibility());
        }
    }

    @Test
    public void aChapterWithoutTopicsAnswersListEmpty() throws Exception {
        Activity chapters = openMathematics();

        tap(chapters, "Chapter 2: Shapes");
        idleLooper();

        assertTrue(AppHost.textsOnScreen(chapters).contains(chapters.getString(R.string.list_empty)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** From the first run through the Library tab to the Mathematics tile, checking its picture. */
    private static Activity openMathematics() throws Exception {
        Activity first = AppHost.launch();
        first.findViewById(2).performClick();
        idleLooper();
        ((EditText) first.findViewById(R.id.editText_enter_name)).setText("Asha");
        ((Spinner) first.findViewById(R.id.standard_spinner_initial)).setSelection(1);
        idleLooper();
        first.findViewById(R.id.language_next_initial).performClick();
        Activity home = AppHost.follow(first);
        home.findViewById(R.id.library).performClick();
        AppHost.follow(home);

        View tile = (View) find(home.getWindow().getDecorView(), "Mathematics").getParent();
        ImageView picture = tile.findViewById(R.id.iv_chapters_thumbnail);
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
        tile.performClick();
        return AppHost.follow(home);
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
