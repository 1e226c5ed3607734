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
 * Writes the SOAP 1.1 request for the SoapObject in bodyOut and reads the reply. The reply's
 * result is the first child element of the Body's response element: a SoapObject (one property per
 * child element) when it has element children, else its text.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	private static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Accepted for the callers' sake; properties are always written unqualified. */
	public boolean dotNet;

	private Object response;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/** The result of the last call: a String or a SoapObject. */
	public Object getResponse() {
		return response;
	}

	/** The request document for bodyOut (used by HttpTransportSE). */
	public byte[] requestBody() {
		SoapObject call = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder("<v:Envelope xmlns:v=\"" + ENV_NS + "\"><v:Body>");
		sb.append("<n0:").append(call.name).append(" xmlns:n0=\"").append(escape(call.namespace)).append("\">");
		for (int i = 0; i < call.propertyNames.size(); i++) {
			String prop = call.propertyNames.get(i);
			Object value = call.propertyValues.get(i);
			sb.append('<').append(prop).append('>').append(value == null ? "" : escape(value.toString()))
					.append("</").append(prop).append('>');
		}
		sb.append("</n0:").append(call.name).append("></v:Body></v:Envelope>");
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** Reads a reply document (used by HttpTransportSE); a SOAP Fault throws IOException. */
	public void readResponse(InputStream in) throws IOException, XmlPullParserException {
		response = null;
		KXmlParser p = new KXmlParser();
		p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		p.setInput(in, null);
		while (p.next() != XmlPullParser.END_DOCUMENT) {
			if (p.getEventType() == XmlPullParser.START_TAG && "Body".equals(p.getName()) && ENV_NS.equals(p.getNamespace())) {
				p.nextTag();
				Object body = readValue(p);
				if (body instanceof SoapObject && "Fault".equals(((SoapObject) body).name)) {
					throw new IOException("SOAP Fault: " + ((SoapObject) body).getProperty("faultstring"));
				}
				// Only the first child is kept here; ksoap2 returns a Vector when the response
				// element has several.
				response = body instanceof SoapObject ? ((SoapObject) body).propertyValues.get(0) : null;
				return;
			}
		}
		throw new IOException("no SOAP Body in the reply");
	}

	/**
	 * On a START_TAG: a SoapObject of its children's values if it has element children, else its
	 * text; ends on its END_TAG.
	 */
	private static Object readValue(XmlPullParser p) throws IOException, XmlPullParserException {
		SoapObject obj = null;
		StringBuilder text = new StringBuilder();
		String ns = p.getNamespace();
		String name = p.getName();
		while (p.next() != XmlPullParser.END_TAG) {
			if (p.getEventType() == XmlPullParser.START_TAG) {
				if (obj == null) {
					obj = new SoapObject(ns, name);
				}
				obj.addProperty(p.getName(), readValue(p));
			} else if (p.getEventType() == XmlPullParser.TEXT) {
				text.append(p.getText());
			}
		}
		// A leaf value is a String here, where ksoap2 gives a SoapPrimitive.
		return obj != null ? obj : text.toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
