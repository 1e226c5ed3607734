/*
 * Lists partner hospitals with their precautions notice: a logo, a labelled name, a notice cut to
 * 30 characters and the hospital code, all in the shared partner_hosp_msg layout. Child views are
 * cached in a ViewHolder tag on first inflation. Each getView call first loads the logo through
 * BitmapUtil from a URL made of the fixed logo directory, the hospital code and ".png", and then
 * binds the texts.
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
import com.solmevio.bean.PartnerHospMsgBean;
import com.solmevio.util.BitmapUtil;

import java.util.List;

/**
 * 合作医院注意事项
 */
public class PartnerHospNoticeAdapter extends BaseAdapter {

	private LayoutInflater mInFlater;

	private List<PartnerHospMsgBean> mItems;

	public PartnerHospNoticeAdapter(Context context,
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

				holder.imgView = (ImageView) convertView.findViewById(R.id.img);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Loading comes before any text binding, so an exception from getBitmap leaves all
			// three text views unset for this row.
			String path = "http://203.0.113.10:9096/WebserviceServer/HospitalLogo/";
			String url = path + mItems.get(position).getHospCode()+".png";
			
			BitmapUtil bitmapUtil = new BitmapUtil();
			
			Bitmap bitmap = bitmapUtil.getBitmap(url);
			
			holder.imgView.setImageBitmap(bitmap);

			holder.hospNameView.setText("医院名称:"
					+ mItems.get(position).getHospName());

			String hospInfo = mItems.get(position).getMsg();
			// This follows the same rule as the introduction list: a 31-character notice shows its
			// first 30 characters plus "...", and a 5-character one shows all 5 plus "...". A null
			// getMsg throws at length(), so the name stays set but the code is skipped.
			if (hospInfo.length() > 30) {
				hospInfo = hospInfo.substring(0, 30);
			}

			holder.msgView.setText("注意事项:"
					+ hospInfo + "...");

			holder.hospCodeView.setText(mItems.get(position).getHospCode());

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
