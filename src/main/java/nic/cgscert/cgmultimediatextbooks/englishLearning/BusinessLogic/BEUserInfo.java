/*
 * Bundles a user's phone number, level, device details and refreshedToken into a ksoap2
 * KvmSerializable for a SOAP call. Callers fill it through the setters. ksoap2 then walks indices
 * 0 to getPropertyCount minus one, pairing the name from getPropertyInfo with the value from
 * getProperty at the same index.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class BEUserInfo implements KvmSerializable
{

    private String MobileNO;
    private String LevelNo;
    private String IMEINO;
    private String AndroidOSVersion;
    private String AndroidProductName;
    private String refreshedToken;

    public void setRefreshedToken(String refreshedToken) {
        this.refreshedToken = refreshedToken;
    }

    public void setMobileNO(String MobileNO) {
        this.MobileNO = MobileNO;
    }
    /**
     * Only MobileNO has a getter; the other fields are read back only through getProperty.
     */
    public String getMobileNO() {
        return MobileNO;
    }
    public void setLevelNo(String LevelNo) {
        this.LevelNo = LevelNo;
    }
    public void setIMEINO(String IMEINO) {
        this.IMEINO = IMEINO;
    }
    public void setAndroidOSVersion(String AndroidOSVersion) {
        this.AndroidOSVersion = AndroidOSVersion;
    }
    public void setAndroidProductName(String AndroidProductName) {
        this.AndroidProductName = AndroidProductName;
    }

    /**
     * Index order here matches field declaration order, with refreshedToken last at index 5;
     * unknown indices return null.
     */
    @Override
    public Object getProperty(int index) {
        switch(index)
        {
            case 0:
                return MobileNO;
            case 1:
                return LevelNo;
            case 2:
                return IMEINO;
            case 3:
                return AndroidOSVersion;
            case 4:
                return AndroidProductName;
            case 5:
                return refreshedToken;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Six, one per case in each switch; adding a field means adding a case to both switches
        // and raising this count at the same time.
        return 6;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
    {
        // Every property is declared as a string, so any value a caller sets is sent as text under
        // the element name given here.
        switch(index)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "MobileNO";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LevelNo";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "IMEINO";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AndroidOSVersion";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AndroidProductName";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "refreshedToken";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object arg1)
    {
    }


}
