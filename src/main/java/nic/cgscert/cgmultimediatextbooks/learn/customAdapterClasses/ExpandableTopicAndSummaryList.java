/*
 * Backs an expandable list in which each group is a header string and each child is a
 * ModelForExpandable topic or summary video row, found by looking up the header in the child map.
 * Each child row is rebuilt from the database and the "Topic" folder on disk every time it is
 * bound. Whether the row's .mp4 file exists decides if it shows a download button or play and
 * delete buttons. Download opens a dialog and runs DownloadAndSave with the hosting
 * DownloadVideoActivity. Play fills FullscreenVideoActivity_New's static list with the chapter's
 * videos and starts that activity, and delete removes the file and resets its status in the video
 * table. Header taps are forwarded to the TotalListener given through setmListener, so it must be
 * set before a group header is tapped.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsSummary;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.extras.TotalListener;
import nic.cgscert.cgmultimediatextbooks.learn.ChapterListActivity;
import nic.cgscert.cgmultimediatextbooks.learn.DownloadVideoActivity;
import nic.cgscert.cgmultimediatextbooks.learn.FullscreenVideoActivity_New;

/**
 * Every header in _listDataHeader needs a key in _listDataChild, because getChild and
 * getChildrenCount take the list from the map by header and use it without a null check.
 */
public class ExpandableTopicAndSummaryList extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<ModelForExpandable>> _listDataChild;
    private AppDatabaseController appDatabaseController;
    private TotalListener mListener;
    /**
     * Topics of DownloadVideoActivity.chapter_id, reloaded on every child bind and used only to
     * decide whether the activity's download heading is shown.
     */
    private List<MsTopic> msTopicList;
    /**
     * Video record for the row most recently bound or clicked; every bind overwrites it, so the
     * download and delete handlers query it again before using it.
     */
    private MsVideo msVideo = null;

    /**
     * Only references are stored, so later changes the caller makes to the header list or the
     * child map show up in the adapter once the list refreshes; the listener is not set here.
     */
    public ExpandableTopicAndSummaryList(Context context, List<String> listDataHeader,
                                         HashMap<String, List<ModelForExpandable>> listChildData, AppDatabaseController appDatabaseController) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.appDatabaseController = appDatabaseController;
    }

    public void setmListener(TotalListener totalListener) {
        this.mListener = totalListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The group position selects a header, and that header is the map key; for example, group
        // 1 with header "Chapter 2" returns the child at childPosititon in the list stored under
        // "Chapter 2".
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child's id only tells its place within its group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Views are recycled, so the text, button visibility and all click listeners below are set
        // again on every bind so that a reused view acts on the current row.
        final ModelForExpandable childItem = (ModelForExpandable) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.topic_item_expandable, parent, false);
        }

        final TextView listItemTextView = (TextView) convertView
                .findViewById(R.id.lblListItems);
        final ImageButton BTdownload = convertView.findViewById(R.id.button_download);
        final ImageButton BTdelete = convertView.findViewById(R.id.button_delete);
        final ImageButton BTPlay = convertView.findViewById(R.id.button_play);
        final ImageButton updateRequirebutton = convertView.findViewById(R.id.button_refresh);

        listItemTextView.setText(childItem.getTopic_sum_name());

        // Counts the chapter's topics whose "<topicId>.mp4" appears in the Topic folder listing,
        // and hides the shared download heading when every topic is present; for example, 5 topics
        // with 5 files hide it and 4 files show it. An empty topic list gives 0 == 0, which also
        // hides it.
        msTopicList = appDatabaseController.subjectDao().getAllTopics(DownloadVideoActivity.chapter_id);
        Global.FILES_LIST = Global.getFilesInDirectory("Topic", _context);

        int i = 0;
        for (MsTopic msTopics : msTopicList) {
            if (Global.FILES_LIST != null && Global.FILES_LIST.size() > 0 && Global.FILES_LIST.contains(msTopics.getTopicId() + ".mp4")) {
                i++;
            }
        }

        if (i == msTopicList.size()) {
            DownloadVideoActivity.topic_heading_download.setVisibility(View.GONE);
        } else {
            DownloadVideoActivity.topic_heading_download.setVisibility(View.VISIBLE);
        }

        // Type is passed along with the id because the play handler treats type 0 as a topic and
        // type 1 as a summary. A row counts as downloaded only if a video record exists and
        // <videoPath>/<id>.mp4 is on disk; the refresh button stays hidden in both cases.
        msVideo = appDatabaseController.videoDao().getAllDetailsOfVideoForId(childItem.topic_sum_id, childItem.getType());

        if (msVideo != null && new File(msVideo.getVideoPath() + "/" + childItem.topic_sum_id + ".mp4").exists()) {

            BTdownload.setVisibility(View.GONE);
            BTPlay.setVisibility(View.VISIBLE);
            BTdelete.setVisibility(View.VISIBLE);
            updateRequirebutton.setVisibility(View.GONE);
        } else {
            BTdownload.setVisibility(View.VISIBLE);
            BTPlay.setVisibility(View.GONE);
            BTdelete.setVisibility(View.GONE);
            updateRequirebutton.setVisibility(View.GONE);
        }

        //onclick of download button
        BTdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is fetched again here because msVideo holds whichever row was bound
                // last, not necessarily this one.
                msVideo = null;
                msVideo = appDatabaseController.videoDao().getAllDetailsOfVideoForId(childItem.topic_sum_id, childItem.getType());

                // If the record exists and the file is already on disk, an error dialog is shown
                // instead of downloading; its OK button starts ChapterListActivity with the
                // subject and class values taken from that activity's static fields.
                if ((appDatabaseController.videoDao().checkVideoIdExistsInMsVideo(childItem.topic_sum_id, childItem.getType())) && new File(msVideo.getVideoPath() + "/" + childItem.topic_sum_id + ".mp4").exists()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(_context).create();
                    alertDialog.setTitle(_context.getString(R.string.error));
                    alertDialog.setMessage(_context.getString(R.string.error_message));
                    alertDialog.setIcon(R.drawable.vd_alert_red_icon);
                    alertDialog.setCancelable(false);
                    alertDialog.setButton(_context.getString(R.string.message_OK), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            _context.startActivity(new Intent(_context, ChapterListActivity.class)
                                    .putExtra("subject_name", ChapterListActivity.subject_name)
                                    .putExtra("subject_id", ChapterListActivity.subject_id)
                                    .putExtra("class_id", ChapterListActivity.class_id)
                            );

                        }
                    });
                    alertDialog.show();
                } else if (childItem.getVideo_id() == 0) {

                    // A row with video_id 0 gets a download dialog that checks free space before
                    // starting. The dialog is sized to 90% of the screen width and 50% of its
                    // height, so a 1080x1920 screen gives 972x960.
                    final Dialog alert_dialog = new Dialog(_context, R.style.yourStyle);
                    alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    alert_dialog.setContentView(R.layout.custom_download_dialog);

                    int width = (int) (_context.getResources().getDisplayMetrics().widthPixels * 0.90);
                    int height = (int) (_context.getResources().getDisplayMetrics().heightPixels * 0.50);

                    alert_dialog.getWindow().setLayout(width, height);

                    TextView downloadVideoName = (TextView) alert_dialog.findViewById(R.id.downloading_video_name);
                    TextView downloadVideoSize = (TextView) alert_dialog.findViewById(R.id.downloading_video_size);
                    Button downloadVideo = (Button) alert_dialog.findViewById(R.id.download_button);
                    Button cancelVideo = (Button) alert_dialog.findViewById(R.id.cancel_button);

                    downloadVideoName.setText(_context.getString(R.string.download_title) + ": " + childItem.getTopic_sum_name());
                    downloadVideoSize.setText(_context.getString(R.string.total_size_title) + " " + childItem.getTopic_summ_size());

                    // The free-space result is computed once, when the dialog opens, not when
                    // Download is pressed; when it is false, pressing Download shows an error
                    // dialog instead of starting the download.
                    final boolean freefileSizeInMB = Global.convert_byte_to_MB("Topic", _context);

                    downloadVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (freefileSizeInMB) {
                                // Type 1 is saved as a summary; type 0 and any other value are
                                // saved as a topic. The context is cast to DownloadVideoActivity,
                                // so this adapter must be hosted by that activity.
                                switch (childItem.getType()) {
                                    case 0:
                                        new DownloadAndSave((DownloadVideoActivity) _context, childItem, 0).execute();
                                        break;
                                    case 1:
                                        new DownloadAndSave((DownloadVideoActivity) _context, childItem, 1).execute();
                                        break;
                                    default:
                                        new DownloadAndSave((DownloadVideoActivity) _context, childItem, 0).execute();
                                        break;
                                }
                            } else {
                                Utilities.newVisibleErrorDialog(_context, _context.getResources().getString(R.string.information), "You don't have much space to download this video file. Please clear some unused space.", 0);
                            }
                            alert_dialog.dismiss();
                        }
                    });

                    cancelVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alert_dialog.dismiss();
                        }
                    });

                    alert_dialog.show();


                } else {
                    // With a nonzero video_id the same dialog is shown without the free-space
                    // check, and only when the file is missing; if the file already exists, the
                    // tap does nothing.
                    if (!(new File(msVideo.getVideoPath() + "/" + childItem.topic_sum_id + ".mp4").exists())) {

                        final Dialog alert_dialog = new Dialog(_context, R.style.yourStyle);
                        alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alert_dialog.setContentView(R.layout.custom_download_dialog);

                        int width = (int) (_context.getResources().getDisplayMetrics().widthPixels * 0.90);
                        int height = (int) (_context.getResources().getDisplayMetrics().heightPixels * 0.50);

                        alert_dialog.getWindow().setLayout(width, height);

                        TextView downloadVideoName = (TextView) alert_dialog.findViewById(R.id.downloading_video_name);
                        TextView downloadVideoSize = (TextView) alert_dialog.findViewById(R.id.downloading_video_size);
                        Button downloadVideo = (Button) alert_dialog.findViewById(R.id.download_button);
                        Button cancelVideo = (Button) alert_dialog.findViewById(R.id.cancel_button);

                        downloadVideoName.setText(_context.getString(R.string.download_title) + ": " + childItem.getTopic_sum_name());
                        downloadVideoSize.setText(_context.getString(R.string.total_size_title) + " " + childItem.getTopic_summ_size());

                        downloadVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (childItem.getType()) {
                                    case 0:
                                        new DownloadAndSave((DownloadVideoActivity) _context, childItem, 0).execute();
                                        break;
                                    case 1:
                                        new DownloadAndSave((DownloadVideoActivity) _context, childItem, 1).execute();
                                        break;
                                    default:
                                        new DownloadAndSave((DownloadVideoActivity) _context, childItem, 0).execute();
                                        break;
                                }
                                alert_dialog.dismiss();
                            }
                        });

                        cancelVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alert_dialog.dismiss();
                            }
                        });
                        alert_dialog.show();
                    }
                }
            }
        });

        //onclick of play button
        BTPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh list is created on each tap, so the player sees only the chapter chosen
                // here.
                FullscreenVideoActivity_New.videoAllDataListTemp = new ArrayList<MsVideo>();

                switch (childItem.getType()) {
                    case 0:
                        Global.FILES_LIST = Global.getFilesInDirectory("Topic", _context);
                        // Finds this row's topic, then every topic in the same chapter, and adds
                        // the video record of each one whose videoId is above 0, in the order the
                        // DAO returns them.
                        MsTopic msTopic = appDatabaseController.videoDao().topicVideoIdExistsInMsVideo(childItem.getTopic_sum_id());

                        List<MsTopic> msTopicList = appDatabaseController.videoDao().getChapterTopics(msTopic.getChapterId());

                        for (MsTopic msTopicnew : msTopicList) {
                            if (msTopicnew.getVideoId() > 0)
                                FullscreenVideoActivity_New.videoAllDataListTemp.add(appDatabaseController.videoDao().getAllDetailsOfVideoForId(msTopicnew.getTopicId(), 0));
                        }
                        break;
                    case 1:
                        // DownloadAndSave saves summaries into the "Topic" folder too.
                        Global.FILES_LIST = Global.getFilesInDirectory("Topic", _context);
                        MsSummary msSummary = appDatabaseController.videoDao().summaryVideoIdExistsInMsVideo(childItem.getTopic_sum_id());

                        List<MsSummary> msSummaryList = appDatabaseController.videoDao().getChapterSummary(msSummary.getChapterId());

                        for (MsSummary msSummarynew : msSummaryList) {
                            if (msSummarynew.getVideoId() > 0)
                                FullscreenVideoActivity_New.videoAllDataListTemp.add(appDatabaseController.videoDao().getAllDetailsOfVideoForId(msSummarynew.getSummaryId(), 1));
                        }

                        break;
                    default:
                        // Any type other than 0 or 1 is played as a topic, the same as case 0.
                        Global.FILES_LIST = Global.getFilesInDirectory("Topic", _context);
                        MsTopic msTopicdefault = appDatabaseController.videoDao().topicVideoIdExistsInMsVideo(childItem.getTopic_sum_id());

                        List<MsTopic> msTopicListdefault = appDatabaseController.videoDao().getChapterTopics(msTopicdefault.getChapterId());

                        for (MsTopic msTopicnewdefault : msTopicListdefault) {
                            if (msTopicnewdefault.getVideoId() > 0)
                                FullscreenVideoActivity_New.videoAllDataListTemp.add(appDatabaseController.videoDao().getAllDetailsOfVideoForId(msTopicnewdefault.getTopicId(), 0));
                        }
                        break;
                }


                // The player starts only if the Topic folder has files and at least one video
                // record was collected. It receives the row's id and type, and the current
                // activity is finished so that the player replaces it; otherwise a toast asks the
                // user to download first.
                if (Global.FILES_LIST.size() > 0 && FullscreenVideoActivity_New.videoAllDataListTemp != null && FullscreenVideoActivity_New.videoAllDataListTemp.size() > 0) {
                    Intent I = new Intent(_context, FullscreenVideoActivity_New.class);
                    I.putExtra("id", childItem.getTopic_sum_id());
                    I.putExtra("video_type", childItem.getType());
                    _context.startActivity(I);
                    ((Activity) _context).finish();
                } else {
                    Toast.makeText(_context,
                            _context.getString(R.string.file_download_message),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        //onclick of delete button
        BTdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs a confirmation; the dialog can be cancelled, and the No button
                // does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(_context);
                builder.setTitle(_context.getString(R.string.delete_title));
                builder.setMessage(_context.getString(R.string.delete_message));
                builder.setIcon(R.drawable.vd_alert_red_icon);
                builder.setCancelable(true);

                // Yes button clicked
                builder.setPositiveButton(_context.getString(R.string.exit_message_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        msVideo = null;
                        msVideo = appDatabaseController.videoDao().getAllDetailsOfVideoForId(childItem.getTopic_sum_id(), childItem.getType());
                        // The file name comes from the file_name_format string resource filled
                        // with the row id and the video_file_format resource, inside the record's
                        // video path.
                        final File file = new File(msVideo.getVideoPath(), String.format(_context.getString(R.string.file_name_format), childItem.topic_sum_id, _context.getResources().getString(R.string.video_file_format)));
                        if (file.delete()) {
                            Toast.makeText(_context,
                                    _context.getString(R.string.delete_success_message),
                                    Toast.LENGTH_SHORT).show();


                            // After a successful delete, the list views are invalidated so that
                            // rows rebind and show the download button again. The record's status
                            // is then set to 0 for this video id.
                            DownloadVideoActivity.listViewTopics.invalidateViews();
                            DownloadVideoActivity.listViewTopics.deferNotifyDataSetChanged();

                            String flag = String.valueOf(appDatabaseController.videoDao().updateVideoStatusInMsVideo(0, msVideo.getVideoId()));
                        } else {
                            // If the file cannot be deleted, the database status is left
                            // unchanged.
                            Toast.makeText(_context,
                                    _context.getString(R.string.delete_issue_message),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });

                // No button clicked
                builder.setNegativeButton(_context.getString(R.string.exit_message_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                    }
                });
                builder.show();


            }
        });

        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns the size of the child list stored under this group's header, so a header with an
        // empty list shows no children.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        // Group views carry only the header text; the checkbox area in the shared layout is
        // hidden.
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_chapter_group, parent, false);
        }

        final TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);


        LinearLayout linearLayoutcheckbox = (LinearLayout) convertView
                .findViewById(R.id.checkBox_group_linear_layout);
        linearLayoutcheckbox.setVisibility(View.GONE);

        // Both the header text and the surrounding row pass the position and the expanded state
        // from bind time to the listener, which decides whether to expand or collapse.
        lblListHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.expandGroupEvent(groupPosition, isExpanded);
            }
        });

        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.linear_layout_click);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.expandGroupEvent(groupPosition, isExpanded);
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
