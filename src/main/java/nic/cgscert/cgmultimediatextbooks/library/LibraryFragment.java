/*
 * Builds the library screen: a list of standards, each with the subjects available for it.
 * onCreateView first marks the library tab as active in HomeFragmentActivity's static header. It
 * then reads all class records and the class IDs present in the mapping table, groups the mapped
 * classes by numeric standard, and sorts them. For each standard it gathers subjects, with names
 * in each class's medium and icons loaded by loadImageFromStorage. Standards that end up with no
 * subjects are dropped, and the rest are handed to CustomAdapterStandardWiseListing. Every
 * database call runs synchronously inside onCreateView.
 */
package nic.cgscert.cgmultimediatextbooks.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.Standard;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import nic.cgscert.cgmultimediatextbooks.library.customization.CustomAdapterStandardWiseListing;

import org.jetbrains.annotations.Nullable;

public class LibraryFragment extends Fragment {
    /**
     * Kept as a field and cleared before each rebuild, so recreating the view does not duplicate
     * rows.
     */
    private List<Standard> standardList = new ArrayList<>();
    ArrayAdapter<Standard> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_video_home, container, false);

        // The library tab is dimmed to 0.25 and made unclickable while every other tab is restored
        // to full opacity and made clickable. These static views must already be set by
        // HomeFragmentActivity.
        HomeFragmentActivity.top_header_bar.setVisibility(View.VISIBLE);
        HomeFragmentActivity.linear_layout_library.setAlpha(0.25f);
        HomeFragmentActivity.linear_layout_library.setClickable(false);
        HomeFragmentActivity.linear_layout_user_profile_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_settings_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_notification_activity.setClickable(true);
        HomeFragmentActivity.linear_layout_home_newest_take_test.setClickable(true);
        HomeFragmentActivity.linear_layout_admin.setClickable(true);
        HomeFragmentActivity.linear_layout_leaderBoard.setClickable(true);
        HomeFragmentActivity.linear_layout_home.setClickable(true);
        HomeFragmentActivity.linear_layout_english.setClickable(true);


        HomeFragmentActivity.linear_layout_user_profile_activity.setAlpha(1f);
        HomeFragmentActivity.linear_layout_settings_activity.setAlpha(1f);
        HomeFragmentActivity.linear_layout_notification_activity.setAlpha(1f);
        HomeFragmentActivity.linear_layout_home_newest_take_test.setAlpha(1f);
        HomeFragmentActivity.linear_layout_admin.setAlpha(1f);
        HomeFragmentActivity.linear_layout_leaderBoard.setAlpha(1f);
        HomeFragmentActivity.linear_layout_home.setAlpha(1f);
        HomeFragmentActivity.linear_layout_english.setAlpha(1f);


        AppDatabaseController appDatabaseController = AppDatabaseController.getAppDatabase(getContext());
        List<String> classId_subjectMappingList = appDatabaseController.mastersDao().getAllClassDetailsFromMappingTable();
        List<MsClass> dataSetClassDetails = appDatabaseController.mastersDao().getAllClassDetailss();

        // group the mapped classes by their standard number
        HashMap<Integer, ArrayList<MsClass>> standard_details = new HashMap<>();
        // Only classes whose ID appears in the mapping table are kept. Both branches start a new
        // list for an unseen standard and append for a known one. For example, two mapped classes
        // whose getClasss is "6" end up in one list under key 6. Integer.parseInt is not guarded
        // here, so getClasss must be numeric.
        for (MsClass value : dataSetClassDetails) {
            if (standard_details.size() > 0) {
                if (classId_subjectMappingList.contains(value.getClassId())) {
                    if (standard_details.keySet().contains(Integer.parseInt(value.getClasss()))) {
                        ArrayList<MsClass> temp = standard_details.get(Integer.parseInt(value.getClasss()));
                        temp.add(value);
                        standard_details.put(Integer.parseInt(value.getClasss()), temp);
                    } else {
                        ArrayList<MsClass> temp = new ArrayList<>();
                        temp.add(value);
                        standard_details.put(Integer.parseInt(value.getClasss()), temp);
                    }
                }
            } else {
                if (classId_subjectMappingList.contains(value.getClassId())) {
                    ArrayList<MsClass> temp = new ArrayList<>();
                    temp.add(value);
                    standard_details.put(Integer.parseInt(value.getClasss()), temp);
                }
            }
        }//for

        // The TreeMap orders keys ascending, so standard 6 is listed before standard 7 whatever
        // order the database returned.
        Map<Integer, ArrayList<MsClass>> treeMap = new TreeMap<Integer, ArrayList<MsClass>>(standard_details);

        Set<Integer> keySetForTreeMap = treeMap.keySet();

        standardList.clear();

        for (Integer keyNumber : keySetForTreeMap) {
            List<Subjects> subjectsList = new ArrayList<>();
            ArrayList<MsClass> valueDetails = treeMap.get(keyNumber);
            MsClass mappingClassTemp = null;

            // The user's medium is fetched again for each class. Because the assignment repeats
            // for every match, the last class in the group matching that medium is the one kept.
            for (MsClass value :
                    valueDetails) {
                // prefer the class in the user's medium
                if (Integer.parseInt(value.getMediumId()) == (appDatabaseController.userDao().getAllUserInitialMobileDetailsInDatabase().getMedium_id()))
                    mappingClassTemp = value;
                // Subjects from every class in the group are collected into one list, whatever the
                // class's medium.
                List<String> allSubjectIDs = appDatabaseController.subjectDao().getAllSubjectIDs(value.getClassId());
                if (allSubjectIDs.size() > 0) {
                    for (String subjectID : allSubjectIDs) {
                        // A failure on one subject, including one thrown while loading its icon,
                        // is printed and only that subject is skipped.
                        try {
                            String subject_name = appDatabaseController.subjectDao().getSubjectsName(subjectID, value.getMediumId());
                            String classSubjectMappingID = appDatabaseController.subjectDao().getSubjectsChapMappingID(subjectID, value.getClassId());
                            byte[] subjectIconByte = null;
                            //get Icon from storage and set into subject icon
                            String path = appDatabaseController.subjectDao().getSubjectIconPath(classSubjectMappingID);
                            subjectIconByte = loadImageFromStorage(path, classSubjectMappingID);
                            //subject name set into subject array list
                            subjectsList.add(new Subjects(subjectID, subject_name, subjectIconByte, classSubjectMappingID));

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }

            }//for
            // A standard with no subjects is left out. If no class matched the user's medium, the
            // first class of the group stands for it.
            if (subjectsList.size() > 0) {
                if (mappingClassTemp != null) {
                    standardList.add(new Standard(mappingClassTemp, subjectsList));
                } else {
                    Standard sTemp = new Standard(valueDetails.get(0), subjectsList);
                    standardList.add(sTemp);
                }
            }
        }//for

        ListView listView = view.findViewById(R.id.list_view_home);
        adapter = new CustomAdapterStandardWiseListing(getContext(), standardList);
        listView.setAdapter(adapter);
        return view;
    }

    /**
     * Builds the file name by formatting the subject_image_name string with the mapping ID under
     * the given folder. It decodes the file to a Bitmap, re-encodes it as PNG bytes and recycles
     * the bitmap. It returns null when the file is not found; other exceptions reach the
     * per-subject catch in onCreateView.
     */
    private byte[] loadImageFromStorage(String path, String classSubjectMappingID) {

        byte[] byteArray = null;
        try {
            File f = new File(path, String.format(getActivity().getString(R.string.subject_image_name), classSubjectMappingID));
            FileInputStream fis = new FileInputStream(f);
            Bitmap b;
            try {
                b = BitmapFactory.decodeStream(fis);
            } finally {
                // The stream is closed whether decoding succeeds or throws; a failure while
                // closing is ignored.
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byteArray = stream.toByteArray();
            b.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return byteArray;
    }
}
