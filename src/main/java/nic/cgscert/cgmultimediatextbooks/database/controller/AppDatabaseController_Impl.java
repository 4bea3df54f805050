/*
 * Sets up the app's SQLite database through Room. It creates 22 tables plus Room's bookkeeping
 * table, checks that an upgraded file still has exactly those table shapes, lists the tables for
 * change tracking, deletes every row on request and hands out one shared instance of each of the
 * 11 DAOs. Room calls createOpenHelper while initializing the database, and the returned helper's
 * RoomOpenHelper then drives the Delegate: createAllTables for a new file, validateMigration after
 * migrations, and onOpen whenever a connection opens. onOpen stores the handle in mDatabase and
 * starts the invalidation tracker, whose table list comes from createInvalidationTracker. The 22
 * table names appear in five lists here (create, drop, validate, tracker, clear), so adding,
 * renaming or removing a table means editing all five together.
 */
package nic.cgscert.cgmultimediatextbooks.database.controller;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import nic.cgscert.cgmultimediatextbooks.database.dao.ChapterDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.ChapterDao_Impl;
import nic.cgscert.cgmultimediatextbooks.database.dao.MastersDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.MastersDao_Impl;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldChapterDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldChapterDao_Impl;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldQuestionDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldQuestionDao_Impl;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldSubjectDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldSubjectDao_Impl;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldUserDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldUserDao_Impl;
import nic.cgscert.cgmultimediatextbooks.database.dao.QuestionDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.QuestionDao_Impl;
import nic.cgscert.cgmultimediatextbooks.database.dao.SubjectDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.SubjectDao_Impl;
import nic.cgscert.cgmultimediatextbooks.database.dao.UserDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.UserDao_Impl;
import nic.cgscert.cgmultimediatextbooks.database.dao.UserProfileDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.UserProfileDao_Impl;
import nic.cgscert.cgmultimediatextbooks.database.dao.VideoDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.VideoDao_Impl;

/**
 * Concrete database class that fills in the abstract DAO getters and Room hooks; the
 * unchecked-warning suppression covers the whole class.
 */
@SuppressWarnings("unchecked")
public class AppDatabaseController_Impl extends AppDatabaseController {
  /**
   * Each DAO field starts null and is set at most once by its getter; volatile makes a write made
   * under the lock visible to threads that read the field on the lock-free fast path.
   */
  private volatile OldUserDao _oldUserDao;

  /**
   * Set by subjectDao() and never reset afterwards, so every caller shares one SubjectDao_Impl.
   */
  private volatile SubjectDao _subjectDao;

  /**
   * Backing field for oldSubjectDao(), filled on its first call.
   */
  private volatile OldSubjectDao _oldSubjectDao;

  /**
   * Backing field for oldChapterDao(), filled on its first call.
   */
  private volatile OldChapterDao _oldChapterDao;

  /**
   * Backing field for mastersDao(), null until first use like the others.
   */
  private volatile MastersDao _mastersDao;

  /**
   * Filled by profileDao(), whose name differs from this field's type name.
   */
  private volatile UserProfileDao _userProfileDao;

  /**
   * Filled by videoDao() on first use.
   */
  private volatile VideoDao _videoDao;

  /**
   * Filled by questionDao() on first use.
   */
  private volatile QuestionDao _questionDao;

  /**
   * Filled by chapterDao() on first use.
   */
  private volatile ChapterDao _chapterDao;

  /**
   * Filled by userDao() on first use.
   */
  private volatile UserDao _userDao;

  /**
   * Filled by oldQuestionDao() on first use.
   */
  private volatile OldQuestionDao _oldQuestionDao;

  /**
   * Builds the low-level open helper for the file named in the configuration and wires in a
   * RoomOpenHelper whose Delegate holds this schema's create, drop, validate and open logic. Only
   * the helper is built here; the file is not opened until something first asks for a readable or
   * writable database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version RoomOpenHelper compares with the file's
    // stored version to choose between create, upgrade and a plain open. The first string after
    // the delegate is the same one createAllTables writes into room_master_table. On open,
    // RoomOpenHelper reads that row back and throws IllegalStateException if it matches neither
    // this string nor the second, fallback string. A change to any table therefore needs a new
    // string in both places and a version bump with a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a brand-new file and after a destructive rebuild. Every statement uses IF NOT
      // EXISTS, so a table that is already present is left as it is rather than raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Text primary keys such as MobileNo are declared NOT NULL because SQLite otherwise
        // accepts NULL in a non-integer primary key; validateMigration records notNull true for
        // each of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`Name` TEXT, `SubjectId` TEXT, `MobileNo` TEXT NOT NULL, `Photo` BLOB, `MediumId` TEXT, PRIMARY KEY(`MobileNo`))");
        // No table declares a FOREIGN KEY, so a chapter row is tied to a subject only by queries
        // that match SubjectId; SQLite accepts a SubjectId that no subject row has.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter` (`ChapterId` TEXT NOT NULL, `ChapterName` TEXT, `ChapterIcon` BLOB, `SubjectId` TEXT, PRIMARY KEY(`ChapterId`))");
        // subject stores its icon bytes in a BLOB column named ChapterIcon, the same column name
        // chapter uses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subject` (`SubjectId` TEXT NOT NULL, `SubjectName` TEXT, `ChapterIcon` BLOB, PRIMARY KEY(`SubjectId`))");
        // CategoryName is NOT NULL even though it is not the key, so an insert that leaves it null
        // fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsCategory` (`CategoryId` TEXT NOT NULL, `CategoryName` TEXT NOT NULL, PRIMARY KEY(`CategoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsChapter` (`ChapterId` TEXT NOT NULL, `ChapterName` TEXT, `ChapterIcon` BLOB, `SubjectId` TEXT, `ClassId` TEXT, `MediumId` TEXT, PRIMARY KEY(`ChapterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsClass` (`ClassId` TEXT NOT NULL, `ClassName` TEXT, `MediumId` TEXT, `Classs` TEXT, PRIMARY KEY(`ClassId`))");
        // subject_icon_path is spelled in snake_case, unlike the other columns here, and the
        // expected-column map in validateMigration is keyed by this exact spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsClassSubjectMapping` (`ClassSubjectId` TEXT NOT NULL, `SubjectId` TEXT, `ClassId` TEXT, `ClassSubjectIcon` BLOB, `subject_icon_path` TEXT, PRIMARY KEY(`ClassSubjectId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsMedium` (`MediumId` TEXT NOT NULL, `Medium` TEXT, PRIMARY KEY(`MediumId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsSubject` (`SubjectId` TEXT NOT NULL, `SubjectName` TEXT, `MediumId` TEXT, PRIMARY KEY(`SubjectId`))");
        // VideoId and LikeCount are INTEGER NOT NULL, so every topic row must carry a number for
        // both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsTopic` (`TopicId` TEXT NOT NULL, `TopicName` TEXT, `VideoId` INTEGER NOT NULL, `ChapterId` TEXT, `SubjectId` TEXT, `ClassId` TEXT, `MediumId` TEXT, `TopicVideoSize` TEXT, `LikeCount` INTEGER NOT NULL, PRIMARY KEY(`TopicId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsUserTypes` (`UserTypeId` TEXT NOT NULL, `UserType` TEXT, PRIMARY KEY(`UserTypeId`))");
        // Besides its Profile_Id key, ProfileDetails requires ClassId; SQLite rejects an insert
        // with a null ClassId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileDetails` (`Profile_Id` TEXT NOT NULL, `User_Id` TEXT, `Name` TEXT, `ClassId` TEXT NOT NULL, `UserTypeId` TEXT, `Photo` BLOB, `Address` TEXT, `PinCode` TEXT, `CategoryId` TEXT, `SchoolUdiceCod` TEXT, `StudentID` TEXT, `CreatedDate` TEXT, `UpdatedDate` TEXT, `Operation` TEXT, `Locked` TEXT, `Transferred` TEXT, `Profile_Status` TEXT, PRIMARY KEY(`Profile_Id`))");
        // INTEGER PRIMARY KEY AUTOINCREMENT makes VideoId an alias of the rowid and records the
        // highest id ever used in sqlite_sequence, so ids of deleted rows are not handed out
        // again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedVideos` (`VideoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `VideoPath` TEXT, `VideoStatus` INTEGER NOT NULL, `TopicSummaryId` TEXT, `VideoType` INTEGER, `DateTimeStamp` TEXT, `Profile_Id` TEXT)");
        // MsSummary copies MsTopic's column layout under its own SummaryId key; the tables are
        // separate, so a topic and a summary may share an id value without conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsSummary` (`SummaryId` TEXT NOT NULL, `SummaryName` TEXT, `VideoId` INTEGER NOT NULL, `ChapterId` TEXT, `SubjectId` TEXT, `ClassId` TEXT, `MediumId` TEXT, `TopicVideoSize` TEXT, `LikeCount` INTEGER NOT NULL, PRIMARY KEY(`SummaryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsDifficultyLevel` (`DifficultyLevelId` TEXT NOT NULL, `DifficultyLevelName` TEXT, `MediumId` TEXT, PRIMARY KEY(`DifficultyLevelId`))");
        // UserLearningActivities has its own AUTOINCREMENT key, so repeated activity on the same
        // VideoID adds rows instead of replacing one. Nothing in the schema ties VideoID or
        // Attention_Question_ID to DownloadedVideos or AttentionQuestion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserLearningActivities` (`UserActivityID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `VideoID` INTEGER NOT NULL, `VideoType` INTEGER, `WatchedFor_Time` INTEGER NOT NULL, `Watched_Count` INTEGER NOT NULL, `ActivityStatus` INTEGER NOT NULL, `DateTimeStamp` TEXT, `Profile_Id` TEXT, `Like_Dislike_Status` INTEGER NOT NULL, `Comment_Feedback_Type` INTEGER NOT NULL, `Comment_Feedback_Text` TEXT, `Attention_Question_ID` INTEGER NOT NULL, `Answer_correct_or_wrong` TEXT, `UploadedStatus` TEXT)");
        // AttentionQuestion refers to QuestionsTable only through the TEXT Question_ID value; its
        // own key is an AUTOINCREMENT integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttentionQuestion` (`Attention_Question_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Question_ID` TEXT, `TopicSummaryId` TEXT, `Answer_correct_or_wrong` TEXT, `DateTimeStamp` TEXT, `Profile_Id` TEXT)");
        // Question_ID is a caller-supplied TEXT key, and Question_Description must be non-null.
        // Question_Level and Question_Context are the only NOT NULL integer columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionsTable` (`Question_ID` TEXT NOT NULL, `Question_Description` TEXT NOT NULL, `Question_Options` TEXT, `Question_Correct_Answer` TEXT, `Question_Hint` TEXT, `Question_Explanation` TEXT, `Question_Time_Limit` TEXT, `Question_Type` TEXT, `Question_Popup_Time` TEXT, `TopicId` TEXT, `ChapterId` TEXT, `SubjectId` TEXT, `ClassId` TEXT, `Question_Level` INTEGER NOT NULL, `Question_Context` INTEGER NOT NULL, `Question_Language` TEXT, PRIMARY KEY(`Question_ID`))");
        // Settings uses an AUTOINCREMENT key, so the schema does not limit the table to one row;
        // every flag column is INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`Settings_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Attention_Question` INTEGER NOT NULL, `System_Generated_Test` INTEGER NOT NULL, `SMS_Permissions` INTEGER NOT NULL, `Received_Test_Challenges` INTEGER NOT NULL, `Download_Media` INTEGER NOT NULL, `Quiz_Result_Mode` INTEGER NOT NULL, `Performance_Visibility` INTEGER NOT NULL, `Storage_Path` INTEGER NOT NULL, `Action_Done` INTEGER NOT NULL, `DateTimeStamp_Inserted` TEXT, `DateTimeStamp_Updated` TEXT)");
        // TestHistory keeps one row per test with three NOT NULL integer counters alongside its
        // AUTOINCREMENT Test_Id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestHistory` (`Test_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `No_Of_Correct_Answer` INTEGER NOT NULL, `Total_No_Of_Questions` INTEGER NOT NULL, `Selected_Time_Limit` INTEGER NOT NULL, `DateTimeStamp` TEXT, `Profile_Id` TEXT, `Upload_Status` TEXT)");
        // Row_Id is the key, while Test_Question_Set_Id is an ordinary NOT NULL integer that is
        // not unique, so many question rows can share one set id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestQuestionSet` (`Row_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Test_Question_Set_Id` INTEGER NOT NULL, `Question_ID` TEXT, `Answer_Given` TEXT, `Answer_Status` TEXT, `DateTimeStamp` TEXT, `Profile_Id` TEXT, `Upload_Status` TEXT)");
        // UserInitialMobileDetails is keyed by User_Id, and both Medium_id and Operation must be
        // present as integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInitialMobileDetails` (`User_Id` TEXT NOT NULL, `Mobile_No` TEXT, `Medium_id` INTEGER NOT NULL, `IMEI_Id` TEXT, `Android_Id` TEXT, `App_version` TEXT, `Db_version` TEXT, `CreatedDateTime` TEXT, `UpdatedDateTime` TEXT, `Operation` INTEGER NOT NULL, `Locked` TEXT, PRIMARY KEY(`User_Id`))");
        // room_master_table is Room's own bookkeeping table. It is absent from dropAllTables,
        // clearAllTables and the tracker list, so its row survives a drop or a clear.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row holding the schema string,
        // overwriting it instead of adding a second row if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"29e31b6b760ab35b6407f30522695629\")");
      }

      // Drops all 22 entity tables. RoomOpenHelper calls it when it rebuilds the schema
      // destructively and then calls createAllTables again; IF EXISTS lets it run against a file
      // where some tables were never made. All rows in these tables are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Order carries no dependency because no table has foreign keys. A new table must be added
        // here too, or a destructive rebuild would leave its old copy in place, and IF NOT EXISTS
        // would then keep that stale shape.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `subject`");
        _db.execSQL("DROP TABLE IF EXISTS `MsCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `MsChapter`");
        _db.execSQL("DROP TABLE IF EXISTS `MsClass`");
        _db.execSQL("DROP TABLE IF EXISTS `MsClassSubjectMapping`");
        _db.execSQL("DROP TABLE IF EXISTS `MsMedium`");
        _db.execSQL("DROP TABLE IF EXISTS `MsSubject`");
        _db.execSQL("DROP TABLE IF EXISTS `MsTopic`");
        _db.execSQL("DROP TABLE IF EXISTS `MsUserTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadedVideos`");
        _db.execSQL("DROP TABLE IF EXISTS `MsSummary`");
        _db.execSQL("DROP TABLE IF EXISTS `MsDifficultyLevel`");
        _db.execSQL("DROP TABLE IF EXISTS `UserLearningActivities`");
        _db.execSQL("DROP TABLE IF EXISTS `AttentionQuestion`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionsTable`");
        _db.execSQL("DROP TABLE IF EXISTS `Settings`");
        _db.execSQL("DROP TABLE IF EXISTS `TestHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `TestQuestionSet`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInitialMobileDetails`");
      }

      // Called by RoomOpenHelper after createAllTables on a new file. It forwards to each
      // RoomDatabase.Callback registered on the builder, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added to the builder, in which case the loop is
        // skipped.
        if (mCallbacks != null) {
          // The size is read once before looping, so a callback appended during the loop is not
          // reached in this pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback receives the same raw database handle that createAllTables has just
            // filled with tables.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time a connection opens, after any create or upgrade work on that open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle in RoomDatabase's mDatabase first, so the tracker setup and the
        // callbacks below already see the database as open.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection for the tables listed in
        // createInvalidationTracker; it runs before the user callbacks, so their onOpen work
        // happens with tracking already set up.
        internalInitInvalidationTracker(_db);
        // Uses the same null guard as onCreate. Callbacks get onOpen on every open, not only the
        // first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback is given the connection whose handle was just stored in mDatabase.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called by RoomOpenHelper after migrations have run. For each of the 22 tables it builds
      // the expected shape from scratch, reads the real shape from the file and throws on the
      // first table that differs, so the database is not opened with a schema the DAOs do not
      // expect. Tables are checked in the same order as createAllTables.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes the column name, declared type, whether it is NOT NULL and
        // its position in the primary key, where 0 means not part of the key. For user, MobileNo
        // is ("TEXT", true, 1): the sole key column, matching TEXT NOT NULL and PRIMARY
        // KEY(`MobileNo`) in createAllTables. The map capacity equals the column count.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(5);
        _columnsUser.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsUser.put("SubjectId", new TableInfo.Column("SubjectId", "TEXT", false, 0));
        _columnsUser.put("MobileNo", new TableInfo.Column("MobileNo", "TEXT", true, 1));
        _columnsUser.put("Photo", new TableInfo.Column("Photo", "BLOB", false, 0));
        _columnsUser.put("MediumId", new TableInfo.Column("MediumId", "TEXT", false, 0));
        // No foreign keys and no indices are expected, so the existing table must have none of
        // either for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // Equality covers the table name, the columns and the key and index sets. A column that is
        // added, dropped or retyped, or whose nullability changed, makes the two unequal.
        if (! _infoUser.equals(_existingUser)) {
          // The message puts both descriptions side by side, so the differing column shows up by
          // comparing the Expected and Found parts. The exception aborts the open and surfaces in
          // whichever call first touched the database.
          throw new IllegalStateException("Migration didn't properly handle user(nic.cgscert.cgmultimediatextbooks.database.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Same check for chapter: ChapterId is the only key column, and the other three columns
        // are nullable.
        final HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<String, TableInfo.Column>(4);
        _columnsChapter.put("ChapterId", new TableInfo.Column("ChapterId", "TEXT", true, 1));
        _columnsChapter.put("ChapterName", new TableInfo.Column("ChapterName", "TEXT", false, 0));
        _columnsChapter.put("ChapterIcon", new TableInfo.Column("ChapterIcon", "BLOB", false, 0));
        _columnsChapter.put("SubjectId", new TableInfo.Column("SubjectId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapter = new TableInfo("chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        final TableInfo _existingChapter = TableInfo.read(_db, "chapter");
        if (! _infoChapter.equals(_existingChapter)) {
          throw new IllegalStateException("Migration didn't properly handle chapter(nic.cgscert.cgmultimediatextbooks.database.model.Chapter).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        // subject expects exactly three columns. A migration that added a fourth would fail here
        // even if the new column were nullable.
        final HashMap<String, TableInfo.Column> _columnsSubject = new HashMap<String, TableInfo.Column>(3);
        _columnsSubject.put("SubjectId", new TableInfo.Column("SubjectId", "TEXT", true, 1));
        _columnsSubject.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0));
        _columnsSubject.put("ChapterIcon", new TableInfo.Column("ChapterIcon", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubject = new TableInfo("subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
        final TableInfo _existingSubject = TableInfo.read(_db, "subject");
        if (! _infoSubject.equals(_existingSubject)) {
          throw new IllegalStateException("Migration didn't properly handle subject(nic.cgscert.cgmultimediatextbooks.database.model.Subject).\n"
                  + " Expected:\n" + _infoSubject + "\n"
                  + " Found:\n" + _existingSubject);
        }
        // CategoryName is ("TEXT", true, 0): NOT NULL but outside the key, mirroring its
        // declaration in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsMsCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsMsCategory.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", true, 1));
        _columnsMsCategory.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsCategory = new TableInfo("MsCategory", _columnsMsCategory, _foreignKeysMsCategory, _indicesMsCategory);
        final TableInfo _existingMsCategory = TableInfo.read(_db, "MsCategory");
        if (! _infoMsCategory.equals(_existingMsCategory)) {
          throw new IllegalStateException("Migration didn't properly handle MsCategory(nic.cgscert.cgmultimediatextbooks.database.model.MsCategory).\n"
                  + " Expected:\n" + _infoMsCategory + "\n"
                  + " Found:\n" + _existingMsCategory);
        }
        // MsChapter extends chapter's layout with ClassId and MediumId, and every column except
        // the key is nullable.
        final HashMap<String, TableInfo.Column> _columnsMsChapter = new HashMap<String, TableInfo.Column>(6);
        _columnsMsChapter.put("ChapterId", new TableInfo.Column("ChapterId", "TEXT", true, 1));
        _columnsMsChapter.put("ChapterName", new TableInfo.Column("ChapterName", "TEXT", false, 0));
        _columnsMsChapter.put("ChapterIcon", new TableInfo.Column("ChapterIcon", "BLOB", false, 0));
        _columnsMsChapter.put("SubjectId", new TableInfo.Column("SubjectId", "TEXT", false, 0));
        _columnsMsChapter.put("ClassId", new TableInfo.Column("ClassId", "TEXT", false, 0));
        _columnsMsChapter.put("MediumId", new TableInfo.Column("MediumId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsChapter = new TableInfo("MsChapter", _columnsMsChapter, _foreignKeysMsChapter, _indicesMsChapter);
        final TableInfo _existingMsChapter = TableInfo.read(_db, "MsChapter");
        if (! _infoMsChapter.equals(_existingMsChapter)) {
          throw new IllegalStateException("Migration didn't properly handle MsChapter(nic.cgscert.cgmultimediatextbooks.database.model.MsChapter).\n"
                  + " Expected:\n" + _infoMsChapter + "\n"
                  + " Found:\n" + _existingMsChapter);
        }
        // The expected column name is Classs, exactly as spelled in createAllTables; the two
        // spellings must stay identical.
        final HashMap<String, TableInfo.Column> _columnsMsClass = new HashMap<String, TableInfo.Column>(4);
        _columnsMsClass.put("ClassId", new TableInfo.Column("ClassId", "TEXT", true, 1));
        _columnsMsClass.put("ClassName", new TableInfo.Column("ClassName", "TEXT", false, 0));
        _columnsMsClass.put("MediumId", new TableInfo.Column("MediumId", "TEXT", false, 0));
        _columnsMsClass.put("Classs", new TableInfo.Column("Classs", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsClass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsClass = new TableInfo("MsClass", _columnsMsClass, _foreignKeysMsClass, _indicesMsClass);
        final TableInfo _existingMsClass = TableInfo.read(_db, "MsClass");
        if (! _infoMsClass.equals(_existingMsClass)) {
          throw new IllegalStateException("Migration didn't properly handle MsClass(nic.cgscert.cgmultimediatextbooks.database.model.MsClass).\n"
                  + " Expected:\n" + _infoMsClass + "\n"
                  + " Found:\n" + _existingMsClass);
        }
        // Five expected columns, including the BLOB ClassSubjectIcon and the TEXT
        // subject_icon_path.
        final HashMap<String, TableInfo.Column> _columnsMsClassSubjectMapping = new HashMap<String, TableInfo.Column>(5);
        _columnsMsClassSubjectMapping.put("ClassSubjectId", new TableInfo.Column("ClassSubjectId", "TEXT", true, 1));
        _columnsMsClassSubjectMapping.put("SubjectId", new TableInfo.Column("SubjectId", "TEXT", false, 0));
        _columnsMsClassSubjectMapping.put("ClassId", new TableInfo.Column("ClassId", "TEXT", false, 0));
        _columnsMsClassSubjectMapping.put("ClassSubjectIcon", new TableInfo.Column("ClassSubjectIcon", "BLOB", false, 0));
        _columnsMsClassSubjectMapping.put("subject_icon_path", new TableInfo.Column("subject_icon_path", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsClassSubjectMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsClassSubjectMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsClassSubjectMapping = new TableInfo("MsClassSubjectMapping", _columnsMsClassSubjectMapping, _foreignKeysMsClassSubjectMapping, _indicesMsClassSubjectMapping);
        final TableInfo _existingMsClassSubjectMapping = TableInfo.read(_db, "MsClassSubjectMapping");
        if (! _infoMsClassSubjectMapping.equals(_existingMsClassSubjectMapping)) {
          throw new IllegalStateException("Migration didn't properly handle MsClassSubjectMapping(nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping).\n"
                  + " Expected:\n" + _infoMsClassSubjectMapping + "\n"
                  + " Found:\n" + _existingMsClassSubjectMapping);
        }
        // The smallest check: two columns, the MediumId key and a nullable Medium.
        final HashMap<String, TableInfo.Column> _columnsMsMedium = new HashMap<String, TableInfo.Column>(2);
        _columnsMsMedium.put("MediumId", new TableInfo.Column("MediumId", "TEXT", true, 1));
        _columnsMsMedium.put("Medium", new TableInfo.Column("Medium", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsMedium = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsMedium = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsMedium = new TableInfo("MsMedium", _columnsMsMedium, _foreignKeysMsMedium, _indicesMsMedium);
        final TableInfo _existingMsMedium = TableInfo.read(_db, "MsMedium");
        if (! _infoMsMedium.equals(_existingMsMedium)) {
          throw new IllegalStateException("Migration didn't properly handle MsMedium(nic.cgscert.cgmultimediatextbooks.database.model.MsMedium).\n"
                  + " Expected:\n" + _infoMsMedium + "\n"
                  + " Found:\n" + _existingMsMedium);
        }
        // MsSubject has MediumId where subject has ChapterIcon; the two tables are validated
        // separately.
        final HashMap<String, TableInfo.Column> _columnsMsSubject = new HashMap<String, TableInfo.Column>(3);
        _columnsMsSubject.put("SubjectId", new TableInfo.Column("SubjectId", "TEXT", true, 1));
        _columnsMsSubject.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0));
        _columnsMsSubject.put("MediumId", new TableInfo.Column("MediumId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsSubject = new TableInfo("MsSubject", _columnsMsSubject, _foreignKeysMsSubject, _indicesMsSubject);
        final TableInfo _existingMsSubject = TableInfo.read(_db, "MsSubject");
        if (! _infoMsSubject.equals(_existingMsSubject)) {
          throw new IllegalStateException("Migration didn't properly handle MsSubject(nic.cgscert.cgmultimediatextbooks.database.model.MsSubject).\n"
                  + " Expected:\n" + _infoMsSubject + "\n"
                  + " Found:\n" + _existingMsSubject);
        }
        // VideoId and LikeCount are ("INTEGER", true, 0), matching their INTEGER NOT NULL
        // declarations.
        final HashMap<String, TableInfo.Column> _columnsMsTopic = new HashMap<String, TableInfo.Column>(9);
        _columnsMsTopic.put("TopicId", new TableInfo.Column("TopicId", "TEXT", true, 1));
        _columnsMsTopic.put("TopicName", new TableInfo.Column("TopicName", "TEXT", false, 0));
        _columnsMsTopic.put("VideoId", new TableInfo.Column("VideoId", "INTEGER", true, 0));
        _columnsMsTopic.put("ChapterId", new TableInfo.Column("ChapterId", "TEXT", false, 0));
        _columnsMsTopic.put("SubjectId", new TableInfo.Column("SubjectId", "TEXT", false, 0));
        _columnsMsTopic.put("ClassId", new TableInfo.Column("ClassId", "TEXT", false, 0));
        _columnsMsTopic.put("MediumId", new TableInfo.Column("MediumId", "TEXT", false, 0));
        _columnsMsTopic.put("TopicVideoSize", new TableInfo.Column("TopicVideoSize", "TEXT", false, 0));
        _columnsMsTopic.put("LikeCount", new TableInfo.Column("LikeCount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsTopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsTopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsTopic = new TableInfo("MsTopic", _columnsMsTopic, _foreignKeysMsTopic, _indicesMsTopic);
        final TableInfo _existingMsTopic = TableInfo.read(_db, "MsTopic");
        if (! _infoMsTopic.equals(_existingMsTopic)) {
          throw new IllegalStateException("Migration didn't properly handle MsTopic(nic.cgscert.cgmultimediatextbooks.database.model.MsTopic).\n"
                  + " Expected:\n" + _infoMsTopic + "\n"
                  + " Found:\n" + _existingMsTopic);
        }
        // MsUserTypes expects the key plus one nullable column.
        final HashMap<String, TableInfo.Column> _columnsMsUserTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsMsUserTypes.put("UserTypeId", new TableInfo.Column("UserTypeId", "TEXT", true, 1));
        _columnsMsUserTypes.put("UserType", new TableInfo.Column("UserType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsUserTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsUserTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsUserTypes = new TableInfo("MsUserTypes", _columnsMsUserTypes, _foreignKeysMsUserTypes, _indicesMsUserTypes);
        final TableInfo _existingMsUserTypes = TableInfo.read(_db, "MsUserTypes");
        if (! _infoMsUserTypes.equals(_existingMsUserTypes)) {
          throw new IllegalStateException("Migration didn't properly handle MsUserTypes(nic.cgscert.cgmultimediatextbooks.database.model.MsUserTypes).\n"
                  + " Expected:\n" + _infoMsUserTypes + "\n"
                  + " Found:\n" + _existingMsUserTypes);
        }
        // ProfileDetails is the widest check so far at 17 columns; only Profile_Id, the key, and
        // ClassId carry notNull true.
        final HashMap<String, TableInfo.Column> _columnsProfileDetails = new HashMap<String, TableInfo.Column>(17);
        _columnsProfileDetails.put("Profile_Id", new TableInfo.Column("Profile_Id", "TEXT", true, 1));
        _columnsProfileDetails.put("User_Id", new TableInfo.Column("User_Id", "TEXT", false, 0));
        _columnsProfileDetails.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsProfileDetails.put("ClassId", new TableInfo.Column("ClassId", "TEXT", true, 0));
        _columnsProfileDetails.put("UserTypeId", new TableInfo.Column("UserTypeId", "TEXT", false, 0));
        _columnsProfileDetails.put("Photo", new TableInfo.Column("Photo", "BLOB", false, 0));
        _columnsProfileDetails.put("Address", new TableInfo.Column("Address", "TEXT", false, 0));
        _columnsProfileDetails.put("PinCode", new TableInfo.Column("PinCode", "TEXT", false, 0));
        _columnsProfileDetails.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0));
        _columnsProfileDetails.put("SchoolUdiceCod", new TableInfo.Column("SchoolUdiceCod", "TEXT", false, 0));
        _columnsProfileDetails.put("StudentID", new TableInfo.Column("StudentID", "TEXT", false, 0));
        _columnsProfileDetails.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", false, 0));
        _columnsProfileDetails.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "TEXT", false, 0));
        _columnsProfileDetails.put("Operation", new TableInfo.Column("Operation", "TEXT", false, 0));
        _columnsProfileDetails.put("Locked", new TableInfo.Column("Locked", "TEXT", false, 0));
        _columnsProfileDetails.put("Transferred", new TableInfo.Column("Transferred", "TEXT", false, 0));
        _columnsProfileDetails.put("Profile_Status", new TableInfo.Column("Profile_Status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileDetails = new TableInfo("ProfileDetails", _columnsProfileDetails, _foreignKeysProfileDetails, _indicesProfileDetails);
        final TableInfo _existingProfileDetails = TableInfo.read(_db, "ProfileDetails");
        if (! _infoProfileDetails.equals(_existingProfileDetails)) {
          throw new IllegalStateException("Migration didn't properly handle ProfileDetails(nic.cgscert.cgmultimediatextbooks.database.model.ProfileDetails).\n"
                  + " Expected:\n" + _infoProfileDetails + "\n"
                  + " Found:\n" + _existingProfileDetails);
        }
        // VideoId is expected as ("INTEGER", true, 1). Column records no AUTOINCREMENT flag, so
        // only its type, nullability and key position are compared.
        final HashMap<String, TableInfo.Column> _columnsDownloadedVideos = new HashMap<String, TableInfo.Column>(7);
        _columnsDownloadedVideos.put("VideoId", new TableInfo.Column("VideoId", "INTEGER", true, 1));
        _columnsDownloadedVideos.put("VideoPath", new TableInfo.Column("VideoPath", "TEXT", false, 0));
        _columnsDownloadedVideos.put("VideoStatus", new TableInfo.Column("VideoStatus", "INTEGER", true, 0));
        _columnsDownloadedVideos.put("TopicSummaryId", new TableInfo.Column("TopicSummaryId", "TEXT", false, 0));
        _columnsDownloadedVideos.put("VideoType", new TableInfo.Column("VideoType", "INTEGER", false, 0));
        _columnsDownloadedVideos.put("DateTimeStamp", new TableInfo.Column("DateTimeStamp", "TEXT", false, 0));
        _columnsDownloadedVideos.put("Profile_Id", new TableInfo.Column("Profile_Id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadedVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadedVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadedVideos = new TableInfo("DownloadedVideos", _columnsDownloadedVideos, _foreignKeysDownloadedVideos, _indicesDownloadedVideos);
        final TableInfo _existingDownloadedVideos = TableInfo.read(_db, "DownloadedVideos");
        if (! _infoDownloadedVideos.equals(_existingDownloadedVideos)) {
          // The message names model class MsVideo while the table is DownloadedVideos, so that
          // class is where this table's fields are declared.
          throw new IllegalStateException("Migration didn't properly handle DownloadedVideos(nic.cgscert.cgmultimediatextbooks.database.model.MsVideo).\n"
                  + " Expected:\n" + _infoDownloadedVideos + "\n"
                  + " Found:\n" + _existingDownloadedVideos);
        }
        // Checks the same nine-column shape as MsTopic, under the MsSummary name.
        final HashMap<String, TableInfo.Column> _columnsMsSummary = new HashMap<String, TableInfo.Column>(9);
        _columnsMsSummary.put("SummaryId", new TableInfo.Column("SummaryId", "TEXT", true, 1));
        _columnsMsSummary.put("SummaryName", new TableInfo.Column("SummaryName", "TEXT", false, 0));
        _columnsMsSummary.put("VideoId", new TableInfo.Column("VideoId", "INTEGER", true, 0));
        _columnsMsSummary.put("ChapterId", new TableInfo.Column("ChapterId", "TEXT", false, 0));
        _columnsMsSummary.put("SubjectId", new TableInfo.Column("SubjectId", "TEXT", false, 0));
        _columnsMsSummary.put("ClassId", new TableInfo.Column("ClassId", "TEXT", false, 0));
        _columnsMsSummary.put("MediumId", new TableInfo.Column("MediumId", "TEXT", false, 0));
        _columnsMsSummary.put("TopicVideoSize", new TableInfo.Column("TopicVideoSize", "TEXT", false, 0));
        _columnsMsSummary.put("LikeCount", new TableInfo.Column("LikeCount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsSummary = new TableInfo("MsSummary", _columnsMsSummary, _foreignKeysMsSummary, _indicesMsSummary);
        final TableInfo _existingMsSummary = TableInfo.read(_db, "MsSummary");
        if (! _infoMsSummary.equals(_existingMsSummary)) {
          throw new IllegalStateException("Migration didn't properly handle MsSummary(nic.cgscert.cgmultimediatextbooks.database.model.MsSummary).\n"
                  + " Expected:\n" + _infoMsSummary + "\n"
                  + " Found:\n" + _existingMsSummary);
        }
        // MsDifficultyLevel expects three columns, keyed by DifficultyLevelId.
        final HashMap<String, TableInfo.Column> _columnsMsDifficultyLevel = new HashMap<String, TableInfo.Column>(3);
        _columnsMsDifficultyLevel.put("DifficultyLevelId", new TableInfo.Column("DifficultyLevelId", "TEXT", true, 1));
        _columnsMsDifficultyLevel.put("DifficultyLevelName", new TableInfo.Column("DifficultyLevelName", "TEXT", false, 0));
        _columnsMsDifficultyLevel.put("MediumId", new TableInfo.Column("MediumId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsDifficultyLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsDifficultyLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsDifficultyLevel = new TableInfo("MsDifficultyLevel", _columnsMsDifficultyLevel, _foreignKeysMsDifficultyLevel, _indicesMsDifficultyLevel);
        final TableInfo _existingMsDifficultyLevel = TableInfo.read(_db, "MsDifficultyLevel");
        if (! _infoMsDifficultyLevel.equals(_existingMsDifficultyLevel)) {
          throw new IllegalStateException("Migration didn't properly handle MsDifficultyLevel(nic.cgscert.cgmultimediatextbooks.database.model.MsDifficultyLevel).\n"
                  + " Expected:\n" + _infoMsDifficultyLevel + "\n"
                  + " Found:\n" + _existingMsDifficultyLevel);
        }
        // Fourteen expected columns. Seven besides the key are INTEGER NOT NULL, while VideoType
        // stays a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUserLearningActivities = new HashMap<String, TableInfo.Column>(14);
        _columnsUserLearningActivities.put("UserActivityID", new TableInfo.Column("UserActivityID", "INTEGER", true, 1));
        _columnsUserLearningActivities.put("VideoID", new TableInfo.Column("VideoID", "INTEGER", true, 0));
        _columnsUserLearningActivities.put("VideoType", new TableInfo.Column("VideoType", "INTEGER", false, 0));
        _columnsUserLearningActivities.put("WatchedFor_Time", new TableInfo.Column("WatchedFor_Time", "INTEGER", true, 0));
        _columnsUserLearningActivities.put("Watched_Count", new TableInfo.Column("Watched_Count", "INTEGER", true, 0));
        _columnsUserLearningActivities.put("ActivityStatus", new TableInfo.Column("ActivityStatus", "INTEGER", true, 0));
        _columnsUserLearningActivities.put("DateTimeStamp", new TableInfo.Column("DateTimeStamp", "TEXT", false, 0));
        _columnsUserLearningActivities.put("Profile_Id", new TableInfo.Column("Profile_Id", "TEXT", false, 0));
        _columnsUserLearningActivities.put("Like_Dislike_Status", new TableInfo.Column("Like_Dislike_Status", "INTEGER", true, 0));
        _columnsUserLearningActivities.put("Comment_Feedback_Type", new TableInfo.Column("Comment_Feedback_Type", "INTEGER", true, 0));
        _columnsUserLearningActivities.put("Comment_Feedback_Text", new TableInfo.Column("Comment_Feedback_Text", "TEXT", false, 0));
        _columnsUserLearningActivities.put("Attention_Question_ID", new TableInfo.Column("Attention_Question_ID", "INTEGER", true, 0));
        _columnsUserLearningActivities.put("Answer_correct_or_wrong", new TableInfo.Column("Answer_correct_or_wrong", "TEXT", false, 0));
        _columnsUserLearningActivities.put("UploadedStatus", new TableInfo.Column("UploadedStatus", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserLearningActivities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserLearningActivities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserLearningActivities = new TableInfo("UserLearningActivities", _columnsUserLearningActivities, _foreignKeysUserLearningActivities, _indicesUserLearningActivities);
        final TableInfo _existingUserLearningActivities = TableInfo.read(_db, "UserLearningActivities");
        if (! _infoUserLearningActivities.equals(_existingUserLearningActivities)) {
          throw new IllegalStateException("Migration didn't properly handle UserLearningActivities(nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities).\n"
                  + " Expected:\n" + _infoUserLearningActivities + "\n"
                  + " Found:\n" + _existingUserLearningActivities);
        }
        // Attention_Question_ID is expected at key position 1; the remaining five columns are
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAttentionQuestion = new HashMap<String, TableInfo.Column>(6);
        _columnsAttentionQuestion.put("Attention_Question_ID", new TableInfo.Column("Attention_Question_ID", "INTEGER", true, 1));
        _columnsAttentionQuestion.put("Question_ID", new TableInfo.Column("Question_ID", "TEXT", false, 0));
        _columnsAttentionQuestion.put("TopicSummaryId", new TableInfo.Column("TopicSummaryId", "TEXT", false, 0));
        _columnsAttentionQuestion.put("Answer_correct_or_wrong", new TableInfo.Column("Answer_correct_or_wrong", "TEXT", false, 0));
        _columnsAttentionQuestion.put("DateTimeStamp", new TableInfo.Column("DateTimeStamp", "TEXT", false, 0));
        _columnsAttentionQuestion.put("Profile_Id", new TableInfo.Column("Profile_Id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttentionQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttentionQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttentionQuestion = new TableInfo("AttentionQuestion", _columnsAttentionQuestion, _foreignKeysAttentionQuestion, _indicesAttentionQuestion);
        final TableInfo _existingAttentionQuestion = TableInfo.read(_db, "AttentionQuestion");
        if (! _infoAttentionQuestion.equals(_existingAttentionQuestion)) {
          throw new IllegalStateException("Migration didn't properly handle AttentionQuestion(nic.cgscert.cgmultimediatextbooks.database.model.AttentionQuestion).\n"
                  + " Expected:\n" + _infoAttentionQuestion + "\n"
                  + " Found:\n" + _existingAttentionQuestion);
        }
        // Sixteen columns. notNull is true only for Question_ID, Question_Description,
        // Question_Level and Question_Context.
        final HashMap<String, TableInfo.Column> _columnsQuestionsTable = new HashMap<String, TableInfo.Column>(16);
        _columnsQuestionsTable.put("Question_ID", new TableInfo.Column("Question_ID", "TEXT", true, 1));
        _columnsQuestionsTable.put("Question_Description", new TableInfo.Column("Question_Description", "TEXT", true, 0));
        _columnsQuestionsTable.put("Question_Options", new TableInfo.Column("Question_Options", "TEXT", false, 0));
        _columnsQuestionsTable.put("Question_Correct_Answer", new TableInfo.Column("Question_Correct_Answer", "TEXT", false, 0));
        _columnsQuestionsTable.put("Question_Hint", new TableInfo.Column("Question_Hint", "TEXT", false, 0));
        _columnsQuestionsTable.put("Question_Explanation", new TableInfo.Column("Question_Explanation", "TEXT", false, 0));
        _columnsQuestionsTable.put("Question_Time_Limit", new TableInfo.Column("Question_Time_Limit", "TEXT", false, 0));
        _columnsQuestionsTable.put("Question_Type", new TableInfo.Column("Question_Type", "TEXT", false, 0));
        _columnsQuestionsTable.put("Question_Popup_Time", new TableInfo.Column("Question_Popup_Time", "TEXT", false, 0));
        _columnsQuestionsTable.put("TopicId", new TableInfo.Column("TopicId", "TEXT", false, 0));
        _columnsQuestionsTable.put("ChapterId", new TableInfo.Column("ChapterId", "TEXT", false, 0));
        _columnsQuestionsTable.put("SubjectId", new TableInfo.Column("SubjectId", "TEXT", false, 0));
        _columnsQuestionsTable.put("ClassId", new TableInfo.Column("ClassId", "TEXT", false, 0));
        _columnsQuestionsTable.put("Question_Level", new TableInfo.Column("Question_Level", "INTEGER", true, 0));
        _columnsQuestionsTable.put("Question_Context", new TableInfo.Column("Question_Context", "INTEGER", true, 0));
        _columnsQuestionsTable.put("Question_Language", new TableInfo.Column("Question_Language", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionsTable = new TableInfo("QuestionsTable", _columnsQuestionsTable, _foreignKeysQuestionsTable, _indicesQuestionsTable);
        final TableInfo _existingQuestionsTable = TableInfo.read(_db, "QuestionsTable");
        if (! _infoQuestionsTable.equals(_existingQuestionsTable)) {
          throw new IllegalStateException("Migration didn't properly handle QuestionsTable(nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable).\n"
                  + " Expected:\n" + _infoQuestionsTable + "\n"
                  + " Found:\n" + _existingQuestionsTable);
        }
        // Twelve columns: the key, nine INTEGER NOT NULL flag columns and two nullable TEXT
        // timestamps.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(12);
        _columnsSettings.put("Settings_Id", new TableInfo.Column("Settings_Id", "INTEGER", true, 1));
        _columnsSettings.put("Attention_Question", new TableInfo.Column("Attention_Question", "INTEGER", true, 0));
        _columnsSettings.put("System_Generated_Test", new TableInfo.Column("System_Generated_Test", "INTEGER", true, 0));
        _columnsSettings.put("SMS_Permissions", new TableInfo.Column("SMS_Permissions", "INTEGER", true, 0));
        _columnsSettings.put("Received_Test_Challenges", new TableInfo.Column("Received_Test_Challenges", "INTEGER", true, 0));
        _columnsSettings.put("Download_Media", new TableInfo.Column("Download_Media", "INTEGER", true, 0));
        _columnsSettings.put("Quiz_Result_Mode", new TableInfo.Column("Quiz_Result_Mode", "INTEGER", true, 0));
        _columnsSettings.put("Performance_Visibility", new TableInfo.Column("Performance_Visibility", "INTEGER", true, 0));
        _columnsSettings.put("Storage_Path", new TableInfo.Column("Storage_Path", "INTEGER", true, 0));
        _columnsSettings.put("Action_Done", new TableInfo.Column("Action_Done", "INTEGER", true, 0));
        _columnsSettings.put("DateTimeStamp_Inserted", new TableInfo.Column("DateTimeStamp_Inserted", "TEXT", false, 0));
        _columnsSettings.put("DateTimeStamp_Updated", new TableInfo.Column("DateTimeStamp_Updated", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("Settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "Settings");
        if (! _infoSettings.equals(_existingSettings)) {
          throw new IllegalStateException("Migration didn't properly handle Settings(nic.cgscert.cgmultimediatextbooks.database.model.Settings).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // TestHistory expects the Test_Id key and three INTEGER NOT NULL counters.
        final HashMap<String, TableInfo.Column> _columnsTestHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsTestHistory.put("Test_Id", new TableInfo.Column("Test_Id", "INTEGER", true, 1));
        _columnsTestHistory.put("No_Of_Correct_Answer", new TableInfo.Column("No_Of_Correct_Answer", "INTEGER", true, 0));
        _columnsTestHistory.put("Total_No_Of_Questions", new TableInfo.Column("Total_No_Of_Questions", "INTEGER", true, 0));
        _columnsTestHistory.put("Selected_Time_Limit", new TableInfo.Column("Selected_Time_Limit", "INTEGER", true, 0));
        _columnsTestHistory.put("DateTimeStamp", new TableInfo.Column("DateTimeStamp", "TEXT", false, 0));
        _columnsTestHistory.put("Profile_Id", new TableInfo.Column("Profile_Id", "TEXT", false, 0));
        _columnsTestHistory.put("Upload_Status", new TableInfo.Column("Upload_Status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestHistory = new TableInfo("TestHistory", _columnsTestHistory, _foreignKeysTestHistory, _indicesTestHistory);
        final TableInfo _existingTestHistory = TableInfo.read(_db, "TestHistory");
        if (! _infoTestHistory.equals(_existingTestHistory)) {
          throw new IllegalStateException("Migration didn't properly handle TestHistory(nic.cgscert.cgmultimediatextbooks.database.model.TestHistory).\n"
                  + " Expected:\n" + _infoTestHistory + "\n"
                  + " Found:\n" + _existingTestHistory);
        }
        // Row_Id is the key, while Test_Question_Set_Id is expected at key position 0 as a plain
        // NOT NULL integer.
        final HashMap<String, TableInfo.Column> _columnsTestQuestionSet = new HashMap<String, TableInfo.Column>(8);
        _columnsTestQuestionSet.put("Row_Id", new TableInfo.Column("Row_Id", "INTEGER", true, 1));
        _columnsTestQuestionSet.put("Test_Question_Set_Id", new TableInfo.Column("Test_Question_Set_Id", "INTEGER", true, 0));
        _columnsTestQuestionSet.put("Question_ID", new TableInfo.Column("Question_ID", "TEXT", false, 0));
        _columnsTestQuestionSet.put("Answer_Given", new TableInfo.Column("Answer_Given", "TEXT", false, 0));
        _columnsTestQuestionSet.put("Answer_Status", new TableInfo.Column("Answer_Status", "TEXT", false, 0));
        _columnsTestQuestionSet.put("DateTimeStamp", new TableInfo.Column("DateTimeStamp", "TEXT", false, 0));
        _columnsTestQuestionSet.put("Profile_Id", new TableInfo.Column("Profile_Id", "TEXT", false, 0));
        _columnsTestQuestionSet.put("Upload_Status", new TableInfo.Column("Upload_Status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestQuestionSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestQuestionSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestQuestionSet = new TableInfo("TestQuestionSet", _columnsTestQuestionSet, _foreignKeysTestQuestionSet, _indicesTestQuestionSet);
        final TableInfo _existingTestQuestionSet = TableInfo.read(_db, "TestQuestionSet");
        if (! _infoTestQuestionSet.equals(_existingTestQuestionSet)) {
          throw new IllegalStateException("Migration didn't properly handle TestQuestionSet(nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet).\n"
                  + " Expected:\n" + _infoTestQuestionSet + "\n"
                  + " Found:\n" + _existingTestQuestionSet);
        }
        // Eleven columns, with Medium_id and Operation expected as INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserInitialMobileDetails = new HashMap<String, TableInfo.Column>(11);
        _columnsUserInitialMobileDetails.put("User_Id", new TableInfo.Column("User_Id", "TEXT", true, 1));
        _columnsUserInitialMobileDetails.put("Mobile_No", new TableInfo.Column("Mobile_No", "TEXT", false, 0));
        _columnsUserInitialMobileDetails.put("Medium_id", new TableInfo.Column("Medium_id", "INTEGER", true, 0));
        _columnsUserInitialMobileDetails.put("IMEI_Id", new TableInfo.Column("IMEI_Id", "TEXT", false, 0));
        _columnsUserInitialMobileDetails.put("Android_Id", new TableInfo.Column("Android_Id", "TEXT", false, 0));
        _columnsUserInitialMobileDetails.put("App_version", new TableInfo.Column("App_version", "TEXT", false, 0));
        _columnsUserInitialMobileDetails.put("Db_version", new TableInfo.Column("Db_version", "TEXT", false, 0));
        _columnsUserInitialMobileDetails.put("CreatedDateTime", new TableInfo.Column("CreatedDateTime", "TEXT", false, 0));
        _columnsUserInitialMobileDetails.put("UpdatedDateTime", new TableInfo.Column("UpdatedDateTime", "TEXT", false, 0));
        _columnsUserInitialMobileDetails.put("Operation", new TableInfo.Column("Operation", "INTEGER", true, 0));
        _columnsUserInitialMobileDetails.put("Locked", new TableInfo.Column("Locked", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInitialMobileDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInitialMobileDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInitialMobileDetails = new TableInfo("UserInitialMobileDetails", _columnsUserInitialMobileDetails, _foreignKeysUserInitialMobileDetails, _indicesUserInitialMobileDetails);
        final TableInfo _existingUserInitialMobileDetails = TableInfo.read(_db, "UserInitialMobileDetails");
        if (! _infoUserInitialMobileDetails.equals(_existingUserInitialMobileDetails)) {
          // This is the last check. If it passes, validateMigration returns normally and
          // RoomOpenHelper goes on to record the schema string.
          throw new IllegalStateException("Migration didn't properly handle UserInitialMobileDetails(nic.cgscert.cgmultimediatextbooks.database.model.UserInitialMobileDetails).\n"
                  + " Expected:\n" + _infoUserInitialMobileDetails + "\n"
                  + " Found:\n" + _existingUserInitialMobileDetails);
        }
      }
    }, "29e31b6b760ab35b6407f30522695629", "a4b0be5564dbd8270e8b66a57d559ebf");
    // configuration.name becomes the file name; with the framework helper factory, a null name
    // gives an in-memory database. The callback is the RoomOpenHelper built above, so every
    // create, upgrade and open goes through the Delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration, so the concrete helper class is chosen by
    // the builder; this method only fixes the configuration handed to it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the 22 tables whose writes the tracker watches. Registering an observer on a name
   * missing from this list fails, so any new table must be added here.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names must match the created table names exactly, including the lowercase user, chapter and
    // subject.
    return new InvalidationTracker(this, "user","chapter","subject","MsCategory","MsChapter","MsClass","MsClassSubjectMapping","MsMedium","MsSubject","MsTopic","MsUserTypes","ProfileDetails","DownloadedVideos","MsSummary","MsDifficultyLevel","UserLearningActivities","AttentionQuestion","QuestionsTable","Settings","TestHistory","TestQuestionSet","UserInitialMobileDetails");
  }

  /**
   * Deletes every row from all 22 tables in one transaction while keeping the tables and Room's
   * bookkeeping row. It then checkpoints the write-ahead log and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the database was built to allow
    // main-thread queries, because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, which runs the Delegate's
    // create or upgrade and onOpen steps before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase so that the matching endTransaction also
      // goes through it. If the caller is already inside a transaction, this one nests inside it.
      super.beginTransaction();
      // Table order does not matter because no table has foreign keys to check.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `chapter`");
      _db.execSQL("DELETE FROM `subject`");
      _db.execSQL("DELETE FROM `MsCategory`");
      _db.execSQL("DELETE FROM `MsChapter`");
      _db.execSQL("DELETE FROM `MsClass`");
      _db.execSQL("DELETE FROM `MsClassSubjectMapping`");
      _db.execSQL("DELETE FROM `MsMedium`");
      _db.execSQL("DELETE FROM `MsSubject`");
      _db.execSQL("DELETE FROM `MsTopic`");
      _db.execSQL("DELETE FROM `MsUserTypes`");
      _db.execSQL("DELETE FROM `ProfileDetails`");
      // DELETE leaves sqlite_sequence untouched, so AUTOINCREMENT keys continue after a clear: if
      // DownloadedVideos last used VideoId 57, the next insert gets 58, not 1.
      _db.execSQL("DELETE FROM `DownloadedVideos`");
      _db.execSQL("DELETE FROM `MsSummary`");
      _db.execSQL("DELETE FROM `MsDifficultyLevel`");
      _db.execSQL("DELETE FROM `UserLearningActivities`");
      _db.execSQL("DELETE FROM `AttentionQuestion`");
      _db.execSQL("DELETE FROM `QuestionsTable`");
      _db.execSQL("DELETE FROM `Settings`");
      _db.execSQL("DELETE FROM `TestHistory`");
      _db.execSQL("DELETE FROM `TestQuestionSet`");
      _db.execSQL("DELETE FROM `UserInitialMobileDetails`");
      // Reached only when all 22 deletes succeeded. If any delete throws, the finally block ends
      // the transaction without this mark, and every delete in it is rolled back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success or failure. Ending through RoomDatabase also lets its invalidation tracker
      // refresh once no transaction remains, so observers learn that the tables changed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it runs only when the caller had no outer
      // transaction. In the nested case, the space the deletes freed is not reclaimed here.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file and gives back the pages the deletes emptied.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single OldUserDao_Impl bound to this database, creating it on the first call with
   * double-checked locking.
   */
  @Override
  public OldUserDao oldUserDao() {
    // Fast path: once the field is set, callers return without taking the lock, and volatile
    // ensures they see a fully constructed object.
    if (_oldUserDao != null) {
      return _oldUserDao;
    } else {
      // Locks on this database object, the monitor all 11 DAO getters share, so two threads racing
      // here create only one instance.
      synchronized(this) {
        // Re-checked under the lock because another thread may have filled the field between the
        // first check and acquiring the lock.
        if(_oldUserDao == null) {
          _oldUserDao = new OldUserDao_Impl(this);
        }
        // Returns while still holding the lock, so the value read is the one stored by this thread
        // or by the thread that got there first.
        return _oldUserDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern for SubjectDao; the implementation is constructed with this
   * database.
   */
  @Override
  public SubjectDao subjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDao_Impl(this);
        }
        return _subjectDao;
      }
    }
  }

  /**
   * Lazily creates one OldSubjectDao_Impl under the shared lock and returns it on every later
   * call.
   */
  @Override
  public OldSubjectDao oldSubjectDao() {
    if (_oldSubjectDao != null) {
      return _oldSubjectDao;
    } else {
      synchronized(this) {
        if(_oldSubjectDao == null) {
          _oldSubjectDao = new OldSubjectDao_Impl(this);
        }
        return _oldSubjectDao;
      }
    }
  }

  /**
   * Lazily creates one OldChapterDao_Impl; later calls skip the lock once the field is set.
   */
  @Override
  public OldChapterDao oldChapterDao() {
    if (_oldChapterDao != null) {
      return _oldChapterDao;
    } else {
      synchronized(this) {
        if(_oldChapterDao == null) {
          _oldChapterDao = new OldChapterDao_Impl(this);
        }
        return _oldChapterDao;
      }
    }
  }

  /**
   * Lazily creates one MastersDao_Impl, using the same check, lock and re-check steps as the other
   * getters.
   */
  @Override
  public MastersDao mastersDao() {
    if (_mastersDao != null) {
      return _mastersDao;
    } else {
      synchronized(this) {
        if(_mastersDao == null) {
          _mastersDao = new MastersDao_Impl(this);
        }
        return _mastersDao;
      }
    }
  }

  /**
   * The getter is named profileDao but fills _userProfileDao with a UserProfileDao_Impl, and
   * callers reach it by this name.
   */
  @Override
  public UserProfileDao profileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileDao_Impl(this);
        }
        return _userProfileDao;
      }
    }
  }

  /**
   * Lazily creates one VideoDao_Impl and hands the same instance to every caller.
   */
  @Override
  public VideoDao videoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  /**
   * Lazily creates one QuestionDao_Impl under the shared lock.
   */
  @Override
  public QuestionDao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  /**
   * Lazily creates one ChapterDao_Impl under the shared lock.
   */
  @Override
  public ChapterDao chapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new ChapterDao_Impl(this);
        }
        return _chapterDao;
      }
    }
  }

  /**
   * Lazily creates one UserDao_Impl under the shared lock.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Lazily creates one OldQuestionDao_Impl; like every getter here, it never resets its field, so
   * the instance lives as long as this database object.
   */
  @Override
  public OldQuestionDao oldQuestionDao() {
    if (_oldQuestionDao != null) {
      return _oldQuestionDao;
    } else {
      synchronized(this) {
        if(_oldQuestionDao == null) {
          _oldQuestionDao = new OldQuestionDao_Impl(this);
        }
        return _oldQuestionDao;
      }
    }
  }
}
