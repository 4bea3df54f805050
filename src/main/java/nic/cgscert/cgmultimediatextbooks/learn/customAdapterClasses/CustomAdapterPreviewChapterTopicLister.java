/*
 * Shows each preview entry as a card as wide as the display and half its height. The entry's
 * subject string is the heading, and its topics' names appear below in a nested plain text list.
 * Each bind inflates a new row and creates a new inner ArrayAdapter of strings.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;

public class CustomAdapterPreviewChapterTopicLister extends ArrayAdapter<CustomPreviewModel> {
    public CustomAdapterPreviewChapterTopicLister(Context context, List<CustomPreviewModel> listItems) {
        super(context, R.layout.custom_list_layout, listItems);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_review_chapter_topic_list, parent, false);
        AppDatabaseController.getAppDatabase(getContext());

        TextView tv_custom_review_chapter_name=view.findViewById(R.id.tv_custom_review_chapter_name);
        ListView list_view_custom_review_topics_list = view.findViewById(R.id.list_view_custom_review_topics_list);
        LinearLayout ll_custom_row = view.findViewById(R.id.ll_custom_row);

        // The context is cast to Activity, so this adapter must be built with an Activity context
        // or this line throws ClassCastException.
        int width = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        // Half of the screen's pixel height, truncated toward zero; for example, 1920 px gives 960
        // px.
        int height = (int) (((Activity) getContext()).getResources().getDisplayMetrics().heightPixels * (0.5));
        ll_custom_row.setLayoutParams(new LinearLayout.LayoutParams(width, height));

        final CustomPreviewModel previewModel = getItem(position);
        tv_custom_review_chapter_name.setText(previewModel.getSubject());
        List<String> topicNames=new ArrayList<>();
        // Names are copied in the model's list order; an empty topic list gives an empty inner
        // list.
        for(MsTopic msTopic:previewModel.getTopicsList()){
            topicNames.add(msTopic.getTopicName());
        }
        list_view_custom_review_topics_list.setAdapter(new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1,topicNames));
        return view;
    }

}
