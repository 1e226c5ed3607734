// A stand-in for ksoap2's HttpTransportSE, written for this project: only the members the app uses.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Posts a SOAP 1.1 request to one URL over java.net.HttpURLConnection (so Java's proxy settings
 * apply) and reads the reply into the envelope. A non-200 status or a SOAP Fault throws IOException.
 */
public class HttpTransportSE {

	private static final Pattern CHARSET = Pattern.compile("(?i)charset\\s*=\\s*\"?([^\";\\s]+)");

	/** When true, an IOException for a bad reply carries the reply's text. */
	public boolean debug;

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/** Calls the service; soapAction null sends an empty SOAPAction. */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] body = envelope.requestBody();
		HttpURLConnection conn = (HttpURLConnection) URI.create(url).toURL().openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(60000);
			conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			String action = soapAction == null ? "" : soapAction;
			conn.setRequestProperty("SOAPAction", action.startsWith("\"") ? action : "\"" + action + "\"");
			conn.setFixedLengthStreamingMode(body.length);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body);
			}
			int status = conn.getResponseCode();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			byte[] reply = new byte[0];
			if (in != null) {
				try (InputStream r = in) {
					reply = r.readAllBytes();
				}
			}
			String charset = null;
			String type = conn.getContentType();
			if (type != null) {
				Matcher m = CHARSET.matcher(type);
				if (m.find()) {
					charset = m.group(1);
				}
			}
			if (status != HttpURLConnection.HTTP_OK) {
				String detail = "";
				try {
					envelope.readResponse(new ByteArrayInputStream(reply), charset);
				} catch (IOException fault) {
					detail = ": " + fault.getMessage();
				} catch (XmlPullParserException notXml) {
					// not a SOAP reply; the status says it all
				}
				throw new IOException("HTTP " + status + " from " + url + detail
						+ (debug ? "\n" + new String(reply, charset == null ? "UTF-8" : charset) : ""));
			}
			envelope.readResponse(new ByteArrayInputStream(reply), charset);
		} finally {
			conn.disconnect();
		}
	}
}
