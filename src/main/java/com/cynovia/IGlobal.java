/*
 * Setters that hand in the service, logger and locale modules so they can be looked up globally
 * later.
 */
package com.cynovia;

import com.teltavel.initialize.ModLocale;
import com.teltavel.initialize.ModLogger;
import com.teltavel.initialize.ModService;

public interface IGlobal {
	void setServiceInfo(ModService msService);
	
	void setServiceLogger(ModLogger modLogger);
	
	void setLocalization(ModLocale modLocale);
}
