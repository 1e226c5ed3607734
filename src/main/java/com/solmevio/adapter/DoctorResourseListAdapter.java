/*
 * Adapts a list of doctor resource beans into rows of four text fields: schedule date, amPm,
 * resource code and appointment period. A row view is inflated only when no view is offered for
 * recycling. Its text views are then found once and kept in a ViewHolder tag, so each later call
 * just copies the four strings from the bean at that position. getCount and getItem read the
 * constructor's list directly and treat null as empty.
 */
package com.solmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevio.activity.R;
import com.solmevio.bean.DoctorResourseBean;

import java.util.List;

public class DoctorResourseListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	/**
	 * The context is stored next to the inflater, but only the inflater is read by the methods
	 * here.
	 */
	private Context context;

	private List<DoctorResourseBean> mItems;

	public DoctorResourseListAdapter(Context context,
			List<DoctorResourseBean> items) {
		mInflater = LayoutInflater.from(context);
		this.context = context;

		mItems = items;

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

				convertView = mInflater.inflate(
						R.layout.doctor_resourse_list_element, null);

				holder = new ViewHolder();

				holder.scheduleDate = (TextView) convertView
						.findViewById(R.id.schedule_date);

				holder.amPm = (TextView) convertView.findViewById(R.id.am_pm);

				holder.resourceCode = (TextView) convertView
						.findViewById(R.id.resourse_code);

				holder.appointPeriod = (TextView) convertView
						.findViewById(R.id.appoint_period);

				// Storing the holder as the tag is what lets the else branch skip the four
				// findViewById lookups when a row is reused.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// All four fields are set on every call, because a reused view still shows the text of
			// the row it last held.
			holder.scheduleDate.setText(mItems.get(position).getScheduleDate());

			holder.amPm.setText(mItems.get(position).getAmPm());

			holder.resourceCode.setText(mItems.get(position).getResourceCode());

			holder.appointPeriod.setText(mItems.get(position)
					.getAppointPeriod());

		} catch (Exception e) {
			e.toString();
		}

		return convertView;
	}

	private class ViewHolder {	
		TextView scheduleDate;
		TextView amPm;
		TextView resourceCode;
		TextView appointPeriod;
	}
}
