package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.MsSummary;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;

/**
 * This interface class perform database actions for video details table.
 * clients can perform following video database operation:
 *
 *    -insert video into database
 *    -insert video summary details into database
 *    -get video details for particular tuple
 *    -update video path,status,
 **/

@Dao
public interface VideoDao {

    //query to insert msvideo details in database table
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMsVideo(MsVideo video);

    //delete all details present in local database from MsSummary table
    @Query("delete from MsSummary")
    int deleteFromSummaryTable();

    //check whether the given topic id already exists in MsTopic table or not.
    @Query("select * from MsTopic where TopicId = :topic_id")
    MsTopic topicVideoIdExistsInMsVideo(String topic_id);


    //check whether the given msSummary Table id already exists in database or not.
    @Query("select * from MsSummary where SummaryId = :summary_id")
    MsSummary summaryVideoIdExistsInMsVideo(String summary_id);

    //query to fetch video details for given video id
    @Query("select * from DownloadedVideos where VideoId = :id")
    MsVideo getMsVideoForVideoID(long id);

    //query to fetch video details for given topic/summary id and video type
    @Query("select * from DownloadedVideos where TopicSummaryId = :id and VideoType =:video_type")
    MsVideo getAllDetailsOfVideoForId(String id, int video_type);

    //method to get all the videos with the given video status and video type
    @Query("select * from DownloadedVideos where VideoStatus=:videoStatusValue and VideoType =:video_type")
    List<MsVideo> getAllDetailsOfVideoForVideoType(int videoStatusValue, int video_type);

    //query to update the video status and the file path of the video.
    @Query("UPDATE DownloadedVideos SET VideoStatus =:videoStatusValue, VideoPath =:video_path where VideoId =:video_id and VideoType =:video_type")
    int updateVideoStatusANdPathInMsVideo(int videoStatusValue, String video_path, long video_id, Integer video_type);

    //query to update the video status.
    @Query("UPDATE DownloadedVideos SET VideoStatus =:videoStatusValue where VideoId =:video_id")
    int updateVideoStatusInMsVideo(int videoStatusValue, long video_id);

    //method to check whether the video id already exists in database or not.
    @Query("select * from DownloadedVideos where TopicSummaryId = :topic_id and VideoType =:video_type")
    boolean checkVideoIdExistsInMsVideo(String topic_id, Integer video_type);

    //method to get total no of downloaded video in database
    @Query("select count(*) from DownloadedVideos where Profile_Id =:profile_ID")
    int getCountOfDownloadedVideo(String profile_ID);

    //query to insert msSummary details in database table
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMsSummary(MsSummary summary);

    //query to update the video id from downloaded video table into MsTopic Table
    @Query("UPDATE MsTopic SET VideoId =:someValue where TopicId =:topic_id")
    int updateMsTopicVideoId(long someValue, String topic_id);

    //query to check whether the video id present in MsTopic table of not
    @Query("select * from MsTopic where VideoID = :video_id")
    MsTopic topicVideoIdExistsInMsVideos(long video_id);

    //query to update the video id from downloaded video table into MsSummary Table
    @Query("UPDATE MsSummary SET VideoId =:someValue where SummaryId =:sum_id")
    int updateMsSummaryVideoId(long someValue, String sum_id);

    //query to get  the number of videos viewed by the user
    @Query("Select count(distinct VideoID) from UserLearningActivities where Profile_Id =:profile_id")
    int getNumberOfLessonsViewed(String profile_id);

    /**
     * Returns every summary row for the chapter, in no fixed order, since the query has no ORDER
     * BY. A chapter with no summaries gives an empty list. A null Chapter_ID compares ChapterId
     * with NULL, which never matches, so it also gives an empty list.
     */
    @Query("select * from MsSummary where ChapterId =:Chapter_ID")
    List<MsSummary> getChapterSummary(String Chapter_ID);

    /**
     * Returns every topic row for the chapter, again with no ORDER BY, so callers that need a
     * stable sequence must sort the list themselves. No match, or a null Chapter_ID, gives an
     * empty list rather than null.
     */
    @Query("select * from MsTopic where ChapterId =:Chapter_ID")
    List<MsTopic> getChapterTopics(String Chapter_ID);
}
