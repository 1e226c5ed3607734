/*
 * Shows partner hospitals through PartnerHospLocationAdapter and opens HospMsgActivity with a page
 * address built from the tapped row's hospital code.
 */
package com.solmevio.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solmevio.adapter.PartnerHospLocationAdapter;
import com.solmevio.bean.PartnerHospMsgBean;

import java.util.ArrayList;
import java.util.List;

public class PartnerHospLocationActivity extends ListActivity {
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.partner_hosp_list);
			
		
		// The list starts empty and nothing in this class adds to it, so the adapter begins with
		// no rows.
		List<PartnerHospMsgBean> list = new ArrayList<PartnerHospMsgBean>();
		PartnerHospLocationAdapter adapter = new PartnerHospLocationAdapter(this, list);
		setListAdapter(adapter);
	}
	
	public void hospDetail(View view){
		TextView hospCodeView = (TextView) ((View)view.getParent()).findViewById(R.id.hosp_code);
		String hospCode = hospCodeView.getText().toString();
		// The address is the code plus ".htm" under a fixed path; a code of "A01" gives an address
		// ending in "yyjs/A01.htm". The code is inserted as it stands, without URL encoding.
		String url = "http://203.0.113.10:9096/weburl/yyjs/" + hospCode + ".htm";
		Intent intent = new Intent(this, HospMsgActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}
	
	public void goBack(View view){
		Intent intent = new Intent(this,DoctorTipActivity.class);
		startActivity(intent);
		finish();
	}
	
    public void help(View view){
    	Intent intent = new Intent(this,HelpActivity.class);
    	startActivity(intent);
    }
	

	
}
