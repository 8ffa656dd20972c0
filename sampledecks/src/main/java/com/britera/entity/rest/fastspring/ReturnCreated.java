/*
 * Holds one JSON object as a Jackson-bound bean. Jackson creates it with the no-argument
 * constructor, fills it through the annotated setters and writes it back through the annotated
 * getters. Keys with no matching property are kept in a side map rather than dropped. Callers can
 * also build an instance with the all-arguments constructor or by chaining the with methods, which
 * change this instance and return it. No setter checks or converts its input, and equals and
 * hashCode both cover every field plus the side map, so the two stay consistent.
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
 * NON_NULL drops null reference fields on output, but primitive fields are never null, so every
 * boolean, long and double key is always written, even when it is false or 0. The order list fixes
 * the sequence of declared keys only; extra keys from the side map are written through the
 * any-getter instead.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "return",
    "reference",
    "completed",
    "changed",
    "changedValue",
    "changedInSeconds",
    "changedDisplay",
    "live",
    "account",
    "currency",
    "payoutCurrency",
    "totalReturn",
    "totalReturnDisplay",
    "totalReturnInPayoutCurrency",
    "totalReturnInPayoutCurrencyDisplay",
    "tax",
    "taxDisplay",
    "taxInPayoutCurrency",
    "taxInPayoutCurrencyDisplay",
    "subtotal",
    "subtotalDisplay",
    "subtotalInPayoutCurrency",
    "subtotalInPayoutCurrencyDisplay",
    "totalRefundInPayoutCurrency",
    "payment",
    "reason",
    "note",
    "original",
    "customer",
    "items"
})
public class ReturnCreated implements Serializable{

	// Java serialization checks this value against the reading class, so changing it makes earlier
	// serialized instances unreadable. Serializing an instance also serializes the nested Payment,
	// Original, Customer, Item objects and side-map values, and fails if any of them is not
	// serializable.
	private static final long serialVersionUID = 1201398063162670261L;
	
	// The JSON key is return, a Java keyword, so the field carries a leading underscore. The
	// annotation maps it back to the key; the toString label still shows _return.
	@JsonProperty("return")
    private String _return;
    @JsonProperty("reference")
    private String reference;
    @JsonProperty("completed")
    private boolean completed;
    // The three change timestamps are independent longs; nothing here derives one from another or
    // checks that they agree. A key missing from the JSON leaves its field at 0, which cannot be
    // told apart from a sent 0.
    @JsonProperty("changed")
    private long changed;
    @JsonProperty("changedValue")
    private long changedValue;
    @JsonProperty("changedInSeconds")
    private long changedInSeconds;
    @JsonProperty("changedDisplay")
    private String changedDisplay;
    @JsonProperty("live")
    private boolean live;
    @JsonProperty("account")
    private String account;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("payoutCurrency")
    private String payoutCurrency;
    // Amounts are binary doubles, so a value such as 0.1 is held as the nearest binary fraction.
    // Each paired Display string is a separate field, and nothing keeps it in step with its
    // number.
    @JsonProperty("totalReturn")
    private double totalReturn;
    @JsonProperty("totalReturnDisplay")
    private String totalReturnDisplay;
    @JsonProperty("totalReturnInPayoutCurrency")
    private double totalReturnInPayoutCurrency;
    @JsonProperty("totalReturnInPayoutCurrencyDisplay")
    private String totalReturnInPayoutCurrencyDisplay;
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
    @JsonProperty("totalRefundInPayoutCurrency")
    private double totalRefundInPayoutCurrency;
    // These nested objects are stored by reference and stay null when their key is absent, so
    // callers must null-check them before reading into them.
    @JsonProperty("payment")
    private Payment payment;
    @JsonProperty("reason")
    private String reason;
    @JsonProperty("note")
    private String note;
    @JsonProperty("original")
    private Original original;
    @JsonProperty("customer")
    private Customer customer;
    // Starts as null, so a missing items key stays absent on output under NON_NULL. An empty list,
    // by contrast, is written as an empty array.
    @JsonProperty("items")
    private List<Item> items = null;
    // JsonIgnore stops the map from being written as its own key; its entries are written and read
    // only through the any-getter and any-setter below. The field is never null unless replaced,
    // so those methods can use it without a check.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public ReturnCreated() {
    }

    // Stores each argument as given, without copies or checks. The caller's items list is shared,
    // so later changes to it show up in this object and change its hashCode. The parameter order
    // must match the field list exactly, because many neighbouring parameters share a type and a
    // swap still compiles.
    public ReturnCreated(String _return, String reference, boolean completed, long changed, long changedValue, long changedInSeconds, String changedDisplay, boolean live, String account, String currency, String payoutCurrency, double totalReturn, String totalReturnDisplay, double totalReturnInPayoutCurrency, String totalReturnInPayoutCurrencyDisplay, double tax, String taxDisplay, double taxInPayoutCurrency, String taxInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay, double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, double totalRefundInPayoutCurrency, Payment payment, String reason, String note, Original original, Customer customer, List<Item> items) {
        super();
        this._return = _return;
        this.reference = reference;
        this.completed = completed;
        this.changed = changed;
        this.changedValue = changedValue;
        this.changedInSeconds = changedInSeconds;
        this.changedDisplay = changedDisplay;
        this.live = live;
        this.account = account;
        this.currency = currency;
        this.payoutCurrency = payoutCurrency;
        this.totalReturn = totalReturn;
        this.totalReturnDisplay = totalReturnDisplay;
        this.totalReturnInPayoutCurrency = totalReturnInPayoutCurrency;
        this.totalReturnInPayoutCurrencyDisplay = totalReturnInPayoutCurrencyDisplay;
        this.tax = tax;
        this.taxDisplay = taxDisplay;
        this.taxInPayoutCurrency = taxInPayoutCurrency;
        this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
        this.subtotal = subtotal;
        this.subtotalDisplay = subtotalDisplay;
        this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        this.totalRefundInPayoutCurrency = totalRefundInPayoutCurrency;
        this.payment = payment;
        this.reason = reason;
        this.note = note;
        this.original = original;
        this.customer = customer;
        this.items = items;
    }

    // The getter and setter repeat the key from the field annotation. If the key is renamed, all
    // three annotations must change together, or Jackson sees two different properties.
    @JsonProperty("return")
    public String getReturn() {
        return _return;
    }

    @JsonProperty("return")
    public void setReturn(String _return) {
        this._return = _return;
    }

    // Changes this instance and returns it so calls can be chained, as in new
    // ReturnCreated().withReturn(a).withReference(b). It does not produce a copy, so every
    // reference to the object sees the change.
    public ReturnCreated withReturn(String _return) {
        this._return = _return;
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

    public ReturnCreated withReference(String reference) {
        this.reference = reference;
        return this;
    }

    // Boolean getters use the is prefix. The JsonProperty annotation binds them to the same key as
    // the field, so the name prefix does not affect the JSON key.
    @JsonProperty("completed")
    public boolean isCompleted() {
        return completed;
    }

    @JsonProperty("completed")
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public ReturnCreated withCompleted(boolean completed) {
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

    public ReturnCreated withChanged(long changed) {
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

    public ReturnCreated withChangedValue(long changedValue) {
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

    public ReturnCreated withChangedInSeconds(long changedInSeconds) {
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

    public ReturnCreated withChangedDisplay(String changedDisplay) {
        this.changedDisplay = changedDisplay;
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

    public ReturnCreated withLive(boolean live) {
        this.live = live;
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

    public ReturnCreated withAccount(String account) {
        this.account = account;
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

    public ReturnCreated withCurrency(String currency) {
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

    public ReturnCreated withPayoutCurrency(String payoutCurrency) {
        this.payoutCurrency = payoutCurrency;
        return this;
    }

    // Returns the stored double unchanged. No rounding happens here, so any formatting for display
    // has to be done by the caller or taken from the Display field.
    @JsonProperty("totalReturn")
    public double getTotalReturn() {
        return totalReturn;
    }

    @JsonProperty("totalReturn")
    public void setTotalReturn(double totalReturn) {
        this.totalReturn = totalReturn;
    }

    public ReturnCreated withTotalReturn(double totalReturn) {
        this.totalReturn = totalReturn;
        return this;
    }

    @JsonProperty("totalReturnDisplay")
    public String getTotalReturnDisplay() {
        return totalReturnDisplay;
    }

    @JsonProperty("totalReturnDisplay")
    public void setTotalReturnDisplay(String totalReturnDisplay) {
        this.totalReturnDisplay = totalReturnDisplay;
    }

    public ReturnCreated withTotalReturnDisplay(String totalReturnDisplay) {
        this.totalReturnDisplay = totalReturnDisplay;
        return this;
    }

    @JsonProperty("totalReturnInPayoutCurrency")
    public double getTotalReturnInPayoutCurrency() {
        return totalReturnInPayoutCurrency;
    }

    @JsonProperty("totalReturnInPayoutCurrency")
    public void setTotalReturnInPayoutCurrency(double totalReturnInPayoutCurrency) {
        this.totalReturnInPayoutCurrency = totalReturnInPayoutCurrency;
    }

    public ReturnCreated withTotalReturnInPayoutCurrency(double totalReturnInPayoutCurrency) {
        this.totalReturnInPayoutCurrency = totalReturnInPayoutCurrency;
        return this;
    }

    @JsonProperty("totalReturnInPayoutCurrencyDisplay")
    public String getTotalReturnInPayoutCurrencyDisplay() {
        return totalReturnInPayoutCurrencyDisplay;
    }

    @JsonProperty("totalReturnInPayoutCurrencyDisplay")
    public void setTotalReturnInPayoutCurrencyDisplay(String totalReturnInPayoutCurrencyDisplay) {
        this.totalReturnInPayoutCurrencyDisplay = totalReturnInPayoutCurrencyDisplay;
    }

    public ReturnCreated withTotalReturnInPayoutCurrencyDisplay(String totalReturnInPayoutCurrencyDisplay) {
        this.totalReturnInPayoutCurrencyDisplay = totalReturnInPayoutCurrencyDisplay;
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

    public ReturnCreated withTax(double tax) {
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

    public ReturnCreated withTaxDisplay(String taxDisplay) {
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

    public ReturnCreated withTaxInPayoutCurrency(double taxInPayoutCurrency) {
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

    public ReturnCreated withTaxInPayoutCurrencyDisplay(String taxInPayoutCurrencyDisplay) {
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

    public ReturnCreated withSubtotal(double subtotal) {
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

    public ReturnCreated withSubtotalDisplay(String subtotalDisplay) {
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

    public ReturnCreated withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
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

    public ReturnCreated withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("totalRefundInPayoutCurrency")
    public double getTotalRefundInPayoutCurrency() {
        return totalRefundInPayoutCurrency;
    }

    @JsonProperty("totalRefundInPayoutCurrency")
    public void setTotalRefundInPayoutCurrency(double totalRefundInPayoutCurrency) {
        this.totalRefundInPayoutCurrency = totalRefundInPayoutCurrency;
    }

    public ReturnCreated withTotalRefundInPayoutCurrency(double totalRefundInPayoutCurrency) {
        this.totalRefundInPayoutCurrency = totalRefundInPayoutCurrency;
        return this;
    }

    @JsonProperty("payment")
    public Payment getPayment() {
        return payment;
    }

    @JsonProperty("payment")
    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public ReturnCreated withPayment(Payment payment) {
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

    public ReturnCreated withReason(String reason) {
        this.reason = reason;
        return this;
    }

    @JsonProperty("note")
    public String getNote() {
        return note;
    }

    @JsonProperty("note")
    public void setNote(String note) {
        this.note = note;
    }

    public ReturnCreated withNote(String note) {
        this.note = note;
        return this;
    }

    @JsonProperty("original")
    public Original getOriginal() {
        return original;
    }

    @JsonProperty("original")
    public void setOriginal(Original original) {
        this.original = original;
    }

    public ReturnCreated withOriginal(Original original) {
        this.original = original;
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

    public ReturnCreated withCustomer(Customer customer) {
        this.customer = customer;
        return this;
    }

    // Returns the live list reference, not a copy. Adding or removing items through it changes
    // this object, including its equals and hashCode results.
    @JsonProperty("items")
    public List<Item> getItems() {
        return items;
    }

    @JsonProperty("items")
    public void setItems(List<Item> items) {
        this.items = items;
    }

    // Replaces the whole list reference rather than appending to the current list. A null argument
    // clears it, and the items key is then left out on output.
    public ReturnCreated withItems(List<Item> items) {
        this.items = items;
        return this;
    }

    // Jackson writes each entry of this map as a top-level key of the object. The map is returned
    // live, so callers who change it also change what is serialized and how equals compares.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each incoming key that matches no declared property. A repeated name
    // replaces the earlier value, because HashMap.put keeps one entry per key. Null values are
    // stored as entries too.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Same insertion as the any-setter, but returns this so extra keys can be chained while the
    // object is being built.
    public ReturnCreated withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    // Lists every field in declaration order and then the side map. Nested objects and the list
    // appear through their own toString output, so their format depends on those classes.
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("_return", _return).append("reference", reference).append("completed", completed).append("changed", changed).append("changedValue", changedValue).append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay).append("live", live).append("account", account).append("currency", currency).append("payoutCurrency", payoutCurrency).append("totalReturn", totalReturn).append("totalReturnDisplay", totalReturnDisplay).append("totalReturnInPayoutCurrency", totalReturnInPayoutCurrency).append("totalReturnInPayoutCurrencyDisplay", totalReturnInPayoutCurrencyDisplay).append("tax", tax).append("taxDisplay", taxDisplay).append("taxInPayoutCurrency", taxInPayoutCurrency).append("taxInPayoutCurrencyDisplay", taxInPayoutCurrencyDisplay).append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("totalRefundInPayoutCurrency", totalRefundInPayoutCurrency).append("payment", payment).append("reason", reason).append("note", note).append("original", original).append("customer", customer).append("items", items).append("additionalProperties", additionalProperties).toString();
    }

    // HashCodeBuilder starts at 17 and, for each appended value, multiplies the running total by
    // 37 and adds that value's hash, so the append order changes the result. For example, if
    // totalRefundInPayoutCurrency is 0.0, its bits hash to 0 and the running total becomes 17*37+0
    // = 629. Every field is mutable, so an instance changed after it is put in a HashSet or used
    // as a HashMap key can no longer be found there.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(totalRefundInPayoutCurrency).append(reason).append(totalReturnInPayoutCurrencyDisplay).append(changedDisplay).append(changedInSeconds).append(_return).append(customer).append(taxInPayoutCurrency).append(currency).append(changed).append(totalReturn).append(subtotalInPayoutCurrencyDisplay).append(totalReturnDisplay).append(taxDisplay).append(subtotalDisplay).append(note).append(live).append(completed).append(payment).append(subtotalInPayoutCurrency).append(subtotal).append(changedValue).append(taxInPayoutCurrencyDisplay).append(reference).append(tax).append(items).append(additionalProperties).append(original).append(account).append(totalReturnInPayoutCurrency).append(payoutCurrency).toHashCode();
    }

    // Uses the same fields and the same order as hashCode, so objects that are equal always get
    // the same hash code.
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails this instanceof test and returns false. Subclass instances pass it
        // and are then compared field by field.
        if ((other instanceof ReturnCreated) == false) {
            return false;
        }
        ReturnCreated rhs = ((ReturnCreated) other);
        // Doubles are compared by their bit patterns, so NaN equals NaN but 0.0 differs from -0.0.
        // Strings and nested objects use their own equals, two nulls count as equal, and items
        // must match element by element in the same order. Once one pair differs, EqualsBuilder
        // skips the remaining comparisons.
        return new EqualsBuilder().append(totalRefundInPayoutCurrency, rhs.totalRefundInPayoutCurrency).append(reason, rhs.reason).append(totalReturnInPayoutCurrencyDisplay, rhs.totalReturnInPayoutCurrencyDisplay).append(changedDisplay, rhs.changedDisplay).append(changedInSeconds, rhs.changedInSeconds).append(_return, rhs._return).append(customer, rhs.customer).append(taxInPayoutCurrency, rhs.taxInPayoutCurrency).append(currency, rhs.currency).append(changed, rhs.changed).append(totalReturn, rhs.totalReturn).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(totalReturnDisplay, rhs.totalReturnDisplay).append(taxDisplay, rhs.taxDisplay).append(subtotalDisplay, rhs.subtotalDisplay).append(note, rhs.note).append(live, rhs.live).append(completed, rhs.completed).append(payment, rhs.payment).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal).append(changedValue, rhs.changedValue).append(taxInPayoutCurrencyDisplay, rhs.taxInPayoutCurrencyDisplay).append(reference, rhs.reference).append(tax, rhs.tax).append(items, rhs.items).append(additionalProperties, rhs.additionalProperties).append(original, rhs.original).append(account, rhs.account).append(totalReturnInPayoutCurrency, rhs.totalReturnInPayoutCurrency).append(payoutCurrency, rhs.payoutCurrency).isEquals();
    }

}
