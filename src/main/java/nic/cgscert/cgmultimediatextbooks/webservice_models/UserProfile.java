/*
 * Holds one user's profile as fifteen public String fields and exposes them to ksoap2 through
 * KvmSerializable, so an instance can be written as a SOAP property. ksoap2 walks indexes 0 to
 * getPropertyCount()-1 and pairs getProperty, which gives the value, with getPropertyInfo, which
 * gives the element name and String type. Both switches use the same index order as the field
 * declarations and the full constructor. The getters and setters read and write those same public
 * fields directly.
 */
package nic.cgscert.cgmultimediatextbooks.webservice_models;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class UserProfile implements KvmSerializable {
	/**
	 * Field order here is the index order 0..14 used by getProperty and getPropertyInfo. Adding a
	 * field means adding a case to both switches and raising the value returned by
	 * getPropertyCount.
	 */
	public String UserId;
	public String Name;
	public String MobileNo;
	public String UserTypeId;
	public String Photo;
	public String Address;
	public String PinCode;
	/**
	 * getPropertyInfo sends this exact spelling, CatagoryId, as the element name. Renaming the
	 * field alone does not change what is sent, but changing that string does.
	 */
	public String CatagoryId;
	public String School;
	public String IMEIno;
	public String AndroidID;
	public String StatusNo;
	public String VersionNo;
	public String APKVersion;
	public String  ClassId;

	public UserProfile() {
		super();
	}

	/**
	 * Arguments come in the same order as property indexes 0..14. For example, the tenth argument,
	 * iMEIno, is what getProperty(9) returns.
	 */
	public UserProfile(String userId, String name, String mobileNo,
			String userTypeId, String photo, String address, String pinCode,
			String catagoryId, String school, String iMEIno, String androidID,
			String statusNo, String versionNo, String apkVersion,String  classId) {
		super();
		UserId = userId;
		Name = name;
		MobileNo = mobileNo;
		UserTypeId = userTypeId;
		Photo = photo;
		Address = address;
		PinCode = pinCode;
		CatagoryId = catagoryId;
		School = school;
		IMEIno = iMEIno;
		AndroidID = androidID;
		StatusNo = statusNo;
		VersionNo = versionNo;
		APKVersion = apkVersion;
		ClassId = classId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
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

	public String getSchool() {
		return School;
	}

	public void setSchool(String school) {
		School = school;
	}

	public String getIMEIno() {
		return IMEIno;
	}

	public void setIMEIno(String iMEIno) {
		IMEIno = iMEIno;
	}

	public String getAndroidID() {
		return AndroidID;
	}

	public void setAndroidID(String androidID) {
		AndroidID = androidID;
	}

	public String getStatusNo() {
		return StatusNo;
	}

	public void setStatusNo(String statusNo) {
		StatusNo = statusNo;
	}

	public String getVersionNo() {
		return VersionNo;
	}

	public void setVersionNo(String versionNo) {
		VersionNo = versionNo;
	}

	public String getAPKVersion() {
		return APKVersion;
	}

	public void setAPKVersion(String apkVersion) {
		APKVersion = apkVersion;
	}

	public String getClassId() {
		return ClassId;
	}

	public void setClassId(String classId) {
		ClassId = classId;
	}

	@Override
	public Object getProperty(int index) {
		// Returns the field for index 0..14. Any other index, including a negative one, falls
		// through to null.
		switch (index) {
		case 0:
			return UserId;

		case 1:
			return Name;

		case 2:
			return MobileNo;

		case 3:
			return UserTypeId;

		case 4:
			return Photo;

		case 5:
			return Address;

		case 6:
			return PinCode;

		case 7:
			return CatagoryId;

		case 8:
			return School;

		case 9:
			return IMEIno;

		case 10:
			return AndroidID;

		case 11:
			return StatusNo;

		case 12:
			return VersionNo;

		case 13:
			return APKVersion;

		case 14:
			return ClassId;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in getProperty and getPropertyInfo. With a larger value,
		// the extra indexes would give null values with unset names; with a smaller one, the last
		// fields would never be written.
		return 15;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo propInfo) {
		// Fills propInfo in place instead of returning a value, and the properties table is never
		// read. Every property is typed STRING_CLASS and named exactly as its field. An index
		// outside 0..14 leaves propInfo as the caller passed it.
		switch (index) {
		case 0:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "UserId";

			break;
		case 1:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "Name";

			break;
		case 2:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "MobileNo";

			break;
		case 3:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "UserTypeId";

			break;
		case 4:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "Photo";

			break;
		case 5:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "Address";

			break;
		case 6:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "PinCode";

			break;
		case 7:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "CatagoryId";

			break;
		case 8:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "School";

			break;
		case 9:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "IMEIno";

			break;
		case 10:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "AndroidID";

			break;
		case 11:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "StatusNo";

			break;
		case 12:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "VersionNo";

			break;
		case 13:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "APKVersion";

			break;
		case 14:
			propInfo.type = PropertyInfo.STRING_CLASS;
			propInfo.name = "ClassId";

			break;
		default:
			break;
		}

	}

	/**
	 * Ignores both arguments for every index, so values passed through this KvmSerializable setter
	 * are not stored. Only the public fields, the setters and the constructor change this object's
	 * state.
	 */
	@Override
	public void setProperty(int index, Object value) {

	}

}
