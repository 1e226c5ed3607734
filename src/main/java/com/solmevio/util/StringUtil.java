/*
 * Small string helpers: a blank check, a split guarded by that check, and an XML search document
 * built by concatenation.
 */
package com.solmevio.util;

public class StringUtil {
	public static String[] string2StringArray(String string,String splitValue){
		String[] strings = null;
		if(!isBlank(string)){
			// split takes a regular expression, so a splitValue such as "." or "|" needs escaping;
			// null or "" input returns null rather than an empty array.
			strings = string.split(splitValue);
		}
		return strings;
	}
	
	/**
	 * 判断是否为空字符串
	 * @param string
	 * @return
	 */
	public static boolean isBlank(String string){
		// True only for null or ""; a string of spaces is not blank.
		return "".equals(string) || string==null?true:false;
	}
	
	public static String buildDocumentStr(String hosp_Code,String treatment_Card){
		// hosp_Code "H1" and treatment_Card "C9" give
		// ...<hosp_Code>H1</hosp_Code><treatment_Card>C9</treatment_Card>..., with both values
		// inserted as given.
		String str = "<searchOut><treatmentData><treatmentRecord><hosp_Code>"+hosp_Code+"</hosp_Code><treatment_Card>"+treatment_Card+"</treatment_Card></treatmentRecord></treatmentData></searchOut>";
		
		return str;
	}
}
