/*
 * Member screen built from member_temp, with buttons for registration and help and one that
 * returns to MainActivity.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MemberManagerActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_temp);
	}
	
	/** 会员注册 */
	public void memberRegister(View view){
		Intent intent = new Intent(this,MemberRegisterActivity.class);
		// Not finished, so Back from registration comes back here.
		startActivity(intent);
	}
	
	public void goBack(View view){
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		// Finished so this screen leaves the back stack once MainActivity is shown.
		finish();
	}
	
	public void help(View view){
		Intent intent = new Intent(this,HelpActivity.class);
		startActivity(intent);
	}
}
