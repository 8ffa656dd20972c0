package com.britera.entity.rest.shareit;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PurchaseItemType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PurchaseItemType", propOrder = { "runningNo", "productId", "productName",
        "notificationNo", "deliveryType", "currency", "quantity", "productSinglePrice", "vatPct",
        "discount", "extendedDownloadPrice", "manuelOrderPrice", "shippingPrice", "shippingVatPct",
        "promotionId", "promotion", "promotionCoupon", "crossSellingProductId",
        "publisherAffiliateInformation", "e5AffiliateInformation",
        "keyAccountingResellerInformation", "eanCode", "yourProductId", "productGroup",
        "additionalInformation", "purchaseItemKey", "subscription" })
@XmlSeeAlso({ PurchaseType.PurchaseItem.class })
public class PurchaseItemType {

    // Fields are bound directly (FIELD access), so the getters and setters play no part in the XML
    // mapping. Elements are written in propOrder order, not field order, and every name in
    // propOrder must match a field or the JAXB context will not build. Element names are case
    // sensitive and must match the XML exactly.
    @XmlElement(name = "RunningNo", required = true)
    protected BigInteger runningNo;
    // The required flag only affects the schema; without a schema set on the unmarshaller, a
    // missing element is not rejected and the field simply stays null.
    @XmlElement(name = "ProductId", required = true)
    protected BigInteger productId;
    @XmlElement(name = "ProductName", required = true)
    protected String productName;
    @XmlElement(name = "NotificationNo", required = true)
    protected BigInteger notificationNo;
    @XmlElement(name = "DeliveryType", required = true)
    protected DeliverytypeType deliveryType;
    @XmlElement(name = "Currency", required = true)
    protected String currency;
    @XmlElement(name = "Quantity", required = true)
    protected BigInteger quantity;
    // The price and percentage fields are primitive doubles. A missing element leaves 0.0, which
    // cannot be told apart from an explicit zero, and these fields are always written on output,
    // even if never set.
    @XmlElement(name = "ProductSinglePrice")
    protected double productSinglePrice;
    @XmlElement(name = "VatPct")
    protected double vatPct;
    @XmlElement(name = "Discount")
    protected double discount;
    @XmlElement(name = "ExtendedDownloadPrice")
    protected double extendedDownloadPrice;
    @XmlElement(name = "ManuelOrderPrice")
    protected double manuelOrderPrice;
    @XmlElement(name = "ShippingPrice")
    protected double shippingPrice;
    // ShippingVatPct is held as text, unlike VatPct, so it passes through as written with no
    // numeric parsing. Comparing it with vatPct needs a conversion first.
    @XmlElement(name = "ShippingVatPct", required = true)
    protected String shippingVatPct;
    // Wrapping in JAXBElement gives three states. A null field means the element is absent, a
    // JAXBElement with its nil flag set means it is present with xsi:nil, and otherwise it carries
    // a value. A JAXBElement built for this field must carry the element name "PromotionId".
    @XmlElementRef(name = "PromotionId", type = JAXBElement.class)
    protected JAXBElement<BigInteger> promotionId;
    @XmlElementRef(name = "Promotion", type = JAXBElement.class)
    protected JAXBElement<String> promotion;
    // PromotionCoupon and CrossSellingProductId are plain optional elements: null means absent,
    // and unlike the JAXBElement fields around them they cannot hold a nil state.
    @XmlElement(name = "PromotionCoupon")
    protected String promotionCoupon;
    @XmlElement(name = "CrossSellingProductId")
    protected BigInteger crossSellingProductId;
    @XmlElementRef(name = "PublisherAffiliateInformation", type = JAXBElement.class)
    protected JAXBElement<String> publisherAffiliateInformation;
    // This name starts with a lower-case letter, unlike its neighbours, and must stay exactly
    // "e5AffiliateInformation" to match the XML.
    @XmlElementRef(name = "e5AffiliateInformation", type = JAXBElement.class)
    protected JAXBElement<String> e5AffiliateInformation;
    @XmlElementRef(name = "KeyAccountingResellerInformation", type = JAXBElement.class)
    protected JAXBElement<String> keyAccountingResellerInformation;
    @XmlElementRef(name = "EanCode", type = JAXBElement.class)
    protected JAXBElement<String> eanCode;
    @XmlElementRef(name = "YourProductId", type = JAXBElement.class)
    protected JAXBElement<String> yourProductId;
    @XmlElementRef(name = "ProductGroup", type = JAXBElement.class)
    protected JAXBElement<String> productGroup;
    // Repeating elements. A null list and an empty list both produce no elements on output, so
    // absence and emptiness look the same.
    @XmlElement(name = "AdditionalInformation")
    protected List<AdditionalInformationType> additionalInformation;
    @XmlElement(name = "PurchaseItemKey")
    protected List<PurchaseItemKeyType> purchaseItemKey;
    // When the Subscription element is absent this field stays null, so callers must check for
    // null before reading the nested values.
    @XmlElementRef(name = "Subscription", type = JAXBElement.class)
    protected JAXBElement<SubscriptionType> subscription;

    /**
     * Gets the value of the runningNo property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getRunningNo() {
        return runningNo;
    }

    /**
     * Sets the value of the runningNo property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setRunningNo(BigInteger value) {
        // Passing null omits RunningNo from the output even though the schema marks it required;
        // the same holds for every required setter here.
        this.runningNo = value;
    }

    /**
     * Gets the value of the productId property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getProductId() {
        return productId;
    }

    /**
     * Sets the value of the productId property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setProductId(BigInteger value) {
        this.productId = value;
    }

    /**
     * Gets the value of the productName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Sets the value of the productName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setProductName(String value) {
        this.productName = value;
    }

    /**
     * Gets the value of the notificationNo property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getNotificationNo() {
        return notificationNo;
    }

    /**
     * Sets the value of the notificationNo property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setNotificationNo(BigInteger value) {
        this.notificationNo = value;
    }

    /**
     * Gets the value of the deliveryType property.
     * 
     * @return possible object is {@link DeliverytypeType }
     * 
     */
    public DeliverytypeType getDeliveryType() {
        return deliveryType;
    }

    /**
     * Sets the value of the deliveryType property.
     * 
     * @param value
     *            allowed object is {@link DeliverytypeType }
     * 
     */
    public void setDeliveryType(DeliverytypeType value) {
        this.deliveryType = value;
    }

    /**
     * Gets the value of the currency property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCurrency(String value) {
        this.currency = value;
    }

    /**
     * Gets the value of the quantity property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getQuantity() {
        return quantity;
    }

    /**
     * Sets the value of the quantity property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setQuantity(BigInteger value) {
        this.quantity = value;
    }

    /**
     * Gets the value of the productSinglePrice property.
     * 
     */
    public double getProductSinglePrice() {
        return productSinglePrice;
    }

    /**
     * Sets the value of the productSinglePrice property.
     * 
     */
    public void setProductSinglePrice(double value) {
        this.productSinglePrice = value;
    }

    /**
     * Gets the value of the vatPct property.
     * 
     */
    public double getVatPct() {
        return vatPct;
    }

    /**
     * Sets the value of the vatPct property.
     * 
     */
    public void setVatPct(double value) {
        this.vatPct = value;
    }

    /**
     * Gets the value of the discount property.
     * 
     */
    public double getDiscount() {
        return discount;
    }

    /**
     * Sets the value of the discount property.
     * 
     */
    public void setDiscount(double value) {
        this.discount = value;
    }

    /**
     * Gets the value of the extendedDownloadPrice property.
     * 
     */
    public double getExtendedDownloadPrice() {
        return extendedDownloadPrice;
    }

    /**
     * Sets the value of the extendedDownloadPrice property.
     * 
     */
    public void setExtendedDownloadPrice(double value) {
        this.extendedDownloadPrice = value;
    }

    /**
     * Gets the value of the manuelOrderPrice property.
     * 
     */
    public double getManuelOrderPrice() {
        return manuelOrderPrice;
    }

    /**
     * Sets the value of the manuelOrderPrice property.
     * 
     */
    public void setManuelOrderPrice(double value) {
        this.manuelOrderPrice = value;
    }

    /**
     * Gets the value of the shippingPrice property.
     * 
     */
    public double getShippingPrice() {
        return shippingPrice;
    }

    /**
     * Sets the value of the shippingPrice property.
     * 
     */
    public void setShippingPrice(double value) {
        this.shippingPrice = value;
    }

    /**
     * Gets the value of the shippingVatPct property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getShippingVatPct() {
        return shippingVatPct;
    }

    /**
     * Sets the value of the shippingVatPct property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setShippingVatPct(String value) {
        this.shippingVatPct = value;
    }

    /**
     * Gets the value of the promotionId property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link BigInteger }{@code >}
     * 
     */
    public JAXBElement<BigInteger> getPromotionId() {
        return promotionId;
    }

    /**
     * Sets the value of the promotionId property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link BigInteger }{@code >}
     * 
     */
    public void setPromotionId(JAXBElement<BigInteger> value) {
        // Pass null to leave PromotionId out. To send an explicit nil instead, pass a JAXBElement
        // whose nil flag is set.
        this.promotionId = value;
    }

    /**
     * Gets the value of the promotion property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getPromotion() {
        return promotion;
    }

    /**
     * Sets the value of the promotion property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }
     *            {@code >}
     * 
     */
    public void setPromotion(JAXBElement<String> value) {
        this.promotion = value;
    }

    /**
     * Gets the value of the promotionCoupon property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPromotionCoupon() {
        return promotionCoupon;
    }

    /**
     * Sets the value of the promotionCoupon property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPromotionCoupon(String value) {
        this.promotionCoupon = value;
    }

    /**
     * Gets the value of the crossSellingProductId property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getCrossSellingProductId() {
        return crossSellingProductId;
    }

    /**
     * Sets the value of the crossSellingProductId property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setCrossSellingProductId(BigInteger value) {
        this.crossSellingProductId = value;
    }

    /**
     * Gets the value of the publisherAffiliateInformation property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getPublisherAffiliateInformation() {
        return publisherAffiliateInformation;
    }

    /**
     * Sets the value of the publisherAffiliateInformation property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }
     *            {@code >}
     * 
     */
    public void setPublisherAffiliateInformation(JAXBElement<String> value) {
        this.publisherAffiliateInformation = value;
    }

    /**
     * Gets the value of the e5AffiliateInformation property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getE5AffiliateInformation() {
        return e5AffiliateInformation;
    }

    /**
     * Sets the value of the e5AffiliateInformation property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }
     *            {@code >}
     * 
     */
    public void setE5AffiliateInformation(JAXBElement<String> value) {
        this.e5AffiliateInformation = value;
    }

    /**
     * Gets the value of the keyAccountingResellerInformation property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getKeyAccountingResellerInformation() {
        return keyAccountingResellerInformation;
    }

    /**
     * Sets the value of the keyAccountingResellerInformation property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }
     *            {@code >}
     * 
     */
    public void setKeyAccountingResellerInformation(JAXBElement<String> value) {
        this.keyAccountingResellerInformation = value;
    }

    /**
     * Gets the value of the eanCode property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getEanCode() {
        return eanCode;
    }

    /**
     * Sets the value of the eanCode property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }
     *            {@code >}
     * 
     */
    public void setEanCode(JAXBElement<String> value) {
        this.eanCode = value;
    }

    /**
     * Gets the value of the yourProductId property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getYourProductId() {
        return yourProductId;
    }

    /**
     * Sets the value of the yourProductId property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }
     *            {@code >}
     * 
     */
    public void setYourProductId(JAXBElement<String> value) {
        this.yourProductId = value;
    }

    /**
     * Gets the value of the productGroup property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getProductGroup() {
        return productGroup;
    }

    /**
     * Sets the value of the productGroup property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }
     *            {@code >}
     * 
     */
    public void setProductGroup(JAXBElement<String> value) {
        this.productGroup = value;
    }

    /**
     * Gets the value of the additionalInformation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the additionalInformation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAdditionalInformation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AdditionalInformationType }
     * 
     * 
     */
    public List<AdditionalInformationType> getAdditionalInformation() {
        // The list is created on first access, so this never returns null. Merely reading the
        // property allocates an empty list, which still marshals to nothing.
        if (additionalInformation == null) {
            additionalInformation = new ArrayList<AdditionalInformationType>();
        }
        return this.additionalInformation;
    }

    /**
     * Gets the value of the purchaseItemKey property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the purchaseItemKey property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPurchaseItemKey().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PurchaseItemKeyType }
     * 
     * 
     */
    public List<PurchaseItemKeyType> getPurchaseItemKey() {
        // The list is created lazily as above, so this never returns null, and an untouched list
        // writes no PurchaseItemKey elements.
        if (purchaseItemKey == null) {
            purchaseItemKey = new ArrayList<PurchaseItemKeyType>();
        }
        return this.purchaseItemKey;
    }

    /**
     * Gets the value of the subscription property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link SubscriptionType }{@code >}
     * 
     */
    public JAXBElement<SubscriptionType> getSubscription() {
        return subscription;
    }

    /**
     * Sets the value of the subscription property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link SubscriptionType }{@code >}
     * 
     */
    public void setSubscription(JAXBElement<SubscriptionType> value) {
        this.subscription = value;
    }

}
