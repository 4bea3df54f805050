/*
 * Room entity for the subject table, keyed by a subject code that the caller supplies and carrying
 * a name and an icon image as raw bytes. The fields are package-private, so Room and code in the
 * same package can read them directly as well as through the accessors.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "subject")
public class Subject {

    /**
     * The field SubCode maps to column SubjectId and ImageIconPath maps to ChapterIcon, so queries
     * must use the column names.
     */
    @NotNull
    @PrimaryKey
    @ColumnInfo(name = "SubjectId")
    String SubCode;

    @ColumnInfo(name = "SubjectName")
    String SubName;

    @ColumnInfo(name = "ChapterIcon")
    byte[] ImageIconPath;

    public Subject(){}

    public Subject(@NotNull String SubCode, String SubName, byte[] ImageIconPath) {
        this.SubCode = SubCode;
        this.SubName = SubName;
        this.ImageIconPath = ImageIconPath;
    }

    @NotNull
    public String getSubCode() {
        return SubCode;
    }

    public void setSubCode(@NotNull String subCode) {
        SubCode = subCode;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public byte[] getImageIconPath() {
        return ImageIconPath;
    }

    public void setImageIconPath(byte[] imageIconPath) {
        ImageIconPath = imageIconPath;
    }
}
