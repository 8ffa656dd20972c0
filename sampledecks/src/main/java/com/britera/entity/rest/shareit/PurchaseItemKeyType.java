package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for PurchaseItemKeyType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="PurchaseItemKeyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Link" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Valid" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="BinName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MimeType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Data" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PurchaseItemKeyType", propOrder = { "key", "link", "valid", "binName", "mimeType", "data" })
public class PurchaseItemKeyType {

	// FIELD access means JAXB reads and writes these fields directly, not through the accessors
	// below. propOrder lists these field names, not the XML names, so renaming a field means
	// updating propOrder too. Its order fixes the element order on output. Every element is
	// optional in the schema, so any field may be null after unmarshalling.
	@XmlElement(name = "Key")
	protected String key;
	@XmlElement(name = "Link")
	protected String link;
	// Mapped to xs:dateTime, so the value carries both a date and a time.
	@XmlElement(name = "Valid")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar valid;
	@XmlElement(name = "BinName")
	protected String binName;
	@XmlElement(name = "MimeType")
	protected String mimeType;
	// Mapped to base64Binary: JAXB encodes the bytes when marshalling and decodes them when
	// unmarshalling.
	@XmlElement(name = "Data")
	protected byte[] data;

	/**
	 * Gets the value of the key property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Sets the value of the key property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setKey(String value) {
		this.key = value;
	}

	/**
	 * Gets the value of the link property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLink() {
		return link;
	}

	/**
	 * Sets the value of the link property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLink(String value) {
		this.link = value;
	}

	/**
	 * Gets the value of the valid property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getValid() {
		return valid;
	}

	/**
	 * Sets the value of the valid property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setValid(XMLGregorianCalendar value) {
		this.valid = value;
	}

	/**
	 * Gets the value of the binName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBinName() {
		return binName;
	}

	/**
	 * Sets the value of the binName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBinName(String value) {
		this.binName = value;
	}

	/**
	 * Gets the value of the mimeType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMimeType() {
		return mimeType;
	}

	/**
	 * Sets the value of the mimeType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMimeType(String value) {
		this.mimeType = value;
	}

	/**
	 * Gets the value of the data property.
	 * 
	 * @return possible object is {@link byte[]}
	 * 
	 */
	public byte[] getData() {
		// Returns the stored array itself, not a copy. Changes the caller makes to it alter this
		// object.
		return data;
	}

	/**
	 * Sets the value of the data property.
	 * 
	 * @param value
	 *            allowed object is {@link byte[]}
	 */
	public void setData(byte[] value) {
		// Stores the caller's array without copying. Later changes to that array show up here.
		this.data = value;
	}

}
