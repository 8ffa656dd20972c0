package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SubscriptionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscriptionType", propOrder = { "originalPurchaseId", "originalRunningNo",
        "originalNotificationNo", "startDate", "interval" })
public class SubscriptionType {

    // Every field here is text, including the ids and the start date, so nothing is parsed or
    // checked during binding. Comparing OriginalPurchaseId with the BigInteger PurchaseId needs a
    // conversion first, since as text "0042" differs from "42".
    @XmlElement(name = "OriginalPurchaseId")
    protected String originalPurchaseId;
    @XmlElement(name = "OriginalRunningNo")
    protected String originalRunningNo;
    @XmlElement(name = "OriginalNotificationNo")
    protected String originalNotificationNo;
    // StartDate and Interval are marked required, yet setting either to null simply omits the
    // element on output.
    @XmlElement(name = "StartDate", required = true)
    protected String startDate;
    @XmlElement(name = "Interval", required = true)
    protected String interval;

    /**
     * Gets the value of the originalPurchaseId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOriginalPurchaseId() {
        return originalPurchaseId;
    }

    /**
     * Sets the value of the originalPurchaseId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOriginalPurchaseId(String value) {
        this.originalPurchaseId = value;
    }

    /**
     * Gets the value of the originalRunningNo property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOriginalRunningNo() {
        return originalRunningNo;
    }

    /**
     * Sets the value of the originalRunningNo property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOriginalRunningNo(String value) {
        this.originalRunningNo = value;
    }

    /**
     * Gets the value of the originalNotificationNo property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOriginalNotificationNo() {
        return originalNotificationNo;
    }

    /**
     * Sets the value of the originalNotificationNo property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOriginalNotificationNo(String value) {
        this.originalNotificationNo = value;
    }

    /**
     * Gets the value of the startDate property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStartDate(String value) {
        this.startDate = value;
    }

    /**
     * Gets the value of the interval property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInterval() {
        return interval;
    }

    /**
     * Sets the value of the interval property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setInterval(String value) {
        this.interval = value;
    }

}
