/*
 * Downloads a new APK in the background while one notification shows its title, a percent text and
 * a progress bar. onStartCommand builds the notification from the app_name extra, shows 0%, then
 * starts a worker thread that streams MyApplication.downAppUrl into the download folder under
 * external storage as the app name plus ".apk". Every update re-posts the same notification object
 * under one id, so each view replaces the last. On success the notification gets an install intent
 * for the file; on an IOException it gets a failure title, and the service stops itself after
 * either outcome.
 */
package com.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.melrivel.MyApplication;
import com.melrivel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 
 *  后台下载新版本，通知栏显示下载进度，下载完成后点击通知安装
 * 
 */
public class UpdateService extends Service {

	/**
	 * Every notify call uses this id, so each update replaces the one shown notification instead
	 * of adding another.
	 */
	private static final int NOTIFICATION_ID = 0;
	private NotificationManager notificationManager;
	private Notification notification;
	private String appName;

	/**
	 * 不提供绑定
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 显示下载通知，并在后台线程中下载新版本
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Used both in the notification text and as the APK file name; a missing extra gives null,
		// which is then concatenated as the text "null".
		appName = intent.getStringExtra("app_name");
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.ic_launcher, appName + " 正在下载", System.currentTimeMillis());
		notification.contentView = new RemoteViews(getPackageName(), R.layout.notification_item);
		notification.contentView.setTextViewText(R.id.notificationTitle, appName);
		updateProgress(0);
		// The network read runs off the main thread, where Android does not allow network access.
		new Thread(new Runnable() {
			@Override
			public void run() {
				download();
			}
		}).start();
		// If the process is killed, the system does not restart the service, so an interrupted
		// download is not resumed.
		return START_NOT_STICKY;
	}

	/**
	 * 下载 MyApplication.downAppUrl 到外部存储的下载目录，完成或失败后停止服务
	 */
	private void download() {
		File dir = new File(Environment.getExternalStorageDirectory(), MyApplication.downloadDir);
		// Creates any missing parent folders; the result is ignored, and if the folder is still
		// absent, the FileOutputStream below throws and the failure branch runs.
		dir.mkdirs();
		File apkFile = new File(dir, appName + ".apk");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(MyApplication.downAppUrl).openConnection();
			// This is -1 when the server sends no length; then no intermediate percentages are
			// shown, only 0 and finally 100.
			int total = conn.getContentLength();
			InputStream is = conn.getInputStream();
			FileOutputStream fos = new FileOutputStream(apkFile);
			byte[] buffer = new byte[4096];
			long count = 0;
			int len, percent = 0;
			while ((len = is.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				count += len;
				// Notifies only when the whole percent rises. For example, with a total of 8192
				// and two reads of 4096 bytes, this shows 50 and then 100, not one notification
				// per chunk; count is a long, so count * 100 cannot overflow.
				if (total > 0 && count * 100 / total > percent) {
					percent = (int) (count * 100 / total);
					updateProgress(percent);
				}
			}
			fos.close();
			is.close();
			conn.disconnect();
			// 下载完成，点击通知打开安装界面
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
			// Set before the final updateProgress, so the 100% notification is the one that opens
			// the package installer when tapped.
			notification.contentIntent = PendingIntent.getActivity(this, 0, installIntent, 0);
			notification.contentView.setTextViewText(R.id.notificationTitle, appName + " 下载完成，点击安装");
			updateProgress(100);
		} catch (IOException e) {
			e.printStackTrace();
			notification.contentView.setTextViewText(R.id.notificationTitle, appName + " 下载失败");
			// Re-posts with the last percent left as it was, since updateProgress is not called on
			// this path.
			notificationManager.notify(NOTIFICATION_ID, notification);
		}
		// Runs on the worker thread after both outcomes; the notification is not cancelled, so it
		// stays shown after the service stops.
		stopSelf();
	}

	/**
	 * 更新通知栏中的下载进度
	 */
	private void updateProgress(int percent) {
		notification.contentView.setTextViewText(R.id.notificationPercent, percent + "%");
		notification.contentView.setProgressBar(R.id.notificationProgress, 100, percent, false);
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

}
