// A stand-in for ksoap2's SoapEnvelope, written for this project: only the members the app uses.
package org.ksoap2;

/**
 * The envelope of one SOAP 1.1 call: what goes out in the body.
 */
public class SoapEnvelope {

	public static final int VER11 = 110;

	/** The object sent as the body of the request (a SoapObject naming the method). */
	public Object bodyOut;

	/**
	 * The version is ignored here; ksoap2's SoapEnvelope keeps it and picks its namespaces from
	 * it.
	 */
	public SoapEnvelope(int version) {
	}
}
