/*
 * RecyclerView adapter for one standard's horizontal row of subject cards. Each card shows the
 * subject icon, decoded from its stored bytes, and the subject name. A click checks that the
 * subject has chapters for its mapped class. If it does, ChapterListActivity opens with the
 * subject ID, the subject name and the row's class ID; otherwise an error dialog appears. The item
 * count comes from the list given to the constructor, while binding reads the list stored at this
 * row's index in CustomAdapterStandardWiseListing's static map.
 */
package nic.cgscert.cgmultimediatextbooks.library.customization;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;
import nic.cgscert.cgmultimediatextbooks.learn.ChapterListActivity;

public class HLVAdapter extends RecyclerView.Adapter<HLVAdapter.ViewHolder> {

    /**
     * Holds the views of custom_list_chapters_layout so binding does not have to look them up
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgThumbnail;
        public TextView tvSpecies;
        public LinearLayout Linear_layout_click_subject;

        public ViewHolder(View itemView) {
            super(itemView);
            imgThumbnail = (ImageView) itemView.findViewById(R.id.iv_chapters_thumbnail);
            tvSpecies = (TextView) itemView.findViewById(R.id.tv_chapters_name);
            Linear_layout_click_subject = (LinearLayout) itemView.findViewById(R.id.Linear_layout_click_subject);
        }
    }

    /**
     * chapterList is static, so every instance reads whatever the latest constructor call or bind
     * stored. context belongs to each instance.
     */
    public static List<Subjects> chapterList;
    Context  context;
    AppDatabaseController appDatabaseController;
    MsClass classID = null;
    /**
     * Index of this row in the outer standards list, used in onBindViewHolder to pick this row's
     * subject list.
     */
    int position;
    List<Subjects> rowChapterList;

    public HLVAdapter(Context context, List<Subjects> chapterList,MsClass classID,int position) {
        this.context = context;
        this.chapterList = chapterList;
        this.rowChapterList = chapterList;
        this.classID = classID;
        this.position = position;
    }

    @Override
    public HLVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View classDataForSubject = inflater.inflate(R.layout.custom_list_chapters_layout, parent, false);
        // Return a new holder instance
        HLVAdapter.ViewHolder viewHolder = new HLVAdapter.ViewHolder(classDataForSubject);
        // Set here because creation always precedes binding, so the handle exists before any click
        // listener can use it.
        appDatabaseController = AppDatabaseController.getAppDatabase(context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HLVAdapter.ViewHolder holder, final int position1) {
        BitmapFactory.Options localBitmapOptions = new BitmapFactory.Options();
        localBitmapOptions.inScaled = true;
         // Takes the map's values in insertion order and picks the one at this row's index.
         // getView fills that map keyed by class ID as rows are drawn, so the map must already
         // hold at least position + 1 entries or indexing throws ArrayIndexOutOfBoundsException.
         // The static chapterList is overwritten on every bind.
         chapterList = (List<Subjects>) CustomAdapterStandardWiseListing.integerListHashMap.values().toArray()[position];
        Bitmap originalBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(chapterList.get(position1).getSubjectIcon()), null, localBitmapOptions);
        holder.imgThumbnail.setImageBitmap(originalBitmap);
        holder.tvSpecies.setText(chapterList.get(position1).getSubjectName());
        // Captured as a final local so the click listener uses the subject bound here, not
        // whatever chapterList holds when the click happens.
        final Subjects subject = chapterList.get(position1);
        holder.Linear_layout_click_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Check Subject is Configured to Class Or Not
                String classSubjectMappingIdClassId = appDatabaseController.subjectDao().getClassSubjectMappinddataForID(subject.getSubChapMappingID()).getClassId();
                if (appDatabaseController.chapterDao().getAllClassSubjectMappingWise(subject.getSubjectID(),classSubjectMappingIdClassId).size() > 0){
                    //Send Subject Details to ChapterListActivity
                    Intent intent = new Intent(context, ChapterListActivity.class);
                    intent.putExtra("subject_id", subject.getSubjectID());
                    intent.putExtra("subject_name", subject.getSubjectName());
                    intent.putExtra("class_id",classID.getClassId());
                    context.startActivity(intent);
                }else {
                    // The trailing 1 is passed through to Utilities.newVisibleErrorDialog
                    // unchanged.
                    Utilities.newVisibleErrorDialog(context, context.getResources().getString(R.string.information), context.getResources().getString(R.string.list_empty), 1);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the list this row's adapter was constructed with.
        return rowChapterList.size();
    }
}
