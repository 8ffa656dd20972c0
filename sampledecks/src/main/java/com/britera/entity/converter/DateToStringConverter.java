/*
 * Formats and parses dates through a fresh UTC formatter on every call, so the two static methods
 * share no mutable state, and null passes through both unchanged.
 */
package com.britera.entity.converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Turns the dates of the entities into the strings they are stored and sent as, and back. The
 * pattern is the one AccessToken uses, written in UTC, so the text has second precision.
 */
public final class DateToStringConverter {

    /**
     * The pattern has no zone and no milliseconds, so a time of 12:00:00.750 formats as 12:00:00
     * and parses back 750 ms earlier.
     */
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private DateToStringConverter() {
    }

    /**
     * A new format each call, because SimpleDateFormat is not thread safe.
     */
    private static SimpleDateFormat format() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN);
        // Fixing UTC makes the output independent of the JVM default zone; parsed text is read as
        // UTC too, since it carries no zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat;
    }

    /**
     * Returns null for null.
     */
    public static String dateToString(Date date) {
        if (date == null) {
            return null;
        }
        return format().format(date);
    }

    /**
     * Returns null for null or for text not in the pattern.
     */
    public static Date stringToDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            // parse(String) may stop before the end of the text, so trailing characters are
            // ignored rather than rejected, and the lenient default rolls an out-of-range field
            // such as hour 25 over instead of failing.
            return format().parse(text);
        } catch (ParseException exception) {
            return null;
        }
    }
}
