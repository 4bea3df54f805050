/*
 * Implements the empty OldChapterDao interface, holding only the RoomDatabase passed to its
 * constructor.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public class OldChapterDao_Impl implements OldChapterDao {
  private final RoomDatabase __db;

  public OldChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
