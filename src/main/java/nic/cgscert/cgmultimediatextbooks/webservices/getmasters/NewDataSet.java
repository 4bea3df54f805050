/*
 * Simple XML target for a NewDataSet response listing Subjects and Chapters elements. Both inline
 * lists are optional and stay null when their elements are absent.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "NewDataSet")
public class NewDataSet {
    @ElementList(entry = "Subjects", inline = true, required = false)
    private List<Subjects> subjectsModels;
    @ElementList(entry = "Chapters", inline = true, required = false)
    private List<Chapters> chaptersModel;

    public NewDataSet() {


    }

    /**
     * Getter and setter names differ: getSubjects goes with setSubjectsModels, and getChapters
     * with setChaptersModels. So they do not pair as one property under get/set naming.
     */
    public List<Subjects> getSubjects() {
        return subjectsModels;
    }

    public void setSubjectsModels(List<Subjects> subjectsModels) {
        this.subjectsModels = subjectsModels;
    }

    public List<Chapters> getChapters() {
        return chaptersModel;
    }

    public void setChaptersModels(List<Chapters> chaptersModels) {
        this.chaptersModel = chaptersModels;
    }

}
