/*
 * Tests member registration through the member service and signing in by user name or by card. A
 * new registration stores the member code M000001 in the shared preferences. A later booking then
 * carries that code on its appointment, and a correct sign-in stores the code again.
 */
package com.solmevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.solmevio.bean.ApplyAppointmentResponseBean;
import com.solmevio.util.SoapClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Members: registering with the member service (SoapClient message 15) and signing in.
 */
public class MemberTest extends Screens {
	/**
	 * Opens a fresh register screen and fills all six fields without submitting. Each test can
	 * then spoil one field.
	 */
	private static MemberRegisterActivity fill(String card, String mobile) {
		MemberRegisterActivity register = open(MemberRegisterActivity.class);
		type(register, R.id.member_name, "李会员");
		type(register, R.id.card_number_info, card);
		type(register, R.id.birthday, "1985-05-05");
		type(register, R.id.service_number, mobile);
		type(register, R.id.user_name, "lihuiyuan");
		type(register, R.id.user_pass, "secret");
		return register;
	}

	private static SharedPreferences prefs(android.app.Activity activity) {
		return activity.getSharedPreferences("solmevio_sys", 0);
	}

	@Test
	public void registeredMemberCodeIsUsedByABooking() {
		MemberManagerActivity manager = open(MemberManagerActivity.class);
		click(manager, "会员注册");
		follow(manager, MemberRegisterActivity.class);
		MemberRegisterActivity register = fill("440102198505051234", "13700000003");
		click(register, "注册");
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		String memberCode = prefs(register).getString("memberCode", "");
		assertEquals("M000001", memberCode);

		SelectCodeByCarIdActivity byCard = pickSlot(open(BookingNumberActivity.class), 0);
		RegisterActivity patient = registerNewCard(byCard, "440102199001011234");
		// The appointment reply for the new patient carries the member code as its channel.
		assertEquals(memberCode, ((ApplyAppointmentResponseBean) patient.soap.applyAppointmentInfoList.get(0)).getChannel());
	}

	@Test
	public void memberChecksRefuseBeforeSending() {
		// A 17-character ID is refused first.
		MemberRegisterActivity register = fill("44010219850505123", "13700000003");
		click(register, "注册");
		assertEquals("身份证必须为18位！", ShadowToast.getTextOfLatestToast());
		register = fill("440102198505051234", "1370000000");
		click(register, "注册");
		assertEquals("手机号码必须为11位！", ShadowToast.getTextOfLatestToast());
		// The mobile number on this form is still 10 digits. The password error appearing here
		// shows that a blank password is checked before the mobile length.
		type(register, R.id.user_pass, "");
		click(register, "注册");
		assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
		// A refused form stores no member code.
		assertEquals("", prefs(register).getString("memberCode", ""));
	}

	@Test
	public void aRegisteredMemberSignsInAWrongPasswordDoesNot() {
		click(fill("440102198505051234", "13700000003"), "注册");
		MainActivity home = open(MainActivity.class);
		// The code from registration is removed, so only a successful sign-in can bring it back.
		prefs(home).edit().remove("memberCode").commit();
		SoapClient soap = new SoapClient(home);
		// A wrong password stores nothing and starts no screen. The right one stores M000001 and
		// opens the card screen.
		soap.memberAuthenticationByWeb("lihuiyuan", "wrong");
		assertEquals("", prefs(home).getString("memberCode", ""));
		assertNull(shadowOf(home).getNextStartedActivity());
		soap.memberAuthenticationByWeb("lihuiyuan", "secret");
		assertEquals("M000001", prefs(home).getString("memberCode", ""));
		follow(home, SelectCodeByCarIdActivity.class);

		// Signing in by card shows no screen, so the result is read from the logged state, 0 for
		// refused and 1 for accepted, and from the logged member code.
		soap.memberAuthenticationByCard("440102198505051234", "wrong");
		assertEquals("0", lastLog("state===>"));
		soap.memberAuthenticationByCard("440102198505051234", "secret");
		assertEquals("1", lastLog("state===>"));
		assertEquals("M000001", lastLog("memberCode====>"));
	}

	private static String lastLog(String tag) {
		// Takes the last message logged under the tag. It throws if nothing was logged under it.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}
}
