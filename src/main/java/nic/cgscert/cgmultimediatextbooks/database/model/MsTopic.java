/*
 * Describes one topic row in table MsTopic. It holds the topic's name, the chapter, subject, class
 * and medium ids it is filed under, a video id, a size string and a like count. Implementing
 * Serializable lets a whole instance be written through Java object serialization, and every field
 * is a String, long or int, all of which serialize. Its fields match MsSummary one for one, keyed
 * here by TopicId.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Entity
public class MsTopic implements Serializable {

    /**
     * Caller-supplied key with no generator; inserting two topics with the same id conflicts.
     */
    @ColumnInfo(name = "TopicId")
    @PrimaryKey
    @NotNull
    private String TopicId;

    @ColumnInfo(name = "TopicName")
    private String TopicName;

    /**
     * Has no ColumnInfo, so the column takes the field name VideoId; as a primitive it defaults to
     * 0 when never set.
     */
    private long VideoId;

    @ColumnInfo(name = "ChapterId")
    private String ChapterId;

    @ColumnInfo(name = "SubjectId")
    private String SubjectId;

    @ColumnInfo(name = "ClassId")
    private String ClassId;

    @ColumnInfo(name = "MediumId")
    private String MediumId;

    /**
     * Text column named after the field; no size unit is enforced.
     */
    private String TopicVideoSize;

    /**
     * Starts at 0 for a new object and cannot be NULL in the table.
     */
    @ColumnInfo(name = "LikeCount")
    private int LikeCount;

    public MsTopic() {
    }

    public MsTopic(@NotNull String topicId, String topicName, long videoId, String chapterId, String subjectId, String classId, String mediumId, String topicVideoSize, int likeCount) {
        TopicId = topicId;
        TopicName = topicName;
        VideoId = videoId;
        ChapterId = chapterId;
        SubjectId = subjectId;
        ClassId = classId;
        MediumId = mediumId;
        TopicVideoSize = topicVideoSize;
        LikeCount = likeCount;
    }

    @NotNull
    public String getTopicId() {
        return TopicId;
    }

    public void setTopicId(@NotNull String topicId) {
        TopicId = topicId;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public long getVideoId() {
        return VideoId;
    }

    public void setVideoId(long videoId) {
        VideoId = videoId;
    }

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getMediumId() {
        return MediumId;
    }

    public void setMediumId(String mediumId) {
        MediumId = mediumId;
    }

    public String getTopicVideoSize() {
        return TopicVideoSize;
    }

    public void setTopicVideoSize(String topicVideoSize) {
        TopicVideoSize = topicVideoSize;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }
}
