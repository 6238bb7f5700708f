package com.teltavel;

import com.evronia.AbsGlobal;

//由Spring容器创建，注入共享模块
public class Global extends AbsGlobal{
}
