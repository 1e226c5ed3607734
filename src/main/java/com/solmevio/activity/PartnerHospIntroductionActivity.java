/*
 * List screen that sends SoapClient a PARTNER_HOSP message as soon as the list view is bound, so
 * the hospital list is requested on creation. Each row's detail button sends that row's hospital
 * code as a HOSP_DETAIL message.
 */
package com.solmevio.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevio.util.SoapClient;

public class PartnerHospIntroductionActivity extends ListActivity {
	
	public ListView listView = null;
	
	private SoapClient soap;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.partner_hosp_list);
		initView();
	}

	private void initView(){
		listView = getListView();
		soap = new SoapClient(this);
		
		soap.handler.sendEmptyMessage(SoapClient.PARTNER_HOSP);
	}
	
	public void hospDetail(View view){
		// The button and the hosp_code text share a parent row, so the code comes from the clicked
		// row rather than from its list position.
		TextView hospCodeView = (TextView) ((View)view.getParent()).findViewById(R.id.hosp_code);
		String hospCode = hospCodeView.getText().toString();
		
		Message msg = soap.handler.obtainMessage(SoapClient.HOSP_DETAIL, hospCode);
		soap.handler.sendMessage(msg);
	}
	
	public void goBack(View view){
		Intent intent = new Intent(this,DoctorTipActivity.class);
		startActivity(intent);
		finish();
	}
	
    public void help(View view){
    	Intent intent = new Intent(this,HelpActivity.class);
    	startActivity(intent);
    }
}
