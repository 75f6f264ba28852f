package com.melrivel;

import android.app.Application;

/** 
 *  全局变量
 * 
 */
public class MyApplication extends Application {

	// 本地版本号
	public static int localVersion = 0;
	// 服务器最新版本
	public static int serverVersion = 0;
	// 下载目录
	public static String downloadDir = "app/download/";
	// 版本文件地址（指向本机的升级服务器替身）
	public static String verjsonUrl = "http://localhost:8080/ver.json";
	// 新版本下载地址
	public static String downAppUrl;

}
