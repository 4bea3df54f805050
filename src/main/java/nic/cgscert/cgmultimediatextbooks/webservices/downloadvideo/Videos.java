/*
 * Holds one video entry read from a SOAP reply: its file name and its data as text, exposed
 * through public fields and plain getters and setters.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.downloadvideo;

public class Videos {
    public String FileName;
    public String VedioData;
    public Videos(){}

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getVedioData() {
        return VedioData;
    }

    public void setVedioData(String vedioData) {
        VedioData = vedioData;
    }
}
