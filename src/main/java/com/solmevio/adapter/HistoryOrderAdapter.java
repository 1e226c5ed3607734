/*
 * Lists past orders, one row per bean, with order number, schedule date, doctor name, patient
 * mobile and a cancel button. The button's label and enabled state follow the order's status. Row
 * views are inflated once, and their child views are cached in a ViewHolder tag. Every getView
 * call then rebinds the texts and the button from the bean at the position. No click listener is
 * attached to the button in this class.
 */
package com.solmevio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solmevio.activity.R;
import com.solmevio.bean.HistoryOrderBean;

import java.util.List;

public class HistoryOrderAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	private List<HistoryOrderBean> mItems;

	public HistoryOrderAdapter(Context context, List<HistoryOrderBean> items) {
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

				convertView = mInflater.inflate(
						R.layout.history_order_list_element, null);

				holder = new ViewHolder();
				
				
				holder.orderNoView = (TextView) convertView
						.findViewById(R.id.order_no);
				
				
				holder.scheduleDateView = (TextView) convertView.findViewById(R.id.schedule_date);
				
				holder.doctorNameView = (TextView) convertView.findViewById(R.id.doctor_name);
				
				// The cancel_order view is cast to Button, so it must be a Button in the layout,
				// or the cast throws and is caught below.
				holder.cancelOrderButton = (Button)convertView.findViewById(R.id.cancel_order);
				
				
				holder.patientMobileView = (TextView)convertView.findViewById(R.id.patient_mobile);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.orderNoView.setText(mItems.get(position)
					.getOrderNo());
			
			holder.scheduleDateView.setText(mItems.get(position).getScheduleDate());
			
			holder.doctorNameView.setText(mItems.get(position).getDoctorName());
			
			holder.patientMobileView.setText(mItems.get(position).getPatientMobile());
			// The status is compared with equals called on the constant, so a null status safely
			// falls through to the last branch.
			Log.i("state", String.valueOf(mItems.get(position).getStatusApplay()));
			// "-1" 表示已取消, "1" 表示可取消, 其他状态不可取消
			if("-1".equals(mItems.get(position).getStatusApplay()))
			{
				// Each branch sets enabled, clickable and text together, because a recycled row
				// keeps the button state of the order it last showed. For example, a row that
				// showed a cancelled order and is reused for status "1" must be re-enabled here.
				holder.cancelOrderButton.setEnabled(false);
				holder.cancelOrderButton.setClickable(false);
				holder.cancelOrderButton.setText("已取消");
			}
			else if("1".equals(mItems.get(position).getStatusApplay()))
			{
				holder.cancelOrderButton.setEnabled(true);
				holder.cancelOrderButton.setClickable(true);
				holder.cancelOrderButton.setText("取消订单");
			}
			else
			{
				// Any other status, such as "0" or null, keeps the cancel-order label but disables
				// the button.
				holder.cancelOrderButton.setEnabled(false);
				holder.cancelOrderButton.setClickable(false);
				holder.cancelOrderButton.setText("取消订单");
			}

		} catch (Exception e) {
			e.toString();
		}

		return convertView;
	}

	private class ViewHolder {	
		TextView orderNoView;
		TextView statusApplayView;
		TextView scheduleDateView;
		TextView doctorNameView;
		Button cancelOrderButton;
		TextView patientMobileView;
	}
}
