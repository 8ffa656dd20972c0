package com.britera.entity.rest.shareit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddressDataType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressDataType", propOrder = {
    "street1",
    "street2",
    "city",
    "postalCode",
    "stateId",
    "state",
    "countryId",
    "country"
})
public class AddressDataType {

    // JAXB binds fields directly and writes elements in propOrder sequence. Reordering propOrder
    // changes the XML element order that the schema expects.
    @XmlElement(name = "Street1", required = true)
    protected String street1;
    // A null field leaves the element out entirely. A JAXBElement marks it as present and can
    // carry xsi:nil. This distinction is why the optional fields are wrapped.
    @XmlElementRef(name = "Street2", type = JAXBElement.class)
    protected JAXBElement<String> street2;
    @XmlElement(name = "City", required = true)
    protected String city;
    // This element is required but nillable. A null here is written as an empty element with
    // xsi:nil, not omitted.
    @XmlElement(name = "PostalCode", required = true, nillable = true)
    protected String postalCode;
    // stateId and state are both optional and independent. Either, both or neither may be present.
    @XmlElementRef(name = "StateId", type = JAXBElement.class)
    protected JAXBElement<String> stateId;
    @XmlElementRef(name = "State", type = JAXBElement.class)
    protected JAXBElement<String> state;
    // Country and CountryId are plain required strings. Nothing here checks that they agree or
    // that either is non-null.
    @XmlElement(name = "CountryId", required = true)
    protected String countryId;
    @XmlElement(name = "Country", required = true)
    protected String country;

    /**
     * Gets the value of the street1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStreet1() {
        return street1;
    }

    /**
     * Sets the value of the street1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStreet1(String value) {
        this.street1 = value;
    }

    /**
     * Gets the value of the street2 property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStreet2() {
        // Returns null when Street2 was absent. Otherwise the text is in getValue(), which is null
        // if the element was nil.
        return street2;
    }

    /**
     * Sets the value of the street2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStreet2(JAXBElement<String> value) {
        // Pass null to omit Street2. To send an explicit nil, pass a JAXBElement whose nil flag is
        // set.
        this.street2 = value;
    }

    /**
     * Gets the value of the city property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Gets the value of the postalCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPostalCode() {
        // Null means the element was sent as nil, because it is never absent.
        return postalCode;
    }

    /**
     * Sets the value of the postalCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    /**
     * Gets the value of the stateId property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStateId() {
        // Same wrapper rules as street2: null means the element is absent, and getValue() holds
        // the text.
        return stateId;
    }

    /**
     * Sets the value of the stateId property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStateId(JAXBElement<String> value) {
        this.stateId = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setState(JAXBElement<String> value) {
        this.state = value;
    }

    /**
     * Gets the value of the countryId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountryId() {
        return countryId;
    }

    /**
     * Sets the value of the countryId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountryId(String value) {
        this.countryId = value;
    }

    /**
     * Gets the value of the country property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountry(String value) {
        this.country = value;
    }

}
