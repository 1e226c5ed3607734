/*
 * Lists partner hospitals with the location of each one's guidance desk: a labelled name line, a
 * labelled location line and the hospital code. It inflates the same partner_hosp_msg layout as
 * the other partner adapters, but binds only its three text views and leaves the image view
 * untouched. Views are inflated once per recycled row, and their text views are cached in a
 * ViewHolder tag.
 */
package com.solmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevio.activity.R;
import com.solmevio.bean.PartnerHospMsgBean;

import java.util.List;

/**
 * 合作医院导诊
 */
public class PartnerHospLocationAdapter extends BaseAdapter {

	private LayoutInflater mInFlater;

	private List<PartnerHospMsgBean> mItems;

	public PartnerHospLocationAdapter(Context context,
			List<PartnerHospMsgBean> items) {
		mInFlater = LayoutInflater.from(context);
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

				convertView = mInFlater
						.inflate(R.layout.partner_hosp_msg, null);

				holder = new ViewHolder();

				// 医院名字
				holder.hospNameView = (TextView) convertView
						.findViewById(R.id.hosp_name);

				// 医院消息
				holder.msgView = (TextView) convertView
						.findViewById(R.id.hosp_msg);

				// 医院id
				holder.hospCodeView = (TextView) convertView
						.findViewById(R.id.hosp_code);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.hospNameView.setText("医院名称:"
					+ mItems.get(position).getHospName());

			// The message is shown in full, with no 30-character cut. A null message is appended
			// as the text "null" by string concatenation.
			holder.msgView.setText("导诊台位置:"
					+ mItems.get(position).getMsg());

			// The code is set last, so any exception from the two lines above leaves it showing
			// the recycled row's value.
			holder.hospCodeView.setText(mItems.get(position).getHospCode());

		} catch (Exception e) {
			e.toString();
		}

		return convertView;
	}

	private class ViewHolder {
		// 医院名称
		TextView hospNameView;
		// 医院信息
		TextView msgView;
		// 医院代码
		TextView hospCodeView;
	}
}
