/*
 * Builds one row per chapter, in the order of the list passed in. For each row it looks up the
 * chapter's topics in the app database, colours the row marker green or red by whether any topics
 * exist, and labels the row with a chapter number counted from one. Tapping either the row
 * container or its title opens DownloadVideoActivity with the chapter's name and id when the
 * chapter has topics. When it has none, the tap shows an information dialog instead. Topic lookups
 * run synchronously each time a row is bound.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsChapter;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.learn.DownloadVideoActivity;

public class CustomAdapterChaptersListing extends ArrayAdapter<MsChapter> {

    /**
     * Kept so the click handlers can build intents and start activities after getView has
     * returned.
     */
    Context context = null;
    /**
     * Reassigned on every bind to the database instance for the stored context.
     */
    AppDatabaseController appDatabaseController;

    public CustomAdapterChaptersListing(Context context, List<MsChapter> chapterlist) {
        super(context, R.layout.custom_chapter_listing, chapterlist);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so no state from a
        // recycled row carries over to another position.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.new_design_custom_chapter_listing, parent, false);
        appDatabaseController = AppDatabaseController.getAppDatabase(context);

        LinearLayout linearLayout = view.findViewById(R.id.new_design_chapterclickLinearLayout);
        ImageView linear_layout = view.findViewById(R.id.new_design_linear_layout);
        TextView tv_track_name = view.findViewById(R.id.new_design_tv_track_name);

        final MsChapter chapter = getItem(position);

        // The size of this list decides both the marker colour and the dimming below; an empty
        // list gives the dimmed, red case.
        List<MsTopic> allTopics = appDatabaseController.subjectDao().getAllTopics(chapter.getChapter_ID());

        // Chapters without topics are shown dimmed with a red marker
        if (allTopics.size() > 0) {
            linear_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_chapter_background_green));
        } else {
            linearLayout.setAlpha(0.5f);
            linear_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_chapter_background_red));
        }

        // Position is zero-based, so position 2 shows as "<chapter label> 3: <chapter name>".
        tv_track_name.setText(getContext().getString(R.string.chapter) + " " + (position + 1) + ": " + chapter.getChapter_Name());



        // Captured by both click handlers. Its size when the row is bound decides whether a later
        // tap navigates or shows the empty-list dialog.
        final List msTopicList = AppDatabaseController.getAppDatabase(getContext()).subjectDao().getAllTopics(chapter.getChapter_ID());

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msTopicList.size() > 0) {
                    // The chapter's name and id travel as the "chapter_name" and "chapter_id"
                    // extras, and the activity is started from the stored context.
                    Intent i = new Intent(context, DownloadVideoActivity.class);
                    i.putExtra("chapter_name", chapter.getChapter_Name());
                    i.putExtra("chapter_id", chapter.getChapter_ID());
                    context.startActivity(i);
                } else {

                    // The chapter has no topics, so it shows an information dialog with the
                    // empty-list message and stays on this screen.
                    Utilities.newVisibleErrorDialog(getContext(), getContext().getResources().getString(R.string.information), getContext().getResources().getString(R.string.list_empty), 1);
                }
            }
        });

        // The title has its own listener with the same behaviour, so a tap on either part of the
        // row acts the same way.
        tv_track_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msTopicList.size() > 0) {
                    Intent i = new Intent(context, DownloadVideoActivity.class);
                    i.putExtra("chapter_name", chapter.getChapter_Name());
                    i.putExtra("chapter_id", chapter.getChapter_ID());
                    context.startActivity(i);
                } else {

                    Utilities.newVisibleErrorDialog(getContext(), getContext().getResources().getString(R.string.information), getContext().getResources().getString(R.string.list_empty), 1);
                }
            }
        });
        return view;
    }
}
