/*
 * Holds one completed-order record as a mutable data object that Jackson reads from and writes to
 * JSON through the annotated getters and setters. It carries amounts, currencies, change values,
 * the nested Payment, Customer and Address objects, and lists of Recipient, note and Item values.
 * Input keys that match no declared property go through the any-setter into the
 * additionalProperties map, and the any-getter writes them back out at the top level, so a
 * read-then-write round trip keeps them. Values can also be set through the all-fields constructor
 * or the chained with* methods, which change this instance and return it. Equality, hashing and
 * toString are built field by field with Apache Commons Lang builders, and each of them includes
 * the extra-properties map.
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
 * NON_NULL drops null object fields from written JSON. Primitive fields such as completed, changed
 * and total can never be null, so they are always written, as false or 0 when never set. A
 * document that omits them therefore reads back the same as one that sends false or 0. The order
 * list fixes the key order of written JSON, so a new property needs its name added there as well
 * as on its field and accessors.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {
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
        "customer",
        "address",
        "recipients",
        "notes",
        "items"
})
public class OrderCompleted implements Serializable {

    // Fixed version for java.io serialization. Streams written under one value fail to deserialize
    // with InvalidClassException once the value changes, so change it only when old serialized
    // forms are meant to stop loading.
    private final static long serialVersionUID = -7202161199124505134L;
    // Each JSON name is repeated on the field, its getter, its setter and in the order list above.
    // Each of these spots names the property on its own, so a rename has to change all four
    // together.
    @JsonProperty("order")
    private String order;
    @JsonProperty("id")
    private String id;
    @JsonProperty("reference")
    private String reference;
    @JsonProperty("buyerReference")
    private String buyerReference;
    // As a primitive boolean this reads as false whenever the input omits it, just like an
    // explicit false.
    @JsonProperty("completed")
    private boolean completed;
    // changed, changedValue and changedInSeconds are three independent longs. Nothing in this
    // class derives one from another, so code that sets one must set the others itself if they are
    // expected to agree.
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
    // Defaults to false when absent, for the same reason as completed.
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
    // Amounts are held as binary doubles, so decimal values may not be exact; for example 0.1 +
    // 0.2 evaluates to 0.30000000000000004. Each amount has a separate *Display string that this
    // class never derives from the number, so the two can disagree if set separately.
    @JsonProperty("total")
    private double total;
    @JsonProperty("totalDisplay")
    private String totalDisplay;
    // The InPayoutCurrency counterparts are stored independently of the amounts in currency. This
    // class does no conversion between currency and payoutCurrency.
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
    // The equals, hashCode and toString of the nested Payment, Customer and Address objects feed
    // directly into this class's own versions of those methods.
    @JsonProperty("payment")
    private Payment payment;
    @JsonProperty("customer")
    private Customer customer;
    @JsonProperty("address")
    private Address address;
    // Starts as null, so with NON_NULL a list that is never set is left out of written JSON, while
    // an empty list is written as []. Callers of the getter must handle null.
    @JsonProperty("recipients")
    private List<Recipient> recipients = null;
    // With Object as the element type, Jackson binds each note to a generic value such as a map,
    // list, string or number, rather than to a typed class.
    @JsonProperty("notes")
    private List<Object> notes = null;
    @JsonProperty("items")
    private List<Item> items = null;
    // JsonIgnore stops the map itself from becoming a property named additionalProperties; entries
    // reach it only through the any-setter and the with method. It is created eagerly and never
    // replaced by the shown methods, so the any-getter never returns null.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    private OrderCompleted orderCompleted;
    /**
     * No args constructor for use in serialization
     * 
     */
    public OrderCompleted() {
    }

    // Assigns each argument unchanged, so the lists are the caller's own objects, and later
    // changes to them show up here. The extra-properties map stays empty. The arguments are
    // positional, and many share a type, so swapping two String or double arguments still compiles
    // and silently stores values under the wrong names.
    public OrderCompleted(String order, String id, String reference, String buyerReference, boolean completed, long changed, long changedValue, long changedInSeconds,
            String changedDisplay, String language, boolean live, String currency, String payoutCurrency, String invoiceUrl, String account, double total, String totalDisplay, double totalInPayoutCurrency,
            String totalInPayoutCurrencyDisplay, double tax, String taxDisplay, double taxInPayoutCurrency, String taxInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay, double subtotalInPayoutCurrency,
            String subtotalInPayoutCurrencyDisplay, double discount, String discountDisplay, double discountInPayoutCurrency, String discountInPayoutCurrencyDisplay, double discountWithTax,
            String discountWithTaxDisplay, double discountWithTaxInPayoutCurrency, String discountWithTaxInPayoutCurrencyDisplay, String billDescriptor, Payment payment, Customer customer, Address address,
            List<Recipient> recipients, List<Object> notes, List<Item> items) {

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
        // Amounts and their display strings are stored as given, with no check that they match
        // each other or fall in any range.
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
        this.customer = customer;
        this.address = address;
        // List references are kept as passed, and null stays null, matching the initial field
        // value.
        this.recipients = recipients;
        this.notes = notes;
        this.items = items;
    }

    // Jackson uses this getter when writing and the matching setter when reading. The identical
    // annotation on both binds them to the same JSON key.
    @JsonProperty("order")
    public String getOrder() {
        return order;
    }

    // Setters return void so Jackson recognises them as standard property setters; the fluent
    // with* variants sit beside them.
    @JsonProperty("order")
    public void setOrder(String order) {
        this.order = order;
    }

    // Changes this object in place and returns it rather than a copy. That lets new
    // OrderCompleted().withOrder(a).withId(b) build a single instance, and it also means a shared
    // instance is changed for every holder.
    public OrderCompleted withOrder(String order) {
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

    public OrderCompleted withId(String id) {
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

    public OrderCompleted withReference(String reference) {
        this.reference = reference;
        return this;
    }

    // Declared to return Object although the field and setter use String. Callers must cast to
    // String to use string methods, while Jackson still writes the runtime String value.
    @JsonProperty("buyerReference")
    public Object getBuyerReference() {
        return buyerReference;
    }

    // Takes a String, so the JSON value for this key is bound as text.
    @JsonProperty("buyerReference")
    public void setBuyerReference(String buyerReference) {
        this.buyerReference = buyerReference;
    }

    public OrderCompleted withBuyerReference(String buyerReference) {
        this.buyerReference = buyerReference;
        return this;
    }

    // The explicit annotation pins the JSON key to completed, independent of the is-prefixed
    // getter name.
    @JsonProperty("completed")
    public boolean isCompleted() {
        return completed;
    }

    @JsonProperty("completed")
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public OrderCompleted withCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }

    // Returns the stored long unchanged; there is no unit conversion between this and the two
    // related change fields.
    @JsonProperty("changed")
    public long getChanged() {
        return changed;
    }

    @JsonProperty("changed")
    public void setChanged(long changed) {
        this.changed = changed;
    }

    public OrderCompleted withChanged(long changed) {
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

    public OrderCompleted withChangedValue(long changedValue) {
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

    public OrderCompleted withChangedInSeconds(long changedInSeconds) {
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

    public OrderCompleted withChangedDisplay(String changedDisplay) {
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

    public OrderCompleted withLanguage(String language) {
        this.language = language;
        return this;
    }

    // Like isCompleted, the annotation fixes the key as live.
    @JsonProperty("live")
    public boolean isLive() {
        return live;
    }

    @JsonProperty("live")
    public void setLive(boolean live) {
        this.live = live;
    }

    public OrderCompleted withLive(boolean live) {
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

    public OrderCompleted withCurrency(String currency) {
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

    public OrderCompleted withPayoutCurrency(String payoutCurrency) {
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

    public OrderCompleted withInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
        return this;
    }

    // Also declared to return Object over a String field, so callers need a cast to use it as
    // text.
    @JsonProperty("account")
    public Object getAccount() {
        return account;
    }

    @JsonProperty("account")
    public void setAccount(String account) {
        this.account = account;
    }

    public OrderCompleted withAccount(String account) {
        this.account = account;
        return this;
    }

    // Returns the raw double, so callers that compare it with other amounts face the usual
    // floating-point rounding.
    @JsonProperty("total")
    public double getTotal() {
        return total;
    }

    // Setting the number leaves totalDisplay unchanged; update both when they must stay
    // consistent.
    @JsonProperty("total")
    public void setTotal(double total) {
        this.total = total;
    }

    public OrderCompleted withTotal(double total) {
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

    public OrderCompleted withTotalDisplay(String totalDisplay) {
        this.totalDisplay = totalDisplay;
        return this;
    }

    @JsonProperty("totalInPayoutCurrency")
    public double getTotalInPayoutCurrency() {
        return totalInPayoutCurrency;
    }

    // Stored independently of total; no rate is applied here.
    @JsonProperty("totalInPayoutCurrency")
    public void setTotalInPayoutCurrency(double totalInPayoutCurrency) {
        this.totalInPayoutCurrency = totalInPayoutCurrency;
    }

    public OrderCompleted withTotalInPayoutCurrency(double totalInPayoutCurrency) {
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

    public OrderCompleted withTotalInPayoutCurrencyDisplay(String totalInPayoutCurrencyDisplay) {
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

    public OrderCompleted withTax(double tax) {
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

    public OrderCompleted withTaxDisplay(String taxDisplay) {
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

    public OrderCompleted withTaxInPayoutCurrency(double taxInPayoutCurrency) {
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

    public OrderCompleted withTaxInPayoutCurrencyDisplay(String taxInPayoutCurrencyDisplay) {
        this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("subtotal")
    public double getSubtotal() {
        return subtotal;
    }

    // Nothing checks that subtotal, tax and discount add up to total; each is written on its own.
    @JsonProperty("subtotal")
    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public OrderCompleted withSubtotal(double subtotal) {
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

    public OrderCompleted withSubtotalDisplay(String subtotalDisplay) {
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

    public OrderCompleted withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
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

    public OrderCompleted withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        return this;
    }

    // The discount fields follow the same pattern: a number and a display string, in both currency
    // and payoutCurrency, all set independently.
    @JsonProperty("discount")
    public double getDiscount() {
        return discount;
    }

    @JsonProperty("discount")
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public OrderCompleted withDiscount(double discount) {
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

    public OrderCompleted withDiscountDisplay(String discountDisplay) {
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

    public OrderCompleted withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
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

    public OrderCompleted withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
        return this;
    }

    // discountWithTax is a separate value from discount; nothing here computes one from the other.
    @JsonProperty("discountWithTax")
    public double getDiscountWithTax() {
        return discountWithTax;
    }

    @JsonProperty("discountWithTax")
    public void setDiscountWithTax(double discountWithTax) {
        this.discountWithTax = discountWithTax;
    }

    public OrderCompleted withDiscountWithTax(double discountWithTax) {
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

    public OrderCompleted withDiscountWithTaxDisplay(String discountWithTaxDisplay) {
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

    public OrderCompleted withDiscountWithTaxInPayoutCurrency(double discountWithTaxInPayoutCurrency) {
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

    public OrderCompleted withDiscountWithTaxInPayoutCurrencyDisplay(String discountWithTaxInPayoutCurrencyDisplay) {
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

    public OrderCompleted withBillDescriptor(String billDescriptor) {
        this.billDescriptor = billDescriptor;
        return this;
    }

    // Returns the stored Payment itself, so changes made through the returned object also change
    // this order's equals and hashCode results.
    @JsonProperty("payment")
    public Payment getPayment() {
        return payment;
    }

    @JsonProperty("payment")
    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public OrderCompleted withPayment(Payment payment) {
        this.payment = payment;
        return this;
    }

    // Returns the shared Customer reference, not a copy.
    @JsonProperty("customer")
    public Customer getCustomer() {
        return customer;
    }

    @JsonProperty("customer")
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public OrderCompleted withCustomer(Customer customer) {
        this.customer = customer;
        return this;
    }

    // Returns the shared Address reference; may be null when the input had no address.
    @JsonProperty("address")
    public Address getAddress() {
        return address;
    }

    @JsonProperty("address")
    public void setAddress(Address address) {
        this.address = address;
    }

    public OrderCompleted withAddress(Address address) {
        this.address = address;
        return this;
    }

    // Returns the stored list itself, or null. Adding to it changes this object, including its
    // hash.
    @JsonProperty("recipients")
    public List<Recipient> getRecipients() {
        return recipients;
    }

    @JsonProperty("recipients")
    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    public OrderCompleted withRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
        return this;
    }

    // Elements are untyped Objects, so callers must check their runtime type before using them.
    @JsonProperty("notes")
    public List<Object> getNotes() {
        return notes;
    }

    @JsonProperty("notes")
    public void setNotes(List<Object> notes) {
        this.notes = notes;
    }

    public OrderCompleted withNotes(List<Object> notes) {
        this.notes = notes;
        return this;
    }

    @JsonProperty("items")
    public List<Item> getItems() {
        return items;
    }

    // Jackson replaces the whole list on read; it does not merge it with an existing one.
    @JsonProperty("items")
    public void setItems(List<Item> items) {
        this.items = items;
    }

    public OrderCompleted withItems(List<Item> items) {
        this.items = items;
        return this;
    }

    // Returns the live map, not a copy. Jackson writes each entry as a top-level key beside the
    // declared properties, and callers that modify the map change what is written.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each input key not bound to a declared property. For
    // {"id":"a","foo":1}, setId receives "a" and the map gains foo→1. A repeated name replaces the
    // earlier value through HashMap.put, so the last occurrence wins.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Fluent form of the any-setter. It uses the same put, so an existing name is overwritten.
    public OrderCompleted withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    // ToStringBuilder's default style prints the class name, the identity hash and name=value
    // pairs. Nested objects and lists use their own toString, so output grows with the item and
    // recipient lists and includes every extra property.
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("order", order).append("id", id).append("reference", reference).append("buyerReference", buyerReference).append("completed", completed)
                .append("changed", changed).append("changedValue", changedValue).append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay).append("language", language)
                .append("live", live).append("currency", currency).append("payoutCurrency", payoutCurrency).append("invoiceUrl", invoiceUrl).append("account", account).append("total", total)
                .append("totalDisplay", totalDisplay).append("totalInPayoutCurrency", totalInPayoutCurrency).append("totalInPayoutCurrencyDisplay", totalInPayoutCurrencyDisplay).append("tax", tax)
                .append("taxDisplay", taxDisplay).append("taxInPayoutCurrency", taxInPayoutCurrency).append("taxInPayoutCurrencyDisplay", taxInPayoutCurrencyDisplay).append("subtotal", subtotal)
                .append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay)
                .append("discount", discount).append("discountDisplay", discountDisplay).append("discountInPayoutCurrency", discountInPayoutCurrency)
                .append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay).append("discountWithTax", discountWithTax).append("discountWithTaxDisplay", discountWithTaxDisplay)
                .append("discountWithTaxInPayoutCurrency", discountWithTaxInPayoutCurrency).append("discountWithTaxInPayoutCurrencyDisplay", discountWithTaxInPayoutCurrencyDisplay)
                .append("billDescriptor", billDescriptor).append("payment", payment).append("customer", customer).append("address", address).append("recipients", recipients).append("notes", notes)
                .append("items", items).append("additionalProperties", additionalProperties).toString();
    }

    // HashCodeBuilder starts at 17 and, for each append, multiplies by 37 and adds the value's
    // hash, so append order changes the result. For two ints 1 then 2 it gives (17*37+1)*37+2 =
    // 23312. Doubles are hashed from their bit patterns. The appended fields are the same as in
    // equals, which keeps equal objects hashing alike. Because every field is mutable, an instance
    // changed after being used as a HashMap key or HashSet element will no longer be found there.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(total).append(discountInPayoutCurrency).append(totalDisplay).append(changedDisplay).append(changedInSeconds).append(customer).
                append(taxInPayoutCurrency).append(currency).append(changed).append(id).
                append(discountInPayoutCurrencyDisplay).append(discountDisplay).append(subtotalInPayoutCurrencyDisplay).append(order).append(totalInPayoutCurrencyDisplay).append(taxDisplay)
                .append(discountWithTaxInPayoutCurrency).append(subtotalDisplay).append(live).append(completed).append(buyerReference).append(payment).append(recipients).append(billDescriptor)
                .append(discountWithTaxInPayoutCurrencyDisplay).append(subtotalInPayoutCurrency).append(subtotal).append(changedValue)
                .append(taxInPayoutCurrencyDisplay).append(reference).append(discount).append(invoiceUrl).append(tax).append(items).append(address)
                .append(additionalProperties).append(discountWithTax).append(totalInPayoutCurrency).append(account).append(language).append(notes).append(discountWithTaxDisplay)
                .append(payoutCurrency).toHashCode();
    }

    // Compares the same fields as hashCode. Any field added to the class needs adding in both
    // places so that equal objects keep equal hashes.
    @Override
    public boolean equals(Object other) {
        // Identity shortcut skips the field-by-field comparison.
        if (other == this) {
            return true;
        }
        // instanceof is false for null and for unrelated types, so both return false here;
        // subclass instances pass the check.
        if ((other instanceof OrderCompleted) == false) {
            return false;
        }
        // The cast cannot fail after the instanceof check.
        OrderCompleted rhs = ((OrderCompleted) other);
        // EqualsBuilder compares doubles by their bit patterns, so NaN equals NaN while 0.0 and
        // -0.0 differ. Objects are compared with their own equals, and lists element by element in
        // order. After the first mismatch, the remaining appends skip their comparisons.
        return new EqualsBuilder().append(total, rhs.total).append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(totalDisplay, rhs.totalDisplay).append(changedDisplay, rhs.changedDisplay)
                .append(changedInSeconds, rhs.changedInSeconds).append(customer, rhs.customer).append(taxInPayoutCurrency, rhs.taxInPayoutCurrency).append(currency, rhs.currency)
                .append(changed, rhs.changed).append(id, rhs.id)
                .append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(discountDisplay, rhs.discountDisplay)
                .append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(order, rhs.order).append(totalInPayoutCurrencyDisplay, rhs.totalInPayoutCurrencyDisplay)
                .append(taxDisplay, rhs.taxDisplay).append(discountWithTaxInPayoutCurrency, rhs.discountWithTaxInPayoutCurrency).append(subtotalDisplay, rhs.subtotalDisplay).append(live, rhs.live)
                .append(completed, rhs.completed).append(buyerReference, rhs.buyerReference).append(payment, rhs.payment).append(recipients, rhs.recipients).append(billDescriptor, rhs.billDescriptor)
                .append(discountWithTaxInPayoutCurrencyDisplay, rhs.discountWithTaxInPayoutCurrencyDisplay).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal)
                .append(changedValue, rhs.changedValue).append(taxInPayoutCurrencyDisplay, rhs.taxInPayoutCurrencyDisplay).append(reference, rhs.reference).append(discount, rhs.discount)
                .append(invoiceUrl, rhs.invoiceUrl).append(tax, rhs.tax).append(items, rhs.items).append(address, rhs.address).append(additionalProperties, rhs.additionalProperties)
                .append(discountWithTax, rhs.discountWithTax).append(totalInPayoutCurrency, rhs.totalInPayoutCurrency).append(account, rhs.account).append(language, rhs.language).append(notes, rhs.notes)
                .append(discountWithTaxDisplay, rhs.discountWithTaxDisplay).append(payoutCurrency, rhs.payoutCurrency).isEquals();
    }

}
