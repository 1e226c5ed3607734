/*
 * Holds values shared across the app in static fields: the hospital code, the selected resource
 * and the SMS block contents. Each setter stores the reference it is given and each getter returns
 * it, so all callers see the same objects. Every value is null until it is first set.
 */
package com.solmevio.util;

import com.solmevio.bean.SelectResourseBean;
import com.solmevio.bean.SmsBlockContentBean;
import com.solmevio.bean.UserBean;

import java.util.ArrayList;

public class Session {
	private static UserBean userBean;
	private static String hospCode;
	private static SelectResourseBean selectResourseBean;
	
	// 短信模块所使用到的所有内容
	private static ArrayList<SmsBlockContentBean> blockContents;

	public static ArrayList<SmsBlockContentBean> getBlockContents() {
		return blockContents;
	}

	public static void setBlockContents(
			ArrayList<SmsBlockContentBean> blockContents) {
		Session.blockContents = blockContents;
	}

	public static String getHospCode() {
		return hospCode;
	}

	public static void setHospCode(String hospCode) {
		Session.hospCode = hospCode;
	}

	public static void setSelectResourseBean(
			SelectResourseBean selectResourseBean) {
		Session.selectResourseBean = selectResourseBean;
	}

	public static SelectResourseBean getSelectResourseBean() {
		return selectResourseBean;
	}
	
}
