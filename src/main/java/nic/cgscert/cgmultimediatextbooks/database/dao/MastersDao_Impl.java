/*
 * Implements MastersDao on top of a RoomDatabase, writing and reading the lookup tables
 * MsCategory, MsClass, MsClassSubjectMapping, MsMedium, MsUserTypes and MsDifficultyLevel, plus
 * the Settings table. The constructor builds every helper up front: one insertion adapter per
 * entity, an update adapter for Settings, and five shared "delete all rows" statements. Each write
 * method runs its helper inside its own transaction and commits only if no exception was thrown.
 * Each read method acquires a pooled query, binds its arguments, copies cursor rows into new model
 * objects through setters, and frees the cursor and query in a finally block. The one database
 * handle given to the constructor is the only state the helpers share.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.MsCategory;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping;
import nic.cgscert.cgmultimediatextbooks.database.model.MsDifficultyLevel;
import nic.cgscert.cgmultimediatextbooks.database.model.MsMedium;
import nic.cgscert.cgmultimediatextbooks.database.model.MsUserTypes;
import nic.cgscert.cgmultimediatextbooks.database.model.Settings;

/**
 * The adapter fields use raw types, so passing entities to their generic methods would otherwise
 * raise unchecked warnings.
 */
@SuppressWarnings("unchecked")
public class MastersDao_Impl implements MastersDao {
  /**
   * The handle behind every transaction and query below; each adapter and shared statement is also
   * bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * One insertion adapter per entity. Each pairs an INSERT OR REPLACE text with a bind method that
   * fills the placeholders in the order of its column list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMsCategory;

  private final EntityInsertionAdapter __insertionAdapterOfMsClass;

  private final EntityInsertionAdapter __insertionAdapterOfMsClassSubjectMapping;

  private final EntityInsertionAdapter __insertionAdapterOfMsMedium;

  private final EntityInsertionAdapter __insertionAdapterOfMsUserTypes;

  private final EntityInsertionAdapter __insertionAdapterOfMsDifficultyLevel;

  private final EntityInsertionAdapter __insertionAdapterOfSettings;

  /**
   * Used only by updateSettingsTable; it finds the row to change by Settings_Id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSettings;

  /**
   * Shared, argument-free delete statements, one per table. No such statement exists here for
   * MsCategory or Settings.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromClassTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromClassSubjectMappingTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromMediumTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromUserTypesTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromDifficultyTable;

  /**
   * The constructor only supplies SQL text and binding rules through anonymous subclasses. Nothing
   * runs against the database until one of the methods below is called.
   */
  public MastersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsCategory = new EntityInsertionAdapter<MsCategory>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing row on a unique or primary
        // key constraint replaces that row instead of failing, so inserting the same category
        // again overwrites it.
        return "INSERT OR REPLACE INTO `MsCategory`(`CategoryId`,`CategoryName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsCategory value) {
        // Each String value is null-checked because bindString throws on null. A null getter
        // result is written as SQL NULL instead.
        if (value.getCatagoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCatagoryId());
        }
        if (value.getCatagoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatagoryName());
        }
      }
    };
    this.__insertionAdapterOfMsClass = new EntityInsertionAdapter<MsClass>(__db) {
      @Override
      public String createQuery() {
        // The placeholder numbers follow the column list (ClassId 1, ClassName 2, MediumId 3,
        // Classs 4). The bind method below must keep that numbering if columns are added or
        // reordered.
        return "INSERT OR REPLACE INTO `MsClass`(`ClassId`,`ClassName`,`MediumId`,`Classs`) VALUES (?,?,?,?)";
      }

      // Each column gets its own null test, so a partly filled MsClass is stored with NULL in just
      // its empty columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, MsClass value) {
        if (value.getClassId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClassId());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClassName());
        }
        if (value.getMediumId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediumId());
        }
        if (value.getClasss() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClasss());
        }
      }
    };
    this.__insertionAdapterOfMsClassSubjectMapping = new EntityInsertionAdapter<MsClassSubjectMapping>(__db) {
      @Override
      public String createQuery() {
        // The fourth column holds binary data, while subject_icon_path holds text. Either may be
        // stored as NULL independently of the other.
        return "INSERT OR REPLACE INTO `MsClassSubjectMapping`(`ClassSubjectId`,`SubjectId`,`ClassId`,`ClassSubjectIcon`,`subject_icon_path`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsClassSubjectMapping value) {
        if (value.getClassSubjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClassSubjectId());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubjectId());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClassId());
        }
        if (value.getSubjectIcon() == null) {
          stmt.bindNull(4);
        } else {
          // The icon bytes go in with bindBlob, not bindString, so whatever array getSubjectIcon
          // returns is written unchanged into ClassSubjectIcon.
          stmt.bindBlob(4, value.getSubjectIcon());
        }
        if (value.getSubject_icon_path() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubject_icon_path());
        }
      }
    };
    this.__insertionAdapterOfMsMedium = new EntityInsertionAdapter<MsMedium>(__db) {
      @Override
      public String createQuery() {
        // The key and the display text are both strings; a second insert with the same MediumId
        // replaces the earlier Medium text when the key is constrained.
        return "INSERT OR REPLACE INTO `MsMedium`(`MediumId`,`Medium`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsMedium value) {
        if (value.getMediumId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMediumId());
        }
        if (value.getMedium() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedium());
        }
      }
    };
    this.__insertionAdapterOfMsUserTypes = new EntityInsertionAdapter<MsUserTypes>(__db) {
      @Override
      public String createQuery() {
        // Same two-column pattern as MsMedium: id at placeholder 1, name at placeholder 2.
        return "INSERT OR REPLACE INTO `MsUserTypes`(`UserTypeId`,`UserType`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsUserTypes value) {
        if (value.getUserTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserTypeId());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserType());
        }
      }
    };
    this.__insertionAdapterOfMsDifficultyLevel = new EntityInsertionAdapter<MsDifficultyLevel>(__db) {
      @Override
      public String createQuery() {
        // MediumId is the third column, and bind fills it from getMediummId at position 3.
        return "INSERT OR REPLACE INTO `MsDifficultyLevel`(`DifficultyLevelId`,`DifficultyLevelName`,`MediumId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsDifficultyLevel value) {
        if (value.getDifficultyLevelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDifficultyLevelId());
        }
        if (value.getDifficultyLevelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDifficultyLevelName());
        }
        if (value.getMediummId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediummId());
        }
      }
    };
    this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a Settings_Id of 0 into NULL before insertion. For example, a new
        // Settings object with id 0 is written with a NULL id, while id 5 is written as 5 and
        // replaces any clashing row.
        return "INSERT OR REPLACE INTO `Settings`(`Settings_Id`,`Attention_Question`,`System_Generated_Test`,`SMS_Permissions`,`Received_Test_Challenges`,`Download_Media`,`Quiz_Result_Mode`,`Performance_Visibility`,`Storage_Path`,`Action_Done`,`DateTimeStamp_Inserted`,`DateTimeStamp_Updated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        // The ten numeric fields are bound directly with bindLong and have no NULL branch. Only
        // the two timestamp strings below can be written as NULL.
        stmt.bindLong(1, value.getSettings_Id());
        stmt.bindLong(2, value.getAttention_Question());
        stmt.bindLong(3, value.getSystem_Generated_Test());
        stmt.bindLong(4, value.getSMS_Permissions());
        stmt.bindLong(5, value.getReceived_Test_Challenges());
        stmt.bindLong(6, value.getDownload_Media());
        stmt.bindLong(7, value.getQuiz_Result_Mode());
        stmt.bindLong(8, value.getPerformance_Visibility());
        stmt.bindLong(9, value.getStorage_Path());
        stmt.bindLong(10, value.getAction_Done());
        if (value.getDateTimeStamp_Inserted() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateTimeStamp_Inserted());
        }
        if (value.getDateTimeStamp_Updated() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateTimeStamp_Updated());
        }
      }
    };
    this.__updateAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // If the update breaks a constraint, OR ABORT abandons the statement and undoes its
        // changes. The exception then leaves updateSettingsTable without marking the transaction
        // successful.
        return "UPDATE OR ABORT `Settings` SET `Settings_Id` = ?,`Attention_Question` = ?,`System_Generated_Test` = ?,`SMS_Permissions` = ?,`Received_Test_Challenges` = ?,`Download_Media` = ?,`Quiz_Result_Mode` = ?,`Performance_Visibility` = ?,`Storage_Path` = ?,`Action_Done` = ?,`DateTimeStamp_Inserted` = ?,`DateTimeStamp_Updated` = ? WHERE `Settings_Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        // Position 1 sets Settings_Id from the same getter that position 13 uses in the WHERE
        // clause, so this update never changes a row's key. For example, id 1 becomes SET
        // Settings_Id = 1 ... WHERE Settings_Id = 1.
        stmt.bindLong(1, value.getSettings_Id());
        stmt.bindLong(2, value.getAttention_Question());
        stmt.bindLong(3, value.getSystem_Generated_Test());
        stmt.bindLong(4, value.getSMS_Permissions());
        stmt.bindLong(5, value.getReceived_Test_Challenges());
        stmt.bindLong(6, value.getDownload_Media());
        stmt.bindLong(7, value.getQuiz_Result_Mode());
        stmt.bindLong(8, value.getPerformance_Visibility());
        stmt.bindLong(9, value.getStorage_Path());
        stmt.bindLong(10, value.getAction_Done());
        if (value.getDateTimeStamp_Inserted() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateTimeStamp_Inserted());
        }
        if (value.getDateTimeStamp_Updated() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateTimeStamp_Updated());
        }
        // The WHERE value must match an existing row, or the update changes nothing.
        stmt.bindLong(13, value.getSettings_Id());
      }
    };
    // Each shared statement holds fixed SQL with no arguments. acquire hands out a compiled
    // statement and release returns it for reuse.
    this.__preparedStmtOfDeleteFromClassTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MsClass";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromClassSubjectMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MsClassSubjectMapping";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromMediumTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MsMedium";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromUserTypesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MsUserTypes";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromDifficultyTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MsDifficultyLevel";
        return _query;
      }
    };
  }

  @Override
  public long insertIntoMsCategory(MsCategory msCategory) {
    // Insert pattern: begin a transaction, mark it successful only after the insert returns, and
    // end it in finally. The change commits if it was marked and rolls back if the insert threw.
    __db.beginTransaction();
    try {
      // The returned long is SQLite's rowid for the written row, not the entity's String
      // CategoryId.
      long _result = __insertionAdapterOfMsCategory.insertAndReturnId(msCategory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIntoMsClass(MsClass msClass) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertIntoMsCategory. Each call commits one MsClass row on its
      // own.
      long _result = __insertionAdapterOfMsClass.insertAndReturnId(msClass);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIntoMsClassSubjectMapping(MsClassSubjectMapping msClassSubjectMapping) {
    __db.beginTransaction();
    try {
      // One mapping per call. Inserting many mappings this way opens and commits a separate
      // transaction for each.
      long _result = __insertionAdapterOfMsClassSubjectMapping.insertAndReturnId(msClassSubjectMapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIntoMsMedium(MsMedium msMedium) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the MsMedium row just written, or of its replacement if an existing
      // row clashed.
      long _result = __insertionAdapterOfMsMedium.insertAndReturnId(msMedium);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIntoMsUserTypes(MsUserTypes msUserTypes) {
    __db.beginTransaction();
    try {
      // The transaction wraps a single statement, so the rollback in finally only matters when the
      // insert itself throws.
      long _result = __insertionAdapterOfMsUserTypes.insertAndReturnId(msUserTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIntoMsDifficultyLevel(MsDifficultyLevel msDifficultyLevel) {
    __db.beginTransaction();
    try {
      // Same pattern again: a replaced difficulty level loses its old row and takes the new values
      // in all three columns.
      long _result = __insertionAdapterOfMsDifficultyLevel.insertAndReturnId(msDifficultyLevel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIntoSettingsTable(Settings settings) {
    __db.beginTransaction();
    try {
      // With Settings_Id 0, the id column gets NULL through nullif, and the returned value is the
      // rowid SQLite chose for the new row.
      long _result = __insertionAdapterOfSettings.insertAndReturnId(settings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSettingsTable(Settings settings) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows the update changed. The result is 0 when no Settings row
      // has the given id, and in that case no row is inserted.
      int _total = 0;
      _total +=__updateAdapterOfSettings.handle(settings);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFromClassTable() {
    // The statement is acquired before the transaction starts. It is released in finally, after
    // endTransaction, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromClassTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed. An already empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromClassTable.release(_stmt);
    }
  }

  /**
   * Each clear method commits on its own. Clearing classes and mappings together is atomic only if
   * the caller wraps both calls in one transaction.
   */
  @Override
  public int deleteFromClassSubjectMappingTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromClassSubjectMappingTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every mapping row, whatever its ClassId or SubjectId. The count returned is the
      // number of rows deleted.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromClassSubjectMappingTable.release(_stmt);
    }
  }

  @Override
  public int deleteFromMediumTable() {
    // Same acquire, delete, release order as deleteFromClassTable, applied to MsMedium.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromMediumTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromMediumTable.release(_stmt);
    }
  }

  @Override
  public int deleteFromUserTypesTable() {
    // Clears all user types. Lookups such as getSingleUserTypeDetails return null afterwards until
    // rows are inserted again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromUserTypesTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromUserTypesTable.release(_stmt);
    }
  }

  @Override
  public int deleteFromDifficultyTable() {
    // Clears every difficulty level across all mediums, because the statement has no WHERE clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromDifficultyTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromDifficultyTable.release(_stmt);
    }
  }

  @Override
  public List<MsClass> getAllClassDetails(String mediumId) {
    // A null mediumId is bound as NULL. In SQL, MediumId = NULL is never true, so that call
    // returns an empty list rather than rows with a NULL MediumId.
    final String _sql = "select * from MsClass where MediumId=?";
    // The second argument to acquire is the number of placeholders (here 1). The pooled query is
    // handed back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mediumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediumId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // select * returns the columns by name. getColumnIndexOrThrow throws
      // IllegalArgumentException if any expected column is missing, before any row is read.
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("ClassName");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
      final int _cursorIndexOfClasss = _cursor.getColumnIndexOrThrow("Classs");
      // getCount sets the list's starting capacity. The loop starts before the first row, so
      // moveToNext visits every row and an empty result leaves the list empty.
      final List<MsClass> _result = new ArrayList<MsClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsClass _item;
        _item = new MsClass();
        // A NULL column comes back from getString as null and is stored in the model unchanged.
        _item.setClassId(_cursor.getString(_cursorIndexOfClassId));
        _item.setClassName(_cursor.getString(_cursorIndexOfClassName));
        _item.setMediumId(_cursor.getString(_cursorIndexOfMediumId));
        _item.setClasss(_cursor.getString(_cursorIndexOfClasss));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MsClass> getAllClassDetailss() {
    // No filter and no ORDER BY: every MsClass row is returned, in whatever order SQLite produces
    // them.
    final String _sql = "select * from MsClass";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("ClassName");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
      final int _cursorIndexOfClasss = _cursor.getColumnIndexOrThrow("Classs");
      final List<MsClass> _result = new ArrayList<MsClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsClass _item;
        _item = new MsClass();
        _item.setClassId(_cursor.getString(_cursorIndexOfClassId));
        _item.setClassName(_cursor.getString(_cursorIndexOfClassName));
        _item.setMediumId(_cursor.getString(_cursorIndexOfMediumId));
        _item.setClasss(_cursor.getString(_cursorIndexOfClasss));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllClassDetailsFromMappingTable() {
    // The parentheses around ClassId only group the expression. distinct keeps one entry per
    // different ClassId, and any NULL ids collapse into a single null entry.
    final String _sql = "select distinct (ClassId) from MsClassSubjectMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only column selected, the ClassId.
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
  public String getLanguageMediumName(String mediumId) {
    // Only the Medium text is selected, so the result is read from column 0 rather than by name.
    final String _sql = "select Medium from MsMedium where MediumId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mediumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediumId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only the first matching row is read. The result is null both when no medium has this id
      // and when the matching row's Medium is NULL.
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
  public List<MsMedium> getAllMediums() {
    // Returns every medium with both columns filled from the cursor. The list is empty when the
    // table has no rows.
    final String _sql = "select * from MsMedium";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
      final int _cursorIndexOfMedium = _cursor.getColumnIndexOrThrow("Medium");
      final List<MsMedium> _result = new ArrayList<MsMedium>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsMedium _item;
        _item = new MsMedium();
        _item.setMediumId(_cursor.getString(_cursorIndexOfMediumId));
        _item.setMedium(_cursor.getString(_cursorIndexOfMedium));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MsClass getSingleClassDetails(String languageMediumId, String classId) {
    // Both conditions must hold. A null in either argument binds NULL, which never matches, so the
    // method returns null.
    final String _sql = "select * from MsClass where MediumId=? and ClassId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (languageMediumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageMediumId);
    }
    // The index moves to the second placeholder, the ClassId comparison.
    _argIndex = 2;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("ClassName");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
      final int _cursorIndexOfClasss = _cursor.getColumnIndexOrThrow("Classs");
      final MsClass _result;
      // Only the first matching row is mapped; further matches are ignored. With no match the
      // result is null.
      if(_cursor.moveToFirst()) {
        _result = new MsClass();
        _result.setClassId(_cursor.getString(_cursorIndexOfClassId));
        _result.setClassName(_cursor.getString(_cursorIndexOfClassName));
        _result.setMediumId(_cursor.getString(_cursorIndexOfMediumId));
        _result.setClasss(_cursor.getString(_cursorIndexOfClasss));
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
  public List<MsClass> getSingleClassDetailsList(String classs) {
    // Matches on the Classs column, not ClassId. The result is a list because more than one row
    // can share a Classs value.
    final String _sql = "select * from MsClass where Classs =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (classs == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classs);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("ClassName");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
      final int _cursorIndexOfClasss = _cursor.getColumnIndexOrThrow("Classs");
      final List<MsClass> _result = new ArrayList<MsClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsClass _item;
        _item = new MsClass();
        _item.setClassId(_cursor.getString(_cursorIndexOfClassId));
        _item.setClassName(_cursor.getString(_cursorIndexOfClassName));
        _item.setMediumId(_cursor.getString(_cursorIndexOfMediumId));
        _item.setClasss(_cursor.getString(_cursorIndexOfClasss));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MsClass getSingleClassDetails(String classId) {
    // This overload ignores the medium. When the same ClassId appears under several MediumId
    // values, the first row SQLite returns wins.
    final String _sql = "select * from MsClass where ClassId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("ClassName");
      final int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
      final int _cursorIndexOfClasss = _cursor.getColumnIndexOrThrow("Classs");
      final MsClass _result;
      if(_cursor.moveToFirst()) {
        _result = new MsClass();
        _result.setClassId(_cursor.getString(_cursorIndexOfClassId));
        _result.setClassName(_cursor.getString(_cursorIndexOfClassName));
        _result.setMediumId(_cursor.getString(_cursorIndexOfMediumId));
        _result.setClasss(_cursor.getString(_cursorIndexOfClasss));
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
  public List<MsUserTypes> getAllUserType() {
    // Returns every user type, unfiltered. An empty table gives an empty list, never null.
    final String _sql = "Select * from MsUserTypes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserTypeId = _cursor.getColumnIndexOrThrow("UserTypeId");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("UserType");
      final List<MsUserTypes> _result = new ArrayList<MsUserTypes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsUserTypes _item;
        _item = new MsUserTypes();
        _item.setUserTypeId(_cursor.getString(_cursorIndexOfUserTypeId));
        _item.setUserType(_cursor.getString(_cursorIndexOfUserType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MsUserTypes getSingleUserTypeDetails(String userType) {
    // The argument named userType is compared with the UserTypeId column, not the UserType column.
    final String _sql = "select * from MsUserTypes where UserTypeId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserTypeId = _cursor.getColumnIndexOrThrow("UserTypeId");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("UserType");
      final MsUserTypes _result;
      // One row at most is mapped. A missing id gives null, so callers must check before using the
      // result.
      if(_cursor.moveToFirst()) {
        _result = new MsUserTypes();
        _result.setUserTypeId(_cursor.getString(_cursorIndexOfUserTypeId));
        _result.setUserType(_cursor.getString(_cursorIndexOfUserType));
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
  public int getNumberOfSettingsRow() {
    // count(*) always yields exactly one row. An empty table reads 0 from that row, so the else
    // branch below is only a fallback.
    final String _sql = "Select count(*) from Settings";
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
  public Settings settingsDetails() {
    // Every Settings column is located by name first, so a schema without one of these columns
    // throws before any row is read.
    final String _sql = "select * from Settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSettingsId = _cursor.getColumnIndexOrThrow("Settings_Id");
      final int _cursorIndexOfAttentionQuestion = _cursor.getColumnIndexOrThrow("Attention_Question");
      final int _cursorIndexOfSystemGeneratedTest = _cursor.getColumnIndexOrThrow("System_Generated_Test");
      final int _cursorIndexOfSMSPermissions = _cursor.getColumnIndexOrThrow("SMS_Permissions");
      final int _cursorIndexOfReceivedTestChallenges = _cursor.getColumnIndexOrThrow("Received_Test_Challenges");
      final int _cursorIndexOfDownloadMedia = _cursor.getColumnIndexOrThrow("Download_Media");
      final int _cursorIndexOfQuizResultMode = _cursor.getColumnIndexOrThrow("Quiz_Result_Mode");
      final int _cursorIndexOfPerformanceVisibility = _cursor.getColumnIndexOrThrow("Performance_Visibility");
      final int _cursorIndexOfStoragePath = _cursor.getColumnIndexOrThrow("Storage_Path");
      final int _cursorIndexOfActionDone = _cursor.getColumnIndexOrThrow("Action_Done");
      final int _cursorIndexOfDateTimeStampInserted = _cursor.getColumnIndexOrThrow("DateTimeStamp_Inserted");
      final int _cursorIndexOfDateTimeStampUpdated = _cursor.getColumnIndexOrThrow("DateTimeStamp_Updated");
      final Settings _result;
      // Only the first row becomes a Settings object; if the table holds several rows, the rest
      // are ignored, and without ORDER BY which row comes first is not fixed. An empty table gives
      // null.
      if(_cursor.moveToFirst()) {
        _result = new Settings();
        // The numeric columns are read with getInt, matching the bindLong calls the adapters use
        // when writing.
        _result.setSettings_Id(_cursor.getInt(_cursorIndexOfSettingsId));
        _result.setAttention_Question(_cursor.getInt(_cursorIndexOfAttentionQuestion));
        _result.setSystem_Generated_Test(_cursor.getInt(_cursorIndexOfSystemGeneratedTest));
        _result.setSMS_Permissions(_cursor.getInt(_cursorIndexOfSMSPermissions));
        _result.setReceived_Test_Challenges(_cursor.getInt(_cursorIndexOfReceivedTestChallenges));
        _result.setDownload_Media(_cursor.getInt(_cursorIndexOfDownloadMedia));
        _result.setQuiz_Result_Mode(_cursor.getInt(_cursorIndexOfQuizResultMode));
        _result.setPerformance_Visibility(_cursor.getInt(_cursorIndexOfPerformanceVisibility));
        _result.setStorage_Path(_cursor.getInt(_cursorIndexOfStoragePath));
        _result.setAction_Done(_cursor.getInt(_cursorIndexOfActionDone));
        // The two timestamps are read as strings, and a NULL stored by the insert adapter comes
        // back as null.
        _result.setDateTimeStamp_Inserted(_cursor.getString(_cursorIndexOfDateTimeStampInserted));
        _result.setDateTimeStamp_Updated(_cursor.getString(_cursorIndexOfDateTimeStampUpdated));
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
  public int getUserDetailsMediumId(String mobileNumber) {
    // This query reads the UserInitialMobileDetails table rather than a master table. The argument
    // is compared with User_Id, and Medium_id is read as an int.
    final String _sql = "SELECT Medium_id from UserInitialMobileDetails where User_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // A missing user yields 0, so a caller cannot tell "no row" from a stored Medium_id of 0.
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
}
