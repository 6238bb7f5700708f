/*
 * Checks that a module map containing a null entry is rejected as a whole.
 */
package com.teltavel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.teltavel.initialize.ModService;

import java.util.LinkedHashMap;

import org.junit.Test;

public class AbsModInitializeTest {
	@Test
	public void mapWithNullModuleIsRefused(){
		ModService mod = new ModService();
		LinkedHashMap<String, AbsModInitialize> mods = new LinkedHashMap<String, AbsModInitialize>();
		mods.put("modService", new ModService());
		mods.put("modLogger", null);
		try{
			mod.setMustBeMods(mods);
			fail();
		}catch(NullPointerException e){
			// The NullPointerException must leave the field null rather than half set.
			assertNull(mod.mustBeModsMap);
		}
	}
}
