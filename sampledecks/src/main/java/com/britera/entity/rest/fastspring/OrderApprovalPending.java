/*
 * Maps one JSON object to Java and back with Jackson: string and Object fields, boolean flags,
 * long change values, double amounts that each have a matching display string, and nested Payment,
 * Customer and Address objects plus lists of recipients, notes and items. On reading, Jackson
 * creates an instance with the no-args constructor and fills it through the annotated setters. Any
 * JSON key that no field claims goes into the additionalProperties map, and the any-getter writes
 * those keys back out when the object is serialized. Code can instead fill an instance with the
 * all-args constructor or with chained with methods, which change this object and return it.
 * equals, hashCode and toString each cover every instance field, the extra-properties map
 * included.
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
 * Under NON_NULL, reference fields that are null, such as a list never set or a customer left out,
 * are dropped from the output rather than written as JSON null. The boolean, long and double
 * fields can never be null, so they are written even when unset, as false, 0 or 0.0. The listed
 * order fixes the key order in the output, and the any-getter's extra keys follow the named ones.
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
public class OrderApprovalPending implements Serializable
{

	// Java serialization checks this fixed value, so a stream written by one build of the class
	// can still be read by another after compatible field changes. The whole object graph must be
	// serializable, including whatever values end up in buyerReference, notes and the
	// extra-properties map, or writing the object fails with NotSerializableException.
	private final static long serialVersionUID = -3315995191540717058L;
	// Each field and its accessors carry the literal JSON key, so renaming a Java field or method
	// does not change the key. A change to the wire name has to be made in the field annotation,
	// the getter and setter annotations, the property-order list and the toString labels together.
	@JsonProperty("order")
    private String order;
    @JsonProperty("id")
    private String id;
    @JsonProperty("reference")
    private String reference;
    // Declared as Object, so Jackson picks the runtime type from the JSON token: a string becomes
    // a String, a number an Integer, Long or Double, an object a Map, an array a List, and a JSON
    // null stays null and is then left out on output.
    @JsonProperty("buyerReference")
    private Object buyerReference;
    // A primitive, so a missing key and an explicit false read the same way. With Jackson's
    // default settings a JSON null for any primitive field here is also read as its zero value.
    @JsonProperty("completed")
    private boolean completed;
    // These three long fields are set independently, and no code in the class keeps them
    // consistent. An absent key leaves the value at 0.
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
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("payoutCurrency")
    private String payoutCurrency;
    @JsonProperty("invoiceUrl")
    private String invoiceUrl;
    @JsonProperty("account")
    private String account;
    // Each amount is a binary double, so sums may not be exact: 0.1 + 0.2 gives
    // 0.30000000000000004, which is not equal to a parsed 0.3. The numeric value and its display
    // string are stored separately, and no code here derives one from the other.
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
    // Nested objects are stored by reference and serialized through their own Jackson mapping. A
    // missing or null key leaves the field null, so callers must check before they read from it.
    @JsonProperty("payment")
    private Payment payment;
    @JsonProperty("reason")
    private String reason;
    @JsonProperty("customer")
    private Customer customer;
    @JsonProperty("address")
    private Address address;
    @JsonProperty("recipients")
    private List<Recipient> recipients = null;
    // Elements are untyped, so each note keeps whatever shape Jackson builds for it: String,
    // Number, Boolean, Map or List.
    @JsonProperty("notes")
    private List<Object> notes = null;
    @JsonProperty("items")
    private List<Item> items = null;
    // Collects every JSON key that no named property matches, so reading does not fail on unknown
    // keys. @JsonIgnore stops the map itself from appearing as a key called additionalProperties,
    // and its entries are written flat alongside the named keys instead. For example,
    // {"id":"x","foo":1} sets id to "x" and leaves {foo=1} in this map.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public OrderApprovalPending() {
    }

    // Takes the 43 mapped values in declaration order, and the extra-properties map starts empty.
    // Many neighbouring parameters share a type, such as the three longs after completed or the
    // double and String pairs of each amount, so swapping two of them still compiles and silently
    // stores values in the wrong fields. Jackson does not use this constructor because it carries
    // no creator annotation.
    public OrderApprovalPending(String order, String id, String reference, Object buyerReference, boolean completed, long changed, long changedValue, long changedInSeconds, String changedDisplay, String language, boolean live, String currency, String payoutCurrency, String invoiceUrl, String account, double total, String totalDisplay, double totalInPayoutCurrency, String totalInPayoutCurrencyDisplay, double tax, String taxDisplay, double taxInPayoutCurrency, String taxInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay, double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, double discount, String discountDisplay, double discountInPayoutCurrency, String discountInPayoutCurrencyDisplay, double discountWithTax, String discountWithTaxDisplay, double discountWithTaxInPayoutCurrency, String discountWithTaxInPayoutCurrencyDisplay, String billDescriptor, Payment payment, String reason, Customer customer, Address address, List<Recipient> recipients, List<Object> notes, List<Item> items) {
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
        // The three lists are stored as the caller's own references, so later changes to those
        // lists show up in this object and the other way round.
        this.recipients = recipients;
        this.notes = notes;
        this.items = items;
    }

    // Setters and getters carry the same @JsonProperty name, so Jackson reads and writes through
    // them rather than through the field directly. The value is stored and returned unchanged,
    // with no check or conversion.
    @JsonProperty("order")
    public String getOrder() {
        return order;
    }

    @JsonProperty("order")
    public void setOrder(String order) {
        this.order = order;
    }

    // Sets the field and returns this same instance for chaining, as in new
    // OrderApprovalPending().withId("a").withTotal(10.0). It does not copy the object. It has no
    // annotation and no set prefix, so Jackson's default detection does not treat it as a setter.
    public OrderApprovalPending withOrder(String order) {
        this.order = order;
        return this;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    public OrderApprovalPending withId(String id) {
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

    public OrderApprovalPending withReference(String reference) {
        this.reference = reference;
        return this;
    }

    // Returns whatever type Jackson or a caller stored, so callers must check the runtime type
    // before they cast.
    @JsonProperty("buyerReference")
    public Object getBuyerReference() {
        return buyerReference;
    }

    @JsonProperty("buyerReference")
    public void setBuyerReference(Object buyerReference) {
        this.buyerReference = buyerReference;
    }

    public OrderApprovalPending withBuyerReference(Object buyerReference) {
        this.buyerReference = buyerReference;
        return this;
    }

    // The boolean getter uses the is prefix, and the explicit annotation keeps its JSON key as
    // completed.
    @JsonProperty("completed")
    public boolean isCompleted() {
        return completed;
    }

    @JsonProperty("completed")
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public OrderApprovalPending withCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }

    // Returns the stored long with no unit conversion. Unset, it reads as 0.
    @JsonProperty("changed")
    public long getChanged() {
        return changed;
    }

    @JsonProperty("changed")
    public void setChanged(long changed) {
        this.changed = changed;
    }

    public OrderApprovalPending withChanged(long changed) {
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

    public OrderApprovalPending withChangedValue(long changedValue) {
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

    public OrderApprovalPending withChangedInSeconds(long changedInSeconds) {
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

    public OrderApprovalPending withChangedDisplay(String changedDisplay) {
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

    public OrderApprovalPending withLanguage(String language) {
        this.language = language;
        return this;
    }

    @JsonProperty("live")
    public boolean isLive() {
        return live;
    }

    @JsonProperty("live")
    public void setLive(boolean live) {
        this.live = live;
    }

    public OrderApprovalPending withLive(boolean live) {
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

    public OrderApprovalPending withCurrency(String currency) {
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

    public OrderApprovalPending withPayoutCurrency(String payoutCurrency) {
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

    public OrderApprovalPending withInvoiceUrl(String invoiceUrl) {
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

    public OrderApprovalPending withAccount(String account) {
        this.account = account;
        return this;
    }

    @JsonProperty("total")
    public double getTotal() {
        return total;
    }

    // Updates only the number. totalDisplay keeps its old text until it is set separately, so the
    // two can disagree after a change made through this setter, the constructor or withTotal.
    @JsonProperty("total")
    public void setTotal(double total) {
        this.total = total;
    }

    public OrderApprovalPending withTotal(double total) {
        this.total = total;
        return this;
    }

    // Free text stored as given, with no parsing back into total.
    @JsonProperty("totalDisplay")
    public String getTotalDisplay() {
        return totalDisplay;
    }

    @JsonProperty("totalDisplay")
    public void setTotalDisplay(String totalDisplay) {
        this.totalDisplay = totalDisplay;
    }

    public OrderApprovalPending withTotalDisplay(String totalDisplay) {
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

    public OrderApprovalPending withTotalInPayoutCurrency(double totalInPayoutCurrency) {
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

    public OrderApprovalPending withTotalInPayoutCurrencyDisplay(String totalInPayoutCurrencyDisplay) {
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

    public OrderApprovalPending withTax(double tax) {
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

    public OrderApprovalPending withTaxDisplay(String taxDisplay) {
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

    public OrderApprovalPending withTaxInPayoutCurrency(double taxInPayoutCurrency) {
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

    public OrderApprovalPending withTaxInPayoutCurrencyDisplay(String taxInPayoutCurrencyDisplay) {
        this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("subtotal")
    public double getSubtotal() {
        return subtotal;
    }

    @JsonProperty("subtotal")
    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public OrderApprovalPending withSubtotal(double subtotal) {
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

    public OrderApprovalPending withSubtotalDisplay(String subtotalDisplay) {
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

    public OrderApprovalPending withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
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

    public OrderApprovalPending withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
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

    public OrderApprovalPending withDiscount(double discount) {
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

    public OrderApprovalPending withDiscountDisplay(String discountDisplay) {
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

    public OrderApprovalPending withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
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

    public OrderApprovalPending withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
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

    public OrderApprovalPending withDiscountWithTax(double discountWithTax) {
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

    public OrderApprovalPending withDiscountWithTaxDisplay(String discountWithTaxDisplay) {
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

    public OrderApprovalPending withDiscountWithTaxInPayoutCurrency(double discountWithTaxInPayoutCurrency) {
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

    public OrderApprovalPending withDiscountWithTaxInPayoutCurrencyDisplay(String discountWithTaxInPayoutCurrencyDisplay) {
        this.discountWithTaxInPayoutCurrencyDisplay = discountWithTaxInPayoutCurrencyDisplay;
        return this;
    }

    // Stored and returned as given, with no length or format check.
    @JsonProperty("billDescriptor")
    public String getBillDescriptor() {
        return billDescriptor;
    }

    @JsonProperty("billDescriptor")
    public void setBillDescriptor(String billDescriptor) {
        this.billDescriptor = billDescriptor;
    }

    public OrderApprovalPending withBillDescriptor(String billDescriptor) {
        this.billDescriptor = billDescriptor;
        return this;
    }

    // Returns the stored Payment reference, so changes made through the returned object change
    // this order as well.
    @JsonProperty("payment")
    public Payment getPayment() {
        return payment;
    }

    @JsonProperty("payment")
    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public OrderApprovalPending withPayment(Payment payment) {
        this.payment = payment;
        return this;
    }

    // Like the other strings, null means the key was missing or null, and the key is then left out
    // on output.
    @JsonProperty("reason")
    public String getReason() {
        return reason;
    }

    @JsonProperty("reason")
    public void setReason(String reason) {
        this.reason = reason;
    }

    public OrderApprovalPending withReason(String reason) {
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

    public OrderApprovalPending withCustomer(Customer customer) {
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

    public OrderApprovalPending withAddress(Address address) {
        this.address = address;
        return this;
    }

    // May return null when the JSON had no recipients key or the key was null, so iterate only
    // after a null check.
    @JsonProperty("recipients")
    public List<Recipient> getRecipients() {
        return recipients;
    }

    // Keeps the given list itself, so later changes to it by the caller change this object and its
    // equals and hashCode results.
    @JsonProperty("recipients")
    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    public OrderApprovalPending withRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
        return this;
    }

    @JsonProperty("notes")
    public List<Object> getNotes() {
        return notes;
    }

    // Replaces the whole list, and null removes the key from the next serialization.
    @JsonProperty("notes")
    public void setNotes(List<Object> notes) {
        this.notes = notes;
    }

    public OrderApprovalPending withNotes(List<Object> notes) {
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

    // Replaces the list reference and returns this, so a chain of with calls ends with the last
    // list given.
    public OrderApprovalPending withItems(List<Item> items) {
        this.items = items;
        return this;
    }

    // Returns the live internal map, not a copy, so a put on the result adds a key that the next
    // serialization writes out. The map is a plain HashMap, so concurrent changes need outside
    // synchronization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each unmatched key during reading. A repeated name overwrites
    // the earlier value, so for "foo":1 then "foo":2 the map ends with foo=2. A name that equals a
    // mapped property such as "id" never reaches this method when reading, but a direct call with
    // that name adds a second "id" key on output.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Same put as the any-setter, returning this so extra keys can be chained onto a built object.
    public OrderApprovalPending withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        // ToStringBuilder's default style prints the class name and identity hash followed by
        // name=value pairs. Nested objects use their own toString, and the extra-properties map is
        // printed last. Each call walks every field, so the text can be long for orders with many
        // items.
        return new ToStringBuilder(this).append("order", order).append("id", id).append("reference", reference).append("buyerReference", buyerReference).append("completed", completed).append("changed", changed).append("changedValue", changedValue).append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay).append("language", language).append("live", live).append("currency", currency).append("payoutCurrency", payoutCurrency).append("invoiceUrl", invoiceUrl).append("account", account).append("total", total).append("totalDisplay", totalDisplay).append("totalInPayoutCurrency", totalInPayoutCurrency).append("totalInPayoutCurrencyDisplay", totalInPayoutCurrencyDisplay).append("tax", tax).append("taxDisplay", taxDisplay).append("taxInPayoutCurrency", taxInPayoutCurrency).append("taxInPayoutCurrencyDisplay", taxInPayoutCurrencyDisplay).append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("discount", discount).append("discountDisplay", discountDisplay).append("discountInPayoutCurrency", discountInPayoutCurrency).append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay).append("discountWithTax", discountWithTax).append("discountWithTaxDisplay", discountWithTaxDisplay).append("discountWithTaxInPayoutCurrency", discountWithTaxInPayoutCurrency).append("discountWithTaxInPayoutCurrencyDisplay", discountWithTaxInPayoutCurrencyDisplay).append("billDescriptor", billDescriptor).append("payment", payment).append("reason", reason).append("customer", customer).append("address", address).append("recipients", recipients).append("notes", notes).append("items", items).append("additionalProperties", additionalProperties).toString();
    }

    @Override
    public int hashCode() {
        // Uses the same 44 fields as equals, so equal objects give equal hash codes. The hash
        // changes whenever any field, any nested object or a list or map entry changes, so an
        // instance changed while stored in a HashSet or used as a HashMap key can no longer be
        // found there. The order of appends shapes the hash value but not which objects are equal.
        return new HashCodeBuilder().append(total).append(reason).append(discountInPayoutCurrency).append(totalDisplay).append(changedDisplay).append(changedInSeconds).append(customer).append(taxInPayoutCurrency).append(currency).append(changed).append(id).append(discountInPayoutCurrencyDisplay).append(discountDisplay).append(subtotalInPayoutCurrencyDisplay).append(order).append(totalInPayoutCurrencyDisplay).append(taxDisplay).append(discountWithTaxInPayoutCurrency).append(subtotalDisplay).append(live).append(completed).append(buyerReference).append(payment).append(recipients).append(billDescriptor).append(discountWithTaxInPayoutCurrencyDisplay).append(subtotalInPayoutCurrency).append(subtotal).append(changedValue).append(taxInPayoutCurrencyDisplay).append(reference).append(discount).append(invoiceUrl).append(tax).append(items).append(address).append(additionalProperties).append(discountWithTax).append(totalInPayoutCurrency).append(account).append(language).append(notes).append(discountWithTaxDisplay).append(payoutCurrency).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference needs no field-by-field comparison.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a null check. A
        // subclass instance passes this test.
        if ((other instanceof OrderApprovalPending) == false) {
            return false;
        }
        OrderApprovalPending rhs = ((OrderApprovalPending) other);
        // Doubles are compared through Double.doubleToLongBits, so NaN equals NaN but 0.0 and -0.0
        // differ. Lists compare element by element in order, so [a,b] does not equal [b,a]. The
        // extra-properties maps compare by content without regard to key order, and nested objects
        // compare through their own equals. Once a pair differs, EqualsBuilder skips the remaining
        // comparisons.
        return new EqualsBuilder().append(total, rhs.total).append(reason, rhs.reason).append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(totalDisplay, rhs.totalDisplay).append(changedDisplay, rhs.changedDisplay).append(changedInSeconds, rhs.changedInSeconds).append(customer, rhs.customer).append(taxInPayoutCurrency, rhs.taxInPayoutCurrency).append(currency, rhs.currency).append(changed, rhs.changed).append(id, rhs.id).append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(discountDisplay, rhs.discountDisplay).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(order, rhs.order).append(totalInPayoutCurrencyDisplay, rhs.totalInPayoutCurrencyDisplay).append(taxDisplay, rhs.taxDisplay).append(discountWithTaxInPayoutCurrency, rhs.discountWithTaxInPayoutCurrency).append(subtotalDisplay, rhs.subtotalDisplay).append(live, rhs.live).append(completed, rhs.completed).append(buyerReference, rhs.buyerReference).append(payment, rhs.payment).append(recipients, rhs.recipients).append(billDescriptor, rhs.billDescriptor).append(discountWithTaxInPayoutCurrencyDisplay, rhs.discountWithTaxInPayoutCurrencyDisplay).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal).append(changedValue, rhs.changedValue).append(taxInPayoutCurrencyDisplay, rhs.taxInPayoutCurrencyDisplay).append(reference, rhs.reference).append(discount, rhs.discount).append(invoiceUrl, rhs.invoiceUrl).append(tax, rhs.tax).append(items, rhs.items).append(address, rhs.address).append(additionalProperties, rhs.additionalProperties).append(discountWithTax, rhs.discountWithTax).append(totalInPayoutCurrency, rhs.totalInPayoutCurrency).append(account, rhs.account).append(language, rhs.language).append(notes, rhs.notes).append(discountWithTaxDisplay, rhs.discountWithTaxDisplay).append(payoutCurrency, rhs.payoutCurrency).isEquals();
    }

}
