/*
 * Tests creation and checking of session-stored verify codes, plus the sine twist applied to
 * images. The service logs through Global, so a logger module writing to a temporary folder is
 * installed before any test. Each test has its own request and session, so codes do not leak
 * between tests.
 */
package com.teltavel.ajservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teltavel.AbsModImageGen;
import com.teltavel.Global;
import com.teltavel.initialize.ModLogger;
import com.teltavel.initialize.TestMods;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;

public class AjVerifyCodeServiceTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	private AjVerifyCodeService service = new AjVerifyCodeService();
	private MockHttpServletRequest request = new MockHttpServletRequest();

	@BeforeClass
	public static void join(){
		// Wires a logger whose service path is the temporary folder, at debug level.
		new Global().setServiceLogger((ModLogger) TestMods.mods(dir.getRoot().getPath() + File.separator, "debug").get("modLogger"));
	}

	@Test
	public void sumCodeIsStoredAndRightAnswerPassesOnce(){
		// Type 1 stores a numeric answer in the session under user_verify_code.
		BufferedImage image = service.createVerifyCode(1, 120, 40, request);
		String code = (String) request.getSession().getAttribute("user_verify_code");
		// Parsing fails the test if the stored answer is not an integer.
		Integer.parseInt(code);
		boolean drawn = false;
		// At least one row must hold a non-white pixel, so something was drawn.
		for(int y = 0; y < image.getHeight(); y++) drawn |= firstInk(image, y) >= 0;
		assertTrue(drawn);

		// A null answer fails without using the code up, so the right answer still passes next.
		assertFalse(service.verifyCode(null, request));
		assertTrue(service.verifyCode(code, request));
		// The code is used up after a correct check, so a second try fails.
		assertFalse(service.verifyCode(code, request));
	}

	@Test
	public void wrongAnswerUsesTheCodeUp(){
		service.createVerifyCode(1, 120, 40, request);
		String code = (String) request.getSession().getAttribute("user_verify_code");
		// A wrong answer also uses up the code.
		assertFalse(service.verifyCode(code + "1", request));
		assertFalse(service.verifyCode(code, request));
	}

	@Test
	public void numTypeClearsTheCode(){
		service.createVerifyCode(1, 120, 40, request);
		// Creating a type 0 code afterwards removes the type 1 answer from the session.
		service.createVerifyCode(0, 120, 40, request);
		assertNull(request.getSession().getAttribute("user_verify_code"));
	}

	@Test
	public void twistImageShiftsRowsAlongASine(){
		BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 100, 40);
		g.setColor(Color.BLACK);
		g.drawLine(50, 0, 50, 39);
		g.dispose();
		// The graphics object is already disposed, which TwistImage must cope with.
		AbsModImageGen.TwistImage(g, image, true, 8, 0);

		// Row 0 has sine 0, so the line stays at x=50.
		assertEquals(50, firstInk(image, 0));
		// Row 10 has a shift of about +8, so the line moves to about x=58.
		assertTrue(firstInk(image, 10) > 50);
		// Row 30 has a shift of about -8, so the line moves to about x=42.
		assertTrue(firstInk(image, 30) < 50);
	}

	private static int firstInk(BufferedImage image, int row){
		for(int x = 0; x < image.getWidth(); x++){
			// Alpha is masked off, so any pixel that is not pure white counts as ink; returns -1
			// for an all-white row.
			if((image.getRGB(x, row) & 0xFFFFFF) != 0xFFFFFF) return x;
		}
		return -1;
	}
}
