/*
 * Stores one chapter per row in table MsChapter, keyed by a caller-supplied string id. Its
 * subject, class and medium ids use the same column names as the keys of MsSubject, MsClass and
 * MsMedium, but no foreign keys are declared, so the database does not enforce those links. The
 * column names also match those of the chapter entity, so both tables answer to the same column
 * names in queries.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class MsChapter {

    /**
     * String primary key with no auto-generation: the id must be set before insert, and a second
     * insert with the same id conflicts with the first.
     */
    @ColumnInfo(name = "ChapterId")
    @PrimaryKey
    @NotNull
    private String Chapter_ID;

    @ColumnInfo(name = "ChapterName")
    private String Chapter_Name;

    /**
     * Icon bytes go into a BLOB column; Room stores the array contents, not a reference to the
     * array.
     */
    @ColumnInfo(name = "ChapterIcon")
    private byte[] Chapter_Icon;

    @ColumnInfo(name = "SubjectId")
    private String Subject_ID;

    @ColumnInfo(name = "ClassId")
    private String Class_ID;

    @ColumnInfo(name = "MediumId")
    private String Medium_ID;

    public MsChapter() {
    }

    public MsChapter(@NotNull String chapter_ID, String chapter_Name, byte[] chapter_Icon, String subject_ID, String class_ID, String medium_ID) {
        Chapter_ID = chapter_ID;
        Chapter_Name = chapter_Name;
        Chapter_Icon = chapter_Icon;
        Subject_ID = subject_ID;
        Class_ID = class_ID;
        Medium_ID = medium_ID;
    }

    @NotNull
    public String getChapter_ID() {
        return Chapter_ID;
    }

    public void setChapter_ID(@NotNull String chapter_ID) {
        Chapter_ID = chapter_ID;
    }

    public String getChapter_Name() {
        return Chapter_Name;
    }

    public void setChapter_Name(String chapter_Name) {
        Chapter_Name = chapter_Name;
    }

    public byte[] getChapter_Icon() {
        return Chapter_Icon;
    }

    public void setChapter_Icon(byte[] chapter_Icon) {
        Chapter_Icon = chapter_Icon;
    }

    public String getSubject_ID() {
        return Subject_ID;
    }

    public void setSubject_ID(String subject_ID) {
        Subject_ID = subject_ID;
    }

    public String getClass_ID() {
        return Class_ID;
    }

    public void setClass_ID(String class_ID) {
        Class_ID = class_ID;
    }

    public String getMedium_ID() {
        return Medium_ID;
    }

    public void setMedium_ID(String medium_ID) {
        Medium_ID = medium_ID;
    }
}
