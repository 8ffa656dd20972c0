/*
 * Holds one JSON record of a subscription with its dates, prices, discounts, charge and
 * notification details, and Jackson binds it to and from JSON through the annotated getters and
 * setters. When reading, Jackson builds an instance with the no-argument constructor and calls the
 * setter for each key it finds. Keys that match no declared property land in the
 * additional-properties map. When writing, the declared properties come out in the listed order
 * with nulls skipped, and the map entries are written alongside them. Every setter and every with
 * method changes this instance in place, and equality, hashing and the text form all cover every
 * field plus the extra map.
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
 * NON_NULL drops only null references from output, so primitive fields are always written.
 * Serializing a freshly built instance yields "active":false, "changed":0 and "price":0.0, but no
 * "id", "end" or "instructions" key, because those start as null. A JSON null read into a String
 * or Object field is lost on the way back out: the key disappears instead of reappearing as null.
 * The order list that follows fixes the sequence of keys in written JSON only, and reading accepts
 * keys in any order.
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
	"paymentReminder",
	"paymentOverdue",
	"cancellationSetting",
	"instructions"
})
public class SubscriptionPaymentReminder implements Serializable
{
	
	// Fixes the Java serialization version so serialized bytes stay readable after recompiling.
	// Changing it makes previously serialized instances fail to load with InvalidClassException.
	// Adding fields while keeping it lets old data load, with the new fields at their default
	// values.
	private final static long serialVersionUID = -6371013725592205772L;
	// id and subscription are opaque strings to this class: nothing here parses or checks them,
	// and either may be null, in which case it is left out of written JSON.
	@JsonProperty("id")
	private String id;
	@JsonProperty("subscription")
	private String subscription;
	@JsonProperty("active")
	private boolean active;
	// state is free text with no set of allowed values enforced, so any string read from JSON is
	// stored as-is and compared in equals by exact, case-sensitive String equality.
	@JsonProperty("state")
	private String state;
	// The four changed fields are filled independently, each from its own JSON key, and the class
	// never derives one from another. A caller who sets one by hand must set the rest too if they
	// are meant to agree. As primitive longs they read 0 both when the key is missing and, under
	// Jackson's default settings, when the key holds null, so a 0 cannot be told apart from an
	// absent value.
	@JsonProperty("changed")
	private long changed;
	@JsonProperty("changedValue")
	private long changedValue;
	@JsonProperty("changedInSeconds")
	private long changedInSeconds;
	@JsonProperty("changedDisplay")
	private String changedDisplay;
	// live, active, adhoc and autoRenew are primitive booleans, so a missing key reads as false
	// and the value is always present in written JSON.
	@JsonProperty("live")
	private boolean live;
	// currency is a plain string; no check is made that it is a valid code or that it agrees with
	// the payout-currency amounts stored beside it.
	@JsonProperty("currency")
	private String currency;
	// account, product, sku and display are opaque strings passed through unchanged and compared
	// exactly in equals, so a difference in case or a trailing space makes two records unequal.
	@JsonProperty("account")
	private String account;
	@JsonProperty("product")
	private String product;
	@JsonProperty("sku")
	private String sku;
	@JsonProperty("display")
	private String display;
	// quantity is a long that takes any JSON integer within long range. No lower bound is checked,
	// so zero or negative counts are stored unchanged.
	@JsonProperty("quantity")
	private long quantity;
	@JsonProperty("adhoc")
	private boolean adhoc;
	@JsonProperty("autoRenew")
	private boolean autoRenew;
	// Each money amount is a double paired with a separate String display field that this class
	// never recomputes. equals and hashCode go through Double.doubleToLongBits inside the Commons
	// Lang builders, so 0.0 and -0.0 count as different while two NaN values count as equal.
	// Arithmetic on these values carries binary rounding, for example 0.1 + 0.2 gives
	// 0.30000000000000004.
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
	// attributes is a nested type bound by Jackson from the JSON object under this key, and it
	// takes part in equals, hashCode and toString through that type's own methods.
	@JsonProperty("attributes")
	private Attributes attributes;
	// The next group uses the same four-part pattern as changed: three longs and a display string,
	// each read from its own key and never kept in step with the others by this class.
	@JsonProperty("next")
	private long next;
	@JsonProperty("nextValue")
	private long nextValue;
	@JsonProperty("nextInSeconds")
	private long nextInSeconds;
	@JsonProperty("nextDisplay")
	private String nextDisplay;
	// The end, canceledDate and deactivationDate groups, along with periods and remainingPeriods,
	// are typed Object, so under default settings Jackson stores whatever JSON shape arrives. Text
	// becomes a String, whole numbers become Integer, Long or BigInteger by size, decimals become
	// Double, booleans become Boolean, objects become a Map, arrays become a List, and null stays
	// null. Callers must check the runtime type before casting. For example, "end": 5 reads as
	// Integer 5 while withEnd(5L) stores Long 5, and the two instances are not equal because
	// Integer.equals rejects a Long.
	@JsonProperty("end")
	private Object end;
	@JsonProperty("endValue")
	private Object endValue;
	@JsonProperty("endInSeconds")
	private Object endInSeconds;
	@JsonProperty("endDisplay")
	private Object endDisplay;
	@JsonProperty("canceledDate")
	private Object canceledDate;
	@JsonProperty("canceledDateValue")
	private Object canceledDateValue;
	@JsonProperty("canceledDateInSeconds")
	private Object canceledDateInSeconds;
	@JsonProperty("canceledDateDisplay")
	private Object canceledDateDisplay;
	@JsonProperty("deactivationDate")
	private Object deactivationDate;
	@JsonProperty("deactivationDateValue")
	private Object deactivationDateValue;
	@JsonProperty("deactivationDateInSeconds")
	private Object deactivationDateInSeconds;
	@JsonProperty("deactivationDateDisplay")
	private Object deactivationDateDisplay;
	// sequence is a plain long with no check for ordering or gaps; the class neither increments
	// nor validates it.
	@JsonProperty("sequence")
	private long sequence;
	// periods and remainingPeriods have no relation in code: nothing checks that remainingPeriods
	// does not exceed periods. Either may hold a number, text or null depending on what the JSON
	// carried.
	@JsonProperty("periods")
	private Object periods;
	@JsonProperty("remainingPeriods")
	private Object remainingPeriods;
	// The begin group follows the changed pattern and is typed as primitives, unlike the
	// Object-typed end group. A record without a begin key therefore reads as 0 here, not null.
	@JsonProperty("begin")
	private long begin;
	@JsonProperty("beginValue")
	private long beginValue;
	@JsonProperty("beginInSeconds")
	private long beginInSeconds;
	@JsonProperty("beginDisplay")
	private String beginDisplay;
	// intervalUnit and intervalLength are stored separately and never combined into a duration, so
	// a length of 0 or any unit string passes through untouched.
	@JsonProperty("intervalUnit")
	private String intervalUnit;
	@JsonProperty("intervalLength")
	private long intervalLength;
	// nextChargeCurrency is a separate string from currency, and nothing here checks that the two
	// match or that either is a valid code.
	@JsonProperty("nextChargeCurrency")
	private String nextChargeCurrency;
	@JsonProperty("nextChargeDate")
	private long nextChargeDate;
	@JsonProperty("nextChargeDateValue")
	private long nextChargeDateValue;
	@JsonProperty("nextChargeDateDisplay")
	private String nextChargeDateDisplay;
	// nextChargeTotal and its payout variant are doubles paired with display strings, and they
	// follow the same equality rules as the price group.
	@JsonProperty("nextChargeTotal")
	private double nextChargeTotal;
	@JsonProperty("nextChargeTotalDisplay")
	private String nextChargeTotalDisplay;
	@JsonProperty("nextChargeTotalInPayoutCurrency")
	private double nextChargeTotalInPayoutCurrency;
	@JsonProperty("nextChargeTotalInPayoutCurrencyDisplay")
	private String nextChargeTotalInPayoutCurrencyDisplay;
	// nextNotificationType is free text like state. The notification date fields that follow use
	// the same long, long, long, String pattern as changed.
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
	// paymentReminder, paymentOverdue and cancellationSetting are nested types. Each is null until
	// its key is read or a setter is called, and a null one is left out of written JSON.
	@JsonProperty("paymentReminder")
	private PaymentReminder paymentReminder;
	@JsonProperty("paymentOverdue")
	private PaymentOverdue paymentOverdue;
	@JsonProperty("cancellationSetting")
	private CancellationSetting cancellationSetting;
	// Starts null rather than empty, so an instance that never received "instructions" writes no
	// such key, while one that received [] writes an empty array. equals also treats null and an
	// empty list as different. The list is stored by reference, so later changes the caller makes
	// to it show up in this object.
	@JsonProperty("instructions")
	private List<Instruction> instructions = null;
	// Holds every JSON key that matches no declared property. The any-setter fills it during
	// reading and the any-getter writes it back, so unknown keys survive a read-write round trip
	// instead of failing the parse. @JsonIgnore keeps the map itself from appearing as an
	// "additionalProperties" key. It is created once per instance and never reassigned, so it is
	// never null.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public SubscriptionPaymentReminder() {
	}

	/**
	 * 
	 * @param next
	 * @param priceDisplay
	 * @param changed
	 * @param nextInSeconds
	 * @param periods
	 * @param quantity
	 * @param changedDisplay
	 * @param subscription
	 * @param sku
	 * @param instructions
	 * @param sequence
	 * @param intervalLength
	 * @param autoRenew
	 * @param subtotalDisplay
	 * @param nextNotificationDateValue
	 * @param priceInPayoutCurrency
	 * @param priceInPayoutCurrencyDisplay
	 * @param canceledDateValue
	 * @param canceledDate
	 * @param nextChargeTotalDisplay
	 * @param id
	 * @param nextDisplay
	 * @param display
	 * @param currency
	 * @param adhoc
	 * @param changedValue
	 * @param nextChargeTotal
	 * @param nextChargeDateValue
	 * @param nextNotificationDate
	 * @param nextChargeDateDisplay
	 * @param discount
	 * @param discountInPayoutCurrency
	 * @param discountDisplay
	 * @param price
	 * @param cancellationSetting
	 * @param nextChargeTotalInPayoutCurrency
	 * @param nextValue
	 * @param nextChargeTotalInPayoutCurrencyDisplay
	 * @param nextNotificationDateDisplay
	 * @param remainingPeriods
	 * @param deactivationDateValue
	 * @param end
	 * @param deactivationDateDisplay
	 * @param begin
	 * @param endValue
	 * @param beginInSeconds
	 * @param nextChargeCurrency
	 * @param beginValue
	 * @param live
	 * @param attributes
	 * @param product
	 * @param account
	 * @param state
	 * @param beginDisplay
	 * @param subtotalInPayoutCurrencyDisplay
	 * @param endInSeconds
	 * @param nextChargeDate
	 * @param intervalUnit
	 * @param paymentReminder
	 * @param active
	 * @param nextNotificationType
	 * @param endDisplay
	 * @param deactivationDate
	 * @param subtotalInPayoutCurrency
	 * @param deactivationDateInSeconds
	 * @param subtotal
	 * @param canceledDateDisplay
	 * @param nextNotificationDateInSeconds
	 * @param canceledDateInSeconds
	 * @param paymentOverdue
	 */
	public SubscriptionPaymentReminder(String id, String subscription, boolean active, String state, long changed, long changedValue, long changedInSeconds, String changedDisplay, boolean live, String currency, String account, String product, String sku, String display, long quantity, boolean adhoc, boolean autoRenew, double price, String priceDisplay, double priceInPayoutCurrency, String priceInPayoutCurrencyDisplay, double discount, String discountDisplay, double discountInPayoutCurrency, String discountInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay, double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, Attributes attributes, long next, long nextValue, long nextInSeconds, String nextDisplay, Object end, Object endValue, Object endInSeconds, Object endDisplay, Object canceledDate, Object canceledDateValue, Object canceledDateInSeconds, Object canceledDateDisplay, Object deactivationDate, Object deactivationDateValue, Object deactivationDateInSeconds, Object deactivationDateDisplay, long sequence, Object periods, Object remainingPeriods, long begin, long beginValue, long beginInSeconds, String beginDisplay, String intervalUnit, long intervalLength, String nextChargeCurrency, long nextChargeDate, long nextChargeDateValue, String nextChargeDateDisplay, double nextChargeTotal, String nextChargeTotalDisplay, double nextChargeTotalInPayoutCurrency, String nextChargeTotalInPayoutCurrencyDisplay, String nextNotificationType, long nextNotificationDate, long nextNotificationDateValue, long nextNotificationDateInSeconds, String nextNotificationDateDisplay, PaymentReminder paymentReminder, PaymentOverdue paymentOverdue, CancellationSetting cancellationSetting, List<Instruction> instructions) {
		// Field initializers run right after this call, so additionalProperties is already an
		// empty map when the assignments below start, and this constructor leaves it untouched.
		super();
		// Arguments arrive in the same order as the JSON property list, and many neighbours share
		// a type (runs of long, String and Object). Swapping two of them at a call site therefore
		// compiles without complaint and silently stores values under the wrong name. The with
		// methods avoid this when only a few values are known.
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
		// attributes is kept by reference, so later changes to the passed object are visible
		// through this instance and alter its hash code.
		this.attributes = attributes;
		this.next = next;
		this.nextValue = nextValue;
		this.nextInSeconds = nextInSeconds;
		this.nextDisplay = nextDisplay;
		// The Object-typed arguments are stored without any type check, so a caller can pass a
		// value of any class here and it will be written by Jackson in that class's own form.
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
		this.paymentReminder = paymentReminder;
		this.paymentOverdue = paymentOverdue;
		this.cancellationSetting = cancellationSetting;
		// The list is stored as given. Passing null leaves instructions null and out of written
		// JSON, and passing a list the caller still modifies shares it with this object.
		this.instructions = instructions;
		
	}

	// Getters carry the same @JsonProperty name as their field and setter, so Jackson treats all
	// three as one property and reads the getter when writing.
	@JsonProperty("id")
	public String getId() {
		return id;
	}

	// Jackson calls this setter when reading a JSON "id" key; a JSON null arrives as a null
	// argument and is stored as null.
	@JsonProperty("id")
	public void setId(String id) {
		this.id = id;
	}

	// The with methods set the field and return this same instance, not a copy, so a chain such as
	// new SubscriptionPaymentReminder().withId(a).withState(b) builds one object. They carry no
	// annotation and Jackson does not use them for binding.
	public SubscriptionPaymentReminder withId(String id) {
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

	public SubscriptionPaymentReminder withSubscription(String subscription) {
		this.subscription = subscription;
		return this;
	}

	// Boolean getters use the is prefix, and the explicit @JsonProperty name keeps the JSON key as
	// "active" whatever the method is called.
	@JsonProperty("active")
	public boolean isActive() {
		return active;
	}

	@JsonProperty("active")
	public void setActive(boolean active) {
		this.active = active;
	}

	public SubscriptionPaymentReminder withActive(boolean active) {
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

	public SubscriptionPaymentReminder withState(String state) {
		this.state = state;
		return this;
	}

	// Returns 0 when no value was read or set, since the field is a primitive, so callers cannot
	// learn from this value whether the key was present.
	@JsonProperty("changed")
	public long getChanged() {
		return changed;
	}

	@JsonProperty("changed")
	public void setChanged(long changed) {
		this.changed = changed;
	}

	public SubscriptionPaymentReminder withChanged(long changed) {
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

	public SubscriptionPaymentReminder withChangedValue(long changedValue) {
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

	public SubscriptionPaymentReminder withChangedInSeconds(long changedInSeconds) {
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

	public SubscriptionPaymentReminder withChangedDisplay(String changedDisplay) {
		this.changedDisplay = changedDisplay;
		return this;
	}

	// Returns the flag as stored; nothing in this class changes behaviour based on it.
	@JsonProperty("live")
	public boolean isLive() {
		return live;
	}

	@JsonProperty("live")
	public void setLive(boolean live) {
		this.live = live;
	}

	public SubscriptionPaymentReminder withLive(boolean live) {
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

	public SubscriptionPaymentReminder withCurrency(String currency) {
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

	public SubscriptionPaymentReminder withAccount(String account) {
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

	public SubscriptionPaymentReminder withProduct(String product) {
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

	public SubscriptionPaymentReminder withSku(String sku) {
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

	public SubscriptionPaymentReminder withDisplay(String display) {
		this.display = display;
		return this;
	}

	// Returns the stored count with no clamping, so a negative value read from JSON comes back
	// negative.
	@JsonProperty("quantity")
	public long getQuantity() {
		return quantity;
	}

	@JsonProperty("quantity")
	public void setQuantity(long quantity) {
		this.quantity = quantity;
	}

	public SubscriptionPaymentReminder withQuantity(long quantity) {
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

	public SubscriptionPaymentReminder withAdhoc(boolean adhoc) {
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

	public SubscriptionPaymentReminder withAutoRenew(boolean autoRenew) {
		this.autoRenew = autoRenew;
		return this;
	}

	// Returns the raw double. The paired priceDisplay string is independent and can disagree with
	// it if only one of them is updated.
	@JsonProperty("price")
	public double getPrice() {
		return price;
	}

	@JsonProperty("price")
	public void setPrice(double price) {
		this.price = price;
	}

	public SubscriptionPaymentReminder withPrice(double price) {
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

	public SubscriptionPaymentReminder withPriceDisplay(String priceDisplay) {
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

	public SubscriptionPaymentReminder withPriceInPayoutCurrency(double priceInPayoutCurrency) {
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

	public SubscriptionPaymentReminder withPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay) {
		this.priceInPayoutCurrencyDisplay = priceInPayoutCurrencyDisplay;
		return this;
	}

	// discount is stored as-is. The class never checks it against price or subtotal, and never
	// computes subtotal from price, quantity and discount.
	@JsonProperty("discount")
	public double getDiscount() {
		return discount;
	}

	@JsonProperty("discount")
	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public SubscriptionPaymentReminder withDiscount(double discount) {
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

	public SubscriptionPaymentReminder withDiscountDisplay(String discountDisplay) {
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

	public SubscriptionPaymentReminder withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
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

	public SubscriptionPaymentReminder withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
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

	public SubscriptionPaymentReminder withSubtotal(double subtotal) {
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

	public SubscriptionPaymentReminder withSubtotalDisplay(String subtotalDisplay) {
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

	public SubscriptionPaymentReminder withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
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

	public SubscriptionPaymentReminder withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
		this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
		return this;
	}

	// Returns the nested object itself, so changes made through it alter this instance and its
	// hash code.
	@JsonProperty("attributes")
	public Attributes getAttributes() {
		return attributes;
	}

	@JsonProperty("attributes")
	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

	public SubscriptionPaymentReminder withAttributes(Attributes attributes) {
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

	public SubscriptionPaymentReminder withNext(long next) {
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

	public SubscriptionPaymentReminder withNextValue(long nextValue) {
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

	public SubscriptionPaymentReminder withNextInSeconds(long nextInSeconds) {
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

	public SubscriptionPaymentReminder withNextDisplay(String nextDisplay) {
		this.nextDisplay = nextDisplay;
		return this;
	}

	// The runtime type of the returned value depends on how it was set. After reading JSON, a
	// whole number may be an Integer or a Long depending on its size, so check instanceof Number
	// and use longValue() rather than casting to one boxed type.
	@JsonProperty("end")
	public Object getEnd() {
		return end;
	}

	// Accepts any object. Jackson later writes whatever is stored in that object's own form, so a
	// Long is written as a JSON number and a String as JSON text.
	@JsonProperty("end")
	public void setEnd(Object end) {
		this.end = end;
	}

	public SubscriptionPaymentReminder withEnd(Object end) {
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

	public SubscriptionPaymentReminder withEndValue(Object endValue) {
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

	public SubscriptionPaymentReminder withEndInSeconds(Object endInSeconds) {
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

	public SubscriptionPaymentReminder withEndDisplay(Object endDisplay) {
		this.endDisplay = endDisplay;
		return this;
	}

	@JsonProperty("canceledDate")
	public Object getCanceledDate() {
		return canceledDate;
	}

	@JsonProperty("canceledDate")
	public void setCanceledDate(Object canceledDate) {
		this.canceledDate = canceledDate;
	}

	public SubscriptionPaymentReminder withCanceledDate(Object canceledDate) {
		this.canceledDate = canceledDate;
		return this;
	}

	@JsonProperty("canceledDateValue")
	public Object getCanceledDateValue() {
		return canceledDateValue;
	}

	@JsonProperty("canceledDateValue")
	public void setCanceledDateValue(Object canceledDateValue) {
		this.canceledDateValue = canceledDateValue;
	}

	public SubscriptionPaymentReminder withCanceledDateValue(Object canceledDateValue) {
		this.canceledDateValue = canceledDateValue;
		return this;
	}

	@JsonProperty("canceledDateInSeconds")
	public Object getCanceledDateInSeconds() {
		return canceledDateInSeconds;
	}

	@JsonProperty("canceledDateInSeconds")
	public void setCanceledDateInSeconds(Object canceledDateInSeconds) {
		this.canceledDateInSeconds = canceledDateInSeconds;
	}

	public SubscriptionPaymentReminder withCanceledDateInSeconds(Object canceledDateInSeconds) {
		this.canceledDateInSeconds = canceledDateInSeconds;
		return this;
	}

	@JsonProperty("canceledDateDisplay")
	public Object getCanceledDateDisplay() {
		return canceledDateDisplay;
	}

	@JsonProperty("canceledDateDisplay")
	public void setCanceledDateDisplay(Object canceledDateDisplay) {
		this.canceledDateDisplay = canceledDateDisplay;
	}

	public SubscriptionPaymentReminder withCanceledDateDisplay(Object canceledDateDisplay) {
		this.canceledDateDisplay = canceledDateDisplay;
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

	public SubscriptionPaymentReminder withDeactivationDate(Object deactivationDate) {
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

	public SubscriptionPaymentReminder withDeactivationDateValue(Object deactivationDateValue) {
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

	public SubscriptionPaymentReminder withDeactivationDateInSeconds(Object deactivationDateInSeconds) {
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

	public SubscriptionPaymentReminder withDeactivationDateDisplay(Object deactivationDateDisplay) {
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

	public SubscriptionPaymentReminder withSequence(long sequence) {
		this.sequence = sequence;
		return this;
	}

	// Returned untyped, like the end group; a null here means the key was absent or explicitly
	// null, and the two cases cannot be told apart.
	@JsonProperty("periods")
	public Object getPeriods() {
		return periods;
	}

	@JsonProperty("periods")
	public void setPeriods(Object periods) {
		this.periods = periods;
	}

	public SubscriptionPaymentReminder withPeriods(Object periods) {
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

	public SubscriptionPaymentReminder withRemainingPeriods(Object remainingPeriods) {
		this.remainingPeriods = remainingPeriods;
		return this;
	}

	// Returns the primitive begin value, which is 0 when nothing was read, whereas getEnd can
	// return null.
	@JsonProperty("begin")
	public long getBegin() {
		return begin;
	}

	@JsonProperty("begin")
	public void setBegin(long begin) {
		this.begin = begin;
	}

	public SubscriptionPaymentReminder withBegin(long begin) {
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

	public SubscriptionPaymentReminder withBeginValue(long beginValue) {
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

	public SubscriptionPaymentReminder withBeginInSeconds(long beginInSeconds) {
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

	public SubscriptionPaymentReminder withBeginDisplay(String beginDisplay) {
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

	public SubscriptionPaymentReminder withIntervalUnit(String intervalUnit) {
		this.intervalUnit = intervalUnit;
		return this;
	}

	// Returned as stored; 0 means either a zero length or an absent key.
	@JsonProperty("intervalLength")
	public long getIntervalLength() {
		return intervalLength;
	}

	@JsonProperty("intervalLength")
	public void setIntervalLength(long intervalLength) {
		this.intervalLength = intervalLength;
	}

	public SubscriptionPaymentReminder withIntervalLength(long intervalLength) {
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

	public SubscriptionPaymentReminder withNextChargeCurrency(String nextChargeCurrency) {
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

	public SubscriptionPaymentReminder withNextChargeDate(long nextChargeDate) {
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

	public SubscriptionPaymentReminder withNextChargeDateValue(long nextChargeDateValue) {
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

	public SubscriptionPaymentReminder withNextChargeDateDisplay(String nextChargeDateDisplay) {
		this.nextChargeDateDisplay = nextChargeDateDisplay;
		return this;
	}

	// Returns the raw double taken from JSON; its display counterpart is not derived from it.
	@JsonProperty("nextChargeTotal")
	public double getNextChargeTotal() {
		return nextChargeTotal;
	}

	@JsonProperty("nextChargeTotal")
	public void setNextChargeTotal(double nextChargeTotal) {
		this.nextChargeTotal = nextChargeTotal;
	}

	public SubscriptionPaymentReminder withNextChargeTotal(double nextChargeTotal) {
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

	public SubscriptionPaymentReminder withNextChargeTotalDisplay(String nextChargeTotalDisplay) {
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

	public SubscriptionPaymentReminder withNextChargeTotalInPayoutCurrency(double nextChargeTotalInPayoutCurrency) {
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

	public SubscriptionPaymentReminder withNextChargeTotalInPayoutCurrencyDisplay(String nextChargeTotalInPayoutCurrencyDisplay) {
		this.nextChargeTotalInPayoutCurrencyDisplay = nextChargeTotalInPayoutCurrencyDisplay;
		return this;
	}

	// Returns the free-text type as received, possibly null.
	@JsonProperty("nextNotificationType")
	public String getNextNotificationType() {
		return nextNotificationType;
	}

	@JsonProperty("nextNotificationType")
	public void setNextNotificationType(String nextNotificationType) {
		this.nextNotificationType = nextNotificationType;
	}

	public SubscriptionPaymentReminder withNextNotificationType(String nextNotificationType) {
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

	public SubscriptionPaymentReminder withNextNotificationDate(long nextNotificationDate) {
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

	public SubscriptionPaymentReminder withNextNotificationDateValue(long nextNotificationDateValue) {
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

	public SubscriptionPaymentReminder withNextNotificationDateInSeconds(long nextNotificationDateInSeconds) {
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

	public SubscriptionPaymentReminder withNextNotificationDateDisplay(String nextNotificationDateDisplay) {
		this.nextNotificationDateDisplay = nextNotificationDateDisplay;
		return this;
	}

	// Returns the nested object, or null when none was read or set, so callers must check before
	// dereferencing it.
	@JsonProperty("paymentReminder")
	public PaymentReminder getPaymentReminder() {
		return paymentReminder;
	}

	@JsonProperty("paymentReminder")
	public void setPaymentReminder(PaymentReminder paymentReminder) {
		this.paymentReminder = paymentReminder;
	}

	public SubscriptionPaymentReminder withPaymentReminder(PaymentReminder paymentReminder) {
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

	public SubscriptionPaymentReminder withPaymentOverdue(PaymentOverdue paymentOverdue) {
		this.paymentOverdue = paymentOverdue;
		return this;
	}

	// Returns the nested setting or null; when two records are compared it is checked through its
	// own equals.
	@JsonProperty("cancellationSetting")
	public CancellationSetting getCancellationSetting() {
		return cancellationSetting;
	}

	@JsonProperty("cancellationSetting")
	public void setCancellationSetting(CancellationSetting cancellationSetting) {
		this.cancellationSetting = cancellationSetting;
	}

	public SubscriptionPaymentReminder withCancellationSetting(CancellationSetting cancellationSetting) {
		this.cancellationSetting = cancellationSetting;
		return this;
	}

	// Returns the stored list itself, possibly null. Adding to it changes this instance's equals
	// and hashCode results.
	@JsonProperty("instructions")
	public List<Instruction> getInstructions() {
		return instructions;
	}

	// Replaces the reference without copying; setting null removes the "instructions" key from
	// written JSON.
	@JsonProperty("instructions")
	public void setInstructions(List<Instruction> instructions) {
		this.instructions = instructions;
	}

	public SubscriptionPaymentReminder withInstructions(List<Instruction> instructions) {
		this.instructions = instructions;
		return this;
	}

	// Returns the live map, not a copy, so entries a caller adds or removes are written on the
	// next serialization and counted by equals and hashCode. Jackson writes each entry as a
	// top-level key of this object rather than nesting it under a map key.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Jackson calls this once for each JSON key that no declared property claims. A repeated key
	// overwrites the earlier value because HashMap.put replaces it, and nested objects or arrays
	// arrive as Map or List values.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	// Chainable form of the any-setter: it puts into the same map and returns this instance, with
	// the same overwrite rule for a repeated name.
	public SubscriptionPaymentReminder withAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
		return this;
	}

	// Builds text with Commons Lang ToStringBuilder in its default style: the class name and
	// identity hash followed by bracketed name=value pairs. Nested types print through their own
	// toString, and the extra map comes last, so the output can grow long.
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", id).append("subscription", subscription).append("active", active).append("state", state).append("changed", changed).append("changedValue", changedValue).append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay).append("live", live).append("currency", currency).append("account", account).append("product", product).append("sku", sku).append("display", display).append("quantity", quantity).append("adhoc", adhoc).append("autoRenew", autoRenew).append("price", price).append("priceDisplay", priceDisplay).append("priceInPayoutCurrency", priceInPayoutCurrency).append("priceInPayoutCurrencyDisplay", priceInPayoutCurrencyDisplay).append("discount", discount).append("discountDisplay", discountDisplay).append("discountInPayoutCurrency", discountInPayoutCurrency).append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay).append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("attributes", attributes).append("next", next).append("nextValue", nextValue).append("nextInSeconds", nextInSeconds).append("nextDisplay", nextDisplay).append("end", end).append("endValue", endValue).append("endInSeconds", endInSeconds).append("endDisplay", endDisplay).append("canceledDate", canceledDate).append("canceledDateValue", canceledDateValue).append("canceledDateInSeconds", canceledDateInSeconds).append("canceledDateDisplay", canceledDateDisplay).append("deactivationDate", deactivationDate).append("deactivationDateValue", deactivationDateValue).append("deactivationDateInSeconds", deactivationDateInSeconds).append("deactivationDateDisplay", deactivationDateDisplay).append("sequence", sequence).append("periods", periods).append("remainingPeriods", remainingPeriods).append("begin", begin).append("beginValue", beginValue).append("beginInSeconds", beginInSeconds).append("beginDisplay", beginDisplay).append("intervalUnit", intervalUnit).append("intervalLength", intervalLength).append("nextChargeCurrency", nextChargeCurrency).append("nextChargeDate", nextChargeDate).append("nextChargeDateValue", nextChargeDateValue).append("nextChargeDateDisplay", nextChargeDateDisplay).append("nextChargeTotal", nextChargeTotal).append("nextChargeTotalDisplay", nextChargeTotalDisplay).append("nextChargeTotalInPayoutCurrency", nextChargeTotalInPayoutCurrency).append("nextChargeTotalInPayoutCurrencyDisplay", nextChargeTotalInPayoutCurrencyDisplay).append("nextNotificationType", nextNotificationType).append("nextNotificationDate", nextNotificationDate).append("nextNotificationDateValue", nextNotificationDateValue).append("nextNotificationDateInSeconds", nextNotificationDateInSeconds).append("nextNotificationDateDisplay", nextNotificationDateDisplay).append("paymentReminder", paymentReminder).append("paymentOverdue", paymentOverdue).append("cancellationSetting", cancellationSetting).append("instructions", instructions).append("additionalProperties", additionalProperties).toString();
	}

	// Mixes every field and the extra map through HashCodeBuilder, using the same set of fields as
	// equals, so equal objects get equal hash codes. Because all fields are mutable, changing one
	// after the instance is put in a HashSet or used as a HashMap key moves it to a different
	// bucket, and lookups then miss it.
	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(periods).append(instructions).append(nextChargeTotalDisplay).append(nextChargeTotal).append(changedDisplay).append(changedInSeconds).append(nextChargeDate).append(cancellationSetting).append(nextDisplay).append(changed).append(discountInPayoutCurrencyDisplay).append(beginDisplay).append(nextNotificationType).append(nextInSeconds).append(quantity).append(live).append(endValue).append(deactivationDateValue).append(beginValue).append(nextNotificationDateValue).append(nextValue).append(display).append(subtotalInPayoutCurrency).append(subtotal).append(sku).append(discount).append(priceInPayoutCurrency).append(price).append(canceledDateInSeconds).append(additionalProperties).append(nextChargeTotalInPayoutCurrencyDisplay).append(canceledDateDisplay).append(active).append(intervalLength).append(deactivationDateInSeconds).append(canceledDateValue).append(paymentOverdue).append(nextChargeTotalInPayoutCurrency).append(discountInPayoutCurrency).append(next).append(deactivationDate).append(state).append(priceInPayoutCurrencyDisplay).append(remainingPeriods).append(nextNotificationDateInSeconds).append(intervalUnit).append(currency).append(id).append(discountDisplay).append(subtotalInPayoutCurrencyDisplay).append(subscription).append(nextChargeDateDisplay).append(nextNotificationDate).append(subtotalDisplay).append(canceledDate).append(endInSeconds).append(end).append(beginInSeconds).append(paymentReminder).append(deactivationDateDisplay).append(nextNotificationDateDisplay).append(autoRenew).append(changedValue).append(begin).append(product).append(nextChargeDateValue).append(endDisplay).append(priceDisplay).append(sequence).append(account).append(attributes).append(nextChargeCurrency).append(adhoc).toHashCode();
	}

	// Two instances are equal only when every field and the extra map match: references by their
	// own equals, primitives by value, and doubles by bit pattern.
	@Override
	public boolean equals(Object other) {
		// Short-cut for comparing an object with itself, which skips the field-by-field walk.
		if (other == this) {
			return true;
		}
		// Rejects null and any unrelated type; because the test is instanceof, an instance of a
		// subclass can still pass it.
		if ((other instanceof SubscriptionPaymentReminder) == false) {
			return false;
		}
		// The cast cannot fail here, since the type test above has already returned for anything
		// else.
		SubscriptionPaymentReminder rhs = ((SubscriptionPaymentReminder) other);
		// EqualsBuilder compares each pair in turn and holds on to the first mismatch, so the
		// result is true only if every pair matches. Object fields compare with equals, so an
		// Integer 5 and a Long 5 in end make the instances differ, and lists compare element by
		// element in order.
		return new EqualsBuilder().append(periods, rhs.periods).append(instructions, rhs.instructions).append(nextChargeTotalDisplay, rhs.nextChargeTotalDisplay).append(nextChargeTotal, rhs.nextChargeTotal).append(changedDisplay, rhs.changedDisplay).append(changedInSeconds, rhs.changedInSeconds).append(nextChargeDate, rhs.nextChargeDate).append(cancellationSetting, rhs.cancellationSetting).append(nextDisplay, rhs.nextDisplay).append(changed, rhs.changed).append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(beginDisplay, rhs.beginDisplay).append(nextNotificationType, rhs.nextNotificationType).append(nextInSeconds, rhs.nextInSeconds).append(quantity, rhs.quantity).append(live, rhs.live).append(endValue, rhs.endValue).append(deactivationDateValue, rhs.deactivationDateValue).append(beginValue, rhs.beginValue).append(nextNotificationDateValue, rhs.nextNotificationDateValue).append(nextValue, rhs.nextValue).append(display, rhs.display).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal).append(sku, rhs.sku).append(discount, rhs.discount).append(priceInPayoutCurrency, rhs.priceInPayoutCurrency).append(price, rhs.price).append(canceledDateInSeconds, rhs.canceledDateInSeconds).append(additionalProperties, rhs.additionalProperties).append(nextChargeTotalInPayoutCurrencyDisplay, rhs.nextChargeTotalInPayoutCurrencyDisplay).append(canceledDateDisplay, rhs.canceledDateDisplay).append(active, rhs.active).append(intervalLength, rhs.intervalLength).append(deactivationDateInSeconds, rhs.deactivationDateInSeconds).append(canceledDateValue, rhs.canceledDateValue).append(paymentOverdue, rhs.paymentOverdue).append(nextChargeTotalInPayoutCurrency, rhs.nextChargeTotalInPayoutCurrency).append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(next, rhs.next).append(deactivationDate, rhs.deactivationDate).append(state, rhs.state).append(priceInPayoutCurrencyDisplay, rhs.priceInPayoutCurrencyDisplay).append(remainingPeriods, rhs.remainingPeriods).append(nextNotificationDateInSeconds, rhs.nextNotificationDateInSeconds).append(intervalUnit, rhs.intervalUnit).append(currency, rhs.currency).append(id, rhs.id).append(discountDisplay, rhs.discountDisplay).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(subscription, rhs.subscription).append(nextChargeDateDisplay, rhs.nextChargeDateDisplay).append(nextNotificationDate, rhs.nextNotificationDate).append(subtotalDisplay, rhs.subtotalDisplay).append(canceledDate, rhs.canceledDate).append(endInSeconds, rhs.endInSeconds).append(end, rhs.end).append(beginInSeconds, rhs.beginInSeconds).append(paymentReminder, rhs.paymentReminder).append(deactivationDateDisplay, rhs.deactivationDateDisplay).append(nextNotificationDateDisplay, rhs.nextNotificationDateDisplay).append(autoRenew, rhs.autoRenew).append(changedValue, rhs.changedValue).append(begin, rhs.begin).append(product, rhs.product).append(nextChargeDateValue, rhs.nextChargeDateValue).append(endDisplay, rhs.endDisplay).append(priceDisplay, rhs.priceDisplay).append(sequence, rhs.sequence).append(account, rhs.account).append(attributes, rhs.attributes).append(nextChargeCurrency, rhs.nextChargeCurrency).append(adhoc, rhs.adhoc).isEquals();
	}

}
