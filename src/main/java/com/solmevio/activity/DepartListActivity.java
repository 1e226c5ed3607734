/*
 * Lists the departments of one hospital, whose code arrives in the "hospCode" extra and is also
 * saved to Session. Every server request goes out as a message to the SoapClient created in
 * initView, with either a department code or the hospital code as its payload.
 */
package com.solmevio.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevio.util.Session;
import com.solmevio.util.SoapClient;

public class DepartListActivity extends ListActivity{
	//系统变量
	public ListView listView;
	private SoapClient soap;
	private String hospCode;
	
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The department code comes from the tapped row's depart_code view rather than from the
		// adapter, so each row layout must contain that view.
		TextView departCodeView = (TextView) v.findViewById(R.id.depart_code);
		Message msg = soap.handler.obtainMessage(SoapClient.HOSP_DEPART_DETAIL, departCodeView.getText().toString());
		soap.handler.sendMessage(msg);
		super.onListItemClick(l, v, position, id);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.depart_list);
		initView();
	}
	
	private void initView(){
		listView = getListView();
		listView.setTextFilterEnabled(true);
	
		soap = new SoapClient(this);
		hospCode = getIntent().getStringExtra("hospCode");
		// Saved before the request, so DepartDetailActivity's goBack can rebuild this screen for
		// the same hospital.
		Session.setHospCode(hospCode);
		// HOSP_DEPART requests the departments of hospCode. SoapClient then fills the list.
		Message msg = soap.handler.obtainMessage(SoapClient.HOSP_DEPART, hospCode);
		soap.handler.sendMessage(msg);
	}
	
	/**
	 * 返回医院列表
	 * @param view
	 */
	public void goBack(View view){
		// Back posts HOSP_DETAIL with the same hospital code instead of finishing this screen.
		Message msg = soap.handler.obtainMessage(SoapClient.HOSP_DETAIL, hospCode);
		soap.handler.sendMessage(msg);
	}
	public void help(View view){
		Intent intent = new Intent(this, HelpActivity.class);
		startActivity(intent);
	}
}
