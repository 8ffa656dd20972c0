package com.britera.entity.rest.shareit;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlRegistry
public class ObjectFactory {

	private final static javax.xml.namespace.QName _PurchaseTypeCustomerPoNo_QNAME = new javax.xml.namespace.QName(
			"", "CustomerPoNo");

	/**
	 * XML names are case-sensitive: keep the lower-case leading "e" here and in
	 * e5AffiliateInformation, unlike the other names.
	 */
	private final static javax.xml.namespace.QName _E5Notification_QNAME = new javax.xml.namespace.QName(
			"", "e5Notification");

	private final static javax.xml.namespace.QName _AddressDataTypeState_QNAME = new javax.xml.namespace.QName(
			"", "State");

	private final static javax.xml.namespace.QName _AddressDataTypeStateId_QNAME = new javax.xml.namespace.QName(
			"", "StateId");

	private final static javax.xml.namespace.QName _AddressDataTypeStreet2_QNAME = new javax.xml.namespace.QName(
			"", "Street2");

	private final static javax.xml.namespace.QName _PurchaseTypeReimbursementDate_QNAME = new javax.xml.namespace.QName(
			"", "ReimbursementDate");

	private final static javax.xml.namespace.QName _PurchaseTypeSequentialInvoiceNo_QNAME = new javax.xml.namespace.QName(
			"", "SequentialInvoiceNo");

	private final static javax.xml.namespace.QName _PurchaseTypePaymentCompleteDate_QNAME = new javax.xml.namespace.QName(
			"", "PaymentCompleteDate");

	private final static javax.xml.namespace.QName _ContactTypePhone_QNAME = new javax.xml.namespace.QName(
			"", "Phone");

	private final static javax.xml.namespace.QName _ContactTypePhone2_QNAME = new javax.xml.namespace.QName(
			"", "Phone2");

	private final static javax.xml.namespace.QName _ContactTypeFax_QNAME = new javax.xml.namespace.QName(
			"", "Fax");

	private final static javax.xml.namespace.QName _ContactTypeFirstNameKatakana_QNAME = new javax.xml.namespace.QName(
			"", "FirstNameKatakana");

	private final static javax.xml.namespace.QName _ContactTypeSalutation_QNAME = new javax.xml.namespace.QName(
			"", "Salutation");

	private final static javax.xml.namespace.QName _ContactTypeLastNameKatakana_QNAME = new javax.xml.namespace.QName(
			"", "LastNameKatakana");

	private final static javax.xml.namespace.QName _ContactTypeCompany_QNAME = new javax.xml.namespace.QName(
			"", "Company");

	private final static javax.xml.namespace.QName _ContactTypeTitle_QNAME = new javax.xml.namespace.QName(
			"", "Title");

	/**
	 * TrialCancelReason and RebillingCancelReason are separate names, each tied to its own
	 * notification type by the scope of its declaration.
	 */
	private final static javax.xml.namespace.QName _E5TrialCancelledNotificationTypeTrialCancelReason_QNAME = new javax.xml.namespace.QName(
			"", "TrialCancelReason");

	private final static javax.xml.namespace.QName _CustomerDataTypeVatId_QNAME = new javax.xml.namespace.QName(
			"", "VatId");

	private final static javax.xml.namespace.QName _E5RebillingCancelledNotificationTypeRebillingCancelReason_QNAME = new javax.xml.namespace.QName(
			"", "RebillingCancelReason");

	private final static javax.xml.namespace.QName _PurchaseItemTypePromotionId_QNAME = new javax.xml.namespace.QName(
			"", "PromotionId");

	private final static javax.xml.namespace.QName _PurchaseItemTypeProductGroup_QNAME = new javax.xml.namespace.QName(
			"", "ProductGroup");

	private final static javax.xml.namespace.QName _PurchaseItemTypeSubscription_QNAME = new javax.xml.namespace.QName(
			"", "Subscription");

	private final static javax.xml.namespace.QName _PurchaseItemTypePromotion_QNAME = new javax.xml.namespace.QName(
			"", "Promotion");

	private final static javax.xml.namespace.QName _PurchaseItemTypeYourProductId_QNAME = new javax.xml.namespace.QName(
			"", "YourProductId");

	private final static javax.xml.namespace.QName _PurchaseItemTypeKeyAccountingResellerInformation_QNAME = new javax.xml.namespace.QName(
			"", "KeyAccountingResellerInformation");

	/**
	 * Lower-case leading "e", unlike the other PurchaseItemType element names.
	 */
	private final static javax.xml.namespace.QName _PurchaseItemTypeE5AffiliateInformation_QNAME = new javax.xml.namespace.QName(
			"", "e5AffiliateInformation");

	private final static javax.xml.namespace.QName _PurchaseItemTypeEanCode_QNAME = new javax.xml.namespace.QName(
			"", "EanCode");

	private final static javax.xml.namespace.QName _PurchaseItemTypePublisherAffiliateInformation_QNAME = new javax.xml.namespace.QName(
			"", "PublisherAffiliateInformation");

	/**
	 * JAXB creates the registry reflectively, so a public no-argument constructor must remain.
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link PurchaseType }
	 * 
	 */
	public PurchaseType createPurchaseType() {
		// The plain factories return a new, empty object on every call. Nothing is shared between
		// calls.
		return new PurchaseType();
	}

	/**
	 * Create an instance of {@link E5NotificationType }
	 * 
	 */
	public E5NotificationType createE5NotificationType() {
		return new E5NotificationType();
	}

	/**
	 * Create an instance of {@link PurchaseItemKeyType }
	 * 
	 */
	public PurchaseItemKeyType createPurchaseItemKeyType() {
		return new PurchaseItemKeyType();
	}

	/**
	 * Create an instance of {@link E5ReminderNotificationType }
	 * 
	 */
	public E5ReminderNotificationType createE5ReminderNotificationType() {
		return new E5ReminderNotificationType();
	}

	/**
	 * Create an instance of {@link E5RefundRequestNotificationType }
	 * 
	 */
	public E5RefundRequestNotificationType createE5RefundRequestNotificationType() {
		return new E5RefundRequestNotificationType();
	}

	/**
	 * Create an instance of {@link PurchaseItemType }
	 * 
	 */
	public PurchaseItemType createPurchaseItemType() {
		return new PurchaseItemType();
	}

	/**
	 * Create an instance of {@link CustomerDataType }
	 * 
	 */
	public CustomerDataType createCustomerDataType() {
		return new CustomerDataType();
	}

	/**
	 * Create an instance of {@link E5RefundDoneNotificationType }
	 * 
	 */
	public E5RefundDoneNotificationType createE5RefundDoneNotificationType() {
		return new E5RefundDoneNotificationType();
	}

	/**
	 * Create an instance of {@link E5FraudRefundDoneNotificationType }
	 * 
	 */
	public E5FraudRefundDoneNotificationType createE5FraudRefundDoneNotificationType() {
		return new E5FraudRefundDoneNotificationType();
	}

	/**
	 * Create an instance of {@link E5InvoicePaidNotificationType }
	 * 
	 */
	public E5InvoicePaidNotificationType createE5InvoicePaidNotificationType() {
		return new E5InvoicePaidNotificationType();
	}

	/**
	 * Create an instance of {@link E5TrialChangedNotificationType }
	 * 
	 */
	public E5TrialChangedNotificationType createE5TrialChangedNotificationType() {
		return new E5TrialChangedNotificationType();
	}

	/**
	 * Create an instance of {@link AddressDataType }
	 * 
	 */
	public AddressDataType createAddressDataType() {
		return new AddressDataType();
	}

	/**
	 * Create an instance of {@link E5NoEncashmentNotificationType }
	 * 
	 */
	public E5NoEncashmentNotificationType createE5NoEncashmentNotificationType() {
		return new E5NoEncashmentNotificationType();
	}

	/**
	 * Create an instance of {@link E5TrialCancelledNotificationType }
	 * 
	 */
	public E5TrialCancelledNotificationType createE5TrialCancelledNotificationType() {
		return new E5TrialCancelledNotificationType();
	}

	/**
	 * Create an instance of {@link ContactType }
	 * 
	 */
	public ContactType createContactType() {
		return new ContactType();
	}

	/**
	 * Create an instance of {@link E5CancellationNotificationType }
	 * 
	 */
	public E5CancellationNotificationType createE5CancellationNotificationType() {
		return new E5CancellationNotificationType();
	}

	/**
	 * Create an instance of {@link E5ChargeBackNotificationType }
	 * 
	 */
	public E5ChargeBackNotificationType createE5ChargeBackNotificationType() {
		return new E5ChargeBackNotificationType();
	}

	/**
	 * Create an instance of {@link E5ChargebackLetterNotificationType }
	 * 
	 */
	public E5ChargebackLetterNotificationType createE5ChargebackLetterNotificationType() {
		return new E5ChargebackLetterNotificationType();
	}

	/**
	 * Create an instance of {@link SubscriptionType }
	 * 
	 */
	public SubscriptionType createSubscriptionType() {
		return new SubscriptionType();
	}

	/**
	 * Create an instance of {@link E5TrialDeactivatedNotificationType }
	 * 
	 */
	public E5TrialDeactivatedNotificationType createE5TrialDeactivatedNotificationType() {
		return new E5TrialDeactivatedNotificationType();
	}

	/**
	 * Create an instance of {@link AdditionalInformationType }
	 * 
	 */
	public AdditionalInformationType createAdditionalInformationType() {
		return new AdditionalInformationType();
	}

	/**
	 * Create an instance of {@link E5OrderNotificationType }
	 * 
	 */
	public E5OrderNotificationType createE5OrderNotificationType() {
		return new E5OrderNotificationType();
	}

	/**
	 * Create an instance of {@link E5TrialNotificationType }
	 * 
	 */
	public E5TrialNotificationType createE5TrialNotificationType() {
		return new E5TrialNotificationType();
	}

	/**
	 * Create an instance of {@link E5ChargeBackReversalNotificationType }
	 * 
	 */
	public E5ChargeBackReversalNotificationType createE5ChargeBackReversalNotificationType() {
		return new E5ChargeBackReversalNotificationType();
	}

	/**
	 * Create an instance of {@link E5RebillingDeactivatedNotificationType }
	 * 
	 */
	public E5RebillingDeactivatedNotificationType createE5RebillingDeactivatedNotificationType() {
		return new E5RebillingDeactivatedNotificationType();
	}

	/**
	 * Create an instance of {@link E5UserDataChangedNotificationType }
	 * 
	 */
	public E5UserDataChangedNotificationType createE5UserDataChangedNotificationType() {
		return new E5UserDataChangedNotificationType();
	}

	/**
	 * Create an instance of {@link E5RebillingCancelledNotificationType }
	 * 
	 */
	public E5RebillingCancelledNotificationType createE5RebillingCancelledNotificationType() {
		return new E5RebillingCancelledNotificationType();
	}

	/**
	 * Create an instance of {@link E5InvoiceInNotificationType }
	 * 
	 */
	public E5InvoiceInNotificationType createE5InvoiceInNotificationType() {
		return new E5InvoiceInNotificationType();
	}

	/**
	 * Create an instance of {@link CustomerPaymentDataType }
	 * 
	 */
	public CustomerPaymentDataType createCustomerPaymentDataType() {
		return new CustomerPaymentDataType();
	}

	/**
	 * Create an instance of {@link PurchaseType.PurchaseItem }
	 * 
	 */
	public PurchaseType.PurchaseItem createPurchaseTypePurchaseItem() {
		// PurchaseItem is a static nested class of PurchaseType, hence the combined method name.
		return new PurchaseType.PurchaseItem();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link E5NotificationType }{@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "e5Notification")
	public JAXBElement<E5NotificationType> createE5Notification(
			E5NotificationType value) {
		// A null scope makes e5Notification a global element, the only one declared here. Wrap an
		// E5NotificationType in this to marshal it as the document root.
		return new JAXBElement<E5NotificationType>(_E5Notification_QNAME,
				E5NotificationType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "State", scope = AddressDataType.class)
	public JAXBElement<String> createAddressDataTypeState(String value) {
		// The JAXBElement arguments are name, declared type, scope and value. The scope must equal
		// the scope in the annotation, and the declared type must match the type parameter. The
		// wrapper lets the owning field tell an absent element (field null) from one that is
		// present but nil (a JAXBElement holding null).
		return new JAXBElement<String>(_AddressDataTypeState_QNAME,
				String.class, AddressDataType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "StateId", scope = AddressDataType.class)
	public JAXBElement<String> createAddressDataTypeStateId(String value) {
		return new JAXBElement<String>(_AddressDataTypeStateId_QNAME,
				String.class, AddressDataType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "Street2", scope = AddressDataType.class)
	public JAXBElement<String> createAddressDataTypeStreet2(String value) {
		return new JAXBElement<String>(_AddressDataTypeStreet2_QNAME,
				String.class, AddressDataType.class, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "ReimbursementDate", scope = PurchaseType.class)
	public JAXBElement<XMLGregorianCalendar> createPurchaseTypeReimbursementDate(
			XMLGregorianCalendar value) {
		// XMLGregorianCalendar keeps whichever fields and timezone the value carries. If the
		// timezone is unset, the date is written without an offset.
		return new JAXBElement<XMLGregorianCalendar>(
				_PurchaseTypeReimbursementDate_QNAME,
				XMLGregorianCalendar.class, PurchaseType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "CustomerPoNo", scope = PurchaseType.class)
	public JAXBElement<String> createPurchaseTypeCustomerPoNo(String value) {
		return new JAXBElement<String>(_PurchaseTypeCustomerPoNo_QNAME,
				String.class, PurchaseType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "SequentialInvoiceNo", scope = PurchaseType.class)
	public JAXBElement<String> createPurchaseTypeSequentialInvoiceNo(
			String value) {
		return new JAXBElement<String>(_PurchaseTypeSequentialInvoiceNo_QNAME,
				String.class, PurchaseType.class, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "PaymentCompleteDate", scope = PurchaseType.class)
	public JAXBElement<XMLGregorianCalendar> createPurchaseTypePaymentCompleteDate(
			XMLGregorianCalendar value) {
		// Same form as ReimbursementDate, also scoped to PurchaseType. Build and pass the calendar
		// the same way.
		return new JAXBElement<XMLGregorianCalendar>(
				_PurchaseTypePaymentCompleteDate_QNAME,
				XMLGregorianCalendar.class, PurchaseType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "Phone", scope = ContactType.class)
	public JAXBElement<String> createContactTypePhone(String value) {
		return new JAXBElement<String>(_ContactTypePhone_QNAME, String.class,
				ContactType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "Phone2", scope = ContactType.class)
	public JAXBElement<String> createContactTypePhone2(String value) {
		return new JAXBElement<String>(_ContactTypePhone2_QNAME, String.class,
				ContactType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "Fax", scope = ContactType.class)
	public JAXBElement<String> createContactTypeFax(String value) {
		return new JAXBElement<String>(_ContactTypeFax_QNAME, String.class,
				ContactType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "FirstNameKatakana", scope = ContactType.class)
	public JAXBElement<String> createContactTypeFirstNameKatakana(String value) {
		// The two Katakana name elements are separate declarations in ContactType. Setting one
		// does not fill the other.
		return new JAXBElement<String>(_ContactTypeFirstNameKatakana_QNAME,
				String.class, ContactType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SalutationType }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "Salutation", scope = ContactType.class)
	public JAXBElement<SalutationType> createContactTypeSalutation(
			SalutationType value) {
		// This is the only ContactType element here whose value is SalutationType rather than
		// String. The declared type argument must stay SalutationType.class.
		return new JAXBElement<SalutationType>(_ContactTypeSalutation_QNAME,
				SalutationType.class, ContactType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "LastNameKatakana", scope = ContactType.class)
	public JAXBElement<String> createContactTypeLastNameKatakana(String value) {
		return new JAXBElement<String>(_ContactTypeLastNameKatakana_QNAME,
				String.class, ContactType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "Company", scope = ContactType.class)
	public JAXBElement<String> createContactTypeCompany(String value) {
		return new JAXBElement<String>(_ContactTypeCompany_QNAME, String.class,
				ContactType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "Title", scope = ContactType.class)
	public JAXBElement<String> createContactTypeTitle(String value) {
		return new JAXBElement<String>(_ContactTypeTitle_QNAME, String.class,
				ContactType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "TrialCancelReason", scope = E5TrialCancelledNotificationType.class)
	public JAXBElement<String> createE5TrialCancelledNotificationTypeTrialCancelReason(
			String value) {
		// Scoped to E5TrialCancelledNotificationType, so this declaration applies only inside that
		// type.
		return new JAXBElement<String>(
				_E5TrialCancelledNotificationTypeTrialCancelReason_QNAME,
				String.class, E5TrialCancelledNotificationType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "VatId", scope = CustomerDataType.class)
	public JAXBElement<String> createCustomerDataTypeVatId(String value) {
		return new JAXBElement<String>(_CustomerDataTypeVatId_QNAME,
				String.class, CustomerDataType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "RebillingCancelReason", scope = E5RebillingCancelledNotificationType.class)
	public JAXBElement<String> createE5RebillingCancelledNotificationTypeRebillingCancelReason(
			String value) {
		// Scoped to E5RebillingCancelledNotificationType only, in the same way as
		// TrialCancelReason is scoped to its own type.
		return new JAXBElement<String>(
				_E5RebillingCancelledNotificationTypeRebillingCancelReason_QNAME,
				String.class, E5RebillingCancelledNotificationType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "PromotionId", scope = PurchaseItemType.class)
	public JAXBElement<BigInteger> createPurchaseItemTypePromotionId(
			BigInteger value) {
		// BigInteger has no fixed range, so any integer PromotionId fits without overflow.
		return new JAXBElement<BigInteger>(_PurchaseItemTypePromotionId_QNAME,
				BigInteger.class, PurchaseItemType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "ProductGroup", scope = PurchaseItemType.class)
	public JAXBElement<String> createPurchaseItemTypeProductGroup(String value) {
		return new JAXBElement<String>(_PurchaseItemTypeProductGroup_QNAME,
				String.class, PurchaseItemType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link SubscriptionType }{@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "Subscription", scope = PurchaseItemType.class)
	public JAXBElement<SubscriptionType> createPurchaseItemTypeSubscription(
			SubscriptionType value) {
		// Subscription carries a whole SubscriptionType: create one with createSubscriptionType
		// and wrap it here.
		return new JAXBElement<SubscriptionType>(
				_PurchaseItemTypeSubscription_QNAME, SubscriptionType.class,
				PurchaseItemType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "Promotion", scope = PurchaseItemType.class)
	public JAXBElement<String> createPurchaseItemTypePromotion(String value) {
		return new JAXBElement<String>(_PurchaseItemTypePromotion_QNAME,
				String.class, PurchaseItemType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "YourProductId", scope = PurchaseItemType.class)
	public JAXBElement<String> createPurchaseItemTypeYourProductId(String value) {
		return new JAXBElement<String>(_PurchaseItemTypeYourProductId_QNAME,
				String.class, PurchaseItemType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "KeyAccountingResellerInformation", scope = PurchaseItemType.class)
	public JAXBElement<String> createPurchaseItemTypeKeyAccountingResellerInformation(
			String value) {
		return new JAXBElement<String>(
				_PurchaseItemTypeKeyAccountingResellerInformation_QNAME,
				String.class, PurchaseItemType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "e5AffiliateInformation", scope = PurchaseItemType.class)
	public JAXBElement<String> createPurchaseItemTypeE5AffiliateInformation(
			String value) {
		return new JAXBElement<String>(
				_PurchaseItemTypeE5AffiliateInformation_QNAME, String.class,
				PurchaseItemType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "EanCode", scope = PurchaseItemType.class)
	public JAXBElement<String> createPurchaseItemTypeEanCode(String value) {
		// Kept as a String, so leading zeros in an EAN code survive a round trip.
		return new JAXBElement<String>(_PurchaseItemTypeEanCode_QNAME,
				String.class, PurchaseItemType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 * 
	 * @param value
	 * @return
	 */
	@XmlElementDecl(namespace = "", name = "PublisherAffiliateInformation", scope = PurchaseItemType.class)
	public JAXBElement<String> createPurchaseItemTypePublisherAffiliateInformation(
			String value) {
		// PublisherAffiliateInformation and e5AffiliateInformation are distinct elements with
		// their own names.
		return new JAXBElement<String>(
				_PurchaseItemTypePublisherAffiliateInformation_QNAME,
				String.class, PurchaseItemType.class, value);
	}

}
