/*
 * Describes one summary row in table MsSummary. It holds the summary's name, the chapter, subject,
 * class and medium ids it is filed under, a video id, a size string and a like count. Its fields
 * match MsTopic one for one, with SummaryId in place of TopicId. The key is a caller-set string,
 * and the fields without ColumnInfo still become columns named after the fields.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class MsSummary {

    @ColumnInfo(name = "SummaryId")
    @PrimaryKey
    @NotNull
    private String SummaryId;

    @ColumnInfo(name = "SummaryName")
    private String SummaryName;

    /**
     * The column is named VideoId by default. It stays 0 when nothing sets it, and Room stores
     * that 0 rather than NULL because the type is primitive.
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
     * Size is kept as text in a column named TopicVideoSize; no unit or format is enforced here.
     */
    private String TopicVideoSize;

    /**
     * Primitive int, so an unset count reads back as 0 and the column cannot hold NULL.
     */
    @ColumnInfo(name = "LikeCount")
    private int LikeCount;

    public MsSummary() {
    }

    public MsSummary(@NotNull String summaryId, String summaryName, long videoId, String chapterId, String subjectId, String classId, String mediumId, String topicVideoSize, int likeCount) {
        SummaryId = summaryId;
        SummaryName = summaryName;
        VideoId = videoId;
        ChapterId = chapterId;
        SubjectId = subjectId;
        ClassId = classId;
        MediumId = mediumId;
        TopicVideoSize = topicVideoSize;
        LikeCount = likeCount;
    }

    @NotNull
    public String getSummaryId() {
        return SummaryId;
    }

    public void setSummaryId(@NotNull String summaryId) {
        SummaryId = summaryId;
    }

    public String getSummaryName() {
        return SummaryName;
    }

    public void setSummaryName(String summaryName) {
        SummaryName = summaryName;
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
