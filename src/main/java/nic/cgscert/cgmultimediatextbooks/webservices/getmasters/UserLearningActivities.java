/*
 * Maps one user learning-activity record between a ksoap2 SoapObject and thirteen public String
 * fields. The SoapObject constructor copies each named property it finds, turning SoapPrimitive
 * values into their text. getProperty and getPropertyInfo then expose the same fields by a fixed
 * index from 0 to 12 so ksoap2 can serialize them back out. The order of cases in getProperty must
 * match the names in getPropertyInfo, and getPropertyCount must equal the number of cases.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserLearningActivities implements KvmSerializable {
    /**
     * Every value is kept as text, even counts, times and ids, so any numeric meaning is left to
     * whoever reads the field. A field stays null when the response lacks that property or holds
     * it in a form the constructor does not handle.
     */
    public String UserActivityID ;
    public String VideoID;
    public String VideoType;
    public String WatchedForTime;
    public String WatchedCount;
    public String ActivityStatus;
    public String DateTimeStamp ;
    public String ProfileId;
    public String LikeDislikeStatus ;
    public String CommentFeedbackType ;
    public String CommentFeedbackText ;
    public String AttentionQuestionID;
    public String AnswerCorrectOrWrong ;

    /**
     * Gives a record with every field null, to be filled through the public fields.
     */
    public  UserLearningActivities() {
    }

    /**
     * Each block below has the same shape. hasProperty guards against a missing name, then the
     * value is taken only if it is a SoapPrimitive or, as a fallback, a String or a Number
     * depending on the field. Properties that are absent or of another type leave their field
     * untouched, and a null soapObject leaves every field null.
     */
    public  UserLearningActivities(SoapObject soapObject) {
        if (soapObject == null)
            return;

        if (soapObject.hasProperty("UserActivityID")) {
            Object obj = soapObject.getProperty("UserActivityID");
            // getClass().equals matches SoapPrimitive exactly, so a subclass instance fails this
            // test, is not a String either, and leaves the field null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("UserActivityID");
                // SoapPrimitive.toString gives the element's text, so
                // <UserActivityID>17</UserActivityID> yields "17".
                UserActivityID = j.toString();
            } else if (obj!= null && obj instanceof String){
                UserActivityID = (String) obj;
            }
        }

        // VideoID and VideoType, like UserActivityID, accept a raw String as the fallback.
        if (soapObject.hasProperty("VideoID")) {
            Object obj = soapObject.getProperty("VideoID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("VideoID");
                VideoID = j.toString();
            } else if (obj!= null && obj instanceof String){
                VideoID = (String) obj;
            }
        }

        if (soapObject.hasProperty("VideoType")) {
            Object obj = soapObject.getProperty("VideoType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("VideoType");
                VideoType = j.toString();
            } else if (obj!= null && obj instanceof String){
                VideoType = (String) obj;
            }
        }

        // From WatchedForTime onward, the fallback accepts a Number instead of a String and
        // formats it with toString, so an Integer 30 becomes "30". A plain String value for any of
        // these later fields is not copied, and the field stays null.
        if (soapObject.hasProperty("WatchedForTime")) {
            Object obj = soapObject.getProperty("WatchedForTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("WatchedForTime");
                WatchedForTime = j.toString();
            } else if (obj!= null && obj instanceof Number){
                WatchedForTime = obj.toString();
            }
        }

        if (soapObject.hasProperty("WatchedCount")) {
            Object obj = soapObject.getProperty("WatchedCount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("WatchedCount");
                WatchedCount = j.toString();
            } else if (obj!= null && obj instanceof Number){
                WatchedCount = obj.toString();
            }
        }

        if (soapObject.hasProperty("ActivityStatus")) {
            Object obj = soapObject.getProperty("ActivityStatus");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("ActivityStatus");
                ActivityStatus = j.toString();
            } else if (obj!= null && obj instanceof Number){
                ActivityStatus = obj.toString();
            }
        }

        // The timestamp is also kept as the exact text the SoapPrimitive carries; no date parsing
        // or time zone handling happens here.
        if (soapObject.hasProperty("DateTimeStamp")) {
            Object obj = soapObject.getProperty("DateTimeStamp");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("DateTimeStamp");
                DateTimeStamp = j.toString();
            } else if (obj!= null && obj instanceof Number){
                DateTimeStamp = obj.toString();
            }
        }

        if (soapObject.hasProperty("ProfileId")) {
            Object obj = soapObject.getProperty("ProfileId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("ProfileId");
                ProfileId = j.toString();
            } else if (obj!= null && obj instanceof Number){
                ProfileId = obj.toString();
            }
        }

        if (soapObject.hasProperty("LikeDislikeStatus")) {
            Object obj = soapObject.getProperty("LikeDislikeStatus");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("LikeDislikeStatus");
                LikeDislikeStatus = j.toString();
            } else if (obj!= null && obj instanceof Number){
                LikeDislikeStatus = obj.toString();
            }
        }

        if (soapObject.hasProperty("CommentFeedbackType")) {
            Object obj = soapObject.getProperty("CommentFeedbackType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("CommentFeedbackType");
                CommentFeedbackType = j.toString();
            } else if (obj!= null && obj instanceof Number){
                CommentFeedbackType = obj.toString();
            }
        }

        // The feedback text follows the same Number-fallback rule as the other later fields, so
        // only its SoapPrimitive form is read as text.
        if (soapObject.hasProperty("CommentFeedbackText")) {
            Object obj = soapObject.getProperty("CommentFeedbackText");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("CommentFeedbackText");
                CommentFeedbackText = j.toString();
            } else if (obj!= null && obj instanceof Number){
                CommentFeedbackText = obj.toString();
            }
        }

        if (soapObject.hasProperty("AttentionQuestionID")) {
            Object obj = soapObject.getProperty("AttentionQuestionID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("AttentionQuestionID");
                AttentionQuestionID = j.toString();
            } else if (obj!= null && obj instanceof Number){
                AttentionQuestionID = obj.toString();
            }
        }

        // This is the last of the thirteen properties, matching index 12 in getProperty and
        // getPropertyInfo.
        if (soapObject.hasProperty("AnswerCorrectOrWrong")) {
            Object obj = soapObject.getProperty("AnswerCorrectOrWrong");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("AnswerCorrectOrWrong");
                AnswerCorrectOrWrong = j.toString();
            } else if (obj!= null && obj instanceof Number){
                AnswerCorrectOrWrong = obj.toString();
            }
        }
    }


    /**
     * The index order here is the order ksoap2 uses when serializing. It must line up with
     * getPropertyInfo so each value goes out under its own name: index 3 returns WatchedForTime,
     * and getPropertyInfo(3) names it "WatchedForTime".
     */
    @Override
    public Object getProperty(int index) {

        switch (index){
            case 0:
                return UserActivityID;
            case 1:
                return VideoID;
            case 2:
                return VideoType;
            case 3:
                return WatchedForTime;
            case 4:
                return WatchedCount;
            case 5:
                return ActivityStatus;
            case 6:
                return DateTimeStamp;
            case 7:
                return ProfileId;
            case 8:
                return LikeDislikeStatus;
            case 9:
                return CommentFeedbackType;
            case 10:
                return CommentFeedbackText;
            case 11:
                return AttentionQuestionID;
            case 12:
                return AnswerCorrectOrWrong;

        }
        // An index outside 0 to 12 returns null instead of throwing.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo, because ksoap2 loops
        // from 0 to this count minus one when writing the object.
        return 13;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {

        // Every field is declared as STRING_CLASS, which matches how the constructor stores all
        // values as text, so numeric fields are also written as strings. An index outside 0 to 12
        // leaves info unchanged.
        switch (index){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "UserActivityID";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "VideoID";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "VideoType";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "WatchedForTime";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "WatchedCount";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="ActivityStatus";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DateTimeStamp";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ProfileId";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LikeDislikeStatus";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CommentFeedbackType";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CommentFeedbackText";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AttentionQuestionID";
                break;
            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AnswerCorrectOrWrong";
                break;
        }

    }

    /**
     * Calls with any index change no field; values are set only by the SoapObject constructor or
     * directly through the public fields.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
