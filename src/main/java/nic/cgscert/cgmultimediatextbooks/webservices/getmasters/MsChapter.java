/*
 * Plain holder for one MsChapter row of the master data read by InitializationDataSets. It holds a
 * chapter's identifier, name and Path, plus the SubjectId, ClassId and MediumId it is filed under.
 * All values are unchecked strings. Linking a chapter to its subject, class or medium means
 * comparing these strings with the matching fields of other records.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

public class MsChapter {
    String ChapterId;
    String ChapterName;
    String Path;
    String SubjectId;
    String ClassId;
    String MediumId;

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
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

    public String getMediumId() {
        return MediumId;
    }

    public void setMediumId(String mediumId) {
        MediumId = mediumId;
    }
}
