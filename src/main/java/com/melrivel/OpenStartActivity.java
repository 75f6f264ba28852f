/*
 * A single screen whose button hands off to MainActivity; it keeps no state of its own.
 */
package com.melrivel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** 
 *  引导界面，首次运行时显示，点击按钮进入主界面
 * 
 */
public class OpenStartActivity extends Activity {

	/**
	 * 显示引导图，点击按钮后进入主界面并关闭引导界面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.openactivity);
		findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(OpenStartActivity.this, MainActivity.class));
				// Finishing removes the guide from the back stack, so Back from the main screen
				// does not return here.
				finish();
			}
		});
	}

}
