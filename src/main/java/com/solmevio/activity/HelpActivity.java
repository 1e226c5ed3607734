/*
 * Shows the help page: onCreate inflates help_temp, sets and bolds the title bar, and loads a
 * fixed server page into the WebView.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

public class HelpActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.help_temp);
		TextView title = (TextView)findViewById(R.id.title_bar);
		WebView content = (WebView)findViewById(R.id.content_bar);
		title.setText("使  用  帮  助");
		title.getPaint().setFakeBoldText(true);
		// The page is fetched each time the screen is created, so it needs network access to show
		// anything.
		content.loadUrl("http://203.0.113.10:9096/WebserviceServer/help.html");
	}
}
