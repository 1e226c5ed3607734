/*
 * Lists a department's doctors from the "doctorList" parcelable extra and turns the user's choices
 * into SoapClient handler messages. A row tap asks for that doctor's details. showDoctorResourse
 * opens a query dialog whose Submit sends a source request for a date range, and showSms sends an
 * SMS request. startDateView and endDateView are shared state: showDialog binds them to the
 * current dialog and the date pickers write into them, so the pickers work only after a query
 * dialog has been opened.
 */
package com.solmevio.activity;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmevio.adapter.DoctorListAdapter;
import com.solmevio.bean.DoctorBean;
import com.solmevio.bean.SelectResourseBean;
import com.solmevio.util.SoapClient;

import java.util.ArrayList;

/**
 * Doctor list for a department; rows can open a source query dialog or send SMS_SEND for a doctor.
 */
public class HospTalkActivity extends ListActivity {

	/**
	 * These are set by showDialog each time it runs, so they point at the most recent query
	 * dialog's fields and are null before the first one.
	 */
	EditText startDateView;
	EditText endDateView;
	SoapClient soap = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// soap is created before any listener is set, so every message below has a handler to go
		// to.
		soap = new SoapClient(this);
		this.setContentView(R.layout.doctor);

		Intent intent = this.getIntent();
		// getExtras returns null when the Intent has no extras, and the list must be stored under
		// "doctorList" or this line fails.
		final ArrayList list = intent.getExtras().getParcelableArrayList(
		"doctorList");
		// With no doctors a toast shows and the screen finishes, but setup below still runs on the
		// empty list.
		if (list.size() == 0) {
			Toast.makeText(this, "没有相关医生", Toast.LENGTH_LONG).show();
			this.finish();
		}

		DoctorListAdapter doctorAdapter = new DoctorListAdapter(this, list);
		this.setListAdapter(doctorAdapter);

		ListView listView = this.getListView();
		listView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The row id arg3 is cast to int and used as the list index, so
				// DoctorListAdapter.getItemId must return the row position for the right doctor to
				// be picked.
				DoctorBean bean = (DoctorBean) list.get((int) arg3);
				String doctorCode = bean.getDoctorCode();

				// DOCTOR_DETAIL asks for the tapped doctor's details by doctor code.
				Message msg = soap.handler.obtainMessage(
						SoapClient.DOCTOR_DETAIL, doctorCode);
				soap.handler.sendMessage(msg);
			}

		});

	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public void showDoctorResourse(View view) {
		Log.i("come in======>", "========in=======");

		// The button's parent must be a RelativeLayout that contains doctor_code; showSms relies
		// on the same row layout.
		RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
		TextView codeView = (TextView) relativeLayout
				.findViewById(R.id.doctor_code);
		Log.i("doctor code=======>", codeView.getText().toString());
		// This calls the private showDialog(String), not Activity.showDialog(int), because the
		// argument is a String.
		this.showDialog(codeView.getText().toString());

	}

	public void showSms(View view) {
		RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
		TextView codeView = (TextView) relativeLayout
				.findViewById(R.id.doctor_code);

		// Only the doctor code is sent; what message goes out and to whom is decided by the
		// handler.
		Message msg = soap.handler.obtainMessage(
				SoapClient.SMS_SEND, codeView.getText().toString());
		soap.handler.sendMessage(msg);
	}

	/**
	 * Shows a dialog with the doctor code and a date range; Submit sends DOCTOR_RESOURSE with a
	 * SelectResourseBean.
	 */
	private void showDialog(String doctorCode) {

		// The view is inflated with a null parent because the AlertDialog provides the container
		// through setView.
		View dialogView = this.getLayoutInflater().inflate(
				R.layout.doctor_resourse_dialog, null);
		final TextView doctorCodeView = (TextView) dialogView.
				findViewById(R.id.dialog_doctor_code);

		// Keeping these fields as members lets the two date picker dialogs, which hold no
		// reference to this dialog, write the chosen dates into it.
		this.startDateView = (EditText) dialogView.findViewById(R.id.start_date);
		this.endDateView = (EditText) dialogView.findViewById(R.id.end_date);

		doctorCodeView.setText(doctorCode);

		new AlertDialog.Builder(this)
				.setTitle("号源查询")
				.setView(dialogView)
				.setPositiveButton("提交", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						SelectResourseBean srb = new SelectResourseBean();
						// The values are read only when Submit is pressed, so dates chosen in the
						// pickers after the dialog opened are included.
						srb.setDoctorCode(doctorCodeView.getText().toString());
						srb.setStartDate(startDateView.getText().toString());
						srb.setEndDate(endDateView.getText().toString());
						Message msg = soap.handler.obtainMessage(
								SoapClient.DOCTOR_RESOURSE, srb);
						soap.handler.sendMessage(msg);
					}

				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					// Cancel has no action of its own. AlertDialog closes the dialog on any button
					// press.
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create().show();
	}

	public void showStartDate(View view) {
		this.showStartDateDialog();
	}

	public void showEndDate(View view) {
		this.showEndDateDialog();
	}

	public void showStartDateDialog() {
		final DatePicker datePicker = new DatePicker(this);
		new AlertDialog.Builder(this)
				.setTitle("请选择开始日期")
				.setView(datePicker)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// getMonth is zero-based, hence the +1, and no padding is added: month
						// index 0 and day 7 give year-1-7.
						startDateView.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-"
								+ datePicker.getDayOfMonth());
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				}).create().show();

	}

	public void showEndDateDialog() {
		final DatePicker datePicker = new DatePicker(this);
		new AlertDialog.Builder(this)
				.setTitle("请选择结束日期")
				.setView(datePicker)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Uses the same unpadded format as the start date and writes into the end
						// field of the most recent query dialog.
						endDateView.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-"
								+ datePicker.getDayOfMonth());
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				}).create().show();

	}
}
