/*
 * Simple XML target for the NewDataSet response that delivers the master tables in one document.
 * Each inline list collects the repeated elements of one kind into its matching record class:
 * MsChapter, MsClass, MsClassSubjectMapping, MsMedium, MsSubject, MsUserTypes, MsTopic, MsSummary
 * and UserInfo. Every list is optional, so a table absent from the response leaves its field null.
 * Readers must check for null before iterating.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "NewDataSet")
public class InitializationDataSets {
    @ElementList(entry = "MsChapter", inline = true, required = false)
    private List<MsChapter> msChapters;
    @ElementList(entry = "MsClass", inline = true, required = false)
    private List<MsClass> msClasses;
    @ElementList(entry = "MsClassSubjectMapping", inline = true, required = false)
    private List<MsClassSubjectMapping> msClassSubjectMappings;
    @ElementList(entry = "MsMedium", inline = true, required = false)
    private List<MsMedium> msMediums;
    @ElementList(entry = "MsSubject", inline = true, required = false)
    private List<MsSubject> msSubjects;
    @ElementList(entry = "MsUserTypes", inline = true, required = false)
    private List<MsUserTypes> msUserTypes;
    @ElementList(entry = "MsTopic", inline = true, required = false)
    private List<MsTopic> msTopics;
    /**
     * This field has the same name as the MsSummary class, and the UserInfo field below does the
     * same. The accessors therefore spell the element type with its fully qualified name, which
     * stays unambiguous next to the field name.
     */
    @ElementList(entry = "MsSummary", inline = true, required = false)
    private List<MsSummary> MsSummary;
    @ElementList(entry = "UserInfo", inline = true, required = false)
    private List<UserInfo> UserInfo;




    /**
     * The no-argument constructor leaves every list null; Simple XML can create the object through
     * it before filling the lists.
     */
    public InitializationDataSets() {

    }

    /**
     * Returns the stored list itself, not a copy, and each setter below stores the list it is
     * given, so changes made through a held reference are seen here.
     */
    public List<MsChapter> getMsChapters() {
        return msChapters;
    }

    public void setMsChapters(List<MsChapter> msChapters) {
        this.msChapters = msChapters;
    }

    public List<MsClass> getMsClasses() {
        return msClasses;
    }

    public void setMsClasses(List<MsClass> msClasses) {
        this.msClasses = msClasses;
    }

    public List<MsClassSubjectMapping> getMsClassSubjectMappings() {
        return msClassSubjectMappings;
    }

    public void setMsClassSubjectMappings(List<MsClassSubjectMapping> msClassSubjectMappings) {
        this.msClassSubjectMappings = msClassSubjectMappings;
    }

    public List<MsMedium> getMsMediums() {
        return msMediums;
    }

    public void setMsMediums(List<MsMedium> msMediums) {
        this.msMediums = msMediums;
    }

    public List<MsSubject> getMsSubjects() {
        return msSubjects;
    }

    public void setMsSubjects(List<MsSubject> msSubjects) {
        this.msSubjects = msSubjects;
    }

    public List<MsUserTypes> getMsUserTypes() {
        return msUserTypes;
    }

    public void setMsUserTypes(List<MsUserTypes> msUserTypes) {
        this.msUserTypes = msUserTypes;
    }


    public List<MsTopic> getMsTopics() {
        return msTopics;
    }

    public void setMsTopics(List<MsTopic> msTopics) {
        this.msTopics = msTopics;
    }


    public List<nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsSummary> getMsSummary() {
        return MsSummary;
    }

    public void setMsSummary(List<nic.cgscert.cgmultimediatextbooks.webservices.getmasters.MsSummary> msSummary) {
        MsSummary = msSummary;
    }

    public List<nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserInfo> getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(List<nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserInfo> userInfo) {
        UserInfo = userInfo;
    }
}
