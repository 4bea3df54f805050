/*
 * Gives Room access to stored questions, test question sets, test history, attention questions and
 * user learning activities. Rows waiting to be uploaded carry an upload status of 'N'. The
 * getAllUnuploaded and getAllUnUploaded queries pick those rows, and the matching update methods
 * then write a new status by id, which takes a row out of later picks once the value is not 'N'.
 * The count queries tell whether questions exist for a topic or chapter, and
 * deleteQuestionForTopic clears a topic's questions before they are reinserted.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.AttentionQuestion;
import nic.cgscert.cgmultimediatextbooks.database.model.MsDifficultyLevel;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;

@Dao
public interface QuestionDao {

    /**
     * REPLACE overwrites any row with the same key; the returned long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoQuestionTable(QuestionsTable questionsTable);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoTestQuestionSet(TestQuestionSet testQuestionSet);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insetIntoAttentionQuestion(AttentionQuestion attentionQuestion);

    /**
     * A question is returned only when both its level and its context match; the level is compared
     * as text and the context as an integer.
     */
    @Query("select * from QuestionsTable where Question_Level =:difficulty_level and Question_Context =:question_context")
    List<QuestionsTable> getAllQuestionsFromDatabase(String difficulty_level,int question_context);

    @Query("Select * from TestHistory where Profile_Id =:profile_ID")
    List<TestHistory> getAllTestHistory(String profile_ID);

    @Query("Select * from TestHistory where Test_Id =:test_id")
    List<TestHistory> getTestHistoryByTestID(long test_id);

    /**
     * Only rows whose Upload_Status is exactly 'N' are returned; a null status fails the
     * comparison and is left out too.
     */
    @Query("Select * from TestHistory where Profile_Id =:profile_ID and Upload_Status = 'N'")
    List<TestHistory> getAllUnuploadedTestHistory(String profile_ID);

    @Query("Select * from UserLearningActivities where Profile_Id =:profile_ID and UploadedStatus= 'N'")
    List<UserLearningActivities> getAllUnuploadedUserLearningActivities(String profile_ID);

    /**
     * The status comes from the first matching row, so duplicate rows for the same profile, video
     * and type are not combined.
     */
    @Query("Select like_dislike_status from UserLearningActivities where Profile_Id =:profile_id and VideoID =:video_id and VideoType =:video_type")
    int getVideoLikeDislikeStatus(String profile_id, int video_id, int video_type);

    /**
     * Counts only the rows whose Answer_correct_or_wrong equals the given value;
     * getNumberOfAttentionQuestions gives the total that this count can be set against.
     */
    @Query("Select count(*) from AttentionQuestion where Answer_correct_or_wrong =:answer_status and Profile_Id =:profile_ID")
    long getAttentionQuestionAnswerCount(String answer_status, String profile_ID);

    @Query("Select count(*) from AttentionQuestion where Profile_Id =:profile_ID")
    long getNumberOfAttentionQuestions(String profile_ID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insetIntoTestHistory(TestHistory testHistory);

    /**
     * Every row with this Test_Id gets the new status; the result is the number of rows changed,
     * so 0 means the id matched nothing.
     */
    @Query("UPDATE TestHistory SET Upload_Status =:upload_status where Test_Id =:test_id")
    int updateTestHistoryUploadStatus(String upload_status, long test_id);


    @Query("UPDATE UserLearningActivities SET UploadedStatus =:upload_status where UserActivityID =:user_activity_id")
    int updateUserLearningActivityUploadStatus(String upload_status, long user_activity_id);

    /**
     * All rows sharing one Test_Question_Set_Id are updated together, the same grouping that
     * getAllUnUploadedTestSetForTestID reads.
     */
    @Query("UPDATE TestQuestionSet SET Upload_Status =:upload_status where Test_Question_Set_Id =:test_question_set_id")
    int updateTestQuestionSetUploadStatus(String upload_status, long test_question_set_id);

    /**
     * The correct-answer count is overwritten, not added to.
     */
    @Query("UPDATE TestHistory SET No_Of_Correct_Answer =:number_of_correct_answers where Test_Id =:test_id")
    int updateTestHistory( int number_of_correct_answers, long test_id);

    /**
     * The test_id argument is compared with Test_Question_Set_Id, so it must hold a question-set
     * id.
     */
    @Query("select * from TestQuestionSet where Test_Question_Set_Id =:test_id and Upload_Status = 'N'")
    List<TestQuestionSet> getAllUnUploadedTestSetForTestID(long test_id);

    @Query("select * from TestQuestionSet where Test_Question_Set_Id =:test_id")
    List<TestQuestionSet> getAllTestSetForTestID(long test_id);

    /**
     * A result above 0 means the topic has at least one stored question.
     */
    @Query("Select count(*) from QuestionsTable where TopicId=:topic_id")
    int getTopicQuestionPresentOrNot(String topic_id);

    @Query("Select count(*) from QuestionsTable where TopicId=:topic_id and Question_Context =:question_context")
    int getTopicTestQuestionsPresentOrNot(String topic_id, int question_context);

    @Query("Select count(*) from QuestionsTable where ChapterId=:chapter_id")
    int getChapterQuestionPresentOrNot(String chapter_id);

    @Query("select TopicId from QuestionsTable where Question_ID =:question_id")
    String getTopicIDForQuestionID(String question_id);

    /**
     * ChapterId is returned as a long here, while the topic and subject lookups for a question
     * return a String.
     */
    @Query("select ChapterId from QuestionsTable where Question_ID =:question_id")
    long getChapterIDForQuestionID(String question_id);

    /**
     * Returns how many questions were removed for the topic.
     */
    @Query("Delete from QuestionsTable where TopicId =:topic_id")
    int deleteQuestionForTopic(String topic_id);

    @Query("Select * from QuestionsTable where ClassId =:class_ID")
    List<QuestionsTable> getAllQuestionsFromDatabaseClassWise(String class_ID);

    /**
     * Runs the same SQL as getAllTestSetForTestID.
     */
    @Query("select * from TestQuestionSet where Test_Question_Set_Id =:test_id")
    List<TestQuestionSet> getAllQuestionIDsForTestID(long test_id);

    @Query("select * from MsDifficultyLevel where MediumId =:medium_of_instruction")
    List<MsDifficultyLevel> getAllDifficultyLevel(String medium_of_instruction);

    /**
     * Each set id appears once, even though a set spans many rows.
     */
    @Query("select distinct(Test_Question_Set_Id) from TestQuestionSet")
    List<Long> getAllTestQuestionSetIDs();


    @Query("Select * from QuestionsTable")
    List<QuestionsTable> getAllQuestionsFromDatabase();

    @Query("select SubjectId from QuestionsTable where Question_ID =:question_id")
    String getSubjectIDForQuestionID(String question_id);


    @Query("select * from QuestionsTable where Question_ID =:question_id")
    QuestionsTable getDetailQuestionID(String question_id);


    /**
     * The subquery finds the highest id and the outer query returns that row; on an empty table
     * MAX is NULL, nothing compares equal to it, and the result is null.
     */
    @Query("SELECT * FROM AttentionQuestion WHERE Attention_Question_ID = (SELECT MAX(Attention_Question_ID)  FROM AttentionQuestion)")
    AttentionQuestion getLatestInsertedAttentionQuestion();


    @Query("SELECT * FROM AttentionQuestion WHERE Attention_Question_ID =:attention_id ")
    AttentionQuestion getAllDetailsOfAttentionQuestionForAttentionID(long attention_id);

    /**
     * Returns each timestamp once, so several answers with the same DateTimeStamp count as one
     * entry.
     */
    @Query("select distinct(DateTimeStamp) from AttentionQuestion where Profile_Id =:profile_ID")
    List<String> getAllAttentionQuestionDate(String profile_ID);

    /**
     * Runs the same SQL as getAllTestHistory.
     */
    @Query("Select * from TestHistory where Profile_Id =:profile_ID")
    List<TestHistory> getTestHistoryAnswerColumn(String profile_ID);

    @Query("select distinct(Test_Id) from TestHistory where Profile_Id =:profile_ID")
    List<Long> getAllTestHistoryTestIDs(String profile_ID);

    @Query("Select * from AttentionQuestion where Profile_Id =:profile_Id")
    List<AttentionQuestion> getAllAvailableAttentionQuestionDetails(String profile_Id);

}
