/*
 * Stores one subject per row in table MsSubject with a caller-set string key, a name and a medium
 * id.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class MsSubject {

    /**
     * Must be non-null and unique; nothing generates it, so callers supply it before insert.
     */
    @ColumnInfo(name = "SubjectId")
    @PrimaryKey
    @NotNull
    private String SubjectId;

    @ColumnInfo(name = "SubjectName")
    private String SubjectName;

    /**
     * A plain string with no foreign key, so the database accepts a value that matches no MediumId
     * in MsMedium.
     */
    @ColumnInfo(name = "MediumId")
    private String MediumId;

    public MsSubject() {
    }

    public MsSubject(String subjectId, String subjectName, String mediumId) {
        SubjectId = subjectId;
        SubjectName = subjectName;
        MediumId = mediumId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getMediumId() {
        return MediumId;
    }

    public void setMediumId(String mediumId) {
        MediumId = mediumId;
    }
}
