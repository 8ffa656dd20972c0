/*
 * Holds one subscription record as a mutable Jackson data object. When JSON is read, each known
 * key goes through its annotated setter and every unknown key goes into a side map; when the
 * record is written, the annotated getters and that map produce the keys in a fixed order. Values
 * are only stored and returned: no method checks, converts or relates one field to another. Fluent
 * with* methods change the same instance and return it, so a record can be built in one chained
 * expression instead of with the positional constructor. Equality, hashing and the text form come
 * from Apache Commons Lang builders over every declared field plus the side map.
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
 * When a record is written, a property is skipped only if its value is null. The strings,
 * Object-typed fields, nested types and the list can therefore disappear, while the primitive
 * boolean, long and double fields are always written. For example, a record made by the
 * no-argument constructor writes "active":false, "changed":0 and "price":0.0, but no "id",
 * "attributes" or "instructions" key. The order list that follows fixes the key order of written
 * JSON and has no effect on reading.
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
        "paymentReminder",
        "paymentOverdue",
        "cancellationSetting",
        "instructions"
})
public class SubscriptionDeactivated implements Serializable {

    // Each field carries an explicit JSON name equal to its Java name. Renaming a field therefore
    // leaves the wire key unchanged as long as the annotation stays as it is. The matching getter
    // and setter repeat the same name, and all three must stay in step.
    @JsonProperty("id")
    private String id;
    @JsonProperty("subscription")
    private String subscription;
    // Primitive type: a JSON document that omits this key leaves it false, which cannot be told
    // apart from an explicit false.
    @JsonProperty("active")
    private boolean active;
    @JsonProperty("state")
    private String state;
    // This field and the next three form one group of four related keys: three are stored as long
    // and one as a String. The code treats each as separate, so setting one never updates the
    // others, and a caller that changes one must set the rest if they are to agree. A long key
    // absent from the JSON stays 0.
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
    // Free text; no list of allowed codes is checked here, and nothing ties the amount fields to
    // it.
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
    @JsonProperty("quantity")
    private long quantity;
    // This flag and the next are primitive booleans, so they are always written and default to
    // false when absent.
    @JsonProperty("adhoc")
    private boolean adhoc;
    @JsonProperty("autoRenew")
    private boolean autoRenew;
    // Amounts are held as double, so binary rounding applies: 0.1 plus 0.2 does not give exactly
    // 0.3. The companion display string is stored separately and is never derived from this number
    // or checked against it.
    @JsonProperty("price")
    private double price;
    @JsonProperty("priceDisplay")
    private String priceDisplay;
    // Stored beside price with no conversion between the two; any relation between them is only
    // what the source sent.
    @JsonProperty("priceInPayoutCurrency")
    private double priceInPayoutCurrency;
    @JsonProperty("priceInPayoutCurrencyDisplay")
    private String priceInPayoutCurrencyDisplay;
    // The discount fields follow the same four-part layout as price: an amount, its text, a second
    // amount and that amount's text, none derived from another.
    @JsonProperty("discount")
    private double discount;
    @JsonProperty("discountDisplay")
    private String discountDisplay;
    @JsonProperty("discountInPayoutCurrency")
    private double discountInPayoutCurrency;
    @JsonProperty("discountInPayoutCurrencyDisplay")
    private String discountInPayoutCurrencyDisplay;
    // No code here computes a subtotal from price, discount or quantity. Whatever the source sends
    // is kept as it is, even if the numbers disagree.
    @JsonProperty("subtotal")
    private double subtotal;
    @JsonProperty("subtotalDisplay")
    private String subtotalDisplay;
    @JsonProperty("subtotalInPayoutCurrency")
    private double subtotalInPayoutCurrency;
    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    private String subtotalInPayoutCurrencyDisplay;
    // Nested object that Jackson binds into the Attributes type. It stays null when the key is
    // absent and is then left out of written JSON.
    @JsonProperty("attributes")
    private Attributes attributes;
    // Like attributes, this is held by reference. Changes made to the nested object after it is
    // set show up in this record's equality and hash code.
    @JsonProperty("tags")
    private Tags tags;
    // Another group of four related keys, with the same layout and the same independence as the
    // changed group.
    @JsonProperty("next")
    private long next;
    @JsonProperty("nextValue")
    private long nextValue;
    @JsonProperty("nextInSeconds")
    private long nextInSeconds;
    @JsonProperty("nextDisplay")
    private String nextDisplay;
    // Same four-field layout as the groups before it; each member defaults to 0 or null on its
    // own.
    @JsonProperty("end")
    private long end;
    @JsonProperty("endValue")
    private long endValue;
    @JsonProperty("endInSeconds")
    private long endInSeconds;
    @JsonProperty("endDisplay")
    private String endDisplay;
    // Same four-field layout again; none of these values is derived from the others.
    @JsonProperty("canceledDate")
    private long canceledDate;
    @JsonProperty("canceledDateValue")
    private long canceledDateValue;
    @JsonProperty("canceledDateInSeconds")
    private long canceledDateInSeconds;
    @JsonProperty("canceledDateDisplay")
    private String canceledDateDisplay;
    // Unlike the matching groups, these four fields are typed Object, so Jackson keeps whatever
    // JSON type arrives. A string becomes a String, and a whole number becomes an Integer, or a
    // Long or BigInteger if it is too large for int. A JSON object becomes a Map, and JSON null
    // stays null. Callers must check the runtime type before casting. Because equality compares
    // the boxed values, an Integer 5 and a Long 5 are not equal.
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
    // Nothing links periods and remainingPeriods: either may hold any long, and both default to 0
    // when absent.
    @JsonProperty("periods")
    private long periods;
    @JsonProperty("remainingPeriods")
    private long remainingPeriods;
    // Final four-field group, with the same independence between its long and String members as
    // the others.
    @JsonProperty("begin")
    private long begin;
    @JsonProperty("beginValue")
    private long beginValue;
    @JsonProperty("beginInSeconds")
    private long beginInSeconds;
    @JsonProperty("beginDisplay")
    private String beginDisplay;
    // Free string; no set of allowed values is enforced here.
    @JsonProperty("intervalUnit")
    private String intervalUnit;
    @JsonProperty("intervalLength")
    private long intervalLength;
    // This and the next two fields are nested types. Each is null when its key is absent and is
    // then left out of written JSON.
    @JsonProperty("paymentReminder")
    private PaymentReminder paymentReminder;
    @JsonProperty("paymentOverdue")
    private PaymentOverdue paymentOverdue;
    @JsonProperty("cancellationSetting")
    private CancellationSetting cancellationSetting;
    // Starts as null rather than an empty list, so a record whose JSON lacked the key writes no
    // "instructions" key at all. The getter can also return null, so callers that iterate the list
    // need a null check. When the key is present, Jackson fills it with a list of Instruction
    // elements in document order.
    @JsonProperty("instructions")
    private List<Instruction> instructions = null;
    // Receives every JSON key that matches no declared property, through the any-setter, and is
    // written back through the any-getter. The field itself is ignored so that the map is not also
    // written as a nested "additionalProperties" object. It is created once and never replaced, so
    // it is never null. Because it is a HashMap, insertion order is not kept.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // Fixed stream identifier for Java serialization: changing it makes records serialized earlier
    // fail to load with an InvalidClassException. Serializing a record also requires every
    // non-null value it references to be Serializable. That includes the nested types, anything
    // stored in the Object-typed fields and anything in the side map.
    private final static long serialVersionUID = -3081225302226524086L;

    /**
     * No args constructor for use in serialization
     *
     */
    public SubscriptionDeactivated() {
    }

    // Assigns each parameter to the field of the same name, in declaration order, and leaves
    // additionalProperties as its fresh empty map. Many adjacent parameters share a type, such as
    // the three long values of the changed group. Swapping two of them therefore compiles without
    // complaint. The with* methods name each value and avoid that risk.
    public SubscriptionDeactivated(String id, String subscription, boolean active, String state, long changed, long changedValue, long changedInSeconds, String changedDisplay, boolean live, String currency, String account, String product, String sku, String display, long quantity, boolean adhoc, boolean autoRenew, double price, String priceDisplay, double priceInPayoutCurrency, String priceInPayoutCurrencyDisplay, double discount, String discountDisplay, double discountInPayoutCurrency, String discountInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay, double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, Attributes attributes, Tags tags, long next, long nextValue, long nextInSeconds, String nextDisplay, long end, long endValue, long endInSeconds, String endDisplay, long canceledDate, long canceledDateValue, long canceledDateInSeconds, String canceledDateDisplay, Object deactivationDate, Object deactivationDateValue, Object deactivationDateInSeconds, Object deactivationDateDisplay, long sequence, long periods, long remainingPeriods, long begin, long beginValue, long beginInSeconds, String beginDisplay, String intervalUnit, long intervalLength, PaymentReminder paymentReminder, PaymentOverdue paymentOverdue, CancellationSetting cancellationSetting, List<Instruction> instructions) {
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
        this.paymentReminder = paymentReminder;
        this.paymentOverdue = paymentOverdue;
        this.cancellationSetting = cancellationSetting;
        this.instructions = instructions;
    }

    // The getter and setter both carry the JSON name, so Jackson uses the setter when reading and
    // the getter when writing. The with* variant has no annotation and does not follow the get/set
    // naming, so Jackson does not treat it as a property accessor.
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    // Fluent form: it changes this same instance rather than returning a copy, then returns it.
    // Chained calls therefore all change one object; for example, new
    // SubscriptionDeactivated().withId(a).withState(s) gives a single record with both values set.
    public SubscriptionDeactivated withId(String id) {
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

    public SubscriptionDeactivated withSubscription(String subscription) {
        this.subscription = subscription;
        return this;
    }

    // Boolean properties use the is prefix; the explicit annotation pins the JSON name to "active"
    // whatever the prefix.
    @JsonProperty("active")
    public boolean isActive() {
        return active;
    }

    @JsonProperty("active")
    public void setActive(boolean active) {
        this.active = active;
    }

    public SubscriptionDeactivated withActive(boolean active) {
        this.active = active;
        return this;
    }

    // Returns the stored string unchanged; no value of state is interpreted anywhere in this code.
    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    public SubscriptionDeactivated withState(String state) {
        this.state = state;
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

    public SubscriptionDeactivated withChanged(long changed) {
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

    public SubscriptionDeactivated withChangedValue(long changedValue) {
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

    public SubscriptionDeactivated withChangedInSeconds(long changedInSeconds) {
        this.changedInSeconds = changedInSeconds;
        return this;
    }

    // Returns the text exactly as stored; it is never regenerated from the long values in its
    // group.
    @JsonProperty("changedDisplay")
    public String getChangedDisplay() {
        return changedDisplay;
    }

    @JsonProperty("changedDisplay")
    public void setChangedDisplay(String changedDisplay) {
        this.changedDisplay = changedDisplay;
    }

    public SubscriptionDeactivated withChangedDisplay(String changedDisplay) {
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

    public SubscriptionDeactivated withLive(boolean live) {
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

    public SubscriptionDeactivated withCurrency(String currency) {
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

    public SubscriptionDeactivated withAccount(String account) {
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

    public SubscriptionDeactivated withProduct(String product) {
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

    public SubscriptionDeactivated withSku(String sku) {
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

    public SubscriptionDeactivated withDisplay(String display) {
        this.display = display;
        return this;
    }

    // Returns 0 both when the key was absent and when the source sent 0; the two cases cannot be
    // told apart.
    @JsonProperty("quantity")
    public long getQuantity() {
        return quantity;
    }

    @JsonProperty("quantity")
    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public SubscriptionDeactivated withQuantity(long quantity) {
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

    public SubscriptionDeactivated withAdhoc(boolean adhoc) {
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

    public SubscriptionDeactivated withAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
        return this;
    }

    // Returns the raw double; the display text comes only from the separate priceDisplay string
    // and is not built from this value.
    @JsonProperty("price")
    public double getPrice() {
        return price;
    }

    @JsonProperty("price")
    public void setPrice(double price) {
        this.price = price;
    }

    public SubscriptionDeactivated withPrice(double price) {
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

    public SubscriptionDeactivated withPriceDisplay(String priceDisplay) {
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

    public SubscriptionDeactivated withPriceInPayoutCurrency(double priceInPayoutCurrency) {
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

    public SubscriptionDeactivated withPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay) {
        this.priceInPayoutCurrencyDisplay = priceInPayoutCurrencyDisplay;
        return this;
    }

    @JsonProperty("discount")
    public double getDiscount() {
        return discount;
    }

    // Accepts any double, including negative values; no range is enforced.
    @JsonProperty("discount")
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public SubscriptionDeactivated withDiscount(double discount) {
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

    public SubscriptionDeactivated withDiscountDisplay(String discountDisplay) {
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

    public SubscriptionDeactivated withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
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

    public SubscriptionDeactivated withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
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

    public SubscriptionDeactivated withSubtotal(double subtotal) {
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

    public SubscriptionDeactivated withSubtotalDisplay(String subtotalDisplay) {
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

    public SubscriptionDeactivated withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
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

    public SubscriptionDeactivated withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        return this;
    }

    // Returns the nested object itself, not a copy, and null when the key was absent.
    @JsonProperty("attributes")
    public Attributes getAttributes() {
        return attributes;
    }

    @JsonProperty("attributes")
    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public SubscriptionDeactivated withAttributes(Attributes attributes) {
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

    public SubscriptionDeactivated withTags(Tags tags) {
        this.tags = tags;
        return this;
    }

    // Returns 0 when the key was absent; nothing orders this value against begin or end.
    @JsonProperty("next")
    public long getNext() {
        return next;
    }

    @JsonProperty("next")
    public void setNext(long next) {
        this.next = next;
    }

    public SubscriptionDeactivated withNext(long next) {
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

    public SubscriptionDeactivated withNextValue(long nextValue) {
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

    public SubscriptionDeactivated withNextInSeconds(long nextInSeconds) {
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

    public SubscriptionDeactivated withNextDisplay(String nextDisplay) {
        this.nextDisplay = nextDisplay;
        return this;
    }

    @JsonProperty("end")
    public long getEnd() {
        return end;
    }

    @JsonProperty("end")
    public void setEnd(long end) {
        this.end = end;
    }

    public SubscriptionDeactivated withEnd(long end) {
        this.end = end;
        return this;
    }

    @JsonProperty("endValue")
    public long getEndValue() {
        return endValue;
    }

    @JsonProperty("endValue")
    public void setEndValue(long endValue) {
        this.endValue = endValue;
    }

    public SubscriptionDeactivated withEndValue(long endValue) {
        this.endValue = endValue;
        return this;
    }

    @JsonProperty("endInSeconds")
    public long getEndInSeconds() {
        return endInSeconds;
    }

    @JsonProperty("endInSeconds")
    public void setEndInSeconds(long endInSeconds) {
        this.endInSeconds = endInSeconds;
    }

    public SubscriptionDeactivated withEndInSeconds(long endInSeconds) {
        this.endInSeconds = endInSeconds;
        return this;
    }

    @JsonProperty("endDisplay")
    public String getEndDisplay() {
        return endDisplay;
    }

    @JsonProperty("endDisplay")
    public void setEndDisplay(String endDisplay) {
        this.endDisplay = endDisplay;
    }

    public SubscriptionDeactivated withEndDisplay(String endDisplay) {
        this.endDisplay = endDisplay;
        return this;
    }

    @JsonProperty("canceledDate")
    public long getCanceledDate() {
        return canceledDate;
    }

    @JsonProperty("canceledDate")
    public void setCanceledDate(long canceledDate) {
        this.canceledDate = canceledDate;
    }

    public SubscriptionDeactivated withCanceledDate(long canceledDate) {
        this.canceledDate = canceledDate;
        return this;
    }

    @JsonProperty("canceledDateValue")
    public long getCanceledDateValue() {
        return canceledDateValue;
    }

    @JsonProperty("canceledDateValue")
    public void setCanceledDateValue(long canceledDateValue) {
        this.canceledDateValue = canceledDateValue;
    }

    public SubscriptionDeactivated withCanceledDateValue(long canceledDateValue) {
        this.canceledDateValue = canceledDateValue;
        return this;
    }

    @JsonProperty("canceledDateInSeconds")
    public long getCanceledDateInSeconds() {
        return canceledDateInSeconds;
    }

    @JsonProperty("canceledDateInSeconds")
    public void setCanceledDateInSeconds(long canceledDateInSeconds) {
        this.canceledDateInSeconds = canceledDateInSeconds;
    }

    public SubscriptionDeactivated withCanceledDateInSeconds(long canceledDateInSeconds) {
        this.canceledDateInSeconds = canceledDateInSeconds;
        return this;
    }

    @JsonProperty("canceledDateDisplay")
    public String getCanceledDateDisplay() {
        return canceledDateDisplay;
    }

    @JsonProperty("canceledDateDisplay")
    public void setCanceledDateDisplay(String canceledDateDisplay) {
        this.canceledDateDisplay = canceledDateDisplay;
    }

    public SubscriptionDeactivated withCanceledDateDisplay(String canceledDateDisplay) {
        this.canceledDateDisplay = canceledDateDisplay;
        return this;
    }

    // The result can be null or whatever type Jackson produced for the key; see the field for the
    // possible runtime types.
    @JsonProperty("deactivationDate")
    public Object getDeactivationDate() {
        return deactivationDate;
    }

    // Accepts any object. Whether it can be written as JSON is only tested when the whole record
    // is written, not by this call.
    @JsonProperty("deactivationDate")
    public void setDeactivationDate(Object deactivationDate) {
        this.deactivationDate = deactivationDate;
    }

    public SubscriptionDeactivated withDeactivationDate(Object deactivationDate) {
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

    public SubscriptionDeactivated withDeactivationDateValue(Object deactivationDateValue) {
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

    public SubscriptionDeactivated withDeactivationDateInSeconds(Object deactivationDateInSeconds) {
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

    public SubscriptionDeactivated withDeactivationDateDisplay(Object deactivationDateDisplay) {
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

    public SubscriptionDeactivated withSequence(long sequence) {
        this.sequence = sequence;
        return this;
    }

    @JsonProperty("periods")
    public long getPeriods() {
        return periods;
    }

    @JsonProperty("periods")
    public void setPeriods(long periods) {
        this.periods = periods;
    }

    public SubscriptionDeactivated withPeriods(long periods) {
        this.periods = periods;
        return this;
    }

    @JsonProperty("remainingPeriods")
    public long getRemainingPeriods() {
        return remainingPeriods;
    }

    // Accepts any long, including negative values; no bound against periods is enforced.
    @JsonProperty("remainingPeriods")
    public void setRemainingPeriods(long remainingPeriods) {
        this.remainingPeriods = remainingPeriods;
    }

    public SubscriptionDeactivated withRemainingPeriods(long remainingPeriods) {
        this.remainingPeriods = remainingPeriods;
        return this;
    }

    // Returns 0 when the key was absent; no ordering against next or end is checked.
    @JsonProperty("begin")
    public long getBegin() {
        return begin;
    }

    @JsonProperty("begin")
    public void setBegin(long begin) {
        this.begin = begin;
    }

    public SubscriptionDeactivated withBegin(long begin) {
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

    public SubscriptionDeactivated withBeginValue(long beginValue) {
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

    public SubscriptionDeactivated withBeginInSeconds(long beginInSeconds) {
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

    public SubscriptionDeactivated withBeginDisplay(String beginDisplay) {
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

    public SubscriptionDeactivated withIntervalUnit(String intervalUnit) {
        this.intervalUnit = intervalUnit;
        return this;
    }

    @JsonProperty("intervalLength")
    public long getIntervalLength() {
        return intervalLength;
    }

    // Stores the value as given, with no check for zero or negative lengths.
    @JsonProperty("intervalLength")
    public void setIntervalLength(long intervalLength) {
        this.intervalLength = intervalLength;
    }

    public SubscriptionDeactivated withIntervalLength(long intervalLength) {
        this.intervalLength = intervalLength;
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

    public SubscriptionDeactivated withPaymentReminder(PaymentReminder paymentReminder) {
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

    public SubscriptionDeactivated withPaymentOverdue(PaymentOverdue paymentOverdue) {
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

    public SubscriptionDeactivated withCancellationSetting(CancellationSetting cancellationSetting) {
        this.cancellationSetting = cancellationSetting;
        return this;
    }

    // Returns the same list object, or null. Adding or removing elements through it changes this
    // record's equality and hash code.
    @JsonProperty("instructions")
    public List<Instruction> getInstructions() {
        return instructions;
    }

    // Stores the given list by reference, so later changes the caller makes to that list show up
    // in this record.
    @JsonProperty("instructions")
    public void setInstructions(List<Instruction> instructions) {
        this.instructions = instructions;
    }

    // Shares the list by reference, just as the setter does, so the chained record and the caller
    // hold one list between them.
    public SubscriptionDeactivated withInstructions(List<Instruction> instructions) {
        this.instructions = instructions;
        return this;
    }

    // Returns the internal map itself, not a copy. When the record is written, Jackson emits each
    // entry as a top-level key after the declared properties; for example, a stored entry extra=1
    // appears as "extra":1. A key equal to a declared property name is not filtered out, so that
    // name would be written twice.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each JSON key with no matching property, so unknown keys are kept
    // instead of failing the read. A repeated key overwrites the earlier value, and a null value
    // is stored as a mapping to null.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Performs the same put as the setter and returns this for chaining; a name matching a
    // declared property is not rejected.
    public SubscriptionDeactivated withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    // Uses the default Commons Lang style: the class name, an identity hash in hex, then a
    // bracketed list of name=value pairs in declaration order, with additionalProperties last.
    // Nested objects print through their own toString, and null values print as <null>.
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("subscription", subscription).append("active", active).append("state", state).append("changed", changed).append("changedValue", changedValue).append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay).append("live", live).append("currency", currency).append("account", account).append("product", product).append("sku", sku).append("display", display).append("quantity", quantity).append("adhoc", adhoc).append("autoRenew", autoRenew).append("price", price).append("priceDisplay", priceDisplay).append("priceInPayoutCurrency", priceInPayoutCurrency).append("priceInPayoutCurrencyDisplay", priceInPayoutCurrencyDisplay).append("discount", discount).append("discountDisplay", discountDisplay).append("discountInPayoutCurrency", discountInPayoutCurrency).append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay).append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("attributes", attributes).append("tags", tags).append("next", next).append("nextValue", nextValue).append("nextInSeconds", nextInSeconds).append("nextDisplay", nextDisplay).append("end", end).append("endValue", endValue).append("endInSeconds", endInSeconds).append("endDisplay", endDisplay).append("canceledDate", canceledDate).append("canceledDateValue", canceledDateValue).append("canceledDateInSeconds", canceledDateInSeconds).append("canceledDateDisplay", canceledDateDisplay).append("deactivationDate", deactivationDate).append("deactivationDateValue", deactivationDateValue).append("deactivationDateInSeconds", deactivationDateInSeconds).append("deactivationDateDisplay", deactivationDateDisplay).append("sequence", sequence).append("periods", periods).append("remainingPeriods", remainingPeriods).append("begin", begin).append("beginValue", beginValue).append("beginInSeconds", beginInSeconds).append("beginDisplay", beginDisplay).append("intervalUnit", intervalUnit).append("intervalLength", intervalLength).append("paymentReminder", paymentReminder).append("paymentOverdue", paymentOverdue).append("cancellationSetting", cancellationSetting).append("instructions", instructions).append("additionalProperties", additionalProperties).toString();
    }

    // Mixes every declared field and the side map into one value, using the builder's default seed
    // and multiplier (17 and 37), in a fixed order that differs from the JSON order. Since that
    // order feeds into the result, reordering the calls changes every hash. Doubles are hashed by
    // their bit pattern, and the list, map and nested objects by their own hashCode. A record kept
    // in a hash-based collection must therefore not be changed while it is there.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(periods).append(instructions).append(changedDisplay).append(changedInSeconds).append(cancellationSetting).append(nextDisplay).append(changed).append(discountInPayoutCurrencyDisplay).append(beginDisplay).append(nextInSeconds).append(quantity).append(live).append(endValue).append(deactivationDateValue).append(beginValue).append(nextValue).append(display).append(subtotalInPayoutCurrency).append(subtotal).append(sku).append(discount).append(priceInPayoutCurrency).append(price).append(canceledDateInSeconds).append(additionalProperties).append(canceledDateDisplay).append(active).append(intervalLength).append(deactivationDateInSeconds).append(canceledDateValue).append(paymentOverdue).append(discountInPayoutCurrency).append(next).append(deactivationDate).append(state).append(priceInPayoutCurrencyDisplay).append(remainingPeriods).append(intervalUnit).append(currency).append(id).append(discountDisplay).append(subtotalInPayoutCurrencyDisplay).append(subscription).append(subtotalDisplay).append(canceledDate).append(endInSeconds).append(end).append(beginInSeconds).append(tags).append(paymentReminder).append(deactivationDateDisplay).append(autoRenew).append(changedValue).append(begin).append(product).append(endDisplay).append(priceDisplay).append(sequence).append(account).append(attributes).append(adhoc).toHashCode();
    }

    // Compares the same fields in the same order as hashCode, which keeps equal records hashing
    // alike. A field added to one method must also be added to the other.
    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once, without comparing any fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; an instance of a
        // subclass still passes this check.
        if ((other instanceof SubscriptionDeactivated) == false) {
            return false;
        }
        SubscriptionDeactivated rhs = ((SubscriptionDeactivated) other);
        // The builder stops comparing after the first mismatch. Doubles are compared by bit
        // pattern, so two NaN prices count as equal while 0.0 and -0.0 do not. Lists are compared
        // element by element in order. The Object-typed fields use their runtime type's equals, so
        // an Integer and a Long holding the same number differ.
        return new EqualsBuilder().append(periods, rhs.periods).append(instructions, rhs.instructions).append(changedDisplay, rhs.changedDisplay).append(changedInSeconds, rhs.changedInSeconds).append(cancellationSetting, rhs.cancellationSetting).append(nextDisplay, rhs.nextDisplay).append(changed, rhs.changed).append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(beginDisplay, rhs.beginDisplay).append(nextInSeconds, rhs.nextInSeconds).append(quantity, rhs.quantity).append(live, rhs.live).append(endValue, rhs.endValue).append(deactivationDateValue, rhs.deactivationDateValue).append(beginValue, rhs.beginValue).append(nextValue, rhs.nextValue).append(display, rhs.display).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal).append(sku, rhs.sku).append(discount, rhs.discount).append(priceInPayoutCurrency, rhs.priceInPayoutCurrency).append(price, rhs.price).append(canceledDateInSeconds, rhs.canceledDateInSeconds).append(additionalProperties, rhs.additionalProperties).append(canceledDateDisplay, rhs.canceledDateDisplay).append(active, rhs.active).append(intervalLength, rhs.intervalLength).append(deactivationDateInSeconds, rhs.deactivationDateInSeconds).append(canceledDateValue, rhs.canceledDateValue).append(paymentOverdue, rhs.paymentOverdue).append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(next, rhs.next).append(deactivationDate, rhs.deactivationDate).append(state, rhs.state).append(priceInPayoutCurrencyDisplay, rhs.priceInPayoutCurrencyDisplay).append(remainingPeriods, rhs.remainingPeriods).append(intervalUnit, rhs.intervalUnit).append(currency, rhs.currency).append(id, rhs.id).append(discountDisplay, rhs.discountDisplay).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(subscription, rhs.subscription).append(subtotalDisplay, rhs.subtotalDisplay).append(canceledDate, rhs.canceledDate).append(endInSeconds, rhs.endInSeconds).append(end, rhs.end).append(beginInSeconds, rhs.beginInSeconds).append(tags, rhs.tags).append(paymentReminder, rhs.paymentReminder).append(deactivationDateDisplay, rhs.deactivationDateDisplay).append(autoRenew, rhs.autoRenew).append(changedValue, rhs.changedValue).append(begin, rhs.begin).append(product, rhs.product).append(endDisplay, rhs.endDisplay).append(priceDisplay, rhs.priceDisplay).append(sequence, rhs.sequence).append(account, rhs.account).append(attributes, rhs.attributes).append(adhoc, rhs.adhoc).isEquals();
    }

}
