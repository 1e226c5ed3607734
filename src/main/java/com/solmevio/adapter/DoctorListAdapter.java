/*
 * Adapts a list of DoctorBean to a list view, one row per doctor showing its code and name. Rows
 * are reused by keeping their two looked-up TextViews in a holder stored in the row's tag.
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
import com.solmevio.bean.DoctorBean;

import java.util.List;

/**
 * Binds each doctor to one row showing its code and name.
 */
public class DoctorListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	private List<DoctorBean> mItems;

	public DoctorListAdapter(Context context, List<DoctorBean> items) {
		mInflater = LayoutInflater.from(context);
		mItems = items;
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so the list view asks for no rows.
		return mItems == null ? 0 : mItems.size();
	}

	@Override
	public Object getItem(int position) {

		return mItems == null ? null : mItems.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position serves as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		try {
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.doctor_list_element,
						null);

				holder = new ViewHolder();
				// 医生代码
				holder.doctorCode = (TextView) convertView
						.findViewById(R.id.doctor_code);

				// 医生名称
				holder.doctorName = (TextView) convertView
						.findViewById(R.id.doctor_name);

				// The tag holds the holder so recycled rows skip both lookups.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Both texts are set on every bind, so a reused row never keeps the previous doctor's
			// values.
			holder.doctorCode.setText(mItems.get(position).getDoctorCode());

			holder.doctorName.setText(mItems.get(position).getDoctorName());

		} catch (Exception e) {
			Log.i("exception============>", "exception");
			e.toString();
		}

		return convertView;
	}

	private class ViewHolder {
		TextView doctorCode;
		TextView doctorName;
	}
}
