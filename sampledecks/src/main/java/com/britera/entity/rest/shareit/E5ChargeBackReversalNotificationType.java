package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for e5ChargeBackReversalNotificationType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5ChargeBackReversalNotificationType")
public class E5ChargeBackReversalNotificationType
    extends E5OrderNotificationBaseType
{


}
