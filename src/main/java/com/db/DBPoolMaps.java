/*
 * An insertion-ordered map from pool name to DAO; the setter merges new entries in instead of
 * replacing the map.
 */
package com.db;

import com.cynovia.IDBDao;

import java.util.LinkedHashMap;

public class DBPoolMaps extends LinkedHashMap<String, IDBDao>{
	private static final long serialVersionUID = 7628549693993853330L;
	
	public LinkedHashMap<String, IDBDao> getPoolMaps() {
		return this;
	}

	public void setPoolMaps(LinkedHashMap<String, IDBDao> poolMaps) {
		this.putAll(poolMaps);
	}
}
