package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class TestHistory {

    /**
     * Held as a long. Room treats 0 as unset and generates the next id, so an object inserted
     * twice without being reloaded adds two rows.
     */
    @PrimaryKey(autoGenerate = true)
    @NotNull
    @ColumnInfo(name = "Test_Id")
    private long Test_Id;

    @ColumnInfo(name = "No_Of_Correct_Answer")
    private int No_Of_Correct_Answer;

    @ColumnInfo(name = "Total_No_Of_Questions")
    private int Total_No_Of_Questions;

    @ColumnInfo(name = "Selected_Time_Limit")
    private int Selected_Time_Limit;

    @ColumnInfo(name = "DateTimeStamp")
    private String DateTimeStamp;

    /**
     * A profile id string with no foreign key declared, so a history row can refer to a profile
     * that has no row in ProfileDetails.
     */
    @ColumnInfo(name = "Profile_Id")
    private String Profile_Id;

    private String Upload_Status;

    public TestHistory(){}

    public TestHistory(int no_Of_Correct_Answer, int total_No_Of_Questions, int selected_Time_Limit, String dateTimeStamp, String profile_Id, String upload_Status) {
        No_Of_Correct_Answer = no_Of_Correct_Answer;
        Total_No_Of_Questions = total_No_Of_Questions;
        Selected_Time_Limit = selected_Time_Limit;
        DateTimeStamp = dateTimeStamp;
        Profile_Id = profile_Id;
        Upload_Status = upload_Status;
    }

    @NotNull
    public long getTest_Id() {
        return Test_Id;
    }

    public void setTest_Id(@NotNull long test_Id) {
        Test_Id = test_Id;
    }

    public int getNo_Of_Correct_Answer() {
        return No_Of_Correct_Answer;
    }

    public void setNo_Of_Correct_Answer(int no_Of_Correct_Answer) {
        No_Of_Correct_Answer = no_Of_Correct_Answer;
    }

    public int getTotal_No_Of_Questions() {
        return Total_No_Of_Questions;
    }

    public void setTotal_No_Of_Questions(int total_No_Of_Questions) {
        Total_No_Of_Questions = total_No_Of_Questions;
    }

    public int getSelected_Time_Limit() {
        return Selected_Time_Limit;
    }

    public void setSelected_Time_Limit(int selected_Time_Limit) {
        Selected_Time_Limit = selected_Time_Limit;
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
