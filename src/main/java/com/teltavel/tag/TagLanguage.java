/*
 * JSP custom tag that prints the localized text for its key attribute and never evaluates its
 * body. The locale is chosen in order: the explicit locale attribute, then the user locale found
 * for the request, then the lookup that takes no locale.
 */
package com.teltavel.tag;

import com.evronia.AbsGlobal;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * JSP页面多语言标签。
 */
public class TagLanguage extends TagSupport{
	private static final long serialVersionUID = -7044335954430396715L;

	@Override
	public int doStartTag() {
		try{
			HttpServletRequest request=(HttpServletRequest)pageContext.getRequest();
			JspWriter out=pageContext.getOut();
			String outVal="";
			if(locale!=null){
				outVal=AbsGlobal.getLocalization().getLangProperties(this.locale, this.key);
			}else{
				String usrLocale=AbsGlobal.getLocalization().getUserLocale(request);
				if(usrLocale!=null){
					outVal=AbsGlobal.getLocalization().getLangProperties(usrLocale, this.key);
				}else{
					outVal=AbsGlobal.getLocalization().getLangProperties(this.key);
				}
			}
			out.print(outVal);
		}catch(IOException e){
			// A failure while printing is only logged, so the page keeps rendering without this
			// text.
			AbsGlobal.getServiceLogger().error("自定义标签读取错误："+e.getMessage());
		}
		return TagSupport.SKIP_BODY;
	}
	
	/**
	 * 语言资源文件属性键名
	 */
	private String key="";
	/**
	 * 本地化
	 */
	private String locale=null;
	
	
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getLocale() {
		return locale;
	}
	public void setLocale(String locale) {
		this.locale = locale;
	}
}
