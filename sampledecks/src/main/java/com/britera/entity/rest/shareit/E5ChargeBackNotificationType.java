package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for e5ChargeBackNotificationType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5ChargeBackNotificationType")
public class E5ChargeBackNotificationType
    extends E5OrderNotificationBaseType
{


}
