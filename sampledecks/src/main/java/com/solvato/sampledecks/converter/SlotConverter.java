/*
 * Serializes a SampleSlot as one element whose flags, numbers, colours and file paths are
 * attributes and whose display name, font and owning bank are child nodes, and reads that layout
 * back into a new slot. Booleans and numbers are written as String.valueOf text and parsed with
 * ConverterUtils; any absent attribute leaves the value a new SampleSlot starts with. On reading,
 * the bank child is not rebuilt from its content; instead the slot is pointed at the bank that
 * SampleBankConverter put into the context.
 */
package com.solvato.sampledecks.converter;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.sampledecks.main.SampleBank;

import java.awt.Font;

public final class SlotConverter implements Converter {

	public final void marshal(Object value, HierarchicalStreamWriter
			writer, MarshallingContext context) {
		SampleSlot slot = (SampleSlot)value;

		// Each attribute name is the stored key for the field on the same line and must equal the
		// key unmarshal reads; renaming either side means existing files no longer load that
		// value.
		ConverterUtils.addAttributeIfNotNull(writer, "useSilenceDetection", String.valueOf(slot.trimEnabled));
		ConverterUtils.addAttributeIfNotNull(writer, "modified", String.valueOf(slot.active));
		ConverterUtils.addAttributeIfNotNull(writer, "loop", String.valueOf(slot.loop));
		ConverterUtils.addAttributeIfNotNull(writer, "fadeInOnStart", String.valueOf(slot.autoPlay));
		ConverterUtils.addAttributeIfNotNull(writer, "fadeOutOnStop", String.valueOf(slot.reversed));
		ConverterUtils.addAttributeIfNotNull(writer, "playOver", String.valueOf(slot.autoStop));
		ConverterUtils.addAttributeIfNotNull(writer, "showRemainingTime", String.valueOf(slot.showName));
		ConverterUtils.addAttributeIfNotNull(writer, "useFilenameAsSampleName", String.valueOf(slot.showCover));

		ConverterUtils.addAttributeIfNotNull(writer, "playMode", String.valueOf(slot.mode));
		ConverterUtils.addAttributeIfNotNull(writer, "volume", String.valueOf(slot.volume));
		ConverterUtils.addAttributeIfNotNull(writer, "length", String.valueOf(slot.length));

		// These two colours are passed through unchanged, so they are left out when the field is
		// null; the other values here go through String.valueOf first.
		ConverterUtils.addAttributeIfNotNull(writer, "foreground", slot.textColor);
		ConverterUtils.addAttributeIfNotNull(writer, "background", slot.backgroundColor);
		ConverterUtils.addAttributeIfNotNull(writer, "backgroundPressed", String.valueOf(slot.highlightColor));

		ConverterUtils.addAttributeIfNotNull(writer, "slotNr", String.valueOf(slot.index));
		ConverterUtils.addAttributeIfNotNull(writer, "speed", String.valueOf(slot.startPos));
		ConverterUtils.addAttributeIfNotNull(writer, "silenceBeginning", String.valueOf(slot.cueOffset));

		ConverterUtils.addAttributeIfNotNull(writer, "silenceEnd", String.valueOf(slot.trimLength));
		ConverterUtils.addAttributeIfNotNull(writer, "lastFileModification", String.valueOf(slot.position));
		ConverterUtils.addAttributeIfNotNull(writer, "silenceThreshold", String.valueOf(slot.gainDb));
		ConverterUtils.addAttributeIfNotNull(writer, "stopAllSamplesOnPlayback", String.valueOf(slot.muted));

		ConverterUtils.addAttributeIfNotNull(writer, "sampleFile", slot.getFilePath());
		ConverterUtils.addAttributeIfNotNull(writer, "sampleImage", slot.getCoverPath());

		ConverterUtils.writeTextNodeIfNotNull(writer, "name", slot.getDisplayName());
		// The font content is produced by FontConverter as attributes on the font element.
		ConverterUtils.writeNestedNodeIfNotNull(writer, context, "font", slot.font);
		// The bank is written through the context; on reading, only the presence of this element
		// matters.
		ConverterUtils.writeNestedNodeIfNotNull(writer, context, "sampleBank", slot.sampleBank);
	}

	public final Object unmarshal(HierarchicalStreamReader reader, 
			UnmarshallingContext context) {
		SampleSlot slot = new SampleSlot();

		// Boolean.valueOf is true only for "true" in any letter case, so useSilenceDetection="yes"
		// sets trimEnabled to false instead of keeping the default.
		Boolean trimEnabledValue = ConverterUtils.parseBoolean(reader.getAttribute("useSilenceDetection"));
		if(null != trimEnabledValue) slot.trimEnabled = trimEnabledValue;

		Boolean activeValue = ConverterUtils.parseBoolean(reader.getAttribute("modified"));
		if(null != activeValue) slot.active = activeValue;

		Boolean loopValue = ConverterUtils.parseBoolean(reader.getAttribute("loop"));
		if(null != loopValue) slot.play(loopValue);

		Boolean autoPlayValue = ConverterUtils.parseBoolean(reader.getAttribute("fadeInOnStart"));
		if(null != autoPlayValue) slot.autoPlay = autoPlayValue;

		Boolean reversedValue = ConverterUtils.parseBoolean(reader.getAttribute("fadeOutOnStop"));
		if(null != reversedValue) slot.reversed = reversedValue;

		Boolean autoStopValue = ConverterUtils.parseBoolean(reader.getAttribute("playOver"));
		if(null != autoStopValue) slot.autoStop = autoStopValue;

		Boolean showRemainingTimeValue = ConverterUtils.parseBoolean(reader.getAttribute("showRemainingTime"));
		if(null != showRemainingTimeValue) slot.showName = showRemainingTimeValue;

		Boolean useFileNamesAsSampleNameValue = ConverterUtils.parseBoolean(reader.getAttribute("useFilenameAsSampleName"));
		if(null != useFileNamesAsSampleNameValue) slot.showCover = useFileNamesAsSampleNameValue;

		// A malformed playMode, volume, slotNr, speed or silence value is dropped by parseInteger,
		// and the default stays.
		Integer modeValue = ConverterUtils.parseInteger(reader.getAttribute("playMode"));
		if(null != modeValue) slot.mode = modeValue;

		Integer volumeValue = ConverterUtils.parseInteger(reader.getAttribute("volume"));
		if(null != volumeValue) slot.volume = volumeValue;

		// parseLong throws NumberFormatException on malformed text, so a bad length aborts reading
		// the whole slot.
		Long lengthValue = ConverterUtils.parseLong(reader.getAttribute("length"));
		if(null != lengthValue) slot.length = lengthValue;

		// Colour strings are stored verbatim, without validation.
		String textColorValue = reader.getAttribute("foreground");
		if(null != textColorValue) slot.textColor = textColorValue;

		String backgroundColorValue = reader.getAttribute("background");
		if(null != backgroundColorValue) slot.backgroundColor = backgroundColorValue;

		String highlightColorValue = reader.getAttribute("backgroundPressed");
		if(null != highlightColorValue) slot.highlightColor = highlightColorValue;

		Integer slotNumberValue = ConverterUtils.parseInteger(reader.getAttribute("slotNr"));
		if(null != slotNumberValue) slot.index = slotNumberValue;

		Integer startPosValue = ConverterUtils.parseInteger(reader.getAttribute("speed"));
		if(null != startPosValue) slot.startPos = startPosValue;

		Integer cueOffsetValue = ConverterUtils.parseInteger(reader.getAttribute("silenceBeginning"));
		if(null != cueOffsetValue) slot.cueOffset = cueOffsetValue;

		Integer trimLengthValue = ConverterUtils.parseInteger(reader.getAttribute("silenceEnd"));
		if(null != trimLengthValue) slot.trimLength = trimLengthValue;

		Long positionValue = ConverterUtils.parseLong(reader.getAttribute("lastFileModification"));
		if(null != positionValue) slot.position = positionValue;

		String gainDbValueAttr = reader.getAttribute("silenceThreshold");
		// Double.valueOf is called only when the attribute exists: silenceThreshold="-40.5" gives
		// -40.5, while "low" throws NumberFormatException.
		Double gainDbValue = null == gainDbValueAttr ? null : Double.valueOf(gainDbValueAttr);
		if(null != gainDbValue) slot.gainDb = gainDbValue;

		String filePathValue = reader.getAttribute("sampleFile");
		if(null != filePathValue) slot.filePath = filePathValue;

		String coverPathValue = reader.getAttribute("sampleImage");
		if(null != coverPathValue) slot.coverPath = coverPathValue;

		Boolean mutedValue = ConverterUtils.parseBoolean(reader.getAttribute("stopAllSamplesOnPlayback"));
		if(null != mutedValue) slot.muted = mutedValue;

		// Child elements are matched by name in any order, and unknown ones are skipped; every
		// moveDown is balanced by the moveUp below.
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			String key = reader.getNodeName();
			if("font".equals(key)) {
				// convertAnother with Font.class dispatches to FontConverter, which returns null
				// when its attributes are missing or malformed, so slot.font can become null here.
				Font font = (Font) context.convertAnother(slot, Font.class);
				slot.font = font;
			} else if("name".equals(key)) {
				// The text child read here fills slot.name, while marshal writes it from
				// getDisplayName.
				String name = (String) context.convertAnother(slot, String.class);
				slot.name = name;
			} else if("sampleBank".equals(key)) {
				// the owning bank was stored in the context by SampleBankConverter
				SampleBank sampleBank = (SampleBank) context.get("sampleBank");
				slot.sampleBank = sampleBank;
			}
			reader.moveUp();
		}
		return slot;
	}

	/**
	 * This is an exact class match, so subclasses of SampleSlot are not handled by this converter.
	 */
	public final boolean canConvert(Class type) {
		return type.equals(SampleSlot.class);
	}
}
