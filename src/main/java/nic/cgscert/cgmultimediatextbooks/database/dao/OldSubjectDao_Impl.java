/*
 * Implements the empty OldSubjectDao interface, holding only the RoomDatabase passed to its
 * constructor.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public class OldSubjectDao_Impl implements OldSubjectDao {
  private final RoomDatabase __db;

  public OldSubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
