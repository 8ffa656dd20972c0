/*
 * Holds one subscription record read from or written to JSON as a mutable Jackson bean: scalar
 * fields, nested reminder and setting objects, and lists of discounts and instructions. Jackson
 * builds an instance through the no-argument constructor and the annotated setters, and routes any
 * key not declared here into the additionalProperties map through the any-setter. Writing goes
 * back through the annotated getters and the any-getter, in the declared property order. The with
 * methods change the same instance and return it, so calls can be chained after either
 * constructor. equals, hashCode and toString walk the fields through Commons Lang builders, so
 * instances behave as values only while their fields are left unchanged.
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
 * NON_NULL drops only null references on write. Primitive fields are never null, so a record read
 * without "changed" is still written with "changed":0, and false booleans and 0.0 amounts are
 * always emitted. Null strings, null Object-typed fields, null nested objects and null lists are
 * left out. The order annotation fixes the sequence of the declared keys in the output.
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
		"instructions" })
public class SubscriptionPaymentOverdue implements Serializable {

	// Keeps Java serialization of instances working across compatible edits to the class; changing
	// the value makes streams written earlier fail to load with InvalidClassException. Writing an
	// instance with ObjectOutputStream also needs every non-null nested object, list element and
	// additionalProperties value to be Serializable, or NotSerializableException is thrown.
	private static final long serialVersionUID = -4050360037645331243L;
	// Each JSON key is stated on the field, the getter and the setter alike. Changing a key
	// therefore means changing all three places and the order list above, or reading and writing
	// can end up using different names.
	@JsonProperty("id")
	private String id;
	@JsonProperty("subscription")
	private String subscription;
	// A primitive boolean reads as false both when the key is absent and when it is explicitly
	// false, so the two cases can't be told apart after parsing. The same holds for live, adhoc
	// and autoRenew.
	@JsonProperty("active")
	private boolean active;
	@JsonProperty("state")
	private String state;
	// changed, changedValue, changedInSeconds and changedDisplay are stored independently. No
	// setter derives one from another, so code that updates one of them must update the others
	// itself, or the record carries disagreeing values.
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
	// currency and nextChargeCurrency are separate strings; nothing here checks that they agree or
	// that either holds a valid code.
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
	// Absent or null in the JSON leaves 0 here under Jackson's default handling of primitives, and
	// 0 is then written back out.
	@JsonProperty("quantity")
	private long quantity;
	@JsonProperty("adhoc")
	private boolean adhoc;
	@JsonProperty("autoRenew")
	private boolean autoRenew;
	// Each amount and its Display string are set separately; no formatting or arithmetic ties
	// price, discount and subtotal to one another or to their payout-currency twins. Two records
	// whose amounts differ only as 0.0 versus -0.0 compare unequal, because equality on doubles
	// goes through their bit patterns.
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
	@JsonProperty("subtotal")
	private double subtotal;
	@JsonProperty("subtotalDisplay")
	private String subtotalDisplay;
	@JsonProperty("subtotalInPayoutCurrency")
	private double subtotalInPayoutCurrency;
	@JsonProperty("subtotalInPayoutCurrencyDisplay")
	private String subtotalInPayoutCurrencyDisplay;
	// Null when the key is missing, and then omitted on write; equality and hashing of this record
	// call the nested object's own equals and hashCode.
	@JsonProperty("attributes")
	private Attributes attributes;
	// next, nextValue, nextInSeconds and nextDisplay follow the same pattern as the changed group:
	// four independent values with no cross-check.
	@JsonProperty("next")
	private long next;
	@JsonProperty("nextValue")
	private long nextValue;
	@JsonProperty("nextInSeconds")
	private long nextInSeconds;
	@JsonProperty("nextDisplay")
	private String nextDisplay;
	// Typed Object, so Jackson's default binding decides the runtime type: JSON null stays null, a
	// string becomes String, a whole number becomes Integer, or Long when too big for int, a
	// fraction becomes Double, an object becomes a Map and an array a List. Callers must check the
	// type before casting. A record built by hand with Long 5 for end is not equal to a parsed one
	// holding Integer 5.
	@JsonProperty("end")
	private Object end;
	@JsonProperty("endValue")
	private Object endValue;
	@JsonProperty("endInSeconds")
	private Object endInSeconds;
	@JsonProperty("endDisplay")
	private Object endDisplay;
	// The four deactivation fields use the same untyped binding as the end group, with the same
	// need for type checks.
	@JsonProperty("deactivationDate")
	private Object deactivationDate;
	@JsonProperty("deactivationDateValue")
	private Object deactivationDateValue;
	@JsonProperty("deactivationDateInSeconds")
	private Object deactivationDateInSeconds;
	@JsonProperty("deactivationDateDisplay")
	private Object deactivationDateDisplay;
	// A plain long; 0 when the key is absent, and nothing here enforces ordering or uniqueness
	// across records.
	@JsonProperty("sequence")
	private long sequence;
	// periods and remainingPeriods are untyped like end, so the same JSON number can surface as
	// Integer or Long depending on its size.
	@JsonProperty("periods")
	private Object periods;
	@JsonProperty("remainingPeriods")
	private Object remainingPeriods;
	// The begin group is stored as three independent longs and a display string, each defaulting
	// to 0 or null when missing.
	@JsonProperty("begin")
	private long begin;
	@JsonProperty("beginValue")
	private long beginValue;
	@JsonProperty("beginInSeconds")
	private long beginInSeconds;
	@JsonProperty("beginDisplay")
	private String beginDisplay;
	// intervalUnit is free text and intervalLength a long; no check pairs them or rejects a zero
	// or negative length.
	@JsonProperty("intervalUnit")
	private String intervalUnit;
	@JsonProperty("intervalLength")
	private long intervalLength;
	@JsonProperty("nextChargeCurrency")
	private String nextChargeCurrency;
	// Defaults to 0 when the key is absent or null, so a stored 0 can't be told apart from a
	// missing date.
	@JsonProperty("nextChargeDate")
	private long nextChargeDate;
	@JsonProperty("nextChargeDateValue")
	private long nextChargeDateValue;
	@JsonProperty("nextChargeDateDisplay")
	private String nextChargeDateDisplay;
	// Stored as a double independent of nextChargeTotalDisplay and of the payout-currency pair
	// below.
	@JsonProperty("nextChargeTotal")
	private double nextChargeTotal;
	@JsonProperty("nextChargeTotalDisplay")
	private String nextChargeTotalDisplay;
	@JsonProperty("nextChargeTotalInPayoutCurrency")
	private double nextChargeTotalInPayoutCurrency;
	@JsonProperty("nextChargeTotalInPayoutCurrencyDisplay")
	private String nextChargeTotalInPayoutCurrencyDisplay;
	// Any string is accepted; no set of allowed notification types is checked here.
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
	// The reminder, overdue and cancellation objects are held by reference; a null one is omitted
	// on write, and equality delegates to each type's own equals.
	@JsonProperty("trialReminder")
	private TrialReminder trialReminder;
	@JsonProperty("paymentReminder")
	private PaymentReminder paymentReminder;
	@JsonProperty("paymentOverdue")
	private PaymentOverdue paymentOverdue;
	@JsonProperty("cancellationSetting")
	private CancellationSetting cancellationSetting;
	// Starts null rather than empty, so a record read without "discounts" is written back without
	// the key instead of as an empty array. The list is stored by reference, so later changes by
	// whoever holds it show up here and change this record's hashCode.
	@JsonProperty("discounts")
	private List<Discount> discounts = null;
	// Same null-by-default and by-reference handling as discounts.
	@JsonProperty("instructions")
	private List<Instruction> instructions = null;
	// @JsonIgnore stops the map itself from becoming a property named additionalProperties; its
	// entries reach JSON only through the any-getter and any-setter pair. It starts as an empty
	// map rather than null, so puts never fail, and neither constructor replaces it. A repeated
	// unknown key keeps only the last value.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public SubscriptionPaymentOverdue() {
	}

	/**
	 * 
	 * @param periods
	 * @param instructions
	 * @param nextChargeTotalDisplay
	 * @param nextChargeTotal
	 * @param changedDisplay
	 * @param changedInSeconds
	 * @param nextChargeDate
	 * @param cancellationSetting
	 * @param nextDisplay
	 * @param changed
	 * @param discountInPayoutCurrencyDisplay
	 * @param beginDisplay
	 * @param nextNotificationType
	 * @param nextInSeconds
	 * @param quantity
	 * @param trialReminder
	 * @param live
	 * @param endValue
	 * @param deactivationDateValue
	 * @param beginValue
	 * @param nextNotificationDateValue
	 * @param nextValue
	 * @param display
	 * @param subtotalInPayoutCurrency
	 * @param subtotal
	 * @param sku
	 * @param discount
	 * @param priceInPayoutCurrency
	 * @param price
	 * @param nextChargeTotalInPayoutCurrencyDisplay
	 * @param active
	 * @param intervalLength
	 * @param deactivationDateInSeconds
	 * @param paymentOverdue
	 * @param nextChargeTotalInPayoutCurrency
	 * @param discountInPayoutCurrency
	 * @param next
	 * @param deactivationDate
	 * @param state
	 * @param priceInPayoutCurrencyDisplay
	 * @param remainingPeriods
	 * @param nextNotificationDateInSeconds
	 * @param intervalUnit
	 * @param currency
	 * @param id
	 * @param discountDisplay
	 * @param subtotalInPayoutCurrencyDisplay
	 * @param subscription
	 * @param discounts
	 * @param nextChargeDateDisplay
	 * @param nextNotificationDate
	 * @param subtotalDisplay
	 * @param endInSeconds
	 * @param end
	 * @param beginInSeconds
	 * @param paymentReminder
	 * @param deactivationDateDisplay
	 * @param nextNotificationDateDisplay
	 * @param autoRenew
	 * @param changedValue
	 * @param begin
	 * @param product
	 * @param nextChargeDateValue
	 * @param endDisplay
	 * @param priceDisplay
	 * @param sequence
	 * @param account
	 * @param attributes
	 * @param nextChargeCurrency
	 * @param adhoc
	 */
	public SubscriptionPaymentOverdue(String id, String subscription, boolean active, String state, long changed,
			long changedValue, long changedInSeconds, String changedDisplay, boolean live, String currency,
			String account, String product, String sku, String display, long quantity, boolean adhoc, boolean autoRenew,
			double price, String priceDisplay, double priceInPayoutCurrency, String priceInPayoutCurrencyDisplay,
			double discount, String discountDisplay, double discountInPayoutCurrency,
			String discountInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay,
			double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, Attributes attributes, long next,
			long nextValue, long nextInSeconds, String nextDisplay, Object end, Object endValue, Object endInSeconds,
			Object endDisplay, Object deactivationDate, Object deactivationDateValue, Object deactivationDateInSeconds,
			Object deactivationDateDisplay, long sequence, Object periods, Object remainingPeriods, long begin,
			long beginValue, long beginInSeconds, String beginDisplay, String intervalUnit, long intervalLength,
			String nextChargeCurrency, long nextChargeDate, long nextChargeDateValue, String nextChargeDateDisplay,
			double nextChargeTotal, String nextChargeTotalDisplay, double nextChargeTotalInPayoutCurrency,
			String nextChargeTotalInPayoutCurrencyDisplay, String nextNotificationType, long nextNotificationDate,
			long nextNotificationDateValue, long nextNotificationDateInSeconds, String nextNotificationDateDisplay,
			TrialReminder trialReminder, PaymentReminder paymentReminder, PaymentOverdue paymentOverdue,
			CancellationSetting cancellationSetting, List<Discount> discounts, List<Instruction> instructions) {
		// Stores every argument by reference with no checks: null references are kept and later
		// skipped on write, and the two lists remain the caller's own objects. Jackson does not
		// call this constructor, since it has no creator annotation; it serves code that builds
		// records by hand.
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
		// Untyped arguments are kept exactly as passed, so equality with a parsed record depends
		// on passing the same boxed types Jackson would have produced for that JSON.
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
		// Assigns the caller's lists directly, so adding to them afterwards changes this record
		// too.
		this.discounts = discounts;
		this.instructions = instructions;
	}

	// With both accessors annotated, Jackson reads the key through the setter and writes it
	// through the getter, so logic placed in either one runs on every parse or write.
	@JsonProperty("id")
	public String getId() {
		return id;
	}

	@JsonProperty("id")
	public void setId(String id) {
		this.id = id;
	}

	// Mutates this instance and returns it, not a copy; if the record is already a key in a
	// hash-based set or map, changing a field here strands it under its old hash.
	public SubscriptionPaymentOverdue withId(String id) {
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

	public SubscriptionPaymentOverdue withSubscription(String subscription) {
		this.subscription = subscription;
		return this;
	}

	// The is prefix is the bean form for a primitive boolean; the annotation still maps it to the
	// key "active".
	@JsonProperty("active")
	public boolean isActive() {
		return active;
	}

	@JsonProperty("active")
	public void setActive(boolean active) {
		this.active = active;
	}

	public SubscriptionPaymentOverdue withActive(boolean active) {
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

	public SubscriptionPaymentOverdue withState(String state) {
		this.state = state;
		return this;
	}

	// Returns the stored long untouched; no unit conversion happens between this and
	// changedInSeconds.
	@JsonProperty("changed")
	public long getChanged() {
		return changed;
	}

	@JsonProperty("changed")
	public void setChanged(long changed) {
		this.changed = changed;
	}

	public SubscriptionPaymentOverdue withChanged(long changed) {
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

	public SubscriptionPaymentOverdue withChangedValue(long changedValue) {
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

	public SubscriptionPaymentOverdue withChangedInSeconds(long changedInSeconds) {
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

	public SubscriptionPaymentOverdue withChangedDisplay(String changedDisplay) {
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

	public SubscriptionPaymentOverdue withLive(boolean live) {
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

	public SubscriptionPaymentOverdue withCurrency(String currency) {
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

	public SubscriptionPaymentOverdue withAccount(String account) {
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

	public SubscriptionPaymentOverdue withProduct(String product) {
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

	public SubscriptionPaymentOverdue withSku(String sku) {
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

	public SubscriptionPaymentOverdue withDisplay(String display) {
		this.display = display;
		return this;
	}

	// Returns 0 both for a missing key and for an explicit zero quantity.
	@JsonProperty("quantity")
	public long getQuantity() {
		return quantity;
	}

	@JsonProperty("quantity")
	public void setQuantity(long quantity) {
		this.quantity = quantity;
	}

	public SubscriptionPaymentOverdue withQuantity(long quantity) {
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

	public SubscriptionPaymentOverdue withAdhoc(boolean adhoc) {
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

	public SubscriptionPaymentOverdue withAutoRenew(boolean autoRenew) {
		this.autoRenew = autoRenew;
		return this;
	}

	// Returns the raw double, with no rounding to currency precision.
	@JsonProperty("price")
	public double getPrice() {
		return price;
	}

	@JsonProperty("price")
	public void setPrice(double price) {
		this.price = price;
	}

	public SubscriptionPaymentOverdue withPrice(double price) {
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

	public SubscriptionPaymentOverdue withPriceDisplay(String priceDisplay) {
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

	public SubscriptionPaymentOverdue withPriceInPayoutCurrency(double priceInPayoutCurrency) {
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

	public SubscriptionPaymentOverdue withPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay) {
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

	public SubscriptionPaymentOverdue withDiscount(double discount) {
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

	public SubscriptionPaymentOverdue withDiscountDisplay(String discountDisplay) {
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

	public SubscriptionPaymentOverdue withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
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

	public SubscriptionPaymentOverdue withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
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

	public SubscriptionPaymentOverdue withSubtotal(double subtotal) {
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

	public SubscriptionPaymentOverdue withSubtotalDisplay(String subtotalDisplay) {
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

	public SubscriptionPaymentOverdue withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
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

	public SubscriptionPaymentOverdue withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
		this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
		return this;
	}

	// Returns the live nested object; changing it through this reference changes this record's
	// equality and hash.
	@JsonProperty("attributes")
	public Attributes getAttributes() {
		return attributes;
	}

	@JsonProperty("attributes")
	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

	public SubscriptionPaymentOverdue withAttributes(Attributes attributes) {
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

	public SubscriptionPaymentOverdue withNext(long next) {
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

	public SubscriptionPaymentOverdue withNextValue(long nextValue) {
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

	public SubscriptionPaymentOverdue withNextInSeconds(long nextInSeconds) {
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

	public SubscriptionPaymentOverdue withNextDisplay(String nextDisplay) {
		this.nextDisplay = nextDisplay;
		return this;
	}

	// Returns whatever type Jackson or a caller stored, possibly null; test with instanceof before
	// casting.
	@JsonProperty("end")
	public Object getEnd() {
		return end;
	}

	// Accepts any object. On write Jackson serializes it by its runtime type, so a value Jackson
	// cannot serialize makes writing the whole record fail.
	@JsonProperty("end")
	public void setEnd(Object end) {
		this.end = end;
	}

	public SubscriptionPaymentOverdue withEnd(Object end) {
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

	public SubscriptionPaymentOverdue withEndValue(Object endValue) {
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

	public SubscriptionPaymentOverdue withEndInSeconds(Object endInSeconds) {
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

	public SubscriptionPaymentOverdue withEndDisplay(Object endDisplay) {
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

	public SubscriptionPaymentOverdue withDeactivationDate(Object deactivationDate) {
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

	public SubscriptionPaymentOverdue withDeactivationDateValue(Object deactivationDateValue) {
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

	public SubscriptionPaymentOverdue withDeactivationDateInSeconds(Object deactivationDateInSeconds) {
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

	public SubscriptionPaymentOverdue withDeactivationDateDisplay(Object deactivationDateDisplay) {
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

	public SubscriptionPaymentOverdue withSequence(long sequence) {
		this.sequence = sequence;
		return this;
	}

	// Like the end accessors, this returns an untyped value whose boxed type follows the size of
	// the JSON number.
	@JsonProperty("periods")
	public Object getPeriods() {
		return periods;
	}

	@JsonProperty("periods")
	public void setPeriods(Object periods) {
		this.periods = periods;
	}

	public SubscriptionPaymentOverdue withPeriods(Object periods) {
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

	public SubscriptionPaymentOverdue withRemainingPeriods(Object remainingPeriods) {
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

	public SubscriptionPaymentOverdue withBegin(long begin) {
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

	public SubscriptionPaymentOverdue withBeginValue(long beginValue) {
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

	public SubscriptionPaymentOverdue withBeginInSeconds(long beginInSeconds) {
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

	public SubscriptionPaymentOverdue withBeginDisplay(String beginDisplay) {
		this.beginDisplay = beginDisplay;
		return this;
	}

	// No normalization: the case and spelling from the JSON are returned as read.
	@JsonProperty("intervalUnit")
	public String getIntervalUnit() {
		return intervalUnit;
	}

	@JsonProperty("intervalUnit")
	public void setIntervalUnit(String intervalUnit) {
		this.intervalUnit = intervalUnit;
	}

	public SubscriptionPaymentOverdue withIntervalUnit(String intervalUnit) {
		this.intervalUnit = intervalUnit;
		return this;
	}

	@JsonProperty("intervalLength")
	public long getIntervalLength() {
		return intervalLength;
	}

	@JsonProperty("intervalLength")
	public void setIntervalLength(long intervalLength) {
		this.intervalLength = intervalLength;
	}

	public SubscriptionPaymentOverdue withIntervalLength(long intervalLength) {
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

	public SubscriptionPaymentOverdue withNextChargeCurrency(String nextChargeCurrency) {
		this.nextChargeCurrency = nextChargeCurrency;
		return this;
	}

	// Returns 0 when the date was missing; check for that before treating it as a real timestamp.
	@JsonProperty("nextChargeDate")
	public long getNextChargeDate() {
		return nextChargeDate;
	}

	@JsonProperty("nextChargeDate")
	public void setNextChargeDate(long nextChargeDate) {
		this.nextChargeDate = nextChargeDate;
	}

	public SubscriptionPaymentOverdue withNextChargeDate(long nextChargeDate) {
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

	public SubscriptionPaymentOverdue withNextChargeDateValue(long nextChargeDateValue) {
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

	public SubscriptionPaymentOverdue withNextChargeDateDisplay(String nextChargeDateDisplay) {
		this.nextChargeDateDisplay = nextChargeDateDisplay;
		return this;
	}

	// Independent of nextChargeTotalDisplay; the two are never compared or recomputed here.
	@JsonProperty("nextChargeTotal")
	public double getNextChargeTotal() {
		return nextChargeTotal;
	}

	@JsonProperty("nextChargeTotal")
	public void setNextChargeTotal(double nextChargeTotal) {
		this.nextChargeTotal = nextChargeTotal;
	}

	public SubscriptionPaymentOverdue withNextChargeTotal(double nextChargeTotal) {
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

	public SubscriptionPaymentOverdue withNextChargeTotalDisplay(String nextChargeTotalDisplay) {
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

	public SubscriptionPaymentOverdue withNextChargeTotalInPayoutCurrency(double nextChargeTotalInPayoutCurrency) {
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

	// Chains like the other with methods, mutating this instance.
	public SubscriptionPaymentOverdue withNextChargeTotalInPayoutCurrencyDisplay(
			String nextChargeTotalInPayoutCurrencyDisplay) {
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

	public SubscriptionPaymentOverdue withNextNotificationType(String nextNotificationType) {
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

	public SubscriptionPaymentOverdue withNextNotificationDate(long nextNotificationDate) {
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

	public SubscriptionPaymentOverdue withNextNotificationDateValue(long nextNotificationDateValue) {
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

	public SubscriptionPaymentOverdue withNextNotificationDateInSeconds(long nextNotificationDateInSeconds) {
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

	public SubscriptionPaymentOverdue withNextNotificationDateDisplay(String nextNotificationDateDisplay) {
		this.nextNotificationDateDisplay = nextNotificationDateDisplay;
		return this;
	}

	// Returns null when the payload had no trialReminder.
	@JsonProperty("trialReminder")
	public TrialReminder getTrialReminder() {
		return trialReminder;
	}

	@JsonProperty("trialReminder")
	public void setTrialReminder(TrialReminder trialReminder) {
		this.trialReminder = trialReminder;
	}

	public SubscriptionPaymentOverdue withTrialReminder(TrialReminder trialReminder) {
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

	public SubscriptionPaymentOverdue withPaymentReminder(PaymentReminder paymentReminder) {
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

	public SubscriptionPaymentOverdue withPaymentOverdue(PaymentOverdue paymentOverdue) {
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

	public SubscriptionPaymentOverdue withCancellationSetting(CancellationSetting cancellationSetting) {
		this.cancellationSetting = cancellationSetting;
		return this;
	}

	// Returns the stored list itself or null, never an empty substitute; callers must handle null
	// and should know that edits change this record.
	@JsonProperty("discounts")
	public List<Discount> getDiscounts() {
		return discounts;
	}

	// Stores the given list by reference; passing null makes the key vanish from written JSON.
	@JsonProperty("discounts")
	public void setDiscounts(List<Discount> discounts) {
		this.discounts = discounts;
	}

	// Chained form of the setter above, sharing the same reference semantics.
	public SubscriptionPaymentOverdue withDiscounts(List<Discount> discounts) {
		this.discounts = discounts;
		return this;
	}

	// Returns the stored list itself or null, with the same aliasing as getDiscounts.
	@JsonProperty("instructions")
	public List<Instruction> getInstructions() {
		return instructions;
	}

	@JsonProperty("instructions")
	public void setInstructions(List<Instruction> instructions) {
		this.instructions = instructions;
	}

	public SubscriptionPaymentOverdue withInstructions(List<Instruction> instructions) {
		this.instructions = instructions;
		return this;
	}

	// Returns the backing map itself. Jackson writes each entry as a top-level key of this record,
	// and anything a caller adds here is written too and takes part in equals and hashCode.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Jackson calls this for every key it finds no declared property for, so unknown input keys
	// are kept instead of failing the parse. HashMap accepts a null value and replaces an earlier
	// value stored under the same name.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	// Chainable form of the any-setter, writing into the same map.
	public SubscriptionPaymentOverdue withAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
		return this;
	}

	// Uses the default ToStringBuilder style: class name, @, identity hash in hex, then name=value
	// pairs in brackets, with null shown as <null>. For example, id "abc" and a null subscription
	// give a string starting
	// SubscriptionPaymentOverdue@<hash>[id=abc,subscription=<null>,active=false,...]. Nested
	// objects, lists and the additionalProperties map print through their own toString.
	@Override
	public String toString() {
		// additionalProperties is appended last, so unknown keys from the payload show up in log
		// output as well.
		return new ToStringBuilder(this).append("id", id).append("subscription", subscription)
				.append("active", active).append("state", state).append("changed", changed)
				.append("changedValue", changedValue).append("changedInSeconds", changedInSeconds)
				.append("changedDisplay", changedDisplay).append("live", live).append("currency", currency)
				.append("account", account).append("product", product).append("sku", sku).append("display", display)
				.append("quantity", quantity).append("adhoc", adhoc).append("autoRenew", autoRenew)
				.append("price", price).append("priceDisplay", priceDisplay)
				.append("priceInPayoutCurrency", priceInPayoutCurrency)
				.append("priceInPayoutCurrencyDisplay", priceInPayoutCurrencyDisplay).append("discount", discount)
				.append("discountDisplay", discountDisplay)
				.append("discountInPayoutCurrency", discountInPayoutCurrency)
				.append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay)
				.append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay)
				.append("subtotalInPayoutCurrency", subtotalInPayoutCurrency)
				.append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay)
				.append("attributes", attributes).append("next", next).append("nextValue", nextValue)
				.append("nextInSeconds", nextInSeconds).append("nextDisplay", nextDisplay).append("end", end)
				.append("endValue", endValue).append("endInSeconds", endInSeconds).append("endDisplay", endDisplay)
				.append("deactivationDate", deactivationDate).append("deactivationDateValue", deactivationDateValue)
				.append("deactivationDateInSeconds", deactivationDateInSeconds)
				.append("deactivationDateDisplay", deactivationDateDisplay).append("sequence", sequence)
				.append("periods", periods).append("remainingPeriods", remainingPeriods).append("begin", begin)
				.append("beginValue", beginValue).append("beginInSeconds", beginInSeconds)
				.append("beginDisplay", beginDisplay).append("intervalUnit", intervalUnit)
				.append("intervalLength", intervalLength).append("nextChargeCurrency", nextChargeCurrency)
				.append("nextChargeDate", nextChargeDate).append("nextChargeDateValue", nextChargeDateValue)
				.append("nextChargeDateDisplay", nextChargeDateDisplay).append("nextChargeTotal", nextChargeTotal)
				.append("nextChargeTotalDisplay", nextChargeTotalDisplay)
				.append("nextChargeTotalInPayoutCurrency", nextChargeTotalInPayoutCurrency)
				.append("nextChargeTotalInPayoutCurrencyDisplay", nextChargeTotalInPayoutCurrencyDisplay)
				.append("nextNotificationType", nextNotificationType).append("nextNotificationDate", nextNotificationDate)
				.append("nextNotificationDateValue", nextNotificationDateValue)
				.append("nextNotificationDateInSeconds", nextNotificationDateInSeconds)
				.append("nextNotificationDateDisplay", nextNotificationDateDisplay)
				.append("trialReminder", trialReminder).append("paymentReminder", paymentReminder)
				.append("paymentOverdue", paymentOverdue).append("cancellationSetting", cancellationSetting)
				.append("discounts", discounts).append("instructions", instructions)
				.append("additionalProperties", additionalProperties).toString();
	}

	// Hashes the same fields that equals compares, additionalProperties included, so equal records
	// always get equal hash codes.
	@Override
	public int hashCode() {
		// HashCodeBuilder starts at 17 and multiplies by 37 before adding each value's hash, with
		// null adding 0. So a null periods gives 17*37 = 629, and a null instructions after it
		// gives 629*37 = 23273. Doubles are hashed from their bit patterns and booleans add 0 for
		// true and 1 for false; lists and the map use their own hashCode.
		return new HashCodeBuilder().append(periods).append(instructions).append(nextChargeTotalDisplay)
				.append(nextChargeTotal).append(changedDisplay).append(changedInSeconds).append(nextChargeDate)
				.append(cancellationSetting).append(nextDisplay).append(changed)
				.append(discountInPayoutCurrencyDisplay).append(beginDisplay).append(nextNotificationType)
				.append(nextInSeconds).append(quantity).append(trialReminder).append(live).append(endValue)
				.append(deactivationDateValue).append(beginValue).append(nextNotificationDateValue).append(nextValue)
				.append(display).append(subtotalInPayoutCurrency).append(subtotal).append(sku).append(discount)
				.append(priceInPayoutCurrency).append(price).append(additionalProperties)
				.append(nextChargeTotalInPayoutCurrencyDisplay).append(active).append(intervalLength)
				.append(deactivationDateInSeconds).append(paymentOverdue).append(nextChargeTotalInPayoutCurrency)
				.append(discountInPayoutCurrency).append(next).append(deactivationDate).append(state)
				.append(priceInPayoutCurrencyDisplay).append(remainingPeriods).append(nextNotificationDateInSeconds)
				.append(intervalUnit).append(currency).append(id).append(discountDisplay)
				.append(subtotalInPayoutCurrencyDisplay).append(subscription).append(discounts)
				.append(nextChargeDateDisplay).append(nextNotificationDate).append(subtotalDisplay).append(endInSeconds)
				.append(end).append(beginInSeconds).append(paymentReminder).append(deactivationDateDisplay)
				.append(nextNotificationDateDisplay).append(autoRenew).append(changedValue).append(begin)
				.append(product).append(nextChargeDateValue).append(endDisplay).append(priceDisplay).append(sequence)
				.append(account).append(attributes).append(nextChargeCurrency).append(adhoc).toHashCode();
	}

	// Compares every field, so two records equal only when all their values match, including any
	// unknown keys kept in additionalProperties.
	@Override
	public boolean equals(Object other) {
		// Identity shortcut: skips the long field walk when a record is compared with itself.
		if (other == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here without a null check.
		// Subclass instances also pass this test.
		if ((other instanceof SubscriptionPaymentOverdue) == false) {
			return false;
		}
		// The cast is guarded by the instanceof test above, so it cannot throw.
		SubscriptionPaymentOverdue rhs = ((SubscriptionPaymentOverdue) other);
		// EqualsBuilder stops comparing after the first mismatch. Doubles are matched by bit
		// pattern, so NaN equals NaN while 0.0 and -0.0 differ, in line with the hash. Lists match
		// only with equal elements in the same order, and untyped fields match only when their
		// boxed types also agree.
		return new EqualsBuilder().append(periods, rhs.periods).append(instructions, rhs.instructions)
				.append(nextChargeTotalDisplay, rhs.nextChargeTotalDisplay).append(nextChargeTotal, rhs.nextChargeTotal)
				.append(changedDisplay, rhs.changedDisplay).append(changedInSeconds, rhs.changedInSeconds)
				.append(nextChargeDate, rhs.nextChargeDate).append(cancellationSetting, rhs.cancellationSetting)
				.append(nextDisplay, rhs.nextDisplay).append(changed, rhs.changed)
				.append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay)
				.append(beginDisplay, rhs.beginDisplay).append(nextNotificationType, rhs.nextNotificationType)
				.append(nextInSeconds, rhs.nextInSeconds).append(quantity, rhs.quantity)
				.append(trialReminder, rhs.trialReminder).append(live, rhs.live).append(endValue, rhs.endValue)
				.append(deactivationDateValue, rhs.deactivationDateValue).append(beginValue, rhs.beginValue)
				.append(nextNotificationDateValue, rhs.nextNotificationDateValue).append(nextValue, rhs.nextValue)
				.append(display, rhs.display).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency)
				.append(subtotal, rhs.subtotal).append(sku, rhs.sku).append(discount, rhs.discount)
				.append(priceInPayoutCurrency, rhs.priceInPayoutCurrency).append(price, rhs.price)
				.append(additionalProperties, rhs.additionalProperties)
				.append(nextChargeTotalInPayoutCurrencyDisplay, rhs.nextChargeTotalInPayoutCurrencyDisplay)
				.append(active, rhs.active).append(intervalLength, rhs.intervalLength)
				.append(deactivationDateInSeconds, rhs.deactivationDateInSeconds)
				.append(paymentOverdue, rhs.paymentOverdue)
				.append(nextChargeTotalInPayoutCurrency, rhs.nextChargeTotalInPayoutCurrency)
				.append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(next, rhs.next)
				.append(deactivationDate, rhs.deactivationDate).append(state, rhs.state)
				.append(priceInPayoutCurrencyDisplay, rhs.priceInPayoutCurrencyDisplay)
				.append(remainingPeriods, rhs.remainingPeriods)
				.append(nextNotificationDateInSeconds, rhs.nextNotificationDateInSeconds)
				.append(intervalUnit, rhs.intervalUnit).append(currency, rhs.currency).append(id, rhs.id)
				.append(discountDisplay, rhs.discountDisplay)
				.append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay)
				.append(subscription, rhs.subscription).append(discounts, rhs.discounts)
				.append(nextChargeDateDisplay, rhs.nextChargeDateDisplay)
				.append(nextNotificationDate, rhs.nextNotificationDate).append(subtotalDisplay, rhs.subtotalDisplay)
				.append(endInSeconds, rhs.endInSeconds).append(end, rhs.end)
				.append(beginInSeconds, rhs.beginInSeconds).append(paymentReminder, rhs.paymentReminder)
				.append(deactivationDateDisplay, rhs.deactivationDateDisplay)
				.append(nextNotificationDateDisplay, rhs.nextNotificationDateDisplay).append(autoRenew, rhs.autoRenew)
				.append(changedValue, rhs.changedValue).append(begin, rhs.begin).append(product, rhs.product)
				.append(nextChargeDateValue, rhs.nextChargeDateValue).append(endDisplay, rhs.endDisplay)
				.append(priceDisplay, rhs.priceDisplay).append(sequence, rhs.sequence).append(account, rhs.account)
				.append(attributes, rhs.attributes).append(nextChargeCurrency, rhs.nextChargeCurrency)
				.append(adhoc, rhs.adhoc).isEquals();

	}
}
