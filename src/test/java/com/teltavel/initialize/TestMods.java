/*
 * Wires service and logger modules by hand in the order the container would, and starts the real
 * web application context for tests.
 */
package com.teltavel.initialize;

import com.teltavel.AbsModInitialize;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

//测试用：按容器的方式连接服务模块与日志模块
public class TestMods {
	public static LinkedHashMap<String, AbsModInitialize> mods(String servicePath, String loggerLevel){
		ModService service = new ModService();
		service.setServiceName("svc");
		service.setServicePath(servicePath);
		LinkedHashMap<String, AbsModInitialize> mods = new LinkedHashMap<String, AbsModInitialize>();
		mods.put("modService", service);
		ModLogger logger = new ModLogger();
		// The logger gets a copy that holds only the service module, since it is built before the
		// logger is added.
		logger.setMustBeMods(new LinkedHashMap<String, AbsModInitialize>(mods));
		logger.setLoggerLevel(loggerLevel);
		mods.put("modLogger", logger);
		return mods;
	}

	//以web应用根目录启动真实的applicationContext.xml
	public static ApplicationContext webApp(){
		// The context file reads webapp.root, so it must point at the web app folder before the
		// context loads.
		System.setProperty("webapp.root", new File("src/main/webapp").getAbsolutePath());
		return new FileSystemXmlApplicationContext("file:src/main/webapp/WEB-INF/applicationContext.xml");
	}

	public static String read(String path) throws Exception{
		return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
	}
}
