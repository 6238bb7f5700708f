/*
 * Wraps a log4j logger named after the service and sets it up on first use. getLogger points the
 * root logger's S-LOG and S-ERR rolling file appenders at files in the service's logs directory,
 * so both appenders must already be configured and modService must be among the required modules.
 * The level and the database flag are static and shared by all instances.
 */
package com.teltavel.initialize;

import com.teltavel.AbsModInitialize;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.RollingFileAppender;

//log4j日志模块
public class ModLogger extends AbsModInitialize{
	
	public static final String LOG_LEVEL_FATAL = "fatal";
	public static final String LOG_LEVEL_ERROR = "error";
	public static final String LOG_LEVEL_INFO = "info";
	public static final String LOG_LEVEL_DEBUG = "debug";
	
	private static Logger _logger = null;
	private static Level _logLevel = Level.INFO;
	private static boolean _log2DB = false;

	public Logger getLogger(){
		// Setup runs only once, and the S-LOG threshold is set only here, so a later level change
		// does not reach it.
		if(_logger == null){
			ModService mod = (ModService) mustBeModsMap.get("modService");
			
			RollingFileAppender logAppender = (RollingFileAppender) Logger.getRootLogger().getAppender("S-LOG");
			// For example, service path "/srv/" and name "api" give "/srv/logs/api.log", and S-ERR
			// below writes to "/srv/logs/api.access".
			logAppender.setFile(new StringBuilder(String.valueOf(mod.getServicePath())).append("logs/").append(mod.getServiceName()).append(".log").toString());
			logAppender.setThreshold(_logLevel);
			// activateOptions makes log4j reopen the appender on the new file.
			logAppender.activateOptions();
			
			RollingFileAppender errAppender = (RollingFileAppender) Logger.getRootLogger().getAppender("S-ERR");
			errAppender.setFile(new StringBuilder(String.valueOf(mod.getServicePath())).append("logs/").append(mod.getServiceName()).append(".access").toString());
			errAppender.activateOptions();
			
			_logger = Logger.getLogger(mod.getServiceName());
			// These calls re-enter getLogger, which now returns the ready _logger.
			this.debug(new StringBuilder("日志管理器初始化，应用服务器名称[").append(mod.getServiceName()).append("]").toString());
			this.info("日志管理器初始化成功。");
		}
		return _logger;
	}
	
	public void fatal(String msg){//致命性错误，比如连接服务器连接不上，或者一闪而过的时候
		getLogger().fatal(msg);
	}
	
	public void error(String msg){//报错(需要记录日志的)
		getLogger().error(msg);
	}
	
	public void info(String msg){//运行时的流程记录，或者说后台操作记录
		getLogger().info(msg);
	}
	
	public void debug(String msg){//调试时的流程日志记录
		getLogger().debug(msg);
	}
	
	public void log2Db(String msg){
	}
	
	public void setLoggerLevel(String logLevel){
		// Matching ignores case; any other value, including "info", falls back to INFO, and a null
		// logLevel throws.
		if(logLevel.equalsIgnoreCase(LOG_LEVEL_DEBUG)){
			_logLevel = Level.DEBUG;
		}else if(logLevel.equalsIgnoreCase(LOG_LEVEL_ERROR)){
			_logLevel = Level.ERROR;
		}else if(logLevel.equalsIgnoreCase(LOG_LEVEL_FATAL)){
			_logLevel = Level.FATAL;
		}else _logLevel = Level.INFO;
		// The level is settled first, so this call, which also makes sure _logger is initialised
		// before setLevel below, gives the S-LOG threshold the new level.
		this.debug(new StringBuilder("目标日志级别：[").append(logLevel).append("]。").toString());
		this.debug(new StringBuilder("系统日志级别：[").append(_logLevel).append("]。").toString());
		_logger.setLevel(_logLevel);
		this.info(new StringBuilder("日志级别已设置为[").append(logLevel).append("]。").toString());
	}
	
	public void setEnableLog2DB(String isEnable){
		try{
			// parseBoolean does not throw: it returns true only for "true" in any case, and false
			// for null or anything else.
			_log2DB = Boolean.parseBoolean(isEnable);
		}catch(Exception e){
			_log2DB = false;
		}
		this.info(new StringBuilder("[").append(_log2DB?"开启":"关闭").append("]日志记录到数据库。").toString());
	}
}
