/*
 * Holds one subscription record that Jackson reads from and writes to JSON. Each declared property
 * binds by name to a private field through its annotated getter and setter. Any property without a
 * field goes into the additionalProperties map through the any-setter, and the any-getter writes
 * it back out. State is plain mutable fields shared by the setters, the fluent with-methods and
 * the all-args constructor, none of which check or copy their input. equals, hashCode and toString
 * each walk the fields, and equals and hashCode use the same fields in the same order.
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
 * Both class annotations act only when writing JSON. NON_NULL drops a property whose field is
 * null, which can only happen to the String, Object, nested-type and list fields; boolean, long
 * and double fields always hold a value, so they are always written. The order list makes declared
 * properties come out in exactly the listed sequence. For example, a new empty instance writes
 * active as false and changed and price as 0, but leaves out id, state, end and instructions.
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
        "next",
        "nextValue",
        "nextInSeconds",
        "nextDisplay",
        "end",
        "endValue",
        "endInSeconds",
        "endDisplay",
        "canceledDate",
        "canceledDateValue",
        "canceledDateInSeconds",
        "canceledDateDisplay",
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
        "nextChargeDateInSeconds",
        "nextChargeDateDisplay",
        "nextChargePreTax",
        "nextChargePreTaxDisplay",
        "nextChargePreTaxInPayoutCurrency",
        "nextChargePreTaxInPayoutCurrencyDisplay",
        "nextChargeTotal",
        "nextChargeTotalDisplay",
        "nextChargeTotalInPayoutCurrency",
        "nextChargeTotalInPayoutCurrencyDisplay",
        "nextNotificationType",
        "nextNotificationDate",
        "nextNotificationDateValue",
        "nextNotificationDateInSeconds",
        "nextNotificationDateDisplay",
        "paymentReminder",
        "cancellationSetting",
        "instructions"
})
public class Subscription implements Serializable
{
    // Fixed stream version id for Java serialization. Keeping it unchanged lets streams written
    // earlier still be read after compatible field changes. Changing it makes the runtime reject
    // those older streams with an InvalidClassException.
    private static final long serialVersionUID = 4379896310102818068L;


    // This field annotation and the matching ones on getId and setId name the same JSON property,
    // so Jackson merges them into one binding. Because a setter exists, reading JSON goes through
    // setId rather than writing the field directly.
    @JsonProperty("id")
    private String id;
    // Stored separately from id. Nothing in this class links the two values, and either may be
    // left null.
    @JsonProperty("subscription")
    private String subscription;
    // Primitive boolean. When the JSON has no active property, or gives it as null, Jackson's
    // default settings leave it false, so a reader cannot tell a missing value from an explicit
    // false.
    @JsonProperty("active")
    private boolean active;
    // Free text stored exactly as received. No set of allowed values is checked here, so any
    // comparison made elsewhere has to match the received spelling and case.
    @JsonProperty("state")
    private String state;
    // changed, changedValue, changedInSeconds and changedDisplay are four independent slots. No
    // conversion runs between them, so setting one leaves the other three unchanged, and each
    // keeps whatever the JSON or caller supplied.
    @JsonProperty("changed")
    private long changed;
    // Defaults to 0 when the JSON omits it, which is indistinguishable from a real value of 0 sent
    // by the other side.
    @JsonProperty("changedValue")
    private long changedValue;
    // Not derived from changed. Both values are stored as given, and nothing here checks that they
    // agree with each other.
    @JsonProperty("changedInSeconds")
    private long changedInSeconds;
    // Text carried next to the numeric fields and not formatted from them. A caller who edits
    // changed must also update this string if the two are meant to match.
    @JsonProperty("changedDisplay")
    private String changedDisplay;
    // Primitive boolean, so it is false both when the JSON says false and when the property is
    // missing.
    @JsonProperty("live")
    private boolean live;
    // Plain string, kept apart from nextChargeCurrency. The two are stored independently and may
    // differ.
    @JsonProperty("currency")
    private String currency;
    // Held as a string reference, not a nested object. Any lookup of the account it names happens
    // outside this class.
    @JsonProperty("account")
    private String account;
    // product, sku and display are independent strings. None is derived from another, and each is
    // omitted on output when null.
    @JsonProperty("product")
    private String product;
    @JsonProperty("sku")
    private String sku;
    @JsonProperty("display")
    private String display;
    // long, so a missing quantity reads 0 rather than causing an error. No lower bound is
    // enforced, so 0 or a negative number is stored as given.
    @JsonProperty("quantity")
    private long quantity;
    // Primitive boolean that reads false when the JSON omits it.
    @JsonProperty("adhoc")
    private boolean adhoc;
    // Primitive boolean that reads false when the JSON omits it. No other field here is updated
    // when it changes.
    @JsonProperty("autoRenew")
    private boolean autoRenew;
    // double keeps the amount as a binary fraction, so a JSON value such as 9.99 is stored as the
    // nearest representable double. Arithmetic on such values can drift: 0.1 + 0.2 gives
    // 0.30000000000000004. The exact text form travels separately in priceDisplay.
    @JsonProperty("price")
    private double price;
    // Display text stored beside price and not formatted from it, so the two can disagree if only
    // one is set.
    @JsonProperty("priceDisplay")
    private String priceDisplay;
    // A second amount held next to price. No exchange rate or conversion lives here, so it is not
    // recomputed when price changes.
    @JsonProperty("priceInPayoutCurrency")
    private double priceInPayoutCurrency;
    @JsonProperty("priceInPayoutCurrencyDisplay")
    private String priceInPayoutCurrencyDisplay;
    // Stored alongside price and subtotal with no arithmetic between them. The class never checks
    // that subtotal equals price minus discount, or any other relation among the amounts.
    @JsonProperty("discount")
    private double discount;
    @JsonProperty("discountDisplay")
    private String discountDisplay;
    // Payout-currency twin of discount, set independently of it.
    @JsonProperty("discountInPayoutCurrency")
    private double discountInPayoutCurrency;
    @JsonProperty("discountInPayoutCurrencyDisplay")
    private String discountInPayoutCurrencyDisplay;
    // Read as given from JSON. A missing value reads 0.0 rather than null, so an absent subtotal
    // cannot be told apart from a zero one.
    @JsonProperty("subtotal")
    private double subtotal;
    @JsonProperty("subtotalDisplay")
    private String subtotalDisplay;
    // Payout-currency twin of subtotal, set independently of it.
    @JsonProperty("subtotalInPayoutCurrency")
    private double subtotalInPayoutCurrency;
    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    private String subtotalInPayoutCurrencyDisplay;
    // next, nextValue, nextInSeconds and nextDisplay form another group of four parallel slots.
    // Like the changed group, they are not kept consistent with each other by this class.
    @JsonProperty("next")
    private long next;
    @JsonProperty("nextValue")
    private long nextValue;
    @JsonProperty("nextInSeconds")
    private long nextInSeconds;
    @JsonProperty("nextDisplay")
    private String nextDisplay;
    // Typed Object, so Jackson stores whatever JSON value arrives in its natural form. A number
    // becomes an Integer, Long or Double, text becomes a String, an object becomes a LinkedHashMap
    // and an array becomes an ArrayList. Absent or null stays null, which NON_NULL then leaves out
    // of the output, and callers must check the runtime type before casting.
    @JsonProperty("end")
    private Object end;
    // Same untyped binding as end. Its runtime class can differ from that of end even for values
    // that look alike, for example an Integer here and a Long there.
    @JsonProperty("endValue")
    private Object endValue;
    // Object rather than long, so unlike beginInSeconds it keeps null when the JSON has no value
    // instead of turning into 0.
    @JsonProperty("endInSeconds")
    private Object endInSeconds;
    // Untyped, so it may hold a String or any other JSON shape. It is not formatted from end.
    @JsonProperty("endDisplay")
    private Object endDisplay;
    // canceledDate and its three companions use the same untyped Object binding as the end group,
    // so each is null until a value arrives and each is left out of the output while null.
    @JsonProperty("canceledDate")
    private Object canceledDate;
    @JsonProperty("canceledDateValue")
    private Object canceledDateValue;
    // Held independently of canceledDate, with no conversion between them.
    @JsonProperty("canceledDateInSeconds")
    private Object canceledDateInSeconds;
    @JsonProperty("canceledDateDisplay")
    private Object canceledDateDisplay;
    // deactivationDate and its three companions follow the same untyped, null-until-set pattern as
    // the canceled group.
    @JsonProperty("deactivationDate")
    private Object deactivationDate;
    @JsonProperty("deactivationDateValue")
    private Object deactivationDateValue;
    // Held independently of deactivationDate, with no conversion between them.
    @JsonProperty("deactivationDateInSeconds")
    private Object deactivationDateInSeconds;
    @JsonProperty("deactivationDateDisplay")
    private Object deactivationDateDisplay;
    // long counter stored as given. No ordering or increment rule is enforced here, and a missing
    // value reads 0.
    @JsonProperty("sequence")
    private long sequence;
    // Untyped, so a number arrives as an Integer or Long, and null means the JSON carried no
    // value.
    @JsonProperty("periods")
    private Object periods;
    // Untyped like periods. This class never computes it from periods or sequence.
    @JsonProperty("remainingPeriods")
    private Object remainingPeriods;
    // begin uses long while end uses Object, so an absent begin reads 0 but an absent end reads
    // null. Callers testing for a missing value must use the matching check for each field.
    @JsonProperty("begin")
    private long begin;
    @JsonProperty("beginValue")
    private long beginValue;
    // Stored as given, with no conversion from begin.
    @JsonProperty("beginInSeconds")
    private long beginInSeconds;
    @JsonProperty("beginDisplay")
    private String beginDisplay;
    // Free-text unit read together with intervalLength by callers. No allowed values are checked.
    @JsonProperty("intervalUnit")
    private String intervalUnit;
    // Stored without checking that it is positive. A missing value reads 0, which callers must
    // handle before using it as a length.
    @JsonProperty("intervalLength")
    private long intervalLength;
    @JsonProperty("nextChargeCurrency")
    private String nextChargeCurrency;
    // nextChargeDate and its three companions are parallel slots with no derivation between them,
    // like the other date groups.
    @JsonProperty("nextChargeDate")
    private long nextChargeDate;
    @JsonProperty("nextChargeDateValue")
    private long nextChargeDateValue;
    @JsonProperty("nextChargeDateInSeconds")
    private long nextChargeDateInSeconds;
    @JsonProperty("nextChargeDateDisplay")
    private String nextChargeDateDisplay;
    // Stored with no link to nextChargeTotal. The class never checks that the total is at least
    // the pre-tax amount.
    @JsonProperty("nextChargePreTax")
    private double nextChargePreTax;
    @JsonProperty("nextChargePreTaxDisplay")
    private String nextChargePreTaxDisplay;
    // Payout-currency twin of nextChargePreTax, set independently of it.
    @JsonProperty("nextChargePreTaxInPayoutCurrency")
    private double nextChargePreTaxInPayoutCurrency;
    @JsonProperty("nextChargePreTaxInPayoutCurrencyDisplay")
    private String nextChargePreTaxInPayoutCurrencyDisplay;
    // double amount with the same binary-fraction precision limits as price. A missing value reads
    // 0.0.
    @JsonProperty("nextChargeTotal")
    private double nextChargeTotal;
    @JsonProperty("nextChargeTotalDisplay")
    private String nextChargeTotalDisplay;
    // Payout-currency twin of nextChargeTotal, set independently of it.
    @JsonProperty("nextChargeTotalInPayoutCurrency")
    private double nextChargeTotalInPayoutCurrency;
    @JsonProperty("nextChargeTotalInPayoutCurrencyDisplay")
    private String nextChargeTotalInPayoutCurrencyDisplay;
    // Free text stored as received, with no list of allowed values checked.
    @JsonProperty("nextNotificationType")
    private String nextNotificationType;
    // nextNotificationDate and its three companions follow the same parallel-slot pattern as the
    // other date groups.
    @JsonProperty("nextNotificationDate")
    private long nextNotificationDate;
    @JsonProperty("nextNotificationDateValue")
    private long nextNotificationDateValue;
    @JsonProperty("nextNotificationDateInSeconds")
    private long nextNotificationDateInSeconds;
    @JsonProperty("nextNotificationDateDisplay")
    private String nextNotificationDateDisplay;
    // Nested type that Jackson binds through that type's own mapping. It stays null when the JSON
    // omits it, and is then left out of the output.
    @JsonProperty("paymentReminder")
    private PaymentReminder paymentReminder;
    // Nested type bound the same way as paymentReminder. It is null when absent.
    @JsonProperty("cancellationSetting")
    private CancellationSetting cancellationSetting;
    // Starts as null rather than an empty list, so an instance never given instructions leaves the
    // property out of its output. An empty list is not null and is written as []. A JSON array
    // becomes the List implementation Jackson picks, and callers reading it must handle null.
    @JsonProperty("instructions")
    private List<Instruction> instructions = null;
    // @JsonIgnore stops the map itself from being written under the name additionalProperties; its
    // entries reach the JSON only through the any-getter. The map is created once per instance and
    // never replaced, so it is never null. The all-args constructor leaves it empty.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor
     */
    public Subscription()
    {
    }

    /**
     * All args constructor
     */
    public Subscription(
            String id,
            String subscription,
            boolean active,
            String state,
            long changed,
            long changedValue,
            long changedInSeconds,
            String changedDisplay,
            boolean live,
            String currency,
            String account,
            String product,
            String sku,
            String display,
            long quantity,
            boolean adhoc,
            boolean autoRenew,
            double price,
            String priceDisplay,
            double priceInPayoutCurrency,
            String priceInPayoutCurrencyDisplay,
            double discount,
            String discountDisplay,
            double discountInPayoutCurrency,
            String discountInPayoutCurrencyDisplay,
            double subtotal,
            String subtotalDisplay,
            double subtotalInPayoutCurrency,
            String subtotalInPayoutCurrencyDisplay,
            long next,
            long nextValue,
            long nextInSeconds,
            String nextDisplay,
            Object end,
            Object endValue,
            Object endInSeconds,
            Object endDisplay,
            Object canceledDate,
            Object canceledDateValue,
            Object canceledDateInSeconds,
            Object canceledDateDisplay,
            Object deactivationDate,
            Object deactivationDateValue,
            Object deactivationDateInSeconds,
            Object deactivationDateDisplay,
            long sequence,
            Object periods,
            Object remainingPeriods,
            long begin,
            long beginValue,
            long beginInSeconds,
            String beginDisplay,
            String intervalUnit,
            long intervalLength,
            String nextChargeCurrency,
            long nextChargeDate,
            long nextChargeDateValue,
            long nextChargeDateInSeconds,
            String nextChargeDateDisplay,
            double nextChargePreTax,
            String nextChargePreTaxDisplay,
            double nextChargePreTaxInPayoutCurrency,
            String nextChargePreTaxInPayoutCurrencyDisplay,
            double nextChargeTotal,
            String nextChargeTotalDisplay,
            double nextChargeTotalInPayoutCurrency,
            String nextChargeTotalInPayoutCurrencyDisplay,
            String nextNotificationType,
            long nextNotificationDate,
            long nextNotificationDateValue,
            long nextNotificationDateInSeconds,
            String nextNotificationDateDisplay,
            PaymentReminder paymentReminder,
            CancellationSetting cancellationSetting,
            List<Instruction> instructions)
    {
        // Assigns each parameter straight to the field of the same name, with no checks and no
        // copies. The instructions list and any Object value are shared with the caller, so later
        // changes the caller makes show through this instance. Adjacent parameters often share a
        // type, such as the three longs changed, changedValue and changedInSeconds, so swapped
        // arguments still compile. Jackson builds instances through the no-args constructor and
        // setters, because this constructor has no creator annotation.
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
        this.next = next;
        this.nextValue = nextValue;
        this.nextInSeconds = nextInSeconds;
        this.nextDisplay = nextDisplay;
        this.end = end;
        this.endValue = endValue;
        this.endInSeconds = endInSeconds;
        this.endDisplay = endDisplay;
        this.canceledDate = canceledDate;
        this.canceledDateValue = canceledDateValue;
        this.canceledDateInSeconds = canceledDateInSeconds;
        this.canceledDateDisplay = canceledDateDisplay;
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
        this.nextChargeDateInSeconds = nextChargeDateInSeconds;
        this.nextChargeDateDisplay = nextChargeDateDisplay;
        this.nextChargePreTax = nextChargePreTax;
        this.nextChargePreTaxDisplay = nextChargePreTaxDisplay;
        this.nextChargePreTaxInPayoutCurrency = nextChargePreTaxInPayoutCurrency;
        this.nextChargePreTaxInPayoutCurrencyDisplay = nextChargePreTaxInPayoutCurrencyDisplay;
        this.nextChargeTotal = nextChargeTotal;
        this.nextChargeTotalDisplay = nextChargeTotalDisplay;
        this.nextChargeTotalInPayoutCurrency = nextChargeTotalInPayoutCurrency;
        this.nextChargeTotalInPayoutCurrencyDisplay = nextChargeTotalInPayoutCurrencyDisplay;
        this.nextNotificationType = nextNotificationType;
        this.nextNotificationDate = nextNotificationDate;
        this.nextNotificationDateValue = nextNotificationDateValue;
        this.nextNotificationDateInSeconds = nextNotificationDateInSeconds;
        this.nextNotificationDateDisplay = nextNotificationDateDisplay;
        this.paymentReminder = paymentReminder;
        this.cancellationSetting = cancellationSetting;
        this.instructions = instructions;
    }

    // Jackson writes the id property through this getter. It returns the stored reference, which
    // is null when never set.
    @JsonProperty("id")
    public String getId()
    {
        return id;
    }

    // Called by Jackson when the JSON carries id. A null argument is stored as is and then left
    // out of the output.
    @JsonProperty("id")
    public void setId(String id)
    {
        this.id = id;
    }

    // Fluent form of setId. It changes this instance and returns it, not a copy, so new
    // Subscription().withId(a).withState(b) builds one object. It has no annotation, and Jackson
    // does not treat with-prefixed methods as setters.
    public Subscription withId(String id)
    {
        this.id = id;
        return this;
    }

    @JsonProperty("subscription")
    public String getSubscription()
    {
        return subscription;
    }

    @JsonProperty("subscription")
    public void setSubscription(String subscription)
    {
        this.subscription = subscription;
    }

    public Subscription withSubscription(String subscription)
    {
        this.subscription = subscription;
        return this;
    }

    // Boolean getter with the is prefix. The explicit property name keeps the JSON key as active.
    @JsonProperty("active")
    public boolean isActive()
    {
        return active;
    }

    @JsonProperty("active")
    public void setActive(boolean active)
    {
        this.active = active;
    }

    // Changes and returns this instance, so chained calls all act on the same object.
    public Subscription withActive(boolean active)
    {
        this.active = active;
        return this;
    }

    @JsonProperty("state")
    public String getState()
    {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state)
    {
        this.state = state;
    }

    public Subscription withState(String state)
    {
        this.state = state;
        return this;
    }

    // Returns the primitive value, so the result is 0 rather than null when the JSON had no
    // changed property.
    @JsonProperty("changed")
    public long getChanged()
    {
        return changed;
    }

    // Sets only this slot. changedValue, changedInSeconds and changedDisplay keep their old
    // values.
    @JsonProperty("changed")
    public void setChanged(long changed)
    {
        this.changed = changed;
    }

    public Subscription withChanged(long changed)
    {
        this.changed = changed;
        return this;
    }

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

    public Subscription withChangedValue(long changedValue)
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

    public Subscription withChangedInSeconds(long changedInSeconds)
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

    public Subscription withChangedDisplay(String changedDisplay)
    {
        this.changedDisplay = changedDisplay;
        return this;
    }

    // is-prefixed getter whose explicit annotation keeps the JSON key as live.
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

    public Subscription withLive(boolean live)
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

    public Subscription withCurrency(String currency)
    {
        this.currency = currency;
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

    public Subscription withAccount(String account)
    {
        this.account = account;
        return this;
    }

    @JsonProperty("product")
    public String getProduct()
    {
        return product;
    }

    @JsonProperty("product")
    public void setProduct(String product)
    {
        this.product = product;
    }

    public Subscription withProduct(String product)
    {
        this.product = product;
        return this;
    }

    @JsonProperty("sku")
    public String getSku()
    {
        return sku;
    }

    @JsonProperty("sku")
    public void setSku(String sku)
    {
        this.sku = sku;
    }

    public Subscription withSku(String sku)
    {
        this.sku = sku;
        return this;
    }

    @JsonProperty("display")
    public String getDisplay()
    {
        return display;
    }

    @JsonProperty("display")
    public void setDisplay(String display)
    {
        this.display = display;
    }

    public Subscription withDisplay(String display)
    {
        this.display = display;
        return this;
    }

    // Returns the stored count as given, including 0 when the JSON had no quantity.
    @JsonProperty("quantity")
    public long getQuantity()
    {
        return quantity;
    }

    @JsonProperty("quantity")
    public void setQuantity(long quantity)
    {
        this.quantity = quantity;
    }

    public Subscription withQuantity(long quantity)
    {
        this.quantity = quantity;
        return this;
    }

    @JsonProperty("adhoc")
    public boolean isAdhoc()
    {
        return adhoc;
    }

    @JsonProperty("adhoc")
    public void setAdhoc(boolean adhoc)
    {
        this.adhoc = adhoc;
    }

    public Subscription withAdhoc(boolean adhoc)
    {
        this.adhoc = adhoc;
        return this;
    }

    @JsonProperty("autoRenew")
    public boolean isAutoRenew()
    {
        return autoRenew;
    }

    @JsonProperty("autoRenew")
    public void setAutoRenew(boolean autoRenew)
    {
        this.autoRenew = autoRenew;
    }

    public Subscription withAutoRenew(boolean autoRenew)
    {
        this.autoRenew = autoRenew;
        return this;
    }

    // Returns the double exactly as stored. Any rounding for display is left to callers or to
    // priceDisplay.
    @JsonProperty("price")
    public double getPrice()
    {
        return price;
    }

    @JsonProperty("price")
    public void setPrice(double price)
    {
        this.price = price;
    }

    // Fluent setter. It does not update priceDisplay or any payout-currency amount.
    public Subscription withPrice(double price)
    {
        this.price = price;
        return this;
    }

    @JsonProperty("priceDisplay")
    public String getPriceDisplay()
    {
        return priceDisplay;
    }

    @JsonProperty("priceDisplay")
    public void setPriceDisplay(String priceDisplay)
    {
        this.priceDisplay = priceDisplay;
    }

    public Subscription withPriceDisplay(String priceDisplay)
    {
        this.priceDisplay = priceDisplay;
        return this;
    }

    @JsonProperty("priceInPayoutCurrency")
    public double getPriceInPayoutCurrency()
    {
        return priceInPayoutCurrency;
    }

    @JsonProperty("priceInPayoutCurrency")
    public void setPriceInPayoutCurrency(double priceInPayoutCurrency)
    {
        this.priceInPayoutCurrency = priceInPayoutCurrency;
    }

    public Subscription withPriceInPayoutCurrency(double priceInPayoutCurrency)
    {
        this.priceInPayoutCurrency = priceInPayoutCurrency;
        return this;
    }

    @JsonProperty("priceInPayoutCurrencyDisplay")
    public String getPriceInPayoutCurrencyDisplay()
    {
        return priceInPayoutCurrencyDisplay;
    }

    @JsonProperty("priceInPayoutCurrencyDisplay")
    public void setPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay)
    {
        this.priceInPayoutCurrencyDisplay = priceInPayoutCurrencyDisplay;
    }

    public Subscription withPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay)
    {
        this.priceInPayoutCurrencyDisplay = priceInPayoutCurrencyDisplay;
        return this;
    }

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

    public Subscription withDiscount(double discount)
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

    public Subscription withDiscountDisplay(String discountDisplay)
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

    public Subscription withDiscountInPayoutCurrency(double discountInPayoutCurrency)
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

    public Subscription withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay)
    {
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
        return this;
    }

    // Returns the stored subtotal with no recomputation from price or discount.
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

    public Subscription withSubtotal(double subtotal)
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

    public Subscription withSubtotalDisplay(String subtotalDisplay)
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

    public Subscription withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency)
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

    public Subscription withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay)
    {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("next")
    public long getNext()
    {
        return next;
    }

    @JsonProperty("next")
    public void setNext(long next)
    {
        this.next = next;
    }

    public Subscription withNext(long next)
    {
        this.next = next;
        return this;
    }

    @JsonProperty("nextValue")
    public long getNextValue()
    {
        return nextValue;
    }

    @JsonProperty("nextValue")
    public void setNextValue(long nextValue)
    {
        this.nextValue = nextValue;
    }

    public Subscription withNextValue(long nextValue)
    {
        this.nextValue = nextValue;
        return this;
    }

    @JsonProperty("nextInSeconds")
    public long getNextInSeconds()
    {
        return nextInSeconds;
    }

    @JsonProperty("nextInSeconds")
    public void setNextInSeconds(long nextInSeconds)
    {
        this.nextInSeconds = nextInSeconds;
    }

    public Subscription withNextInSeconds(long nextInSeconds)
    {
        this.nextInSeconds = nextInSeconds;
        return this;
    }

    @JsonProperty("nextDisplay")
    public String getNextDisplay()
    {
        return nextDisplay;
    }

    @JsonProperty("nextDisplay")
    public void setNextDisplay(String nextDisplay)
    {
        this.nextDisplay = nextDisplay;
    }

    public Subscription withNextDisplay(String nextDisplay)
    {
        this.nextDisplay = nextDisplay;
        return this;
    }

    // Returns the untyped value as stored, so callers must check for null and the runtime type
    // before casting.
    @JsonProperty("end")
    public Object getEnd()
    {
        return end;
    }

    // Accepts any object. Jackson passes the natural-form value it built from the JSON, and code
    // can pass anything, which is then written back through Jackson's serializers.
    @JsonProperty("end")
    public void setEnd(Object end)
    {
        this.end = end;
    }

    // Fluent form of setEnd with the same untyped argument. It returns this instance.
    public Subscription withEnd(Object end)
    {
        this.end = end;
        return this;
    }

    @JsonProperty("endValue")
    public Object getEndValue()
    {
        return endValue;
    }

    @JsonProperty("endValue")
    public void setEndValue(Object endValue)
    {
        this.endValue = endValue;
    }

    public Subscription withEndValue(Object endValue)
    {
        this.endValue = endValue;
        return this;
    }

    @JsonProperty("endInSeconds")
    public Object getEndInSeconds()
    {
        return endInSeconds;
    }

    @JsonProperty("endInSeconds")
    public void setEndInSeconds(Object endInSeconds)
    {
        this.endInSeconds = endInSeconds;
    }

    public Subscription withEndInSeconds(Object endInSeconds)
    {
        this.endInSeconds = endInSeconds;
        return this;
    }

    @JsonProperty("endDisplay")
    public Object getEndDisplay()
    {
        return endDisplay;
    }

    @JsonProperty("endDisplay")
    public void setEndDisplay(Object endDisplay)
    {
        this.endDisplay = endDisplay;
    }

    public Subscription withEndDisplay(Object endDisplay)
    {
        this.endDisplay = endDisplay;
        return this;
    }

    // Untyped like end; returns null until a value has been bound or set.
    @JsonProperty("canceledDate")
    public Object getCanceledDate()
    {
        return canceledDate;
    }

    @JsonProperty("canceledDate")
    public void setCanceledDate(Object canceledDate)
    {
        this.canceledDate = canceledDate;
    }

    public Subscription withCanceledDate(Object canceledDate)
    {
        this.canceledDate = canceledDate;
        return this;
    }

    @JsonProperty("canceledDateValue")
    public Object getCanceledDateValue()
    {
        return canceledDateValue;
    }

    @JsonProperty("canceledDateValue")
    public void setCanceledDateValue(Object canceledDateValue)
    {
        this.canceledDateValue = canceledDateValue;
    }

    public Subscription withCanceledDateValue(Object canceledDateValue)
    {
        this.canceledDateValue = canceledDateValue;
        return this;
    }

    @JsonProperty("canceledDateInSeconds")
    public Object getCanceledDateInSeconds()
    {
        return canceledDateInSeconds;
    }

    @JsonProperty("canceledDateInSeconds")
    public void setCanceledDateInSeconds(Object canceledDateInSeconds)
    {
        this.canceledDateInSeconds = canceledDateInSeconds;
    }

    public Subscription withCanceledDateInSeconds(Object canceledDateInSeconds)
    {
        this.canceledDateInSeconds = canceledDateInSeconds;
        return this;
    }

    @JsonProperty("canceledDateDisplay")
    public Object getCanceledDateDisplay()
    {
        return canceledDateDisplay;
    }

    @JsonProperty("canceledDateDisplay")
    public void setCanceledDateDisplay(Object canceledDateDisplay)
    {
        this.canceledDateDisplay = canceledDateDisplay;
    }

    public Subscription withCanceledDateDisplay(Object canceledDateDisplay)
    {
        this.canceledDateDisplay = canceledDateDisplay;
        return this;
    }

    // Untyped like end; returns null until a value has been bound or set.
    @JsonProperty("deactivationDate")
    public Object getDeactivationDate()
    {
        return deactivationDate;
    }

    @JsonProperty("deactivationDate")
    public void setDeactivationDate(Object deactivationDate)
    {
        this.deactivationDate = deactivationDate;
    }

    public Subscription withDeactivationDate(Object deactivationDate)
    {
        this.deactivationDate = deactivationDate;
        return this;
    }

    @JsonProperty("deactivationDateValue")
    public Object getDeactivationDateValue()
    {
        return deactivationDateValue;
    }

    @JsonProperty("deactivationDateValue")
    public void setDeactivationDateValue(Object deactivationDateValue)
    {
        this.deactivationDateValue = deactivationDateValue;
    }

    public Subscription withDeactivationDateValue(Object deactivationDateValue)
    {
        this.deactivationDateValue = deactivationDateValue;
        return this;
    }

    @JsonProperty("deactivationDateInSeconds")
    public Object getDeactivationDateInSeconds()
    {
        return deactivationDateInSeconds;
    }

    @JsonProperty("deactivationDateInSeconds")
    public void setDeactivationDateInSeconds(Object deactivationDateInSeconds)
    {
        this.deactivationDateInSeconds = deactivationDateInSeconds;
    }

    public Subscription withDeactivationDateInSeconds(Object deactivationDateInSeconds)
    {
        this.deactivationDateInSeconds = deactivationDateInSeconds;
        return this;
    }

    @JsonProperty("deactivationDateDisplay")
    public Object getDeactivationDateDisplay()
    {
        return deactivationDateDisplay;
    }

    @JsonProperty("deactivationDateDisplay")
    public void setDeactivationDateDisplay(Object deactivationDateDisplay)
    {
        this.deactivationDateDisplay = deactivationDateDisplay;
    }

    public Subscription withDeactivationDateDisplay(Object deactivationDateDisplay)
    {
        this.deactivationDateDisplay = deactivationDateDisplay;
        return this;
    }

    @JsonProperty("sequence")
    public long getSequence()
    {
        return sequence;
    }

    @JsonProperty("sequence")
    public void setSequence(long sequence)
    {
        this.sequence = sequence;
    }

    public Subscription withSequence(long sequence)
    {
        this.sequence = sequence;
        return this;
    }

    // Returns the untyped value; an Integer or Long is typical after reading a JSON number.
    @JsonProperty("periods")
    public Object getPeriods()
    {
        return periods;
    }

    @JsonProperty("periods")
    public void setPeriods(Object periods)
    {
        this.periods = periods;
    }

    public Subscription withPeriods(Object periods)
    {
        this.periods = periods;
        return this;
    }

    @JsonProperty("remainingPeriods")
    public Object getRemainingPeriods()
    {
        return remainingPeriods;
    }

    @JsonProperty("remainingPeriods")
    public void setRemainingPeriods(Object remainingPeriods)
    {
        this.remainingPeriods = remainingPeriods;
    }

    public Subscription withRemainingPeriods(Object remainingPeriods)
    {
        this.remainingPeriods = remainingPeriods;
        return this;
    }

    // Returns 0 when begin was never set, unlike getEnd, which returns null in that case.
    @JsonProperty("begin")
    public long getBegin()
    {
        return begin;
    }

    @JsonProperty("begin")
    public void setBegin(long begin)
    {
        this.begin = begin;
    }

    public Subscription withBegin(long begin)
    {
        this.begin = begin;
        return this;
    }

    @JsonProperty("beginValue")
    public long getBeginValue()
    {
        return beginValue;
    }

    @JsonProperty("beginValue")
    public void setBeginValue(long beginValue)
    {
        this.beginValue = beginValue;
    }

    public Subscription withBeginValue(long beginValue)
    {
        this.beginValue = beginValue;
        return this;
    }

    @JsonProperty("beginInSeconds")
    public long getBeginInSeconds()
    {
        return beginInSeconds;
    }

    @JsonProperty("beginInSeconds")
    public void setBeginInSeconds(long beginInSeconds)
    {
        this.beginInSeconds = beginInSeconds;
    }

    public Subscription withBeginInSeconds(long beginInSeconds)
    {
        this.beginInSeconds = beginInSeconds;
        return this;
    }

    @JsonProperty("beginDisplay")
    public String getBeginDisplay()
    {
        return beginDisplay;
    }

    @JsonProperty("beginDisplay")
    public void setBeginDisplay(String beginDisplay)
    {
        this.beginDisplay = beginDisplay;
    }

    public Subscription withBeginDisplay(String beginDisplay)
    {
        this.beginDisplay = beginDisplay;
        return this;
    }

    @JsonProperty("intervalUnit")
    public String getIntervalUnit()
    {
        return intervalUnit;
    }

    @JsonProperty("intervalUnit")
    public void setIntervalUnit(String intervalUnit)
    {
        this.intervalUnit = intervalUnit;
    }

    public Subscription withIntervalUnit(String intervalUnit)
    {
        this.intervalUnit = intervalUnit;
        return this;
    }

    // Returns the stored length unchecked, so a 0 from a missing value reaches callers as is.
    @JsonProperty("intervalLength")
    public long getIntervalLength()
    {
        return intervalLength;
    }

    @JsonProperty("intervalLength")
    public void setIntervalLength(long intervalLength)
    {
        this.intervalLength = intervalLength;
    }

    public Subscription withIntervalLength(long intervalLength)
    {
        this.intervalLength = intervalLength;
        return this;
    }

    @JsonProperty("nextChargeCurrency")
    public String getNextChargeCurrency()
    {
        return nextChargeCurrency;
    }

    @JsonProperty("nextChargeCurrency")
    public void setNextChargeCurrency(String nextChargeCurrency)
    {
        this.nextChargeCurrency = nextChargeCurrency;
    }

    public Subscription withNextChargeCurrency(String nextChargeCurrency)
    {
        this.nextChargeCurrency = nextChargeCurrency;
        return this;
    }

    // Returns only this slot, which is not reconciled with nextChargeDateValue or the other
    // companions.
    @JsonProperty("nextChargeDate")
    public long getNextChargeDate()
    {
        return nextChargeDate;
    }

    @JsonProperty("nextChargeDate")
    public void setNextChargeDate(long nextChargeDate)
    {
        this.nextChargeDate = nextChargeDate;
    }

    public Subscription withNextChargeDate(long nextChargeDate)
    {
        this.nextChargeDate = nextChargeDate;
        return this;
    }

    @JsonProperty("nextChargeDateValue")
    public long getNextChargeDateValue()
    {
        return nextChargeDateValue;
    }

    @JsonProperty("nextChargeDateValue")
    public void setNextChargeDateValue(long nextChargeDateValue)
    {
        this.nextChargeDateValue = nextChargeDateValue;
    }

    public Subscription withNextChargeDateValue(long nextChargeDateValue)
    {
        this.nextChargeDateValue = nextChargeDateValue;
        return this;
    }

    @JsonProperty("nextChargeDateInSeconds")
    public long getNextChargeDateInSeconds()
    {
        return nextChargeDateInSeconds;
    }

    @JsonProperty("nextChargeDateInSeconds")
    public void setNextChargeDateInSeconds(long nextChargeDateInSeconds)
    {
        this.nextChargeDateInSeconds = nextChargeDateInSeconds;
    }

    public Subscription withNextChargeDateInSeconds(long nextChargeDateInSeconds)
    {
        this.nextChargeDateInSeconds = nextChargeDateInSeconds;
        return this;
    }

    @JsonProperty("nextChargeDateDisplay")
    public String getNextChargeDateDisplay()
    {
        return nextChargeDateDisplay;
    }

    @JsonProperty("nextChargeDateDisplay")
    public void setNextChargeDateDisplay(String nextChargeDateDisplay)
    {
        this.nextChargeDateDisplay = nextChargeDateDisplay;
    }

    public Subscription withNextChargeDateDisplay(String nextChargeDateDisplay)
    {
        this.nextChargeDateDisplay = nextChargeDateDisplay;
        return this;
    }

    @JsonProperty("nextChargePreTax")
    public double getNextChargePreTax()
    {
        return nextChargePreTax;
    }

    @JsonProperty("nextChargePreTax")
    public void setNextChargePreTax(double nextChargePreTax)
    {
        this.nextChargePreTax = nextChargePreTax;
    }

    public Subscription withNextChargePreTax(double nextChargePreTax)
    {
        this.nextChargePreTax = nextChargePreTax;
        return this;
    }

    @JsonProperty("nextChargePreTaxDisplay")
    public String getNextChargePreTaxDisplay()
    {
        return nextChargePreTaxDisplay;
    }

    @JsonProperty("nextChargePreTaxDisplay")
    public void setNextChargePreTaxDisplay(String nextChargePreTaxDisplay)
    {
        this.nextChargePreTaxDisplay = nextChargePreTaxDisplay;
    }

    public Subscription withNextChargePreTaxDisplay(String nextChargePreTaxDisplay)
    {
        this.nextChargePreTaxDisplay = nextChargePreTaxDisplay;
        return this;
    }

    @JsonProperty("nextChargePreTaxInPayoutCurrency")
    public double getNextChargePreTaxInPayoutCurrency()
    {
        return nextChargePreTaxInPayoutCurrency;
    }

    @JsonProperty("nextChargePreTaxInPayoutCurrency")
    public void setNextChargePreTaxInPayoutCurrency(double nextChargePreTaxInPayoutCurrency)
    {
        this.nextChargePreTaxInPayoutCurrency = nextChargePreTaxInPayoutCurrency;
    }

    public Subscription withNextChargePreTaxInPayoutCurrency(double nextChargePreTaxInPayoutCurrency)
    {
        this.nextChargePreTaxInPayoutCurrency = nextChargePreTaxInPayoutCurrency;
        return this;
    }

    @JsonProperty("nextChargePreTaxInPayoutCurrencyDisplay")
    public String getNextChargePreTaxInPayoutCurrencyDisplay()
    {
        return nextChargePreTaxInPayoutCurrencyDisplay;
    }

    @JsonProperty("nextChargePreTaxInPayoutCurrencyDisplay")
    public void setNextChargePreTaxInPayoutCurrencyDisplay(String nextChargePreTaxInPayoutCurrencyDisplay)
    {
        this.nextChargePreTaxInPayoutCurrencyDisplay = nextChargePreTaxInPayoutCurrencyDisplay;
    }

    public Subscription withNextChargePreTaxInPayoutCurrencyDisplay(String nextChargePreTaxInPayoutCurrencyDisplay)
    {
        this.nextChargePreTaxInPayoutCurrencyDisplay = nextChargePreTaxInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("nextChargeTotal")
    public double getNextChargeTotal()
    {
        return nextChargeTotal;
    }

    @JsonProperty("nextChargeTotal")
    public void setNextChargeTotal(double nextChargeTotal)
    {
        this.nextChargeTotal = nextChargeTotal;
    }

    public Subscription withNextChargeTotal(double nextChargeTotal)
    {
        this.nextChargeTotal = nextChargeTotal;
        return this;
    }

    @JsonProperty("nextChargeTotalDisplay")
    public String getNextChargeTotalDisplay()
    {
        return nextChargeTotalDisplay;
    }

    @JsonProperty("nextChargeTotalDisplay")
    public void setNextChargeTotalDisplay(String nextChargeTotalDisplay)
    {
        this.nextChargeTotalDisplay = nextChargeTotalDisplay;
    }

    public Subscription withNextChargeTotalDisplay(String nextChargeTotalDisplay)
    {
        this.nextChargeTotalDisplay = nextChargeTotalDisplay;
        return this;
    }

    @JsonProperty("nextChargeTotalInPayoutCurrency")
    public double getNextChargeTotalInPayoutCurrency()
    {
        return nextChargeTotalInPayoutCurrency;
    }

    @JsonProperty("nextChargeTotalInPayoutCurrency")
    public void setNextChargeTotalInPayoutCurrency(double nextChargeTotalInPayoutCurrency)
    {
        this.nextChargeTotalInPayoutCurrency = nextChargeTotalInPayoutCurrency;
    }

    public Subscription withNextChargeTotalInPayoutCurrency(double nextChargeTotalInPayoutCurrency)
    {
        this.nextChargeTotalInPayoutCurrency = nextChargeTotalInPayoutCurrency;
        return this;
    }

    @JsonProperty("nextChargeTotalInPayoutCurrencyDisplay")
    public String getNextChargeTotalInPayoutCurrencyDisplay()
    {
        return nextChargeTotalInPayoutCurrencyDisplay;
    }

    @JsonProperty("nextChargeTotalInPayoutCurrencyDisplay")
    public void setNextChargeTotalInPayoutCurrencyDisplay(String nextChargeTotalInPayoutCurrencyDisplay)
    {
        this.nextChargeTotalInPayoutCurrencyDisplay = nextChargeTotalInPayoutCurrencyDisplay;
    }

    public Subscription withNextChargeTotalInPayoutCurrencyDisplay(String nextChargeTotalInPayoutCurrencyDisplay)
    {
        this.nextChargeTotalInPayoutCurrencyDisplay = nextChargeTotalInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("nextNotificationType")
    public String getNextNotificationType()
    {
        return nextNotificationType;
    }

    @JsonProperty("nextNotificationType")
    public void setNextNotificationType(String nextNotificationType)
    {
        this.nextNotificationType = nextNotificationType;
    }

    public Subscription withNextNotificationType(String nextNotificationType)
    {
        this.nextNotificationType = nextNotificationType;
        return this;
    }

    @JsonProperty("nextNotificationDate")
    public long getNextNotificationDate()
    {
        return nextNotificationDate;
    }

    @JsonProperty("nextNotificationDate")
    public void setNextNotificationDate(long nextNotificationDate)
    {
        this.nextNotificationDate = nextNotificationDate;
    }

    public Subscription withNextNotificationDate(long nextNotificationDate)
    {
        this.nextNotificationDate = nextNotificationDate;
        return this;
    }

    @JsonProperty("nextNotificationDateValue")
    public long getNextNotificationDateValue()
    {
        return nextNotificationDateValue;
    }

    @JsonProperty("nextNotificationDateValue")
    public void setNextNotificationDateValue(long nextNotificationDateValue)
    {
        this.nextNotificationDateValue = nextNotificationDateValue;
    }

    public Subscription withNextNotificationDateValue(long nextNotificationDateValue)
    {
        this.nextNotificationDateValue = nextNotificationDateValue;
        return this;
    }

    @JsonProperty("nextNotificationDateInSeconds")
    public long getNextNotificationDateInSeconds()
    {
        return nextNotificationDateInSeconds;
    }

    @JsonProperty("nextNotificationDateInSeconds")
    public void setNextNotificationDateInSeconds(long nextNotificationDateInSeconds)
    {
        this.nextNotificationDateInSeconds = nextNotificationDateInSeconds;
    }

    public Subscription withNextNotificationDateInSeconds(long nextNotificationDateInSeconds)
    {
        this.nextNotificationDateInSeconds = nextNotificationDateInSeconds;
        return this;
    }

    @JsonProperty("nextNotificationDateDisplay")
    public String getNextNotificationDateDisplay()
    {
        return nextNotificationDateDisplay;
    }

    @JsonProperty("nextNotificationDateDisplay")
    public void setNextNotificationDateDisplay(String nextNotificationDateDisplay)
    {
        this.nextNotificationDateDisplay = nextNotificationDateDisplay;
    }

    public Subscription withNextNotificationDateDisplay(String nextNotificationDateDisplay)
    {
        this.nextNotificationDateDisplay = nextNotificationDateDisplay;
        return this;
    }

    // Returns the nested object by reference, so changes made through it change this instance.
    @JsonProperty("paymentReminder")
    public PaymentReminder getPaymentReminder()
    {
        return paymentReminder;
    }

    @JsonProperty("paymentReminder")
    public void setPaymentReminder(PaymentReminder paymentReminder)
    {
        this.paymentReminder = paymentReminder;
    }

    public Subscription withPaymentReminder(PaymentReminder paymentReminder)
    {
        this.paymentReminder = paymentReminder;
        return this;
    }

    @JsonProperty("cancellationSetting")
    public CancellationSetting getCancellationSetting()
    {
        return cancellationSetting;
    }

    @JsonProperty("cancellationSetting")
    public void setCancellationSetting(CancellationSetting cancellationSetting)
    {
        this.cancellationSetting = cancellationSetting;
    }

    public Subscription withCancellationSetting(CancellationSetting cancellationSetting)
    {
        this.cancellationSetting = cancellationSetting;
        return this;
    }

    // Returns the live list, not a copy, so adding or removing elements through it changes what
    // this instance serializes and how it compares in equals. It may be null.
    @JsonProperty("instructions")
    public List<Instruction> getInstructions()
    {
        return instructions;
    }

    // Stores the caller's list by reference. Passing null makes the property disappear from the
    // output under NON_NULL.
    @JsonProperty("instructions")
    public void setInstructions(List<Instruction> instructions)
    {
        this.instructions = instructions;
    }

    // Fluent form of setInstructions. It keeps the caller's list reference and returns this
    // instance.
    public Subscription withInstructions(List<Instruction> instructions)
    {
        this.instructions = instructions;
        return this;
    }

    // Gives Jackson the live map, whose entries are written as top-level properties alongside the
    // declared ones rather than nested under a key. Because the map itself is returned, a caller
    // who puts or removes entries changes what this instance serializes and how it compares in
    // equals.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    // While reading JSON, Jackson calls this for each property that matches no declared property.
    // A repeated name replaces the earlier value, since HashMap.put overwrites, and a JSON null is
    // stored as a null entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

    // Adds or replaces one extra entry and returns this instance for chaining, just as the
    // any-setter would.
    public Subscription withAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
        return this;
    }

    // Lists the declared fields in property order, then the extra map, using commons-lang's
    // ToStringBuilder in its default style. That style prints the class name, an identity hash and
    // bracketed name=value pairs. Nested objects and Object fields print through their own
    // toString, so the result can run long.
    @Override
    public String toString()
    {
        // Each append takes a label and the field. Primitives are boxed for printing, and null
        // reference fields print as a null marker rather than causing an error.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("subscription", subscription)
                .append("active", active)
                .append("state", state)
                .append("changed", changed)
                .append("changedValue", changedValue)
                .append("changedInSeconds", changedInSeconds)
                .append("changedDisplay", changedDisplay)
                .append("live", live)
                .append("currency", currency)
                .append("account", account)
                .append("product", product)
                .append("sku", sku)
                .append("display", display)
                .append("quantity", quantity)
                .append("adhoc", adhoc)
                .append("autoRenew", autoRenew)
                .append("price", price)
                .append("priceDisplay", priceDisplay)
                .append("priceInPayoutCurrency", priceInPayoutCurrency)
                .append("priceInPayoutCurrencyDisplay", priceInPayoutCurrencyDisplay)
                .append("discount", discount)
                .append("discountDisplay", discountDisplay)
                .append("discountInPayoutCurrency", discountInPayoutCurrency)
                .append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay)
                .append("subtotal", subtotal)
                .append("subtotalDisplay", subtotalDisplay)
                .append("subtotalInPayoutCurrency", subtotalInPayoutCurrency)
                .append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay)
                .append("next", next)
                .append("nextValue", nextValue)
                .append("nextInSeconds", nextInSeconds)
                .append("nextDisplay", nextDisplay)
                .append("end", end)
                .append("endValue", endValue)
                .append("endInSeconds", endInSeconds)
                .append("endDisplay", endDisplay)
                .append("canceledDate", canceledDate)
                .append("canceledDateValue", canceledDateValue)
                .append("canceledDateInSeconds", canceledDateInSeconds)
                .append("canceledDateDisplay", canceledDateDisplay)
                .append("deactivationDate", deactivationDate)
                .append("deactivationDateValue", deactivationDateValue)
                .append("deactivationDateInSeconds", deactivationDateInSeconds)
                .append("deactivationDateDisplay", deactivationDateDisplay)
                .append("sequence", sequence)
                .append("periods", periods)
                .append("remainingPeriods", remainingPeriods)
                .append("begin", begin)
                .append("beginValue", beginValue)
                .append("beginInSeconds", beginInSeconds)
                .append("beginDisplay", beginDisplay)
                .append("intervalUnit", intervalUnit)
                .append("intervalLength", intervalLength)
                .append("nextChargeCurrency", nextChargeCurrency)
                .append("nextChargeDate", nextChargeDate)
                .append("nextChargeDateValue", nextChargeDateValue)
                .append("nextChargeDateInSeconds", nextChargeDateInSeconds)
                .append("nextChargeDateDisplay", nextChargeDateDisplay)
                .append("nextChargePreTax", nextChargePreTax)
                .append("nextChargePreTaxDisplay", nextChargePreTaxDisplay)
                .append("nextChargePreTaxInPayoutCurrency", nextChargePreTaxInPayoutCurrency)
                .append("nextChargePreTaxInPayoutCurrencyDisplay", nextChargePreTaxInPayoutCurrencyDisplay)
                .append("nextChargeTotal", nextChargeTotal)
                .append("nextChargeTotalDisplay", nextChargeTotalDisplay)
                .append("nextChargeTotalInPayoutCurrency", nextChargeTotalInPayoutCurrency)
                .append("nextChargeTotalInPayoutCurrencyDisplay", nextChargeTotalInPayoutCurrencyDisplay)
                .append("nextNotificationType", nextNotificationType)
                .append("nextNotificationDate", nextNotificationDate)
                .append("nextNotificationDateValue", nextNotificationDateValue)
                .append("nextNotificationDateInSeconds", nextNotificationDateInSeconds)
                .append("nextNotificationDateDisplay", nextNotificationDateDisplay)
                .append("paymentReminder", paymentReminder)
                .append("cancellationSetting", cancellationSetting)
                .append("instructions", instructions)
                .append("additionalProperties", additionalProperties).toString();
    }

    // Hashes the same fields, in the same order, that equals compares, including the extra map.
    // Two instances equal under equals therefore get the same hash, provided the nested types keep
    // that rule themselves.
    @Override
    public int hashCode()
    {
        // The HashCodeBuilder default constructor starts at 17 and multiplies by 37 before adding
        // each field's hash; a null field adds nothing. With instructions and endValue both null,
        // the total goes 17, then 17*37 = 629, then 629*37 = 23273, and int overflow wraps
        // silently along the way. A double is hashed through Double.doubleToLongBits. A boolean
        // adds 0 for true and 1 for false.
        return new HashCodeBuilder()
                .append(instructions).append(endValue).append(discountDisplay).append(intervalUnit).append(nextChargePreTaxInPayoutCurrencyDisplay).append(discount)
                .append(endInSeconds).append(beginValue).append(canceledDateInSeconds).append(price).append(nextChargeCurrency).append(nextChargePreTaxDisplay)
                .append(id).append(state).append(nextChargeTotal).append(sku).append(changedDisplay).append(beginDisplay).append(nextNotificationDate)
                .append(beginInSeconds).append(intervalLength).append(active).append(deactivationDateInSeconds).append(nextChargeTotalInPayoutCurrencyDisplay)
                .append(nextInSeconds).append(sequence).append(discountInPayoutCurrency).append(discountInPayoutCurrencyDisplay).append(canceledDate)
                .append(subtotal).append(nextNotificationType).append(priceInPayoutCurrency).append(nextValue).append(additionalProperties).append(adhoc)
                .append(begin).append(priceInPayoutCurrencyDisplay).append(changed).append(next).append(nextChargePreTax).append(deactivationDate)
                .append(cancellationSetting).append(subtotalInPayoutCurrencyDisplay).append(deactivationDateDisplay).append(canceledDateDisplay)
                .append(subscription).append(nextChargeDateValue).append(paymentReminder).append(changedValue).append(subtotalDisplay)
                .append(nextChargePreTaxInPayoutCurrency).append(nextChargeTotalInPayoutCurrency).append(endDisplay).append(autoRenew).append(deactivationDateValue)
                .append(periods).append(currency).append(end).append(subtotalInPayoutCurrency).append(live).append(nextChargeDate).append(product)
                .append(quantity).append(priceDisplay).append(remainingPeriods).append(nextNotificationDateDisplay).append(display).append(canceledDateValue)
                .append(nextChargeDateDisplay).append(nextNotificationDateValue).append(nextChargeDateInSeconds).append(changedInSeconds).append(nextDisplay)
                .append(nextNotificationDateInSeconds).append(nextChargeTotalDisplay).append(account).toHashCode();
    }

    // Compares field by field through EqualsBuilder. Lists, maps and nested objects are compared
    // with their own equals, so the result depends on those types' equals methods.
    @Override
    public boolean equals(Object other)
    {
        // Identity shortcut: an object compared with itself is equal without walking any fields.
        if (other == this)
        {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. An instance of a
        // subclass passes this check and is then compared on these fields only.
        if ((other instanceof Subscription) == false)
        {
            return false;
        }
        // The cast cannot fail because the instanceof check above has passed.
        Subscription rhs = ((Subscription) other);
        // EqualsBuilder stops comparing after the first mismatch, so field order affects only
        // speed, not the result. Doubles compare through Double.doubleToLongBits, which makes NaN
        // equal to NaN but 0.0 unequal to -0.0, matching how hashCode treats them. The
        // extra-property maps compare as HashMaps, by key and value regardless of insertion order.
        return new EqualsBuilder()
                .append(instructions, rhs.instructions).append(endValue, rhs.endValue).append(discountDisplay, rhs.discountDisplay).append(intervalUnit, rhs.intervalUnit)
                .append(nextChargePreTaxInPayoutCurrencyDisplay, rhs.nextChargePreTaxInPayoutCurrencyDisplay).append(discount, rhs.discount).append(endInSeconds, rhs.endInSeconds).append(beginValue, rhs.beginValue)
                .append(canceledDateInSeconds, rhs.canceledDateInSeconds).append(price, rhs.price).append(nextChargeCurrency, rhs.nextChargeCurrency).append(nextChargePreTaxDisplay, rhs.nextChargePreTaxDisplay)
                .append(id, rhs.id).append(state, rhs.state).append(nextChargeTotal, rhs.nextChargeTotal).append(sku, rhs.sku).append(changedDisplay, rhs.changedDisplay)
                .append(beginDisplay, rhs.beginDisplay).append(nextNotificationDate, rhs.nextNotificationDate).append(beginInSeconds, rhs.beginInSeconds).append(intervalLength, rhs.intervalLength)
                .append(active, rhs.active).append(deactivationDateInSeconds, rhs.deactivationDateInSeconds).append(nextChargeTotalInPayoutCurrencyDisplay, rhs.nextChargeTotalInPayoutCurrencyDisplay).append(nextInSeconds, rhs.nextInSeconds).append(sequence, rhs.sequence)
                .append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(canceledDate, rhs.canceledDate).append(subtotal, rhs.subtotal).append(nextNotificationType, rhs.nextNotificationType)
                .append(priceInPayoutCurrency, rhs.priceInPayoutCurrency).append(nextValue, rhs.nextValue).append(additionalProperties, rhs.additionalProperties).append(adhoc, rhs.adhoc).append(begin, rhs.begin)
                .append(priceInPayoutCurrencyDisplay, rhs.priceInPayoutCurrencyDisplay).append(changed, rhs.changed).append(next, rhs.next).append(nextChargePreTax, rhs.nextChargePreTax).append(deactivationDate, rhs.deactivationDate)
                .append(cancellationSetting, rhs.cancellationSetting).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(deactivationDateDisplay, rhs.deactivationDateDisplay).append(canceledDateDisplay, rhs.canceledDateDisplay)
                .append(subscription, rhs.subscription).append(nextChargeDateValue, rhs.nextChargeDateValue).append(paymentReminder, rhs.paymentReminder).append(changedValue, rhs.changedValue).append(subtotalDisplay, rhs.subtotalDisplay)
                .append(nextChargePreTaxInPayoutCurrency, rhs.nextChargePreTaxInPayoutCurrency).append(nextChargeTotalInPayoutCurrency, rhs.nextChargeTotalInPayoutCurrency).append(endDisplay, rhs.endDisplay).append(autoRenew, rhs.autoRenew).append(deactivationDateValue, rhs.deactivationDateValue)
                .append(periods, rhs.periods).append(currency, rhs.currency).append(end, rhs.end).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(live, rhs.live)
                .append(nextChargeDate, rhs.nextChargeDate).append(product, rhs.product).append(quantity, rhs.quantity).append(priceDisplay, rhs.priceDisplay).append(remainingPeriods, rhs.remainingPeriods)
                .append(nextNotificationDateDisplay, rhs.nextNotificationDateDisplay).append(display, rhs.display).append(canceledDateValue, rhs.canceledDateValue).append(nextChargeDateDisplay, rhs.nextChargeDateDisplay)
                .append(nextNotificationDateValue, rhs.nextNotificationDateValue).append(nextChargeDateInSeconds, rhs.nextChargeDateInSeconds).append(changedInSeconds, rhs.changedInSeconds).append(nextDisplay, rhs.nextDisplay)
                .append(nextNotificationDateInSeconds, rhs.nextNotificationDateInSeconds).append(nextChargeTotalDisplay, rhs.nextChargeTotalDisplay).append(account, rhs.account).isEquals();
    }

}
