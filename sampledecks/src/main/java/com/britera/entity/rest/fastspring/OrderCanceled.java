/*
 * Holds one JSON record and maps it both ways with Jackson. Each named JSON key is bound to a
 * field through matching @JsonProperty annotations on the field, its getter and its setter. Any
 * key with no declared property lands in a shared map through the any-setter, and the any-getter
 * writes it back out, so unknown data survives a read-then-write round trip. Jackson builds an
 * instance with the no-argument constructor and then calls setters, while code can instead use the
 * all-fields constructor or chain the with-methods. toString, hashCode and equals use the
 * commons-lang builders over every field, including the extra-property map.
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
 * NON_NULL drops only reference fields that are null, so an absent string, nested object or list
 * is left out of the output. The boolean, long and double fields can never be null, so they are
 * always written, for example "total":0.0 and "completed":false even when the input never had
 * them. The property order list below fixes the sequence of the declared keys in the output,
 * starting with "order" and ending with "items".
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
    "reasonType",
    "reasonNote",
    "customer",
    "address",
    "recipients",
    "notes",
    "items"
})
public class OrderCanceled implements Serializable
{

    // Java serialization checks this value when reading a stream, so changing it makes streams
    // written under the old value fail with InvalidClassException. Serializing an instance also
    // needs the referenced Payment, Customer, Address, Recipient and Item objects and every notes
    // entry to be serializable, or writeObject throws NotSerializableException.
    private static final long          serialVersionUID                                   = -5484271424085465880L;
    // The JSON key string appears on the field, the getter and the setter. Renaming the Java field
    // alone leaves the JSON key as it is, but changing the key means editing all three annotations
    // together.
    @JsonProperty("order")
    private String                     order;
    @JsonProperty("id")
    private String                     id;
    @JsonProperty("reference")
    private String                     reference;
    @JsonProperty("buyerReference")
    private String                     buyerReference;
    // A primitive boolean: when the key is missing it stays false, so a missing key and an
    // explicit false look the same to callers. By Jackson's default settings, a JSON null for this
    // key is also read as false.
    @JsonProperty("completed")
    private boolean                    completed;
    // A primitive long that stays 0 when the key is missing. The class applies no unit or range
    // check to it, and it is stored exactly as parsed.
    @JsonProperty("changed")
    private long                       changed;
    // Kept apart from changed and changedInSeconds: the class derives none of these three values
    // from another, so each must be set on its own and they can disagree.
    @JsonProperty("changedValue")
    private long                       changedValue;
    @JsonProperty("changedInSeconds")
    private long                       changedInSeconds;
    // The text form is stored as received and is not produced from the numeric change fields, so
    // updating changed does not update this string.
    @JsonProperty("changedDisplay")
    private String                     changedDisplay;
    @JsonProperty("language")
    private String                     language;
    // Like completed, a primitive that reads as false both when the key is missing and when it is
    // false.
    @JsonProperty("live")
    private boolean                    live;
    @JsonProperty("currency")
    private String                     currency;
    @JsonProperty("payoutCurrency")
    private String                     payoutCurrency;
    @JsonProperty("invoiceUrl")
    private String                     invoiceUrl;
    @JsonProperty("account")
    private String                     account;
    // Money amounts are held as binary double values, so a value such as 19.99 is kept as the
    // nearest double and sums of these fields can pick up rounding error. A missing key leaves
    // 0.0, and that is written back out because primitives are never omitted.
    @JsonProperty("total")
    private double                     total;
    // Nothing ties this string to total: setTotal(5.0) leaves totalDisplay with whatever text it
    // had before, including null.
    @JsonProperty("totalDisplay")
    private String                     totalDisplay;
    // A second amount stored alongside total. No conversion between currency and payoutCurrency
    // happens here, and each value is taken from the payload as it is.
    @JsonProperty("totalInPayoutCurrency")
    private double                     totalInPayoutCurrency;
    @JsonProperty("totalInPayoutCurrencyDisplay")
    private String                     totalInPayoutCurrencyDisplay;
    // Tax, subtotal, discount and total are stored independently with no arithmetic check. A
    // payload with subtotal 10.0, tax 2.0 and total 5.0 is kept exactly as it came in.
    @JsonProperty("tax")
    private double                     tax;
    @JsonProperty("taxDisplay")
    private String                     taxDisplay;
    @JsonProperty("taxInPayoutCurrency")
    private double                     taxInPayoutCurrency;
    @JsonProperty("taxInPayoutCurrencyDisplay")
    private String                     taxInPayoutCurrencyDisplay;
    @JsonProperty("subtotal")
    private double                     subtotal;
    @JsonProperty("subtotalDisplay")
    private String                     subtotalDisplay;
    @JsonProperty("subtotalInPayoutCurrency")
    private double                     subtotalInPayoutCurrency;
    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    private String                     subtotalInPayoutCurrencyDisplay;
    // A missing discount reads as 0.0, which cannot be told apart from an explicit zero discount.
    @JsonProperty("discount")
    private double                     discount;
    @JsonProperty("discountDisplay")
    private String                     discountDisplay;
    @JsonProperty("discountInPayoutCurrency")
    private double                     discountInPayoutCurrency;
    @JsonProperty("discountInPayoutCurrencyDisplay")
    private String                     discountInPayoutCurrencyDisplay;
    // Held apart from discount and tax. The class does not compute discount plus its tax share, so
    // both values must come from the payload or the caller.
    @JsonProperty("discountWithTax")
    private double                     discountWithTax;
    @JsonProperty("discountWithTaxDisplay")
    private String                     discountWithTaxDisplay;
    @JsonProperty("discountWithTaxInPayoutCurrency")
    private double                     discountWithTaxInPayoutCurrency;
    @JsonProperty("discountWithTaxInPayoutCurrencyDisplay")
    private String                     discountWithTaxInPayoutCurrencyDisplay;
    // A plain string with no length or character check. When it is null the key is left out of the
    // output.
    @JsonProperty("billDescriptor")
    private String                     billDescriptor;
    // A nested object that Jackson maps through Payment's own bindings. When the key is missing it
    // stays null, and NON_NULL then leaves it out of the output.
    @JsonProperty("payment")
    private Payment                    payment;
    // reason, reasonType and reasonNote are free strings. The class does not check reasonType
    // against any fixed set of values.
    @JsonProperty("reason")
    private String                     reason;
    @JsonProperty("reasonType")
    private String                     reasonType;
    @JsonProperty("reasonNote")
    private String                     reasonNote;
    // customer and address are separate nested objects. The class does not relate one to the other
    // or check that either one is present.
    @JsonProperty("customer")
    private Customer                   customer;
    @JsonProperty("address")
    private Address                    address;
    // It starts as null, not as an empty list, so callers must check for null before iterating. An
    // explicit JSON empty array gives an empty list, and that is written back out, unlike null.
    @JsonProperty("recipients")
    private List<Recipient>            recipients                                         = null;
    // Declared with Object elements, so Jackson fills it with generic values such as maps, lists,
    // strings and numbers rather than with typed objects.
    @JsonProperty("notes")
    private List<Object>               notes                                              = null;
    // Jackson maps each entry of the JSON array to an Item through Item's own bindings. It stays
    // null when the key is missing.
    @JsonProperty("items")
    private List<Item>                 items                                              = null;
    // @JsonIgnore stops the map itself from becoming a property named "additionalProperties". Its
    // entries reach JSON only through the any-getter and any-setter. A HashMap keeps no key order
    // and has no synchronization.
    @JsonIgnore
    private Map<String, Object>        additionalProperties                               = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    public OrderCanceled()
    {
    }

    /**
     *
     * @param completed
     * @param currency
     * @param changedDisplay
     * @param changedInSeconds
     * @param billDescriptor
     * @param customer
     * @param changed
     * @param totalInPayoutCurrency
     * @param discountInPayoutCurrencyDisplay
     * @param totalDisplay
     * @param reference
     * @param discount
     * @param taxDisplay
     * @param invoiceUrl
     * @param reasonNote
     * @param account
     * @param discountWithTaxDisplay
     * @param subtotalInPayoutCurrencyDisplay
     * @param language
     * @param live
     * @param discountWithTaxInPayoutCurrency
     * @param payoutCurrency
     * @param reason
     * @param reasonType
     * @param discountDisplay
     * @param order
     * @param totalInPayoutCurrencyDisplay
     * @param subtotal
     * @param taxInPayoutCurrencyDisplay
     * @param buyerReference
     * @param id
     * @param subtotalDisplay
     * @param notes
     * @param total
     * @param taxInPayoutCurrency
     * @param address
     * @param recipients
     * @param discountWithTax
     * @param subtotalInPayoutCurrency
     * @param changedValue
     * @param payment
     * @param discountInPayoutCurrency
     * @param tax
     * @param discountWithTaxInPayoutCurrencyDisplay
     * @param discountWithTaxDisplay
     * @param items
     */
    public OrderCanceled(String order, String id, String reference, String buyerReference, boolean completed, long changed, long changedValue, long changedInSeconds, String changedDisplay, String language, boolean live, String currency, String payoutCurrency, String invoiceUrl, String account, double total, String totalDisplay, double totalInPayoutCurrency, String totalInPayoutCurrencyDisplay, double tax, String taxDisplay, double taxInPayoutCurrency, String taxInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay, double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, double discount, String discountDisplay, double discountInPayoutCurrency, String discountInPayoutCurrencyDisplay, double discountWithTax, String discountWithTaxDisplay, double discountWithTaxInPayoutCurrency, String discountWithTaxInPayoutCurrencyDisplay, String billDescriptor, Payment payment, String reason, String reasonType, String reasonNote, Customer customer, Address address, List<Recipient> recipients, List<Object> notes, List<Item> items)
    {
        // Every argument is assigned as given with no check. The three lists are stored by
        // reference, so the caller and this instance share them, and a change made through either
        // one shows in the other.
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
        this.reasonType = reasonType;
        this.reasonNote = reasonNote;
        this.customer = customer;
        this.address = address;
        this.recipients = recipients;
        this.notes = notes;
        this.items = items;
    }

    // Jackson reads through this annotated getter and writes through the matching void setter. The
    // with-method beside each pair is for code, not for Jackson.
    @JsonProperty("order")
    public String getOrder()
    {
        return order;
    }

    @JsonProperty("order")
    public void setOrder(String order)
    {
        this.order = order;
    }

    // Changes this instance and returns it rather than returning a copy. new
    // OrderCanceled().withOrder("o").withId("i") yields a single object with both fields set.
    public OrderCanceled withOrder(String order)
    {
        this.order = order;
        return this;
    }

    @JsonProperty("id")
    public String getId()
    {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id)
    {
        this.id = id;
    }

    public OrderCanceled withId(String id)
    {
        this.id = id;
        return this;
    }

    @JsonProperty("reference")
    public String getReference()
    {
        return reference;
    }

    @JsonProperty("reference")
    public void setReference(String reference)
    {
        this.reference = reference;
    }

    public OrderCanceled withReference(String reference)
    {
        this.reference = reference;
        return this;
    }

    @JsonProperty("buyerReference")
    public String getBuyerReference()
    {
        return buyerReference;
    }

    @JsonProperty("buyerReference")
    public void setBuyerReference(String buyerReference)
    {
        this.buyerReference = buyerReference;
    }

    public OrderCanceled withBuyerReference(String buyerReference)
    {
        this.buyerReference = buyerReference;
        return this;
    }

    // The "is" prefix follows the bean convention for booleans. The explicit annotation pins the
    // JSON key to "completed" in any case.
    @JsonProperty("completed")
    public boolean isCompleted()
    {
        return completed;
    }

    @JsonProperty("completed")
    public void setCompleted(boolean completed)
    {
        this.completed = completed;
    }

    // As with the other with-methods, this changes the receiver in place. Calling it on an
    // instance that is already a key in a hash-based collection changes its hashCode.
    public OrderCanceled withCompleted(boolean completed)
    {
        this.completed = completed;
        return this;
    }

    @JsonProperty("changed")
    public long getChanged()
    {
        return changed;
    }

    @JsonProperty("changed")
    public void setChanged(long changed)
    {
        this.changed = changed;
    }

    public OrderCanceled withChanged(long changed)
    {
        this.changed = changed;
        return this;
    }

    // Returns the stored value without relating it to changed or changedInSeconds.
    @JsonProperty("changedValue")
    public long getChangedValue()
    {
        return changedValue;
    }

    @JsonProperty("changedValue")
    public void setChangedValue(long changedValue)
    {
        this.changedValue = changedValue;
    }

    public OrderCanceled withChangedValue(long changedValue)
    {
        this.changedValue = changedValue;
        return this;
    }

    @JsonProperty("changedInSeconds")
    public long getChangedInSeconds()
    {
        return changedInSeconds;
    }

    @JsonProperty("changedInSeconds")
    public void setChangedInSeconds(long changedInSeconds)
    {
        this.changedInSeconds = changedInSeconds;
    }

    public OrderCanceled withChangedInSeconds(long changedInSeconds)
    {
        this.changedInSeconds = changedInSeconds;
        return this;
    }

    @JsonProperty("changedDisplay")
    public String getChangedDisplay()
    {
        return changedDisplay;
    }

    @JsonProperty("changedDisplay")
    public void setChangedDisplay(String changedDisplay)
    {
        this.changedDisplay = changedDisplay;
    }

    public OrderCanceled withChangedDisplay(String changedDisplay)
    {
        this.changedDisplay = changedDisplay;
        return this;
    }

    @JsonProperty("language")
    public String getLanguage()
    {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language)
    {
        this.language = language;
    }

    public OrderCanceled withLanguage(String language)
    {
        this.language = language;
        return this;
    }

    // Returns false both for an explicit false and for a payload that never had the key.
    @JsonProperty("live")
    public boolean isLive()
    {
        return live;
    }

    @JsonProperty("live")
    public void setLive(boolean live)
    {
        this.live = live;
    }

    public OrderCanceled withLive(boolean live)
    {
        this.live = live;
        return this;
    }

    @JsonProperty("currency")
    public String getCurrency()
    {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public OrderCanceled withCurrency(String currency)
    {
        this.currency = currency;
        return this;
    }

    @JsonProperty("payoutCurrency")
    public String getPayoutCurrency()
    {
        return payoutCurrency;
    }

    @JsonProperty("payoutCurrency")
    public void setPayoutCurrency(String payoutCurrency)
    {
        this.payoutCurrency = payoutCurrency;
    }

    public OrderCanceled withPayoutCurrency(String payoutCurrency)
    {
        this.payoutCurrency = payoutCurrency;
        return this;
    }

    @JsonProperty("invoiceUrl")
    public String getInvoiceUrl()
    {
        return invoiceUrl;
    }

    @JsonProperty("invoiceUrl")
    public void setInvoiceUrl(String invoiceUrl)
    {
        this.invoiceUrl = invoiceUrl;
    }

    public OrderCanceled withInvoiceUrl(String invoiceUrl)
    {
        this.invoiceUrl = invoiceUrl;
        return this;
    }

    @JsonProperty("account")
    public String getAccount()
    {
        return account;
    }

    @JsonProperty("account")
    public void setAccount(String account)
    {
        this.account = account;
    }

    public OrderCanceled withAccount(String account)
    {
        this.account = account;
        return this;
    }

    // The value returned is the raw double as parsed. Any rounding or formatting for display has
    // to happen in the caller or come from totalDisplay.
    @JsonProperty("total")
    public double getTotal()
    {
        return total;
    }

    // Jackson calls this when it reads "total". Because a primitive is never null, a later write
    // always emits a total.
    @JsonProperty("total")
    public void setTotal(double total)
    {
        this.total = total;
    }

    public OrderCanceled withTotal(double total)
    {
        this.total = total;
        return this;
    }

    @JsonProperty("totalDisplay")
    public String getTotalDisplay()
    {
        return totalDisplay;
    }

    @JsonProperty("totalDisplay")
    public void setTotalDisplay(String totalDisplay)
    {
        this.totalDisplay = totalDisplay;
    }

    public OrderCanceled withTotalDisplay(String totalDisplay)
    {
        this.totalDisplay = totalDisplay;
        return this;
    }

    @JsonProperty("totalInPayoutCurrency")
    public double getTotalInPayoutCurrency()
    {
        return totalInPayoutCurrency;
    }

    @JsonProperty("totalInPayoutCurrency")
    public void setTotalInPayoutCurrency(double totalInPayoutCurrency)
    {
        this.totalInPayoutCurrency = totalInPayoutCurrency;
    }

    public OrderCanceled withTotalInPayoutCurrency(double totalInPayoutCurrency)
    {
        this.totalInPayoutCurrency = totalInPayoutCurrency;
        return this;
    }

    @JsonProperty("totalInPayoutCurrencyDisplay")
    public String getTotalInPayoutCurrencyDisplay()
    {
        return totalInPayoutCurrencyDisplay;
    }

    @JsonProperty("totalInPayoutCurrencyDisplay")
    public void setTotalInPayoutCurrencyDisplay(String totalInPayoutCurrencyDisplay)
    {
        this.totalInPayoutCurrencyDisplay = totalInPayoutCurrencyDisplay;
    }

    public OrderCanceled withTotalInPayoutCurrencyDisplay(String totalInPayoutCurrencyDisplay)
    {
        this.totalInPayoutCurrencyDisplay = totalInPayoutCurrencyDisplay;
        return this;
    }

    // Returns the stored tax without relating it to subtotal or total.
    @JsonProperty("tax")
    public double getTax()
    {
        return tax;
    }

    @JsonProperty("tax")
    public void setTax(double tax)
    {
        this.tax = tax;
    }

    public OrderCanceled withTax(double tax)
    {
        this.tax = tax;
        return this;
    }

    @JsonProperty("taxDisplay")
    public String getTaxDisplay()
    {
        return taxDisplay;
    }

    @JsonProperty("taxDisplay")
    public void setTaxDisplay(String taxDisplay)
    {
        this.taxDisplay = taxDisplay;
    }

    public OrderCanceled withTaxDisplay(String taxDisplay)
    {
        this.taxDisplay = taxDisplay;
        return this;
    }

    @JsonProperty("taxInPayoutCurrency")
    public double getTaxInPayoutCurrency()
    {
        return taxInPayoutCurrency;
    }

    @JsonProperty("taxInPayoutCurrency")
    public void setTaxInPayoutCurrency(double taxInPayoutCurrency)
    {
        this.taxInPayoutCurrency = taxInPayoutCurrency;
    }

    public OrderCanceled withTaxInPayoutCurrency(double taxInPayoutCurrency)
    {
        this.taxInPayoutCurrency = taxInPayoutCurrency;
        return this;
    }

    @JsonProperty("taxInPayoutCurrencyDisplay")
    public String getTaxInPayoutCurrencyDisplay()
    {
        return taxInPayoutCurrencyDisplay;
    }

    @JsonProperty("taxInPayoutCurrencyDisplay")
    public void setTaxInPayoutCurrencyDisplay(String taxInPayoutCurrencyDisplay)
    {
        this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
    }

    public OrderCanceled withTaxInPayoutCurrencyDisplay(String taxInPayoutCurrencyDisplay)
    {
        this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("subtotal")
    public double getSubtotal()
    {
        return subtotal;
    }

    @JsonProperty("subtotal")
    public void setSubtotal(double subtotal)
    {
        this.subtotal = subtotal;
    }

    public OrderCanceled withSubtotal(double subtotal)
    {
        this.subtotal = subtotal;
        return this;
    }

    @JsonProperty("subtotalDisplay")
    public String getSubtotalDisplay()
    {
        return subtotalDisplay;
    }

    @JsonProperty("subtotalDisplay")
    public void setSubtotalDisplay(String subtotalDisplay)
    {
        this.subtotalDisplay = subtotalDisplay;
    }

    public OrderCanceled withSubtotalDisplay(String subtotalDisplay)
    {
        this.subtotalDisplay = subtotalDisplay;
        return this;
    }

    @JsonProperty("subtotalInPayoutCurrency")
    public double getSubtotalInPayoutCurrency()
    {
        return subtotalInPayoutCurrency;
    }

    @JsonProperty("subtotalInPayoutCurrency")
    public void setSubtotalInPayoutCurrency(double subtotalInPayoutCurrency)
    {
        this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
    }

    public OrderCanceled withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency)
    {
        this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
        return this;
    }

    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    public String getSubtotalInPayoutCurrencyDisplay()
    {
        return subtotalInPayoutCurrencyDisplay;
    }

    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    public void setSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay)
    {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
    }

    public OrderCanceled withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay)
    {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        return this;
    }

    // Returns 0.0 when no discount key was read.
    @JsonProperty("discount")
    public double getDiscount()
    {
        return discount;
    }

    @JsonProperty("discount")
    public void setDiscount(double discount)
    {
        this.discount = discount;
    }

    public OrderCanceled withDiscount(double discount)
    {
        this.discount = discount;
        return this;
    }

    @JsonProperty("discountDisplay")
    public String getDiscountDisplay()
    {
        return discountDisplay;
    }

    @JsonProperty("discountDisplay")
    public void setDiscountDisplay(String discountDisplay)
    {
        this.discountDisplay = discountDisplay;
    }

    public OrderCanceled withDiscountDisplay(String discountDisplay)
    {
        this.discountDisplay = discountDisplay;
        return this;
    }

    @JsonProperty("discountInPayoutCurrency")
    public double getDiscountInPayoutCurrency()
    {
        return discountInPayoutCurrency;
    }

    @JsonProperty("discountInPayoutCurrency")
    public void setDiscountInPayoutCurrency(double discountInPayoutCurrency)
    {
        this.discountInPayoutCurrency = discountInPayoutCurrency;
    }

    public OrderCanceled withDiscountInPayoutCurrency(double discountInPayoutCurrency)
    {
        this.discountInPayoutCurrency = discountInPayoutCurrency;
        return this;
    }

    @JsonProperty("discountInPayoutCurrencyDisplay")
    public String getDiscountInPayoutCurrencyDisplay()
    {
        return discountInPayoutCurrencyDisplay;
    }

    @JsonProperty("discountInPayoutCurrencyDisplay")
    public void setDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay)
    {
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
    }

    public OrderCanceled withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay)
    {
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("discountWithTax")
    public double getDiscountWithTax()
    {
        return discountWithTax;
    }

    @JsonProperty("discountWithTax")
    public void setDiscountWithTax(double discountWithTax)
    {
        this.discountWithTax = discountWithTax;
    }

    public OrderCanceled withDiscountWithTax(double discountWithTax)
    {
        this.discountWithTax = discountWithTax;
        return this;
    }

    @JsonProperty("discountWithTaxDisplay")
    public String getDiscountWithTaxDisplay()
    {
        return discountWithTaxDisplay;
    }

    @JsonProperty("discountWithTaxDisplay")
    public void setDiscountWithTaxDisplay(String discountWithTaxDisplay)
    {
        this.discountWithTaxDisplay = discountWithTaxDisplay;
    }

    public OrderCanceled withDiscountWithTaxDisplay(String discountWithTaxDisplay)
    {
        this.discountWithTaxDisplay = discountWithTaxDisplay;
        return this;
    }

    @JsonProperty("discountWithTaxInPayoutCurrency")
    public double getDiscountWithTaxInPayoutCurrency()
    {
        return discountWithTaxInPayoutCurrency;
    }

    @JsonProperty("discountWithTaxInPayoutCurrency")
    public void setDiscountWithTaxInPayoutCurrency(double discountWithTaxInPayoutCurrency)
    {
        this.discountWithTaxInPayoutCurrency = discountWithTaxInPayoutCurrency;
    }

    public OrderCanceled withDiscountWithTaxInPayoutCurrency(double discountWithTaxInPayoutCurrency)
    {
        this.discountWithTaxInPayoutCurrency = discountWithTaxInPayoutCurrency;
        return this;
    }

    @JsonProperty("discountWithTaxInPayoutCurrencyDisplay")
    public String getDiscountWithTaxInPayoutCurrencyDisplay()
    {
        return discountWithTaxInPayoutCurrencyDisplay;
    }

    @JsonProperty("discountWithTaxInPayoutCurrencyDisplay")
    public void setDiscountWithTaxInPayoutCurrencyDisplay(String discountWithTaxInPayoutCurrencyDisplay)
    {
        this.discountWithTaxInPayoutCurrencyDisplay = discountWithTaxInPayoutCurrencyDisplay;
    }

    public OrderCanceled withDiscountWithTaxInPayoutCurrencyDisplay(String discountWithTaxInPayoutCurrencyDisplay)
    {
        this.discountWithTaxInPayoutCurrencyDisplay = discountWithTaxInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("billDescriptor")
    public String getBillDescriptor()
    {
        return billDescriptor;
    }

    @JsonProperty("billDescriptor")
    public void setBillDescriptor(String billDescriptor)
    {
        this.billDescriptor = billDescriptor;
    }

    public OrderCanceled withBillDescriptor(String billDescriptor)
    {
        this.billDescriptor = billDescriptor;
        return this;
    }

    // Returns the live nested object, not a copy. Changing it changes what this instance's equals
    // and hashCode see.
    @JsonProperty("payment")
    public Payment getPayment()
    {
        return payment;
    }

    // A null argument clears the payment, and the key then disappears from the output because of
    // NON_NULL.
    @JsonProperty("payment")
    public void setPayment(Payment payment)
    {
        this.payment = payment;
    }

    public OrderCanceled withPayment(Payment payment)
    {
        this.payment = payment;
        return this;
    }

    @JsonProperty("reason")
    public String getReason()
    {
        return reason;
    }

    @JsonProperty("reason")
    public void setReason(String reason)
    {
        this.reason = reason;
    }

    public OrderCanceled withReason(String reason)
    {
        this.reason = reason;
        return this;
    }

    @JsonProperty("reasonType")
    public String getReasonType()
    {
        return reasonType;
    }

    @JsonProperty("reasonType")
    public void setReasonType(String reasonType)
    {
        this.reasonType = reasonType;
    }

    public OrderCanceled withReasonType(String reasonType)
    {
        this.reasonType = reasonType;
        return this;
    }

    @JsonProperty("reasonNote")
    public String getReasonNote()
    {
        return reasonNote;
    }

    @JsonProperty("reasonNote")
    public void setReasonNote(String reasonNote)
    {
        this.reasonNote = reasonNote;
    }

    public OrderCanceled withReasonNote(String reasonNote)
    {
        this.reasonNote = reasonNote;
        return this;
    }

    @JsonProperty("customer")
    public Customer getCustomer()
    {
        return customer;
    }

    @JsonProperty("customer")
    public void setCustomer(Customer customer)
    {
        this.customer = customer;
    }

    // Stores the given reference, so later changes the caller makes to that Customer show in this
    // instance.
    public OrderCanceled withCustomer(Customer customer)
    {
        this.customer = customer;
        return this;
    }

    @JsonProperty("address")
    public Address getAddress()
    {
        return address;
    }

    @JsonProperty("address")
    public void setAddress(Address address)
    {
        this.address = address;
    }

    public OrderCanceled withAddress(Address address)
    {
        this.address = address;
        return this;
    }

    // Returns the stored list itself, which may be null. Adding or removing elements through it
    // changes this instance directly.
    @JsonProperty("recipients")
    public List<Recipient> getRecipients()
    {
        return recipients;
    }

    @JsonProperty("recipients")
    public void setRecipients(List<Recipient> recipients)
    {
        this.recipients = recipients;
    }

    // Stores the given list by reference without copying it, so the caller and this instance share
    // it.
    public OrderCanceled withRecipients(List<Recipient> recipients)
    {
        this.recipients = recipients;
        return this;
    }

    @JsonProperty("notes")
    public List<Object> getNotes()
    {
        return notes;
    }

    // Replaces the whole list. Passing null makes the key vanish from the output, and passing an
    // empty list keeps "notes":[].
    @JsonProperty("notes")
    public void setNotes(List<Object> notes)
    {
        this.notes = notes;
    }

    public OrderCanceled withNotes(List<Object> notes)
    {
        this.notes = notes;
        return this;
    }

    // May be null, and it is the same list that equals and hashCode read.
    @JsonProperty("items")
    public List<Item> getItems()
    {
        return items;
    }

    @JsonProperty("items")
    public void setItems(List<Item> items)
    {
        this.items = items;
    }

    public OrderCanceled withItems(List<Item> items)
    {
        this.items = items;
        return this;
    }

    // Returns the live map. Jackson writes each entry as its own top-level key next to the
    // declared properties, not nested under an "additionalProperties" key. For input
    // {"id":"A","extra":5} the map holds extra=5 and the output contains "extra":5 again.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    // Jackson calls this for each key that has no declared property. HashMap.put replaces any
    // earlier value for the same name, and a JSON null is stored as a mapping to null rather than
    // being skipped.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

    // Adds to the same map the any-getter writes out. A name equal to a declared property, such as
    // "id", is still just a map entry and does not set that field.
    public OrderCanceled withAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
        return this;
    }

    @Override
    public String toString()
    {
        // Uses ToStringBuilder's default style: the class name and identity hash, then name=value
        // pairs in brackets. Nested objects and lists appear through their own toString, and the
        // extra-property map comes last.
        return new ToStringBuilder(this).append("order", order).append("id", id).append("reference", reference).append("buyerReference", buyerReference).append("completed", completed).append("changed", changed).append("changedValue", changedValue).append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay).append("language", language).append("live", live).append("currency", currency).append("payoutCurrency", payoutCurrency).append("invoiceUrl", invoiceUrl).append("account", account).append("total", total).append("totalDisplay", totalDisplay).append("totalInPayoutCurrency", totalInPayoutCurrency).append("totalInPayoutCurrencyDisplay", totalInPayoutCurrencyDisplay).append("tax", tax).append("taxDisplay", taxDisplay).append("taxInPayoutCurrency", taxInPayoutCurrency).append("taxInPayoutCurrencyDisplay", taxInPayoutCurrencyDisplay).append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("discount", discount).append("discountDisplay", discountDisplay).append("discountInPayoutCurrency", discountInPayoutCurrency).append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay).append("discountWithTax", discountWithTax).append("discountWithTaxDisplay", discountWithTaxDisplay).append("discountWithTaxInPayoutCurrency", discountWithTaxInPayoutCurrency).append("discountWithTaxInPayoutCurrencyDisplay", discountWithTaxInPayoutCurrencyDisplay).append("billDescriptor", billDescriptor).append("payment", payment).append("reason", reason).append("reasonType", reasonType).append("reasonNote", reasonNote).append("customer", customer).append("address", address).append("recipients", recipients).append("notes", notes).append("items", items).append("additionalProperties", additionalProperties).toString();
    }

    @Override
    public int hashCode()
    {
        // Hashes every field, including the extra-property map, so changing any field or map entry
        // after the instance is placed in a HashSet or used as a HashMap key makes it unreachable
        // there. Null fields are tolerated, and doubles are hashed by their bit patterns, which
        // matches the equality test below.
        return new HashCodeBuilder().append(total).append(reasonType).append(reason).append(discountInPayoutCurrency).append(totalDisplay).append(changedDisplay).append(changedInSeconds).append(customer).append(taxInPayoutCurrency).append(currency).append(changed).append(id).append(discountInPayoutCurrencyDisplay).append(discountDisplay).append(subtotalInPayoutCurrencyDisplay).append(order).append(totalInPayoutCurrencyDisplay).append(taxDisplay).append(discountWithTaxInPayoutCurrency).append(subtotalDisplay).append(live).append(completed).append(buyerReference).append(payment).append(recipients).append(billDescriptor).append(discountWithTaxInPayoutCurrencyDisplay).append(subtotalInPayoutCurrency).append(subtotal).append(changedValue).append(taxInPayoutCurrencyDisplay).append(reference).append(discount).append(invoiceUrl).append(reasonNote).append(tax).append(items).append(address).append(additionalProperties).append(discountWithTax).append(totalInPayoutCurrency).append(account).append(language).append(notes).append(discountWithTaxDisplay).append(payoutCurrency).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        // Returns at once when both references are the same object, which skips comparing every
        // field.
        if (other == this)
        {
            return true;
        }
        // Rejects null and every unrelated type. An instance of a subclass still passes this test.
        if ((other instanceof OrderCanceled) == false)
        {
            return false;
        }
        // The cast is safe here because the instanceof test above has already passed.
        OrderCanceled rhs = ((OrderCanceled) other);
        // Compares the same fields in the same order as hashCode, which keeps equal objects
        // producing equal hashes. EqualsBuilder treats two nulls as equal and compares doubles by
        // their bits, so NaN equals NaN while 0.0 and -0.0 differ. It stops comparing after the
        // first mismatch, and nested objects and lists are compared through their own equals.
        return new EqualsBuilder().append(total, rhs.total).append(reasonType, rhs.reasonType).append(reason, rhs.reason).append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(totalDisplay, rhs.totalDisplay).append(changedDisplay, rhs.changedDisplay).append(changedInSeconds, rhs.changedInSeconds).append(customer, rhs.customer).append(taxInPayoutCurrency, rhs.taxInPayoutCurrency).append(currency, rhs.currency).append(changed, rhs.changed).append(id, rhs.id).append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(discountDisplay, rhs.discountDisplay).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(order, rhs.order).append(totalInPayoutCurrencyDisplay, rhs.totalInPayoutCurrencyDisplay).append(taxDisplay, rhs.taxDisplay).append(discountWithTaxInPayoutCurrency, rhs.discountWithTaxInPayoutCurrency).append(subtotalDisplay, rhs.subtotalDisplay).append(live, rhs.live).append(completed, rhs.completed).append(buyerReference, rhs.buyerReference).append(payment, rhs.payment).append(recipients, rhs.recipients).append(billDescriptor, rhs.billDescriptor).append(discountWithTaxInPayoutCurrencyDisplay, rhs.discountWithTaxInPayoutCurrencyDisplay).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal).append(changedValue, rhs.changedValue).append(taxInPayoutCurrencyDisplay, rhs.taxInPayoutCurrencyDisplay).append(reference, rhs.reference).append(discount, rhs.discount).append(invoiceUrl, rhs.invoiceUrl).append(reasonNote, rhs.reasonNote).append(tax, rhs.tax).append(items, rhs.items).append(address, rhs.address).append(additionalProperties, rhs.additionalProperties).append(discountWithTax, rhs.discountWithTax).append(totalInPayoutCurrency, rhs.totalInPayoutCurrency).append(account, rhs.account).append(language, rhs.language).append(notes, rhs.notes).append(discountWithTaxDisplay, rhs.discountWithTaxDisplay).append(payoutCurrency, rhs.payoutCurrency).isEquals();
    }

}
