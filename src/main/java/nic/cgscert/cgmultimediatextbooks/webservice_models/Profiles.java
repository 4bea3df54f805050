/*
 * Carries the same twelve profile strings as Profile, field for field and index for index, and
 * exposes them to the ksoap2 serializer. The three KvmSerializable methods agree on one order,
 * from 0 UserId to 11 MediumId, so each index gives both a value and the element name it is
 * written under. Callers may set the public fields directly or use the getters and setters, which
 * add no checks.
 */
package nic.cgscert.cgmultimediatextbooks.webservice_models;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Nothing in code ties this class to Profile, so a change to one class's fields or order has to be
 * copied into the other by hand to keep them alike.
 */
public class Profiles implements KvmSerializable {

    public Profiles() {
    }

    /**
     * Parameter order matches the index order, so the ninth argument lands in CatagoryId at index
     * 8.
     */
    public Profiles(String userId, String profileId, String name, String classId, String userTypeId, String photo, String address, String pinCode, String catagoryId, String schoolId, String studentId, String mediumId) {
        UserId = userId;
        ProfileId = profileId;
        Name = name;
        ClassId = classId;
        UserTypeId = userTypeId;
        Photo = photo;
        Address = address;
        PinCode = pinCode;
        CatagoryId = catagoryId;
        SchoolId = schoolId;
        StudentId = studentId;
        MediumId = mediumId;
    }

    /**
     * All twelve fields start as null when the no-argument constructor is used.
     */
    public String UserId;
    public String ProfileId;
    public String Name;
    public String ClassId;
    public String UserTypeId;
    public String Photo;
    public String Address;
    public String PinCode;
    public String CatagoryId;
    public String SchoolId;
    public String StudentId;
    public String MediumId;

    /**
     * The getters and setters below only read or assign the matching field, so no value is trimmed
     * or checked before serialization.
     */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userid) {
        this.UserId = userid;
    }

    public String getProfileId() {
        return ProfileId;
    }

    public void setProfileId(String profileId) {
        ProfileId = profileId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getUserTypeId() {
        return UserTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        UserTypeId = userTypeId;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPinCode() {
        return PinCode;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }

    public String getCatagoryId() {
        return CatagoryId;
    }

    public void setCatagoryId(String catagoryId) {
        CatagoryId = catagoryId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getMediumId() {
        return MediumId;
    }

    public void setMediumId(String mediumId) {
        MediumId = mediumId;
    }

    /**
     * Maps an index to its field, so 10 gives StudentId. Any index outside 0 to 11 skips every
     * case and returns null.
     */
    @Override
    public Object getProperty(int arg0) {

        switch (arg0) {
            case 0:
                return UserId;
            case 1:
                return ProfileId;
            case 2:
                return Name;
            case 3:
                return ClassId;
            case 4:
                return UserTypeId;
            case 5:
                return Photo;
            case 6:
                return Address;
            case 7:
                return PinCode;
            case 8:
                return CatagoryId;
            case 9:
                return SchoolId;
            case 10:
                return StudentId;
            case 11:
                return MediumId;
        }
        return null;
    }

    /**
     * Fixed at 12 to match the cases in getProperty and getPropertyInfo. The serializer uses it as
     * the bound when walking indexes.
     */
    @Override
    public int getPropertyCount() {
        return 12;
    }

    @Override
    public void setProperty(int index, Object arg1) {
    }

    /**
     * Writes the element name and PropertyInfo.STRING_CLASS for an index into the caller's info
     * object. The Hashtable parameter is ignored.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Names are written exactly as given, including the spelling CatagoryId. An unknown index
        // leaves info unchanged.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "UserId";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ProfileId";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Name";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ClassId";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "UserTypeId";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Photo";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Address";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PinCode";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CatagoryId";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "SchoolId";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "StudentId";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "MediumId";
                break;
        }
    }
}
