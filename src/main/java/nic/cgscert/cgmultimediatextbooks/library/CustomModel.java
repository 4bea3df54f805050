/*
 * Pairs a class label string with a list of MsClass records. Both are set by the constructor and
 * can be replaced through setters. The list is stored and returned as the same reference, never
 * copied.
 */
package nic.cgscert.cgmultimediatextbooks.library;

import java.util.ArrayList;

import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;

public class CustomModel {
    String classess;

    public CustomModel(String classess, ArrayList<MsClass> msClassArrayList) {
        this.classess = classess;
        this.msClassArrayList = msClassArrayList;
    }

    public String getClassess() {

        return classess;
    }

    public void setClassess(String classess) {
        this.classess = classess;
    }

    public ArrayList<MsClass> getMsClassArrayList() {
        return msClassArrayList;
    }

    public void setMsClassArrayList(ArrayList<MsClass> msClassArrayList) {
        this.msClassArrayList = msClassArrayList;
    }

    ArrayList<MsClass> msClassArrayList;
}
