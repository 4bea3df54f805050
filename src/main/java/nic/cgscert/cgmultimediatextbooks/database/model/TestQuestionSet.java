/*
 * Room entity storing one answered question of a test per row: the question id, the answer given,
 * its status, a timestamp string, the profile id and an upload status. Row_Id is generated by
 * Room, while Test_Question_Set_Id is set by the caller. Many rows can therefore share one set id
 * and together describe a single test. Neither constructor sets Row_Id, and the two differ only in
 * whether Upload_Status is filled.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class TestQuestionSet {

    /**
     * Row_Id is the only primary key. Leaving it at 0 lets Room generate a value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @NotNull
    @ColumnInfo(name = "Row_Id")
    private long Row_Id;

    /**
     * Not unique, so selecting by this value gathers all the questions of one set. The caller must
     * supply it, and a row built with the empty constructor defaults to 0.
     */
    @NotNull
    @ColumnInfo(name = "Test_Question_Set_Id")
    private long Test_Question_Set_Id;

    @ColumnInfo(name = "Question_ID")
    private String Question_ID;

    @ColumnInfo(name = "Answer_Given")
    private String Answer_Given;

    @ColumnInfo(name = "Answer_Status")
    private String Answer_Status;

    @ColumnInfo(name = "DateTimeStamp")
    private String DateTimeStamp;

    @ColumnInfo(name = "Profile_Id")
    private String Profile_Id;

    private String Upload_Status;

    public TestQuestionSet(){}

    /**
     * Leaves Upload_Status null. The seven-argument form fills it when the status is known at
     * creation.
     */
    public TestQuestionSet(@NotNull long test_Question_Set_Id, String question_ID, String answer_Given, String answer_Status, String dateTimeStamp, String profile_Id) {
        Test_Question_Set_Id = test_Question_Set_Id;
        Question_ID = question_ID;
        Answer_Given = answer_Given;
        Answer_Status = answer_Status;
        DateTimeStamp = dateTimeStamp;
        Profile_Id = profile_Id;
    }

    public TestQuestionSet(@NotNull long test_Question_Set_Id, String question_ID, String answer_Given, String answer_Status, String dateTimeStamp, String profile_Id, String upload_Status) {
        Test_Question_Set_Id = test_Question_Set_Id;
        Question_ID = question_ID;
        Answer_Given = answer_Given;
        Answer_Status = answer_Status;
        DateTimeStamp = dateTimeStamp;
        Profile_Id = profile_Id;
        Upload_Status = upload_Status;
    }

    @NotNull
    public long getRow_Id() {
        return Row_Id;
    }

    public void setRow_Id(@NotNull long row_Id) {
        Row_Id = row_Id;
    }

    @NotNull
    public long getTest_Question_Set_Id() {
        return Test_Question_Set_Id;
    }

    public void setTest_Question_Set_Id(@NotNull long test_Question_Set_Id) {
        Test_Question_Set_Id = test_Question_Set_Id;
    }

    public String getQuestion_ID() {
        return Question_ID;
    }

    public void setQuestion_ID(String question_ID) {
        Question_ID = question_ID;
    }

    public String getAnswer_Given() {
        return Answer_Given;
    }

    public void setAnswer_Given(String answer_Given) {
        Answer_Given = answer_Given;
    }

    public String getAnswer_Status() {
        return Answer_Status;
    }

    public void setAnswer_Status(String answer_Status) {
        Answer_Status = answer_Status;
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
}
