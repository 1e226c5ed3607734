// A stand-in for ksoap2's HttpTransportSE, written for this project: only the members the app uses.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Posts a SOAP 1.1 request to one URL over java.net.HttpURLConnection (so Java's proxy settings
 * apply) and reads the reply into the envelope. A SOAP Fault or another failure throws IOException.
 */
public class HttpTransportSE {

	/**
	 * Ignored in this stub, unlike ksoap2, where setting it keeps requestDump and responseDump.
	 */
	public boolean debug;

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/** Calls the service; soapAction null sends an empty SOAPAction. */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] body = envelope.requestBody();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			conn.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body);
			}
			InputStream in = conn.getResponseCode() == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
			if (in == null) {
				throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
			}
			try (InputStream reply = in) {
				envelope.readResponse(reply);
			}
		} finally {
			conn.disconnect();
		}
	}
}
