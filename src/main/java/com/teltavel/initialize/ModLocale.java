/*
 * Loads one label file per locale into a static map and looks labels up in it. setLanguageMap
 * reads each file as UTF-8 properties under the service path taken from the modService dependency
 * and logs through modLogger, so setMustBeMods must supply both first. When the locale or label is
 * missing, a lookup returns the label in brackets. The user's chosen locale is kept in the HTTP
 * session under usr-locale.
 */
package com.teltavel.initialize;

import com.teltavel.AbsModInitialize;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

public class ModLocale extends AbsModInitialize{
	/**
	 * Static, so every ModLocale instance shares the loaded languages.
	 */
	private static LinkedHashMap<String, Properties> langMap = new LinkedHashMap<String, Properties>();
	private static String defaultLocale = null;

	public String getDefaultLocale() {
		return defaultLocale;
	}

	public void setDefaultLocale(String defaultLocale) {
		ModLocale.defaultLocale = defaultLocale;
	}
	
	public void setUserLocale(HttpServletRequest request, String locale){
		request.getSession().setAttribute("usr-locale", locale);
	}
	
	public String getUserLocale(HttpServletRequest request){
		return (String) request.getSession().getAttribute("usr-locale");
	}
	
	public void setLanguageMap(LinkedHashMap<String, String> languageMap) {
		ModService mod = (ModService) mustBeModsMap.get("modService");
		ModLogger log = (ModLogger) mustBeModsMap.get("modLogger");
		
		Iterator<String> keys = languageMap.keySet().iterator();
		// Cleared on the first key, so it stays true only when the map is empty.
		boolean boolNoLang = true;
		while (keys.hasNext()) {
			if(boolNoLang) boolNoLang = false;
			
			String key = keys.next();
			String val = languageMap.get(key);
			
			InputStreamReader read = null;
			try {
				// The file name is appended directly to the service path, e.g. "/srv/app/" +
				// "lang/en.properties".
				read = new InputStreamReader(new FileInputStream(new File(new StringBuilder(String.valueOf(mod.getServicePath())).append(val).toString())), "utf-8");
				Properties tmpLang = new Properties();
				tmpLang.load(read);
				// An empty file throws NoSuchElementException here; it is logged below and the
				// other files still load.
				log.debug(new StringBuilder("读取的首页语言标签[")
						.append(tmpLang.keys().nextElement())
						.append("]").toString());
				// Stored only after the file has loaded and its first key has been logged, so a
				// failed or empty file leaves no entry.
				langMap.put(key, tmpLang);
				log.info(new StringBuilder("成功加载语言文件[").append(key).append("][").append(val).append("]。").toString());
			}catch (NoSuchElementException e) {
				log.error(new StringBuilder("语言文件[").append(val).append("]为空。").toString());
			}catch (UnsupportedEncodingException e) {
				log.error(new StringBuilder("语言文件[").append(val).append("]未保存为utf-8格式。").toString());
			}catch (FileNotFoundException e) {
				log.error(new StringBuilder("语言目录下不存在该语言文件[").append(val).append("]。").toString());
			}catch (IOException e) {
				log.error(new StringBuilder("语言文件[").append(val).append("]内容读取时发生错误。").toString());
			}finally{
				 // Closing the reader also closes the file stream; an error while closing is
				 // ignored.
				 if (read != null) {
					 try {
						 read.close();
					 } catch (IOException e) {}
				}
			}
		}
		
		if(boolNoLang) log.info("未加载任何语言文件。");
	}
	
	public String getLangProperties(String local, String label) {
		ModLogger log = (ModLogger) mustBeModsMap.get("modLogger");
		
		// Example: with "en" loaded but no "title" label, a fatal message is logged and "[title]"
		// is returned.
		if(langMap.containsKey(local)){
			Properties lang = langMap.get(local);
			if(lang.containsKey(label)){
				return (String) lang.get(label);
			}
			log.fatal(new StringBuilder("未注册的语言标签[label=").append(label).append("]").toString());
		}
		else{
			log.fatal(new StringBuilder("未注册的语言类型[local=").append(local).append("]").toString());
		}
		return new StringBuilder("[").append(label).append("]").toString();
	}
	
	public String getLangProperties(String label) {
		// Looks the label up under the static default locale set by setDefaultLocale.
		return getLangProperties(defaultLocale, label);
	}
	
	public static LinkedHashMap<String, Properties> getLangMap(){ return langMap; }
	/**
	 * Replaces the shared map outright, dropping any languages loaded earlier.
	 */
	public static void setLangMap(LinkedHashMap<String, Properties> langMap){ 
		ModLocale.langMap = langMap;
	}
}
