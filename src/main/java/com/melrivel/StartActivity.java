/*
 * Launch screen that decides where the user goes at start-up. The first launch clears a saved flag
 * and opens the guide screen. Later launches check that some network is connected, wait two
 * seconds, then fetch the server's version JSON and compare its verCode with the local version
 * held in MyApplication. Both buttons of the update prompt, like the no-update path, end in
 * gotoActivity. With no network, an alert only lets the user close the screen.
 */
package com.melrivel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.telephony.TelephonyManager;

import com.Service.UpdateService;
import com.Util.NetworkTool;
import com.baidu.mobstat.StatService;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 *  启动页，延时2秒后进入主界面
 * 
 */
public class StartActivity extends Activity {

	private MyApplication myApplication;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startactivity);
		preferences = getSharedPreferences("phone", Activity.MODE_PRIVATE);

		// 判断程序是否第一次运行，如果是第一次运行则跳转到引导界面，否则检查网络后进入主界面；
		if (preferences.getBoolean("firststart", true)) {
			editor = preferences.edit();
			// 将首次启动标志位设置为false，下次启动时不再显示引导界面
			editor.putBoolean("firststart", false);
			// commit writes synchronously, so the flag is saved before this screen finishes and
			// the next launch takes the else branch.
			editor.commit();
			Intent intent = new Intent(StartActivity.this, OpenStartActivity.class);
			startActivity(intent);
			finish();
		} else {
			boolean isAvailable = isConnectingToInternet();
			if (isAvailable) {
				// The Handler is bound to the main thread's looper, so checkVersion runs on the UI
				// thread two seconds later.
				new Handler().postDelayed(new InitHandler(), 2000);
			} else {
				alert();
			}
		}
	}

	public void checkVersion() {
		String verjson;
		// Thread checks only log, so the network read below on the UI thread is not stopped; the
		// VM policy kills the process if a leaked SQLite object is found.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());
		myApplication = (MyApplication) getApplication();

		// 联网读取服务器上最新版本
		verjson = NetworkTool.getContent(MyApplication.verjsonUrl);

		try {
			System.out.println(verjson);
			// If parsing fails, the MyApplication fields not yet set keep their earlier values;
			// apkurl is stored before verCode is read.
			JSONObject jsonObj = new JSONObject(verjson);
			MyApplication.downAppUrl = jsonObj.getString("apkurl");
			MyApplication.serverVersion = jsonObj.getInt("verCode");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// For example, local 3 and server 4 shows the prompt; equal or higher local versions go
		// straight on.
		if (MyApplication.localVersion < MyApplication.serverVersion) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			// 如果有新版本，提示用户是否更新
			alert.setTitle("软件升级").setMessage("发现新版本,建议立即更新使用.").setPositiveButton("更新", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 启动后台service更新软件
					Intent updateIntent = new Intent(StartActivity.this, UpdateService.class);
					updateIntent.putExtra("app_name", getResources().getString(R.string.app_name));
					startService(updateIntent);
					// The screen does not wait for the service; it moves on to the main screen
					// right away.
					gotoActivity();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					gotoActivity();
				}
			});
			alert.create().show();
		} else {
			gotoActivity();
		}
	}

	class InitHandler implements Runnable {
		@Override
		public void run() {
			checkVersion();
		}
	}

	public void gotoActivity() {
		Intent intent = new Intent(StartActivity.this, MainActivity.class);
		startActivity(intent);
		// finish removes the launch screen from the back stack, so Back from the main screen does
		// not return here.
		finish();
	}

	/**
	 * 获取当前网络连接状态
	 * 
	 * @return true表示网络可用
	 */
	public boolean isConnecting() {
		// Returns true only for a connected Wi-Fi network or a non-roaming UMTS mobile network; no
		// active network, disabled background data, roaming or any other type gives false.
		boolean result = false;
		ConnectivityManager mConnectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager mTelephony = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		NetworkInfo info = mConnectivity.getActiveNetworkInfo();
		if (info == null || !mConnectivity.getBackgroundDataSetting()) {
			result = false;
		} else {
			int netType = info.getType();
			int netSubtype = info.getSubtype();
			if (netType == ConnectivityManager.TYPE_WIFI) {
				result = info.isConnected();
			} else if (netType == ConnectivityManager.TYPE_MOBILE && netSubtype == TelephonyManager.NETWORK_TYPE_UMTS
					&& !mTelephony.isNetworkRoaming()) {
				result = info.isConnected();
			} else if (netType == ConnectivityManager.TYPE_MOBILE && netSubtype == TelephonyManager.NETWORK_TYPE_UMTS
					&& mTelephony.isNetworkRoaming()) {
				result = false;
			} else {
				result = false;
			}
		}
		return result;
	}

	/**
	 * 获取当前网络连接状态
	 * 
	 * @return true表示网络可用
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				// Any one network in the CONNECTED state is enough; a null service or a null or
				// empty list gives false.
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public void alert() {
		new AlertDialog.Builder(this).setTitle(" 提示").setMessage("需要网络连接，请检查您的网络连接").setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The only button closes the launch screen, so nothing further is started without
				// a network.
				finish();
			}
		}).show();

	}

	// 百度移动统计页面停留时长接口方法
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	// 百度移动统计页面停留时长接口方法
	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

}
