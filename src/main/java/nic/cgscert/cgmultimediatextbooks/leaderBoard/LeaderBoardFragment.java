/*
 * Shows the leaderboard screen as a tab strip over a swipeable pager with four pages: friends,
 * school, district and state. On creation it also adjusts the host's bottom-bar views, which are
 * held as static fields on HomeFragmentActivity: it hides the top header and dims only the
 * leaderboard entry. The pager's adapter is filled in a fixed order and then handed to the
 * TabLayout, which labels its tabs from that adapter.
 */
package nic.cgscert.cgmultimediatextbooks.leaderBoard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.leaderBoard.tabsOfLeaderBoard.DistrictFragment;
import nic.cgscert.cgmultimediatextbooks.leaderBoard.tabsOfLeaderBoard.FriendsFragment;
import nic.cgscert.cgmultimediatextbooks.leaderBoard.tabsOfLeaderBoard.SchoolFragment;
import nic.cgscert.cgmultimediatextbooks.leaderBoard.tabsOfLeaderBoard.StateFragment;

public class LeaderBoardFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_leaderboard, container, false);

        // Works on views owned by the host activity through static fields, so those fields must
        // already be set when this fragment builds its view.
        HomeFragmentActivity.top_header_bar.setVisibility(View.GONE);

        // The leaderboard entry is dimmed to a quarter of full opacity and made unclickable. Every
        // other entry below is made clickable and set back to full opacity, so their state does
        // not depend on which screen was shown before.
        HomeFragmentActivity.linear_layout_leaderBoard.setAlpha(0.25f);
        HomeFragmentActivity.linear_layout_leaderBoard.setClickable(false);
        HomeFragmentActivity.linear_layout_user_profile_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_settings_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_notification_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_library.setClickable(true);
        HomeFragmentActivity.linear_layout_admin.setClickable(true);
        HomeFragmentActivity.linear_layout_home_newest_take_test.setClickable(true);
        HomeFragmentActivity.linear_layout_home.setClickable(true);
        HomeFragmentActivity.linear_layout_english.setClickable(true);

        HomeFragmentActivity.linear_layout_user_profile_activity.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_settings_activity.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_notification_activity.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_library.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_admin.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_home_newest_take_test.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_home.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_english.setAlpha(1.0f);

        ViewPager viewPager = view.findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        // Linked after the pager has its adapter, so the tab strip gets one tab per page, labelled
        // by getPageTitle.
        TabLayout tabLayout = view.findViewById(R.id.result_tabs);
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    /**
     * Pages are added in tab order: position 0 is friends, 1 is school, 2 is district and 3 is
     * state. The child fragment manager is used because these pages live inside this fragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        Adapter adapter = new Adapter(getChildFragmentManager());
        adapter.addFragment(new FriendsFragment(), getResources().getString(R.string.tabLayout_item_friend));
        adapter.addFragment(new SchoolFragment(), getResources().getString(R.string.tabLayout_item_school));
        adapter.addFragment(new DistrictFragment(), getResources().getString(R.string.tabLayout_item_district));
        adapter.addFragment(new StateFragment(), getResources().getString(R.string.tabLayout_item_state));
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position. addFragment
     * appends to both, so the lists stay the same length. A position outside 0..getCount()-1
     * throws from the list lookup.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Adapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
