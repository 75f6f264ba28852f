/*
 * Checks PrintAlertUtil's progress dialogs and toast against a running MainActivity. It covers a
 * message-only dialog, a dialog with a maximum, dismissal, the toast text, and the null result
 * when no activity is given.
 */
package com.melrivel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 
 *  工具类的提示框与 Toast
 * 
 */
@RunWith(RobolectricTestRunner.class)
public class PrintAlertUtilTest {

	/** 提示框显示内容、进度，可关闭；Toast 显示文字；Activity 为空时不显示 */
	@Test
	public void dialogsAndToast() {
		// setupActivity runs the activity through to resumed, so the dialogs have a live window to
		// attach to.
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ProgressDialog dialog = PrintAlertUtil.showDialog(activity, "加载中");
		assertTrue(dialog.isShowing());
		assertEquals("加载中", shadowOf(dialog).getMessage().toString());
		ProgressDialog progress = PrintAlertUtil.showDialog(activity, "下载中", 50);
		assertEquals("下载中", shadowOf(progress).getMessage().toString());
		assertEquals(50, progress.getMax());
		// Progress starts at 0; the 50 passed in is expected to be the maximum, not the current
		// value.
		assertEquals(0, progress.getProgress());
		PrintAlertUtil.dismissDialog(progress);
		assertFalse(progress.isShowing());
		PrintAlertUtil.showToast(activity, "已保存");
		assertEquals("已保存", ShadowToast.getTextOfLatestToast());
		// A null activity gives null instead of an exception, for both overloads.
		assertNull(PrintAlertUtil.showDialog(null, "加载中"));
		assertNull(PrintAlertUtil.showDialog(null, "下载中", 50));
	}

}
