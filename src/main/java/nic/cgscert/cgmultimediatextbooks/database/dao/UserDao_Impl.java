/*
 * Stores and reads a user profile, per-video learning activity rows and per-device registration
 * details in a Room database, through hand-bound SQLite statements over the tables user,
 * UserLearningActivities and UserInitialMobileDetails. The constructor builds three insertion
 * adapters and two reusable update statements once, all tied to the same database, and every
 * public method uses one of them or a freshly acquired query. Insert and update methods run inside
 * a transaction on that database, while read methods bind their arguments, walk the cursor and
 * copy each column into a model object through its setters. Every acquired statement or query is
 * released in a finally block after the cursor is closed or the transaction ended. Single-row
 * reads return null, or 0 for the int readers, when nothing matches.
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

import nic.cgscert.cgmultimediatextbooks.database.model.User;
import nic.cgscert.cgmultimediatextbooks.database.model.UserInitialMobileDetails;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;

/**
 * The insertion adapter fields are declared with the raw EntityInsertionAdapter type, so each
 * insertAndReturnId call on them is an unchecked call; this annotation silences that warning for
 * the whole class.
 */
@SuppressWarnings("unchecked")
public class UserDao_Impl implements UserDao {
  /**
   * Database that owns all adapters and statements below; every transaction and query in this
   * class runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes User objects into the user table with INSERT OR REPLACE; used only by regsiterUser.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Writes UserLearningActivities objects, mapping an activity id of 0 to NULL in the SQL; used
   * only by insertIntoUserLearningActivities.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserLearningActivities;

  /**
   * Writes UserInitialMobileDetails objects with INSERT OR REPLACE; used only by
   * insertIntoUserMobileDetails.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserInitialMobileDetails;

  /**
   * Reusable UPDATE that changes medium, update time and operation for one User_Id; must be
   * acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserDetails;

  /**
   * Reusable UPDATE that changes only Medium_id for one User_Id; paired with
   * updateUserDetailsMediumId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserDetailsMediumId;

  /**
   * Builds every adapter and shared statement up front against the given database, so the SQL text
   * is fixed for the life of this object.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key be removed and replaced
        // instead of failing the insert. The five placeholders are filled by bind in this order,
        // and the model names differ from the column names: SubjectId comes from getStandard and
        // MediumId from getMedium_Of_Instruction.
        return "INSERT OR REPLACE INTO `user`(`Name`,`SubjectId`,`MobileNo`,`Photo`,`MediumId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each nullable reference field is sent through bindNull when null and through the typed
        // bind otherwise, so a missing value becomes SQL NULL in its column.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getStandard() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStandard());
        }
        if (value.getMobile_Number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobile_Number());
        }
        if (value.getProfile_Picture() == null) {
          stmt.bindNull(4);
        } else {
          // The profile picture is stored as a blob straight from the byte array the getter
          // returns.
          stmt.bindBlob(4, value.getProfile_Picture());
        }
        if (value.getMedium_Of_Instruction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMedium_Of_Instruction());
        }
      }
    };
    this.__insertionAdapterOfUserLearningActivities = new EntityInsertionAdapter<UserLearningActivities>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an activity id of 0 into NULL, so an object whose id was never set is
        // written with a NULL id rather than 0; for example id 0 becomes NULL while id 7 stays 7
        // and, under OR REPLACE, replaces any row that clashes on that key.
        return "INSERT OR REPLACE INTO `UserLearningActivities`(`UserActivityID`,`VideoID`,`VideoType`,`WatchedFor_Time`,`Watched_Count`,`ActivityStatus`,`DateTimeStamp`,`Profile_Id`,`Like_Dislike_Status`,`Comment_Feedback_Type`,`Comment_Feedback_Text`,`Attention_Question_ID`,`Answer_correct_or_wrong`,`UploadedStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLearningActivities value) {
        // The id is bound as-is even when it is 0; the nullif in the SQL does the zero-to-NULL
        // step.
        stmt.bindLong(1, value.getUserActivityID());
        stmt.bindLong(2, value.getVideoID());
        // Video type is a boxed Integer and may be null, so it is the only numeric field here that
        // can be written as NULL.
        if (value.getVideo_Type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVideo_Type());
        }
        // Primitive fields cannot be null and are bound directly, so an unset primitive is stored
        // as 0.
        stmt.bindLong(4, value.getWatchedFor_Time());
        stmt.bindLong(5, value.getWatched_Count());
        stmt.bindLong(6, value.getActivityStatus());
        if (value.getDateTimeStamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateTimeStamp());
        }
        if (value.getProfile_Id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfile_Id());
        }
        stmt.bindLong(9, value.getLike_Dislike_Status());
        stmt.bindLong(10, value.getComment_Feedback_Type());
        if (value.getComment_Feedback_Text() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComment_Feedback_Text());
        }
        stmt.bindLong(12, value.getAttention_Question_ID());
        if (value.getAnswer_correct_or_wrong() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAnswer_correct_or_wrong());
        }
        if (value.getUpload_Status() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpload_Status());
        }
      }
    };
    this.__insertionAdapterOfUserInitialMobileDetails = new EntityInsertionAdapter<UserInitialMobileDetails>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders matched by position in bind; Medium_id and Operation come from
        // primitive getters, so they are never NULL on insert.
        return "INSERT OR REPLACE INTO `UserInitialMobileDetails`(`User_Id`,`Mobile_No`,`Medium_id`,`IMEI_Id`,`Android_Id`,`App_version`,`Db_version`,`CreatedDateTime`,`UpdatedDateTime`,`Operation`,`Locked`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInitialMobileDetails value) {
        if (value.getUser_Id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_Id());
        }
        if (value.getMobile_No() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobile_No());
        }
        // Medium id is a primitive int and is bound without a null check.
        stmt.bindLong(3, value.getMedium_id());
        if (value.getIMEI_Id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIMEI_Id());
        }
        if (value.getAndroid_Id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAndroid_Id());
        }
        if (value.getApp_version() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApp_version());
        }
        if (value.getDb_version() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDb_version());
        }
        if (value.getCreatedDateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedDateTime());
        }
        if (value.getUpdatedDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedDateTime());
        }
        stmt.bindLong(10, value.getOperation());
        if (value.getLocked() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocked());
        }
      }
    };
    this.__preparedStmtOfUpdateUserDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is mediumId, dateTime, operation, uid; updateUserDetails binds indexes 1
        // to 4 in exactly that order, so reordering the SET list means changing the bindings too.
        final String _query = "UPDATE UserInitialMobileDetails SET Medium_id =? , UpdatedDateTime =?, Operation =?  where User_Id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserDetailsMediumId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new medium and parameter 2 the user id, matching the bindings in
        // updateUserDetailsMediumId.
        final String _query = "UPDATE UserInitialMobileDetails SET Medium_id =?  where User_Id =?";
        return _query;
      }
    };
  }

  @Override
  public long regsiterUser(final User user) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      // Marked successful only after the insert returned, so the commit in endTransaction covers
      // exactly one completed write.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction is never left open on the database.
      __db.endTransaction();
    }
  }

  @Override
  public long insertIntoUserLearningActivities(final UserLearningActivities userLearningActivities) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserLearningActivities.insertAndReturnId(userLearningActivities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIntoUserMobileDetails(final UserInitialMobileDetails userInitialMobileDetails) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserInitialMobileDetails.insertAndReturnId(userInitialMobileDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUserDetails(final int mediumId, final String dateTime, final int operation,
      final String uid) {
    // The shared statement is acquired before the transaction begins and handed back in the
    // finally block, so later calls can reuse the same compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserDetails.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, mediumId);
      _argIndex = 2;
      if (dateTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, dateTime);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, operation);
      _argIndex = 4;
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uid);
      }
      // executeUpdateDelete returns the number of rows the UPDATE touched, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned only once it is no longer
      // in use.
      __preparedStmtOfUpdateUserDetails.release(_stmt);
    }
  }

  @Override
  public int updateUserDetailsMediumId(final int mediumId, final String uid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserDetailsMediumId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, mediumId);
      _argIndex = 2;
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uid);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserDetailsMediumId.release(_stmt);
    }
  }

  @Override
  public int getNumberOfUsers() {
    final String _sql = "Select count(*) from user";
    // The second argument is the number of bind parameters; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
         _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cursor is closed before the query object is released, on every path including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User getUserDetails() {
    final String _sql = "Select * from user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once before reading; getColumnIndexOrThrow throws if
      // the table lacks a column, so a renamed column fails here rather than returning wrong data.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      // The SubjectId column feeds setStandard, mirroring the insert adapter, which writes
      // SubjectId from getStandard.
      final int _cursorIndexOfStandard = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("MobileNo");
      final int _cursorIndexOfProfilePicture = _cursor.getColumnIndexOrThrow("Photo");
      final int _cursorIndexOfMediumOfInstruction = _cursor.getColumnIndexOrThrow("MediumId");
      final User _result;
      if(_cursor.moveToFirst()) {
        _result = new User();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpStandard;
        _tmpStandard = _cursor.getString(_cursorIndexOfStandard);
        _result.setStandard(_tmpStandard);
        final String _tmpMobile_Number;
        _tmpMobile_Number = _cursor.getString(_cursorIndexOfMobileNumber);
        _result.setMobile_Number(_tmpMobile_Number);
        final byte[] _tmpProfile_Picture;
        // The photo blob is read back as a byte array and handed to the setter unchanged.
        _tmpProfile_Picture = _cursor.getBlob(_cursorIndexOfProfilePicture);
        _result.setProfile_Picture(_tmpProfile_Picture);
        final String _tmpMedium_Of_Instruction;
        _tmpMedium_Of_Instruction = _cursor.getString(_cursorIndexOfMediumOfInstruction);
        _result.setMedium_Of_Instruction(_tmpMedium_Of_Instruction);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserInitialMobileDetails userIdexistsInUserInitialMobileDetails(final String user_id) {
    final String _sql = "select * from UserInitialMobileDetails where User_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // All eleven column indexes are resolved before moving the cursor, so a missing column
      // throws even when no row matches.
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("User_Id");
      final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("Mobile_No");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("Medium_id");
      final int _cursorIndexOfIMEIId = _cursor.getColumnIndexOrThrow("IMEI_Id");
      final int _cursorIndexOfAndroidId = _cursor.getColumnIndexOrThrow("Android_Id");
      final int _cursorIndexOfAndroidVersion = _cursor.getColumnIndexOrThrow("App_version");
      final int _cursorIndexOfDatabaseVersion = _cursor.getColumnIndexOrThrow("Db_version");
      final int _cursorIndexOfConnectionDateTime = _cursor.getColumnIndexOrThrow("CreatedDateTime");
      final int _cursorIndexOfUpdatedDateTime = _cursor.getColumnIndexOrThrow("UpdatedDateTime");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("Operation");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("Locked");
      final UserInitialMobileDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new UserInitialMobileDetails();
        final String _tmpUser_Id;
        _tmpUser_Id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_Id(_tmpUser_Id);
        final String _tmpMobile_No;
        _tmpMobile_No = _cursor.getString(_cursorIndexOfMobileNumber);
        _result.setMobile_No(_tmpMobile_No);
        final int _tmpMedium_id;
        // Medium id and operation are read with getInt into primitive setters, so they cannot come
        // back as null.
        _tmpMedium_id = _cursor.getInt(_cursorIndexOfMediumId);
        _result.setMedium_id(_tmpMedium_id);
        final String _tmpIMEI_Id;
        _tmpIMEI_Id = _cursor.getString(_cursorIndexOfIMEIId);
        _result.setIMEI_Id(_tmpIMEI_Id);
        final String _tmpAndroid_Id;
        _tmpAndroid_Id = _cursor.getString(_cursorIndexOfAndroidId);
        _result.setAndroid_Id(_tmpAndroid_Id);
        final String _tmpApp_version;
        _tmpApp_version = _cursor.getString(_cursorIndexOfAndroidVersion);
        _result.setApp_version(_tmpApp_version);
        final String _tmpDb_version;
        _tmpDb_version = _cursor.getString(_cursorIndexOfDatabaseVersion);
        _result.setDb_version(_tmpDb_version);
        final String _tmpCreatedDateTime;
        _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfConnectionDateTime);
        _result.setCreatedDateTime(_tmpCreatedDateTime);
        final String _tmpUpdatedDateTime;
        _tmpUpdatedDateTime = _cursor.getString(_cursorIndexOfUpdatedDateTime);
        _result.setUpdatedDateTime(_tmpUpdatedDateTime);
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        _result.setOperation(_tmpOperation);
        final String _tmpLocked;
        _tmpLocked = _cursor.getString(_cursorIndexOfLocked);
        _result.setLocked(_tmpLocked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserInitialMobileDetails getAllUserInitialMobileDetailsInDatabase() {
    final String _sql = "select * from UserInitialMobileDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("User_Id");
      final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("Mobile_No");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("Medium_id");
      final int _cursorIndexOfIMEIId = _cursor.getColumnIndexOrThrow("IMEI_Id");
      final int _cursorIndexOfAndroidId = _cursor.getColumnIndexOrThrow("Android_Id");
      final int _cursorIndexOfAndroidVersion = _cursor.getColumnIndexOrThrow("App_version");
      final int _cursorIndexOfDatabaseVersion = _cursor.getColumnIndexOrThrow("Db_version");
      final int _cursorIndexOfConnectionDateTime = _cursor.getColumnIndexOrThrow("CreatedDateTime");
      final int _cursorIndexOfUpdatedDateTime = _cursor.getColumnIndexOrThrow("UpdatedDateTime");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("Operation");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("Locked");
      final UserInitialMobileDetails _result;
      // Only moveToFirst is used, so any further rows in the cursor are ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserInitialMobileDetails();
        final String _tmpUser_Id;
        _tmpUser_Id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_Id(_tmpUser_Id);
        final String _tmpMobile_No;
        _tmpMobile_No = _cursor.getString(_cursorIndexOfMobileNumber);
        _result.setMobile_No(_tmpMobile_No);
        final int _tmpMedium_id;
        _tmpMedium_id = _cursor.getInt(_cursorIndexOfMediumId);
        _result.setMedium_id(_tmpMedium_id);
        final String _tmpIMEI_Id;
        _tmpIMEI_Id = _cursor.getString(_cursorIndexOfIMEIId);
        _result.setIMEI_Id(_tmpIMEI_Id);
        final String _tmpAndroid_Id;
        _tmpAndroid_Id = _cursor.getString(_cursorIndexOfAndroidId);
        _result.setAndroid_Id(_tmpAndroid_Id);
        final String _tmpApp_version;
        _tmpApp_version = _cursor.getString(_cursorIndexOfAndroidVersion);
        _result.setApp_version(_tmpApp_version);
        final String _tmpDb_version;
        _tmpDb_version = _cursor.getString(_cursorIndexOfDatabaseVersion);
        _result.setDb_version(_tmpDb_version);
        final String _tmpCreatedDateTime;
        _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfConnectionDateTime);
        _result.setCreatedDateTime(_tmpCreatedDateTime);
        final String _tmpUpdatedDateTime;
        _tmpUpdatedDateTime = _cursor.getString(_cursorIndexOfUpdatedDateTime);
        _result.setUpdatedDateTime(_tmpUpdatedDateTime);
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        _result.setOperation(_tmpOperation);
        final String _tmpLocked;
        _tmpLocked = _cursor.getString(_cursorIndexOfLocked);
        _result.setLocked(_tmpLocked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUserDetailsMediumId(final String uid) {
    final String _sql = "SELECT Medium_id from UserInitialMobileDetails where User_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
         // The column index is looked up only after a row is found, so an empty result never
         // checks the column name.
         _result = _cursor.getInt(_cursor.getColumnIndexOrThrow("Medium_id"));
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserLearningActivities videoIdexistsInUserLearningActivity(final long videoId) {
    final String _sql = "select * from UserLearningActivities where VideoID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The video id is a primitive long, so no null check is needed before binding.
    _statement.bindLong(_argIndex, videoId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserActivityID = _cursor.getColumnIndexOrThrow("UserActivityID");
      final int _cursorIndexOfVideoID = _cursor.getColumnIndexOrThrow("VideoID");
      final int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("VideoType");
      final int _cursorIndexOfWatchedForTime = _cursor.getColumnIndexOrThrow("WatchedFor_Time");
      final int _cursorIndexOfWatchedCount = _cursor.getColumnIndexOrThrow("Watched_Count");
      final int _cursorIndexOfActivityStatus = _cursor.getColumnIndexOrThrow("ActivityStatus");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final int _cursorIndexOfLikeDislikeStatus = _cursor.getColumnIndexOrThrow("Like_Dislike_Status");
      final int _cursorIndexOfCommentFeedbackType = _cursor.getColumnIndexOrThrow("Comment_Feedback_Type");
      final int _cursorIndexOfCommentFeedbackText = _cursor.getColumnIndexOrThrow("Comment_Feedback_Text");
      final int _cursorIndexOfAttentionQuestionID = _cursor.getColumnIndexOrThrow("Attention_Question_ID");
      final int _cursorIndexOfAnswerCorrectOrWrong = _cursor.getColumnIndexOrThrow("Answer_correct_or_wrong");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("UploadedStatus");
      final UserLearningActivities _result;
      if(_cursor.moveToFirst()) {
        _result = new UserLearningActivities();
        final long _tmpUserActivityID;
        _tmpUserActivityID = _cursor.getLong(_cursorIndexOfUserActivityID);
        _result.setUserActivityID(_tmpUserActivityID);
        final long _tmpVideoID;
        _tmpVideoID = _cursor.getLong(_cursorIndexOfVideoID);
        _result.setVideoID(_tmpVideoID);
        final Integer _tmpVideo_Type;
        // isNull is checked before reading so a NULL video type comes back as null in the boxed
        // Integer, instead of the value getInt would give for a NULL column.
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideo_Type = null;
        } else {
          _tmpVideo_Type = _cursor.getInt(_cursorIndexOfVideoType);
        }
        _result.setVideo_Type(_tmpVideo_Type);
        final long _tmpWatchedFor_Time;
        // Watched time and attention question id are read as long, the other numeric columns as
        // int, matching the types of the setters they feed.
        _tmpWatchedFor_Time = _cursor.getLong(_cursorIndexOfWatchedForTime);
        _result.setWatchedFor_Time(_tmpWatchedFor_Time);
        final int _tmpWatched_Count;
        _tmpWatched_Count = _cursor.getInt(_cursorIndexOfWatchedCount);
        _result.setWatched_Count(_tmpWatched_Count);
        final int _tmpActivityStatus;
        _tmpActivityStatus = _cursor.getInt(_cursorIndexOfActivityStatus);
        _result.setActivityStatus(_tmpActivityStatus);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _result.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _result.setProfile_Id(_tmpProfile_Id);
        final int _tmpLike_Dislike_Status;
        _tmpLike_Dislike_Status = _cursor.getInt(_cursorIndexOfLikeDislikeStatus);
        _result.setLike_Dislike_Status(_tmpLike_Dislike_Status);
        final int _tmpComment_Feedback_Type;
        _tmpComment_Feedback_Type = _cursor.getInt(_cursorIndexOfCommentFeedbackType);
        _result.setComment_Feedback_Type(_tmpComment_Feedback_Type);
        final String _tmpComment_Feedback_Text;
        _tmpComment_Feedback_Text = _cursor.getString(_cursorIndexOfCommentFeedbackText);
        _result.setComment_Feedback_Text(_tmpComment_Feedback_Text);
        final long _tmpAttention_Question_ID;
        _tmpAttention_Question_ID = _cursor.getLong(_cursorIndexOfAttentionQuestionID);
        _result.setAttention_Question_ID(_tmpAttention_Question_ID);
        final String _tmpAnswer_correct_or_wrong;
        _tmpAnswer_correct_or_wrong = _cursor.getString(_cursorIndexOfAnswerCorrectOrWrong);
        _result.setAnswer_correct_or_wrong(_tmpAnswer_correct_or_wrong);
        final String _tmpUpload_Status;
        _tmpUpload_Status = _cursor.getString(_cursorIndexOfUploadStatus);
        _result.setUpload_Status(_tmpUpload_Status);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserLearningActivities> getAllUserLearningActivitiesDetails(final String pid) {
    final String _sql = "Select * from UserLearningActivities where Profile_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserActivityID = _cursor.getColumnIndexOrThrow("UserActivityID");
      final int _cursorIndexOfVideoID = _cursor.getColumnIndexOrThrow("VideoID");
      final int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("VideoType");
      final int _cursorIndexOfWatchedForTime = _cursor.getColumnIndexOrThrow("WatchedFor_Time");
      final int _cursorIndexOfWatchedCount = _cursor.getColumnIndexOrThrow("Watched_Count");
      final int _cursorIndexOfActivityStatus = _cursor.getColumnIndexOrThrow("ActivityStatus");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final int _cursorIndexOfLikeDislikeStatus = _cursor.getColumnIndexOrThrow("Like_Dislike_Status");
      final int _cursorIndexOfCommentFeedbackType = _cursor.getColumnIndexOrThrow("Comment_Feedback_Type");
      final int _cursorIndexOfCommentFeedbackText = _cursor.getColumnIndexOrThrow("Comment_Feedback_Text");
      final int _cursorIndexOfAttentionQuestionID = _cursor.getColumnIndexOrThrow("Attention_Question_ID");
      final int _cursorIndexOfAnswerCorrectOrWrong = _cursor.getColumnIndexOrThrow("Answer_correct_or_wrong");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("UploadedStatus");
      // The list is sized to the cursor's row count up front, so it holds all rows without
      // growing.
      final List<UserLearningActivities> _result = new ArrayList<UserLearningActivities>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops at the end.
      while(_cursor.moveToNext()) {
        final UserLearningActivities _item;
        _item = new UserLearningActivities();
        final long _tmpUserActivityID;
        _tmpUserActivityID = _cursor.getLong(_cursorIndexOfUserActivityID);
        _item.setUserActivityID(_tmpUserActivityID);
        final long _tmpVideoID;
        _tmpVideoID = _cursor.getLong(_cursorIndexOfVideoID);
        _item.setVideoID(_tmpVideoID);
        final Integer _tmpVideo_Type;
        // Same null handling for video type as in videoIdexistsInUserLearningActivity, applied to
        // each row.
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideo_Type = null;
        } else {
          _tmpVideo_Type = _cursor.getInt(_cursorIndexOfVideoType);
        }
        _item.setVideo_Type(_tmpVideo_Type);
        final long _tmpWatchedFor_Time;
        _tmpWatchedFor_Time = _cursor.getLong(_cursorIndexOfWatchedForTime);
        _item.setWatchedFor_Time(_tmpWatchedFor_Time);
        final int _tmpWatched_Count;
        _tmpWatched_Count = _cursor.getInt(_cursorIndexOfWatchedCount);
        _item.setWatched_Count(_tmpWatched_Count);
        final int _tmpActivityStatus;
        _tmpActivityStatus = _cursor.getInt(_cursorIndexOfActivityStatus);
        _item.setActivityStatus(_tmpActivityStatus);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _item.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfile_Id(_tmpProfile_Id);
        final int _tmpLike_Dislike_Status;
        _tmpLike_Dislike_Status = _cursor.getInt(_cursorIndexOfLikeDislikeStatus);
        _item.setLike_Dislike_Status(_tmpLike_Dislike_Status);
        final int _tmpComment_Feedback_Type;
        _tmpComment_Feedback_Type = _cursor.getInt(_cursorIndexOfCommentFeedbackType);
        _item.setComment_Feedback_Type(_tmpComment_Feedback_Type);
        final String _tmpComment_Feedback_Text;
        _tmpComment_Feedback_Text = _cursor.getString(_cursorIndexOfCommentFeedbackText);
        _item.setComment_Feedback_Text(_tmpComment_Feedback_Text);
        final long _tmpAttention_Question_ID;
        _tmpAttention_Question_ID = _cursor.getLong(_cursorIndexOfAttentionQuestionID);
        _item.setAttention_Question_ID(_tmpAttention_Question_ID);
        final String _tmpAnswer_correct_or_wrong;
        _tmpAnswer_correct_or_wrong = _cursor.getString(_cursorIndexOfAnswerCorrectOrWrong);
        _item.setAnswer_correct_or_wrong(_tmpAnswer_correct_or_wrong);
        final String _tmpUpload_Status;
        _tmpUpload_Status = _cursor.getString(_cursorIndexOfUploadStatus);
        _item.setUpload_Status(_tmpUpload_Status);
        // Each row becomes its own new object, so entries in the returned list never share state.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are released even if mapping a row throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }
}
