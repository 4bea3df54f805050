package nic.cgscert.cgmultimediatextbooks.library.customization;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.Standard;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;

/*
input Standard list and its subject list
output
Standard (one row each)
            subjects (list_view_chapters, horizontal)
 */
public class CustomAdapterStandardWiseListing extends ArrayAdapter<Standard> {

    private Context context = null;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    AppDatabaseController appDatabaseController;
    /**
     * Both collections are static and are replaced whenever an adapter is built. HLVAdapter reads
     * integerListHashMap by row position, so the map's insertion order must match the row order.
     */
    public static List<List<Subjects>> SUBJECTS_LIST;
    public static LinkedHashMap<Integer,List<Subjects>> integerListHashMap;

    public CustomAdapterStandardWiseListing(Context context, List<Standard> dataset) {
        super(context, R.layout.custom_list_layout, dataset);
        SUBJECTS_LIST = new ArrayList<>();
        integerListHashMap = new LinkedHashMap<>();
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row and never reuses convertView.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_list_layout, parent, false);
        TextView tv_species = (TextView) convertView.findViewById(R.id.tv_subjects_name);
        ImageView thumbNail = (ImageView) convertView.findViewById(R.id.iv_subjects_thumbnail);
        //create a recycler view to show its subjects
        RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.list_view_chapters);
        //set linear layout height
        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.linearlayouttemp);
        appDatabaseController = AppDatabaseController.getAppDatabase(getContext());
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // The minimum row height is a quarter of the display height. For example, a 1920 px
        // display gives 480.
        int displayHeight = (int) (display.getHeight() * 0.25);
        linearLayout.setMinimumHeight(displayHeight);
        //get Standard Object Which contains class and its subjects
        Standard standard = getItem(position);
        //class Name applied
        tv_species.setText(standard.getStandard().getClassName());
        //Store Into SUBJECTS_LIST
        SUBJECTS_LIST.add(standard.getStandard_Subjects());
        // The class ID must parse as an int. Putting the same ID again replaces its list but keeps
        // its first position in iteration order.
        integerListHashMap.put(Integer.parseInt(standard.getStandard().getClassId()),standard.getStandard_Subjects());
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        //set data into adapter
        mAdapter = new HLVAdapter(getContext(), standard.getStandard_Subjects(), standard.getStandard(),position);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        return convertView;
    }
}
