/*
 * Keeps the service, logger and locale modules in static fields: instance setters store them and
 * static getters read them from anywhere. Each getter returns null until its setter has run, so
 * callers such as AjVerifyCodeService depend on that order.
 */
package com.evronia;

import com.cynovia.IGlobal;
import com.teltavel.initialize.ModLocale;
import com.teltavel.initialize.ModLogger;
import com.teltavel.initialize.ModService;

public abstract class AbsGlobal implements IGlobal
{
	protected static ModService _modService = null;
	public void setServiceInfo(ModService msService) { 
		_modService = msService; 
	}
	public static ModService getServiceInfo() { 
		return _modService; 
	}
	
	protected static ModLogger _modLogger = null;
	public void setServiceLogger(ModLogger modLogger) {
		_modLogger = modLogger;
	}
	public static ModLogger getServiceLogger() { return _modLogger; }
	
	protected static ModLocale _modLocale = null;
	public static ModLocale getLocalization(){ return _modLocale; }
	public void setLocalization(ModLocale modLocale) { _modLocale = modLocale; }
}
