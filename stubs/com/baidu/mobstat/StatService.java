package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/** 
 *  替身：百度移动统计 SDK 无法从软件源获得，此类只记录页面停留时长到日志
 * 
 */
public class StatService {

	private static long resumeTime;

	/**
	 * 页面开始显示
	 */
	public static void onResume(Context context) {
		// The context argument is ignored in this stub, whereas the real statistics SDK uses it to
		// identify the page.
		resumeTime = System.currentTimeMillis();
	}

	/**
	 * 页面离开，记录停留时长
	 */
	public static void onPause(Context context) {
		Log.i("StatService", context.getClass().getSimpleName() + " 停留 " + (System.currentTimeMillis() - resumeTime) + " ms");
	}

}
