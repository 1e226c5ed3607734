/*
 * Lists the user's order history and forwards row actions to SoapClient as handler messages.
 * initView builds the client and asks for the list. orderDetail and cancelOrder each read the
 * tapped row's fields into an OrderCancelBean and post it to the client's handler, which does the
 * remote work. initView must run before either row handler, since both use soap. goBack returns to
 * MainActivity and finishes this screen.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevio.bean.OrderCancelBean;
import com.solmevio.util.SoapClient;

public class HistoryOrderSelectActivity extends Activity{
	public ListView orderListView;
	private SoapClient soap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.history_order_select);
		this.initView();
	}
	
	private void initView(){
		orderListView = (ListView)findViewById(R.id.order_list);
		soap = new SoapClient(this);
		// ORDERLIST asks SoapClient to fetch the order history; the result is expected to
		// fill orderListView, which is public for that reason.
		soap.handler.sendEmptyMessage(SoapClient.ORDERLIST);
	}
	
	public void orderDetail(View view){
		// The button's parent is taken to be the row, so order_no must be a direct child of that
		// same parent view.
		View parentView = (View)view.getParent();
		TextView orderNoView = (TextView)parentView.findViewById(R.id.order_no);
		OrderCancelBean obj = new OrderCancelBean();
		// Only the order number is sent for details, trimmed; cancelOrder also sends the patient
		// mobile and does not trim either value.
		obj.setOrderNo(orderNoView.getText().toString().trim());
		Message msg = soap.handler.obtainMessage(SoapClient.ORDERDETAIL,obj);
		soap.handler.sendMessage(msg);
	}
	
	public void cancelOrder(View view){
		View parentView = (View)view.getParent();
		TextView orderNoView = (TextView)parentView.findViewById(R.id.order_no);
		// Both views are looked up in the same parent, so the number and mobile always come from
		// the row whose button was tapped.
		TextView patientMobileView = (TextView)parentView.findViewById(R.id.patient_mobile);
		
		OrderCancelBean order = new OrderCancelBean();
		order.setOrderNo(orderNoView.getText().toString());
		order.setPatientNumber(patientMobileView.getText().toString());
		// ORDERCANCEL is the cancel request; the bean carries order number and patient mobile from the
		// same row.
		Message msg = soap.handler.obtainMessage(SoapClient.ORDERCANCEL, order);
		soap.handler.sendMessage(msg);
	}
	
	public void goBack(View view){
		Intent intent = new Intent(this, MainActivity.class);
		this.startActivity(intent);
		// finish removes this screen, so pressing Back on the new MainActivity does not return
		// here.
		this.finish();
	}
	
	public void help(View view ){
		Intent intent = new Intent(this, HelpActivity.class);
		this.startActivity(intent);
	}
}
