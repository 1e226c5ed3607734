/*
 * Registration screen that collects a patient's details and hands them to SoapClient. onCreate
 * creates the SOAP client and preferences wrapper and reads the CardInfoBean intent extra before
 * initView runs, because initView reads the member code from preferences and pre-fills the card
 * number from that bean. The register button runs checkUi, and only on success copies the form
 * fields into a RegisterBean that is posted to SoapClient's handler.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.solmevio.bean.CardInfoBean;
import com.solmevio.bean.RegisterBean;
import com.solmevio.util.SoapClient;
import com.solmevio.util.StringUtil;
import com.solmevio.util.SysSharedPreferences;

public class RegisterActivity extends Activity{
	EditText patientNameView;
	EditText cardIdView;
	EditText patientBirthDateView;
	EditText patientPhoneView;
	EditText keeperNameView;
	Spinner cardType;
	RadioGroup patientSexView;
	/**
	 * Member code read from preferences in initView; it is the empty string when no memberCode was
	 * saved.
	 */
	String mmberCode;
	
	SoapClient soap = null;
	SysSharedPreferences ssp = null;
	CardInfoBean cardInfoBean =null;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_patient_element);
        
        soap = new SoapClient(this);
        ssp = new SysSharedPreferences(this);
        
        
       	// Must run before initView, which calls getCardId on this bean; without the extra it is
       	// null and initView fails.
       	cardInfoBean = (CardInfoBean)getIntent().getSerializableExtra("cardInfoBean");

        initView();
    }
    
    public void register(View view){
    	if(checkUi()){
    		String carTypeStr = cardType.getSelectedItem().toString();
    		RegisterBean bean = new RegisterBean();
    		// Any checked id other than radio_man, including no selection (-1), records the
    		// patient as female.
    		if(patientSexView.getCheckedRadioButtonId() == R.id.radio_man){
    			bean.setPatientSex("男");
    		}else{
    			bean.setPatientSex("女");		
    		}
    		// Sent even when empty, since checkUi does not validate the member code.
    		bean.setChannelMemberCode(mmberCode);
    		bean.setPatientName(patientNameView.getText().toString());
    		bean.setCard(cardIdView.getText().toString());
    		bean.setBirthDate(patientBirthDateView.getText().toString());
    		bean.setPatientPhone(patientPhoneView.getText().toString());
    		bean.setGuarDianPerson(keeperNameView.getText().toString());
    		// The spinner's displayed label is sent as the card type, so the strings in the
    		// card_type array are what the service receives.
    		bean.setCardType(carTypeStr);
            String selectCodition =StringUtil.buildDocumentStr("","");
            bean.setSearchString(selectCodition);
    		
    		// What REGISTER triggers is decided by SoapClient's handler; this activity only hands
    		// it the filled RegisterBean.
    		Message msg = soap.handler.obtainMessage(SoapClient.REGISTER,bean);
    		soap.handler.sendMessage(msg);
    	}
    }
    
    private void initView(){
    	// The key and default must match what other screens store, or registration goes out with
    	// an empty member code.
    	mmberCode = ssp.getSharedPreferences().getString("memberCode", "");
    	
    	patientNameView = (EditText)findViewById(R.id.patient_name);
    	
    	cardIdView = (EditText)findViewById(R.id.card_number);
    	cardIdView.setText(cardInfoBean.getCardId());
    	
    	patientBirthDateView = (EditText)findViewById(R.id.patient_birthdate);
    	patientPhoneView = (EditText)findViewById(R.id.phone_number);
    	keeperNameView = (EditText)findViewById(R.id.keeper_name);
    	cardType = (Spinner)findViewById(R.id.card_type);
    	patientSexView = (RadioGroup) findViewById(R.id.patient_sex);
    	
    	// Spinner entries come from the card_type array resource, which must contain the exact
    	// label checkUi compares against.
    	ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.card_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        cardType.setAdapter(adapter);

    }
    
    //回退
    public void goBack(View view){
    	// Starts a new instance of the card lookup screen instead of finishing, so this activity
    	// stays on the back stack.
    	Intent intent = new Intent(this,SelectCodeByCarIdActivity.class);
    	startActivity(intent);
    }
    
    public void help(View view){
    	Intent intent = new Intent(this, HelpActivity.class);
    	startActivity(intent);
    }
    
    /**
     * Checks run in order and stop at the first failure, showing one toast; for example, blank
     * name and blank phone show only the name message. Returns true only when every check passes.
     */
    private boolean checkUi(){
    	boolean flag = false;
    	if(StringUtil.isBlank(patientNameView.getText().toString())){
    		Toast.makeText(RegisterActivity.this,"病人姓名不能为空", Toast.LENGTH_LONG).show();
    	}else if(StringUtil.isBlank(cardIdView.getText().toString())){
    		Toast.makeText(RegisterActivity.this,"证件号码不能为空", Toast.LENGTH_LONG).show();
    	}else if(StringUtil.isBlank(patientBirthDateView.getText().toString())){
    		Toast.makeText(RegisterActivity.this,"出生日期不能为空", Toast.LENGTH_LONG).show();
    	}else if(StringUtil.isBlank(patientPhoneView.getText().toString())){
    		Toast.makeText(RegisterActivity.this,"手机号码不能为空", Toast.LENGTH_LONG).show();
    	}else if(cardType.getSelectedItem().toString().equals("居民身份证") && !(cardIdView.getText().toString().length()==18)){
    		Toast.makeText(RegisterActivity.this,"身份证号码必须为18位", Toast.LENGTH_LONG).show();
    	}else{
    		flag = true;
    	}
    	return flag;
    }
}
