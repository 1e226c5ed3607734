/*
 * Inflates the hosp layout and keeps public references to its three location spinners and its
 * hospital list; nothing here fills them.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Spinner;

public class MyActivity extends Activity {
	public Spinner provinceSpinner = null;
	public Spinner citySpinner = null;
	public Spinner areaSpinner = null;
	public ListView hospListView = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hosp);
        
        // Each stays null unless the matching id exists in hosp.
        provinceSpinner = (Spinner) findViewById(R.id.provice_spinner);
		citySpinner = (Spinner) findViewById(R.id.city_spinner);
		areaSpinner = (Spinner) findViewById(R.id.area_spinner);
		hospListView = (ListView) findViewById(R.id.hosp_list_view);
        
        
    }
}
