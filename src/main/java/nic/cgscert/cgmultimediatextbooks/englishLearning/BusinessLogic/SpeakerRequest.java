/*
 * Represents a speaker request entry with its topic and dialogue date, usable both as a read-only
 * record and as a ksoap2 KvmSerializable parameter. ksoap2 pairs getPropertyInfo and getProperty
 * by index, so the two switches must list fields in the same order.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SpeakerRequest implements KvmSerializable
{
    private String UserRequestNo;
    private String SpeakerTalkTopic;
    private String DialogueDate;
    /**
     * Default to empty strings so callers comparing RecordFound or reading RecordInfo get an empty
     * string rather than null when no value is set; these two are left out of serialization.
     */
    private String RecordFound="";
    private String RecordInfo="";

    public String getUserRequestNo() {
        return UserRequestNo;
    }

    public String getSpeakerTalkTopic() {
        return SpeakerTalkTopic;
    }

    public String getRecordFound() {
        return RecordFound;
    }

    public String getRecordInfo() {
        return RecordInfo;
    }

    public String getDialogueDate() {
        return DialogueDate;
    }

    @Override
        public Object getProperty(int index) {
            switch(index)
            {
                case 0:
                    return UserRequestNo;
                case 1:
                    return SpeakerTalkTopic;
                case 2:
                    return DialogueDate;
            }
            return null;
        }

        @Override
        public int getPropertyCount() {
            // Three serialized properties, UserRequestNo, SpeakerTalkTopic and DialogueDate at
            // indices 0 to 2; for index 3 or above getProperty returns null and getPropertyInfo
            // leaves info unchanged.
            return 3;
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
                case 2:
                    info.type = PropertyInfo.STRING_CLASS;
                    info.name = "DialogueDate";
                    break;
            }
        }

        @Override
        public void setProperty(int index, Object arg1)
        {
        }
    }
