/*
 * Shifts each row or column of an image in place along a sine wave, as used to distort drawn
 * pictures such as verify codes.
 */
package com.teltavel;

import com.cynovia.IToolsImageGen;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

public abstract class AbsModImageGen implements IToolsImageGen {
	/**
	 * 正弦扭曲图片：bXDir为真时每行像素横向平移，否则每列像素纵向平移，
	 * 平移量为 dMultValue * sin(2 * PI * 位置 / 边长 + dPhase)，空出的像素填白色背景。
	 * 传入的画笔已被释放，所以直接处理图片像素。
	 */
	public static void TwistImage(Graphics g, BufferedImage image, boolean bXDir, double dMultValue, double dPhase){
		int width = image.getWidth();
		int height = image.getHeight();
		// Lines are the rows when shifting horizontally, otherwise the columns; length is how many
		// pixels each line holds.
		int lines = bXDir ? height : width;
		int length = bXDir ? width : height;
		int white = Color.WHITE.getRGB();
		// Each line is copied out before it is written back, so pixels are not overwritten before
		// they are read.
		int[] src = new int[length];
		for(int i = 0; i < lines; i++){
			// For a 100x40 image with bXDir true, lines is 40, so row 10 gets (int)(8 * sin(PI/2))
			// = 8; the cast truncates toward zero.
			int shift = (int)(dMultValue * Math.sin(2 * PI * i / lines + dPhase));
			for(int j = 0; j < length; j++){
				src[j] = bXDir ? image.getRGB(j, i) : image.getRGB(i, j);
			}
			for(int j = 0; j < length; j++){
				int from = j - shift;
				// A pixel takes the value from shift places back, so a positive shift moves
				// content right or down, and pixels left uncovered become white.
				int rgb = (from >= 0 && from < length) ? src[from] : white;
				if(bXDir) image.setRGB(j, i, rgb);
				else image.setRGB(i, j, rgb);
			}
		}
	}
}
