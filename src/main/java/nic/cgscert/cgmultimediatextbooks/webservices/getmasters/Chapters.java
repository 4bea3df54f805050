/*
 * Plain holder for one chapter entry: a SubCode, a chapter code, the chapter name and an image
 * icon path. All four are strings, copied in and out with no checks. NewDataSet gathers these from
 * its inline Chapters elements, and each field stays null until it is set.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

public class Chapters {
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
