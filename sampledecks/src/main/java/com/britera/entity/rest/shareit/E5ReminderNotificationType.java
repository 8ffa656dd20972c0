package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for e5ReminderNotificationType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="e5ReminderNotificationType">
 *   &lt;complexContent>
 *     &lt;extension base="{}e5OrderNotificationBaseType">
 *       &lt;sequence>
 *         &lt;element name="ReminderInfo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5ReminderNotificationType", propOrder = { "reminderInfo" })
public class E5ReminderNotificationType extends E5OrderNotificationBaseType {

	// As with the other required strings, absence is not caught on unmarshal without schema
	// validation, so this may be null.
	@XmlElement(name = "ReminderInfo", required = true)
	protected String reminderInfo;

	/**
	 * Gets the value of the reminderInfo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReminderInfo() {
		// Null means ReminderInfo was missing; an empty element yields an empty string, so the two
		// cases differ.
		return reminderInfo;
	}

	/**
	 * Sets the value of the reminderInfo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReminderInfo(String value) {
		this.reminderInfo = value;
	}

}
