/*
 * Holds one answered question of a test and moves it over SOAP with ksoap2 in both directions. The
 * SoapObject constructor reads a response element property by property into the public string
 * fields. getPropertyCount, getPropertyInfo and getProperty let ksoap2 write the fields out in
 * this order: 0 RowId, 1 TestQuestionSetId, 2 QuestionID, 3 AnswerGiven, 4 AnswerStatus, 5
 * DateTimeStamp, 6 ProfileId. setProperty does nothing, so reading a response goes only through
 * the constructor.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TestQuestionSet implements KvmSerializable{


    /**
     * Fields are public and have no setters; they are filled by the SoapObject constructor or
     * assigned directly before sending.
     */
    public String RowId;
    public String TestQuestionSetId;
    public String QuestionID;
    public String AnswerGiven;
    public String AnswerStatus;
    public String DateTimeStamp;
    public String ProfileId;

    /**
     * Leaves every field null, for building a record by hand.
     */
    public TestQuestionSet() {

    }

    /**
     * Each property is copied only when present and non-null. A value of class SoapPrimitive is
     * taken as its text; otherwise a second accepted type is converted, and any other value leaves
     * the field null. Example: RowId given as SoapPrimitive "12" and AnswerStatus given as Integer
     * 1 yield RowId "12" and AnswerStatus "1".
     */
    public TestQuestionSet(SoapObject sObject) {
        SoapObject object = sObject;

        // A null argument returns at once and leaves every field null.
        if (object == null)
            return;

        if (object.hasProperty("RowId")) {
            Object j = object.getProperty("RowId");
            if (j != null) {
                // Exact class comparison, so a subclass of SoapPrimitive does not match here and
                // falls through to the second check.
                if (j.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j1 = (SoapPrimitive) j;
                    this.RowId = j1.toString();
                } else if (j instanceof String) {
                    this.RowId = (String) j;
                }

            }

        }

        if (object.hasProperty("TestQuestionSetId")) {
            Object j = object.getProperty("TestQuestionSetId");
            if (j != null) {
                if (j.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j1 = (SoapPrimitive) j;
                    this.TestQuestionSetId = j1.toString();
                } else if (j instanceof String) {
                    this.TestQuestionSetId = (String) j;
                }

            }

        }

        if (object.hasProperty("QuestionID")) {
            Object j = object.getProperty("QuestionID");
            if (j != null) {
                if (j.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j1 = (SoapPrimitive) j;
                    this.QuestionID = j1.toString();
                } else if (j instanceof String) {
                    this.QuestionID = (String) j;
                }

            }

        }

        if (object.hasProperty("AnswerGiven")) {
            Object j = object.getProperty("AnswerGiven");
            if (j != null) {
                if (j.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j1 = (SoapPrimitive) j;
                    this.AnswerGiven = j1.toString();
                } else if (j instanceof Number) {
                    this.AnswerGiven = j.toString();
                }

            }

        }

        if (object.hasProperty("AnswerStatus")) {
            Object j = object.getProperty("AnswerStatus");
            if (j != null) {
                if (j.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j1 = (SoapPrimitive) j;
                    this.AnswerStatus = j1.toString();
                } else if (j instanceof Number) {
                    this.AnswerStatus = j.toString();
                }

            }

        }
        if (object.hasProperty("DateTimeStamp")) {
            Object j = object.getProperty("DateTimeStamp");
            if (j != null) {
                if (j.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j1 = (SoapPrimitive) j;
                    this.DateTimeStamp = j1.toString();
                } else if (j instanceof Number) {
                    this.DateTimeStamp = j.toString();
                }

            }

        }
        if (object.hasProperty("ProfileId")) {
            Object j = object.getProperty("ProfileId");
            if (j != null) {
                if (j.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j1 = (SoapPrimitive) j;
                    this.ProfileId = j1.toString();
                } else if (j instanceof Number) {
                    this.ProfileId = j.toString();
                }

            }

        }


    }


    /**
     * Returns the field at an index from 0 to 6; any other index returns null.
     */
    @Override
    public Object getProperty(int arg0) {
        switch (arg0) {
            case 0:
                return RowId;
            case 1:
                return TestQuestionSetId;
            case 2:
                return QuestionID;
            case 3:
                return AnswerGiven;
            case 4:
                return AnswerStatus;
            case 5:
                return DateTimeStamp;
            case 6:
                return ProfileId;
        }
        return null;
    }

    /**
     * Must equal the number of indexes served by getProperty and getPropertyInfo, since ksoap2
     * asks for each index below this count.
     */
    @Override
    public int getPropertyCount() {
        return 7;
    }

    /**
     * Ignores its arguments, so no field changes through ksoap2's index-based setting.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    /**
     * Fills the PropertyInfo supplied by the caller instead of returning one. Every index sets
     * STRING_CLASS and an element name, arg1 is unused, and an index outside 0 to 6 leaves info
     * unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RowId";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TestQuestionSetId";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "QuestionID";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AnswerGiven";
                break;

            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AnswerStatus";
                break;
            case 5:
                // DateTimeStamp is sent under the service's own field name
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DateTimeStampUser";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ProfileId";
                break;
            default:
                break;
        }

    }
}
