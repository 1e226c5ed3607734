/*
 * Static screen showing the ysbk layout, with a button back to MsmBookingActivity and one that
 * opens HelpActivity.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class YsbkActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ysbk);
	}
	
	public void goBack(View view){
		Intent intent = new Intent(this,MsmBookingActivity.class);
		startActivity(intent);
		// Finishing keeps this screen off the back stack once the booking screen is shown again.
		finish();
	}
	
	public void help(View view){
		Intent intent = new Intent(this,HelpActivity.class);
		startActivity(intent);
	}
}
