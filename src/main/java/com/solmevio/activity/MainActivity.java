/*
 * Home screen. onCreate first stores the device IMEI, line number and version string in
 * SysSharedPreferences. It then builds a nine-cell icon grid whose tap position picks the next
 * screen. Finally it asks SoapClient for version data and an update check. Cells 3 to 7 all open
 * HospMsgActivity and differ only in the url extra. The Back key is intercepted to confirm before
 * the whole process is ended.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.solmevio.adapter.IconAdapter;
import com.solmevio.util.SoapClient;
import com.solmevio.util.SysSharedPreferences;

public class MainActivity extends Activity {

	GridView mGrid;
	SoapClient soap = null;
	SysSharedPreferences ssp = null;
	SharedPreferences sp = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_grid);

		ssp = new SysSharedPreferences(this);

		String name = getString(R.string.solmevio_version);
		// getDeviceId and getLine1Number need the READ_PHONE_STATE permission. getLine1Number can
		// return null or empty when the SIM does not hold the number.
		TelephonyManager teleManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// 取出IMEI号码
		String imeiStr = teleManager.getDeviceId();
		String phoneNumer = teleManager.getLine1Number();
		// The three values go through one editor and one commit, so they are saved together before
		// any SoapClient message is posted below.
		ssp.getEditor().putString("imei", imeiStr).putString("telephone", phoneNumer).putString("version", name).commit();

		mGrid = (GridView) findViewById(R.id.myGrid);

		// 为GridView设置数据源
		int[] iconPicture = { R.drawable.yygh, R.drawable.ddcq,
				R.drawable.ddqq, R.drawable.dzt, R.drawable.tztz,
				R.drawable.yyjz, R.drawable.jkzx, R.drawable.hygl, R.drawable.gdfw };
		// Both arrays list nine drawables in the same order. An icon's grid position is the number
		// tested in the click listener below, so reordering one array means reordering the other
		// and the branches.
		IconAdapter adapter = new IconAdapter(this, iconPicture, new int[] {
				R.drawable.yygh2, R.drawable.ddcq2, R.drawable.ddqq2,
				R.drawable.dzt2, R.drawable.tztz2, R.drawable.yyjz2,
				R.drawable.jkzx2, R.drawable.hygl2, R.drawable.gdfw2 });

		mGrid.setAdapter(adapter);
		mGrid.setDrawSelectorOnTop(false);

		mGrid.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position is the tapped cell's index, 0 to 8. Tapping the fifth icon gives 4,
				// which opens HospMsgActivity on the StopNews page.
				if (position == 0) {
					Intent intent = new Intent(MainActivity.this,
							BookingNumberActivity.class);
					MainActivity.this.startActivity(intent);
				} else if (position == 1) {
					// This reads the preferences object into the sp field before opening the order
					// history.
					sp = ssp.getSharedPreferences();
					
					Intent intent = new Intent(MainActivity.this,HistoryOrderSelectActivity.class);
					MainActivity.this.startActivity(intent);
				} else if (position == 2) {
					Intent intent = new Intent(MainActivity.this,
							OrderCancelActivity.class);
					MainActivity.this.startActivity(intent);
				}
				else if (position == 3) {
					Intent intent = new Intent(MainActivity.this,HospMsgActivity.class);
					// HospMsgActivity gets the page to show from the url extra. Cells 3, 5, 6 and
					// 7 pass the same page, and cell 4 passes a page on another port.
					intent.putExtra("url", "http://203.0.113.10:9096/WebserviceServer/creating.html");
					MainActivity.this.startActivity(intent);
				}else if (position == 4) {
					Intent intent = new Intent(MainActivity.this,HospMsgActivity.class);
					intent.putExtra("url", "http://203.0.113.10:9999/StopNews.aspx");
					MainActivity.this.startActivity(intent);
				}else if (position == 5) {
					Intent intent = new Intent(MainActivity.this,HospMsgActivity.class);
					intent.putExtra("url", "http://203.0.113.10:9096/WebserviceServer/creating.html");
					MainActivity.this.startActivity(intent);
				}else if (position == 6) {
					Intent intent = new Intent(MainActivity.this,HospMsgActivity.class);
					intent.putExtra("url", "http://203.0.113.10:9096/WebserviceServer/creating.html");
					MainActivity.this.startActivity(intent);
				}else if (position == 7) {
					Intent intent = new Intent(MainActivity.this,HospMsgActivity.class);
					intent.putExtra("url", "http://203.0.113.10:9096/WebserviceServer/creating.html");
					MainActivity.this.startActivity(intent);
				}else if(position == 8){
					Intent intent = new Intent(MainActivity.this,MoreServiceActivity.class);
					MainActivity.this.startActivity(intent);
				}
			}
		});

		mGrid.setBackgroundColor(Color.TRANSPARENT);

		// The client is created only after the grid is set up and the device values are committed.
		soap = new SoapClient(this);
		// VERSION and UPDATE_VERSION are sent in that order and run one after the other on the
		// handler's queue.
		soap.handler.sendEmptyMessage(SoapClient.VERSION);
		soap.handler.sendEmptyMessage(SoapClient.UPDATE_VERSION);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// getRepeatCount() == 0 accepts only the first key-down, so holding Back does not open a
		// stack of dialogs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			new AlertDialog.Builder(MainActivity.this)
					.setTitle("退出系统")
					.setMessage("是否退出系统?")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
								int which) {
									ActivityManager aM = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
									aM.restartPackage("com.solmevio.activity");
									// System.exit(0) ends the whole process, taking every open
									// screen with it, not only this activity.
									System.exit(0);
								}
							})
					.setNegativeButton("否",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
								int which) {

								}
							}).create().show();
			// Returning true consumes the Back press, so the default handling does not finish the
			// activity; only the dialog's first button exits.
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

}
