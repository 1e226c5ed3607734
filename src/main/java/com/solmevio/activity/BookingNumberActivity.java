/*
 * Drives the appointment search screen. initView binds the location, hospital, department and
 * doctor spinners and the date fields, then asks a SoapClient handler to fill them. formSubmit
 * packs the selected names, doctorCode and date range into a SelectResourseBean for
 * DOCTOR_RESOURSE, and doctorDetail builds a DoctorDetailExtralBean for DOCTOR_DETAIL. isLogin
 * saves the tapped row's resource code and the last-read hospital name in shared preferences, then
 * opens SelectCodeByCarIdActivity.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solmevio.bean.DoctorDetailExtralBean;
import com.solmevio.bean.SelectResourseBean;
import com.solmevio.util.SoapClient;
import com.solmevio.util.SysSharedPreferences;

public class BookingNumberActivity extends Activity{
	//UI标示
	public Spinner citySpinner = null;
	public Spinner areaSpinner = null;
	public Spinner hospSpinner = null;
	public Spinner departSpinner = null;
	public Spinner doctorSpinner = null;
	
	private EditText startDate;
	private EditText endDate;
	
	public ListView resourceListView = null;
	//业务参数
	public String doctorCode = null;
	/**
	 * hospName and departName hold the spinner labels read by the last formSubmit or doctorDetail
	 * call and stay empty before either runs. isLogin stores whatever hospName holds at that
	 * moment.
	 */
	public String hospName = "";
	public String departName = "";
	
	SoapClient soap;
	
	//预约参数
	EditText orderNoView;
	EditText patientNumberView;
	
	//系统参数
		private SysSharedPreferences ssp;
		private SharedPreferences sp;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booking_number);
		
		initView();
		soap  = new SoapClient(this);
	}
	
	/**
	 * 返回主页
	 * @param view
	 */
	public void main(View view){
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	/**
	 * 初始化
	 */
	private void initView(){
		orderNoView = (EditText)this.findViewById(R.id.order_no);
		patientNumberView =(EditText) this.findViewById(R.id.patient_number);
    	citySpinner = (Spinner)findViewById(R.id.city);
    	areaSpinner = (Spinner)findViewById(R.id.area);
    	hospSpinner = (Spinner)findViewById(R.id.hosp);
    	departSpinner = (Spinner)findViewById(R.id.depart);
    	
    	doctorSpinner = (Spinner)findViewById(R.id.doctor);
    	
    	startDate = (EditText)this.findViewById(R.id.start_date);
    	endDate = (EditText)this.findViewById(R.id.end_date);
    	
    	resourceListView = (ListView)this.findViewById(R.id.doctor_resource_list);
    	
    	soap = new SoapClient(this);
    	// HOSPITAL is posted as soon as the views are bound. What it loads and how the spinners
    	// get filled is decided by SoapClient.
    	soap.handler.sendEmptyMessage(SoapClient.HOSPITAL);
	}
	
	
	
	/**
	 * 按条件查询医生排班
	 * @param view
	 */
	public void formSubmit(View view){
		// Precondition: the hospital and department spinners must have a selection, because their
		// getSelectedItem() results are dereferenced with toString() before any check.
		SelectResourseBean bean = new SelectResourseBean();
		//获取已选择医院
		hospName = hospSpinner.getSelectedItem().toString();
		//获取已选择科室
		departName = departSpinner.getSelectedItem().toString();
		//获取已选择的医生
		String doctorName = null;
		Object objDoctor = doctorSpinner.getSelectedItem();
		if(objDoctor == null){
			Toast.makeText(this, "请选择医生信息!", Toast.LENGTH_LONG).show();
		}else{
			doctorName = objDoctor.toString();
			
			bean.setHospName(hospName);
			bean.setDepartName(departName);
			bean.setDoctorName(doctorName);
			bean.setDoctorCode(doctorCode);
			bean.setStartDate(startDate.getText().toString());
			bean.setEndDate(endDate.getText().toString());
		
			// Besides blank names, the doctor spinner's two placeholder labels (no related doctor,
			// please select) are rejected, so only a real doctor entry sends the query. Picking a
			// placeholder shows the same toast as having no selection.
			if(doctorName != null && !"".equals(doctorName.trim()) && !doctorName.equals("没有相关医生") && !doctorName.equals("请选择")){
				// DOCTOR_RESOURSE takes a SelectResourseBean. DoctorActivity and DoctorResourseActivity
				// send the same message.
				Message msg = soap.handler.obtainMessage(SoapClient.DOCTOR_RESOURSE,bean);
				soap.handler.sendMessage(msg);
			}else{
				Toast.makeText(this, "请选择医生信息!", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 展示医生详情
	 * @param view
	 */
	public void doctorDetail(View view){
		// Precondition: doctorCode must be non-null here, because equals is called on it directly.
		if(doctorCode.equals("0")){
			Toast.makeText(this, "请选择医生信息!", Toast.LENGTH_LONG).show();
		}else{
			hospName = hospSpinner.getSelectedItem().toString();
			departName = departSpinner.getSelectedItem().toString();
			
			DoctorDetailExtralBean extarlBean = new DoctorDetailExtralBean();
			extarlBean.setHospName(hospName);
			extarlBean.setDepartName(departName);
			extarlBean.setDoctorCode(doctorCode);
			
			// Here DOCTOR_DETAIL carries a DoctorDetailExtralBean. DoctorActivity sends the same
			// message with a plain code string.
			Message msg = soap.handler.obtainMessage(SoapClient.DOCTOR_DETAIL, extarlBean);
			soap.handler.sendMessage(msg);
		}
	}
	
	/**
	 * 返回查询页面
	 * @param view
	 */
	public void goBack(View view){
		// Unlike main, goBack also finishes this screen, so it does not stay on the back stack
		// under MainActivity.
		Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			this.finish();
	}
	
	public void help(View view){
		Intent intent = new Intent(this, HelpActivity.class);
		startActivity(intent);
	}
	
	
	
	/**
	 * 预约服务
	 * @param view
	 */
	
	public void isLogin (View view){
		
		// The resource code is read from the resourse_code view inside the clicked button's
		// parent, so this handler only works for buttons placed in a row that contains that view.
		ssp = new SysSharedPreferences(this);
		sp = ssp.getSharedPreferences();
		SharedPreferences.Editor editor = ssp.getEditor();
		
		TextView resourseCodeView = (TextView)((View)view.getParent()).findViewById(R.id.resourse_code);
		// commit writes synchronously, so resourceCode and hospName are both stored before the
		// next screen is started.
		editor.putString("resourceCode", resourseCodeView.getText().toString()).commit();
		editor.putString("hospName", hospName).commit();
		
		Intent intent = new Intent(this, SelectCodeByCarIdActivity.class);
		startActivity(intent);
	
	}
	
}
