/*
 * Declares the Room queries for the registered user, the user's initial mobile details and the
 * learning-activity rows; Room builds the implementation from these annotations. Inserts use
 * REPLACE, so a row clashing on a unique key overwrites the stored one.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.User;
import nic.cgscert.cgmultimediatextbooks.database.model.UserInitialMobileDetails;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

/**
 * Single-row queries here return the first matching row, or null for object results when nothing
 * matches.
 */
@Dao
public interface UserDao {
  /**
   * user_registration
   */
  //insert a user
  @Insert(onConflict = REPLACE)
  public long regsiterUser(User user);

  //get count of number of users registered
  @Query("Select count(*) from user")
  int getNumberOfUsers();

  //get the registered user details
  @Query("Select * from user")
  User getUserDetails();

  @Insert(onConflict = REPLACE)
  long insertIntoUserMobileDetails(UserInitialMobileDetails userInitialMobileDetails);

  @Insert(onConflict = REPLACE)
  long insertIntoUserLearningActivities(UserLearningActivities userLearningActivities);

  /**
   * Has no filter, so with several stored rows only the first is returned.
   */
  @Query("select * from UserInitialMobileDetails")
  UserInitialMobileDetails getAllUserInitialMobileDetailsInDatabase();

  /**
   * Gives null when no row has this User_Id, which callers can use as an existence check.
   */
  @Query("select * from UserInitialMobileDetails where User_Id =:user_id")
  UserInitialMobileDetails userIdexistsInUserInitialMobileDetails(String user_id);

  /**
   * Matches on VideoID only, so activities for the same video from different profiles are not told
   * apart.
   */
  @Query("select * from UserLearningActivities where VideoID =:video_id")
  UserLearningActivities videoIdexistsInUserLearningActivity(long video_id);

  @Query("Select * from UserLearningActivities where Profile_Id =:profile_id")
  List<UserLearningActivities> getAllUserLearningActivitiesDetails(String profile_id);

  @Query("SELECT Medium_id from UserInitialMobileDetails where User_Id =:user_id")
  int getUserDetailsMediumId(String user_id);

  /**
   * Returns the number of rows updated; 0 means no row had that user_id.
   */
  @Query("UPDATE UserInitialMobileDetails SET Medium_id =:medium_id , UpdatedDateTime =:datetimestamp, Operation =:operation  where User_Id =:user_id")
  int updateUserDetails(int medium_id, String datetimestamp, int operation, String user_id);

  /**
   * Changes only Medium_id and leaves UpdatedDateTime and Operation as they were.
   */
  @Query("UPDATE UserInitialMobileDetails SET Medium_id =:medium_id  where User_Id =:user_id")
  int updateUserDetailsMediumId(int medium_id, String user_id);


}
