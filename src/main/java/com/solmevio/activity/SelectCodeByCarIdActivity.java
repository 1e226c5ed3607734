/*
 * Takes a card type, card number and phone, saves the phone in shared preferences and stores the
 * card in the local CardDao table if it is new, then passes the card to SoapClient. When the
 * screen opens, the form is filled from the last stored card. The three helpers are created in
 * onCreate before initView, because initView already queries the DAO. onDestroy closes the DAO.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.solmevio.bean.CardBean;
import com.solmevio.bean.CardInfoBean;
import com.solmevio.util.CardDao;
import com.solmevio.util.SoapClient;
import com.solmevio.util.StringUtil;
import com.solmevio.util.SysSharedPreferences;

import java.util.ArrayList;

/**
 * Finds the patient code by card: the card type, card number and phone are sent to SoapClient
 * (CARDINFO), which books the chosen slot or opens RegisterActivity when no patient is found.
 */
public class SelectCodeByCarIdActivity extends Activity {
	Spinner cardTypeView;
	EditText cardIdView;
	EditText phoneView;
	
	SoapClient soap = null;
	SysSharedPreferences ssp = null;
	CardDao cardDao = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.by_card_patient_info);
		
		soap = new SoapClient(this);
		ssp = new SysSharedPreferences(this);
		cardDao = new CardDao(this);
		
		initView();
	}
	
	private void initView(){
		cardTypeView = (Spinner)findViewById(R.id.card_type_info);
		cardIdView = (EditText)findViewById(R.id.card_number_info);
		phoneView = (EditText)findViewById(R.id.service_number);
		
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.card_type, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cardTypeView.setAdapter(adapter);
		
		// Prefills the form with the last card kept on this phone.
		ArrayList cardList = cardDao.selectAll();
		if(cardList.size() > 0){
			// Takes the final element returned by selectAll, so the order in which CardDao returns
			// rows decides which card is prefilled.
			CardBean card = (CardBean)cardList.get(cardList.size() - 1);
			// The loop does not stop at a match; if no item equals the stored type, the spinner
			// keeps its default first item.
			for(int i = 0; i < adapter.getCount(); i++){
				if(adapter.getItem(i).toString().equals(card.getCardType())){
					cardTypeView.setSelection(i);
				}
			}
			cardIdView.setText(card.getCardId());
			phoneView.setText(card.getPhone());
		}
	}
	
	public void formSubmit(View view){
		if(checkUi()){
			String cardType = cardTypeView.getSelectedItem().toString();
			String cardId = cardIdView.getText().toString();
			String phone = phoneView.getText().toString();
			
			// SoapClient reads the phone under "serviceNumber" when it applies the appointment.
			ssp.getEditor().putString("serviceNumber", phone).commit();
			
			// Inserts only when no row has this type and number, so resubmitting the same card
			// adds no duplicate; a new phone for a card already stored is not written to the
			// table.
			if(cardDao.selectListResultByCardTypeAndId(cardType, cardId).size() == 0){
				CardBean card = new CardBean();
				card.setCardType(cardType);
				card.setCardId(cardId);
				card.setPhone(phone);
				cardDao.insertCard(card);
			}
			
			// The message carries only the type and number; the phone reaches SoapClient through
			// the preference written above.
			CardInfoBean cardInfoBean = new CardInfoBean();
			cardInfoBean.setCardType(cardType);
			cardInfoBean.setCardId(cardId);
			Message msg = soap.handler.obtainMessage(SoapClient.CARDINFO, cardInfoBean);
			soap.handler.sendMessage(msg);
		}
	}
	
	public void goBack(View view){
		Intent intent = new Intent(this, BookingNumberActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void help(View view){
		Intent intent = new Intent(this, HelpActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		// Closed before super.onDestroy, while the activity still exists.
		cardDao.close();
		super.onDestroy();
	}
	
	/**
	 * Only blank fields are rejected here; there is no 18-character ID or 11-character phone check
	 * as on the member form.
	 */
	private boolean checkUi(){
		boolean result = true;
		if(StringUtil.isBlank(cardIdView.getText().toString())){
			result = false;
			Toast.makeText(this, "证件号码不能为空", Toast.LENGTH_LONG).show();
		}else if(StringUtil.isBlank(phoneView.getText().toString())){
			result = false;
			Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_LONG).show();
		}
		return result;
	}

}
