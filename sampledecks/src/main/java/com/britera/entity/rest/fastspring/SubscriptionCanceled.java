/*
 * Holds one subscription record as a plain Jackson data-binding bean. Jackson builds an instance
 * through the no-args constructor, then fills each field through the matching @JsonProperty
 * setter. Any JSON key with no declared property goes into an extra-properties map through the
 * any-setter, and the any-getter writes those entries back out. The fluent with* methods let code
 * build an instance by chaining calls on one object. equals, hashCode and toString all cover every
 * declared field plus that extra map, so two instances compare equal only when all of these match.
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
 * Under NON_NULL, Jackson leaves out reference fields that are null when it writes JSON (Strings,
 * Object-typed values, nested types and lists). The boolean, long and double fields can never be
 * null, so they are always written, as false or 0 when nothing set them. The property order below
 * fixes the order of the declared keys in the output. It places no order on entries from the
 * extra-properties map, because their keys are not in this list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "subscription", "active", "state", "changed", "changedValue", "changedInSeconds",
		"changedDisplay", "live", "currency", "account", "product", "sku", "display", "quantity", "adhoc",
		"autoRenew", "price", "priceDisplay", "priceInPayoutCurrency", "priceInPayoutCurrencyDisplay", "discount",
		"discountDisplay", "discountInPayoutCurrency", "discountInPayoutCurrencyDisplay", "subtotal", "subtotalDisplay",
		"subtotalInPayoutCurrency", "subtotalInPayoutCurrencyDisplay", "attributes", "tags", "discountDuration", "next",
		"nextValue", "nextInSeconds", "nextDisplay", "end", "endValue", "endInSeconds", "endDisplay",
		"deactivationDate", "deactivationDateValue", "deactivationDateInSeconds", "deactivationDateDisplay", "sequence",
		"periods", "remainingPeriods", "begin", "beginValue", "beginInSeconds", "beginDisplay", "intervalUnit",
		"intervalLength", "nextChargeCurrency", "nextChargeDate", "nextChargeDateValue", "nextChargeDateDisplay",
		"nextChargeTotal", "nextChargeTotalDisplay", "nextChargeTotalInPayoutCurrency",
		"nextChargeTotalInPayoutCurrencyDisplay", "nextNotificationType", "nextNotificationDate",
		"nextNotificationDateValue", "nextNotificationDateInSeconds", "nextNotificationDateDisplay", "trialReminder",
		"paymentReminder", "paymentOverdue", "cancellationSetting", "discounts", "instructions" })
public class SubscriptionCanceled implements Serializable {

	// This is the stream version for Java serialization. Serializing an instance succeeds only if
	// every object held in the nested fields, the lists and the extra-properties map is itself
	// serializable.
	private final static long serialVersionUID = -5069825629028451450L;
	// Jackson matches each annotated field to a JSON key by exact, case-sensitive name. A key such
	// as "ID" would not bind here and would end up in the extra-properties map.
	@JsonProperty("id")
	private String id;
	@JsonProperty("subscription")
	private String subscription;
	// Primitive booleans cannot tell an absent key from an explicit false. Both leave false, and
	// under Jackson's default settings a JSON null also becomes false.
	@JsonProperty("active")
	private boolean active;
	@JsonProperty("state")
	private String state;
	// The four "changed" values (three longs and one String) are stored independently. Nothing in
	// this class converts one into another or checks that they agree, so a payload whose display
	// text disagrees with its numeric forms is kept as received.
	@JsonProperty("changed")
	private long changed;
	// As with every long field here, an absent key leaves 0. Under Jackson's defaults a JSON null
	// also gives 0, so 0 cannot be read as "present".
	@JsonProperty("changedValue")
	private long changedValue;
	// This is another independent long. Its value is not derived from changed or changedValue
	// anywhere in this class.
	@JsonProperty("changedInSeconds")
	private long changedInSeconds;
	// This is free text kept as received. Nothing parses it or checks it against the numeric
	// "changed" fields.
	@JsonProperty("changedDisplay")
	private String changedDisplay;
	// This is a primitive flag, so it is serialized even when never set, and then appears as false
	// in the output.
	@JsonProperty("live")
	private boolean live;
	// This is a plain String with no format check. Any value, including an empty string, is
	// accepted and round-trips unchanged.
	@JsonProperty("currency")
	private String currency;
	// This is stored as given. No lookup or validation happens in this class.
	@JsonProperty("account")
	private String account;
	// This is kept apart from sku and display. No relation among the three is enforced here.
	@JsonProperty("product")
	private String product;
	// Like the other String fields, this is omitted from output when null because of NON_NULL.
	@JsonProperty("sku")
	private String sku;
	// This is text kept as received and is not derived from product or sku.
	@JsonProperty("display")
	private String display;
	// The setter accepts any long, including zero or negative values. Nothing here checks this
	// value against price or subtotal.
	@JsonProperty("quantity")
	private long quantity;
	// This primitive flag defaults to false when the key is absent.
	@JsonProperty("adhoc")
	private boolean adhoc;
	// This primitive flag defaults to false when the key is absent. It is independent of active
	// and state here.
	@JsonProperty("autoRenew")
	private boolean autoRenew;
	// This is a binary double, so a decimal amount may not be exact. equals and hashCode compare
	// doubles by their bit patterns, which makes 0.0 and -0.0 unequal but makes two NaN values
	// equal.
	@JsonProperty("price")
	private double price;
	// The display text is stored separately from price and is never recomputed from it. Changing
	// price alone leaves this text showing the old amount.
	@JsonProperty("priceDisplay")
	private String priceDisplay;
	// This second amount is stored as received. Nothing here converts it from price or checks it
	// against price.
	@JsonProperty("priceInPayoutCurrency")
	private double priceInPayoutCurrency;
	// This is display text for the payout-currency amount and is kept independently of that
	// number.
	@JsonProperty("priceInPayoutCurrencyDisplay")
	private String priceInPayoutCurrencyDisplay;
	// This is a double with the same bit-pattern equality rules as price.
	@JsonProperty("discount")
	private double discount;
	@JsonProperty("discountDisplay")
	private String discountDisplay;
	// This is stored independently. It is not computed from discount.
	@JsonProperty("discountInPayoutCurrency")
	private double discountInPayoutCurrency;
	@JsonProperty("discountInPayoutCurrencyDisplay")
	private String discountInPayoutCurrencyDisplay;
	// Nothing here computes subtotal from price, quantity or discount. For example, price 10.0,
	// quantity 2 and subtotal 5.0 can all be held together, and equals treats them as ordinary
	// values.
	@JsonProperty("subtotal")
	private double subtotal;
	@JsonProperty("subtotalDisplay")
	private String subtotalDisplay;
	// This is the payout-currency form of subtotal, stored as received with no conversion.
	@JsonProperty("subtotalInPayoutCurrency")
	private double subtotalInPayoutCurrency;
	@JsonProperty("subtotalInPayoutCurrencyDisplay")
	private String subtotalInPayoutCurrencyDisplay;
	// This holds a nested object bound by Jackson into its own type. It is null when the key is
	// absent and is then omitted on output.
	@JsonProperty("attributes")
	private Attributes attributes;
	// This is a nested value like attributes. equals and hashCode delegate to its own equals and
	// hashCode.
	@JsonProperty("tags")
	private Tags tags;
	// This is a primitive long, so it reads 0 both when the key is absent and when the value was
	// explicitly zero.
	@JsonProperty("discountDuration")
	private long discountDuration;
	// The four "next" values are three longs and one String held side by side. None of them is
	// derived from another in this class.
	@JsonProperty("next")
	private long next;
	@JsonProperty("nextValue")
	private long nextValue;
	@JsonProperty("nextInSeconds")
	private long nextInSeconds;
	@JsonProperty("nextDisplay")
	private String nextDisplay;
	// Because this field is typed Object, Jackson binds whatever JSON type arrives. A number
	// becomes an Integer, Long or other Number, text becomes a String, an object becomes a Map, an
	// array becomes a List, and null stays null. Two payloads with the same number can therefore
	// compare unequal if one bound as Integer and the other as Long.
	@JsonProperty("end")
	private Object end;
	// The same untyped binding as for end applies here. Callers must check the runtime type before
	// casting.
	@JsonProperty("endValue")
	private Object endValue;
	// This is untyped like end. Keeping it as Object lets a JSON null survive as null rather than
	// collapsing to 0, which happens with the long-typed date fields.
	@JsonProperty("endInSeconds")
	private Object endInSeconds;
	// This is Object rather than String, so a non-text JSON value here is accepted instead of
	// failing to bind.
	@JsonProperty("endDisplay")
	private Object endDisplay;
	// This is a primitive long, unlike the Object-typed "end" fields, so a missing or null value
	// reads as 0.
	@JsonProperty("deactivationDate")
	private long deactivationDate;
	@JsonProperty("deactivationDateValue")
	private long deactivationDateValue;
	@JsonProperty("deactivationDateInSeconds")
	private long deactivationDateInSeconds;
	@JsonProperty("deactivationDateDisplay")
	private String deactivationDateDisplay;
	// This is stored as received. Nothing in this class increments it or checks its order.
	@JsonProperty("sequence")
	private long sequence;
	// This is an untyped Object like end, so it may hold a Number or null. Code that does
	// arithmetic with it must first check that it is a Number.
	@JsonProperty("periods")
	private Object periods;
	// This is untyped as well. It is not derived from periods or sequence here.
	@JsonProperty("remainingPeriods")
	private Object remainingPeriods;
	// The "begin" group follows the same four-value pattern as "changed" and "next". The three
	// longs and one String are stored independently.
	@JsonProperty("begin")
	private long begin;
	@JsonProperty("beginValue")
	private long beginValue;
	@JsonProperty("beginInSeconds")
	private long beginInSeconds;
	@JsonProperty("beginDisplay")
	private String beginDisplay;
	// This is paired by name with intervalLength, but the two are set separately and never
	// validated together.
	@JsonProperty("intervalUnit")
	private String intervalUnit;
	// The setter accepts zero or negative values, and nothing in this class checks this value
	// against intervalUnit.
	@JsonProperty("intervalLength")
	private long intervalLength;
	// This is kept independently of currency. The two may differ, and no check ties them together.
	@JsonProperty("nextChargeCurrency")
	private String nextChargeCurrency;
	// Unlike the other date groups, the "nextChargeDate" group has no InSeconds field, so only
	// these three values are bound.
	@JsonProperty("nextChargeDate")
	private long nextChargeDate;
	@JsonProperty("nextChargeDateValue")
	private long nextChargeDateValue;
	@JsonProperty("nextChargeDateDisplay")
	private String nextChargeDateDisplay;
	// This is a double with bit-pattern equality. It is not computed from subtotal or discount
	// here.
	@JsonProperty("nextChargeTotal")
	private double nextChargeTotal;
	@JsonProperty("nextChargeTotalDisplay")
	private String nextChargeTotalDisplay;
	// This is stored as received with no conversion from nextChargeTotal.
	@JsonProperty("nextChargeTotalInPayoutCurrency")
	private double nextChargeTotalInPayoutCurrency;
	@JsonProperty("nextChargeTotalInPayoutCurrencyDisplay")
	private String nextChargeTotalInPayoutCurrencyDisplay;
	// This is a free-form String. No set of allowed values is enforced in this class.
	@JsonProperty("nextNotificationType")
	private String nextNotificationType;
	// This is another independent date group of three longs and one display String.
	@JsonProperty("nextNotificationDate")
	private long nextNotificationDate;
	@JsonProperty("nextNotificationDateValue")
	private long nextNotificationDateValue;
	@JsonProperty("nextNotificationDateInSeconds")
	private long nextNotificationDateInSeconds;
	@JsonProperty("nextNotificationDateDisplay")
	private String nextNotificationDateDisplay;
	// trialReminder, paymentReminder, paymentOverdue and cancellationSetting are nested objects
	// bound by Jackson into their own types. Each is null when its key is absent.
	@JsonProperty("trialReminder")
	private TrialReminder trialReminder;
	// Equality of this field depends on the equals method of its own type, because EqualsBuilder
	// calls it for non-null values.
	@JsonProperty("paymentReminder")
	private PaymentReminder paymentReminder;
	// Like the other nested fields, this is held by reference. Changes made through
	// getPaymentOverdue() alter this object's state and hash.
	@JsonProperty("paymentOverdue")
	private PaymentOverdue paymentOverdue;
	// This is null unless the payload or a caller sets it. NON_NULL then leaves it out of output.
	@JsonProperty("cancellationSetting")
	private CancellationSetting cancellationSetting;
	// This list starts as null, not empty. A missing key keeps it null, so it is left out of the
	// output, while an empty JSON array gives an empty list that is written back as []. equals
	// treats null and an empty list as different.
	@JsonProperty("discounts")
	private List<Discount> discounts = null;
	// The same null-versus-empty rule as for discounts applies. List equality is order-sensitive,
	// so the same instructions in a different order make two objects unequal.
	@JsonProperty("instructions")
	private List<Instruction> instructions = null;
	// @JsonIgnore keeps this map from being written as a property named "additionalProperties".
	// Its entries are exposed only through the any-getter. It is created eagerly so
	// setAdditionalProperty never meets a null map. As a HashMap, it keeps no key order, allows
	// null values and keeps only the last value for a repeated key.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * No args constructor for use in serialization
	 */
	public SubscriptionCanceled() {
	}

	// This constructor assigns every declared field straight from its argument, storing the given
	// lists and nested objects by reference without copying them. The extra-properties map starts
	// empty. Many neighbouring parameters share a type (long or String), so swapping two of them
	// still compiles but silently stores the values in the wrong fields. Jackson does not use this
	// constructor because it carries no creator annotation; it builds instances through the
	// no-args constructor.
	public SubscriptionCanceled(String id, String subscription, boolean active, String state, long changed,
			long changedValue, long changedInSeconds, String changedDisplay, boolean live, String currency,
			String account, String product, String sku, String display, long quantity, boolean adhoc,
			boolean autoRenew, double price, String priceDisplay, double priceInPayoutCurrency,
			String priceInPayoutCurrencyDisplay, double discount, String discountDisplay,
			double discountInPayoutCurrency, String discountInPayoutCurrencyDisplay, double subtotal,
			String subtotalDisplay, double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay,
			Attributes attributes, Tags tags, long discountDuration, long next, long nextValue, long nextInSeconds,
			String nextDisplay, Object end, Object endValue, Object endInSeconds, Object endDisplay,
			long deactivationDate, long deactivationDateValue, long deactivationDateInSeconds,
			String deactivationDateDisplay, long sequence, Object periods, Object remainingPeriods, long begin,
			long beginValue, long beginInSeconds, String beginDisplay, String intervalUnit, long intervalLength,
			String nextChargeCurrency, long nextChargeDate, long nextChargeDateValue, String nextChargeDateDisplay,
			double nextChargeTotal, String nextChargeTotalDisplay, double nextChargeTotalInPayoutCurrency,
			String nextChargeTotalInPayoutCurrencyDisplay, String nextNotificationType, long nextNotificationDate,
			long nextNotificationDateValue, long nextNotificationDateInSeconds, String nextNotificationDateDisplay,
			TrialReminder trialReminder, PaymentReminder paymentReminder, PaymentOverdue paymentOverdue,
			CancellationSetting cancellationSetting, List<Discount> discounts, List<Instruction> instructions) {
		// This explicitly calls Object's constructor. It has no effect beyond what an implicit
		// call would do.
		super();
		// The assignments that follow run in field declaration order. None of them reads another
		// field, so their order does not affect the result.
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
		// The list is stored as passed, so later changes the caller makes to it show up in this
		// object and change its hashCode.
		this.discounts = discounts;
		// This is the last declared field. additionalProperties is left with the empty map from
		// its initializer.
		this.instructions = instructions;
	}

	// Every declared field has the same trio of accessors. The annotated getter and setter are
	// what Jackson uses to write and read the key, and the with* method does the same assignment
	// as the setter but returns this. The with* methods carry no annotation, and their names lack
	// the set prefix, so Jackson does not treat them as setters.
	@JsonProperty("id")
	public String getId() {
		return id;
	}

	// Jackson calls this setter during binding for the "id" key. Calling it again simply replaces
	// the previous value.
	@JsonProperty("id")
	public void setId(String id) {
		this.id = id;
	}

	// This mutates and returns the same instance rather than a copy. For example, new
	// SubscriptionCanceled().withId("a").withState("b") leaves one object with both values set.
	public SubscriptionCanceled withId(String id) {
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

	public SubscriptionCanceled withSubscription(String subscription) {
		this.subscription = subscription;
		return this;
	}

	// The boolean getter uses the "is" prefix. The annotation pins the JSON key to "active"
	// whatever name Jackson would otherwise infer from the method.
	@JsonProperty("active")
	public boolean isActive() {
		return active;
	}

	// The annotation matches the getter's so that reading and writing use the single key "active".
	@JsonProperty("active")
	public void setActive(boolean active) {
		this.active = active;
	}

	// This returns this, so calls can be chained after constructing or binding an instance.
	public SubscriptionCanceled withActive(boolean active) {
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

	public SubscriptionCanceled withState(String state) {
		this.state = state;
		return this;
	}

	// This returns the primitive as stored. It gives 0 both when the key was missing and when it
	// was explicitly 0.
	@JsonProperty("changed")
	public long getChanged() {
		return changed;
	}

	@JsonProperty("changed")
	public void setChanged(long changed) {
		this.changed = changed;
	}

	public SubscriptionCanceled withChanged(long changed) {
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

	public SubscriptionCanceled withChangedValue(long changedValue) {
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

	public SubscriptionCanceled withChangedInSeconds(long changedInSeconds) {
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

	public SubscriptionCanceled withChangedDisplay(String changedDisplay) {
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

	public SubscriptionCanceled withLive(boolean live) {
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

	public SubscriptionCanceled withCurrency(String currency) {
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

	public SubscriptionCanceled withAccount(String account) {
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

	public SubscriptionCanceled withProduct(String product) {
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

	public SubscriptionCanceled withSku(String sku) {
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

	public SubscriptionCanceled withDisplay(String display) {
		this.display = display;
		return this;
	}

	// Like every long getter here, this returns the raw value. It has no absent state.
	@JsonProperty("quantity")
	public long getQuantity() {
		return quantity;
	}

	// This accepts any long, including negative values, and stores it unchanged.
	@JsonProperty("quantity")
	public void setQuantity(long quantity) {
		this.quantity = quantity;
	}

	// This sets quantity on this same instance and returns it for chaining. The hash of any
	// collection already holding this instance is not updated.
	public SubscriptionCanceled withQuantity(long quantity) {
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

	public SubscriptionCanceled withAdhoc(boolean adhoc) {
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

	public SubscriptionCanceled withAutoRenew(boolean autoRenew) {
		this.autoRenew = autoRenew;
		return this;
	}

	// This returns the double exactly as bound, with no rounding.
	@JsonProperty("price")
	public double getPrice() {
		return price;
	}

	// Because price is a primitive, this setter cannot clear it to "absent". The lowest state it
	// can reach is 0.0.
	@JsonProperty("price")
	public void setPrice(double price) {
		this.price = price;
	}

	// This does not touch priceDisplay, priceInPayoutCurrency or subtotal. Callers must update
	// those themselves if they should stay consistent.
	public SubscriptionCanceled withPrice(double price) {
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

	public SubscriptionCanceled withPriceDisplay(String priceDisplay) {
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

	public SubscriptionCanceled withPriceInPayoutCurrency(double priceInPayoutCurrency) {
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

	public SubscriptionCanceled withPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay) {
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

	public SubscriptionCanceled withDiscount(double discount) {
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

	public SubscriptionCanceled withDiscountDisplay(String discountDisplay) {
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

	public SubscriptionCanceled withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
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

	public SubscriptionCanceled withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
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

	public SubscriptionCanceled withSubtotal(double subtotal) {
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

	public SubscriptionCanceled withSubtotalDisplay(String subtotalDisplay) {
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

	public SubscriptionCanceled withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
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

	public SubscriptionCanceled withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
		this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
		return this;
	}

	// This returns the held reference, not a copy. Changes made through it affect this object's
	// equals, hashCode and serialized form.
	@JsonProperty("attributes")
	public Attributes getAttributes() {
		return attributes;
	}

	// Passing null clears the field, and NON_NULL then drops the key from output.
	@JsonProperty("attributes")
	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

	// This stores the reference as given, so the caller and this object share the same nested
	// instance.
	public SubscriptionCanceled withAttributes(Attributes attributes) {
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

	public SubscriptionCanceled withTags(Tags tags) {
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

	public SubscriptionCanceled withDiscountDuration(long discountDuration) {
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

	public SubscriptionCanceled withNext(long next) {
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

	public SubscriptionCanceled withNextValue(long nextValue) {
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

	public SubscriptionCanceled withNextInSeconds(long nextInSeconds) {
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

	public SubscriptionCanceled withNextDisplay(String nextDisplay) {
		this.nextDisplay = nextDisplay;
		return this;
	}

	// The result's runtime type depends on what Jackson bound or what a caller set: a Number,
	// String, Map, List or null.
	@JsonProperty("end")
	public Object getEnd() {
		return end;
	}

	// This accepts any Object. Whatever is stored here is serialized by Jackson according to its
	// runtime type.
	@JsonProperty("end")
	public void setEnd(Object end) {
		this.end = end;
	}

	// This stores any Object and returns this. A value that is not serializable makes Java
	// serialization of the whole instance fail.
	public SubscriptionCanceled withEnd(Object end) {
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

	public SubscriptionCanceled withEndValue(Object endValue) {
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

	public SubscriptionCanceled withEndInSeconds(Object endInSeconds) {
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

	public SubscriptionCanceled withEndDisplay(Object endDisplay) {
		this.endDisplay = endDisplay;
		return this;
	}

	@JsonProperty("deactivationDate")
	public long getDeactivationDate() {
		return deactivationDate;
	}

	@JsonProperty("deactivationDate")
	public void setDeactivationDate(long deactivationDate) {
		this.deactivationDate = deactivationDate;
	}

	public SubscriptionCanceled withDeactivationDate(long deactivationDate) {
		this.deactivationDate = deactivationDate;
		return this;
	}

	@JsonProperty("deactivationDateValue")
	public long getDeactivationDateValue() {
		return deactivationDateValue;
	}

	@JsonProperty("deactivationDateValue")
	public void setDeactivationDateValue(long deactivationDateValue) {
		this.deactivationDateValue = deactivationDateValue;
	}

	public SubscriptionCanceled withDeactivationDateValue(long deactivationDateValue) {
		this.deactivationDateValue = deactivationDateValue;
		return this;
	}

	@JsonProperty("deactivationDateInSeconds")
	public long getDeactivationDateInSeconds() {
		return deactivationDateInSeconds;
	}

	@JsonProperty("deactivationDateInSeconds")
	public void setDeactivationDateInSeconds(long deactivationDateInSeconds) {
		this.deactivationDateInSeconds = deactivationDateInSeconds;
	}

	public SubscriptionCanceled withDeactivationDateInSeconds(long deactivationDateInSeconds) {
		this.deactivationDateInSeconds = deactivationDateInSeconds;
		return this;
	}

	@JsonProperty("deactivationDateDisplay")
	public String getDeactivationDateDisplay() {
		return deactivationDateDisplay;
	}

	@JsonProperty("deactivationDateDisplay")
	public void setDeactivationDateDisplay(String deactivationDateDisplay) {
		this.deactivationDateDisplay = deactivationDateDisplay;
	}

	public SubscriptionCanceled withDeactivationDateDisplay(String deactivationDateDisplay) {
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

	public SubscriptionCanceled withSequence(long sequence) {
		this.sequence = sequence;
		return this;
	}

	// This returns the untyped value. It may be a Number, another JSON-derived type or null, so
	// check its type before use.
	@JsonProperty("periods")
	public Object getPeriods() {
		return periods;
	}

	// This accepts any Object, so a caller can store a type that does not match what a payload
	// would normally carry.
	@JsonProperty("periods")
	public void setPeriods(Object periods) {
		this.periods = periods;
	}

	public SubscriptionCanceled withPeriods(Object periods) {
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

	public SubscriptionCanceled withRemainingPeriods(Object remainingPeriods) {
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

	public SubscriptionCanceled withBegin(long begin) {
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

	public SubscriptionCanceled withBeginValue(long beginValue) {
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

	public SubscriptionCanceled withBeginInSeconds(long beginInSeconds) {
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

	public SubscriptionCanceled withBeginDisplay(String beginDisplay) {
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

	public SubscriptionCanceled withIntervalUnit(String intervalUnit) {
		this.intervalUnit = intervalUnit;
		return this;
	}

	// This returns the primitive, 0 when absent. Pair it with getIntervalUnit() to interpret it.
	@JsonProperty("intervalLength")
	public long getIntervalLength() {
		return intervalLength;
	}

	// This stores the value without checking it against intervalUnit.
	@JsonProperty("intervalLength")
	public void setIntervalLength(long intervalLength) {
		this.intervalLength = intervalLength;
	}

	public SubscriptionCanceled withIntervalLength(long intervalLength) {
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

	public SubscriptionCanceled withNextChargeCurrency(String nextChargeCurrency) {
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

	public SubscriptionCanceled withNextChargeDate(long nextChargeDate) {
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

	public SubscriptionCanceled withNextChargeDateValue(long nextChargeDateValue) {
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

	public SubscriptionCanceled withNextChargeDateDisplay(String nextChargeDateDisplay) {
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

	public SubscriptionCanceled withNextChargeTotal(double nextChargeTotal) {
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

	public SubscriptionCanceled withNextChargeTotalDisplay(String nextChargeTotalDisplay) {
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

	public SubscriptionCanceled withNextChargeTotalInPayoutCurrency(double nextChargeTotalInPayoutCurrency) {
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

	// The parameter wraps to a second line only because of its length. The method behaves like
	// every other with* method.
	public SubscriptionCanceled withNextChargeTotalInPayoutCurrencyDisplay(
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

	public SubscriptionCanceled withNextNotificationType(String nextNotificationType) {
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

	public SubscriptionCanceled withNextNotificationDate(long nextNotificationDate) {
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

	public SubscriptionCanceled withNextNotificationDateValue(long nextNotificationDateValue) {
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

	public SubscriptionCanceled withNextNotificationDateInSeconds(long nextNotificationDateInSeconds) {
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

	public SubscriptionCanceled withNextNotificationDateDisplay(String nextNotificationDateDisplay) {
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

	public SubscriptionCanceled withTrialReminder(TrialReminder trialReminder) {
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

	public SubscriptionCanceled withPaymentReminder(PaymentReminder paymentReminder) {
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

	public SubscriptionCanceled withPaymentOverdue(PaymentOverdue paymentOverdue) {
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

	public SubscriptionCanceled withCancellationSetting(CancellationSetting cancellationSetting) {
		this.cancellationSetting = cancellationSetting;
		return this;
	}

	// This returns the internal list itself, or null when none was bound or set. Callers should
	// check for null before iterating.
	@JsonProperty("discounts")
	public List<Discount> getDiscounts() {
		return discounts;
	}

	// This replaces the whole list reference. Passing null removes the key from output, whereas an
	// empty list writes [].
	@JsonProperty("discounts")
	public void setDiscounts(List<Discount> discounts) {
		this.discounts = discounts;
	}

	// This stores the caller's list by reference and returns this.
	public SubscriptionCanceled withDiscounts(List<Discount> discounts) {
		this.discounts = discounts;
		return this;
	}

	// This returns the internal list or null, the same as getDiscounts().
	@JsonProperty("instructions")
	public List<Instruction> getInstructions() {
		return instructions;
	}

	@JsonProperty("instructions")
	public void setInstructions(List<Instruction> instructions) {
		this.instructions = instructions;
	}

	public SubscriptionCanceled withInstructions(List<Instruction> instructions) {
		this.instructions = instructions;
		return this;
	}

	// As the any-getter, this map's entries are written at the top level of the JSON object
	// alongside the declared keys. It returns the live map, so entries put through the result are
	// also serialized and change equals and hashCode.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		// This returns the field itself rather than a copy or an unmodifiable view.
		return this.additionalProperties;
	}

	// Jackson calls this once for each incoming key that matches no declared property, passing the
	// value bound as an untyped Object. A key seen twice keeps its last value.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// HashMap.put overwrites any earlier value for the same name and accepts a null value.
		this.additionalProperties.put(name, value);
	}

	// This is the chaining form of setAdditionalProperty. It adds to the same map and returns
	// this.
	public SubscriptionCanceled withAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
		return this;
	}

	// This builds the text with commons-lang's default ToStringBuilder style: the fully qualified
	// class name, '@', the identity hash in hex, then name=value pairs in brackets. Null values
	// show as <null>, and nested objects use their own toString.
	@Override
	public String toString() {
		// The values are appended in declaration order, ending with the extra-properties map. For
		// example, an instance with only id "x" set starts its bracketed part with
		// id=x,subscription=<null>,active=false.
		return new ToStringBuilder(this).append("id", id).append("subscription", subscription).append("active", active)
				.append("state", state).append("changed", changed).append("changedValue", changedValue)
				.append("changedInSeconds", changedInSeconds).append("changedDisplay", changedDisplay)
				.append("live", live).append("currency", currency).append("account", account)
				.append("product", product).append("sku", sku).append("display", display)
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
				.append("attributes", attributes).append("tags", tags).append("discountDuration", discountDuration)
				.append("next", next).append("nextValue", nextValue).append("nextInSeconds", nextInSeconds)
				.append("nextDisplay", nextDisplay).append("end", end).append("endValue", endValue)
				.append("endInSeconds", endInSeconds).append("endDisplay", endDisplay)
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
				.append("nextNotificationType", nextNotificationType)
				.append("nextNotificationDate", nextNotificationDate)
				.append("nextNotificationDateValue", nextNotificationDateValue)
				.append("nextNotificationDateInSeconds", nextNotificationDateInSeconds)
				.append("nextNotificationDateDisplay", nextNotificationDateDisplay)
				.append("trialReminder", trialReminder).append("paymentReminder", paymentReminder)
				.append("paymentOverdue", paymentOverdue).append("cancellationSetting", cancellationSetting)
				.append("discounts", discounts).append("instructions", instructions)
				.append("additionalProperties", additionalProperties).toString();
	}

	// This uses HashCodeBuilder's default seed of 17 and multiplier of 37. Each append computes
	// total = total * 37 + hash of the value, where a null adds 0, a boolean adds 0 for true and 1
	// for false, a long adds (int)(v ^ (v >>> 32)) and a double goes through its bit pattern. The
	// field order differs from declaration order but covers the same fields as equals, which keeps
	// the two consistent.
	@Override
	public int hashCode() {
		// As a worked example, the first two appends are periods and instructions. If both are
		// null, the total goes from 17 to 17*37 = 629 and then to 629*37 = 23273. Because the hash
		// depends on mutable fields, changing any of them after the object is placed in a HashSet
		// or used as a HashMap key makes it unreachable there.
		return new HashCodeBuilder().append(periods).append(instructions).append(nextChargeTotalDisplay)
				.append(nextChargeTotal).append(changedDisplay).append(changedInSeconds).append(nextChargeDate)
				.append(cancellationSetting).append(nextDisplay).append(changed)
				.append(discountInPayoutCurrencyDisplay).append(beginDisplay).append(nextNotificationType)
				.append(nextInSeconds).append(quantity).append(trialReminder).append(live).append(endValue)
				.append(deactivationDateValue).append(beginValue).append(nextNotificationDateValue)
				.append(nextValue).append(display).append(subtotalInPayoutCurrency).append(subtotal).append(sku)
				.append(discount).append(priceInPayoutCurrency).append(price).append(additionalProperties)
				.append(nextChargeTotalInPayoutCurrencyDisplay).append(active).append(intervalLength)
				.append(deactivationDateInSeconds).append(paymentOverdue).append(nextChargeTotalInPayoutCurrency)
				.append(discountInPayoutCurrency).append(next).append(deactivationDate).append(state)
				.append(priceInPayoutCurrencyDisplay).append(remainingPeriods).append(nextNotificationDateInSeconds)
				.append(intervalUnit).append(currency).append(id).append(discountDisplay)
				.append(subtotalInPayoutCurrencyDisplay).append(subscription).append(discounts)
				.append(nextChargeDateDisplay).append(discountDuration).append(nextNotificationDate)
				.append(subtotalDisplay).append(endInSeconds).append(end).append(beginInSeconds).append(tags)
				.append(paymentReminder).append(deactivationDateDisplay).append(nextNotificationDateDisplay)
				.append(autoRenew).append(changedValue).append(begin).append(product).append(nextChargeDateValue)
				.append(endDisplay).append(priceDisplay).append(sequence).append(account).append(attributes)
				.append(nextChargeCurrency).append(adhoc).toHashCode();
	}

	// This compares every declared field plus the extra-properties map, using EqualsBuilder. Once
	// one pair differs, the builder skips the remaining comparisons. Adding a field to the class
	// requires adding it here and in hashCode together.
	@Override
	public boolean equals(Object other) {
		// The same reference is equal without comparing any fields.
		if (other == this) {
			return true;
		}
		// instanceof is false for null, so null and unrelated types return false here. An instance
		// of a subclass passes this check and is then compared field by field.
		if ((other instanceof SubscriptionCanceled) == false) {
			return false;
		}
		// The cast is always valid after the instanceof check above. The fields are read directly
		// from rhs, not through getters.
		SubscriptionCanceled rhs = ((SubscriptionCanceled) other);
		// Object fields are compared with their own equals, with two nulls counted as equal. Lists
		// and maps compare by content, and lists also compare by order. Doubles compare by bit
		// pattern, so price 0.0 and -0.0 make two instances unequal.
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
				.append(discountDuration, rhs.discountDuration)
				.append(nextNotificationDate, rhs.nextNotificationDate).append(subtotalDisplay, rhs.subtotalDisplay)
				.append(endInSeconds, rhs.endInSeconds).append(end, rhs.end).append(beginInSeconds, rhs.beginInSeconds)
				.append(tags, rhs.tags).append(paymentReminder, rhs.paymentReminder)
				.append(deactivationDateDisplay, rhs.deactivationDateDisplay)
				.append(nextNotificationDateDisplay, rhs.nextNotificationDateDisplay)
				.append(autoRenew, rhs.autoRenew).append(changedValue, rhs.changedValue).append(begin, rhs.begin)
				.append(product, rhs.product).append(nextChargeDateValue, rhs.nextChargeDateValue)
				.append(endDisplay, rhs.endDisplay).append(priceDisplay, rhs.priceDisplay).append(sequence, rhs.sequence)
				.append(account, rhs.account).append(attributes, rhs.attributes)
				.append(nextChargeCurrency, rhs.nextChargeCurrency).append(adhoc, rhs.adhoc).isEquals();
	}

}
