/*
 * Holds one JSON record of subscription, pricing, schedule and reminder data as a mutable
 * Jackson-bound bean. When reading, Jackson fills each declared property through its @JsonProperty
 * setter. When writing, it reads the getters in the order fixed by @JsonPropertyOrder. Any
 * property not declared here goes through setAdditionalProperty into a map, and
 * getAdditionalProperties writes it back at the top level. Code can also build an instance with
 * the all-fields constructor or by chaining the with methods, each of which changes this object
 * and returns it. equals, hashCode and toString all read every field, the extra-property map
 * included, so two records match only when every decoded value agrees.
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
 * NON_NULL drops only properties whose value is null when writing. The primitive long, double and
 * boolean fields can never be null, so they are always written: an unset quantity goes out as 0
 * and an unset live as false. Reference fields such as discounts, end or attributes are left out
 * of the output while they are null.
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
public class SubscriptionTrialReminder implements Serializable{

	// Java serialization checks this stamp when it reads a stream back. If the number changes,
	// objects serialized under the old value fail to deserialize with InvalidClassException, so
	// leave it alone unless previously stored forms are meant to become unreadable.
	private static final long serialVersionUID = 6241862558667614185L;
	// Each field carries its JSON name in @JsonProperty, and its getter and setter carry the same
	// name. Renaming the Java field therefore does not change the wire name, and moving the JSON
	// name means changing all three annotations together.
	@JsonProperty("id")
	private String id;
	// subscription is a plain String stored as received. Nothing here checks that it refers to
	// anything or that it differs from id.
	@JsonProperty("subscription")
	private String subscription;
	// Because active is a primitive, it cannot record absence. A document without "active" and one
	// with "active": false both leave it false, and by default Jackson turns a JSON null for a
	// primitive into that same default.
	@JsonProperty("active")
	private boolean active;
	// state is free text. No set of allowed values is enforced, and it is never checked against
	// the active flag.
	@JsonProperty("state")
	private String state;
	// changed, changedValue and changedInSeconds are three separate longs, each filled from its
	// own property. Nothing here derives one from another or checks that they agree, so code that
	// updates one must set the others itself.
	@JsonProperty("changed")
	private long changed;
	@JsonProperty("changedValue")
	private long changedValue;
	@JsonProperty("changedInSeconds")
	private long changedInSeconds;
	// changedDisplay keeps the received text as is. It is not parsed, and it is never compared
	// with the numeric changed values.
	@JsonProperty("changedDisplay")
	private String changedDisplay;
	@JsonProperty("live")
	private boolean live;
	// currency and nextChargeCurrency are independent Strings. Setting one leaves the other
	// untouched.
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
	// quantity is a long with no range check, so a zero or negative count from input is stored
	// exactly as given.
	@JsonProperty("quantity")
	private long quantity;
	@JsonProperty("adhoc")
	private boolean adhoc;
	@JsonProperty("autoRenew")
	private boolean autoRenew;
	// price and the other amount fields are doubles that hold the decoded number unchanged. Each
	// matching Display string is a separate field, so changing price through setPrice leaves
	// priceDisplay holding its old text.
	@JsonProperty("price")
	private double price;
	@JsonProperty("priceDisplay")
	private String priceDisplay;
	@JsonProperty("priceInPayoutCurrency")
	private double priceInPayoutCurrency;
	@JsonProperty("priceInPayoutCurrencyDisplay")
	private String priceInPayoutCurrencyDisplay;
	// discount is a double held apart from the discounts list further down. Neither one is
	// computed from the other.
	@JsonProperty("discount")
	private double discount;
	@JsonProperty("discountDisplay")
	private String discountDisplay;
	@JsonProperty("discountInPayoutCurrency")
	private double discountInPayoutCurrency;
	@JsonProperty("discountInPayoutCurrencyDisplay")
	private String discountInPayoutCurrencyDisplay;
	// subtotal is stored as received. It is not recalculated from price, quantity or discount when
	// any of those change.
	@JsonProperty("subtotal")
	private double subtotal;
	@JsonProperty("subtotalDisplay")
	private String subtotalDisplay;
	@JsonProperty("subtotalInPayoutCurrency")
	private double subtotalInPayoutCurrency;
	@JsonProperty("subtotalInPayoutCurrencyDisplay")
	private String subtotalInPayoutCurrencyDisplay;
	// attributes is a nested Attributes bean that Jackson decodes from a JSON object. It stays
	// null when the property is absent, and is then omitted on output.
	@JsonProperty("attributes")
	private Attributes attributes;
	// next, nextValue and nextInSeconds are independent longs, like the changed group. Each is 0
	// when its property is missing.
	@JsonProperty("next")
	private long next;
	@JsonProperty("nextValue")
	private long nextValue;
	@JsonProperty("nextInSeconds")
	private long nextInSeconds;
	@JsonProperty("nextDisplay")
	private String nextDisplay;
	// end and the other Object fields accept any JSON shape. Jackson's untyped decoding turns the
	// value into a String, Integer, Long, Double, Boolean, Map, List or null. Callers must check
	// the runtime type before casting: "end": 1700 arrives as an Integer, so a cast to Long throws
	// ClassCastException.
	@JsonProperty("end")
	private Object end;
	@JsonProperty("endValue")
	private Object endValue;
	@JsonProperty("endInSeconds")
	private Object endInSeconds;
	@JsonProperty("endDisplay")
	private Object endDisplay;
	// deactivationDate and its three companions are Object-typed like the end group, so the same
	// runtime-type checks apply. A JSON null leaves each of them null and omitted on output.
	@JsonProperty("deactivationDate")
	private Object deactivationDate;
	@JsonProperty("deactivationDateValue")
	private Object deactivationDateValue;
	@JsonProperty("deactivationDateInSeconds")
	private Object deactivationDateInSeconds;
	@JsonProperty("deactivationDateDisplay")
	private Object deactivationDateDisplay;
	// sequence is a primitive long and defaults to 0. By contrast, periods and remainingPeriods
	// beside it are Object and stay null when absent.
	@JsonProperty("sequence")
	private long sequence;
	// Because periods is Object, an input of 12 is stored as Integer 12, while withPeriods(12L)
	// stores a Long. equals then reports the two instances as different, even though both print
	// 12.
	@JsonProperty("periods")
	private Object periods;
	@JsonProperty("remainingPeriods")
	private Object remainingPeriods;
	// begin, beginValue, beginInSeconds and beginDisplay are four independent fields, filled
	// separately with no cross-check, just like the changed group.
	@JsonProperty("begin")
	private long begin;
	@JsonProperty("beginValue")
	private long beginValue;
	@JsonProperty("beginInSeconds")
	private long beginInSeconds;
	@JsonProperty("beginDisplay")
	private String beginDisplay;
	// intervalUnit is free text and intervalLength is a long. Nothing here validates the unit or
	// combines the two into a duration.
	@JsonProperty("intervalUnit")
	private String intervalUnit;
	@JsonProperty("intervalLength")
	private long intervalLength;
	@JsonProperty("nextChargeCurrency")
	private String nextChargeCurrency;
	// nextChargeDate and nextChargeDateValue are longs stored independently of
	// nextChargeDateDisplay. This group has no InSeconds property, unlike the changed, next, begin
	// and nextNotificationDate groups.
	@JsonProperty("nextChargeDate")
	private long nextChargeDate;
	@JsonProperty("nextChargeDateValue")
	private long nextChargeDateValue;
	@JsonProperty("nextChargeDateDisplay")
	private String nextChargeDateDisplay;
	// nextChargeTotal and its payout-currency twin are doubles that are set directly. Neither is
	// derived from subtotal or price.
	@JsonProperty("nextChargeTotal")
	private double nextChargeTotal;
	@JsonProperty("nextChargeTotalDisplay")
	private String nextChargeTotalDisplay;
	@JsonProperty("nextChargeTotalInPayoutCurrency")
	private double nextChargeTotalInPayoutCurrency;
	@JsonProperty("nextChargeTotalInPayoutCurrencyDisplay")
	private String nextChargeTotalInPayoutCurrencyDisplay;
	// nextNotificationType is a plain String. No list of accepted values is enforced, and it is
	// not tied to which reminder object is present.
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
	// trialReminder, paymentReminder, paymentOverdue and cancellationSetting are nested beans
	// decoded from JSON objects. Each stays null when its property is missing, and this class's
	// equals and hashCode call their equals and hashCode.
	@JsonProperty("trialReminder")
	private TrialReminder trialReminder;
	@JsonProperty("paymentReminder")
	private PaymentReminder paymentReminder;
	@JsonProperty("paymentOverdue")
	private PaymentOverdue paymentOverdue;
	@JsonProperty("cancellationSetting")
	private CancellationSetting cancellationSetting;
	// discounts starts as null rather than an empty list. A record without "discounts" therefore
	// returns null from getDiscounts and omits the property on output, so callers must null-check
	// before iterating.
	@JsonProperty("discounts")
	private List<Discount> discounts = null;
	// instructions follows the same rule as discounts: it is null until set and is omitted from
	// output while null.
	@JsonProperty("instructions")
	private List<Instruction> instructions = null;
	// @JsonIgnore stops the map itself from being written as a nested "additionalProperties"
	// object. Its entries reach JSON only through the @JsonAnyGetter method, flattened beside the
	// declared properties. The map is created here, so it is never null, and both constructors
	// leave it empty.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public SubscriptionTrialReminder() {
	}

	// Parameters follow the @JsonPropertyOrder sequence and are assigned straight to the fields,
	// with no checks and no copies. Many neighbours share a type: changed, changedValue and
	// changedInSeconds are all long, and price and priceInPayoutCurrency are both double. Swapping
	// two such arguments compiles and silently stores values in the wrong fields.
	public SubscriptionTrialReminder(String id, String subscription, boolean active, String state, long changed, long changedValue, long changedInSeconds, String changedDisplay, boolean live, String currency, String account, String product, String sku, String display, long quantity, boolean adhoc, boolean autoRenew, double price, String priceDisplay, double priceInPayoutCurrency, String priceInPayoutCurrencyDisplay, double discount, String discountDisplay, double discountInPayoutCurrency, String discountInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay, double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, Attributes attributes, long next, long nextValue, long nextInSeconds, String nextDisplay, Object end, Object endValue, Object endInSeconds, Object endDisplay, Object deactivationDate, Object deactivationDateValue, Object deactivationDateInSeconds, Object deactivationDateDisplay, long sequence, Object periods, Object remainingPeriods, long begin, long beginValue, long beginInSeconds, String beginDisplay, String intervalUnit, long intervalLength, String nextChargeCurrency, long nextChargeDate, long nextChargeDateValue, String nextChargeDateDisplay, double nextChargeTotal, String nextChargeTotalDisplay, double nextChargeTotalInPayoutCurrency, String nextChargeTotalInPayoutCurrencyDisplay, String nextNotificationType, long nextNotificationDate, long nextNotificationDateValue, long nextNotificationDateInSeconds, String nextNotificationDateDisplay, TrialReminder trialReminder, PaymentReminder paymentReminder, PaymentOverdue paymentOverdue, CancellationSetting cancellationSetting, List<Discount> discounts, List<Instruction> instructions) {
		// super() only runs Object's constructor. It has the same effect as the implicit call.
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
		// The caller's list is stored by reference. Adding to it later changes this object's
		// discounts, its equals result and its hashCode.
		this.discounts = discounts;
		// additionalProperties is not a parameter. It keeps the empty map from its initializer, so
		// extra properties must be added afterwards with withAdditionalProperty.
		this.instructions = instructions;
	}

	// The getter and setter carry the same @JsonProperty name, so Jackson uses setId when reading
	// "id" and getId when writing it.
	@JsonProperty("id")
	public String getId() {
		return id;
	}

	// setId stores the value as given, null included. A null id is then left out of the output
	// because of NON_NULL.
	@JsonProperty("id")
	public void setId(String id) {
		this.id = id;
	}

	// The with methods change this instance and return it, not a copy. Chained calls such as new
	// SubscriptionTrialReminder().withId(a).withState(b) build one object, and calling them on a
	// shared instance changes it for every holder.
	public SubscriptionTrialReminder withId(String id) {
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

	public SubscriptionTrialReminder withSubscription(String subscription) {
		this.subscription = subscription;
		return this;
	}

	// Boolean properties use an is-prefixed getter. The explicit @JsonProperty keeps the JSON name
	// "active" whatever the getter is called.
	@JsonProperty("active")
	public boolean isActive() {
		return active;
	}

	@JsonProperty("active")
	public void setActive(boolean active) {
		this.active = active;
	}

	// withActive(false) writes false explicitly. The output is the same as never calling it,
	// because a boolean field cannot mark itself as unset.
	public SubscriptionTrialReminder withActive(boolean active) {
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

	public SubscriptionTrialReminder withState(String state) {
		this.state = state;
		return this;
	}

	// getChanged returns 0 both when the input had "changed": 0 and when the property was missing,
	// so 0 cannot tell the two cases apart.
	@JsonProperty("changed")
	public long getChanged() {
		return changed;
	}

	@JsonProperty("changed")
	public void setChanged(long changed) {
		this.changed = changed;
	}

	public SubscriptionTrialReminder withChanged(long changed) {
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

	public SubscriptionTrialReminder withChangedValue(long changedValue) {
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

	public SubscriptionTrialReminder withChangedInSeconds(long changedInSeconds) {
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

	public SubscriptionTrialReminder withChangedDisplay(String changedDisplay) {
		this.changedDisplay = changedDisplay;
		return this;
	}

	// isLive returns the stored flag. Like every primitive here, live is written on output even
	// when it was never set.
	@JsonProperty("live")
	public boolean isLive() {
		return live;
	}

	@JsonProperty("live")
	public void setLive(boolean live) {
		this.live = live;
	}

	public SubscriptionTrialReminder withLive(boolean live) {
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

	public SubscriptionTrialReminder withCurrency(String currency) {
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

	public SubscriptionTrialReminder withAccount(String account) {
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

	public SubscriptionTrialReminder withProduct(String product) {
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

	public SubscriptionTrialReminder withSku(String sku) {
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

	public SubscriptionTrialReminder withDisplay(String display) {
		this.display = display;
		return this;
	}

	// getQuantity returns the stored long untouched. Nothing here rejects zero or negative values.
	@JsonProperty("quantity")
	public long getQuantity() {
		return quantity;
	}

	@JsonProperty("quantity")
	public void setQuantity(long quantity) {
		this.quantity = quantity;
	}

	public SubscriptionTrialReminder withQuantity(long quantity) {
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

	public SubscriptionTrialReminder withAdhoc(boolean adhoc) {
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

	public SubscriptionTrialReminder withAutoRenew(boolean autoRenew) {
		this.autoRenew = autoRenew;
		return this;
	}

	// getPrice returns the number exactly as decoded into a double. No rounding to any currency
	// precision is applied here.
	@JsonProperty("price")
	public double getPrice() {
		return price;
	}

	// setPrice updates only price. priceDisplay, subtotal and the payout-currency amounts each
	// keep their own values until they are set separately.
	@JsonProperty("price")
	public void setPrice(double price) {
		this.price = price;
	}

	public SubscriptionTrialReminder withPrice(double price) {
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

	public SubscriptionTrialReminder withPriceDisplay(String priceDisplay) {
		this.priceDisplay = priceDisplay;
		return this;
	}

	// priceInPayoutCurrency is a separate double from price. Nothing here converts one into the
	// other.
	@JsonProperty("priceInPayoutCurrency")
	public double getPriceInPayoutCurrency() {
		return priceInPayoutCurrency;
	}

	@JsonProperty("priceInPayoutCurrency")
	public void setPriceInPayoutCurrency(double priceInPayoutCurrency) {
		this.priceInPayoutCurrency = priceInPayoutCurrency;
	}

	public SubscriptionTrialReminder withPriceInPayoutCurrency(double priceInPayoutCurrency) {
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

	public SubscriptionTrialReminder withPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay) {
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

	public SubscriptionTrialReminder withDiscount(double discount) {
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

	public SubscriptionTrialReminder withDiscountDisplay(String discountDisplay) {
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

	public SubscriptionTrialReminder withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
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

	public SubscriptionTrialReminder withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
		this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
		return this;
	}

	// getSubtotal returns the stored value. It is not recomputed from price, quantity and discount
	// when any of those change.
	@JsonProperty("subtotal")
	public double getSubtotal() {
		return subtotal;
	}

	@JsonProperty("subtotal")
	public void setSubtotal(double subtotal) {
		this.subtotal = subtotal;
	}

	public SubscriptionTrialReminder withSubtotal(double subtotal) {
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

	public SubscriptionTrialReminder withSubtotalDisplay(String subtotalDisplay) {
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

	public SubscriptionTrialReminder withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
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

	public SubscriptionTrialReminder withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
		this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
		return this;
	}

	// getAttributes returns the held object itself. Changes made through it show up in this
	// record's equals, hashCode and toString.
	@JsonProperty("attributes")
	public Attributes getAttributes() {
		return attributes;
	}

	@JsonProperty("attributes")
	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

	public SubscriptionTrialReminder withAttributes(Attributes attributes) {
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

	public SubscriptionTrialReminder withNext(long next) {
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

	public SubscriptionTrialReminder withNextValue(long nextValue) {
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

	public SubscriptionTrialReminder withNextInSeconds(long nextInSeconds) {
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

	public SubscriptionTrialReminder withNextDisplay(String nextDisplay) {
		this.nextDisplay = nextDisplay;
		return this;
	}

	// getEnd returns whatever runtime type Jackson produced. It returns null when the property was
	// absent or explicitly null.
	@JsonProperty("end")
	public Object getEnd() {
		return end;
	}

	// setEnd accepts any object. When the bean is written, Jackson serializes the value by its
	// runtime type, so a Map becomes a JSON object and a List becomes a JSON array.
	@JsonProperty("end")
	public void setEnd(Object end) {
		this.end = end;
	}

	public SubscriptionTrialReminder withEnd(Object end) {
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

	public SubscriptionTrialReminder withEndValue(Object endValue) {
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

	public SubscriptionTrialReminder withEndInSeconds(Object endInSeconds) {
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

	public SubscriptionTrialReminder withEndDisplay(Object endDisplay) {
		this.endDisplay = endDisplay;
		return this;
	}

	// deactivationDate behaves like end: it is an untyped value that may be null, a number, a
	// string or a nested structure.
	@JsonProperty("deactivationDate")
	public Object getDeactivationDate() {
		return deactivationDate;
	}

	@JsonProperty("deactivationDate")
	public void setDeactivationDate(Object deactivationDate) {
		this.deactivationDate = deactivationDate;
	}

	public SubscriptionTrialReminder withDeactivationDate(Object deactivationDate) {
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

	public SubscriptionTrialReminder withDeactivationDateValue(Object deactivationDateValue) {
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

	public SubscriptionTrialReminder withDeactivationDateInSeconds(Object deactivationDateInSeconds) {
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

	public SubscriptionTrialReminder withDeactivationDateDisplay(Object deactivationDateDisplay) {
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

	public SubscriptionTrialReminder withSequence(long sequence) {
		this.sequence = sequence;
		return this;
	}

	// With Jackson's default settings, getPeriods returns an Integer for values that fit in an int
	// and a Long for larger ones. Read it through Number rather than casting it to one boxed type.
	@JsonProperty("periods")
	public Object getPeriods() {
		return periods;
	}

	@JsonProperty("periods")
	public void setPeriods(Object periods) {
		this.periods = periods;
	}

	public SubscriptionTrialReminder withPeriods(Object periods) {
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

	public SubscriptionTrialReminder withRemainingPeriods(Object remainingPeriods) {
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

	public SubscriptionTrialReminder withBegin(long begin) {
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

	public SubscriptionTrialReminder withBeginValue(long beginValue) {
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

	public SubscriptionTrialReminder withBeginInSeconds(long beginInSeconds) {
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

	public SubscriptionTrialReminder withBeginDisplay(String beginDisplay) {
		this.beginDisplay = beginDisplay;
		return this;
	}

	// getIntervalUnit may return null when the property was missing. Any string is accepted.
	@JsonProperty("intervalUnit")
	public String getIntervalUnit() {
		return intervalUnit;
	}

	@JsonProperty("intervalUnit")
	public void setIntervalUnit(String intervalUnit) {
		this.intervalUnit = intervalUnit;
	}

	public SubscriptionTrialReminder withIntervalUnit(String intervalUnit) {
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

	public SubscriptionTrialReminder withIntervalLength(long intervalLength) {
		this.intervalLength = intervalLength;
		return this;
	}

	// getNextChargeCurrency is read independently of getCurrency. No check here ties the two
	// together.
	@JsonProperty("nextChargeCurrency")
	public String getNextChargeCurrency() {
		return nextChargeCurrency;
	}

	@JsonProperty("nextChargeCurrency")
	public void setNextChargeCurrency(String nextChargeCurrency) {
		this.nextChargeCurrency = nextChargeCurrency;
	}

	public SubscriptionTrialReminder withNextChargeCurrency(String nextChargeCurrency) {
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

	public SubscriptionTrialReminder withNextChargeDate(long nextChargeDate) {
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

	public SubscriptionTrialReminder withNextChargeDateValue(long nextChargeDateValue) {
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

	public SubscriptionTrialReminder withNextChargeDateDisplay(String nextChargeDateDisplay) {
		this.nextChargeDateDisplay = nextChargeDateDisplay;
		return this;
	}

	// getNextChargeTotal returns the stored double as decoded. It is independent of subtotal and
	// of every other amount field.
	@JsonProperty("nextChargeTotal")
	public double getNextChargeTotal() {
		return nextChargeTotal;
	}

	@JsonProperty("nextChargeTotal")
	public void setNextChargeTotal(double nextChargeTotal) {
		this.nextChargeTotal = nextChargeTotal;
	}

	public SubscriptionTrialReminder withNextChargeTotal(double nextChargeTotal) {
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

	public SubscriptionTrialReminder withNextChargeTotalDisplay(String nextChargeTotalDisplay) {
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

	public SubscriptionTrialReminder withNextChargeTotalInPayoutCurrency(double nextChargeTotalInPayoutCurrency) {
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

	public SubscriptionTrialReminder withNextChargeTotalInPayoutCurrencyDisplay(String nextChargeTotalInPayoutCurrencyDisplay) {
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

	public SubscriptionTrialReminder withNextNotificationType(String nextNotificationType) {
		this.nextNotificationType = nextNotificationType;
		return this;
	}

	// getNextNotificationDate returns 0 when the property was absent, because the field is a
	// primitive long.
	@JsonProperty("nextNotificationDate")
	public long getNextNotificationDate() {
		return nextNotificationDate;
	}

	@JsonProperty("nextNotificationDate")
	public void setNextNotificationDate(long nextNotificationDate) {
		this.nextNotificationDate = nextNotificationDate;
	}

	public SubscriptionTrialReminder withNextNotificationDate(long nextNotificationDate) {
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

	public SubscriptionTrialReminder withNextNotificationDateValue(long nextNotificationDateValue) {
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

	public SubscriptionTrialReminder withNextNotificationDateInSeconds(long nextNotificationDateInSeconds) {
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

	public SubscriptionTrialReminder withNextNotificationDateDisplay(String nextNotificationDateDisplay) {
		this.nextNotificationDateDisplay = nextNotificationDateDisplay;
		return this;
	}

	// getTrialReminder returns null when the input had no trialReminder object, so guard against
	// null before reading its members.
	@JsonProperty("trialReminder")
	public TrialReminder getTrialReminder() {
		return trialReminder;
	}

	@JsonProperty("trialReminder")
	public void setTrialReminder(TrialReminder trialReminder) {
		this.trialReminder = trialReminder;
	}

	public SubscriptionTrialReminder withTrialReminder(TrialReminder trialReminder) {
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

	public SubscriptionTrialReminder withPaymentReminder(PaymentReminder paymentReminder) {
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

	public SubscriptionTrialReminder withPaymentOverdue(PaymentOverdue paymentOverdue) {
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

	public SubscriptionTrialReminder withCancellationSetting(CancellationSetting cancellationSetting) {
		this.cancellationSetting = cancellationSetting;
		return this;
	}

	// getDiscounts hands out the stored list itself, or null. Changes to the returned list alter
	// this record.
	@JsonProperty("discounts")
	public List<Discount> getDiscounts() {
		return discounts;
	}

	@JsonProperty("discounts")
	public void setDiscounts(List<Discount> discounts) {
		this.discounts = discounts;
	}

	public SubscriptionTrialReminder withDiscounts(List<Discount> discounts) {
		this.discounts = discounts;
		return this;
	}

	// getInstructions returns the stored list itself, or null. Mutating the result changes this
	// object's equality and hash.
	@JsonProperty("instructions")
	public List<Instruction> getInstructions() {
		return instructions;
	}

	@JsonProperty("instructions")
	public void setInstructions(List<Instruction> instructions) {
		this.instructions = instructions;
	}

	public SubscriptionTrialReminder withInstructions(List<Instruction> instructions) {
		this.instructions = instructions;
		return this;
	}

	// getAdditionalProperties returns the live map, not a copy. Jackson calls it when writing and
	// emits each entry as a top-level property after the declared ones. Any change to the returned
	// map also changes equals and hashCode.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Jackson calls this for every JSON property whose name matches no declared @JsonProperty. A
	// name seen twice keeps the last value, because HashMap.put replaces the earlier entry, and a
	// JSON null is stored as a null value.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	// withAdditionalProperty adds to the same map as the setter, then returns this for chaining.
	// HashMap keeps no insertion order, so extra properties may come out in a different order from
	// how they were added.
	public SubscriptionTrialReminder withAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
		return this;
	}

	// ToStringBuilder in its default style prints the class name, the identity hash and each field
	// as name=value in the listed order, with additionalProperties last. Nested beans print
	// through their own toString, and null fields show as <null>.
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", id).append("subscription", subscription).append("active", active).append("state", state).append("changed", changed).append("changedValue", changedValue).append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay).append("live", live).append("currency", currency).append("account", account).append("product", product).append("sku", sku).append("display", display).append("quantity", quantity).append("adhoc", adhoc).append("autoRenew", autoRenew).append("price", price).append("priceDisplay", priceDisplay).append("priceInPayoutCurrency", priceInPayoutCurrency).append("priceInPayoutCurrencyDisplay", priceInPayoutCurrencyDisplay).append("discount", discount).append("discountDisplay", discountDisplay).append("discountInPayoutCurrency", discountInPayoutCurrency).append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay).append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("attributes", attributes).append("next", next).append("nextValue", nextValue).append("nextInSeconds", nextInSeconds).append("nextDisplay", nextDisplay).append("end", end).append("endValue", endValue).append("endInSeconds", endInSeconds).append("endDisplay", endDisplay).append("deactivationDate", deactivationDate).append("deactivationDateValue", deactivationDateValue).append("deactivationDateInSeconds", deactivationDateInSeconds).append("deactivationDateDisplay", deactivationDateDisplay).append("sequence", sequence).append("periods", periods).append("remainingPeriods", remainingPeriods).append("begin", begin).append("beginValue", beginValue).append("beginInSeconds", beginInSeconds).append("beginDisplay", beginDisplay).append("intervalUnit", intervalUnit).append("intervalLength", intervalLength).append("nextChargeCurrency", nextChargeCurrency).append("nextChargeDate", nextChargeDate).append("nextChargeDateValue", nextChargeDateValue).append("nextChargeDateDisplay", nextChargeDateDisplay).append("nextChargeTotal", nextChargeTotal).append("nextChargeTotalDisplay", nextChargeTotalDisplay).append("nextChargeTotalInPayoutCurrency", nextChargeTotalInPayoutCurrency).append("nextChargeTotalInPayoutCurrencyDisplay", nextChargeTotalInPayoutCurrencyDisplay).append("nextNotificationType", nextNotificationType).append("nextNotificationDate", nextNotificationDate).append("nextNotificationDateValue", nextNotificationDateValue).append("nextNotificationDateInSeconds", nextNotificationDateInSeconds).append("nextNotificationDateDisplay", nextNotificationDateDisplay).append("trialReminder", trialReminder).append("paymentReminder", paymentReminder).append("paymentOverdue", paymentOverdue).append("cancellationSetting", cancellationSetting).append("discounts", discounts).append("instructions", instructions).append("additionalProperties", additionalProperties).toString();
	}

	// hashCode is built from every field, additionalProperties included, using HashCodeBuilder's
	// default seed and multiplier. All of these fields are mutable, so changing any of them after
	// the instance is stored in a HashSet or used as a HashMap key leaves it in the wrong bucket,
	// where lookups no longer find it.
	@Override
	public int hashCode() {
		// The field list here matches the one in equals, so equal objects always produce equal
		// hashes. Keep both lists in step when adding or removing a field.
		return new HashCodeBuilder().append(periods).append(instructions).append(nextChargeTotalDisplay).append(nextChargeTotal).append(changedDisplay).append(changedInSeconds).append(nextChargeDate).append(cancellationSetting).append(nextDisplay).append(changed).append(discountInPayoutCurrencyDisplay).append(beginDisplay).append(nextNotificationType).append(nextInSeconds).append(quantity).append(trialReminder).append(live).append(endValue).append(deactivationDateValue).append(beginValue).append(nextNotificationDateValue).append(nextValue).append(display).append(subtotalInPayoutCurrency).append(subtotal).append(sku).append(discount).append(priceInPayoutCurrency).append(price).append(additionalProperties).append(nextChargeTotalInPayoutCurrencyDisplay).append(active).append(intervalLength).append(deactivationDateInSeconds).append(paymentOverdue).append(nextChargeTotalInPayoutCurrency).append(discountInPayoutCurrency).append(next).append(deactivationDate).append(state).append(priceInPayoutCurrencyDisplay).append(remainingPeriods).append(nextNotificationDateInSeconds).append(intervalUnit).append(currency).append(id).append(discountDisplay).append(subtotalInPayoutCurrencyDisplay).append(subscription).append(discounts).append(nextChargeDateDisplay).append(nextNotificationDate).append(subtotalDisplay).append(endInSeconds).append(end).append(beginInSeconds).append(paymentReminder).append(deactivationDateDisplay).append(nextNotificationDateDisplay).append(autoRenew).append(changedValue).append(begin).append(product).append(nextChargeDateValue).append(endDisplay).append(priceDisplay).append(sequence).append(account).append(attributes).append(nextChargeCurrency).append(adhoc).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		// A call with the same reference returns true before any field is compared.
		if (other == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException. An instance of a subclass also passes this test.
		if ((other instanceof SubscriptionTrialReminder) == false) {
			return false;
		}
		// The cast cannot fail because the instanceof test just above has already passed.
		SubscriptionTrialReminder rhs = ((SubscriptionTrialReminder) other);
		// EqualsBuilder compares doubles through Double.doubleToLongBits, so NaN equals NaN and
		// 0.0 does not equal -0.0. Object fields are compared with equals on their runtime types,
		// so Integer 5 and Long 5 differ, and lists are compared element by element. Any single
		// mismatch makes isEquals return false.
		return new EqualsBuilder().append(periods, rhs.periods).append(instructions, rhs.instructions).append(nextChargeTotalDisplay, rhs.nextChargeTotalDisplay).append(nextChargeTotal, rhs.nextChargeTotal).append(changedDisplay, rhs.changedDisplay).append(changedInSeconds, rhs.changedInSeconds).append(nextChargeDate, rhs.nextChargeDate).append(cancellationSetting, rhs.cancellationSetting).append(nextDisplay, rhs.nextDisplay).append(changed, rhs.changed).append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(beginDisplay, rhs.beginDisplay).append(nextNotificationType, rhs.nextNotificationType).append(nextInSeconds, rhs.nextInSeconds).append(quantity, rhs.quantity).append(trialReminder, rhs.trialReminder).append(live, rhs.live).append(endValue, rhs.endValue).append(deactivationDateValue, rhs.deactivationDateValue).append(beginValue, rhs.beginValue).append(nextNotificationDateValue, rhs.nextNotificationDateValue).append(nextValue, rhs.nextValue).append(display, rhs.display).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal).append(sku, rhs.sku).append(discount, rhs.discount).append(priceInPayoutCurrency, rhs.priceInPayoutCurrency).append(price, rhs.price).append(additionalProperties, rhs.additionalProperties).append(nextChargeTotalInPayoutCurrencyDisplay, rhs.nextChargeTotalInPayoutCurrencyDisplay).append(active, rhs.active).append(intervalLength, rhs.intervalLength).append(deactivationDateInSeconds, rhs.deactivationDateInSeconds).append(paymentOverdue, rhs.paymentOverdue).append(nextChargeTotalInPayoutCurrency, rhs.nextChargeTotalInPayoutCurrency).append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(next, rhs.next).append(deactivationDate, rhs.deactivationDate).append(state, rhs.state).append(priceInPayoutCurrencyDisplay, rhs.priceInPayoutCurrencyDisplay).append(remainingPeriods, rhs.remainingPeriods).append(nextNotificationDateInSeconds, rhs.nextNotificationDateInSeconds).append(intervalUnit, rhs.intervalUnit).append(currency, rhs.currency).append(id, rhs.id).append(discountDisplay, rhs.discountDisplay).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(subscription, rhs.subscription).append(discounts, rhs.discounts).append(nextChargeDateDisplay, rhs.nextChargeDateDisplay).append(nextNotificationDate, rhs.nextNotificationDate).append(subtotalDisplay, rhs.subtotalDisplay).append(endInSeconds, rhs.endInSeconds).append(end, rhs.end).append(beginInSeconds, rhs.beginInSeconds).append(paymentReminder, rhs.paymentReminder).append(deactivationDateDisplay, rhs.deactivationDateDisplay).append(nextNotificationDateDisplay, rhs.nextNotificationDateDisplay).append(autoRenew, rhs.autoRenew).append(changedValue, rhs.changedValue).append(begin, rhs.begin).append(product, rhs.product).append(nextChargeDateValue, rhs.nextChargeDateValue).append(endDisplay, rhs.endDisplay).append(priceDisplay, rhs.priceDisplay).append(sequence, rhs.sequence).append(account, rhs.account).append(attributes, rhs.attributes).append(nextChargeCurrency, rhs.nextChargeCurrency).append(adhoc, rhs.adhoc).isEquals();
	}

}
