// A stand-in for ksoap2's SoapSerializationEnvelope, written for this project: only the members the app uses.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.kxml2.io.KXmlParser;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Writes the SOAP 1.1 request for the SoapObject in bodyOut and reads the reply.
 * The reply's result is the first child element of the Body's response element: a SoapObject
 * (one String property per child element) when it has element children, else its text.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	private static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Accepted for the callers' sake; properties are always written unqualified. */
	public boolean dotNet;

	private Object response;
	private boolean responseRead;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/** The result of the last call: a String or a SoapObject (null when the response element is empty). */
	public Object getResponse() throws IOException {
		if (!responseRead) {
			throw new IOException("no SOAP response has been read");
		}
		return response;
	}

	/** The request document for bodyOut, UTF-8 encoded (used by HttpTransportSE). */
	public byte[] requestBody() {
		if (!(bodyOut instanceof SoapObject)) {
			throw new IllegalStateException("bodyOut must be a SoapObject");
		}
		SoapObject call = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder();
		sb.append("<v:Envelope xmlns:v=\"").append(ENV_NS).append("\"><v:Body>");
		sb.append("<n0:").append(checkName(call.name)).append(" xmlns:n0=\"");
		escape(call.namespace == null ? "" : call.namespace, sb);
		sb.append("\">");
		for (int i = 0; i < call.propertyNames.size(); i++) {
			String prop = checkName(call.propertyNames.get(i));
			Object value = call.propertyValues.get(i);
			if (value == null) {
				sb.append('<').append(prop).append("/>");
			} else {
				sb.append('<').append(prop).append('>');
				escape(value.toString(), sb);
				sb.append("</").append(prop).append('>');
			}
		}
		sb.append("</n0:").append(call.name).append("></v:Body></v:Envelope>");
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Reads a reply document (used by HttpTransportSE). A SOAP Fault throws IOException with its
	 * faultstring; a document that is not a SOAP envelope throws IOException too.
	 */
	public void readResponse(InputStream in, String charset) throws IOException, XmlPullParserException {
		response = null;
		responseRead = false;
		KXmlParser p = new KXmlParser();
		p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		p.setInput(in, charset);
		p.nextTag();
		if (!"Envelope".equals(p.getName()) || !ENV_NS.equals(p.getNamespace())) {
			throw new IOException("not a SOAP 1.1 envelope: " + p.getName());
		}
		while (nextElement(p)) {
			if ("Body".equals(p.getName()) && ENV_NS.equals(p.getNamespace())) {
				if (!nextElement(p)) {
					throw new IOException("empty SOAP Body");
				}
				if ("Fault".equals(p.getName()) && ENV_NS.equals(p.getNamespace())) {
					Object fault = readValue(p);
					String text = fault instanceof SoapObject ? faultText((SoapObject) fault) : String.valueOf(fault);
					throw new IOException("SOAP Fault: " + text);
				}
				// p is on the response element; its first child element is the result
				if (nextElement(p)) {
					response = readValue(p);
				}
				responseRead = true;
				return;
			}
			skip(p);
		}
		throw new IOException("no SOAP Body in the reply");
	}

	private static String faultText(SoapObject fault) {
		int i = fault.propertyNames.indexOf("faultstring");
		return i < 0 ? fault.toString() : String.valueOf(fault.propertyValues.get(i));
	}

	/** Moves to the next child START_TAG of the current element; false on the element's END_TAG. */
	private static boolean nextElement(XmlPullParser p) throws IOException, XmlPullParserException {
		while (true) {
			int e = p.next();
			if (e == XmlPullParser.START_TAG) {
				return true;
			}
			if (e == XmlPullParser.END_TAG) {
				return false;
			}
			if (e == XmlPullParser.END_DOCUMENT) {
				throw new IOException("unexpected end of the reply");
			}
		}
	}

	/** On a START_TAG: a SoapObject of its children's texts if it has element children, else its text. */
	private static Object readValue(XmlPullParser p) throws IOException, XmlPullParserException {
		SoapObject obj = null;
		StringBuilder text = new StringBuilder();
		String ns = p.getNamespace();
		String name = p.getName();
		while (true) {
			int e = p.next();
			if (e == XmlPullParser.END_TAG) {
				return obj != null ? obj : text.toString();
			} else if (e == XmlPullParser.START_TAG) {
				if (obj == null) {
					obj = new SoapObject(ns, name);
				}
				String child = p.getName();
				obj.addProperty(child, readText(p));
			} else if (e == XmlPullParser.TEXT) {
				text.append(p.getText());
			} else if (e == XmlPullParser.END_DOCUMENT) {
				throw new IOException("unexpected end of the reply");
			}
		}
	}

	/** On a START_TAG: all text inside the element (nested tags dropped); ends on its END_TAG. */
	private static String readText(XmlPullParser p) throws IOException, XmlPullParserException {
		StringBuilder sb = new StringBuilder();
		int depth = 1;
		while (depth > 0) {
			int e = p.next();
			if (e == XmlPullParser.START_TAG) {
				depth++;
			} else if (e == XmlPullParser.END_TAG) {
				depth--;
			} else if (e == XmlPullParser.TEXT) {
				sb.append(p.getText());
			} else if (e == XmlPullParser.END_DOCUMENT) {
				throw new IOException("unexpected end of the reply");
			}
		}
		return sb.toString();
	}

	private static void skip(XmlPullParser p) throws IOException, XmlPullParserException {
		readText(p);
	}

	private static String checkName(String name) {
		if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_.\\-]*")) {
			throw new IllegalArgumentException("not a usable element name: " + name);
		}
		return name;
	}

	/** XML-escapes s into sb; characters XML 1.0 cannot carry are dropped. */
	private static void escape(String s, StringBuilder sb) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				case '\r': sb.append("&#13;"); break;
				default:
					if (c >= 0x20 || c == '\t' || c == '\n') {
						sb.append(c);
					}
			}
		}
	}
}
