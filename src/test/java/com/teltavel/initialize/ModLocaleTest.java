/*
 * Exercises the locale module on two property files written to a temporary folder. The map also
 * names a French file that is never written, to cover a missing file. Labels are looked up by
 * explicit locale or by the default locale, and an unknown locale or label comes back as the key
 * in brackets. The user locale is kept in the HTTP session.
 */
package com.teltavel.initialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;

public class ModLocaleTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	private static String root;
	private static ModLocale locale = new ModLocale();

	@BeforeClass
	public static void load() throws Exception{
		// The trailing separator matches the service path format that the module expects.
		root = dir.getRoot().getPath() + File.separator;
		Files.write(new File(root, "zh.properties").toPath(), "title=标题\n".getBytes("UTF-8"));
		Files.write(new File(root, "en.properties").toPath(), "title=Title\n".getBytes("UTF-8"));
		// Gives the module service and logger modules whose log files go under this folder.
		locale.setMustBeMods(TestMods.mods(root, "info"));
		LinkedHashMap<String, String> files = new LinkedHashMap<String, String>();
		files.put("zh_CN", "zh.properties");
		files.put("en", "en.properties");
		// No fr.properties file is written for this entry.
		files.put("fr", "fr.properties");
		locale.setLanguageMap(files);
		// zh_CN becomes the locale used when none is given.
		locale.setDefaultLocale("zh_CN");
	}

	@Test
	public void labelsByLocaleAndByDefault(){
		assertEquals("标题", locale.getLangProperties("zh_CN", "title"));
		assertEquals("Title", locale.getLangProperties("en", "title"));
		assertEquals("标题", locale.getLangProperties("title"));
	}

	@Test
	public void unknownLocaleOrLabelIsBracketed(){
		// de is not in the language map, so the key is bracketed.
		assertEquals("[title]", locale.getLangProperties("de", "title"));
		assertEquals("[subtitle]", locale.getLangProperties("en", "subtitle"));
	}

	@Test
	public void missingFileIsLoggedNotThrown() throws Exception{
		assertEquals("[title]", locale.getLangProperties("fr", "title"));
		// The access log under the service name svc must name the missing file.
		assertTrue(TestMods.read(root + "logs/svc.access").contains("[fr.properties]"));
	}

	@Test
	public void userLocaleIsKeptInTheSession(){
		MockHttpServletRequest request = new MockHttpServletRequest();
		locale.setUserLocale(request, "en");
		MockHttpServletRequest next = new MockHttpServletRequest();
		// Sharing the session shows the locale is kept per session, not per request.
		next.setSession(request.getSession());
		assertEquals("en", locale.getUserLocale(next));
	}
}
