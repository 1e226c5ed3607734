/*
 * Sets up a five-tab screen whose tab contents come from the main_menu layout, binds location
 * spinners and a hospital list, and loads a bundled HTML page into a WebView that can call back
 * into Java. The button handlers read values stored in the private "solmevio_sys" preferences and
 * then show them in a toast, open the dialer or send an SMS. The preferences field is only set in
 * onCreate, so every handler depends on onCreate having run first.
 */
package com.solmevio.activity;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.Toast;

public class MainMenuActivity extends TabActivity{
	
	private SharedPreferences sp = null;
	
	public Spinner provinceSpinner = null;
	public Spinner citySpinner = null;
	public Spinner areaSpinner = null;
	public ListView hospListView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Opened before any view work because the show, call and sendSms handlers all read from
		// this instance; a missing key gives an empty string rather than null.
		sp = this.getSharedPreferences("solmevio_sys", MODE_PRIVATE);
        
		setContentView(R.layout.main_menu);
		
		TabHost tabHost = getTabHost();
		tabHost.setup();
		
		// Tabs appear in the order they are added, so this first spec becomes tab index 0; each
		// spec pairs a tag and label with a child view id that must exist in main_menu.
		TabHost.TabSpec spec = tabHost.newTabSpec("服务1");
		spec.setContent(R.id.Option01);
		spec.setIndicator("服务1", getResources().getDrawable(R.drawable.call));
		tabHost.addTab(spec);

		spec = tabHost.newTabSpec("服务2");
		spec.setContent(R.id.Option02);
		spec.setIndicator("服务2",getResources().getDrawable(android.R.drawable.ic_menu_send));
		tabHost.addTab(spec);

		spec = tabHost.newTabSpec("服务3");
		spec.setContent(R.id.Option03);
		spec.setIndicator("服务3",getResources().getDrawable(android.R.drawable.ic_menu_send));
		tabHost.addTab(spec);

		spec = tabHost.newTabSpec("服务4");
		spec.setContent(R.id.Option04);
		spec.setIndicator("服务4",getResources().getDrawable(android.R.drawable.ic_menu_send));
		tabHost.addTab(spec);

		spec = tabHost.newTabSpec("服务5");
		spec.setContent(R.id.Option05);
		spec.setIndicator("服务5",getResources().getDrawable(android.R.drawable.ic_menu_send));
		tabHost.addTab(spec);
		
		// These ids must exist in main_menu; otherwise findViewById returns null and the public
		// fields stay null for any code that reads them.
		provinceSpinner = (Spinner) findViewById(R.id.provice_spinner);
		citySpinner = (Spinner) findViewById(R.id.city_spinner);
		areaSpinner = (Spinner) findViewById(R.id.area_spinner);
		hospListView = (ListView) findViewById(R.id.hosp_list_view);
        
		WebView wv = (WebView)findViewById(R.id.wv1);
		// JavaScript must be enabled for the page to call the "demo" object registered below.
		wv.getSettings().setJavaScriptEnabled(true);
	
		// Created on the UI thread, so runnables posted to it run there; bridge calls from the
		// page arrive on a separate thread, and the toast has to be shown from the UI thread.
		Handler mHandler = new Handler();  
	
		wv.addJavascriptInterface(new Object(){
                // Reachable from the page as demo.clickOnAndroid(msg); it only hands the message
                // to the UI thread for display.
                public void clickOnAndroid(final String msg) {
                    mHandler.post(new Runnable() {
                        public void run() {
                          Toast.makeText(MainMenuActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                   });
                } 
          },"demo");
	
		// Loaded after the interface is attached, because a JavaScript interface is only injected
		// into pages loaded after it is added.
		wv.loadUrl("file:///android_asset/demo.html");
	}
    
	@Override
    protected void onDestroy(){
         super.onDestroy();
	}
	
	/** 显示手机IMEI号码 */
	public void showImei(View view){
		String imei = sp.getString("imei", "");
        Toast.makeText(this, imei, Toast.LENGTH_LONG).show();
	}
	
	/** 显示手机ICCID号码 */
	public void showIccid(View view){
		String iccid = sp.getString("iccid", "");
        Toast.makeText(this, iccid, Toast.LENGTH_LONG).show();
	}

	/** 显示手机IMSI号码 */
	public void showImsi(View view){
		String imsi = sp.getString("imsi", "");
        Toast.makeText(this, imsi, Toast.LENGTH_LONG).show();
	}
	
	/** 显示手机操作系统版本 */
	public void showSysVersion(View view){
		String version = sp.getString("version", "");
        Toast.makeText(this, version, Toast.LENGTH_LONG).show();
	}
	
	public void call(View view){
		String telephone = sp.getString("telephone", "");
		// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		// call. An empty stored number gives "tel:" and an empty dial pad.
		Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)); 
		startActivity(callIntent); 
	}
	
	public void sendSms(View view){
		LayoutInflater factory = this.getLayoutInflater();
		// Inflated with no parent and used only as the dialog body.
		View views = factory.inflate(R.layout.webview, null);
        
		String port = sp.getString("port", "");
		// The target number is shown before the dialog opens, so the user can see where the
		// message will go.
		Toast.makeText(this, port, Toast.LENGTH_LONG).show();
		
        new AlertDialog.Builder(this) 
        .setTitle("发短信") 
        .setView(views)
        .setPositiveButton("发送",
            new DialogInterface.OnClickListener() 
            {
            	public void onClick(DialogInterface dialog, int whichButton) 
            	{
                   SmsManager sms = SmsManager.getDefault();
                   // Sends the fixed text through the default SmsManager to the stored port
                   // number; no sent or delivery intents are passed, so the outcome is never
                   // reported back here.
                   sms.sendTextMessage(port, null, "test sms", null, null);
            	}
            }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() 
                {
                	public void onClick(DialogInterface dialog, int whichButton) 
                	{                   
                   	}
                }).create().show(); 
	}
	
	public void getWebservice(View view){
	}
	
	
}
