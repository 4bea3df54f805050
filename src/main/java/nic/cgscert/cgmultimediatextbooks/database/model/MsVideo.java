package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "DownloadedVideos")
public class MsVideo implements Serializable {

    /**
     * When this is 0 at insert time, Room lets SQLite pick the next row id. For example, building
     * with videoId 0 and inserting after the highest id ever used is 7 yields id 8.
     */
    @ColumnInfo(name = "VideoId")
    @PrimaryKey(autoGenerate = true)
    @NotNull
    private long VideoId;

    @ColumnInfo(name = "VideoPath")
    private String VideoPath;

    /**
     * Primitive int: a new object starts at status 0, and the column rejects NULL.
     */
    @ColumnInfo(name = "VideoStatus")
    private int VideoStatus;

    @ColumnInfo(name = "TopicSummaryId")
    private String TopicSummaryId;

    /**
     * Boxed Integer, unlike VideoStatus, so the column may hold NULL when no type is given.
     */
    @ColumnInfo(name = "VideoType")
    private Integer VideoType;

    @ColumnInfo(name = "DateTimeStamp")
    private String DateTimeStamp;

    @ColumnInfo(name = "Profile_Id")
    private String Profile_Id;

    public MsVideo() {
    }

    public MsVideo(@NotNull long videoId, String videoPath, int videoStatus, String topicSummaryId, Integer videoType, String dateTimeStamp, String profile_Id) {
        VideoId = videoId;
        VideoPath = videoPath;
        VideoStatus = videoStatus;
        TopicSummaryId = topicSummaryId;
        VideoType = videoType;
        DateTimeStamp = dateTimeStamp;
        Profile_Id = profile_Id;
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

    public String getTopicSummaryId() {
        return TopicSummaryId;
    }

    public void setTopicSummaryId(String topicSummaryId) {
        TopicSummaryId = topicSummaryId;
    }

    public Integer getVideoType() {
        return VideoType;
    }

    public void setVideoType(Integer videoType) {
        VideoType = videoType;
    }

    public String getDateTimeStamp() {
        return DateTimeStamp;
    }

    public void setDateTimeStamp(String dateTimeStamp) {
        DateTimeStamp = dateTimeStamp;
    }

    public String getProfile_Id() {
        return Profile_Id;
    }

    public void setProfile_Id(String profile_Id) {
        Profile_Id = profile_Id;
    }
}
