/*
 * Maps the purchase-origin strings of the XML schema to enum constants and back; value() gives the
 * schema string and fromValue looks a string up by exact match.
 */
package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PurchaseOriginType.
 * 
 */
@XmlType(name = "PurchaseOriginType")
@XmlEnum
public enum PurchaseOriginType {

    /**
     * Case matters here: "Other" and "Subscription" are capitalised while the rest are lower case,
     * so fromValue("other") throws.
     */
    @XmlEnumValue("online") ONLINE("online"), @XmlEnumValue("phone") PHONE("phone"), @XmlEnumValue("fax") FAX(
            "fax"), @XmlEnumValue("email") EMAIL("email"), @XmlEnumValue("letter") LETTER("letter"), @XmlEnumValue("Other") OTHER(
            "Other"), @XmlEnumValue("Subscription") SUBSCRIPTION("Subscription"), @XmlEnumValue("unknown") UNKNOWN(
            "unknown");
    private final String value;

    PurchaseOriginType(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    public static PurchaseOriginType fromValue(String v) {
        for (PurchaseOriginType c : PurchaseOriginType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unmatched input, including null, since equals(null) is false for every
        // constant.
        throw new IllegalArgumentException(v);
    }

}
