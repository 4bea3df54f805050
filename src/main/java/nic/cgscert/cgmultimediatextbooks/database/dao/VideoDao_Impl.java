/*
 * Reads and writes the app's downloaded-video, topic and summary rows in a Room-managed SQLite
 * database through one RoomDatabase handle held by VideoDao_Impl. The constructor builds two
 * insert adapters and five reusable update/delete statements, all bound to that handle. Every
 * write runs inside its own transaction, which is marked successful only after the statement has
 * run. Every read borrows a pooled query, runs it, and copies cursor rows into MsVideo, MsTopic or
 * MsSummary objects (or a count or flag). Each borrowed cursor, query or statement is closed or
 * released in a finally block.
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

import nic.cgscert.cgmultimediatextbooks.database.model.MsSummary;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;

/**
 * The unchecked-warning suppression covers the raw EntityInsertionAdapter fields, which are
 * declared without type arguments but built as typed adapters in the constructor.
 */
@SuppressWarnings("unchecked")
public class VideoDao_Impl implements VideoDao {
    /**
     * Single database handle shared by every method here; it supplies transactions, runs the
     * queries, and owns the adapters and shared statements built below.
     */
    private final RoomDatabase __db;
    /**
     * Raw-typed field holding an EntityInsertionAdapter<MsVideo>; insertIntoMsVideo passes it
     * MsVideo objects only.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMsVideo;
    /**
     * Raw-typed field holding an EntityInsertionAdapter<MsSummary>; insertIntoMsSummary is its
     * only caller.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMsSummary;
    /**
     * Each SharedSQLiteStatement here wraps one fixed SQL string; acquire hands out a compiled
     * statement and release hands it back, so a method must release exactly what it acquired.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFromSummaryTable;
    private final SharedSQLiteStatement __preparedStmtOfUpdateMsTopicVideoId;
    private final SharedSQLiteStatement __preparedStmtOfUpdateVideoStatusInMsVideo;
    private final SharedSQLiteStatement __preparedStmtOfUpdateVideoStatusANdPathInMsVideo;
    private final SharedSQLiteStatement __preparedStmtOfUpdateMsSummaryVideoId;

    /**
     * All adapters and statements are created eagerly from the same handle; none of them compiles
     * SQL until first used.
     */
    public VideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMsVideo = new EntityInsertionAdapter<MsVideo>(__db) {
            public String createQuery() {
                // nullif(?, 0) turns a bound VideoId of 0 into SQL NULL and passes any other value
                // through, so an MsVideo whose id is 0 is stored with NULL in VideoId, while one
                // with id 42 is stored as 42. OR REPLACE makes a key conflict overwrite the old
                // row instead of failing.
                return "INSERT OR REPLACE INTO `DownloadedVideos`(`VideoId`,`VideoPath`,`VideoStatus`,`TopicSummaryId`,`VideoType`,`DateTimeStamp`,`Profile_Id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            // Bind indexes 1 to 7 follow the column order in the INSERT above; reordering either
            // side without the other would write values into the wrong columns.
            public void bind(SupportSQLiteStatement stmt, MsVideo value) {
                // VideoId and VideoStatus are read as primitives and bound directly with no null
                // check; every other field is nullable and gets bindNull when absent.
                stmt.bindLong(1, value.getVideoId());
                if (value.getVideoPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVideoPath());
                }
                stmt.bindLong(3, value.getVideoStatus());
                if (value.getTopicSummaryId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTopicSummaryId());
                }
                if (value.getVideoType() == null) {
                    stmt.bindNull(5);
                } else {
                    // VideoType is a boxed Integer, unboxed only after the null check so a missing
                    // type is stored as NULL rather than throwing.
                    stmt.bindLong(5, value.getVideoType().intValue());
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
            }
        };
        this.__insertionAdapterOfMsSummary = new EntityInsertionAdapter<MsSummary>(__db) {
            public String createQuery() {
                // Unlike the video insert, SummaryId is bound as given with no nullif, so the
                // caller's id, or NULL when it is null, is what lands in the key column.
                return "INSERT OR REPLACE INTO `MsSummary`(`SummaryId`,`SummaryName`,`VideoId`,`ChapterId`,`SubjectId`,`ClassId`,`MediumId`,`TopicVideoSize`,`LikeCount`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Positions 1 to 9 mirror the column list in createQuery; VideoId (3) and LikeCount
            // (9) are primitives and always bound as numbers.
            public void bind(SupportSQLiteStatement stmt, MsSummary value) {
                if (value.getSummaryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSummaryId());
                }
                if (value.getSummaryName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSummaryName());
                }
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
                stmt.bindLong(9, value.getLikeCount());
            }
        };
        this.__preparedStmtOfDeleteFromSummaryTable = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // No WHERE clause: running this empties the whole MsSummary table.
                return "delete from MsSummary";
            }
        };
        this.__preparedStmtOfUpdateMsTopicVideoId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Points one topic at a video; the first placeholder is the new VideoId and the
                // second picks the TopicId.
                return "UPDATE MsTopic SET VideoId =? where TopicId =?";
            }
        };
        this.__preparedStmtOfUpdateVideoStatusInMsVideo = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Changes only the status of the DownloadedVideos row with the given VideoId; the
                // path is left as it is.
                return "UPDATE DownloadedVideos SET VideoStatus =? where VideoId =?";
            }
        };
        this.__preparedStmtOfUpdateVideoStatusANdPathInMsVideo = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Both conditions must match: a row with the right VideoId but a different
                // VideoType is not touched.
                return "UPDATE DownloadedVideos SET VideoStatus =?, VideoPath =? where VideoId =? and VideoType =?";
            }
        };
        this.__preparedStmtOfUpdateMsSummaryVideoId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Same shape as the topic update, but it targets MsSummary rows by SummaryId.
                return "UPDATE MsSummary SET VideoId =? where SummaryId =?";
            }
        };
    }

    /**
     * Returns the SQLite row id that insertAndReturnId reports for the inserted or replacing row,
     * committed in its own transaction.
     */
    public long insertIntoMsVideo(MsVideo msVideo) {
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfMsVideo.insertAndReturnId(msVideo);
            // Marking success before endTransaction is what commits; if insertAndReturnId throws,
            // this line is skipped and endTransaction rolls the insert back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertIntoMsVideo, for one MsSummary row; the return value is
     * the new row id.
     */
    public long insertIntoMsSummary(MsSummary msSummary) {
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfMsSummary.insertAndReturnId(msSummary);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns how many MsSummary rows were deleted, which is 0 when the table is already empty.
     */
    public int deleteFromSummaryTable() {
        // The statement is acquired before the transaction starts, and the finally block ends the
        // transaction before releasing it, so the statement is always handed back even when the
        // delete fails.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteFromSummaryTable.acquire();
        this.__db.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteFromSummaryTable.release(_stmt);
        }
    }

    /**
     * Returns the number of MsTopic rows whose VideoId changed: 0 when no topic has this TopicId,
     * and more than 1 only if several rows share it.
     */
    public int updateMsTopicVideoId(long videoId, String topicId) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateMsTopicVideoId.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.bindLong(1, videoId);
            // A null topicId binds NULL, and in SQL "TopicId = NULL" never matches, so the update
            // then touches no rows and returns 0.
            if (topicId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, topicId);
            }
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateMsTopicVideoId.release(_stmt);
        }
    }

    /**
     * Returns the count of DownloadedVideos rows updated. Status and id are both bound as longs,
     * so the int videoStatus is widened and no null case arises.
     */
    public int updateVideoStatusInMsVideo(int videoStatus, long videoId) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateVideoStatusInMsVideo.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.bindLong(1, videoStatus);
            _stmt.bindLong(2, videoId);
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateVideoStatusInMsVideo.release(_stmt);
        }
    }

    /**
     * Sets status and path together for one VideoId and VideoType pair and returns the updated row
     * count, 0 when no row has both.
     */
    public int updateVideoStatusANdPathInMsVideo(int videoStatus, String videoPath, long videoId, Integer videoType) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateVideoStatusANdPathInMsVideo.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.bindLong(1, videoStatus);
            // A null path is written as NULL, clearing the stored path rather than keeping the old
            // one.
            if (videoPath == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, videoPath);
            }
            _stmt.bindLong(3, videoId);
            // A null videoType binds NULL into the WHERE clause, where "VideoType = NULL" is never
            // true, so no row is updated.
            if (videoType == null) {
                _stmt.bindNull(4);
            } else {
                _stmt.bindLong(4, videoType.intValue());
            }
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateVideoStatusANdPathInMsVideo.release(_stmt);
        }
    }

    /**
     * Returns the number of MsSummary rows given the new VideoId; a null summaryId matches nothing
     * for the same NULL-comparison reason as the topic update.
     */
    public int updateMsSummaryVideoId(long videoId, String summaryId) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateMsSummaryVideoId.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.bindLong(1, videoId);
            if (summaryId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, summaryId);
            }
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateMsSummaryVideoId.release(_stmt);
        }
    }

    /**
     * Looks up DownloadedVideos rows for a topic/summary id and video type and reports a flag
     * built from the first matching row.
     */
    public boolean checkVideoIdExistsInMsVideo(String topicSummaryId, Integer videoType) {
        // RoomSQLiteQuery.acquire takes a pooled query sized for 2 arguments; it must be released
        // in the finally below so the pool gets it back.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from DownloadedVideos where TopicSummaryId = ? and VideoType =?", 2);
        if (topicSummaryId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, topicSummaryId);
        }
        if (videoType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, videoType.intValue());
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            boolean _result = false;
            // The result is true only when at least one row matches and the first column of the
            // first row reads as a nonzero int; no match, or a 0 in that column, gives false.
            if (_cursor.moveToFirst() && _cursor.getInt(0) != 0) {
                _result = true;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the return and the
            // exception paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first DownloadedVideos row matching the id and type, or null when none matches;
     * any further matches are ignored.
     */
    public MsVideo getAllDetailsOfVideoForId(String topicSummary, int videoType) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from DownloadedVideos where TopicSummaryId = ? and VideoType =?", 2);
        if (topicSummary == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, topicSummary);
        }
        // videoType is a primitive here, so unlike checkVideoIdExistsInMsVideo this lookup can
        // never bind NULL for the type.
        _statement.bindLong(2, videoType);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are resolved by name once, before reading rows;
            // getColumnIndexOrThrow fails fast if the result lacks one of these columns.
            int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
            int _cursorIndexOfVideoPath = _cursor.getColumnIndexOrThrow("VideoPath");
            int _cursorIndexOfVideoStatus = _cursor.getColumnIndexOrThrow("VideoStatus");
            int _cursorIndexOfTopicSummaryId = _cursor.getColumnIndexOrThrow("TopicSummaryId");
            int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("VideoType");
            int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
            int _cursorIndexOfProfile_Id = _cursor.getColumnIndexOrThrow("Profile_Id");
            MsVideo _result = null;
            // moveToFirst returns false on an empty result, which leaves _result null.
            if (_cursor.moveToFirst()) {
                MsVideo _item = new MsVideo();
                _item.setVideoId(_cursor.getLong(_cursorIndexOfVideoId));
                _item.setVideoPath(_cursor.getString(_cursorIndexOfVideoPath));
                _item.setVideoStatus(_cursor.getInt(_cursorIndexOfVideoStatus));
                _item.setTopicSummaryId(_cursor.getString(_cursorIndexOfTopicSummaryId));
                // VideoType is the only field checked with isNull, so a NULL type comes back as a
                // null Integer instead of a number.
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _item.setVideoType(null);
                } else {
                    _item.setVideoType(Integer.valueOf(_cursor.getInt(_cursorIndexOfVideoType)));
                }
                _item.setDateTimeStamp(_cursor.getString(_cursorIndexOfDateTimeStamp));
                _item.setProfile_Id(_cursor.getString(_cursorIndexOfProfile_Id));
                _result = _item;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds a list of every DownloadedVideos row with the given status and type; an empty result
     * yields an empty list, never null.
     */
    public List<MsVideo> getAllDetailsOfVideoForVideoType(int videoStatus, int videoType) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from DownloadedVideos where VideoStatus=? and VideoType =?", 2);
        _statement.bindLong(1, videoStatus);
        _statement.bindLong(2, videoType);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
            int _cursorIndexOfVideoPath = _cursor.getColumnIndexOrThrow("VideoPath");
            int _cursorIndexOfVideoStatus = _cursor.getColumnIndexOrThrow("VideoStatus");
            int _cursorIndexOfTopicSummaryId = _cursor.getColumnIndexOrThrow("TopicSummaryId");
            int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("VideoType");
            int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
            int _cursorIndexOfProfile_Id = _cursor.getColumnIndexOrThrow("Profile_Id");
            // The list is presized to the cursor's row count, so adding the rows needs no
            // regrowth.
            List<MsVideo> _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row one and the
            // loop ends after the last.
            while (_cursor.moveToNext()) {
                MsVideo _item = new MsVideo();
                _item.setVideoId(_cursor.getLong(_cursorIndexOfVideoId));
                _item.setVideoPath(_cursor.getString(_cursorIndexOfVideoPath));
                _item.setVideoStatus(_cursor.getInt(_cursorIndexOfVideoStatus));
                _item.setTopicSummaryId(_cursor.getString(_cursorIndexOfTopicSummaryId));
                // Same NULL handling for VideoType as the single-row lookups, written as a
                // conditional expression.
                _item.setVideoType(_cursor.isNull(_cursorIndexOfVideoType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVideoType)));
                _item.setDateTimeStamp(_cursor.getString(_cursorIndexOfDateTimeStamp));
                _item.setProfile_Id(_cursor.getString(_cursorIndexOfProfile_Id));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the MsTopic row with the given TopicId, or null when there is none; if several share
     * the id, only the first is returned.
     */
    public MsTopic topicVideoIdExistsInMsVideo(String topicId) {
        MsTopic _result;
        // Despite the method name, the query reads only MsTopic and never touches
        // DownloadedVideos.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from MsTopic where TopicId = ?", 1);
        if (topicId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, topicId);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("TopicId");
            int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("TopicName");
            int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
            int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
            int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
            int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
            int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
            int _cursorIndexOfTopicVideoSize = _cursor.getColumnIndexOrThrow("TopicVideoSize");
            int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("LikeCount");
            // Every MsTopic field is copied with plain getters; only the first row is read.
            if (_cursor.moveToFirst()) {
                MsTopic _item = new MsTopic();
                _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                _item.setVideoId(_cursor.getLong(_cursorIndexOfVideoId));
                _item.setChapterId(_cursor.getString(_cursorIndexOfChapterId));
                _item.setSubjectId(_cursor.getString(_cursorIndexOfSubjectId));
                _item.setClassId(_cursor.getString(_cursorIndexOfClassId));
                _item.setMediumId(_cursor.getString(_cursorIndexOfMediumId));
                _item.setTopicVideoSize(_cursor.getString(_cursorIndexOfTopicVideoSize));
                _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
                _result = _item;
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
     * Finds a topic by the video it points to; when several topics share the VideoId, only the
     * first row the cursor returns is used.
     */
    public MsTopic topicVideoIdExistsInMsVideos(long videoId) {
        MsTopic _result;
        // The filter column is written VideoID while the mapping reads VideoId; SQLite matches
        // column names without regard to case, so both refer to the same column.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from MsTopic where VideoID = ?", 1);
        _statement.bindLong(1, videoId);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("TopicId");
            int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("TopicName");
            int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
            int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
            int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
            int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
            int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
            int _cursorIndexOfTopicVideoSize = _cursor.getColumnIndexOrThrow("TopicVideoSize");
            int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("LikeCount");
            if (_cursor.moveToFirst()) {
                MsTopic _item = new MsTopic();
                _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                _item.setVideoId(_cursor.getLong(_cursorIndexOfVideoId));
                _item.setChapterId(_cursor.getString(_cursorIndexOfChapterId));
                _item.setSubjectId(_cursor.getString(_cursorIndexOfSubjectId));
                _item.setClassId(_cursor.getString(_cursorIndexOfClassId));
                _item.setMediumId(_cursor.getString(_cursorIndexOfMediumId));
                _item.setTopicVideoSize(_cursor.getString(_cursorIndexOfTopicVideoSize));
                _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
                _result = _item;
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
     * Returns the MsSummary row with this SummaryId, or null; the name's reference to MsVideo does
     * not match the query, which reads only MsSummary.
     */
    public MsSummary summaryVideoIdExistsInMsVideo(String summaryId) {
        MsSummary _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from MsSummary where SummaryId = ?", 1);
        if (summaryId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, summaryId);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfSummaryId = _cursor.getColumnIndexOrThrow("SummaryId");
            int _cursorIndexOfSummaryName = _cursor.getColumnIndexOrThrow("SummaryName");
            int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
            int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
            int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
            int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
            int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
            int _cursorIndexOfTopicVideoSize = _cursor.getColumnIndexOrThrow("TopicVideoSize");
            int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("LikeCount");
            // Only the first matching row is copied, field by field, into a new MsSummary.
            if (_cursor.moveToFirst()) {
                MsSummary _item = new MsSummary();
                _item.setSummaryId(_cursor.getString(_cursorIndexOfSummaryId));
                _item.setSummaryName(_cursor.getString(_cursorIndexOfSummaryName));
                _item.setVideoId(_cursor.getLong(_cursorIndexOfVideoId));
                _item.setChapterId(_cursor.getString(_cursorIndexOfChapterId));
                _item.setSubjectId(_cursor.getString(_cursorIndexOfSubjectId));
                _item.setClassId(_cursor.getString(_cursorIndexOfClassId));
                _item.setMediumId(_cursor.getString(_cursorIndexOfMediumId));
                _item.setTopicVideoSize(_cursor.getString(_cursorIndexOfTopicVideoSize));
                _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
                _result = _item;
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
     * Lists every MsTopic row of a chapter; a null chapterId matches nothing and so returns an
     * empty list.
     */
    public List<MsTopic> getChapterTopics(String chapterId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from MsTopic where ChapterId =?", 1);
        if (chapterId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, chapterId);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("TopicId");
            int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("TopicName");
            int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
            int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
            int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
            int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
            int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
            int _cursorIndexOfTopicVideoSize = _cursor.getColumnIndexOrThrow("TopicVideoSize");
            int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("LikeCount");
            // Sized from getCount so the list holds all rows without regrowth; the loop below
            // fills it in cursor order.
            List<MsTopic> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MsTopic _item = new MsTopic();
                _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                _item.setVideoId(_cursor.getLong(_cursorIndexOfVideoId));
                _item.setChapterId(_cursor.getString(_cursorIndexOfChapterId));
                _item.setSubjectId(_cursor.getString(_cursorIndexOfSubjectId));
                _item.setClassId(_cursor.getString(_cursorIndexOfClassId));
                _item.setMediumId(_cursor.getString(_cursorIndexOfMediumId));
                _item.setTopicVideoSize(_cursor.getString(_cursorIndexOfTopicVideoSize));
                _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same list-building pattern as getChapterTopics, but over MsSummary rows of the chapter.
     */
    public List<MsSummary> getChapterSummary(String chapterId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from MsSummary where ChapterId =?", 1);
        if (chapterId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, chapterId);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfSummaryId = _cursor.getColumnIndexOrThrow("SummaryId");
            int _cursorIndexOfSummaryName = _cursor.getColumnIndexOrThrow("SummaryName");
            int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
            int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("ChapterId");
            int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("SubjectId");
            int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("ClassId");
            int _cursorIndexOfMediumId = _cursor.getColumnIndexOrThrow("MediumId");
            int _cursorIndexOfTopicVideoSize = _cursor.getColumnIndexOrThrow("TopicVideoSize");
            int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("LikeCount");
            List<MsSummary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MsSummary _item = new MsSummary();
                _item.setSummaryId(_cursor.getString(_cursorIndexOfSummaryId));
                _item.setSummaryName(_cursor.getString(_cursorIndexOfSummaryName));
                _item.setVideoId(_cursor.getLong(_cursorIndexOfVideoId));
                _item.setChapterId(_cursor.getString(_cursorIndexOfChapterId));
                _item.setSubjectId(_cursor.getString(_cursorIndexOfSubjectId));
                _item.setClassId(_cursor.getString(_cursorIndexOfClassId));
                _item.setMediumId(_cursor.getString(_cursorIndexOfMediumId));
                _item.setTopicVideoSize(_cursor.getString(_cursorIndexOfTopicVideoSize));
                _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts DownloadedVideos rows belonging to one profile.
     */
    public int getCountOfDownloadedVideo(String profile_Id) {
        int _result = 0;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from DownloadedVideos where Profile_Id =?", 1);
        if (profile_Id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, profile_Id);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            // A count(*) query returns exactly one row, 0 when nothing matches, so the preset 0
            // only stands if the cursor is somehow empty.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches one DownloadedVideos row by its VideoId, or null when that id is absent; VideoType
     * is read with the same NULL check as the other video lookups.
     */
    public MsVideo getMsVideoForVideoID(long videoId) {
        MsVideo _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from DownloadedVideos where VideoId = ?", 1);
        _statement.bindLong(1, videoId);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VideoId");
            int _cursorIndexOfVideoPath = _cursor.getColumnIndexOrThrow("VideoPath");
            int _cursorIndexOfVideoStatus = _cursor.getColumnIndexOrThrow("VideoStatus");
            int _cursorIndexOfTopicSummaryId = _cursor.getColumnIndexOrThrow("TopicSummaryId");
            int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("VideoType");
            int _cursorIndexOfDateTimeStamp = _cursor.getColumnIndexOrThrow("DateTimeStamp");
            int _cursorIndexOfProfile_Id = _cursor.getColumnIndexOrThrow("Profile_Id");
            if (_cursor.moveToFirst()) {
                MsVideo _item = new MsVideo();
                _item.setVideoId(_cursor.getLong(_cursorIndexOfVideoId));
                _item.setVideoPath(_cursor.getString(_cursorIndexOfVideoPath));
                _item.setVideoStatus(_cursor.getInt(_cursorIndexOfVideoStatus));
                _item.setTopicSummaryId(_cursor.getString(_cursorIndexOfTopicSummaryId));
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _item.setVideoType(null);
                } else {
                    _item.setVideoType(Integer.valueOf(_cursor.getInt(_cursorIndexOfVideoType)));
                }
                _item.setDateTimeStamp(_cursor.getString(_cursorIndexOfDateTimeStamp));
                _item.setProfile_Id(_cursor.getString(_cursorIndexOfProfile_Id));
                _result = _item;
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
     * Reports how many different VideoID values appear in UserLearningActivities for a profile;
     * repeated rows for the same video count once.
     */
    public int getNumberOfLessonsViewed(String profileId) {
        int _result = 0;
        // distinct makes the count unique: rows with VideoIDs 5, 5 and 9 for one profile give 2.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(distinct VideoID) from UserLearningActivities where Profile_Id =?", 1);
        if (profileId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, profileId);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Count queries always produce one row, so this normally reads the count; a null
            // profileId binds NULL, matches no rows, and yields 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
