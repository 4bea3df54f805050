/*
 * Holds one user type id and label in table MsUserTypes, keyed by a string that callers must
 * supply and keep unique.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class MsUserTypes {

    @ColumnInfo(name = "UserTypeId")
    @PrimaryKey
    @NotNull
    private String UserTypeId;

    /**
     * The label column UserType sits beside the key UserTypeId, and the constructor sets both in
     * that order.
     */
    @ColumnInfo(name = "UserType")
    private String UserType;

    public MsUserTypes() {
    }

    public MsUserTypes(String userTypeId, String userType) {
        UserTypeId = userTypeId;
        UserType = userType;
    }

    public String getUserTypeId() {
        return UserTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        UserTypeId = userTypeId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
