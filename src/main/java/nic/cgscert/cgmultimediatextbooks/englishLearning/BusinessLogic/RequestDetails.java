/*
 * Represents a user's talk request, read through its getters and also serializable as a ksoap2
 * KvmSerializable.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RequestDetails implements KvmSerializable
{
    private String UserRequestNo;
    private String SpeakerTalkTopic;
    /**
     * RecordFound and RecordInfo start empty, so their getters return an empty string, not null,
     * when nothing sets them; neither field is in the SOAP property list.
     */
    private String RecordFound="";
    private String RecordInfo="";

    public String getRecordInfo()
    {
        return RecordInfo;
    }
    public String getSpeakerTalkTopic() {
        return SpeakerTalkTopic;
    }

    public String getUserRequestNo() {
        return UserRequestNo;
    }

    public String getRecordFound() {
        return RecordFound;
    }

    @Override
    public Object getProperty(int index) {
        switch(index)
        {
            case 0:
                return UserRequestNo;
            case 1:
                return SpeakerTalkTopic;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Only UserRequestNo and SpeakerTalkTopic are serialized, at indices 0 and 1; getProperty
        // returns null for any other index.
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
    {
        switch(index)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "UserRequestNo";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "SpeakerTalkTopic";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object arg1)
    {
    }
}
