package com.britera.entity.rest.shareit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomerDataType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerDataType", propOrder = {
    "billingContact",
    "deliveryContact",
    "customerPaymentData",
    "language",
    "regName",
    "vatId",
    "subscribeNewsletter"
})
public class CustomerDataType {

    // Billing and delivery contacts are separate ContactType instances with the same required
    // fields. Both elements are required even when they carry the same person.
    @XmlElement(name = "BillingContact", required = true)
    protected ContactType billingContact;
    @XmlElement(name = "DeliveryContact", required = true)
    protected ContactType deliveryContact;
    // Payment method and currency travel together in one required nested element.
    @XmlElement(name = "CustomerPaymentData", required = true)
    protected CustomerPaymentDataType customerPaymentData;
    @XmlElement(name = "Language", required = true)
    protected String language;
    @XmlElement(name = "RegName", required = true)
    protected String regName;
    // VatId is optional. A null field omits the element, while a JAXBElement with the nil flag set
    // writes it as nil.
    @XmlElementRef(name = "VatId", type = JAXBElement.class)
    protected JAXBElement<String> vatId;
    // A Boolean object rather than a primitive, so that null can omit the element instead of
    // writing false.
    @XmlElement(name = "SubscribeNewsletter")
    protected Boolean subscribeNewsletter;

    /**
     * Gets the value of the billingContact property.
     * 
     * @return
     *     possible object is
     *     {@link ContactType }
     *     
     */
    public ContactType getBillingContact() {
        return billingContact;
    }

    /**
     * Sets the value of the billingContact property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactType }
     *     
     */
    public void setBillingContact(ContactType value) {
        this.billingContact = value;
    }

    /**
     * Gets the value of the deliveryContact property.
     * 
     * @return
     *     possible object is
     *     {@link ContactType }
     *     
     */
    public ContactType getDeliveryContact() {
        return deliveryContact;
    }

    /**
     * Sets the value of the deliveryContact property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactType }
     *     
     */
    public void setDeliveryContact(ContactType value) {
        this.deliveryContact = value;
    }

    /**
     * Gets the value of the customerPaymentData property.
     * 
     * @return
     *     possible object is
     *     {@link CustomerPaymentDataType }
     *     
     */
    public CustomerPaymentDataType getCustomerPaymentData() {
        return customerPaymentData;
    }

    /**
     * Sets the value of the customerPaymentData property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomerPaymentDataType }
     *     
     */
    public void setCustomerPaymentData(CustomerPaymentDataType value) {
        this.customerPaymentData = value;
    }

    /**
     * Gets the value of the language property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLanguage(String value) {
        this.language = value;
    }

    /**
     * Gets the value of the regName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegName() {
        return regName;
    }

    /**
     * Sets the value of the regName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegName(String value) {
        this.regName = value;
    }

    /**
     * Gets the value of the vatId property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getVatId() {
        return vatId;
    }

    /**
     * Sets the value of the vatId property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setVatId(JAXBElement<String> value) {
        this.vatId = value;
    }

    /**
     * Gets the value of the subscribeNewsletter property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSubscribeNewsletter() {
        // May return null when the element was absent. Unboxing it straight into a boolean throws
        // NullPointerException.
        return subscribeNewsletter;
    }

    /**
     * Sets the value of the subscribeNewsletter property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSubscribeNewsletter(Boolean value) {
        // Passing null leaves SubscribeNewsletter out of the XML.
        this.subscribeNewsletter = value;
    }

}
