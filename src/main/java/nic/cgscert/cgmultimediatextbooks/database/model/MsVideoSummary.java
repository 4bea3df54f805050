package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class MsVideoSummary {
    /**
     * Pass 0 to the constructor to let SQLite assign the id on insert; any other value is stored
     * as given and must not collide with an existing row.
     */
    @ColumnInfo(name = "VideoId")
    @PrimaryKey(autoGenerate = true)
    @NotNull
    private long VideoId;

    @ColumnInfo(name = "VideoPath")
    private String VideoPath;

    /**
     * Primitive, so it defaults to 0 and is never NULL.
     */
    @ColumnInfo(name = "VideoStatus")
    private int VideoStatus;

    @ColumnInfo(name = "SummaryId")
    private String SummaryId;

    public MsVideoSummary() {
    }

    public MsVideoSummary(@NotNull long videoId, String videoPath, int videoStatus, String summaryId) {
        VideoId = videoId;
        VideoPath = videoPath;
        VideoStatus = videoStatus;
        SummaryId = summaryId;
    }

    @NotNull
    public long getVideoId() {
        return VideoId;
    }

    public void setVideoId(@NotNull long videoId) {
        VideoId = videoId;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public int getVideoStatus() {
        return VideoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        VideoStatus = videoStatus;
    }

    public String getSummaryId() {
        return SummaryId;
    }

    public void setSummaryId(String summaryId) {
        SummaryId = summaryId;
    }
}
