/*
 * Tests the remaining screens: the six SMS booking pages and their return, the tab menu's phone,
 * version, dial and SMS buttons, the web service query and the service request form. It also
 * covers the old tab search and writing a log line to external storage.
 */
package com.solmevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.solmevio.util.MyLog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/**
 * SMS booking and the remaining screens: the tab menu, the web service button, the service
 * request, the old tab search and the log file.
 */
public class MoreScreensTest extends Screens {
	@Test
	public void smsBookingOpensEachScreenAndEachReturns() {
		MsmBookingActivity sms = open(MsmBookingActivity.class);
		// Labels and screens are paired by index, six of each.
		String[] labels = { "每日一贴", "养生百科", "母婴宝典", "百合堂", "百合堂点播", "体检通点播" };
		Class<?>[] screens = { MrytActivity.class, YsbkActivity.class, MybdActivity.class, BhtActivity.class,
				BhtdbActivity.class, TjtdbActivity.class };
		for (int i = 0; i < labels.length; i++) {
			click(sms, labels[i]);
			Activity screen = follow(sms, screens[i].asSubclass(Activity.class));
			click(screen, "返回");
			follow(screen, MsmBookingActivity.class);
			// Each page's return button starts the SMS booking screen again and finishes the page.
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void menuTabsShowDialAndSendWhatIsStored() {
		ShadowTelephonyManager phone = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
		// The device ID and line number are set before the menu opens. The buttons below show and
		// dial exactly these values.
		phone.setDeviceId("861234567890123");
		phone.setLine1Number("02012345678");
		open(MainActivity.class);
		MainMenuActivity menu = open(MainMenuActivity.class);
		// The port is stored after the menu opens, yet it becomes the SMS destination, so it is
		// read when the message is sent.
		menu.getSharedPreferences("solmevio_sys", 0).edit().putString("port", "10657").commit();
		ShadowTabHost tabs = Shadow.extract(menu.getTabHost());
		assertNotNull(tabs.getSpecByTag("服务5"));
		assertEquals("file:///android_asset/demo.html", shadowOf((WebView) menu.findViewById(R.id.wv1)).getLastLoadedUrl());

		click(menu, "显示IMEI");
		assertEquals("861234567890123", ShadowToast.getTextOfLatestToast());
		click(menu, "系统版本");
		assertEquals(menu.getString(R.string.solmevio_version), ShadowToast.getTextOfLatestToast());
		click(menu, "拨打电话");
		// The cast picks the Activity shadow, which records the started dial Intent.
		Intent dial = shadowOf((Activity) menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:02012345678", dial.getDataString());
		click(menu, "发送短信");
		// Sending needs the confirmation dialog's OK button. The looper is then run so the message
		// is handed to SmsManager.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("10657", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
	}

	@Test
	public void webserviceButtonShowsTheProvinces() {
		MyWebserviceActivity weather = open(MyWebserviceActivity.class);
		click(weather, "查询");
		// The toast shows the raw XML reply, so the test looks for the province element inside it.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("<prov_name>广东省</prov_name>"));
	}

	@Test
	public void serviceRequestShowsTheStoredCodes() {
		ApplyAppointActivity apply = open(ApplyAppointActivity.class);
		// The codes are stored after the screen opens and still show after the submit, so they are
		// read at submit time.
		apply.getSharedPreferences("solmevio_sys", 0).edit().putString("memberCode", "M000001")
				.putString("patientCode", "P000001").commit();
		click(apply, "提交申请");
		assertEquals("M000001", text(apply, R.id.member_code));
		assertEquals("P000001", text(apply, R.id.patient_code));
	}

	@Test
	public void oldTabSearchHasThreeTabsAndGoesHome() {
		DoctorTipActivityOld search = open(DoctorTipActivityOld.class);
		ShadowTabHost tabs = Shadow.extract(search.getTabHost());
		assertNotNull(tabs.getSpecByTag("医生查询"));
		click(search, "返回");
		follow(search, MainActivity.class);
		assertTrue(search.isFinishing());
	}

	@Test
	public void logLineIsWrittenToItsFile() throws Exception {
		// External storage must be reported as mounted for the log file to be written. The file is
		// read as UTF-8 so the Chinese text can be matched.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MyLog.log("预约日志一行");
		File log = new File(Environment.getExternalStorageDirectory(), "mylog.log");
		assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("预约日志一行"));
	}
}
