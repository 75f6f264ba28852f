package com.melrivel;

/** 
 *  全局变量
 * 
 */
public class Global {

	// 本地版本号
	public static int localVersion = 0;
	// 服务器最新版本
	public static int serverVersion = 0;
	// 下载目录
	public static String downloadDir = "app/download/";

}
