package com.britera.entity.rest.shareit;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for e5TrialChangedNotificationType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="e5TrialChangedNotificationType">
 *   &lt;complexContent>
 *     &lt;extension base="{}e5OrderNotificationBaseType">
 *       &lt;sequence>
 *         &lt;element name="TrialDays" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="TrialConversionDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5TrialChangedNotificationType", propOrder = { "trialDays",
		"trialConversionDate" })
public class E5TrialChangedNotificationType extends E5OrderNotificationBaseType {

	// BigInteger mirrors xs:integer, which is unbounded. No range is checked, so zero or negative
	// trial days pass through as given. A missing TrialDays leaves null.
	@XmlElement(name = "TrialDays", required = true)
	protected BigInteger trialDays;
	// propOrder fixes TrialDays before TrialConversionDate on marshal, so renaming either field
	// needs propOrder updated. XMLGregorianCalendar keeps the timezone as sent, or none if the
	// text had none.
	@XmlElement(name = "TrialConversionDate", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar trialConversionDate;

	/**
	 * Gets the value of the trialDays property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getTrialDays() {
		return trialDays;
	}

	/**
	 * Sets the value of the trialDays property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setTrialDays(BigInteger value) {
		this.trialDays = value;
	}

	/**
	 * Gets the value of the trialConversionDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getTrialConversionDate() {
		// Returns the live mutable calendar, not a copy; changing it changes this object.
		return trialConversionDate;
	}

	/**
	 * Sets the value of the trialConversionDate property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setTrialConversionDate(XMLGregorianCalendar value) {
		this.trialConversionDate = value;
	}

}
