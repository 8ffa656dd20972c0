package com.britera.entity.rest.shareit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for e5NotificationType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e5NotificationType", propOrder = {
    "orderNotificationOrTrialNotificationOrInvoiceInNotification"
})
public class E5NotificationType {

    // The child element name selects the concrete class. For example, unmarshalling "Chargeback"
    // yields an E5ChargeBackNotificationType, and marshalling that class writes "Chargeback"
    // again. A new notification kind needs its own entry here, because the list's element type
    // alone does not tell JAXB which name to use.
    @XmlElements({
        // Each kind maps to its own class, so ChargebackLetter, Chargeback and ChargebackReversal
        // stay distinguishable after unmarshalling.
        @XmlElement(name = "OrderNotification", type = E5OrderNotificationType.class),
        @XmlElement(name = "TrialNotification", type = E5TrialNotificationType.class),
        @XmlElement(name = "InvoiceInNotification", type = E5InvoiceInNotificationType.class),
        @XmlElement(name = "InvoicePaid", type = E5InvoicePaidNotificationType.class),
        @XmlElement(name = "NoEncashment", type = E5NoEncashmentNotificationType.class),
        @XmlElement(name = "RefundRequest", type = E5RefundRequestNotificationType.class),
        @XmlElement(name = "RefundDone", type = E5RefundDoneNotificationType.class),
        @XmlElement(name = "ChargebackLetter", type = E5ChargebackLetterNotificationType.class),
        @XmlElement(name = "Chargeback", type = E5ChargeBackNotificationType.class),
        @XmlElement(name = "Cancellation", type = E5CancellationNotificationType.class),
        @XmlElement(name = "Reminder", type = E5ReminderNotificationType.class),
        @XmlElement(name = "FraudRefundDone", type = E5FraudRefundDoneNotificationType.class),
        @XmlElement(name = "ChargebackReversal", type = E5ChargeBackReversalNotificationType.class),
        @XmlElement(name = "UserDataChanged", type = E5UserDataChangedNotificationType.class),
        @XmlElement(name = "TrialChanged", type = E5TrialChangedNotificationType.class),
        @XmlElement(name = "TrialCancelled", type = E5TrialCancelledNotificationType.class),
        @XmlElement(name = "TrialDeactivated", type = E5TrialDeactivatedNotificationType.class),
        @XmlElement(name = "RebillingCancelled", type = E5RebillingCancelledNotificationType.class),
        @XmlElement(name = "RebillingDeactivated", type = E5RebillingDeactivatedNotificationType.class)
    })
    protected List<E5OrderNotificationBaseType> orderNotificationOrTrialNotificationOrInvoiceInNotification;

    /**
     * Gets the value of the orderNotificationOrTrialNotificationOrInvoiceInNotification property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the orderNotificationOrTrialNotificationOrInvoiceInNotification property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOrderNotificationOrTrialNotificationOrInvoiceInNotification().add(newItem);
     * </pre>
     * </p>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link E5ReminderNotificationType }
     * {@link E5TrialNotificationType }
     * {@link E5FraudRefundDoneNotificationType }
     * {@link E5RebillingDeactivatedNotificationType }
     * {@link E5InvoiceInNotificationType }
     * {@link E5RefundRequestNotificationType }
     * {@link E5InvoicePaidNotificationType }
     * {@link E5RefundDoneNotificationType }
     * {@link E5TrialCancelledNotificationType }
     * {@link E5UserDataChangedNotificationType }
     * {@link E5ChargeBackReversalNotificationType }
     * {@link E5NoEncashmentNotificationType }
     * {@link E5TrialChangedNotificationType }
     * {@link E5ChargeBackNotificationType }
     * {@link E5TrialDeactivatedNotificationType }
     * {@link E5ChargebackLetterNotificationType }
     * {@link E5OrderNotificationType }
     * {@link E5RebillingCancelledNotificationType }
     * {@link E5CancellationNotificationType }
     * 
     * 
     */
    public List<E5OrderNotificationBaseType> getOrderNotificationOrTrialNotificationOrInvoiceInNotification() {
        // The list is created on first access, so callers always get a list. A notification with
        // no child elements yields an empty list, never null.
        if (orderNotificationOrTrialNotificationOrInvoiceInNotification == null) {
            orderNotificationOrTrialNotificationOrInvoiceInNotification = new ArrayList<E5OrderNotificationBaseType>();
        }
        // This is the live list, kept in document order with mixed kinds. Whatever callers add or
        // remove is exactly what gets marshalled, which is why no setter exists.
        return this.orderNotificationOrTrialNotificationOrInvoiceInNotification;
    }

}
