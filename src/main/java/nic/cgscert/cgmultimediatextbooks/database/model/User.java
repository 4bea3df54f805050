/*
 * Defines the Room row for one user profile in the "user" table, keyed by mobile number. Each
 * private field maps to the named column through its getter and setter. The five-argument
 * constructor fills all columns at once.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity(tableName="user")
public class User {

    @ColumnInfo(name = "Name")
    private String Name;

    /**
     * The Standard field is saved under the column name SubjectId, so queries and migrations must
     * use that name and not the field's.
     */
    @ColumnInfo(name = "SubjectId")
    private String Standard;

    /**
     * Mobile number is the primary key, so no two rows can share one and it must not be null.
     */
    @ColumnInfo(name = "MobileNo")
    @PrimaryKey
    @NotNull
    private String Mobile_Number;


    /**
     * Room stores the byte array as a BLOB column, and a null array is saved as NULL.
     */
    @ColumnInfo(name = "Photo")
    private byte[] Profile_Picture;


    @ColumnInfo(name = "MediumId")
    private String Medium_Of_Instruction;

    public User() {
    }

    public User(String name, String standard, @NotNull String mobile_Number, byte[] profile_Picture, String medium_Of_Instruction) {
        Name = name;
        Standard = standard;
        Mobile_Number = mobile_Number;
        Profile_Picture = profile_Picture;
        Medium_Of_Instruction = medium_Of_Instruction;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    @NotNull
    public String getMobile_Number() {
        return Mobile_Number;
    }

    public void setMobile_Number(@NotNull String mobile_Number) {
        Mobile_Number = mobile_Number;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's changes to it show up in this
     * object.
     */
    public byte[] getProfile_Picture() {
        return Profile_Picture;
    }

    public void setProfile_Picture(byte[] profile_Picture) {
        Profile_Picture = profile_Picture;
    }

    public String getMedium_Of_Instruction() {
        return Medium_Of_Instruction;
    }

    public void setMedium_Of_Instruction(String medium_Of_Instruction) {
        Medium_Of_Instruction = medium_Of_Instruction;
    }
}
