/*
 * Shows one hospital's details, passed in the Intent as a serialized HospDetailBean under
 * "hospDetailBean". initView binds the text views, and onCreate copies the bean's fields into them
 * and builds a map link from the hospital code. showDepart later reads the code back from the
 * hosp_code view to open DepartListActivity, so onCreate must have filled that view first.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solmevio.bean.HospDetailBean;

public class HospDetailActivity extends Activity{
	private TextView address;
	private TextView introdution;
	private TextView telephone;
	private TextView website;
	private TextView hospName;
	private TextView hospCode;
	private TextView textView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hosp_detail);
		// initView has to run before the setText calls below, which would otherwise act on null
		// fields.
		this.initView();
		
		// The starting screen must put the bean under this key. Without it the bean is null and
		// the first getter below throws.
		HospDetailBean hospDetailBean = (HospDetailBean)this.getIntent().getSerializableExtra("hospDetailBean");
		address.setText(hospDetailBean.getAddress());
		introdution.setText(hospDetailBean.getHospInfo());
		telephone.setText(hospDetailBean.getTelephone());
		website.setText(hospDetailBean.getWebsite());
		hospName.setText(hospDetailBean.getHospName());
		hospCode.setText(hospDetailBean.getHospCode());
		// The map page is named after the hospital code: a code of 1001 gives a page named
		// 1001.html in the HospitalMap folder.
		String url = "http://203.0.113.10:9096/WebserviceServer/HospitalMap/"+hospDetailBean.getHospCode()+".html";
		
		Log.i("url----->",url);
		this.textView = (TextView)this.findViewById(R.id.tv);
		// Html.fromHtml turns the anchor into a clickable span. The LinkMovementMethod set next is
		// what makes a tap on it open the link.
		this.textView.setText(Html.fromHtml("<a href="+url+">查看地图</a> "));
		this.textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	private void initView(){
		address = (TextView)findViewById(R.id.detail_address);
		introdution = (TextView)findViewById(R.id.detail_introdution);
		telephone = (TextView)findViewById(R.id.detail_telephone);
		website = (TextView)findViewById(R.id.detail_website);
		hospName = (TextView)findViewById(R.id.detail_hosp_name);
		hospCode = (TextView)findViewById(R.id.hosp_code);
	}
	
	public void showDepart(View view){
		Intent intent = new Intent(this,DepartListActivity.class);
		// The code comes from the hidden hosp_code view, which onCreate filled.
		intent.putExtra("hospCode", hospCode.getText().toString());
		this.startActivity(intent);
		
	}
	public void goBack(View view){
		Intent intent = new Intent(this,PartnerHospIntroductionActivity.class);
		// goBack opens PartnerHospIntroductionActivity without finishing this screen.
		this.startActivity(intent);
	}
	
	public void help(View view ){
		Intent intent = new Intent(this, HelpActivity.class);
		this.startActivity(intent);
	}
}
