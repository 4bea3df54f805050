/*
 * Fetches the videos (and, for topic videos, their quiz questions) of one topic or summary from a
 * web service, writes each video to internal storage, and records it in the local database while a
 * full-screen progress dialog runs. onPreExecute builds the dialog and the database handle on the
 * UI thread. doInBackground holds a wake lock, arms a three-minute cancel timer, calls the service
 * chosen by Video_type and then takes one of several save paths depending on whether an MsVideo
 * row already exists. It returns true only when at least one row was written. onPostExecute or
 * onCancelled then releases the wake lock, closes the dialog and shows a toast.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.learn.DownloadVideoActivity;
import nic.cgscert.cgmultimediatextbooks.webservices.Webservice;
import nic.cgscert.cgmultimediatextbooks.webservices.downloadvideo.Videos;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.GetTopicWiseVideoDataSets;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.GetTopicWiseVideoQuestionSet;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.GetVideos;

/**
 * Takes no input and returns Boolean from doInBackground, true only when count_video_saved ended
 * above zero; one instance handles one topic or summary id and, as an AsyncTask, can be executed
 * once.
 */
public class DownloadAndSave extends AsyncTask<Void, Integer, Boolean> {

    /**
     * Screen wake lock taken at the start of doInBackground and released in onCancelled or
     * onPostExecute, whichever ends the task.
     */
    private PowerManager.WakeLock wl;
    /**
     * Held weakly so a pending download does not keep the activity from being collected; every
     * get() call returns null once it is gone.
     */
    private WeakReference<DownloadVideoActivity> activityReference;
    /**
     * Counts rows written or updated with status 1 during this run; the Boolean result is simply
     * whether it is above zero.
     */
    private int count_video_saved = 0;
    /**
     * Set only by the topic service call, then cast to GetTopicWiseVideoDataSets; a non-null value
     * selects the topic save path over the summary one.
     */
    private Object response = null;
    /**
     * Set only when Video_type is 1; read only if response stayed null.
     */
    private List<Videos> responseSumm = null;
    private Dialog dialog;
    /**
     * Supplies the topic or summary id, the video type used for database lookups, and the video id
     * that picks the re-download path.
     */
    private ModelForExpandable topic_id = null;
    /**
     * Points at this task so the dialog's click listener can cancel it.
     */
    private AsyncTask<Void, Integer, Boolean> updateTask = null;
    /**
     * Checking cancel download button hit or Internet failure occured
     */
    private boolean isFromCancelButton = false;
    /** Made with the task, on the UI thread, so it is there before doInBackground reads it. */
    private Handler handler = new Handler();
    /**
     * 1 means summary video; 0 and any other value take the topic path, both at the service call
     * and when the new row id is written back.
     */
    private int Video_type;
    /**
     * Set in onPreExecute, so doInBackground must not run before it; every database call in the
     * task goes through it.
     */
    private AppDatabaseController appDatabaseController;

    /**
     * Only stores its arguments; nothing is shown or fetched until execute() runs onPreExecute.
     */
    public DownloadAndSave(DownloadVideoActivity activity, ModelForExpandable topic_id, int Video_type) {
        activityReference = new WeakReference<DownloadVideoActivity>(activity);
        this.topic_id = topic_id;
        this.Video_type = Video_type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        updateTask = this;
        // Built against the activity as it is now; a null reference here would fail before the
        // task starts its background work.
        dialog = new Dialog(activityReference.get(), R.style.yourStyle);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.views_gif_custom_progress_dialog);
        // The dialog takes 80% of the screen width and 20% of its height, so a 1080 by 1920 pixel
        // display gives an 864 by 384 pixel window.
        int dialog_width = (int) ((activityReference.get().getResources().getDisplayMetrics().widthPixels * 0.8));
        int dialog_height = (int) ((activityReference.get().getResources().getDisplayMetrics().heightPixels * 0.2));
        dialog.getWindow().setLayout(dialog_width, dialog_height);
        ImageView main_progress = (ImageView) dialog.findViewById(R.id.main_progress);
        LinearLayout cancel_video_linear_layout = (LinearLayout) dialog.findViewById(R.id.cancel_video_linear_layout);
        main_progress.setBackgroundResource(R.drawable.gif_progress_bar);
        // Starting the frame animation works only because the layout's background is set to an
        // animation-list drawable on the line above; the cast fails for any other drawable type.
        AnimationDrawable frameAnimation = (AnimationDrawable) main_progress.getBackground();
        frameAnimation.start();
        cancel_video_linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each task has its own flag, so cancelling one task leaves the others' as they are.
                isFromCancelButton = true;
                updateTask.cancel(true);
            }
        });
        // With back and outside touches ignored, the cancel area in the layout, the timer or the
        // task's end are the only ways this dialog closes.
        dialog.setCancelable(false);
        dialog.show();
        appDatabaseController = AppDatabaseController.getAppDatabase(activityReference.get());
        // Reset before the background work starts, so the result reflects only rows saved by this
        // run.
        count_video_saved = 0;
        Log.d(Global.TAG, "onPreExecute() " + Calendar.getInstance().getTime());
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Any of the activity calls below throwing, including a null activity, lands in the catch
        // at the end and turns the result into false.
        PowerManager pm = (PowerManager) activityReference.get().getSystemService(Context.POWER_SERVICE);
        // The screen is kept bright while the service call and file writes run; ON_AFTER_RELEASE
        // keeps it lit for a short while after release.
        wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, getClass().getName());
        wl.acquire();
        try {

            // Cancel the task if the service has not answered within three minutes
            activityReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This cancel leaves isFromCancelButton false, so onCancelled shows
                            // the network message rather than the user-cancel one.
                            cancel(true);
                        }
                    }, 180000);

                }
            });

            // Only one of response and responseSumm is filled in a run; both start null, so the
            // checks below tell which service answered.
            switch (Video_type) {
                case 0:
                    Log.d(Global.TAG, "doInBackground() before service " + Calendar.getInstance().getTime());
                    response = new Webservice().DownloadVideos(topic_id.getTopic_sum_id());
                    Log.d(Global.TAG, "doInBackground() after service " + Calendar.getInstance().getTime());
                    break;
                case 1:
                    Log.d(Global.TAG, "doInBackground() Summ before service " + Calendar.getInstance().getTime());
                    responseSumm = new Webservice().gettSummaryWiseVedios(topic_id.getTopic_sum_id());
                    Log.d(Global.TAG, "doInBackground() Summ after service " + Calendar.getInstance().getTime());
                    break;
                default:
                    Log.d(Global.TAG, "doInBackground() before service " + Calendar.getInstance().getTime());
                    response = new Webservice().DownloadVideos(topic_id.getTopic_sum_id());
                    Log.d(Global.TAG, "doInBackground() after service " + Calendar.getInstance().getTime());
                    break;
            }
            // Looked up before knowing whether a row exists, so it may be null; the topic branches
            // read it only where checkVideoIdExistsInMsVideo has returned true.
            MsVideo getTopicVideoFullDetails = appDatabaseController.videoDao().getAllDetailsOfVideoForId(topic_id.getTopic_sum_id(), topic_id.getType());
            if (response != null) {
                //Topic Video
                handler.removeCallbacksAndMessages(null);
                GetTopicWiseVideoDataSets getTopicWiseVideoModel = (GetTopicWiseVideoDataSets) response;
                List<GetVideos> videos = getTopicWiseVideoModel.getMsVideos();
                List<GetTopicWiseVideoQuestionSet> questionsTables = getTopicWiseVideoModel.getTopicWiseVideoQuestionSet();
                // An empty video list returns false without touching the database.
                if (videos.size() > 0) {

                    // An existing row is updated in place whatever its status, and
                    // getTopicVideoFullDetails is used only after checkVideoIdExistsInMsVideo has
                    // confirmed the row, so a null lookup result is not dereferenced here. Status
                    // 1 is what this task writes after a successful save.
                    if (appDatabaseController.videoDao().checkVideoIdExistsInMsVideo(topic_id.getTopic_sum_id(), topic_id.getType())) {
                        //Normal Flow
                        if (!appDatabaseController.videoDao().checkVideoIdExistsInMsVideo(topic_id.getTopic_sum_id(), topic_id.getType())
                                || topic_id.getVideo_id() == 0) {
                            // If the recorded file is missing, control skips the return at the end
                            // of this block and falls into the general re-save loop below.
                            String videoPath = getTopicVideoFullDetails.getVideoPath();
                            File file = new File(videoPath);
                            if (file.exists()) {
                                if (topic_id.getVideo_id() == 0) {

                                    for (GetVideos getVideo : videos) {
                                        // The video data is written first; the file named by the
                                        // formatted search string is then checked, and only a file
                                        // that exists leads to a database write.
                                        String path = Global.saveToInternalStorageGlobal("Topic", getVideo.getPath(), topic_id.getTopic_sum_id(), activityReference.get().getResources().getString(R.string.video_file_format), activityReference.get());
                                        String searchFile =
                                            String.format(activityReference.get().getResources().getString(R.string.search_file_string), path, topic_id.topic_sum_id, activityReference.get().getResources().getString(R.string.video_file_format));
                                        File file2 = new File(searchFile);
                                        if (file2.exists()) {
                                            // Marks the existing row as saved (status 1) with its
                                            // new path; the row is addressed by the id read from
                                            // the earlier lookup, not by the topic id.
                                            int num_of_rows_updates = appDatabaseController.videoDao().updateVideoStatusANdPathInMsVideo(1, path, getTopicVideoFullDetails.getVideoId(), topic_id.getType());
                                            if (num_of_rows_updates > 0) {
                                                count_video_saved++;

                                                // When questions are already stored for the topic
                                                // they are deleted first, so the stored set becomes
                                                // exactly the response's questions; the delete
                                                // happens even when the response carries none.
                                                if (appDatabaseController.questionDao().getTopicQuestionPresentOrNot(topic_id.topic_sum_id) > 0) {
                                                    appDatabaseController.questionDao().deleteQuestionForTopic(topic_id.topic_sum_id);

                                                    if (questionsTables != null) {
                                                        if (questionsTables.size() > 0) {

                                                            for (GetTopicWiseVideoQuestionSet topicWiseVideoQuestionSet : questionsTables) {
                                                                if (topicWiseVideoQuestionSet != null) {

                                                                    // QLevel and Context are parsed as integers; a
                                                                    // non-numeric value throws, and the outer catch ends
                                                                    // the task with false.
                                                                    appDatabaseController.questionDao().insertIntoQuestionTable(new QuestionsTable(topicWiseVideoQuestionSet.getQuestionID(), topicWiseVideoQuestionSet.getDescription(), topicWiseVideoQuestionSet.getOptions(), topicWiseVideoQuestionSet.getCorrectAnswer(), topicWiseVideoQuestionSet.getHint(), topicWiseVideoQuestionSet.getExplanation(), topicWiseVideoQuestionSet.getTimeLimit(), topicWiseVideoQuestionSet.getType(), topicWiseVideoQuestionSet.getPopupTime(), topicWiseVideoQuestionSet.getTopicId(), topicWiseVideoQuestionSet.getChapterId(), topicWiseVideoQuestionSet.getSubjectId(), topicWiseVideoQuestionSet.getClassId(), Integer.parseInt(topicWiseVideoQuestionSet.getQLevel()), Integer.parseInt(topicWiseVideoQuestionSet.getContext()), topicWiseVideoQuestionSet.getLanguage()));
                                                                }
                                                            }
                                                        }
                                                    }

                                                } else {

                                                    // With no stored questions the response's questions
                                                    // are inserted directly; null entries in the list
                                                    // are skipped.
                                                    if (questionsTables != null) {
                                                        if (questionsTables.size() > 0) {
                                                            for (GetTopicWiseVideoQuestionSet topicWiseVideoQuestionSet : questionsTables) {
                                                                if (topicWiseVideoQuestionSet != null) {
                                                                    appDatabaseController.questionDao().insertIntoQuestionTable(new QuestionsTable(topicWiseVideoQuestionSet.getQuestionID(), topicWiseVideoQuestionSet.getDescription(), topicWiseVideoQuestionSet.getOptions(), topicWiseVideoQuestionSet.getCorrectAnswer(), topicWiseVideoQuestionSet.getHint(), topicWiseVideoQuestionSet.getExplanation(), topicWiseVideoQuestionSet.getTimeLimit(), topicWiseVideoQuestionSet.getType(), topicWiseVideoQuestionSet.getPopupTime(), topicWiseVideoQuestionSet.getTopicId(), topicWiseVideoQuestionSet.getChapterId(), topicWiseVideoQuestionSet.getSubjectId(), topicWiseVideoQuestionSet.getClassId(), Integer.parseInt(topicWiseVideoQuestionSet.getQLevel()), Integer.parseInt(topicWiseVideoQuestionSet.getContext()), topicWiseVideoQuestionSet.getLanguage()));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Returning here skips the general loop below, so with video id 0
                                // and the old file present the videos are saved only once.
                                return count_video_saved > 0;
                            }
                        }

                        // Unlike the new-row path, a file that is not found after saving is
                        // skipped rather than ending the task, so later videos in the list are
                        // still tried.
                        for (GetVideos videoPath : videos) {
                            String path = Global.saveToInternalStorageGlobal("Topic", videoPath.getPath(), topic_id.getTopic_sum_id(), activityReference.get().getResources().getString(R.string.video_file_format), activityReference.get());
                            String searchFile =
                                String.format(activityReference.get().getResources().getString(R.string.search_file_string), path, topic_id.topic_sum_id, activityReference.get().getResources().getString(R.string.video_file_format));
                            File file = new File(searchFile);
                            if (file.exists()) {

                                // Same in-place update as above: status 1, new path, row chosen by
                                // the id of the looked-up MsVideo.
                                int num_of_rows_updates = appDatabaseController.videoDao().updateVideoStatusANdPathInMsVideo(1, path, getTopicVideoFullDetails.getVideoId(), topic_id.getType());
                                if (num_of_rows_updates > 0) {
                                    count_video_saved++;

                                    // Question rows for the topic are replaced, not merged: delete
                                    // when any exist, then insert every non-null question from the
                                    // response.
                                    if (appDatabaseController.questionDao().getTopicQuestionPresentOrNot(topic_id.topic_sum_id) > 0) {
                                        appDatabaseController.questionDao().deleteQuestionForTopic(topic_id.topic_sum_id);

                                        if (questionsTables != null) {
                                            if (questionsTables.size() > 0) {
                                                for (GetTopicWiseVideoQuestionSet topicWiseVideoQuestionSet : questionsTables) {
                                                    if (topicWiseVideoQuestionSet != null) {
                                                        appDatabaseController.questionDao().insertIntoQuestionTable(new QuestionsTable(topicWiseVideoQuestionSet.getQuestionID(), topicWiseVideoQuestionSet.getDescription(), topicWiseVideoQuestionSet.getOptions(), topicWiseVideoQuestionSet.getCorrectAnswer(), topicWiseVideoQuestionSet.getHint(), topicWiseVideoQuestionSet.getExplanation(), topicWiseVideoQuestionSet.getTimeLimit(), topicWiseVideoQuestionSet.getType(), topicWiseVideoQuestionSet.getPopupTime(), topicWiseVideoQuestionSet.getTopicId(), topicWiseVideoQuestionSet.getChapterId(), topicWiseVideoQuestionSet.getSubjectId(), topicWiseVideoQuestionSet.getClassId(), Integer.parseInt(topicWiseVideoQuestionSet.getQLevel()), Integer.parseInt(topicWiseVideoQuestionSet.getContext()), topicWiseVideoQuestionSet.getLanguage()));
                                                    }
                                                }
                                            }
                                        }

                                    } else {

                                        if (questionsTables != null) {
                                            if (questionsTables.size() > 0) {
                                                for (GetTopicWiseVideoQuestionSet topicWiseVideoQuestionSet : questionsTables) {
                                                    if (topicWiseVideoQuestionSet != null) {

                                                        appDatabaseController.questionDao().insertIntoQuestionTable(new QuestionsTable(topicWiseVideoQuestionSet.getQuestionID(), topicWiseVideoQuestionSet.getDescription(), topicWiseVideoQuestionSet.getOptions(), topicWiseVideoQuestionSet.getCorrectAnswer(), topicWiseVideoQuestionSet.getHint(), topicWiseVideoQuestionSet.getExplanation(), topicWiseVideoQuestionSet.getTimeLimit(), topicWiseVideoQuestionSet.getType(), topicWiseVideoQuestionSet.getPopupTime(), topicWiseVideoQuestionSet.getTopicId(), topicWiseVideoQuestionSet.getChapterId(), topicWiseVideoQuestionSet.getSubjectId(), topicWiseVideoQuestionSet.getClassId(), Integer.parseInt(topicWiseVideoQuestionSet.getQLevel()), Integer.parseInt(topicWiseVideoQuestionSet.getContext()), topicWiseVideoQuestionSet.getLanguage()));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        //Video details not yet present in the MsVideo table
                        for (GetVideos videoPath : videos) {

                            // For each returned video a new MsVideo row is created only after its
                            // file is confirmed on disk.
                            String path = Global.saveToInternalStorageGlobal("Topic", videoPath.getPath(), topic_id.getTopic_sum_id(), activityReference.get().getResources().getString(R.string.video_file_format), activityReference.get());
                            String searchFile =
                                String.format(activityReference.get().getResources().getString(R.string.search_file_string), path, topic_id.topic_sum_id, activityReference.get().getResources().getString(R.string.video_file_format));
                            File file = new File(searchFile);
                            if (file.exists()) {

                                MsVideo topicVideoFullDetails = new MsVideo();
                                topicVideoFullDetails.setVideoPath(path);
                                topicVideoFullDetails.setVideoStatus(1);
                                topicVideoFullDetails.setTopicSummaryId(topic_id.getTopic_sum_id());
                                topicVideoFullDetails.setVideoType(topic_id.getType());
                                // The timestamp is day, month and year followed by hours, minutes
                                // and seconds on the 12-hour clock.
                                topicVideoFullDetails.setDateTimeStamp(new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()));
                                // Links the row to the profile that is active at the moment of the
                                // save.
                                topicVideoFullDetails.setProfile_Id(Global.IS_ACTIVE_PROFILE.getProfile_Id());
                                // A positive return is taken as the id of the inserted row; zero
                                // or less skips the link update and the question insert for this
                                // video.
                                long topic_video_id = appDatabaseController.videoDao().insertIntoMsVideo(topicVideoFullDetails);
                                if (topic_video_id > 0) {
                                    int num_of_rows_updates;
                                    // The new row id is written back to the topic or the summary
                                    // master row depending on Video_type, with unknown values
                                    // handled as topic.
                                    switch (Video_type) {
                                        case 0:
                                            num_of_rows_updates = appDatabaseController.videoDao().updateMsTopicVideoId(topic_video_id, topic_id.getTopic_sum_id());
                                            break;
                                        case 1:
                                            num_of_rows_updates = appDatabaseController.videoDao().updateMsSummaryVideoId(topic_video_id, topic_id.getTopic_sum_id());
                                            break;
                                        default:
                                            num_of_rows_updates = appDatabaseController.videoDao().updateMsTopicVideoId(topic_video_id, topic_id.getTopic_sum_id());
                                            break;
                                    }
                                    // Questions are inserted only after the id write-back changed
                                    // at least one row; no delete is done here, as this path
                                    // handles topics with no prior MsVideo row.
                                    if (num_of_rows_updates > 0) {
                                        count_video_saved++;

                                        if (questionsTables != null) {
                                            if (questionsTables.size() > 0) {
                                                for (GetTopicWiseVideoQuestionSet topicWiseVideoQuestionSet : questionsTables) {
                                                    if (topicWiseVideoQuestionSet != null) {
                                                        appDatabaseController.questionDao().insertIntoQuestionTable(new QuestionsTable(topicWiseVideoQuestionSet.getQuestionID(), topicWiseVideoQuestionSet.getDescription(), topicWiseVideoQuestionSet.getOptions(), topicWiseVideoQuestionSet.getCorrectAnswer(), topicWiseVideoQuestionSet.getHint(), topicWiseVideoQuestionSet.getExplanation(), topicWiseVideoQuestionSet.getTimeLimit(), topicWiseVideoQuestionSet.getType(), topicWiseVideoQuestionSet.getPopupTime(), topicWiseVideoQuestionSet.getTopicId(), topicWiseVideoQuestionSet.getChapterId(), topicWiseVideoQuestionSet.getSubjectId(), topicWiseVideoQuestionSet.getClassId(), Integer.parseInt(topicWiseVideoQuestionSet.getQLevel()), Integer.parseInt(topicWiseVideoQuestionSet.getContext()), topicWiseVideoQuestionSet.getLanguage()));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A single video whose file is not found ends the task with false,
                                // even when earlier videos in the list were already saved and
                                // counted.
                                return false;
                            }
                        }
                    }

                } else {
                    //If no Respo Data.
                    return false;
                }

            } else if (responseSumm != null) {
                //Summary Video
                handler.removeCallbacksAndMessages(null);
                // Summary videos are always looked up with type 1, whatever topic_id.getType()
                // holds.
                MsVideo getSummaryVideoFullDetails = appDatabaseController.videoDao().getAllDetailsOfVideoForId(topic_id.getTopic_sum_id(), 1);

                if (responseSumm.size() > 0) {
                    if (getSummaryVideoFullDetails != null) {
                        // Status 0 marks a row that exists but is not saved; each returned video
                        // is written and the row updated to status 1 with the new path.
                        if (getSummaryVideoFullDetails.getVideoStatus() == 0) {

                            for (Videos videos : responseSumm) {

                                String path = Global.saveToInternalStorageGlobal("Topic", videos.VedioData, topic_id.getTopic_sum_id(), activityReference.get().getResources().getString(R.string.video_file_format), activityReference.get());
                                String searchFile =
                                    String.format(activityReference.get().getResources().getString(R.string.search_file_string), path, topic_id.topic_sum_id, activityReference.get().getResources().getString(R.string.video_file_format));
                                File file = new File(searchFile);
                                if (file.exists()) {

                                    int num_of_rows_updates = appDatabaseController.videoDao().updateVideoStatusANdPathInMsVideo(1, path, getSummaryVideoFullDetails.getVideoId(), 1);
                                    if (num_of_rows_updates > 0) {
                                        count_video_saved++;
                                    }
                                } else {
                                    // Any file not found after saving ends the task with false at
                                    // once.
                                    return false;
                                }
                            }

                        } else {
                            String Filepath = getSummaryVideoFullDetails.getVideoPath();
                            File file = new File(Filepath);
                            // A row that is not at status 0 and whose file is still on disk counts
                            // as already downloaded; the task returns false, which shows the
                            // network message in onPostExecute.
                            if (file.exists()) {
                                return false;
                            }
                            
                            else{
                                // The row exists but its file is gone, so the videos are saved
                                // again and the same row is updated in place.
                                for (Videos videos : responseSumm) {

                                    String path = Global.saveToInternalStorageGlobal("Topic", videos.VedioData, topic_id.getTopic_sum_id(), activityReference.get().getResources().getString(R.string.video_file_format), activityReference.get());
                                    String searchFile =
                                            String.format(activityReference.get().getResources().getString(R.string.search_file_string), path, topic_id.topic_sum_id, activityReference.get().getResources().getString(R.string.video_file_format));
                                    File file2 = new File(searchFile);
                                    if (file2.exists()) {

                                        int num_of_rows_updates = appDatabaseController.videoDao().updateVideoStatusANdPathInMsVideo(1, path, getSummaryVideoFullDetails.getVideoId(), 1);
                                        if (num_of_rows_updates > 0) {
                                            count_video_saved++;
                                        }
                                    } else {
                                        return false;
                                    }
                                }
                            }

                        }

                    } else {
                        //When Video Details not present in the MsVideo table
                        for (Videos videos : responseSumm) {

                            String path = Global.saveToInternalStorageGlobal("Topic", videos.VedioData, topic_id.getTopic_sum_id(), activityReference.get().getResources().getString(R.string.video_file_format), activityReference.get());
                            String searchFile =
                                String.format(activityReference.get().getResources().getString(R.string.search_file_string), path, topic_id.topic_sum_id, activityReference.get().getResources().getString(R.string.video_file_format));
                            File file = new File(searchFile);
                            if (file.exists()) {

                                MsVideo summaryVideoFullDetails = new MsVideo();
                                summaryVideoFullDetails.setVideoPath(path);
                                summaryVideoFullDetails.setVideoStatus(1);
                                summaryVideoFullDetails.setTopicSummaryId(topic_id.getTopic_sum_id());
                                summaryVideoFullDetails.setVideoType(1);
                                summaryVideoFullDetails.setDateTimeStamp(new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()));
                                summaryVideoFullDetails.setProfile_Id(Global.IS_ACTIVE_PROFILE.getProfile_Id());
                                long summary_video_id = appDatabaseController.videoDao().insertIntoMsVideo(summaryVideoFullDetails);
                                if (summary_video_id > 0) {
                                    // The count rises only when this write-back changes at least
                                    // one row; an insert that returned zero or less is skipped
                                    // silently.
                                    int num_of_rows_updates = appDatabaseController.videoDao().updateMsSummaryVideoId(summary_video_id, topic_id.getTopic_sum_id());
                                    if (num_of_rows_updates > 0) {
                                        count_video_saved++;

                                    }
                                }
                            } else {
                                return false;
                            }
                        }


                    }

                } else {
                    // An empty summary list returns false with no database change.
                    return false;
                }

            } else {
                //If there is no proper network connection
                return false;
            }

            // Reached after any loop that did not return early; true means at least one row was
            // written.
            return count_video_saved > 0;
        } catch (Exception e) {
            // Any failure in service, file or database work, including a parse error or a null
            // activity, ends as false, which onPostExecute reports as a network issue.
            return false;
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // The task may be cancelled before doInBackground has created the lock, so it is checked
        // for null before release.
        if (wl != null) {
            wl.release();
        }

        // Only the cancel area sets this flag; a cancel from the three-minute timer takes the else
        // branch and shows the network message.
        if (isFromCancelButton) {
            dialog.dismiss();
            Log.d(Global.TAG, "onCancelled " + Calendar.getInstance().getTime());
            Toast.makeText(activityReference.get(), activityReference.get().getResources().getString(R.string.download_cancel), Toast.LENGTH_LONG).show();

        } else {
            dialog.dismiss();
            Log.d(Global.TAG, "onCancelled " + Calendar.getInstance().getTime());
            Toast.makeText(activityReference.get(), activityReference.get().getString(R.string.network_issue), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // Runs only when the task was not cancelled, so doInBackground has already assigned the
        // lock.
        wl.release();
        Log.d(Global.TAG, "WakeLock released onPost " + Calendar.getInstance().getTime());
        dialog.dismiss();
        Log.d(Global.TAG, "onPost " + Calendar.getInstance().getTime());
        // False shows the same network message for every failure case, including an empty list or
        // a summary video that was already on disk.
        if (aBoolean) {
            Toast.makeText(activityReference.get(), activityReference.get().getString(R.string.download_success), Toast.LENGTH_LONG).show();
            // On success the activity's static topic list is redrawn so the saved state of each
            // topic shows at once.
            DownloadVideoActivity.listViewTopics.invalidateViews();
            DownloadVideoActivity.listViewTopics.deferNotifyDataSetChanged();
        } else {
            Toast.makeText(activityReference.get(), activityReference.get().getString(R.string.network_issue), Toast.LENGTH_LONG).show();
        }

    }
}
