/*
 * Menu screen with a bold title; each handler starts one target activity. Back starts MainActivity
 * without finishing this screen, so it remains on the back stack underneath.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solmevio.util.SoapClient;

public class MoreServiceActivity extends Activity {
	
	SoapClient soap = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_service_temp);
		TextView title = (TextView)findViewById(R.id.title_bar);
		
		title.setText("更  多  服  务");
		title.getPaint().setFakeBoldText(true);
	}
	
	public void goBack(View view){
		Intent intent = new Intent(this,MainActivity.class);
		// Starts a new MainActivity on top; this screen stays beneath it.
		startActivity(intent);
	}	
	
    public void help(View view){
    	Intent intent = new Intent(this,HelpActivity.class);
    	startActivity(intent);
    }  
	
	/** 名医在线 */
	public void doctorOnLine(View view){
		Intent intent = new Intent(this,GoodDoctorOnlineActivity.class);
		startActivity(intent);
	}
	
	/** 中草药 */
	public void chineseMedica(View view){
		Intent intent = new Intent(this,ChineseMedicaActivity.class);
		startActivity(intent);
	}
	
	/** 第一医生 */
	public void leaderDoctor(View view){
		Intent intent = new Intent(this,LeaderDoctorActivity.class);
		startActivity(intent);
	}
	
	/** 药品查询 */
	public void medicaSelect(View view){
		Intent intent = new Intent(this,MedicaSelectActivity.class);
		startActivity(intent);
	}
	
	/** 优惠信息 */
	public void youhuiSelect(View view){
		Intent intent = new Intent(this,YouhuiInfoActivity.class);
		startActivity(intent);
	}
}
