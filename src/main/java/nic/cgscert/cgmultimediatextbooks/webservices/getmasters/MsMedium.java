/*
 * Plain holder for one MsMedium row of InitializationDataSets: a MediumId and the Medium text,
 * both strings that stay null until set.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

public class MsMedium {

    String MediumId;
    String Medium;

    public String getMediumId() {
        return MediumId;
    }

    public void setMediumId(String mediumId) {
        MediumId = mediumId;
    }

    public String getMedium() {
        return Medium;
    }

    public void setMedium(String medium) {
        Medium = medium;
    }


}
