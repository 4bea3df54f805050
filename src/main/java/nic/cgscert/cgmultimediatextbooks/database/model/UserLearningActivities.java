/*
 * Records one learning event for a profile against a video in the UserLearningActivities table. It
 * covers how long and how often the video was watched, the activity status and optional like,
 * feedback and attention-question data, plus an upload status. Room gives each inserted row a new
 * id when the id is 0. A short constructor fills the viewing fields and a long one adds the
 * feedback fields. The answer column is set only through its setter.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity(tableName= "UserLearningActivities")
public class UserLearningActivities {

    /**
     * Neither constructor sets this field, so it stays null until setAnswer_correct_or_wrong is
     * called.
     */
    @ColumnInfo(name = "Answer_correct_or_wrong")
    private String Answer_correct_or_wrong;

    /**
     * With autoGenerate, an id of 0 lets SQLite choose the next row id on insert; for example, a
     * row inserted after ids 1 and 2 gets 3. A non-zero id is used as given and must not clash
     * with an existing row unless the insert's conflict strategy allows a replace.
     */
    @ColumnInfo(name = "UserActivityID")
    @PrimaryKey(autoGenerate = true)
    @NotNull
    private long UserActivityID;

    @ColumnInfo(name = "VideoID")
    private long VideoID;

    /**
     * Video type is a boxed Integer, unlike the other numbers, so it can be null and saved as
     * NULL. getVideo_Type can then return null, and unboxing that to an int would throw.
     */
    @ColumnInfo(name = "VideoType")
    private Integer Video_Type;

    @ColumnInfo(name = "WatchedFor_Time")
    private long WatchedFor_Time;

    @ColumnInfo(name = "Watched_Count")
    private int Watched_Count;

    @ColumnInfo(name = "ActivityStatus")
    private int ActivityStatus;

    @ColumnInfo(name = "DateTimeStamp")
    private String DateTimeStamp;

    @ColumnInfo(name = "Profile_Id")
    private String Profile_Id;

    /**
     * Like status, feedback type and attention-question id are primitives, so rows built with the
     * short constructor keep 0 in them, while the feedback text stays null.
     */
    @ColumnInfo(name = "Like_Dislike_Status")
    private int Like_Dislike_Status;

    @ColumnInfo(name = "Comment_Feedback_Type")
    private int Comment_Feedback_Type;

    @ColumnInfo(name = "Comment_Feedback_Text")
    private String Comment_Feedback_Text;


    @ColumnInfo(name = "Attention_Question_ID")
    private long Attention_Question_ID;

    /**
     * Upload status is kept as a string under the column UploadedStatus, whose name differs from
     * the field's.
     */
    @ColumnInfo(name = "UploadedStatus")
    private String Upload_Status;

    public UserLearningActivities() {
    }


    /**
     * Short form for plain viewing records: it fills nine of the fourteen fields and leaves the
     * like, feedback, attention-question and answer fields at their defaults.
     */
    public UserLearningActivities(@NotNull long userActivityID, long videoID, Integer video_Type, long watchedFor_Time, int watched_Count, int activityStatus, String dateTimeStamp, String profile_Id, String upload_Status) {
        UserActivityID = userActivityID;
        VideoID = videoID;
        Video_Type = video_Type;
        WatchedFor_Time = watchedFor_Time;
        Watched_Count = watched_Count;
        ActivityStatus = activityStatus;
        DateTimeStamp = dateTimeStamp;
        this.Profile_Id = profile_Id;
        Upload_Status = upload_Status;
    }


    /**
     * Long form that also sets like/dislike, feedback type and text and the attention-question id.
     * It fills thirteen fields, leaving only the answer column null.
     */
    public UserLearningActivities(@NotNull long userActivityID, long videoID, Integer video_Type, long watchedFor_Time, int watched_Count, int activityStatus, String dateTimeStamp, String profile_Id, int like_Dislike_Status, int comment_Feedback_Type, String comment_Feedback_Text, long attention_Question_ID, String upload_Status) {
        UserActivityID = userActivityID;
        VideoID = videoID;
        Video_Type = video_Type;
        WatchedFor_Time = watchedFor_Time;
        Watched_Count = watched_Count;
        ActivityStatus = activityStatus;
        DateTimeStamp = dateTimeStamp;
        this.Profile_Id = profile_Id;
        Like_Dislike_Status = like_Dislike_Status;
        Comment_Feedback_Type = comment_Feedback_Type;
        Comment_Feedback_Text = comment_Feedback_Text;
        Attention_Question_ID = attention_Question_ID;
        Upload_Status = upload_Status;
    }

    @NotNull
    public long getUserActivityID() {
        return UserActivityID;
    }

    public void setUserActivityID(@NotNull long userActivityID) {
        UserActivityID = userActivityID;
    }

    public long getVideoID() {
        return VideoID;
    }

    public void setVideoID(long videoID) {
        VideoID = videoID;
    }

    public Integer getVideo_Type() {
        return Video_Type;
    }

    public void setVideo_Type(Integer video_Type) {
        Video_Type = video_Type;
    }

    public long getWatchedFor_Time() {
        return WatchedFor_Time;
    }

    public void setWatchedFor_Time(long watchedFor_Time) {
        WatchedFor_Time = watchedFor_Time;
    }

    public int getWatched_Count() {
        return Watched_Count;
    }

    public void setWatched_Count(int watched_Count) {
        Watched_Count = watched_Count;
    }

    public int getActivityStatus() {
        return ActivityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        ActivityStatus = activityStatus;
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



 public String getUpload_Status() {
        return Upload_Status;
    }

    public void setUpload_Status(String upload_Status) {
        Upload_Status = upload_Status;
    }



    public int getLike_Dislike_Status() {
        return Like_Dislike_Status;
    }

    public void setLike_Dislike_Status(int like_Dislike_Status) {
        Like_Dislike_Status = like_Dislike_Status;
    }

    public int getComment_Feedback_Type() {
        return Comment_Feedback_Type;
    }

    public void setComment_Feedback_Type(int comment_Feedback_Type) {
        Comment_Feedback_Type = comment_Feedback_Type;
    }

    public String getComment_Feedback_Text() {
        return Comment_Feedback_Text;
    }

    public void setComment_Feedback_Text(String comment_Feedback_Text) {
        Comment_Feedback_Text = comment_Feedback_Text;
    }

    public long getAttention_Question_ID() {
        return Attention_Question_ID;
    }

    public void setAttention_Question_ID(long attention_Question_ID) {
        Attention_Question_ID = attention_Question_ID;
    }

    public String getAnswer_correct_or_wrong() {
        return Answer_correct_or_wrong;
    }

    public void setAnswer_correct_or_wrong(String answer_correct_or_wrong) {
        Answer_correct_or_wrong = answer_correct_or_wrong;
    }
}
