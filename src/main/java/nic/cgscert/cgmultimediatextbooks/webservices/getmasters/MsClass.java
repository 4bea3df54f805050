/*
 * Plain holder for one MsClass row of InitializationDataSets: a class identifier, its name and the
 * MediumId it belongs to, all as strings.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

public class MsClass {
    String ClassId;
    String ClassName;
    String MediumId;
    /**
     * Classs is stored apart from ClassId and ClassName, and nothing here keeps the three in step.
     */
    String Classs;

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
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
