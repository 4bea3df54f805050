package nic.cgscert.cgmultimediatextbooks.customized;

/**
 * One row of the student list in IdentifyYourselfActivity: a student's name and the father's (or
 * guardian's) name shown under it.
 */
public class CustomIdentifyStudent {

    private String student_name;
    private String father_name;

    public CustomIdentifyStudent(String student_name, String father_name) {
        this.student_name = student_name;
        this.father_name = father_name;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getFather_name() {
        return father_name;
    }
}
