/*
 * Adapts a list of CityBean to a list view, one row per city showing its name. Rows are reused by
 * keeping their looked-up TextView in a holder stored in the row's tag.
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
import com.solmevio.bean.CityBean;

import java.util.List;

/**
 * Binds each city to one row showing its name.
 */
public class CityAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	private List<CityBean> mItems;

	public CityAdapter(Context context, List<CityBean> items) {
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

				convertView = mInflater.inflate(R.layout.city_element,
						null);

				holder = new ViewHolder();
				// 城市名称
				holder.cityName = (TextView) convertView
						.findViewById(R.id.city_name);

				// Stored in the tag so a recycled row reaches its TextView without another
				// findViewById.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.cityName.setText(mItems.get(position).getCityName());

		} catch (Exception e) {
			Log.i("exception============>", "exception");
			e.toString();
		}

		return convertView;
	}

	private class ViewHolder {
		TextView cityName;
	}
}
