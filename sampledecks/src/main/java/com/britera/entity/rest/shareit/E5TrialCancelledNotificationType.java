package com.britera.entity.rest.shareit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for e5TrialCancelledNotificationType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="e5TrialCancelledNotificationType">
 *   &lt;complexContent>
 *     &lt;extension base="{}e5OrderNotificationBaseType">
 *       &lt;sequence>
 *         &lt;element ref="{}TrialCancelReason" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5TrialCancelledNotificationType", propOrder = { "trialCancelReason" })
public class E5TrialCancelledNotificationType extends
		E5OrderNotificationBaseType {

	// Optional global element reference. A null field means TrialCancelReason was absent, and
	// nothing is written on marshal. A present element arrives as a JAXBElement whose value may be
	// nil. The name must match a global element declaration in the context.
	@XmlElementRef(name = "TrialCancelReason", type = JAXBElement.class)
	protected JAXBElement<String> trialCancelReason;

	/**
	 * Gets the value of the trialCancelReason property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <} {@link String }
	 *         {@code >}
	 * 
	 */
	public JAXBElement<String> getTrialCancelReason() {
		// Read the reason with getValue() after a null check.
		return trialCancelReason;
	}

	/**
	 * Sets the value of the trialCancelReason property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <} {@link String
	 *            }{@code >}
	 * 
	 */
	public void setTrialCancelReason(JAXBElement<String> value) {
		this.trialCancelReason = value;
	}

}
