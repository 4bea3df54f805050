/*
 * Plain holder for one MsTopic row of InitializationDataSets. It holds a topic's identifier and
 * name, a VideoPath with its VSize, and the ChapterId, SubjectId, ClassId and MediumId it belongs
 * under.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class shape;
 * changing the fields makes earlier serialized copies unreadable.
 */
public class MsTopic implements Serializable{

    String TopicId;
    /**
     * The field and its accessors share the ToipicName spelling, so callers read it through
     * getToipicName.
     */
    String ToipicName;
    String VideoPath;
    String ChapterId;
    String SubjectId;
    String ClassId;
    String MediumId;
    String VSize;

    public String getTopicId() {
        return TopicId;
    }

    public void setTopicId(String topicId) {
        TopicId = topicId;
    }

    public String getToipicName() {
        return ToipicName;
    }

    public void setToipicName(String toipicName) {
        ToipicName = toipicName;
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
