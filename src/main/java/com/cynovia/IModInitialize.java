/*
 * Lets a module receive, by name, the other modules it depends on.
 */
package com.cynovia;

import com.teltavel.AbsModInitialize;

import java.util.LinkedHashMap;

public interface IModInitialize {
	public void setMustBeMods(LinkedHashMap<String, AbsModInitialize> mustBeModsMap);
}
