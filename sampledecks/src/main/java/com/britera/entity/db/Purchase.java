/*
 * Holds one customer purchase as a JPA entity that is also a JAXB root element. It carries the
 * billing and delivery contact, the product, price and promotion values of the first purchase
 * item, and a binary key. It also owns collections of subscriptions, licenses and serial numbers,
 * and links to a reseller. The order-notification constructor first passes the notification to
 * setE5OrderNotificationType, which scans every item for the octet-stream key. It then copies each
 * value in its own try block, so a missing part only leaves that field at its default. The
 * purchase date and external id live in lazily created JavaFX properties, and the mapping is by
 * property access, so the getters' annotations are the ones that count.
 */
package com.britera.entity.db;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonManagedReference;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.britera.entity.converter.BooleanToStringConverter;
import com.britera.entity.rest.shareit.AdditionalInformationType;
import com.britera.entity.rest.shareit.E5OrderNotificationType;
import com.britera.entity.rest.shareit.PurchaseItemKeyType;
import com.britera.entity.rest.shareit.PurchaseType;
import com.britera.entity.rest.shareit.SalutationType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "purchase")
@Access(AccessType.PROPERTY)
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class Purchase implements Base {
	/**
	 * Primary key, read and written through getId and setId. The copy constructor does not copy
	 * it, so a copy starts with 0.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id;

	private static final long serialVersionUID = 1L;

	/**
	 * The pattern gives a date and a time of day separated by a literal T, with no time zone or
	 * fraction of a second.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	/**
	 * Created on first use by purchaseDateProperty, so it stays null until a getter, setter or
	 * binding touches it.
	 */
	private SimpleObjectProperty<Date> purchaseDate;

	/**
	 * Marked transient and ignored by Jackson, so it lives only in memory. An entity loaded from
	 * the database or from JSON has null here.
	 */
	@JsonIgnore
	private transient E5OrderNotificationType e5OrderNotificationType;

	/**
	 * Backs both the externalPurchaseID and purchaseID accessor pairs, so the two names read and
	 * write the same value.
	 */
	private SimpleStringProperty externalPurchaseID;

	/**
	 * Copies the scalar fields by plain assignment. The two JavaFX properties are copied by
	 * reference, so the copy and the source share them, and a set on either is seen by both. The
	 * id, the notification, the collections and the reseller keep their defaults.
	 */
	public Purchase(Purchase purchase) {
		externalPurchaseID = purchase.externalPurchaseID;
		purchaseDate = purchase.purchaseDate;
		billing_salutation = purchase.billing_salutation;
		billing_lastname = purchase.billing_lastname;
		billing_firstname = purchase.billing_firstname;
		billing_email = purchase.billing_email;
		delivery_company = purchase.delivery_company;
		delivery_email = purchase.delivery_email;
		delivery_phone = purchase.delivery_phone;
		delivery_fax = purchase.delivery_fax;
		delivery_street1 = purchase.delivery_street1;
		delivery_street2 = purchase.delivery_street2;
		delivery_city = purchase.delivery_city;
		delivery_postalCode = purchase.delivery_postalCode;
		delivery_countryID = purchase.delivery_countryID;
		delivery_country = purchase.delivery_country;
		paymentType = purchase.paymentType;
		customer_currency = purchase.customer_currency;
		cctype = purchase.cctype;
		language = purchase.language;
		regName = purchase.regName;
		newsletter = purchase.newsletter;
		runningNo = purchase.runningNo;
		productID = purchase.productID;
		productName = purchase.productName;
		notificationNo = purchase.notificationNo;
		deliveryType = purchase.deliveryType;
		currency = purchase.currency;
		quantity = purchase.quantity;
		singlePrice = purchase.singlePrice;
		VAT = purchase.VAT;
		discount = purchase.discount;
		extendedDownloadPrice = purchase.extendedDownloadPrice;
		manuelOrderPrice = purchase.manuelOrderPrice;
		shippingPrice = purchase.shippingPrice;
		shippingVAT = purchase.shippingVAT;
		affiliateInfo = purchase.affiliateInfo;
		additionalInfo1 = purchase.additionalInfo1;
		
		keyName = purchase.keyName;
		promotion = purchase.promotion;
		promotionCoupon = purchase.promotionCoupon;
		promotionID = purchase.promotionID;
	}

	/**
	 * Fills the purchase from an order notification; every value that is
	 * missing in the notification is skipped.
	 */
	@JsonIgnore
	public Purchase(E5OrderNotificationType e5OrderNotificationType) {
		// Writes the notification's toString to standard output on every construction.
		System.out.println("e5OrderNotificationType = " + e5OrderNotificationType);
		// Runs first and outside any try block, because it stores the notification and extracts
		// the key. A null notification, or one whose getPurchase() returns null, makes the
		// constructor throw a NullPointerException instead of skipping values.
		setE5OrderNotificationType(e5OrderNotificationType);
		// Each value is read in its own try block that catches every Exception. A null link in the
		// chain, or an empty item list at get(0), leaves only that field at its default, and the
		// later reads still run. The salutation is stored as the text its value() returns.
		try {
			setBilling_salutation((e5OrderNotificationType.getPurchase().getCustomerData()
					.getBillingContact().getSalutation().getValue()).value());
		} catch (Exception e) {
		}
		try {
			setBilling_firstname(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact()
					.getFirstName());
		} catch (Exception e) {
		}
		try {
			setBilling_lastname(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact()
					.getLastName());
		} catch (Exception e) {
		}
		// The company comes wrapped, and the code reads it through getValue(). If the wrapper is
		// absent, the NullPointerException is caught and billing_company stays null. Street2,
		// phone and fax follow the same pattern.
		try {
			setBilling_company(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact()
					.getCompany().getValue());
		} catch (Exception e) {
		}
		try {
			setBilling_email(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact().getEmail());
		} catch (Exception e) {
		}
		try {
			setBilling_street1(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact().getAddress()
					.getStreet1());
		} catch (Exception e) {
		}
		try {
			setBilling_street2(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact()
					.getAddress().getStreet2().getValue());
		} catch (Exception e) {
		}
		try {
			setBilling_postalCode(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact()
					.getAddress().getPostalCode());
		} catch (Exception e) {
		}
		try {
			setBilling_city(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact().getAddress()
					.getCity());
		} catch (Exception e) {
		}
		try {
			setBilling_country(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact().getAddress()
					.getCountry());
		} catch (Exception e) {
		}
		try {
			setBilling_countryID(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact()
					.getAddress().getCountryId());
		} catch (Exception e) {
		}
		try {
			setBilling_phone(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact()
					.getPhone().getValue());
		} catch (Exception e) {
		}
		try {
			setBilling_fax(e5OrderNotificationType.getPurchase().getCustomerData().getBillingContact().getFax()
					.getValue());
		} catch (Exception e) {
		}
		// The delivery values are read independently of the billing ones. A notification with no
		// delivery contact leaves every delivery field null, and nothing is copied over from
		// billing.
		try {
			setDelivery_salutation((e5OrderNotificationType.getPurchase().getCustomerData()
					.getDeliveryContact().getSalutation().getValue()).value());
		} catch (Exception e) {
		}
		try {
			setDelivery_firstname(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact()
					.getFirstName());
		} catch (Exception e) {
		}
		try {
			setDelivery_lastname(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact()
					.getLastName());
		} catch (Exception e) {
		}
		try {
			setDelivery_company(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact()
					.getCompany().getValue());
		} catch (Exception e) {
		}
		try {
			setDelivery_email(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact().getEmail());
		} catch (Exception e) {
			// Some reads print a stack trace on failure and the rest fail silently. Either way the
			// constructor carries on with the next value.
			e.printStackTrace();
		}
		try {
			setDelivery_street1(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact()
					.getAddress().getStreet1());
		} catch (Exception e) {
		}
		try {
			setDelivery_street2(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact()
					.getAddress().getStreet2().getValue());
		} catch (Exception e) {
		}
		try {
			setDelivery_postalCode(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact()
					.getAddress().getPostalCode());
		} catch (Exception e) {
		}
		try {
			setDelivery_city(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact().getAddress()
					.getCity());
		} catch (Exception e) {
		}
		try {
			setDelivery_country(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact()
					.getAddress().getCountry());
		} catch (Exception e) {
		}
		try {
			setDelivery_countryID(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact()
					.getAddress().getCountryId());
		} catch (Exception e) {
		}
		try {
			setDelivery_phone(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact()
					.getPhone().getValue());
		} catch (Exception e) {
		}
		try {
			setDelivery_fax(e5OrderNotificationType.getPurchase().getCustomerData().getDeliveryContact()
					.getFax().getValue());
		} catch (Exception e) {
		}
		// From here on the values come from the first purchase item only. Any further items are
		// read just by the key scan in setE5OrderNotificationType.
		try {
			setPromotionCoupon((e5OrderNotificationType.getPurchase().getPurchaseItem()
					.get(0)).getPromotionCoupon());
		} catch (Exception e) {
		}
		try {
			// String.valueOf turns the promotion id's value into text before it is stored.
			setPromotionID(String.valueOf((e5OrderNotificationType.getPurchase()
					.getPurchaseItem().get(0)).getPromotionId().getValue()));
		} catch (Exception e) {
		}
		// If this read fails, notificationNo keeps the int default 0. runningNo and quantity
		// differ: their fields start at -1.
		try {
			setNotificationNo((e5OrderNotificationType.getPurchase().getPurchaseItem()
					.get(0)).getNotificationNo().intValue());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The payment method comes from the customer's payment data, not from the purchase item.
		try {
			setPaymentType(e5OrderNotificationType.getPurchase().getCustomerData().getCustomerPaymentData()
					.getPaymentMethod());
		} catch (Exception e) {
		}
		try {
			setCurrency((e5OrderNotificationType.getPurchase().getPurchaseItem().get(0))
					.getCurrency());
		} catch (Exception e) {
		}
		// If the read fails, newsletter stays false, which looks the same as a customer who did
		// not subscribe.
		try {
			setNewsletter(e5OrderNotificationType.getPurchase().getCustomerData().isSubscribeNewsletter());
		} catch (Exception e) {
		}
		try {
			setLanguage(e5OrderNotificationType.getPurchase().getCustomerData().getLanguage());
		} catch (Exception e) {
		}
		try {
			setRegName(e5OrderNotificationType.getPurchase().getCustomerData().getRegName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// On failure runningNo keeps its initial -1, which tells it apart from a real value
			// read from the notification.
			setRunningNo((e5OrderNotificationType.getPurchase().getPurchaseItem().get(0))
					.getRunningNo().intValue());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setProductID(String.valueOf((e5OrderNotificationType.getPurchase()
					.getPurchaseItem().get(0)).getProductId()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setProductName((e5OrderNotificationType.getPurchase().getPurchaseItem().get(0))
					.getProductName());
		} catch (Exception e) {
		}
		try {
			// The delivery type is stored as the text its value() returns.
			setDeliveryType((e5OrderNotificationType.getPurchase().getPurchaseItem().get(0))
					.getDeliveryType().value());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setCurrency((e5OrderNotificationType.getPurchase().getPurchaseItem().get(0))
					.getCurrency());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// On failure quantity keeps its initial -1. For example, a purchase with an empty item
			// list ends with quantity -1 and currency null.
			setQuantity((e5OrderNotificationType.getPurchase().getPurchaseItem().get(0))
					.getQuantity().intValue());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// String concatenation turns the price into text. If the item is missing, get(0)
			// throws first and singlePrice stays null. If the getter returns a null object, the
			// stored text is "null". The VAT, discount and price reads below behave the same way.
			setSinglePrice("" + (e5OrderNotificationType.getPurchase().getPurchaseItem()
					.get(0)).getProductSinglePrice());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setPromotion((e5OrderNotificationType.getPurchase().getPurchaseItem()
					.get(0)).getPromotion().getValue());
		} catch (Exception e) {
		}
		try {
			// Only the first additional-information entry of the first item is kept. An empty
			// entry list throws at get(0), so additionalInfo1 stays null.
			setAdditionalInfo1(((e5OrderNotificationType
					.getPurchase().getPurchaseItem().get(0)).getAdditionalInformation().get(0)).getAdditionalValue());
		} catch (Exception e) {
		}
		try {
			setVAT("" + (e5OrderNotificationType.getPurchase().getPurchaseItem().get(0))
					.getVatPct());
		} catch (Exception e) {
		}
		try {
			setDiscount("" + (e5OrderNotificationType.getPurchase().getPurchaseItem()
					.get(0)).getDiscount());
		} catch (Exception e) {
		}
		try {
			setExtendedDownloadPrice("" + (e5OrderNotificationType.getPurchase()
					.getPurchaseItem().get(0)).getExtendedDownloadPrice());
		} catch (Exception e) {
		}
		try {
			setManuelOrderPrice("" + (e5OrderNotificationType.getPurchase()
					.getPurchaseItem().get(0)).getManuelOrderPrice());
		} catch (Exception e) {
		}
		try {
			setShippingPrice("" + (e5OrderNotificationType.getPurchase().getPurchaseItem()
					.get(0)).getShippingPrice());
		} catch (Exception e) {
		}
		try {
			setShippingVAT("" + (e5OrderNotificationType.getPurchase().getPurchaseItem()
					.get(0)).getShippingVatPct());
		} catch (Exception e) {
		}
		try {
			// The affiliate information comes wrapped and is unwrapped with getValue(), so an
			// absent wrapper leaves affiliateInfo null.
			setAffiliateInfo((e5OrderNotificationType.getPurchase()
					.getPurchaseItem().get(0)).getE5AffiliateInformation().getValue());
		} catch (Exception e) {
		}
		try {
			// The notification's date is converted through a GregorianCalendar to a Date. The
			// calendar's zone fixes the instant that is stored.
			setPurchaseDate(e5OrderNotificationType.getPurchase().getPurchaseDate().toGregorianCalendar().getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Stored through the external-id property, so getPurchaseID returns the same text
			// afterwards.
			setExternalPurchaseID(e5OrderNotificationType.getPurchase().getPurchaseId().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Under property access these getter annotations define how JPA generates the key.
	 */
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	public Date getPurchaseDate() {
		// Goes through purchaseDateProperty, so the call never fails on a missing property object;
		// it returns null until a date is set.
		return this.purchaseDateProperty().get();
	}

	@Transient
	public SimpleObjectProperty<Date> purchaseDateProperty() {
		if (this.purchaseDate == null) {
			this.purchaseDate = new SimpleObjectProperty<Date> ();
		}
		return this.purchaseDate;
	}

	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDateProperty().set(purchaseDate);
	}

	@Column(name = "billing_firstname")
	private String billing_firstname;

	public String getBilling_firstname() {
		return this.billing_firstname;
	}

	public void setBilling_firstname(String billing_firstname) {
		this.billing_firstname = billing_firstname;
	}

	@Column(name = "billing_company")
	private String billing_company;
	
	/**
	 * Filled by the notification constructor or by this setter. The copy constructor does not
	 * assign it.
	 */
	public String getBilling_company() {
		return this.billing_company;
	}

	public void setBilling_company(String billing_company) {
		this.billing_company = billing_company;
	}

	@JsonIgnore
	@Transient
	public E5OrderNotificationType getE5OrderNotificationType() {
		return e5OrderNotificationType;
	}
	
	/**
	 * Keeps the notification and takes the binary key (mime type
	 * application/octet-stream) from its purchase items.
	 */
	@JsonIgnore
	public void setE5OrderNotificationType(E5OrderNotificationType e5OrderNotificationType) {

		this.e5OrderNotificationType = e5OrderNotificationType;

		// Nothing here checks for null, so a null purchase or a null item or key list throws a
		// NullPointerException out of this setter.
		List<PurchaseType.PurchaseItem> purchaseItems = e5OrderNotificationType.getPurchase().getPurchaseItem();
		for (PurchaseType.PurchaseItem purchaseItem : purchaseItems) {
			List<PurchaseItemKeyType> pitList = purchaseItem.getPurchaseItemKey();
			for (PurchaseItemKeyType pit : pitList) {
				String mimeType = pit.getMimeType();
				// The mime type is trimmed before the comparison, so surrounding spaces still
				// match; case must match exactly. For example, " application/octet-stream "
				// matches, while "Application/Octet-Stream" does not.
				if (mimeType != null &&
						mimeType.trim().equals("application/octet-stream")) {
					// Keeps the mime type as received, including any surrounding spaces the
					// comparison trimmed away.
					keyMimeType = mimeType;
					keyName = pit.getBinName();
					keyData = pit.getData();
					// The break leaves only the key loop of the current item, so the scan moves on
					// to the next item. With two items that each carry an octet-stream key, the
					// fields end up holding the second item's key. If no key matches, the key
					// fields keep whatever values they had before.
					break;
				}
			}
		}
	}

	public String getExternalPurchaseID() {
		return this.externalPurchaseIDProperty().get();
	}

	public void setExternalPurchaseID(String externalPurchaseID) {
		this.externalPurchaseIDProperty().set(externalPurchaseID);
	}

	@Transient
	public SimpleStringProperty externalPurchaseIDProperty() {
		if (this.externalPurchaseID == null) {
			this.externalPurchaseID = new SimpleStringProperty();
		}
		return this.externalPurchaseID;
	}

	/**
	 * Returns the same value as getExternalPurchaseID; the two names read one property.
	 */
	public String getPurchaseID() {
		return this.externalPurchaseIDProperty().get();
	}

	/**
	 * Overwrites the value that getExternalPurchaseID returns as well.
	 */
	public void setPurchaseID(String purchaseID) {
		this.externalPurchaseIDProperty().set(purchaseID);
	}

	// Contact
	@Column(name = "billing_salutation")
	private String billing_salutation;

	public String getBilling_salutation() {
		return this.billing_salutation;
	}

	public void setBilling_salutation(String salutation) {
		this.billing_salutation = salutation;
	}

	@Column(name = "billing_lastname")
	private String billing_lastname;

	public String getBilling_lastname() {
		return this.billing_lastname;
	}

	public void setBilling_lastname(String lastname) {
		this.billing_lastname = lastname;
	}

	@Column(name = "billing_email")
	private String billing_email;

	public String getBilling_email() {
		return this.billing_email;
	}

	public void setBilling_email(String email) {
		this.billing_email = email;
	}

	@Column(name = "billing_phone")
	private String billing_phone;

	public String getBilling_phone() {
		return this.billing_phone;
	}

	public void setBilling_phone(String phone) {
		this.billing_phone = phone;
	}

	// fax
	@Column(name = "billing_fax")
	private String billing_fax;

	public String getBilling_fax() {
		return this.billing_fax;
	}

	public void setBilling_fax(String fax) {
		this.billing_fax = fax;
	}

	// street1
	@Column(name = "billing_street1")
	private String billing_street1;

	public String getBilling_street1() {
		return this.billing_street1;
	}

	public void setBilling_street1(String street1) {
		this.billing_street1 = street1;
	}

	// street2
	@Column(name = "billing_street2")
	private String billing_street2;

	public String getBilling_street2() {
		return this.billing_street2;
	}

	public void setBilling_street2(String street2) {
		this.billing_street2 = street2;
	}

	// city
	@Column(name = "billing_city")
	private String billing_city;

	public String getBilling_city() {
		return this.billing_city;
	}

	public void setBilling_city(String city) {
		this.billing_city = city;
	}

	// postalCode
	@Column(name = "billing_postalCode")
	private String billing_postalCode;

	public String getBilling_postalCode() {
		return this.billing_postalCode;
	}

	public void setBilling_postalCode(String postalCode) {
		this.billing_postalCode = postalCode;
	}

	// country ID
	@Column(name = "billing_countryID")
	private String billing_countryID;

	public String getBilling_countryID() {
		return this.billing_countryID;
	}

	public void setBilling_countryID(String countryID) {
		this.billing_countryID = countryID;
	}

	// country
	@Column(name = "billing_country")
	private String billing_country;

	public String getBilling_country() {
		return this.billing_country;
	}

	public void setBilling_country(String country) {
		this.billing_country = country;
	}

	@Column(name = "delivery_salutation")
	private String delivery_salutation;

	public String getDelivery_salutation() {
		return delivery_salutation;
	}

	public void setDelivery_salutation(String delivery_salutation) {
		this.delivery_salutation = delivery_salutation;
	}

	@Column(name = "delivery_lastname")
	private String delivery_lastname;

	public String getDelivery_lastname() {
		return delivery_lastname;
	}

	public void setDelivery_lastname(String delivery_lastname) {
		this.delivery_lastname = delivery_lastname;
	}

	@Column(name = "delivery_firstname")
	private String delivery_firstname;

	public String getDelivery_firstname() {
		return delivery_firstname;
	}

	public void setDelivery_firstname(String delivery_firstname) {
		this.delivery_firstname = delivery_firstname;
	}

	@Column(name = "delivery_company")
	private String delivery_company;

	public String getDelivery_company() {
		return delivery_company;
	}

	public void setDelivery_company(String delivery_company) {
		this.delivery_company = delivery_company;
	}

	@Column(name = "delivery_email")
	private String delivery_email;

	public String getDelivery_email() {
		return delivery_email;
	}

	public void setDelivery_email(String delivery_email) {
		this.delivery_email = delivery_email;
	}

	@Column(name = "delivery_phone")
	private String delivery_phone;

	public String getDelivery_phone() {
		return delivery_phone;
	}

	public void setDelivery_phone(String delivery_phone) {
		this.delivery_phone = delivery_phone;
	}

	@Column(name = "delivery_fax")
	private String delivery_fax;

	public String getDelivery_fax() {
		return delivery_fax;
	}

	public void setDelivery_fax(String delivery_fax) {
		this.delivery_fax = delivery_fax;
	}

	@Column(name = "delivery_street1")
	private String delivery_street1;

	public String getDelivery_street1() {
		return delivery_street1;
	}

	public void setDelivery_street1(String delivery_street1) {
		this.delivery_street1 = delivery_street1;
	}

	@Column(name = "delivery_street2")
	private String delivery_street2;

	public String getDelivery_street2() {
		return delivery_street2;
	}

	public void setDelivery_street2(String delivery_street2) {
		this.delivery_street2 = delivery_street2;
	}

	@Column(name = "delivery_city")
	private String delivery_city;

	public String getDelivery_city() {
		return delivery_city;
	}

	public void setDelivery_city(String delivery_city) {
		this.delivery_city = delivery_city;
	}

	@Column(name = "delivery_postalCode")
	private String delivery_postalCode;

	public String getDelivery_postalCode() {
		return delivery_postalCode;
	}

	public void setDelivery_postalCode(String delivery_postalCode) {
		this.delivery_postalCode = delivery_postalCode;
	}

	@Column(name = "delivery_countryID")
	private String delivery_countryID;

	public String getDelivery_countryID() {
		return delivery_countryID;
	}

	public void setDelivery_countryID(String delivery_countryID) {
		this.delivery_countryID = delivery_countryID;
	}

	@Column(name = "delivery_country")
	private String delivery_country;

	public String getDelivery_country() {
		return delivery_country;
	}

	public void setDelivery_country(String delivery_country) {
		this.delivery_country = delivery_country;
	}

	@Column(name = "paymentType")
	private String paymentType;

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	@Column(name = "customer_currency")
	private String customer_currency;

	public String getCustomer_currency() {
		return customer_currency;
	}

	public void setCustomer_currency(String customer_currency) {
		this.customer_currency = customer_currency;
	}

	@Column(name = "cctype")
	private String cctype;

	public String getCctype() {
		return cctype;
	}

	public void setCctype(String cctype) {
		this.cctype = cctype;
	}

	@Column(name = "language")
	private String language;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@Column(name = "regName")
	private String regName;

	public String getRegName() {
		return regName;
	}

	public void setRegName(String regName) {
		this.regName = regName;
	}

	/**
	 * The converter stores the boolean as text in a VARCHAR(10) column and turns it back into a
	 * boolean on load.
	 */
	@Convert(converter = BooleanToStringConverter.class)
	@Column(name = "newsletter", columnDefinition = "VARCHAR(10)")
	private boolean newsletter;

	public boolean getNewsletter() {
		return newsletter;
	}

	public void setNewsletter(boolean newsletter) {
		this.newsletter = newsletter;
	}

	@Column(name = "runningNo")
	private int runningNo = -1;

	public int getRunningNo() {
		return runningNo;
	}

	public void setRunningNo(int runningNo) {
		this.runningNo = runningNo;
	}

	// Purchase item
	
	@Column(length=64,name = "productID")
	private String productID;

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}
	
	@Column(name = "productName")
	private String productName;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productname) {
		this.productName = productname;
	}

	@Column(name = "notificationNo")
	private int notificationNo;

	public int getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(int notificationNo) {
		this.notificationNo = notificationNo;
	}

	@Column(name = "deliveryType")
	private String deliveryType;

	public String getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	@Column(name = "currency")
	private String currency;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	@Column(name = "quantity")
	private int quantity = -1;

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	@Column(name = "singlePrice")
	private String singlePrice;

	public String getSinglePrice() {
		return singlePrice;
	}

	public void setSinglePrice(String singlePrice) {
		this.singlePrice = singlePrice;
	}

	@Column(name = "VAT")
	private String VAT;

	public String getVAT() {
		return VAT;
	}

	public void setVAT(String vAT) {
		VAT = vAT;
	}

	@Column(name = "discount")
	private String discount;

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	@Column(name = "extendedDownloadPrice")
	private String extendedDownloadPrice;

	public String getExtendedDownloadPrice() {
		return extendedDownloadPrice;
	}

	public void setExtendedDownloadPrice(String extendedDownloadPrice) {
		this.extendedDownloadPrice = extendedDownloadPrice;
	}

	@Column(name = "manuelOrderPrice")
	private String manuelOrderPrice;

	public String getManuelOrderPrice() {
		return manuelOrderPrice;
	}

	public void setManuelOrderPrice(String manuelOrderPrice) {
		this.manuelOrderPrice = manuelOrderPrice;
	}

	@Column(name = "shippingPrice")
	private String shippingPrice;

	public String getShippingPrice() {
		return shippingPrice;
	}

	public void setShippingPrice(String shippingPrice) {
		this.shippingPrice = shippingPrice;
	}

	@Column(name = "shippingVAT")
	private String shippingVAT;

	public String getShippingVAT() {
		return shippingVAT;
	}

	public void setShippingVAT(String shippingVAT) {
		this.shippingVAT = shippingVAT;
	}

	@Column(name = "affiliateInfo")
	private String affiliateInfo;

	public String getAffiliateInfo() {
		return affiliateInfo;
	}

	public void setAffiliateInfo(String affiliateInfo) {
		this.affiliateInfo = affiliateInfo;
	}

	@Column(name = "additionalInfo1")
	private String additionalInfo1;

	public String getAdditionalInfo1() {
		return additionalInfo1;
	}

	public void setAdditionalInfo1(String additionalInfo1) {
		this.additionalInfo1 = additionalInfo1;
	}

	@Column(name="keyName")
	private String keyName;

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	@Column(name="keyMimeType")
	private String keyMimeType;

	public String getKeyMimeType() {
		return keyMimeType;
	}

	public void setKeyMimeType(String keyMimeType) {
		this.keyMimeType = keyMimeType;
	}

	/**
	 * Key data stored as a BLOB
	 */
	@Lob
	@Column(name="keyData" , length=1500000,  columnDefinition = "mediumblob")
	private byte[] keyData;

	/**
	 * Under property access this getter's annotations apply, so the bytes go to a column declared
	 * as mediumblob. The array itself is returned, so changing its contents changes the entity's
	 * key data.
	 */
	@Lob
	@Column(name="keyData" , length=1500000,  columnDefinition = "mediumblob")
	public byte[] getKeyData() {
		return keyData;
	}
	
	public void setKeyData(byte[] keyData) {
		this.keyData = keyData;
	}

	@Column(name = "promotion")
	private String promotion;

	public String getPromotion() {
		return promotion;
	}

	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

	@Column(name = "promotionCoupon")
	private String promotionCoupon;

	public String getPromotionCoupon() {
		return promotionCoupon;
	}

	public void setPromotionCoupon(String promotionCoupon) {
		this.promotionCoupon = promotionCoupon;
	}

	@Column(name = "promotionID")
	private String promotionID;

	public String getPromotionID() {
		return promotionID;
	}

	public void setPromotionID(String promotionID) {
		this.promotionID = promotionID;
	}

	/**
	 * JPA and JAXB create instances through this no-argument constructor, which leaves every field
	 * at its default.
	 */
	public Purchase() {
	}

	@JsonIgnore
	@Column(nullable=true)	
	@OneToMany(targetEntity = Subscription.class, 
			fetch = FetchType.LAZY, 
			cascade = CascadeType.ALL, 			
			orphanRemoval = true,
			mappedBy = "purchase" 
			)
    @JsonProperty(value="subscriptions")
	@XmlElement(name="subscriptions")
	@JsonManagedReference(value="subscriptionsforpurchases")
	private Set<Subscription> subscriptions;
	
	/**
	 * Under property access this getter's mapping applies, so subscriptions load eagerly with the
	 * purchase. Orphan removal deletes a Subscription that is taken out of the set. Because the
	 * mapping is mappedBy "purchase", the database link is written from each Subscription's own
	 * purchase reference.
	 */
	@JsonIgnore
	@Column(nullable=true)
	@OneToMany(targetEntity = Subscription.class, mappedBy = "purchase", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
	public Set<Subscription> getSubscriptions() {
		return subscriptions;
	}

	/**
	 * totally replace
	 * @param subscriptions
	 */
	public void setSubscriptions(Set<Subscription> subscriptions) {
		this.subscriptions = subscriptions;
	}
	
	/**
	 * Creates the HashSet on the first add. Adding an element that the set already holds, as
	 * judged by Subscription's equals and hashCode, leaves the set unchanged. This method does not
	 * set the subscription's purchase reference.
	 */
	public void addSubscription (Subscription subscription) {
		if (subscriptions == null)
			subscriptions = new HashSet<Subscription> ();
		subscriptions.add(subscription);
	}

	private List<License> licenses;

	/**
	 * Licenses load lazily. Cascade ALL carries persist and remove over to them, but with no
	 * orphan removal, taking a License out of the list does not delete its row. The purchase
	 * reference on the License side writes the link.
	 */
	@JsonIgnore
	@Column(nullable=true)	
	@OneToMany(targetEntity = License.class, mappedBy = "purchase", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	@JsonProperty(value="license")
	@XmlElement(name="license")
	@JsonManagedReference(value="licensepurchase")
	public List<License> getLicenses() {
		return licenses;
	}

	public void setLicenses(List<License> license) {
		licenses = license;
	}

	/**
	 * Creates the ArrayList on the first add. Unlike the subscription set, the list keeps
	 * duplicates, and the license's purchase reference is not set here.
	 */
	public void addLicence (License license) {
		if (licenses == null)
			licenses = new ArrayList<License> ();
		licenses.add(license);
	}
	
	@JsonIgnore	
	@OneToMany(targetEntity = SerialNumber.class , fetch = FetchType.LAZY, mappedBy = "purchase", cascade = CascadeType.ALL)
    @JsonProperty(value="serialNumbers")
	@XmlElement(name="serialNumbers")
	@JsonManagedReference(value="serialnumberpurchase")
	@Column(nullable=true)
  private List<SerialNumber> serialNumbers;

	/**
	 * Serial numbers load lazily and follow the same cascade rules as licenses. Since the mapping
	 * is mappedBy "purchase", each SerialNumber's own purchase reference writes the link.
	 */
	@JsonIgnore
	@Column(nullable=true)
	@OneToMany(targetEntity = SerialNumber.class, mappedBy = "purchase", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	@JsonProperty(value="serialNumbers")
	@XmlElement(name="serialNumbers")
	@JsonManagedReference(value="serialnumberpurchase")
	public List<SerialNumber> getSerialNumbers() {
		return serialNumbers;
	}
	public void setSerialNumbers(List<SerialNumber> serialNumbers) {
		this.serialNumbers = serialNumbers;
	}

	/**
	 * Creates the ArrayList on the first add; duplicates are kept, and the serial number's
	 * purchase reference is not set here.
	 */
	public void addSerialNumber (SerialNumber serialNumber) {
		if (serialNumbers == null ) 
			serialNumbers = new ArrayList<SerialNumber> ();
		serialNumbers.add(serialNumber);
	}

	@ManyToOne( 
			cascade = CascadeType.PERSIST  )
	@JoinColumn(name = "reseller_id")
	private Reseller reseller;

	/**
	 * The reseller_id column holds the link. Cascade PERSIST means that persisting a purchase also
	 * persists a reseller that has not been saved yet, while other operations are not cascaded.
	 */
	@ManyToOne(cascade = CascadeType.PERSIST)
	@JoinColumn(name = "reseller_id")
	public Reseller getReseller() {
		return reseller;
	}

	public void setReseller(Reseller reseller) {
		this.reseller = reseller;
	}

}
