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
 * Java class for e5TrialNotificationType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="e5TrialNotificationType">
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
@XmlType(name = "e5TrialNotificationType", propOrder = { "trialDays",
		"trialConversionDate" })
public class E5TrialNotificationType extends E5OrderNotificationBaseType {

	// xs:integer is unbounded, hence BigInteger. Values are neither range-checked nor required to
	// be positive, and callers converting with intValueExact get an ArithmeticException above the
	// int range.
	@XmlElement(name = "TrialDays", required = true)
	protected BigInteger trialDays;
	// The dateTime keeps whatever timezone the text carried. Without one, the timezone stays
	// DatatypeConstants.FIELD_UNDEFINED, so toGregorianCalendar applies the default zone.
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
		// The calendar is returned without copying, so edits affect this instance.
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
