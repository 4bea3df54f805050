/*
 * Packs a user id together with IMEI number, OS version, Android ID, database version and APK
 * version as six strings for a ksoap2 call. getProperty and getPropertyInfo number these 0 to 5 in
 * that order, and getPropertyCount reports 6, so the serializer pairs each value with its element
 * name.
 */
package nic.cgscert.cgmultimediatextbooks.webservice_models;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class User implements KvmSerializable {

    /**
     * No constructor is declared, so every field starts as null until it is set through a setter
     * or assigned directly.
     */
    public String UserId;
    public String IMEIno;
    public String OSVersionNo;
    public String AndroidID;
    public String DbVersion;
    public String APKVersion;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getIMEIno() {
        return IMEIno;
    }

    public void setIMEIno(String IMEIno) {
        this.IMEIno = IMEIno;
    }

    public String getOSVersionNo() {
        return OSVersionNo;
    }

    public void setOSVersionNo(String OSVersionNo) {
        this.OSVersionNo = OSVersionNo;
    }

    public String getAndroidID() {
        return AndroidID;
    }

    public void setAndroidID(String androidID) {
        this.AndroidID = androidID;
    }

    public String getDbVersion() {
        return DbVersion;
    }

    public void setDbVersion(String dbVersion) {
        DbVersion = dbVersion;
    }

    public String getAPKVersion() {
        return APKVersion;
    }

    public void setAPKVersion(String APKVersion) {
        this.APKVersion = APKVersion;
    }

    /**
     * Index 1 returns IMEIno and index 5 returns APKVersion. Indexes outside 0 to 5 return null.
     */
    @Override
    public Object getProperty(int arg0) {

        switch (arg0) {
            case 0:
                return UserId;
            case 1:
                return IMEIno;
            case 2:
                return OSVersionNo;
            case 3:
                return AndroidID;
            case 4:
                return DbVersion;
            case 5:
                return APKVersion;
        }
        return null;
    }

    /**
     * Has to match the six cases in both switch statements. A mismatch leaves some indexes with a
     * null value or with no name.
     */
    @Override
    public int getPropertyCount() {
        return 6;
    }

    @Override
    public void setProperty(int index, Object arg1) {
    }

    /**
     * Sets info.name and the string type for each index. An unknown index leaves info untouched,
     * and the Hashtable is not read.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "UserId";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "IMEIno";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "OSVersionNo";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AndroidID";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DbVersion";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "APKVersion";
                break;
        }
    }
}
