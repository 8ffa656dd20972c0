package com.britera.entity.rest.shareit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for e5RebillingCancelledNotificationType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="e5RebillingCancelledNotificationType">
 *   &lt;complexContent>
 *     &lt;extension base="{}e5OrderNotificationBaseType">
 *       &lt;sequence>
 *         &lt;element ref="{}RebillingCancelReason" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5RebillingCancelledNotificationType", propOrder = { "rebillingCancelReason" })
public class E5RebillingCancelledNotificationType extends
		E5OrderNotificationBaseType {

	// A JAXBElement wrapper is used because the element is an optional global reference. A null
	// field means RebillingCancelReason was absent, while a present element can still be nil. The
	// name must match a global element declaration known to the context.
	@XmlElementRef(name = "RebillingCancelReason", type = JAXBElement.class)
	protected JAXBElement<String> rebillingCancelReason;

	/**
	 * Gets the value of the rebillingCancelReason property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}
	 *         {@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getRebillingCancelReason() {
		// Null means the element was absent; read the text with getValue().
		return rebillingCancelReason;
	}

	/**
	 * Sets the value of the rebillingCancelReason property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}
	 *            {@link String }{@code >}
	 * 
	 */
	public void setRebillingCancelReason(JAXBElement<String> value) {
		this.rebillingCancelReason = value;
	}

}
