/*
 * Sets up the take-test home screen: it inflates the layout, resets the header entries held as
 * static views on HomeFragmentActivity, and wires three tiles. The practice and quiz tiles both
 * call customDialog, which loads the active profile's subjects from the database into a subject
 * spinner and reloads the chapter spinner each time a subject is picked. The create-tests tile
 * opens TestCategoriesActivity. The dialog's start button opens My_Test_Fragment_Activity_New and
 * finishes the host activity. getWidthAndHeight fills the two screen-size fields from the display
 * metrics.
 */
package nic.cgscert.cgmultimediatextbooks.taketest;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.customized.CustomSpinnerChapter;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsChapter;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.TestCategoriesActivity;
import nic.cgscert.cgmultimediatextbooks.taketest.customizations.CustomSpinnerSubjectsTests;

public class TestFragment extends Fragment {
    private LinearLayout linear_layout_practice, linear_layout_quiz, linear_layout_create_tests;

    /**
     * screenHeight keeps 75 percent of the display height, for example 1920 px gives 1440.
     */
    private int screenWidth, screenHeight;

    /**
     * Replaced on every subject selection, and read by position in the chapter listener, so it
     * must stay the same list that backs the chapter adapter currently set.
     */
    private List<MsChapter> msChapterList;
    AppDatabaseController appDatabaseController;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_test_main_layout, container, false);
        HomeFragmentActivity.top_header_bar.setVisibility(View.VISIBLE);

        // The take-test entry is dimmed to a quarter opacity and made unclickable, while every
        // other header entry below is made clickable and fully opaque again.
        HomeFragmentActivity.linear_layout_home_newest_take_test.setAlpha(0.25f);
        HomeFragmentActivity.linear_layout_home_newest_take_test.setClickable(false);

        HomeFragmentActivity.linear_layout_user_profile_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_settings_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_notification_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_library.setClickable(true);
        HomeFragmentActivity.linear_layout_admin.setClickable(true);
        HomeFragmentActivity.linear_layout_leaderBoard.setClickable(true);
        HomeFragmentActivity.linear_layout_home.setClickable(true);
        HomeFragmentActivity.linear_layout_english.setClickable(true);

        HomeFragmentActivity.linear_layout_user_profile_activity.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_settings_activity.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_notification_activity.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_library.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_admin.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_leaderBoard.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_home.setAlpha(1.0f);
        HomeFragmentActivity.linear_layout_english.setAlpha(1.0f);


        // Fetched before the listeners are wired, because customDialog queries it as soon as a
        // tile is tapped.
        appDatabaseController = AppDatabaseController.getAppDatabase(getContext());

        //linear_layout_practice
        linear_layout_practice = (LinearLayout) view.findViewById(R.id.linear_layout_practice);
        linear_layout_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The practice and quiz tiles run the same dialog; nothing here tells the two
                // apart.
                customDialog();
            }
        });

        //linear_layout_quiz
        linear_layout_quiz = (LinearLayout) view.findViewById(R.id.linear_layout_quiz);
        linear_layout_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog();
            }
        });

        //linear_layout_create_tests
        linear_layout_create_tests = (LinearLayout) view.findViewById(R.id.linear_layout_create_test);
        linear_layout_create_tests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category screen without finishing the host activity, unlike the
                // dialog's start button.
                Intent i = new Intent(getContext(), TestCategoriesActivity.class);
                startActivity(i);
            }
        });

        return view;
    }


    private void getWidthAndHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Multiplying before dividing truncates only once: 1281 * 75 / 100 = 96075 / 100 = 960.
        screenHeight = height * 75 / 100;
    }


    //showCustomDialog
    public void customDialog() {
        List<Subjects> finalSubLists = new ArrayList<>();
        List<String> allSubjectIDs = appDatabaseController.subjectDao().getAllSubjectIDs(Global.IS_ACTIVE_PROFILE.getClassId());

        for (String string : allSubjectIDs) {
            //get the subject image with id
            byte[] resource_subject_image = appDatabaseController.subjectDao().getSubjectsImage(string, Global.IS_ACTIVE_PROFILE.getClassId());
            //get the related subjects name
            String resource_subject_name = appDatabaseController.subjectDao().getSubjectsName(string, "1");
            finalSubLists.add(new Subjects(string, resource_subject_name, resource_subject_image));
        }
        // The placeholder with id "0" takes index 0, so the real subjects sit at positions 1 to n,
        // and a spinner position indexes this list directly.
        finalSubLists.add(0, new Subjects("0", getContext().getString(R.string.select_subject)));


        final Dialog dialog = new Dialog(getContext(), R.style.yourStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_test_start);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Despite the names, these are the dialog's width and height: 90 percent of the screen
        // width and 50 percent of its height, for example 1080 x 1920 gives 972 x 960.
        int dialogLeftMargin = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        int dialogBottomMargin = (int) (getResources().getDisplayMetrics().heightPixels * 0.5);
        dialog.getWindow().setLayout(dialogLeftMargin, dialogBottomMargin);

        //subject and chapter spinners, start button
        Spinner spinner_subject = (Spinner) dialog.findViewById(R.id.spinner_subject);
        final Spinner spinner_chapter = (Spinner) dialog.findViewById(R.id.spinner_chapter);
        LinearLayout linear_layout_start_test = (LinearLayout) dialog.findViewById(R.id.linear_layout_start_test);

        spinner_subject.setAdapter(new CustomSpinnerSubjectsTests(getContext(), finalSubLists));
        spinner_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its first selection, so the placeholder triggers a
                // chapter query with subject id "0". The list returned by getAllChapters must
                // accept add, since the placeholder is inserted at its front.
                Subjects subjects = finalSubLists.get(position);
                msChapterList = appDatabaseController.chapterDao().getAllChapters(subjects.getSubjectID(), Global.IS_ACTIVE_PROFILE.getClassId());
                // The chapter placeholder also uses id "0" and takes index 0, which keeps spinner
                // positions aligned with msChapterList.
                msChapterList.add(0, new MsChapter("0", getContext().getString(R.string.select_chapter), null, null, null, null));
                CustomSpinnerChapter chapter_adapter = new CustomSpinnerChapter(getContext(), msChapterList);
                spinner_chapter.setAdapter(chapter_adapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_chapter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows the chosen chapter id, which is "0" when the placeholder is selected.
                Toast.makeText(getContext(), "Chapter Id: " + msChapterList.get(position).getChapter_ID(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        linear_layout_start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen subject and chapter are not put into the Intent, so the test activity
                // starts the same whatever is selected.
                Intent i = new Intent(getContext(), My_Test_Fragment_Activity_New.class);
                startActivity(i);
                // The dialog is dismissed before the host activity finishes, so it does not
                // outlive the activity that owns its window.
                dialog.dismiss();
                getActivity().finish();
            }
        });

        dialog.show();
    }


}
