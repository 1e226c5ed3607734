/*
 * Lets the user choose a hospital by region through four public spinners (province, city, area and
 * hospital). onCreate binds them and then asks SoapClient to load the data, so the spinners exist
 * before any reply arrives. showDepart runs from a row button. It saves that row's hospital name
 * under "hospName" in SysSharedPreferences and then asks the client for the hospital's departments
 * by code.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.solmevio.util.SoapClient;
import com.solmevio.util.SysSharedPreferences;

public class HospActivity extends Activity {
	SoapClient soap = null;
	public Spinner provinceSpinner = null;
	public Spinner citySpinner = null;
	public Spinner areaSpinner = null;
	public Spinner  hospSpinner = null;
	private final int EXIT = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hosp_spinner);

		this.provinceSpinner = (Spinner)this.findViewById(R.id.province);
		this.citySpinner = (Spinner)this.findViewById(R.id.city);
		this.areaSpinner = (Spinner)this.findViewById(R.id.area);
		this.hospSpinner = (Spinner)this.findViewById(R.id.hosp);
        soap = new SoapClient(HospActivity.this);
        // HOSPITAL starts loading the region and hospital data into the spinners.
        soap.handler.sendEmptyMessage(SoapClient.HOSPITAL);
	}

	 protected void onDestroy() {
	        super.onDestroy();
	 }
	
	public void showDepart(View view){
		// The button's direct parent must be a RelativeLayout that holds hosp_code and hosp_name,
		// or this cast throws ClassCastException.
		RelativeLayout relativeLayout = (RelativeLayout)view.getParent();
		
		TextView  codeView = (TextView)relativeLayout.findViewById(R.id.hosp_code);
		TextView  hospNameView = (TextView)relativeLayout.findViewById(R.id.hosp_name);
		String hospName = hospNameView.getText().toString();
		SysSharedPreferences sp = new SysSharedPreferences(HospActivity.this);
		SharedPreferences.Editor editor = sp.getEditor();
		// commit writes synchronously, so the trimmed name is already stored when the DEPART
		// message is handled later on the queue.
		editor.putString("hospName", hospName.trim()).commit();
		
		// DEPART asks for the departments of the hospital code; both int arguments are 1.
		Message msg = soap.handler.obtainMessage(SoapClient.DEPART, 1, 1, codeView.getText().toString());
		soap.handler.sendMessage(msg);
	}
	
}
