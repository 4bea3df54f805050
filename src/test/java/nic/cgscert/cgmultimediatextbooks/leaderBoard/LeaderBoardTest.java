/*
 * Checks the leaderboard reached from the home screen. After the leaderboard view is tapped, each
 * tab of the TabLayout is selected in turn, and the subject spinner of that page's fragment is
 * read. All four tabs, friend, school, district and state, must list the select-subject prompt
 * followed by the same two subjects.
 */
package nic.cgscert.cgmultimediatextbooks.leaderBoard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Spinner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;

public class LeaderBoardTest extends AppTestCase {

    @Test
    public void leaderboardTabShowsFourTabsEachWithTheSubjectsOfTheStoredMasters() throws Exception {
        Activity home = homeAfterFirstRun(1);

        home.findViewById(R.id.leaderboard).performClick();
        // Idling lets the leaderboard view inflate its tabs and pager before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = home.findViewById(R.id.result_tabs);
        ViewPager pager = home.findViewById(R.id.viewpager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // Idling after each select lets the chosen page load its spinner before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Spinner spinner = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.leaderboard_spinner);
            // Class 7 in medium 1, as the tabs ask for it: the Hindi subjects the stand-in maps to it.
            assertEquals(titles.get(i), Arrays.asList(home.getString(R.string.select_subject), "गणित", "विज्ञान"), subjectNames(spinner));
        }
        // Tab order is friend, school, district, state, read from the titles gathered in the loop.
        assertEquals(Arrays.asList(home.getString(R.string.tabLayout_item_friend), home.getString(R.string.tabLayout_item_school), home.getString(R.string.tabLayout_item_district), home.getString(R.string.tabLayout_item_state)), titles);
    }

    /**
     * Reads every adapter item as a Subjects and keeps its name, so position 0 is the
     * select-subject prompt.
     */
    private static List<String> subjectNames(Spinner spinner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) names.add(((Subjects) spinner.getAdapter().getItem(i)).getSubjectName());
        return names;
    }
}
