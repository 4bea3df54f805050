/*
 * Maps chapter rows in a table named "chapter", using public fields that Room reads and writes
 * directly because the class has no accessors.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "chapter")
public class Chapter {
    @ColumnInfo(name = "ChapterId")
    @PrimaryKey
    @NotNull
    public String ChapCode;

    @ColumnInfo(name = "ChapterName")
    public String ChapName;

    /**
     * Holds raw image bytes stored as a BLOB, not a file path; null leaves the column empty.
     */
    @ColumnInfo(name = "ChapterIcon")
    public byte[] ImageIconPath;

    @ColumnInfo(name = "SubjectId")
    public String SubCode;

    public Chapter() {
    }

    public Chapter(@NotNull String chapCode, String chapName, byte[] imageIconPath, String subCode) {
        this.ChapCode = chapCode;
        ChapName = chapName;
        ImageIconPath = imageIconPath;
        SubCode = subCode;
    }
}
