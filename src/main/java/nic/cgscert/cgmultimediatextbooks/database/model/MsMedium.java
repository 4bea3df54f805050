/*
 * Holds one medium id and its name in table MsMedium; the id is the only key and is never
 * generated, so each insert needs a distinct caller-supplied id.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class MsMedium {
    @ColumnInfo(name = "MediumId")
    @PrimaryKey
    @NotNull
    private String MediumId;

    /**
     * Column Medium holds the readable name, separate from the MediumId key.
     */
    @ColumnInfo(name = "Medium")
    private String Medium;

    public MsMedium() {
    }

    public MsMedium(String mediumId, String medium) {
        MediumId = mediumId;
        Medium = medium;
    }

    public String getMediumId() {
        return MediumId;
    }

    public void setMediumId(String mediumId) {
        MediumId = mediumId;
    }

    public String getMedium() {
        return Medium;
    }

    public void setMedium(String medium) {
        Medium = medium;
    }
}
