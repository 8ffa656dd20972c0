package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PaymentStatusType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="PaymentStatusType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="requested"/>
 *     &lt;enumeration value="not possible"/>
 *     &lt;enumeration value="not arrived"/>
 *     &lt;enumeration value="complete"/>
 *     &lt;enumeration value="incomplete"/>
 *     &lt;enumeration value="refunded"/>
 *     &lt;enumeration value="charged back"/>
 *     &lt;enumeration value="test payment arrived"/>
 *     &lt;enumeration value="test payment requested"/>
 *     &lt;enumeration value="invoice waiting"/>
 *     &lt;enumeration value="partly refunded"/>
 *     &lt;enumeration value="no encashment"/>
 *     &lt;enumeration value="cancellation"/>
 *     &lt;enumeration value="quote"/>
 *     &lt;enumeration value="Other"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PaymentStatusType")
@XmlEnum
public enum PaymentStatusType {

	@XmlEnumValue("requested")
	REQUESTED("requested"),

	@XmlEnumValue("not possible")
	NOT_POSSIBLE("not possible"),

	@XmlEnumValue("not arrived")
	NOT_ARRIVED("not arrived"),

	@XmlEnumValue("complete")
	COMPLETE("complete"),

	@XmlEnumValue("incomplete")
	INCOMPLETE("incomplete"),

	@XmlEnumValue("refunded")
	REFUNDED("refunded"),

	@XmlEnumValue("charged back")
	CHARGED_BACK("charged back"),

	@XmlEnumValue("test payment arrived")
	TEST_PAYMENT_ARRIVED("test payment arrived"),

	@XmlEnumValue("test payment requested")
	TEST_PAYMENT_REQUESTED("test payment requested"),

	@XmlEnumValue("invoice waiting")
	INVOICE_WAITING("invoice waiting"),

	@XmlEnumValue("partly refunded")
	PARTLY_REFUNDED("partly refunded"),

	@XmlEnumValue("no encashment")
	NO_ENCASHMENT("no encashment"),

	@XmlEnumValue("cancellation")
	CANCELLATION("cancellation"),

	@XmlEnumValue("quote")
	QUOTE("quote"),

	/**
	 * "Other" is capitalised, unlike every other value, and must match that way.
	 */
	@XmlEnumValue("Other")
	OTHER("Other");
	private final String value;

	PaymentStatusType(String v) {
		value = v;
	}

	public final String value() {
		return value;
	}

	/**
	 * Linear scan with an exact, case-sensitive comparison. An unknown string or null reaches the
	 * throw, with the input as the exception message.
	 */
	public static PaymentStatusType fromValue(String v) {
		for (PaymentStatusType c : PaymentStatusType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
