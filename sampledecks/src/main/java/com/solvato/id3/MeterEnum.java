/*
 * Lists the musical meters known to the tag code. Each constant carries a numeric id, a type of
 * TYPE_ODD or TYPE_EVEN, a display name, the text stored in the tag, and the number of beats per
 * bar. Lookups scan values() linearly, either by id or by stored text.
 */
package com.solvato.id3;

public enum MeterEnum {
	/**
	 * Constructor order is id, type, name, id3Value, numerator; METER_DEFAULT stores a single
	 * space and displays as an empty string.
	 */
	METER_DEFAULT   (0,     0,     "",		" ",							-1),
	METER_ODD_4_4   (1,     0,	"4/4",		"4/4", 							4),
	METER_EVEN_3_4  (2,     0,	"3/4",		"3/4",							3),
	METER_ODD_6_8   (3,     0,	"6/8", 		"6/8", 							6),
	METER_ODD_2_4   (4,     0,	"2/4",		"2/4",							2),
	METER_ODD_6_4   (5,     0,	"6/4",		"6/4",							6),
	METER_EVEN_3_8  (6,     1,	"3/8",		"3/8",							3),
	METER_EVEN_5_4  (7,     1,	"5/4",		"5/4",							5),
	METER_EVEN_5_8  (8,     1,	"5/8",		"5/8",							5),
	METER_EVEN_7_8  (9,     1,	"7/8",		"7/8",							7);

	public  int		id;
	public  String	id3Value;
	public  int		numerator;
	public  String	name;
	public  int		type;

	public static final int TYPE_ODD  = 0;
	public static final int TYPE_EVEN = 1;

	private MeterEnum(final int id, final int type, final String name, final String id3Value, final int numerator) {
		this.id = id;
		this.type = type;
		this.name = name;
		this.id3Value = id3Value;
		this.numerator = numerator;
	}

	@Override
	public final String toString() {
		return name;
	}

	/**
	 * Returns null when no constant has the given id.
	 */
	public static MeterEnum getMeterFromID(final int ID) {
		for (MeterEnum meter : values()) {
			if (meter.id == ID) {
				return meter;
			}
		}
		return null;
	}

	/**
	 * Null input and unknown text both give null, the latter through DefaultValues.defaultMeter;
	 * e.g. "7/8" gives METER_EVEN_7_8 and " " gives METER_DEFAULT.
	 */
	public static MeterEnum getMeterFromID3Value(final String ID3Value) {
		if (ID3Value == null) {
			return null;
		}

		for (MeterEnum meter : values()) {
			if (meter.id3Value.equals(ID3Value)) {
				return meter;
			}
		}
		
		return DefaultValues.defaultMeter;
	}
}
