package com.britera.entity.rest.shareit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for e5OrderNotificationBaseType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="e5OrderNotificationBaseType">
 *   &lt;sequence>
 *     &lt;element ref="{}Purchase"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5OrderNotificationBaseType", propOrder = { "purchase" })
@XmlSeeAlso({ E5ReminderNotificationType.class,
		E5RefundRequestNotificationType.class,
		E5RefundDoneNotificationType.class,
		E5FraudRefundDoneNotificationType.class,
		E5InvoicePaidNotificationType.class,
		E5TrialChangedNotificationType.class,
		E5NoEncashmentNotificationType.class,
		E5TrialCancelledNotificationType.class,
		E5CancellationNotificationType.class,
		E5ChargeBackNotificationType.class,
		E5ChargebackLetterNotificationType.class,
		E5TrialDeactivatedNotificationType.class,
		E5OrderNotificationType.class, E5TrialNotificationType.class,
		E5ChargeBackReversalNotificationType.class,
		E5RebillingDeactivatedNotificationType.class,
		E5UserDataChangedNotificationType.class,
		E5RebillingCancelledNotificationType.class,
		E5InvoiceInNotificationType.class })
public abstract class E5OrderNotificationBaseType {

	// JAXB reads and writes this field directly, not through the accessors. Required only marks
	// the schema, so unmarshalling without validation leaves this null when a message lacks
	// Purchase.
	@XmlElement(name = "Purchase", required = true)
	protected PurchaseType purchase;

	/**
	 * Gets the value of the purchase property.
	 * 
	 * @return possible object is {@link PurchaseType }
	 * 
	 */
	public PurchaseType getPurchase() {
		// Can be null when the incoming message had no Purchase element, so callers of every
		// subtype check before use.
		return purchase;
	}

	/**
	 * Sets the value of the purchase property.
	 * 
	 * @param value
	 *            allowed object is {@link PurchaseType }
	 * 
	 */
	public void setPurchase(PurchaseType value) {
		// Nothing is checked here; setting null makes the marshaller omit the Purchase element
		// despite required.
		this.purchase = value;
	}

}
