/*
 * Serializes a SampleBank as an element whose scalar settings are attributes and whose name,
 * description, samples, key, MIDI and MIDI-out maps and preview image are child nodes, then reads
 * the same layout back. Reading registers the new bank in the unmarshalling context before any
 * children are converted, and nested slot conversion uses that entry to link slots to their bank.
 * Absent attributes and children leave the values of a freshly constructed SampleBank.
 */
package com.solvato.sampledecks.converter;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.solvato.sampledecks.main.SampleBank;

import java.util.ArrayList;
import java.util.HashMap;

public final class SampleBankConverter implements Converter {

	public final void marshal(Object value, HierarchicalStreamWriter
			writer, MarshallingContext context) {
		SampleBank sampleBank = (SampleBank)value;

		// The numeric fields are rendered with String.valueOf, so these attributes are written on
		// every save; the attribute names are the stored format and must stay matched to the keys
		// unmarshal reads.
		ConverterUtils.addAttributeIfNotNull(writer, "cols", String.valueOf(sampleBank.columns));
		ConverterUtils.addAttributeIfNotNull(writer, "rows", String.valueOf(sampleBank.rows));
		ConverterUtils.addAttributeIfNotNull(writer, "slotSpace", String.valueOf(sampleBank.maxVoices));
		ConverterUtils.addAttributeIfNotNull(writer, "labelFontSize", String.valueOf(sampleBank.fontSize));
		ConverterUtils.addAttributeIfNotNull(writer, "nrFontSize", String.valueOf(sampleBank.rowHeight));

		ConverterUtils.addAttributeIfNotNull(writer, "version", String.valueOf(sampleBank.defaultVolume));
		ConverterUtils.writeTextNodeIfNotNull(writer, "name", sampleBank.getDisplayName());
		ConverterUtils.writeTextNodeIfNotNull(writer, "description", sampleBank.description);
		// Nested children go through the context, so XStream chooses the converter for each list
		// or map entry by its type.
		ConverterUtils.writeNestedNodeIfNotNull(writer, context, "samples", sampleBank.samples);
		ConverterUtils.writeNestedNodeIfNotNull(writer, context, "keyMap", sampleBank.getKeyBindings());
		ConverterUtils.writeNestedNodeIfNotNull(writer, context, "midiMap", sampleBank.getMidiBindings());
		ConverterUtils.writeNestedNodeIfNotNull(writer, context, "midiOutMap", sampleBank.getMidiOutMap());
		ConverterUtils.writeTextNodeIfNotNull(writer, "previewImage", sampleBank.previewData);
	}

	public final Object unmarshal(HierarchicalStreamReader reader, 
			UnmarshallingContext context) {
		SampleBank sampleBank = new SampleBank();
		// This must happen before the child loop, because nested slot conversion looks up this key
		// to find its owning bank.
		context.put("sampleBank", sampleBank);

		// parseInteger turns a missing or unparsable value into null, so cols="8" sets 8 while
		// cols="x" keeps the default.
		Integer colsValue = ConverterUtils.parseInteger(reader.getAttribute("cols"));
		if(null != colsValue) sampleBank.columns = colsValue;

		Integer rowsValue = ConverterUtils.parseInteger(reader.getAttribute("rows"));
		if(null != rowsValue) sampleBank.rows = rowsValue;

		Integer slotspaceValue = ConverterUtils.parseInteger(reader.getAttribute("slotSpace"));
		if(null != slotspaceValue) sampleBank.maxVoices = slotspaceValue;

		// parseFloat returns null only for a missing attribute; malformed text throws
		// NumberFormatException and aborts the whole read.
		Float labelFontSizeValue = ConverterUtils.parseFloat(reader.getAttribute("labelFontSize"));
		if(null != labelFontSizeValue) sampleBank.fontSize = labelFontSizeValue;

		Float nrFontSizeValue = ConverterUtils.parseFloat(reader.getAttribute("nrFontSize"));
		if(null != nrFontSizeValue) sampleBank.rowHeight = nrFontSizeValue;

		Integer versionValue = ConverterUtils.parseInteger(reader.getAttribute("version"));
		if(null != versionValue) sampleBank.defaultVolume = versionValue;

		// Children are matched by element name in any order, and unknown names are stepped over;
		// each moveDown is paired with the moveUp at the end of the loop body.
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			String key = reader.getNodeName();
			if("samples".equals(key)) {
				ArrayList samples = (ArrayList) context.convertAnother("samples", ArrayList.class);
				sampleBank.samples = samples;
			} else if("name".equals(key)) {
				String name = (String) context.convertAnother("name", String.class);
				sampleBank.name = name;
			} else if("description".equals(key)) {
				String description = (String) context.convertAnother("description", String.class);
				sampleBank.description = description;
			} else if("keyMap".equals(key)) {
				HashMap keyMap = (HashMap) context.convertAnother("keyMap", HashMap.class);
				sampleBank.keyBindings = keyMap;
			} else if("midiMap".equals(key)) {
				HashMap midiMap = (HashMap) context.convertAnother("midiMap", HashMap.class);
				sampleBank.midiBindings = midiMap;
			} else if("midiOutMap".equals(key)) {
				sampleBank.mouseBindings = (HashMap) context.convertAnother("midiOutMap", HashMap.class);
			} else if("previewImage".equals(key)) {
				String previewImage = (String) context.convertAnother("previewImage", String.class);
				sampleBank.previewData = previewImage;
			}
			reader.moveUp();
		}
		return sampleBank;
	}

	public final boolean canConvert(Class type) {
		return type.equals(SampleBank.class);
	}
}
