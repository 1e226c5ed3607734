/*
 * Shows a titled web page: onCreate reuses the temp layout, sets and bolds its title bar, and
 * loads a fixed server page into the WebView. goBack opens MoreServiceActivity and help opens
 * HelpActivity, and neither finishes this screen.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class LeaderDoctorActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.temp);
		
		TextView title = (TextView)findViewById(R.id.title_bar);
		WebView content = (WebView)findViewById(R.id.content_bar);
		
		title.setText("导  医  陪  诊");
		// The bold effect comes from the title's paint rather than from a bold typeface, matching
		// the other temp-layout pages.
		title.getPaint().setFakeBoldText(true);
		
		content.loadUrl("http://203.0.113.10:9096/WebserviceServer/rgqcpc.html");
	}
	
	public void goBack(View view){
		// A new MoreServiceActivity is started each time, so Back from it returns here.
		Intent intent = new Intent(this, MoreServiceActivity.class);
		this.startActivity(intent);
	}
	
	public void help(View view ){
		Intent intent = new Intent(this, HelpActivity.class);
		this.startActivity(intent);
	}
}
