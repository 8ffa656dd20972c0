/*
 * Holds one record of subscription data as a bean that Jackson maps to and from JSON. When
 * reading, Jackson calls the annotated setters for each known key, and the any-setter collects
 * every other key into the additionalProperties map. When writing, Jackson reads the annotated
 * getters in the listed property order, leaves out reference fields that are null, and writes the
 * map's entries as top-level keys through the any-getter. No method derives, checks or links one
 * field to another, so values that belong together stay in step only if the caller keeps them so.
 * The with-methods change and return the same instance for chaining, and equals, hashCode and
 * toString each cover the extras map along with every declared field.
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
 * NON_NULL applies only when writing: null String, Object, nested-type and list fields are dropped
 * from the output. The primitive long, double and boolean fields can never be null, so they are
 * always written, as 0, 0.0 or false if they were never set. Reading is not affected by this
 * setting, and under Jackson's defaults a JSON null for a primitive becomes 0 or false.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "subscription",
    "active",
    "state",
    "changed",
    "changedValue",
    "changedInSeconds",
    "changedDisplay",
    "live",
    "currency",
    "account",
    "product",
    "sku",
    "display",
    "quantity",
    "adhoc",
    "autoRenew",
    "price",
    "priceDisplay",
    "priceInPayoutCurrency",
    "priceInPayoutCurrencyDisplay",
    "discount",
    "discountDisplay",
    "discountInPayoutCurrency",
    "discountInPayoutCurrencyDisplay",
    "subtotal",
    "subtotalDisplay",
    "subtotalInPayoutCurrency",
    "subtotalInPayoutCurrencyDisplay",
    "attributes",
    "tags",
    "discountDuration",
    "next",
    "nextValue",
    "nextInSeconds",
    "nextDisplay",
    "end",
    "endValue",
    "endInSeconds",
    "endDisplay",
    "deactivationDate",
    "deactivationDateValue",
    "deactivationDateInSeconds",
    "deactivationDateDisplay",
    "sequence",
    "periods",
    "remainingPeriods",
    "begin",
    "beginValue",
    "beginInSeconds",
    "beginDisplay",
    "intervalUnit",
    "intervalLength",
    "nextChargeCurrency",
    "nextChargeDate",
    "nextChargeDateValue",
    "nextChargeDateDisplay",
    "nextChargeTotal",
    "nextChargeTotalDisplay",
    "nextChargeTotalInPayoutCurrency",
    "nextChargeTotalInPayoutCurrencyDisplay",
    "nextNotificationType",
    "nextNotificationDate",
    "nextNotificationDateValue",
    "nextNotificationDateInSeconds",
    "nextNotificationDateDisplay",
    "trialReminder",
    "paymentReminder",
    "paymentOverdue",
    "cancellationSetting",
    "discounts",
    "instructions"
})
public class SubscriptionActivated implements Serializable
{

    // Fixes the Java serialization stream version, so compatible field changes can still read
    // older streams, while changing this number makes earlier streams fail with
    // InvalidClassException. Java serialization of an instance succeeds only if every non-null
    // nested object and every value in the extras map is itself serializable.
    private static final long serialVersionUID = -5269670589910601905L;
    // The field, its getter and its setter carry the same JsonProperty name, so the JSON key stays
    // fixed if the Java name is refactored. Changing a key means updating all three annotations
    // and the order list above together. A property left out of that order list is still written,
    // but after the listed ones.
    @JsonProperty("id")
    private String id;
    @JsonProperty("subscription")
    private String subscription;
    // A key that is missing from the input leaves this false, which reads the same as an explicit
    // false, and the type cannot tell the two apart. The same holds for live, adhoc and autoRenew.
    @JsonProperty("active")
    private boolean active;
    // Stored as free text; nothing here checks it against active, so a caller can set state and
    // active to values that disagree.
    @JsonProperty("state")
    private String state;
    // changed, changedValue, changedInSeconds and changedDisplay are four independent fields, and
    // nothing here converts between them. For example, setChanged(5) leaves changedInSeconds and
    // changedDisplay exactly as they were.
    @JsonProperty("changed")
    private long changed;
    @JsonProperty("changedValue")
    private long changedValue;
    @JsonProperty("changedInSeconds")
    private long changedInSeconds;
    // Display strings are kept as received; this class neither formats nor parses them.
    @JsonProperty("changedDisplay")
    private String changedDisplay;
    @JsonProperty("live")
    private boolean live;
    // Neither this nor nextChargeCurrency is checked or reconciled with the other, or with the
    // payout-currency amounts; all of them are stored as supplied.
    @JsonProperty("currency")
    private String currency;
    // Because the field is a String, a JSON object or array under this key fails deserialization;
    // only scalar values are coerced to text under Jackson's defaults.
    @JsonProperty("account")
    private String account;
    @JsonProperty("product")
    private String product;
    @JsonProperty("sku")
    private String sku;
    @JsonProperty("display")
    private String display;
    // There is no range check, so a zero or negative quantity is accepted and stored unchanged.
    @JsonProperty("quantity")
    private long quantity;
    @JsonProperty("adhoc")
    private boolean adhoc;
    @JsonProperty("autoRenew")
    private boolean autoRenew;
    // Each amount comes as a double plus a display string that is supplied separately, and the
    // payout-currency variant repeats that split. No method keeps them in step: withPrice(10.0)
    // leaves priceDisplay and priceInPayoutCurrency untouched.
    @JsonProperty("price")
    private double price;
    @JsonProperty("priceDisplay")
    private String priceDisplay;
    @JsonProperty("priceInPayoutCurrency")
    private double priceInPayoutCurrency;
    @JsonProperty("priceInPayoutCurrencyDisplay")
    private String priceInPayoutCurrencyDisplay;
    @JsonProperty("discount")
    private double discount;
    @JsonProperty("discountDisplay")
    private String discountDisplay;
    @JsonProperty("discountInPayoutCurrency")
    private double discountInPayoutCurrency;
    @JsonProperty("discountInPayoutCurrencyDisplay")
    private String discountInPayoutCurrencyDisplay;
    // The subtotal is stored, not computed. A price of 10.0 with a discount of 2.0 does not make
    // it 8.0 here; it stays whatever the input or caller set.
    @JsonProperty("subtotal")
    private double subtotal;
    @JsonProperty("subtotalDisplay")
    private String subtotalDisplay;
    @JsonProperty("subtotalInPayoutCurrency")
    private double subtotalInPayoutCurrency;
    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    private String subtotalInPayoutCurrencyDisplay;
    // Jackson maps a JSON object under this key into its own declared type. The field is null when
    // the key is absent or null, and it is then omitted on output under NON_NULL.
    @JsonProperty("attributes")
    private Attributes attributes;
    @JsonProperty("tags")
    private Tags tags;
    @JsonProperty("discountDuration")
    private long discountDuration;
    // next and its Value, InSeconds and Display fields follow the same independent-field pattern
    // as the changed group. Unlike the end and deactivationDate groups they are typed long, so a
    // non-numeric JSON string for any of them fails deserialization.
    @JsonProperty("next")
    private long next;
    @JsonProperty("nextValue")
    private long nextValue;
    @JsonProperty("nextInSeconds")
    private long nextInSeconds;
    @JsonProperty("nextDisplay")
    private String nextDisplay;
    // Declared as Object, so Jackson stores whatever shape the JSON has. That is null, String or
    // Boolean for scalars, a Map for an object, a List for an array, and for numbers an Integer
    // when the value fits in int, otherwise Long or BigInteger, or Double for fractions. Callers
    // must check the runtime type before casting: endInSeconds read from 1234 is an Integer, and
    // casting it to Long throws ClassCastException.
    @JsonProperty("end")
    private Object end;
    @JsonProperty("endValue")
    private Object endValue;
    @JsonProperty("endInSeconds")
    private Object endInSeconds;
    @JsonProperty("endDisplay")
    private Object endDisplay;
    // Untyped like the end group. equals compares these values with their own equals, so an
    // Integer 5 read from JSON does not equal a Long 5 supplied through withDeactivationDate(5L).
    @JsonProperty("deactivationDate")
    private Object deactivationDate;
    @JsonProperty("deactivationDateValue")
    private Object deactivationDateValue;
    @JsonProperty("deactivationDateInSeconds")
    private Object deactivationDateInSeconds;
    @JsonProperty("deactivationDateDisplay")
    private Object deactivationDateDisplay;
    @JsonProperty("sequence")
    private long sequence;
    // Unlike sequence and intervalLength, this is untyped, so a number here comes back as Integer
    // or Long depending on its size, not always as long.
    @JsonProperty("periods")
    private Object periods;
    @JsonProperty("remainingPeriods")
    private Object remainingPeriods;
    @JsonProperty("begin")
    private long begin;
    @JsonProperty("beginValue")
    private long beginValue;
    @JsonProperty("beginInSeconds")
    private long beginInSeconds;
    @JsonProperty("beginDisplay")
    private String beginDisplay;
    // Free text with no validation. Nothing here combines it with intervalLength into a duration,
    // and a missing key leaves it null with no default unit.
    @JsonProperty("intervalUnit")
    private String intervalUnit;
    @JsonProperty("intervalLength")
    private long intervalLength;
    @JsonProperty("nextChargeCurrency")
    private String nextChargeCurrency;
    // The nextChargeDate group has no InSeconds field, unlike the changed, next and begin groups.
    // An input key nextChargeDateInSeconds therefore matches no declared property and lands in
    // additionalProperties.
    @JsonProperty("nextChargeDate")
    private long nextChargeDate;
    @JsonProperty("nextChargeDateValue")
    private long nextChargeDateValue;
    @JsonProperty("nextChargeDateDisplay")
    private String nextChargeDateDisplay;
    // Independent of price, discount and subtotal; the class never sums or compares them.
    @JsonProperty("nextChargeTotal")
    private double nextChargeTotal;
    @JsonProperty("nextChargeTotalDisplay")
    private String nextChargeTotalDisplay;
    @JsonProperty("nextChargeTotalInPayoutCurrency")
    private double nextChargeTotalInPayoutCurrency;
    @JsonProperty("nextChargeTotalInPayoutCurrencyDisplay")
    private String nextChargeTotalInPayoutCurrencyDisplay;
    // Free text rather than an enum, so a new type string in the input is accepted without any
    // code change here.
    @JsonProperty("nextNotificationType")
    private String nextNotificationType;
    @JsonProperty("nextNotificationDate")
    private long nextNotificationDate;
    @JsonProperty("nextNotificationDateValue")
    private long nextNotificationDateValue;
    @JsonProperty("nextNotificationDateInSeconds")
    private long nextNotificationDateInSeconds;
    @JsonProperty("nextNotificationDateDisplay")
    private String nextNotificationDateDisplay;
    // The trial reminder, payment reminder, overdue and cancellation settings are separate nested
    // objects. Each stays null until supplied, so callers must null-check before reading into
    // them.
    @JsonProperty("trialReminder")
    private TrialReminder trialReminder;
    @JsonProperty("paymentReminder")
    private PaymentReminder paymentReminder;
    @JsonProperty("paymentOverdue")
    private PaymentOverdue paymentOverdue;
    @JsonProperty("cancellationSetting")
    private CancellationSetting cancellationSetting;
    // Starts null rather than empty. An input without this key leaves getDiscounts returning null
    // and the key omitted on output, while an empty JSON array gives an empty list that is written
    // back as [].
    @JsonProperty("discounts")
    private List<Discount> discounts = null;
    // Follows the same null-versus-empty rule as discounts, so an absent key and an empty array
    // stay distinguishable after a round trip.
    @JsonProperty("instructions")
    private List<Instruction> instructions = null;
    // Collects every input key that no declared property claims. JsonIgnore stops the map itself
    // from being written as a nested additionalProperties object, so its entries go out only
    // through the any-getter. It is created with the field, so it is never null, and both
    // constructors leave it empty.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public SubscriptionActivated() {
    }

    // Assigns every declared field by position, in declaration order. Many neighbouring parameters
    // share a type, such as runs of long and String, so swapping two arguments compiles and
    // silently stores values in the wrong fields. It does not touch additionalProperties, and it
    // is not marked as a Jackson creator, so deserialization uses the no-arg constructor and the
    // setters instead.
    public SubscriptionActivated(String id, String subscription, boolean active, String state, long changed, long changedValue, long changedInSeconds, String changedDisplay, boolean live, String currency, String account, String product, String sku, String display, long quantity, boolean adhoc, boolean autoRenew, double price, String priceDisplay, double priceInPayoutCurrency, String priceInPayoutCurrencyDisplay, double discount, String discountDisplay, double discountInPayoutCurrency, String discountInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay, double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, Attributes attributes, Tags tags, long discountDuration, long next, long nextValue, long nextInSeconds, String nextDisplay, Object end, Object endValue, Object endInSeconds, Object endDisplay, Object deactivationDate, Object deactivationDateValue, Object deactivationDateInSeconds, Object deactivationDateDisplay, long sequence, Object periods, Object remainingPeriods, long begin, long beginValue, long beginInSeconds, String beginDisplay, String intervalUnit, long intervalLength, String nextChargeCurrency, long nextChargeDate, long nextChargeDateValue, String nextChargeDateDisplay, double nextChargeTotal, String nextChargeTotalDisplay, double nextChargeTotalInPayoutCurrency, String nextChargeTotalInPayoutCurrencyDisplay, String nextNotificationType, long nextNotificationDate, long nextNotificationDateValue, long nextNotificationDateInSeconds, String nextNotificationDateDisplay, TrialReminder trialReminder, PaymentReminder paymentReminder, PaymentOverdue paymentOverdue, CancellationSetting cancellationSetting, List<Discount> discounts, List<Instruction> instructions) {
        super();
        this.id = id;
        this.subscription = subscription;
        this.active = active;
        this.state = state;
        this.changed = changed;
        this.changedValue = changedValue;
        this.changedInSeconds = changedInSeconds;
        this.changedDisplay = changedDisplay;
        this.live = live;
        this.currency = currency;
        this.account = account;
        this.product = product;
        this.sku = sku;
        this.display = display;
        this.quantity = quantity;
        this.adhoc = adhoc;
        this.autoRenew = autoRenew;
        this.price = price;
        this.priceDisplay = priceDisplay;
        this.priceInPayoutCurrency = priceInPayoutCurrency;
        this.priceInPayoutCurrencyDisplay = priceInPayoutCurrencyDisplay;
        this.discount = discount;
        this.discountDisplay = discountDisplay;
        this.discountInPayoutCurrency = discountInPayoutCurrency;
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
        this.subtotal = subtotal;
        this.subtotalDisplay = subtotalDisplay;
        this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        this.attributes = attributes;
        this.tags = tags;
        this.discountDuration = discountDuration;
        this.next = next;
        this.nextValue = nextValue;
        this.nextInSeconds = nextInSeconds;
        this.nextDisplay = nextDisplay;
        this.end = end;
        this.endValue = endValue;
        this.endInSeconds = endInSeconds;
        this.endDisplay = endDisplay;
        this.deactivationDate = deactivationDate;
        this.deactivationDateValue = deactivationDateValue;
        this.deactivationDateInSeconds = deactivationDateInSeconds;
        this.deactivationDateDisplay = deactivationDateDisplay;
        this.sequence = sequence;
        this.periods = periods;
        this.remainingPeriods = remainingPeriods;
        this.begin = begin;
        this.beginValue = beginValue;
        this.beginInSeconds = beginInSeconds;
        this.beginDisplay = beginDisplay;
        this.intervalUnit = intervalUnit;
        this.intervalLength = intervalLength;
        this.nextChargeCurrency = nextChargeCurrency;
        this.nextChargeDate = nextChargeDate;
        this.nextChargeDateValue = nextChargeDateValue;
        this.nextChargeDateDisplay = nextChargeDateDisplay;
        this.nextChargeTotal = nextChargeTotal;
        this.nextChargeTotalDisplay = nextChargeTotalDisplay;
        this.nextChargeTotalInPayoutCurrency = nextChargeTotalInPayoutCurrency;
        this.nextChargeTotalInPayoutCurrencyDisplay = nextChargeTotalInPayoutCurrencyDisplay;
        this.nextNotificationType = nextNotificationType;
        this.nextNotificationDate = nextNotificationDate;
        this.nextNotificationDateValue = nextNotificationDateValue;
        this.nextNotificationDateInSeconds = nextNotificationDateInSeconds;
        this.nextNotificationDateDisplay = nextNotificationDateDisplay;
        this.trialReminder = trialReminder;
        this.paymentReminder = paymentReminder;
        this.paymentOverdue = paymentOverdue;
        this.cancellationSetting = cancellationSetting;
        // The caller's list is stored by reference, not copied, so later changes to it show
        // through getDiscounts and alter equals and hashCode.
        this.discounts = discounts;
        this.instructions = instructions;
    }

    // Each getter returns the stored value directly. For lists, nested objects and the
    // Object-typed fields, that is the live reference rather than a copy.
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    // Jackson calls the setters during deserialization, one call per matched key. Under default
    // settings, a key repeated in the JSON keeps the last value.
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    // With-methods change this instance and return it rather than a copy, so a chain like new
    // SubscriptionActivated().withId(a).withState(b) builds up one shared object. They carry no
    // annotation, and the with prefix is not a setter name to Jackson, so Jackson does not use
    // them when reading JSON.
    public SubscriptionActivated withId(String id) {
        this.id = id;
        return this;
    }

    @JsonProperty("subscription")
    public String getSubscription() {
        return subscription;
    }

    @JsonProperty("subscription")
    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public SubscriptionActivated withSubscription(String subscription) {
        this.subscription = subscription;
        return this;
    }

    // Boolean getters use the is prefix; the explicit annotation still fixes the output key as
    // active.
    @JsonProperty("active")
    public boolean isActive() {
        return active;
    }

    @JsonProperty("active")
    public void setActive(boolean active) {
        this.active = active;
    }

    public SubscriptionActivated withActive(boolean active) {
        this.active = active;
        return this;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    public SubscriptionActivated withState(String state) {
        this.state = state;
        return this;
    }

    // Returns 0 both when the input held 0 and when the key was missing. The primitive type loses
    // that difference, so only the raw JSON can tell the two apart.
    @JsonProperty("changed")
    public long getChanged() {
        return changed;
    }

    @JsonProperty("changed")
    public void setChanged(long changed) {
        this.changed = changed;
    }

    public SubscriptionActivated withChanged(long changed) {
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

    public SubscriptionActivated withChangedValue(long changedValue) {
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

    public SubscriptionActivated withChangedInSeconds(long changedInSeconds) {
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

    public SubscriptionActivated withChangedDisplay(String changedDisplay) {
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

    public SubscriptionActivated withLive(boolean live) {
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

    public SubscriptionActivated withCurrency(String currency) {
        this.currency = currency;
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

    public SubscriptionActivated withAccount(String account) {
        this.account = account;
        return this;
    }

    @JsonProperty("product")
    public String getProduct() {
        return product;
    }

    @JsonProperty("product")
    public void setProduct(String product) {
        this.product = product;
    }

    public SubscriptionActivated withProduct(String product) {
        this.product = product;
        return this;
    }

    @JsonProperty("sku")
    public String getSku() {
        return sku;
    }

    @JsonProperty("sku")
    public void setSku(String sku) {
        this.sku = sku;
    }

    public SubscriptionActivated withSku(String sku) {
        this.sku = sku;
        return this;
    }

    @JsonProperty("display")
    public String getDisplay() {
        return display;
    }

    @JsonProperty("display")
    public void setDisplay(String display) {
        this.display = display;
    }

    public SubscriptionActivated withDisplay(String display) {
        this.display = display;
        return this;
    }

    @JsonProperty("quantity")
    public long getQuantity() {
        return quantity;
    }

    @JsonProperty("quantity")
    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public SubscriptionActivated withQuantity(long quantity) {
        this.quantity = quantity;
        return this;
    }

    @JsonProperty("adhoc")
    public boolean isAdhoc() {
        return adhoc;
    }

    @JsonProperty("adhoc")
    public void setAdhoc(boolean adhoc) {
        this.adhoc = adhoc;
    }

    public SubscriptionActivated withAdhoc(boolean adhoc) {
        this.adhoc = adhoc;
        return this;
    }

    @JsonProperty("autoRenew")
    public boolean isAutoRenew() {
        return autoRenew;
    }

    @JsonProperty("autoRenew")
    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    public SubscriptionActivated withAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
        return this;
    }

    // Returns 0.0 when no price was ever supplied, which is the same result as an explicit zero
    // price.
    @JsonProperty("price")
    public double getPrice() {
        return price;
    }

    @JsonProperty("price")
    public void setPrice(double price) {
        this.price = price;
    }

    public SubscriptionActivated withPrice(double price) {
        this.price = price;
        return this;
    }

    @JsonProperty("priceDisplay")
    public String getPriceDisplay() {
        return priceDisplay;
    }

    @JsonProperty("priceDisplay")
    public void setPriceDisplay(String priceDisplay) {
        this.priceDisplay = priceDisplay;
    }

    public SubscriptionActivated withPriceDisplay(String priceDisplay) {
        this.priceDisplay = priceDisplay;
        return this;
    }

    @JsonProperty("priceInPayoutCurrency")
    public double getPriceInPayoutCurrency() {
        return priceInPayoutCurrency;
    }

    @JsonProperty("priceInPayoutCurrency")
    public void setPriceInPayoutCurrency(double priceInPayoutCurrency) {
        this.priceInPayoutCurrency = priceInPayoutCurrency;
    }

    public SubscriptionActivated withPriceInPayoutCurrency(double priceInPayoutCurrency) {
        this.priceInPayoutCurrency = priceInPayoutCurrency;
        return this;
    }

    @JsonProperty("priceInPayoutCurrencyDisplay")
    public String getPriceInPayoutCurrencyDisplay() {
        return priceInPayoutCurrencyDisplay;
    }

    @JsonProperty("priceInPayoutCurrencyDisplay")
    public void setPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay) {
        this.priceInPayoutCurrencyDisplay = priceInPayoutCurrencyDisplay;
    }

    public SubscriptionActivated withPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay) {
        this.priceInPayoutCurrencyDisplay = priceInPayoutCurrencyDisplay;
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

    public SubscriptionActivated withDiscount(double discount) {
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

    public SubscriptionActivated withDiscountDisplay(String discountDisplay) {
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

    public SubscriptionActivated withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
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

    public SubscriptionActivated withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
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

    public SubscriptionActivated withSubtotal(double subtotal) {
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

    public SubscriptionActivated withSubtotalDisplay(String subtotalDisplay) {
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

    public SubscriptionActivated withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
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

    public SubscriptionActivated withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        return this;
    }

    // Returns the shared nested instance, so changing it in place also changes this object's
    // equals and hashCode results.
    @JsonProperty("attributes")
    public Attributes getAttributes() {
        return attributes;
    }

    @JsonProperty("attributes")
    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public SubscriptionActivated withAttributes(Attributes attributes) {
        this.attributes = attributes;
        return this;
    }

    @JsonProperty("tags")
    public Tags getTags() {
        return tags;
    }

    @JsonProperty("tags")
    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public SubscriptionActivated withTags(Tags tags) {
        this.tags = tags;
        return this;
    }

    @JsonProperty("discountDuration")
    public long getDiscountDuration() {
        return discountDuration;
    }

    @JsonProperty("discountDuration")
    public void setDiscountDuration(long discountDuration) {
        this.discountDuration = discountDuration;
    }

    public SubscriptionActivated withDiscountDuration(long discountDuration) {
        this.discountDuration = discountDuration;
        return this;
    }

    @JsonProperty("next")
    public long getNext() {
        return next;
    }

    @JsonProperty("next")
    public void setNext(long next) {
        this.next = next;
    }

    public SubscriptionActivated withNext(long next) {
        this.next = next;
        return this;
    }

    @JsonProperty("nextValue")
    public long getNextValue() {
        return nextValue;
    }

    @JsonProperty("nextValue")
    public void setNextValue(long nextValue) {
        this.nextValue = nextValue;
    }

    public SubscriptionActivated withNextValue(long nextValue) {
        this.nextValue = nextValue;
        return this;
    }

    @JsonProperty("nextInSeconds")
    public long getNextInSeconds() {
        return nextInSeconds;
    }

    @JsonProperty("nextInSeconds")
    public void setNextInSeconds(long nextInSeconds) {
        this.nextInSeconds = nextInSeconds;
    }

    public SubscriptionActivated withNextInSeconds(long nextInSeconds) {
        this.nextInSeconds = nextInSeconds;
        return this;
    }

    @JsonProperty("nextDisplay")
    public String getNextDisplay() {
        return nextDisplay;
    }

    @JsonProperty("nextDisplay")
    public void setNextDisplay(String nextDisplay) {
        this.nextDisplay = nextDisplay;
    }

    public SubscriptionActivated withNextDisplay(String nextDisplay) {
        this.nextDisplay = nextDisplay;
        return this;
    }

    // A JSON null and a missing key both yield null here, and NON_NULL then drops end from the
    // output either way.
    @JsonProperty("end")
    public Object getEnd() {
        return end;
    }

    // Accepts any value. On output Jackson serializes whatever runtime type is stored, so an
    // object supplied by a caller must itself be writable by Jackson.
    @JsonProperty("end")
    public void setEnd(Object end) {
        this.end = end;
    }

    public SubscriptionActivated withEnd(Object end) {
        this.end = end;
        return this;
    }

    @JsonProperty("endValue")
    public Object getEndValue() {
        return endValue;
    }

    @JsonProperty("endValue")
    public void setEndValue(Object endValue) {
        this.endValue = endValue;
    }

    public SubscriptionActivated withEndValue(Object endValue) {
        this.endValue = endValue;
        return this;
    }

    @JsonProperty("endInSeconds")
    public Object getEndInSeconds() {
        return endInSeconds;
    }

    @JsonProperty("endInSeconds")
    public void setEndInSeconds(Object endInSeconds) {
        this.endInSeconds = endInSeconds;
    }

    public SubscriptionActivated withEndInSeconds(Object endInSeconds) {
        this.endInSeconds = endInSeconds;
        return this;
    }

    @JsonProperty("endDisplay")
    public Object getEndDisplay() {
        return endDisplay;
    }

    @JsonProperty("endDisplay")
    public void setEndDisplay(Object endDisplay) {
        this.endDisplay = endDisplay;
    }

    public SubscriptionActivated withEndDisplay(Object endDisplay) {
        this.endDisplay = endDisplay;
        return this;
    }

    @JsonProperty("deactivationDate")
    public Object getDeactivationDate() {
        return deactivationDate;
    }

    @JsonProperty("deactivationDate")
    public void setDeactivationDate(Object deactivationDate) {
        this.deactivationDate = deactivationDate;
    }

    public SubscriptionActivated withDeactivationDate(Object deactivationDate) {
        this.deactivationDate = deactivationDate;
        return this;
    }

    @JsonProperty("deactivationDateValue")
    public Object getDeactivationDateValue() {
        return deactivationDateValue;
    }

    @JsonProperty("deactivationDateValue")
    public void setDeactivationDateValue(Object deactivationDateValue) {
        this.deactivationDateValue = deactivationDateValue;
    }

    public SubscriptionActivated withDeactivationDateValue(Object deactivationDateValue) {
        this.deactivationDateValue = deactivationDateValue;
        return this;
    }

    @JsonProperty("deactivationDateInSeconds")
    public Object getDeactivationDateInSeconds() {
        return deactivationDateInSeconds;
    }

    @JsonProperty("deactivationDateInSeconds")
    public void setDeactivationDateInSeconds(Object deactivationDateInSeconds) {
        this.deactivationDateInSeconds = deactivationDateInSeconds;
    }

    public SubscriptionActivated withDeactivationDateInSeconds(Object deactivationDateInSeconds) {
        this.deactivationDateInSeconds = deactivationDateInSeconds;
        return this;
    }

    @JsonProperty("deactivationDateDisplay")
    public Object getDeactivationDateDisplay() {
        return deactivationDateDisplay;
    }

    @JsonProperty("deactivationDateDisplay")
    public void setDeactivationDateDisplay(Object deactivationDateDisplay) {
        this.deactivationDateDisplay = deactivationDateDisplay;
    }

    public SubscriptionActivated withDeactivationDateDisplay(Object deactivationDateDisplay) {
        this.deactivationDateDisplay = deactivationDateDisplay;
        return this;
    }

    @JsonProperty("sequence")
    public long getSequence() {
        return sequence;
    }

    @JsonProperty("sequence")
    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public SubscriptionActivated withSequence(long sequence) {
        this.sequence = sequence;
        return this;
    }

    @JsonProperty("periods")
    public Object getPeriods() {
        return periods;
    }

    @JsonProperty("periods")
    public void setPeriods(Object periods) {
        this.periods = periods;
    }

    public SubscriptionActivated withPeriods(Object periods) {
        this.periods = periods;
        return this;
    }

    @JsonProperty("remainingPeriods")
    public Object getRemainingPeriods() {
        return remainingPeriods;
    }

    @JsonProperty("remainingPeriods")
    public void setRemainingPeriods(Object remainingPeriods) {
        this.remainingPeriods = remainingPeriods;
    }

    public SubscriptionActivated withRemainingPeriods(Object remainingPeriods) {
        this.remainingPeriods = remainingPeriods;
        return this;
    }

    @JsonProperty("begin")
    public long getBegin() {
        return begin;
    }

    @JsonProperty("begin")
    public void setBegin(long begin) {
        this.begin = begin;
    }

    public SubscriptionActivated withBegin(long begin) {
        this.begin = begin;
        return this;
    }

    @JsonProperty("beginValue")
    public long getBeginValue() {
        return beginValue;
    }

    @JsonProperty("beginValue")
    public void setBeginValue(long beginValue) {
        this.beginValue = beginValue;
    }

    public SubscriptionActivated withBeginValue(long beginValue) {
        this.beginValue = beginValue;
        return this;
    }

    @JsonProperty("beginInSeconds")
    public long getBeginInSeconds() {
        return beginInSeconds;
    }

    @JsonProperty("beginInSeconds")
    public void setBeginInSeconds(long beginInSeconds) {
        this.beginInSeconds = beginInSeconds;
    }

    public SubscriptionActivated withBeginInSeconds(long beginInSeconds) {
        this.beginInSeconds = beginInSeconds;
        return this;
    }

    @JsonProperty("beginDisplay")
    public String getBeginDisplay() {
        return beginDisplay;
    }

    @JsonProperty("beginDisplay")
    public void setBeginDisplay(String beginDisplay) {
        this.beginDisplay = beginDisplay;
    }

    public SubscriptionActivated withBeginDisplay(String beginDisplay) {
        this.beginDisplay = beginDisplay;
        return this;
    }

    // Returns null when the input lacked the key; no fallback value is applied.
    @JsonProperty("intervalUnit")
    public String getIntervalUnit() {
        return intervalUnit;
    }

    @JsonProperty("intervalUnit")
    public void setIntervalUnit(String intervalUnit) {
        this.intervalUnit = intervalUnit;
    }

    public SubscriptionActivated withIntervalUnit(String intervalUnit) {
        this.intervalUnit = intervalUnit;
        return this;
    }

    @JsonProperty("intervalLength")
    public long getIntervalLength() {
        return intervalLength;
    }

    // Zero or negative lengths are stored unchanged; nothing here checks them.
    @JsonProperty("intervalLength")
    public void setIntervalLength(long intervalLength) {
        this.intervalLength = intervalLength;
    }

    public SubscriptionActivated withIntervalLength(long intervalLength) {
        this.intervalLength = intervalLength;
        return this;
    }

    @JsonProperty("nextChargeCurrency")
    public String getNextChargeCurrency() {
        return nextChargeCurrency;
    }

    @JsonProperty("nextChargeCurrency")
    public void setNextChargeCurrency(String nextChargeCurrency) {
        this.nextChargeCurrency = nextChargeCurrency;
    }

    public SubscriptionActivated withNextChargeCurrency(String nextChargeCurrency) {
        this.nextChargeCurrency = nextChargeCurrency;
        return this;
    }

    @JsonProperty("nextChargeDate")
    public long getNextChargeDate() {
        return nextChargeDate;
    }

    @JsonProperty("nextChargeDate")
    public void setNextChargeDate(long nextChargeDate) {
        this.nextChargeDate = nextChargeDate;
    }

    public SubscriptionActivated withNextChargeDate(long nextChargeDate) {
        this.nextChargeDate = nextChargeDate;
        return this;
    }

    @JsonProperty("nextChargeDateValue")
    public long getNextChargeDateValue() {
        return nextChargeDateValue;
    }

    @JsonProperty("nextChargeDateValue")
    public void setNextChargeDateValue(long nextChargeDateValue) {
        this.nextChargeDateValue = nextChargeDateValue;
    }

    public SubscriptionActivated withNextChargeDateValue(long nextChargeDateValue) {
        this.nextChargeDateValue = nextChargeDateValue;
        return this;
    }

    @JsonProperty("nextChargeDateDisplay")
    public String getNextChargeDateDisplay() {
        return nextChargeDateDisplay;
    }

    @JsonProperty("nextChargeDateDisplay")
    public void setNextChargeDateDisplay(String nextChargeDateDisplay) {
        this.nextChargeDateDisplay = nextChargeDateDisplay;
    }

    public SubscriptionActivated withNextChargeDateDisplay(String nextChargeDateDisplay) {
        this.nextChargeDateDisplay = nextChargeDateDisplay;
        return this;
    }

    @JsonProperty("nextChargeTotal")
    public double getNextChargeTotal() {
        return nextChargeTotal;
    }

    @JsonProperty("nextChargeTotal")
    public void setNextChargeTotal(double nextChargeTotal) {
        this.nextChargeTotal = nextChargeTotal;
    }

    public SubscriptionActivated withNextChargeTotal(double nextChargeTotal) {
        this.nextChargeTotal = nextChargeTotal;
        return this;
    }

    @JsonProperty("nextChargeTotalDisplay")
    public String getNextChargeTotalDisplay() {
        return nextChargeTotalDisplay;
    }

    @JsonProperty("nextChargeTotalDisplay")
    public void setNextChargeTotalDisplay(String nextChargeTotalDisplay) {
        this.nextChargeTotalDisplay = nextChargeTotalDisplay;
    }

    public SubscriptionActivated withNextChargeTotalDisplay(String nextChargeTotalDisplay) {
        this.nextChargeTotalDisplay = nextChargeTotalDisplay;
        return this;
    }

    @JsonProperty("nextChargeTotalInPayoutCurrency")
    public double getNextChargeTotalInPayoutCurrency() {
        return nextChargeTotalInPayoutCurrency;
    }

    @JsonProperty("nextChargeTotalInPayoutCurrency")
    public void setNextChargeTotalInPayoutCurrency(double nextChargeTotalInPayoutCurrency) {
        this.nextChargeTotalInPayoutCurrency = nextChargeTotalInPayoutCurrency;
    }

    public SubscriptionActivated withNextChargeTotalInPayoutCurrency(double nextChargeTotalInPayoutCurrency) {
        this.nextChargeTotalInPayoutCurrency = nextChargeTotalInPayoutCurrency;
        return this;
    }

    @JsonProperty("nextChargeTotalInPayoutCurrencyDisplay")
    public String getNextChargeTotalInPayoutCurrencyDisplay() {
        return nextChargeTotalInPayoutCurrencyDisplay;
    }

    @JsonProperty("nextChargeTotalInPayoutCurrencyDisplay")
    public void setNextChargeTotalInPayoutCurrencyDisplay(String nextChargeTotalInPayoutCurrencyDisplay) {
        this.nextChargeTotalInPayoutCurrencyDisplay = nextChargeTotalInPayoutCurrencyDisplay;
    }

    public SubscriptionActivated withNextChargeTotalInPayoutCurrencyDisplay(String nextChargeTotalInPayoutCurrencyDisplay) {
        this.nextChargeTotalInPayoutCurrencyDisplay = nextChargeTotalInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("nextNotificationType")
    public String getNextNotificationType() {
        return nextNotificationType;
    }

    @JsonProperty("nextNotificationType")
    public void setNextNotificationType(String nextNotificationType) {
        this.nextNotificationType = nextNotificationType;
    }

    public SubscriptionActivated withNextNotificationType(String nextNotificationType) {
        this.nextNotificationType = nextNotificationType;
        return this;
    }

    @JsonProperty("nextNotificationDate")
    public long getNextNotificationDate() {
        return nextNotificationDate;
    }

    @JsonProperty("nextNotificationDate")
    public void setNextNotificationDate(long nextNotificationDate) {
        this.nextNotificationDate = nextNotificationDate;
    }

    public SubscriptionActivated withNextNotificationDate(long nextNotificationDate) {
        this.nextNotificationDate = nextNotificationDate;
        return this;
    }

    @JsonProperty("nextNotificationDateValue")
    public long getNextNotificationDateValue() {
        return nextNotificationDateValue;
    }

    @JsonProperty("nextNotificationDateValue")
    public void setNextNotificationDateValue(long nextNotificationDateValue) {
        this.nextNotificationDateValue = nextNotificationDateValue;
    }

    public SubscriptionActivated withNextNotificationDateValue(long nextNotificationDateValue) {
        this.nextNotificationDateValue = nextNotificationDateValue;
        return this;
    }

    @JsonProperty("nextNotificationDateInSeconds")
    public long getNextNotificationDateInSeconds() {
        return nextNotificationDateInSeconds;
    }

    @JsonProperty("nextNotificationDateInSeconds")
    public void setNextNotificationDateInSeconds(long nextNotificationDateInSeconds) {
        this.nextNotificationDateInSeconds = nextNotificationDateInSeconds;
    }

    public SubscriptionActivated withNextNotificationDateInSeconds(long nextNotificationDateInSeconds) {
        this.nextNotificationDateInSeconds = nextNotificationDateInSeconds;
        return this;
    }

    @JsonProperty("nextNotificationDateDisplay")
    public String getNextNotificationDateDisplay() {
        return nextNotificationDateDisplay;
    }

    @JsonProperty("nextNotificationDateDisplay")
    public void setNextNotificationDateDisplay(String nextNotificationDateDisplay) {
        this.nextNotificationDateDisplay = nextNotificationDateDisplay;
    }

    public SubscriptionActivated withNextNotificationDateDisplay(String nextNotificationDateDisplay) {
        this.nextNotificationDateDisplay = nextNotificationDateDisplay;
        return this;
    }

    @JsonProperty("trialReminder")
    public TrialReminder getTrialReminder() {
        return trialReminder;
    }

    @JsonProperty("trialReminder")
    public void setTrialReminder(TrialReminder trialReminder) {
        this.trialReminder = trialReminder;
    }

    public SubscriptionActivated withTrialReminder(TrialReminder trialReminder) {
        this.trialReminder = trialReminder;
        return this;
    }

    @JsonProperty("paymentReminder")
    public PaymentReminder getPaymentReminder() {
        return paymentReminder;
    }

    @JsonProperty("paymentReminder")
    public void setPaymentReminder(PaymentReminder paymentReminder) {
        this.paymentReminder = paymentReminder;
    }

    public SubscriptionActivated withPaymentReminder(PaymentReminder paymentReminder) {
        this.paymentReminder = paymentReminder;
        return this;
    }

    @JsonProperty("paymentOverdue")
    public PaymentOverdue getPaymentOverdue() {
        return paymentOverdue;
    }

    // Passing null clears the nested object, and under NON_NULL it then disappears from the
    // output.
    @JsonProperty("paymentOverdue")
    public void setPaymentOverdue(PaymentOverdue paymentOverdue) {
        this.paymentOverdue = paymentOverdue;
    }

    public SubscriptionActivated withPaymentOverdue(PaymentOverdue paymentOverdue) {
        this.paymentOverdue = paymentOverdue;
        return this;
    }

    @JsonProperty("cancellationSetting")
    public CancellationSetting getCancellationSetting() {
        return cancellationSetting;
    }

    @JsonProperty("cancellationSetting")
    public void setCancellationSetting(CancellationSetting cancellationSetting) {
        this.cancellationSetting = cancellationSetting;
    }

    public SubscriptionActivated withCancellationSetting(CancellationSetting cancellationSetting) {
        this.cancellationSetting = cancellationSetting;
        return this;
    }

    // May return null, so callers that iterate must guard for it. Adding to the returned list
    // changes this object's state directly.
    @JsonProperty("discounts")
    public List<Discount> getDiscounts() {
        return discounts;
    }

    // Jackson builds a fresh list for the discounts array and passes it here, replacing any
    // earlier list rather than merging with it.
    @JsonProperty("discounts")
    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    public SubscriptionActivated withDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
        return this;
    }

    @JsonProperty("instructions")
    public List<Instruction> getInstructions() {
        return instructions;
    }

    @JsonProperty("instructions")
    public void setInstructions(List<Instruction> instructions) {
        this.instructions = instructions;
    }

    public SubscriptionActivated withInstructions(List<Instruction> instructions) {
        this.instructions = instructions;
        return this;
    }

    // Jackson writes each entry of this map as its own top-level key. The live map is returned, so
    // a caller's put or remove changes what this object outputs and how it compares. An entry put
    // in by hand under a declared property's name would make that key appear twice in the written
    // JSON.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each input key that has no declared property. HashMap.put replaces
    // any earlier value, so an unknown key repeated in the JSON keeps only its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // This is for callers, not Jackson. Putting a key that a declared field already owns does not
    // update that field; the value only sits in the map.
    public SubscriptionActivated withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    // Uses the default style of commons-lang ToStringBuilder: the class name, an identity hash,
    // and a bracketed field=value list with nulls shown as <null>. Nested objects add their own
    // toString. Every stored value appears, extras map included, so logging an instance writes out
    // all of its data.
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("subscription", subscription).append("active", active).append("state", state).append("changed", changed).append("changedValue", changedValue).append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay).append("live", live).append("currency", currency).append("account", account).append("product", product).append("sku", sku).append("display", display).append("quantity", quantity).append("adhoc", adhoc).append("autoRenew", autoRenew).append("price", price).append("priceDisplay", priceDisplay).append("priceInPayoutCurrency", priceInPayoutCurrency).append("priceInPayoutCurrencyDisplay", priceInPayoutCurrencyDisplay).append("discount", discount).append("discountDisplay", discountDisplay).append("discountInPayoutCurrency", discountInPayoutCurrency).append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay).append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("attributes", attributes).append("tags", tags).append("discountDuration", discountDuration).append("next", next).append("nextValue", nextValue).append("nextInSeconds", nextInSeconds).append("nextDisplay", nextDisplay).append("end", end).append("endValue", endValue).append("endInSeconds", endInSeconds).append("endDisplay", endDisplay).append("deactivationDate", deactivationDate).append("deactivationDateValue", deactivationDateValue).append("deactivationDateInSeconds", deactivationDateInSeconds).append("deactivationDateDisplay", deactivationDateDisplay).append("sequence", sequence).append("periods", periods).append("remainingPeriods", remainingPeriods).append("begin", begin).append("beginValue", beginValue).append("beginInSeconds", beginInSeconds).append("beginDisplay", beginDisplay).append("intervalUnit", intervalUnit).append("intervalLength", intervalLength).append("nextChargeCurrency", nextChargeCurrency).append("nextChargeDate", nextChargeDate).append("nextChargeDateValue", nextChargeDateValue).append("nextChargeDateDisplay", nextChargeDateDisplay).append("nextChargeTotal", nextChargeTotal).append("nextChargeTotalDisplay", nextChargeTotalDisplay).append("nextChargeTotalInPayoutCurrency", nextChargeTotalInPayoutCurrency).append("nextChargeTotalInPayoutCurrencyDisplay", nextChargeTotalInPayoutCurrencyDisplay).append("nextNotificationType", nextNotificationType).append("nextNotificationDate", nextNotificationDate).append("nextNotificationDateValue", nextNotificationDateValue).append("nextNotificationDateInSeconds", nextNotificationDateInSeconds).append("nextNotificationDateDisplay", nextNotificationDateDisplay).append("trialReminder", trialReminder).append("paymentReminder", paymentReminder).append("paymentOverdue", paymentOverdue).append("cancellationSetting", cancellationSetting).append("discounts", discounts).append("instructions", instructions).append("additionalProperties", additionalProperties).toString();
    }

    // Hashes the same fields, in the same order, as equals, which keeps the equals/hashCode
    // contract. Every field is mutable and included, so changing any value after using the object
    // as a HashMap key or HashSet member leaves it stored under its old hash.
    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and folds in each value as total * 37 + valueHash. With
        // periods null, the first step gives 17 * 37 + 0 = 629, and each of the following appends
        // builds on that running total.
        return new HashCodeBuilder().append(periods).append(instructions).append(nextChargeTotalDisplay).append(nextChargeTotal).append(changedDisplay).append(changedInSeconds).append(nextChargeDate).append(cancellationSetting).append(nextDisplay).append(changed).append(discountInPayoutCurrencyDisplay).append(beginDisplay).append(nextNotificationType).append(nextInSeconds).append(quantity).append(trialReminder).append(live).append(endValue).append(deactivationDateValue).append(beginValue).append(nextNotificationDateValue).append(nextValue).append(display).append(subtotalInPayoutCurrency).append(subtotal).append(sku).append(discount).append(priceInPayoutCurrency).append(price).append(additionalProperties).append(nextChargeTotalInPayoutCurrencyDisplay).append(active).append(intervalLength).append(deactivationDateInSeconds).append(paymentOverdue).append(nextChargeTotalInPayoutCurrency).append(discountInPayoutCurrency).append(next).append(deactivationDate).append(state).append(priceInPayoutCurrencyDisplay).append(remainingPeriods).append(nextNotificationDateInSeconds).append(intervalUnit).append(currency).append(id).append(discountDisplay).append(subtotalInPayoutCurrencyDisplay).append(subscription).append(discounts).append(nextChargeDateDisplay).append(discountDuration).append(nextNotificationDate).append(subtotalDisplay).append(endInSeconds).append(end).append(beginInSeconds).append(tags).append(paymentReminder).append(deactivationDateDisplay).append(nextNotificationDateDisplay).append(autoRenew).append(changedValue).append(begin).append(product).append(nextChargeDateValue).append(endDisplay).append(priceDisplay).append(sequence).append(account).append(attributes).append(nextChargeCurrency).append(adhoc).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Returns at once for the same reference, without comparing any fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check. An instance of a subclass passes this check and is then compared on these fields
        // only.
        if ((other instanceof SubscriptionActivated) == false) {
            return false;
        }
        SubscriptionActivated rhs = ((SubscriptionActivated) other);
        // EqualsBuilder stops comparing after the first mismatch, so field order affects only
        // speed, not the result. Lists, nested objects and the extras map are compared through
        // their own equals. Doubles are compared by bit pattern, so 0.0 and -0.0 differ while two
        // NaN values match.
        return new EqualsBuilder().append(periods, rhs.periods).append(instructions, rhs.instructions).append(nextChargeTotalDisplay, rhs.nextChargeTotalDisplay).append(nextChargeTotal, rhs.nextChargeTotal).append(changedDisplay, rhs.changedDisplay).append(changedInSeconds, rhs.changedInSeconds).append(nextChargeDate, rhs.nextChargeDate).append(cancellationSetting, rhs.cancellationSetting).append(nextDisplay, rhs.nextDisplay).append(changed, rhs.changed).append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(beginDisplay, rhs.beginDisplay).append(nextNotificationType, rhs.nextNotificationType).append(nextInSeconds, rhs.nextInSeconds).append(quantity, rhs.quantity).append(trialReminder, rhs.trialReminder).append(live, rhs.live).append(endValue, rhs.endValue).append(deactivationDateValue, rhs.deactivationDateValue).append(beginValue, rhs.beginValue).append(nextNotificationDateValue, rhs.nextNotificationDateValue).append(nextValue, rhs.nextValue).append(display, rhs.display).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal).append(sku, rhs.sku).append(discount, rhs.discount).append(priceInPayoutCurrency, rhs.priceInPayoutCurrency).append(price, rhs.price).append(additionalProperties, rhs.additionalProperties).append(nextChargeTotalInPayoutCurrencyDisplay, rhs.nextChargeTotalInPayoutCurrencyDisplay).append(active, rhs.active).append(intervalLength, rhs.intervalLength).append(deactivationDateInSeconds, rhs.deactivationDateInSeconds).append(paymentOverdue, rhs.paymentOverdue).append(nextChargeTotalInPayoutCurrency, rhs.nextChargeTotalInPayoutCurrency).append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(next, rhs.next).append(deactivationDate, rhs.deactivationDate).append(state, rhs.state).append(priceInPayoutCurrencyDisplay, rhs.priceInPayoutCurrencyDisplay).append(remainingPeriods, rhs.remainingPeriods).append(nextNotificationDateInSeconds, rhs.nextNotificationDateInSeconds).append(intervalUnit, rhs.intervalUnit).append(currency, rhs.currency).append(id, rhs.id).append(discountDisplay, rhs.discountDisplay).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(subscription, rhs.subscription).append(discounts, rhs.discounts).append(nextChargeDateDisplay, rhs.nextChargeDateDisplay).append(discountDuration, rhs.discountDuration).append(nextNotificationDate, rhs.nextNotificationDate).append(subtotalDisplay, rhs.subtotalDisplay).append(endInSeconds, rhs.endInSeconds).append(end, rhs.end).append(beginInSeconds, rhs.beginInSeconds).append(tags, rhs.tags).append(paymentReminder, rhs.paymentReminder).append(deactivationDateDisplay, rhs.deactivationDateDisplay).append(nextNotificationDateDisplay, rhs.nextNotificationDateDisplay).append(autoRenew, rhs.autoRenew).append(changedValue, rhs.changedValue).append(begin, rhs.begin).append(product, rhs.product).append(nextChargeDateValue, rhs.nextChargeDateValue).append(endDisplay, rhs.endDisplay).append(priceDisplay, rhs.priceDisplay).append(sequence, rhs.sequence).append(account, rhs.account).append(attributes, rhs.attributes).append(nextChargeCurrency, rhs.nextChargeCurrency).append(adhoc, rhs.adhoc).isEquals();
    }

}
