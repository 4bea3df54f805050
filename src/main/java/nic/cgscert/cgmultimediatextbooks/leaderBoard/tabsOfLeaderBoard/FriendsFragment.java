/*
 * Fills the friends tab. It shows a fixed lesson count and a subject picker built from the local
 * database. Each subject ID found for a fixed key gets its icon and name looked up. A "select
 * subject" prompt is placed ahead of them, and the list goes to the custom spinner adapter.
 */
package nic.cgscert.cgmultimediatextbooks.leaderBoard.tabsOfLeaderBoard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import nic.cgscert.cgmultimediatextbooks.taketest.customizations.CustomSpinnerSubjectsTests;

public class FriendsFragment extends Fragment {
    private TextView lesson_viewed_number;
    private Spinner leaderboard_friend_spinner;
    AppDatabaseController appDatabaseController;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends_layout, container, false);
        appDatabaseController = AppDatabaseController.getAppDatabase(getContext());
        // Found in fragment_friends_layout, the layout every leaderboard tab inflates, so each tab
        // has a view with this ID.
        lesson_viewed_number = (TextView) view.findViewById(R.id.lesson_viewed_number);
        // Fixed placeholder count of viewed lessons
        lesson_viewed_number.setText("48");

        leaderboard_friend_spinner = (Spinner) view.findViewById(R.id.leaderboard_spinner);

        // One query for the IDs, then two per ID: five IDs lead to eleven DAO calls before the
        // view is returned.
        List<String> subjectIDs = appDatabaseController.subjectDao().getAllSubjectIDs("7");
        List<Subjects> subjects = new ArrayList<>();
        for (String subjectID : subjectIDs) {
            byte[] image = appDatabaseController.subjectDao().getSubjectsImage(subjectID,"7");
            // Names come from key "1", while IDs and icons come from key "7".
            String name = appDatabaseController.subjectDao().getSubjectsName(subjectID,"1");
            subjects.add(new Subjects(subjectID, name, image));
        }
        // Added after the loop at index 0, so it becomes the first and default spinner row and
        // every subject moves down one position. An empty ID list leaves only this row.
        subjects.add(0, new Subjects("0", getContext().getResources().getString(R.string.select_subject)));

        CustomSpinnerSubjectsTests customSpinnerSubjectsTests = new CustomSpinnerSubjectsTests(getContext(), subjects);
        leaderboard_friend_spinner.setAdapter(customSpinnerSubjectsTests);
        return view;
    }
}
