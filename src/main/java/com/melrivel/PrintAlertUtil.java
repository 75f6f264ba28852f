/*
 * Static helpers that show progress dialogs and short toasts on an Activity; the dialog builders
 * return null when no Activity is given, and dismissDialog accepts that null.
 */
package com.melrivel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/** 
 *  工具类
 * 
 */
public class PrintAlertUtil {

	/**
	 * 显示无进度的提示框
	 * 
	 * @param strContent
	 *            显示内容
	 */
	public static ProgressDialog showDialog(Activity ac, String strContent) {
		// Stays null when ac is null, so nothing is shown and null is returned.
		ProgressDialog infoDialog = null;
		if (ac != null) {
			infoDialog = new ProgressDialog(ac);
			infoDialog.setMessage(strContent);
			infoDialog.show();
		}
		return infoDialog;
	}

	/**
	 * 显示带进度的提示框
	 * 
	 * @param strContent
	 *            显示内容
	 * @param totalSize
	 *            总进度
	 */
	public static ProgressDialog showDialog(Activity ac, String strContent,
			int totalSize) {
		ProgressDialog infoDialog = null;
		if (ac != null) {
			infoDialog = new ProgressDialog(ac);
			infoDialog.setMessage(strContent);
			infoDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// The bar spans 0 to totalSize; the caller advances it through the returned dialog.
			infoDialog.setMax(totalSize);
			infoDialog.setProgress(0);
			infoDialog.show();
		}
		return infoDialog;
	}

	/**
	 * 关闭提示框
	 * 
	 * @param infoDialog
	 */
	public static void dismissDialog(ProgressDialog infoDialog) {
		if (infoDialog != null) {
			infoDialog.dismiss();
		}
	}

	/**
	 * 显示Toast
	 * 
	 * @param strContent
	 */
	public static void showToast(Activity ac, String strContent) {
		Toast.makeText(ac, strContent, Toast.LENGTH_SHORT).show();
	}

}
