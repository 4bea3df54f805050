/*
 * Holds the result of one test as six strings and lets ksoap2 write it into a SOAP request. ksoap2
 * first takes getPropertyCount. Then, for each index, it asks getPropertyInfo for the element name
 * and type and getProperty for the value. The three methods must agree index by index: 0 TestId, 1
 * NoOfCorrectAnswer, 2 TotalNoOfQuestions, 3 SelectedTimeLimit, 4 DateTimeStamp, 5 ProfileId.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class TestHistory implements KvmSerializable {
    String TestId;
    String NoOfCorrectAnswer;
    String TotalNoOfQuestions;
    String SelectedTimeLimit;
    String DateTimeStamp;
    String ProfileId;

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String testId) {
        TestId = testId;
    }

    public String getNoOfCorrectAnswer() {
        return NoOfCorrectAnswer;
    }

    public void setNoOfCorrectAnswer(String noOfCorrectAnswer) {
        NoOfCorrectAnswer = noOfCorrectAnswer;
    }

    public String getTotalNoOfQuestions() {
        return TotalNoOfQuestions;
    }

    public void setTotalNoOfQuestions(String totalNoOfQuestions) {
        TotalNoOfQuestions = totalNoOfQuestions;
    }

    public String getSelectedTimeLimit() {
        return SelectedTimeLimit;
    }

    public void setSelectedTimeLimit(String selectedTimeLimit) {
        SelectedTimeLimit = selectedTimeLimit;
    }

    public String getDateTimeStamp() {
        return DateTimeStamp;
    }

    public void setDateTimeStamp(String dateTimeStamp) {
        DateTimeStamp = dateTimeStamp;
    }

    public String getProfileId() {
        return ProfileId;
    }

    public void setProfileId(String profileId) {
        ProfileId = profileId;
    }

    /**
     * Returns the field stored at an index from 0 to 5; any other index returns null.
     */
    @Override
    public Object getProperty(int arg0) {
        switch (arg0) {
            case 0:
                return TestId;
            case 1:
                return NoOfCorrectAnswer;
            case 2:
                return TotalNoOfQuestions;
            case 3:
                return SelectedTimeLimit;
            case 4:
                return DateTimeStamp;
            case 5:
                return ProfileId;
        }
        return null;
    }

    /**
     * Must equal the number of indexes served by getProperty and getPropertyInfo. A larger count
     * would make ksoap2 ask for an index that yields a null value and an unnamed property.
     */
    @Override
    public int getPropertyCount() {
        return 6;
    }

    /**
     * Fills the PropertyInfo passed in instead of returning one. Every index sets STRING_CLASS and
     * a name, arg1 is unused, and an index outside 0 to 5 leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TestId";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "NoOfCorrectAnswer";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TotalNoOfQuestions";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "SelectedTimeLimit";
                break;
            case 4:
                // DateTimeStamp is sent under the service's own field name
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DateTimeStampStart";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ProfileId";
                break;
            default:
                break;
        }


    }


    /**
     * Ignores its arguments, so the fields change only through the setters.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
