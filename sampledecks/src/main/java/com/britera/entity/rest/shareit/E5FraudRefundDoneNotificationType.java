package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for e5FraudRefundDoneNotificationType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5FraudRefundDoneNotificationType", propOrder = {
    "refundInfo"
})
public class E5FraudRefundDoneNotificationType
    extends E5OrderNotificationBaseType
{

    // As an extension, RefundInfo is written after all elements inherited from
    // E5OrderNotificationBaseType. It is required, but null is not rejected here.
    @XmlElement(name = "RefundInfo", required = true)
    protected String refundInfo;

    /**
     * Gets the value of the refundInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRefundInfo() {
        return refundInfo;
    }

    /**
     * Sets the value of the refundInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRefundInfo(String value) {
        this.refundInfo = value;
    }

}
