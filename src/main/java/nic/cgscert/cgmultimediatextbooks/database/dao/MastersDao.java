/*
 * Gives Room access to the lookup tables for category, class, class-subject mapping, difficulty
 * level, medium and user type, and to the Settings table. Each insert uses REPLACE, so a row whose
 * key clashes with an existing one takes its place. The delete queries have no WHERE clause and
 * empty a whole table, so a table can be cleared and refilled through the inserts. Settings is
 * read as one row, and getNumberOfSettingsRow shows whether a row already exists to update. One
 * query also reads Medium_id from UserInitialMobileDetails.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.MsCategory;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping;
import nic.cgscert.cgmultimediatextbooks.database.model.MsDifficultyLevel;
import nic.cgscert.cgmultimediatextbooks.database.model.MsMedium;
import nic.cgscert.cgmultimediatextbooks.database.model.MsUserTypes;
import nic.cgscert.cgmultimediatextbooks.database.model.Settings;

@Dao
public interface MastersDao {

    /**
     * REPLACE deletes any row with the same key and inserts this one; the returned long is the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMsCategory(MsCategory lmsCategory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMsClass(MsClass lmsClass);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMsClassSubjectMapping(MsClassSubjectMapping mapping);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMsDifficultyLevel(MsDifficultyLevel difficulty);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMsMedium(MsMedium msMedium);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMsUserTypes(MsUserTypes userTypes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoSettingsTable(Settings lsettings);

    /**
     * Returns how many rows were removed, so 0 means the table was already empty.
     */
    @Query("Delete from MsClass")
    int deleteFromClassTable();

    @Query("Delete from MsClassSubjectMapping")
    int deleteFromClassSubjectMappingTable();

    @Query("Delete from MsUserTypes")
    int deleteFromUserTypesTable();

    @Query("Delete from MsDifficultyLevel")
    int deleteFromDifficultyTable();

    @Query("Delete from MsMedium")
    int deleteFromMediumTable();

    /**
     * DISTINCT makes a class mapped to three subjects appear once, not three times.
     */
    @Query("select distinct (ClassId) from MsClassSubjectMapping")
    List<String> getAllClassDetailsFromMappingTable();

    @Query("select * from MsClass where MediumId=:medium_of_instruction")
    List<MsClass> getAllClassDetails(String medium_of_instruction);

    @Query("select * from MsMedium")
    List<MsMedium> getAllMediums();

    @Query("Select * from MsUserTypes")
    List<MsUserTypes> getAllUserType();

    /**
     * Returns null when no class has this ClassId.
     */
    @Query("select * from MsClass where ClassId =:Class_ID")
    MsClass getSingleClassDetails(String Class_ID);

    @Query("select * from MsClass where Classs =:Classs")
    List<MsClass> getSingleClassDetailsList(String Classs);

    @Query("select * from MsClass")
    List<MsClass> getAllClassDetailss();

    /**
     * Rows are matched on the primary key of the Settings passed in; the result is the number of
     * rows changed, so 0 means no row had that key.
     */
    @Update
    int updateSettingsTable(Settings settings);

    /**
     * With no WHERE clause this yields the first Settings row, or null if the table is empty.
     */
    @Query("select * from Settings")
    Settings settingsDetails();

    @Query("Select count(*) from Settings")
    int getNumberOfSettingsRow();

    @Query("select Medium from MsMedium where MediumId=:medium_of_instruction")
    String getLanguageMediumName(String medium_of_instruction);

    /**
     * Unlike the one-argument overload, both MediumId and ClassId must match.
     */
    @Query("select * from MsClass where MediumId=:medium_of_instruction and ClassId =:Class_ID")
    MsClass getSingleClassDetails(String medium_of_instruction, String Class_ID);

    @Query("select * from MsUserTypes where UserTypeId =:UserType_ID")
    MsUserTypes getSingleUserTypeDetails(String UserType_ID);

    @Query("SELECT Medium_id from UserInitialMobileDetails where User_Id =:user_id")
    int getUserDetailsMediumId(String user_id);

}
