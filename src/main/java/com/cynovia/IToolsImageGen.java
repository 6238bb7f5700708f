/*
 * Constants for drawing verification images: a pi value for arcs and lines, plus font names,
 * sizes, styles and colours to pick from so each image looks different.
 */
package com.cynovia;

import java.awt.Color;
import java.awt.Font;

public interface IToolsImageGen {
	public final double PI = 3.1415926535898F;//画圆圈,直线干扰用圆周率
		
	//为了生成的图片不单调，事先定义一些图片的字体及颜色及样式
	public final String FONTS[]= {"Arial","Georgia","Comic Sans MS","Verdana","Times New Roman","Lucida Console","Courier New"};
		
	/**
	 * Sizes are in points, from 12 to 16.
	 */
	public final int FONT_SIZE[]= {12,13,14,15,16};
	
	/**
	 * The third style combines bold and italic by OR-ing the two flags.
	 */
	public final int FONT_STYLE[] = {Font.BOLD,Font.ITALIC,Font.BOLD | Font.ITALIC};
		
	//验证图片上文字的颜色，加入到数组，是为了有变化，如果全是一种颜色，会比较单调
	public final Color FONT_COLOR[]= {new Color(41,90,166),new Color(83,189,189),
			new Color(255,172,108),new Color(247,132,165),new Color(206,181,89),
			new Color(48,181,214),new Color(190,33,26),
			new Color(248,148,99),new Color(41,181,206),new Color(114,123,180),
			new Color(0,157,140),new Color(0,148,174),new Color(0,173,207),
			new Color(66,207,115),new Color(231,140,59),new Color(240,49,41),
			new Color(255,107,1),new Color(221,105,114),new Color(120,32,90),
			new Color(41,132,115),new Color(162,118,143),new Color(228,59,140),
			new Color(222,255,26),new Color(59,165,91),new Color(239,16,99)};
}
