/*
 * Holds one category id and name as a Room row in table MsCategory; the fields are
 * package-private, so Room goes through the getter and setter pairs.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class MsCategory {

    @ColumnInfo(name = "CategoryId")
    @PrimaryKey
    @NotNull
    String CatagoryId;

    /**
     * The Java field is spelled CatagoryName while the column is CategoryName, so queries must use
     * the column spelling.
     */
    @ColumnInfo(name = "CategoryName")
    @NotNull
    String CatagoryName;

    public MsCategory() {
    }

    public MsCategory(String catagoryId, @NotNull String catagoryName) {
        CatagoryId = catagoryId;
        CatagoryName = catagoryName;
    }

    public String getCatagoryId() {
        return CatagoryId;
    }

    public void setCatagoryId(String catagoryId) {
        CatagoryId = catagoryId;
    }

    @NotNull
    public String getCatagoryName() {
        return CatagoryName;
    }

    public void setCatagoryName(@NotNull String catagoryName) {
        CatagoryName = catagoryName;
    }
}
