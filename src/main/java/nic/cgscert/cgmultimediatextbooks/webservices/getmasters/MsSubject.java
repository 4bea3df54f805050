/*
 * Plain holder for one MsSubject row of InitializationDataSets: a subject's identifier and name
 * plus the MediumId it falls under. MsChapter and MsClassSubjectMapping refer to subjects through
 * a field of the same SubjectId name.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

public class MsSubject {

    String SubjectId;
    String SubjectName;
    String MediumId;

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
