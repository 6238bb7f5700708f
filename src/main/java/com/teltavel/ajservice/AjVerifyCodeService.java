/*
 * Draws a verification image and checks user input against it, sharing the expected value through
 * the HTTP session attribute user_verify_code. createVerifyCode must run first in the session;
 * verifyCode then compares the input and removes the attribute. Both methods log through
 * AbsGlobal's logger, so that logger has to be set beforehand.
 */
package com.teltavel.ajservice;

import com.evronia.AbsGlobal;
import com.tools.SumVerifyImageGenTools;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.servlet.http.HttpServletRequest;

public class AjVerifyCodeService{
	private static final long serialVersionUID = 2424918696330594649L;
	private static final int VTYPE_NUM = 0;
	private static final int VTYPE_SUM = 1;
	
	public BufferedImage createVerifyCode(int verifyType, int width, int height, HttpServletRequest request){
		String verifyValue = null;

		AbsGlobal.getServiceLogger().debug(new StringBuilder("传入参数：").append("verifyType=").append(verifyType)
				.append(", width=").append(width).append(", height=").append(height).toString());
		
		// The image stays blank unless a case below draws on it.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_BGR);//创建图片
		Graphics g = image.getGraphics();//获取画笔
		
		switch(verifyType){
		// Type 0 draws nothing and leaves verifyValue null, which is what the session then
		// receives.
		case VTYPE_NUM:{
			break;
		}
		case VTYPE_SUM:{
			// The value returned by the drawing routine, turned into a string, becomes the
			// expected answer.
			verifyValue = SumVerifyImageGenTools.runPaintArithmetic(g, image) + "";
			//自扭曲，图片处理的算法
			SumVerifyImageGenTools.TwistImage(g, image, true, 8, 0);
			break;
		}
		default:
			break;
		}
		
		request.getSession().setAttribute("user_verify_code", verifyValue);
		AbsGlobal.getServiceLogger().debug(new StringBuilder("系统生成的验证码：").append(verifyValue).toString());
		return image;//返回验证码图片
	}
	
	public boolean verifyCode(String inputValue, HttpServletRequest request){
		boolean result = false;
		try{
			AbsGlobal.getServiceLogger().debug(new StringBuilder("传入参数：").append("inputValue=").append(inputValue).toString());
			String verifyValue = (String)request.getSession().getAttribute("user_verify_code");
			AbsGlobal.getServiceLogger().debug(new StringBuilder("系统生成的验证码：").append(verifyValue).toString());
			// The comparison is exact and case-sensitive; a null inputValue throws, the exception
			// is caught below, and the method returns false.
			if(inputValue.equals(verifyValue)){
				AbsGlobal.getServiceLogger().debug("验证码正确，删除生成的验证码。");
				result = true;
			}
			// Right or wrong, each code is checked once, so it can't be guessed again and again.
			request.getSession().removeAttribute("user_verify_code");
		}catch(Exception e){
			AbsGlobal.getServiceLogger().error(new StringBuilder("验证码对比错误：").append(e.toString()).toString());
		}
		AbsGlobal.getServiceLogger().debug(new StringBuilder("验证码对比结果：").append(result).toString());
		return result;
	}
}
