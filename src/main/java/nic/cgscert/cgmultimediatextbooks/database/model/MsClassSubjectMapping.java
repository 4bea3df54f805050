/*
 * Links a subject to a class through one row per pairing in table MsClassSubjectMapping, keyed by
 * its own string id. Each row carries the subject icon both as bytes and, optionally, as a path
 * string. Room can fill an instance through the no-argument constructor and setters. The
 * four-argument and five-argument constructors differ only in whether the path is set, and the
 * shorter one leaves it null.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class MsClassSubjectMapping {

    @ColumnInfo(name = "ClassSubjectId")
    @PrimaryKey
    @NotNull
    private String ClassSubjectId;

    @ColumnInfo(name = "SubjectId")
    private String SubjectId;

    @ColumnInfo(name = "ClassId")
    private String ClassId;

    /**
     * The column is named ClassSubjectIcon, though the field and its accessors say SubjectIcon.
     */
    @ColumnInfo(name = "ClassSubjectIcon")
    private byte[] SubjectIcon;

    /**
     * Has no ColumnInfo, so Room still persists it, in a column named subject_icon_path after the
     * field.
     */
    private String subject_icon_path;

    public MsClassSubjectMapping() {
    }

    /**
     * Leaves subject_icon_path null, which Room stores as NULL.
     */
    public MsClassSubjectMapping(@NotNull String classSubjectId, String subjectId, String classId, byte[] subjectIcon) {
        ClassSubjectId = classSubjectId;
        SubjectId = subjectId;
        ClassId = classId;
        SubjectIcon = subjectIcon;
    }

    public MsClassSubjectMapping(@NotNull String classSubjectId, String subjectId, String classId, byte[] subjectIcon, String subject_icon_path) {
        ClassSubjectId = classSubjectId;
        SubjectId = subjectId;
        ClassId = classId;
        SubjectIcon = subjectIcon;
        this.subject_icon_path = subject_icon_path;
    }

    @NotNull
    public String getClassSubjectId() {
        return ClassSubjectId;
    }

    public void setClassSubjectId(@NotNull String classSubjectId) {
        ClassSubjectId = classSubjectId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public byte[] getSubjectIcon() {
        return SubjectIcon;
    }

    public void setSubjectIcon(byte[] subjectIcon) {
        SubjectIcon = subjectIcon;
    }

    public String getSubject_icon_path() {
        return subject_icon_path;
    }

    public void setSubject_icon_path(String subject_icon_path) {
        this.subject_icon_path = subject_icon_path;
    }
}
