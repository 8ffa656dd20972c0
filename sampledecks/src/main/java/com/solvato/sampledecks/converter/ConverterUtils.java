/*
 * Static helpers shared by the XStream converters in this package. The write helpers emit an
 * attribute, a text child or a nested converted child only when the value is non-null. The parse
 * helpers turn an attribute string into a boxed value and return null for a missing attribute, so
 * callers can keep their defaults.
 */
package com.solvato.sampledecks.converter;

import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public final class ConverterUtils {
	
	public static void addAttributeIfNotNull(HierarchicalStreamWriter writer, String name, String value) {
		if(null != value) {
			writer.addAttribute(name, value);
		}
	}
	
	public static void writeTextNodeIfNotNull(HierarchicalStreamWriter writer, String name, String value) {
		if(null != value) {
			writer.startNode(name);
			writer.setValue(value);
			writer.endNode();
		}
	}
	
	public static void writeNestedNodeIfNotNull(HierarchicalStreamWriter writer, MarshallingContext context, String name, Object value) {
		if(null != value) {
			writer.startNode(name);
			context.convertAnother(value);
			writer.endNode();
		}
	}
	
	public static Boolean parseBoolean(String attributeValue) {
		if(null == attributeValue) return null;
		return Boolean.valueOf(attributeValue);
	}
	
	/**
	 * Unlike parseFloat and parseLong, unparsable text such as "12a" also yields null here instead
	 * of throwing NumberFormatException.
	 */
	public static Integer parseInteger(String attributeValue) {
		if(null == attributeValue) return null;
		Integer val = null;
		try {
			val = Integer.valueOf(attributeValue);
		} catch (NumberFormatException e) {
			// unparsable values are treated as absent
		}
		return val;
	}
	
	public static Float parseFloat(String attributeValue) {
		if(null == attributeValue) return null;
		return Float.valueOf(attributeValue);
	}
	
	public static Long parseLong(String attributeValue) {
		if(null == attributeValue) return null;
		return Long.valueOf(attributeValue);
	}
}
