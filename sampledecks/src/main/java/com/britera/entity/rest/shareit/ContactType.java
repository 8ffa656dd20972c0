package com.britera.entity.rest.shareit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ContactType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactType", propOrder = {
    "salutation",
    "title",
    "lastName",
    "lastNameKatakana",
    "firstName",
    "firstNameKatakana",
    "company",
    "email",
    "phone",
    "phone2",
    "fax",
    "address"
})
public class ContactType {

    // Optional elements are wrapped in JAXBElement so that "absent" (null field) and "present but
    // nil" can both be expressed. Salutation wraps the SalutationType value the same way.
    @XmlElementRef(name = "Salutation", type = JAXBElement.class)
    protected JAXBElement<SalutationType> salutation;
    @XmlElementRef(name = "Title", type = JAXBElement.class)
    protected JAXBElement<String> title;
    // LastName, FirstName, Email and Address are the only unwrapped, required members. A null in
    // any of them is not rejected here.
    @XmlElement(name = "LastName", required = true)
    protected String lastName;
    // The katakana name fields are optional companions to LastName and FirstName and are wrapped
    // like the other optional fields.
    @XmlElementRef(name = "LastNameKatakana", type = JAXBElement.class)
    protected JAXBElement<String> lastNameKatakana;
    @XmlElement(name = "FirstName", required = true)
    protected String firstName;
    @XmlElementRef(name = "FirstNameKatakana", type = JAXBElement.class)
    protected JAXBElement<String> firstNameKatakana;
    @XmlElementRef(name = "Company", type = JAXBElement.class)
    protected JAXBElement<String> company;
    @XmlElement(name = "Email", required = true)
    protected String email;
    @XmlElementRef(name = "Phone", type = JAXBElement.class)
    protected JAXBElement<String> phone;
    @XmlElementRef(name = "Phone2", type = JAXBElement.class)
    protected JAXBElement<String> phone2;
    @XmlElementRef(name = "Fax", type = JAXBElement.class)
    protected JAXBElement<String> fax;
    // This is a nested AddressDataType, so its own required and nillable rules apply inside this
    // element.
    @XmlElement(name = "Address", required = true)
    protected AddressDataType address;

    /**
     * Gets the value of the salutation property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link SalutationType }{@code >}
     *     
     */
    public JAXBElement<SalutationType> getSalutation() {
        // Returns null when Salutation was absent. The enum value is read through getValue().
        return salutation;
    }

    /**
     * Sets the value of the salutation property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link SalutationType }{@code >}
     *     
     */
    public void setSalutation(JAXBElement<SalutationType> value) {
        // Passing null drops the Salutation element from the output.
        this.salutation = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setTitle(JAXBElement<String> value) {
        this.title = value;
    }

    /**
     * Gets the value of the lastName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastName(String value) {
        this.lastName = value;
    }

    /**
     * Gets the value of the lastNameKatakana property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLastNameKatakana() {
        // Null when the element was absent. It does not fall back to lastName.
        return lastNameKatakana;
    }

    /**
     * Sets the value of the lastNameKatakana property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLastNameKatakana(JAXBElement<String> value) {
        this.lastNameKatakana = value;
    }

    /**
     * Gets the value of the firstName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the value of the firstName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirstName(String value) {
        this.firstName = value;
    }

    /**
     * Gets the value of the firstNameKatakana property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getFirstNameKatakana() {
        return firstNameKatakana;
    }

    /**
     * Sets the value of the firstNameKatakana property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setFirstNameKatakana(JAXBElement<String> value) {
        this.firstNameKatakana = value;
    }

    /**
     * Gets the value of the company property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCompany() {
        return company;
    }

    /**
     * Sets the value of the company property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCompany(JAXBElement<String> value) {
        this.company = value;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Gets the value of the phone property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getPhone() {
        // Phone, Phone2 and Fax are separate optional elements. Setting Phone2 does not require
        // Phone.
        return phone;
    }

    /**
     * Sets the value of the phone property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setPhone(JAXBElement<String> value) {
        this.phone = value;
    }

    /**
     * Gets the value of the phone2 property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getPhone2() {
        return phone2;
    }

    /**
     * Sets the value of the phone2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setPhone2(JAXBElement<String> value) {
        this.phone2 = value;
    }

    /**
     * Gets the value of the fax property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getFax() {
        return fax;
    }

    /**
     * Sets the value of the fax property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setFax(JAXBElement<String> value) {
        this.fax = value;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link AddressDataType }
     *     
     */
    public AddressDataType getAddress() {
        // Not wrapped, so an absent Address and a nil Address both read as null.
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link AddressDataType }
     *     
     */
    public void setAddress(AddressDataType value) {
        this.address = value;
    }

}
