/*
 * Stores one class row in table MsClass: a caller-set string key, a name, the medium id it belongs
 * to and a further string in a column literally named Classs.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class MsClass {

    /**
     * Must be set before insert because nothing generates it; reusing an existing id makes the
     * insert conflict.
     */
    @ColumnInfo(name = "ClassId")
    @PrimaryKey
    @NotNull
    private String ClassId;

    @ColumnInfo(name = "ClassName")
    private String ClassName;

    @ColumnInfo(name = "MediumId")
    private String MediumId;

    /**
     * The column name Classs is spelled with three s's, and queries must match it exactly.
     */
    @ColumnInfo(name = "Classs")
    private String Classs;

    public MsClass() {
    }

    public MsClass(@NotNull String classId, String className, String mediumId, String classs) {
        ClassId = classId;
        ClassName = className;
        MediumId = mediumId;
        Classs = classs;
    }

    @NotNull
    public String getClassId() {
        return ClassId;
    }

    public void setClassId(@NotNull String classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getMediumId() {
        return MediumId;
    }

    public void setMediumId(String mediumId) {
        MediumId = mediumId;
    }

    public String getClasss() {
        return Classs;
    }

    public void setClasss(String classs) {
        Classs = classs;
    }
}
