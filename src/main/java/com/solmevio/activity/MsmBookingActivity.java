/*
 * Booking menu whose six buttons each open one booking activity by intent; back starts
 * MainActivity and help starts HelpActivity. None of them finish this screen, so it stays on the
 * back stack.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MsmBookingActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msm_booking_main);
	}

	
	/**
	 * Handlers take a View so the layout can bind them by onClick name; the view itself is not
	 * used.
	 */
	public void mryt(View view){
		Intent intent = new Intent(this,MrytActivity.class);
		startActivity(intent);
	}
	
	public void ysbk(View view){
		Intent intent = new Intent(this,YsbkActivity.class);
		startActivity(intent);
	}
	
	public void mybd(View view){
		Intent intent = new Intent(this,MybdActivity.class);
		startActivity(intent);
	}
	
	public void bht(View view){
		Intent intent = new Intent(this,BhtActivity.class);
		startActivity(intent);
	}
	
	public void bhtdb(View view){
		Intent intent = new Intent(this,BhtdbActivity.class);
		startActivity(intent);
	}
	
	public void tjtdb(View view){
		Intent intent = new Intent(this,TjtdbActivity.class);
		startActivity(intent);
	}
	
    public void goBack(View view){
    	Intent intent = new Intent(this,MainActivity.class);
    	startActivity(intent);
    }
 
    public void help(View view){
    	Intent intent = new Intent(this,HelpActivity.class);
    	startActivity(intent);
    }  
}
