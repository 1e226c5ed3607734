/*
 * Renders each hospital detail bean as one view of five text fields: name, address, website,
 * telephone and introduction. The view is inflated from the hosp_detail layout only when no
 * recycled view is offered. The five text views are then cached in a ViewHolder tag, so later
 * calls just copy the bean's strings into them. A null list gives a count of zero.
 */
package com.solmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevio.activity.R;
import com.solmevio.bean.HospDetailBean;

import java.util.List;

/**
 * 医院详情展示
 */
public class HospDetailAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	private List<HospDetailBean> mItems;

	public HospDetailAdapter(Context context, List<HospDetailBean> items) {
		mInflater = LayoutInflater.from(context);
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
			// A view handed back for recycling already carries its holder, so only a null
			// convertView leads to inflation and lookups.
			if (convertView == null) {

				convertView = mInflater
						.inflate(R.layout.hosp_detail, null);

				holder = new ViewHolder();

				// 医院地址
				holder.address = (TextView) convertView
						.findViewById(R.id.detail_address);

				// 医院介绍
				holder.introdution = (TextView) convertView
						.findViewById(R.id.detail_introdution);

				// 医院联系电话
				holder.telephone = (TextView) convertView
						.findViewById(R.id.detail_telephone);

				holder.website = (TextView) convertView
						.findViewById(R.id.detail_website);
				//医院名称
				holder.hospName = (TextView) convertView
						.findViewById(R.id.detail_hosp_name);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.hospName.setText(mItems.get(position).getHospName());

			holder.address.setText(mItems.get(position).getAddress());
			
			holder.website.setText(mItems.get(position).getWebsite());
			
			holder.telephone.setText(mItems.get(position).getTelephone());

			// The introduction view gets the full getHospInfo text, with no length cut, unlike the
			// partner introduction list, which shortens it to 30 characters.
			holder.introdution.setText(mItems.get(position).getHospInfo());

		} catch (Exception e) {
			e.toString();
		}

		return convertView;
	}

	private class ViewHolder {		
		TextView hospName;	
		TextView address;			
		TextView website;		
		TextView telephone;
		TextView introdution;
	}
}
