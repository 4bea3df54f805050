/*
 * Declares Room operations on the MsChapter table: insert-or-replace, delete all, lookup by
 * subject and class, and lookup of one chapter by id.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.MsChapter;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface ChapterDao {

    /**
     * REPLACE removes any row with a conflicting key before inserting, and the call returns the
     * new row id.
     */
    @Insert(onConflict = REPLACE)
    long insertIntoMsChapter(MsChapter msChapter);

    @Query("delete from MsChapter")
    int deleteFromChapterTable();

    /**
     * Runs the same query as getAllClassSubjectMappingWise. A null argument matches no rows,
     * because "= NULL" is never true in SQL.
     */
    @Query("select * from MsChapter where SubjectId =:Subject_ID and ClassId =:Class_ID")
    List<MsChapter> getAllChapters(String Subject_ID, String Class_ID);

    @Query("select * from MsChapter where ChapterId =:chapter_id ")
    MsChapter getChapterDetails(long chapter_id);

    @Query("select * from MsChapter where SubjectId =:subject_ID and ClassId =:class_ID")
    List<MsChapter> getAllClassSubjectMappingWise(String subject_ID, String class_ID);
}
