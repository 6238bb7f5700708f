/*
 * Gives access to the name-to-DAO pool, where COM_DB_DAO names the default entry.
 */
package com.cynovia;

import com.db.DBPoolMaps;

public interface IDBExecutor {
	static final String COM_DB_DAO = "comDbDao";
	public DBPoolMaps getDbDaoPoolMaps();
	public void setDbDaoPoolMaps(DBPoolMaps dbDaoPoolMaps);
}
