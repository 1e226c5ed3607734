/*
 * Lists partner hospitals, each with a name line, a shortened introduction, the hospital code and
 * a logo image. Rows use the shared partner_hosp_msg layout, with four child views cached in a
 * ViewHolder tag. Each getView call formats the texts from the bean at the position. It then loads
 * the logo through BitmapUtil from a URL built from the hospital code, so getBitmap is called
 * again each time a row is bound.
 */
package com.solmevio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevio.activity.R;
import com.solmevio.bean.HospDetailBean;
import com.solmevio.util.BitmapUtil;

import java.util.List;

/**
 * 合作医院医院介绍
 */
public class PartnerHospIntroductionAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	private List<HospDetailBean> mItems;

	public PartnerHospIntroductionAdapter(Context context,
			List<HospDetailBean> items) {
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
			if (convertView == null) {

				convertView = mInflater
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
				// 医院图标
				holder.imgView = (ImageView)convertView.findViewById(R.id.img);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.hospNameView.setText("医院名称:"
					+ mItems.get(position).getHospName());

			String hospInfo = mItems.get(position).getHospInfo();
			// The introduction is cut to its first 30 characters, and "..." is always appended. A
			// 45-character text shows characters 0 to 29 plus "...", while a 12-character text
			// shows all 12 plus "...". A null introduction throws at length(), and the catch then
			// skips the code and logo for that row.
			if(hospInfo.length()>30)
			{
				hospInfo = hospInfo.substring(0,30);
			}
			holder.msgView.setText("医院介绍:"
					+ hospInfo+"...");

			holder.hospCodeView.setText(mItems.get(position).getHospCode());
			
			
			String path = "http://203.0.113.10:9096/WebserviceServer/HospitalLogo/";
			// The URL is the fixed logo directory, then the hospital code, then ".png", so code
			// 1001 ends the URL with 1001.png.
			String url = path + mItems.get(position).getHospCode()+".png";
			
			BitmapUtil bitmapUtil = new BitmapUtil();
			
			// getBitmap runs inside getView, so the row view is not returned until it completes.
			Bitmap bitmap = bitmapUtil.getBitmap(url);
			holder.imgView.setImageBitmap(bitmap);
			

		} catch (Exception e) {
			e.toString();
		}

		return convertView;
	}

	private class ViewHolder {
		TextView hospNameView;
		TextView msgView;
		TextView hospCodeView;
		ImageView imgView;
	}
}
