/*
 * Takes an order number and the booking phone, checks them, and passes an OrderCancelBean to
 * SoapClient as an ORDERCANCEL message. initView creates the SoapClient after binding the fields,
 * so orderCancel relies on onCreate having finished. The other handlers only start activities: the
 * dialer with a fixed service number, MainActivity or HelpActivity.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solmevio.bean.OrderCancelBean;
import com.solmevio.util.SoapClient;
import com.solmevio.util.StringUtil;

public class OrderCancelActivity extends Activity {

	private EditText orderNoView;//订单号
	private EditText patientNumberView;//病人号
	
	private SoapClient soap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_cancel);
		initView();
	}

	public void orderCancel(View view){
		if(checkUi()){
			String orderNo = orderNoView.getText().toString();;
			String patientNumber = patientNumberView.getText().toString();
			
			OrderCancelBean bean = new OrderCancelBean();
			bean.setOrderNo(orderNo);
			bean.setPatientNumber(patientNumber);
			
			// The bean travels in msg.obj, and the handler that receives the ORDERCANCEL code
			// carries out the request.
			Message msg = soap.handler.obtainMessage(SoapClient.ORDERCANCEL, bean);
			soap.handler.sendMessage(msg);
		}
	}
	
	
	/** 客户联系 */
	public void contactService(View view){
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: 02012345678")); 
		// NEW_TASK starts the dialer in its own task rather than on this activity's stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		startActivity(intent);
	}
	
	private void initView(){
		orderNoView = (EditText) findViewById(R.id.order_no);
		patientNumberView = (EditText) findViewById(R.id.patient_number);
		
		soap = new SoapClient(this);
	}
	
	public void goBack(View view){
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		// finish keeps the cancel form off the back stack once the user has left it.
		finish();
	}
	
    public void help(View view){
    	Intent intent = new Intent(this,HelpActivity.class);
    	startActivity(intent);
    } 
	
	/**
	 * Stops at the first failing rule. Example: order number filled and phone "1380013800", which
	 * has 10 characters; both blank tests pass, so the third branch rejects it.
	 */
	private boolean checkUi(){
		boolean result = true;
		if (StringUtil.isBlank(orderNoView.getText().toString())) {
			result = false;
			Toast.makeText(this, "订单流水号不能为空", Toast.LENGTH_LONG).show();
		}else if (StringUtil.isBlank(patientNumberView.getText().toString())) {
			result = false;
			Toast.makeText(this, "挂号人手机不能为空", Toast.LENGTH_LONG).show();
		}else if (patientNumberView.getText().toString().length() != 11) {
			result = false;
			Toast.makeText(this, "手机号码必须为11位", Toast.LENGTH_LONG).show();
		}
		return result;
	}
}
