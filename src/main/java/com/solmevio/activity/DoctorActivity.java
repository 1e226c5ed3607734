/*
 * Shows a doctor list delivered as a parcelable ArrayList extra and routes each action through the
 * SoapClient handler created in onCreate. The query dialog built by showDialog assigns
 * startDateView and endDateView, and the date-picker dialogs later write into those fields. Dates
 * are written as year-month-day without zero padding.
 */
package com.solmevio.activity;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmevio.adapter.DoctorListAdapter;
import com.solmevio.bean.DoctorBean;
import com.solmevio.bean.SelectResourseBean;
import com.solmevio.util.SoapClient;

import java.util.ArrayList;

/**
 * Lists doctors from the "doctorList" extra. A tap posts DOCTOR_DETAIL with the doctor code. Row
 * buttons either open a schedule query dialog or post SMS_SEND.
 */
public class DoctorActivity extends ListActivity{
	
	SoapClient soap = null;
	
	/**
	 * startDateView and endDateView are reassigned each time showDialog inflates its layout and
	 * are null until the first query dialog opens.
	 */
	EditText startDateView;
	EditText endDateView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		soap = new SoapClient(this);
		
		setContentView(R.layout.doctor);
		
		//参数接收
		Intent intent= getIntent();
		
		// Precondition: the intent must carry extras holding "doctorList", since both are
		// dereferenced without a check.
		final ArrayList<DoctorBean> list  = (ArrayList) intent.getExtras().getParcelableArrayList("doctorList");

		//如果没有相关医生信息,停留在上一个页面
		if(0 == list.size()){
			Toast.makeText(this, "没有相关医生", Toast.LENGTH_LONG).show();
			//此方法提前结束DoctorActivity页面返回到相关页面
			this.finish();
		}
		
		DoctorListAdapter doctorAdapter = new DoctorListAdapter(this, list);
		setListAdapter(doctorAdapter);
		
		ListView listView = getListView();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// As in DepartActivity, the row id (arg3) is used as the list index, so the adapter's
			// ids must equal the indices into list.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				//不能用arg2下标进行索引
				DoctorBean bean = list.get((int)arg3);
				String doctorCode = bean.getDoctorCode();
				Message msg = soap.handler.obtainMessage(SoapClient.DOCTOR_DETAIL, doctorCode);
				soap.handler.sendMessage(msg);
			}
		});
	}
	
	protected void onDestroy() {
		super.onDestroy();
	};

	/**
	 * 查询医生的号源
	 */
	public void showDoctorResourse(View view){
		Log.i("come in======>", "========in=======");
		
		// The clicked button's parent must be a RelativeLayout containing a doctor_code view, or
		// the cast and lookup fail.
		TextView doctorCodeView = (TextView)((RelativeLayout)view.getParent()).findViewById(R.id.doctor_code);
		Log.i("doctor code=======>", doctorCodeView.getText().toString());
		showDialog(doctorCodeView.getText().toString());
	}
	
	public void showSms(View view){
		TextView doctorCodeView = (TextView)((RelativeLayout)view.getParent()).findViewById(R.id.doctor_code);
		// The SMS_SEND payload is only the doctor code string taken from that row.
		Message msg = soap.handler.obtainMessage(SoapClient.SMS_SEND,doctorCodeView.getText().toString());
		
		
		soap.handler.sendMessage(msg);
	}
	
	/**
	 * 对话框
	 */
	private void showDialog(final String doctorCode){
		//加载布局
		View view = this.getLayoutInflater().inflate(R.layout.doctor_resourse_dialog, null);
		// The doctor code travels through a view in the inflated dialog, and the positive button
		// reads it back from that view rather than from the doctorCode parameter.
		final TextView doctorCodeView = (TextView)view.findViewById(R.id.dialog_doctor_code);
		startDateView = (EditText)view.findViewById(R.id.start_date);
		endDateView = (EditText)view.findViewById(R.id.end_date);
		
		doctorCodeView.setText(doctorCode);

		new AlertDialog.Builder(this)
		          .setTitle("号源查询")
		          .setView(view)
		          .setPositiveButton("提交", new DialogInterface.OnClickListener() {			
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the doctor code and the two dates are set. The hospital, department
						// and doctor names stay unset, unlike the beans built in
						// BookingNumberActivity and DoctorResourseActivity.
						SelectResourseBean srb = new SelectResourseBean();
						srb.setDoctorCode(doctorCodeView.getText().toString());
						srb.setStartDate(startDateView.getText().toString());
						srb.setEndDate(endDateView.getText().toString());
						
						Message msg = soap.handler.obtainMessage(SoapClient.DOCTOR_RESOURSE, srb);
						soap.handler.sendMessage(msg);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
	}
	
	
	/**
	 * 设置开始时间
	 * @param view
	 */
	public void showStartDate(View view){
		showStartDateDialog();
	}
	
	/**
	 * 设置结束时间
	 * @param view
	 */
	public void showEndDate(View view){
		showEndDateDialog();
	}
	
	
	/**
	 * Writes into startDateView, so it must be used after showDialog has assigned that field. The
	 * picker opens on its default date.
	 */
	public void showStartDateDialog (){
		final DatePicker datePicker = new DatePicker(this);
		
		new AlertDialog.Builder(this)
		          .setTitle("请选择开始日期")
		          .setView(datePicker)
		          .setPositiveButton("确定", new DialogInterface.OnClickListener() {		
					@Override
					public void onClick(DialogInterface dialog, int which) {
					
						// DatePicker months are zero-based, so a month index of 2 is written as 3.
						// Month and day are not zero-padded.
						startDateView.setText(datePicker.getYear()+"-"+(datePicker.getMonth()+1)+"-"+datePicker.getDayOfMonth() );
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
	}
	
	public void showEndDateDialog (){
		final DatePicker datePicker = new DatePicker(this);
		
		new AlertDialog.Builder(this)
		          .setTitle("请选择结束日期")
		          .setView(datePicker)
		          .setPositiveButton("确定", new DialogInterface.OnClickListener() {			
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						// Same format as the start date, written into the end-date field of the
						// query dialog.
						endDateView.setText((datePicker.getYear()+"-"+(datePicker.getMonth()+1)+"-"+datePicker.getDayOfMonth()) );
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
	}

}
