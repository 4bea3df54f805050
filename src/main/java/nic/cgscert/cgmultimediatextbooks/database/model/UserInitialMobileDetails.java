/*
 * Holds one row of device and app details per user id, in a Room table named after the class
 * because the entity gives no table name. Every column is a plain field with a getter and setter.
 * The eleven-argument constructor fills all of them at once.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class UserInitialMobileDetails {


    /**
     * User_Id is the primary key, so each user id maps to one row and must not be null.
     */
    @ColumnInfo(name = "User_Id")
    @PrimaryKey
    @NotNull
    private String User_Id;

    @ColumnInfo(name = "Mobile_No")
    private String Mobile_No;


    /**
     * Medium_id and Operation are primitive ints, so an object made with the empty constructor
     * holds 0 in them while its String columns stay null.
     */
    @ColumnInfo(name = "Medium_id")
    private int Medium_id;

    @ColumnInfo(name = "IMEI_Id")
    private String IMEI_Id;

    @ColumnInfo(name = "Android_Id")
    private String Android_Id;

    @ColumnInfo(name = "App_version")
    private String App_version;

    @ColumnInfo(name = "Db_version")
    private String Db_version;

    /**
     * Created and updated times are kept as plain strings, and nothing here checks their format,
     * so the caller's text is stored as given.
     */
    @ColumnInfo(name = "CreatedDateTime")
    private String CreatedDateTime;

    @ColumnInfo(name = "UpdatedDateTime")
    private String UpdatedDateTime;

    @ColumnInfo(name = "Operation")
    private int Operation;

    /**
     * Locked is stored as text rather than as a boolean, and it gets a value only through the
     * constructor or the setter.
     */
    @ColumnInfo(name = "Locked")
    private String Locked;

    public UserInitialMobileDetails() {
    }

    /**
     * The argument order follows the field order: user id, mobile number, medium, IMEI, Android
     * id, app and database versions, then the two times, operation and lock. Many neighbouring
     * arguments are Strings, so swapping two of them still compiles and silently writes the wrong
     * columns.
     */
    public UserInitialMobileDetails(@NotNull String user_Id, String mobile_No, int medium_id, String IMEI_Id, String android_Id, String app_version, String db_version, String createdDateTime, String updatedDateTime, int operation, String locked) {
        User_Id = user_Id;
        Mobile_No = mobile_No;
        Medium_id = medium_id;
        this.IMEI_Id = IMEI_Id;
        Android_Id = android_Id;
        App_version = app_version;
        Db_version = db_version;
        CreatedDateTime = createdDateTime;
        UpdatedDateTime = updatedDateTime;
        Operation = operation;
        Locked = locked;
    }

    @NotNull
    public String getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(@NotNull String user_Id) {
        User_Id = user_Id;
    }

    public String getMobile_No() {
        return Mobile_No;
    }

    public void setMobile_No(String mobile_No) {
        Mobile_No = mobile_No;
    }

    public int getMedium_id() {
        return Medium_id;
    }

    public void setMedium_id(int medium_id) {
        Medium_id = medium_id;
    }

    public String getIMEI_Id() {
        return IMEI_Id;
    }

    public void setIMEI_Id(String IMEI_Id) {
        this.IMEI_Id = IMEI_Id;
    }

    public String getAndroid_Id() {
        return Android_Id;
    }

    public void setAndroid_Id(String android_Id) {
        Android_Id = android_Id;
    }

    public String getApp_version() {
        return App_version;
    }

    public void setApp_version(String app_version) {
        App_version = app_version;
    }

    public String getDb_version() {
        return Db_version;
    }

    public void setDb_version(String db_version) {
        Db_version = db_version;
    }

    public String getCreatedDateTime() {
        return CreatedDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        CreatedDateTime = createdDateTime;
    }

    public String getUpdatedDateTime() {
        return UpdatedDateTime;
    }

    public void setUpdatedDateTime(String updatedDateTime) {
        UpdatedDateTime = updatedDateTime;
    }

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }
    public String getLocked() {
        return Locked;
    }

    public void setLocked(String locked) {
        Locked = locked;
    }
}
