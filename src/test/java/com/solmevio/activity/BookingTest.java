package com.solmevio.activity;

import static com.solmevio.activity.Screens.click;
import static com.solmevio.activity.Screens.follow;
import static com.solmevio.activity.Screens.idle;
import static com.solmevio.activity.Screens.open;
import static com.solmevio.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solmevio.stub.WebServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The booking jobs, through the screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
	WebServiceStub stub;

	@Before
	public void startStub() throws Exception {
		stub = WebServiceStub.start();
	}

	@After
	public void stopStub() {
		stub.stop();
	}

	private static String items(Spinner spinner) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < spinner.getCount(); i++) {
			text.append(i == 0 ? "" : ",").append(spinner.getItemAtPosition(i));
		}
		return text.toString();
	}

	@Test
	public void newCardRegistersThenBooksAndTheSlotIsGone() {
		BookingNumberActivity booking = open(BookingNumberActivity.class);
		assertEquals("广州市,深圳市", items(booking.citySpinner));
		assertEquals("越秀区,天河区", items(booking.areaSpinner));
		assertEquals("广州仁和医院", items(booking.hospSpinner));
		assertEquals("内科,外科,儿科", items(booking.departSpinner));
		assertEquals("请选择,张伟,李娜", items(booking.doctorSpinner));
		booking.doctorSpinner.setSelection(1);
		idle();
		assertEquals("DR0101", booking.doctorCode);
		click(booking, "查询");
		ListView slots = booking.resourceListView;
		assertEquals(4, slots.getAdapter().getCount());
		click(slots.getAdapter().getView(0, null, slots), "预约");

		SelectCodeByCarIdActivity byCard = follow(booking, SelectCodeByCarIdActivity.class);
		type(byCard, R.id.card_number_info, "440102199001011234");
		type(byCard, R.id.service_number, "13800000001");
		click(byCard, "提交");

		RegisterActivity register = follow(byCard, RegisterActivity.class);
		assertEquals("440102199001011234", ((TextView) register.findViewById(R.id.card_number)).getText().toString());
		type(register, R.id.patient_name, "王小明");
		type(register, R.id.patient_birthdate, "1990-01-01");
		type(register, R.id.phone_number, "13900000002");
		click(register, "注册");

		AlertDialog appointment = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("预约信息", shadowOf(appointment).getTitle().toString());
		TextView orderNo = (TextView) appointment.findViewById(R.id.order_no);
		assertEquals("R010101", ((TextView) appointment.findViewById(R.id.resource_code)).getText().toString());
		System.out.println(orderNo.getText());

		click(booking, "查询");
		assertEquals(3, booking.resourceListView.getAdapter().getCount());
	}
}
