/*
 * Gives Room access to subjects, topics, summaries and the class-subject mapping. A screen can
 * start from getAllSubjectIDs for a class, then use each subject id with that class to fetch its
 * name, icon bytes and mapping id. Inserts replace rows whose keys clash, and the delete queries
 * empty whole tables so the tables can be refilled.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping;
import nic.cgscert.cgmultimediatextbooks.database.model.MsSubject;
import nic.cgscert.cgmultimediatextbooks.database.model.MsSummary;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;

@Dao
public interface SubjectDao {

    /**
     * Returns null when no mapping has this id.
     */
    @Query("select * from MsClassSubjectMapping where ClassSubjectId =:classSubjectMappingID")
    MsClassSubjectMapping getClassSubjectMappinddataForID(String classSubjectMappingID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMsSubject(MsSubject msSubject);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMsTopic(MsTopic msTopic);

    @Query("delete from MsSubject")
    int deleteFromSubjectTable();

    @Query("delete from MsTopic")
    int deleteFromTopicTable();

    /**
     * There is no DISTINCT, so a subject mapped to the same class twice comes back twice.
     */
    @Query("select SubjectId from MsClassSubjectMapping where ClassId =:Standard")
    List<String> getAllSubjectIDs(String Standard);

    /**
     * The subject must also belong to the given medium; the one-argument overload ignores the
     * medium.
     */
    @Query("select SubjectName from MsSubject where SubjectId =:SubjectID and MediumId=:medium_of_instruction")
    String getSubjectsName(String SubjectID, String medium_of_instruction);

    @Query("select SubjectName from MsSubject where SubjectId =:SubjectID")
    String getSubjectsName(String SubjectID);

    /**
     * The icon is stored as a blob and comes back as raw bytes, or null when no mapping matches.
     */
    @Query("select ClassSubjectIcon from MsClassSubjectMapping where SubjectId =:SubjectID and ClassId =:classID")
    byte[] getSubjectsImage(String SubjectID, String classID);

    @Query("select ClassSubjectId from MsClassSubjectMapping where SubjectId =:SubjectID and ClassId =:classID")
    String getSubjectsChapMappingID(String SubjectID, String classID);

    @Query("select * from MsSubject")
    List<MsSubject> getAllSubjects();

    @Query("select * from MsTopic where ChapterId =:Chapter_ID")
    List<MsTopic> getAllTopics(String Chapter_ID);

    @Query("select * from MsTopic where ClassId =:Class_ID")
    List<MsTopic> getAllTopicsClassWise(String Class_ID);

    @Query("select subject_icon_path from MsClassSubjectMapping where ClassSubjectId =:class_subject_mapping_id")
    String getSubjectIconPath(String class_subject_mapping_id);

    @Query("Select * from MsSummary where SummaryId =:summary_id")
    MsSummary getSummaryDetailsbySummaryID(String summary_id);

    @Query("Select * from MsTopic where TopicId =:topic_id")
    MsTopic getTopicDetailsbyTopicID(String topic_id);

    /**
     * A result of 0 means the subject table is empty.
     */
    @Query("select count(*) from MsSubject")
    int getSubjectsCount();

}
