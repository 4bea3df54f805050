/*
 * Declares the Room queries for the ProfileDetails table: inserting with REPLACE, counting and
 * listing profiles, fetching one profile by status or as the first row, and two updates that
 * change the profile's identifiers, status and dates.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.ProfileDetails;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface UserProfileDao {

  /**
   * Profile Table
   */

  @Insert(onConflict = REPLACE)
  long insertProfileDetails(ProfileDetails profileDetails);

  /**
   * Returns all profiles as a list, empty when the table is empty.
   */
  @Query("select * from ProfileDetails")
  List<ProfileDetails> getAllUserProfileInDatabase();

  @Query("Select count(*) from ProfileDetails")
  int getNumberOfUsers();


  /**
   * Matches on User_Id and sets Profile_Id. The update below matches on Profile_Id, so it finds a
   * row only after that id has been written, for example by this call.
   */
  @Query("UPDATE ProfileDetails SET Profile_Id =:profile_id,"
          + "Operation =:profile_operation, CreatedDate =:datetimestamp, Profile_Status =:profile_status "
          + "where User_Id =:user_ID")
  int updateNewRegisteredUserDetailsInProfileTable(String profile_id, String profile_operation,
                                                 String datetimestamp,
                                                   String profile_status, String user_ID);

  /**
   * Returns the number of rows changed; 0 means the profile_id matched nothing.
   */
  @Query("UPDATE ProfileDetails SET Operation =:profile_operation, "
          + "UpdatedDate =:datetimestamp where Profile_Id =:profile_id")
  int updateRegistrationStatusANdDateInProfileTable(String profile_operation,
                                                        String datetimestamp,
                                                        String  profile_id);

  /**
   * With several profiles in the same status, only the first row comes back; null when none match.
   */
  @Query("select * from ProfileDetails where Profile_Status =:profile_status")
  ProfileDetails getAllUserProfileDetailsInDatabase(String profile_status);


  /**
   * Has no filter and returns only the first row, unlike getAllUserProfileInDatabase, which lists
   * every profile.
   */
  @Query("select * from ProfileDetails")
  ProfileDetails getAllUserProfileDetailsInDatabase();
}
