/*
 * A plain bean for one chapter row, holding subject code, chapter code, name and icon path. It has
 * getters and setters and no other logic, and zNewDataSet keeps lists of it.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

public class zChapters {
	String SubCode;
	String ChapCode;
	String ChapName;
	String ImageIconPath;
	public String getSubCode() {
		return SubCode;
	}
	public void setSubCode(String subCode) {
		SubCode = subCode;
	}
	public String getChapCode() {
		return ChapCode;
	}
	public void setChapCode(String chapCode) {
		ChapCode = chapCode;
	}
	public String getChapName() {
		return ChapName;
	}
	public void setChapName(String chapName) {
		ChapName = chapName;
	}
	public String getImageIconPath() {
		return ImageIconPath;
	}
	public void setImageIconPath(String imageIconPath) {
		ImageIconPath = imageIconPath;
	}
}
