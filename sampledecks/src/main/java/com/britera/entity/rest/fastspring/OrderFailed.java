/*
 * Holds one failed-order record as a mutable Jackson data object. It maps a JSON object's keys
 * onto typed fields: string identifiers, change-related longs, two flags, currency codes, money
 * amounts kept as number and display-string pairs, and nested payment, customer, address,
 * recipient, note and item data. Jackson fills it through the annotated setters, or through the
 * any-setter for keys it does not recognise, and writes it back through the annotated getters and
 * the any-getter. Code can instead use the all-arguments constructor or chain the with-methods,
 * each of which mutates and returns the same instance. equals and hashCode both fold in every
 * field, including the extra-property map.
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
 * Null references are left out of the written JSON, so unset strings, nested objects and the three
 * lists, which start as null, produce no key at all. The boolean, long and double fields are
 * primitives and can never be null, so they are always written, as false or 0 when never set. The
 * order annotation fixes the sequence of the named keys on output only; when reading, keys may
 * arrive in any order.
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
public class OrderFailed implements Serializable
{

    // Plain string identifiers with no format or emptiness check. An empty string is kept as
    // given, while a missing key leaves null.
    @JsonProperty("order")
    private String order;
    @JsonProperty("id")
    private String id;
    // Declared as Object, so Jackson binds whatever JSON value arrives with no type check. A
    // string becomes a String, a number an Integer, Long or Double, an object a Map and an array a
    // List, and JSON null leaves null.
    @JsonProperty("reference")
    private Object reference;

    // Bound the same untyped way as reference, so it may hold a String, a number, a Map, a List or
    // null depending on the payload.
    @JsonProperty("buyerReference")
    private Object buyerReference;

    // A primitive, so a payload without this key leaves false, which cannot be told apart from an
    // explicit false; the same holds for live.
    @JsonProperty("completed")
    private boolean completed;
    // The three change-related longs are primitives, so a missing key leaves 0, and a zero here
    // may mean the value was absent rather than actually zero.
    @JsonProperty("changed")
    private long changed;
    @JsonProperty("changedValue")
    private long changedValue;
    @JsonProperty("changedInSeconds")
    private long changedInSeconds;
    // A separate string that nothing in the class derives from or checks against the numeric
    // change fields, so the two can disagree if set independently.
    @JsonProperty("changedDisplay")
    private String changedDisplay;
    @JsonProperty("language")
    private String language;
    @JsonProperty("live")
    private boolean live;
    // currency and payoutCurrency are free strings. Each amount below is stored once in currency
    // and once in payout currency, and the class never converts between them.
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("payoutCurrency")
    private String payoutCurrency;
    // Held as a plain string; nothing here parses or validates it as a URL.
    @JsonProperty("invoiceUrl")
    private String invoiceUrl;
    @JsonProperty("account")
    private String account;
    // Each amount is a double plus a display string, for example total and totalDisplay. The two
    // are independent fields, so setting one never updates the other, and a caller who changes an
    // amount must change its display text too.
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
    // Discount follows the same four-field pattern as total, tax and subtotal: a base-currency
    // number, its display text, a payout-currency number and its display text. A missing numeric
    // key leaves 0.0.
    @JsonProperty("discount")
    private double discount;
    @JsonProperty("discountDisplay")
    private String discountDisplay;
    @JsonProperty("discountInPayoutCurrency")
    private double discountInPayoutCurrency;
    @JsonProperty("discountInPayoutCurrencyDisplay")
    private String discountInPayoutCurrencyDisplay;
    // A second discount family stored alongside discount, not computed from discount and tax; no
    // arithmetic in this class links them.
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
    // Jackson binds each nested object into its own type, and this class only holds the reference.
    // A missing key leaves null, so the property is also omitted on output.
    @JsonProperty("payment")
    private Payment payment;
    @JsonProperty("reason")
    private String reason;
    @JsonProperty("customer")
    private Customer customer;
    @JsonProperty("address")
    private Address address;
    // The lists start as null rather than empty. A record that never received recipients, notes or
    // items therefore serializes without those keys, and callers that iterate them must check for
    // null first.
    @JsonProperty("recipients")
    private List<Recipient> recipients = null;
    // The element type is Object, so each note is bound untyped as a String, a number, a Map, a
    // List or null, and one list may mix these types.
    @JsonProperty("notes")
    private List<Object> notes = null;
    @JsonProperty("items")
    private List<Item> items = null;
    // Collects, through the any-setter, every JSON key with no matching property, so unknown keys
    // do not fail deserialization. @JsonIgnore stops the map from being written as a property
    // named additionalProperties; the any-getter writes its entries as top-level keys instead. The
    // map is created eagerly so put never meets a null map.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // Fixed stream identifier for Java serialization; changing it makes instances serialized
    // earlier fail to deserialize with an InvalidClassException. Serializing an instance also
    // requires every nested object and list it references to be serializable.
    private final static long serialVersionUID = -6667737526248930034L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public OrderFailed() {
    }

    // Sets every mapped property in one call, in the same order as the field declarations;
    // additionalProperties is not a parameter and starts empty. Arguments are stored as given:
    // lists and nested objects are not copied, so later changes through the caller's references
    // show through this record and the reverse, and null lists stay null.
    public OrderFailed(String order, String id, Object reference,
			Object buyerReference, boolean completed, long changed,
			long changedValue, long changedInSeconds, String changedDisplay,
			String language, boolean live, String currency,
			String payoutCurrency, String invoiceUrl, String account,
			double total, String totalDisplay, double totalInPayoutCurrency,
			String totalInPayoutCurrencyDisplay, double tax, String taxDisplay,
			double taxInPayoutCurrency, String taxInPayoutCurrencyDisplay,
			double subtotal, String subtotalDisplay,
			double subtotalInPayoutCurrency,
			String subtotalInPayoutCurrencyDisplay, double discount,
			String discountDisplay, double discountInPayoutCurrency,
			String discountInPayoutCurrencyDisplay, double discountWithTax,
			String discountWithTaxDisplay,
			double discountWithTaxInPayoutCurrency,
			String discountWithTaxInPayoutCurrencyDisplay,
			String billDescriptor, Payment payment, String reason,
			Customer customer, Address address, List<Recipient> recipients,
			List<Object> notes, List<Item> items) {
		// Explicit call to the Object constructor; Java would insert the same call implicitly.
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
		// Stores the caller's list references directly, with no defensive copy.
		this.recipients = recipients;
		this.notes = notes;
		this.items = items;
	}

    // The getter and setter carry the same @JsonProperty name as the field, so the JSON key is
    // fixed by the annotation rather than by the method name, and renaming a method leaves the key
    // unchanged.
    @JsonProperty("order")
    public String getOrder() {
        return order;
    }

    @JsonProperty("order")
    public void setOrder(String order) {
        this.order = order;
    }

    // Fluent form of setOrder that mutates this instance and returns it rather than a copy, so new
    // OrderFailed().withOrder(a).withId(b) builds one object. By default Jackson does not treat
    // with-methods as setters; they are for code.
    public OrderFailed withOrder(String order) {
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

    public OrderFailed withId(String id) {
        this.id = id;
        return this;
    }

    // Returns the untyped value exactly as bound. Callers must check its type with instanceof
    // before casting, since the same key may give a String in one payload and a number or a Map in
    // another.
    @JsonProperty("reference")
    public Object getReference() {
        return reference;
    }

    @JsonProperty("reference")
    public void setReference(Object reference) {
        this.reference = reference;
    }

    public OrderFailed withReference(Object reference) {
        this.reference = reference;
        return this;
    }

    @JsonProperty("buyerReference")
    public Object getBuyerReference() {
        return buyerReference;
    }

    @JsonProperty("buyerReference")
    public void setBuyerReference(Object buyerReference) {
        this.buyerReference = buyerReference;
    }

    public OrderFailed withBuyerReference(Object buyerReference) {
        this.buyerReference = buyerReference;
        return this;
    }

    // Boolean getter named isCompleted; the annotation pins the JSON key to completed, the same
    // key the setter reads.
    @JsonProperty("completed")
    public boolean isCompleted() {
        return completed;
    }

    @JsonProperty("completed")
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public OrderFailed withCompleted(boolean completed) {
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

    // Like every with-method, this returns this so calls chain. Because it mutates in place,
    // calling it on a record already stored in a hash-based collection changes that record's
    // hashCode while the collection still holds it.
    public OrderFailed withChanged(long changed) {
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

    public OrderFailed withChangedValue(long changedValue) {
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

    public OrderFailed withChangedInSeconds(long changedInSeconds) {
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

    public OrderFailed withChangedDisplay(String changedDisplay) {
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

    public OrderFailed withLanguage(String language) {
        this.language = language;
        return this;
    }

    // A primitive flag, so this returns false both when the payload said false and when the key
    // was absent.
    @JsonProperty("live")
    public boolean isLive() {
        return live;
    }

    @JsonProperty("live")
    public void setLive(boolean live) {
        this.live = live;
    }

    public OrderFailed withLive(boolean live) {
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

    public OrderFailed withCurrency(String currency) {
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

    public OrderFailed withPayoutCurrency(String payoutCurrency) {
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

    public OrderFailed withInvoiceUrl(String invoiceUrl) {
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

    public OrderFailed withAccount(String account) {
        this.account = account;
        return this;
    }

    // Returns the raw double as bound from JSON, or 0.0 when the key was absent; its display text
    // is a separate field read through getTotalDisplay.
    @JsonProperty("total")
    public double getTotal() {
        return total;
    }

    // Replaces only the numeric total; totalDisplay, totalInPayoutCurrency and its display text
    // keep their old values.
    @JsonProperty("total")
    public void setTotal(double total) {
        this.total = total;
    }

    public OrderFailed withTotal(double total) {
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

    public OrderFailed withTotalDisplay(String totalDisplay) {
        this.totalDisplay = totalDisplay;
        return this;
    }

    // Payout-currency counterpart of total, held as an independent value; the class never derives
    // one from the other.
    @JsonProperty("totalInPayoutCurrency")
    public double getTotalInPayoutCurrency() {
        return totalInPayoutCurrency;
    }

    @JsonProperty("totalInPayoutCurrency")
    public void setTotalInPayoutCurrency(double totalInPayoutCurrency) {
        this.totalInPayoutCurrency = totalInPayoutCurrency;
    }

    public OrderFailed withTotalInPayoutCurrency(double totalInPayoutCurrency) {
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

    public OrderFailed withTotalInPayoutCurrencyDisplay(String totalInPayoutCurrencyDisplay) {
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

    public OrderFailed withTax(double tax) {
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

    public OrderFailed withTaxDisplay(String taxDisplay) {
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

    public OrderFailed withTaxInPayoutCurrency(double taxInPayoutCurrency) {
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

    public OrderFailed withTaxInPayoutCurrencyDisplay(String taxInPayoutCurrencyDisplay) {
        this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
        return this;
    }

    // Subtotal, tax, discount and total are stored independently, and no method here checks that
    // they add up, so any consistency check is the caller's job.
    @JsonProperty("subtotal")
    public double getSubtotal() {
        return subtotal;
    }

    @JsonProperty("subtotal")
    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public OrderFailed withSubtotal(double subtotal) {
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

    public OrderFailed withSubtotalDisplay(String subtotalDisplay) {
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

    public OrderFailed withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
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

    public OrderFailed withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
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

    public OrderFailed withDiscount(double discount) {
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

    public OrderFailed withDiscountDisplay(String discountDisplay) {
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

    public OrderFailed withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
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

    public OrderFailed withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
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

    public OrderFailed withDiscountWithTax(double discountWithTax) {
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

    public OrderFailed withDiscountWithTaxDisplay(String discountWithTaxDisplay) {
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

    public OrderFailed withDiscountWithTaxInPayoutCurrency(double discountWithTaxInPayoutCurrency) {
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

    public OrderFailed withDiscountWithTaxInPayoutCurrencyDisplay(String discountWithTaxInPayoutCurrencyDisplay) {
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

    public OrderFailed withBillDescriptor(String billDescriptor) {
        this.billDescriptor = billDescriptor;
        return this;
    }

    // Returns the held reference, not a copy, so changes made through it alter this record and its
    // hashCode. Returns null when the payload had no payment key.
    @JsonProperty("payment")
    public Payment getPayment() {
        return payment;
    }

    @JsonProperty("payment")
    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public OrderFailed withPayment(Payment payment) {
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

    public OrderFailed withReason(String reason) {
        this.reason = reason;
        return this;
    }

    @JsonProperty("customer")
    public Customer getCustomer() {
        return customer;
    }

    // Stores the reference as given; passing null clears it, so the customer key disappears from
    // the written JSON.
    @JsonProperty("customer")
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public OrderFailed withCustomer(Customer customer) {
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

    public OrderFailed withAddress(Address address) {
        this.address = address;
        return this;
    }

    // Returns the live list or null. The list is never created on demand, so one must be set
    // before adding to it.
    @JsonProperty("recipients")
    public List<Recipient> getRecipients() {
        return recipients;
    }

    @JsonProperty("recipients")
    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    public OrderFailed withRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
        return this;
    }

    // Elements are untyped values, each a String, a number, a Map or a List depending on the
    // payload.
    @JsonProperty("notes")
    public List<Object> getNotes() {
        return notes;
    }

    @JsonProperty("notes")
    public void setNotes(List<Object> notes) {
        this.notes = notes;
    }

    public OrderFailed withNotes(List<Object> notes) {
        this.notes = notes;
        return this;
    }

    // Follows the same null-until-set rule as the other lists. An empty JSON array gives an empty
    // list, which, unlike null, is written back as an empty array.
    @JsonProperty("items")
    public List<Item> getItems() {
        return items;
    }

    // Replaces the whole list reference. To keep the items key in the output, pass an empty list,
    // since null drops the key.
    @JsonProperty("items")
    public void setItems(List<Item> items) {
        this.items = items;
    }

    public OrderFailed withItems(List<Item> items) {
        this.items = items;
        return this;
    }

    // Jackson writes each entry of this map as an extra top-level key of the object, so unknown
    // keys that were read in are written back out. The returned map is the live field, so putting
    // or removing entries through it changes this record directly.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unrecognised key. A repeated key overwrites the earlier entry
    // because HashMap.put replaces the value, and a JSON null is stored as a null entry, which
    // HashMap allows.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Code-side counterpart of the any-setter that returns this for chaining, with the same
    // overwrite rule for a duplicate name.
    public OrderFailed withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    // Builds text in Commons Lang's default style: the class name and identity hash, then
    // name=value pairs in brackets. Nested objects and lists render through their own toString,
    // and null values print as <null>. Every field is included, with additionalProperties last, so
    // the text grows with the number of items.
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("order", order).append("id", id).append("reference", reference).append("buyerReference", buyerReference).append("completed", completed).append("changed", changed).append("changedValue", changedValue).append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay).append("language", language).append("live", live).append("currency", currency).append("payoutCurrency", payoutCurrency).append("invoiceUrl", invoiceUrl).append("account", account).append("total", total).append("totalDisplay", totalDisplay).append("totalInPayoutCurrency", totalInPayoutCurrency).append("totalInPayoutCurrencyDisplay", totalInPayoutCurrencyDisplay).append("tax", tax).append("taxDisplay", taxDisplay).append("taxInPayoutCurrency", taxInPayoutCurrency).append("taxInPayoutCurrencyDisplay", taxInPayoutCurrencyDisplay).append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("discount", discount).append("discountDisplay", discountDisplay).append("discountInPayoutCurrency", discountInPayoutCurrency).append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay).append("discountWithTax", discountWithTax).append("discountWithTaxDisplay", discountWithTaxDisplay).append("discountWithTaxInPayoutCurrency", discountWithTaxInPayoutCurrency).append("discountWithTaxInPayoutCurrencyDisplay", discountWithTaxInPayoutCurrencyDisplay).append("billDescriptor", billDescriptor).append("payment", payment).append("reason", reason).append("customer", customer).append("address", address).append("recipients", recipients).append("notes", notes).append("items", items).append("additionalProperties", additionalProperties).toString();
    }

    // Folds every field, including additionalProperties, into one int using HashCodeBuilder's
    // defaults. It starts at 17, and for each appended value it multiplies the running total by 37
    // and adds that value's hash. A null adds 0, a boolean adds 0 for true and 1 for false, and a
    // double is hashed from its bit pattern. Example: total 0.0 has bits 0, so after the first
    // append the value is 17 * 37 + 0 = 629. The field set matches the one equals uses, so equal
    // records hash alike.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(total).append(reason).append(discountInPayoutCurrency).append(totalDisplay).append(changedDisplay).append(changedInSeconds).append(customer).append(taxInPayoutCurrency).append(currency).append(changed).append(id).append(discountInPayoutCurrencyDisplay).append(discountDisplay).append(subtotalInPayoutCurrencyDisplay).append(order).append(totalInPayoutCurrencyDisplay).append(taxDisplay).append(discountWithTaxInPayoutCurrency).append(subtotalDisplay).append(live).append(completed).append(buyerReference).append(payment).append(recipients).append(billDescriptor).append(discountWithTaxInPayoutCurrencyDisplay).append(subtotalInPayoutCurrency).append(subtotal).append(changedValue).append(taxInPayoutCurrencyDisplay).append(reference).append(discount).append(invoiceUrl).append(tax).append(items).append(address).append(additionalProperties).append(discountWithTax).append(totalInPayoutCurrency).append(account).append(language).append(notes).append(discountWithTaxDisplay).append(payoutCurrency).toHashCode();
    }

    // Compares the same set of fields that hashCode uses and returns true only if all of them
    // match; the order of the appends changes only how soon a mismatch is found, not the result.
    @Override
    public boolean equals(Object other) {
        // Same instance, so it is equal without comparing any fields.
        if (other == this) {
            return true;
        }
        // Also rejects null, since instanceof is false for null; an instance of a subclass passes
        // this test.
        if ((other instanceof OrderFailed) == false) {
            return false;
        }
        OrderFailed rhs = ((OrderFailed) other);
        // EqualsBuilder compares doubles by their bit patterns, so NaN equals NaN but 0.0 and -0.0
        // differ. Objects, lists and the extra-property map are compared with their own equals, so
        // list order matters and the nested types decide their own equality.
        return new EqualsBuilder().append(total, rhs.total).append(reason, rhs.reason).append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(totalDisplay, rhs.totalDisplay).append(changedDisplay, rhs.changedDisplay).append(changedInSeconds, rhs.changedInSeconds).append(customer, rhs.customer).append(taxInPayoutCurrency, rhs.taxInPayoutCurrency).append(currency, rhs.currency).append(changed, rhs.changed).append(id, rhs.id).append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(discountDisplay, rhs.discountDisplay).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(order, rhs.order).append(totalInPayoutCurrencyDisplay, rhs.totalInPayoutCurrencyDisplay).append(taxDisplay, rhs.taxDisplay).append(discountWithTaxInPayoutCurrency, rhs.discountWithTaxInPayoutCurrency).append(subtotalDisplay, rhs.subtotalDisplay).append(live, rhs.live).append(completed, rhs.completed).append(buyerReference, rhs.buyerReference).append(payment, rhs.payment).append(recipients, rhs.recipients).append(billDescriptor, rhs.billDescriptor).append(discountWithTaxInPayoutCurrencyDisplay, rhs.discountWithTaxInPayoutCurrencyDisplay).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal).append(changedValue, rhs.changedValue).append(taxInPayoutCurrencyDisplay, rhs.taxInPayoutCurrencyDisplay).append(reference, rhs.reference).append(discount, rhs.discount).append(invoiceUrl, rhs.invoiceUrl).append(tax, rhs.tax).append(items, rhs.items).append(address, rhs.address).append(additionalProperties, rhs.additionalProperties).append(discountWithTax, rhs.discountWithTax).append(totalInPayoutCurrency, rhs.totalInPayoutCurrency).append(account, rhs.account).append(language, rhs.language).append(notes, rhs.notes).append(discountWithTaxDisplay, rhs.discountWithTaxDisplay).append(payoutCurrency, rhs.payoutCurrency).isEquals();
    }

}
