/*
 * Implements the empty OldUserDao interface, holding only the RoomDatabase passed to its
 * constructor.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public class OldUserDao_Impl implements OldUserDao {
  private final RoomDatabase __db;

  public OldUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
