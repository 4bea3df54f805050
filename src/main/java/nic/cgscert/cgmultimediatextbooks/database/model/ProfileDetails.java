/*
 * Room entity holding one user profile per row, keyed by a Profile_Id string that the caller
 * supplies. Rows can be built either through the empty constructor and setters or through the
 * all-fields constructor. Both paths store each value exactly as given, with no checks or
 * defaults. Several Java field names differ from their column names, so SQL in queries must use
 * the names in the @ColumnInfo annotations rather than the field names.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

/**
 * No tableName is given, so Room names the table after the class, ProfileDetails. Renaming the
 * class would change the table name Room expects.
 */
@Entity
public class ProfileDetails {

    @PrimaryKey
    @NotNull
    @ColumnInfo(name = "Profile_Id")
    private String Profile_Id;

    @ColumnInfo(name = "User_Id")
    private String User_Id;

    /**
     * Stored in column Name, not UserName, so queries that filter by name must use Name.
     */
    @ColumnInfo(name = "Name")
    private String UserName;

    @ColumnInfo(name = "ClassId")
    @NotNull
    private String ClassId;

    @ColumnInfo(name = "UserTypeId")
    private String UserTypeId;

    /**
     * The photo is kept as raw bytes in the row itself, which Room stores as a BLOB column. The
     * getter and setter pass the same array reference in and out, so editing that array after
     * setting it changes this object's data too.
     */
    @ColumnInfo(name = "Photo")
    private byte[] UserPhoto;

    @ColumnInfo(name = "Address")
    private String UserAddress;

    @ColumnInfo(name = "PinCode")
    private String UserPincode;

    @ColumnInfo(name = "CategoryId")
    private String CategoryId;

    /**
     * The column is named SchoolUdiceCod, which differs from the field name UserSchoolUdise, so
     * query text must use the column spelling.
     */
    @ColumnInfo(name = "SchoolUdiceCod")
    private String UserSchoolUdise;

    @ColumnInfo(name = "StudentID")
    private String StudentID;

    /**
     * Both timestamps are plain strings in whatever format the caller writes. Sorting by them in
     * SQL is therefore text ordering.
     */
    @ColumnInfo(name = "CreatedDate")
    private String CreatedDate;

    @ColumnInfo(name = "UpdatedDate")
    private String UpdatedDate;

    /**
     * Operation, Locked, Transferred and Profile_Status are free strings, and no allowed values
     * are enforced here. Any code comparing them must agree on the exact text the caller wrote.
     */
    @ColumnInfo(name = "Operation")
    private String Operation;

    @ColumnInfo(name = "Locked")
    private String Locked;

    @ColumnInfo(name = "Transferred")
    private String Transferred;

    @ColumnInfo(name = "Profile_Status")
    private String Profile_Status;

    /**
     * Lets Room create an instance and fill it through the setters. Every field starts null.
     */
    public ProfileDetails(){}

    /**
     * Copies all seventeen arguments into the matching fields in order. Sixteen of them are
     * Strings, so swapping two arguments compiles silently and stores values in the wrong columns.
     */
    public ProfileDetails(@NotNull String Profile_Id, String User_Id, String UserName, @NotNull String ClassId, String UserTypeId, byte[] UserPhoto, String UserAddress, String UserPincode, String CategoryId, String UserSchoolUdise, String StudentID, String CreatedDate, String UpdatedDate, String Operation, String Locked, String Transferred, String Profile_Status) {
        this.Profile_Id = Profile_Id;
        this.User_Id = User_Id;
        this.UserName = UserName;
        this.ClassId = ClassId;
        this.UserTypeId = UserTypeId;
        this.UserPhoto = UserPhoto;
        this.UserAddress = UserAddress;
        this.UserPincode = UserPincode;
        this.CategoryId = CategoryId;
        this.UserSchoolUdise = UserSchoolUdise;
        this.StudentID = StudentID;
        this.CreatedDate = CreatedDate;
        this.UpdatedDate = UpdatedDate;
        this.Operation = Operation;
        this.Locked = Locked;
        this.Transferred = Transferred;
        this.Profile_Status = Profile_Status;
    }

    @NotNull
    public String getProfile_Id() {
        return Profile_Id;
    }

    public void setProfile_Id(@NotNull String profile_Id) {
        Profile_Id = profile_Id;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @NotNull
    public String getClassId() {
        return ClassId;
    }

    public void setClassId(@NotNull String classId) {
        ClassId = classId;
    }

    public String getUserTypeId() {
        return UserTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        UserTypeId = userTypeId;
    }

    public byte[] getUserPhoto() {
        return UserPhoto;
    }

    public void setUserPhoto(byte[] userPhoto) {
        UserPhoto = userPhoto;
    }

    public String getUserAddress() {
        return UserAddress;
    }

    public void setUserAddress(String userAddress) {
        UserAddress = userAddress;
    }

    public String getUserPincode() {
        return UserPincode;
    }

    public void setUserPincode(String userPincode) {
        UserPincode = userPincode;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getUserSchoolUdise() {
        return UserSchoolUdise;
    }

    public void setUserSchoolUdise(String userSchoolUdise) {
        UserSchoolUdise = userSchoolUdise;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public String getOperation() {
        return Operation;
    }

    public void setOperation(String operation) {
        Operation = operation;
    }

    public String getLocked() {
        return Locked;
    }

    public void setLocked(String locked) {
        Locked = locked;
    }

    public String getTransferred() {
        return Transferred;
    }

    public void setTransferred(String transferred) {
        Transferred = transferred;
    }

    public String getProfile_Status() {
        return Profile_Status;
    }

    public void setProfile_Status(String profile_Status) {
        Profile_Status = profile_Status;
    }
}
