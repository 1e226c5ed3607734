/*
 * Tests the hospital pickers, both the spinner screen and the older list screen, down to the
 * departments of the chosen hospital. From there it checks one department's detail, the return to
 * the department list and the move on to booking. Both entry points end in the same shared
 * department checks.
 */
package com.solmevio.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;


import org.junit.Test;

/**
 * The hospital pickers (SoapClient message 1) down to a department's detail (2, 5) and booking.
 */
public class HospTest extends Screens {
	/** The departments of the hospital, one tapped: its detail, then its doctors' booking. */
	private static void departDetailThenBooking(Activity from) {
		// The hospital has 3 departments. Row 0 opens a detail naming that department and its
		// hospital.
		DepartActivity departs = follow(from, DepartActivity.class);
		ListView list = departs.getListView();
		assertEquals(3, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		idle();
		DepartDetailActivity detail = follow(departs, DepartDetailActivity.class);
		assertEquals("内科", text(detail, R.id.detail_depart_name));
		assertEquals("广州仁和医院", text(detail, R.id.detail_hosp_name));
		click(detail, "返回");
		// Back from the detail opens the code-based department list, which has the same 3 rows,
		// the first being D0101.
		DepartListActivity back = follow(detail, DepartListActivity.class);
		assertEquals(3, back.listView.getAdapter().getCount());
		assertEquals("D0101", text(row(back.listView, 0), R.id.depart_code));
		// The detail screen still answers its doctor button after back, leading to booking.
		click(detail, "查看医生");
		follow(detail, BookingNumberActivity.class);
	}

	@Test
	public void hospitalSpinnerShowsTheHospitalThenItsDepartments() {
		// Another hospital's departments are opened first, from the partner pages.
		open(DepartListActivity.class, new Intent().putExtra("hospCode", "H003"));
		// The spinners open on their first province, city and area and that area's first hospital,
		// H001. Opening H003's departments earlier does not carry over.
		HospActivity hosp = open(HospActivity.class);
		assertEquals("广东省", hosp.provinceSpinner.getSelectedItem());
		assertEquals("广州市", hosp.citySpinner.getSelectedItem());
		assertEquals("越秀区", hosp.areaSpinner.getSelectedItem());
		assertEquals("H001", text(hosp, R.id.hosp_code));
		assertEquals("广州仁和医院", text(hosp, R.id.hosp_name));
		// City index 1 switches to H003. The test returns to index 0 before opening departments so
		// that the stored hospital name is H001's.
		hosp.citySpinner.setSelection(1);
		idle();
		assertEquals("H003", text(hosp, R.id.hosp_code));
		hosp.citySpinner.setSelection(0);
		idle();
		click(hosp, "查看科室");
		assertEquals("广州仁和医院", hosp.getSharedPreferences("solmevio_sys", 0).getString("hospName", ""));
		departDetailThenBooking(hosp);
	}

	@Test
	public void hospitalListOpensTheDetailAndTheDepartments() {
		// The older list screen shows a single hospital. Tapping it opens the detail, and the
		// row's own button opens the departments.
		HospActivityOld hosp = open(HospActivityOld.class);
		ListView list = hosp.hospListView;
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		idle();
		HospDetailActivity detail = follow(hosp, HospDetailActivity.class);
		assertEquals("广州仁和医院", text(detail, R.id.detail_hosp_name));
		click(list.getAdapter().getView(0, null, list), "查看科室");
		departDetailThenBooking(hosp);
	}
}
