/*
 * Shows the chapters of one subject for every class record that shares the chosen class's class
 * value, reading subject_name, subject_id and class_id from the starting intent. onCreate looks
 * the class up, gathers the chapters of each matching class into one list and hands that list to
 * the list adapter. The three ids are public static fields so later screens can rebuild this
 * screen's intent when they navigate back. The locale is reapplied at each start, resume and
 * restart.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsChapter;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.CustomAdapterChaptersListing;

public class ChapterListActivity extends AppCompatActivity {


    private CustomAdapterChaptersListing adapter;
    private ListView listViewChapters;
    private TextView tv_subject_chapter_name;

    /**
     * Static so DownloadVideoActivity can show subject_name and pass all three back when it
     * returns here; each onCreate overwrites them from the intent.
     */
    public static String subject_name = null;
    public static String subject_id = null;
    public static String class_id = null;
    /**
     * Overwritten for each class in the loop below, so after onCreate it holds only the last
     * class's chapters, not the combined list.
     */
    public static List<MsChapter> msChapterList = new ArrayList<>();

    AppDatabaseController appDatabaseController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);

        appDatabaseController = AppDatabaseController.getAppDatabase(getApplicationContext());

        listViewChapters = (ListView) findViewById(R.id.chapters_list);
        tv_subject_chapter_name = (TextView) findViewById(R.id.tv_subject_chapter_name);

        // get all data from previous intent here
        subject_name = getIntent().getStringExtra("subject_name");
        subject_id = getIntent().getStringExtra("subject_id");
        class_id = getIntent().getStringExtra("class_id");
        tv_subject_chapter_name.setText(subject_name);


        // class_id must name a stored class, because the result is dereferenced at once; its class
        // value then selects all class rows sharing it, so two rows with the same value give two
        // chapter queries.
        MsClass msClass2 = appDatabaseController.mastersDao().getSingleClassDetails(class_id);
        List<MsClass> classDetailsList = appDatabaseController.mastersDao().getSingleClassDetailsList(msClass2.getClasss());
        List<MsChapter> totalChaptersList = new ArrayList<>();

        for (MsClass msClass1 : classDetailsList) {
            msChapterList = appDatabaseController.chapterDao().getAllChapters(subject_id, msClass1.getClassId());
            for (MsChapter msChapter : msChapterList) {
                totalChaptersList.add(msChapter);
            }
        }

        adapter = new CustomAdapterChaptersListing(ChapterListActivity.this, totalChaptersList);
        listViewChapters.setAdapter(adapter);


    }


    @Override
    public void onBackPressed() {

        // Goes to the home screen explicitly and finishes, instead of relying on the back stack.
        startActivity(new Intent(ChapterListActivity.this, HomeFragmentActivity.class));
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Global.setLocale(ChapterListActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(ChapterListActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(ChapterListActivity.this);
    }
}
