/*
 * Describes, through Simple XML annotations, a zNewDataSet root element holding two inline
 * repeated entries, zSubjects and zChapters. Inline means the entries sit directly under the root
 * with no wrapper element. Both lists are optional, so a document lacking either leaves that list
 * null rather than empty.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "zNewDataSet")
public class zNewDataSet {

	@ElementList(entry = "zSubjects", inline = true, required = false)
	private List<zSubjects> zSubjectsModels;

	@ElementList(entry = "zChapters", inline = true, required = false)
	private List<zChapters> zChaptersModel;

	public List<zSubjects> getSubjects() {
		return zSubjectsModels;
	}

	public void setzSubjectsModels(List<zSubjects> zSubjectsModels) {
		this.zSubjectsModels = zSubjectsModels;
	}

	public List<zChapters> getChapters() {
		return zChaptersModel;
	}

	public void setChaptersModels(List<zChapters> zChaptersModel) {
		this.zChaptersModel =zChaptersModel;
	}

}
