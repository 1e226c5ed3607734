/*
 * Wraps the app's private preferences file solmevio_sys; writes made through getEditor take effect
 * only after commit or apply.
 */
package com.solmevio.util;

import android.content.Context;
import android.content.SharedPreferences;

/**自定义命名的SharePreferences 
 */

public class SysSharedPreferences {
	private SharedPreferences sp= null;
	
	
	public SysSharedPreferences(Context context) {
		this.sp=context.getSharedPreferences("solmevio_sys", Context.MODE_PRIVATE); 
	}

	public SharedPreferences.Editor getEditor() {
		return this.sp.edit();
	}

	public SharedPreferences getSharedPreferences() {
		return sp;
	}
	
}
