/*
 * Maps each XML delivery-type string to an enum constant and keeps that same string in value, so
 * value() and fromValue convert in both directions.
 */
package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeliverytypeType.</p>
 */
@XmlType(name = "DeliverytypeType")
@XmlEnum
public enum DeliverytypeType {

    @XmlEnumValue("Electronically")
    ELECTRONICALLY("Electronically"),
    @XmlEnumValue("Postal Mail")
    POSTAL_MAIL("Postal Mail"),
    @XmlEnumValue("Fax")
    FAX("Fax"),
    @XmlEnumValue("Other")
    OTHER("Other");
    private final String value;

    DeliverytypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive scan of the constants: "Postal Mail" gives POSTAL_MAIL, while "postal
     * mail" or null matches nothing and throws IllegalArgumentException carrying the input.
     */
    public static DeliverytypeType fromValue(String v) {
        for (DeliverytypeType c: DeliverytypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
