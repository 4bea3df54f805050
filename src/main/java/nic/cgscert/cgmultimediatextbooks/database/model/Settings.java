package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

/**
 * The table name defaults to the class name, Settings.
 */
@Entity
public class Settings {

    /**
     * With autoGenerate, Room treats 0 as unset and generates a new id on insert. Inserting the
     * same object twice without reloading it therefore creates two rows.
     */
    @PrimaryKey(autoGenerate = true)
    @NotNull
    @ColumnInfo(name = "Settings_Id")
    private int Settings_Id;

    /**
     * Each of these int columns accepts any int. This class gives no meaning to particular values,
     * so the code that reads and writes them must agree on what each value means.
     */
    @ColumnInfo(name = "Attention_Question")
    private int Attention_Question;

    @ColumnInfo(name = "System_Generated_Test")
    private int System_Generated_Test;

    @ColumnInfo(name = "SMS_Permissions")
    private int SMS_Permissions;

    @ColumnInfo(name = "Received_Test_Challenges")
    private int Received_Test_Challenges;

    @ColumnInfo(name = "Download_Media")
    private int Download_Media;

    @ColumnInfo(name = "Quiz_Result_Mode")
    private int Quiz_Result_Mode;

    @ColumnInfo(name = "Performance_Visibility")
    private int Performance_Visibility;

    /**
     * Holds an int, not path text. What each value selects is decided by the code that reads it.
     */
    @ColumnInfo(name = "Storage_Path")
    private int Storage_Path;

    @ColumnInfo(name = "Action_Done")
    private int Action_Done;

    /**
     * Timestamps are stored as strings in whatever format the caller passes. Neither constructor
     * fills them with the current time.
     */
    @ColumnInfo(name = "DateTimeStamp_Inserted")
    private String DateTimeStamp_Inserted;

    @ColumnInfo(name = "DateTimeStamp_Updated")
    private String DateTimeStamp_Updated;

    /**
     * Gives every int setting the value 0 and both timestamps null. Room can build rows through
     * this constructor and the setters.
     */
    public Settings(){}

    // The last argument is accepted but not stored.
    public Settings(int attention_Question, int system_Generated_Test, int SMS_Permissions, int received_Test_Challenges, int download_Media, int quiz_Result_Mode, int performance_Visibility, int storage_Path, int action_Done, String dateTimeStamp_Inserted, String dateTimeStamp_Updated, String ignored) {
        // Assigns the first eleven arguments in order. Settings_Id is not among them and stays 0,
        // which lets Room generate the key on insert.
        Attention_Question = attention_Question;
        System_Generated_Test = system_Generated_Test;
        this.SMS_Permissions = SMS_Permissions;
        Received_Test_Challenges = received_Test_Challenges;
        Download_Media = download_Media;
        Quiz_Result_Mode = quiz_Result_Mode;
        Performance_Visibility = performance_Visibility;
        Storage_Path = storage_Path;
        Action_Done = action_Done;
        DateTimeStamp_Inserted = dateTimeStamp_Inserted;
        DateTimeStamp_Updated = dateTimeStamp_Updated;
    }

    /**
     * Stays 0 on an object that was only created and then inserted, because Room does not write
     * the generated key back into it. Load the row again to learn its id.
     */
    @NotNull
    public int getSettings_Id() {
        return Settings_Id;
    }

    public void setSettings_Id(@NotNull int settings_Id) {
        Settings_Id = settings_Id;
    }

    public int getAttention_Question() {
        return Attention_Question;
    }

    public void setAttention_Question(int attention_Question) {
        Attention_Question = attention_Question;
    }

    public int getSystem_Generated_Test() {
        return System_Generated_Test;
    }

    public void setSystem_Generated_Test(int system_Generated_Test) {
        System_Generated_Test = system_Generated_Test;
    }

    public int getSMS_Permissions() {
        return SMS_Permissions;
    }

    public void setSMS_Permissions(int SMS_Permissions) {
        this.SMS_Permissions = SMS_Permissions;
    }

    public int getReceived_Test_Challenges() {
        return Received_Test_Challenges;
    }

    public void setReceived_Test_Challenges(int received_Test_Challenges) {
        Received_Test_Challenges = received_Test_Challenges;
    }

    public int getDownload_Media() {
        return Download_Media;
    }

    public void setDownload_Media(int download_Media) {
        Download_Media = download_Media;
    }

    public int getQuiz_Result_Mode() {
        return Quiz_Result_Mode;
    }

    public void setQuiz_Result_Mode(int quiz_Result_Mode) {
        Quiz_Result_Mode = quiz_Result_Mode;
    }

    public int getPerformance_Visibility() {
        return Performance_Visibility;
    }

    public void setPerformance_Visibility(int performance_Visibility) {
        Performance_Visibility = performance_Visibility;
    }

    public int getStorage_Path() {
        return Storage_Path;
    }

    public void setStorage_Path(int storage_Path) {
        Storage_Path = storage_Path;
    }

    public int getAction_Done() {
        return Action_Done;
    }

    public void setAction_Done(int action_Done) {
        Action_Done = action_Done;
    }

    public String getDateTimeStamp_Inserted() {
        return DateTimeStamp_Inserted;
    }

    public void setDateTimeStamp_Inserted(String dateTimeStamp_Inserted) {
        DateTimeStamp_Inserted = dateTimeStamp_Inserted;
    }

    public String getDateTimeStamp_Updated() {
        return DateTimeStamp_Updated;
    }

    public void setDateTimeStamp_Updated(String dateTimeStamp_Updated) {
        DateTimeStamp_Updated = dateTimeStamp_Updated;
    }
}
