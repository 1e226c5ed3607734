/*
 * Adapts a list of ProvinceBean to a list view, one row per province showing its name. Rows are
 * reused by keeping their looked-up TextView in a holder stored in the row's tag.
 */
package com.solmevio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevio.activity.R;
import com.solmevio.bean.ProvinceBean;

import java.util.List;

/**
 * Binds each province to one row showing its name.
 */
public class ProvinceAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	private List<ProvinceBean> mItems;

	public ProvinceAdapter(Context context, List<ProvinceBean> items) {
		mInflater = LayoutInflater.from(context);
		mItems = items;
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so the list view asks for no rows and getView is not
		// reached.
		return mItems == null ? 0 : mItems.size();
	}

	@Override
	public Object getItem(int position) {

		return mItems == null ? null : mItems.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The row position serves as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		try {
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.province_element,
						null);

				holder = new ViewHolder();
				// 省份名称
				holder.provName = (TextView) convertView
						.findViewById(R.id.prov_name);

				// Stored in the tag so a recycled row reaches its TextView without another
				// findViewById.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.provName.setText(mItems.get(position).getProvName());

		} catch (Exception e) {
			Log.i("exception============>", "exception");
			e.toString();
		}

		return convertView;
	}

	private class ViewHolder {
		TextView provName;
	}
}
