/*
 * Plain holder for one MsSummary row of InitializationDataSets. It holds a summary's identifier
 * and name, a VideoPath with its VSize, and the ChapterId, SubjectId, ClassId and MediumId it
 * belongs under. Apart from the first two names, its fields match MsTopic one for one.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class shape;
 * any change to the fields makes earlier serialized copies unreadable.
 */
public class MsSummary implements Serializable{

    String SummaryId;
    String SummaryName;
    String VideoPath;
    String ChapterId;
    String SubjectId;
    String ClassId;
    String MediumId;
    String VSize;

    public String getSummaryId() {
        return SummaryId;
    }

    public void setSummaryId(String summaryId) {
        SummaryId = summaryId;
    }

    public String getSummaryName() {
        return SummaryName;
    }

    public void setSummaryName(String summaryName) {
        SummaryName = summaryName;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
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

    public String getVSize() {
        return VSize;
    }

    /**
     * this. is needed because the parameter shares the field's name.
     */
    public void setVSize(String VSize) {
        this.VSize = VSize;
    }
}
