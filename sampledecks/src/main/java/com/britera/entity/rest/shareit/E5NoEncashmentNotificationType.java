package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for e5NoEncashmentNotificationType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5NoEncashmentNotificationType", propOrder = {
    "noEncashmentInfo"
})
public class E5NoEncashmentNotificationType
    extends E5OrderNotificationBaseType
{

    // As an extension, NoEncashmentInfo is written after all elements inherited from
    // E5OrderNotificationBaseType. It is required, but null is not rejected here.
    @XmlElement(name = "NoEncashmentInfo", required = true)
    protected String noEncashmentInfo;

    /**
     * Gets the value of the noEncashmentInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoEncashmentInfo() {
        return noEncashmentInfo;
    }

    /**
     * Sets the value of the noEncashmentInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoEncashmentInfo(String value) {
        this.noEncashmentInfo = value;
    }

}
