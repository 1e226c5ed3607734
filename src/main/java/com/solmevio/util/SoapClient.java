/*
 * Client for two SOAP web services used by the appointment screens: a hospital scheduling service,
 * called with the fixed userName/passWord pair, and a member service, called with the web
 * credential pair. Screens post Message objects to handler. Its handleMessage switches on
 * msg.what, sends the matching request through invoke or memInvoke and parses the reply with
 * XmlParserUtil. It then fills a spinner or list, shows a dialog or toast, or starts another
 * activity. Calls share state: the last raw reply in response, the parsed lists, the bound
 * spinners, progressDialog, and the static hospCode, departCode and doctorCode. Location selection
 * cascades from province to city, area, hospital, department and doctor, with each level's
 * selection listener loading the next.
 */
package com.solmevio.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solmevio.activity.BookingNumberActivity;
import com.solmevio.activity.DepartActivity;
import com.solmevio.activity.DepartDetailActivity;
import com.solmevio.activity.DepartListActivity;
import com.solmevio.activity.DoctorActivity;
import com.solmevio.activity.DoctorResourseActivity;
import com.solmevio.activity.HistoryOrderSelectActivity;
import com.solmevio.activity.HospActivity;
import com.solmevio.activity.HospActivityOld;
import com.solmevio.activity.HospDetailActivity;
import com.solmevio.activity.HospNoticeDetailActivity;
import com.solmevio.activity.PartnerHospIntroductionActivity;
import com.solmevio.activity.PartnerHospNoticeActivity;
import com.solmevio.activity.R;
import com.solmevio.activity.RegisterActivity;
import com.solmevio.activity.SelectCodeByCarIdActivity;
import com.solmevio.adapter.AreaAdapter;
import com.solmevio.adapter.CityAdapter;
import com.solmevio.adapter.DepartListAdapter;
import com.solmevio.adapter.DoctorResourseListAdapter;
import com.solmevio.adapter.HistoryOrderAdapter;
import com.solmevio.adapter.HospDetailAdapter;
import com.solmevio.adapter.HospListAdapter;
import com.solmevio.adapter.PartnerHospIntroductionAdapter;
import com.solmevio.adapter.PartnerHospNoticeAdapter;
import com.solmevio.adapter.ProvinceAdapter;
import com.solmevio.bean.ApplyAppointmentBean;
import com.solmevio.bean.ApplyAppointmentResponseBean;
import com.solmevio.bean.AreaBean;
import com.solmevio.bean.CardInfoBean;
import com.solmevio.bean.CardInfoResponseBean;
import com.solmevio.bean.CityBean;
import com.solmevio.bean.DepartDetailBean;
import com.solmevio.bean.DoctorBean;
import com.solmevio.bean.DoctorDetailBean;
import com.solmevio.bean.DoctorDetailExtralBean;
import com.solmevio.bean.HistoryOrderBean;
import com.solmevio.bean.HospBean;
import com.solmevio.bean.HospDetailBean;
import com.solmevio.bean.LoginBean;
import com.solmevio.bean.MemberRegisterBean;
import com.solmevio.bean.OrderBean;
import com.solmevio.bean.OrderCancelBean;
import com.solmevio.bean.OrderDetailResponseBean;
import com.solmevio.bean.PartnerHospMsgBean;
import com.solmevio.bean.ProvinceBean;
import com.solmevio.bean.RegisterBean;
import com.solmevio.bean.SelectResourseBean;
import com.solmevio.bean.VersionBean;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapClient {
	
	/**
	 * Namespace for every request to the scheduling service at URL; those requests carry userName
	 * and passWord.
	 */
	private static final String NAMESPACE = "http://solmevio.solmevio.com";
	
	/**
	 * Namespace for the member service at MEMURL; member login and registration requests use it
	 * with the WEBUSERNAME and WEBPASSWORD property names.
	 */
	private static final String MEMNAMESPACE = "http://service.com";
	
	private static final String WEBUSERNAME = "webUserName";
	
	private static final String WEBPASSWORD = "webUserPass";
	
	/**
	 * Endpoint for invoke calls on the scheduling service; it is static and not final, so one
	 * assignment changes it for every instance.
	 */
	private static String URL = "http://192.168.0.2:8086/mims/services/sourceWs";
	
	/**
	 * Endpoint passed to memInvoke for member-service calls.
	 */
	private static String MEMURL = "http://192.168.0.154:8080/WebserviceServer/services/Webservice";
	
	/**
	 * Used for toasts, dialogs, inflation and startActivity; several paths cast it to a specific
	 * activity, so each instance must be built with the screen that posts its messages.
	 */
	public Context context;
	
	private final String userName = "demo.user";
	
	private final String passWord = "PASSWORD_PLACEHOLDER";
	
	private final String webUserName = "demo.webuser";
	
	private final String webPassWord = "WEB_PASSWORD_PLACEHOLDER";
	
	/**
	 * Shared wait dialog: handler cases create it and the list-loading methods dismiss it, so
	 * those methods expect it to be non-null when they run.
	 */
	public ProgressDialog progressDialog;
	
	/**
	 * Assigned by the instance initializer below; screens post the what codes declared further
	 * down to it.
	 */
	public  Handler handler = null;
	
	/**
	 * Raw reply of the most recent invoke call; every request overwrites it, and ORDERLIST reads
	 * it right after orderSelect.
	 */
	public String response = "";
	
	/**
	 * Parsed reply of the last patient-code lookup or registration; only its first element is
	 * read.
	 */
	public ArrayList patientCodeList;
	
	/**
	 * Looks up the patient code registered for a document type and number. The parsed reply must
	 * hold at least one entry, since get(0) is read without a size check; a blank code sends the
	 * CARDINFO case to registration.
	 */
	public String getPatientCode(String cardType,String cardId) {

		METHOD_NAME = "check_People_Id";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("cardType", cardType);
		rpc.addProperty("card", cardId);
		response = invoke(rpc, URL);
		// The raw reply is shown to the user as a toast as well as logged.
		Toast.makeText(context, response, Toast.LENGTH_LONG).show();
		Log.i("code=============>", response);
		XmlParserUtil parser = new XmlParserUtil();
		patientCodeList = parser.getPatientCode(response);			
		CardInfoResponseBean bean = (CardInfoResponseBean) patientCodeList.get(0);
		return bean.getPatientCode();
	}
	
	/**
	 * Registers a patient from the form bean and returns the new patient code, parsed the same way
	 * as in getPatientCode; the REGISTER case saves the result and, when it is not blank, books
	 * with the same document.
	 */
	public String registerCode(RegisterBean regBean) {
		METHOD_NAME = "register_Patient";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("channelMemberCode", regBean.getChannelMemberCode());
		rpc.addProperty("patientName", regBean.getPatientName());
		rpc.addProperty("patientSex", regBean.getPatientSex());
		rpc.addProperty("cardType", regBean.getCardType());
		rpc.addProperty("card", regBean.getCard());
		rpc.addProperty("birthDate", regBean.getBirthDate());
		rpc.addProperty("patientPhone", regBean.getPatientPhone());
		rpc.addProperty("address", regBean.getAddress());
		rpc.addProperty("socialCard", regBean.getSocialCard());
		rpc.addProperty("guarDian_Person", regBean.getGuarDianPerson());
		rpc.addProperty("guarDian_Phone", regBean.getGuarDianPhone());
		rpc.addProperty("guarDian_Card",regBean.getGuarDianCard());
		rpc.addProperty("email", regBean.getEmail());
		Log.i("searchString========>", regBean.getSearchString());
		rpc.addProperty("searchString", regBean.getSearchString());
		response = invoke(rpc, URL);
		Toast.makeText(context, response, Toast.LENGTH_LONG).show();
		Log.i("register code=============>", response);
		XmlParserUtil parser = new XmlParserUtil();
		patientCodeList = parser.getPatientCode(response);
		CardInfoResponseBean cardInfoBean = (CardInfoResponseBean) patientCodeList.get(0);
		return cardInfoBean.getPatientCode();
	}
	
	/**
	 * 申请预约
	 * @param applyAppoinBean 上送所必需的数据
	 * 方法名  apply_Appointment
	 * @return ApplyAppointmentResponseBean 预约申请返回的信息实体
	 * 
	 */
	public ApplyAppointmentResponseBean applyAppointment(ApplyAppointmentBean applyAppoinBean) {

		METHOD_NAME = "apply_Appointment";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("resourceCode", applyAppoinBean.getResourceCode());
		rpc.addProperty("channelMemberCode", applyAppoinBean.getChannelMemberCode());
		rpc.addProperty("packageType", applyAppoinBean.getPackageType());
		rpc.addProperty("registeredPersonCode", applyAppoinBean.getRegisteredPersonCode());
		rpc.addProperty("callPhoneNumber",applyAppoinBean.getCallPhoneNumber());
		Log.i("memberCode======>", applyAppoinBean.getChannelMemberCode());
		Log.i("serviceNumber======>", applyAppoinBean.getCallPhoneNumber());
		Log.i("resourceCode======>", applyAppoinBean.getResourceCode());
		Log.i("patientCode======>", applyAppoinBean.getRegisteredPersonCode());
		Log.i("packageType======>", applyAppoinBean.getPackageType());
		response = invoke(rpc, URL);
		XmlParserUtil parser = new XmlParserUtil();
		Log.i("respones=========>", response);
		
		// An empty parse returns null, which the CARDINFO case treats as no result and shows
		// nothing for.
		applyAppointmentInfoList = parser.getBookingSucceInfo(response);
		if (applyAppointmentInfoList.size() == 0) { 
			
			return null;
		} 
		
		// Only the first parsed booking is returned; a getState of "1" on it marks success in the
		// CARDINFO case.
		ApplyAppointmentResponseBean abs = (ApplyAppointmentResponseBean) applyAppointmentInfoList.get(0);
		
		return abs;
	}
	
	/**
	 * 取消预约
	 * @param cancelBookingBean
	 * 这个订单需要有记录，不能直接使用上送取消，要有条件判断
	 * @return String 主要显示取消成功的信息
	 */
	public String orderCancel(OrderCancelBean cancelBookingBean){
		
		// Reads the order first, so the cancel request goes out only for an existing order in
		// state "1" whose stored patient number equals the caller's trimmed number; any other case
		// returns the failure text without a cancel call.
		OrderDetailResponseBean cancleResponseBean = selectOrders(cancelBookingBean);

		if(cancleResponseBean != null && cancleResponseBean.getOrderState().equals("1") && 
				cancleResponseBean.getPatientNumber().equals(cancelBookingBean.getPatientNumber().trim()))
		{
			METHOD_NAME = "cancel_Appointment";
			SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
			rpc.addProperty("userName", userName);
			rpc.addProperty("passWord", passWord);
			rpc.addProperty("orderNumber", cancelBookingBean.getOrderNo());
			// The cancel reply is toasted and logged but not parsed, so the returned text reflects
			// only the pre-check above.
			response = invoke(rpc, URL);
			Toast.makeText(context, response, Toast.LENGTH_LONG).show();
			Log.i("cancel Appointment==========>", response);
			return "取消成功";
		}
		return "取消失败"; 
	}
	
	
	/**
	 * 根据订单编号查看具体的信息
	 * @param orderBean
	 * @return OrderDetailResponseBean
	 * 方法名  get_Order_Detail
	 */
	public OrderDetailResponseBean selectOrders(OrderCancelBean orderBean){
		
		OrderDetailResponseBean orderResponseBean = null;
		
		METHOD_NAME = "get_Order_Detail";
		SoapObject rpc = new SoapObject(NAMESPACE ,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("orderNumber", orderBean.getOrderNo());
		response = invoke(rpc, URL);
		Log.i("order detail=======>", response);
		XmlParserUtil parser = new XmlParserUtil();
		ArrayList orderArrayList = parser.getOrderDetail(response);
		// A null or empty parse means no order has that number; ORDERDETAIL then shows its
		// not-found toast and orderCancel fails.
		if(orderArrayList == null || orderArrayList.isEmpty()){
			return null;
		}
		orderResponseBean = (OrderDetailResponseBean) orderArrayList.get(0);
		return orderResponseBean;
	}
	
	/**
	 * Sends a filtered order search and keeps the raw reply only in response. Nothing is parsed or
	 * returned, so callers read response afterwards, as ORDERLIST does. The patient name fills
	 * both registerName and appointUserName, and getPatientNumber fills registerPhone.
	 */
	public void orderSelect(OrderBean orderBean){

		METHOD_NAME = "search_Orders";
		SoapObject rpc = new SoapObject(NAMESPACE ,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("orderNumber", orderBean.getOrderNo());
		rpc.addProperty("hospitalHisNumber", orderBean.getHospCode());
		rpc.addProperty("registerName", orderBean.getPatientName());
		rpc.addProperty("callPhoneNumber", orderBean.getServiceNumber());
		rpc.addProperty("registerPhone", orderBean.getPatientNumber());
		rpc.addProperty("cardType", orderBean.getCardType());
		rpc.addProperty("card", orderBean.getCardNumber());
		rpc.addProperty("hospitalName", orderBean.getHospName());
		rpc.addProperty("roomName", orderBean.getDepartName());
		rpc.addProperty("doctorName", orderBean.getDoctorName());
		rpc.addProperty("schedule_Date_begin", orderBean.getScheduleStartDate());
		rpc.addProperty("schedule_Date_end", orderBean.getScheduleEndDate());
		rpc.addProperty("appointUserName", orderBean.getPatientName());
		rpc.addProperty("appointCahnnel", orderBean.getChannel());
		rpc.addProperty("orderStatus", orderBean.getOrderState());
		rpc.addProperty("appointBeginDate", orderBean.getOrderStartDate());
		rpc.addProperty("appointEndDate", orderBean.getOrderEndDate());
		response = invoke(rpc, URL);
		Log.i("response===========>",response);
	}

	/**
	 * Sends a SOAP 1.1 request built by a caller and returns the reply body as text. Any exception
	 * from the transport, the call or reading the reply is rethrown as UncheckedIOException, so a
	 * failure is not taken for empty data; the handler's dispatchMessage catches it.
	 */
	public String invoke(SoapObject rpc, String url) {
		String res = null;
		try {
			HttpTransportSE transportSE = new HttpTransportSE(url);
			transportSE.debug = true;
			SoapSerializationEnvelope env = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			env.bodyOut = rpc;
			env.dotNet = true; 
			env.setOutputSoapObject(rpc);
			// A null SOAP action is passed, so the operation is named only by the SoapObject's
			// namespace and method name.
			transportSE.call(null, env);
			// The text form of the reply is what the XmlParserUtil methods receive; a null reply
			// throws inside the try and is reported the same way as a network failure.
			res = env.getResponse().toString();
		} catch (Exception e) {
			// 调用失败不当作空数据继续, 由handler提示
			throw new UncheckedIOException(new IOException(e));
		}
		return res;
	}
	
	// 共用方法名
	public String METHOD_NAME = "";
	
	public CityAdapter cityAdapter = null;
	public List<CityBean> cityList;
	
	public AreaAdapter areaAdapter = null;
	public List<AreaBean> areaList;
	
	public HospListAdapter hospListAdapter = null;
	
	/**
	 * Replaced on each department, doctor or schedule lookup; spinner listeners read whichever
	 * list is current when the user selects.
	 */
	public ArrayList departList,doctorList,doctorResourseList;
	public ArrayList departDetailList;
	public ArrayList doctorDetailList;
	
	/**
	 * Parsed bookings from the last applyAppointment call.
	 */
	public ArrayList applyAppointmentInfoList;
	
	/**
	 * 记住医院
	 * 科室
	 * 医生的编号,通过这些编号来传给下一层
	 */
	public static String hospCode,departCode,doctorCode;
	
	/**
	 * Message codes for handler; each value selects one case in handleMessage.
	 */
	public static final int HOSPITAL = 1;
	
	public static final int DEPART = 2;
	
	public static final int DOCTOR = 3;
	
	public static final int DOCTOR_RESOURSE = 4;
	
	public static final int DEPART_DETAIL = 5;
	
	public static final int DOCTOR_DETAIL = 6;
	
	public static final int SMS_SEND = 7;
	
	/**
	 * Shares the name of the member-login method, but handleMessage sends value 8 down the
	 * CARDINFO path, so its obj must be a CardInfoBean.
	 */
	public static final int memberAuthenticationByWeb = 8;
	
	public static final int CARDINFO = 9;
	
	public static final int REGISTER = 10;
	
	public static final int ORDERSELECT = 11;
	
	public static final int ORDERCANCEL = 12;
	
	public static final int ORDERDETAIL = 14;
	
	public static final int MEMBER_REGISTER = 15;
	
	public static final int ORDERLIST = 16;
	
	public static final int PARTNER_HOSP = 17;
	
	public static final int HOSP_DETAIL = 18;
	
	public static final int HOSP_DEPART = 19;
	
	public static final int HOSP_DEPART_DETAIL = 20;
	
	public static final int VERSION = 21;
	
	/**
	 * Handled by showing an update prompt built from versionBean, which the VERSION case fills.
	 */
	public static final int UPDATE_VERSION = 22;
	
	public static final int HOSP_NOTICE = 31;
	
	public static final int HOSP_NOTICE_DETAIL = 32;
	
	/**
	 * Set by VERSION to the first parsed version, or null when there is none; read by
	 * UPDATE_VERSION.
	 */
	public VersionBean versionBean;
	
	/**
	 * Filled by HOSP_NOTICE and searched by HOSP_NOTICE_DETAIL, so the notices must be loaded
	 * before a detail is requested.
	 */
	public List<PartnerHospMsgBean> hospNoticeList;
	
	/**
	 * 发送HOSPITAL消息的页面上的选择框
	 */
	public Spinner provinceSpinner,citySpinner,areaSpinner,hospSpinner,departSpinner,doctorSpinner;
	/**
	 * Bound only for HospActivityOld; when hospSpinner stays null, updateHospView shows hospitals
	 * here.
	 */
	public ListView hospListView;
	
	public HospActivityOld hospActivity;
	
	/**
	 * Parsed reply of the last hospital-detail lookup; only element 0 is passed on.
	 */
	public ArrayList hospDetailList;
	public HospDetailAdapter hospDetailAdapter = null;
	
	/**
	 * Preference wrapper built from context; memberCode, serviceNumber, resourceCode, hospName and
	 * patientCode are read or written through it.
	 */
	SysSharedPreferences ssp = null;
	SharedPreferences sp = null;
	
	/**
	 * The handler already exists when this body runs, because the instance initializer runs first.
	 */
	public SoapClient(Context con) {
		
		context = con;
		
		ssp = new SysSharedPreferences(con);
		sp = ssp.getSharedPreferences();
	}
	
	/**
	 * Variant of invoke for the member service that reads the state and memberCode properties of
	 * the reply object into a LoginBean. Any exception gives null instead of being rethrown, and a
	 * null reply gives a bean with neither field set. Callers treat state "1" as success.
	 */
	public LoginBean memInvoke(SoapObject rpc, String url) {
		LoginBean loginBean = new LoginBean();

		try {
			HttpTransportSE transportSE = new HttpTransportSE(url);
			transportSE.debug = true;
			SoapSerializationEnvelope env = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			env.bodyOut = rpc;
			env.dotNet = true; 
			env.setOutputSoapObject(rpc);
			transportSE.call(null, env);
			SoapObject retXML = (SoapObject) env.getResponse();
			if(retXML != null){
				String state = retXML.getProperty("state").toString();
				String memberCode = retXML.getProperty("memberCode").toString();
				loginBean.setState(state);
				loginBean.setMemberCode(memberCode);
			}
		} catch (Exception e) {
			loginBean = null;
		}
		return loginBean;
	}
	
	public List<ProvinceBean> proList;
	public ProvinceAdapter provinceAdapter = null;
	
	/**
	 * Logs a member in by web account. On state "1" the member code is saved under memberCode and
	 * SelectCodeByCarIdActivity starts; any other state or a failed call does nothing.
	 */
	public void memberAuthenticationByWeb(String userName,String userPass){
		METHOD_NAME = "getMemberAuthenticationByWeb";
		SoapObject rpc = new SoapObject(MEMNAMESPACE ,METHOD_NAME);
		rpc.addProperty(WEBUSERNAME, webUserName);
		rpc.addProperty(WEBPASSWORD, webPassWord);
		rpc.addProperty("userName", userName);
		rpc.addProperty("userPass", userPass);
		LoginBean loginBean = memInvoke(rpc, MEMURL);
		// The preference wrapper is rebuilt from context before its editor is taken.
		ssp = new SysSharedPreferences(context);
		SharedPreferences.Editor editor = ssp.getEditor();
		if(loginBean != null && "1".equals(loginBean.getState())){
			editor.putString("memberCode", loginBean.getMemberCode()).commit();
			Intent intent = new Intent(context,SelectCodeByCarIdActivity.class);
			context.startActivity(intent);
		}
		
	}
	
	/**
	 * Same request shape against getMemberAuthenticationByCard; the result is only logged, not
	 * stored.
	 */
	public void memberAuthenticationByCard(String userName,String userPass){
		METHOD_NAME = "getMemberAuthenticationByCard";
		SoapObject rpc = new SoapObject(MEMNAMESPACE ,METHOD_NAME);
		rpc.addProperty(WEBUSERNAME, webUserName);
		rpc.addProperty(WEBPASSWORD, webPassWord);
		rpc.addProperty("userName", userName);
		rpc.addProperty("userPass", userPass);
		LoginBean loginBean = memInvoke(rpc, MEMURL);
		if(loginBean != null){
			Log.i("state===>", loginBean.getState());
			Log.i("memberCode====>", loginBean.getMemberCode());
		}
	}
	
	/**
	 * 更新省份
	 * 方法名 get_Province
	 */
	public void updateProvinceView() {
		// A local variable shadows the shared METHOD_NAME field here, so the field keeps the
		// previous request's name.
		String METHOD_NAME = "get_Province";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		response = invoke(rpc, URL);
		
		XmlParserUtil parser = new XmlParserUtil();
		proList = parser.getProvinceList(response);
		// Without a province spinner the first parsed province is used, so proList must hold at
		// least one entry; its cities load directly.
		if(provinceSpinner == null){
			// 预约挂号页面没有省份选择,直接加载第一个省的城市
			updateCityView(proList.get(0).getProvCode());
			return;
		}
		String[] provinceArray = new String[proList.size()];
		
		for (int i = 0; i < proList.size(); i++) {
			provinceArray[i] = proList.get(i).getProvName();
		}
		
		// Adapter order matches proList, so a spinner position indexes proList directly.
		ArrayAdapter adapter = new ArrayAdapter(context,android.R.layout.simple_spinner_item,provinceArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provinceSpinner.setAdapter(adapter);
		provinceSpinner.invalidate();
		
		// Choosing a province loads its cities into citySpinner. Android spinners also report
		// their initial selection, so setting an adapter normally starts the next level's load
		// without user action.
		provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id) {
				ProvinceBean pb = proList.get(position);
				String proCode = pb.getProvCode();
				updateCityView(proCode);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});
		
	}
	
	
	/**
	 * 更新城市数据 
	 */
	
	public void updateCityView(String proviceCode) {
		// Fills citySpinner, which must already be bound; each position maps to the same index in
		// cityList.
		METHOD_NAME = "get_City";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("provinceCode", proviceCode);
		response = invoke(rpc, URL);
		
		XmlParserUtil parser = new XmlParserUtil();
		cityList = parser.getCityList(response);
		String[] cityArray = new String[cityList.size()];
		for (int i = 0; i < cityList.size(); i++) {
			cityArray[i] = cityList.get(i).getCityName();
		}
		ArrayAdapter adapter = new ArrayAdapter(context,android.R.layout.simple_spinner_item,cityArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		citySpinner.setAdapter(adapter);
		citySpinner.invalidate();
		citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				CityBean city = cityList.get(position);
				String cityCode = city.getCityCode();
				updateAreaView(cityCode);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});

	}
	
	/**
	 * 添加地区的数据
	 * 
	 */
	
	public void updateAreaView(String cityCode) {
		METHOD_NAME = "get_Area";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		// The selected city's code is sent under the areaCode property name.
		rpc.addProperty("areaCode", cityCode);
		response = invoke(rpc, URL);
		XmlParserUtil parser = new XmlParserUtil();
		areaList = parser.getAreaList(response);
		String[] areaArray = new String[areaList.size()];
		for (int i = 0; i < areaList.size(); i++) {
			areaArray[i] = areaList.get(i).getAreaName();
		}
		ArrayAdapter adapter = new ArrayAdapter(context,android.R.layout.simple_spinner_item,areaArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		areaSpinner.setAdapter(adapter);
		areaSpinner.invalidate();
		areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				AreaBean area = areaList.get(position);
				String areaCode = area.getAreaCode();
				updateHospView(areaCode);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});

	}
	
	public List<HospBean> hospList;
	
	/**
	 * Loads the hospitals of an area. With a hospital spinner bound, the spinner path takes over;
	 * otherwise the list view is filled, which ends the wait dialog shown by the HOSPITAL case.
	 */
	public void updateHospView(String areaCode) {
		METHOD_NAME = "get_Hosp_List";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("areaCode", areaCode);
		response = invoke(rpc, URL);
		
		XmlParserUtil parser = new XmlParserUtil();
		hospList = parser.getHospitalList(response);
		if(hospSpinner != null){
			updateHospSpinner();
			return;
		}
		hospListAdapter = new HospListAdapter(context,hospList);
		hospListView.setAdapter(hospListAdapter);
		hospListView.invalidate();
		progressDialog.dismiss();
		
		hospListView.setClickable(true);
		
		hospListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The row id is cast to an index into hospList, so the adapter's ids must equal
				// positions; a tap opens the hospital detail.
				HospBean hospbean = hospList.get((int)id);
				String hospCode = hospbean.getHospCode();
				getHospDetail(hospCode);
			}
			
		});
	}
	
	/**
	 * 获取科室列表
	 * @param hospitalCode 医院代码
	 * 方法名 get_Depart_List
	 */
	public void updateDepartView(String hospitalCode){
		// Fetches the departments of a hospital, dismisses the wait dialog shown by the DEPART
		// case, and hands the parsed list to DepartActivity as a parcelable extra named
		// departList.
		METHOD_NAME = "get_Depart_List";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("hospitalCode", hospitalCode);
		response = invoke(rpc, URL);
		Log.i("depart response========>", response);
		XmlParserUtil parser = new XmlParserUtil();
		departList = parser.getDepartList(response);
		progressDialog.dismiss();
		
		Intent intent = new Intent(context,DepartActivity.class);
		
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("departList", departList);
		intent.putExtras(bundle);
		
		context.startActivity(intent);
	}
	
	/**
	 * 获取医生列表
	 * @param departCode 科室代码
	 */
	public void updateDoctorView(String departCode){
		// Same flow for the doctors of a department: it dismisses the DOCTOR case's wait dialog
		// and starts DoctorActivity with doctorList.
		METHOD_NAME = "get_Doctor_List";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("departCode", departCode);
		response = invoke(rpc, URL);
		XmlParserUtil parser = new XmlParserUtil();
		doctorList = parser.getDoctorList(response);
		progressDialog.dismiss();
		
		Intent intent = new Intent(context,DoctorActivity.class);
		
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("doctorList", doctorList);
		intent.putExtras(bundle);
		
		context.startActivity(intent);
	}
	
	/**
	 * 获取医生号源 
	 * @param selRsBean
	 */
	public void updateDoctorResourseView(SelectResourseBean selRsBean){
		// Fetches a doctor's schedule between the bean's start and end dates; the booking screen
		// shows it in place, and any other screen gets a new DoctorResourseActivity.
		METHOD_NAME = "get_Doctor_Resourse";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("doctorCode", selRsBean.getDoctorCode());
		rpc.addProperty("scheduleDate", selRsBean.getStartDate());
		rpc.addProperty("scheduleEndDate", selRsBean.getEndDate());
		response = invoke(rpc, URL);
		
		Log.i("resourse=========>", response);
		XmlParserUtil parser = new XmlParserUtil();
		doctorResourseList = parser.getDoctorResourseList(response);
		progressDialog.dismiss();
		
		// On the booking screen the schedule is listed directly and the query bean is not
		// prepended.
		if(context instanceof BookingNumberActivity){
			((BookingNumberActivity)context).resourceListView.setAdapter(new DoctorResourseListAdapter(context, doctorResourseList));
			return;
		}
		// 第一条记录为查询条件
		doctorResourseList.add(0, selRsBean);
		Intent intent = new Intent(context,DoctorResourseActivity.class);
		
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("doctorResourseList", doctorResourseList);
		intent.putExtras(bundle);
		
		context.startActivity(intent);
	}
	
	/**
	 * 获取医院详细信息
	 * @param hospitalCode
	 * 方法名 get_Hosp_Detail
	 */
	public void getHospDetail(String hospitalCode){
		// Opens HospDetailActivity with the first parsed detail, so the reply must hold at least
		// one entry.
		METHOD_NAME = "get_Hosp_Detail";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("hospitalCode", hospitalCode);
		response = invoke(rpc, URL);

		XmlParserUtil parser = new XmlParserUtil();
		hospDetailList = parser.getHospDetail(response);
		HospDetailBean hdb = (HospDetailBean) hospDetailList.get(0);
		Intent intent = new Intent(context,HospDetailActivity.class);
		intent.putExtra("hospDetailBean", hdb);
		context.startActivity(intent);
	}
	
	/**
	 * 获取科室详细信息
	 * @param departCode
	 * 方法名 get_Depart_Detail
	 */
	public void getDepartDetail(String departCode){
		// Opens DepartDetailActivity with the first parsed department detail under the
		// departDetailBean extra.
		METHOD_NAME = "get_Depart_Detail";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("departCode", departCode);
		response = invoke(rpc, URL);
		Log.i("depart detail=========>", response);
		XmlParserUtil parser = new XmlParserUtil();
		departDetailList = parser.getDepartDetail(response);
		DepartDetailBean departDetailBean = (DepartDetailBean) departDetailList.get(0);
		Intent intent = new Intent(context,DepartDetailActivity.class);
		intent.putExtra("departDetailBean", departDetailBean);
		context.startActivity(intent);
	}
	
	/**
	 * 获取医生详细信息
	 * @param doctorCode
	 * 方法名 get_Doctor_Detail
	 */
	public void getDoctorDetail(String doctorCode){
		// Shows the doctor's details in a dialog instead of starting an activity.
		METHOD_NAME = "get_Doctor_Detail";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("doctorCode", doctorCode);
		response = invoke(rpc, URL);
		Log.i("doctor detail=========>", response);
		XmlParserUtil parser = new XmlParserUtil();
		doctorDetailList = parser.getDoctorDetail(response);
		DoctorDetailBean ddb = (DoctorDetailBean) doctorDetailList.get(0);
		showDoctorDetailDilog(ddb);
	}
	
	/**
	 * Fills the doctor_detail layout and shows it in an AlertDialog titled with the doctor's name.
	 * Sex code "1" shows 男, "2" shows 女, and anything else shows 不明. getDoctoSex and getDoctorHot
	 * must not be null, because trim is called on them.
	 */
	public void showDoctorDetailDilog(DoctorDetailBean doctorDetailBean){
		
		View view = LayoutInflater.from(context).inflate(R.layout.doctor_detail,
				null);
		TextView doctorSexView = (TextView) view.findViewById(R.id.doctor_sex_detail);
		
		if("1".equals(doctorDetailBean.getDoctoSex().trim())){
			doctorSexView.setText("男");
		}
		else if("2".equals(doctorDetailBean.getDoctoSex().trim())){
			doctorSexView.setText("女");
		}
		else{
			doctorSexView.setText("不明");
		}
		
		TextView doctorTitleView = (TextView) view.findViewById(R.id.doctor_title_detail);
		doctorTitleView.setText(doctorDetailBean.getDoctorTitle());
		
		TextView doctorFeeView = (TextView) view.findViewById(R.id.doctor_fee_detail);
		doctorFeeView.setText(doctorDetailBean.getDoctorFee() + " 元");
		
		TextView doctorSpecialtyView = (TextView) view.findViewById(R.id.doctor_specialty_detail);
		doctorSpecialtyView.setText(doctorDetailBean.getDoctorSpecialty());
		
		ImageView img1 = (ImageView) view.findViewById(R.id.img1);
		ImageView img2 = (ImageView) view.findViewById(R.id.img2);
		ImageView img3 = (ImageView) view.findViewById(R.id.img3);
		ImageView img4 = (ImageView) view.findViewById(R.id.img4);
		ImageView img5 = (ImageView) view.findViewById(R.id.img5);
		
		// The hot level makes that many of img1 to img5 visible; for example "3" shows img1, img2
		// and img3. Any other value leaves all five as the layout set them.
		if("1".equals(doctorDetailBean.getDoctorHot().trim())){
			img1.setVisibility(View.VISIBLE);
		}
		else if("2".equals(doctorDetailBean.getDoctorHot().trim())){
			img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
		}
		else if("3".equals(doctorDetailBean.getDoctorHot().trim())){
			img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.VISIBLE);
		}
		else if("4".equals(doctorDetailBean.getDoctorHot().trim())){
			img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.VISIBLE);
			img4.setVisibility(View.VISIBLE);
		}
		else if("5".equals(doctorDetailBean.getDoctorHot().trim())){
			img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.VISIBLE);
			img4.setVisibility(View.VISIBLE);
			img5.setVisibility(View.VISIBLE);
		}
		
		TextView doctorPriorityView = (TextView) view.findViewById(R.id.doctor_priority_detail);
		doctorPriorityView. setText(doctorDetailBean.getDoctorPriority());
		
		// The button's listener is empty; AlertDialog buttons dismiss the dialog on their own.
		new AlertDialog.Builder(context).setTitle(doctorDetailBean.getDoctorName())
		.setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
			}
		}).create().show();
	}

	/**
	 * 获取用于发送短信的医生详细信息
	 */
	
	public DoctorDetailBean getSmsBeanDoctorDetail(String doctorCode){
		// Same get_Doctor_Detail request as getDoctorDetail, but it returns the first bean so
		// SMS_SEND can compose a message.
		METHOD_NAME = "get_Doctor_Detail";
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		rpc.addProperty("doctorCode", doctorCode);
		response = invoke(rpc, URL);
		XmlParserUtil parser = new XmlParserUtil();
		doctorDetailList = parser.getDoctorDetail(response);
		DoctorDetailBean smsBean = (DoctorDetailBean) doctorDetailList.get(0);
		return smsBean;
	}
	
	/**
	 * 调用医院接口,参数按名称、值依次传入
	 * @return 返回的xml
	 */
	public String callHosp(String methodName, String... params){
		// Generic scheduling-service call used by the spinner and list cases; like every other
		// request, it overwrites METHOD_NAME and response.
		METHOD_NAME = methodName;
		SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
		rpc.addProperty("userName", userName);
		rpc.addProperty("passWord", passWord);
		// Parameters are read as name/value pairs: callHosp("get_Depart_List", "hospitalCode",
		// "H1") adds hospitalCode=H1. With an odd count the last name is dropped, because i + 1 <
		// length fails for it.
		for (int i = 0; i + 1 < params.length; i += 2) {
			rpc.addProperty(params[i], params[i + 1]);
		}
		response = invoke(rpc, URL);
		return response;
	}
	
	/**
	 * 取得发送HOSPITAL消息的页面上的选择框
	 */
	private void bindSpinners(){
		// Copies the selection widgets from the screen that owns context. HospActivityOld supplies
		// a hospital list view and HospActivity a hospital spinner. BookingNumberActivity has no
		// province spinner but adds department and doctor spinners. Any other context leaves the
		// fields unchanged.
		if (context instanceof HospActivityOld) {
			hospActivity = (HospActivityOld) context;
			provinceSpinner = hospActivity.provinceSpinner;
			citySpinner = hospActivity.citySpinner;
			areaSpinner = hospActivity.areaSpinner;
			hospListView = hospActivity.hospListView;
		} else if (context instanceof HospActivity) {
			HospActivity activity = (HospActivity) context;
			provinceSpinner = activity.provinceSpinner;
			citySpinner = activity.citySpinner;
			areaSpinner = activity.areaSpinner;
			hospSpinner = activity.hospSpinner;
		} else if (context instanceof BookingNumberActivity) {
			BookingNumberActivity activity = (BookingNumberActivity) context;
			citySpinner = activity.citySpinner;
			areaSpinner = activity.areaSpinner;
			hospSpinner = activity.hospSpinner;
			departSpinner = activity.departSpinner;
			doctorSpinner = activity.doctorSpinner;
		}
	}
	
	/**
	 * Unlike the province, city and area methods, no invalidate follows the adapter change here.
	 */
	private void setSpinnerItems(Spinner spinner, String[] items, AdapterView.OnItemSelectedListener listener){
		ArrayAdapter adapter = new ArrayAdapter(context,android.R.layout.simple_spinner_item,items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(listener);
	}
	
	/**
	 * 医院选择框: 医院查询页面显示选中医院的编号和名称, 预约挂号页面加载科室
	 */
	private void updateHospSpinner(){
		// Ends the HOSPITAL wait dialog once hospitals are known. Selecting a hospital records the
		// static hospCode. On the booking screen, where departSpinner is bound, it loads
		// departments; otherwise it writes the code and name into the hosp_code and hosp_name
		// views of the current activity.
		progressDialog.dismiss();
		String[] hospArray = new String[hospList.size()];
		for (int i = 0; i < hospList.size(); i++) {
			hospArray[i] = hospList.get(i).getHospName();
		}
		setSpinnerItems(hospSpinner, hospArray, new AdapterView.OnItemSelectedListener(){

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				HospBean hospBean = hospList.get(position);
				hospCode = hospBean.getHospCode();
				if (departSpinner != null) {
					updateDepartSpinner(hospCode);
				} else {
					Activity activity = (Activity) context;
					((TextView) activity.findViewById(R.id.hosp_code)).setText(hospCode);
					((TextView) activity.findViewById(R.id.hosp_name)).setText(hospBean.getHospName());
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});
	}
	
	/**
	 * Loads the chosen hospital's departments into departSpinner. List entries are cast to
	 * DepartDetailBean, and a selection sets the static departCode before loading that
	 * department's doctors.
	 */
	private void updateDepartSpinner(String hospitalCode){
		departList = new XmlParserUtil().getDepartList(callHosp("get_Depart_List", "hospitalCode", hospitalCode));
		String[] departArray = new String[departList.size()];
		for (int i = 0; i < departList.size(); i++) {
			departArray[i] = ((DepartDetailBean) departList.get(i)).getDepartName();
		}
		setSpinnerItems(departSpinner, departArray, new AdapterView.OnItemSelectedListener(){

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				departCode = ((DepartDetailBean) departList.get(position)).getDepartCode();
				updateDoctorSpinner(departCode);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});
	}
	
	/**
	 * 医生选择框: 第一项为"请选择", 没有医生时只有"没有相关医生", 这两项的医生编号为"0"
	 */
	private void updateDoctorSpinner(String departCode){
		// Builds one extra leading entry: doctors A and B give ["请选择", A, B], and position 2 maps
		// to doctorList index 1. An empty list gives only ["没有相关医生"].
		doctorList = new XmlParserUtil().getDoctorList(callHosp("get_Doctor_List", "departCode", departCode));
		String[] doctorArray = new String[doctorList.size() + 1];
		doctorArray[0] = doctorList.isEmpty() ? "没有相关医生" : "请选择";
		for (int i = 0; i < doctorList.size(); i++) {
			doctorArray[i + 1] = ((DoctorBean) doctorList.get(i)).getDoctorName();
		}
		setSpinnerItems(doctorSpinner, doctorArray, new AdapterView.OnItemSelectedListener(){

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 stores "0" in both the static doctorCode and the booking screen's
				// field, so context must be a BookingNumberActivity.
				doctorCode = position == 0 ? "0" : ((DoctorBean) doctorList.get(position - 1)).getDoctorCode();
				((BookingNumberActivity) context).doctorCode = doctorCode;
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});
	}
	
	/**
	 * 会员注册, 成功后记住会员编号
	 */
	public void memberRegister(MemberRegisterBean memberBean){
		// Registers a member on the member service. On state "1" the member code is saved as
		// memberCode; any other reply, including a failed call, shows the failure toast.
		METHOD_NAME = "memberRegister";
		SoapObject rpc = new SoapObject(MEMNAMESPACE ,METHOD_NAME);
		rpc.addProperty(WEBUSERNAME, webUserName);
		rpc.addProperty(WEBPASSWORD, webPassWord);
		rpc.addProperty("memName", memberBean.getMemName());
		rpc.addProperty("memSex", memberBean.getMemSex());
		rpc.addProperty("memBirthday", memberBean.getMemBirthday());
		rpc.addProperty("cardType", memberBean.getCardType());
		rpc.addProperty("memCard", memberBean.getMemCard());
		rpc.addProperty("mobile", memberBean.getMobile());
		rpc.addProperty("userName", memberBean.getUserName());
		rpc.addProperty("userPass", memberBean.getUserPass());
		LoginBean loginBean = memInvoke(rpc, MEMURL);
		if(loginBean != null && "1".equals(loginBean.getState())){
			ssp.getEditor().putString("memberCode", loginBean.getMemberCode()).commit();
			Toast.makeText(context, "注册成功", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, "注册失败", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Fills order_detail_dilog_info with the looked-up order; the null button listener only
	 * dismisses the dialog.
	 */
	private void showOrderDetailInfo(OrderDetailResponseBean bean) {
		View view = LayoutInflater.from(context).inflate(R.layout.order_detail_dilog_info,
				null);
		((TextView) view.findViewById(R.id.order_no)).setText(bean.getOrderNo());
		((TextView) view.findViewById(R.id.detail_hosp_name)).setText(bean.getHospName());
		((TextView) view.findViewById(R.id.detail_depart_name)).setText(bean.getDepartName());
		((TextView) view.findViewById(R.id.doctor_name)).setText(bean.getDoctorName());
		((TextView) view.findViewById(R.id.fee)).setText(bean.getFee());
		((TextView) view.findViewById(R.id.schedule_date)).setText(bean.getScheduleDate());
		((TextView) view.findViewById(R.id.am_pm)).setText(bean.getAmPm());
		((TextView) view.findViewById(R.id.appoint_period)).setText(bean.getAppointPeriod());
		((TextView) view.findViewById(R.id.patient_name)).setText(bean.getPatientName());
		((TextView) view.findViewById(R.id.patient_mobile)).setText(bean.getPatientNumber());
		((TextView) view.findViewById(R.id.card)).setText(bean.getCard());
		new AlertDialog.Builder(context).setTitle("订单信息")
		.setView(view).setPositiveButton("确定", null).create().show();
	}
	
	{
		// The instance initializer runs before the constructor body, so context is still null
		// here; it is only read once a message arrives. The Handler is tied to the looper of the
		// constructing thread, and the network calls made in its cases run on that thread.
		handler = new Handler() {
			
			// 网络或服务出错时关闭等待框并提示
			public void dispatchMessage(Message msg) {
				// Wraps normal dispatch, so an UncheckedIOException from invoke raised while a
				// case runs closes any wait dialog and shows a connection-failure toast instead of
				// propagating.
				try {
					super.dispatchMessage(msg);
				} catch (UncheckedIOException e) {
					// progressDialog is still null if no case has shown one yet.
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					Toast.makeText(context, "网络连接失败", Toast.LENGTH_LONG).show();
				}
			}
			
			public void handleMessage(Message msg) {
				switch (msg.what) {
				
				/**
				 * 获得发送过来的省的请求 
				 */
				case HOSPITAL:
					
					// Shows the wait dialog before the cascade starts; updateHospView or
					// updateHospSpinner dismisses it once hospitals load.
					progressDialog = ProgressDialog.show(context, "请稍候", "数据加载中...", true);
					
					// Spinners must be bound before updateProvinceView, which picks its path by
					// whether provinceSpinner is null.
					bindSpinners();
					updateProvinceView();
					
					break;
					
				/**
				 * 获得发送过来的医院的代码,根据代码进行获取科室的列表
				 */
				case DEPART:
					
					progressDialog = ProgressDialog.show(context, "请稍候", "数据加载中...", true);
					// msg.obj is the hospital code; it is kept in the static field and in Session
					// before departments load.
					hospCode = (String)msg.obj;
					Session.setHospCode(hospCode);
					updateDepartView(hospCode); 
					
					break;
					
				case DOCTOR:
					
					progressDialog = ProgressDialog.show(context, "请稍候", "数据加载中...", true);
					
					// Sets the static departCode, which showapplyAppointmentInfo later reuses to
					// return to this doctor list.
					departCode = (String) msg.obj;
					updateDoctorView(departCode);
					
					break;
					
				case DOCTOR_RESOURSE:
					
					progressDialog = ProgressDialog.show(context, "请稍候", "数据加载中...", true);
					
					updateDoctorResourseView((SelectResourseBean) msg.obj);
					
					break;
					
				case DEPART_DETAIL:
				case HOSP_DEPART_DETAIL:
					
					// This local shadows the static departCode for the rest of the switch block,
					// so the static value is not changed here.
					String departCode = (String) msg.obj;
					getDepartDetail(departCode);
					
					break;
					
				case DOCTOR_DETAIL:
					
					// Accepts either a DoctorDetailExtralBean or a plain code string in msg.obj.
					String doctorCode = msg.obj instanceof DoctorDetailExtralBean ? ((DoctorDetailExtralBean) msg.obj).getDoctorCode() : (String) msg.obj;
					getDoctorDetail(doctorCode);
					
					break;
					
				case SMS_SEND:
					
					// msg.obj is the doctor code. The SMS body joins the saved hospName, doctor
					// name and specialty, so "A", "B" and "C" give "A-B:C"; the smsto: URI names
					// no recipient.
					DoctorDetailBean ddb = getSmsBeanDoctorDetail((String) msg.obj);
					String doctorSpecialty = ddb.getDoctorSpecialty();
					String doctorName = ddb.getDoctorName();
					String hospName = sp.getString("hospName", "");
					Intent startIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"));
					startIntent.putExtra("sms_body", hospName+"-"+doctorName+":"+doctorSpecialty);
					context.startActivity(startIntent);
					
					break;
					
				// Books with a card. A blank patient code sends the user to RegisterActivity with
				// the card; otherwise an appointment request is built from the saved memberCode,
				// serviceNumber and resourceCode plus this patient code.
				case memberAuthenticationByWeb:
				case CARDINFO:
					CardInfoBean cardInfoBean = (CardInfoBean) msg.obj;
					String patientCode = getPatientCode(cardInfoBean.getCardType().trim(),cardInfoBean.getCardId().trim());
					if (StringUtil.isBlank(patientCode)) {
						Intent registerintent = new Intent(context,RegisterActivity.class);
						registerintent.putExtra("cardInfoBean", cardInfoBean);
						context.startActivity(registerintent);
					} else {
						String memberCode = sp.getString("memberCode", "");
						String serviceNumber = sp.getString("serviceNumber","");
						String resourceCode = sp.getString("resourceCode", "");
						
						ApplyAppointmentBean aab = new ApplyAppointmentBean();
						aab.setChannelMemberCode(memberCode);
						aab.setRegisteredPersonCode(patientCode);
						aab.setCallPhoneNumber(serviceNumber);
						aab.setResourceCode(resourceCode);
						// Fixed package type value sent with every booking made on this path.
						aab.setPackageType("49563");
						ApplyAppointmentResponseBean applyBean = applyAppointment(aab);
						// State "1" shows the booking dialog and any other state toasts its
						// description; a null result, from an empty reply, shows nothing.
						if (applyBean != null && "1".equals(applyBean.getState())) {
							Log.i("bean proprity===>", applyBean.getDoctorCode());
							showapplyAppointmentInfo(applyBean);
						} else if (applyBean != null) {
							Toast.makeText(context, applyBean.getStateDesc(), Toast.LENGTH_LONG).show();
						}
					}
					break;
					
				// Registers the patient and saves the returned code under patientCode, even when
				// it is blank. For a non-blank code it queues a CARDINFO message with the same
				// card type and number, so booking follows.
				case REGISTER:
					RegisterBean register = (RegisterBean) msg.obj;
					String newPatientCode = registerCode(register);
					SharedPreferences.Editor editor = ssp.getEditor();
					editor.putString("patientCode", newPatientCode).commit();
					if (!StringUtil.isBlank(newPatientCode)) {
						// 注册成功后用该证件预约
						CardInfoBean registerCard = new CardInfoBean();
						registerCard.setCardType(register.getCardType());
						registerCard.setCardId(register.getCard());
						// sendMessage queues the message, so CARDINFO runs after this case
						// returns, not inside it.
						handler.sendMessage(handler.obtainMessage(CARDINFO, registerCard));
					}
					break;
				
				case ORDERSELECT:
					OrderBean orderBean = (OrderBean) msg.obj;
					orderSelect(orderBean);
					break;
					
				// Toasts orderCancel's fixed success or failure text.
				case ORDERCANCEL:
					OrderCancelBean orderCancelBean = (OrderCancelBean) msg.obj;
					Toast.makeText(context, orderCancel(orderCancelBean), Toast.LENGTH_LONG).show();
					break;
					
				case ORDERDETAIL:
					OrderDetailResponseBean orderDetail = selectOrders((OrderCancelBean) msg.obj);
					if (orderDetail == null) {
						Toast.makeText(context, "没有该订单", Toast.LENGTH_LONG).show();
					} else {
						showOrderDetailInfo(orderDetail);
					}
					break;
					
				case MEMBER_REGISTER:
					memberRegister((MemberRegisterBean) msg.obj);
					break;
					
				// Lists past orders for the saved serviceNumber in the list view of
				// HistoryOrderSelectActivity; with no saved number the list is empty.
				case ORDERLIST:
					OrderBean historyBean = new OrderBean();
					historyBean.setServiceNumber(sp.getString("serviceNumber", ""));
					List<HistoryOrderBean> orderList = new ArrayList<HistoryOrderBean>();
					// 没有保存的电话号码时不查询, 否则会列出所有人的订单
					if (!StringUtil.isBlank(historyBean.getServiceNumber())) {
						orderSelect(historyBean);
						// Parses the response field that orderSelect has just set, so this line
						// must follow orderSelect directly.
						orderList = new XmlParserUtil().getOrderList(response);
					}
					((HistoryOrderSelectActivity) context).orderListView.setAdapter(new HistoryOrderAdapter(context, orderList));
					break;
					
				// Partner hospitals are listed on PartnerHospIntroductionActivity, the only
				// context this cast accepts.
				case PARTNER_HOSP:
					List<HospDetailBean> synHospList = new XmlParserUtil().getSynHospList(callHosp("get_Syn_Hosp_List"));
					((PartnerHospIntroductionActivity) context).listView.setAdapter(new PartnerHospIntroductionAdapter(context, synHospList));
					break;
					
				case HOSP_DETAIL:
					getHospDetail((String) msg.obj);
					break;
					
				// Departments of the hospital code in msg.obj go to the list of
				// DepartListActivity, with no wait dialog.
				case HOSP_DEPART:
					List<DepartDetailBean> hospDepartList = new XmlParserUtil().getDepartList(callHosp("get_Depart_List", "hospitalCode", (String) msg.obj));
					((DepartListActivity) context).listView.setAdapter(new DepartListAdapter(context, hospDepartList));
					break;
					
				case VERSION:
					List<VersionBean> versionList = new XmlParserUtil().getVersion(callHosp("get_Version"));
					// A null or empty parse leaves versionBean null, which UPDATE_VERSION then
					// passes on.
					versionBean = versionList == null || versionList.isEmpty() ? null : versionList.get(0);
					break;
					
				case UPDATE_VERSION:
					new UpdateVersionUtil(context, versionBean).show();
					break;
					
				case HOSP_NOTICE:
					// Keeps the notices for HOSP_NOTICE_DETAIL and lists them on
					// PartnerHospNoticeActivity.
					hospNoticeList = new XmlParserUtil().getHospNoticeList(callHosp("get_Hosp_Notice"));
					((PartnerHospNoticeActivity) context).listView.setAdapter(new PartnerHospNoticeAdapter(context, hospNoticeList));
					break;
					
				case HOSP_NOTICE_DETAIL:
					// Opens a detail screen for every notice whose hospital code equals msg.obj,
					// so duplicate codes open several and no match opens none. hospNoticeList must
					// already be loaded.
					for (PartnerHospMsgBean notice : hospNoticeList) {
						if (notice.getHospCode().equals(msg.obj)) {
							Intent noticeIntent = new Intent(context, HospNoticeDetailActivity.class);
							noticeIntent.putExtra("hospNoticeBean", notice);
							context.startActivity(noticeIntent);
						}
					}
					break;
					
				default:
					break;
				}
				
			}
		};
	}

	/**
	 * Shows the booking result in the apply_appointment_dilog_info layout.
	 */
	private void showapplyAppointmentInfo(ApplyAppointmentResponseBean bean) {
			View view = LayoutInflater.from(context).inflate(R.layout.apply_appointment_dilog_info,
					null);
			TextView dotorCodeView = (TextView) view.findViewById(R.id.doctor_code);
			TextView dotorNameView = (TextView) view.findViewById(R.id.doctor_name);
			TextView ampmView = (TextView) view.findViewById(R.id.am_pm);
			TextView appointPeriodView = (TextView) view.findViewById(R.id.appoint_period);
			TextView patientNameView = (TextView) view.findViewById(R.id.patient_name);
			TextView patientMobileView = (TextView) view.findViewById(R.id.patient_mobile);
			TextView cardView = (TextView) view.findViewById(R.id.card);
			TextView resourceCodeView = (TextView) view.findViewById(R.id.resource_code);
			TextView scheduleDateView = (TextView) view.findViewById(R.id.schedule_date);
			TextView expDateView = (TextView) view.findViewById(R.id.exp_date);
			TextView orderNoView = (TextView) view.findViewById(R.id.order_no);
			
			dotorCodeView.setText(bean.getDoctorCode());
			dotorNameView.setText(bean.getDoctorName());
			ampmView.setText(bean.getAmPm());
			appointPeriodView.setText(bean.getAppointPeriod());
			patientNameView.setText(bean.getPatientName());
			patientMobileView.setText(bean.getPatientMobile());
			cardView.setText(bean.getCard());
			resourceCodeView.setText(bean.getResourceCode());
			scheduleDateView.setText(bean.getScheduleDate());
			expDateView.setText(bean.getExpDate());
			orderNoView.setText(bean.getOrderNo());
			new AlertDialog.Builder(context).setTitle("预约信息")
			.setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					// Confirming posts DOCTOR with the static departCode, which reopens the doctor
					// list of the department last chosen through the DOCTOR case or the department
					// spinner.
					Message message = handler.obtainMessage(DOCTOR,departCode);
					handler.sendMessage(message);
				}
			}).create().show();
		}
}
