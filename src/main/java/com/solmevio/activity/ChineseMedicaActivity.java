/*
 * Shows a static information page: the shared temp layout gets a bold title, and its WebView loads
 * a fixed remote HTML page. goBack opens MoreServiceActivity and help opens HelpActivity.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class ChineseMedicaActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp);
		
		TextView title = (TextView)this.findViewById(R.id.title_bar);
		WebView content = (WebView)this.findViewById(R.id.content_bar);
		
		title.setText("中  医  治  未  病");
		//设置加粗字体
		TextPaint paint = title.getPaint();
		// Bold is faked through the title's own paint, so the shared layout needs no bold style of
		// its own.
		paint.setFakeBoldText(true);
		
		
		//中医治未病
		content.loadUrl("http://203.0.113.10:9096/WebserviceServer/zhongyizeb.html");
		
	}
	
	/**
	 * 返回查询页面
	 * @param view
	 */
	public void goBack(View view){
		Intent intent = new Intent(this, MoreServiceActivity.class);
			startActivity(intent);
	}
	
	public void help(View view){
		Intent intent = new Intent(this, HelpActivity.class);
		startActivity(intent);
	}
	
}
