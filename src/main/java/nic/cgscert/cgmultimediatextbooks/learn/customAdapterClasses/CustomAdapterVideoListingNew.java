/*
 * Shows stored videos as rows, each giving the name of the topic or summary it belongs to, its
 * duration, and a small thumbnail read from the video file. The video type passed to the
 * constructor decides which table the name comes from. Each bind inflates a new row and hides its
 * button strip. It then calls getVideo_length, which writes the file's metadata and a frame into
 * the text and image views that getView stored in fields. That call must therefore come after
 * those fields are set for the same row.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;

/**
 * Each MsVideo's video path is opened as a local file.
 */
public class CustomAdapterVideoListingNew extends ArrayAdapter<MsVideo> {



    private AppDatabaseController appDatabaseController;
    /**
     * Selects the name lookup in getView; any value other than 0 or 1 leaves the name null, so the
     * title is empty.
     */
    private Integer video_type;
    private String Video_Name = null;
    /**
     * Set by each getView call and read by getVideo_length, so both refer to the row currently
     * being bound.
     */
    TextView tv_track_length;
    ImageView image_view_thumbnail;

    public CustomAdapterVideoListingNew(Context context, List<MsVideo> messageItem, Integer video_type) {
        super(context, R.layout.custom_message_listing, messageItem);
        this.video_type = video_type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_message_listing, parent, false);
        LinearLayout linear_layout = view.findViewById(R.id.clickLinearLayout);
        TextView tv_track_name = view.findViewById(R.id.tv_track_name);
        tv_track_length = view.findViewById(R.id.tv_track_length);
        image_view_thumbnail = view.findViewById(R.id.image_view_thumbnail);

        LinearLayout buttonsForVideos = view.findViewById(R.id.buttons_for_videos);
        // The button strip is hidden on every row of this listing.
        buttonsForVideos.setVisibility(View.GONE);

        appDatabaseController = AppDatabaseController.getAppDatabase(getContext());

        final MsVideo currentVideo = getItem(position);

        // 0 = topic video, 1 = summary video
        switch (video_type) {
            case 0:
                // Both cases look up the name by the video's topic-or-summary id, only in
                // different tables.
                Video_Name = appDatabaseController.subjectDao().getTopicDetailsbyTopicID(currentVideo.getTopicSummaryId()).getTopicName();
                break;
            case 1:
                Video_Name = appDatabaseController.subjectDao().getSummaryDetailsbySummaryID(currentVideo.getTopicSummaryId()).getSummaryName();
                break;
            default:
                Video_Name = null;
                break;
        }

        tv_track_name.setText(Video_Name);

        // Reads the file's metadata and thumbnail synchronously each time a row is bound.
        getVideo_length(currentVideo);

        linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    /**
     * Gets the duration through MediaMetadataRetriever, formats it with " : " separators into the
     * current row's length view, and sets a micro thumbnail when one can be created.
     */
    private void getVideo_length(MsVideo currentVideo){

        File VideoPath = new File(currentVideo.getVideoPath());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String time;
        try {
            retriever.setDataSource(getContext(), Uri.fromFile(VideoPath));

            time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // Nothing more to free if release itself fails.
            }
        }
        // The duration metadata is in milliseconds, and integer division drops the partial second,
        // so 3725400 ms becomes 3725 s and shows as "1 : 2 : 5". Missing metadata shows as
        // "0 : 0".
        int videoLength = time == null ? 0 : Integer.parseInt(time)/1000;

        int hours = videoLength / 3600;
        int minutes = (videoLength / 60) % 60;
        int seconds = videoLength % 60;

        String videoDuration = "";

        // Hours appear only when nonzero, and nothing is zero-padded; for example, 125 s shows as
        // "2 : 5".
        if(hours != 0)
            videoDuration = (hours+" : "+minutes+" : "+seconds);
        else
            videoDuration = minutes+" : "+seconds;

        tv_track_length.setText(videoDuration);

        // A micro-kind thumbnail made from the file path. It is null when no frame can be decoded,
        // and the image view is then left unchanged.
        Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(VideoPath.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
        if (bmThumbnail != null) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The thumbnail is written as a lossless PNG at quality 100 and decoded back into a new
        // Bitmap before it is displayed.
        bmThumbnail.compress(Bitmap.CompressFormat.PNG,100,outputStream);
        byte[] _sqL_preview = outputStream.toByteArray();
        Bitmap BitmapObject = BitmapFactory.decodeByteArray(_sqL_preview, 0, _sqL_preview.length);
        image_view_thumbnail.setImageBitmap(BitmapObject);
        }

    }

}
