/*
 * Lets the user choose a hospital, with region spinners and a hospital ListView instead of a
 * fourth spinner. onCreate binds the three spinners and the list before posting the load request,
 * so the views are ready when data comes back. showDepart, run from a list row button, stores that
 * row's trimmed hospital name under "hospName" and then posts a DEPART request carrying the row's
 * hospital code.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.solmevio.util.SoapClient;
import com.solmevio.util.SysSharedPreferences;

public class HospActivityOld extends Activity {
	SoapClient soap = null;
	public Spinner provinceSpinner = null;
	public Spinner citySpinner = null;
	public Spinner areaSpinner = null;
	public ListView  hospListView = null;
	private final int EXIT = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hosp);

		this.provinceSpinner = (Spinner)this.findViewById(R.id.provice_spinner);
		this.citySpinner = (Spinner)this.findViewById(R.id.city_spinner);
		this.areaSpinner = (Spinner)this.findViewById(R.id.area_spinner);
		// Hospitals are shown as list rows here, so showDepart finds its code and name inside the
		// tapped row rather than in a spinner.
		this.hospListView = (ListView)this.findViewById(R.id.hosp_list_view);
        soap = new SoapClient(HospActivityOld.this);
        // HOSPITAL starts loading the region data and hospital list.
        soap.handler.sendEmptyMessage(SoapClient.HOSPITAL);
	}

	 protected void onDestroy() {
	        super.onDestroy();
	 }
	
	public void showDepart(View view){
		// Each row's button must sit directly in a RelativeLayout holding hosp_code and hosp_name,
		// or the cast fails.
		RelativeLayout relativeLayout = (RelativeLayout)view.getParent();
		
		TextView  codeView = (TextView)relativeLayout.findViewById(R.id.hosp_code);
		TextView  hospNameView = (TextView)relativeLayout.findViewById(R.id.hosp_name);
		String hospName = hospNameView.getText().toString();
		SysSharedPreferences sp = new SysSharedPreferences(HospActivityOld.this);
		SharedPreferences.Editor editor = sp.getEditor();
		// The name is committed before the request is posted, so whatever handles DEPART can
		// already read it from the preferences.
		editor.putString("hospName", hospName.trim()).commit();
		
		// DEPART with both int arguments 1, the same as in HospActivity.
		Message msg = soap.handler.obtainMessage(SoapClient.DEPART, 1, 1, codeView.getText().toString());
		soap.handler.sendMessage(msg);
	}
	
}
