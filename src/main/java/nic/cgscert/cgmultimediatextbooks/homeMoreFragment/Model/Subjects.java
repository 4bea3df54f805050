/*
 * Plain holder for one subject row: an ID, a display name, an optional icon kept as raw bytes, and
 * an optional mapping ID, each with a public getter and setter.
 */
package nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model;

public class Subjects {

    private String SubjectID;
    private String SubjectName;
    private String subChapMappingID;
    private byte[] SubjectIcon;

    public Subjects(String subjectID, String subjectName, byte[] subjectIcon) {
        this.SubjectID = subjectID;
        this.SubjectName = subjectName;
        this.SubjectIcon = subjectIcon;
    }

    /**
     * Leaves the icon and the mapping ID null; the leaderboard tabs use this form for their "0"
     * prompt row, which has no icon.
     */
    public Subjects(String subjectID, String subjectName) {
        this.SubjectID = subjectID;
        this.SubjectName = subjectName;
    }

    public Subjects(String subjectID, String subjectName, byte[] subjectIcon, String subChapMappingID) {
        this.SubjectID = subjectID;
        this.SubjectName = subjectName;
        this.SubjectIcon = subjectIcon;
        this.subChapMappingID = subChapMappingID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its bytes also changes
     * this object's icon.
     */
    public byte[] getSubjectIcon() {
        return SubjectIcon;
    }

    public void setSubjectIcon(byte[] subjectIcon) {
        SubjectIcon = subjectIcon;
    }

    public String getSubChapMappingID() {
        return subChapMappingID;
    }

    public void setSubChapMappingID(String subChapMappingID) {
        this.subChapMappingID = subChapMappingID;
    }
}
