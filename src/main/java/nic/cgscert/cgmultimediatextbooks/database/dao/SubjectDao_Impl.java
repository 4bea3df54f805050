/*
 * Stores and reads subject, topic, summary and class-subject mapping rows in a Room database
 * through hand-written SQL. Two insert-or-replace adapters and two reusable delete statements are
 * built once in the constructor and shared by all calls. Each insert and delete runs in its own
 * transaction on the shared RoomDatabase: it commits only if setTransactionSuccessful is reached,
 * and endTransaction runs in a finally block. Each read acquires a RoomSQLiteQuery, binds
 * arguments by 1-based position, maps cursor columns into model objects, and closes the cursor and
 * releases the query in finally. Lookups returning an object, string or blob give the first
 * matching row or null; list lookups give an empty list when nothing matches.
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

import nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping;
import nic.cgscert.cgmultimediatextbooks.database.model.MsSubject;
import nic.cgscert.cgmultimediatextbooks.database.model.MsSummary;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;

/**
 * Holds no data of its own apart from the database handle and four statement helpers, so one
 * instance can serve every caller of SubjectDao.
 */
public class SubjectDao_Impl implements SubjectDao {
  /**
   * Database used by every method for transactions and for running queries; all helpers below are
   * bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes one MsSubject per call; its query text and bind order must stay in step, since
   * placeholders are matched by position.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMsSubject;

  private final EntityInsertionAdapter __insertionAdapterOfMsTopic;

  /**
   * Shared statements are compiled once and lent out by acquire; each delete method must call
   * release when done so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromSubjectTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromTopicTable;

  public SubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsSubject = new EntityInsertionAdapter<MsSubject>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that breaks a uniqueness constraint makes SQLite
        // delete the old row and insert the new one instead of failing.
        return "INSERT OR REPLACE INTO `MsSubject`(`SubjectId`,`SubjectName`,`MediumId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsSubject value) {
        // Positions follow the column list in the INSERT text: 1 SubjectId, 2 SubjectName, 3
        // MediumId. A null field is bound as SQL NULL through bindNull rather than passed to
        // bindString.
        if (value.getSubjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubjectId());
        }
        if (value.getSubjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubjectName());
        }
        if (value.getMediumId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediumId());
        }
      }
    };
    this.__insertionAdapterOfMsTopic = new EntityInsertionAdapter<MsTopic>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders in this order: TopicId, TopicName, VideoId, ChapterId, SubjectId,
        // ClassId, MediumId, TopicVideoSize, LikeCount.
        return "INSERT OR REPLACE INTO `MsTopic`(`TopicId`,`TopicName`,`VideoId`,`ChapterId`,`SubjectId`,`ClassId`,`MediumId`,`TopicVideoSize`,`LikeCount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsTopic value) {
        if (value.getTopicId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTopicId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicName());
        }
        // VideoId is bound as an integer with no null branch, unlike the string columns around it;
        // the query methods read it back with getLong.
        stmt.bindLong(3, value.getVideoId());
        if (value.getChapterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterId());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubjectId());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClassId());
        }
        if (value.getMediumId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMediumId());
        }
        if (value.getTopicVideoSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTopicVideoSize());
        }
        // LikeCount is also bound without a null check and is read back with getInt in the topic
        // queries.
        stmt.bindLong(9, value.getLikeCount());
      }
    };
    this.__preparedStmtOfDeleteFromSubjectTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every MsSubject row.
        final String query = "delete from MsSubject";
        return query;
      }
    };
    this.__preparedStmtOfDeleteFromTopicTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Likewise removes every MsTopic row, with no filter.
        final String query = "delete from MsTopic";
        return query;
      }
    };
  }

  @Override
  public long insertIntoMsSubject(MsSubject msSubject) {
    // A single insert still gets a transaction, so if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the rowid that the insert reports for the new row.
      long _result = __insertionAdapterOfMsSubject.insertAndReturnId(msSubject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIntoMsTopic(MsTopic msTopic) {
    // Follows the same commit-or-roll-back pattern as insertIntoMsSubject, using the MsTopic
    // adapter.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMsTopic.insertAndReturnId(msTopic);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFromSubjectTable() {
    // The statement is acquired before the transaction and released after endTransaction, inside
    // finally, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromSubjectTable.acquire();
    __db.beginTransaction();
    try {
      // Gives the number of rows removed. For example, a table holding 12 subjects returns 12, and
      // an already empty table returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromSubjectTable.release(_stmt);
    }
  }

  @Override
  public int deleteFromTopicTable() {
    // Same acquire, transaction and release order as deleteFromSubjectTable, aimed at MsTopic.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromTopicTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromTopicTable.release(_stmt);
    }
  }

  @Override
  public List<MsSubject> getAllSubjects() {
    final String _sql = "select * from MsSubject";
    // The second argument is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. If a column is renamed in
      // the table, getColumnIndexOrThrow throws instead of reading the wrong column.
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("SubjectName");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<MsSubject> _result = new ArrayList<MsSubject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsSubject _item;
        _item = new MsSubject();
        final String _tmpSubjectId;
        // Each string column is copied as is, so a NULL in the table ends up as a null field on
        // the model.
        _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final String _tmpSubjectName;
        _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpMediumId;
        _tmpMediumId = _cursor.getString(_cursorIndexOfMediumId);
        _item.setMediumId(_tmpMediumId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSubjectsCount() {
    // count(*) yields one row even on an empty table. The else branch returning 0 only guards the
    // case where the cursor has no first row.
    final String _sql = "select count(*) from MsSubject";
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllSubjectIDs(String class_id) {
    // Reads the mapping table, not MsSubject, and returns only SubjectId values for one class.
    // There is no ORDER BY and no de-duplication, so order follows SQLite and repeated mappings
    // show up repeatedly.
    final String _sql = "select SubjectId from MsClassSubjectMapping where ClassId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, ClassId = NULL is never true, so a null class_id binds NULL and yields an empty
    // list.
    if (class_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, class_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is SubjectId, the only selected column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public byte[] getSubjectsImage(String subject_id, String class_id) {
    // Arguments bind in order: subject_id at position 1, class_id at position 2. Swapping them
    // changes which row matches.
    final String _sql = "select ClassSubjectIcon from MsClassSubjectMapping where SubjectId =? and ClassId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subject_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject_id);
    }
    _argIndex = 2;
    if (class_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, class_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final byte[] _result;
      // When several mapping rows match, only the first one's icon is returned. With no match the
      // result is null, which callers must handle.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getBlob(0);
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
  public String getSubjectsChapMappingID(String subject_id, String class_id) {
    // Uses the same filter as getSubjectsImage but returns ClassSubjectId. That string is the key
    // taken by getSubjectIconPath and getClassSubjectMappinddataForID.
    final String _sql = "select ClassSubjectId from MsClassSubjectMapping where SubjectId =? and ClassId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subject_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject_id);
    }
    _argIndex = 2;
    if (class_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, class_id);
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

  @Override
  public String getSubjectsName(String subject_id, String medium_id) {
    // Filters by both subject and medium, so the same SubjectId stored under two mediums can give
    // two different names depending on medium_id.
    final String _sql = "select SubjectName from MsSubject where SubjectId =? and MediumId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subject_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject_id);
    }
    _argIndex = 2;
    if (medium_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, medium_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only the first matching row is read; null when the pair is not present.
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

  @Override
  public String getSubjectIconPath(String class_subject_id) {
    // The selected column is subject_icon_path, the same name that getClassSubjectMappinddataForID
    // maps into setSubject_icon_path.
    final String _sql = "select subject_icon_path from MsClassSubjectMapping where ClassSubjectId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (class_subject_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, class_subject_id);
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

  @Override
  public String getSubjectsName(String subject_id) {
    // Unlike the two-argument overload, there is no medium filter here. If a SubjectId exists
    // under several mediums, the name returned is whichever row SQLite yields first.
    final String _sql = "select SubjectName from MsSubject where SubjectId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subject_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject_id);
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

  @Override
  public MsClassSubjectMapping getClassSubjectMappinddataForID(String ClassSubjectId) {
    // Looks up one mapping row by ClassSubjectId and copies all five columns into a new object.
    final String _sql = "select * from MsClassSubjectMapping where ClassSubjectId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ClassSubjectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ClassSubjectId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfClassSubjectId = _cursor.getColumnIndexOrThrow("ClassSubjectId");
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      // The blob column ClassSubjectIcon goes to setSubjectIcon, and the column subject_icon_path
      // goes to setSubject_icon_path. Keep these pairings if either column is renamed.
      final int _cursorIndexOfSubjectIcon = _cursor.getColumnIndexOrThrow("ClassSubjectIcon");
      final int _cursorIndexOfSubjectIconName = _cursor.getColumnIndexOrThrow("subject_icon_path");
      final MsClassSubjectMapping _result;
      // The object is built only from the first row; null is returned when the id matches nothing.
      if(_cursor.moveToFirst()) {
        _result = new MsClassSubjectMapping();
        final String _tmpClassSubjectId;
        _tmpClassSubjectId = _cursor.getString(_cursorIndexOfClassSubjectId);
        _result.setClassSubjectId(_tmpClassSubjectId);
        final String _tmpSubjectId;
        _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _result.setSubjectId(_tmpSubjectId);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final byte[] _tmpSubjectIcon;
        _tmpSubjectIcon = _cursor.getBlob(_cursorIndexOfSubjectIcon);
        _result.setSubjectIcon(_tmpSubjectIcon);
        final String _tmpSubject_icon_path;
        _tmpSubject_icon_path = _cursor.getString(_cursorIndexOfSubjectIconName);
        _result.setSubject_icon_path(_tmpSubject_icon_path);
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
  public List<MsTopic> getAllTopics(String chapter_id) {
    // Returns every topic in one chapter across all classes, subjects and mediums stored with that
    // ChapterId.
    final String _sql = "select * from MsTopic where ChapterId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapter_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapter_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("TopicId");
      final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("TopicName");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
      final int _cursorIndexOfTopicVideoSize = _cursor.getColumnIndexOrThrow("TopicVideoSize");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("LikeCount");
      // Each row becomes a fresh MsTopic. The nine column indexes above fix which setter gets
      // which column, independent of the table's column order.
      final List<MsTopic> _result = new ArrayList<MsTopic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsTopic _item;
        _item = new MsTopic();
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpTopicName;
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _item.setTopicName(_tmpTopicName);
        final long _tmpVideoId;
        // VideoId is read as a long and LikeCount as an int below, matching the integer binds in
        // the MsTopic insert adapter.
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final String _tmpSubjectId;
        _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpMediumId;
        _tmpMediumId = _cursor.getString(_cursorIndexOfMediumId);
        _item.setMediumId(_tmpMediumId);
        final String _tmpTopicVideoSize;
        _tmpTopicVideoSize = _cursor.getString(_cursorIndexOfTopicVideoSize);
        _item.setTopicVideoSize(_tmpTopicVideoSize);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MsTopic getTopicDetailsbyTopicID(String topicid) {
    // Maps the first topic with this TopicId, or returns null. It uses the same nine columns and
    // setters as getAllTopics.
    final String _sql = "Select * from MsTopic where TopicId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (topicid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("TopicId");
      final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("TopicName");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
      final int _cursorIndexOfTopicVideoSize = _cursor.getColumnIndexOrThrow("TopicVideoSize");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("LikeCount");
      final MsTopic _result;
      if(_cursor.moveToFirst()) {
        _result = new MsTopic();
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _result.setTopicId(_tmpTopicId);
        final String _tmpTopicName;
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _result.setTopicName(_tmpTopicName);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _result.setVideoId(_tmpVideoId);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _result.setChapterId(_tmpChapterId);
        final String _tmpSubjectId;
        _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _result.setSubjectId(_tmpSubjectId);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final String _tmpMediumId;
        _tmpMediumId = _cursor.getString(_cursorIndexOfMediumId);
        _result.setMediumId(_tmpMediumId);
        final String _tmpTopicVideoSize;
        _tmpTopicVideoSize = _cursor.getString(_cursorIndexOfTopicVideoSize);
        _result.setTopicVideoSize(_tmpTopicVideoSize);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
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
  public MsSummary getSummaryDetailsbySummaryID(String summaryid) {
    // Reads MsSummary, whose row shape mirrors MsTopic. The columns TopicVideoSize and LikeCount
    // are copied into MsSummary setters of the same names.
    final String _sql = "Select * from MsSummary where SummaryId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (summaryid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, summaryid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSummaryId = _cursor.getColumnIndexOrThrow("SummaryId");
      final int _cursorIndexOfSummaryName = _cursor.getColumnIndexOrThrow("SummaryName");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
      final int _cursorIndexOfTopicVideoSize = _cursor.getColumnIndexOrThrow("TopicVideoSize");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("LikeCount");
      final MsSummary _result;
      // As with the other single-row lookups, a missing SummaryId gives null rather than an empty
      // object.
      if(_cursor.moveToFirst()) {
        _result = new MsSummary();
        final String _tmpSummaryId;
        _tmpSummaryId = _cursor.getString(_cursorIndexOfSummaryId);
        _result.setSummaryId(_tmpSummaryId);
        final String _tmpSummaryName;
        _tmpSummaryName = _cursor.getString(_cursorIndexOfSummaryName);
        _result.setSummaryName(_tmpSummaryName);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _result.setVideoId(_tmpVideoId);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _result.setChapterId(_tmpChapterId);
        final String _tmpSubjectId;
        _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _result.setSubjectId(_tmpSubjectId);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final String _tmpMediumId;
        _tmpMediumId = _cursor.getString(_cursorIndexOfMediumId);
        _result.setMediumId(_tmpMediumId);
        final String _tmpTopicVideoSize;
        _tmpTopicVideoSize = _cursor.getString(_cursorIndexOfTopicVideoSize);
        _result.setTopicVideoSize(_tmpTopicVideoSize);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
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
  public List<MsTopic> getAllTopicsClassWise(String class_id) {
    // Filters on ClassId instead of ChapterId, so it gathers topics from every chapter and subject
    // of that class.
    final String _sql = "select * from MsTopic where ClassId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (class_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, class_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("TopicId");
      final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("TopicName");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
      final int _cursorIndexOfTopicVideoSize = _cursor.getColumnIndexOrThrow("TopicVideoSize");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("LikeCount");
      final List<MsTopic> _result = new ArrayList<MsTopic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsTopic _item;
        _item = new MsTopic();
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpTopicName;
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _item.setTopicName(_tmpTopicName);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final String _tmpSubjectId;
        _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpMediumId;
        _tmpMediumId = _cursor.getString(_cursorIndexOfMediumId);
        _item.setMediumId(_tmpMediumId);
        final String _tmpTopicVideoSize;
        _tmpTopicVideoSize = _cursor.getString(_cursorIndexOfTopicVideoSize);
        _item.setTopicVideoSize(_tmpTopicVideoSize);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
