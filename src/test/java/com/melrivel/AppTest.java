/*
 * Robolectric tests drive the start-up flow, the guide, version checking and the update download
 * against a real HTTP server. The server is started on the loopback address for each test, on a
 * free port. setUp resets the static MyApplication fields that tests change, serves a ver.json
 * that announces verCode 1 with an apkurl on the same server, and serves fixed APK bytes. Helpers
 * wrap the common steps: laterRun marks the app as already started and advances the main looper
 * two seconds, started reads the next launched activity, and download runs UpdateService until it
 * stops itself and then inflates its notification view.
 */
package com.melrivel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Service.UpdateService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** 
 *  启动页、引导页、主界面、版本检查与后台下载
 * 
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * The body served for /new.apk; the download test compares the saved file with it byte for
	 * byte.
	 */
	private static final byte[] APK = "apk bytes".getBytes();
	private Context app = RuntimeEnvironment.getApplication();
	private HttpServer server;
	private String url;

	@Before
	public void setUp() throws Exception {
		// These statics outlive a single test, so they are reset before each one; verjsonUrl is
		// set only by the tests that need the server.
		MyApplication.serverVersion = 0;
		MyApplication.downAppUrl = null;
		// Port 0 lets the operating system pick a free port, which is read back on the next line.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		url = "http://localhost:" + server.getAddress().getPort();
		// The update test expects verCode 1 to be higher than the local version so the prompt
		// appears; apkurl points back at this same server.
		serve("/ver.json", ("{\"verCode\": 1, \"apkurl\": \"" + url + "/new.apk\"}").getBytes());
		serve("/new.apk", APK);
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void serve(String path, final byte[] body) {
		server.createContext(path, exchange -> {
			// The exact body size is sent as the content length, so the download service sees a
			// positive total and reports percentages.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
	}

	/** 非首次启动，延时2秒后 */
	private StartActivity laterRun() {
		// commit writes synchronously, so the flag is already stored when the activity is built on
		// the next line.
		app.getSharedPreferences("phone", Activity.MODE_PRIVATE).edit().putBoolean("firststart", false).commit();
		StartActivity activity = Robolectric.setupActivity(StartActivity.class);
		// Runs all main-looper tasks due within two seconds, so any delayed start-up step has
		// happened before the test checks anything.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return activity;
	}

	private ShadowConnectivityManager connectivity() {
		return shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	private String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Returns null when nothing was started; each call consumes one recorded start, so a
		// second call sees the next one.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling the looper runs any work the button posted before the assertions read the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 从清单的启动入口打开：首次运行显示启动图，进入引导界面，下次不再进入 */
	@Test
	public void launcherFirstRunOpensGuide() throws Exception {
		// Resolves the launcher activity from the manifest instead of naming it, so the test
		// follows whatever the manifest declares.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
		View root = shadowOf(activity).getContentView();
		assertEquals(R.drawable.startimg, shadowOf(root.getBackground()).getCreatedFromResId());
		// The default of true is returned only when the key is missing, so false here proves the
		// launch stored false.
		assertFalse(app.getSharedPreferences("phone", Activity.MODE_PRIVATE).getBoolean("firststart", true));
		assertEquals(OpenStartActivity.class.getName(), started(activity));
		assertTrue(activity.isFinishing());
		// A second launch on the same preferences starts nothing during setup, because firststart
		// is now false.
		assertNull(started(Robolectric.setupActivity(StartActivity.class)));
	}

	/** 引导界面的按钮进入主界面 */
	@Test
	public void guideButtonOpensMain() {
		OpenStartActivity guide = Robolectric.setupActivity(OpenStartActivity.class);
		guide.findViewById(R.id.button).performClick();
		assertEquals(MainActivity.class.getName(), started(guide));
		assertTrue(guide.isFinishing());
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals("欢迎使用！", ((TextView) shadowOf(main).getContentView()).getText().toString());
	}

	/** 联网但版本服务器无响应时直接进入主界面；无网络时提示，确定后关闭 */
	@Test
	public void laterRunOnlineAndOffline() {
		// With the server stopped, the version fetch fails; the test still expects the main screen
		// and no dialog.
		server.stop(0);
		MyApplication.verjsonUrl = url + "/ver.json";
		StartActivity activity = laterRun();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(MainActivity.class.getName(), started(activity));

		// The second run repeats laterRun with the default network off, so only connectivity
		// differs from the first run.
		connectivity().setDefaultNetworkActive(false);
		activity = laterRun();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("需要网络连接，请检查您的网络连接", shadowOf(dialog).getMessage());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		// Nothing is started, because confirming the offline dialog only finishes the activity.
		assertNull(started(activity));
	}

	/** isConnecting：WiFi 已连接、3G 非漫游可用；漫游、其他移动网络、无网络、后台数据关闭不可用 */
	@Test
	public void isConnectingRules() {
		// Built but not created: isConnecting is called directly, without running the launch flow.
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).get();
		ShadowConnectivityManager cm = connectivity();
		cm.setBackgroundDataSetting(true);
		cm.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0));
		assertTrue(activity.isConnecting());
		cm.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS));
		assertTrue(activity.isConnecting());
		// Roaming is set once and stays on, so the LTE case below is also checked while roaming.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setIsNetworkRoaming(true);
		assertFalse(activity.isConnecting());
		cm.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
		assertFalse(activity.isConnecting());
		cm.setActiveNetworkInfo(null);
		assertFalse(activity.isConnecting());
		cm.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0));
		// Wi-Fi again, so only the background-data switch differs from the first case that passed.
		cm.setBackgroundDataSetting(false);
		assertFalse(activity.isConnecting());
	}

	private NetworkInfo network(int type, int subType) {
		// A connected, available network of the given type and subtype, as the isConnecting cases
		// need.
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED);
	}

	/** 服务器版本高于本地时提示升级：更新启动下载服务并进入主界面，取消进入主界面 */
	@Test
	public void versionCheckUpdateDownloads() throws Exception {
		MyApplication.verjsonUrl = url + "/ver.json";
		StartActivity activity = laterRun();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本,建议立即更新使用.", shadowOf(dialog).getMessage());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(MainActivity.class.getName(), started(activity));
		// The intent the app used to start the download, which is reused below to run the service.
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());

		// The file name expected below relies on this intent carrying app_name 我的应用 and on
		// downAppUrl having been set from the apkurl in ver.json.
		View view = download(service);
		File apk = new File(Environment.getExternalStorageDirectory(), "app/download/我的应用.apk");
		assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
		assertEquals("100%", ((TextView) view.findViewById(R.id.notificationPercent)).getText().toString());
		assertEquals(100, ((ProgressBar) view.findViewById(R.id.notificationProgress)).getProgress());
		// getSavedIntent gives the intent wrapped in the PendingIntent that the service set when
		// the download finished.
		Intent install = shadowOf(notification().contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());

		activity = laterRun();
		// The same ver.json is still served, so the same dialog appears and this time it is
		// cancelled.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(MainActivity.class.getName(), started(activity));
		assertNull(shadowOf(activity).getNextStartedService());

		// 服务器版本不高于本地版本、回复缺少下载地址时不提示，直接进入主界面
		for (String reply : new String[] { "{\"verCode\": 0, \"apkurl\": \"" + url + "/new.apk\"}", "{\"verCode\": 2}" }) {
			// Replaces the handler so the next laterRun reads the new reply; removing it first
			// matters because HttpServer rejects a second context on the same path.
			server.removeContext("/ver.json");
			serve("/ver.json", reply.getBytes());
			// Clears the last dialog, so a null below proves this run showed none rather than
			// finding an old one.
			ShadowAlertDialog.reset();
			activity = laterRun();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			assertEquals(MainActivity.class.getName(), started(activity));
		}
	}

	/** 下载地址返回 404 时通知下载失败 */
	@Test
	public void updateServiceFailure() throws Exception {
		// Set directly because no version check runs here; the server has no handler for this
		// path, so it answers 404 and reading the response throws.
		MyApplication.downAppUrl = url + "/missing.apk";
		View view = download(new Intent(app, UpdateService.class).putExtra("app_name", "我的应用"));
		assertEquals("我的应用 下载失败", ((TextView) view.findViewById(R.id.notificationTitle)).getText().toString());
		// No install intent is set on failure, because contentIntent is assigned only after a full
		// download.
		assertNull(notification().contentIntent);
	}

	/** 启动下载服务，等待其结束，返回通知栏的视图 */
	private View download(Intent intent) throws InterruptedException {
		// create and startCommand run onCreate and onStartCommand on this thread, while the
		// download itself runs on the service's own worker thread.
		ServiceController<UpdateService> controller = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
		// Polls up to 100 times at 100 ms each, about ten seconds, for stopSelf, which the worker
		// calls after both success and failure.
		for (int i = 0; i < 100 && !shadowOf(controller.get()).isStoppedBySelf(); i++) {
			Thread.sleep(100);
		}
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
		// Inflates the RemoteViews so the test can read the texts and progress that were set on
		// them.
		return notification().contentView.apply(app, null);
	}

	private Notification notification() {
		// Id 0 matches the NOTIFICATION_ID the service posts under.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

}
