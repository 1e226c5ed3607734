/*
 * Shows one doctor's bookable slots. onCreate takes the "doctorResourseList" extra, whose first
 * element is a SelectResourseBean describing the query, fills the header from it and lists the
 * remaining items. formSubmit re-queries the same doctor for the date in the date field through
 * DOCTOR_RESOURSE. isLogin saves the tapped slot's resource code and moves on to
 * SelectCodeByCarIdActivity.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevio.adapter.DoctorResourseListAdapter;
import com.solmevio.bean.SelectResourseBean;
import com.solmevio.util.SoapClient;
import com.solmevio.util.SysSharedPreferences;

import java.util.ArrayList;

public class DoctorResourseActivity extends Activity{
	private SoapClient soap;		;

	//系统参数
		private SysSharedPreferences ssp;
		private SharedPreferences sp;

		
	//显示信息
	private TextView hospView;
	private TextView departView;
	private TextView doctorView;
	private EditText dateTextView;
	private ListView listView;
	
	//医生信息
	private String hospName;
	/**
	 * Together with hospName, these fields are copied from the header bean in onCreate and reused
	 * by formSubmit, so a re-query keeps the same hospital, department and doctor.
	 */
	private String departName;
	private String doctorName;
	private String doctorCode;
	private String date;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.doctor_resourse);
		
		// initView must run before the header views are filled below, because it binds them and
		// creates the SoapClient.
		initView();
		//参数接收
		Intent intent = getIntent();
		
		ArrayList list  = intent.getExtras().getParcelableArrayList("doctorResourseList");
		// Precondition: the list holds at least one element, and element 0 is a
		// SelectResourseBean; get(0) and the cast fail otherwise.
		SelectResourseBean bean = (SelectResourseBean) list.get(0);
		hospName = bean.getHospName();
		departName= bean.getDepartName();
		doctorName = bean.getDoctorName();
		doctorCode = bean.getDoctorCode();
		
		hospView.setText(hospName);
		departView.setText(departName);
		doctorView.setText(doctorName);
		dateTextView.setText(bean.getStartDate());
		// The header element is removed before the adapter is built, so only slot items are shown.
		// For example, a list of 4 yields 3 rows, and a list holding only the header yields an
		// empty list.
		list.remove(0);	//删除第一条帮助信息记录
		
		DoctorResourseListAdapter doctorResourseAdapter = new DoctorResourseListAdapter(this, list);
		listView.setAdapter(doctorResourseAdapter);
	}
	
	protected void onDestroy() {
		super.onDestroy();
	};
	
	/**
	 * 预约服务
	 * @param view
	 */
	
	public void isLogin (View view){

		ssp = new SysSharedPreferences(this);
		sp = ssp.getSharedPreferences();
		SharedPreferences.Editor editor = ssp.getEditor();
		
		// The code is read from the resourse_code view in the clicked button's parent row. commit
		// stores it synchronously before the next screen starts, and this screen then finishes.
		TextView resourseCodeView = (TextView)((View)view.getParent()).findViewById(R.id.resourse_code);
		editor.putString("resourceCode", resourseCodeView.getText().toString()).commit();
		
		Intent intent = new Intent(this, SelectCodeByCarIdActivity.class);
		startActivity(intent);
		this.finish();
	}
	
	/**
	 * 初始化界面
	 */
	private void initView(){
		soap = new SoapClient(this);
		
		hospView = (TextView)this.findViewById(R.id.hosp);
		departView = (TextView)this.findViewById(R.id.depart);
		doctorView = (TextView)this.findViewById(R.id.doctor);
		dateTextView = (EditText)this.findViewById(R.id.date_text);
		listView = (ListView)this.findViewById(R.id.doctor_resource_list);
		
	}
	
	/**
	 * 设置开始时间
	 * @param view
	 */
	public void dateSelect(View view){
		showDateDialog();
	}
		
	private void showDateDialog (){
		final DatePicker datePicker = new DatePicker(this);
		
		new AlertDialog.Builder(this)
		          .setTitle("请选择预约时间")
		          .setView(datePicker)
		          .setPositiveButton("确定", new DialogInterface.OnClickListener() {		
					@Override
					public void onClick(DialogInterface dialog, int which) {
					
						dateTextView.setText(datePicker.getYear()+"-"+(datePicker.getMonth()+1)+"-"+datePicker.getDayOfMonth() );
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
	}
	
	/**
	 * 按条件查询医生排班
	 * @param view
	 */
	public void formSubmit(View view){
		SelectResourseBean bean = new SelectResourseBean();
		
		bean.setHospName(hospName);
		bean.setDepartName(departName);
		bean.setDoctorName(doctorName);
		bean.setDoctorCode(doctorCode);
		bean.setStartDate(dateTextView.getText().toString());
		// Start and end are both set to the chosen date, so the query covers a single day.
		bean.setEndDate(dateTextView.getText().toString());
	
		Message msg = soap.handler.obtainMessage(SoapClient.DOCTOR_RESOURSE,bean);
		soap.handler.sendMessage(msg);
	}
	
	/**
	 * 返回查询页面
	 * @param view
	 */
	public void goBack(View view){
		Intent intent = new Intent(this, BookingNumberActivity.class);
			startActivity(intent);
	}
}
