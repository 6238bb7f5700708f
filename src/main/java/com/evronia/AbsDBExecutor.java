/*
 * Looks up DAOs by pool name in one static map shared by every instance, so calling
 * setDbDaoPoolMaps on any instance replaces the map for all of them.
 */
package com.evronia;

import com.db.DBPoolMaps;
import com.cynovia.IDBDao;
import com.cynovia.IDBExecutor;

public class AbsDBExecutor implements IDBExecutor {
	private static DBPoolMaps dbDaoPoolMaps = new DBPoolMaps();
	
	public DBPoolMaps getDbDaoPoolMaps() {
		return dbDaoPoolMaps;
	}

	public void setDbDaoPoolMaps(DBPoolMaps dbDaoPoolMaps) {
		AbsDBExecutor.dbDaoPoolMaps = dbDaoPoolMaps;
	}

	public IDBDao getDaoInPool(String DBPoolName){
		return dbDaoPoolMaps.get(DBPoolName);
	}

	public IDBDao getDBDao() {
		return dbDaoPoolMaps.get(COM_DB_DAO);
	}
}
