/*
 * Groups one MsClass value with a list of Subjects in memory. It has no Room annotations and is
 * not a table. The constructor and setter keep the list reference they receive, so later edits to
 * that list by the caller show up here.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.Model.Subjects;

public class Standard {

    private MsClass Standard;
    private List<Subjects> Standard_Subjects;

    public Standard(MsClass standard, List<Subjects> standard_Subjects) {
        Standard = standard;
        Standard_Subjects = standard_Subjects;
    }

    public MsClass getStandard() {
        return Standard;
    }

    public void setStandard(MsClass standard) {
        Standard = standard;
    }

    public List<Subjects> getStandard_Subjects() {
        return Standard_Subjects;
    }

    public void setStandard_Subjects(List<Subjects> standard_Subjects) {
        Standard_Subjects = standard_Subjects;
    }
}
