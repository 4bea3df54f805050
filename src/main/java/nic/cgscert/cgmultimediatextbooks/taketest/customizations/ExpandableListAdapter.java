/*
 * Lists the chapters of one subject, across every class that shares the active profile's class
 * value, as expandable groups whose children are that chapter's topics, each with a checkbox for
 * picking topics for a test. The constructor queries the database once and keeps only chapters and
 * topics that have questions. It builds parallel lists indexed the same way: testgroupData for
 * chapter names, mGroupList for topics, and two check-state lists. Group and child checkbox
 * listeners update those states and the static CHECKEDLIST of chosen topics. A listener must be
 * set through setmListener before any group header is tapped.
 */
package nic.cgscert.cgmultimediatextbooks.taketest.customizations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsChapter;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.extras.TotalListener;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Holds one topic list per shown chapter, at the same index as that chapter in testgroupData.
     */
    private ArrayList<ArrayList<MsTopic>> mGroupList = new ArrayList<>();
    /**
     * Holds the check state of each topic, indexed [group][child] in the same way as mGroupList.
     */
    private ArrayList<ArrayList<Boolean>> selectedChildCheckBoxStates = new ArrayList<>();
    private ArrayList<Boolean> selectedParentCheckBoxesState = new ArrayList<>();
    private MsTopic selectedChildCheckBoxId;
    private List<MsChapter> testgroupData = null;
    private List<MsChapter> temptestgroupData = null;
    private List<MsTopic> testChildData = null;
    private List<MsTopic> testChildDataTemp = null;
    AppDatabaseController appDatabaseController;
    private List<TopicsInChapterModel> topicsInChapterModels = null;

    private TotalListener mListener;
    /**
     * These lists are static and each new adapter resets them, so they hold the picks of the most
     * recently built adapter. A topic joins CHECKEDLIST when its box is checked and leaves it when
     * the box is unchecked.
     */
    public static List<MsTopic> CHECKEDLIST, UNCHECKEDLIST;
    public static int TOTAL_QUESTIONS_COUNT;

    public ExpandableListAdapter(Context context, Subjects subject) {

        this.mContext = context;
        topicsInChapterModels = new ArrayList<>();

        appDatabaseController = AppDatabaseController.getAppDatabase(mContext);

        // Chapters are gathered for every class whose getClasss value matches the active profile's
        // class, not only for the profile's own class id.
        String classId = Global.IS_ACTIVE_PROFILE.getClassId();
        MsClass classDetails = appDatabaseController.mastersDao().getSingleClassDetails(classId);
        List<MsClass> classesList = appDatabaseController.mastersDao().getSingleClassDetailsList(classDetails.getClasss());

        testgroupData = new ArrayList<>();
        for (MsClass classDt : classesList)
        {
            temptestgroupData = appDatabaseController.chapterDao().getAllChapters(subject.getSubjectID(), classDt.getClassId());

            if(temptestgroupData.size() > 0)
                for (MsChapter chapterDt : temptestgroupData)
                {
                    // A chapter is kept only when this question query returns a count above zero.
                    int questionCount = appDatabaseController.questionDao().getChapterQuestionPresentOrNot(chapterDt.getChapter_ID());
                    if (questionCount > 0)
                    {
                        testgroupData.add(chapterDt);
                    }
                }
        }

        //Initialize selected checkbox list
        CHECKEDLIST = new ArrayList<>();
        UNCHECKEDLIST = new ArrayList<>();

        try{
            //Fill data to the list which used to display in expandable list
            for (int i = 0; i < testgroupData.size(); i++) {

                testChildDataTemp = appDatabaseController.subjectDao().getAllTopics(testgroupData.get(i).getChapter_ID());
                testChildData = new ArrayList<>();
                for (MsTopic topicDt : testChildDataTemp)
                {
                    // A topic is kept only when the test question query, called with 4 as its
                    // second argument, returns a positive count.
                    int questionCount = appDatabaseController.questionDao().getTopicTestQuestionsPresentOrNot(topicDt.getTopicId(), 4);
                    if (questionCount > 0)
                    {
                        testChildData.add(topicDt);
                    }
                }
                if (testChildData.size() > 0)
                {
                    // The cast holds because testChildData was created as an ArrayList just above.
                    mGroupList.add((ArrayList<MsTopic>) testChildData);
                    topicsInChapterModels.add(new TopicsInChapterModel(testgroupData.get(i).getChapter_ID(), testChildData));
                }
                else
                {
                    // A chapter left with no testable topics is removed, and i steps back so the
                    // chapter that shifts into index i is not skipped. For example, with chapters
                    // A, B and C where B has none, removing B at i = 1 moves C to index 1, and the
                    // loop checks index 1 again.
                    testgroupData.remove(i);
                    i--;
                }
            }

            // This runs only after all groups are built, giving each group one false parent state
            // and one false state per topic. If an exception is thrown earlier, it is printed, the
            // adapter keeps whatever groups were already added, and the view methods fill in the
            // check states as rows are bound.
            initCheckStates(false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setmListener(TotalListener listener) { this.mListener = listener; }
    public void setmGroupList(ArrayList<ArrayList<MsTopic>> mGroupList) {
        this.mGroupList = mGroupList;
    }

    /**
     * It appends states rather than replacing them, so both state lists are expected to start
     * empty.
     */
    private void initCheckStates(boolean check){
        for (int i = 0; i < mGroupList.size(); i++){
            selectedParentCheckBoxesState.add(i, check);
            ArrayList<Boolean> selectedChilds = new ArrayList<>();
            for (int j = 0; j < mGroupList.get(i).size(); j++){
                selectedChilds.add(check);
            }
            selectedChildCheckBoxStates.add(i, selectedChilds);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroupList.get(groupPosition).get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mGroupList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled group row keeps its ViewHolder in the tag, so the views are looked up only
        // when the row is first inflated.
        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_chapter_group, null);
            holder = new ViewHolder();
            holder.groupTextView = (TextView) convertView.findViewById(R.id.lblListHeader);
            holder.groupCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox_group);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Tapping the chapter name asks the listener to expand or collapse, passing the expanded
        // state from bind time. It then points testChildData at this chapter's topics by matching
        // the chapter id.
        holder.groupTextView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.expandGroupEvent(groupPosition, isExpanded);
                for (TopicsInChapterModel topics : topicsInChapterModels)
                {
                    if (topics.ChapterID.equals(testgroupData.get(groupPosition).getChapter_ID()))
                        testChildData = topics.getTopics();
                }
            }
        });

        holder.groupTextView.setText(testgroupData.get(groupPosition).getChapter_Name());
        // When no state exists yet for this group, a false one is inserted. Inserting at
        // groupPosition requires the list size to equal groupPosition.
        if (selectedParentCheckBoxesState.size() <= groupPosition){
            selectedParentCheckBoxesState.add(groupPosition, false);
        } else {
            holder.groupCheckBox.setChecked(selectedParentCheckBoxesState.get(groupPosition));
        }
        holder.groupCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A collapsed group is first asked to expand before its children change state.
                if (!isExpanded)
                    mListener.expandGroupEvent(groupPosition, isExpanded);
                for (TopicsInChapterModel topics : topicsInChapterModels)
                {
                    if (topics.ChapterID.equals(testgroupData.get(groupPosition).getChapter_ID()))
                        testChildData = topics.getTopics();
                }

                // The parent state is flipped by removing it and reinserting it at the same index.
                // Because remove takes an int here, it removes by position, not by value.
                boolean isOldCheckState = selectedParentCheckBoxesState.get(groupPosition);
                selectedParentCheckBoxesState.remove(groupPosition);
                selectedParentCheckBoxesState.add(groupPosition, !isOldCheckState);
                // Every child takes the new parent state. For example, an unchecked group of three
                // topics becomes checked with child states [true, true, true], and all three
                // topics go into CHECKEDLIST, with contains skipping any that are already there.
                // Unchecking the group removes each of them.
                for (int j = 0; j < mGroupList.get(groupPosition).size(); j++){
                    selectedChildCheckBoxStates.get(groupPosition).remove(j);
                    selectedChildCheckBoxStates.get(groupPosition).add(j, !isOldCheckState);

                    selectedChildCheckBoxId = mGroupList.get(groupPosition).get(j);
                    if(!isOldCheckState)
                    {
                        if (!CHECKEDLIST.contains(selectedChildCheckBoxId))
                            CHECKEDLIST.add(selectedChildCheckBoxId);
                    }
                    else if (CHECKEDLIST.size() > 0 && isOldCheckState)
                    {
                        CHECKEDLIST.remove(selectedChildCheckBoxId);
                    }
                }
                // Redraws the list so visible child checkboxes show their new states.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_topic_item, null);
            holder = new ViewHolder();
            holder.childTextView = (TextView) convertView.findViewById(R.id.lblListItem);
            holder.childCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Children are bound only while this group's topic list has items.
        if (mGroupList.get(groupPosition).size() > 0)
        {
            holder.childTextView.setText(mGroupList.get(groupPosition).get(childPosition).getTopicName());
            // When no state list exists for this group yet, one is built with a false value per
            // topic and stored. This bind does not set the checkbox itself.
            if (selectedChildCheckBoxStates.size() <= groupPosition) {
                ArrayList<Boolean> selectedChilds = new ArrayList<>();
                for (int j = 0; j < mGroupList.get(groupPosition).size(); j++){
                    if (selectedChilds.size() > childPosition)
                    {
                        selectedChilds.add(childPosition, false);
                    }
                    else
                        selectedChilds.add(false);
                }

                if (selectedChildCheckBoxStates.size() > groupPosition) {
                    selectedChildCheckBoxStates.add(groupPosition, selectedChilds);
                }
                else
                    selectedChildCheckBoxStates.add(selectedChilds);
            } else {
                // The checked-change listener is detached before setChecked, so restoring a
                // recycled row's box does not fire the previous row's listener and change
                // CHECKEDLIST.
                holder.childCheckBox.setOnCheckedChangeListener(null);
                holder.childCheckBox.setChecked(selectedChildCheckBoxStates.get(groupPosition).get(childPosition));
            }

            // CompoundButton toggles and calls onCheckedChanged before the click listener runs. On
            // a tap, the change listener below therefore still reads the old stored state, and
            // this listener then stores the flipped value.
            holder.childCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean isCheckedState = selectedChildCheckBoxStates.get(groupPosition).get(childPosition);
                    selectedChildCheckBoxStates.get(groupPosition).remove(childPosition);
                    selectedChildCheckBoxStates.get(groupPosition).add(childPosition, !isCheckedState);

                }
            });

            holder.childCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Compares the stored state with the new one. Stored false and now checked
                    // adds the topic; stored true and now unchecked removes it; stored false and
                    // unchecked also removes it; stored true and still checked does nothing.
                    boolean isOldState = selectedChildCheckBoxStates.get(groupPosition).get(childPosition);

                    if(isOldState){
                        if(!isChecked)
                        {

                            CHECKEDLIST.remove(mGroupList.get(groupPosition).get(childPosition));

                            notifyDataSetChanged();
                        }
                    }
                    else
                    {
                        if(isChecked)
                        {
                            CHECKEDLIST.add(mGroupList.get(groupPosition).get(childPosition));
                            notifyDataSetChanged();
                        }
                        else
                        {
                            CHECKEDLIST.remove(mGroupList.get(groupPosition).get(childPosition));
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the views of one row. Group rows fill only the group fields, and topic rows fill only
     * the child fields.
     */
    class ViewHolder{

        TextView groupTextView;
        TextView childTextView;
        CheckBox groupCheckBox;
        CheckBox childCheckBox;
    }

}
