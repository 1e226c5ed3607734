/*
 * Collects a new member's personal details and login, checks them, and hands them to SoapClient as
 * a MEMBER_REGISTER message carrying a MemberRegisterBean. onCreate must bind the views and create
 * the SoapClient before register can run, because register reads both. The card-type spinner is
 * filled from the card_type array, and its selected text is both sent to the service and used by
 * checkUi to decide whether the 18-character ID rule applies.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.solmevio.bean.MemberRegisterBean;
import com.solmevio.util.SoapClient;
import com.solmevio.util.StringUtil;

public class MemberRegisterActivity extends Activity {

	SoapClient soap;
	Spinner cardInfoView;
	private RadioButton wowanView;
	private RadioButton manView;// 性别
	private EditText memNameView;
	private EditText carNumInfoView;
	private EditText birthdayView;
	private EditText serviceNumberView;
	private EditText userNameView;
	private EditText userPassView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_member);
		// Views are bound first because the adapter set below goes onto cardInfoView, which is
		// found here.
		initView();

		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this, R.array.card_type,
						android.R.layout.simple_spinner_item);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cardInfoView.setAdapter(adapter);
		// register posts to this client's handler, so it must exist before any button press.
		soap = new SoapClient(this);
	}

	public void register(View view){
		if(checkUi()){						
			MemberRegisterBean obj = new MemberRegisterBean();
			obj.setMemName(memNameView.getText().toString());
			obj.setMemBirthday(birthdayView.getText().toString());
			obj.setMemCard(carNumInfoView.getText().toString());
			// Sex is sent as the label text of the checked radio button; if neither button is
			// checked, the man label is sent.
			if (wowanView.isChecked()) {
				obj.setMemSex(wowanView.getText().toString());
			}else {
				obj.setMemSex(manView.getText().toString());
			}
			obj.setMobile(serviceNumberView.getText().toString());
			obj.setUserName(userNameView.getText().toString());
			obj.setUserPass(userPassView.getText().toString());
			// The spinner's displayed string is sent as the card type, so the text in the array
			// resource is what the service receives.
			obj.setCardType(cardInfoView.getSelectedItem().toString());
			
			// obtainMessage puts the bean in msg.obj under the MEMBER_REGISTER code, and the
			// handler carries out the request.
			Message msg = soap.handler.obtainMessage(SoapClient.MEMBER_REGISTER, obj);
			soap.handler.sendMessage(msg);			
		}		
	}
	
	public void goBack(View view){
		Intent intent = new Intent(this,MemberManagerActivity.class);
		startActivity(intent);
		// finish removes this form from the back stack, so pressing back on the manager screen
		// does not return here.
		finish();
	}	
	
    public void help(View view){
    	Intent intent = new Intent(this,HelpActivity.class);
    	startActivity(intent);
    }  
	
	private void initView(){
		cardInfoView = (Spinner) findViewById(R.id.card_type_info);
		memNameView = (EditText) findViewById(R.id.member_name);
		carNumInfoView = (EditText) findViewById(R.id.card_number_info);
		birthdayView = (EditText) findViewById(R.id.birthday);
		serviceNumberView = (EditText) findViewById(R.id.service_number);
		userNameView = (EditText) findViewById(R.id.user_name);
		userPassView = (EditText) findViewById(R.id.user_pass);
		wowanView = (RadioButton) findViewById(R.id.radio_woman);
		manView = (RadioButton) findViewById(R.id.radio_man);
	}
	
	/**
	 * Rules run in a fixed order and stop at the first failure, so each press shows at most one
	 * toast; the birthday is never checked. Example: name, number, phone, user and password
	 * filled, type set to the resident ID card with 17 characters: every blank test passes, then
	 * the 18-character test rejects it.
	 */
	private boolean checkUi(){
		boolean checkResult = true;
		if (StringUtil.isBlank(memNameView.getText().toString())) {
			checkResult = false;
			Toast.makeText(this, "会员姓名不能为空！", Toast.LENGTH_LONG).show();
		} else if (StringUtil.isBlank(carNumInfoView.getText().toString())) {
			checkResult = false;
			Toast.makeText(this, "证件号码不能为空！", Toast.LENGTH_LONG).show();
		}
		else if (StringUtil.isBlank(serviceNumberView.getText().toString())) {
			checkResult = false;
			Toast.makeText(this, "移动电话不能为空！", Toast.LENGTH_LONG).show();
		}else if (StringUtil.isBlank(userNameView.getText().toString())) {
			checkResult = false;
			Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_LONG).show();
		}else if (StringUtil.isBlank(userPassView.getText().toString())) {
			checkResult = false;
			Toast.makeText(this, "密码不能为空！", Toast.LENGTH_LONG).show();
		}else if (cardInfoView.getSelectedItem().toString().equals("居民身份证") 
				&& carNumInfoView.getText().toString().length() != 18) {
			checkResult = false;
			Toast.makeText(this, "身份证必须为18位！", Toast.LENGTH_LONG).show();
		}else if (serviceNumberView.getText().toString().length() != 11) {
			checkResult = false;
			Toast.makeText(this, "手机号码必须为11位！", Toast.LENGTH_LONG).show();
		}
		return checkResult;
	}
}
