/*
 * Holds one instruction record as a mutable bean bound to JSON through Jackson annotations. Each
 * JSON key that matches a declared property is read through its setter and written through its
 * getter; any other key is kept in the additionalProperties map and written back out at top level.
 * Output keys follow the fixed order in the property-order list, and only null references are left
 * out, so the numeric primitives are always written even when never set. The with-methods change
 * the same instance and return it, so they can be chained onto either constructor. equals,
 * hashCode and toString all cover every declared field plus the extra map, so equality, hashing
 * and printing agree on the same state.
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
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NON_NULL skips only reference values that are null, which means the String fields and the four
 * Object-typed end fields. The long and double fields cannot be null, so they are always written,
 * as 0 or 0.0 when never set. The order list fixes the sequence of declared keys in the output. It
 * has no effect on reading, where input keys may arrive in any order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
{
	"type",
	"periodStartDate",
	"periodStartDateValue",
	"periodStartDateInSeconds",
	"periodStartDateDisplay",
	"periodEndDate",
	"periodEndDateValue",
	"periodEndDateInSeconds",
	"periodEndDateDisplay",
	"discountDurationUnit",
	"discountDurationLength",
	"discountPercent",
	"discountPercentValue",
	"discountPercentDisplay",
	"unitDiscount",
	"unitDiscountDisplay",
	"unitDiscountInPayoutCurrency",
	"unitDiscountInPayoutCurrencyDisplay",
	"discountTotal",
	"discountTotalDisplay",
	"discountTotalInPayoutCurrency",
	"discountTotalInPayoutCurrencyDisplay",
	"total",
	"totalDisplay",
	"totalInPayoutCurrency",
	"totalInPayoutCurrencyDisplay",
	"price",
	"priceDisplay",
	"priceInPayoutCurrency",
	"priceInPayoutCurrencyDisplay",
	"priceTotal",
	"priceTotalDisplay",
	"priceTotalInPayoutCurrency",
	"priceTotalInPayoutCurrencyDisplay",
	"unitPrice",
	"unitPriceDisplay",
	"unitPriceInPayoutCurrency",
	"unitPriceInPayoutCurrencyDisplay",
	"discountIntervalUnit",
	"discountIntervalLength",
	"discountDuration"
})
public class Instruction implements Serializable
{

	// Fixed stream identifier for Java serialization; changing it makes streams written with the
	// old value fail to read with InvalidClassException. Values held in the Object-typed fields
	// and in additionalProperties must themselves be Serializable at runtime, or writing the
	// object throws NotSerializableException.
	private static final long serialVersionUID = 1945832220781488256L;
	// Free-form kind marker. Nothing here checks it against a set of allowed values, and equals
	// compares it case-sensitively through String.equals.
	@JsonProperty("type")
	private String type;
	// Start of the period as a primitive long. An absent JSON key leaves it at 0, and Jackson by
	// default also turns a JSON null into 0 for a primitive, so a reader cannot tell a missing
	// start from an explicit 0.
	@JsonProperty("periodStartDate")
	private long periodStartDate;
	// Second long form of the start. The code never derives it from periodStartDate or the
	// reverse, so each must be set on its own.
	@JsonProperty("periodStartDateValue")
	private long periodStartDateValue;
	// Seconds form of the start, with no conversion tying it to the other two start fields. For
	// example, setting periodStartDate to 1000 on a fresh instance leaves this at 0.
	@JsonProperty("periodStartDateInSeconds")
	private long periodStartDateInSeconds;
	// Preformatted start text. Unlike the numeric start fields, it stays null and is left out of
	// the output until something sets it.
	@JsonProperty("periodStartDateDisplay")
	private String periodStartDateDisplay;
	// Declared as Object, so Jackson stores whatever the JSON holds here: null, a String, a
	// Number, a Map for a JSON object or a List for an array. Callers must check the runtime type
	// before casting. When null it is omitted from output, whereas an unset start date is still
	// written as 0.
	@JsonProperty("periodEndDate")
	private Object periodEndDate;
	// Untyped like periodEndDate. equals compares it with the runtime type's own equals, so an
	// Integer 5 read from JSON never equals a Long 5 set by code.
	@JsonProperty("periodEndDateValue")
	private Object periodEndDateValue;
	// Whatever object sits here is written back as is. A caller that stores the String "1700"
	// therefore emits a JSON string, where a Number would emit a JSON number.
	@JsonProperty("periodEndDateInSeconds")
	private Object periodEndDateInSeconds;
	// Held as Object even though the matching start display is a String, so a non-text JSON value
	// such as a number or an object is accepted here without error.
	@JsonProperty("periodEndDateDisplay")
	private Object periodEndDateDisplay;
	// Unit word paired with discountDurationLength. The two are stored independently, and no code
	// here validates or combines them.
	@JsonProperty("discountDurationUnit")
	private String discountDurationUnit;
	// Count of duration units; stays 0 when absent, which is indistinguishable from an explicit
	// zero length.
	@JsonProperty("discountDurationLength")
	private long discountDurationLength;
	// Whole-number percentage held as a long, so a fractional percentage such as 12.5 cannot be
	// stored exactly here.
	@JsonProperty("discountPercent")
	private long discountPercent;
	// Separate long from discountPercent; neither value is computed from the other.
	@JsonProperty("discountPercentValue")
	private long discountPercentValue;
	@JsonProperty("discountPercentDisplay")
	private String discountPercentDisplay;
	// Money amounts in this and the following double fields are binary floating point, so a value
	// like 0.1 is held as the nearest double. The matching Display strings are plain text and are
	// never recomputed from these numbers.
	@JsonProperty("unitDiscount")
	private double unitDiscount;
	@JsonProperty("unitDiscountDisplay")
	private String unitDiscountDisplay;
	// The InPayoutCurrency fields hold a second amount for the same quantity. No exchange rate or
	// conversion is applied in this class, so each value comes only from the JSON or the caller.
	@JsonProperty("unitDiscountInPayoutCurrency")
	private double unitDiscountInPayoutCurrency;
	@JsonProperty("unitDiscountInPayoutCurrencyDisplay")
	private String unitDiscountInPayoutCurrencyDisplay;
	// Nothing checks that discountTotal matches unitDiscount times any quantity. For example,
	// unitDiscount 2.5 and discountTotal 10.0 are stored exactly as given.
	@JsonProperty("discountTotal")
	private double discountTotal;
	@JsonProperty("discountTotalDisplay")
	private String discountTotalDisplay;
	@JsonProperty("discountTotalInPayoutCurrency")
	private double discountTotalInPayoutCurrency;
	@JsonProperty("discountTotalInPayoutCurrencyDisplay")
	private String discountTotalInPayoutCurrencyDisplay;
	// A primitive double, so JSON with no total key is written back out as 0.0 rather than being
	// omitted.
	@JsonProperty("total")
	private double total;
	@JsonProperty("totalDisplay")
	private String totalDisplay;
	@JsonProperty("totalInPayoutCurrency")
	private double totalInPayoutCurrency;
	@JsonProperty("totalInPayoutCurrencyDisplay")
	private String totalInPayoutCurrencyDisplay;
	// price, priceTotal and unitPrice are three independent doubles; none is derived from another
	// here.
	@JsonProperty("price")
	private double price;
	@JsonProperty("priceDisplay")
	private String priceDisplay;
	@JsonProperty("priceInPayoutCurrency")
	private double priceInPayoutCurrency;
	@JsonProperty("priceInPayoutCurrencyDisplay")
	private String priceInPayoutCurrencyDisplay;
	@JsonProperty("priceTotal")
	private double priceTotal;
	@JsonProperty("priceTotalDisplay")
	private String priceTotalDisplay;
	@JsonProperty("priceTotalInPayoutCurrency")
	private double priceTotalInPayoutCurrency;
	@JsonProperty("priceTotalInPayoutCurrencyDisplay")
	private String priceTotalInPayoutCurrencyDisplay;
	@JsonProperty("unitPrice")
	private double unitPrice;
	@JsonProperty("unitPriceDisplay")
	private String unitPriceDisplay;
	@JsonProperty("unitPriceInPayoutCurrency")
	private double unitPriceInPayoutCurrency;
	@JsonProperty("unitPriceInPayoutCurrencyDisplay")
	private String unitPriceInPayoutCurrencyDisplay;
	// String unit for discountIntervalLength. Like discountDurationUnit, it stays null and is
	// omitted from output until set.
	@JsonProperty("discountIntervalUnit")
	private String discountIntervalUnit;
	@JsonProperty("discountIntervalLength")
	private long discountIntervalLength;
	// Standalone long next to the duration unit and length pair; no relation between it and
	// discountDurationLength is kept here.
	@JsonProperty("discountDuration")
	private long discountDuration;
	// Catch-all for JSON keys that match no declared property, filled by the any-setter while
	// reading and emitted by the any-getter while writing. JsonIgnore stops the map itself from
	// appearing as a nested additionalProperties key. It starts as an empty HashMap, so it is
	// non-null after either constructor, and its key iteration order is unspecified.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	// Jackson needs this no-argument constructor to create an instance before calling setters,
	// because the other constructor carries no creator annotation. All numbers start at 0, and
	// every reference except the extra map starts as null.
	public Instruction()
	{
	}
	
	// Positional all-field constructor that assigns each argument in declaration order without
	// checks. Many neighbouring parameters share a type, such as the three start longs or the
	// alternating double and String pairs, so swapped arguments still compile. The with-methods
	// offer a named alternative. The extra map is not a parameter and stays empty.
	public Instruction(String type,long periodStartDate,
			long periodStartDateValue,long periodStartDateInSeconds,
			String periodStartDateDisplay,Object periodEndDate,
			Object periodEndDateValue, Object periodEndDateInSeconds,
			Object periodEndDateDisplay,String discountDurationUnit,
			long discountDurationLength,long discountPercent,
			long discountPercentValue, String discountPercentDisplay,
			double unitDiscount,String unitDiscountDisplay,
			double unitDiscountInPayoutCurrency, 
			String unitDiscountInPayoutCurrencyDisplay,
			double discountTotal,String discountTotalDisplay, 
			double discountTotalInPayoutCurrency,
			String discountTotalInPayoutCurrencyDisplay,
			double total,String totalDisplay,double totalInPayoutCurrency,
			String totalInPayoutCurrencyDisplay,double price,
			String priceDisplay, double priceInPayoutCurrency,
			String priceInPayoutCurrencyDisplay,double priceTotal,
			String priceTotalDisplay, double priceTotalInPayoutCurrency,
			String priceTotalInPayoutCurrencyDisplay,double unitPrice,
			String unitPriceDisplay, double unitPriceInPayoutCurrency, 
			String unitPriceInPayoutCurrencyDisplay, String discountIntervalUnit,
			long discountIntervalLength, long discountDuration
			){
		this.type = type;
		this.periodStartDate = periodStartDate;
		this.periodStartDateValue = periodStartDateValue;
		this.periodStartDateInSeconds = periodStartDateInSeconds;
		this.periodStartDateDisplay = periodStartDateDisplay;
		// The end arguments are stored as passed, null included, and a null one is later left out
		// of serialized output.
		this.periodEndDate = periodEndDate;
		this.periodEndDateValue = periodEndDateValue;
		this.periodEndDateInSeconds = periodEndDateInSeconds;
		this.periodEndDateDisplay = periodEndDateDisplay;
		this.discountDurationUnit = discountDurationUnit;
		this.discountDurationLength = discountDurationLength;
		this.discountPercent = discountPercent;
		this.discountPercentValue = discountPercentValue;
		this.discountPercentDisplay = discountPercentDisplay;
		this.unitDiscount = unitDiscount;
		this.unitDiscountDisplay = unitDiscountDisplay;
		this.unitDiscountInPayoutCurrency = unitDiscountInPayoutCurrency;
		this.unitDiscountInPayoutCurrencyDisplay = unitDiscountInPayoutCurrencyDisplay;
		this.discountTotal = discountTotal;
		this.discountTotalDisplay = discountTotalDisplay;
		this.discountTotalInPayoutCurrency = discountTotalInPayoutCurrency;
		this.discountTotalInPayoutCurrencyDisplay = discountTotalInPayoutCurrencyDisplay;
		this.total = total;
		this.totalDisplay = totalDisplay;
		this.totalInPayoutCurrency = totalInPayoutCurrency;
		this.totalInPayoutCurrencyDisplay = totalInPayoutCurrencyDisplay;
		this.price = price;
		this.priceDisplay = priceDisplay;
		this.priceInPayoutCurrency = priceInPayoutCurrency;
		this.priceInPayoutCurrencyDisplay = priceInPayoutCurrencyDisplay;
		this.priceTotal = priceTotal;
		this.priceTotalDisplay = priceTotalDisplay;
		this.priceTotalInPayoutCurrency = priceTotalInPayoutCurrency;
		this.priceTotalInPayoutCurrencyDisplay = priceTotalInPayoutCurrencyDisplay;
		this.unitPrice = unitPrice;
		this.unitPriceDisplay = unitPriceDisplay;
		this.unitPriceInPayoutCurrency = unitPriceInPayoutCurrency;
		this.unitPriceInPayoutCurrencyDisplay = unitPriceInPayoutCurrencyDisplay;
		this.discountIntervalUnit = discountIntervalUnit;
		this.discountIntervalLength = discountIntervalLength;
		this.discountDuration = discountDuration;
	}

	/**
	 * 
	 * @return
	 *     The type
	 */
	@JsonProperty("type")
	public String getType() {
		return type;
	}

	/**
	 * 
	 * @param type
	 *     The type
	 */
	@JsonProperty("type")
	public void setType(String type) {
		// Jackson calls this for the type key. It replaces the value outright, even with null.
		this.type = type;
	}

	// Fluent form that mutates this instance and returns it, not a copy. Chaining on an object
	// already shared elsewhere changes it for every holder.
	public Instruction withType(String type) {
		this.type = type;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The periodStartDate
	 */
	@JsonProperty("periodStartDate")
	public long getPeriodStartDate() {
		// Returns 0 both on a fresh instance and after reading JSON that omitted the key.
		return periodStartDate;
	}

	/**
	 * 
	 * @param periodStartDate
	 *     The periodStartDate
	 */
	@JsonProperty("periodStartDate")
	public void setPeriodStartDate(long periodStartDate) {
		this.periodStartDate = periodStartDate;
	}

	public Instruction withPeriodStartDate(long periodStartDate) {
		this.periodStartDate = periodStartDate;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The periodStartDateValue
	 */
	@JsonProperty("periodStartDateValue")
	public long getPeriodStartDateValue() {
		return periodStartDateValue;
	}

	/**
	 * 
	 * @param periodStartDateValue
	 *     The periodStartDateValue
	 */
	@JsonProperty("periodStartDateValue")
	public void setPeriodStartDateValue(long periodStartDateValue) {
		// Plain assignment; it does not touch periodStartDate or periodStartDateInSeconds.
		this.periodStartDateValue = periodStartDateValue;
	}

	public Instruction withPeriodStartDateValue(long periodStartDateValue) {
		this.periodStartDateValue = periodStartDateValue;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The periodStartDateInSeconds
	 */
	@JsonProperty("periodStartDateInSeconds")
	public long getPeriodStartDateInSeconds() {
		return periodStartDateInSeconds;
	}

	/**
	 * 
	 * @param periodStartDateInSeconds
	 *     The periodStartDateInSeconds
	 */
	@JsonProperty("periodStartDateInSeconds")
	public void setPeriodStartDateInSeconds(long periodStartDateInSeconds) {
		this.periodStartDateInSeconds = periodStartDateInSeconds;
	}

	public Instruction withPeriodStartDateInSeconds(long periodStartDateInSeconds) {
		this.periodStartDateInSeconds = periodStartDateInSeconds;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The periodStartDateDisplay
	 */
	@JsonProperty("periodStartDateDisplay")
	public String getPeriodStartDateDisplay() {
		return periodStartDateDisplay;
	}

	/**
	 * 
	 * @param periodStartDateDisplay
	 *     The periodStartDateDisplay
	 */
	@JsonProperty("periodStartDateDisplay")
	public void setPeriodStartDateDisplay(String periodStartDateDisplay) {
		this.periodStartDateDisplay = periodStartDateDisplay;
	}

	public Instruction withPeriodStartDateDisplay(String periodStartDateDisplay) {
		this.periodStartDateDisplay = periodStartDateDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The periodEndDate
	 */
	@JsonProperty("periodEndDate")
	public Object getPeriodEndDate() {
		// Returns the stored object unchanged. It is null when the key was absent or was JSON
		// null.
		return periodEndDate;
	}

	/**
	 * 
	 * @param periodEndDate
	 *     The periodEndDate
	 */
	@JsonProperty("periodEndDate")
	public void setPeriodEndDate(Object periodEndDate) {
		// Accepts any object. Its runtime type decides how it is written back to JSON and whether
		// Java serialization succeeds.
		this.periodEndDate = periodEndDate;
	}

	public Instruction withPeriodEndDate(Object periodEndDate) {
		this.periodEndDate = periodEndDate;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The periodEndDateValue
	 */
	@JsonProperty("periodEndDateValue")
	public Object getPeriodEndDateValue() {
		return periodEndDateValue;
	}

	/**
	 * 
	 * @param periodEndDateValue
	 *     The periodEndDateValue
	 */
	@JsonProperty("periodEndDateValue")
	public void setPeriodEndDateValue(Object periodEndDateValue) {
		this.periodEndDateValue = periodEndDateValue;
	}

	public Instruction withPeriodEndDateValue(Object periodEndDateValue) {
		this.periodEndDateValue = periodEndDateValue;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The periodEndDateInSeconds
	 */
	@JsonProperty("periodEndDateInSeconds")
	public Object getPeriodEndDateInSeconds() {
		// Same untyped return as the other end getters; cast only after an instanceof check on the
		// actual type.
		return periodEndDateInSeconds;
	}

	/**
	 * 
	 * @param periodEndDateInSeconds
	 *     The periodEndDateInSeconds
	 */
	@JsonProperty("periodEndDateInSeconds")
	public void setPeriodEndDateInSeconds(Object periodEndDateInSeconds) {
		this.periodEndDateInSeconds = periodEndDateInSeconds;
	}

	public Instruction withPeriodEndDateInSeconds(Object periodEndDateInSeconds) {
		this.periodEndDateInSeconds = periodEndDateInSeconds;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The periodEndDateDisplay
	 */
	@JsonProperty("periodEndDateDisplay")
	public Object getPeriodEndDateDisplay() {
		return periodEndDateDisplay;
	}

	/**
	 * 
	 * @param periodEndDateDisplay
	 *     The periodEndDateDisplay
	 */
	@JsonProperty("periodEndDateDisplay")
	public void setPeriodEndDateDisplay(Object periodEndDateDisplay) {
		this.periodEndDateDisplay = periodEndDateDisplay;
	}

	// Mutates and returns this. Passing null makes the key disappear from later output because of
	// NON_NULL.
	public Instruction withPeriodEndDateDisplay(Object periodEndDateDisplay) {
		this.periodEndDateDisplay = periodEndDateDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountDurationUnit
	 */
	@JsonProperty("discountDurationUnit")
	public String getDiscountDurationUnit() {
		return discountDurationUnit;
	}

	/**
	 * 
	 * @param discountDurationUnit
	 *     The discountDurationUnit
	 */
	@JsonProperty("discountDurationUnit")
	public void setDiscountDurationUnit(String discountDurationUnit) {
		this.discountDurationUnit = discountDurationUnit;
	}

	public Instruction withDiscountDurationUnit(String discountDurationUnit) {
		this.discountDurationUnit = discountDurationUnit;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountDurationLength
	 */
	@JsonProperty("discountDurationLength")
	public long getDiscountDurationLength() {
		// Returns the stored count. No unit is attached to it; the unit lives in
		// discountDurationUnit.
		return discountDurationLength;
	}

	/**
	 * 
	 * @param discountDurationLength
	 *     The discountDurationLength
	 */
	@JsonProperty("discountDurationLength")
	public void setDiscountDurationLength(long discountDurationLength) {
		this.discountDurationLength = discountDurationLength;
	}

	public Instruction withDiscountDurationLength(long discountDurationLength) {
		this.discountDurationLength = discountDurationLength;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountPercent
	 */
	@JsonProperty("discountPercent")
	public long getDiscountPercent() {
		return discountPercent;
	}

	/**
	 * 
	 * @param discountPercent
	 *     The discountPercent
	 */
	@JsonProperty("discountPercent")
	public void setDiscountPercent(long discountPercent) {
		// Stores the long as given. Negative values and values above 100 are not rejected.
		this.discountPercent = discountPercent;
	}

	public Instruction withDiscountPercent(long discountPercent) {
		this.discountPercent = discountPercent;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountPercentValue
	 */
	@JsonProperty("discountPercentValue")
	public long getDiscountPercentValue() {
		return discountPercentValue;
	}

	/**
	 * 
	 * @param discountPercentValue
	 *     The discountPercentValue
	 */
	@JsonProperty("discountPercentValue")
	public void setDiscountPercentValue(long discountPercentValue) {
		this.discountPercentValue = discountPercentValue;
	}

	public Instruction withDiscountPercentValue(long discountPercentValue) {
		this.discountPercentValue = discountPercentValue;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountPercentDisplay
	 */
	@JsonProperty("discountPercentDisplay")
	public String getDiscountPercentDisplay() {
		return discountPercentDisplay;
	}

	/**
	 * 
	 * @param discountPercentDisplay
	 *     The discountPercentDisplay
	 */
	@JsonProperty("discountPercentDisplay")
	public void setDiscountPercentDisplay(String discountPercentDisplay) {
		this.discountPercentDisplay = discountPercentDisplay;
	}

	public Instruction withDiscountPercentDisplay(String discountPercentDisplay) {
		this.discountPercentDisplay = discountPercentDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The unitDiscount
	 */
	@JsonProperty("unitDiscount")
	public double getUnitDiscount() {
		return unitDiscount;
	}

	/**
	 * 
	 * @param unitDiscount
	 *     The unitDiscount
	 */
	@JsonProperty("unitDiscount")
	public void setUnitDiscount(double unitDiscount) {
		// Stores any double, including negatives and NaN. equals treats two NaN values as equal
		// because it compares bit patterns.
		this.unitDiscount = unitDiscount;
	}

	public Instruction withUnitDiscount(double unitDiscount) {
		this.unitDiscount = unitDiscount;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The unitDiscountDisplay
	 */
	@JsonProperty("unitDiscountDisplay")
	public String getUnitDiscountDisplay() {
		return unitDiscountDisplay;
	}

	/**
	 * 
	 * @param unitDiscountDisplay
	 *     The unitDiscountDisplay
	 */
	@JsonProperty("unitDiscountDisplay")
	public void setUnitDiscountDisplay(String unitDiscountDisplay) {
		this.unitDiscountDisplay = unitDiscountDisplay;
	}

	public Instruction withUnitDiscountDisplay(String unitDiscountDisplay) {
		this.unitDiscountDisplay = unitDiscountDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The unitDiscountInPayoutCurrency
	 */
	@JsonProperty("unitDiscountInPayoutCurrency")
	public double getUnitDiscountInPayoutCurrency() {
		return unitDiscountInPayoutCurrency;
	}

	/**
	 * 
	 * @param unitDiscountInPayoutCurrency
	 *     The unitDiscountInPayoutCurrency
	 */
	@JsonProperty("unitDiscountInPayoutCurrency")
	public void setUnitDiscountInPayoutCurrency(double unitDiscountInPayoutCurrency) {
		// Independent of unitDiscount: setting one never updates the other.
		this.unitDiscountInPayoutCurrency = unitDiscountInPayoutCurrency;
	}

	public Instruction withUnitDiscountInPayoutCurrency(double unitDiscountInPayoutCurrency) {
		this.unitDiscountInPayoutCurrency = unitDiscountInPayoutCurrency;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The unitDiscountInPayoutCurrencyDisplay
	 */
	@JsonProperty("unitDiscountInPayoutCurrencyDisplay")
	public String getUnitDiscountInPayoutCurrencyDisplay() {
		return unitDiscountInPayoutCurrencyDisplay;
	}

	/**
	 * 
	 * @param unitDiscountInPayoutCurrencyDisplay
	 *     The unitDiscountInPayoutCurrencyDisplay
	 */
	@JsonProperty("unitDiscountInPayoutCurrencyDisplay")
	public void setUnitDiscountInPayoutCurrencyDisplay(String unitDiscountInPayoutCurrencyDisplay) {
		this.unitDiscountInPayoutCurrencyDisplay = unitDiscountInPayoutCurrencyDisplay;
	}

	public Instruction withUnitDiscountInPayoutCurrencyDisplay(String unitDiscountInPayoutCurrencyDisplay) {
		this.unitDiscountInPayoutCurrencyDisplay = unitDiscountInPayoutCurrencyDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountTotal
	 */
	@JsonProperty("discountTotal")
	public double getDiscountTotal() {
		return discountTotal;
	}

	/**
	 * 
	 * @param discountTotal
	 *     The discountTotal
	 */
	@JsonProperty("discountTotal")
	public void setDiscountTotal(double discountTotal) {
		this.discountTotal = discountTotal;
	}

	public Instruction withDiscountTotal(double discountTotal) {
		this.discountTotal = discountTotal;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountTotalDisplay
	 */
	@JsonProperty("discountTotalDisplay")
	public String getDiscountTotalDisplay() {
		return discountTotalDisplay;
	}

	/**
	 * 
	 * @param discountTotalDisplay
	 *     The discountTotalDisplay
	 */
	@JsonProperty("discountTotalDisplay")
	public void setDiscountTotalDisplay(String discountTotalDisplay) {
		this.discountTotalDisplay = discountTotalDisplay;
	}

	public Instruction withDiscountTotalDisplay(String discountTotalDisplay) {
		this.discountTotalDisplay = discountTotalDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountTotalInPayoutCurrency
	 */
	@JsonProperty("discountTotalInPayoutCurrency")
	public double getDiscountTotalInPayoutCurrency() {
		return discountTotalInPayoutCurrency;
	}

	/**
	 * 
	 * @param discountTotalInPayoutCurrency
	 *     The discountTotalInPayoutCurrency
	 */
	@JsonProperty("discountTotalInPayoutCurrency")
	public void setDiscountTotalInPayoutCurrency(double discountTotalInPayoutCurrency) {
		this.discountTotalInPayoutCurrency = discountTotalInPayoutCurrency;
	}

	public Instruction withDiscountTotalInPayoutCurrency(double discountTotalInPayoutCurrency) {
		this.discountTotalInPayoutCurrency = discountTotalInPayoutCurrency;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountTotalInPayoutCurrencyDisplay
	 */
	@JsonProperty("discountTotalInPayoutCurrencyDisplay")
	public String getDiscountTotalInPayoutCurrencyDisplay() {
		return discountTotalInPayoutCurrencyDisplay;
	}

	/**
	 * 
	 * @param discountTotalInPayoutCurrencyDisplay
	 *     The discountTotalInPayoutCurrencyDisplay
	 */
	@JsonProperty("discountTotalInPayoutCurrencyDisplay")
	public void setDiscountTotalInPayoutCurrencyDisplay(String discountTotalInPayoutCurrencyDisplay) {
		this.discountTotalInPayoutCurrencyDisplay = discountTotalInPayoutCurrencyDisplay;
	}

	public Instruction withDiscountTotalInPayoutCurrencyDisplay(String discountTotalInPayoutCurrencyDisplay) {
		this.discountTotalInPayoutCurrencyDisplay = discountTotalInPayoutCurrencyDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The total
	 */
	@JsonProperty("total")
	public double getTotal() {
		return total;
	}

	/**
	 * 
	 * @param total
	 *     The total
	 */
	@JsonProperty("total")
	public void setTotal(double total) {
		// Does not update totalDisplay or totalInPayoutCurrency. For example, setTotal(20.0) on an
		// object whose totalDisplay shows another amount leaves the two disagreeing.
		this.total = total;
	}

	// Returns the same instance, so new Instruction().withTotal(5.0).withPrice(5.0) yields one
	// object with both fields set.
	public Instruction withTotal(double total) {
		this.total = total;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The totalDisplay
	 */
	@JsonProperty("totalDisplay")
	public String getTotalDisplay() {
		return totalDisplay;
	}

	/**
	 * 
	 * @param totalDisplay
	 *     The totalDisplay
	 */
	@JsonProperty("totalDisplay")
	public void setTotalDisplay(String totalDisplay) {
		this.totalDisplay = totalDisplay;
	}

	public Instruction withTotalDisplay(String totalDisplay) {
		this.totalDisplay = totalDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The totalInPayoutCurrency
	 */
	@JsonProperty("totalInPayoutCurrency")
	public double getTotalInPayoutCurrency() {
		return totalInPayoutCurrency;
	}

	/**
	 * 
	 * @param totalInPayoutCurrency
	 *     The totalInPayoutCurrency
	 */
	@JsonProperty("totalInPayoutCurrency")
	public void setTotalInPayoutCurrency(double totalInPayoutCurrency) {
		this.totalInPayoutCurrency = totalInPayoutCurrency;
	}

	public Instruction withTotalInPayoutCurrency(double totalInPayoutCurrency) {
		this.totalInPayoutCurrency = totalInPayoutCurrency;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The totalInPayoutCurrencyDisplay
	 */
	@JsonProperty("totalInPayoutCurrencyDisplay")
	public String getTotalInPayoutCurrencyDisplay() {
		return totalInPayoutCurrencyDisplay;
	}

	/**
	 * 
	 * @param totalInPayoutCurrencyDisplay
	 *     The totalInPayoutCurrencyDisplay
	 */
	@JsonProperty("totalInPayoutCurrencyDisplay")
	public void setTotalInPayoutCurrencyDisplay(String totalInPayoutCurrencyDisplay) {
		this.totalInPayoutCurrencyDisplay = totalInPayoutCurrencyDisplay;
	}

	public Instruction withTotalInPayoutCurrencyDisplay(String totalInPayoutCurrencyDisplay) {
		this.totalInPayoutCurrencyDisplay = totalInPayoutCurrencyDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The price
	 */
	@JsonProperty("price")
	public double getPrice() {
		return price;
	}

	/**
	 * 
	 * @param price
	 *     The price
	 */
	@JsonProperty("price")
	public void setPrice(double price) {
		// Plain assignment of the double; priceDisplay and the payout-currency price are left
		// untouched.
		this.price = price;
	}

	public Instruction withPrice(double price) {
		this.price = price;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The priceDisplay
	 */
	@JsonProperty("priceDisplay")
	public String getPriceDisplay() {
		return priceDisplay;
	}

	/**
	 * 
	 * @param priceDisplay
	 *     The priceDisplay
	 */
	@JsonProperty("priceDisplay")
	public void setPriceDisplay(String priceDisplay) {
		this.priceDisplay = priceDisplay;
	}

	public Instruction withPriceDisplay(String priceDisplay) {
		this.priceDisplay = priceDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The priceInPayoutCurrency
	 */
	@JsonProperty("priceInPayoutCurrency")
	public double getPriceInPayoutCurrency() {
		return priceInPayoutCurrency;
	}

	/**
	 * 
	 * @param priceInPayoutCurrency
	 *     The priceInPayoutCurrency
	 */
	@JsonProperty("priceInPayoutCurrency")
	public void setPriceInPayoutCurrency(double priceInPayoutCurrency) {
		this.priceInPayoutCurrency = priceInPayoutCurrency;
	}

	public Instruction withPriceInPayoutCurrency(double priceInPayoutCurrency) {
		this.priceInPayoutCurrency = priceInPayoutCurrency;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The priceInPayoutCurrencyDisplay
	 */
	@JsonProperty("priceInPayoutCurrencyDisplay")
	public String getPriceInPayoutCurrencyDisplay() {
		return priceInPayoutCurrencyDisplay;
	}

	/**
	 * 
	 * @param priceInPayoutCurrencyDisplay
	 *     The priceInPayoutCurrencyDisplay
	 */
	@JsonProperty("priceInPayoutCurrencyDisplay")
	public void setPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay) {
		this.priceInPayoutCurrencyDisplay = priceInPayoutCurrencyDisplay;
	}

	public Instruction withPriceInPayoutCurrencyDisplay(String priceInPayoutCurrencyDisplay) {
		this.priceInPayoutCurrencyDisplay = priceInPayoutCurrencyDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The priceTotal
	 */
	@JsonProperty("priceTotal")
	public double getPriceTotal() {
		return priceTotal;
	}

	/**
	 * 
	 * @param priceTotal
	 *     The priceTotal
	 */
	@JsonProperty("priceTotal")
	public void setPriceTotal(double priceTotal) {
		this.priceTotal = priceTotal;
	}

	public Instruction withPriceTotal(double priceTotal) {
		this.priceTotal = priceTotal;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The priceTotalDisplay
	 */
	@JsonProperty("priceTotalDisplay")
	public String getPriceTotalDisplay() {
		return priceTotalDisplay;
	}

	/**
	 * 
	 * @param priceTotalDisplay
	 *     The priceTotalDisplay
	 */
	@JsonProperty("priceTotalDisplay")
	public void setPriceTotalDisplay(String priceTotalDisplay) {
		this.priceTotalDisplay = priceTotalDisplay;
	}

	public Instruction withPriceTotalDisplay(String priceTotalDisplay) {
		this.priceTotalDisplay = priceTotalDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The priceTotalInPayoutCurrency
	 */
	@JsonProperty("priceTotalInPayoutCurrency")
	public double getPriceTotalInPayoutCurrency() {
		return priceTotalInPayoutCurrency;
	}

	/**
	 * 
	 * @param priceTotalInPayoutCurrency
	 *     The priceTotalInPayoutCurrency
	 */
	@JsonProperty("priceTotalInPayoutCurrency")
	public void setPriceTotalInPayoutCurrency(double priceTotalInPayoutCurrency) {
		this.priceTotalInPayoutCurrency = priceTotalInPayoutCurrency;
	}

	public Instruction withPriceTotalInPayoutCurrency(double priceTotalInPayoutCurrency) {
		this.priceTotalInPayoutCurrency = priceTotalInPayoutCurrency;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The priceTotalInPayoutCurrencyDisplay
	 */
	@JsonProperty("priceTotalInPayoutCurrencyDisplay")
	public String getPriceTotalInPayoutCurrencyDisplay() {
		return priceTotalInPayoutCurrencyDisplay;
	}

	/**
	 * 
	 * @param priceTotalInPayoutCurrencyDisplay
	 *     The priceTotalInPayoutCurrencyDisplay
	 */
	@JsonProperty("priceTotalInPayoutCurrencyDisplay")
	public void setPriceTotalInPayoutCurrencyDisplay(String priceTotalInPayoutCurrencyDisplay) {
		this.priceTotalInPayoutCurrencyDisplay = priceTotalInPayoutCurrencyDisplay;
	}

	public Instruction withPriceTotalInPayoutCurrencyDisplay(String priceTotalInPayoutCurrencyDisplay) {
		this.priceTotalInPayoutCurrencyDisplay = priceTotalInPayoutCurrencyDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The unitPrice
	 */
	@JsonProperty("unitPrice")
	public double getUnitPrice() {
		return unitPrice;
	}

	/**
	 * 
	 * @param unitPrice
	 *     The unitPrice
	 */
	@JsonProperty("unitPrice")
	public void setUnitPrice(double unitPrice) {
		// Stores unitPrice only. priceTotal is not recomputed from it, so a caller that changes
		// the unit price must also set priceTotal if the two need to stay in step.
		this.unitPrice = unitPrice;
	}

	public Instruction withUnitPrice(double unitPrice) {
		this.unitPrice = unitPrice;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The unitPriceDisplay
	 */
	@JsonProperty("unitPriceDisplay")
	public String getUnitPriceDisplay() {
		return unitPriceDisplay;
	}

	/**
	 * 
	 * @param unitPriceDisplay
	 *     The unitPriceDisplay
	 */
	@JsonProperty("unitPriceDisplay")
	public void setUnitPriceDisplay(String unitPriceDisplay) {
		this.unitPriceDisplay = unitPriceDisplay;
	}

	public Instruction withUnitPriceDisplay(String unitPriceDisplay) {
		this.unitPriceDisplay = unitPriceDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The unitPriceInPayoutCurrency
	 */
	@JsonProperty("unitPriceInPayoutCurrency")
	public double getUnitPriceInPayoutCurrency() {
		return unitPriceInPayoutCurrency;
	}

	/**
	 * 
	 * @param unitPriceInPayoutCurrency
	 *     The unitPriceInPayoutCurrency
	 */
	@JsonProperty("unitPriceInPayoutCurrency")
	public void setUnitPriceInPayoutCurrency(double unitPriceInPayoutCurrency) {
		this.unitPriceInPayoutCurrency = unitPriceInPayoutCurrency;
	}

	public Instruction withUnitPriceInPayoutCurrency(double unitPriceInPayoutCurrency) {
		this.unitPriceInPayoutCurrency = unitPriceInPayoutCurrency;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The unitPriceInPayoutCurrencyDisplay
	 */
	@JsonProperty("unitPriceInPayoutCurrencyDisplay")
	public String getUnitPriceInPayoutCurrencyDisplay() {
		return unitPriceInPayoutCurrencyDisplay;
	}

	/**
	 * 
	 * @param unitPriceInPayoutCurrencyDisplay
	 *     The unitPriceInPayoutCurrencyDisplay
	 */
	@JsonProperty("unitPriceInPayoutCurrencyDisplay")
	public void setUnitPriceInPayoutCurrencyDisplay(String unitPriceInPayoutCurrencyDisplay) {
		this.unitPriceInPayoutCurrencyDisplay = unitPriceInPayoutCurrencyDisplay;
	}

	public Instruction withUnitPriceInPayoutCurrencyDisplay(String unitPriceInPayoutCurrencyDisplay) {
		this.unitPriceInPayoutCurrencyDisplay = unitPriceInPayoutCurrencyDisplay;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountIntervalUnit
	 */
	@JsonProperty("discountIntervalUnit")
	public String getDiscountIntervalUnit() {
		return discountIntervalUnit;
	}

	/**
	 * 
	 * @param discountIntervalUnit
	 *     The discountIntervalUnit
	 */
	@JsonProperty("discountIntervalUnit")
	public void setDiscountIntervalUnit(String discountIntervalUnit) {
		this.discountIntervalUnit = discountIntervalUnit;
	}

	public Instruction withDiscountIntervalUnit(String discountIntervalUnit) {
		this.discountIntervalUnit = discountIntervalUnit;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountIntervalLength
	 */
	@JsonProperty("discountIntervalLength")
	public long getDiscountIntervalLength() {
		return discountIntervalLength;
	}

	/**
	 * 
	 * @param discountIntervalLength
	 *     The discountIntervalLength
	 */
	@JsonProperty("discountIntervalLength")
	public void setDiscountIntervalLength(long discountIntervalLength) {
		this.discountIntervalLength = discountIntervalLength;
	}

	public Instruction withDiscountIntervalLength(long discountIntervalLength) {
		this.discountIntervalLength = discountIntervalLength;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The discountDuration
	 */
	@JsonProperty("discountDuration")
	public long getDiscountDuration() {
		return discountDuration;
	}

	/**
	 * 
	 * @param discountDuration
	 *     The discountDuration
	 */
	@JsonProperty("discountDuration")
	public void setDiscountDuration(long discountDuration) {
		// Stores the long as given; zero or negative durations are not rejected.
		this.discountDuration = discountDuration;
	}

	public Instruction withDiscountDuration(long discountDuration) {
		this.discountDuration = discountDuration;
		return this;
	}

	// Jackson writes each entry of the returned map as a top-level key next to the declared
	// properties, which lets unknown input keys survive a read-then-write round trip.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		// Returns the live map, not a copy. Entries added or removed through it change what
		// equals, hashCode, toString and serialization see.
		return this.additionalProperties;
	}

	// Jackson calls this once for each input key that matches no declared property.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// A repeated name overwrites the earlier value, because HashMap.put replaces the existing
		// entry.
		this.additionalProperties.put(name, value);
	}

	// Programmatic form of the any-setter that returns this for chaining. Putting a declared name
	// such as total here does not set the total field.
	public Instruction withAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
		return this;
	}

	@Override
	public String toString() {
		// The default ToStringBuilder style gives the class name, the identity hash and a
		// bracketed name=value list of every field and the extra map, with null shown as <null>.
		// The map is printed in full, so output grows with the number of unknown keys.
		return new ToStringBuilder(this).append("type", type).append("periodStartDate", periodStartDate).append("periodStartDateValue", periodStartDateValue).append("periodStartDateInSeconds", periodStartDateInSeconds).append("periodStartDateDisplay", periodStartDateDisplay).append("periodEndDate", periodEndDate).append("periodEndDateValue", periodEndDateValue).append("periodEndDateInSeconds", periodEndDateInSeconds).append("periodEndDateDisplay", periodEndDateDisplay).append("discountDurationUnit", discountDurationUnit).append("discountDurationLength", discountDurationLength).append("discountPercent", discountPercent).append("discountPercentValue", discountPercentValue).append("discountPercentDisplay", discountPercentDisplay).append("unitDiscount", unitDiscount).append("unitDiscountDisplay", unitDiscountDisplay).append("unitDiscountInPayoutCurrency", unitDiscountInPayoutCurrency).append("unitDiscountInPayoutCurrencyDisplay", unitDiscountInPayoutCurrencyDisplay).append("discountTotal", discountTotal).append("discountTotalDisplay", discountTotalDisplay).append("discountTotalInPayoutCurrency", discountTotalInPayoutCurrency).append("discountTotalInPayoutCurrencyDisplay", discountTotalInPayoutCurrencyDisplay).append("total", total).append("totalDisplay", totalDisplay).append("totalInPayoutCurrency", totalInPayoutCurrency).append("totalInPayoutCurrencyDisplay", totalInPayoutCurrencyDisplay).append("price", price).append("priceDisplay", priceDisplay).append("priceInPayoutCurrency", priceInPayoutCurrency).append("priceInPayoutCurrencyDisplay", priceInPayoutCurrencyDisplay).append("priceTotal", priceTotal).append("priceTotalDisplay", priceTotalDisplay).append("priceTotalInPayoutCurrency", priceTotalInPayoutCurrency).append("priceTotalInPayoutCurrencyDisplay", priceTotalInPayoutCurrencyDisplay).append("unitPrice", unitPrice).append("unitPriceDisplay", unitPriceDisplay).append("unitPriceInPayoutCurrency", unitPriceInPayoutCurrency).append("unitPriceInPayoutCurrencyDisplay", unitPriceInPayoutCurrencyDisplay).append("discountIntervalUnit", discountIntervalUnit).append("discountIntervalLength", discountIntervalLength).append("discountDuration", discountDuration).append("additionalProperties", additionalProperties).toString();
	}

	@Override
	public int hashCode() {
		// Hashes the same fields, in the same order, that equals compares, so equal objects hash
		// alike. Because the setters and additionalProperties are mutable, changing an instance
		// after using it as a HashMap key or HashSet element changes its hash, and the collection
		// can no longer find it.
		return new HashCodeBuilder().append(total).append(discountDurationUnit).append(totalDisplay).append(priceInPayoutCurrencyDisplay).append(unitPrice).append(discountPercentDisplay).append(periodStartDateDisplay).append(priceTotalInPayoutCurrencyDisplay).append(type).append(discountPercentValue).append(unitDiscountInPayoutCurrency).append(periodEndDateValue).append(unitDiscount).append(discountIntervalLength).append(discountTotalDisplay).append(discountTotalInPayoutCurrencyDisplay).append(unitDiscountInPayoutCurrencyDisplay).append(periodEndDateInSeconds).append(totalInPayoutCurrencyDisplay).append(discountDuration).append(periodStartDateValue).append(unitDiscountDisplay).append(unitPriceInPayoutCurrency).append(periodStartDate).append(unitPriceInPayoutCurrencyDisplay).append(periodEndDateDisplay).append(discountTotalInPayoutCurrency).append(discountDurationLength).append(priceTotal).append(priceTotalDisplay).append(priceInPayoutCurrency).append(priceDisplay).append(price).append(periodEndDate).append(unitPriceDisplay).append(additionalProperties).append(totalInPayoutCurrency).append(discountIntervalUnit).append(discountTotal).append(priceTotalInPayoutCurrency).append(discountPercent).append(periodStartDateInSeconds).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		// Identity shortcut that skips comparing every field when both references are the same
		// object.
		if (other == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here without a separate null
		// check.
		if ((other instanceof Instruction) == false) {
			return false;
		}
		// The cast is sound only because the instanceof test above has passed.
		Instruction rhs = ((Instruction) other);
		// Compares every field. Doubles are compared by bit pattern, so 0.0 and -0.0 differ while
		// NaN equals NaN. Object-typed fields use their own equals, so an Integer end date never
		// equals a Long one. The extra maps use Map.equals, which ignores insertion order.
		return new EqualsBuilder().append(total, rhs.total).append(discountDurationUnit, rhs.discountDurationUnit).append(totalDisplay, rhs.totalDisplay).append(priceInPayoutCurrencyDisplay, rhs.priceInPayoutCurrencyDisplay).append(unitPrice, rhs.unitPrice).append(discountPercentDisplay, rhs.discountPercentDisplay).append(periodStartDateDisplay, rhs.periodStartDateDisplay).append(priceTotalInPayoutCurrencyDisplay, rhs.priceTotalInPayoutCurrencyDisplay).append(type, rhs.type).append(discountPercentValue, rhs.discountPercentValue).append(unitDiscountInPayoutCurrency, rhs.unitDiscountInPayoutCurrency).append(periodEndDateValue, rhs.periodEndDateValue).append(unitDiscount, rhs.unitDiscount).append(discountIntervalLength, rhs.discountIntervalLength).append(discountTotalDisplay, rhs.discountTotalDisplay).append(discountTotalInPayoutCurrencyDisplay, rhs.discountTotalInPayoutCurrencyDisplay).append(unitDiscountInPayoutCurrencyDisplay, rhs.unitDiscountInPayoutCurrencyDisplay).append(periodEndDateInSeconds, rhs.periodEndDateInSeconds).append(totalInPayoutCurrencyDisplay, rhs.totalInPayoutCurrencyDisplay).append(discountDuration, rhs.discountDuration).append(periodStartDateValue, rhs.periodStartDateValue).append(unitDiscountDisplay, rhs.unitDiscountDisplay).append(unitPriceInPayoutCurrency, rhs.unitPriceInPayoutCurrency).append(periodStartDate, rhs.periodStartDate).append(unitPriceInPayoutCurrencyDisplay, rhs.unitPriceInPayoutCurrencyDisplay).append(periodEndDateDisplay, rhs.periodEndDateDisplay).append(discountTotalInPayoutCurrency, rhs.discountTotalInPayoutCurrency).append(discountDurationLength, rhs.discountDurationLength).append(priceTotal, rhs.priceTotal).append(priceTotalDisplay, rhs.priceTotalDisplay).append(priceInPayoutCurrency, rhs.priceInPayoutCurrency).append(priceDisplay, rhs.priceDisplay).append(price, rhs.price).append(periodEndDate, rhs.periodEndDate).append(unitPriceDisplay, rhs.unitPriceDisplay).append(additionalProperties, rhs.additionalProperties).append(totalInPayoutCurrency, rhs.totalInPayoutCurrency).append(discountIntervalUnit, rhs.discountIntervalUnit).append(discountTotal, rhs.discountTotal).append(priceTotalInPayoutCurrency, rhs.priceTotalInPayoutCurrency).append(discountPercent, rhs.discountPercent).append(periodStartDateInSeconds, rhs.periodStartDateInSeconds).isEquals();
	}

}
