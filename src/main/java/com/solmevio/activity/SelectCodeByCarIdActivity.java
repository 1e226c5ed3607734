package com.solmevio.activity;

import android.app.Activity;
import android.os.Bundle;

public class PatientCodeByCardInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.by_card_patient_info);
	}

}
