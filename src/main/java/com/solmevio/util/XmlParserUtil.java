/*
 * Turns XML reply strings into lists of bean objects, one method per reply kind, all built on the
 * same pull-parsing loop. Each method encodes the string as UTF-8, hands it to a new KXmlParser
 * and walks its events until END_DOCUMENT. The list is created at the document start, and a fresh
 * bean is opened at each start of the method's container tag, "record" or "resultOut". Non-blank
 * text inside the container goes to one setter chosen by the latest tag name, and the bean is
 * appended when the container closes. Exceptions are swallowed, and whatever list exists at that
 * moment is returned.
 */
package com.solmevio.util;

import android.util.Log;

import com.solmevio.bean.ApplyAppointmentResponseBean;
import com.solmevio.bean.AreaBean;
import com.solmevio.bean.CardInfoResponseBean;
import com.solmevio.bean.CityBean;
import com.solmevio.bean.DepartDetailBean;
import com.solmevio.bean.DiscribeBean;
import com.solmevio.bean.DoctorBean;
import com.solmevio.bean.DoctorDetailBean;
import com.solmevio.bean.DoctorResourseBean;
import com.solmevio.bean.HistoryOrderBean;
import com.solmevio.bean.HospBean;
import com.solmevio.bean.HospDetailBean;
import com.solmevio.bean.OrderDetailResponseBean;
import com.solmevio.bean.PartnerHospMsgBean;
import com.solmevio.bean.ProvinceBean;
import com.solmevio.bean.VersionBean;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * Has no fields, so no state survives between calls and each method stands alone. Most methods
 * return a raw List or ArrayList, so callers must cast each element to the bean type that method
 * creates.
 */
public class XmlParserUtil {

	/**
	 * Parses every "record" element into a HospBean from its hosp_code and hosp_name children. The
	 * result is null when the failure comes before the first event is handled; for example, a null
	 * xml throws at getBytes. If the XML breaks later, the result holds the beans of records
	 * already closed and drops the one in progress. A well-formed document with no records gives
	 * an empty list.
	 */
	public List getHospitalList(String xml)
	{
		// Stays null until the START_DOCUMENT event is handled, so the catch below returns null
		// for any failure before that point.
		List list = null;
		String TAG_NAME = "record";
		try
		{
			// The string becomes UTF-8 bytes, and the parser is told to decode them as UTF-8. The
			// characters therefore reach the parser unchanged, whatever the platform's default
			// charset is.
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			// After setInput the parser reports START_DOCUMENT first, which is what lets the first
			// pass of the loop create the list.
			int eventType = parser.getEventType();
			// True only between a record's start and end tags, so text outside records, such as a
			// status element beside them, is never stored.
			boolean titleFlag = false;
			// Holds the name of the latest start or end tag, not necessarily the element that
			// encloses the text. It starts empty, so text before any tag matches no field.
			String tagName = "";
			// Replaced at each record start, so values never carry over from one record into the
			// next.
			HospBean hospBean = null;
			// Ends normally at END_DOCUMENT. Malformed input makes next() throw instead, which
			// leaves through the catch.
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						// Every start tag updates tagName, not only record and the known children,
						// and this is what routes the following text to a setter.
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							hospBean = new HospBean();
						}
						break;
					case XmlPullParser.END_TAG:
						// End tags also update tagName. Non-blank text that follows a closing
						// child, before the next tag, is therefore matched against that child's
						// name.
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							// The bean is added only when its end tag is seen, so a record cut off
							// by a parse error never reaches the list.
							list.add(hospBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						// Text is trimmed before storing, so "  H01 \n" becomes "H01".
						// Whitespace-only text, such as indentation between elements, fails the
						// isWhitespace test and is skipped.
						String vales = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							// Tag names are compared case-sensitively, and unknown tags are
							// ignored. An empty element like <hosp_name/> produces no text, so its
							// setter is never called and that field stays unset.
							if(tagName.equals("hosp_code"))
							{
								hospBean.setHospCode(vales);
							}
							else if(tagName.equals("hosp_name"))
							{
								hospBean.setHospName(vales);
							}
						}
						break;
				}
				// Advancing after the switch means each event, START_DOCUMENT included, is handled
				// once before the loop checks for END_DOCUMENT.
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		// Nothing is logged on failure, so a partial list looks the same to the caller as a
		// complete one.
		return list;
	}
	
	/**
	 * Same loop as getHospitalList, filling ProvinceBean from prov_code and prov_name. A record
	 * missing either child is still added, with that field unset.
	 */
	public List getProvinceList(String xml)
	{
		List list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			ProvinceBean provinceBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							provinceBean = new ProvinceBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(provinceBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String vales = parser.getText().trim();
						// A prov_code that holds only spaces is skipped here, so that bean keeps
						// no code rather than an empty one.
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("prov_code"))
							{
								provinceBean.setProvCode(vales);
							}
							else if(tagName.equals("prov_name"))
							{
								provinceBean.setProvName(vales);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Same loop, filling CityBean from city_code and city_name. The list keeps document order, so
	 * cities appear in the order the reply gives them.
	 */
	public List getCityList(String xml)
	{
		List list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			CityBean cityBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							cityBean = new CityBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(cityBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String vales = parser.getText().trim();
						// When a child appears twice in one record, each text event calls the
						// setter again, and the later value wins.
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("city_code"))
							{
								cityBean.setCityCode(vales);
							}
							else if(tagName.equals("city_name"))
							{
								cityBean.setCityName(vales);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Same loop for AreaBean, from area_code and area_name. As in the other methods, a null xml
	 * gives null rather than an empty list.
	 */
	public List getAreaList(String xml)
	{
		List list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			AreaBean areaBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							areaBean = new AreaBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(areaBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String vales = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("area_code"))
							{
								areaBean.setAreaCode(vales);
							}
							else if(tagName.equals("area_name"))
							{
								areaBean.setAreaName(vales);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Yields the same HospBean list as getHospitalList for the same input: the same container tag,
	 * the same two children and the same setters.
	 */
	public List getHospList(String xml)
	{
		List list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			HospBean hospBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							hospBean = new HospBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(hospBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String vales = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("hosp_code"))
							{
								hospBean.setHospCode(vales);
							}
							else if(tagName.equals("hosp_name"))
							{
								hospBean.setHospName(vales);;
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Reads "record" elements into HospDetailBean objects with the fuller field set: area,
	 * address, contact, grade, info, website, guide and status.
	 */
	public List<HospDetailBean> getSynHospList(String xml)
	{
		// Declared with the generic type, so the returned list needs no casts, unlike the raw
		// lists returned by most other methods.
		List<HospDetailBean> list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			HospDetailBean hospDetailBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList<HospDetailBean>();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							hospDetailBean = new HospDetailBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(hospDetailBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String vales = parser.getText().trim();
						// Eleven children are recognised. The chain stops at the first matching
						// name, and a repeated child leaves its last value, because each setter
						// call overwrites.
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("area_code"))
							{
								hospDetailBean.setAreaCode(vales);
							}
							else if(tagName.equals("hosp_code"))
							{
								hospDetailBean.setHospCode(vales);
								// Each hospital code is also written to the Android info log under
								// the tag "hosp_code", once for every hosp_code element read.
								Log.i("hosp_code", vales);
							}
							else if(tagName.equals("hosp_name"))
							{
								hospDetailBean.setHospName(vales);
							}
							else if(tagName.equals("address"))
							{
								hospDetailBean.setAddress(vales);
							}
							else if(tagName.equals("telephone"))
							{
								hospDetailBean.setTelephone(vales);
							}
							else if(tagName.equals("zipcode"))
							{
								hospDetailBean.setZipCode(vales);
							}
							else if(tagName.equals("grade"))
							{
								hospDetailBean.setGrade(vales);
							}
							else if(tagName.equals("hosp_info"))
							{
								hospDetailBean.setHospInfo(vales);
							}
							else if(tagName.equals("website"))
							{
								hospDetailBean.setWebsite(vales);
							}
							else if(tagName.equals("guide"))
							{
								hospDetailBean.setGuide(vales);
							}
							else if(tagName.equals("status"))
							{
								hospDetailBean.setStatus(vales);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Builds DepartDetailBean objects from depart_code and depart_name only. getDepartDetail fills
	 * the same bean type from a different set of children, and this method never sets hospital
	 * name, info, notice or class code.
	 */
	public ArrayList getDepartList(String xml)
	{
		ArrayList list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			DepartDetailBean departDetailBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							departDetailBean = new DepartDetailBean();;
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(departDetailBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String vales = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("depart_code"))
							{
								departDetailBean.setDepartCode(vales);
							}
							else if(tagName.equals("depart_name"))
							{
								departDetailBean.setDepartName(vales);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Builds DoctorBean objects from the doctor_code and doctor_name children of each record,
	 * using the same null and partial-list rules as getHospitalList.
	 */
	public ArrayList getDoctorList(String xml)
	{
		ArrayList list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			DoctorBean doctorBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							doctorBean = new DoctorBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(doctorBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String vales = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("doctor_code"))
							{
								doctorBean.setDoctorCode(vales);
							}
							else if(tagName.equals("doctor_name"))
							{
								doctorBean.setDoctorName(vales);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Builds DoctorResourseBean objects from six children: doctor_name, schedule_Date, am_Pm,
	 * resource_Code, available and appoint_Period. The mixed-case names must match exactly, so
	 * "schedule_date" would not be read.
	 */
	public ArrayList getDoctorResourseList(String xml)
	{
		ArrayList list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			DoctorResourseBean doctorResourseBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							doctorResourseBean = new DoctorResourseBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							// records marked "-1" (not available) are skipped
							if(!doctorResourseBean.getAvailable().equals("-1"))
							{
								list.add(doctorResourseBean);
							}
							// Cleared whether or not the record was kept, so a skipped bean is
							// simply discarded when the next record start replaces it.
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String vales = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("doctor_name"))
							{
								doctorResourseBean.setDoctorResourseName(vales);
							}
							else if(tagName.equals("schedule_Date"))
							{
								doctorResourseBean.setScheduleDate(vales);
							}
							else if(tagName.equals("am_Pm"))
							{
								doctorResourseBean.setAmPm(vales);
							}
							else if(tagName.equals("resource_Code"))
							{
								doctorResourseBean.setResourceCode(vales);
							}
							else if(tagName.equals("available"))
							{
								doctorResourseBean.setAvailable(vales);
							}
							else if(tagName.equals("appoint_Period"))
							{
								doctorResourseBean.setAppointPeriod(vales);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Fills HospDetailBean from seven children: hosp_code, hosp_name, address, hosp_info,
	 * telephone, website and zipcode. Unlike getSynHospList, it reads no area_code, grade, guide
	 * or status, and it returns a raw ArrayList.
	 */
	public ArrayList getHospDetail(String xml)
	{
		ArrayList list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			HospDetailBean hospDetailBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							hospDetailBean = new HospDetailBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(hospDetailBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String vales = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("hosp_code"))
							{
								hospDetailBean.setHospCode(vales);
							}
							else if(tagName.equals("hosp_name"))
							{
								hospDetailBean.setHospName(vales);
							}
							else if(tagName.equals("address"))
							{
								hospDetailBean.setAddress(vales);
							}
							else if(tagName.equals("hosp_info"))
							{
								hospDetailBean.setHospInfo(vales);
							}
							else if(tagName.equals("telephone"))
							{
								hospDetailBean.setTelephone(vales);
							}
							else if(tagName.equals("website"))
							{
								hospDetailBean.setWebsite(vales);
							}
							else if(tagName.equals("zipcode"))
							{
								hospDetailBean.setZipCode(vales);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Fills DepartDetailBean from hosp_name, depart_name, depart_info, depart_notice and
	 * class_Code. depart_code is not read here, so beans from this method leave that field unset.
	 */
	public ArrayList getDepartDetail(String xml)
	{
		ArrayList list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			DepartDetailBean departDetailBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							departDetailBean = new DepartDetailBean();;
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(departDetailBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String vales = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							// hosp_name is read from inside each record, so every department bean
							// carries its own copy of the hospital name.
							if(tagName.equals("hosp_name"))
							{
								departDetailBean.setHospName(vales);
							}
							else if(tagName.equals("depart_name"))
							{
								departDetailBean.setDepartName(vales);
							}
							else if(tagName.equals("depart_info"))
							{
								departDetailBean.setDepartInfo(vales);
							}
							else if(tagName.equals("depart_notice"))
							{
								departDetailBean.setDepartNotice(vales);
							}
							else if(tagName.equals("class_Code"))
							{
								departDetailBean.setClassCode(vales);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Fills DoctorDetailBean from seven children: doctor_name, sex, title, fee, specialty, hot and
	 * priority. Each value, fee and priority included, is stored as the trimmed string, and
	 * nothing is converted to a number.
	 */
	public ArrayList getDoctorDetail(String xml)
	{
		ArrayList list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			DoctorDetailBean doctorDetailBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							doctorDetailBean = new DoctorDetailBean();;
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(doctorDetailBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String vales = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("doctor_name"))
							{
								doctorDetailBean.setDoctorName(vales);
							}
							else if(tagName.equals("sex"))
							{
								doctorDetailBean.setDoctoSex(vales);
							}
							else if(tagName.equals("title"))
							{
								doctorDetailBean.setDoctorTitle(vales);
							}
							else if(tagName.equals("fee"))
							{
								doctorDetailBean.setDoctorFee(vales);
							}
							else if(tagName.equals("specialty"))
							{
								doctorDetailBean.setDoctorSpecialty(vales);
							}
							else if(tagName.equals("hot"))
							{
								doctorDetailBean.setDoctorHot(vales);
							}
							else if(tagName.equals("priority"))
							{
								doctorDetailBean.setDoctorPriority(vales);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	/**
	 * Reads each "resultOut" element, not "record", into a CardInfoResponseBean holding state,
	 * state_desc and patient_Code. A reply with one resultOut gives a one-element list; a reply
	 * with none gives an empty list.
	 */
	public ArrayList getPatientCode(String xml)
	{
		ArrayList list = null;
		String TAG_NAME = "resultOut";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			CardInfoResponseBean cardInfoResponseBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							cardInfoResponseBean = new CardInfoResponseBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(cardInfoResponseBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String values = parser.getText().trim();
						// Children of resultOut other than the three listed are ignored, and text
						// outside resultOut never reaches the bean.
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("state"))
							{
								cardInfoResponseBean.setState(values);
							}
							else if(tagName.equals("state_desc"))
							{
								cardInfoResponseBean.setStateDesc(values);
							}
							else if(tagName.equals("patient_Code"))
							{
								cardInfoResponseBean.setPatientCode(values);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{
		}
		return list;
	}
	
	/**
	 * Accepts either a "record" or a "resultOut" container and fills the same
	 * ApplyAppointmentResponseBean from whichever appears. Appointment data and a status-only
	 * reply therefore come back in the same list shape.
	 */
	public ArrayList getBookingSucceInfo(String xml)
	{
		ArrayList list = null;
		String TAG_NAME = "record";
		String ERROR_TAG = "resultOut";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			ApplyAppointmentResponseBean responseBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						// When the two containers are siblings, each becomes its own bean. When
						// one encloses the other, the inner start replaces the current bean and
						// the inner end clears titleFlag. The outer end then adds that same bean a
						// second time, and text between the two end tags is ignored.
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							responseBean = new ApplyAppointmentResponseBean();
						}
						else if(tagName.equals(ERROR_TAG))
						{
							titleFlag = true;
							responseBean = new ApplyAppointmentResponseBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(responseBean);
							titleFlag = false;
						}
						else if(tagName.equals(ERROR_TAG))
						{
							list.add(responseBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String values = parser.getText().trim();
						// Fifteen children are recognised. state and state_desc land on the same
						// bean as the appointment fields, and both are also written to the Android
						// info log.
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("doctor_code"))
							{
								responseBean.setDoctorCode(values);
							}
							else if(tagName.equals("doctor_name"))
							{
								responseBean.setDoctorName(values);
							}
							else if(tagName.equals("exp_Date"))
							{
								responseBean.setExpDate(values);
							}
							else if(tagName.equals("schedule_Date"))
							{
								responseBean.setScheduleDate(values);
							}
							else if(tagName.equals("am_Pm"))
							{
								responseBean.setAmPm(values);
							}
							else if(tagName.equals("resource_Code"))
							{
								responseBean.setResourceCode(values);
							}
							else if(tagName.equals("appoint_Period"))
							{
								responseBean.setAppointPeriod(values);
							}
							else if(tagName.equals("order_No"))
							{
								responseBean.setOrderNo(values);
							}
							else if(tagName.equals("patient_Code"))
							{
								responseBean.setPatientCode(values);
							}
							else if(tagName.equals("patient_Name"))
							{
								responseBean.setPatientName(values);
							}
							else if(tagName.equals("patient_Mobile"))
							{
								responseBean.setPatientMobile(values);
							}
							else if(tagName.equals("channel"))
							{
								responseBean.setChannel(values);
							}
							else if(tagName.equals("card"))
							{
								responseBean.setCard(values);
							}
							else if(tagName.equals("state"))
							{
								Log.i("state=======>", values);
								responseBean.setState(values);
							}
							else if(tagName.equals("state_desc"))
							{
								responseBean.setStateDesc(values);
								Log.i("state_desc========>", values);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Fills OrderDetailResponseBean from each record. Some children go to setters with other
	 * names: patient_Mobile to setPatientNumber and patient_Id to setCard.
	 */
	public ArrayList getOrderDetail(String xml)
	{
		ArrayList list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			OrderDetailResponseBean responseBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							responseBean = new OrderDetailResponseBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(responseBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String values = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("order_No"))
							{
								responseBean.setOrderNo(values);
							}
							else if(tagName.equals("order_State"))
							{
								responseBean.setOrderState(values);
							}
							else if(tagName.equals("patient_Mobile"))
							{
								responseBean.setPatientNumber(values);
							}
							else if(tagName.equals("hosp_name"))
							{
								responseBean.setHospName(values);
							}
							else if(tagName.equals("depart_name"))
							{
								responseBean.setDepartName(values);
							}
							else if(tagName.equals("doctor_code"))
							{
								responseBean.setDoctorCode(values);
							}
							else if(tagName.equals("doctor_name"))
							{
								responseBean.setDoctorName(values);
							}
							else if(tagName.equals("fee"))
							{
								// fee stays a string, exactly as trimmed from the reply, so any
								// currency text or decimal form is passed through unchanged.
								responseBean.setFee(values);
							}
							else if(tagName.equals("am_Pm"))
							{
								responseBean.setAmPm(values);
							}
							else if(tagName.equals("resource_Code"))
							{
								responseBean.setResourceCode(values);
							}
							else if(tagName.equals("patient_Name"))
							{
								responseBean.setPatientName(values);
							}
							else if(tagName.equals("patient_Mobile"))
							{
								responseBean.setPatientNumber(values);
							}
							else if(tagName.equals("patient_Id"))
							{
								responseBean.setCard(values);
							}
							else if(tagName.equals("appoint_Period"))
							{
								responseBean.setAppointPeriod(values);
							}
							else if(tagName.equals("schedule_Date"))
							{
								responseBean.setScheduleDate(values);
							}
							else if(tagName.equals("patient_Id"))
							{
								responseBean.setCard(values);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Fills HistoryOrderBean from each record. get_Place goes to setPlace, apply_Time to setTime,
	 * patient_Id to setCard and order_State to setStatusApplay.
	 */
	public ArrayList getOrderList(String xml)
	{
		ArrayList list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			HistoryOrderBean historyOrderBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							historyOrderBean = new HistoryOrderBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(historyOrderBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String values = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("doctor_name"))
							{
								historyOrderBean.setDoctorName(values);
							}
							else if(tagName.equals("title"))
							{
								historyOrderBean.setTitle(values);
							}
							else if(tagName.equals("schedule_Date"))
							{
								historyOrderBean.setScheduleDate(values);
							}
							else if(tagName.equals("am_Pm"))
							{
								historyOrderBean.setAmPm(values);
							}
							else if(tagName.equals("appoint_Period"))
							{
								historyOrderBean.setAppointPeriod(values);
							}
							else if(tagName.equals("order_No"))
							{
								historyOrderBean.setOrderNo(values);
							}
							else if(tagName.equals("get_Place"))
							{
								historyOrderBean.setPlace(values);
							}
							else if(tagName.equals("patient_Id"))
							{
								historyOrderBean.setCard(values);
							}
							else if(tagName.equals("apply_Time"))
							{
								historyOrderBean.setTime(values);
							}
							else if(tagName.equals("patient_Name"))
							{
								historyOrderBean.setPatientName(values);
							}
							else if(tagName.equals("patient_Mobile"))
							{
								historyOrderBean.setPatientMobile(values);
							}
							else if(tagName.equals("appoint_Period"))
							{
								historyOrderBean.setAppointPeriod(values);
							}
							else if(tagName.equals("schedule_Date"))
							{
								historyOrderBean.setScheduleDate(values);
							}
							else if(tagName.equals("patient_Id"))
							{
								historyOrderBean.setCard(values);
							}
							else if(tagName.equals("order_State"))
							{
								historyOrderBean.setStatusApplay(values);
								// Every order state read is also written to the Android info log,
								// once per order_State element.
								Log.i("order state===>", values);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	
	/**
	 * Reads each "resultOut" element into a DiscribeBean carrying state and state_desc. The result
	 * is null when xml is null and an empty list when the reply has no resultOut.
	 */
	public ArrayList orderCancel(String xml)
	{
		ArrayList al = null;
		String TAG_NAME = "resultOut";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			DiscribeBean discribeBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						al= new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							discribeBean = new DiscribeBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							al.add(discribeBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String values = parser.getText().trim();
						// Only the two status values are kept; any other child of resultOut is
						// ignored.
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("state"))
							{
								discribeBean.setState(values);
							}
							else if(tagName.equals("state_desc"))
							{
								discribeBean.setStateDesc(values);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{
		}
		return al;
	}
	
	/**
	 * Reads "record" elements into VersionBean objects from version, version_Name and url. It follows the same null and
	 * partial-result rules as getHospitalList.
	 */
	public List<VersionBean> getVersion(String xml)
	{
		List<VersionBean> list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			VersionBean versionBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList<VersionBean>();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							versionBean = new VersionBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							// A record is added even when version or url was missing, leaving
							// those fields unset.
							list.add(versionBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String values = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("version"))
							{
								// parseInt receives the trimmed text, so " 12 " gives 12. Text
								// such as "12a" throws NumberFormatException, which the catch
								// swallows; parsing stops there, and only records already closed
								// are returned.
								versionBean.setVersion(Integer.parseInt(values));
							}
							else if(tagName.equals("version_Name"))
							{
								// Read as a float, so "1.10" and "1.1" both give 1.1f and "2.0"
								// gives 2.0f. Non-numeric text such as "v1" stops parsing in the
								// same way as above.
								versionBean.setVersionName(Float.parseFloat(values));
							}
							else if(tagName.equals("url"))
							{
								versionBean.setUrl(values);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
	
	/**
	 * Reads "record" elements into PartnerHospMsgBean objects from hosp_code, hosp_name and msg. It follows the same null and
	 * partial-result rules as getHospitalList.
	 */
	public List<PartnerHospMsgBean> getHospNoticeList(String xml)
	{
		List<PartnerHospMsgBean> list = null;
		String TAG_NAME = "record";
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XmlPullParser parser = new KXmlParser();
			parser.setInput(bis,"UTF-8");
			int eventType = parser.getEventType();
			boolean titleFlag = false;
			String tagName = "";
			PartnerHospMsgBean hospMsgBean = null;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						list= new ArrayList<PartnerHospMsgBean>();
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							titleFlag = true;
							hospMsgBean = new PartnerHospMsgBean();
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						if(tagName.equals(TAG_NAME))
						{
							list.add(hospMsgBean);
							titleFlag = false;
						}
						break;
					case XmlPullParser.TEXT:
						String values = parser.getText().trim();
						if(!parser.isWhitespace() && titleFlag)
						{
							if(tagName.equals("hosp_code"))
							{
								hospMsgBean.setHospCode(values);
							}
							else if(tagName.equals("hosp_name"))
							{
								hospMsgBean.setHospName(values);
							}
							else if(tagName.equals("msg"))
							{
								// msg is stored whole after trimming, so leading and trailing
								// blanks are lost but inner line breaks are kept.
								hospMsgBean.setMsg(values);
							}
						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch(Exception e)
		{}
		return list;
	}
}
