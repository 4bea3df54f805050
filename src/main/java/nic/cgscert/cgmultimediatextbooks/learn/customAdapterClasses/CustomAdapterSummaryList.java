/*
 * Lists summary videos, one row per MsSummary. Each row's buttons depend on whether the database
 * holds a type-1 video for the summary id and its file exists on disk: play, delete and refresh
 * when both hold, download otherwise. Download checks the same state again when tapped; if the
 * video is present it shows a non-cancelable error dialog that leads back to ChapterListActivity,
 * otherwise it opens a download dialog with the summary's name and size. Play first checks the
 * Summary directory through Global and then opens FullscreenVideoActivity. Delete removes the
 * file, refreshes DownloadVideoActivity's static topic list and sets the video's status to 0 in
 * the database.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsSummary;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.learn.ChapterListActivity;
import nic.cgscert.cgmultimediatextbooks.learn.DownloadVideoActivity;
import nic.cgscert.cgmultimediatextbooks.learn.FullscreenVideoActivity;

/**
 * Uses a database controller supplied by the caller instead of looking one up on each bind.
 */
public class CustomAdapterSummaryList extends ArrayAdapter<MsSummary> {
    Context context = null;
    AppDatabaseController appDatabaseController;
    /**
     * Shared by every row and every listener, and overwritten by each bind and each download or
     * delete tap with the latest lookup, so the handlers reload it instead of relying on whatever
     * the last bind left.
     */
    MsVideo msVideoSummary = null;
    List<MsSummary> msSummaryList;

    public CustomAdapterSummaryList(Context context, List<MsSummary> msSummaryList, AppDatabaseController appDatabaseController) {
        // getView below inflates its layout itself, so the rows it returns do not use this layout
        // id.
        super(context, R.layout.custom_chapter_listing, msSummaryList);
        this.context = context;
        this.appDatabaseController = appDatabaseController;
        this.msSummaryList = msSummaryList;
    }
    /**
     * These fields are overwritten on every bind. They hold the buttons of the most recently bound
     * row only, not of any particular summary.
     */
    public ImageButton button_refresh, button_delete, button_play, button_download;


    @Override
    public View getView(final int possi, View convertView, ViewGroup parent) {
        // Inflated afresh on every call, with convertView ignored, so each row's button visibility
        // is decided from scratch.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_chapter_listing, parent, false);

        LinearLayout linear_layout = view.findViewById(R.id.chapterclickLinearLayout);
        button_download = view.findViewById(R.id.button_download);
        button_refresh = view.findViewById(R.id.button_refresh);
        button_delete = view.findViewById(R.id.button_delete);
        button_play = view.findViewById(R.id.button_play);

        TextView tv_track_name = view.findViewById(R.id.tv_track_name);

        final MsSummary summary = getItem(possi);

        // Loaded before the existence check. Because of the short-circuit && below, its path is
        // read only after the database reports the video id exists.
        msVideoSummary = appDatabaseController.videoDao().getAllDetailsOfVideoForId(summary.getSummaryId(), 1);

        // Both conditions must hold; a database record whose file has gone from disk shows the
        // download button again.
        if (appDatabaseController.videoDao().checkVideoIdExistsInMsVideo(summary.getSummaryId(), 1) &&
                new File(msVideoSummary.getVideoPath()).exists()) {
            button_download.setVisibility(View.GONE);
            button_play.setVisibility(View.VISIBLE);
            button_delete.setVisibility(View.VISIBLE);
            button_refresh.setVisibility(View.VISIBLE);
        } else {
            button_download.setVisibility(View.VISIBLE);
            button_play.setVisibility(View.GONE);
            button_delete.setVisibility(View.GONE);
            button_refresh.setVisibility(View.GONE);
        }

        tv_track_name.setText(summary.getSummaryName());

        button_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msVideoSummary = null;
                // Queried again when the button is tapped, because the shared field may since have
                // been overwritten by another row's bind or by a delete.
                msVideoSummary = appDatabaseController.videoDao().getAllDetailsOfVideoForId(summary.getSummaryId(), 1);
                if (appDatabaseController.videoDao().checkVideoIdExistsInMsVideo(summary.getSummaryId(), 1) &&
                        new File(msVideoSummary.getVideoPath()).exists()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                    alertDialog.setTitle(getContext().getString(R.string.error));
                    alertDialog.setMessage(getContext().getString(R.string.error_message));
                    alertDialog.setIcon(R.drawable.vd_alert_red_icon);
                    alertDialog.setCancelable(false);
                    // The dialog's only button. Since the dialog cannot be cancelled, this button
                    // is the only way out, and it restarts ChapterListActivity with the subject
                    // and class values held statically on that activity.
                    alertDialog.setButton(getContext().getString(R.string.exit_message_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent(getContext(), ChapterListActivity.class)
                                    .putExtra("subject_name", ChapterListActivity.subject_name)
                                    .putExtra("subject_id", ChapterListActivity.subject_id)
                                    .putExtra("class_id", ChapterListActivity.class_id));
                        }
                    });
                    alertDialog.show();
                } else {
                    // Reached when the video is not both recorded and on disk; a summary whose
                    // video id is 0 gets the download dialog directly.
                    if (summary.getVideoId() == 0) {

                        final Dialog alert_dialog = new Dialog(getContext(), R.style.yourStyle);
                        alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alert_dialog.setContentView(R.layout.custom_download_dialog);
                        // The dialog takes 90% of the screen width and 50% of its height,
                        // truncated; for example, 1080 x 1920 px gives 972 x 960.
                        int width = (int)(getContext().getResources().getDisplayMetrics().widthPixels*0.90);
                        int height = (int)(getContext().getResources().getDisplayMetrics().heightPixels*0.50);
                        alert_dialog.getWindow().setLayout(width, height);
                        TextView downloading_video_name = alert_dialog.findViewById(R.id.downloading_video_name);
                        TextView downloading_video_size = alert_dialog.findViewById(R.id.downloading_video_size);
                        Button download_button = alert_dialog.findViewById(R.id.download_button);
                        Button cancel_button = alert_dialog.findViewById(R.id.cancel_button);

                        downloading_video_name.setText(getContext().getString(R.string.download_title) + ": " + summary.getSummaryName());
                        // The size is shown exactly as stored on the summary, with no unit
                        // conversion here.
                        downloading_video_size.setText(getContext().getString(R.string.total_size_title) + " " + summary.getTopicVideoSize());

                        download_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        cancel_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alert_dialog.dismiss();
                            }
                        });
                        alert_dialog.show();


                    } else if (!new File(msVideoSummary.getVideoPath()).exists()) {
                        // A nonzero video id whose file is missing gets the same dialog. If the
                        // file exists but the database check failed, neither dialog appears.
                        final Dialog alert_dialog = new Dialog(getContext(), R.style.yourStyle);
                        alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alert_dialog.setContentView(R.layout.custom_download_dialog);
                        int width = (int)(getContext().getResources().getDisplayMetrics().widthPixels*0.90);
                        int height = (int)(getContext().getResources().getDisplayMetrics().heightPixels*0.50);
                        alert_dialog.getWindow().setLayout(width, height);
                        TextView downloading_video_name = alert_dialog.findViewById(R.id.downloading_video_name);
                        TextView downloading_video_size = alert_dialog.findViewById(R.id.downloading_video_size);
                        Button download_button = alert_dialog.findViewById(R.id.download_button);
                        Button cancel_button = alert_dialog.findViewById(R.id.cancel_button);

                        downloading_video_name.setText(getContext().getString(R.string.download_title) + ": " + summary.getSummaryName());
                        downloading_video_size.setText(getContext().getString(R.string.total_size_title) + " " + summary.getTopicVideoSize());

                        download_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        cancel_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alert_dialog.dismiss();
                            }
                        });
                        alert_dialog.show();
                    }
                }
            }
        });

        button_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the shared Global.FILES_LIST from the Summary directory on each tap.
                // Play goes ahead whenever that directory holds at least one file, and the
                // activity receives only this summary's id and video type 1.
                Global.FILES_LIST = Global.getFilesInDirectory("Summary", context);
                if (Global.FILES_LIST.size() > 0) {
                    Intent i = new Intent(getContext(), FullscreenVideoActivity.class);
                    i.putExtra("id", summary.getSummaryId());
                    // Video type 1 marks a summary video, the same type used by the database
                    // lookups above.
                    i.putExtra("video_type", 1);
                    getContext().startActivity(i);
                } else {
                    Toast.makeText(context, getContext().getString(R.string.file_download_message), Toast.LENGTH_LONG).show();
                }
            }
        });
        button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle(getContext().getString(R.string.delete_title));
                alert.setMessage(getContext().getString(R.string.delete_message));
                alert.setIcon(R.drawable.vd_alert_red_icon);
                // The dialog can be cancelled, so dismissing it has the same effect as pressing
                // No.
                alert.setCancelable(true);
                alert.setPositiveButton(getContext().getString(R.string.message_OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        msVideoSummary = null;
                        // A fresh lookup, so the file deleted belongs to this row's summary and
                        // not to whichever row was bound last.
                        msVideoSummary = appDatabaseController.videoDao().getAllDetailsOfVideoForId(summary.getSummaryId(), 1);
                        // The status is reset only after the file delete returns true; a failed
                        // delete leaves the database unchanged and shows the issue message.
                        if (new File(msVideoSummary.getVideoPath()).delete()) {
                            Toast.makeText(getContext(), getContext().getString(R.string.delete_success_message), Toast.LENGTH_LONG).show();
                            // Redraws the topic list held statically by DownloadVideoActivity, so
                            // its rows are bound again against the new file state.
                            DownloadVideoActivity.listViewTopics.invalidateViews();
                            DownloadVideoActivity.listViewTopics.deferNotifyDataSetChanged();
                            // Status 0 is written against the video's own id, taken from the
                            // reloaded record, not against the summary id.
                            appDatabaseController.videoDao().updateVideoStatusInMsVideo(0, msVideoSummary.getVideoId());
                        } else {
                            Toast.makeText(getContext(), getContext().getString(R.string.delete_issue_message), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                alert.setNegativeButton(getContext().getString(R.string.exit_message_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.show();
            }
        });
        return view;
    }

}
