/*
 * Appends one INFO record to mylog.log, on external storage when it is mounted and otherwise under
 * the data directory. A java.util.logging FileHandler is opened and closed on every call.
 */
package com.solmevio.util;

import android.os.Environment;
import android.util.Log;

import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

public class MyLog {
	public static void log(String str) {
		FileHandler fh = null;
		String sdRoot;
		if (Environment.getExternalStorageState().compareTo(
				Environment.MEDIA_MOUNTED) == 0) {
			sdRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			sdRoot = Environment.getDataDirectory().getAbsolutePath();
		}
		String fName = sdRoot + "/mylog.log";
		try {
			// Limit 256 * 1024 = 262144 bytes, one file, append mode, so earlier records stay in
			// the file.
			fh = new FileHandler(fName, 256 * 1024, 1, true);
			fh.setFormatter(new SimpleFormatter());
			fh.publish(new LogRecord(Level.INFO, str));
		} catch (Exception e) {
			Log.e("MyLog", "FileHandler exception", e);
			return;
		} finally {
			if (fh != null) {
				fh.close();
			}
		}
	}
}
