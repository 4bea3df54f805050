package nic.cgscert.cgmultimediatextbooks.leaderBoard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import stubs.host.AppHost;

public class LeaderBoardTest extends AppTestCase {

    @Test
    public void leaderboardTabShowsFourTabsEachWithTheSubjectsOfTheStoredMasters() throws Exception {
        Activity home = reachHome();

        home.findViewById(R.id.leaderboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = home.findViewById(R.id.result_tabs);
        ViewPager pager = home.findViewById(R.id.viewpager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            Spinner spinner = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.leaderboard_spinner);
            // Class 7 in medium 1, as the tabs ask for it: the Hindi subjects the stand-in maps to it.
            assertEquals(titles.get(i), Arrays.asList("Select subject", "गणित", "विज्ञान"), subjectNames(spinner));
        }
        assertEquals(Arrays.asList("Friends", "School", "District", "State"), titles);
    }

    private static List<String> subjectNames(Spinner spinner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) names.add(((Subjects) spinner.getAdapter().getItem(i)).getSubjectName());
        return names;
    }

    /** Gets to Home as a fresh install does: first-run registration, then the first profile. */
    private static Activity reachHome() throws Exception {
        Activity profile = AppHost.launch();
        profile.findViewById(2).performClick(); // the medium radios are numbered from 1: 2 is English
        ((Spinner) profile.findViewById(R.id.standard_spinner_initial)).setSelection(1);
        ((EditText) profile.findViewById(R.id.editText_enter_name)).setText("Asha");
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.language_next_initial).performClick();
        Activity home = AppHost.follow(profile);
        assertEquals(HomeFragmentActivity.class, home.getClass());
        return home;
    }
}
