/*
 * Drives the partner-hospital screens reached from DoctorTipActivity, and the web info pages
 * reached from MoreServiceActivity and the home grid, against the server that WebServiceStub runs.
 * Each step builds the next screen from the intent the previous tap started, so a test only passes
 * if every tap starts exactly the expected class. entry taps a row of the tips list and follows
 * it. next follows whatever was started, finding the class from the intent. loaded reads the
 * address a page's WebView last loaded.
 */
package com.solmevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.solmevio.bean.HospDetailBean;

import org.junit.Test;

/**
 * The partner hospitals (SoapClient messages 17 to 20, 31, 32) and the info pages.
 */
public class PartnerHospTest extends Screens {
	/**
	 * Taps a freshly built row at the given position, passing the position as the id as well, then
	 * follows to the expected screen; follow fails if another screen was started.
	 */
	private static <T extends Activity> T entry(DoctorTipActivity tips, int position, Class<T> screen) {
		ListView list = tips.getListView();
		list.performItemClick(row(list, position), position, position);
		return follow(tips, screen);
	}

	@Test
	public void introductionDownToADepartmentAndBack() {
		DoctorTipActivity tips = open(DoctorTipActivity.class);
		PartnerHospIntroductionActivity partners = entry(tips, 0, PartnerHospIntroductionActivity.class);
		ListView list = partners.listView;
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("三级甲等", ((HospDetailBean) list.getAdapter().getItem(0)).getGrade());
		View first = row(list, 0);
		assertEquals("医院名称:广州仁和医院", text(first, R.id.hosp_name));
		assertEquals("医院介绍:广州仁和医院是一所集医疗、教学、科研、预防保健于一体的综合性...", text(first, R.id.hosp_msg));
		assertEquals("医院介绍:深圳福田中心医院，三级综合医院。...", text(row(list, 1), R.id.hosp_msg));
		assertNotNull(((BitmapDrawable) ((ImageView) first.findViewById(R.id.img)).getDrawable()).getBitmap());

		// The label is searched inside the first row only, so this opens the detail of the first
		// hospital, not of whichever row comes first in the window.
		click(first, "详情");
		HospDetailActivity hosp = follow(partners, HospDetailActivity.class);
		assertEquals("广州仁和医院", text(hosp, R.id.detail_hosp_name));
		click(hosp, "查看科室");
		DepartListActivity departs = follow(hosp, DepartListActivity.class);
		assertEquals(3, departs.listView.getAdapter().getCount());
		// performItemClick does not drain the looper the way click does, so idle() runs the queued
		// work before the started intent is read.
		departs.listView.performItemClick(row(departs.listView, 1), 1, 1);
		idle();
		DepartDetailActivity depart = follow(departs, DepartDetailActivity.class);
		assertEquals("外科", text(depart, R.id.detail_depart_name));
		// Each back tap must start the previous screen anew with its intent, or follow fails; the
		// list must get its hospCode back.
		click(depart, "返回");
		assertEquals("H001", follow(depart, DepartListActivity.class).getIntent().getStringExtra("hospCode"));
		click(departs, "返回");
		assertEquals("广州仁和医院", text(follow(departs, HospDetailActivity.class), R.id.detail_hosp_name));
		click(partners, "返回");
		follow(partners, DoctorTipActivity.class);
	}

	@Test
	public void noticeOfTheTappedHospital() {
		PartnerHospNoticeActivity notices = entry(open(DoctorTipActivity.class), 1, PartnerHospNoticeActivity.class);
		ListView list = notices.listView;
		assertEquals("注意事项:春节期间门诊正常开放。...", text(row(list, 1), R.id.hosp_msg));
		// Tapping the second row's label checks that the detail shows the tapped hospital rather
		// than the first one.
		click(row(list, 1), "详情");
		HospNoticeDetailActivity notice = follow(notices, HospNoticeDetailActivity.class);
		assertEquals("深圳福田中心医院", text(notice, R.id.hosp_name));
		assertEquals("春节期间门诊正常开放。", text(notice, R.id.hosp_notice));
		click(notices, "返回");
		follow(notices, DoctorTipActivity.class);
	}

	/**
	 * Resolves the started class by name, so one helper serves every info page; asSubclass throws
	 * if the component is not an Activity.
	 */
	private static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/**
	 * The shadow records the last address passed to the content_bar WebView, without loading
	 * anything.
	 */
	private static String loaded(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.content_bar)).getLastLoadedUrl();
	}

	@Test
	public void infoPagesShowTheirTitleAndLoadTheirAddress() throws Exception {
		MoreServiceActivity more = open(MoreServiceActivity.class);
		// Each triple holds the label to tap, the spaced title expected, and the page name
		// appended to the service base address.
		String[][] pages = { { "名医在线", "名  医  在  线", "mingyizx.html" }, { "中医治未病", "中  医  治  未  病", "zhongyizeb.html" },
				{ "导医陪诊", "导  医  陪  诊", "rgqcpc.html" }, { "药品查询", "药  品  查  询", "medica.html" },
				{ "优惠信息", "优  惠  信  息", "youhui.html" }, { "帮助", "使  用  帮  助", "help.html" } };
		// The same screen is tapped repeatedly; next pops the latest started intent, so each page
		// sees only its own tap.
		for (String[] page : pages) {
			click(more, page[0]);
			Activity screen = next(more);
			assertEquals(page[1], text(screen, R.id.title_bar));
			assertEquals("http://203.0.113.10:9096/WebserviceServer/" + page[2], loaded(screen));
		}
		MainActivity home = open(MainActivity.class);
		((GridView) home.findViewById(R.id.myGrid)).performItemClick(null, 4, 4);
		assertEquals("http://203.0.113.10:9999/StopNews.aspx", loaded(next(home)));
	}
}
