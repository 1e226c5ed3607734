/*
 * Lists the partner hospital menu from a string array and opens the screen that matches the tapped
 * row; the toolbar buttons lead back to MainActivity or open help.
 */
package com.solmevio.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Partner hospital menu: introduction, notices and location, in the order of array
 * doctor_tip_main. Those screens' goBack returns here.
 */
public class DoctorTipActivity extends ListActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_tip_list);
		
		// Each array entry becomes one plain text row, and a row's position is the array index
		// that onListItemClick maps to a screen.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.doctor_tip_main, android.R.layout.simple_list_item_1);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intent = null;
		if(position == 0){
			intent = new Intent(this,PartnerHospIntroductionActivity.class);
		}else if(position == 1){
			intent = new Intent(this,PartnerHospNoticeActivity.class);
		}else if(position == 2){
			intent = new Intent(this,PartnerHospLocationActivity.class);
		}
		// Positions past 2 leave intent null, so tapping any extra array entry does nothing.
		if(intent != null){
			startActivity(intent);
		}
	}
	
	public void goBack(View view){
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		// Finished so that Back from MainActivity does not return to this menu.
		finish();
	}
	
	public void help(View view){
		Intent intent = new Intent(this,HelpActivity.class);
		startActivity(intent);
	}
}
