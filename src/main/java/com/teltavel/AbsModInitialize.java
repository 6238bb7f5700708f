/*
 * Base for modules that depend on others: each one receives a name-to-module map and looks up its
 * dependencies there.
 */
package com.teltavel;

import com.cynovia.IModInitialize;

import java.util.LinkedHashMap;

public abstract class AbsModInitialize implements IModInitialize {
	protected LinkedHashMap<String, AbsModInitialize> mustBeModsMap = null;
	
	public void setMustBeMods(LinkedHashMap<String, AbsModInitialize> mustBeModsMap) {
		// A null map is accepted and stored; only a null entry inside the map is rejected.
		if(null != mustBeModsMap){
			for(AbsModInitialize mod:mustBeModsMap.values()){
				if(null == mod) 
					throw new NullPointerException("所需要的模块没有完全初始化。");
			}
		}
		this.mustBeModsMap = mustBeModsMap;
	}
}
