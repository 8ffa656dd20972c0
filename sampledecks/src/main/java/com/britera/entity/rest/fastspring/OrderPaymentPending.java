/*
 * Maps one JSON object onto a mutable Java bean through Jackson. Annotations on each field and
 * accessor fix the key name, the class-level order fixes the key order on output, and null
 * references are left out when writing. Reading goes through the no-argument constructor and the
 * setters. Any key that matches no declared property is collected in the additionalProperties map
 * by the any-setter and written back out by the any-getter. Hand-built instances can use the
 * all-arguments constructor or chain the with methods, which change this object in place.
 * Equality, hashing and the text form all cover every declared field plus additionalProperties.
 */
package com.britera.entity.rest.fastspring;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NON_NULL drops only null references on output. The String, Object, nested and List fields vanish
 * when null, but the boolean, long and double fields are primitives and are always written. A
 * fresh new OrderPaymentPending() therefore still emits "completed":false, "changed":0 and
 * "total":0.0. An empty list is not null and is written as [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "order",
    "id",
    "reference",
    "buyerReference",
    "completed",
    "changed",
    "changedValue",
    "changedInSeconds",
    "changedDisplay",
    "language",
    "live",
    "currency",
    "payoutCurrency",
    "invoiceUrl",
    "account",
    "total",
    "totalDisplay",
    "totalInPayoutCurrency",
    "totalInPayoutCurrencyDisplay",
    "tax",
    "taxDisplay",
    "taxInPayoutCurrency",
    "taxInPayoutCurrencyDisplay",
    "subtotal",
    "subtotalDisplay",
    "subtotalInPayoutCurrency",
    "subtotalInPayoutCurrencyDisplay",
    "discount",
    "discountDisplay",
    "discountInPayoutCurrency",
    "discountInPayoutCurrencyDisplay",
    "discountWithTax",
    "discountWithTaxDisplay",
    "discountWithTaxInPayoutCurrency",
    "discountWithTaxInPayoutCurrencyDisplay",
    "billDescriptor",
    "payment",
    "reason",
    "customer",
    "address",
    "recipients",
    "notes",
    "items"
})
public class OrderPaymentPending implements Serializable
{

	// Fixed version number for Java serialization; keeping it unchanged lets streams written by a
	// compatible form of the class still be read. Serializing also walks the nested Payment,
	// Customer and Address objects, the list elements and the additionalProperties values. It
	// throws NotSerializableException if any object reached there is not Serializable.
	private static final long serialVersionUID = 9137114539089799155L;

	// Each field repeats its key in @JsonProperty, matching the annotations on its getter and
	// setter, so renaming the Java field alone does not change the JSON key. Renaming a key means
	// changing the field, both accessors and the @JsonPropertyOrder entry together.
	@JsonProperty("order")
    private String order;
    @JsonProperty("id")
    private String id;
    @JsonProperty("reference")
    private String reference;
    // Declared as Object, so Jackson keeps whatever JSON shape arrives: a string stays a String, a
    // number becomes an Integer, Long or Double, an object becomes a Map and an array a List.
    // Callers must check the runtime type before casting.
    @JsonProperty("buyerReference")
    private Object buyerReference;
    // A primitive boolean cannot tell a missing key from false. When the key is absent the field
    // keeps its default false, and with Jackson's default settings a JSON null for a primitive
    // also yields that default.
    @JsonProperty("completed")
    private boolean completed;
    // Like the other long fields, an absent key leaves 0 here, which the getter cannot tell apart
    // from a real zero in the payload.
    @JsonProperty("changed")
    private long changed;
    @JsonProperty("changedValue")
    private long changedValue;
    @JsonProperty("changedInSeconds")
    private long changedInSeconds;
    @JsonProperty("changedDisplay")
    private String changedDisplay;
    @JsonProperty("language")
    private String language;
    @JsonProperty("live")
    private boolean live;
    // Currency codes are plain strings with no check against any list, so any text from the
    // payload is accepted as is.
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("payoutCurrency")
    private String payoutCurrency;
    // Kept as a String and not parsed as a URL, so a malformed value is stored without error.
    @JsonProperty("invoiceUrl")
    private String invoiceUrl;
    @JsonProperty("account")
    private String account;
    // Amounts are held as double, so a value such as 0.1 is stored as the nearest binary fraction
    // and sums built from these fields can drift in the last digits. The paired Display strings
    // keep the text exactly as it was set.
    @JsonProperty("total")
    private double total;
    @JsonProperty("totalDisplay")
    private String totalDisplay;
    @JsonProperty("totalInPayoutCurrency")
    private double totalInPayoutCurrency;
    @JsonProperty("totalInPayoutCurrencyDisplay")
    private String totalInPayoutCurrencyDisplay;
    @JsonProperty("tax")
    private double tax;
    @JsonProperty("taxDisplay")
    private String taxDisplay;
    @JsonProperty("taxInPayoutCurrency")
    private double taxInPayoutCurrency;
    @JsonProperty("taxInPayoutCurrencyDisplay")
    private String taxInPayoutCurrencyDisplay;
    @JsonProperty("subtotal")
    private double subtotal;
    @JsonProperty("subtotalDisplay")
    private String subtotalDisplay;
    @JsonProperty("subtotalInPayoutCurrency")
    private double subtotalInPayoutCurrency;
    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    private String subtotalInPayoutCurrencyDisplay;
    @JsonProperty("discount")
    private double discount;
    @JsonProperty("discountDisplay")
    private String discountDisplay;
    @JsonProperty("discountInPayoutCurrency")
    private double discountInPayoutCurrency;
    @JsonProperty("discountInPayoutCurrencyDisplay")
    private String discountInPayoutCurrencyDisplay;
    @JsonProperty("discountWithTax")
    private double discountWithTax;
    @JsonProperty("discountWithTaxDisplay")
    private String discountWithTaxDisplay;
    @JsonProperty("discountWithTaxInPayoutCurrency")
    private double discountWithTaxInPayoutCurrency;
    @JsonProperty("discountWithTaxInPayoutCurrencyDisplay")
    private String discountWithTaxInPayoutCurrencyDisplay;
    @JsonProperty("billDescriptor")
    private String billDescriptor;
    // Decoded by Jackson into the Payment type. It stays null when the key is missing or null, and
    // is then left out of the output.
    @JsonProperty("payment")
    private Payment payment;
    @JsonProperty("reason")
    private String reason;
    @JsonProperty("customer")
    private Customer customer;
    @JsonProperty("address")
    private Address address;
    // The three lists start as null, not empty, so code that loops over getRecipients(),
    // getNotes() or getItems() must guard against null when the payload had no such key. Any list
    // supplied by Jackson or a caller is stored by reference.
    @JsonProperty("recipients")
    private List<Recipient> recipients = null;
    // Elements take the same loose shapes as buyerReference: strings, numbers, Maps or Lists,
    // depending on the JSON.
    @JsonProperty("notes")
    private List<Object> notes = null;
    @JsonProperty("items")
    private List<Item> items = null;
    // Holds keys that match no declared property. @JsonIgnore keeps the map itself from appearing
    // as an "additionalProperties" key; the any-getter merges its entries into the top-level
    // object instead. Because it is set here, it is never null, and it is the only instance field
    // the all-arguments constructor leaves at its starting value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Jackson needs this no-argument constructor to create the instance before it calls the
    // setters. Removing it while no other creator is declared makes deserialization fail.
    public OrderPaymentPending() {
    }

    // Parameters follow the @JsonPropertyOrder sequence. Many neighbours share a type, such as the
    // double and String pair for each amount, so swapping two arguments compiles cleanly and
    // silently stores values in the wrong fields. The with methods name each field and avoid that
    // risk. Lists and nested objects are kept by reference, not copied.
    public OrderPaymentPending(String order, String id, String reference, Object buyerReference, boolean completed, long changed, long changedValue, long changedInSeconds, String changedDisplay, String language, boolean live, String currency, String payoutCurrency, String invoiceUrl, String account, double total, String totalDisplay, double totalInPayoutCurrency, String totalInPayoutCurrencyDisplay, double tax, String taxDisplay, double taxInPayoutCurrency, String taxInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay, double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, double discount, String discountDisplay, double discountInPayoutCurrency, String discountInPayoutCurrencyDisplay, double discountWithTax, String discountWithTaxDisplay, double discountWithTaxInPayoutCurrency, String discountWithTaxInPayoutCurrencyDisplay, String billDescriptor, Payment payment, String reason, Customer customer, Address address, List<Recipient> recipients, List<Object> notes, List<Item> items) {
        super();
        this.order = order;
        this.id = id;
        this.reference = reference;
        this.buyerReference = buyerReference;
        this.completed = completed;
        this.changed = changed;
        this.changedValue = changedValue;
        this.changedInSeconds = changedInSeconds;
        this.changedDisplay = changedDisplay;
        this.language = language;
        this.live = live;
        this.currency = currency;
        this.payoutCurrency = payoutCurrency;
        this.invoiceUrl = invoiceUrl;
        this.account = account;
        this.total = total;
        this.totalDisplay = totalDisplay;
        this.totalInPayoutCurrency = totalInPayoutCurrency;
        this.totalInPayoutCurrencyDisplay = totalInPayoutCurrencyDisplay;
        this.tax = tax;
        this.taxDisplay = taxDisplay;
        this.taxInPayoutCurrency = taxInPayoutCurrency;
        this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
        this.subtotal = subtotal;
        this.subtotalDisplay = subtotalDisplay;
        this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        this.discount = discount;
        this.discountDisplay = discountDisplay;
        this.discountInPayoutCurrency = discountInPayoutCurrency;
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
        this.discountWithTax = discountWithTax;
        this.discountWithTaxDisplay = discountWithTaxDisplay;
        this.discountWithTaxInPayoutCurrency = discountWithTaxInPayoutCurrency;
        this.discountWithTaxInPayoutCurrencyDisplay = discountWithTaxInPayoutCurrencyDisplay;
        this.billDescriptor = billDescriptor;
        this.payment = payment;
        this.reason = reason;
        this.customer = customer;
        this.address = address;
        this.recipients = recipients;
        this.notes = notes;
        this.items = items;
    }

    // Getter and setter both carry @JsonProperty("order"), so Jackson binds them to the same key
    // as the field. Every accessor pair below follows this pattern.
    @JsonProperty("order")
    public String getOrder() {
        return order;
    }

    @JsonProperty("order")
    public void setOrder(String order) {
        this.order = order;
    }

    // Fluent setter: it assigns the field and returns this same instance, not a copy, so a chain
    // such as new OrderPaymentPending().withId(a).withTotal(9.5) changes one object. Jackson's
    // default naming does not treat with methods as setters, so they matter only to hand-written
    // code.
    public OrderPaymentPending withOrder(String order) {
        this.order = order;
        return this;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    // Plain assignment with no validation. Null is accepted and makes the key disappear from the
    // next serialization.
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    public OrderPaymentPending withId(String id) {
        this.id = id;
        return this;
    }

    @JsonProperty("reference")
    public String getReference() {
        return reference;
    }

    @JsonProperty("reference")
    public void setReference(String reference) {
        this.reference = reference;
    }

    public OrderPaymentPending withReference(String reference) {
        this.reference = reference;
        return this;
    }

    // Returns the raw Object stored by deserialization or by setBuyerReference, with no
    // conversion.
    @JsonProperty("buyerReference")
    public Object getBuyerReference() {
        return buyerReference;
    }

    @JsonProperty("buyerReference")
    public void setBuyerReference(Object buyerReference) {
        this.buyerReference = buyerReference;
    }

    public OrderPaymentPending withBuyerReference(Object buyerReference) {
        this.buyerReference = buyerReference;
        return this;
    }

    // A boolean getter with the is prefix. The explicit @JsonProperty keeps the key "completed"
    // regardless of that prefix.
    @JsonProperty("completed")
    public boolean isCompleted() {
        return completed;
    }

    @JsonProperty("completed")
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public OrderPaymentPending withCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }

    @JsonProperty("changed")
    public long getChanged() {
        return changed;
    }

    @JsonProperty("changed")
    public void setChanged(long changed) {
        this.changed = changed;
    }

    public OrderPaymentPending withChanged(long changed) {
        this.changed = changed;
        return this;
    }

    @JsonProperty("changedValue")
    public long getChangedValue() {
        return changedValue;
    }

    @JsonProperty("changedValue")
    public void setChangedValue(long changedValue) {
        this.changedValue = changedValue;
    }

    public OrderPaymentPending withChangedValue(long changedValue) {
        this.changedValue = changedValue;
        return this;
    }

    @JsonProperty("changedInSeconds")
    public long getChangedInSeconds() {
        return changedInSeconds;
    }

    @JsonProperty("changedInSeconds")
    public void setChangedInSeconds(long changedInSeconds) {
        this.changedInSeconds = changedInSeconds;
    }

    public OrderPaymentPending withChangedInSeconds(long changedInSeconds) {
        this.changedInSeconds = changedInSeconds;
        return this;
    }

    @JsonProperty("changedDisplay")
    public String getChangedDisplay() {
        return changedDisplay;
    }

    @JsonProperty("changedDisplay")
    public void setChangedDisplay(String changedDisplay) {
        this.changedDisplay = changedDisplay;
    }

    public OrderPaymentPending withChangedDisplay(String changedDisplay) {
        this.changedDisplay = changedDisplay;
        return this;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    public OrderPaymentPending withLanguage(String language) {
        this.language = language;
        return this;
    }

    // Same pattern as isCompleted: the annotation, not the is prefix, fixes the key "live".
    @JsonProperty("live")
    public boolean isLive() {
        return live;
    }

    @JsonProperty("live")
    public void setLive(boolean live) {
        this.live = live;
    }

    public OrderPaymentPending withLive(boolean live) {
        this.live = live;
        return this;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public OrderPaymentPending withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    @JsonProperty("payoutCurrency")
    public String getPayoutCurrency() {
        return payoutCurrency;
    }

    @JsonProperty("payoutCurrency")
    public void setPayoutCurrency(String payoutCurrency) {
        this.payoutCurrency = payoutCurrency;
    }

    public OrderPaymentPending withPayoutCurrency(String payoutCurrency) {
        this.payoutCurrency = payoutCurrency;
        return this;
    }

    @JsonProperty("invoiceUrl")
    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    @JsonProperty("invoiceUrl")
    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public OrderPaymentPending withInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
        return this;
    }

    @JsonProperty("account")
    public String getAccount() {
        return account;
    }

    @JsonProperty("account")
    public void setAccount(String account) {
        this.account = account;
    }

    public OrderPaymentPending withAccount(String account) {
        this.account = account;
        return this;
    }

    // Returns 0.0 both when the total was zero and when the key never arrived; this getter alone
    // cannot tell the two apart.
    @JsonProperty("total")
    public double getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(double total) {
        this.total = total;
    }

    public OrderPaymentPending withTotal(double total) {
        this.total = total;
        return this;
    }

    @JsonProperty("totalDisplay")
    public String getTotalDisplay() {
        return totalDisplay;
    }

    @JsonProperty("totalDisplay")
    public void setTotalDisplay(String totalDisplay) {
        this.totalDisplay = totalDisplay;
    }

    public OrderPaymentPending withTotalDisplay(String totalDisplay) {
        this.totalDisplay = totalDisplay;
        return this;
    }

    @JsonProperty("totalInPayoutCurrency")
    public double getTotalInPayoutCurrency() {
        return totalInPayoutCurrency;
    }

    @JsonProperty("totalInPayoutCurrency")
    public void setTotalInPayoutCurrency(double totalInPayoutCurrency) {
        this.totalInPayoutCurrency = totalInPayoutCurrency;
    }

    // Setting an amount changes only its own field. No conversion runs between currency and
    // payoutCurrency amounts, and the matching Display string is not updated.
    public OrderPaymentPending withTotalInPayoutCurrency(double totalInPayoutCurrency) {
        this.totalInPayoutCurrency = totalInPayoutCurrency;
        return this;
    }

    @JsonProperty("totalInPayoutCurrencyDisplay")
    public String getTotalInPayoutCurrencyDisplay() {
        return totalInPayoutCurrencyDisplay;
    }

    @JsonProperty("totalInPayoutCurrencyDisplay")
    public void setTotalInPayoutCurrencyDisplay(String totalInPayoutCurrencyDisplay) {
        this.totalInPayoutCurrencyDisplay = totalInPayoutCurrencyDisplay;
    }

    public OrderPaymentPending withTotalInPayoutCurrencyDisplay(String totalInPayoutCurrencyDisplay) {
        this.totalInPayoutCurrencyDisplay = totalInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("tax")
    public double getTax() {
        return tax;
    }

    @JsonProperty("tax")
    public void setTax(double tax) {
        this.tax = tax;
    }

    public OrderPaymentPending withTax(double tax) {
        this.tax = tax;
        return this;
    }

    @JsonProperty("taxDisplay")
    public String getTaxDisplay() {
        return taxDisplay;
    }

    @JsonProperty("taxDisplay")
    public void setTaxDisplay(String taxDisplay) {
        this.taxDisplay = taxDisplay;
    }

    public OrderPaymentPending withTaxDisplay(String taxDisplay) {
        this.taxDisplay = taxDisplay;
        return this;
    }

    @JsonProperty("taxInPayoutCurrency")
    public double getTaxInPayoutCurrency() {
        return taxInPayoutCurrency;
    }

    @JsonProperty("taxInPayoutCurrency")
    public void setTaxInPayoutCurrency(double taxInPayoutCurrency) {
        this.taxInPayoutCurrency = taxInPayoutCurrency;
    }

    public OrderPaymentPending withTaxInPayoutCurrency(double taxInPayoutCurrency) {
        this.taxInPayoutCurrency = taxInPayoutCurrency;
        return this;
    }

    @JsonProperty("taxInPayoutCurrencyDisplay")
    public String getTaxInPayoutCurrencyDisplay() {
        return taxInPayoutCurrencyDisplay;
    }

    @JsonProperty("taxInPayoutCurrencyDisplay")
    public void setTaxInPayoutCurrencyDisplay(String taxInPayoutCurrencyDisplay) {
        this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
    }

    public OrderPaymentPending withTaxInPayoutCurrencyDisplay(String taxInPayoutCurrencyDisplay) {
        this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
        return this;
    }

    // Nothing here ties subtotal, tax, discount and total together. Each is stored independently
    // as received, so the class does not check that they add up.
    @JsonProperty("subtotal")
    public double getSubtotal() {
        return subtotal;
    }

    @JsonProperty("subtotal")
    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public OrderPaymentPending withSubtotal(double subtotal) {
        this.subtotal = subtotal;
        return this;
    }

    @JsonProperty("subtotalDisplay")
    public String getSubtotalDisplay() {
        return subtotalDisplay;
    }

    @JsonProperty("subtotalDisplay")
    public void setSubtotalDisplay(String subtotalDisplay) {
        this.subtotalDisplay = subtotalDisplay;
    }

    public OrderPaymentPending withSubtotalDisplay(String subtotalDisplay) {
        this.subtotalDisplay = subtotalDisplay;
        return this;
    }

    @JsonProperty("subtotalInPayoutCurrency")
    public double getSubtotalInPayoutCurrency() {
        return subtotalInPayoutCurrency;
    }

    @JsonProperty("subtotalInPayoutCurrency")
    public void setSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
        this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
    }

    public OrderPaymentPending withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
        this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
        return this;
    }

    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    public String getSubtotalInPayoutCurrencyDisplay() {
        return subtotalInPayoutCurrencyDisplay;
    }

    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    public void setSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
    }

    public OrderPaymentPending withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("discount")
    public double getDiscount() {
        return discount;
    }

    @JsonProperty("discount")
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public OrderPaymentPending withDiscount(double discount) {
        this.discount = discount;
        return this;
    }

    @JsonProperty("discountDisplay")
    public String getDiscountDisplay() {
        return discountDisplay;
    }

    @JsonProperty("discountDisplay")
    public void setDiscountDisplay(String discountDisplay) {
        this.discountDisplay = discountDisplay;
    }

    public OrderPaymentPending withDiscountDisplay(String discountDisplay) {
        this.discountDisplay = discountDisplay;
        return this;
    }

    @JsonProperty("discountInPayoutCurrency")
    public double getDiscountInPayoutCurrency() {
        return discountInPayoutCurrency;
    }

    @JsonProperty("discountInPayoutCurrency")
    public void setDiscountInPayoutCurrency(double discountInPayoutCurrency) {
        this.discountInPayoutCurrency = discountInPayoutCurrency;
    }

    public OrderPaymentPending withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
        this.discountInPayoutCurrency = discountInPayoutCurrency;
        return this;
    }

    @JsonProperty("discountInPayoutCurrencyDisplay")
    public String getDiscountInPayoutCurrencyDisplay() {
        return discountInPayoutCurrencyDisplay;
    }

    @JsonProperty("discountInPayoutCurrencyDisplay")
    public void setDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
    }

    public OrderPaymentPending withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("discountWithTax")
    public double getDiscountWithTax() {
        return discountWithTax;
    }

    @JsonProperty("discountWithTax")
    public void setDiscountWithTax(double discountWithTax) {
        this.discountWithTax = discountWithTax;
    }

    public OrderPaymentPending withDiscountWithTax(double discountWithTax) {
        this.discountWithTax = discountWithTax;
        return this;
    }

    @JsonProperty("discountWithTaxDisplay")
    public String getDiscountWithTaxDisplay() {
        return discountWithTaxDisplay;
    }

    @JsonProperty("discountWithTaxDisplay")
    public void setDiscountWithTaxDisplay(String discountWithTaxDisplay) {
        this.discountWithTaxDisplay = discountWithTaxDisplay;
    }

    public OrderPaymentPending withDiscountWithTaxDisplay(String discountWithTaxDisplay) {
        this.discountWithTaxDisplay = discountWithTaxDisplay;
        return this;
    }

    @JsonProperty("discountWithTaxInPayoutCurrency")
    public double getDiscountWithTaxInPayoutCurrency() {
        return discountWithTaxInPayoutCurrency;
    }

    @JsonProperty("discountWithTaxInPayoutCurrency")
    public void setDiscountWithTaxInPayoutCurrency(double discountWithTaxInPayoutCurrency) {
        this.discountWithTaxInPayoutCurrency = discountWithTaxInPayoutCurrency;
    }

    public OrderPaymentPending withDiscountWithTaxInPayoutCurrency(double discountWithTaxInPayoutCurrency) {
        this.discountWithTaxInPayoutCurrency = discountWithTaxInPayoutCurrency;
        return this;
    }

    @JsonProperty("discountWithTaxInPayoutCurrencyDisplay")
    public String getDiscountWithTaxInPayoutCurrencyDisplay() {
        return discountWithTaxInPayoutCurrencyDisplay;
    }

    @JsonProperty("discountWithTaxInPayoutCurrencyDisplay")
    public void setDiscountWithTaxInPayoutCurrencyDisplay(String discountWithTaxInPayoutCurrencyDisplay) {
        this.discountWithTaxInPayoutCurrencyDisplay = discountWithTaxInPayoutCurrencyDisplay;
    }

    public OrderPaymentPending withDiscountWithTaxInPayoutCurrencyDisplay(String discountWithTaxInPayoutCurrencyDisplay) {
        this.discountWithTaxInPayoutCurrencyDisplay = discountWithTaxInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("billDescriptor")
    public String getBillDescriptor() {
        return billDescriptor;
    }

    @JsonProperty("billDescriptor")
    public void setBillDescriptor(String billDescriptor) {
        this.billDescriptor = billDescriptor;
    }

    public OrderPaymentPending withBillDescriptor(String billDescriptor) {
        this.billDescriptor = billDescriptor;
        return this;
    }

    // May return null when the payload had no payment object, so callers reading nested payment
    // details must check first.
    @JsonProperty("payment")
    public Payment getPayment() {
        return payment;
    }

    @JsonProperty("payment")
    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public OrderPaymentPending withPayment(Payment payment) {
        this.payment = payment;
        return this;
    }

    @JsonProperty("reason")
    public String getReason() {
        return reason;
    }

    @JsonProperty("reason")
    public void setReason(String reason) {
        this.reason = reason;
    }

    public OrderPaymentPending withReason(String reason) {
        this.reason = reason;
        return this;
    }

    @JsonProperty("customer")
    public Customer getCustomer() {
        return customer;
    }

    @JsonProperty("customer")
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public OrderPaymentPending withCustomer(Customer customer) {
        this.customer = customer;
        return this;
    }

    @JsonProperty("address")
    public Address getAddress() {
        return address;
    }

    @JsonProperty("address")
    public void setAddress(Address address) {
        this.address = address;
    }

    public OrderPaymentPending withAddress(Address address) {
        this.address = address;
        return this;
    }

    // Returns the stored list itself. Adding or removing elements through it changes this object
    // and its equals and hashCode results.
    @JsonProperty("recipients")
    public List<Recipient> getRecipients() {
        return recipients;
    }

    @JsonProperty("recipients")
    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    public OrderPaymentPending withRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
        return this;
    }

    @JsonProperty("notes")
    public List<Object> getNotes() {
        return notes;
    }

    @JsonProperty("notes")
    public void setNotes(List<Object> notes) {
        this.notes = notes;
    }

    public OrderPaymentPending withNotes(List<Object> notes) {
        this.notes = notes;
        return this;
    }

    @JsonProperty("items")
    public List<Item> getItems() {
        return items;
    }

    @JsonProperty("items")
    public void setItems(List<Item> items) {
        this.items = items;
    }

    // Replaces the whole list reference. Passing null clears it, and the key then drops out of the
    // JSON output.
    public OrderPaymentPending withItems(List<Item> items) {
        this.items = items;
        return this;
    }

    // Returns the live map, not a copy; entries put into it are written on the next serialization
    // as extra top-level keys beside the declared ones. For example, input {"id":"x","foo":1}
    // yields id "x" and a map {foo=1}, and writing the object again produces both "id" and "foo".
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unknown key while reading, so unexpected keys do not cause an
    // unknown-property failure. A repeated name overwrites the earlier value, as HashMap.put does.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Performs the same insertion as the any-setter but returns this for chaining. The name is not
    // checked against the declared property names.
    public OrderPaymentPending withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    // Uses commons-lang ToStringBuilder's default style: the class name and identity hash, then
    // name=value pairs in the order appended here. Nested objects and lists are rendered through
    // their own toString, and null fields print as <null>.
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("order", order).append("id", id).append("reference", reference).append("buyerReference", buyerReference).append("completed", completed).append("changed", changed).append("changedValue", changedValue).append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay).append("language", language).append("live", live).append("currency", currency).append("payoutCurrency", payoutCurrency).append("invoiceUrl", invoiceUrl).append("account", account).append("total", total).append("totalDisplay", totalDisplay).append("totalInPayoutCurrency", totalInPayoutCurrency).append("totalInPayoutCurrencyDisplay", totalInPayoutCurrencyDisplay).append("tax", tax).append("taxDisplay", taxDisplay).append("taxInPayoutCurrency", taxInPayoutCurrency).append("taxInPayoutCurrencyDisplay", taxInPayoutCurrencyDisplay).append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("discount", discount).append("discountDisplay", discountDisplay).append("discountInPayoutCurrency", discountInPayoutCurrency).append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay).append("discountWithTax", discountWithTax).append("discountWithTaxDisplay", discountWithTaxDisplay).append("discountWithTaxInPayoutCurrency", discountWithTaxInPayoutCurrency).append("discountWithTaxInPayoutCurrencyDisplay", discountWithTaxInPayoutCurrencyDisplay).append("billDescriptor", billDescriptor).append("payment", payment).append("reason", reason).append("customer", customer).append("address", address).append("recipients", recipients).append("notes", notes).append("items", items).append("additionalProperties", additionalProperties).toString();
    }

    // Feeds every instance field, additionalProperties included, into HashCodeBuilder in the same
    // order equals compares them, so equal objects hash alike. Doubles are mixed in through their
    // bit patterns, which matches how EqualsBuilder compares them. All these fields are mutable,
    // so an instance changed after being added to a HashSet or used as a HashMap key will not be
    // found under its new hash.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(total).append(reason).append(discountInPayoutCurrency).append(totalDisplay).append(changedDisplay).append(changedInSeconds).append(customer).append(taxInPayoutCurrency).append(currency).append(changed).append(id).append(discountInPayoutCurrencyDisplay).append(discountDisplay).append(subtotalInPayoutCurrencyDisplay).append(order).append(totalInPayoutCurrencyDisplay).append(taxDisplay).append(discountWithTaxInPayoutCurrency).append(subtotalDisplay).append(live).append(completed).append(buyerReference).append(payment).append(recipients).append(billDescriptor).append(discountWithTaxInPayoutCurrencyDisplay).append(subtotalInPayoutCurrency).append(subtotal).append(changedValue).append(taxInPayoutCurrencyDisplay).append(reference).append(discount).append(invoiceUrl).append(tax).append(items).append(address).append(additionalProperties).append(discountWithTax).append(totalInPayoutCurrency).append(account).append(language).append(notes).append(discountWithTaxDisplay).append(payoutCurrency).toHashCode();
    }

    // Compares every instance field, including additionalProperties. An object decoded from a
    // payload with one extra unknown key therefore does not equal one decoded without it.
    @Override
    public boolean equals(Object other) {
        // The same-reference shortcut skips the field-by-field walk.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. The test also accepts
        // instances of subclasses.
        if ((other instanceof OrderPaymentPending) == false) {
            return false;
        }
        // The cast cannot fail after the instanceof test above.
        OrderPaymentPending rhs = ((OrderPaymentPending) other);
        // EqualsBuilder stops comparing once a pair differs. Doubles are compared by bit pattern,
        // so a total of 0.0 against -0.0 counts as different, while NaN against NaN counts as
        // equal. Lists are equal only with the same elements in the same order, each judged by its
        // element type's own equals; nested Payment, Customer and Address values likewise rely on
        // their own equals.
        return new EqualsBuilder().append(total, rhs.total).append(reason, rhs.reason).append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(totalDisplay, rhs.totalDisplay).append(changedDisplay, rhs.changedDisplay).append(changedInSeconds, rhs.changedInSeconds).append(customer, rhs.customer).append(taxInPayoutCurrency, rhs.taxInPayoutCurrency).append(currency, rhs.currency).append(changed, rhs.changed).append(id, rhs.id).append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(discountDisplay, rhs.discountDisplay).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(order, rhs.order).append(totalInPayoutCurrencyDisplay, rhs.totalInPayoutCurrencyDisplay).append(taxDisplay, rhs.taxDisplay).append(discountWithTaxInPayoutCurrency, rhs.discountWithTaxInPayoutCurrency).append(subtotalDisplay, rhs.subtotalDisplay).append(live, rhs.live).append(completed, rhs.completed).append(buyerReference, rhs.buyerReference).append(payment, rhs.payment).append(recipients, rhs.recipients).append(billDescriptor, rhs.billDescriptor).append(discountWithTaxInPayoutCurrencyDisplay, rhs.discountWithTaxInPayoutCurrencyDisplay).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal).append(changedValue, rhs.changedValue).append(taxInPayoutCurrencyDisplay, rhs.taxInPayoutCurrencyDisplay).append(reference, rhs.reference).append(discount, rhs.discount).append(invoiceUrl, rhs.invoiceUrl).append(tax, rhs.tax).append(items, rhs.items).append(address, rhs.address).append(additionalProperties, rhs.additionalProperties).append(discountWithTax, rhs.discountWithTax).append(totalInPayoutCurrency, rhs.totalInPayoutCurrency).append(account, rhs.account).append(language, rhs.language).append(notes, rhs.notes).append(discountWithTaxDisplay, rhs.discountWithTaxDisplay).append(payoutCurrency, rhs.payoutCurrency).isEquals();
    }

}
