/*
 * Empty interface marked as a Room DAO, declaring no queries or inserts.
 */
package nic.cgscert.cgmultimediatextbooks.database.dao;

import android.arch.persistence.room.Dao;

@Dao
public interface OldChapterDao {

}
