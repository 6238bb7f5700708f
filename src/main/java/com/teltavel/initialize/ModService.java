/*
 * Holds the service name and root path that other modules read, for example to build log file
 * paths.
 */
package com.teltavel.initialize;

import com.teltavel.AbsModInitialize;

//应用服务信息模块
public class ModService extends AbsModInitialize{
	/**
	 * Both fields stay null until set.
	 */
	private String serviceName = null;
	/**
	 * 应用服务根目录，以路径分隔符结尾。
	 */
	private String servicePath = null;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServicePath() {
		return servicePath;
	}

	public void setServicePath(String servicePath) {
		this.servicePath = servicePath;
	}
}
