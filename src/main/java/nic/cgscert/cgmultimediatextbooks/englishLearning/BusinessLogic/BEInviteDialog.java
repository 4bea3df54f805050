/*
 * Carries the fields of a dialogue invitation as a ksoap2 KvmSerializable so it can be sent as a
 * SOAP request parameter. Callers fill it through the setters. ksoap2 then reads getPropertyCount
 * and, for each index from 0 upward, calls getPropertyInfo for the element name and type and
 * getProperty for the value. The order of cases in those two switches, not the order in which the
 * fields are declared, sets the order of elements in the request.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class BEInviteDialog implements KvmSerializable
{

    private String MobileNO;
    private String DialogueDate;
    private String DialogueNo;
    private String SpeakerId;
    private String IMEINO;

    public void setIMEINO(String IMEINO) {
        this.IMEINO = IMEINO;
    }

    public String getIMEINO() {
        return IMEINO;
    }

    public void setMobileNO(String MobileNO) {
        this.MobileNO = MobileNO;
    }

    public void setSpeakerId(String SpeakerId) {
        this.SpeakerId = SpeakerId;
    }

    public void setDialogueDate(String DialogueDate) {
        this.DialogueDate = DialogueDate;
    }

    public void setDialogueNo(String DialogueNo) {
        this.DialogueNo = DialogueNo;
    }

    /**
     * Index 1 is SpeakerId and index 2 is DialogueDate, so this mapping must stay in step with
     * getPropertyInfo; any index outside 0 to 4 yields null.
     */
    @Override
        public Object getProperty(int index) {
            switch(index)
            {
                case 0:
                    return MobileNO;
                case 1:
                    return SpeakerId;
                case 2:
                    return DialogueDate;
                case 3:
                    return DialogueNo;
                case 4:
                    return IMEINO;
            }
            return null;
        }

        @Override
        public int getPropertyCount() {
            // Must equal the number of cases in getProperty and getPropertyInfo, or extra indices
            // would be sent with a null value and an unfilled name.
            return 5;
        }

        @Override
        public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
        {
            switch(index)
            {
                case 0:
                    info.type = PropertyInfo.STRING_CLASS;
                    info.name = "MobileNO";
                    break;
                case 1:
                    info.type = PropertyInfo.STRING_CLASS;
                    info.name = "SpeakerId";
                    break;
                case 2:
                    info.type = PropertyInfo.STRING_CLASS;
                    info.name = "DialogueDate";
                    break;
                case 3:
                    info.type = PropertyInfo.STRING_CLASS;
                    info.name = "DialogueNo";
                    break;
                case 4:
                    info.type = PropertyInfo.STRING_CLASS;
                    info.name = "IMEINO";
                    break;
            }
        }

        @Override
        public void setProperty(int index, Object arg1)
        {
        }
}
