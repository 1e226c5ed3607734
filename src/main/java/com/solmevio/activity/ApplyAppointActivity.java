/*
 * Shows the service-appointment form: onCreate binds four text fields and loads the
 * shared-preferences wrapper, and the applyAppointment button copies the stored member and patient
 * codes into their fields. initView must run before applyAppointment, because the handler reads sp
 * and the views that initView sets.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solmevio.util.SoapClient;
import com.solmevio.util.SysSharedPreferences;

public class ApplyAppointActivity extends Activity{
	//系统参数
   SysSharedPreferences ssp = null;
   SharedPreferences sp = null;
   SoapClient soap = null;
   //UI标示
   EditText memberCodeView;
   EditText serviceTypeView;
   EditText patientCodeView;
   EditText launchNumberView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_appointment);
		initView();
	}
	
	/**
	 * 提交服务申请
	 * @param view
	 */
	public void applyAppointment (View view){
		// A missing key yields the empty-string default, so the field is set to empty text rather
		// than keeping what it showed before.
		String memberCode = sp.getString("memberCode", "");
		String patientCode = sp.getString("patientCode", "");
		
		memberCodeView.setText(memberCode);
		patientCodeView.setText(patientCode);
	}
	
	private void initView(){
		ssp = new SysSharedPreferences(this);
		sp = ssp.getSharedPreferences();
		soap  = new SoapClient(this);
		
		memberCodeView = (EditText)this.findViewById(R.id.member_code);
		serviceTypeView = (EditText)this.findViewById(R.id.service_type);
		patientCodeView = (EditText)this.findViewById(R.id.patient_code);
		launchNumberView = (EditText)this.findViewById(R.id.launch_number);
	}
}
