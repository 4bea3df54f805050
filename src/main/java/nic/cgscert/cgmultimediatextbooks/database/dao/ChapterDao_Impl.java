/*
 * Implements the MsChapter queries declared in ChapterDao on top of a RoomDatabase. Insert and
 * delete-all run inside a transaction that commits only once setTransactionSuccessful is reached,
 * so an exception leaves the table unchanged. Reads bind their arguments to a pooled
 * RoomSQLiteQuery, run it, and copy each cursor row into a new MsChapter one column at a time. The
 * cursor is closed and the query returned to the pool in finally. Column positions are looked up
 * by name once per call, so they do not depend on the column order that "select *" returns.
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

import nic.cgscert.cgmultimediatextbooks.database.model.MsChapter;

public class ChapterDao_Impl implements ChapterDao {
  /**
   * The database that every statement runs against; it also owns the transactions opened here.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement and binds one MsChapter to it; every insert call reuses
   * it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMsChapter;

  /**
   * Delete statement shared across calls; each acquire must be paired with a release, as in
   * deleteFromChapterTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromChapterTable;

  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsChapter = new EntityInsertionAdapter<MsChapter>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the bind indexes below: 1 ChapterId, 2 ChapterName, 3
        // ChapterIcon, 4 SubjectId, 5 ClassId, 6 MediumId. Adding a column means adding both a
        // placeholder and a matching bind.
        return "INSERT OR REPLACE INTO `MsChapter`(`ChapterId`,`ChapterName`,`ChapterIcon`,`SubjectId`,`ClassId`,`MediumId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsChapter value) {
        // Each field is bound as SQL NULL when its getter returns null, because the SQLite bind
        // methods reject a null value. A chapter with no icon, for example, gets NULL at index 3.
        if (value.getChapter_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapter_ID());
        }
        if (value.getChapter_Name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapter_Name());
        }
        if (value.getChapter_Icon() == null) {
          stmt.bindNull(3);
        } else {
          // The icon is stored as a blob, byte for byte.
          stmt.bindBlob(3, value.getChapter_Icon());
        }
        if (value.getSubject_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject_ID());
        }
        if (value.getClass_ID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClass_ID());
        }
        if (value.getMedium_ID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMedium_ID());
        }
      }
    };
    this.__preparedStmtOfDeleteFromChapterTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MsChapter";
        return _query;
      }
    };
  }

  @Override
  public long insertIntoMsChapter(MsChapter msChapter) {
    // The transaction wraps the single insert, so it commits only if insertAndReturnId returns
    // normally; otherwise endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, or -1 if the insert fails without throwing.
      long _result = __insertionAdapterOfMsChapter.insertAndReturnId(msChapter);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFromChapterTable() {
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromChapterTable.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromChapterTable.release(_stmt);
    }
  }

  @Override
  public List<MsChapter> getAllChapters(String Subject_ID, String Class_ID) {
    final String _sql = "select * from MsChapter where SubjectId =? and ClassId =?";
    // Takes a pooled query sized for 2 arguments; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "SubjectId = NULL" matches nothing, so the list comes back
    // empty instead of the call failing.
    if (Subject_ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Subject_ID);
    }
    _argIndex = 2;
    if (Class_ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Class_ID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, rather
      // than reading a wrong index.
      final int _cursorIndexOfChapterID = _cursor.getColumnIndexOrThrow("ChapterId");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("ChapterName");
      final int _cursorIndexOfChapterIcon = _cursor.getColumnIndexOrThrow("ChapterIcon");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassID = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfMediumID = _cursor.getColumnIndexOrThrow("MediumId");
      // The list is sized from the cursor's row count so adding rows never resizes it; an empty
      // result gives an empty list, never null.
      final List<MsChapter> _result = new ArrayList<MsChapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsChapter _item;
        _item = new MsChapter();
        final String _tmpChapter_ID;
        // getString returns null for a NULL column, so absent values come back as null fields.
        _tmpChapter_ID = _cursor.getString(_cursorIndexOfChapterID);
        _item.setChapter_ID(_tmpChapter_ID);
        final String _tmpChapter_Name;
        _tmpChapter_Name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_Name(_tmpChapter_Name);
        final byte[] _tmpChapter_Icon;
        // getBlob returns the stored bytes, or null when no icon was saved.
        _tmpChapter_Icon = _cursor.getBlob(_cursorIndexOfChapterIcon);
        _item.setChapter_Icon(_tmpChapter_Icon);
        final String _tmpSubject_ID;
        _tmpSubject_ID = _cursor.getString(_cursorIndexOfSubjectID);
        _item.setSubject_ID(_tmpSubject_ID);
        final String _tmpClass_ID;
        _tmpClass_ID = _cursor.getString(_cursorIndexOfClassID);
        _item.setClass_ID(_tmpClass_ID);
        final String _tmpMedium_ID;
        _tmpMedium_ID = _cursor.getString(_cursorIndexOfMediumID);
        _item.setMedium_ID(_tmpMedium_ID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The release comes after close, so the pooled query is reused only once its cursor is
      // finished.
      _statement.release();
    }
  }

  @Override
  public MsChapter getChapterDetails(long chapter_id) {
    final String _sql = "select * from MsChapter where ChapterId =? ";
    // Pooled query sized for one argument, the chapter id, bound as a long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chapter_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChapterID = _cursor.getColumnIndexOrThrow("ChapterId");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("ChapterName");
      final int _cursorIndexOfChapterIcon = _cursor.getColumnIndexOrThrow("ChapterIcon");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassID = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfMediumID = _cursor.getColumnIndexOrThrow("MediumId");
      final MsChapter _result;
      // Only the first row is read; when no row matches, the method returns null, so callers must
      // check for it.
      if(_cursor.moveToFirst()) {
        _result = new MsChapter();
        final String _tmpChapter_ID;
        _tmpChapter_ID = _cursor.getString(_cursorIndexOfChapterID);
        _result.setChapter_ID(_tmpChapter_ID);
        final String _tmpChapter_Name;
        _tmpChapter_Name = _cursor.getString(_cursorIndexOfChapterName);
        _result.setChapter_Name(_tmpChapter_Name);
        final byte[] _tmpChapter_Icon;
        _tmpChapter_Icon = _cursor.getBlob(_cursorIndexOfChapterIcon);
        _result.setChapter_Icon(_tmpChapter_Icon);
        final String _tmpSubject_ID;
        _tmpSubject_ID = _cursor.getString(_cursorIndexOfSubjectID);
        _result.setSubject_ID(_tmpSubject_ID);
        final String _tmpClass_ID;
        _tmpClass_ID = _cursor.getString(_cursorIndexOfClassID);
        _result.setClass_ID(_tmpClass_ID);
        final String _tmpMedium_ID;
        _tmpMedium_ID = _cursor.getString(_cursorIndexOfMediumID);
        _result.setMedium_ID(_tmpMedium_ID);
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
   * Runs the same SQL and mapping as getAllChapters, so both return equal lists for the same
   * arguments.
   */
  @Override
  public List<MsChapter> getAllClassSubjectMappingWise(String subject_ID, String class_ID) {
    final String _sql = "select * from MsChapter where SubjectId =? and ClassId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subject_ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject_ID);
    }
    _argIndex = 2;
    if (class_ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, class_ID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChapterID = _cursor.getColumnIndexOrThrow("ChapterId");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("ChapterName");
      final int _cursorIndexOfChapterIcon = _cursor.getColumnIndexOrThrow("ChapterIcon");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("SubjectId");
      final int _cursorIndexOfClassID = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfMediumID = _cursor.getColumnIndexOrThrow("MediumId");
      final List<MsChapter> _result = new ArrayList<MsChapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsChapter _item;
        _item = new MsChapter();
        final String _tmpChapter_ID;
        _tmpChapter_ID = _cursor.getString(_cursorIndexOfChapterID);
        _item.setChapter_ID(_tmpChapter_ID);
        final String _tmpChapter_Name;
        _tmpChapter_Name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_Name(_tmpChapter_Name);
        final byte[] _tmpChapter_Icon;
        _tmpChapter_Icon = _cursor.getBlob(_cursorIndexOfChapterIcon);
        _item.setChapter_Icon(_tmpChapter_Icon);
        final String _tmpSubject_ID;
        _tmpSubject_ID = _cursor.getString(_cursorIndexOfSubjectID);
        _item.setSubject_ID(_tmpSubject_ID);
        final String _tmpClass_ID;
        _tmpClass_ID = _cursor.getString(_cursorIndexOfClassID);
        _item.setClass_ID(_tmpClass_ID);
        final String _tmpMedium_ID;
        _tmpMedium_ID = _cursor.getString(_cursorIndexOfMediumID);
        _item.setMedium_ID(_tmpMedium_ID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
