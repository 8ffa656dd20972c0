/*
 * Maps salutation strings to enum constants; fromValue scans values() for an exact, case-sensitive
 * match and throws IllegalArgumentException otherwise.
 */
package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SalutationType.
 * 
 */
@XmlType(name = "SalutationType")
@XmlEnum
public enum SalutationType {

    /**
     * MR and MS keep the trailing dot, so fromValue("MR.") returns MR but fromValue("MR") throws;
     * MRS has no dot.
     */
    @XmlEnumValue("MR.") MR("MR."), @XmlEnumValue("MS.") MS("MS."), MRS("MRS");
    private final String value;

    SalutationType(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    public static SalutationType fromValue(String v) {
        for (SalutationType c : SalutationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
