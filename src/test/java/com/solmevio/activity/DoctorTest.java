/*
 * Tests the doctor screens, entered with the Intent that the SoapClient DOCTOR message starts from
 * the home screen. That Intent is then reused to open the doctor list directly. The tests cover
 * the detail dialog on both list screens, sharing a doctor by SMS, and the slot schedule between
 * picked dates followed by a new date. They also check that a department with no doctors is left
 * at once.
 */
package com.solmevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.solmevio.util.SoapClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The doctors of a department (SoapClient message 3, as the appointment dialog sends it), their
 * detail, SMS and schedule.
 */
public class DoctorTest extends Screens {
	/**
	 * Posts the DOCTOR message with a department code to a client bound to the home screen and
	 * runs the looper, so the reply is handled. It returns the Intent the home screen would start.
	 */
	private Intent doctorsOf(String departCode) {
		MainActivity home = open(MainActivity.class);
		SoapClient soap = new SoapClient(home);
		soap.handler.sendMessage(soap.handler.obtainMessage(SoapClient.DOCTOR, departCode));
		idle();
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * DatePicker months count from 0. A month of 2 is therefore March, which the form shows as
	 * 2027-3-1.
	 */
	private static AlertDialog pickDate(View dialogView, String label, int year, int month, int day) {
		click(dialogView, label);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) shadowOf(picker).getView()).updateDate(year, month, day);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return picker;
	}

	@Test
	public void tapShowsTheDoctorOnBothLists() {
		Intent intent = doctorsOf("D0101");
		// Both list screens are built from the same Intent and must show the same detail for row
		// 0.
		for (Class<? extends ListActivity> screen : java.util.List.of(DoctorActivity.class, HospTalkActivity.class)) {
			ListView list = open(screen, intent).getListView();
			list.performItemClick(null, 0, 0);
			idle();
			AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("张伟", shadowOf(detail).getTitle().toString());
			assertEquals("男", text(detail, R.id.doctor_sex_detail));
			assertEquals(View.VISIBLE, detail.findViewById(R.id.img5).getVisibility());
		}
	}

	@Test
	public void smsSharesTheDoctor() {
		pickSlot(open(BookingNumberActivity.class), 0);
		DoctorActivity doctors = open(DoctorActivity.class, doctorsOf("D0101"));
		ListView list = doctors.getListView();
		// Row 1 is the second doctor. The SMS body is built as hospital-doctor:specialty.
		click(list.getAdapter().getView(1, null, list), "短信");
		Intent sms = shadowOf(doctors).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("广州仁和医院-李娜:胃炎、胃溃疡等消化系统疾病", sms.getStringExtra("sms_body"));
	}

	@Test
	public void scheduleBetweenPickedDatesThenANewDate() {
		DoctorActivity doctors = open(DoctorActivity.class, doctorsOf("D0101"));
		ListView list = doctors.getListView();
		click(list.getAdapter().getView(0, null, list), "号源查询");
		AlertDialog query = ShadowAlertDialog.getLatestAlertDialog();
		View form = shadowOf(query).getView();
		// Picks 1 to 8 March 2027, giving the 3 slots asserted below. The schedule screen shows
		// the start date.
		pickDate(form, "选择开始日期", 2027, 2, 1);
		pickDate(form, "选择结束日期", 2027, 2, 8);
		assertEquals("2027-3-1", text(form, R.id.start_date));
		query.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		DoctorResourseActivity schedule = follow(doctors, DoctorResourseActivity.class);
		ListView slots = (ListView) schedule.findViewById(R.id.doctor_resource_list);
		assertEquals(3, slots.getAdapter().getCount());
		assertEquals("2027-3-1", text(schedule, R.id.date_text));

		// A new date starts a fresh schedule screen, which lists 1 slot. Booking from it stores
		// the slot code R010104, opens the card screen and finishes the schedule.
		type(schedule, R.id.date_text, "2027-3-15");
		click(schedule, "查询");
		DoctorResourseActivity next = follow(schedule, DoctorResourseActivity.class);
		slots = (ListView) next.findViewById(R.id.doctor_resource_list);
		assertEquals(1, slots.getAdapter().getCount());
		click(slots.getAdapter().getView(0, null, slots), "预约");
		follow(next, SelectCodeByCarIdActivity.class);
		assertEquals("R010104", next.getSharedPreferences("solmevio_sys", 0).getString("resourceCode", ""));
		assertTrue(next.isFinishing());
	}

	@Test
	public void aDepartmentWithoutDoctorsSaysSoAndGoesBack() {
		// Department D0202 has no doctors. The list screen shows a toast and finishes instead of
		// showing an empty list.
		DoctorActivity doctors = open(DoctorActivity.class, doctorsOf("D0202"));
		assertEquals("没有相关医生", ShadowToast.getTextOfLatestToast());
		assertTrue(doctors.isFinishing());
	}
}
