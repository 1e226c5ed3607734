/*
 * Displays one department's details. initView reads a serializable DepartDetailBean extra and
 * copies its hospital name, department name, info and notice into four text views. showDoctor
 * opens BookingNumberActivity, and goBack reopens DepartListActivity with the hospital code kept
 * in Session.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solmevio.bean.DepartDetailBean;
import com.solmevio.util.Session;

public class DepartDetailActivity extends Activity{
	TextView hospName;
	TextView departName;
	TextView departInfo;
	TextView departNotice; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.depart_detail);
		
		initView();
	}
	
	private void initView(){
		//接收参数
		Intent intent = getIntent();
		// Precondition: the intent must carry "departDetailBean". A missing extra gives null, and
		// the setText calls below dereference it.
		DepartDetailBean departDetailBean = (DepartDetailBean)intent.getSerializableExtra("departDetailBean");
		
		hospName = (TextView)this.findViewById(R.id.detail_hosp_name);
		departName = (TextView)this.findViewById(R.id.detail_depart_name);
		departInfo = (TextView)this.findViewById(R.id.detail_depart_info);
		departNotice = (TextView)this.findViewById(R.id.detail_depart_notice);
		
		hospName.setText(departDetailBean.getHospName());
		departName.setText(departDetailBean.getDepartName());
		departInfo.setText(departDetailBean.getDepartInfo());
		departNotice.setText(departDetailBean.getDepartNotice());
	}
	
	/**
	 * 显示相关医生
	 * @param view
	 */
	public void showDoctor(View view){
		// No department or hospital is passed, so the booking screen starts from its own hospital
		// load in initView.
		Intent intent = new Intent(this,BookingNumberActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 返回科室列表
	 * @param view
	 */
	public void goBack(View view){
		Intent intent = new Intent(this, DepartListActivity.class);
		// The hospital code comes from Session, which DepartListActivity and SoapClient's DEPART
		// message set. This lets the list reload departments for the same hospital.
		intent.putExtra("hospCode", Session.getHospCode());
		startActivity(intent);
	}
	
	public void help(View view){
		Intent intent = new Intent(this, HelpActivity.class);
		startActivity(intent);
	}
}
