/*
 * Lists a chapter's topic and summary videos in a two-group expandable list and lets the user
 * queue downloads of every topic video not saved yet. onCreate reads chapter_name and chapter_id
 * from the intent, builds both groups in prepareListData and then attaches the adapter, which
 * toggles groups by calling back into expandGroupEvent. The chapter fields are static so the video
 * player can restart this screen, and back navigation rebuilds ChapterListActivity's intent from
 * its static fields. convertBase64StringToMP4FileNew decodes base64 text into an .mp4 file under
 * the shared video folder.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsSummary;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.extras.TotalListener;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.DownloadAndSave;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.ExpandableTopicAndSummaryList;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.ModelForExpandable;

public class DownloadVideoActivity extends AppCompatActivity implements TotalListener {

    public static String chapter_name = null;
    public static String chapter_id = null;
    /**
     * Set by convertBase64StringToMP4FileNew to the path of the last file it wrote.
     */
    public static String final_destination = null;
    private TextView tv_subject_chapter_name;
    public static LinearLayout topic_heading_download;
    public static List<ModelForExpandable> final_list;
    public static ExpandableListView listViewTopics;
    ExpandableTopicAndSummaryList listAdapter;
    HashMap<String, List<ModelForExpandable>> listDataChild;
    List<String> listDataHeader;

    TotalListener totalListener;

    AppDatabaseController appDatabaseController;

    public List<ModelForExpandable> total_topics = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Global.setLocale(DownloadVideoActivity.this);
        setContentView(R.layout.activity_download_video);

        // The adapter receives this activity as its TotalListener, so group header clicks arrive
        // in expandGroupEvent.
        totalListener = this;

        appDatabaseController = AppDatabaseController.getAppDatabase(getApplicationContext());

        topic_heading_download = (LinearLayout) findViewById(R.id.topic_heading_download);
        tv_subject_chapter_name = (TextView) findViewById(R.id.tv_chapter_name);

        chapter_name = getIntent().getStringExtra("chapter_name");
        chapter_id = getIntent().getStringExtra("chapter_id");

        // Relies on ChapterListActivity having set subject_name earlier in this process.
        tv_subject_chapter_name.setText(ChapterListActivity.subject_name + " -> " + chapter_name);


        // build the topic and summary groups
        prepareListData();

        listViewTopics = (ExpandableListView) findViewById(R.id.topics_list);
        // listDataHeader and listDataChild must already be built by prepareListData, which is why
        // that call runs first.
        listAdapter = new ExpandableTopicAndSummaryList(DownloadVideoActivity.this, listDataHeader, listDataChild, appDatabaseController);

        // setting list adapter
        listViewTopics.setAdapter(listAdapter);
        listAdapter.setmListener(totalListener);
        // Both indices exist because prepareListData always adds the topic and summary headers,
        // even when a group has no rows.
        listViewTopics.expandGroup(0);
        listViewTopics.expandGroup(1);
        List<MsTopic> topics = appDatabaseController.subjectDao().getAllTopics(chapter_id);


        topic_heading_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group 0 is the topic header, so only topic rows are considered for download,
                // never summaries.
                total_topics = listDataChild.get(listDataHeader.get(0));
                final_list = new ArrayList<>();
                if (total_topics != null) {
                    if (total_topics.size() > 0) {
                        // If this query returns null, final_list stays the empty list made above
                        // and nothing is queued; if it returns an empty list, every topic is
                        // queued.
                        List<MsVideo> existingVideos = appDatabaseController.videoDao().getAllDetailsOfVideoForVideoType(1, 0);
                        if (existingVideos != null) {
                            if (existingVideos.size() > 0) {
                                // queue only topics that have no saved video yet
                                for (ModelForExpandable modelTopic : total_topics) {
                                    // i counts the saved videos that differ from this topic. The
                                    // topic is added only when the last saved video also differs
                                    // (i equals the size), and any match breaks out. With three
                                    // saved videos and no match, the third comparison sees i == 3
                                    // and queues the topic.
                                    int i = 1;
                                    for (MsVideo msVideo : existingVideos) {
                                        if (!msVideo.getTopicSummaryId().equals(modelTopic.getTopic_sum_id())) {
                                            if (i == existingVideos.size()) {
                                                final_list.add(modelTopic);
                                            }
                                            i++;
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            } else
                                final_list = total_topics;
                        }
                        if (final_list != null) {
                            if (final_list.size() > 0)
                                for (ModelForExpandable modelTopic : final_list) {
                                    // Each topic gets its own DownloadAndSave task, and the tasks
                                    // are started one after another.
                                    new DownloadAndSave(DownloadVideoActivity.this, modelTopic, 0).execute();
                                }
                        }
                    }
                }

            }
        });

    }

    @Override
    public void expandGroupEvent(int groupPosition, boolean isExpanded) {
        // Flips the group's state: an expanded group collapses and a collapsed one expands.
        if (isExpanded) {
            listViewTopics.collapseGroup(groupPosition);
        } else {
            listViewTopics.expandGroup(groupPosition);
        }
    }

    @Override
    public void onBackPressed() {

        // Restarts the chapter list with the ids it stored statically, because that activity reads
        // them only from its intent.
        startActivity(new Intent(DownloadVideoActivity.this, ChapterListActivity.class).putExtra("subject_name", ChapterListActivity.subject_name).putExtra("subject_id", ChapterListActivity.subject_id).putExtra("class_id", ChapterListActivity.class_id));
        finish();
    }

    private void prepareListData() {
        Global.setLocale(this);

        List<MsTopic> topics = appDatabaseController.subjectDao().getAllTopics(chapter_id);
        List<MsSummary> summaries = appDatabaseController.videoDao().getChapterSummary(chapter_id);


        listDataHeader = null;
        // The header strings also serve as keys into listDataChild, so if the topic and summary
        // strings were equal, the summary rows would replace the topic rows.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<>();
        listDataHeader.add(getApplicationContext().getResources().getString(R.string.topic)); //0 Topic 1 Summary
        listDataHeader.add(getApplicationContext().getResources().getString(R.string.summary));


        List<ModelForExpandable> topics_list = new ArrayList<>();
        // Topic rows carry 0 as the third argument and summary rows carry 1, matching the header
        // order.
        for (MsTopic msTopic : topics)
            topics_list.add(new ModelForExpandable(
                    msTopic.getTopicId(),
                    msTopic.getTopicName(),
                    0,
                    msTopic.getVideoId(),
                    msTopic.getTopicVideoSize()

            ));

        List<ModelForExpandable> summary_list = new ArrayList<>();

        for (MsSummary msSummary : summaries)
            summary_list.add(new ModelForExpandable(
                    msSummary.getSummaryId(),
                    msSummary.getSummaryName(),
                    1,
                    msSummary.getVideoId(),
                    msSummary.getTopicVideoSize()

            ));


        listDataChild.put(listDataHeader.get(0), topics_list); // Header, Child data
        listDataChild.put(listDataHeader.get(1), summary_list);
    }

    public boolean convertBase64StringToMP4FileNew(String video_path, String base64string, Context context) throws FileNotFoundException {

        try {
            byte[] decodedSong = Base64.decode(base64string, Base64.DEFAULT);
            FileOutputStream outputStream = null;

            // If the folder is missing, the album folders are created but nothing is written and
            // false is returned, so the caller must call again to save the file.
            File destinationFolder = new File(Global.MEDIA_PATH_FOR_SAVING_VIDEOS);
            if (!destinationFolder.exists()) {
                Global.createPrivateAlbumStorageDir(context, 0, "MultiMediaTB", null);
                Global.createPrivateAlbumStorageDir(context, 1, "MultiMediaTB", "Topic");
                Global.createPrivateAlbumStorageDir(context, 1, "MultiMediaTB", "Summary");

                return false;
            } else {
                final_destination = destinationFolder + "/" + video_path + ".mp4";
                File destinationFile = new File(final_destination);
                // Opened in append mode, so writing to an existing name adds the bytes after the
                // old contents.
                outputStream = new FileOutputStream(destinationFile, true);
                try {
                    outputStream.write(decodedSong);
                } finally {
                    outputStream.close();
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


    }


    @Override
    protected void onStart() {
        super.onStart();
        Global.setLocale(DownloadVideoActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(DownloadVideoActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(DownloadVideoActivity.this);
    }

}
