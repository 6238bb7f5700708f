/*
 * Checks that the logger writes to svc.log and svc.access under the service path, and filters by
 * the level it currently holds.
 */
package com.teltavel.initialize;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModLoggerTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void writesLogAndAccessFilesAtTheSetLevel() throws Exception{
		String root = dir.getRoot().getPath() + File.separator;
		ModLogger log = (ModLogger) TestMods.mods(root, "debug").get("modLogger");
		log.debug("a debug line");
		log.info("an info line");
		log.error("an error line");
		// Raising the level to error hides the debug line that follows.
		log.setLoggerLevel("error");
		log.debug("a hidden line");

		String logText = TestMods.read(root + "logs/svc.log");
		assertTrue(logText.contains("a debug line"));
		assertTrue(logText.contains("an info line"));
		assertTrue(logText.contains("an error line"));
		assertFalse(logText.contains("a hidden line"));
		// The access file gets the error line but not the info line.
		String access = TestMods.read(root + "logs/svc.access");
		assertTrue(access.contains("an error line"));
		assertFalse(access.contains("an info line"));
	}
}
