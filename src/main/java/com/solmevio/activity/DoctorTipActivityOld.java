/*
 * Sets up a three-tab search screen on a TabActivity, each tab showing a content view from the
 * doctor_tip layout, and binds the city, area and hospital spinners. formSubmit reads the selected
 * hospital label, and goBack returns to MainActivity and finishes this screen.
 */
package com.solmevio.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TabHost;

import com.solmevio.util.SoapClient;

public class DoctorTipActivityOld extends TabActivity{
	//UI标示
	public Spinner citySpinner = null;
	public Spinner areaSpinner = null;
	public Spinner hospSpinner = null;
	public Spinner departSpinner = null;
	
	private SoapClient soap = null;
	//业务参数
	public String hospCode = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_tip);
		
		initView();
		
		//设置Tab选项卡
		TabHost tabHost = this.getTabHost();
		// setup() is called before any addTab. Each TabSpec's tag matches its indicator label.
		tabHost.setup();
		
		TabHost.TabSpec spec = tabHost.newTabSpec("医院查询");
		spec.setContent(R.id.option01);
		spec.setIndicator("医院查询");
		tabHost.addTab(spec);
		
		spec = tabHost.newTabSpec("科室查询");
		spec.setContent(R.id.option02);
		spec.setIndicator("科室查询");
		tabHost.addTab(spec);
		
		spec = tabHost.newTabSpec("医生查询");
		spec.setContent(R.id.option03);
		spec.setIndicator("医生查询");
		tabHost.addTab(spec);
	}

	private void initView(){
    	// formSubmit reads hospSpinner's selected item and dereferences it, so a hospital must be
    	// selected before submitting.
    	citySpinner = (Spinner)findViewById(R.id.city);
    	areaSpinner = (Spinner)findViewById(R.id.area);
    	hospSpinner = (Spinner)findViewById(R.id.hosp);
	}
	
	/**
	 * 按条件查询医生信息
	 * @param view
	 */
	public void formSubmit(View view){
		//获取已选择医院
		String hospName = hospSpinner.getSelectedItem().toString();
	}
	
	
	/**
	 * 返回查询页面
	 * @param view
	 */
	public void goBack(View view){
		Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			this.finish();
	}
}
