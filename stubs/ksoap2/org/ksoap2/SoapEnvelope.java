// A stand-in for ksoap2's SoapEnvelope, written for this project: only the members the app uses.
package org.ksoap2;

/**
 * The envelope of one SOAP call: what goes out in the body. Only SOAP 1.1 is supported.
 */
public class SoapEnvelope {

	/** SOAP 1.1, the only version this stand-in speaks. */
	public static final int VER11 = 110;

	/** The object sent as the body of the request (a SoapObject naming the method). */
	public Object bodyOut;

	protected final int version;

	public SoapEnvelope(int version) {
		if (version != VER11) {
			throw new IllegalArgumentException("only SOAP 1.1 (VER11) is supported: " + version);
		}
		this.version = version;
	}
}
