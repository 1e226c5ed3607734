/*
 * Fetches an image from a URL and decodes it to a Bitmap, giving null when the fetch or the decode
 * fails.
 */
package com.solmevio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * 下载网络图片
 */
public class BitmapUtil {

	/**
	 * 下载并解码图片, 取不到时返回null
	 * @param url 图片地址
	 * @return Bitmap
	 */
	public Bitmap getBitmap(String url) {
		try {
			InputStream is = new URL(url).openStream();
			// decodeStream returns null for bytes it cannot decode. Together with the catch below,
			// callers must expect null.
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
