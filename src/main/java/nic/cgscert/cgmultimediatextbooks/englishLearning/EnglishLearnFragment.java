/*
 * Builds the English learning menu shown inside HomeFragmentActivity. It marks the English tab as
 * current in the host's shared header and opens one of four practice activities from its tiles.
 * Each tile starts its activity and finishes the host activity, and the dialogue tile first checks
 * for a network connection.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.BEUserInfo;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.extras.NetworkConnection;

public class EnglishLearnFragment extends Fragment {

    private ProgressDialog dailog;
    private Spinner spinner_Level;
    private AppDatabaseController appDatabaseController;
    private BEUserInfo beUserInfo;
    private LinearLayout linear_layout_english_videos, linear_layout_english_audios,
            linear_layout_english_picture, linear_layout_english_dialogues;
    private  String refreshedToken;



    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragView_english = inflater.inflate(R.layout.fragment_layout_english_learn,
                container, false);


        // Showing the top header bar

        HomeFragmentActivity.top_header_bar.setVisibility(View.VISIBLE);


        // Setting the alpha of the English button to be 0.25
        HomeFragmentActivity.linear_layout_english.setAlpha((float) 0.25);

        // Making the button unclickable
        HomeFragmentActivity.linear_layout_english.setClickable(false);

        //Making the others clickable
        HomeFragmentActivity.linear_layout_user_profile_activity.setClickable(true);
        // With the English tab above dimmed to 0.25 and unclickable, resetting every other tab
        // here to clickable and below to full alpha marks English as current whichever tab was
        // marked before. These are static fields of HomeFragmentActivity, so the host must have
        // set them up before this view is made.
        HomeFragmentActivity.linear_layout_settings_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_notification_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_library.setClickable(true);
        HomeFragmentActivity.linear_layout_leaderBoard.setClickable(true);
        HomeFragmentActivity.linear_layout_home_newest_take_test.setClickable(true);
        HomeFragmentActivity.linear_layout_home.setClickable(true);
        HomeFragmentActivity.linear_layout_admin.setClickable(true);


        // Setting the alpha of the other buttons to be 1
        HomeFragmentActivity.linear_layout_user_profile_activity.setAlpha((float) 1);
        HomeFragmentActivity.linear_layout_settings_activity.setAlpha((float) 1);
        HomeFragmentActivity.linear_layout_notification_activity.setAlpha((float) 1);
        HomeFragmentActivity.linear_layout_library.setAlpha((float) 1);
        HomeFragmentActivity.linear_layout_leaderBoard.setAlpha((float) 1);
        HomeFragmentActivity.linear_layout_home_newest_take_test.setAlpha((float) 1);
        HomeFragmentActivity.linear_layout_home.setAlpha((float) 1);
        HomeFragmentActivity.linear_layout_admin.setAlpha((float) 1);


        appDatabaseController = AppDatabaseController.getAppDatabase(getContext());

        linear_layout_english_videos = (LinearLayout) fragView_english.findViewById(R.id.linear_layout_english_videos);
        linear_layout_english_audios = (LinearLayout) fragView_english.findViewById(R.id.linear_layout_english_audios);
        linear_layout_english_picture = (LinearLayout) fragView_english.findViewById(R.id.linear_layout_english_picture);
        linear_layout_english_dialogues = (LinearLayout) fragView_english.findViewById(R.id.linear_layout_english_dialogues);

        linear_layout_english_videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the host activity takes the home screen off the back stack; the audio
                // screen, for one, starts HomeFragmentActivity again itself in onBackPressed.
                startActivity(new Intent(getContext(), VideoPlayerActivityEnglish.class));
                getActivity().finish();
            }
        });

        linear_layout_english_audios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the audio practice screen, which plays the voice files with their
                // highlighted sentences.
                startActivity(new Intent(getContext(), AudioPlayerActivityEnglish.class));
                getActivity().finish();
            }
        });


            // TEXT To Update pronunciation
        linear_layout_english_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This tile opens the text to speech screen.
                startActivity(new Intent(getContext(), TexttospeechActivity.class));
                getActivity().finish();
            }
        });


        linear_layout_english_dialogues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialogue screen opens only with a network connection; without one the host
                // stays open and an error dialog built from the information and network_enable
                // strings is shown.
                if (NetworkConnection.isConnected(getActivity())) {
                    startActivity(new Intent(getContext(), EnglishNeededInitialValue.class));
                     getActivity().finish();
                } else{
                        Utilities.newVisibleErrorDialog(getContext(), getContext().getResources().getString(R.string.information),
                                getContext().getResources().getString(R.string.network_enable), 1);
                    }
                }
        });
        return fragView_english;
    }


}
