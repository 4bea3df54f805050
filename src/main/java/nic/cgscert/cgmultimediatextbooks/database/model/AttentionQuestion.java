/*
 * Describes one stored answer record for a question, kept by Room in a table named
 * AttentionQuestion after the class, since no tableName is given. Each row links a question id, a
 * topic or summary id and a profile id with a result string and a timestamp string, and the
 * numeric key is filled in by SQLite on insert.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class AttentionQuestion {
    @ColumnInfo(name = "Attention_Question_ID")
    @PrimaryKey(autoGenerate = true)
    @NotNull
    private long Attention_Question_ID;

    @ColumnInfo(name = "Question_ID")
    private String Question_ID;

    @ColumnInfo(name = "TopicSummaryId")
    private String TopicSummaryId;

    /**
     * Kept as free text; the shown code puts no check on which values it may hold.
     */
    @ColumnInfo(name = "Answer_correct_or_wrong")
    private String Answer_correct_or_wrong;

    @ColumnInfo(name = "DateTimeStamp")
    private String DateTimeStamp;

    @ColumnInfo(name = "Profile_Id")
    private String Profile_Id;

    public AttentionQuestion() {
    }

    public AttentionQuestion(String question_ID, String topicSummaryId, String answer_correct_or_wrong, String dateTimeStamp, String profile_Id) {
        Question_ID = question_ID;
        TopicSummaryId = topicSummaryId;
        Answer_correct_or_wrong = answer_correct_or_wrong;
        DateTimeStamp = dateTimeStamp;
        Profile_Id = profile_Id;
    }

    @NotNull
    public long getAttention_Question_ID() {
        return Attention_Question_ID;
    }

    public void setAttention_Question_ID(@NotNull long attention_Question_ID) {
        Attention_Question_ID = attention_Question_ID;
    }

    public String getQuestion_ID() {
        return Question_ID;
    }

    public void setQuestion_ID(String question_ID) {
        Question_ID = question_ID;
    }

    public String getTopicSummaryId() {
        return TopicSummaryId;
    }

    public void setTopicSummaryId(String topicSummaryId) {
        TopicSummaryId = topicSummaryId;
    }

    public String getAnswer_correct_or_wrong() {
        return Answer_correct_or_wrong;
    }

    public void setAnswer_correct_or_wrong(String answer_correct_or_wrong) {
        Answer_correct_or_wrong = answer_correct_or_wrong;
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
