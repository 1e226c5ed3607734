/*
 * Shows a list of department beans as rows of department code and name. getView inflates the row
 * layout only when there is no view to recycle, keeps the two text views in a ViewHolder stored as
 * the view's tag, and on every call rebinds the text from the bean at the given position. Count
 * and items come straight from the list handed to the constructor.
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
import com.solmevio.bean.DepartDetailBean;

import java.util.List;

public class DepartListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	private List<DepartDetailBean> mItems;

	/**
	 * items.size() is read for the log, so a null list throws here, even though getCount and
	 * getItem treat a null list as empty.
	 */
	public DepartListAdapter(Context context, List<DepartDetailBean> items) {
		mInflater = LayoutInflater.from(context);
		mItems = items;
		Log.i("init size=======>", String.valueOf(items.size()));
	}

	@Override
	public int getCount() {

		return mItems == null ? 0 : mItems.size();
	}

	@Override
	public Object getItem(int position) {

		return mItems == null ? null : mItems.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		try {
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.depart_list_element,
						null);

				holder = new ViewHolder();
				// 科室代码
				holder.departCode = (TextView) convertView
						.findViewById(R.id.depart_code);

				// 科室名称
				holder.departName = (TextView) convertView
						.findViewById(R.id.depart_name);

				convertView.setTag(holder);
			} else {
				// The cast works because every view recycled into this adapter was inflated by the
				// branch above, which always sets a ViewHolder tag.
				holder = (ViewHolder) convertView.getTag();
			}
			Log
					.i("departName=========>", String.valueOf(mItems.get(position)
							.getDepartName()));

			holder.departCode.setText(mItems.get(position).getDepartCode());

			holder.departName.setText(mItems.get(position).getDepartName());

		} catch (Exception e) {
			Log.i("exception============>", "exception");
			e.toString();
		}

		return convertView;
	}

	private class ViewHolder {
		TextView departCode;
		TextView departName;
		TextView classCode;

	}
}
