/*
 * Shows one hospital notice: onCreate binds two text views through initView, then fills them with
 * the hospital name and message from a PartnerHospMsgBean passed in the Intent. goBack opens
 * PartnerHospIntroductionActivity and help opens the help screen, neither finishing this one.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solmevio.bean.PartnerHospMsgBean;

public class HospNoticeDetailActivity extends Activity{
	private TextView hospNameView;
	private TextView hospNoticeView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hosp_notice_detail);
		// initView must come first so that the two fields are bound before the bean's values are
		// written into them.
		this.initView();
		// The starting screen must supply the bean under "hospNoticeBean"; otherwise it is null
		// and the setText calls below throw.
		PartnerHospMsgBean hospNoticeDetailBean = (PartnerHospMsgBean)this.getIntent().getSerializableExtra("hospNoticeBean");
		
		hospNameView.setText(hospNoticeDetailBean.getHospName());
		hospNoticeView.setText(hospNoticeDetailBean.getMsg());
	}
	
	private void initView(){
		hospNameView = (TextView)findViewById(R.id.hosp_name);
		hospNoticeView = (TextView)findViewById(R.id.hosp_notice);
	}
	
	public void goBack(View view){
		// A new PartnerHospIntroductionActivity is started rather than returning to an existing
		// one.
		Intent intent = new Intent(this,PartnerHospIntroductionActivity.class);
		this.startActivity(intent);
	}
	
	public void help(View view ){
		Intent intent = new Intent(this, HelpActivity.class);
		this.startActivity(intent);
	}
}
