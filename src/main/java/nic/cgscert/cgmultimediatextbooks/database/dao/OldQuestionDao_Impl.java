/*
 * Implements the empty OldQuestionDao interface, holding only the RoomDatabase passed to its
 * constructor.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public class OldQuestionDao_Impl implements OldQuestionDao {
  private final RoomDatabase __db;

  public OldQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
