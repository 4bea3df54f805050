/*
 * Stores one difficulty level row in table MsDifficultyLevel: a caller-set string key, a display
 * name and a medium id.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class MsDifficultyLevel {

    /**
     * No generator; the id must be set before insert and must be unique in the table.
     */
    @ColumnInfo(name = "DifficultyLevelId")
    @PrimaryKey
    @NotNull
    private String DifficultyLevelId;

    @ColumnInfo(name = "DifficultyLevelName")
    private String DifficultyLevelName;

    /**
     * The field is spelled MediummId and maps to column MediumId. Room locates the getter and
     * setter from the field name, so renaming the field means renaming getMediummId and
     * setMediummId along with it.
     */
    @ColumnInfo(name = "MediumId")
    private String MediummId;

    public MsDifficultyLevel() {
    }

    public MsDifficultyLevel(@NotNull String difficultyLevelId, String difficultyLevelName, String mediummId) {
        DifficultyLevelId = difficultyLevelId;
        DifficultyLevelName = difficultyLevelName;
        MediummId = mediummId;
    }

    @NotNull
    public String getDifficultyLevelId() {
        return DifficultyLevelId;
    }

    public void setDifficultyLevelId(@NotNull String difficultyLevelId) {
        DifficultyLevelId = difficultyLevelId;
    }

    public String getDifficultyLevelName() {
        return DifficultyLevelName;
    }

    public void setDifficultyLevelName(String difficultyLevelName) {
        DifficultyLevelName = difficultyLevelName;
    }

    public String getMediummId() {
        return MediummId;
    }

    public void setMediummId(String mediummId) {
        MediummId = mediummId;
    }
}
