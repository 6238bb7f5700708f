/*
 * Starts the real web application and checks the service name, the shipped language files and the
 * language tag's choice of locale.
 */
package com.teltavel;

import static org.junit.Assert.assertEquals;

import com.evronia.AbsGlobal;
import com.teltavel.initialize.TestMods;
import com.teltavel.tag.TagLanguage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class WebAppTest {
	@BeforeClass
	public static void start(){
		// Loads the application context once so the static accessors on AbsGlobal have their
		// modules.
		TestMods.webApp();
	}

	@Test
	public void globalServesTheShippedFiles(){
		assertEquals("webbase", AbsGlobal.getServiceInfo().getServiceName());
		assertEquals("验证码示例", AbsGlobal.getLocalization().getLangProperties("zh_CN", "title"));
		assertEquals("Verify code sample", AbsGlobal.getLocalization().getLangProperties("en", "title"));
	}

	@Test
	public void tagPrintsByExplicitThenUserThenDefaultLocale() throws Exception{
		MockHttpServletRequest request = new MockHttpServletRequest();
		AbsGlobal.getLocalization().setUserLocale(request, "en");
		// An explicit locale wins over the one stored for the user.
		assertEquals("验证码示例", print(request, "zh_CN"));
		// With no explicit locale, the tag uses the user locale set above.
		assertEquals("Verify code sample", print(request, null));
		// A fresh request has no user locale, so the tag falls back to the default one.
		assertEquals("验证码示例", print(new MockHttpServletRequest(), null));
	}

	/**
	 * Runs the tag against mock page objects and returns what it wrote to the response.
	 */
	private static String print(MockHttpServletRequest request, String locale) throws Exception{
		MockPageContext page = new MockPageContext(null, request);
		MockHttpServletResponse response = (MockHttpServletResponse) page.getResponse();
		// UTF-8 is needed so the Chinese text reads back correctly from the mock response.
		response.setCharacterEncoding("UTF-8");
		TagLanguage tag = new TagLanguage();
		tag.setPageContext(page);
		tag.setKey("title");
		tag.setLocale(locale);
		tag.doStartTag();
		return response.getContentAsString();
	}
}
