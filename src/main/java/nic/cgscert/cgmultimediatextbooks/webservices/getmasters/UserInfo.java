/*
 * Holds a user id and a result string as a Serializable bean, with a getter and setter for each
 * and no other logic.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import android.arch.persistence.room.ColumnInfo;

import java.io.Serializable;

public class UserInfo implements Serializable {
	@ColumnInfo(name = "ChapterId")
	String UserId;
	@ColumnInfo(name = "ChapterId")
	String Result;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}
}
