/*
 * Holds one subscription record read from or written to JSON with Jackson, binding each listed key
 * to a typed field through matching @JsonProperty names on the field, getter and setter. Keys that
 * match no declared property are gathered into additionalProperties by the any-setter and written
 * back out by the any-getter, so a read-then-write round trip keeps them. Fields can be filled
 * three ways that all write the same state: the all-arguments constructor, the void setters that
 * Jackson calls, and the fluent with* methods that change this instance and return it. No method
 * checks, converts or derives a value, so related fields such as an amount and its display text
 * stay consistent only if the JSON was. toString, hashCode and equals are built with Commons Lang
 * builders from the fields together with additionalProperties, and the object is mutable with no
 * synchronization.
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
 * NON_NULL drops only null references from the output, so null Strings, nested objects, lists and
 * Object fields vanish from the JSON. The boolean, long and double fields are primitives and can
 * never be null, so they are always written, as false or 0 when the input lacked them.
 * JsonPropertyOrder fixes the order in which these listed keys are written. It has no effect on
 * reading, where keys may arrive in any order.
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
public class SubscriptionUpdated implements Serializable
{

    // Java serialization compares this number against the one stored in the stream. Changing it
    // makes instances serialized earlier fail to load with InvalidClassException. Serializing also
    // needs the nested types, the runtime values in the Object fields and the additionalProperties
    // values to be Serializable, or writing throws NotSerializableException.
    private final static long serialVersionUID = -2380663069623905362L;
    // The annotation here and the ones on getId and setId use the same name, so Jackson merges
    // them into a single "id" property instead of two. A missing key leaves the field null, and
    // NON_NULL then leaves it out on output.
    @JsonProperty("id")
    private String id;
    @JsonProperty("subscription")
    private String subscription;
    // Because the field is a primitive, a missing "active" key reads as false, which cannot be
    // told apart from an explicit false. With Jackson's default settings a JSON null also becomes
    // false.
    @JsonProperty("active")
    private boolean active;
    @JsonProperty("state")
    private String state;
    // changed, changedValue and changedInSeconds are three independent longs. Nothing here
    // computes one from another, so a value set through one setter does not update the others.
    // Callers must not assume they agree unless the source data made them agree.
    @JsonProperty("changed")
    private long changed;
    @JsonProperty("changedValue")
    private long changedValue;
    // The name does not decide the unit. The field holds whatever integer the JSON carried,
    // unscaled. A JSON integer too large for a long makes deserialization fail rather than wrap
    // around.
    @JsonProperty("changedInSeconds")
    private long changedInSeconds;
    @JsonProperty("changedDisplay")
    private String changedDisplay;
    // A primitive like active, so an absent key and false look the same once the JSON has been
    // read.
    @JsonProperty("live")
    private boolean live;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("account")
    private String account;
    @JsonProperty("product")
    private String product;
    @JsonProperty("sku")
    private String sku;
    @JsonProperty("display")
    private String display;
    // A JSON integer beyond the long range fails to deserialize. A missing key reads as 0.
    @JsonProperty("quantity")
    private long quantity;
    @JsonProperty("adhoc")
    private boolean adhoc;
    @JsonProperty("autoRenew")
    private boolean autoRenew;
    // Money amounts are binary doubles, so a value such as 0.1 is stored only approximately.
    // Arithmetic on them can drift, for example 0.1 + 0.2 gives 0.30000000000000004. equals and
    // hashCode compare doubles through Double.doubleToLongBits, so NaN equals NaN but 0.0 and -0.0
    // are unequal.
    @JsonProperty("price")
    private double price;
    // Display text is kept apart from the numeric price and is never derived from it. Changing
    // price leaves priceDisplay as it was.
    @JsonProperty("priceDisplay")
    private String priceDisplay;
    // Like price, a missing key reads as 0.0. Nothing here relates this amount to price or
    // currency.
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
    @JsonProperty("subtotal")
    private double subtotal;
    @JsonProperty("subtotalDisplay")
    private String subtotalDisplay;
    @JsonProperty("subtotalInPayoutCurrency")
    private double subtotalInPayoutCurrency;
    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    private String subtotalInPayoutCurrencyDisplay;
    // Attributes is bound as a nested JSON object through its own mapping. A missing key leaves
    // null, which NON_NULL then omits on output. equals and hashCode here depend on Attributes'
    // own equals and hashCode.
    @JsonProperty("attributes")
    private Attributes attributes;
    // next, nextValue and nextInSeconds follow the same pattern as the changed group: separate
    // longs that are never reconciled with each other or with nextDisplay.
    @JsonProperty("next")
    private long next;
    @JsonProperty("nextValue")
    private long nextValue;
    @JsonProperty("nextInSeconds")
    private long nextInSeconds;
    @JsonProperty("nextDisplay")
    private String nextDisplay;
    // Declared as Object, so Jackson stores whatever JSON shape arrives: a number becomes Integer,
    // Long, BigInteger or Double depending on its size and form, text becomes String, an object
    // becomes a Map, an array a List, and null stays null. Callers must check the runtime type
    // before casting. For example, 1500000000 fits an int and arrives as Integer, while
    // 1500000000000 arrives as Long.
    @JsonProperty("end")
    private Object end;
    @JsonProperty("endValue")
    private Object endValue;
    @JsonProperty("endInSeconds")
    private Object endInSeconds;
    @JsonProperty("endDisplay")
    private Object endDisplay;
    // An Object for the same reason as end. Because equals compares these values with their own
    // equals, an Integer 5 and a Long 5 count as different, so two records parsed from
    // equal-looking JSON can still be unequal.
    @JsonProperty("deactivationDate")
    private Object deactivationDate;
    @JsonProperty("deactivationDateValue")
    private Object deactivationDateValue;
    @JsonProperty("deactivationDateInSeconds")
    private Object deactivationDateInSeconds;
    @JsonProperty("deactivationDateDisplay")
    private Object deactivationDateDisplay;
    // A plain long. Nothing here increments or orders it.
    @JsonProperty("sequence")
    private long sequence;
    // periods and remainingPeriods are untyped like end, so a numeric count may arrive as Integer
    // or Long, and null or a missing key both leave null.
    @JsonProperty("periods")
    private Object periods;
    @JsonProperty("remainingPeriods")
    private Object remainingPeriods;
    // The begin group has typed longs and a String, unlike the end and deactivationDate groups,
    // which are Objects. A missing key therefore gives 0 here but null there.
    @JsonProperty("begin")
    private long begin;
    @JsonProperty("beginValue")
    private long beginValue;
    @JsonProperty("beginInSeconds")
    private long beginInSeconds;
    @JsonProperty("beginDisplay")
    private String beginDisplay;
    // intervalUnit and intervalLength are stored separately. No code here combines them into a
    // duration or checks that the unit text is a known value.
    @JsonProperty("intervalUnit")
    private String intervalUnit;
    @JsonProperty("intervalLength")
    private long intervalLength;
    @JsonProperty("nextChargeCurrency")
    private String nextChargeCurrency;
    // A long, so an absent key reads as 0. There is no separate InSeconds field in this group,
    // unlike next and nextNotificationDate.
    @JsonProperty("nextChargeDate")
    private long nextChargeDate;
    @JsonProperty("nextChargeDateValue")
    private long nextChargeDateValue;
    @JsonProperty("nextChargeDateDisplay")
    private String nextChargeDateDisplay;
    // Same double handling as price. nextChargeCurrency is a separate String and is not checked
    // against currency.
    @JsonProperty("nextChargeTotal")
    private double nextChargeTotal;
    @JsonProperty("nextChargeTotalDisplay")
    private String nextChargeTotalDisplay;
    @JsonProperty("nextChargeTotalInPayoutCurrency")
    private double nextChargeTotalInPayoutCurrency;
    @JsonProperty("nextChargeTotalInPayoutCurrencyDisplay")
    private String nextChargeTotalInPayoutCurrencyDisplay;
    // Free text. No code here limits it to a fixed set of values.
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
    // The nested reminder, overdue and cancellation objects are each bound by their own mapping
    // and may be null when their key is missing.
    @JsonProperty("trialReminder")
    private TrialReminder trialReminder;
    @JsonProperty("paymentReminder")
    private PaymentReminder paymentReminder;
    @JsonProperty("paymentOverdue")
    private PaymentOverdue paymentOverdue;
    @JsonProperty("cancellationSetting")
    private CancellationSetting cancellationSetting;
    // Explicitly null, so an absent key stays null and is omitted on output. An empty JSON array
    // instead gives an empty list that is written back as []. This keeps "absent" and "empty"
    // distinct, and callers must null-check before iterating.
    @JsonProperty("discounts")
    private List<Discount> discounts = null;
    // Same null-versus-empty rule as discounts.
    @JsonProperty("instructions")
    private List<Instruction> instructions = null;
    // JsonIgnore stops the map itself from being written as a property named
    // "additionalProperties". Its entries still reach the JSON through the any-getter. It is
    // created eagerly so the any-setter never puts into null. As a HashMap it has no fixed
    // iteration order, so unknown keys may be written in a different order than they were read.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public SubscriptionUpdated() {
    }

    // The arguments are positional and must follow the field order above. Several neighbours share
    // a type, such as changed, changedValue and changedInSeconds or the many Object parameters, so
    // swapping two compiles without error and silently mixes values. additionalProperties is not a
    // parameter and starts empty. The no-argument constructor above is the one Jackson uses, and
    // without it (and without a creator annotation) deserialization could not create instances.
    public SubscriptionUpdated(String id, String subscription, boolean active, String state, long changed, long changedValue, long changedInSeconds, String changedDisplay, boolean live, String currency, String account, String product, String sku, String display, long quantity, boolean adhoc, boolean autoRenew, double price, String priceDisplay, double priceInPayoutCurrency, String priceInPayoutCurrencyDisplay, double discount, String discountDisplay, double discountInPayoutCurrency, String discountInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay, double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, Attributes attributes, long next, long nextValue, long nextInSeconds, String nextDisplay, Object end, Object endValue, Object endInSeconds, Object endDisplay, Object deactivationDate, Object deactivationDateValue, Object deactivationDateInSeconds, Object deactivationDateDisplay, long sequence, Object periods, Object remainingPeriods, long begin, long beginValue, long beginInSeconds, String beginDisplay, String intervalUnit, long intervalLength, String nextChargeCurrency, long nextChargeDate, long nextChargeDateValue, String nextChargeDateDisplay, double nextChargeTotal, String nextChargeTotalDisplay, double nextChargeTotalInPayoutCurrency, String nextChargeTotalInPayoutCurrencyDisplay, String nextNotificationType, long nextNotificationDate, long nextNotificationDateValue, long nextNotificationDateInSeconds, String nextNotificationDateDisplay, TrialReminder trialReminder, PaymentReminder paymentReminder, PaymentOverdue paymentOverdue, CancellationSetting cancellationSetting, List<Discount> discounts, List<Instruction> instructions) {
        // Calls Object's constructor, which has no effect on state.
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
        // The caller's list reference is stored directly, so later changes the caller makes to
        // that list show up in this object and in its equals and hashCode.
        this.discounts = discounts;
        this.instructions = instructions;
    }

    // The accessor annotations repeat the field names so that Jackson uses exactly these JSON keys
    // regardless of method naming.
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    // Jackson calls this setter during deserialization for each "id" key present. Calling it again
    // replaces the value. Nothing rejects null.
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    // Fluent variant of setId. It mutates this same instance and returns it; it does not return a
    // copy. After a.withId("x") both a and the returned reference hold "x". An instance already
    // used as a HashMap key or HashSet element changes hash when mutated this way and may no
    // longer be found.
    public SubscriptionUpdated withId(String id) {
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

    public SubscriptionUpdated withSubscription(String subscription) {
        this.subscription = subscription;
        return this;
    }

    // The getter uses the "is" prefix for a boolean. The explicit JsonProperty keeps the key as
    // "active" instead of relying on bean naming rules.
    @JsonProperty("active")
    public boolean isActive() {
        return active;
    }

    @JsonProperty("active")
    public void setActive(boolean active) {
        this.active = active;
    }

    public SubscriptionUpdated withActive(boolean active) {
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

    public SubscriptionUpdated withState(String state) {
        this.state = state;
        return this;
    }

    // Returns the raw long as stored, with no unit conversion. It is 0 when the key was missing.
    @JsonProperty("changed")
    public long getChanged() {
        return changed;
    }

    @JsonProperty("changed")
    public void setChanged(long changed) {
        this.changed = changed;
    }

    public SubscriptionUpdated withChanged(long changed) {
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

    public SubscriptionUpdated withChangedValue(long changedValue) {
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

    // Writes only changedInSeconds. changed and changedValue are left as they were.
    public SubscriptionUpdated withChangedInSeconds(long changedInSeconds) {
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

    public SubscriptionUpdated withChangedDisplay(String changedDisplay) {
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

    public SubscriptionUpdated withLive(boolean live) {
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

    public SubscriptionUpdated withCurrency(String currency) {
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

    public SubscriptionUpdated withAccount(String account) {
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

    public SubscriptionUpdated withProduct(String product) {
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

    public SubscriptionUpdated withSku(String sku) {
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

    public SubscriptionUpdated withDisplay(String display) {
        this.display = display;
        return this;
    }

    // A plain getter, so a missing key and an explicit 0 both return 0.
    @JsonProperty("quantity")
    public long getQuantity() {
        return quantity;
    }

    @JsonProperty("quantity")
    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public SubscriptionUpdated withQuantity(long quantity) {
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

    public SubscriptionUpdated withAdhoc(boolean adhoc) {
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

    public SubscriptionUpdated withAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
        return this;
    }

    // Returns the stored double without rounding. Formatting for display comes from priceDisplay,
    // which is set separately.
    @JsonProperty("price")
    public double getPrice() {
        return price;
    }

    @JsonProperty("price")
    public void setPrice(double price) {
        this.price = price;
    }

    public SubscriptionUpdated withPrice(double price) {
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

    public SubscriptionUpdated withPriceDisplay(String priceDisplay) {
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

    public SubscriptionUpdated withPriceInPayoutCurrency(double priceInPayoutCurrency) {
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

    public SubscriptionUpdated withPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay) {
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

    public SubscriptionUpdated withDiscount(double discount) {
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

    public SubscriptionUpdated withDiscountDisplay(String discountDisplay) {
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

    public SubscriptionUpdated withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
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

    public SubscriptionUpdated withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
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

    public SubscriptionUpdated withSubtotal(double subtotal) {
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

    public SubscriptionUpdated withSubtotalDisplay(String subtotalDisplay) {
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

    public SubscriptionUpdated withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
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

    public SubscriptionUpdated withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        return this;
    }

    // Returns the held reference, not a copy, so changes made through it are visible from this
    // object and alter its hashCode.
    @JsonProperty("attributes")
    public Attributes getAttributes() {
        return attributes;
    }

    @JsonProperty("attributes")
    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public SubscriptionUpdated withAttributes(Attributes attributes) {
        this.attributes = attributes;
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

    public SubscriptionUpdated withNext(long next) {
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

    public SubscriptionUpdated withNextValue(long nextValue) {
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

    public SubscriptionUpdated withNextInSeconds(long nextInSeconds) {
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

    public SubscriptionUpdated withNextDisplay(String nextDisplay) {
        this.nextDisplay = nextDisplay;
        return this;
    }

    // Callers receive Object and must test with instanceof, since Integer, Long, String, Map or
    // List are all possible after deserialization.
    @JsonProperty("end")
    public Object getEnd() {
        return end;
    }

    // Takes any value. Whatever is stored here is written back as-is on serialization and must be
    // Serializable for Java serialization to succeed.
    @JsonProperty("end")
    public void setEnd(Object end) {
        this.end = end;
    }

    public SubscriptionUpdated withEnd(Object end) {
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

    public SubscriptionUpdated withEndValue(Object endValue) {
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

    public SubscriptionUpdated withEndInSeconds(Object endInSeconds) {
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

    public SubscriptionUpdated withEndDisplay(Object endDisplay) {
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

    public SubscriptionUpdated withDeactivationDate(Object deactivationDate) {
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

    public SubscriptionUpdated withDeactivationDateValue(Object deactivationDateValue) {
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

    public SubscriptionUpdated withDeactivationDateInSeconds(Object deactivationDateInSeconds) {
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

    public SubscriptionUpdated withDeactivationDateDisplay(Object deactivationDateDisplay) {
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

    public SubscriptionUpdated withSequence(long sequence) {
        this.sequence = sequence;
        return this;
    }

    // Same untyped handling as the end group.
    @JsonProperty("periods")
    public Object getPeriods() {
        return periods;
    }

    @JsonProperty("periods")
    public void setPeriods(Object periods) {
        this.periods = periods;
    }

    public SubscriptionUpdated withPeriods(Object periods) {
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

    public SubscriptionUpdated withRemainingPeriods(Object remainingPeriods) {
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

    public SubscriptionUpdated withBegin(long begin) {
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

    public SubscriptionUpdated withBeginValue(long beginValue) {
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

    public SubscriptionUpdated withBeginInSeconds(long beginInSeconds) {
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

    public SubscriptionUpdated withBeginDisplay(String beginDisplay) {
        this.beginDisplay = beginDisplay;
        return this;
    }

    @JsonProperty("intervalUnit")
    public String getIntervalUnit() {
        return intervalUnit;
    }

    @JsonProperty("intervalUnit")
    public void setIntervalUnit(String intervalUnit) {
        this.intervalUnit = intervalUnit;
    }

    public SubscriptionUpdated withIntervalUnit(String intervalUnit) {
        this.intervalUnit = intervalUnit;
        return this;
    }

    // A missing key gives 0. Nothing here rejects zero or negative lengths.
    @JsonProperty("intervalLength")
    public long getIntervalLength() {
        return intervalLength;
    }

    @JsonProperty("intervalLength")
    public void setIntervalLength(long intervalLength) {
        this.intervalLength = intervalLength;
    }

    public SubscriptionUpdated withIntervalLength(long intervalLength) {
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

    public SubscriptionUpdated withNextChargeCurrency(String nextChargeCurrency) {
        this.nextChargeCurrency = nextChargeCurrency;
        return this;
    }

    // 0 when the key was absent. Check for that before treating the value as a real date.
    @JsonProperty("nextChargeDate")
    public long getNextChargeDate() {
        return nextChargeDate;
    }

    @JsonProperty("nextChargeDate")
    public void setNextChargeDate(long nextChargeDate) {
        this.nextChargeDate = nextChargeDate;
    }

    public SubscriptionUpdated withNextChargeDate(long nextChargeDate) {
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

    public SubscriptionUpdated withNextChargeDateValue(long nextChargeDateValue) {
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

    public SubscriptionUpdated withNextChargeDateDisplay(String nextChargeDateDisplay) {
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

    public SubscriptionUpdated withNextChargeTotal(double nextChargeTotal) {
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

    public SubscriptionUpdated withNextChargeTotalDisplay(String nextChargeTotalDisplay) {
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

    public SubscriptionUpdated withNextChargeTotalInPayoutCurrency(double nextChargeTotalInPayoutCurrency) {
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

    public SubscriptionUpdated withNextChargeTotalInPayoutCurrencyDisplay(String nextChargeTotalInPayoutCurrencyDisplay) {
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

    public SubscriptionUpdated withNextNotificationType(String nextNotificationType) {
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

    public SubscriptionUpdated withNextNotificationDate(long nextNotificationDate) {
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

    public SubscriptionUpdated withNextNotificationDateValue(long nextNotificationDateValue) {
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

    public SubscriptionUpdated withNextNotificationDateInSeconds(long nextNotificationDateInSeconds) {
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

    public SubscriptionUpdated withNextNotificationDateDisplay(String nextNotificationDateDisplay) {
        this.nextNotificationDateDisplay = nextNotificationDateDisplay;
        return this;
    }

    // May be null when the JSON had no trialReminder object. Callers must check before
    // dereferencing.
    @JsonProperty("trialReminder")
    public TrialReminder getTrialReminder() {
        return trialReminder;
    }

    @JsonProperty("trialReminder")
    public void setTrialReminder(TrialReminder trialReminder) {
        this.trialReminder = trialReminder;
    }

    public SubscriptionUpdated withTrialReminder(TrialReminder trialReminder) {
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

    public SubscriptionUpdated withPaymentReminder(PaymentReminder paymentReminder) {
        this.paymentReminder = paymentReminder;
        return this;
    }

    @JsonProperty("paymentOverdue")
    public PaymentOverdue getPaymentOverdue() {
        return paymentOverdue;
    }

    @JsonProperty("paymentOverdue")
    public void setPaymentOverdue(PaymentOverdue paymentOverdue) {
        this.paymentOverdue = paymentOverdue;
    }

    public SubscriptionUpdated withPaymentOverdue(PaymentOverdue paymentOverdue) {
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

    public SubscriptionUpdated withCancellationSetting(CancellationSetting cancellationSetting) {
        this.cancellationSetting = cancellationSetting;
        return this;
    }

    // Returns the live list or null, never a defensive copy. Adding to it changes this object's
    // state and its hashCode.
    @JsonProperty("discounts")
    public List<Discount> getDiscounts() {
        return discounts;
    }

    // Jackson passes a newly built list when reading. When called in code, the argument is stored
    // by reference, and passing null removes the key from later output because of NON_NULL.
    @JsonProperty("discounts")
    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    // Replaces the whole list and returns this. It does not append to the existing entries.
    public SubscriptionUpdated withDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
        return this;
    }

    // Same null-or-live-list behaviour as getDiscounts.
    @JsonProperty("instructions")
    public List<Instruction> getInstructions() {
        return instructions;
    }

    @JsonProperty("instructions")
    public void setInstructions(List<Instruction> instructions) {
        this.instructions = instructions;
    }

    public SubscriptionUpdated withInstructions(List<Instruction> instructions) {
        this.instructions = instructions;
        return this;
    }

    // The any-getter writes each map entry as a top-level JSON key next to the declared
    // properties. The returned map is the live field, so callers that put into or remove from it
    // change what is serialized and the results of equals and hashCode.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // The any-setter is the target for each JSON key that matches no declared property. Because of
    // it, unknown keys are stored here instead of making deserialization fail.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // put overwrites an existing name, so when a key repeats, the last value wins. The value
        // keeps whatever shape Jackson built, as for the Object fields.
        this.additionalProperties.put(name, value);
    }

    // Fluent form of setAdditionalProperty. It mutates this instance, and the entry will appear in
    // the next serialization as its own top-level key.
    public SubscriptionUpdated withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    // Builds text with ToStringBuilder's default style: the class name, an identity hash and a
    // bracketed list of name=value pairs. Nested objects and lists are shown through their own
    // toString.
    @Override
    public String toString() {
        // The result includes amounts, identifiers and the whole additionalProperties map, so it
        // can be long.
        return new ToStringBuilder(this).append("id", id).append("subscription", subscription).append("active", active).append("state", state).append("changed", changed).append("changedValue", changedValue).append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay).append("live", live).append("currency", currency).append("account", account).append("product", product).append("sku", sku).append("display", display).append("quantity", quantity).append("adhoc", adhoc).append("autoRenew", autoRenew).append("price", price).append("priceDisplay", priceDisplay).append("priceInPayoutCurrency", priceInPayoutCurrency).append("priceInPayoutCurrencyDisplay", priceInPayoutCurrencyDisplay).append("discount", discount).append("discountDisplay", discountDisplay).append("discountInPayoutCurrency", discountInPayoutCurrency).append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay).append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("attributes", attributes).append("next", next).append("nextValue", nextValue).append("nextInSeconds", nextInSeconds).append("nextDisplay", nextDisplay).append("end", end).append("endValue", endValue).append("endInSeconds", endInSeconds).append("endDisplay", endDisplay).append("deactivationDate", deactivationDate).append("deactivationDateValue", deactivationDateValue).append("deactivationDateInSeconds", deactivationDateInSeconds).append("deactivationDateDisplay", deactivationDateDisplay).append("sequence", sequence).append("periods", periods).append("remainingPeriods", remainingPeriods).append("begin", begin).append("beginValue", beginValue).append("beginInSeconds", beginInSeconds).append("beginDisplay", beginDisplay).append("intervalUnit", intervalUnit).append("intervalLength", intervalLength).append("nextChargeCurrency", nextChargeCurrency).append("nextChargeDate", nextChargeDate).append("nextChargeDateValue", nextChargeDateValue).append("nextChargeDateDisplay", nextChargeDateDisplay).append("nextChargeTotal", nextChargeTotal).append("nextChargeTotalDisplay", nextChargeTotalDisplay).append("nextChargeTotalInPayoutCurrency", nextChargeTotalInPayoutCurrency).append("nextChargeTotalInPayoutCurrencyDisplay", nextChargeTotalInPayoutCurrencyDisplay).append("nextNotificationType", nextNotificationType).append("nextNotificationDate", nextNotificationDate).append("nextNotificationDateValue", nextNotificationDateValue).append("nextNotificationDateInSeconds", nextNotificationDateInSeconds).append("nextNotificationDateDisplay", nextNotificationDateDisplay).append("trialReminder", trialReminder).append("paymentReminder", paymentReminder).append("paymentOverdue", paymentOverdue).append("cancellationSetting", cancellationSetting).append("discounts", discounts).append("instructions", instructions).append("additionalProperties", additionalProperties).toString();
    }

    // HashCodeBuilder's default constructor starts at 17 and, for each append, multiplies the
    // running total by 37 and adds the field's hash. For the first two appends, null periods gives
    // 17×37 = 629, then null instructions gives 629×37 = 23273. The append order therefore changes
    // the result, but it uses the same fields as equals, which keeps the two consistent.
    @Override
    public int hashCode() {
        // Booleans add 0 for true and 1 for false. Longs add the value's high and low 32 bits
        // XORed together, and doubles are hashed through doubleToLongBits first. Lists and the
        // additionalProperties map add their own hashCode, so the result changes whenever any
        // field or map entry changes.
        return new HashCodeBuilder().append(periods).append(instructions).append(nextChargeTotalDisplay).append(nextChargeTotal).append(changedDisplay).append(changedInSeconds).append(nextChargeDate).append(cancellationSetting).append(nextDisplay).append(changed).append(discountInPayoutCurrencyDisplay).append(beginDisplay).append(nextNotificationType).append(nextInSeconds).append(quantity).append(trialReminder).append(live).append(endValue).append(deactivationDateValue).append(beginValue).append(nextNotificationDateValue).append(nextValue).append(display).append(subtotalInPayoutCurrency).append(subtotal).append(sku).append(discount).append(priceInPayoutCurrency).append(price).append(additionalProperties).append(nextChargeTotalInPayoutCurrencyDisplay).append(active).append(intervalLength).append(deactivationDateInSeconds).append(paymentOverdue).append(nextChargeTotalInPayoutCurrency).append(discountInPayoutCurrency).append(next).append(deactivationDate).append(state).append(priceInPayoutCurrencyDisplay).append(remainingPeriods).append(nextNotificationDateInSeconds).append(intervalUnit).append(currency).append(id).append(discountDisplay).append(subtotalInPayoutCurrencyDisplay).append(subscription).append(discounts).append(nextChargeDateDisplay).append(nextNotificationDate).append(subtotalDisplay).append(endInSeconds).append(end).append(beginInSeconds).append(paymentReminder).append(deactivationDateDisplay).append(nextNotificationDateDisplay).append(autoRenew).append(changedValue).append(begin).append(product).append(nextChargeDateValue).append(endDisplay).append(priceDisplay).append(sequence).append(account).append(attributes).append(nextChargeCurrency).append(adhoc).toHashCode();
    }

    // Compares every value that hashCode uses, so objects that are equal also have equal hash
    // codes.
    @Override
    public boolean equals(Object other) {
        // Comparing an instance with itself returns at once without walking the fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so this check also makes equals(null) return false without
        // a separate null test.
        if ((other instanceof SubscriptionUpdated) == false) {
            return false;
        }
        // The cast cannot fail because the instanceof check above has passed.
        SubscriptionUpdated rhs = ((SubscriptionUpdated) other);
        // EqualsBuilder stops comparing after the first mismatch, and isEquals then returns false.
        // Objects are compared with their own equals, doubles by bit pattern, and
        // additionalProperties by map equality. Two records that differ only in one unrecognized
        // JSON key are therefore unequal.
        return new EqualsBuilder().append(periods, rhs.periods).append(instructions, rhs.instructions).append(nextChargeTotalDisplay, rhs.nextChargeTotalDisplay).append(nextChargeTotal, rhs.nextChargeTotal).append(changedDisplay, rhs.changedDisplay).append(changedInSeconds, rhs.changedInSeconds).append(nextChargeDate, rhs.nextChargeDate).append(cancellationSetting, rhs.cancellationSetting).append(nextDisplay, rhs.nextDisplay).append(changed, rhs.changed).append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(beginDisplay, rhs.beginDisplay).append(nextNotificationType, rhs.nextNotificationType).append(nextInSeconds, rhs.nextInSeconds).append(quantity, rhs.quantity).append(trialReminder, rhs.trialReminder).append(live, rhs.live).append(endValue, rhs.endValue).append(deactivationDateValue, rhs.deactivationDateValue).append(beginValue, rhs.beginValue).append(nextNotificationDateValue, rhs.nextNotificationDateValue).append(nextValue, rhs.nextValue).append(display, rhs.display).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal).append(sku, rhs.sku).append(discount, rhs.discount).append(priceInPayoutCurrency, rhs.priceInPayoutCurrency).append(price, rhs.price).append(additionalProperties, rhs.additionalProperties).append(nextChargeTotalInPayoutCurrencyDisplay, rhs.nextChargeTotalInPayoutCurrencyDisplay).append(active, rhs.active).append(intervalLength, rhs.intervalLength).append(deactivationDateInSeconds, rhs.deactivationDateInSeconds).append(paymentOverdue, rhs.paymentOverdue).append(nextChargeTotalInPayoutCurrency, rhs.nextChargeTotalInPayoutCurrency).append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(next, rhs.next).append(deactivationDate, rhs.deactivationDate).append(state, rhs.state).append(priceInPayoutCurrencyDisplay, rhs.priceInPayoutCurrencyDisplay).append(remainingPeriods, rhs.remainingPeriods).append(nextNotificationDateInSeconds, rhs.nextNotificationDateInSeconds).append(intervalUnit, rhs.intervalUnit).append(currency, rhs.currency).append(id, rhs.id).append(discountDisplay, rhs.discountDisplay).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(subscription, rhs.subscription).append(discounts, rhs.discounts).append(nextChargeDateDisplay, rhs.nextChargeDateDisplay).append(nextNotificationDate, rhs.nextNotificationDate).append(subtotalDisplay, rhs.subtotalDisplay).append(endInSeconds, rhs.endInSeconds).append(end, rhs.end).append(beginInSeconds, rhs.beginInSeconds).append(paymentReminder, rhs.paymentReminder).append(deactivationDateDisplay, rhs.deactivationDateDisplay).append(nextNotificationDateDisplay, rhs.nextNotificationDateDisplay).append(autoRenew, rhs.autoRenew).append(changedValue, rhs.changedValue).append(begin, rhs.begin).append(product, rhs.product).append(nextChargeDateValue, rhs.nextChargeDateValue).append(endDisplay, rhs.endDisplay).append(priceDisplay, rhs.priceDisplay).append(sequence, rhs.sequence).append(account, rhs.account).append(attributes, rhs.attributes).append(nextChargeCurrency, rhs.nextChargeCurrency).append(adhoc, rhs.adhoc).isEquals();
    }

}
