/*
 * Receives its departments as a parcelable ArrayList in the intent extras and shows them through
 * DepartListAdapter. Row taps are handed to the SoapClient created in onCreate, so the detail
 * lookup runs in that client's handler rather than here.
 */
package com.solmevio.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.solmevio.adapter.DepartListAdapter;
import com.solmevio.bean.DepartDetailBean;
import com.solmevio.util.SoapClient;

import java.util.ArrayList;

/**
 * Lists departments from the "departList" extra. A tap posts DEPART_DETAIL with that department's
 * code.
 */
public class DepartActivity extends ListActivity{
	SoapClient soap = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		soap = new SoapClient(this);
		
		setContentView(R.layout.depart);
		
		//参数接收
		Intent intent = getIntent();
		
		// Precondition: the launching intent must carry extras holding this list, since both
		// getExtras() and the list are dereferenced directly.
		final ArrayList<DepartDetailBean> list = (ArrayList) intent.getExtras().getParcelableArrayList("departList");

		//如果没有相关科室信息,停留在上一个页面
		if(0 == list.size()){
			Toast.makeText(this, "没有相关科室", Toast.LENGTH_LONG).show();
			//此方法提前结束DepartActivity页面返回到相关页面
			this.finish();
		}
		
		DepartListAdapter departAdapter = new DepartListAdapter(this, list);
		setListAdapter(departAdapter);
		
		ListView listView = getListView();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// The handler indexes list by the row id (arg3), not the position, so the adapter's
			// getItemId must return each item's index in list.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				//不能用arg2下标进行索引
				DepartDetailBean bean = list.get((int)arg3);
				String departCode = bean.getDepartCode();
				Message msg = soap.handler.obtainMessage(SoapClient.DEPART_DETAIL, departCode);
				soap.handler.sendMessage(msg);
				
			}
			
		});
	}

	
	
}
