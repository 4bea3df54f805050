/*
 * Builds the learning dashboard for the active profile. It reads that profile's attention answers,
 * lesson viewing records, downloaded videos and test history from the app database, turns them
 * into counts and integer percentages, and shows them in text views and three circular meters
 * coloured by thirds. It also sets the look of the hosting activity's navigation bars and adds tap
 * handlers: one opens a three-day smiley trend dialog or a single smiley dialog for attention, and
 * one opens the test details screen. Last, it gathers the subjects of each class row found for the
 * active class, loads each subject's icon from storage as PNG bytes, and hands one Standard to the
 * list adapter. All of this runs in onCreateView, so the figures are worked out each time the
 * fragment's view is created.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.AttentionQuestion;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.Standard;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import nic.cgscert.cgmultimediatextbooks.library.customization.CustomAdapterStandardWiseListing;

/**
 * The totals are kept as fields, not locals, so that click listeners created in onCreateView can
 * read them at tap time. The fallback attention dialog, for example, reads
 * attention_percent_result only when it is opened.
 */
public class HomeFragment extends Fragment {

    /**
     * These are bound in onCreateView. unique_lessons_viewed is bound to the view with id
     * quiz_answered_number_home_activity, and it shows the number of distinct lessons viewed.
     */
    private TextView lesson_viewed_number, minutes_watched_number, attention_percent, test_answered_number, unique_lessons_viewed, overall_score;
    /**
     * Holds the CustomAdapterStandardWiseListing built at the end of onCreateView, typed here as
     * ArrayAdapter<Standard>.
     */
    ArrayAdapter<Standard> adapter;
    /**
     * Fetched once in each onCreateView call. Every count on this screen comes through one of its
     * DAOs.
     */
    private AppDatabaseController appDatabaseController;
    /**
     * These totals are built up inside onCreateView. The watched time, lesson view and test counts
     * and the marks are reset before their sums; the others start from whatever this instance
     * already holds.
     */
    private int number_of_unique_lesson_viewed = 0;
    /**
     * Counts test history ids that also appear among the test question set ids. The per-day
     * attention loop declares a local with the same name, which shadows this field inside that
     * loop.
     */
    private int _presentCount = 0;
    private int downloaded_video_count = 0;
    /**
     * Sum of getWatchedFor_Time over all learning activity rows. The display code divides it by
     * 1000 to get seconds, so it is in milliseconds.
     */
    long watched_time = 0;
    /**
     * Integer attention percentage from 0 to 100. The fallback dialog listener reads this field
     * when the user taps, not when the view is built.
     */
    long attention_percent_result = 0;
    long total_times_lesson_viewed= 0;
    long total_marks = 0;
    long total_questions = 0;
    /**
     * Pooled test score, truncated. For example, 7 right of 9 questions gives 700 / 9 = 77.
     */
    long overall_score_percentage = 0;
    /**
     * Distinct lessons viewed times 100, divided by downloaded videos. For example, 3 of 8 gives
     * 37, which draws the orange meter.
     */
    long watched_video_percent = 0;
    /**
     * Cleared and refilled on each onCreateView, and never holds more than one Standard. The
     * adapter keeps this same list instance.
     */
    private List<Standard> standardList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_home_fragment_new, container, false);

        appDatabaseController = AppDatabaseController.getAppDatabase(getContext());

        // This must run first, because every later query in this method is keyed by this profile's
        // getProfile_Id.
        Global.IS_ACTIVE_PROFILE = appDatabaseController.profileDao().getAllUserProfileDetailsInDatabase("A");
        // Stored in Global for use elsewhere; nothing in this fragment reads it.
        Global.USER_MOBILE_INITIAL_REGISTRATION = appDatabaseController.userDao().getAllUserInitialMobileDetailsInDatabase();

        // The header bar and tab layouts are static fields of the host activity, so this fragment
        // changes them directly.
        HomeFragmentActivity.top_header_bar.setVisibility(View.VISIBLE);

        // The home tab is dimmed to a quarter of full opacity and made unclickable, which marks it
        // as the current screen.
        HomeFragmentActivity.linear_layout_home.setAlpha(0.25f);
        HomeFragmentActivity.linear_layout_home.setClickable(false);

        // Every other tab is made clickable again at full opacity, whatever state an earlier
        // fragment left it in.
        HomeFragmentActivity.linear_layout_user_profile_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_settings_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_notification_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_home_newest_take_test.setClickable(true);
        HomeFragmentActivity.linear_layout_admin.setClickable(true);
        HomeFragmentActivity.linear_layout_leaderBoard.setClickable(true);
        HomeFragmentActivity.linear_layout_library.setClickable(true);
        HomeFragmentActivity.linear_layout_english.setClickable(true);
        HomeFragmentActivity.linear_layout_user_profile_activity.setAlpha(1f);
        HomeFragmentActivity.linear_layout_settings_activity.setAlpha(1f);
        HomeFragmentActivity.linear_layout_notification_activity.setAlpha(1f);
        HomeFragmentActivity.linear_layout_home_newest_take_test.setAlpha(1f);
        HomeFragmentActivity.linear_layout_admin.setAlpha(1f);
        HomeFragmentActivity.linear_layout_leaderBoard.setAlpha(1f);
        HomeFragmentActivity.linear_layout_library.setAlpha(1f);
        HomeFragmentActivity.linear_layout_english.setAlpha(1f);
        // Binds the six figure views; their texts are set further down from the database totals.
        lesson_viewed_number = (TextView)view.findViewById(R.id.lesson_viewed_number_home_activity);
        minutes_watched_number = (TextView)view.findViewById(R.id.minutes_watched_number_home_activity);
        attention_percent = (TextView)view.findViewById(R.id.attention_percent_home_activity);
        test_answered_number = (TextView)view.findViewById(R.id.test_answered_home_activity);
        unique_lessons_viewed = (TextView)view.findViewById(R.id.quiz_answered_number_home_activity);
        overall_score = (TextView)view.findViewById(R.id.overall_score_home_activity);
        // Two counts for the profile: all attention questions, and those answered "R". They feed
        // the headline attention percentage.
        long total_attention_questions = appDatabaseController.questionDao().getNumberOfAttentionQuestions(Global.IS_ACTIVE_PROFILE.getProfile_Id());
        long number_of_attention_question_right_answer = appDatabaseController.questionDao().getAttentionQuestionAnswerCount("R", Global.IS_ACTIVE_PROFILE.getProfile_Id());

        // Kept in a final local so the colour drawables can be looked up while each meter is set
        // up.
        final Resources resources = getResources();

        // Each meter starts at 0 with its secondary progress full, so the whole ring shows as
        // track until the data sets the main progress.
        final ProgressBar circularAttentionMeter = (ProgressBar)view.findViewById(R.id.circularProgressbar);

        circularAttentionMeter.setProgress(0);   // Main Progress
        circularAttentionMeter.setSecondaryProgress(100); // Secondary Progress
        circularAttentionMeter.setMax(100); // Maximum Progress

        final ProgressBar circularChapterMeter = (ProgressBar)view.findViewById(R.id.circularProgressbar_test_score);

        circularChapterMeter.setProgress(0);   // Main Progress
        circularChapterMeter.setSecondaryProgress(100); // Secondary Progress
        circularChapterMeter.setMax(100); // Maximum Progress

        final ProgressBar circularVideoWatchedMeter = (ProgressBar)view.findViewById(R.id.circularProgressbar_video_watched);

        circularVideoWatchedMeter.setProgress(0);   // Main Progress
        circularVideoWatchedMeter.setSecondaryProgress(100); // Secondary Progress
        circularVideoWatchedMeter.setMax(100); // Maximum Progress

        // This guard keeps the division from running with zero questions. The result is truncated:
        // 5 right of 8 gives 500 / 8 = 62, which is orange.
        if(total_attention_questions>0){
            attention_percent_result = ((number_of_attention_question_right_answer * 100) / total_attention_questions);
            attention_percent.setText(String.valueOf(attention_percent_result)+"%");
            // Colour bands are 1 to 33 red and 34 to 66 orange; everything else takes the green
            // branch, including a result of exactly 0.
            if(attention_percent_result>0 && attention_percent_result<=33){
                circularAttentionMeter.setProgressDrawable(resources.getDrawable(R.drawable.circular_red));
            }else if((attention_percent_result>33) && (attention_percent_result<=66)){
                circularAttentionMeter.setProgressDrawable(resources.getDrawable(R.drawable.circular_orange));
            }else {
                circularAttentionMeter.setProgressDrawable(resources.getDrawable(R.drawable.circular_green));
            }

            circularAttentionMeter.setProgress((int)attention_percent_result);
        }else{
            attention_percent.setText("0%");
            circularAttentionMeter.setProgress(0);
        }

        // Fetches every attention answer row for the profile. These rows are grouped by day to
        // build the three-day trend.
        List<AttentionQuestion> allAvailableAttentionQuestionDetails = appDatabaseController.questionDao().getAllAvailableAttentionQuestionDetails(Global.IS_ACTIVE_PROFILE.getProfile_Id());

        // Groups answers by calendar day. Because TreeMap sorts its keys, the days come out in
        // ascending date order.
        TreeMap<Date, List<AttentionQuestion>> attentionQuestionTreeMap = new TreeMap<Date, List<AttentionQuestion>>();

        for (AttentionQuestion attentionQuestion : allAvailableAttentionQuestionDetails) {

            // Only the text before the first underscore is parsed, using the ddMMyyyy pattern.
            // Answers from the same day at different times therefore share one key.
            String dateTimeStamp = attentionQuestion.getDateTimeStamp();
            String[] dateAndTimeSplit = dateTimeStamp.split("_");
            String datePart = dateAndTimeSplit[0];

            Date dateFrom = parseDateToddMMyyyy(datePart);

            // containsKey is the only test that matters. When the map is empty, the else branch
            // does the same as the missing-key branch. Putting the list back after adding to it
            // changes nothing, because the list is changed in place.
            if(attentionQuestionTreeMap.size()>0){
                if(attentionQuestionTreeMap.containsKey(dateFrom)){
                    List<AttentionQuestion> attentionQuestionsList1 = attentionQuestionTreeMap.get(dateFrom);
                    attentionQuestionsList1.add(attentionQuestion);
                    attentionQuestionTreeMap.put(dateFrom, attentionQuestionsList1);
                }else{
                    List<AttentionQuestion> attentionQuestionsList2 = new ArrayList<>();
                    attentionQuestionsList2.add(attentionQuestion);
                    attentionQuestionTreeMap.put(dateFrom, attentionQuestionsList2);
                }
            }else{
                List<AttentionQuestion> attentionQuestionsList3 = new ArrayList<>();
                attentionQuestionsList3.add(attentionQuestion);
                attentionQuestionTreeMap.put(dateFrom, attentionQuestionsList3);
            }
        }

        // Day-to-percentage map. It holds at most the three newest days and, being a TreeMap,
        // keeps them oldest first.
        TreeMap<Date, Integer> latest_three_attention_percent_date_treemap = new TreeMap<Date, Integer>();

        int counter = 0;
        // descendingMap visits the newest day first. The counter lets only the first three in;
        // older days are still iterated but skipped. For days D1 < D2 < D3 < D4, this keeps D2, D3
        // and D4.
        for (Map.Entry<Date, List<AttentionQuestion>> entry : attentionQuestionTreeMap.descendingMap().entrySet()) {
            if (counter++ < 3) {
                Integer _toodayCount = 0;
                // The map lookup returns the same list as entry.getValue().
                List<AttentionQuestion> attentionQuestionList = attentionQuestionTreeMap.get(entry.getKey());
                for (AttentionQuestion attentionQuestion : attentionQuestionList) {
                    if (attentionQuestion.getAnswer_correct_or_wrong().equals("R")) {
                        _toodayCount += 1;
                    }
                }
                // Truncated percentage of right answers for that day. For example, 2 right of 3
                // gives 200 / 3 = 66.
                Integer _presentCount = (_toodayCount * 100) / attentionQuestionList.size();

                latest_three_attention_percent_date_treemap.put(entry.getKey(), _presentCount);
            }
        }

        // The keys are copied in ascending order, so index 0 is the oldest of the three days and
        // index 2 the newest. Dialog slots one, two and three follow this order.
        final ArrayList<Date> key_arraylist_latest_three_attention_percent_date_treemap = new ArrayList<Date>();
        key_arraylist_latest_three_attention_percent_date_treemap.addAll(latest_three_attention_percent_date_treemap.keySet());

        // The trend dialog is wired only when exactly three days exist. With fewer days, the
        // single-smiley dialog below is used instead.
        if(key_arraylist_latest_three_attention_percent_date_treemap.size() == 3){
            attention_percent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // requestWindowFeature has to come before setContentView, as Android requires.
                    // The window is then sized to 80% of the screen width and 40% of its height.
                    final Dialog dialog = new Dialog(getContext(), R.style.yourStyle) ;
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_for_line_graph);
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.40);
                    dialog.getWindow().setLayout(width, height);

                    TextView text_View_date_one, text_View_date_two, text_View_date_three;

                    text_View_date_one = (TextView)dialog.findViewById(R.id.text_View_date_one);
                    text_View_date_two = (TextView)dialog.findViewById(R.id.text_View_date_two);
                    text_View_date_three = (TextView)dialog.findViewById(R.id.text_View_date_three);

                    ImageView image_View_one,image_View_two,image_View_three;

                    image_View_one = (ImageView)dialog.findViewById(R.id.image_View_one);
                    image_View_two = (ImageView)dialog.findViewById(R.id.image_View_two);
                    image_View_three = (ImageView)dialog.findViewById(R.id.image_View_three);

                    // Each slot's label is its day, formatted dd-MM-yyyy, from oldest to newest.
                    text_View_date_one.setText(new SimpleDateFormat("dd-MM-yyyy").format(key_arraylist_latest_three_attention_percent_date_treemap.get(0)));
                    text_View_date_two.setText(new SimpleDateFormat("dd-MM-yyyy").format(key_arraylist_latest_three_attention_percent_date_treemap.get(1)));
                    text_View_date_three.setText(new SimpleDateFormat("dd-MM-yyyy").format(key_arraylist_latest_three_attention_percent_date_treemap.get(2)));


                    // Entries are sorted from highest to lowest percentage; only the final branch
                    // uses this list. count will hold each entry's rank while that list is walked.
                    List<Map.Entry<Date, Integer>> map_sorted = entriesSortedByValues(latest_three_attention_percent_date_treemap);
                    int count =0;
                    // First case: all three days are equal, so one band, in steps of 20, picks the
                    // same smiley for every slot.
                    if((latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0)) == latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(1))) &&
                            (latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0)) == latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(2)))){

                        // For example, three days at 50 each fall in the 41 to 60 band and all
                        // show the neutral smiley.
                        if(latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0))<=20){
                            image_View_three.setImageResource(R.drawable.star_sentiment_very_dissatisfied);
                            image_View_one.setImageResource(R.drawable.star_sentiment_very_dissatisfied);
                            image_View_two.setImageResource(R.drawable.star_sentiment_very_dissatisfied);
                        }else if((latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0))>20) &&
                                (latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0))<=40)){
                            image_View_three.setImageResource(R.drawable.star_sentiment_dissatisfied);
                            image_View_one.setImageResource(R.drawable.star_sentiment_dissatisfied);
                            image_View_two.setImageResource(R.drawable.star_sentiment_dissatisfied);
                        }else if((latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0))>40) &&
                                (latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0))<=60)){
                            image_View_three.setImageResource(R.drawable.star_sentiment_neutra);
                            image_View_one.setImageResource(R.drawable.star_sentiment_neutra);
                            image_View_two.setImageResource(R.drawable.star_sentiment_neutra);
                        }else if((latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0))>60) &&
                                (latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0))<=80)){
                            image_View_three.setImageResource(R.drawable.star_sentiment_satisfied);
                            image_View_one.setImageResource(R.drawable.star_sentiment_satisfied);
                            image_View_two.setImageResource(R.drawable.star_sentiment_satisfied);
                        }else{
                            image_View_three.setImageResource(R.drawable.star_sentiment_very_satisfied);
                            image_View_one.setImageResource(R.drawable.star_sentiment_very_satisfied);
                            image_View_two.setImageResource(R.drawable.star_sentiment_very_satisfied);
                        }

                    }else if((latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0)) == latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(1))) &&
                            (latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0)) != latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(2)))){

                        // Here the first two days are equal and the third differs. The higher side
                        // gets the satisfied smiley and the lower side the dissatisfied one: if
                        // day one is above day three, slots one and two are satisfied and slot
                        // three is not.
                        if(latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0))>latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(2))){
                            image_View_three.setImageResource(R.drawable.star_sentiment_dissatisfied);
                            image_View_one.setImageResource(R.drawable.star_sentiment_satisfied);
                            image_View_two.setImageResource(R.drawable.star_sentiment_satisfied);
                        }else {
                            image_View_three.setImageResource(R.drawable.star_sentiment_satisfied);
                            image_View_one.setImageResource(R.drawable.star_sentiment_dissatisfied);
                            image_View_two.setImageResource(R.drawable.star_sentiment_dissatisfied);
                        }
                    }else if((latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0)) == latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(2))) &&
                            (latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0)) != latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(1)))){

                        // Here the first and third days are equal and the second differs. If day
                        // one is higher than day two, slots one and three are satisfied and slot
                        // two is dissatisfied; otherwise it is the other way round.
                        if(latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0))>latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(1))){
                            image_View_three.setImageResource(R.drawable.star_sentiment_satisfied);
                            image_View_one.setImageResource(R.drawable.star_sentiment_satisfied);
                            image_View_two.setImageResource(R.drawable.star_sentiment_dissatisfied);
                        }else{
                            image_View_three.setImageResource(R.drawable.star_sentiment_dissatisfied);
                            image_View_one.setImageResource(R.drawable.star_sentiment_dissatisfied);
                            image_View_two.setImageResource(R.drawable.star_sentiment_satisfied);
                        }
                    }else if((latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(1)) == latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(2))) ==
                            (latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(1)) != latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0)))){

                        // This branch compares the first day with the second. If the first day is
                        // higher, slot one alone is satisfied; otherwise slots two and three are
                        // satisfied and slot one is dissatisfied.
                        if(latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(0))>latest_three_attention_percent_date_treemap.get(key_arraylist_latest_three_attention_percent_date_treemap.get(1))){
                            image_View_three.setImageResource(R.drawable.star_sentiment_dissatisfied);
                            image_View_one.setImageResource(R.drawable.star_sentiment_satisfied);
                            image_View_two.setImageResource(R.drawable.star_sentiment_dissatisfied);
                        }else{
                            image_View_three.setImageResource(R.drawable.star_sentiment_satisfied);
                            image_View_one.setImageResource(R.drawable.star_sentiment_dissatisfied);
                            image_View_two.setImageResource(R.drawable.star_sentiment_satisfied);
                        }
                    }else {
                        // Entries come highest percentage first; rank decides the smiley of each date
                        for (Map.Entry<Date, Integer> entry : map_sorted) {

                            // indexOf maps a sorted entry back to its date slot, with 0 the
                            // oldest, which picks the image view. The rank then picks the smiley:
                            // 0 satisfied, 1 neutral, 2 dissatisfied. For percentages 40, 80 and
                            // 60, slot two is satisfied, slot three neutral and slot one
                            // dissatisfied.
                            switch (key_arraylist_latest_three_attention_percent_date_treemap.indexOf(entry.getKey())) {
                                case 0:
                                    switch ( count)
                                    {
                                        case 0:
                                            image_View_one.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_satisfied));
                                            break;
                                        case 1:
                                            image_View_one.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_neutra));
                                            break;
                                        case 2 :
                                            image_View_one.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_dissatisfied));
                                            break;
                                    }
                                    break;

                                case 1:
                                    switch ( count)
                                    {
                                        case 0:
                                            image_View_two.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_satisfied));
                                            break;
                                        case 1:
                                            image_View_two.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_neutra));
                                            break;
                                        case 2 :
                                            image_View_two.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_dissatisfied));
                                            break;
                                    }
                                    break;

                                case 2:
                                    switch ( count)
                                    {
                                        case 0:
                                            image_View_three.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_satisfied));
                                            break;
                                        case 1:
                                            image_View_three.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_neutra));
                                            break;
                                        case 2:
                                            image_View_three.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_dissatisfied));
                                            break;
                                    }
                                    break;
                            }
                            // count increases after each entry, so it always equals the rank of
                            // the entry being handled.
                            count++;
                        }
                    }

                    // The dialog is shown only after every slot has its date and smiley.
                    dialog.show();
                }
            });
        }else{
            // Single-day fallback. It reads attention_percent_result when tapped and picks a text
            // colour and smiley in bands of 20. For example, 55 falls in the 41 to 60 band and
            // shows the neutral smiley.
            attention_percent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Dialog dialog = new Dialog(getContext(), R.style.yourStyle) ;
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.default_smiley_custom_dialog);
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.40);
                    dialog.getWindow().setLayout(width, height);


                    TextView textView_default_attention_percent;

                    textView_default_attention_percent = (TextView)dialog.findViewById(R.id.textView_default_attention_percent);
                    ImageView imageView_default_attention_percent;

                    imageView_default_attention_percent = (ImageView)dialog.findViewById(R.id.imageView_default_attention_percent);


                    // Each band sets the same percentage text and changes only the colour and the
                    // drawable.
                    if(attention_percent_result<=20){
                        textView_default_attention_percent.setText(String.valueOf(attention_percent_result)+"%");
                        textView_default_attention_percent.setTextColor(Color.parseColor("#ff0000"));
                        imageView_default_attention_percent.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_very_dissatisfied));

                    }else if((attention_percent_result>20) && (attention_percent_result<=40)){
                        textView_default_attention_percent.setText(String.valueOf(attention_percent_result)+"%");
                        textView_default_attention_percent.setTextColor(Color.parseColor("#ff9933"));
                        imageView_default_attention_percent.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_dissatisfied));
                    }else if((attention_percent_result>40) && (attention_percent_result<=60)){
                        textView_default_attention_percent.setText(String.valueOf(attention_percent_result)+"%");
                        textView_default_attention_percent.setTextColor(Color.parseColor("#ffcc00"));
                        imageView_default_attention_percent.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_neutra));
                    }else if((attention_percent_result>60) && (attention_percent_result<=80)){
                        textView_default_attention_percent.setText(String.valueOf(attention_percent_result)+"%");
                        textView_default_attention_percent.setTextColor(Color.parseColor("#00e64d"));
                        imageView_default_attention_percent.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_satisfied));
                    }else{
                        textView_default_attention_percent.setText(String.valueOf(attention_percent_result)+"%");
                        textView_default_attention_percent.setTextColor(Color.parseColor("#33cc33"));
                        imageView_default_attention_percent.setImageDrawable(getResources().getDrawable(R.drawable.star_sentiment_very_satisfied));
                    }

                    dialog.show();
                }
            });
        }

        // Gets the profile's number of downloaded videos and of distinct lessons viewed; their
        // ratio drives the video meter.
        downloaded_video_count = appDatabaseController.videoDao().getCountOfDownloadedVideo(Global.IS_ACTIVE_PROFILE.getProfile_Id());
        number_of_unique_lesson_viewed = appDatabaseController.videoDao().getNumberOfLessonsViewed(Global.IS_ACTIVE_PROFILE.getProfile_Id());

        // The division runs only when at least one video is downloaded, which keeps it away from
        // zero.
        if(downloaded_video_count > 0){
            watched_video_percent = (number_of_unique_lesson_viewed * 100) / downloaded_video_count;
        }


        // The text shows the raw count of distinct lessons, while the meter shows the percentage
        // with the same thirds colouring. A percentage above 100 is clamped by the ProgressBar to
        // its max of 100.
        if(number_of_unique_lesson_viewed>0){
            unique_lessons_viewed.setText(String.valueOf(number_of_unique_lesson_viewed));

            if(watched_video_percent>0 && watched_video_percent<=33){
                circularVideoWatchedMeter.setProgressDrawable(resources.getDrawable(R.drawable.circular_red));
            }else if((watched_video_percent>33) && (watched_video_percent<=66)){
                circularVideoWatchedMeter.setProgressDrawable(resources.getDrawable(R.drawable.circular_orange));
            }else {
                circularVideoWatchedMeter.setProgressDrawable(resources.getDrawable(R.drawable.circular_green));
            }
            circularVideoWatchedMeter.setProgress((int) watched_video_percent);

        }else{
            unique_lessons_viewed.setText("0");
            circularVideoWatchedMeter.setProgress(0);
        }

        // watched_time is reset before summing, so repeated view creation does not add onto an old
        // total.
        List<UserLearningActivities> allUserLearningActivitiesDetails = appDatabaseController.userDao().getAllUserLearningActivitiesDetails(Global.IS_ACTIVE_PROFILE.getProfile_Id());
        watched_time = 0;

        for(UserLearningActivities userLearningActivities: allUserLearningActivitiesDetails){
            watched_time = watched_time + userLearningActivities.getWatchedFor_Time();
        }

        long watchedTimeLong = watched_time;

        // Converts milliseconds to minutes and seconds, with minutes left uncapped. For example,
        // 754000 ms is 754 s, which gives 12 minutes and 34 seconds and shows "12 : 34".
        long seconds = (watchedTimeLong / 1000) % 60;
        long minutes = (watchedTimeLong / 1000) / 60;

        if(watched_time>0){

            // The four branches zero-pad minutes and seconds to two digits each: 65000 ms shows
            // "01 : 05". With no watched time the text is "00:00", without spaces.
            if((minutes<10) && (seconds<10)){
                minutes_watched_number.setText("0"+String.valueOf(minutes)+" : "+"0"+String.valueOf(seconds));
            }else if((minutes<10) && (seconds>=10)){
                minutes_watched_number.setText("0"+String.valueOf(minutes)+" : "+String.valueOf(seconds));
            }else if((minutes>=10) && (seconds<10)){
                minutes_watched_number.setText(String.valueOf(minutes)+" : "+"0"+String.valueOf(seconds));
            }else if((minutes>=10) && (seconds>=10)){
                minutes_watched_number.setText(String.valueOf(minutes)+" : "+String.valueOf(seconds));
            }
        }else{
            minutes_watched_number.setText("00:00");
        }
        // This adds up getWatched_Count, so repeat views of a lesson count each time. The distinct
        // figure above counts each lesson once.
        total_times_lesson_viewed = 0;

        for(UserLearningActivities userLearningActivities: allUserLearningActivitiesDetails){
            total_times_lesson_viewed = total_times_lesson_viewed + userLearningActivities.getWatched_Count();
        }

        if(total_times_lesson_viewed>0){
            lesson_viewed_number.setText(String.valueOf(total_times_lesson_viewed));
        }else{
            lesson_viewed_number.setText("0");
        }

        // Each history id found among the question set ids adds one. A history id that appears
        // twice is counted twice, and List.contains scans the whole list for each id.
        List<Long> testHistoryList = appDatabaseController.questionDao().getAllTestHistoryTestIDs(Global.IS_ACTIVE_PROFILE.getProfile_Id());
        List<Long> alltestQuestionSetIDList = appDatabaseController.questionDao().getAllTestQuestionSetIDs();

        _presentCount = 0;
        for (Long testID : testHistoryList) {
            if(alltestQuestionSetIDList.contains(testID)){
                _presentCount = _presentCount + 1;
            }
        }

        // When the history is empty, _presentCount is already 0, so both branches show the same
        // value then.
        if(testHistoryList.size()>0){
            test_answered_number.setText(String.valueOf(_presentCount));
        }else{
            test_answered_number.setText("0");
        }

        // The listener captures testHistoryList as it was when the view was built. It opens
        // TestDetailsPreview only if that list had any rows.
        test_answered_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(testHistoryList.size()>0){
                    Intent intent = new Intent(getContext(), TestDetailsPreview.class);
                    startActivity(intent);
                }

            }
        });


        // Correct answers and question counts are pooled across all tests before dividing, not
        // averaged per test. For example, 7 of 10 plus 3 of 5 gives 10 / 15, which is 66%.
        List<TestHistory> testHistoryAnswerColumn = appDatabaseController.questionDao().getTestHistoryAnswerColumn(Global.IS_ACTIVE_PROFILE.getProfile_Id());

        if(testHistoryAnswerColumn.size()>0){

            total_marks = 0;
            total_questions = 0;
            for(TestHistory testHistory: testHistoryAnswerColumn){
                total_marks = total_marks + testHistory.getNo_Of_Correct_Answer();
                total_questions = total_questions + testHistory.getTotal_No_Of_Questions();
            }

            overall_score_percentage = ((total_marks * 100) / total_questions);
            overall_score.setText(String.valueOf(overall_score_percentage)+"%");

            // Uses the same thirds colouring as the other meters; a score of exactly 0 takes the
            // green branch.
            if(overall_score_percentage>0 && overall_score_percentage<=33){
                circularChapterMeter.setProgressDrawable(resources.getDrawable(R.drawable.circular_red));
            }else if((overall_score_percentage>33) && (overall_score_percentage<=66)){
                circularChapterMeter.setProgressDrawable(resources.getDrawable(R.drawable.circular_orange));
            }else {
                circularChapterMeter.setProgressDrawable(resources.getDrawable(R.drawable.circular_green));
            }

            circularChapterMeter.setProgress((int) overall_score_percentage);
        }else{
            overall_score.setText("0%");
            circularChapterMeter.setProgress(0);
        }

        // Goes from the profile's class id to its class row, then to every class row with the same
        // getClasss value. Each of those rows adds its own subjects.
        String userNewCombinedclass = Global.IS_ACTIVE_PROFILE.getClassId();

        MsClass singleClassDetails = appDatabaseController.mastersDao().getSingleClassDetails(userNewCombinedclass);

        List<MsClass> classList = appDatabaseController.mastersDao().getSingleClassDetailsList(singleClassDetails.getClasss());

        List<Subjects> subjectsList = new ArrayList<>();

        for (MsClass msClass : classList) {

            // Each class row contributes all of its subject ids, so a subject shared by two rows
            // is added once per row.
            List<String> subjectIDs = appDatabaseController.subjectDao().getAllSubjectIDs(msClass.getClassId());

            if(subjectIDs.size()>0){
                for (String subjectID: subjectIDs) {

                    // The name is looked up by medium, the mapping id by class, and the icon path
                    // by mapping id. The mapping id also names the icon file, and the icon is null
                    // when that file is missing.
                    String subjectsName = appDatabaseController.subjectDao().getSubjectsName(subjectID, msClass.getMediumId());
                    String subjectChapMappingID = appDatabaseController.subjectDao().getSubjectsChapMappingID(subjectID, msClass.getClassId());
                    String subjectIconPath = appDatabaseController.subjectDao().getSubjectIconPath(subjectChapMappingID);
                    byte[] subjectIcon = loadImageFromStorage(subjectIconPath, subjectChapMappingID);

                    subjectsList.add(new Subjects(subjectID, subjectsName, subjectIcon, subjectChapMappingID));
                }
            }

        }

        // Clearing first keeps repeated onCreateView calls from stacking Standards. If no subjects
        // were found, the list stays empty and the list view shows nothing.
        standardList.clear();
        if(subjectsList.size()>0){
            standardList.add(new Standard(singleClassDetails, subjectsList));
        }


        ListView listView =  (ListView)view.findViewById(R.id.list_view_home);
        // The adapter receives standardList itself, so later changes to that list reach it without
        // a new adapter.
        adapter = new CustomAdapterStandardWiseListing(getContext(), standardList);
        listView.setAdapter(adapter);

        return view;
    }

    /**
     * Parses an eight-digit day, month and year string in the default locale and time zone. On a
     * ParseException it prints the stack trace and returns null.
     */
    public static Date parseDateToddMMyyyy(String time) {
        String inputPattern = "ddMMyyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        Date date = null;
        try {
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Copies the map's entries into a new list and sorts it by value, highest first; the map
     * itself is left unchanged. Collections.sort is stable, so equal values keep the map's
     * iteration order, which for a TreeMap is ascending by key.
     */
    static <K,V extends Comparable<? super V>>
    List<Map.Entry<K, V>> entriesSortedByValues(Map<K,V> map) {

        List<Map.Entry<K,V>> sortedEntries = new ArrayList<Map.Entry<K,V>>(map.entrySet());

        Collections.sort(sortedEntries,
                new Comparator<Map.Entry<K,V>>() {
                    @Override
                    public int compare(Map.Entry<K,V> e1, Map.Entry<K,V> e2) {
                        // Swapping the operands reverses the natural order of the values, which
                        // gives the descending sort.
                        return e2.getValue().compareTo(e1.getValue());
                    }
                }
        );

        return sortedEntries;
    }

    /**
     * Builds the file name by formatting the subject_image_name string resource with imageName,
     * inside the directory path. It decodes the file to a Bitmap and re-encodes it as PNG bytes
     * for Subjects.
     */
    private byte[] loadImageFromStorage(String path, String imageName) {

        byte[] byteArray = null;

        try {
            File f=new File(path, String.format(getString(R.string.subject_image_name), imageName));
            FileInputStream fis = new FileInputStream(f);
            Bitmap b;
            try {
                // The finally block closes the stream even when decoding throws, and a failure to
                // close is only printed.
                b = BitmapFactory.decodeStream(fis);
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 is ignored; the bytes are a full
            // re-encoding of the decoded image.
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byteArray = stream.toByteArray();

            // Only the byte copy is kept, so the bitmap's pixel memory is released right away.
            b.recycle();

        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        // Returns null when the file is not found, and Subjects is built with that null icon.
        return byteArray;
    }
}
