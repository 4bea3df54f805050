/*
 * An ArrayAdapter that draws one row per past test: its date, test number, question counts,
 * subject name read from the database, and chapter count. Each row has two buttons. One opens a
 * dialog that lists the row's chapters, each with its topics, taken from the row's
 * chapter-to-topics map. The other loads every question of that test from the database into the
 * shared static list, then starts the TestReview activity if the list is not empty. All database
 * reads run on the thread that calls getView or the click handler.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.learn.TestReview;

public class Custom_test_details_preview extends ArrayAdapter<TestReviewModel> {
    private Context context = null;
    private AppDatabaseController appDatabaseController;
    /**
     * Static, so every instance of this adapter shares it; each attempted-button click replaces it
     * with the clicked row's questions.
     */
    public  static List<TestReviewQuestionSetModel> testReviewQuestionSetModelList;
    /**
     * Holds the map of whichever row's chapter button was clicked last.
     */
    public HashMap<String, List<MsTopic>> HMChapterIDTopicsListTemp;


    /**
     * The context is kept for resources, for building the dialog and for starting the review
     * activity.
     */
    public Custom_test_details_preview(Context context, ArrayList<TestReviewModel> arrayList){
        super(context,R.layout.custom_test_details_preview,arrayList);
        this.context = context;
    }


    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A new row view is inflated on every call and convertView is ignored, so views and both
        // click listeners are rebuilt each time a row is drawn.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_test_details_preview,parent,false);


        appDatabaseController = AppDatabaseController.getAppDatabase(context);

        LinearLayout chapter_click_Linear_Layout = (LinearLayout) convertView.findViewById(R.id.chapter_click_Linear_Layout);
        Button attempted_button = (Button) convertView.findViewById(R.id.attempted_button);
        Button chapters_list_view_button = (Button) convertView.findViewById(R.id.chapters_list_view_button);

        TextView tv_test_id_show = (TextView) convertView.findViewById(R.id.test_id_show);
        TextView tv_date_show = (TextView) convertView.findViewById(R.id.date_show);
        TextView tv_subject_name_show = (TextView) convertView.findViewById(R.id.subject_name_show);
        TextView tv_chapters_count_show = (TextView) convertView.findViewById(R.id.tv_chapters_count_show);
        TextView total_count_tv = (TextView) convertView.findViewById(R.id.total_count_tv);
        TextView attempted_count_tv = (TextView) convertView.findViewById(R.id.attempted_count_tv);
        TextView correct_count_tv = (TextView) convertView.findViewById(R.id.correct_count_tv);
        TextView wrong_count_tv = (TextView) convertView.findViewById(R.id.wrong_count_tv);

        // Final so that both click listeners can capture this row's test record.
        final TestReviewModel testHistory = getItem(position);

        if (testHistory != null){
            // The stored date is in "ddMMyyyy" form; for example "05032021" is parsed and shown as
            // "05-03-2021".
            Date parseDateToddMMyyyy = parseDateToddMMyyyy(testHistory.Date);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            String format = formatter.format(parseDateToddMMyyyy);

            tv_date_show.setText(context.getResources().getString(R.string.date) + " " + format);

            tv_test_id_show.setText(context.getResources().getString(R.string.test_id) + " " + String.valueOf(testHistory.TestNumber));
            total_count_tv.setText(String.valueOf(testHistory.TotalQuestions));
            attempted_count_tv.setText(String.valueOf(testHistory.AttemptedQuestions));
            correct_count_tv.setText(String.valueOf(testHistory.CorrectAnswers));
            wrong_count_tv.setText(String.valueOf(testHistory.WrongAnswers));

            String subjectsName = appDatabaseController.subjectDao().getSubjectsName(testHistory.SubjectID);
            tv_subject_name_show.setText(subjectsName);

            // Shows the number of entries in the record's chapter list, not the number of keys in
            // its chapter-to-topics map.
            tv_chapters_count_show.setText(String.valueOf(testHistory.getChapterList().size()));
        }

        chapters_list_view_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 HMChapterIDTopicsListTemp = testHistory.HMChapterIDTopicsList;

                Dialog dialogReviewTestChapterList = new Dialog(context);
                dialogReviewTestChapterList.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogReviewTestChapterList.setContentView(R.layout.dialog_review_chapter_topic_list);

                // The dialog takes 95% of screen width and 50% of height; on a 1080x1920 screen
                // that is 1026x960 pixels, with the int cast dropping any fraction.
                final int scrWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.95);

                final int scrHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5);
                dialogReviewTestChapterList.getWindow().setLayout(scrWidth,scrHeight);



                ArrayList<CustomPreviewModel> chapterArrayListForAdapter = new ArrayList<>();

                ListView listViewDialogReviewChapterTopic = (ListView) dialogReviewTestChapterList.findViewById(R.id.list_view_dialog_review_chapter_topic);
                // Each key is a chapter ID written as a decimal string and parsed to a long for
                // the chapter lookup; rows appear in the map's key iteration order.
                for (String HMChapterIDTopicsListKey : HMChapterIDTopicsListTemp.keySet()){


                    String chapter_name = appDatabaseController.chapterDao().getChapterDetails(Long.parseLong(HMChapterIDTopicsListKey)).getChapter_Name();

                    List<MsTopic> MsTopicList = HMChapterIDTopicsListTemp.get(HMChapterIDTopicsListKey);

                    chapterArrayListForAdapter.add(new CustomPreviewModel(chapter_name,MsTopicList));
                }
                
                // If the map is empty, no adapter is set and the dialog is never shown.
                if (chapterArrayListForAdapter.size() > 0){
                    CustomAdapterPreviewChapterTopicLister CustomAdapterPreviewChapterTopicLister = new CustomAdapterPreviewChapterTopicLister(getContext(),chapterArrayListForAdapter);
                    listViewDialogReviewChapterTopic.setAdapter(CustomAdapterPreviewChapterTopicLister);
                    dialogReviewTestChapterList.show();
                }
            }
        });

        attempted_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long testId = testHistory.getTestNumber();
                // A new list is made on every click, so questions from an earlier review are
                // discarded.
                testReviewQuestionSetModelList = new ArrayList<>();
                // Each TestQuestionSet row links a question ID to this test and carries the answer
                // given and its status; the question text, options and correct answer come from a
                // second lookup by ID.
                List<TestQuestionSet> allTestsQuestionIDList = appDatabaseController.questionDao().getAllQuestionIDsForTestID(testId);
                for (TestQuestionSet testQuestionSet : allTestsQuestionIDList){
                    QuestionsTable QuestionTable = appDatabaseController.questionDao().getDetailQuestionID(testQuestionSet.getQuestion_ID());

                    // The question description is stored as Base64 and is passed on as the decoded
                    // raw bytes.
                    byte[] bytesQuestionDescription = Base64.decode(QuestionTable.getQuestion_Description(),Base64.DEFAULT);

                    testReviewQuestionSetModelList.add(
                            new TestReviewQuestionSetModel(
                                    testQuestionSet.getQuestion_ID(),
                                    bytesQuestionDescription,
                                    QuestionTable.getQuestion_Options(),
                                    QuestionTable.getQuestion_Correct_Answer(),
                                    testQuestionSet.getAnswer_Given(),
                                    testQuestionSet.getAnswer_Status(),
                                    QuestionTable.getQuestion_Type()
                            )
                    );
                }

                // Review starts only if the test had at least one question. The Intent carries no
                // extras; the questions are left in the static field.
                if (testReviewQuestionSetModelList.size() > 0){
                    Intent intentShowReview = new Intent(context, TestReview.class);
                    context.startActivity(intentShowReview);

                }
            }
        });


        return convertView;
    }

    /**
     * Parses a "ddMMyyyy" string in the default time zone; for example "25122020" becomes 25
     * December 2020 at midnight. On a ParseException the stack trace is printed and null is
     * returned.
     */
    public static Date parseDateToddMMyyyy(String time) {
        Date parsed = null;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat outputFormat = new SimpleDateFormat("ddMMyyyy");

        try {
            parsed = outputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed;
    }
}
