package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for e5RefundDoneNotificationType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="e5RefundDoneNotificationType">
 *   &lt;complexContent>
 *     &lt;extension base="{}e5OrderNotificationBaseType">
 *       &lt;sequence>
 *         &lt;element name="RefundInfo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5RefundDoneNotificationType", propOrder = { "refundInfo" })
public class E5RefundDoneNotificationType extends E5OrderNotificationBaseType {

	// Required is not enforced on unmarshal without a schema, so a message lacking RefundInfo
	// leaves this null; a null field is also omitted when marshalling.
	@XmlElement(name = "RefundInfo", required = true)
	protected String refundInfo;

	/**
	 * Gets the value of the refundInfo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRefundInfo() {
		// Null when RefundInfo was missing; an empty element gives an empty string instead.
		return refundInfo;
	}

	/**
	 * Sets the value of the refundInfo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRefundInfo(String value) {
		this.refundInfo = value;
	}

}
