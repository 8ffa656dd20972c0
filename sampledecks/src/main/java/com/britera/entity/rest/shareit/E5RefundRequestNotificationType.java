package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for e5RefundRequestNotificationType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="e5RefundRequestNotificationType">
 *   &lt;complexContent>
 *     &lt;extension base="{}e5OrderNotificationBaseType">
 *       &lt;sequence>
 *         &lt;element name="RefundReason" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5RefundRequestNotificationType", propOrder = { "refundReason" })
public class E5RefundRequestNotificationType extends
		E5OrderNotificationBaseType {

	// Required is only schema metadata. Unmarshalling without validation leaves this null when
	// RefundReason is missing, and marshalling a null omits the element.
	@XmlElement(name = "RefundReason", required = true)
	protected String refundReason;

	/**
	 * Gets the value of the refundReason property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRefundReason() {
		return refundReason;
	}

	/**
	 * Sets the value of the refundReason property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRefundReason(String value) {
		// No null or length check; whatever is set is written as the RefundReason text, escaped by
		// the marshaller.
		this.refundReason = value;
	}

}
