/*
 * Draws a random arithmetic challenge onto a caller-supplied image and returns its answer for
 * later comparison with user input. runPaintArithmetic picks the operands and the operator.
 * paintArithmetic clears the image to white and lays out operand, sign, operand, "=" and result
 * from left to right. paintArithmeticElement draws each piece in a color, font, style and size
 * picked at random from the inherited tables. The Graphics is disposed once the expression is
 * drawn, so callers cannot draw with it afterwards.
 */
package com.tools;

import com.teltavel.AbsModImageGen;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;
import java.util.Random;

/**
 * 验证码图片生成实用工具类【简单计算】。
 */
public class SumVerifyImageGenTools extends AbsModImageGen{
	/**
	 * 计算表达式运算字符
	 */
	protected static final String MathChars = "+-×÷";
	
	private static Random rand = new SecureRandom();
	/**
	 * 计算表达式操作
	 * @param g
	 * @param image
	 * @return 计算结果
	 */
	public static int runPaintArithmetic(Graphics g, BufferedImage image){
		int result = 0;

		String[] mathChars = {"+", "-", "×", "÷"};

		// The loop runs repeat+1 times, because i starts at -1 and is tested before it is
		// incremented, so 1 to 10 values are drawn and discarded.
		int repeat = rand.nextInt(10);
		int i = -1;
		while(i++ < repeat){
			rand.nextInt();
		}
		int a = rand.nextInt(100);
		int b = rand.nextInt(100);
		int index = rand.nextInt(mathChars.length);
		switch (index){
			case 0:
				result = a + b;
				paintArithmetic(g, image, a + "", mathChars[index], b + "", result + "");
				break;
			case 1:
				// The larger operand goes first so the difference is never negative, e.g. a=12,
				// b=40 is drawn as 40-12=28.
				if(a > b){
					result = a - b;
					paintArithmetic(g, image, a + "", mathChars[index], b + "", result + "");
				}else{
					result = b - a;
					paintArithmetic(g, image, b + "", mathChars[index], a + "", result + "");
				}
				break;
			case 2:
				result = a * b;
				paintArithmetic(g, image, a + "", mathChars[index], b + "", result + "");
				break;
			case 3:
				// A zero divisor becomes 1, and the quotient is truncated by integer division,
				// e.g. 7÷2 gives 3.
				if (b == 0)b = 1;
				result = a / b;
				paintArithmetic(g, image, a + "", mathChars[index], b + "", result + "");
				break;

		}
		return result;
	}
	
	private static void paintArithmetic(Graphics g, BufferedImage image, String a, String mathChar, String b, String result){
		g.setClip(0, 0, image.getWidth(), image.getHeight());
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		int xOffset = 1;
		xOffset = paintArithmeticElement(g,image, xOffset, "", a);
		xOffset = paintArithmeticElement(g, image, xOffset, a, mathChar);
		xOffset = paintArithmeticElement(g, image, xOffset, mathChar, b);
		xOffset = paintArithmeticElement(g, image, xOffset, b, "=");
		paintArithmeticElement(g, image, xOffset, "=", result);
		g.dispose();
	}

	private static int paintArithmeticElement(Graphics g,BufferedImage image, int xOffset , String preChar, String ch){
		FontRenderContext ctx = ((Graphics2D)g).getFontRenderContext();
		Color color = FONT_COLOR[rand.nextInt(FONT_COLOR.length)];
		Font f = new Font(FONTS[rand.nextInt(FONTS.length)], FONT_STYLE[rand.nextInt(FONT_STYLE.length)], FONT_SIZE[rand.nextInt(FONT_SIZE.length)]);
		g.setColor(color);
		g.setFont(f);

		double beforeWidth = f.getStringBounds(preChar, ctx).getWidth();

		// The x position is 5 pixels past the previous position plus the previous piece's width,
		// measured in this piece's font, e.g. xOffset 1 with a preChar width of 20 gives 26.
		int elementXOffset = xOffset + 5 + (int)beforeWidth;
		// The baseline sits half the font size below the image's vertical middle, then 2 pixels
		// higher when drawn.
		int elementYOffset = (image.getHeight() >> 1) + f.getSize() / 2;
		g.drawString(ch, elementXOffset, elementYOffset - 2);
		return elementXOffset;
	}

}
