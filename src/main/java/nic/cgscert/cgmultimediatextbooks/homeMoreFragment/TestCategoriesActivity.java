package nic.cgscert.cgmultimediatextbooks.homeMoreFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import nic.cgscert.cgmultimediatextbooks.taketest.New_Test_Layout_Activity;
import nic.cgscert.cgmultimediatextbooks.taketest.customizations.CustomAdapterStandardForTests;

/**
 * Opened, with no extras, by TestFragment's "create test". Lists the subjects of the active
 * profile's class. Choosing one saves its id where New_Test_Layout_Activity reads the subject to
 * preselect (SharedPreferences "android", key "android", as HomeFragmentActivity's test button
 * does) and opens that test setup.
 */
public class TestCategoriesActivity extends AppCompatActivity {

    private AppDatabaseController appDatabaseController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.setLocale(TestCategoriesActivity.this);
        setContentView(R.layout.activity_test_categories);
        appDatabaseController = AppDatabaseController.getAppDatabase(this);

        // HomeFragmentActivity loads the active profile; it is read again only if the process was
        // restarted since.
        if (Global.IS_ACTIVE_PROFILE == null) {
            Global.IS_ACTIVE_PROFILE = appDatabaseController.profileDao().getAllUserProfileDetailsInDatabase("A");
        }

        final List<Subjects> subjectsList = new ArrayList<>();
        if (Global.IS_ACTIVE_PROFILE != null) {
            String classId = Global.IS_ACTIVE_PROFILE.getClassId();
            MsClass msClass = appDatabaseController.mastersDao().getSingleClassDetails(classId);
            // The mapping may hold a subject more than once; each is listed once, in stored order.
            for (String subjectId : new LinkedHashSet<>(appDatabaseController.subjectDao().getAllSubjectIDs(classId))) {
                // The name in the class's medium, as New_Test_Layout_Activity shows it; any name
                // of the subject when the class or that name is missing.
                String subjectName = msClass == null ? null : appDatabaseController.subjectDao().getSubjectsName(subjectId, msClass.getMediumId());
                if (subjectName == null) {
                    subjectName = appDatabaseController.subjectDao().getSubjectsName(subjectId);
                }
                subjectsList.add(new Subjects(subjectId, subjectName));
            }
        }

        ListView list_view_test_categories = (ListView) findViewById(R.id.list_view_test_categories);
        list_view_test_categories.setEmptyView(findViewById(R.id.text_view_test_categories_empty));
        list_view_test_categories.setAdapter(new CustomAdapterStandardForTests(this, subjectsList));
        list_view_test_categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // commit writes at once, so the subject is stored before the setup screen reads
                // it in its onCreate.
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("android", Context.MODE_PRIVATE).edit();
                editor.putString("android", subjectsList.get(position).getSubjectID());
                editor.commit();
                startActivity(new Intent(TestCategoriesActivity.this, New_Test_Layout_Activity.class));
                // The setup screen's own back button leads home, so this list is not kept.
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The locale is applied again at onStart, onResume and onRestart, as on the other screens.
        Global.setLocale(TestCategoriesActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(TestCategoriesActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(TestCategoriesActivity.this);
    }
}
