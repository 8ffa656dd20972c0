/*
 * Maps a Boolean attribute to its text form for JPA and back.
 */
package com.britera.entity.converter;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

/**
 * Stores a boolean column as the text "true" or "false". Any other text, and null, read as false.
 */
@Converter
public class BooleanToStringConverter implements AttributeConverter<Boolean, String> {

    @Override
    public String convertToDatabaseColumn(Boolean attribute) {
        // Null stays null in the column rather than becoming "false".
        return attribute == null ? null : attribute.toString();
    }

    @Override
    public Boolean convertToEntityAttribute(String dbData) {
        // Boolean.valueOf ignores case, so "TRUE" or "True" also read as true.
        return Boolean.valueOf(dbData);
    }
}
