/*
 * Builds a list of past tests for the active profile, each with its date, question counts,
 * subject, and the chapters and topics its questions came from. onCreate reads the test history
 * and loops over each test's question set, resolving every question to its chapter and topic
 * through the database controller. The results are gathered into TestReviewModel entries and shown
 * through Custom_test_details_preview. The three collection fields are replaced for each test, so
 * every model keeps its own chapter list and topic map.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsChapter;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.Custom_test_details_preview;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.TestReviewModel;

public class TestDetailsPreview extends AppCompatActivity {

    public AppDatabaseController appDatabaseController;
    public ListView list_view_text_preview;
    public Custom_test_details_preview adapter;
    /**
     * Maps a chapter ID to the topics seen for that chapter within the test currently being
     * processed.
     */
    public HashMap<String, List<MsTopic>> HMChapterIDTopicsListTemp;
    public List<MsChapter> chapterListTemp;
    public List<MsTopic> topicListTemp;

    /*LOGIC:-
              chapterListTemp:-Chapter ArrayList
              topicListTemp:-Topic ArrayList
              HMChapterIDTopicsListTemp:-HashMap<ChapterID,ArraylistOfTopics>
              These are passed to TestReviewModel, which feeds the custom list adapter "Custom_test_details_preview".*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_details_preview);
        appDatabaseController = AppDatabaseController.getAppDatabase(TestDetailsPreview.this.getApplicationContext());

        // Collects one entry per test that has at least one question row; a test with a null or
        // empty question set produces no entry.
        ArrayList<TestReviewModel> listarray_textreviews = new ArrayList<>();
        String subjectID = null;

        List<TestHistory> thList = appDatabaseController.questionDao().getAllTestHistory(Global.IS_ACTIVE_PROFILE.getProfile_Id());

        try {
            for (TestHistory th : thList) {
                List<TestQuestionSet> tqsList = appDatabaseController.questionDao().getAllTestSetForTestID(th.getTest_Id());
                HMChapterIDTopicsListTemp = new HashMap<>();
                chapterListTemp = new ArrayList<>();
                topicListTemp = new ArrayList<>();
                // A status of "R" counts as correct and "W" as wrong; any other status counts as
                // neither. So correct + wrong is the number attempted, which can be below the
                // test's total.
                int correct = 0, wrong = 0;
                if (tqsList != null && tqsList.size() > 0) {

                    for (TestQuestionSet tqs : tqsList) {
                        if (tqs.getAnswer_Status().equals("R")) {
                            correct++;
                        } else if (tqs.getAnswer_Status().equals("W")) {
                            wrong++;
                        }

                        long chID = appDatabaseController.questionDao().getChapterIDForQuestionID(tqs.getQuestion_ID());
                        MsChapter ch = appDatabaseController.chapterDao().getChapterDetails(chID);

                        // Keeps chapters unique by chapter ID in first-seen order. A repeated
                        // chapter is skipped even though its details were fetched again.
                        if (chapterListTemp.size() == 0) {
                            chapterListTemp.add(ch);
                        } else {
                            boolean chapterFound = false;
                            for (MsChapter tempch : chapterListTemp) {
                                if (tempch.getChapter_ID().equals(ch.getChapter_ID())) {
                                    chapterFound = true;
                                    break;
                                }
                            }
                            if (!chapterFound) {
                                chapterListTemp.add(ch);
                            }
                        }
                        // The first question of each test always takes the outer else branch
                        // below, because the map is new for every test.
                        if (HMChapterIDTopicsListTemp.size() > 0) {
                            if (HMChapterIDTopicsListTemp.containsKey(ch.getChapter_ID())) {
                                topicListTemp = HMChapterIDTopicsListTemp.get(ch.getChapter_ID());
                                // The loop walks a copy so that adding to topicListTemp while
                                // iterating cannot disturb the iterator.
                                List<MsTopic> listTopicTemp = new ArrayList<>(topicListTemp);
                                Collections.synchronizedList(topicListTemp);

                                String topid = appDatabaseController.questionDao().getTopicIDForQuestionID(tqs.getQuestion_ID());
                                MsTopic tp = appDatabaseController.subjectDao().getTopicDetailsbyTopicID(topid);
                                if (topicListTemp.size() > 0) {
                                    // add the topic once the last existing topic has been checked without a match
                                    int j = 0;
                                    Iterator<MsTopic> it = listTopicTemp.iterator();
                                    while (it.hasNext() && !(it.next().getTopicId().equals(tp.getTopicId()))) {
                                        if (j == topicListTemp.size() - 1) {
                                            topicListTemp.add(tp);
                                        }
                                        j++;
                                    }
                                } else {
                                    topicListTemp.add(tp);
                                }

                                // Stores the same list instance again, so this put keeps the
                                // existing mapping for the chapter.
                                HMChapterIDTopicsListTemp.put(ch.getChapter_ID(), topicListTemp);
                            } else {
                                MsTopic tp = appDatabaseController.subjectDao().getTopicDetailsbyTopicID(appDatabaseController.questionDao().getTopicIDForQuestionID(tqs.getQuestion_ID()));
                                // A chapter new to this test gets a fresh list, so topics from
                                // other chapters don't leak into it.
                                topicListTemp = new ArrayList<>();
                                topicListTemp.add(tp);
                                HMChapterIDTopicsListTemp.put(ch.getChapter_ID(), topicListTemp);
                            }
                        } else {
                            MsTopic tp = appDatabaseController.subjectDao().getTopicDetailsbyTopicID(appDatabaseController.questionDao().getTopicIDForQuestionID(tqs.getQuestion_ID()));
                            topicListTemp.add(tp);
                            HMChapterIDTopicsListTemp.put(ch.getChapter_ID(), topicListTemp);
                        }
                        // The value is overwritten for each question, so the subject recorded is
                        // the one for the last question in the set.
                        subjectID = appDatabaseController.questionDao().getSubjectIDForQuestionID(tqs.getQuestion_ID());
                    }

                    if (chapterListTemp.size() > 0) {
                        // Only the part of the timestamp before the first underscore is kept. For
                        // example, "X_Y" becomes "X".
                        TestReviewModel tr = new TestReviewModel(th.getTest_Id(), th.getDateTimeStamp().split("_")[0], th.getTotal_No_Of_Questions(), (correct + wrong), correct, wrong, subjectID, chapterListTemp, HMChapterIDTopicsListTemp);
                        listarray_textreviews.add(tr);
                    } else {
                        TestReviewModel tr1 = new TestReviewModel(th.getTest_Id(), th.getDateTimeStamp().split("_")[0], th.getTotal_No_Of_Questions(), (correct + wrong), correct, wrong);
                        listarray_textreviews.add(tr1);
                    }
                }
            }
        } catch(Exception e) {
            Intent testReviewIntent = new Intent(TestDetailsPreview.this, TestReview.class);
            startActivity(testReviewIntent);
            finish();
        }
        // The list is shown in the reverse of the order in which getAllTestHistory returned the
        // tests.
        Collections.reverse(listarray_textreviews);
        list_view_text_preview = (ListView) findViewById(R.id.list_view_text_preview);
        adapter = new Custom_test_details_preview(this, listarray_textreviews);
        list_view_text_preview.setAdapter(adapter);

    }

    /**
     * The locale is reapplied on start, resume and restart, so the screen's language follows the
     * app setting each time it returns to view.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Global.setLocale(TestDetailsPreview.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(TestDetailsPreview.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(TestDetailsPreview.this);
    }
}
