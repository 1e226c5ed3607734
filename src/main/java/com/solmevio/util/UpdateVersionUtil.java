/*
 * Offers an app update. show compares the installed version of com.solmevio.activity with a
 * VersionBean and, when the bean is newer, asks the user. Accepting creates pBar and calls
 * downFile, which downloads the APK on a worker thread. On success it posts down, which closes
 * pBar and opens the installer through update; on failure it posts downFailed instead. Declining
 * ends the process.
 */
package com.solmevio.util;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.solmevio.bean.VersionBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class UpdateVersionUtil {

	public ProgressDialog pBar;

	/**
	 * Bound to the looper of the thread that constructs this object, so posted callbacks run
	 * there; build it on the UI thread so dialogs can be touched.
	 */
	private Handler handler = new Handler();

	private String url = "";
	SysSharedPreferences ssp = null;
	SharedPreferences sp = null;
	SharedPreferences.Editor editor = null;
	
	private Context context;

	VersionBean versionBean;

	public UpdateVersionUtil(Context context, VersionBean versionBean) {
		this.context = context;
		ssp = new SysSharedPreferences(context);
		sp = ssp.getSharedPreferences();
		editor = ssp.getEditor();
		this.versionBean = versionBean;
	}

	public void show() {
		try {
			int pastVersionCode = context.getPackageManager().getPackageInfo("com.solmevio.activity", 0).versionCode;
			String pastVersionName = context.getPackageManager().getPackageInfo("com.solmevio.activity", 0).versionName;
			// A name such as "1.2.3" throws NumberFormatException here, and the empty catch below
			// swallows it, so no dialog is shown.
			float pastVersionNameFloat = Float.parseFloat(pastVersionName);
			long current = System.currentTimeMillis();
			// Newer means a higher version code, or the same code with a higher numeric name. With
			// installed code 5 and name "1.2", a bean with code 5 and name 1.3 shows the dialog,
			// and one with code 4 never does.
			if (versionBean.getVersion() > pastVersionCode || (versionBean.getVersion() == pastVersionCode && versionBean.getVersionName() > pastVersionNameFloat)) {
				// 记录上次更新时间点
				
				Dialog dialog = new AlertDialog.Builder(context).setTitle("系统更新").setMessage("发现新版本，请更新！")
						.setPositiveButton("更新", new DialogInterface.OnClickListener() {// 设置确定按钮
									public void onClick(DialogInterface dialog, int which) {
										pBar = new ProgressDialog(context);
										pBar.setTitle("正在下载");
										pBar.setMessage("请稍候...");
										pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
										// pBar is assigned just above because downFile shows it at
										// once.
										downFile(versionBean.getUrl());
									}

								}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
										// restartPackage followed by System.exit ends the app when
										// the user declines.
										am.restartPackage("com.solmevio.activity");
										System.exit(0);
									}
								}).create();
				dialog.show();
				// The time is stored only when the dialog is actually shown.
				editor.putLong("updateDate", current).commit();
			}
		} catch (Exception e) {

		}
	}

	void downFile(final String url) {
		pBar.show();
		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				try {
					response = client.execute(get);
					// Any status other than 200 is turned into an IOException, so it reaches
					// downFailed.
					if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
						throw new IOException(response.getStatusLine().toString());
					}
					HttpEntity entity = response.getEntity();
					long length = entity.getContentLength();
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					if (is != null) {
						// Written to solmevio.apk at the external storage root, the same path
						// update hands to the installer; an existing file is overwritten.
						File file = new File(Environment.getExternalStorageDirectory(), "solmevio.apk");
						fileOutputStream = new FileOutputStream(file);
						byte[] buf = new byte[1024];
						int ch = -1;
						int count = 0;
						// read returns -1 at end of stream; each chunk of up to 1024 bytes is
						// written as soon as it is read.
						while ((ch = is.read(buf)) != -1) {
							fileOutputStream.write(buf, 0, ch);
							count += ch;
						}
						is.close();
					}
					if (fileOutputStream != null) {
						fileOutputStream.flush();
						fileOutputStream.close();
					}
					down();
				} catch (ClientProtocolException e) {
					Log.i("catch=======>", "1");
					e.printStackTrace();
					downFailed();
				} catch (IOException e) {
					Log.i("catch=======>", "2");
					e.printStackTrace();
					downFailed();
				}

			}
		}.start();
	}

	private void down() {
		Log.i("down=====>", "down");
		// This runs on the worker thread, which cannot touch dialogs, so closing the progress
		// dialog and starting the installer are posted to handler.
		handler.post(new Runnable() {
			public void run() {
				pBar.cancel();
				update();
			}
		});
	}

	// 下载失败时关闭进度框并提示
	private void downFailed() {
		handler.post(new Runnable() {
			public void run() {
				pBar.cancel();
				Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
			}
		});
	}

	private void update() {
		Log.i("update======>", "update");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "solmevio.apk")), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

}
