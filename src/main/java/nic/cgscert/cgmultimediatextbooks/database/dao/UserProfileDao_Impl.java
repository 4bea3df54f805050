/*
 * Reads and writes the ProfileDetails table through Room for the UserProfileDao interface. The
 * constructor builds one insert adapter and two shared UPDATE statements, all tied to the same
 * RoomDatabase. Each write wraps its statement in beginTransaction, setTransactionSuccessful and
 * endTransaction, and an update acquires its shared statement before binding and releases it in
 * finally. Each read acquires a RoomSQLiteQuery, finds the columns by name, copies each row into a
 * ProfileDetails through its setters, and closes the cursor and releases the query in finally. The
 * insert bind order and the read mapping must stay in step: Photo is a blob and the other sixteen
 * columns are strings.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.ProfileDetails;

/**
 * The insertion adapter field is declared without a type argument, so calling it with a
 * ProfileDetails is an unchecked call, and this annotation silences that warning.
 */
@SuppressWarnings("unchecked")
public class UserProfileDao_Impl implements UserProfileDao {
    /**
     * The one database that every statement, transaction and query in this class runs against.
     */
    private final RoomDatabase __db;
    /**
     * Inserts whole ProfileDetails rows using the INSERT OR REPLACE query and the bind method set
     * up in the constructor.
     */
    private final EntityInsertionAdapter __insertionAdapterOfProfileDetails;
    /**
     * A reusable UPDATE statement that sets Operation and UpdatedDate by Profile_Id, and it must
     * be acquired before binding and released after running.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateRegistrationStatusANdDateInProfileTable;
    /**
     * A reusable UPDATE statement that rewrites Profile_Id, Operation, CreatedDate and
     * Profile_Status on rows found by User_Id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateNewRegisteredUserDetailsInProfileTable;

    /**
     * Only builds the adapter and statements from SQL text and runs nothing on the database, so
     * each write or read is the first real database work.
     */
    public UserProfileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileDetails = new EntityInsertionAdapter<ProfileDetails>(__db) {
            public String createQuery() {
                // With OR REPLACE, a new row that conflicts with an existing row on a unique or
                // primary key constraint deletes that row first and then inserts. The column list
                // order sets placeholders 1 to 17, which bind must follow exactly.
                return "INSERT OR REPLACE INTO `ProfileDetails`(`Profile_Id`,`User_Id`,`Name`,`ClassId`,`UserTypeId`,`Photo`,`Address`,`PinCode`,`CategoryId`,`SchoolUdiceCod`,`StudentID`,`CreatedDate`,`UpdatedDate`,`Operation`,`Locked`,`Transferred`,`Profile_Status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the seventeen placeholders from the entity's getters in column order. A null
            // getter result is bound as SQL NULL, because the bind calls take a non-null value.
            public void bind(SupportSQLiteStatement stmt, ProfileDetails value) {
                if (value.getProfile_Id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getProfile_Id());
                }
                if (value.getUser_Id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUser_Id());
                }
                // The getter names do not match the column names here: getUserName fills the Name
                // column, and the same goes for Photo, Address, PinCode and SchoolUdiceCod below.
                if (value.getUserName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserName());
                }
                if (value.getClassId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getClassId());
                }
                if (value.getUserTypeId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserTypeId());
                }
                // Photo is the only column bound with bindBlob, so getUserPhoto gives a byte
                // array, and the reads below use getBlob for it too.
                if (value.getUserPhoto() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindBlob(6, value.getUserPhoto());
                }
                if (value.getUserAddress() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserAddress());
                }
                if (value.getUserPincode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUserPincode());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCategoryId());
                }
                // getUserSchoolUdise goes into the column spelled SchoolUdiceCod, so any rename
                // must keep the SQL spelling.
                if (value.getUserSchoolUdise() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUserSchoolUdise());
                }
                if (value.getStudentID() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStudentID());
                }
                if (value.getCreatedDate() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreatedDate());
                }
                if (value.getUpdatedDate() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUpdatedDate());
                }
                if (value.getOperation() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOperation());
                }
                if (value.getLocked() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLocked());
                }
                if (value.getTransferred() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTransferred());
                }
                // Placeholder 17 is the last, matching the seventeen question marks, so adding a
                // column means changing the query text and this bind list together.
                if (value.getProfile_Status() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getProfile_Status());
                }
            }
        };
        this.__preparedStmtOfUpdateRegistrationStatusANdDateInProfileTable = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Placeholder order is Operation, UpdatedDate, then the Profile_Id filter, and
                // updateRegistrationStatusANdDateInProfileTable binds its three arguments in that
                // same order.
                return "UPDATE ProfileDetails SET Operation =?, UpdatedDate =? where Profile_Id =?";
            }
        };
        this.__preparedStmtOfUpdateNewRegisteredUserDetailsInProfileTable = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Profile_Id is itself a column being set, so a row is found by User_Id and gets
                // its profile id written in. Every row with that User_Id gets the same four
                // values.
                return "UPDATE ProfileDetails SET Profile_Id =?,Operation =?, CreatedDate =?, Profile_Status =? where User_Id =?";
            }
        };
    }

    /**
     * Returns the row id that insertAndReturnId reports for the newly written row, and under
     * REPLACE a conflicting older row is removed first.
     */
    public long insertProfileDetails(ProfileDetails profile_Details) {
        // If the insert throws, setTransactionSuccessful is skipped and the endTransaction in
        // finally rolls the write back.
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfProfileDetails.insertAndReturnId(profile_Details);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns how many rows changed, for example 1 when one row has that Profile_Id and 0 when
     * none does. A null profile_id binds NULL, and Profile_Id = NULL matches no row in SQL, so the
     * result is 0.
     */
    public int updateRegistrationStatusANdDateInProfileTable(String OpretionstatusValue, String dateValue, String profile_id) {
        // The statement is acquired before the transaction starts and released only after it ends,
        // so it stays held for the whole write.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateRegistrationStatusANdDateInProfileTable.acquire();
        this.__db.beginTransaction();
        try {
            if (OpretionstatusValue == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, OpretionstatusValue);
            }
            if (dateValue == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, dateValue);
            }
            if (profile_id == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, profile_id);
            }
            // executeUpdateDelete returns the count of rows the UPDATE touched, and that count is
            // what the caller gets.
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // Ending the transaction before release means the statement goes back for reuse only
            // after the write is committed or rolled back.
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateRegistrationStatusANdDateInProfileTable.release(_stmt);
        }
    }

    /**
     * Argument order differs from the SQL's reading order only in where the filter sits:
     * profile_id, Operation_Status, Createdate and profileStatus go to placeholders 1 to 4, and
     * user_id goes to placeholder 5 in the WHERE clause.
     */
    public int updateNewRegisteredUserDetailsInProfileTable(String profile_id, String Operation_Status, String Createdate, String profileStatus, String user_id) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateNewRegisteredUserDetailsInProfileTable.acquire();
        this.__db.beginTransaction();
        try {
            if (profile_id == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, profile_id);
            }
            if (Operation_Status == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, Operation_Status);
            }
            if (Createdate == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, Createdate);
            }
            if (profileStatus == null) {
                _stmt.bindNull(4);
            } else {
                _stmt.bindString(4, profileStatus);
            }
            if (user_id == null) {
                _stmt.bindNull(5);
            } else {
                _stmt.bindString(5, user_id);
            }
            // The count covers all rows sharing the User_Id, so a result above 1 means several
            // profiles were given the same Profile_Id.
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateNewRegisteredUserDetailsInProfileTable.release(_stmt);
        }
    }

    /**
     * Returns only the first row whose Profile_Status equals the argument, or null when none does.
     * The query has no ORDER BY, so with several matches the row chosen follows the cursor's
     * order.
     */
    public ProfileDetails getAllUserProfileDetailsInDatabase(String profileStatus) {
        // The 1 is the number of bind arguments, which must match the single question mark in the
        // query.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ProfileDetails where Profile_Status =?", 1);
        if (profileStatus == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, profileStatus);
        }
        // This read runs outside any transaction, unlike the writes above.
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are looked up once by name before any row is read, and
            // getColumnIndexOrThrow throws if the table lacks a column, for example after a schema
            // change.
            int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("User_Id");
            int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("Name");
            int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
            int _cursorIndexOfUserTypeId = _cursor.getColumnIndexOrThrow("UserTypeId");
            int _cursorIndexOfUserPhoto = _cursor.getColumnIndexOrThrow("Photo");
            int _cursorIndexOfUserAddress = _cursor.getColumnIndexOrThrow("Address");
            int _cursorIndexOfUserPincode = _cursor.getColumnIndexOrThrow("PinCode");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("CategoryId");
            int _cursorIndexOfUserSchoolUdise = _cursor.getColumnIndexOrThrow("SchoolUdiceCod");
            int _cursorIndexOfStudentID = _cursor.getColumnIndexOrThrow("StudentID");
            int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("CreatedDate");
            int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("Operation");
            int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("Locked");
            int _cursorIndexOfTransferred = _cursor.getColumnIndexOrThrow("Transferred");
            int _cursorIndexOfProfileStatus = _cursor.getColumnIndexOrThrow("Profile_Status");
            // Stays null when the cursor is empty, which is how callers learn that no profile has
            // that status.
            ProfileDetails _result = null;
            if (_cursor.moveToFirst()) {
                ProfileDetails profileDetail = new ProfileDetails();
                profileDetail.setProfile_Id(_cursor.getString(_cursorIndexOfProfileId));
                profileDetail.setUser_Id(_cursor.getString(_cursorIndexOfUserId));
                profileDetail.setUserName(_cursor.getString(_cursorIndexOfUserName));
                profileDetail.setClassId(_cursor.getString(_cursorIndexOfClassId));
                profileDetail.setUserTypeId(_cursor.getString(_cursorIndexOfUserTypeId));
                // Photo is read with getBlob to match the bindBlob used on insert, while every
                // other field is read with getString.
                profileDetail.setUserPhoto(_cursor.getBlob(_cursorIndexOfUserPhoto));
                profileDetail.setUserAddress(_cursor.getString(_cursorIndexOfUserAddress));
                profileDetail.setUserPincode(_cursor.getString(_cursorIndexOfUserPincode));
                profileDetail.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
                profileDetail.setUserSchoolUdise(_cursor.getString(_cursorIndexOfUserSchoolUdise));
                profileDetail.setStudentID(_cursor.getString(_cursorIndexOfStudentID));
                profileDetail.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
                profileDetail.setUpdatedDate(_cursor.getString(_cursorIndexOfUpdatedDate));
                profileDetail.setOperation(_cursor.getString(_cursorIndexOfOperation));
                profileDetail.setLocked(_cursor.getString(_cursorIndexOfLocked));
                profileDetail.setTransferred(_cursor.getString(_cursorIndexOfTransferred));
                profileDetail.setProfile_Status(_cursor.getString(_cursorIndexOfProfileStatus));
                _result = profileDetail;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even if a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This overload without arguments returns the first row of the whole table, or null when the
     * table is empty, with the same mapping as the filtered version.
     */
    public ProfileDetails getAllUserProfileDetailsInDatabase() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ProfileDetails", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("User_Id");
            int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("Name");
            int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
            int _cursorIndexOfUserTypeId = _cursor.getColumnIndexOrThrow("UserTypeId");
            int _cursorIndexOfUserPhoto = _cursor.getColumnIndexOrThrow("Photo");
            int _cursorIndexOfUserAddress = _cursor.getColumnIndexOrThrow("Address");
            int _cursorIndexOfUserPincode = _cursor.getColumnIndexOrThrow("PinCode");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("CategoryId");
            int _cursorIndexOfUserSchoolUdise = _cursor.getColumnIndexOrThrow("SchoolUdiceCod");
            int _cursorIndexOfStudentID = _cursor.getColumnIndexOrThrow("StudentID");
            int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("CreatedDate");
            int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("Operation");
            int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("Locked");
            int _cursorIndexOfTransferred = _cursor.getColumnIndexOrThrow("Transferred");
            int _cursorIndexOfProfileStatus = _cursor.getColumnIndexOrThrow("Profile_Status");
            ProfileDetails _result = null;
            if (_cursor.moveToFirst()) {
                ProfileDetails profileDetail = new ProfileDetails();
                profileDetail.setProfile_Id(_cursor.getString(_cursorIndexOfProfileId));
                profileDetail.setUser_Id(_cursor.getString(_cursorIndexOfUserId));
                profileDetail.setUserName(_cursor.getString(_cursorIndexOfUserName));
                profileDetail.setClassId(_cursor.getString(_cursorIndexOfClassId));
                profileDetail.setUserTypeId(_cursor.getString(_cursorIndexOfUserTypeId));
                profileDetail.setUserPhoto(_cursor.getBlob(_cursorIndexOfUserPhoto));
                profileDetail.setUserAddress(_cursor.getString(_cursorIndexOfUserAddress));
                profileDetail.setUserPincode(_cursor.getString(_cursorIndexOfUserPincode));
                profileDetail.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
                profileDetail.setUserSchoolUdise(_cursor.getString(_cursorIndexOfUserSchoolUdise));
                profileDetail.setStudentID(_cursor.getString(_cursorIndexOfStudentID));
                profileDetail.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
                profileDetail.setUpdatedDate(_cursor.getString(_cursorIndexOfUpdatedDate));
                profileDetail.setOperation(_cursor.getString(_cursorIndexOfOperation));
                profileDetail.setLocked(_cursor.getString(_cursorIndexOfLocked));
                profileDetail.setTransferred(_cursor.getString(_cursorIndexOfTransferred));
                profileDetail.setProfile_Status(_cursor.getString(_cursorIndexOfProfileStatus));
                _result = profileDetail;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every profile row in cursor order, and an empty list rather than null when the table
     * has no rows.
     */
    public List<ProfileDetails> getAllUserProfileInDatabase() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ProfileDetails", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("User_Id");
            int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("Name");
            int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
            int _cursorIndexOfUserTypeId = _cursor.getColumnIndexOrThrow("UserTypeId");
            int _cursorIndexOfUserPhoto = _cursor.getColumnIndexOrThrow("Photo");
            int _cursorIndexOfUserAddress = _cursor.getColumnIndexOrThrow("Address");
            int _cursorIndexOfUserPincode = _cursor.getColumnIndexOrThrow("PinCode");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("CategoryId");
            int _cursorIndexOfUserSchoolUdise = _cursor.getColumnIndexOrThrow("SchoolUdiceCod");
            int _cursorIndexOfStudentID = _cursor.getColumnIndexOrThrow("StudentID");
            int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("CreatedDate");
            int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("Operation");
            int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("Locked");
            int _cursorIndexOfTransferred = _cursor.getColumnIndexOrThrow("Transferred");
            int _cursorIndexOfProfileStatus = _cursor.getColumnIndexOrThrow("Profile_Status");
            // The list is sized from getCount, so it does not grow while rows are added.
            List<ProfileDetails> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once,
            // including the first, and stops after the last.
            while (_cursor.moveToNext()) {
                ProfileDetails profileDetail = new ProfileDetails();
                profileDetail.setProfile_Id(_cursor.getString(_cursorIndexOfProfileId));
                profileDetail.setUser_Id(_cursor.getString(_cursorIndexOfUserId));
                profileDetail.setUserName(_cursor.getString(_cursorIndexOfUserName));
                profileDetail.setClassId(_cursor.getString(_cursorIndexOfClassId));
                profileDetail.setUserTypeId(_cursor.getString(_cursorIndexOfUserTypeId));
                profileDetail.setUserPhoto(_cursor.getBlob(_cursorIndexOfUserPhoto));
                profileDetail.setUserAddress(_cursor.getString(_cursorIndexOfUserAddress));
                profileDetail.setUserPincode(_cursor.getString(_cursorIndexOfUserPincode));
                profileDetail.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
                profileDetail.setUserSchoolUdise(_cursor.getString(_cursorIndexOfUserSchoolUdise));
                profileDetail.setStudentID(_cursor.getString(_cursorIndexOfStudentID));
                profileDetail.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
                profileDetail.setUpdatedDate(_cursor.getString(_cursorIndexOfUpdatedDate));
                profileDetail.setOperation(_cursor.getString(_cursorIndexOfOperation));
                profileDetail.setLocked(_cursor.getString(_cursorIndexOfLocked));
                profileDetail.setTransferred(_cursor.getString(_cursorIndexOfTransferred));
                profileDetail.setProfile_Status(_cursor.getString(_cursorIndexOfProfileStatus));
                _result.add(profileDetail);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the total number of profile rows, for example 0 for an empty table.
     */
    public int getNumberOfUsers() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(*) from ProfileDetails", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Defaults to 0 in case the cursor returns no row.
            int _result = 0;
            if (_cursor.moveToFirst()) {
                // count(*) yields a single row with one column, so index 0 holds the number.
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
