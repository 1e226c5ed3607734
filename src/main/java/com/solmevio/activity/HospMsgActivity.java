package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

/**
 * Shows the page of the "url" extra in a WebView; opened from the MainActivity tiles and from
 * PartnerHospLocationActivity.
 */
public class HospMsgActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hosp_msg_temp);
		WebView content = (WebView)findViewById(R.id.content_bar);
		// The opener must put the page address in the "url" extra. Nothing here checks it before
		// loading.
		String url = this.getIntent().getStringExtra("url");
		content.loadUrl(url);
	}
	
	/**
	 * Finishes, so the screen that opened this one (MainActivity or PartnerHospLocationActivity)
	 * shows again.
	 */
	public void goBack(View view){
		this.finish();
	}
	
	/**
	 * Help opens over this screen without finishing it.
	 */
	public void help(View view ){
		Intent intent = new Intent(this, HelpActivity.class);
		this.startActivity(intent);
	}
}
