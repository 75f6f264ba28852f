/*
 * Shows the activity_main layout and nothing else; the tests expect its content view to be one
 * TextView.
 */
package com.melrivel;

import android.app.Activity;
import android.os.Bundle;

/** 
 *  主界面
 * 
 */
public class MainActivity extends Activity {

	/**
	 * 显示主界面布局
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

}
