/*
 * A plain bean for one subject row, holding code, name and icon path with only getters and
 * setters. zNewDataSet collects these in its zSubjects list.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

public class zSubjects {

	String SubCode;
	String SubName;
	String ImageIconPath;
	public String getSubCode() {
		return SubCode;
	}
	public void setSubCode(String subCode) {
		SubCode = subCode;
	}
	public String getSubName() {
		return SubName;
	}
	public void setSubName(String subName) {
		SubName = subName;
	}
	public String getImageIconPath() {
		return ImageIconPath;
	}
	public void setImageIconPath(String imageIconPath) {
		ImageIconPath = imageIconPath;
	}

}
