package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AdditionalInformationType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalInformationType", propOrder = {
    "additionalId",
    "additionalValue"
})
public class AdditionalInformationType {

    // With field access, JAXB reads and writes these fields directly, in propOrder sequence, and
    // skips the accessors. required = true is checked only when a schema is set on the marshaller
    // or unmarshaller.
    @XmlElement(name = "AdditionalId", required = true)
    protected String additionalId;
    @XmlElement(name = "AdditionalValue", required = true)
    protected String additionalValue;

    /**
     * Gets the value of the additionalId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdditionalId() {
        return additionalId;
    }

    /**
     * Sets the value of the additionalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdditionalId(String value) {
        this.additionalId = value;
    }

    /**
     * Gets the value of the additionalValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdditionalValue() {
        return additionalValue;
    }

    /**
     * Sets the value of the additionalValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdditionalValue(String value) {
        this.additionalValue = value;
    }

}
