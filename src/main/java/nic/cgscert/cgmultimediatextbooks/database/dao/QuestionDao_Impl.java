/*
 * Stores and loads rows of the QuestionsTable, TestHistory, TestQuestionSet and AttentionQuestion
 * tables, and reads UserLearningActivities and MsDifficultyLevel rows, through one Room database
 * handle. The constructor builds four insert adapters and five shared update or delete statements
 * once, and the write methods reuse them, each inside its own transaction. Each read method binds
 * its arguments to a pooled RoomSQLiteQuery, walks the Cursor and copies each column into a new
 * model object through its setter, then closes the cursor and releases the query in a finally
 * block. Rows whose upload-status column is 'N' are what the unuploaded queries return, and the
 * three upload-status updates write those same columns.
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

import nic.cgscert.cgmultimediatextbooks.database.model.AttentionQuestion;
import nic.cgscert.cgmultimediatextbooks.database.model.MsDifficultyLevel;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;

/**
 * Implements QuestionDao by turning each interface method into fixed SQL against the shared
 * RoomDatabase. The instance holds no per-call state: the only fields are the database and the
 * reusable statements built in the constructor, and every method acquires what it binds, either a
 * shared statement or a pooled query, and gives it back before returning.
 */
public class QuestionDao_Impl implements QuestionDao {
  /**
   * The database every statement, query and transaction in this class runs against. It is passed
   * in once and never replaced, so all adapters below compile their SQL against this same
   * connection source.
   */
  private final RoomDatabase __db;

  /**
   * Writes QuestionsTable rows with INSERT OR REPLACE, so inserting a question whose key clashes
   * with a stored row replaces that row instead of failing. Used only by insertIntoQuestionTable.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQuestionsTable;

  /**
   * Writes TestHistory rows; its SQL wraps the first value in nullif, so a Test_Id of 0 is stored
   * as NULL rather than as 0. Used only by insetIntoTestHistory.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTestHistory;

  /**
   * Writes TestQuestionSet rows; as with TestHistory, a Row_Id of 0 becomes NULL in the statement,
   * while Test_Question_Set_Id is bound exactly as given. Used only by insertIntoTestQuestionSet.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTestQuestionSet;

  /**
   * Writes AttentionQuestion rows; an Attention_Question_ID of 0 is sent as NULL. Used only by
   * insetIntoAttentionQuestion, and getLatestInsertedAttentionQuestion later finds the row with
   * the largest such id.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAttentionQuestion;

  /**
   * Reusable statement that overwrites the correct-answer count of one TestHistory row, keyed by
   * Test_Id. Each of the five SharedSQLiteStatement fields is acquired at the start of one write
   * method and released in its finally block, so that method is its only user.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTestHistory;

  /**
   * Reusable delete of every QuestionsTable row for one TopicId; one call can remove many rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionForTopic;

  /**
   * Reusable update of UploadedStatus for one UserLearningActivities row, keyed by UserActivityID.
   * It writes the same column that getAllUnuploadedUserLearningActivities filters on.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserLearningActivityUploadStatus;

  /**
   * Reusable update of Upload_Status on TestHistory, keyed by Test_Id; it writes the column that
   * getAllUnuploadedTestHistory checks for 'N'.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTestHistoryUploadStatus;

  /**
   * Reusable update of Upload_Status on TestQuestionSet, keyed by Test_Question_Set_Id rather than
   * Row_Id, so it changes every answer row of a test set at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTestQuestionSetUploadStatus;

  /**
   * Builds every adapter and shared statement against the given database before any DAO method can
   * run, so the methods can assume these fields are set. Each anonymous class supplies only its
   * SQL text in createQuery, plus, for the insert adapters, a bind method that maps one model
   * object onto the numbered placeholders. Creating them here does not touch the database; the SQL
   * is compiled only when a statement is first used.
   */
  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionsTable = new EntityInsertionAdapter<QuestionsTable>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder numbers used in bind below: placeholder 1 is
        // Question_ID and placeholder 16 is Question_Language. Adding, removing or reordering a
        // column means renumbering every bind call to match, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `QuestionsTable`(`Question_ID`,`Question_Description`,`Question_Options`,`Question_Correct_Answer`,`Question_Hint`,`Question_Explanation`,`Question_Time_Limit`,`Question_Type`,`Question_Popup_Time`,`TopicId`,`ChapterId`,`SubjectId`,`ClassId`,`Question_Level`,`Question_Context`,`Question_Language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one QuestionsTable object onto the sixteen placeholders. Each String getter is
      // checked for null and bound with bindNull when absent, because bindString cannot take a
      // null value; so a missing field is stored as SQL NULL rather than as an empty or
      // placeholder string.
      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsTable value) {
        // Question_ID goes in first, matching the first column named in createQuery; if that
        // column is the table key, a repeated id makes the OR REPLACE clause overwrite the earlier
        // question.
        if (value.getQuestion_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestion_ID());
        }
        if (value.getQuestion_Description() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion_Description());
        }
        if (value.getQuestion_Options() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestion_Options());
        }
        if (value.getQuestion_Correct_Answer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion_Correct_Answer());
        }
        if (value.getQuestion_Hint() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestion_Hint());
        }
        if (value.getQuestion_Explanation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuestion_Explanation());
        }
        if (value.getQuestion_Time_Limit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuestion_Time_Limit());
        }
        if (value.getQuestion_Type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuestion_Type());
        }
        if (value.getQuestion_Popup_Time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestion_Popup_Time());
        }
        if (value.getTopicId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTopicId());
        }
        if (value.getChapterId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChapterId());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubjectId());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getClassId());
        }
        // Question_Level and Question_Context are bound with bindLong and no null check, so they
        // are always stored as numbers; the reads below take them back with getInt, and a stored
        // NULL would come back as 0.
        stmt.bindLong(14, value.getQuestion_Level());
        stmt.bindLong(15, value.getQuestion_Context());
        if (value.getQuestion_Language() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQuestion_Language());
        }
      }
    };
    this.__insertionAdapterOfTestHistory = new EntityInsertionAdapter<TestHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL before the insert, while any other id is
        // inserted as is. Example: a TestHistory with Test_Id 0 is inserted with a NULL id, and
        // one with Test_Id 7 targets row 7, replacing any row that already holds that key.
        return "INSERT OR REPLACE INTO `TestHistory`(`Test_Id`,`No_Of_Correct_Answer`,`Total_No_Of_Questions`,`Selected_Time_Limit`,`DateTimeStamp`,`Profile_Id`,`Upload_Status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Binds the seven TestHistory values in the order of the column list above. The three counts
      // and the time limit are bound as numbers without null checks; the timestamp, profile id and
      // upload status are bound as NULL when absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, TestHistory value) {
        // Placeholder 1 is the argument of nullif, so this is where the 0-means-no-id rule
        // applies; a caller who wants a new row leaves Test_Id at 0.
        stmt.bindLong(1, value.getTest_Id());
        stmt.bindLong(2, value.getNo_Of_Correct_Answer());
        stmt.bindLong(3, value.getTotal_No_Of_Questions());
        stmt.bindLong(4, value.getSelected_Time_Limit());
        if (value.getDateTimeStamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateTimeStamp());
        }
        if (value.getProfile_Id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfile_Id());
        }
        if (value.getUpload_Status() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpload_Status());
        }
      }
    };
    this.__insertionAdapterOfTestQuestionSet = new EntityInsertionAdapter<TestQuestionSet>(__db) {
      @Override
      public String createQuery() {
        // Row_Id goes through nullif the same way, while Test_Question_Set_Id is plain; many rows
        // can share one set id, and the set-level queries and updates below all select by that
        // shared id.
        return "INSERT OR REPLACE INTO `TestQuestionSet`(`Row_Id`,`Test_Question_Set_Id`,`Question_ID`,`Answer_Given`,`Answer_Status`,`DateTimeStamp`,`Profile_Id`,`Upload_Status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Binds the eight TestQuestionSet values in column-list order: the two ids as numbers, and
      // the question id, given answer, answer status, timestamp, profile id and upload status as
      // strings, or NULL when absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, TestQuestionSet value) {
        stmt.bindLong(1, value.getRow_Id());
        stmt.bindLong(2, value.getTest_Question_Set_Id());
        if (value.getQuestion_ID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestion_ID());
        }
        if (value.getAnswer_Given() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswer_Given());
        }
        if (value.getAnswer_Status() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswer_Status());
        }
        if (value.getDateTimeStamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateTimeStamp());
        }
        if (value.getProfile_Id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfile_Id());
        }
        if (value.getUpload_Status() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpload_Status());
        }
      }
    };
    this.__insertionAdapterOfAttentionQuestion = new EntityInsertionAdapter<AttentionQuestion>(__db) {
      @Override
      public String createQuery() {
        // Six columns, with Attention_Question_ID passed through nullif so an id of 0 becomes
        // NULL; this table has no upload-status column, unlike TestHistory and TestQuestionSet.
        return "INSERT OR REPLACE INTO `AttentionQuestion`(`Attention_Question_ID`,`Question_ID`,`TopicSummaryId`,`Answer_correct_or_wrong`,`DateTimeStamp`,`Profile_Id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // Binds one AttentionQuestion: the id as a number at placeholder 1, then the question id,
      // topic summary id, correct-or-wrong answer text, timestamp and profile id as strings, each
      // falling back to bindNull when absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, AttentionQuestion value) {
        stmt.bindLong(1, value.getAttention_Question_ID());
        if (value.getQuestion_ID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion_ID());
        }
        if (value.getTopicSummaryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicSummaryId());
        }
        if (value.getAnswer_correct_or_wrong() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswer_correct_or_wrong());
        }
        if (value.getDateTimeStamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateTimeStamp());
        }
        if (value.getProfile_Id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfile_Id());
        }
      }
    };
    this.__preparedStmtOfUpdateTestHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // First placeholder is the new count and second is the Test_Id; updateTestHistory binds
        // them in that order.
        final String _query = "UPDATE TestHistory SET No_Of_Correct_Answer =? where Test_Id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionForTopic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single placeholder for the topic; binding NULL here matches no rows, since NULL never
        // compares equal in SQL.
        final String _query = "Delete from QuestionsTable where TopicId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserLearningActivityUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // UploadedStatus is bound first and UserActivityID second; the column name differs from
        // the Upload_Status used by the other two tables.
        final String _query = "UPDATE UserLearningActivities SET UploadedStatus =? where UserActivityID =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTestHistoryUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status value first, Test_Id second, matching the binding order in
        // updateTestHistoryUploadStatus.
        final String _query = "UPDATE TestHistory SET Upload_Status =? where Test_Id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTestQuestionSetUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status value first, set id second; the WHERE clause uses the set id, so all answer rows
        // of that set change together.
        final String _query = "UPDATE TestQuestionSet SET Upload_Status =? where Test_Question_Set_Id =?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one question and returns the row id that the insert adapter reports. The
   * insert runs inside a transaction: if it throws, setTransactionSuccessful is skipped and
   * endTransaction in the finally block rolls the work back, so the exception reaches the caller
   * with nothing half-written.
   */
  @Override
  public long insertIntoQuestionTable(QuestionsTable questionsTable) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the written row. That rowid is the table's
      // own row number, which need not equal the string Question_ID.
      long _result = __insertionAdapterOfQuestionsTable.insertAndReturnId(questionsTable);
      // Must come after the insert and before endTransaction; leaving it out would make every call
      // roll back even when the insert succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so a transaction begun above is always closed and never
      // left open on this connection.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one TestHistory row in its own transaction and returns the rowid. When the
   * object carries Test_Id 0, the nullif in the SQL leaves the key for the table to choose, and
   * the returned value is the only place the caller learns the row's rowid; later calls such as
   * updateTestHistory take a test id to find the row.
   */
  @Override
  public long insetIntoTestHistory(TestHistory testHistory) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTestHistory.insertAndReturnId(testHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one answer row of a test set in its own transaction and returns its rowid; a Row_Id of
   * 0 is sent as NULL. Calling this once per answered question builds up the rows that the set-id
   * queries below return together.
   */
  @Override
  public long insertIntoTestQuestionSet(TestQuestionSet testQuestionSet) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTestQuestionSet.insertAndReturnId(testQuestionSet);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one attention-question answer in its own transaction and returns its rowid; a zero
   * Attention_Question_ID is sent as NULL. getLatestInsertedAttentionQuestion reads back whichever
   * row has the highest id.
   */
  @Override
  public long insetIntoAttentionQuestion(AttentionQuestion attentionQuestion) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAttentionQuestion.insertAndReturnId(attentionQuestion);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites No_Of_Correct_Answer for the TestHistory row with the given Test_Id and returns how
   * many rows changed: 1 when the id exists, 0 when it does not. The shared statement is acquired
   * before the transaction starts and released only after it ends, so it stays bound while it
   * runs.
   */
  @Override
  public int updateTestHistory(int noOfCorrectAnswers, long testId) {
    // acquire hands back the compiled statement when it is free and a fresh one when another
    // caller holds it, so each call gets its own statement to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTestHistory.acquire();
    __db.beginTransaction();
    try {
      // SQLite placeholders are numbered from 1, and the numbers must follow the ? order in the
      // SQL: 1 is the new count, 2 is the Test_Id.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, noOfCorrectAnswers);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, testId);
      // executeUpdateDelete returns the number of rows the UPDATE touched. Example:
      // updateTestHistory(8, 3) on a table holding test 3 returns 1; with no test 3 it returns 0
      // and changes nothing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction, inside finally, gives the statement back even when binding
      // or executing throws, so the next caller can reuse it instead of getting a new one.
      __preparedStmtOfUpdateTestHistory.release(_stmt);
    }
  }

  /**
   * Deletes every question stored for one topic and returns how many rows went. A null topicId is
   * bound as NULL, which matches no rows, so the call then returns 0.
   */
  @Override
  public int deleteQuestionForTopic(String topicId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionForTopic.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (topicId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, topicId);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionForTopic.release(_stmt);
    }
  }

  /**
   * Sets UploadedStatus on one UserLearningActivities row and returns the number of rows updated.
   * Writing any value other than 'N' removes the row from what
   * getAllUnuploadedUserLearningActivities returns, and writing 'N' brings it back.
   */
  @Override
  public int updateUserLearningActivityUploadStatus(String uploadedStatus, long activityId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserLearningActivityUploadStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null status is stored as SQL NULL; such a row no longer equals 'N', so it drops out of
      // the unuploaded query just like a row marked uploaded.
      if (uploadedStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uploadedStatus);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, activityId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserLearningActivityUploadStatus.release(_stmt);
    }
  }

  /**
   * Sets Upload_Status on the TestHistory row with this Test_Id and returns the number of rows
   * updated. This column is the one getAllUnuploadedTestHistory filters on, so a value other than
   * 'N' takes the row out of that list.
   */
  @Override
  public int updateTestHistoryUploadStatus(String uploadStatus, long testId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTestHistoryUploadStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (uploadStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uploadStatus);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, testId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTestHistoryUploadStatus.release(_stmt);
    }
  }

  /**
   * Sets Upload_Status on every TestQuestionSet row sharing this Test_Question_Set_Id, so the
   * count returned is the number of answer rows in the set. Example: a set of 10 answered
   * questions returns 10 and all ten leave getAllUnUploadedTestSetForTestID together.
   */
  @Override
  public int updateTestQuestionSetUploadStatus(String uploadStatus, long testSetId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTestQuestionSetUploadStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (uploadStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uploadStatus);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, testSetId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTestQuestionSetUploadStatus.release(_stmt);
    }
  }

  /**
   * Returns every question in the table as new QuestionsTable objects, in whatever order SQLite
   * yields them, since the SQL has no ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<QuestionsTable> getAllQuestionsFromDatabase() {
    final String _sql = "Select * from QuestionsTable";
    // The second argument is the number of placeholders; this SQL has none, so nothing is bound
    // before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looks each column up by name once, before the loop, and reuses the index for every row;
      // getColumnIndexOrThrow throws if a named column is missing from the result, so a renamed
      // column fails here rather than reading the wrong data.
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("Question_ID");
      final int _cursorIndexOfQuestionDescription = _cursor.getColumnIndexOrThrow("Question_Description");
      final int _cursorIndexOfQuestionOptions = _cursor.getColumnIndexOrThrow("Question_Options");
      final int _cursorIndexOfQuestionCorrectAnswer = _cursor.getColumnIndexOrThrow("Question_Correct_Answer");
      final int _cursorIndexOfQuestionHint = _cursor.getColumnIndexOrThrow("Question_Hint");
      final int _cursorIndexOfQuestionExplanation = _cursor.getColumnIndexOrThrow("Question_Explanation");
      final int _cursorIndexOfQuestionTimeLimit = _cursor.getColumnIndexOrThrow("Question_Time_Limit");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("Question_Type");
      final int _cursorIndexOfQuestionPopupTime = _cursor.getColumnIndexOrThrow("Question_Popup_Time");
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("TopicId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfQuestionLevel = _cursor.getColumnIndexOrThrow("Question_Level");
      final int _cursorIndexOfQuestionContext = _cursor.getColumnIndexOrThrow("Question_Context");
      final int _cursorIndexOfQuestionLanguage = _cursor.getColumnIndexOrThrow("Question_Language");
      // getCount forces the cursor to count its rows, and that count sizes the list so it does not
      // grow while rows are added.
      final List<QuestionsTable> _result = new ArrayList<QuestionsTable>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop body runs once per row and is skipped
      // entirely for an empty result.
      while(_cursor.moveToNext()) {
        final QuestionsTable _item;
        _item = new QuestionsTable();
        final String _tmpQuestion_ID;
        _tmpQuestion_ID = _cursor.getString(_cursorIndexOfQuestionID);
        _item.setQuestion_ID(_tmpQuestion_ID);
        final String _tmpQuestion_Description;
        _tmpQuestion_Description = _cursor.getString(_cursorIndexOfQuestionDescription);
        _item.setQuestion_Description(_tmpQuestion_Description);
        final String _tmpQuestion_Options;
        _tmpQuestion_Options = _cursor.getString(_cursorIndexOfQuestionOptions);
        _item.setQuestion_Options(_tmpQuestion_Options);
        final String _tmpQuestion_Correct_Answer;
        _tmpQuestion_Correct_Answer = _cursor.getString(_cursorIndexOfQuestionCorrectAnswer);
        _item.setQuestion_Correct_Answer(_tmpQuestion_Correct_Answer);
        final String _tmpQuestion_Hint;
        _tmpQuestion_Hint = _cursor.getString(_cursorIndexOfQuestionHint);
        _item.setQuestion_Hint(_tmpQuestion_Hint);
        final String _tmpQuestion_Explanation;
        _tmpQuestion_Explanation = _cursor.getString(_cursorIndexOfQuestionExplanation);
        _item.setQuestion_Explanation(_tmpQuestion_Explanation);
        final String _tmpQuestion_Time_Limit;
        _tmpQuestion_Time_Limit = _cursor.getString(_cursorIndexOfQuestionTimeLimit);
        _item.setQuestion_Time_Limit(_tmpQuestion_Time_Limit);
        final String _tmpQuestion_Type;
        _tmpQuestion_Type = _cursor.getString(_cursorIndexOfQuestionType);
        _item.setQuestion_Type(_tmpQuestion_Type);
        final String _tmpQuestion_Popup_Time;
        _tmpQuestion_Popup_Time = _cursor.getString(_cursorIndexOfQuestionPopupTime);
        _item.setQuestion_Popup_Time(_tmpQuestion_Popup_Time);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final String _tmpSubjectId;
        _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        // getInt returns 0 for a NULL cell, so a question stored without a level or context reads
        // back as 0.
        final int _tmpQuestion_Level;
        _tmpQuestion_Level = _cursor.getInt(_cursorIndexOfQuestionLevel);
        _item.setQuestion_Level(_tmpQuestion_Level);
        final int _tmpQuestion_Context;
        _tmpQuestion_Context = _cursor.getInt(_cursorIndexOfQuestionContext);
        _item.setQuestion_Context(_tmpQuestion_Context);
        final String _tmpQuestion_Language;
        _tmpQuestion_Language = _cursor.getString(_cursorIndexOfQuestionLanguage);
        _item.setQuestion_Language(_tmpQuestion_Language);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in finally returns the pooled query even
      // if a column lookup throws, so the pool is not drained by failed reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the questions whose Question_Level equals complexityName and whose Question_Context
   * equals questionContext; both must match. The level is bound as text while the column is read
   * back as an int, and a null complexityName binds NULL, which matches nothing and yields an
   * empty list.
   */
  @Override
  public List<QuestionsTable> getAllQuestionsFromDatabase(String complexityName, int questionContext) {
    final String _sql = "Select * from QuestionsTable where Question_Level =? and Question_Context =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (complexityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexityName);
    }
    _argIndex = 2;
    // Placeholder 2 takes the context as a number; the count passed to acquire above is 2 because
    // the SQL has two placeholders, and the two must agree.
    _statement.bindLong(_argIndex, questionContext);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("Question_ID");
      final int _cursorIndexOfQuestionDescription = _cursor.getColumnIndexOrThrow("Question_Description");
      final int _cursorIndexOfQuestionOptions = _cursor.getColumnIndexOrThrow("Question_Options");
      final int _cursorIndexOfQuestionCorrectAnswer = _cursor.getColumnIndexOrThrow("Question_Correct_Answer");
      final int _cursorIndexOfQuestionHint = _cursor.getColumnIndexOrThrow("Question_Hint");
      final int _cursorIndexOfQuestionExplanation = _cursor.getColumnIndexOrThrow("Question_Explanation");
      final int _cursorIndexOfQuestionTimeLimit = _cursor.getColumnIndexOrThrow("Question_Time_Limit");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("Question_Type");
      final int _cursorIndexOfQuestionPopupTime = _cursor.getColumnIndexOrThrow("Question_Popup_Time");
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("TopicId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfQuestionLevel = _cursor.getColumnIndexOrThrow("Question_Level");
      final int _cursorIndexOfQuestionContext = _cursor.getColumnIndexOrThrow("Question_Context");
      final int _cursorIndexOfQuestionLanguage = _cursor.getColumnIndexOrThrow("Question_Language");
      final List<QuestionsTable> _result = new ArrayList<QuestionsTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsTable _item;
        _item = new QuestionsTable();
        final String _tmpQuestion_ID;
        _tmpQuestion_ID = _cursor.getString(_cursorIndexOfQuestionID);
        _item.setQuestion_ID(_tmpQuestion_ID);
        final String _tmpQuestion_Description;
        _tmpQuestion_Description = _cursor.getString(_cursorIndexOfQuestionDescription);
        _item.setQuestion_Description(_tmpQuestion_Description);
        final String _tmpQuestion_Options;
        _tmpQuestion_Options = _cursor.getString(_cursorIndexOfQuestionOptions);
        _item.setQuestion_Options(_tmpQuestion_Options);
        final String _tmpQuestion_Correct_Answer;
        _tmpQuestion_Correct_Answer = _cursor.getString(_cursorIndexOfQuestionCorrectAnswer);
        _item.setQuestion_Correct_Answer(_tmpQuestion_Correct_Answer);
        final String _tmpQuestion_Hint;
        _tmpQuestion_Hint = _cursor.getString(_cursorIndexOfQuestionHint);
        _item.setQuestion_Hint(_tmpQuestion_Hint);
        final String _tmpQuestion_Explanation;
        _tmpQuestion_Explanation = _cursor.getString(_cursorIndexOfQuestionExplanation);
        _item.setQuestion_Explanation(_tmpQuestion_Explanation);
        final String _tmpQuestion_Time_Limit;
        _tmpQuestion_Time_Limit = _cursor.getString(_cursorIndexOfQuestionTimeLimit);
        _item.setQuestion_Time_Limit(_tmpQuestion_Time_Limit);
        final String _tmpQuestion_Type;
        _tmpQuestion_Type = _cursor.getString(_cursorIndexOfQuestionType);
        _item.setQuestion_Type(_tmpQuestion_Type);
        final String _tmpQuestion_Popup_Time;
        _tmpQuestion_Popup_Time = _cursor.getString(_cursorIndexOfQuestionPopupTime);
        _item.setQuestion_Popup_Time(_tmpQuestion_Popup_Time);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final String _tmpSubjectId;
        _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final int _tmpQuestion_Level;
        _tmpQuestion_Level = _cursor.getInt(_cursorIndexOfQuestionLevel);
        _item.setQuestion_Level(_tmpQuestion_Level);
        final int _tmpQuestion_Context;
        _tmpQuestion_Context = _cursor.getInt(_cursorIndexOfQuestionContext);
        _item.setQuestion_Context(_tmpQuestion_Context);
        final String _tmpQuestion_Language;
        _tmpQuestion_Language = _cursor.getString(_cursorIndexOfQuestionLanguage);
        _item.setQuestion_Language(_tmpQuestion_Language);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the questions whose ClassId equals classNumber, mapped column by column exactly as in
   * getAllQuestionsFromDatabase. A null classNumber binds NULL and so returns an empty list, not
   * the whole table.
   */
  @Override
  public List<QuestionsTable> getAllQuestionsFromDatabaseClassWise(String classNumber) {
    final String _sql = "Select * from QuestionsTable where ClassId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (classNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("Question_ID");
      final int _cursorIndexOfQuestionDescription = _cursor.getColumnIndexOrThrow("Question_Description");
      final int _cursorIndexOfQuestionOptions = _cursor.getColumnIndexOrThrow("Question_Options");
      final int _cursorIndexOfQuestionCorrectAnswer = _cursor.getColumnIndexOrThrow("Question_Correct_Answer");
      final int _cursorIndexOfQuestionHint = _cursor.getColumnIndexOrThrow("Question_Hint");
      final int _cursorIndexOfQuestionExplanation = _cursor.getColumnIndexOrThrow("Question_Explanation");
      final int _cursorIndexOfQuestionTimeLimit = _cursor.getColumnIndexOrThrow("Question_Time_Limit");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("Question_Type");
      final int _cursorIndexOfQuestionPopupTime = _cursor.getColumnIndexOrThrow("Question_Popup_Time");
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("TopicId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfQuestionLevel = _cursor.getColumnIndexOrThrow("Question_Level");
      final int _cursorIndexOfQuestionContext = _cursor.getColumnIndexOrThrow("Question_Context");
      final int _cursorIndexOfQuestionLanguage = _cursor.getColumnIndexOrThrow("Question_Language");
      final List<QuestionsTable> _result = new ArrayList<QuestionsTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsTable _item;
        _item = new QuestionsTable();
        final String _tmpQuestion_ID;
        _tmpQuestion_ID = _cursor.getString(_cursorIndexOfQuestionID);
        _item.setQuestion_ID(_tmpQuestion_ID);
        final String _tmpQuestion_Description;
        _tmpQuestion_Description = _cursor.getString(_cursorIndexOfQuestionDescription);
        _item.setQuestion_Description(_tmpQuestion_Description);
        final String _tmpQuestion_Options;
        _tmpQuestion_Options = _cursor.getString(_cursorIndexOfQuestionOptions);
        _item.setQuestion_Options(_tmpQuestion_Options);
        final String _tmpQuestion_Correct_Answer;
        _tmpQuestion_Correct_Answer = _cursor.getString(_cursorIndexOfQuestionCorrectAnswer);
        _item.setQuestion_Correct_Answer(_tmpQuestion_Correct_Answer);
        final String _tmpQuestion_Hint;
        _tmpQuestion_Hint = _cursor.getString(_cursorIndexOfQuestionHint);
        _item.setQuestion_Hint(_tmpQuestion_Hint);
        final String _tmpQuestion_Explanation;
        _tmpQuestion_Explanation = _cursor.getString(_cursorIndexOfQuestionExplanation);
        _item.setQuestion_Explanation(_tmpQuestion_Explanation);
        final String _tmpQuestion_Time_Limit;
        _tmpQuestion_Time_Limit = _cursor.getString(_cursorIndexOfQuestionTimeLimit);
        _item.setQuestion_Time_Limit(_tmpQuestion_Time_Limit);
        final String _tmpQuestion_Type;
        _tmpQuestion_Type = _cursor.getString(_cursorIndexOfQuestionType);
        _item.setQuestion_Type(_tmpQuestion_Type);
        final String _tmpQuestion_Popup_Time;
        _tmpQuestion_Popup_Time = _cursor.getString(_cursorIndexOfQuestionPopupTime);
        _item.setQuestion_Popup_Time(_tmpQuestion_Popup_Time);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final String _tmpSubjectId;
        _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final int _tmpQuestion_Level;
        _tmpQuestion_Level = _cursor.getInt(_cursorIndexOfQuestionLevel);
        _item.setQuestion_Level(_tmpQuestion_Level);
        final int _tmpQuestion_Context;
        _tmpQuestion_Context = _cursor.getInt(_cursorIndexOfQuestionContext);
        _item.setQuestion_Context(_tmpQuestion_Context);
        final String _tmpQuestion_Language;
        _tmpQuestion_Language = _cursor.getString(_cursorIndexOfQuestionLanguage);
        _item.setQuestion_Language(_tmpQuestion_Language);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every TestHistory row whose Test_Id equals testId, as a list that is empty when no
   * such test exists. The id is bound as a long, so no null case arises.
   */
  @Override
  public List<TestHistory> getTestHistoryByTestID(long testId) {
    final String _sql = "Select * from TestHistory where Test_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTestId = _cursor.getColumnIndexOrThrow("Test_Id");
      final int _cursorIndexOfNoOfCorrectAnswer = _cursor.getColumnIndexOrThrow("No_Of_Correct_Answer");
      final int _cursorIndexOfTotalNoOfQuestions = _cursor.getColumnIndexOrThrow("Total_No_Of_Questions");
      final int _cursorIndexOfSelectedTimeLimit = _cursor.getColumnIndexOrThrow("Selected_Time_Limit");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("Upload_Status");
      final List<TestHistory> _result = new ArrayList<TestHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestHistory _item;
        _item = new TestHistory();
        final long _tmpTest_Id;
        // getLong and getInt return 0 for NULL cells, so a row with missing counts reads back with
        // zeros rather than failing.
        _tmpTest_Id = _cursor.getLong(_cursorIndexOfTestId);
        _item.setTest_Id(_tmpTest_Id);
        final int _tmpNo_Of_Correct_Answer;
        _tmpNo_Of_Correct_Answer = _cursor.getInt(_cursorIndexOfNoOfCorrectAnswer);
        _item.setNo_Of_Correct_Answer(_tmpNo_Of_Correct_Answer);
        final int _tmpTotal_No_Of_Questions;
        _tmpTotal_No_Of_Questions = _cursor.getInt(_cursorIndexOfTotalNoOfQuestions);
        _item.setTotal_No_Of_Questions(_tmpTotal_No_Of_Questions);
        final int _tmpSelected_Time_Limit;
        _tmpSelected_Time_Limit = _cursor.getInt(_cursorIndexOfSelectedTimeLimit);
        _item.setSelected_Time_Limit(_tmpSelected_Time_Limit);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _item.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfile_Id(_tmpProfile_Id);
        final String _tmpUpload_Status;
        _tmpUpload_Status = _cursor.getString(_cursorIndexOfUploadStatus);
        _item.setUpload_Status(_tmpUpload_Status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the attention-question rows stored for one profile. count(*) always yields one row, so
   * the 0 fallback only runs if the cursor holds no rows; a null profileId matches nothing and
   * gives 0.
   */
  @Override
  public long getNumberOfAttentionQuestions(String profileId) {
    final String _sql = "Select count(*) from AttentionQuestion where Profile_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // moveToFirst both positions the cursor and reports whether a row exists; column 0 is the
      // only column, the count.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts a profile's attention-question rows whose Answer_correct_or_wrong equals the given
   * string exactly. The value must match what was stored by insetIntoAttentionQuestion; a null for
   * either argument binds NULL, matches nothing and returns 0.
   */
  @Override
  public long getAttentionQuestionAnswerCount(String correctOrWrongString, String profileId) {
    final String _sql = "Select count(*) from AttentionQuestion where Answer_correct_or_wrong =? and Profile_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (correctOrWrongString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, correctOrWrongString);
    }
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct Test_Id values of one profile's TestHistory rows. The parentheses in
   * distinct(Test_Id) only group the column, and with one selected column each id appears once.
   */
  @Override
  public List<Long> getAllTestHistoryTestIDs(String profileId) {
    final String _sql = "select distinct(Test_Id) from TestHistory where Profile_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Checks for NULL before reading, so a NULL id becomes a null element rather than the 0
        // that getLong would give; callers unboxing the list must allow for that.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns each distinct Test_Question_Set_Id across the whole table, for every profile, since
   * the SQL has no filter. Null set ids come back as null elements, as in
   * getAllTestHistoryTestIDs.
   */
  @Override
  public List<Long> getAllTestQuestionSetIDs() {
    final String _sql = "select distinct(Test_Question_Set_Id) from TestQuestionSet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every column of all TestHistory rows for one profile, not only the answer columns. The
   * SQL and mapping are the same as in getAllTestHistory, so both methods return the same rows.
   */
  @Override
  public List<TestHistory> getTestHistoryAnswerColumn(String profileId) {
    final String _sql = "Select * from TestHistory where Profile_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTestId = _cursor.getColumnIndexOrThrow("Test_Id");
      final int _cursorIndexOfNoOfCorrectAnswer = _cursor.getColumnIndexOrThrow("No_Of_Correct_Answer");
      final int _cursorIndexOfTotalNoOfQuestions = _cursor.getColumnIndexOrThrow("Total_No_Of_Questions");
      final int _cursorIndexOfSelectedTimeLimit = _cursor.getColumnIndexOrThrow("Selected_Time_Limit");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("Upload_Status");
      final List<TestHistory> _result = new ArrayList<TestHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestHistory _item;
        _item = new TestHistory();
        final long _tmpTest_Id;
        _tmpTest_Id = _cursor.getLong(_cursorIndexOfTestId);
        _item.setTest_Id(_tmpTest_Id);
        final int _tmpNo_Of_Correct_Answer;
        _tmpNo_Of_Correct_Answer = _cursor.getInt(_cursorIndexOfNoOfCorrectAnswer);
        _item.setNo_Of_Correct_Answer(_tmpNo_Of_Correct_Answer);
        final int _tmpTotal_No_Of_Questions;
        _tmpTotal_No_Of_Questions = _cursor.getInt(_cursorIndexOfTotalNoOfQuestions);
        _item.setTotal_No_Of_Questions(_tmpTotal_No_Of_Questions);
        final int _tmpSelected_Time_Limit;
        _tmpSelected_Time_Limit = _cursor.getInt(_cursorIndexOfSelectedTimeLimit);
        _item.setSelected_Time_Limit(_tmpSelected_Time_Limit);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _item.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfile_Id(_tmpProfile_Id);
        final String _tmpUpload_Status;
        _tmpUpload_Status = _cursor.getString(_cursorIndexOfUploadStatus);
        _item.setUpload_Status(_tmpUpload_Status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many questions are stored for a topic, not a yes-or-no flag: 0 means none, and any
   * positive count means at least one. A null topicId binds NULL and gives 0.
   */
  @Override
  public int getTopicQuestionPresentOrNot(String topicId) {
    final String _sql = "Select count(*) from QuestionsTable where TopicId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the questions of one topic that also have the given Question_Context; both conditions
   * must hold. Example: a topic holding 12 questions, 5 of them with context 2, returns 5 for
   * questionContext 2.
   */
  @Override
  public int getTopicTestQuestionsPresentOrNot(String topicId, int questionContext) {
    final String _sql = "Select count(*) from QuestionsTable where TopicId=? and Question_Context =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionContext);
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the questions stored for one chapter, returning 0 when there are none or when chapterId
   * is null.
   */
  @Override
  public int getChapterQuestionPresentOrNot(String chapterId) {
    final String _sql = "Select count(*) from QuestionsTable where ChapterId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a profile's TestHistory rows whose Upload_Status is exactly 'N'. The 'N' is fixed in
   * the SQL, so rows whose status is NULL or any other value are left out;
   * updateTestHistoryUploadStatus is what moves a row out of this result.
   */
  @Override
  public List<TestHistory> getAllUnuploadedTestHistory(String profileId) {
    // Only the profile id is a placeholder; the status literal is part of the SQL text, which is
    // why acquire is given a count of 1.
    final String _sql = "Select * from TestHistory where Profile_Id =? and Upload_Status = 'N'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTestId = _cursor.getColumnIndexOrThrow("Test_Id");
      final int _cursorIndexOfNoOfCorrectAnswer = _cursor.getColumnIndexOrThrow("No_Of_Correct_Answer");
      final int _cursorIndexOfTotalNoOfQuestions = _cursor.getColumnIndexOrThrow("Total_No_Of_Questions");
      final int _cursorIndexOfSelectedTimeLimit = _cursor.getColumnIndexOrThrow("Selected_Time_Limit");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("Upload_Status");
      final List<TestHistory> _result = new ArrayList<TestHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestHistory _item;
        _item = new TestHistory();
        final long _tmpTest_Id;
        _tmpTest_Id = _cursor.getLong(_cursorIndexOfTestId);
        _item.setTest_Id(_tmpTest_Id);
        final int _tmpNo_Of_Correct_Answer;
        _tmpNo_Of_Correct_Answer = _cursor.getInt(_cursorIndexOfNoOfCorrectAnswer);
        _item.setNo_Of_Correct_Answer(_tmpNo_Of_Correct_Answer);
        final int _tmpTotal_No_Of_Questions;
        _tmpTotal_No_Of_Questions = _cursor.getInt(_cursorIndexOfTotalNoOfQuestions);
        _item.setTotal_No_Of_Questions(_tmpTotal_No_Of_Questions);
        final int _tmpSelected_Time_Limit;
        _tmpSelected_Time_Limit = _cursor.getInt(_cursorIndexOfSelectedTimeLimit);
        _item.setSelected_Time_Limit(_tmpSelected_Time_Limit);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _item.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfile_Id(_tmpProfile_Id);
        final String _tmpUpload_Status;
        _tmpUpload_Status = _cursor.getString(_cursorIndexOfUploadStatus);
        _item.setUpload_Status(_tmpUpload_Status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the answer rows of one test set whose Upload_Status is 'N', across every profile since
   * no profile filter is applied. updateTestQuestionSetUploadStatus with the same set id changes
   * these rows as a group.
   */
  @Override
  public List<TestQuestionSet> getAllUnUploadedTestSetForTestID(long testSetId) {
    final String _sql = "select * from TestQuestionSet where Test_Question_Set_Id =? and Upload_Status = 'N'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testSetId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("Row_Id");
      final int _cursorIndexOfTestQuestionSetId = _cursor.getColumnIndexOrThrow("Test_Question_Set_Id");
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("Question_ID");
      final int _cursorIndexOfAnswerGiven = _cursor.getColumnIndexOrThrow("Answer_Given");
      final int _cursorIndexOfAnswerStatus = _cursor.getColumnIndexOrThrow("Answer_Status");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("Upload_Status");
      final List<TestQuestionSet> _result = new ArrayList<TestQuestionSet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestQuestionSet _item;
        _item = new TestQuestionSet();
        final long _tmpRow_Id;
        _tmpRow_Id = _cursor.getLong(_cursorIndexOfRowId);
        _item.setRow_Id(_tmpRow_Id);
        final long _tmpTest_Question_Set_Id;
        _tmpTest_Question_Set_Id = _cursor.getLong(_cursorIndexOfTestQuestionSetId);
        _item.setTest_Question_Set_Id(_tmpTest_Question_Set_Id);
        final String _tmpQuestion_ID;
        _tmpQuestion_ID = _cursor.getString(_cursorIndexOfQuestionID);
        _item.setQuestion_ID(_tmpQuestion_ID);
        final String _tmpAnswer_Given;
        _tmpAnswer_Given = _cursor.getString(_cursorIndexOfAnswerGiven);
        _item.setAnswer_Given(_tmpAnswer_Given);
        final String _tmpAnswer_Status;
        _tmpAnswer_Status = _cursor.getString(_cursorIndexOfAnswerStatus);
        _item.setAnswer_Status(_tmpAnswer_Status);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _item.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfile_Id(_tmpProfile_Id);
        final String _tmpUpload_Status;
        _tmpUpload_Status = _cursor.getString(_cursorIndexOfUploadStatus);
        _item.setUpload_Status(_tmpUpload_Status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one profile's UserLearningActivities rows whose UploadedStatus is 'N', mapping all
   * fourteen columns into new objects. updateUserLearningActivityUploadStatus writes the same
   * column and so decides which rows appear here.
   */
  @Override
  public List<UserLearningActivities> getAllUnuploadedUserLearningActivities(String profileId) {
    final String _sql = "Select * from UserLearningActivities where Profile_Id =? and UploadedStatus= 'N'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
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
      final int _cursorIndexOfUploadedStatus = _cursor.getColumnIndexOrThrow("UploadedStatus");
      final List<UserLearningActivities> _result = new ArrayList<UserLearningActivities>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserLearningActivities _item;
        _item = new UserLearningActivities();
        final long _tmpUserActivityID;
        _tmpUserActivityID = _cursor.getLong(_cursorIndexOfUserActivityID);
        _item.setUserActivityID(_tmpUserActivityID);
        final long _tmpVideoID;
        _tmpVideoID = _cursor.getLong(_cursorIndexOfVideoID);
        _item.setVideoID(_tmpVideoID);
        // VideoType is the one column read into a nullable Integer: isNull is checked first, so a
        // NULL cell stays null instead of becoming the 0 that getInt would return.
        final Integer _tmpVideo_Type;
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
        // The UploadedStatus column is copied into the object's Upload_Status setter; the SQL name
        // and the setter name differ, so a change to either must keep this pairing.
        final String _tmpUpload_Status;
        _tmpUpload_Status = _cursor.getString(_cursorIndexOfUploadedStatus);
        _item.setUpload_Status(_tmpUpload_Status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every AttentionQuestion row of one profile, with all six columns copied into new
   * objects; an unknown or null profileId gives an empty list.
   */
  @Override
  public List<AttentionQuestion> getAllAvailableAttentionQuestionDetails(String profileId) {
    final String _sql = "Select * from AttentionQuestion where Profile_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAttentionQuestionID = _cursor.getColumnIndexOrThrow("Attention_Question_ID");
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("Question_ID");
      final int _cursorIndexOfTopicSummaryId = _cursor.getColumnIndexOrThrow("TopicSummaryId");
      final int _cursorIndexOfAnswerCorrectOrWrong = _cursor.getColumnIndexOrThrow("Answer_correct_or_wrong");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final List<AttentionQuestion> _result = new ArrayList<AttentionQuestion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttentionQuestion _item;
        _item = new AttentionQuestion();
        final long _tmpAttention_Question_ID;
        _tmpAttention_Question_ID = _cursor.getLong(_cursorIndexOfAttentionQuestionID);
        _item.setAttention_Question_ID(_tmpAttention_Question_ID);
        final String _tmpQuestion_ID;
        _tmpQuestion_ID = _cursor.getString(_cursorIndexOfQuestionID);
        _item.setQuestion_ID(_tmpQuestion_ID);
        final String _tmpTopicSummaryId;
        _tmpTopicSummaryId = _cursor.getString(_cursorIndexOfTopicSummaryId);
        _item.setTopicSummaryId(_tmpTopicSummaryId);
        final String _tmpAnswer_correct_or_wrong;
        _tmpAnswer_correct_or_wrong = _cursor.getString(_cursorIndexOfAnswerCorrectOrWrong);
        _item.setAnswer_correct_or_wrong(_tmpAnswer_correct_or_wrong);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _item.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfile_Id(_tmpProfile_Id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct DateTimeStamp values of one profile's attention-question rows, as stored
   * strings; rows sharing a timestamp string appear once.
   */
  @Override
  public List<String> getAllAttentionQuestionDate(String profileId) {
    final String _sql = "select distinct(DateTimeStamp) from AttentionQuestion where Profile_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // getString returns null for a NULL cell, so a row stored without a timestamp contributes
        // one null element.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every TestHistory row of one profile, whatever its upload status;
   * getAllUnuploadedTestHistory is the 'N'-only variant.
   */
  @Override
  public List<TestHistory> getAllTestHistory(String profileId) {
    final String _sql = "Select * from TestHistory where Profile_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTestId = _cursor.getColumnIndexOrThrow("Test_Id");
      final int _cursorIndexOfNoOfCorrectAnswer = _cursor.getColumnIndexOrThrow("No_Of_Correct_Answer");
      final int _cursorIndexOfTotalNoOfQuestions = _cursor.getColumnIndexOrThrow("Total_No_Of_Questions");
      final int _cursorIndexOfSelectedTimeLimit = _cursor.getColumnIndexOrThrow("Selected_Time_Limit");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("Upload_Status");
      final List<TestHistory> _result = new ArrayList<TestHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestHistory _item;
        _item = new TestHistory();
        final long _tmpTest_Id;
        _tmpTest_Id = _cursor.getLong(_cursorIndexOfTestId);
        _item.setTest_Id(_tmpTest_Id);
        final int _tmpNo_Of_Correct_Answer;
        _tmpNo_Of_Correct_Answer = _cursor.getInt(_cursorIndexOfNoOfCorrectAnswer);
        _item.setNo_Of_Correct_Answer(_tmpNo_Of_Correct_Answer);
        final int _tmpTotal_No_Of_Questions;
        _tmpTotal_No_Of_Questions = _cursor.getInt(_cursorIndexOfTotalNoOfQuestions);
        _item.setTotal_No_Of_Questions(_tmpTotal_No_Of_Questions);
        final int _tmpSelected_Time_Limit;
        _tmpSelected_Time_Limit = _cursor.getInt(_cursorIndexOfSelectedTimeLimit);
        _item.setSelected_Time_Limit(_tmpSelected_Time_Limit);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _item.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfile_Id(_tmpProfile_Id);
        final String _tmpUpload_Status;
        _tmpUpload_Status = _cursor.getString(_cursorIndexOfUploadStatus);
        _item.setUpload_Status(_tmpUpload_Status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all answer rows whose Test_Question_Set_Id equals the given id, uploaded or not and
   * for any profile. Its SQL and mapping are the same as in getAllQuestionIDsForTestID, so both
   * return the same rows.
   */
  @Override
  public List<TestQuestionSet> getAllTestSetForTestID(long testId) {
    final String _sql = "select * from TestQuestionSet where Test_Question_Set_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("Row_Id");
      final int _cursorIndexOfTestQuestionSetId = _cursor.getColumnIndexOrThrow("Test_Question_Set_Id");
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("Question_ID");
      final int _cursorIndexOfAnswerGiven = _cursor.getColumnIndexOrThrow("Answer_Given");
      final int _cursorIndexOfAnswerStatus = _cursor.getColumnIndexOrThrow("Answer_Status");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("Upload_Status");
      final List<TestQuestionSet> _result = new ArrayList<TestQuestionSet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestQuestionSet _item;
        _item = new TestQuestionSet();
        final long _tmpRow_Id;
        _tmpRow_Id = _cursor.getLong(_cursorIndexOfRowId);
        _item.setRow_Id(_tmpRow_Id);
        final long _tmpTest_Question_Set_Id;
        _tmpTest_Question_Set_Id = _cursor.getLong(_cursorIndexOfTestQuestionSetId);
        _item.setTest_Question_Set_Id(_tmpTest_Question_Set_Id);
        final String _tmpQuestion_ID;
        _tmpQuestion_ID = _cursor.getString(_cursorIndexOfQuestionID);
        _item.setQuestion_ID(_tmpQuestion_ID);
        final String _tmpAnswer_Given;
        _tmpAnswer_Given = _cursor.getString(_cursorIndexOfAnswerGiven);
        _item.setAnswer_Given(_tmpAnswer_Given);
        final String _tmpAnswer_Status;
        _tmpAnswer_Status = _cursor.getString(_cursorIndexOfAnswerStatus);
        _item.setAnswer_Status(_tmpAnswer_Status);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _item.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfile_Id(_tmpProfile_Id);
        final String _tmpUpload_Status;
        _tmpUpload_Status = _cursor.getString(_cursorIndexOfUploadStatus);
        _item.setUpload_Status(_tmpUpload_Status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the whole TestQuestionSet rows of one set, not just their Question_ID values; callers
   * read the question id from each returned object.
   */
  @Override
  public List<TestQuestionSet> getAllQuestionIDsForTestID(long testSetId) {
    final String _sql = "select * from TestQuestionSet where Test_Question_Set_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testSetId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("Row_Id");
      final int _cursorIndexOfTestQuestionSetId = _cursor.getColumnIndexOrThrow("Test_Question_Set_Id");
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("Question_ID");
      final int _cursorIndexOfAnswerGiven = _cursor.getColumnIndexOrThrow("Answer_Given");
      final int _cursorIndexOfAnswerStatus = _cursor.getColumnIndexOrThrow("Answer_Status");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("Upload_Status");
      final List<TestQuestionSet> _result = new ArrayList<TestQuestionSet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestQuestionSet _item;
        _item = new TestQuestionSet();
        final long _tmpRow_Id;
        _tmpRow_Id = _cursor.getLong(_cursorIndexOfRowId);
        _item.setRow_Id(_tmpRow_Id);
        final long _tmpTest_Question_Set_Id;
        _tmpTest_Question_Set_Id = _cursor.getLong(_cursorIndexOfTestQuestionSetId);
        _item.setTest_Question_Set_Id(_tmpTest_Question_Set_Id);
        final String _tmpQuestion_ID;
        _tmpQuestion_ID = _cursor.getString(_cursorIndexOfQuestionID);
        _item.setQuestion_ID(_tmpQuestion_ID);
        final String _tmpAnswer_Given;
        _tmpAnswer_Given = _cursor.getString(_cursorIndexOfAnswerGiven);
        _item.setAnswer_Given(_tmpAnswer_Given);
        final String _tmpAnswer_Status;
        _tmpAnswer_Status = _cursor.getString(_cursorIndexOfAnswerStatus);
        _item.setAnswer_Status(_tmpAnswer_Status);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _item.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfile_Id(_tmpProfile_Id);
        final String _tmpUpload_Status;
        _tmpUpload_Status = _cursor.getString(_cursorIndexOfUploadStatus);
        _item.setUpload_Status(_tmpUpload_Status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the question whose Question_ID equals questionId, or null when there is none. Only the
   * first row is read, so if several rows share the id the rest are ignored.
   */
  @Override
  public QuestionsTable getDetailQuestionID(String questionId) {
    final String _sql = "select * from QuestionsTable where Question_ID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("Question_ID");
      final int _cursorIndexOfQuestionDescription = _cursor.getColumnIndexOrThrow("Question_Description");
      final int _cursorIndexOfQuestionOptions = _cursor.getColumnIndexOrThrow("Question_Options");
      final int _cursorIndexOfQuestionCorrectAnswer = _cursor.getColumnIndexOrThrow("Question_Correct_Answer");
      final int _cursorIndexOfQuestionHint = _cursor.getColumnIndexOrThrow("Question_Hint");
      final int _cursorIndexOfQuestionExplanation = _cursor.getColumnIndexOrThrow("Question_Explanation");
      final int _cursorIndexOfQuestionTimeLimit = _cursor.getColumnIndexOrThrow("Question_Time_Limit");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("Question_Type");
      final int _cursorIndexOfQuestionPopupTime = _cursor.getColumnIndexOrThrow("Question_Popup_Time");
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("TopicId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfQuestionLevel = _cursor.getColumnIndexOrThrow("Question_Level");
      final int _cursorIndexOfQuestionContext = _cursor.getColumnIndexOrThrow("Question_Context");
      final int _cursorIndexOfQuestionLanguage = _cursor.getColumnIndexOrThrow("Question_Language");
      final QuestionsTable _result;
      // moveToFirst is false for an empty result, which sends control to the null branch below
      // instead of building an empty object.
      if(_cursor.moveToFirst()) {
        _result = new QuestionsTable();
        final String _tmpQuestion_ID;
        _tmpQuestion_ID = _cursor.getString(_cursorIndexOfQuestionID);
        _result.setQuestion_ID(_tmpQuestion_ID);
        final String _tmpQuestion_Description;
        _tmpQuestion_Description = _cursor.getString(_cursorIndexOfQuestionDescription);
        _result.setQuestion_Description(_tmpQuestion_Description);
        final String _tmpQuestion_Options;
        _tmpQuestion_Options = _cursor.getString(_cursorIndexOfQuestionOptions);
        _result.setQuestion_Options(_tmpQuestion_Options);
        final String _tmpQuestion_Correct_Answer;
        _tmpQuestion_Correct_Answer = _cursor.getString(_cursorIndexOfQuestionCorrectAnswer);
        _result.setQuestion_Correct_Answer(_tmpQuestion_Correct_Answer);
        final String _tmpQuestion_Hint;
        _tmpQuestion_Hint = _cursor.getString(_cursorIndexOfQuestionHint);
        _result.setQuestion_Hint(_tmpQuestion_Hint);
        final String _tmpQuestion_Explanation;
        _tmpQuestion_Explanation = _cursor.getString(_cursorIndexOfQuestionExplanation);
        _result.setQuestion_Explanation(_tmpQuestion_Explanation);
        final String _tmpQuestion_Time_Limit;
        _tmpQuestion_Time_Limit = _cursor.getString(_cursorIndexOfQuestionTimeLimit);
        _result.setQuestion_Time_Limit(_tmpQuestion_Time_Limit);
        final String _tmpQuestion_Type;
        _tmpQuestion_Type = _cursor.getString(_cursorIndexOfQuestionType);
        _result.setQuestion_Type(_tmpQuestion_Type);
        final String _tmpQuestion_Popup_Time;
        _tmpQuestion_Popup_Time = _cursor.getString(_cursorIndexOfQuestionPopupTime);
        _result.setQuestion_Popup_Time(_tmpQuestion_Popup_Time);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _result.setTopicId(_tmpTopicId);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _result.setChapterId(_tmpChapterId);
        final String _tmpSubjectId;
        _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _result.setSubjectId(_tmpSubjectId);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final int _tmpQuestion_Level;
        _tmpQuestion_Level = _cursor.getInt(_cursorIndexOfQuestionLevel);
        _result.setQuestion_Level(_tmpQuestion_Level);
        final int _tmpQuestion_Context;
        _tmpQuestion_Context = _cursor.getInt(_cursorIndexOfQuestionContext);
        _result.setQuestion_Context(_tmpQuestion_Context);
        final String _tmpQuestion_Language;
        _tmpQuestion_Language = _cursor.getString(_cursorIndexOfQuestionLanguage);
        _result.setQuestion_Language(_tmpQuestion_Language);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the ChapterId of the first question with this id, read with getLong even though
   * ChapterId is written with bindString. When no question matches, the result is 0, the same
   * value getLong gives for a NULL cell, so 0 covers both cases.
   */
  @Override
  public long getChapterIDForQuestionID(String questionId) {
    final String _sql = "select ChapterId from QuestionsTable where Question_ID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is ChapterId, the only selected column.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the SubjectId string of the first question with this id, or null either when no
   * question matches or when the stored SubjectId is NULL.
   */
  @Override
  public String getSubjectIDForQuestionID(String questionId) {
    final String _sql = "select SubjectId from QuestionsTable where Question_ID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the TopicId string of the first question with this id, or null when there is no such
   * question or its TopicId is NULL.
   */
  @Override
  public String getTopicIDForQuestionID(String questionId) {
    final String _sql = "select TopicId from QuestionsTable where Question_ID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the Like_Dislike_Status stored for one profile, video id and video type, requiring all
   * three to match. When no row matches the result is 0, which cannot be told apart from a stored
   * 0 or NULL; if several rows match, the first one the cursor yields decides.
   */
  @Override
  public int getVideoLikeDislikeStatus(String profileId, int videoId, int videoType) {
    final String _sql = "Select Like_Dislike_Status from UserLearningActivities where Profile_Id =? and VideoID =? and VideoType =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, videoId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, videoType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Reads the single selected column of the first matching row; getInt turns a NULL status
      // into 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the AttentionQuestion with the highest Attention_Question_ID across all profiles, or
   * null when the table is empty.
   */
  @Override
  public AttentionQuestion getLatestInsertedAttentionQuestion() {
    // On an empty table the subquery's MAX yields NULL, the equality then matches no row, and the
    // method returns null.
    final String _sql = "SELECT * FROM AttentionQuestion WHERE Attention_Question_ID = (SELECT MAX(Attention_Question_ID)  FROM AttentionQuestion)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAttentionQuestionID = _cursor.getColumnIndexOrThrow("Attention_Question_ID");
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("Question_ID");
      final int _cursorIndexOfTopicSummaryId = _cursor.getColumnIndexOrThrow("TopicSummaryId");
      final int _cursorIndexOfAnswerCorrectOrWrong = _cursor.getColumnIndexOrThrow("Answer_correct_or_wrong");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final AttentionQuestion _result;
      if(_cursor.moveToFirst()) {
        _result = new AttentionQuestion();
        final long _tmpAttention_Question_ID;
        _tmpAttention_Question_ID = _cursor.getLong(_cursorIndexOfAttentionQuestionID);
        _result.setAttention_Question_ID(_tmpAttention_Question_ID);
        final String _tmpQuestion_ID;
        _tmpQuestion_ID = _cursor.getString(_cursorIndexOfQuestionID);
        _result.setQuestion_ID(_tmpQuestion_ID);
        final String _tmpTopicSummaryId;
        _tmpTopicSummaryId = _cursor.getString(_cursorIndexOfTopicSummaryId);
        _result.setTopicSummaryId(_tmpTopicSummaryId);
        final String _tmpAnswer_correct_or_wrong;
        _tmpAnswer_correct_or_wrong = _cursor.getString(_cursorIndexOfAnswerCorrectOrWrong);
        _result.setAnswer_correct_or_wrong(_tmpAnswer_correct_or_wrong);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _result.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _result.setProfile_Id(_tmpProfile_Id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the AttentionQuestion with exactly this id, or null when none matches; the id is bound
   * as a long, so no null argument case arises.
   */
  @Override
  public AttentionQuestion getAllDetailsOfAttentionQuestionForAttentionID(long attId) {
    final String _sql = "SELECT * FROM AttentionQuestion WHERE Attention_Question_ID =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, attId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAttentionQuestionID = _cursor.getColumnIndexOrThrow("Attention_Question_ID");
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("Question_ID");
      final int _cursorIndexOfTopicSummaryId = _cursor.getColumnIndexOrThrow("TopicSummaryId");
      final int _cursorIndexOfAnswerCorrectOrWrong = _cursor.getColumnIndexOrThrow("Answer_correct_or_wrong");
      final int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("Profile_Id");
      final AttentionQuestion _result;
      if(_cursor.moveToFirst()) {
        _result = new AttentionQuestion();
        final long _tmpAttention_Question_ID;
        _tmpAttention_Question_ID = _cursor.getLong(_cursorIndexOfAttentionQuestionID);
        _result.setAttention_Question_ID(_tmpAttention_Question_ID);
        final String _tmpQuestion_ID;
        _tmpQuestion_ID = _cursor.getString(_cursorIndexOfQuestionID);
        _result.setQuestion_ID(_tmpQuestion_ID);
        final String _tmpTopicSummaryId;
        _tmpTopicSummaryId = _cursor.getString(_cursorIndexOfTopicSummaryId);
        _result.setTopicSummaryId(_tmpTopicSummaryId);
        final String _tmpAnswer_correct_or_wrong;
        _tmpAnswer_correct_or_wrong = _cursor.getString(_cursorIndexOfAnswerCorrectOrWrong);
        _result.setAnswer_correct_or_wrong(_tmpAnswer_correct_or_wrong);
        final String _tmpDateTimeStamp;
        _tmpDateTimeStamp = _cursor.getString(_cursorIndexOfDateTimeStamp);
        _result.setDateTimeStamp(_tmpDateTimeStamp);
        final String _tmpProfile_Id;
        _tmpProfile_Id = _cursor.getString(_cursorIndexOfProfileId);
        _result.setProfile_Id(_tmpProfile_Id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the MsDifficultyLevel rows whose MediumId equals mediumId, each with its id, name and
   * medium copied as strings. A null mediumId binds NULL and gives an empty list.
   */
  @Override
  public List<MsDifficultyLevel> getAllDifficultyLevel(String mediumId) {
    final String _sql = "select * from MsDifficultyLevel where MediumId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mediumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediumId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDifficultyLevelId = _cursor.getColumnIndexOrThrow("DifficultyLevelId");
      final int _cursorIndexOfDifficultyLevelName = _cursor.getColumnIndexOrThrow("DifficultyLevelName");
      // The MediumId column is copied into setMediummId; the column name and the setter name are
      // spelled differently and must stay paired.
      final int _cursorIndexOfMediummId = _cursor.getColumnIndexOrThrow("MediumId");
      final List<MsDifficultyLevel> _result = new ArrayList<MsDifficultyLevel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsDifficultyLevel _item;
        _item = new MsDifficultyLevel();
        final String _tmpDifficultyLevelId;
        _tmpDifficultyLevelId = _cursor.getString(_cursorIndexOfDifficultyLevelId);
        _item.setDifficultyLevelId(_tmpDifficultyLevelId);
        final String _tmpDifficultyLevelName;
        _tmpDifficultyLevelName = _cursor.getString(_cursorIndexOfDifficultyLevelName);
        _item.setDifficultyLevelName(_tmpDifficultyLevelName);
        final String _tmpMediummId;
        _tmpMediummId = _cursor.getString(_cursorIndexOfMediummId);
        _item.setMediummId(_tmpMediummId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
