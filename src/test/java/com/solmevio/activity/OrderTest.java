/*
 * Tests the order screens: history by stored phone number, order detail, and cancelling from a
 * history row or from the cancel form. It also covers the form's checks and the call to customer
 * service. Cancelling returns the slots, so the doctor again lists 4.
 */
package com.solmevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;


import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The orders: history (SoapClient message 16), detail (14) and cancelling (12).
 */
public class OrderTest extends Screens {
	/** Books the first two slots of the first doctor with one new card; gives their order numbers. */
	private String[] bookTwo() {
		// The second booking reuses the kept card and only submits. Because a booked slot leaves
		// the list, index 0 is then the next free slot.
		String[] orders = new String[2];
		registerNewCard(pickSlot(open(BookingNumberActivity.class), 0), "440102199001011234");
		orders[0] = text(ShadowAlertDialog.getLatestAlertDialog(), R.id.order_no);
		SelectCodeByCarIdActivity byCard = pickSlot(open(BookingNumberActivity.class), 0);
		click(byCard, "提交");
		orders[1] = text(ShadowAlertDialog.getLatestAlertDialog(), R.id.order_no);
		return orders;
	}

	/**
	 * Each call opens a fresh cancel form, so no typed value carries over.
	 */
	private static void cancel(String orderNo, String mobile) {
		OrderCancelActivity cancel = open(OrderCancelActivity.class);
		type(cancel, R.id.order_no, orderNo);
		type(cancel, R.id.patient_number, mobile);
		click(cancel, "取消预约");
	}

	@Test
	public void historyShowsBothOrdersAndBothCancelsFreeTheSlots() {
		String[] orders = bookTwo();
		ListView list = open(HistoryOrderSelectActivity.class).orderListView;
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(orders[0], text(row(list, 0), R.id.order_no));

		// Row 1's detail is the second order, for the first doctor and the patient registered in
		// bookTwo.
		click(row(list, 1), "订单详情");
		View detail = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals(orders[1], text(detail, R.id.order_no));
		assertEquals("张伟", text(detail, R.id.doctor_name));
		assertEquals("王小明", text(detail, R.id.patient_name));

		click(row(list, 0), "取消订单");
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
		// 13900000002 is the phone number the new card was registered with.
		cancel(orders[1], "13900000002");
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

		list = open(HistoryOrderSelectActivity.class).orderListView;
		for (int i = 0; i < 2; i++) {
			// Both cancelled rows show a disabled button instead of the cancel action.
			Button button = (Button) row(list, i).findViewById(R.id.cancel_order);
			assertEquals("已取消", button.getText().toString());
			assertFalse(button.isEnabled());
		}
		BookingNumberActivity booking = open(BookingNumberActivity.class);
		booking.doctorSpinner.setSelection(1);
		idle();
		click(booking, "查询");
		// Both slots are free again, so the doctor lists all 4. One booking earlier left 3.
		assertEquals(4, booking.resourceListView.getAdapter().getCount());
	}

	@Test
	public void cancelChecksRefuseBeforeSending() {
		// The checks run in order: order number blank, then mobile blank, then mobile length. A
		// 10-digit number fails the last.
		cancel("", "13900000002");
		assertEquals("订单流水号不能为空", ShadowToast.getTextOfLatestToast());
		cancel("20270001", "");
		assertEquals("挂号人手机不能为空", ShadowToast.getTextOfLatestToast());
		cancel("20270001", "1390000000");
		assertEquals("手机号码必须为11位", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aWrongMobileOrACancelledOrderCancelsNothing() {
		String[] orders = bookTwo();
		// A wrong mobile, an unknown order number and a second cancel of the same order all fail
		// in the same way.
		cancel(orders[0], "13900000009");
		assertEquals("取消失败", ShadowToast.getTextOfLatestToast());
		cancel("99999999", "13900000002");
		assertEquals("取消失败", ShadowToast.getTextOfLatestToast());
		cancel(orders[0], "13900000002");
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
		cancel(orders[0], "13900000002");
		assertEquals("取消失败", ShadowToast.getTextOfLatestToast());
		ListView list = open(HistoryOrderSelectActivity.class).orderListView;
		// Row 1, the second order, was never cancelled and still offers cancelling.
		assertEquals("取消订单", ((Button) row(list, 1).findViewById(R.id.cancel_order)).getText().toString());
		// History is looked up by the stored phone number. Without it the list is empty.
		list.getContext().getSharedPreferences("solmevio_sys", 0).edit().remove("serviceNumber").commit();
		assertEquals(0, open(HistoryOrderSelectActivity.class).orderListView.getAdapter().getCount());
	}

	@Test
	public void contactServiceDials() {
		OrderCancelActivity cancel = open(OrderCancelActivity.class);
		click(cancel, "联系客服");
		Intent dial = shadowOf(cancel).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel: 02012345678", dial.getDataString());
	}
}
