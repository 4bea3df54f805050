/*
 * Plain holder for one MsUserTypes row of InitializationDataSets: a UserTypeId and its UserType
 * text. The explicit empty constructor leaves both null.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

public class MsUserTypes {
    String UserTypeId;
    String UserType;

    public MsUserTypes() {
    }

    public String getUserTypeId() {
        return UserTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        UserTypeId = userTypeId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }


}
