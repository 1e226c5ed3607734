/*
 * Walks booking through the real screens under Robolectric, entering from the home grid or opening
 * a screen directly. It checks how the city, area, hospital, department and doctor spinners
 * cascade, registers a new card, books a slot and searches slots by date. It also covers the
 * refusals shown as toasts. State carries between steps: a booked slot leaves later listings, and
 * the card and phone used are kept for the next visit to the card screen.
 */
package com.solmevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.Spinner;


import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Booking, through the screens as the app joins them.
 */
public class BookingTest extends Screens {
	/**
	 * Joins every entry from index 0 with commas. Entries A and B give "A,B", and an empty spinner
	 * gives "".
	 */
	private static String items(Spinner spinner) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < spinner.getCount(); i++) {
			text.append(i == 0 ? "" : ",").append(spinner.getItemAtPosition(i));
		}
		return text.toString();
	}

	@Test
	public void newCardRegistersThenBooksAndTheSlotIsGone() {
		MainActivity home = open(MainActivity.class);
		((GridView) home.findViewById(R.id.myGrid)).performItemClick(null, 0, 0);
		BookingNumberActivity booking = follow(home, BookingNumberActivity.class);
		assertEquals("广州市,深圳市", items(booking.citySpinner));
		assertEquals("越秀区,天河区", items(booking.areaSpinner));
		assertEquals("广州仁和医院", items(booking.hospSpinner));
		assertEquals("内科,外科,儿科", items(booking.departSpinner));
		// The first doctor entry is a placeholder, so a real doctor starts at index 1.
		assertEquals("请选择,张伟,李娜", items(booking.doctorSpinner));
		SelectCodeByCarIdActivity byCard = pickSlot(booking, 0);
		// Picking a slot leaves the first real doctor selected, so doctorCode moves from the
		// placeholder "0" to DR0101.
		assertEquals("DR0101", booking.doctorCode);
		registerNewCard(byCard, "440102199001011234");

		// A successful registration ends in the appointment dialog. Its order number is generated,
		// so the test checks only that it is not empty.
		AlertDialog appointment = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("预约信息", shadowOf(appointment).getTitle().toString());
		assertEquals("R010101", text(appointment, R.id.resource_code));
		assertEquals("王小明", text(appointment, R.id.patient_name));
		assertFalse(text(appointment, R.id.order_no).isEmpty());

		click(booking, "查询");
		// With no dates typed the search lists 3 slots. Limiting the start and end to the same
		// day, 2027-3-8, leaves 1.
		assertEquals(3, booking.resourceListView.getAdapter().getCount());
		type(booking, R.id.start_date, "2027-3-8");
		type(booking, R.id.end_date, "2027-3-8");
		click(booking, "查询");
		assertEquals(1, booking.resourceListView.getAdapter().getCount());

		// 确定 opens the doctors of the booked department
		appointment.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's effects are posted to the main looper, so the looper is run before looking
		// for the started screen.
		idle();
		DoctorActivity doctors = follow(byCard, DoctorActivity.class);
		// The doctor list opened from the dialog belongs to the booked department and has 2
		// doctors.
		assertEquals(2, doctors.getListView().getAdapter().getCount());
	}

	@Test
	public void serviceDownSaysSoAndClosesTheWait() {
		String port = System.getProperty("http.proxyPort");
		stub.stop();
		// the proxy still points at the stopped stand-in, so no request leaves this machine
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		open(BookingNumberActivity.class);
		assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
		// A failed request must close the waiting dialog as well as showing the toast, or the
		// dialog would stay on screen.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void keptCardFillsTheFormAndATakenSlotIsRefused() {
		BookingNumberActivity booking = open(BookingNumberActivity.class);
		registerNewCard(pickSlot(booking, 1), "440102199001011234");
		assertEquals("预约信息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// Opening the card screen again shows the card number and phone kept from the previous
		// booking, without any typing.
		SelectCodeByCarIdActivity again = open(SelectCodeByCarIdActivity.class);
		assertEquals("440102199001011234", text(again, R.id.card_number_info));
		assertEquals("13800000001", text(again, R.id.service_number));
		// The latest dialog is cleared so that the null check below proves this submit opened no
		// new dialog.
		ShadowAlertDialog.reset();
		click(again, "提交");
		assertNull(shadowOf(again).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("该号源已被预约", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void doctorPlaceholdersAreNoDoctor() {
		BookingNumberActivity booking = open(BookingNumberActivity.class);
		// Area index 1 reloads the departments and doctors below it. The new first department has
		// one real doctor after the placeholder, and the code stays "0".
		booking.areaSpinner.setSelection(1);
		idle();
		assertEquals("眼科,皮肤科", items(booking.departSpinner));
		assertEquals("请选择,刘洋", items(booking.doctorSpinner));
		assertEquals("0", booking.doctorCode);
		click(booking, "查询");
		assertEquals("请选择医生信息!", ShadowToast.getTextOfLatestToast());
		// A refused query never sets an adapter, so the list has none at all rather than an empty
		// one.
		assertNull(booking.resourceListView.getAdapter());
		// The toast is cleared so that the identical message after the detail button can only come
		// from that button.
		ShadowToast.reset();
		click(booking, "医生详情");
		assertEquals("请选择医生信息!", ShadowToast.getTextOfLatestToast());

		booking.doctorSpinner.setSelection(1);
		idle();
		click(booking, "医生详情");
		assertEquals("刘洋", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		booking.departSpinner.setSelection(1);
		idle();
		// A department with no doctors shows one text entry instead of the placeholder list, and
		// doctorCode falls back to "0".
		assertEquals("没有相关医生", items(booking.doctorSpinner));
		assertEquals("0", booking.doctorCode);
	}

	@Test
	public void registrationRefusesBlankFieldsAndAShortIdNumber() {
		SelectCodeByCarIdActivity byCard = open(SelectCodeByCarIdActivity.class);
		type(byCard, R.id.service_number, "13800000001");
		// A blank card number is refused on the card screen itself, and no next screen starts.
		click(byCard, "提交");
		assertEquals("证件号码不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(byCard).getNextStartedActivity());

		// This screen checks only for blank input, so a 17-character number moves on. The register
		// screen checks the name first and the ID length second, which is why the name error
		// appears before the length error.
		type(byCard, R.id.card_number_info, "44010219900101123");
		click(byCard, "提交");
		RegisterActivity register = follow(byCard, RegisterActivity.class);
		type(register, R.id.patient_birthdate, "1990-01-01");
		type(register, R.id.phone_number, "13900000002");
		click(register, "注册");
		assertEquals("病人姓名不能为空", ShadowToast.getTextOfLatestToast());
		type(register, R.id.patient_name, "王小明");
		click(register, "注册");
		assertEquals("身份证号码必须为18位", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(register).getNextStartedActivity());
	}
}
