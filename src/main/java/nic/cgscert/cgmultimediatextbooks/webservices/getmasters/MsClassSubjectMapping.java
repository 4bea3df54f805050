/*
 * Plain holder for one MsClassSubjectMapping row of InitializationDataSets. It links a SubjectId
 * to a ClassId under its own ClassSubjectId and carries a Path for that pairing. All four values
 * are unchecked strings.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

public class MsClassSubjectMapping {
    String ClassSubjectId;
    String SubjectId;
    String ClassId;
    String Path;

    public String getClassSubjectId() {
        return ClassSubjectId;
    }

    public void setClassSubjectId(String classSubjectId) {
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

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }
}
