/*
 * Shows a titled page loaded into a WebView from a fixed address, with buttons that open
 * MoreServiceActivity and help.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class YouhuiInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp);
		TextView title = (TextView)findViewById(R.id.title_bar);
		WebView content = (WebView)findViewById(R.id.content_bar);
		title.setText("优  惠  信  息");
		// Fake bold makes the paint draw the title thicker without needing a bold typeface.
		title.getPaint().setFakeBoldText(true);
		content.loadUrl("http://203.0.113.10:9096/WebserviceServer/youhui.html");
	}
	
	public void goBack(View view){
		Intent intent = new Intent(this,MoreServiceActivity.class);
		// This screen is not finished here, so it stays on the back stack under
		// MoreServiceActivity.
		startActivity(intent);
	}
	
	public void help(View view){
		Intent intent = new Intent(this,HelpActivity.class);
		startActivity(intent);
	}
}
