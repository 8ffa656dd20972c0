/*
 * Maps a java.awt.Font to and from three attributes on its element (name, style and size) with no
 * child nodes, writing the numbers as decimal text and rebuilding the font from the same three
 * attributes.
 */
package com.solvato.sampledecks.converter;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.awt.Font;

public final class FontConverter implements Converter {
	
	public final void marshal(Object value, HierarchicalStreamWriter
			writer, MarshallingContext context) {
		Font font = (Font)value;
		writer.addAttribute("size", String.valueOf(font.getSize()));
		writer.addAttribute("style", String.valueOf(font.getStyle()));
		writer.addAttribute("name", String.valueOf(font.getName()));
	}
	
	public final Object unmarshal(HierarchicalStreamReader reader, 
			UnmarshallingContext context) {
		// Any failure is swallowed and null is returned, so callers get no font instead of an
		// exception; for example, a missing size attribute makes Integer.valueOf throw.
		Font font = null;
		try {
			font = new Font(
					reader.getAttribute("name"), 
					Integer.valueOf(reader.getAttribute("style")), 
					Integer.valueOf(reader.getAttribute("size")));
		} catch (Exception e) {
			// missing or unparsable attributes yield no font
		}
		return font;
	}

	/**
	 * Accepts Font and any subclass of it.
	 */
	public final boolean canConvert(Class type) {
		return Font.class.isAssignableFrom(type);
	}
}
