package com.britera.entity.rest.shareit;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for PurchaseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PurchaseType", propOrder = { "purchaseId", "purchaseDate", "purchaseOrigin",
        "paymentCompleteDate", "reimbursementDate", "paymentStatus", "sequentialInvoiceNo",
        "customerPoNo", "customerData", "purchaseItem" })
public class PurchaseType {

    // Same rules as PurchaseItemType apply: output order comes from propOrder, and required
    // elements are not enforced at runtime without a schema.
    @XmlElement(name = "PurchaseId", required = true)
    protected BigInteger purchaseId;
    // Written in xs:dateTime text form. If the calendar's timezone is left undefined, the text
    // carries no offset.
    @XmlElement(name = "PurchaseDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar purchaseDate;
    @XmlElement(name = "PurchaseOrigin", required = true)
    protected PurchaseOriginType purchaseOrigin;
    // Optional dates are wrapped in JAXBElement, so an absent element (null field) can be told
    // apart from one sent as nil.
    @XmlElementRef(name = "PaymentCompleteDate", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> paymentCompleteDate;
    @XmlElementRef(name = "ReimbursementDate", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> reimbursementDate;
    @XmlElement(name = "PaymentStatus", required = true)
    protected PaymentStatusType paymentStatus;
    // The invoice and purchase-order numbers are text, so leading zeros and non-digit characters
    // are kept as received.
    @XmlElementRef(name = "SequentialInvoiceNo", type = JAXBElement.class)
    protected JAXBElement<String> sequentialInvoiceNo;
    @XmlElementRef(name = "CustomerPoNo", type = JAXBElement.class)
    protected JAXBElement<String> customerPoNo;
    @XmlElement(name = "CustomerData", required = true)
    protected CustomerDataType customerData;
    // The list holds the nested PurchaseItem subclass, so plain PurchaseItemType objects cannot be
    // added; create PurchaseItem instances instead. The schema marks the list required, but an
    // empty list still writes no PurchaseItem element.
    @XmlElement(name = "PurchaseItem", required = true)
    protected List<PurchaseItem> purchaseItem;

    /**
     * Gets the value of the purchaseId property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getPurchaseId() {
        return purchaseId;
    }

    /**
     * Sets the value of the purchaseId property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setPurchaseId(BigInteger value) {
        this.purchaseId = value;
    }

    /**
     * Gets the value of the purchaseDate property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * Sets the value of the purchaseDate property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setPurchaseDate(XMLGregorianCalendar value) {
        this.purchaseDate = value;
    }

    /**
     * Gets the value of the purchaseOrigin property.
     * 
     * @return possible object is {@link PurchaseOriginType }
     * 
     */
    public PurchaseOriginType getPurchaseOrigin() {
        return purchaseOrigin;
    }

    /**
     * Sets the value of the purchaseOrigin property.
     * 
     * @param value
     *            allowed object is {@link PurchaseOriginType }
     * 
     */
    public void setPurchaseOrigin(PurchaseOriginType value) {
        this.purchaseOrigin = value;
    }

    /**
     * Gets the value of the paymentCompleteDate property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link XMLGregorianCalendar }{@code >}
     * 
     */
    public JAXBElement<XMLGregorianCalendar> getPaymentCompleteDate() {
        return paymentCompleteDate;
    }

    /**
     * Sets the value of the paymentCompleteDate property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link XMLGregorianCalendar }{@code >}
     * 
     */
    public void setPaymentCompleteDate(JAXBElement<XMLGregorianCalendar> value) {
        this.paymentCompleteDate = value;
    }

    /**
     * Gets the value of the reimbursementDate property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link XMLGregorianCalendar }{@code >}
     * 
     */
    public JAXBElement<XMLGregorianCalendar> getReimbursementDate() {
        return reimbursementDate;
    }

    /**
     * Sets the value of the reimbursementDate property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link XMLGregorianCalendar }{@code >}
     * 
     */
    public void setReimbursementDate(JAXBElement<XMLGregorianCalendar> value) {
        this.reimbursementDate = value;
    }

    /**
     * Gets the value of the paymentStatus property.
     * 
     * @return possible object is {@link PaymentStatusType }
     * 
     */
    public PaymentStatusType getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Sets the value of the paymentStatus property.
     * 
     * @param value
     *            allowed object is {@link PaymentStatusType }
     * 
     */
    public void setPaymentStatus(PaymentStatusType value) {
        this.paymentStatus = value;
    }

    /**
     * Gets the value of the sequentialInvoiceNo property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getSequentialInvoiceNo() {
        return sequentialInvoiceNo;
    }

    /**
     * Sets the value of the sequentialInvoiceNo property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }
     *            {@code >}
     * 
     */
    public void setSequentialInvoiceNo(JAXBElement<String> value) {
        this.sequentialInvoiceNo = value;
    }

    /**
     * Gets the value of the customerPoNo property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getCustomerPoNo() {
        return customerPoNo;
    }

    /**
     * Sets the value of the customerPoNo property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }
     *            {@code >}
     * 
     */
    public void setCustomerPoNo(JAXBElement<String> value) {
        this.customerPoNo = value;
    }

    /**
     * Gets the value of the customerData property.
     * 
     * @return possible object is {@link CustomerDataType }
     * 
     */
    public CustomerDataType getCustomerData() {
        return customerData;
    }

    /**
     * Sets the value of the customerData property.
     * 
     * @param value
     *            allowed object is {@link CustomerDataType }
     * 
     */
    public void setCustomerData(CustomerDataType value) {
        this.customerData = value;
    }

    /**
     * Gets the value of the purchaseItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the purchaseItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPurchaseItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PurchaseType.PurchaseItem }
     * 
     * 
     */
    public List<PurchaseType.PurchaseItem> getPurchaseItem() {
        // The list is created on first access, so callers never get null, and an untouched list
        // marshals to no elements.
        if (purchaseItem == null) {
            purchaseItem = new ArrayList<PurchaseType.PurchaseItem>();
        }
        return this.purchaseItem;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class PurchaseItem extends PurchaseItemType {

    }

}
