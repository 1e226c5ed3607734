// A stand-in for ksoap2's SoapObject, written for this project: only the members the app uses.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A named SOAP element with ordered named properties: the method call of a request
 * (namespace + method name, one property per parameter), or a structured value of a reply
 * (one property per child element, holding the child's text).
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

	/** Adds a property (kept in order; a null value is sent as an empty element). */
	public SoapObject addProperty(String name, Object value) {
		if (name == null) {
			throw new IllegalArgumentException("property name is null");
		}
		propertyNames.add(name);
		propertyValues.add(value);
		return this;
	}

	/** The value of the first property of that name; a RuntimeException when there is none. */
	public Object getProperty(String name) {
		int i = propertyNames.indexOf(name);
		if (i < 0) {
			throw new RuntimeException("no property named " + name + " in " + this.name);
		}
		return propertyValues.get(i);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(name).append('{');
		for (int i = 0; i < propertyNames.size(); i++) {
			sb.append(propertyNames.get(i)).append('=').append(propertyValues.get(i)).append("; ");
		}
		return sb.append('}').toString();
	}
}
