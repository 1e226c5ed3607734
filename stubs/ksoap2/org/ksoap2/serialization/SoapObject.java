// A stand-in for ksoap2's SoapObject, written for this project: only the members the app uses.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A named SOAP element with ordered named properties: the method call of a request, or a
 * structured value of a reply (one property per child element, holding the child's text).
 */
public class SoapObject {

	final String namespace;
	final String name;
	final List<String> propertyNames = new ArrayList<>();
	final List<Object> propertyValues = new ArrayList<>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		propertyNames.add(name);
		propertyValues.add(value);
		return this;
	}

	/** The value of the first property of that name, null when there is none. */
	public Object getProperty(String name) {
		int i = propertyNames.indexOf(name);
		// A missing name gives null here, where ksoap2's SoapObject throws a RuntimeException.
		return i < 0 ? null : propertyValues.get(i);
	}
}
